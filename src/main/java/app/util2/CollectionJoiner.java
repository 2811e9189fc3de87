/*
 * Joins a collection's elements into one comma-separated string, optionally wrapping each in
 * single quotes.
 */
package app.util2;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionJoiner {

    /**
     * Null or empty input returns null, not an empty string; elements are appended in their string
     * form, so a null element becomes the text null.
     */
    public static final String join(Collection<?> collection, boolean addQuotes) {
        if (collection != null && !collection.isEmpty()) {

            StringBuilder builder = new StringBuilder();
            Iterator<?> it = collection.iterator();
            int index = 0;

            while (it.hasNext()) {
                int currentIndex = index + 1;
                Object element = it.next();
                if (index != 0) {

                    builder.append(",");
                }
                // Example: [a, b] with addQuotes gives 'a','b'; without it, a,b.
                if (addQuotes) {

                    builder.append("'");
                }
                builder.append(element);
                if (addQuotes) {

                    builder.append("'");
                }
                index = currentIndex;
            }

            return builder.toString();
        }

        return null;
    }
}

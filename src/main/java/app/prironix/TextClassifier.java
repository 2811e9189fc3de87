/*
 * Maps a text string to one of several group identifiers by searching it for decoded keywords,
 * with a shared instance as the entry point. The input is lower-cased once and then tested by a
 * single chained conditional expression. The position of each test in the chain decides which
 * identifier wins when several keywords occur.
 */
package app.prironix;

import java.util.Locale;

import app.crash.util.StringDecoder;
import app.ui.main.list.ResourceIds2;

public final class TextClassifier {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final TextClassifier INSTANCE = new TextClassifier();

    // Checks the lower-cased text against keyword groups in order; the first matching group decides the result.
    public final int classify(String resourceId) {
        // Locale.ROOT keeps lower-casing independent of the device language, so matching behaves
        // the same on every device; a null argument throws here.
        String text = resourceId.toLowerCase(Locale.ROOT);

        // Two separate branches return sixthGroupId, and two return the negative values -1 and -2
        // instead of a group identifier. Text matching none of the keywords gets defaultId. Moving
        // a branch earlier lets its keywords override those of later branches.
        return text.contains(StringDecoder.decode("")) || text.contains(StringDecoder.decode("")) ? ResourceIds2.firstGroupId :
                text.contains(StringDecoder.decode("")) || text.contains(StringDecoder.decode("")) ? ResourceIds2.secondGroupId :
                        text.contains(StringDecoder.decode("")) || text.contains(StringDecoder.decode("")) ? ResourceIds2.thirdGroupId :
                                text.contains(StringDecoder.decode("")) ? ResourceIds2.fourthGroupId :
                                        text.contains(StringDecoder.decode("")) ? ResourceIds2.fifthGroupId :
                                                text.contains(StringDecoder.decode("")) || text.contains(StringDecoder.decode(""))
                                                        || text.contains(StringDecoder.decode("")) ? ResourceIds2.sixthGroupId :
                                                        text.contains(StringDecoder.decode("")) ? ResourceIds2.seventhGroupId :
                                                                text.contains(StringDecoder.decode("")) || text.contains(StringDecoder.decode(""))
                                                                        || text.contains(StringDecoder.decode("")) || text.contains(StringDecoder.decode("")) ? ResourceIds2.sixthGroupId :
                                                                        text.contains(StringDecoder.decode("")) || text.contains(StringDecoder.decode(""))
                                                                                || text.contains(StringDecoder.decode("")) || text.contains(StringDecoder.decode(""))
                                                                                || text.contains(StringDecoder.decode("")) || text.contains(StringDecoder.decode(""))
                                                                                || text.contains(StringDecoder.decode("")) || text.contains(StringDecoder.decode(""))
                                                                                || text.contains(StringDecoder.decode("")) || text.contains(StringDecoder.decode("")) ? -1 :
                                                                                text.contains(StringDecoder.decode("")) || text.contains(StringDecoder.decode(""))
                                                                                        || text.contains(StringDecoder.decode("")) || text.contains(StringDecoder.decode("")) ? -2 :
                                                                                        ResourceIds2.defaultId;
    }
}

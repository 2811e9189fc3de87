package app.tools.format.section.items;

import app.tools.format.section.items.util.Comparisons;
import format.section.SectionItem;
import java.util.Arrays;

/** An encoded value of the section format: its bytes, ordered as unsigned bytes, shorter first. */
public final class AppUtils extends SectionItem<AppUtils> {
    public byte[] data;

    public AppUtils(int index, byte[] data) {
        super(index);
        this.data = data;
    }

    @Override
    public boolean equals(Object another) {
        return another instanceof AppUtils && compareTo((AppUtils) another) == 0;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public int compareTo(AppUtils another) {
        int v = Comparisons.compare(data.length, another.data.length);
        for (int i = 0; v == 0 && i < data.length; i++) {
            v = Comparisons.compare(data[i] & 0xff, another.data[i] & 0xff);
        }
        return v;
    }
}

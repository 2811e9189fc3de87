package app.tools.format.section.items.util;

/** Orders of the section records' fields: signed, unsigned and element by element. */
public final class Comparisons {
    private Comparisons() {
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int compareUnsigned(int a, int b) {
        return Integer.compareUnsigned(a, b);
    }

    public static int compareBytes(byte a, byte b) {
        return Byte.compare(a, b);
    }

    /** Shorter first, then element by element. */
    public static int compareIntArrays(int[] a, int[] b) {
        int v = compare(a.length, b.length);
        for (int i = 0; v == 0 && i < a.length; i++) {
            v = compare(a[i], b[i]);
        }
        return v;
    }

    /** Shorter first, then element by element. */
    public static int compareShortArrays(short[] a, short[] b) {
        int v = compare(a.length, b.length);
        for (int i = 0; v == 0 && i < a.length; i++) {
            v = Short.compare(a[i], b[i]);
        }
        return v;
    }

    /** Shorter first, then element by element. */
    public static <T extends Comparable<T>> int compareArrays(T[] a, T[] b) {
        int v = compare(a.length, b.length);
        for (int i = 0; v == 0 && i < a.length; i++) {
            v = a[i].compareTo(b[i]);
        }
        return v;
    }
}

package format.section;

/**
 * A record of one section of the indexed binary format: its index in the section, and an order
 * of its own (equal records are the same record wherever they stand).
 */
public abstract class SectionItem<T> implements Comparable<T> {
    public int index;

    public SectionItem(int index) {
        this.index = index;
    }
}

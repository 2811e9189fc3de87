package common.data;

/** A charge record as the records list shows it: when it ended, when it began, and the levels. */
public interface AppInfoProvider {
    /** End time, in milliseconds. */
    long getValue();

    /** Start time, in milliseconds. */
    long getOffset();

    /** Battery level at the start, in percent. */
    int getStart();

    /** Battery level at the end, in percent. */
    int getEnd();
}

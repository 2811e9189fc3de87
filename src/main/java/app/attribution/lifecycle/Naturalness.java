package app.attribution.lifecycle;

/**
 * Enum representing the naturalness of attribution status.
 */
public enum Naturalness {
    /**
     * Represents an unnatural attribution status.
     */
    UNNATURAL(0),
    
    /**
     * Represents a natural attribution status.
     */
    NATURAL(1);

    /**
     * UNNATURAL maps to 0 and NATURAL to 1; getValue returns this same field, so either way of
     * reading gives the same number.
     */
    public final int value;

    /**
     * Constructor to initialize the enum with a value.
     *
     * @param value The numeric value associated with the attribution status.
     */
    Naturalness(int value) {
        this.value = value;
    }

    /**
     * Gets the numeric value associated with the attribution status.
     *
     * @return The numeric value.
     */
    public final int getValue() {
        return this.value;
    }
}

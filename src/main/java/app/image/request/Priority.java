package app.image.request;

public enum Priority {
    /**
     * Lower priority than {@link #NORMAL} and {@link #HIGH}.
     */
    LOW(0.5F),
    /**
     * Default priority for most requests. Second highest priority after {@link #HIGH}.
     */
    NORMAL(1.0F),
    /**
     * Highest priority.
     */
    HIGH(1.5F);

    Priority(float multiplier) {}
}

package app.unit.marker;

/**
 * Dimension type 'B'.
 */
public enum DimensionB implements SelfTyped<DimensionB> {
    /**
     * Single-constant enum used only as a dimension type marker; it holds no state.
     */
    INSTANCE;
}

package app.unit.marker;

/**
 * Dimension type 'D'.
 */
public enum DimensionD implements SelfTyped<DimensionD> {
    /**
     * Single-constant enum used only as a dimension type marker; it holds no state.
     */
    INSTANCE;
}

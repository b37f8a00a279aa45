package app.unit.marker;

/**
 * Dimension type 'E'.
 */
public enum DimensionE implements SelfTyped<DimensionE> {
    /**
     * Single-constant enum used only as a dimension type marker; it holds no state.
     */
    INSTANCE;
}

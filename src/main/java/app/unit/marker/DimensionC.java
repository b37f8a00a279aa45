package app.unit.marker;

/**
 * Dimension type 'C'.
 */
public enum DimensionC implements SelfTyped<DimensionC> {
    /**
     * Single-constant enum used only as a dimension type marker; it holds no state.
     */
    INSTANCE;
}

package app.unit.marker.composite;

import app.unit.marker.composite.base.DerivedCompositeMarker;
import app.unit.marker.DimensionB;
import app.unit.marker.DimensionE;

/**
 * Enum used as a generic type safe composite dimension marker.
 */
public enum CompositeDimension implements DerivedCompositeMarker<DimensionB, DimensionE, CompositeDimension> {
    /**
     * Composite of DimensionB and DimensionE; the single constant only makes the marker type
     * concrete.
     */
    INSTANCE;
}

package app.unit.core.marker;

import app.unit.core.Quantity;
import app.unit.marker.SelfTyped;
import app.unit.marker.composite.base.DerivedCompositeMarker;

/**
 * Marks a unit of a composite dimension D as rooted in one unit of each of its two components.
 */
public interface RootMarker<D1 extends SelfTyped<D1>, B1 extends Quantity<D1, B1, B1>, U1 extends Quantity<D1, B1, U1>,
        D2 extends SelfTyped<D2>, B2 extends Quantity<D2, B2, B2>, U2 extends Quantity<D2, B2, U2>,
        D extends DerivedCompositeMarker<D1, D2, D>, B extends Quantity<D, B, B>, U extends Quantity<D, B, U>> {
}

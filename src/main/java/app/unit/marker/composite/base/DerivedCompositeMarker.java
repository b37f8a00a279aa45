package app.unit.marker.composite.base;

import app.unit.marker.SelfTyped;

/**
 * Base interface for all generic composite type definitions.
 * <p>
 * Mainly used for distinction of composite and non-composite dimension types.
 * 
 */
public interface DerivedCompositeMarker<D1 extends SelfTyped<D1>, D2 extends SelfTyped<D2>, T extends DerivedCompositeMarker<D1, D2, T>>
        extends CompositeMarker<T> {

}

package app.unit.marker.composite.base;

import app.unit.marker.SelfTyped;

/**
 * This interface acts as base dimension composite type marker -- enables to
 * mark and distinguish composite type dimensions and allow inheritance support
 * for composite markers.
 * 
 * @see SelfTyped
 */
public interface CompositeMarker<T extends CompositeMarker<T>> extends SelfTyped<T> {

}

package app.unit.core;

import app.unit.marker.SelfTyped;

/**
 * Interface used as unit reference marker, simplifies type management.
 * <p>
 * It is just used for type safety management.
 * 
 */
public interface UnitIdentifier<D extends SelfTyped<D>, BASE extends Quantity<D, BASE, BASE>,
        U extends Quantity<D, BASE, U>> {

}

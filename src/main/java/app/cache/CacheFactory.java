/*
 * Declares the one operation that builds a unit cache of a given capacity for a unit identifier.
 */
package app.cache;

import app.unit.core.Quantity;
import app.unit.core.UnitIdentifier;
import app.unit.marker.SelfTyped;

interface CacheFactory {

    public <D extends SelfTyped<D>, B extends Quantity<D, B, B>, U extends Quantity<D, B, U>> UnitCache<D, B, U> create(
            UnitIdentifier<D, B, U> unitId, int capacity);

}

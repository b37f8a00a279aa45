/*
 * Supplies the registry's default cache. Each call returns a new WeakUnitCache sized by the given
 * capacity, and the unit identifier is ignored.
 */
package app.cache;

import app.unit.core.Quantity;
import app.unit.core.UnitIdentifier;
import app.unit.marker.SelfTyped;

final class WeakUnitCacheFactory implements CacheFactory {

    @Override
    public <D extends SelfTyped<D>, B extends Quantity<D, B, B>, U extends Quantity<D, B, U>> UnitCache<D, B, U> create(
            UnitIdentifier<D, B, U> unitId, int capacity) {

        return new WeakUnitCache<>(capacity);
    }

}

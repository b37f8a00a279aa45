package app.cache;

import app.unit.core.Quantity;
import app.unit.marker.SelfTyped;

/**
 * Caches unit instances of one type keyed by numeric value; store takes the key from the unit's
 * getValue, lookup takes it directly.
 */
public interface UnitCache<D extends SelfTyped<D>, B extends Quantity<D, B, B>, U extends Quantity<D, B, U>> {

    /**
     * Searches cache for unit entry identified by specified value.
     * 
     * @param key   a value for which to search for
     * 
     * @return cached unit value object or null if not present
     */
    public U lookup(double key);

    /**
     * Stores specified unit entry into unit cache.
     * 
     * @param unit an entry to store
     * 
     * @return {@code true} if successfully stored, {@code false} otherwise
     * (capacity reached)
     */
    public boolean store(U unit);
}

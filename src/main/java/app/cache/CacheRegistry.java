/*
 * Keeps a static concurrent map of cache factories keyed by string, and registers a
 * WeakUnitCacheFactory under a fixed default key when the class loads. createCache always
 * delegates to whatever factory is stored under that default key.
 */
package app.cache;

import app.unit.core.UnitIdentifier;
import app.unit.core.Quantity;
import app.unit.marker.SelfTyped;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheRegistry {

    private static Map<String, CacheFactory> factories = new ConcurrentHashMap<>();
    private static String defaultKey = "<def>";

    static {

        // load default, -- weak cache
        factories.put(defaultKey, new WeakUnitCacheFactory());
    }

    /**
     * The unit identifier is passed through to the factory, but the default weak factory ignores
     * it, so only capacity shapes the result.
     */
    public static <D extends SelfTyped<D>, B extends Quantity<D, B, B>, U extends Quantity<D, B, U>> UnitCache<D, B, U> createCache(
            UnitIdentifier<D, B, U> unitId, int capacity) {

        // request default cache factory
        return factories.get(defaultKey).create(unitId, capacity);
    }
}

package app.cache;

import app.unit.core.Quantity;
import app.unit.marker.SelfTyped;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class WeakUnitCache<D extends SelfTyped<D>, B extends Quantity<D, B, B>, U extends Quantity<D, B, U>>
        implements UnitCache<D, B, U> {

    private final int capacity;

    /**
     * Keys are boxed values. Double.equals compares bit patterns, so 0.0 and -0.0 are different
     * keys, and NaN finds NaN. They are held strongly, as nothing else holds a boxed key.
     */
    private final Map<Double, U> entries;

    WeakUnitCache(int capacity) {

        this.capacity = capacity;
        this.entries = Collections.synchronizedMap(new HashMap<>());
    }

    @Override
    public U lookup(double key) {
        return entries.get(key);
    }

    @Override
    public synchronized boolean store(U unit) {

        // With capacity 0 every new key is declined. At capacity, storing under an existing key
        // still replaces the entry, since size does not grow.
        if (entries.size() >= capacity) {

            // before declining insertion, check if key (quantity value)
            // is already present
            if (!entries.containsKey(unit.getValue())) {
                // decline insertion -- capacity reached
                return false;
            }
        }
        entries.put(unit.getValue(), unit);

        return true;
    }

}

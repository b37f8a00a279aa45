package app.cache2;

import app.cache.UnitCache;
import app.unit.core.Quantity;
import app.unit.core.UnitIdentifier;
import app.unit.marker.SelfTyped;

/**
 * A unit value whose withValue answers from the static table of whole values, then from the
 * dynamic cache, and only then builds a new instance. Either cache may be null.
 */
abstract class BaseCache<D extends SelfTyped<D>, B extends Quantity<D, B, B>, S extends Quantity<D, B, S>>
        implements Quantity<D, B, S> {

    protected final double value;
    private final UnitIdentifier<D, B, S> unitId;
    private final Class<S> type;
    private final UnitCache<D, B, S> dynamicCache;
    private final PrototypeArray<D, B, S> staticCache;

    // The dimension marker only fixes D; it holds no state.
    BaseCache(double value, D dimension, UnitIdentifier<D, B, S> unitId, Class<S> type,
            UnitCache<D, B, S> dynamicCache, PrototypeArray<D, B, S> staticCache) {
        this.value = value;
        this.unitId = unitId;
        this.type = type;
        this.dynamicCache = dynamicCache;
        this.staticCache = staticCache;
    }

    @Override
    public S withValue(double value) {
        if (staticCache != null && value == Math.rint(value) && value >= staticCache.low
                && value <= staticCache.high) {
            return staticCache.items[(int) value - staticCache.low];
        }
        S unit = dynamicCache == null ? null : dynamicCache.lookup(value);
        if (unit == null) {
            unit = type.cast(newInstance(value));
            if (dynamicCache != null) {
                dynamicCache.store(unit);
            }
        }
        return unit;
    }

    protected abstract Quantity newInstance(double value);

    protected abstract Quantity getBaseValue();

    @Override
    public double getValue() {
        return value;
    }

    @Override
    public UnitIdentifier<D, B, S> getUnitId() {
        return unitId;
    }
}

/*
 * Represents a speed in metres per second, the base unit of the speed quantities, so each
 * conversion here leaves the value unchanged. The static block reads the mps.cache.* settings
 * once, when the class loads, to set up a dynamic cache and a static table of prototypes. Every
 * constructor passes both to BaseCache. ofSpeed copies the given value, and getMps and getBaseUnit
 * return this instance.
 */
package app.cache2;

import app.cache.CacheRegistry;
import app.cache.UnitCache;
import app.config.AppConfig;
import app.unit.core.Quantity;
import app.unit.core.UnitIds;
import app.unit.core.speed.MpsQuantities;
import app.unit.marker.composite.CompositeDimension;

/**
 * A caching implementation of {@link MpsQuantities}.
 */
final class MpsCache extends BaseCache<CompositeDimension, MpsQuantities, MpsQuantities> implements MpsQuantities {

    private static transient UnitCache<CompositeDimension, MpsQuantities, MpsQuantities> dynamicCache;
    private static transient PrototypeArray<CompositeDimension, MpsQuantities, MpsQuantities> staticCache;

    static {
        // If the size setting is not positive, no dynamic cache is built and the field stays null.
        int size = AppConfig.getInt("mps.cache.dynamic.size", 0);
        if (size > 0)
            dynamicCache = CacheRegistry.createCache(UnitIds.charge, Math.abs(size));
        else
            dynamicCache = null;
        // The size defaults to 1, which gives a one-entry table for the low value (0 by default);
        // a size of zero or less disables the table.
        size = AppConfig.getInt("mps.cache.static.size", 1);
        if (size > 0)
            staticCache = new PrototypeArray<>(AppConfig.getInt("mps.cache.static.low", 0), size, MpsCache.class);
        else
            staticCache = null;
    }

    public MpsCache(double value) {
        super(value, CompositeDimension.INSTANCE, UnitIds.charge, MpsQuantities.class, dynamicCache, staticCache);
    }

    public MpsQuantities ofSpeed(MpsQuantities speedInMps) {
        // The input is already in m/s, so its value passes through unchanged; for example, 3.0
        // stays 3.0.
        return this.withValue(speedInMps.getValue());
    }

    @Override
    public MpsQuantities fromBaseUnit(MpsQuantities baseUnitValue) {
        return this.ofSpeed(baseUnitValue);
    }

    @Override
    public MpsQuantities getBaseUnit() {
        return getMps();
    }

    @Override
    protected Quantity newInstance(double value) {
        return create(value);
    }

    protected MpsQuantities create(double value) {
        return new MpsCache(value);
    }

    @Override
    protected Quantity getBaseValue() {
        return getSelf();
    }

    public MpsQuantities getMps() {
        // No conversion is needed, so the instance serves as its own base value.
        return this;
    }

    protected MpsQuantities getSelf() {
        return this;
    }
}

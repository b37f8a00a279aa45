/*
 * Represents a speed in miles per hour, converting to and from metres per second with the fixed
 * factor 0.44704. The static block reads the mph.cache.* settings once, when the class loads, to
 * set up a dynamic cache and a static table of prototypes. Every constructor passes both to
 * BaseCache. ofSpeed and fromBaseUnit divide an m/s value by the factor, while getMps and
 * getBaseUnit multiply back.
 */
package app.cache2;

import app.cache.CacheRegistry;
import app.cache.UnitCache;
import app.config.AppConfig;
import app.unit.core.Quantity;
import app.unit.core.UnitIds;
import app.unit.core.speed.MphQuantities;
import app.unit.core.speed.MpsQuantities;
import app.unit.marker.composite.CompositeDimension;

/**
 * A caching implementation of {@link MphQuantities}.
 */
final class MphCache extends BaseCache<CompositeDimension, MpsQuantities, MphQuantities> implements MphQuantities {

    private static transient UnitCache<CompositeDimension, MpsQuantities, MphQuantities> dynamicCache;
    private static transient PrototypeArray<CompositeDimension, MpsQuantities, MphQuantities> staticCache;

    static {
        // A dynamic cache is built only for a positive configured size, so the default of 0 leaves
        // it null.
        int size = AppConfig.getInt("mph.cache.dynamic.size", 0);
        if (size > 0)
            dynamicCache = CacheRegistry.createCache(UnitIds.voltage, Math.abs(size));
        else
            dynamicCache = null;
        // With the default size of 1 and low of 0, the table's high end is |1 - 1| = 0, so it
        // holds a single prototype for the value 0; a size of zero or less disables the table.
        size = AppConfig.getInt("mph.cache.static.size", 1);
        if (size > 0)
            staticCache = new PrototypeArray<>(AppConfig.getInt("mph.cache.static.low", 0), size, MphCache.class);
        else
            staticCache = null;
    }

    public MphCache(final double value) {
        super(value, CompositeDimension.INSTANCE, UnitIds.voltage, MphQuantities.class, dynamicCache, staticCache);
    }

    // Converts metres per second to miles per hour (1 mph = 0.44704 m/s).
    public MphQuantities ofSpeed(MpsQuantities speedInMps) {
        // For example, 4.4704 m/s divided by 0.44704 gives 10 mph.
        return this.withValue(speedInMps.getValue() / 0.44704);
    }

    @Override
    public MphQuantities fromBaseUnit(MpsQuantities baseUnitValue) {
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

    protected MphQuantities create(double value) {
        return new MphCache(value);
    }

    @Override
    protected Quantity getBaseValue() {
        // Returns this mph instance itself, not its value converted to m/s.
        return getSelf();
    }

    public MpsQuantities getMps() {
        // This is the inverse of ofSpeed: 10 mph times 0.44704 gives 4.4704 m/s.
        return PrefixedUnitFactories.mps(value * 0.44704);
    }

    protected MphQuantities getSelf() {
        return this;
    }
}

/*
 * Gives speed values by asking one of two shared prototypes for a unit of the requested value via
 * withValue. Both prototypes are created with value 0.0 when the class loads, and mps and mpsSpeed
 * return the same result.
 */
package app.cache2;

import app.unit.core.speed.MphQuantities;
import app.unit.core.speed.MpsQuantities;

/**
 * Builds the speed units through their caches.
 */
public final class PrefixedUnitFactories {

    private static final MpsQuantities MPS = new MpsCache(0.0);
    private static final MphQuantities MPH = new MphCache(0.0);

    private PrefixedUnitFactories() {
    }

    public static MpsQuantities mps(double value) {
        return MPS.withValue(value);
    }

    public static MpsQuantities mpsSpeed(double value) {
        return mps(value);
    }

    public static MphQuantities mphSpeed(double value) {
        return MPH.withValue(value);
    }
}

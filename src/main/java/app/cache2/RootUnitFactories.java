/*
 * Creates volume values through static factories, each returning a private ScaledUnit subclass
 * tied to the MillilitreUnit base. getBaseUnit multiplies the value by the factor and wraps it via
 * millilitreUnit. fromBaseUnit divides by the factor and builds the target type through withValue.
 */
package app.cache2;

import app.unit.core.Quantity;
import app.unit.core.UnitIdentifier;
import app.unit.core.UnitIds;
import app.unit.marker.DimensionE;
import app.units.volume.LitreUnit;
import app.units.volume.MillilitreUnit;
import app.units.volume.VolumeUnitGroup;

/**
 * Builds the volume units on the millilitre base (a litre is 1000 ml). VolumeUnitGroup has no factor
 * in its name and is taken as one millilitre.
 */
public final class RootUnitFactories {

    private RootUnitFactories() {
    }

    public static MillilitreUnit millilitreUnit(double value) {
        return new Millilitre(value);
    }

    public static LitreUnit litreUnit(double value) {
        return new Litre(value);
    }

    public static VolumeUnitGroup volumeUnitGroup(double value) {
        return new Group(value);
    }

    /** A volume of factor millilitres. */
    private abstract static class Volume<S extends Quantity<DimensionE, MillilitreUnit, S>> extends ScaledUnit<DimensionE, MillilitreUnit, S> {
        Volume(double value, double factor, UnitIdentifier<DimensionE, MillilitreUnit, S> unitId, Class<S> type) {
            super(value, factor, DimensionE.INSTANCE, unitId, type);
        }

        /**
         * Each volume conversion into the base ends here, so the base type stays MillilitreUnit
         * whichever subclass started it.
         */
        @Override
        protected MillilitreUnit toBase(double baseValue) {
            return millilitreUnit(baseValue);
        }
    }

    private static final class Millilitre extends Volume<MillilitreUnit> implements MillilitreUnit {
        Millilitre(double value) {
            super(value, 1, UnitIds.area, MillilitreUnit.class);
        }
    }

    private static final class Litre extends Volume<LitreUnit> implements LitreUnit {
        Litre(double value) {
            // Factor 1000: a LitreUnit of 2 converts to a MillilitreUnit of 2000, and 250 ml
            // converts back to a LitreUnit of 0.25.
            super(value, 1000, UnitIds.speed, LitreUnit.class);
        }
    }

    private static final class Group extends Volume<VolumeUnitGroup> implements VolumeUnitGroup {
        Group(double value) {
            // Factor 1: a VolumeUnitGroup and a MillilitreUnit of the same number are the same
            // size.
            super(value, 1, UnitIds.power, VolumeUnitGroup.class);
        }
    }
}

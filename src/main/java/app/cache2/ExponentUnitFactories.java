/*
 * Creates weight values through static factories, each returning a private ScaledUnit subclass
 * tied to the KiloUnit base. A value times its factor gives the base amount, which toBase wraps
 * via kiloUnit. fromBaseUnit divides a kilogram value by the factor and builds the target type
 * through withValue.
 */
package app.cache2;

import app.unit.core.Quantity;
import app.unit.core.UnitIdentifier;
import app.unit.core.UnitIds;
import app.unit.marker.DimensionD;
import app.units.weight.GramUnit;
import app.units.weight.KiloUnit;
import app.units.weight.WeightUnitGroup;

/**
 * Builds the weight units on the kilogram base (a gram is 1/1000 kg). WeightUnitGroup has no factor
 * in its name and is taken as one kilogram.
 */
public final class ExponentUnitFactories {

    private ExponentUnitFactories() {
    }

    public static KiloUnit kiloUnit(double value) {
        return new Kilo(value);
    }

    public static GramUnit gramUnit(double value) {
        return new Gram(value);
    }

    public static WeightUnitGroup weightUnitGroup(double value) {
        return new Group(value);
    }

    /** A weight of factor kilograms. */
    private abstract static class Weight<S extends Quantity<DimensionD, KiloUnit, S>> extends ScaledUnit<DimensionD, KiloUnit, S> {
        Weight(double value, double factor, UnitIdentifier<DimensionD, KiloUnit, S> unitId, Class<S> type) {
            super(value, factor, DimensionD.INSTANCE, unitId, type);
        }

        @Override
        protected KiloUnit toBase(double baseValue) {
            return kiloUnit(baseValue);
        }
    }

    private static final class Kilo extends Weight<KiloUnit> implements KiloUnit {
        Kilo(double value) {
            super(value, 1, UnitIds.energy, KiloUnit.class);
        }
    }

    private static final class Gram extends Weight<GramUnit> implements GramUnit {
        Gram(double value) {
            // Factor 0.001: a GramUnit of 500 gives getBaseUnit a KiloUnit of 0.5, and
            // fromBaseUnit on a KiloUnit of 2 yields a GramUnit of 2000.
            super(value, 0.001, UnitIds.pressure, GramUnit.class);
        }
    }

    private static final class Group extends Weight<WeightUnitGroup> implements WeightUnitGroup {
        Group(double value) {
            // Factor 1, so a WeightUnitGroup converts to and from kilograms without changing its
            // number.
            super(value, 1, UnitIds.force, WeightUnitGroup.class);
        }
    }
}

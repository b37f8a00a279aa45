/*
 * Creates length values through static factories, each returning a private ScaledUnit subclass
 * whose factor is its size in millimetres, the MmUnit base. getBaseUnit multiplies the value by
 * that factor and wraps the product via mmUnit. fromBaseUnit divides a millimetre value by the
 * factor and goes through withValue, which here builds a new instance each time because ScaledUnit
 * passes no caches. The of… methods forward to the matching factory; decimetres and ScaleUnit have
 * none.
 */
package app.cache2;

import app.unit.core.Quantity;
import app.unit.core.UnitIdentifier;
import app.unit.core.UnitIds;
import app.unit.marker.DimensionB;
import app.units.length.ChiUnit;
import app.units.length.CmUnit;
import app.units.length.DecimeterUnit;
import app.units.length.FootUnit;
import app.units.length.InchUnit;
import app.units.length.MeterUnit;
import app.units.length.MmUnit;
import app.units.length.ScaleUnit;
import app.units.length.YardUnit;

/**
 * Builds the length units. Each is a fixed number of millimetres, the group's base unit; ScaleUnit
 * has no factor in its name and is taken as one millimetre.
 */
public final class LengthFactory {

    private LengthFactory() {
    }

    public static MmUnit mmUnit(double value) {
        return new Mm(value);
    }

    public static CmUnit cmUnit(double value) {
        return new Cm(value);
    }

    public static DecimeterUnit decimeterUnit(double value) {
        return new Decimeter(value);
    }

    public static MeterUnit meterUnit(double value) {
        return new Meter(value);
    }

    public static InchUnit inchUnit(double value) {
        return new Inch(value);
    }

    public static FootUnit footUnit(double value) {
        return new Foot(value);
    }

    public static YardUnit yardUnit(double value) {
        return new Yard(value);
    }

    public static ChiUnit chiUnit(double value) {
        return new Chi(value);
    }

    public static ScaleUnit scaleUnit(double value) {
        return new Scale(value);
    }

    /**
     * Same result as mmUnit; each of… method below forwards the same way and adds no checks.
     */
    public static MmUnit ofMillimeters(double value) {
        return mmUnit(value);
    }

    public static CmUnit ofCentimeters(double value) {
        return cmUnit(value);
    }

    public static MeterUnit ofMeters(double value) {
        return meterUnit(value);
    }

    public static InchUnit ofInches(double value) {
        return inchUnit(value);
    }

    public static FootUnit ofFeet(double value) {
        return footUnit(value);
    }

    public static YardUnit ofYards(double value) {
        return yardUnit(value);
    }

    public static ChiUnit ofChi(double value) {
        return chiUnit(value);
    }

    /** A length of factor millimetres. */
    private abstract static class Length<S extends Quantity<DimensionB, MmUnit, S>> extends ScaledUnit<DimensionB, MmUnit, S> {
        Length(double value, double factor, UnitIdentifier<DimensionB, MmUnit, S> unitId, Class<S> type) {
            super(value, factor, DimensionB.INSTANCE, unitId, type);
        }

        /**
         * Called by getBaseUnit with value times factor; returning a new Mm keeps the base type
         * fixed at MmUnit for every length.
         */
        @Override
        protected MmUnit toBase(double baseValue) {
            return mmUnit(baseValue);
        }
    }

    private static final class Mm extends Length<MmUnit> implements MmUnit {
        Mm(double value) {
            super(value, 1, UnitIds.scalar, MmUnit.class);
        }
    }

    private static final class Cm extends Length<CmUnit> implements CmUnit {
        Cm(double value) {
            // Factor 10: a CmUnit of 3 converts to an MmUnit of 30, and an MmUnit of 25 converts
            // back to a CmUnit of 2.5.
            super(value, 10, UnitIds.amount, CmUnit.class);
        }
    }

    private static final class Decimeter extends Length<DecimeterUnit> implements DecimeterUnit {
        Decimeter(double value) {
            super(value, 100, UnitIds.length, DecimeterUnit.class);
        }
    }

    private static final class Meter extends Length<MeterUnit> implements MeterUnit {
        Meter(double value) {
            super(value, 1000, UnitIds.temperature, MeterUnit.class);
        }
    }

    private static final class Inch extends Length<InchUnit> implements InchUnit {
        Inch(double value) {
            // Factor 25.4: two inches give 50.8 mm. Converting between two non-base units passes
            // through millimetres, so 12 inches become 304.8 mm and then 1 foot, subject to
            // floating-point rounding.
            super(value, 25.4, UnitIds.mass, InchUnit.class);
        }
    }

    private static final class Foot extends Length<FootUnit> implements FootUnit {
        Foot(double value) {
            super(value, 304.8, UnitIds.angle, FootUnit.class);
        }
    }

    private static final class Yard extends Length<YardUnit> implements YardUnit {
        Yard(double value) {
            super(value, 914.4, UnitIds.time, YardUnit.class);
        }
    }

    private static final class Chi extends Length<ChiUnit> implements ChiUnit {
        Chi(double value) {
            // Factor 1000.0 / 3, roughly 333.33 mm. The division is done in double, so three chi
            // come back to about 1000 mm, with rounding possible in the last bits.
            super(value, 1000.0 / 3, UnitIds.current, ChiUnit.class);
        }
    }

    private static final class Scale extends Length<ScaleUnit> implements ScaleUnit {
        Scale(double value) {
            super(value, 1, UnitIds.luminosity, ScaleUnit.class);
        }
    }
}

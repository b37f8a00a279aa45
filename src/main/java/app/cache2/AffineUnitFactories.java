/*
 * Creates area values through static factories on the AreaUnitGroup base. Each factory returns a
 * private ScaledUnit subclass whose factor is 1. getBaseUnit multiplies the value by that factor
 * and passes the product to toBase, which calls areaUnitGroup, so converting either area type
 * yields a fresh Group holding the same number.
 */
package app.cache2;

import app.unit.core.Quantity;
import app.unit.core.UnitIdentifier;
import app.unit.core.UnitIds;
import app.unit.marker.DimensionC;
import app.units.area.AreaUnit;
import app.units.area.AreaUnitGroup;

/**
 * Builds the area units. Neither name gives a factor: AreaUnit is taken as one AreaUnitGroup, the base.
 */
public final class AffineUnitFactories {

    private AffineUnitFactories() {
    }

    public static AreaUnitGroup areaUnitGroup(double value) {
        return new Group(value);
    }

    public static AreaUnit areaUnit(double value) {
        return new Area(value);
    }

    /** An area of factor AreaUnitGroups. */
    private abstract static class AreaBase<S extends Quantity<DimensionC, AreaUnitGroup, S>> extends ScaledUnit<DimensionC, AreaUnitGroup, S> {
        AreaBase(double value, double factor, UnitIdentifier<DimensionC, AreaUnitGroup, S> unitId, Class<S> type) {
            super(value, factor, DimensionC.INSTANCE, unitId, type);
        }

        @Override
        protected AreaUnitGroup toBase(double baseValue) {
            return areaUnitGroup(baseValue);
        }
    }

    private static final class Group extends AreaBase<AreaUnitGroup> implements AreaUnitGroup {
        Group(double value) {
            super(value, 1, UnitIds.frequency, AreaUnitGroup.class);
        }
    }

    private static final class Area extends AreaBase<AreaUnit> implements AreaUnit {
        Area(double value) {
            // Factor 1 makes fromBaseUnit and getBaseUnit carry the number over unchanged: an
            // AreaUnitGroup of 4 converts to an AreaUnit of 4.
            super(value, 1, UnitIds.volume, AreaUnit.class);
        }
    }
}

/*
 * Identifier typing FootUnit quantities under dimension B with MmUnit as base.
 */
package app.unit.core;

import app.unit.marker.DimensionB;
import app.units.length.FootUnit;
import app.units.length.MmUnit;

public class AngleUnitId extends AbstractUnitId<DimensionB, MmUnit, FootUnit> {

    AngleUnitId() {

    }
}

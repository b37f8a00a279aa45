/*
 * Identifier typing YardUnit quantities under dimension B with MmUnit as base.
 */
package app.unit.core;

import app.unit.marker.DimensionB;
import app.units.length.MmUnit;
import app.units.length.YardUnit;

public class TimeUnitId extends AbstractUnitId<DimensionB, MmUnit, YardUnit> {

    TimeUnitId() {

    }
}

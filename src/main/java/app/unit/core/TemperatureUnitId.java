/*
 * Identifier typing MeterUnit quantities under dimension B with MmUnit as base.
 */
package app.unit.core;

import app.unit.marker.DimensionB;
import app.units.length.MeterUnit;
import app.units.length.MmUnit;

public class TemperatureUnitId extends AbstractUnitId<DimensionB, MmUnit, MeterUnit> {

    TemperatureUnitId() {

    }
}

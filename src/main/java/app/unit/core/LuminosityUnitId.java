/*
 * Identifier typing ScaleUnit quantities under dimension B with MmUnit as base.
 */
package app.unit.core;

import app.unit.marker.DimensionB;
import app.units.length.MmUnit;
import app.units.length.ScaleUnit;

public class LuminosityUnitId extends AbstractUnitId<DimensionB, MmUnit, ScaleUnit> {

    LuminosityUnitId() {

    }
}

/*
 * Identifier typing DecimeterUnit quantities under dimension B with MmUnit as base.
 */
package app.unit.core;

import app.unit.marker.DimensionB;
import app.units.length.DecimeterUnit;
import app.units.length.MmUnit;

public class LengthUnitId extends AbstractUnitId<DimensionB, MmUnit, DecimeterUnit> {

    LengthUnitId() {

    }
}

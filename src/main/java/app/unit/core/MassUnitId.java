/*
 * Identifier typing InchUnit quantities under dimension B with MmUnit as base.
 */
package app.unit.core;

import app.unit.marker.DimensionB;
import app.units.length.InchUnit;
import app.units.length.MmUnit;

public class MassUnitId extends AbstractUnitId<DimensionB, MmUnit, InchUnit> {

    MassUnitId() {

    }
}

/*
 * Identifier typing CmUnit quantities under dimension B with MmUnit as base.
 */
package app.unit.core;

import app.unit.marker.DimensionB;
import app.units.length.CmUnit;
import app.units.length.MmUnit;

public class AmountUnitId extends AbstractUnitId<DimensionB, MmUnit, CmUnit> {

    AmountUnitId() {

    }
}

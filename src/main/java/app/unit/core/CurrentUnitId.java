/*
 * Identifier typing ChiUnit quantities under dimension B with MmUnit as base.
 */
package app.unit.core;

import app.unit.marker.DimensionB;
import app.units.length.ChiUnit;
import app.units.length.MmUnit;

public class CurrentUnitId extends AbstractUnitId<DimensionB, MmUnit, ChiUnit> {

    CurrentUnitId() {

    }
}

/*
 * Identifier typing GramUnit quantities under dimension D with KiloUnit as base.
 */
package app.unit.core;

import app.unit.marker.DimensionD;
import app.units.weight.GramUnit;
import app.units.weight.KiloUnit;

public class PressureUnitId extends AbstractUnitId<DimensionD, KiloUnit, GramUnit> {

    PressureUnitId() {

    }
}

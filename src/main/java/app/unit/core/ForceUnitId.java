/*
 * Identifier typing WeightUnitGroup quantities under dimension D with KiloUnit as base.
 */
package app.unit.core;

import app.unit.marker.DimensionD;
import app.units.weight.KiloUnit;
import app.units.weight.WeightUnitGroup;

public class ForceUnitId extends AbstractUnitId<DimensionD, KiloUnit, WeightUnitGroup> {

    ForceUnitId() {

    }
}

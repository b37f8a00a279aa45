/*
 * Identifier typing KiloUnit under dimension D, serving as its own base.
 */
package app.unit.core;

import app.unit.marker.DimensionD;
import app.units.weight.KiloUnit;

public class EnergyUnitId extends AbstractUnitId<DimensionD, KiloUnit, KiloUnit> {

    EnergyUnitId() {

    }
}

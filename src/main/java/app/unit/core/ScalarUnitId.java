/*
 * Identifier typing MmUnit under dimension B, serving as its own base.
 */
package app.unit.core;

import app.unit.marker.DimensionB;
import app.units.length.MmUnit;

public class ScalarUnitId extends AbstractUnitId<DimensionB, MmUnit, MmUnit> {

    ScalarUnitId() {

    }
}

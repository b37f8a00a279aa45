/*
 * Identifier typing MillilitreUnit under dimension E, serving as its own base.
 */
package app.unit.core;

import app.unit.marker.DimensionE;
import app.units.volume.MillilitreUnit;

public class AreaUnitId extends AbstractUnitId<DimensionE, MillilitreUnit, MillilitreUnit> {

    AreaUnitId() {

    }
}

/*
 * Identifier typing LitreUnit quantities under dimension E with MillilitreUnit as base.
 */
package app.unit.core;

import app.unit.marker.DimensionE;
import app.units.volume.LitreUnit;
import app.units.volume.MillilitreUnit;

public class SpeedUnitId extends AbstractUnitId<DimensionE, MillilitreUnit, LitreUnit> {

    SpeedUnitId() {

    }
}

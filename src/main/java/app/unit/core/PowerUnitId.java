/*
 * Identifier typing VolumeUnitGroup quantities under dimension E with MillilitreUnit as base.
 */
package app.unit.core;

import app.unit.marker.DimensionE;
import app.units.volume.MillilitreUnit;
import app.units.volume.VolumeUnitGroup;

public class PowerUnitId extends AbstractUnitId<DimensionE, MillilitreUnit, VolumeUnitGroup> {

    PowerUnitId() {

    }
}

/*
 * Identifier typing AreaUnit quantities under dimension C with AreaUnitGroup as base.
 */
package app.unit.core;

import app.unit.marker.DimensionC;
import app.units.area.AreaUnit;
import app.units.area.AreaUnitGroup;

public class VolumeUnitId extends AbstractUnitId<DimensionC, AreaUnitGroup, AreaUnit> {

    VolumeUnitId() {

    }
}

/*
 * Identifier typing AreaUnitGroup under dimension C, serving as its own base.
 */
package app.unit.core;

import app.unit.marker.DimensionC;
import app.units.area.AreaUnitGroup;

public class FrequencyUnitId extends AbstractUnitId<DimensionC, AreaUnitGroup, AreaUnitGroup> {

    FrequencyUnitId() {

    }
}

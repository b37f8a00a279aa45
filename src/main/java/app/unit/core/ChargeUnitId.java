/*
 * Identifier typing MpsQuantities under the composite dimension, with MpsQuantities as its own
 * base. It also implements RootMarker, parameterized with the dimension B/MmUnit and dimension
 * E/MillilitreUnit component types.
 */
package app.unit.core;

import app.unit.core.marker.RootMarker;
import app.unit.core.speed.MpsQuantities;
import app.unit.marker.DimensionB;
import app.unit.marker.DimensionE;
import app.unit.marker.composite.CompositeDimension;
import app.units.length.MmUnit;
import app.units.volume.MillilitreUnit;

public class ChargeUnitId extends AbstractUnitId<CompositeDimension, MpsQuantities, MpsQuantities>
        implements RootMarker<DimensionB, MmUnit, MmUnit, DimensionE, MillilitreUnit, MillilitreUnit, CompositeDimension, MpsQuantities, MpsQuantities> {

    ChargeUnitId() {

    }
}

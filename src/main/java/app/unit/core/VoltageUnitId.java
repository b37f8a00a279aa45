/*
 * Identifier typing MphQuantities under the composite dimension with MpsQuantities as base.
 */
package app.unit.core;

import app.unit.core.speed.MphQuantities;
import app.unit.core.speed.MpsQuantities;
import app.unit.marker.composite.CompositeDimension;

public class VoltageUnitId extends AbstractUnitId<CompositeDimension, MpsQuantities, MphQuantities> {

    VoltageUnitId() {

    }
}

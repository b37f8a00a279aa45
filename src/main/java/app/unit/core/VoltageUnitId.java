package app.unit.core;

import app.unit.core.marker.speed.MphSpeed;
import app.unit.core.marker.speed.MpsSpeed;
import app.unit.marker.composite.CompositeDimension;

/**
 * Identifies MphSpeed in CompositeDimension with base MpsSpeed; instances are normally taken from
 * UnitIds.
 */
public class VoltageUnitId extends AbstractUnitId<CompositeDimension, MpsSpeed, MphSpeed> {

    VoltageUnitId() {

    }
}

package app.unit.core.speed;

import app.unit.core.Quantity;
import app.unit.marker.composite.CompositeDimension;

/**
 * Speed in metres per second, the base unit of the speed group (also named MpsSpeed).
 */
public interface MpsQuantities extends Quantity<CompositeDimension, MpsQuantities, MpsQuantities> {
}

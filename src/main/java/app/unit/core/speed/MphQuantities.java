package app.unit.core.speed;

import app.unit.core.Quantity;
import app.unit.marker.composite.CompositeDimension;

/**
 * Speed in miles per hour, on the metres per second base (also named MphSpeed).
 */
public interface MphQuantities extends Quantity<CompositeDimension, MpsQuantities, MphQuantities> {
}

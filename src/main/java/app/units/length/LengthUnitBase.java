package app.units.length;

import app.unit.core.Quantity;
import app.unit.marker.DimensionB;

/**
 * 长度的类型接口
 */
interface LengthUnitBase<T extends LengthUnitBase<T>> extends Quantity<DimensionB, MmUnit, T> {

}

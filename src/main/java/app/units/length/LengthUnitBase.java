package app.units.length;

import app.unit.core.Quantity;

/**
 * 长度的类型接口
 */
interface LengthUnitBase<T> extends Quantity {

}

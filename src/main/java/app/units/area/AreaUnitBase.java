package app.units.area;

import app.unit.core.Quantity;

/**
 * 面积的类型接口
 */
interface AreaUnitBase<T> extends Quantity {

}

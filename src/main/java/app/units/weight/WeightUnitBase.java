package app.units.weight;

import app.unit.core.Quantity;

/**
 * 重量的类型接口
 */
interface WeightUnitBase<T> extends Quantity {

}

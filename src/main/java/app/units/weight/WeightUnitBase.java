package app.units.weight;

import app.unit.core.Quantity;
import app.unit.marker.DimensionD;

/**
 * 重量的类型接口
 */
interface WeightUnitBase<T extends WeightUnitBase<T>> extends Quantity<DimensionD, KiloUnit, T> {

}

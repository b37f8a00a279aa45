package app.units.area;

import app.unit.core.Quantity;
import app.unit.marker.DimensionC;

/**
 * 面积的类型接口
 */
interface AreaUnitBase<T extends AreaUnitBase<T>> extends Quantity<DimensionC, AreaUnitGroup, T> {

}

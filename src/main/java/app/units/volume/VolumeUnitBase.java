package app.units.volume;

import app.unit.core.Quantity;

/**
 * 体积的类型接口
 */
interface VolumeUnitBase<T> extends Quantity {

}

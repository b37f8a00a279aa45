package app.units.volume;

import app.unit.core.Quantity;
import app.unit.marker.DimensionE;

/**
 * 体积的类型接口
 */
interface VolumeUnitBase<T extends VolumeUnitBase<T>> extends Quantity<DimensionE, MillilitreUnit, T> {

}

package app.units.area;

/**
 * 面积单元组
 */
public interface AreaUnitGroup extends AreaUnitBase<AreaUnitGroup> {
}

package app.units.weight;

/**
 * 重量单元组
 */
public interface WeightUnitGroup extends WeightUnitBase<WeightUnitGroup> {
}

package app.units.weight;

/**
 * 克重量
 */
public interface GramUnit extends WeightUnitBase<GramUnit> {
}

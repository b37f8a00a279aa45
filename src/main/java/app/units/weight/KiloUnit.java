/*
 * Weight quantity type that is also its family's base unit parameter.
 */
package app.units.weight;

public interface KiloUnit extends WeightUnitBase<KiloUnit> {
}

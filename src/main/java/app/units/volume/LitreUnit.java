/*
 * Volume quantity type whose Quantity base unit parameter is MillilitreUnit.
 */
package app.units.volume;

public interface LitreUnit extends VolumeUnitBase<LitreUnit> {
}

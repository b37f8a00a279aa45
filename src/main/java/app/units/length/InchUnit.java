/*
 * Length quantity type whose Quantity base unit parameter is MmUnit.
 */
package app.units.length;

public interface InchUnit extends LengthUnitBase<InchUnit> {

}

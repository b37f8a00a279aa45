/*
 * Area quantity type that binds AreaUnitBase's self type to itself.
 */
package app.units.area;

public interface AreaUnit extends AreaUnitBase<AreaUnit> {

}

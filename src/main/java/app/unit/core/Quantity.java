package app.unit.core;

import app.unit.marker.SelfTyped;

/**
 * D is the dimension, BASE the base unit type, SELF the concrete type. Converting between two
 * types with the same D and BASE goes through getBaseUnit and fromBaseUnit.
 */
public interface Quantity<D extends SelfTyped<D>, BASE extends Quantity<D, BASE, BASE>, SELF extends Quantity<D, BASE, SELF>> {

    /**
     * Derives unit of same type with specified unit value.
     * 
     * @param value unit value
     * 
     * @return derived unit
     */
    public SELF withValue(double value);

    /**
     * Derives unit of same type, where unit value is being extracted from
     * specified base unit (aka unit value expressed in base unit).
     * 
     * @param baseUnit another base unit of relative quantity
     */
    public SELF fromBaseUnit(BASE baseUnit);

    /**
     * Retrieves an instance of type 'UnitId' which represents subclass of this
     * immutable unit.
     * <p>
     * Returned instance does not hold any state and is immutable, therefore if
     * sub-class has unique unit id instance then point of this method is to
     * acquire such instance.
     * <p>
     * The point of this method is to specify type of specified quantity.
     *
     * @return unit identifier
     */
    public UnitIdentifier<D, BASE, SELF> getUnitId();

    /**
     * Base unit can be viewed as a quantity of main unit which is stored numerically
     * on same elementary scale value.
     * 
     * @return base unit
     */
    public BASE getBaseUnit();

    /**
     * Holds and returns underlying numerical value.
     * 
     * @return unit value
     */
    public double getValue();

}

package app.cache2;

import app.unit.core.Quantity;
import app.unit.core.UnitIdentifier;
import app.unit.marker.SelfTyped;

/**
 * A unit worth a fixed number of its group's base units. New values are built through the
 * concrete class's double constructor, as PrototypeArray builds them.
 */
abstract class ScaledUnit<D extends SelfTyped<D>, B extends Quantity<D, B, B>, S extends Quantity<D, B, S>>
        extends BaseCache<D, B, S> {

    private final double factor;

    ScaledUnit(double value, double factor, D dimension, UnitIdentifier<D, B, S> unitId, Class<S> type) {
        super(value, dimension, unitId, type, null, null);
        this.factor = factor;
    }

    /** A base unit of the given value. */
    protected abstract B toBase(double baseValue);

    @Override
    public S fromBaseUnit(B baseUnit) {
        return withValue(baseUnit.getValue() / factor);
    }

    @Override
    public B getBaseUnit() {
        return toBase(value * factor);
    }

    @Override
    protected Quantity getBaseValue() {
        return getBaseUnit();
    }

    @Override
    protected Quantity newInstance(double value) {
        try {
            return getClass().getDeclaredConstructor(double.class).newInstance(value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

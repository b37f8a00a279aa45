package app.unit.convert;

import app.unit.core.Quantity;
import app.unit.core.UnitFactory;
import app.unit.core.UnitIdentifier;
import app.unit.marker.SelfTyped;

/**
 * Helper class to aid with type conversion.
 */
final class ConversionHelper {

    public static <D extends SelfTyped<D>, B extends Quantity<D, B, B>, TARGET_UNIT extends Quantity<D, B, TARGET_UNIT>> TARGET_UNIT convert(
            Quantity<D, B, ?> quantity, UnitIdentifier<D, B, TARGET_UNIT> targetUnit) {

        // The zero-valued target only gives access to withValue and fromBaseUnit. Its own value
        // never reaches the result.
        TARGET_UNIT zero = UnitFactory.create(0.0, targetUnit);

        // The same identifier skips the base-unit round trip, so the value is copied unchanged.
        if (zero.getUnitId().equals(quantity.getUnitId())) {
            // same types, use 'withValue'
            return zero.withValue(quantity.getValue());
        }

        // use base conversion -- both entities must have same base types
        return zero.fromBaseUnit(quantity.getBaseUnit());
    }
}

/*
 * Exposes unit conversion publicly by forwarding to the package-private ConversionHelper. That
 * helper copies the value directly when the unit identifiers match, and otherwise converts through
 * the shared base unit.
 */
package app.unit.convert;

import app.unit.core.Quantity;
import app.unit.core.UnitIdentifier;
import app.unit.marker.SelfTyped;

/**
 * Helper class to aid with type conversion.
 */
public final class UnitConverter {

    public static <D extends SelfTyped<D>, B extends Quantity<D, B, B>, TARGET_UNIT extends Quantity<D, B, TARGET_UNIT>> TARGET_UNIT convert(
            Quantity<D, B, ?> quantity, UnitIdentifier<D, B, TARGET_UNIT> targetUnit) {
        return ConversionHelper.convert(quantity, targetUnit);
    }
}

/*
 * Maps each unit identifier to a zero-valued prototype quantity, and builds new quantities by
 * calling withValue on the matching prototype. The map is filled once in the static initializer
 * and is only read afterwards, through an unmodifiable view. Lookups depend on the identifiers'
 * class-name equality, so any instance of a registered identifier class finds its prototype.
 */
package app.unit.core;

import app.cache2.AffineUnitFactories;
import app.cache2.ExponentUnitFactories;
import app.cache2.LengthFactory;
import app.cache2.PrefixedUnitFactories;
import app.cache2.RootUnitFactories;
import app.unit.marker.SelfTyped;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** 
 * Unit instance factory -- allows construction of unit instances from
 * identifiers.
 *
 */
public final class UnitFactory {

    /**
     * All-existing unit factories as quick hint key map
     */
    private static final Map<UnitIdentifier<?, ?, ?>, Quantity<?, ?, ?>> factories;

    /**
     * View to all existing factories
     */
    private static final Map<UnitIdentifier<?, ?, ?>, Quantity<?, ?, ?>> factoriesView;

    /**
     * Static initialization of unit factories.
     */
    static {
        // factories object is only modifiable within this static init
        // as a separate initialization layer
        factories = new HashMap<>();

        // Prototypes are stored with value 0.0, which create replaces through withValue on every
        // successful call. Every one of the 19 UnitIds constants gets an entry in this block.
        factories.put(UnitIds.frequency, AffineUnitFactories.areaUnitGroup(0.0));
        factories.put(UnitIds.volume, AffineUnitFactories.areaUnit(0.0));

        factories.put(UnitIds.scalar, LengthFactory.mmUnit(0.0));
        factories.put(UnitIds.time, LengthFactory.yardUnit(0.0));
        factories.put(UnitIds.length, LengthFactory.decimeterUnit(0.0));
        factories.put(UnitIds.angle, LengthFactory.footUnit(0.0));
        factories.put(UnitIds.mass, LengthFactory.inchUnit(0.0));
        factories.put(UnitIds.current, LengthFactory.chiUnit(0.0));
        factories.put(UnitIds.luminosity, LengthFactory.scaleUnit(0.0));
        factories.put(UnitIds.temperature, LengthFactory.meterUnit(0.0));
        factories.put(UnitIds.amount, LengthFactory.cmUnit(0.0));

        factories.put(UnitIds.area, RootUnitFactories.millilitreUnit(0.0));
        factories.put(UnitIds.speed, RootUnitFactories.litreUnit(0.0));
        factories.put(UnitIds.power, RootUnitFactories.volumeUnitGroup(0.0));

        factories.put(UnitIds.energy, ExponentUnitFactories.kiloUnit(0.0));
        factories.put(UnitIds.force, ExponentUnitFactories.weightUnitGroup(0.0));
        factories.put(UnitIds.pressure, ExponentUnitFactories.gramUnit(0.0));

        // The two composite-dimension identifiers share the MpsQuantities base, so each prototype
        // must produce the unit type its identifier declares.
        factories.put(UnitIds.charge, PrefixedUnitFactories.mpsSpeed(0.0));
        factories.put(UnitIds.voltage, PrefixedUnitFactories.mphSpeed(0.0));

        // view of non modifiable factories
        factoriesView = Collections.unmodifiableMap(factories);
    }

    /**
     * The unchecked cast to U holds only because each prototype is registered under the identifier
     * whose unit type it produces.
     */
    @SuppressWarnings("unchecked")
    public static <D extends SelfTyped<D>, B extends Quantity<D, B, B>, U extends Quantity<D, B, U>, UID extends UnitIdentifier<D, B, U>> U create(
            double value, UID unitId) {

        // The raw type lets withValue be called despite the wildcard types in the map.
        @SuppressWarnings("rawtypes")
        final Quantity quantity = factoriesView.get(unitId);

        // An identifier whose class has no entry fails here. For example, an instance of a
        // subclass of LengthUnitId has a different class name, so it misses UnitIds.length's
        // entry.
        if (quantity == null) {
            throw new UnsupportedUnitException(unitId);
        }
        // For example, create(2.5, UnitIds.length) returns withValue(2.5) applied to the decimeter
        // prototype registered above.
        return (U) quantity.withValue(value);
    }
}

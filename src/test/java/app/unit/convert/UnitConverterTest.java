/*
 * Checks the unit library's conversions, its prototype lookup for every public id, and its
 * two-level caching of speed quantities. Quantities are built through the factory classes and
 * converted with UnitConverter.convert to a target id. Two tests look at object identity: one
 * checks that repeated factory calls return the same instance, and one fills a size-limited cache
 * directly. The last test loads the library again through a separate class loader that cannot see
 * the test classpath's resources, and uses reflection to check that it still produces values.
 */
package app.unit.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.cache.CacheRegistry;
import app.cache.UnitCache;
import app.cache2.AffineUnitFactories;
import app.cache2.ExponentUnitFactories;
import app.cache2.LengthFactory;
import app.cache2.PrefixedUnitFactories;
import app.cache2.RootUnitFactories;
import app.unit.core.UnitFactory;
import app.unit.core.UnitIds;
import app.unit.core.speed.MpsQuantities;
import app.unit.marker.composite.CompositeDimension;
import java.io.IOException;
import java.io.InputStream;
import org.junit.Test;

public class UnitConverterTest {

    /**
     * Converts q to the unit of id and keeps only the numeric value, so each assertion compares
     * plain doubles.
     */
    private static double to(app.unit.core.Quantity q, app.unit.core.UnitIdentifier id) {
        return UnitConverter.convert(q, id).getValue();
    }

    @Test
    public void convertsEveryGroup() {
        // Absolute tolerance for every comparison, wide enough to absorb the rounding in factors
        // such as 0.9144 and 0.44704.
        double e = 1e-9;
        // length: one yard in each registered length id
        app.unit.core.Quantity yard = LengthFactory.ofYards(1);
        // For one yard, the first four ids give 914.4, 91.44, 9.144 and 0.9144, each a tenth of
        // the one before.
        assertEquals(914.4, to(yard, UnitIds.scalar), e);
        assertEquals(91.44, to(yard, UnitIds.amount), e);
        assertEquals(9.144, to(yard, UnitIds.length), e);
        assertEquals(0.9144, to(yard, UnitIds.temperature), e);
        // The next three ids give 36, 3 and 1 for the same yard, so each value divides the one
        // before by 12 and then by 3.
        assertEquals(36, to(yard, UnitIds.mass), e);
        assertEquals(3, to(yard, UnitIds.angle), e);
        assertEquals(1, to(yard, UnitIds.time), e);
        assertEquals(2.7432, to(yard, UnitIds.current), e);
        assertEquals(914.4, to(yard, UnitIds.luminosity), e);
        // area, volume, weight
        assertEquals(7, to(AffineUnitFactories.areaUnit(7), UnitIds.frequency), e);
        assertEquals(7, to(AffineUnitFactories.areaUnitGroup(7), UnitIds.volume), e);
        // 2.5 from litreUnit becomes 2500, a factor of 1000; the two millilitre lines then scale
        // 250 by 1/1000 and by 1.
        assertEquals(2500, to(RootUnitFactories.litreUnit(2.5), UnitIds.area), e);
        assertEquals(0.25, to(RootUnitFactories.millilitreUnit(250), UnitIds.speed), e);
        assertEquals(250, to(RootUnitFactories.millilitreUnit(250), UnitIds.power), e);
        assertEquals(1.5, to(ExponentUnitFactories.gramUnit(1500), UnitIds.energy), e);
        assertEquals(1500, to(ExponentUnitFactories.kiloUnit(1.5), UnitIds.pressure), e);
        assertEquals(1.5, to(ExponentUnitFactories.kiloUnit(1.5), UnitIds.force), e);
        // speed: 1 mph = 0.44704 m/s
        assertEquals(4.4704, to(PrefixedUnitFactories.mphSpeed(10), UnitIds.charge), e);
        // This is the reverse of the line above: 4.4704 / 0.44704 gives 10.
        assertEquals(10, to(PrefixedUnitFactories.mpsSpeed(4.4704), UnitIds.voltage), e);
        // the same id copies the value
        assertEquals(12.5, to(LengthFactory.ofFeet(12.5), UnitIds.angle), e);
    }

    @Test
    public void everyIdHasAPrototypeOfItsOwnId() throws Exception {
        // getFields returns only public fields, so the loop assumes each one holds a
        // UnitIdentifier; any other field type would make the cast fail.
        for (java.lang.reflect.Field f : UnitIds.class.getFields()) {
            app.unit.core.UnitIdentifier id = (app.unit.core.UnitIdentifier) f.get(null);
            // The field name is the failure message, so a broken id is named in the report; the
            // prototype built for id must carry that same id.
            assertEquals(f.getName(), id, UnitFactory.create(2.0, id).getUnitId());
        }
    }

    @Test
    public void wholeValuesComeFromTheStaticTableOthersFromTheDynamicCache() {
        MpsQuantities whole = PrefixedUnitFactories.mps(42);
        // A whole value such as 42 must come back as the very same instance each time.
        assertSame(whole, PrefixedUnitFactories.mps(42));
        assertEquals(42, whole.getValue(), 0);
        MpsQuantities part = PrefixedUnitFactories.mps(42.5);
        System.gc(); // a collection keeps the cached unit
        // A fractional value is not in the static table, but the second call with 42.5 must still
        // return the cached instance even after a collection.
        assertSame(part, PrefixedUnitFactories.mps(42.5));
        // A different key must never return another key's cached object.
        assertNotSame(part, PrefixedUnitFactories.mps(43.5));
        // withValue(10) replaces 10.25, and the base unit then holds 10 × 0.44704 = 4.4704.
        assertEquals(4.4704, PrefixedUnitFactories.mphSpeed(10.25).withValue(10).getBaseUnit().getValue(), 1e-9);
    }

    @Test
    public void aFullCacheDeclinesANewKeyButReplacesAnOldOne() {
        // A cache limited to one entry, so the second distinct key has no room.
        UnitCache<CompositeDimension, MpsQuantities, MpsQuantities> cache = CacheRegistry.createCache(UnitIds.charge, 1);
        MpsQuantities first = PrefixedUnitFactories.mps(0.5);
        assertTrue(cache.store(first));
        assertFalse(cache.store(PrefixedUnitFactories.mps(0.75)));
        // Storing a key that is already held succeeds even when the cache is full, because it
        // replaces the entry instead of adding one.
        assertTrue(cache.store(first));
        assertSame(first, cache.lookup(0.5));
        // With a limit of zero, not even the first store is accepted.
        assertFalse(CacheRegistry.createCache(UnitIds.charge, 0).store(first));
    }

    @Test
    public void withoutItsConfigFileTheLibraryTakesTheDefaults() throws Exception {
        // With a null parent, only bootstrap classes come from above. findResource is not
        // overridden, so resource lookups through this loader cannot see the classpath's config
        // file.
        ClassLoader bare = new ClassLoader(null) { // the library's classes, and no sius.config
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                // Each class is redefined from the bytes of its .class resource, so the library
                // runs as a fresh copy that is separate from the classes the test itself loaded.
                try (InputStream in = UnitConverterTest.class.getResourceAsStream("/" + name.replace('.', '/') + ".class")) {
                    if (in == null) {
                        throw new ClassNotFoundException(name);
                    }
                    byte[] code = in.readAllBytes();
                    return defineClass(name, code, 0, code.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        };
        // Reflection is needed because the freshly loaded classes differ from the test's own
        // copies, and a direct cast would throw ClassCastException.
        Object unit = bare.loadClass("app.cache2.PrefixedUnitFactories").getMethod("mps", double.class).invoke(null, 42.5);
        // The returned Object is a boxed Double, and 42.5 is boxed to match, so assertEquals
        // compares the two with equals.
        assertEquals(42.5, bare.loadClass("app.unit.core.Quantity").getMethod("getValue").invoke(unit));
    }
}

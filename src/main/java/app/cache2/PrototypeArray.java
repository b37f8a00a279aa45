package app.cache2;

import app.unit.core.Quantity;
import app.unit.marker.SelfTyped;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Builds and stores a lookup table of <code>Quantity</code> objects, one for each whole value in a range.
 * 
 * @param <D> the marker type of the <code>Quantity</code>
 * 
 * @param <BASE> the type of base value associated with the <code>Quantity</code>
 * 
 * @param <SELF> the type of {@link Quantity} being referenced
 */
public class PrototypeArray<D extends SelfTyped<D>, BASE extends Quantity<D, BASE, BASE>, SELF extends Quantity<D, BASE, SELF>> {

	public final int low;
	public final int high;
	public final SELF[] items;

	/**
	 * Populates the array with one instance for each whole value from <code>lowValue</code> up to
	 * <code>|highValue - 1|</code>, built through the class's <code>double</code> constructor.
	 * 
	 * @param lowValue the first value in the table
	 * 
	 * @param highValue one past the last value in the table
	 * 
	 * @param clazz the class to instantiate
	 */
	public PrototypeArray(final int lowValue, final int highValue, final Class<? extends Quantity<D, BASE, SELF>> clazz) {
		int i = 0;
		int value = lowValue;

		this.low = lowValue;
		// high is inclusive: highValue 1 gives high 0, so lowValue 0 yields one item. highValue -3
		// gives high 4.
		this.high = Math.abs(highValue - 1);

		@SuppressWarnings("unchecked")
		SELF[] array = (SELF[]) Array.newInstance(clazz, high - low + 1);
		items = array;

		while (i < items.length) {
			try {
				Constructor<? extends Quantity<D,BASE,SELF>> c = clazz.getDeclaredConstructor(double.class);
                // Reflection widens the int to the double parameter, so items[i] holds low + i.
                items[i] = (SELF) c.newInstance(value);
                ++i;
                ++value;
			} catch (InstantiationException e) {
				// Reflective failures become IllegalStateException, which a static initializer
				// turns into ExceptionInInitializerError.
				throw new IllegalStateException(e);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			} catch (IllegalArgumentException e) {
				throw new IllegalStateException(e);
			} catch (InvocationTargetException e) {
				throw new IllegalStateException(e);
			} catch (NoSuchMethodException e) {
				throw new IllegalStateException(e);
			} catch (SecurityException e) {
				throw new IllegalStateException(e);
			}
        }
	}
}

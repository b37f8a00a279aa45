package app.unit.marker;

/**
 * This interface acts as basic dimension type marker -- used to type quantities
 * to specific dimension.
 * 
 * @param <T> parameterized dimension self type marker
 */
public interface SelfTyped<T extends SelfTyped<T>> {

}

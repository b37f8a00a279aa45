/*
 * Gives every unit identifier equality and hashing based only on its runtime class name. Any two
 * instances of the same concrete identifier class are therefore equal, which UnitFactory depends
 * on when it uses identifiers as map keys.
 */
package app.unit.core;

import app.unit.marker.SelfTyped;

abstract class AbstractUnitId<D extends SelfTyped<D>, BASE extends Quantity<D, BASE, BASE>,
        U extends Quantity<D, BASE, U>> implements UnitIdentifier<D, BASE, U> {

    /**
     * Read from the concrete subclass at construction. For example, it holds
     * app.unit.core.LengthUnitId for a LengthUnitId instance.
     */
    private final String className = getClass().getName();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof AbstractUnitId<?, ?, ?>)) {
            return false;
        }
        AbstractUnitId<?, ?, ?> other = (AbstractUnitId<?, ?, ?>) o;
        if (className == null) {
            if (other.className != null) {
                return false;
            }
        } else if (!className.equals(other.className)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Adds 31 to the class-name hash; equal identifiers share a name, so their hashes always
        // match.
        return (className == null ? 0 : className.hashCode()) + 31;
    }

    @Override
    public String toString() {
        return "UnitId [id=" + getClass().getSimpleName() + "]";
    }
}

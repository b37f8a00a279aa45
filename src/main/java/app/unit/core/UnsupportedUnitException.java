package app.unit.core;

/** 
 * This exception is intended to be thrown on occasion, when specified unit
 * did not meet expectations compared to some all-existing and all-supporting
 * instance provider.
 */
public class UnsupportedUnitException extends RuntimeException {

	/**
	 * Generated serial version
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructs exception for specified unit.
	 * 
	 * @param unitId unknown unit as specific reference marker
	 */
	public UnsupportedUnitException(UnitIdentifier<?, ?, ?> unitId) {
		// Reports the identifier by its simple class name. A null unitId throws
		// NullPointerException here instead.
		super(String.format("Unit identified by %s is not supported!", unitId.getClass().getSimpleName()));
	}

}

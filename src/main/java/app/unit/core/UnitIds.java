/*
 * Holds one shared instance of each identifier class as public constants. Because the identifier
 * constructors are package-private, code outside app.unit.core obtains identifiers only through
 * these fields, and UnitFactory registers a prototype for each of them.
 */
package app.unit.core;

/**
 * This class is used only as wrapper for specific unit identifiers.
 */
public final class UnitIds {

    /**
     * Equality is by class name, so these constants match any other instance of the same class
     * created within this package.
     */
    public static final ScalarUnitId scalar = new ScalarUnitId();
    public static final TimeUnitId time = new TimeUnitId();
    public static final LengthUnitId length = new LengthUnitId();

    public static final AngleUnitId angle = new AngleUnitId();
    public static final MassUnitId mass = new MassUnitId();
    public static final TemperatureUnitId temperature = new TemperatureUnitId();
    public static final CurrentUnitId current = new CurrentUnitId();
    public static final LuminosityUnitId luminosity = new LuminosityUnitId();
    public static final AmountUnitId amount = new AmountUnitId();
    /**
     * frequency and volume share dimension C and base AreaUnitGroup, so their quantities
     * type-check together in UnitConverter.convert.
     */
    public static final FrequencyUnitId frequency = new FrequencyUnitId();
    public static final VolumeUnitId volume = new VolumeUnitId();
    public static final AreaUnitId area = new AreaUnitId();
    public static final SpeedUnitId speed = new SpeedUnitId();
    public static final PowerUnitId power = new PowerUnitId();
    public static final EnergyUnitId energy = new EnergyUnitId();
    public static final ForceUnitId force = new ForceUnitId();
    public static final PressureUnitId pressure = new PressureUnitId();
    /**
     * charge and voltage share the composite dimension and the MpsQuantities base, so
     * UnitConverter.convert accepts conversion between them.
     */
    public static final ChargeUnitId charge = new ChargeUnitId();
    public static final VoltageUnitId voltage = new VoltageUnitId();
}

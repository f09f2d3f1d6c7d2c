/*
 * Turns raw integer codes into ConnectionType and DeviceType values. It does this by comparing the
 * code with each constant's getValue in a fixed order, so no value table is stored here.
 */
package mobi.renreria.sdk.internal.core.ortb.model;

public final class OrtbEnumMapper {
    public static final ConnectionType toConnectionType(int value) {
        return resolveConnectionType(value);
    }

    public static final DeviceType toDeviceType(int value) {
        return resolveDeviceType(value);
    }

    /**
     * The constants are tried in the order Unknown, Ethernet, Wifi, CellularUnknown, Cellular2G,
     * Cellular3G, Cellular4G, and the first match wins. For example, a value equal to
     * Wifi.getValue() returns Wifi after three comparisons.
     */
    private static final ConnectionType resolveConnectionType(int value) {
        ConnectionType connectionType = ConnectionType.Unknown;
        if (value != connectionType.getValue()) {
            connectionType = ConnectionType.Ethernet;
            if (value != connectionType.getValue()) {
                connectionType = ConnectionType.Wifi;
                if (value != connectionType.getValue()) {
                    connectionType = ConnectionType.CellularUnknown;
                    if (value != connectionType.getValue()) {
                        connectionType = ConnectionType.Cellular2G;
                        if (value != connectionType.getValue()) {
                            connectionType = ConnectionType.Cellular3G;
                            if (value != connectionType.getValue()) {
                                connectionType = ConnectionType.Cellular4G;
                                if (value != connectionType.getValue()) {
                                    // A code that matches none of the seven constants falls back
                                    // to Unknown, so an out-of-range input never causes an error.
                                    return ConnectionType.Unknown;
                                }
                            }
                        }
                    }
                }
            }
        }
        return connectionType;
    }

    /**
     * The constants are tried in the order MobileTablet, Phone, Tablet, and the first one whose
     * getValue matches is returned.
     */
    private static final DeviceType resolveDeviceType(int value) {
        DeviceType deviceType = DeviceType.MobileTablet;
        if (value != deviceType.getValue()) {
            deviceType = DeviceType.Phone;
            if (value != deviceType.getValue()) {
                deviceType = DeviceType.Tablet;
                if (value != deviceType.getValue()) {
                    // A code that matches none of the three device types falls back to
                    // MobileTablet, the same result as a match on its own value.
                    return DeviceType.MobileTablet;
                }
            }
        }
        return deviceType;
    }
}

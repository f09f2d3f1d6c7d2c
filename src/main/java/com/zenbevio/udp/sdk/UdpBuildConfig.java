/*
 * Build constants for the SDK: a release build with debugging off, plus the base addresses of two
 * remote services. DeviceInfoRequest reports VERSION_NAME as sdkVersion.
 */
package com.zenbevio.udp.sdk;

public final class UdpBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zenbevio.udp.sdk";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 8;
    public static final String VERSION_NAME = "v1.2.0";
    public static final String DISTRIBUTE_URL = "https://distribute.dashboard.zenbevio.com";
    public static final String API_URL = "https://api-udp.zenbevio.com";
}

package com.zenbevio.udp.udpsandbox;

public final class BuildConfig {
    public static final String API_BASE_URL = "https://api-udp.zenbevio.com";
    public static final String APPLICATION_ID = "com.zenbevio.udp.udpsandbox";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "v1.0.1";
}

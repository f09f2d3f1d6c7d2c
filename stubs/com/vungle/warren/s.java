package com.vungle.warren;

/**
 * Stand-in for Vungle's SDK class s (obfuscated): declares the wrapper framework, and its version,
 * that the SDK runs under.
 */
public class s {
    private static VungleApiClient.WrapperFramework wrapperFramework;
    private static String wrapperFrameworkVersion;

    private s() {
    }

    public static void a(VungleApiClient.WrapperFramework framework, String version) {
        wrapperFramework = framework;
        wrapperFrameworkVersion = version;
    }
}

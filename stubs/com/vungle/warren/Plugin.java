package com.vungle.warren;

/**
 * Stand-in for Vungle's SDK class Plugin: declares the wrapper framework, and its version, that the
 * SDK runs under.
 */
public class Plugin {
    private static VungleApiClient.WrapperFramework wrapperFramework;
    private static String wrapperFrameworkVersion;

    private Plugin() {
    }

    public static void addWrapperInfo(VungleApiClient.WrapperFramework framework, String version) {
        wrapperFramework = framework;
        wrapperFrameworkVersion = version;
    }
}

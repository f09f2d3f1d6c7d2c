package com.zenbevio.udp.sdk.provider;

import com.zenbevio.udp.sdk.common.Logger;

public class ProviderFactory {

    /**
     * Derives the class name from the provider name and instantiates it by reflection, e.g. "udp"
     * and "ProviderService" give com.zenbevio.udp.sdk.provider.udp.UdpProviderService. Returns null
     * if the class is missing or cannot be created. An empty name throws at substring.
     */
    private static Object createProviderInstance(String providerName, String className) {
        String providerNameLow = providerName.toLowerCase();
        String providerNameCap = providerNameLow.substring(0, 1).toUpperCase() + providerNameLow.substring(1);
        String classFullName = String.format("com.zenbevio.udp.sdk.provider.%s.%s%s", providerNameLow, providerNameCap, className);

        try {
            Class testClass = Class.forName(classFullName);
            // Needs a public no-argument constructor.
            return testClass.newInstance();
        } catch (ClassNotFoundException e) {
            Logger.error("Cannot find specific class " + classFullName);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            Logger.error("Instantiation Exception: " + e.getMessage());
        }

        return null;
    }

    public static DefaultStore createDefaultStore(String providerName) {
        return new DefaultStore() {};
    }

    /**
     * May return null; callers must check.
     */
    public static ProviderService getProviderService(String providerName) {
        return (ProviderService) createProviderInstance(providerName, "ProviderService");
    }

    public static ApplicationExtension getApplicationExtension(String providerName) {
        // Never returns null; falls back to a no-op extension when the provider has none.
        ApplicationExtension applicationExtension = (ApplicationExtension) createProviderInstance(providerName, "ApplicationExtension");
        if (applicationExtension != null) {
            return applicationExtension;
        }

        return new ApplicationExtension() {};
    }
}

package com.vungle.warren;

/**
 * Stand-in for Vungle's SDK class VungleApiClient: only the names of the wrapper frameworks that
 * can be declared with Plugin.addWrapperInfo.
 */
public class VungleApiClient {
    private VungleApiClient() {
    }

    /**
     * Only vunglehbs is declared; Vungle's enum names many more wrapper frameworks.
     */
    public enum WrapperFramework {
        vunglehbs
    }
}

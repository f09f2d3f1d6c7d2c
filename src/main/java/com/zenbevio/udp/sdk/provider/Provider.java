/*
 * Each hook is named after the matching Android activity callback, so a subclass can add its own
 * start and stop work without implementing all seven.
 */
package com.zenbevio.udp.sdk.provider;

/**
 * Receives the game activity's lifecycle from SdkProxy. Hooks default to no-ops, so a provider
 * overrides only the ones it needs.
 */
public abstract class Provider {
    public void onCreate() { }

    public void onStart() { }

    public void onResume() { }

    public void onPause() { }

    public void onStop() { }

    public void onDestroy() { }

    public void onRestart() { }
}

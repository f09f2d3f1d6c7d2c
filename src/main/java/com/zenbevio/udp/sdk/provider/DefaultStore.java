package com.zenbevio.udp.sdk.provider;

/**
 * The provider SdkProxy uses for a store that needs no lifecycle hooks of its own.
 */
public abstract class DefaultStore extends Provider {
}

/*
 * Declares an empty final class with no fields or methods.
 */
package mobi.renreria.sdk.internal.core.ad.suspendable.decorated;

public final class DecoratedAdHelper {
}

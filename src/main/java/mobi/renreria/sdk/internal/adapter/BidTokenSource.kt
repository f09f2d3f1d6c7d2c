/*
 * Suspending supplier of a bid token string; invoke may return null.
 */
package mobi.renreria.sdk.internal.adapter

public interface BidTokenSource {
    public suspend operator fun invoke(): String?
}

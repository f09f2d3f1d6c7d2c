/*
 * Error callback contract; calling onError with no argument reports a General RenreriaAdError with
 * an empty description.
 */
package mobi.renreria.sdk.internal.adapter

public interface AdErrorListener {
    public fun onError(error: RenreriaAdError = RenreriaAdError())
}

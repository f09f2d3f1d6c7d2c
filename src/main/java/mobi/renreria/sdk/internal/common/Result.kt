package mobi.renreria.sdk.internal.common

/**
 * A discriminated union that encapsulates either successful outcome or failure.
 *
 * @param R data that is returned on success
 * @param E data that is returned on failure
 */
sealed class Result<R, E> {
    /**
     * Each case keeps both type parameters, so matching in a when stays fully typed.
     */
    class Success<R, E>(val value: R) : Result<R, E>()
    class Failure<R, E>(val value: E) : Result<R, E>()
}

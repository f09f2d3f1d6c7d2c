/*
 * Network initialization outcome: either the Success singleton or an Error carrying a message that
 * is empty by default.
 */
package mobi.renreria.sdk.internal.adapter

public sealed class InitializationResult {
    public object Success : InitializationResult()
    public class Error(val error: String = "") : InitializationResult()
}

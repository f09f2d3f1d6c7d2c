/*
 * General is the only kind, so every error maps to it.
 */
package mobi.renreria.sdk.internal.adapter

/**
 * Kind of an adapter error.
 */
public enum class AdErrorType {
    General,
}

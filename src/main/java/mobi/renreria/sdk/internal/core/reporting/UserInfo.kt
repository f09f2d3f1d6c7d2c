/*
 * Holds a Long registration time and four non-null identifier strings for one user.
 */
package mobi.renreria.sdk.internal.core.reporting

class UserInfo(
    val registeredUtcMillis: Long,
    val mainUserId: String,
    val ifa: String,
    val publisherUserId: String,
    val renreriaUserId: String,
)

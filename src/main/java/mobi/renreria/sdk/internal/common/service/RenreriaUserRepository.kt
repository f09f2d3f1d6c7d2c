package mobi.renreria.sdk.internal.common.service

/**
 * RenreriaUserRepositoryImpl persists both values in preferences after first read.
 */
interface RenreriaUserRepository {
    val userId: String
    val registeredUtcMillis: Long
}

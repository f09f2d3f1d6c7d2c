/*
 * Plain holder of user identifiers, not an entity itself; event entities embed it, and their
 * prefix is added to each column name here.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.ColumnInfo

class User(
    @ColumnInfo(name = "registeredUtcMillis")
    val registeredUtcMillis: Long,
    @ColumnInfo(name = "mainUserId")
    val mainUserId: String,
    @ColumnInfo(name = "ifa")
    val ifa: String,
    @ColumnInfo(name = "publisherUserId")
    val publisherUserId: String,
    @ColumnInfo(name = "renreriaUserId")
    val renreriaUserId: String
)

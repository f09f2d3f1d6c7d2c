/*
 * Declares the Room database over eleven tables and hands out one DAO per table from a single
 * shared instance. The schema is at version 1, so changing an entity's columns means raising the
 * version and giving Room a migration.
 */
package mobi.renreria.sdk.internal.common.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import mobi.renreria.sdk.internal.common.AppServiceLocator

@Database(
    entities = [
        AdRequestEvent::class,
        AdResponseEvent::class,
        NetworkRequestEvent::class,
        NetworkResponseEvent::class,
        ImpressionEvent::class,
        VideoCompletionEvent::class,
        ClickEvent::class,
        SessionEvent::class,
        SessionStartEvent::class,
        AdCap::class,
        UrlGetRequest::class,
    ],
    version = 1
)
internal abstract class RenreriaDb : RoomDatabase() {
    abstract fun adRequestEventDao(): AdRequestEventDao

    abstract fun adResponseEventDao(): AdResponseEventDao

    abstract fun networkRequestEventDao(): NetworkRequestEventDao

    abstract fun networkResponseEventDao(): NetworkResponseEventDao

    abstract fun impressionEventDao(): ImpressionEventDao

    abstract fun videoCompletionEventDao(): VideoCompletionEventDao

    abstract fun clickEventDao(): ClickEventDao

    abstract fun sessionDao(): SessionEventDao

    abstract fun sessionStartDao(): SessionStartEventDao

    abstract fun adCapDao(): AdCapDao

    abstract fun urlGetRequestDao(): UrlGetRequestDao

    companion object {
        /**
         * Built the first time the companion is touched, reading AppServiceLocator.appContext at
         * that moment and opening the file renreria-db.
         */
        val instance: RenreriaDb =
            Room.databaseBuilder(AppServiceLocator.appContext, RenreriaDb::class.java, "renreria-db")
                .build()
    }
}

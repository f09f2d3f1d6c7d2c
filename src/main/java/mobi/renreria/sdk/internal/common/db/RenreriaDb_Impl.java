/*
 * Defines the SQLite schema behind RenreriaDb and opens it through Room. The schema has eleven
 * tables. Ten of them are event or request logs keyed by an autoincrementing or text id. The
 * eleventh, AdCap, holds per-placement counters with column defaults. createOpenHelper wires a
 * RoomOpenHelper delegate whose createAllTables, dropAllTables, onValidateSchema and lifecycle
 * hooks Room calls while creating, migrating and opening the file, so the CREATE statements and
 * the expected TableInfo maps must describe exactly the same shape. createInvalidationTracker
 * names the same tables so observers hear about writes, clearAllTables empties them in one
 * transaction, and each DAO getter lazily builds one DAO bound to this database and shares it
 * across threads.
 */
package mobi.renreria.sdk.internal.common.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database RenreriaDb declares: version 1, one table per entity. Room.databaseBuilder finds this
 * class by its name. A database with another identity hash is refused when it is opened.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RenreriaDb_Impl extends RenreriaDb {
  // Each DAO field starts null and is filled at most once by its getter further down. volatile
  // lets a thread that takes the unlocked fast path still see a fully built DAO that another
  // thread wrote under the lock.
  private volatile AdRequestEventDao _adRequestEventDao;

  // Filled on the first call to adResponseEventDao and then kept for the life of this database
  // object.
  private volatile AdResponseEventDao _adResponseEventDao;

  // Filled on the first call to networkRequestEventDao; later calls return this same instance.
  private volatile NetworkRequestEventDao _networkRequestEventDao;

  // Filled on the first call to networkResponseEventDao; later calls return this same instance.
  private volatile NetworkResponseEventDao _networkResponseEventDao;

  // Filled on the first call to impressionEventDao; later calls return this same instance.
  private volatile ImpressionEventDao _impressionEventDao;

  // Filled on the first call to videoCompletionEventDao; later calls return this same instance.
  private volatile VideoCompletionEventDao _videoCompletionEventDao;

  // Filled on the first call to clickEventDao; later calls return this same instance.
  private volatile ClickEventDao _clickEventDao;

  // Holds the SessionEventDao handed out by sessionDao, despite the shorter field name.
  private volatile SessionEventDao _sessionDao;

  // Holds the SessionStartEventDao handed out by sessionStartDao, filled on its first call.
  private volatile SessionStartEventDao _sessionStartDao;

  // Filled on the first call to adCapDao; later calls return this same instance.
  private volatile AdCapDao _adCapDao;

  // Filled on the first call to urlGetRequestDao; later calls return this same instance.
  private volatile UrlGetRequestDao _urlGetRequestDao;

  // Room calls this once while building the database. The returned helper does no disk work until
  // a readable or writable database is first requested. Only then do the delegate callbacks below
  // run, on the thread that made that first request.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version Room compares with the version stored in the file. A new file at
    // version 0 is built through createAllTables. Any other stored number sends Room looking for
    // migrations, with dropAllTables as the fallback only when the builder allows destructive
    // migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs on a brand-new file, and again after dropAllTables when Room rebuilds the file
      // instead of migrating it. IF NOT EXISTS keeps each statement from failing when a table is
      // already present, but such a table keeps whatever shape it already had.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Base event layout repeated, column for column, by most other event tables: country,
        // createdUtc, an AUTOINCREMENT id, then publisher, placement, device, privacy, sdk,
        // session and user columns. Only placement_adUnitId and the three placement_network
        // columns accept NULL. Every other column rejects it, so an insert that leaves any of them
        // null fails with a constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AdRequestEvent` (`country` TEXT NOT NULL, `createdUtc` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `publisher_id` TEXT NOT NULL, `placement_id` INTEGER NOT NULL, `placement_adUnitId` TEXT, `placement_network_serializedName` TEXT, `placement_network_isBidNetwork` INTEGER, `placement_network_version` TEXT, `device_os` TEXT NOT NULL, `device_osVersion` TEXT NOT NULL, `device_model` TEXT NOT NULL, `device_vendor` TEXT NOT NULL, `privacy_lat` INTEGER NOT NULL, `privacy_gdpr` INTEGER NOT NULL, `privacy_ccpa` INTEGER NOT NULL, `privacy_coppa` INTEGER NOT NULL, `sdk_version` TEXT NOT NULL, `sdk_abId` TEXT NOT NULL, `session_id` TEXT NOT NULL, `session_startedUtcMillis` INTEGER NOT NULL, `user_registeredUtcMillis` INTEGER NOT NULL, `user_mainUserId` TEXT NOT NULL, `user_ifa` TEXT NOT NULL, `user_publisherUserId` TEXT NOT NULL, `user_renreriaUserId` TEXT NOT NULL)");
        // Same as AdRequestEvent with latencyMillis added in front. Column order in this statement
        // carries no meaning for validation, which matches columns by name through a map.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AdResponseEvent` (`latencyMillis` INTEGER NOT NULL, `country` TEXT NOT NULL, `createdUtc` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `publisher_id` TEXT NOT NULL, `placement_id` INTEGER NOT NULL, `placement_adUnitId` TEXT, `placement_network_serializedName` TEXT, `placement_network_isBidNetwork` INTEGER, `placement_network_version` TEXT, `device_os` TEXT NOT NULL, `device_osVersion` TEXT NOT NULL, `device_model` TEXT NOT NULL, `device_vendor` TEXT NOT NULL, `privacy_lat` INTEGER NOT NULL, `privacy_gdpr` INTEGER NOT NULL, `privacy_ccpa` INTEGER NOT NULL, `privacy_coppa` INTEGER NOT NULL, `sdk_version` TEXT NOT NULL, `sdk_abId` TEXT NOT NULL, `session_id` TEXT NOT NULL, `session_startedUtcMillis` INTEGER NOT NULL, `user_registeredUtcMillis` INTEGER NOT NULL, `user_mainUserId` TEXT NOT NULL, `user_ifa` TEXT NOT NULL, `user_publisherUserId` TEXT NOT NULL, `user_renreriaUserId` TEXT NOT NULL)");
        // Identical in columns and constraints to AdRequestEvent; only the table name differs.
        // Each AUTOINCREMENT table keeps its own id sequence, so ids from the two tables overlap
        // freely.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NetworkRequestEvent` (`country` TEXT NOT NULL, `createdUtc` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `publisher_id` TEXT NOT NULL, `placement_id` INTEGER NOT NULL, `placement_adUnitId` TEXT, `placement_network_serializedName` TEXT, `placement_network_isBidNetwork` INTEGER, `placement_network_version` TEXT, `device_os` TEXT NOT NULL, `device_osVersion` TEXT NOT NULL, `device_model` TEXT NOT NULL, `device_vendor` TEXT NOT NULL, `privacy_lat` INTEGER NOT NULL, `privacy_gdpr` INTEGER NOT NULL, `privacy_ccpa` INTEGER NOT NULL, `privacy_coppa` INTEGER NOT NULL, `sdk_version` TEXT NOT NULL, `sdk_abId` TEXT NOT NULL, `session_id` TEXT NOT NULL, `session_startedUtcMillis` INTEGER NOT NULL, `user_registeredUtcMillis` INTEGER NOT NULL, `user_mainUserId` TEXT NOT NULL, `user_ifa` TEXT NOT NULL, `user_publisherUserId` TEXT NOT NULL, `user_renreriaUserId` TEXT NOT NULL)");
        // Carries both latencyMillis and priceMicroDollars ahead of the base layout: 2 + 26 = 28
        // columns, matching the 28 entries its validation map expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NetworkResponseEvent` (`latencyMillis` INTEGER NOT NULL, `priceMicroDollars` INTEGER NOT NULL, `country` TEXT NOT NULL, `createdUtc` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `publisher_id` TEXT NOT NULL, `placement_id` INTEGER NOT NULL, `placement_adUnitId` TEXT, `placement_network_serializedName` TEXT, `placement_network_isBidNetwork` INTEGER, `placement_network_version` TEXT, `device_os` TEXT NOT NULL, `device_osVersion` TEXT NOT NULL, `device_model` TEXT NOT NULL, `device_vendor` TEXT NOT NULL, `privacy_lat` INTEGER NOT NULL, `privacy_gdpr` INTEGER NOT NULL, `privacy_ccpa` INTEGER NOT NULL, `privacy_coppa` INTEGER NOT NULL, `sdk_version` TEXT NOT NULL, `sdk_abId` TEXT NOT NULL, `session_id` TEXT NOT NULL, `session_startedUtcMillis` INTEGER NOT NULL, `user_registeredUtcMillis` INTEGER NOT NULL, `user_mainUserId` TEXT NOT NULL, `user_ifa` TEXT NOT NULL, `user_publisherUserId` TEXT NOT NULL, `user_renreriaUserId` TEXT NOT NULL)");
        // Base layout plus priceMicroDollars as INTEGER NOT NULL, so every impression row stores a
        // price value, zero included, and never a missing one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ImpressionEvent` (`priceMicroDollars` INTEGER NOT NULL, `country` TEXT NOT NULL, `createdUtc` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `publisher_id` TEXT NOT NULL, `placement_id` INTEGER NOT NULL, `placement_adUnitId` TEXT, `placement_network_serializedName` TEXT, `placement_network_isBidNetwork` INTEGER, `placement_network_version` TEXT, `device_os` TEXT NOT NULL, `device_osVersion` TEXT NOT NULL, `device_model` TEXT NOT NULL, `device_vendor` TEXT NOT NULL, `privacy_lat` INTEGER NOT NULL, `privacy_gdpr` INTEGER NOT NULL, `privacy_ccpa` INTEGER NOT NULL, `privacy_coppa` INTEGER NOT NULL, `sdk_version` TEXT NOT NULL, `sdk_abId` TEXT NOT NULL, `session_id` TEXT NOT NULL, `session_startedUtcMillis` INTEGER NOT NULL, `user_registeredUtcMillis` INTEGER NOT NULL, `user_mainUserId` TEXT NOT NULL, `user_ifa` TEXT NOT NULL, `user_publisherUserId` TEXT NOT NULL, `user_renreriaUserId` TEXT NOT NULL)");
        // Same columns and constraints as ImpressionEvent, 27 in all, kept in a separate table
        // with its own id sequence.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VideoCompletionEvent` (`priceMicroDollars` INTEGER NOT NULL, `country` TEXT NOT NULL, `createdUtc` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `publisher_id` TEXT NOT NULL, `placement_id` INTEGER NOT NULL, `placement_adUnitId` TEXT, `placement_network_serializedName` TEXT, `placement_network_isBidNetwork` INTEGER, `placement_network_version` TEXT, `device_os` TEXT NOT NULL, `device_osVersion` TEXT NOT NULL, `device_model` TEXT NOT NULL, `device_vendor` TEXT NOT NULL, `privacy_lat` INTEGER NOT NULL, `privacy_gdpr` INTEGER NOT NULL, `privacy_ccpa` INTEGER NOT NULL, `privacy_coppa` INTEGER NOT NULL, `sdk_version` TEXT NOT NULL, `sdk_abId` TEXT NOT NULL, `session_id` TEXT NOT NULL, `session_startedUtcMillis` INTEGER NOT NULL, `user_registeredUtcMillis` INTEGER NOT NULL, `user_mainUserId` TEXT NOT NULL, `user_ifa` TEXT NOT NULL, `user_publisherUserId` TEXT NOT NULL, `user_renreriaUserId` TEXT NOT NULL)");
        // Same 26 columns as AdRequestEvent, with no latency or price column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ClickEvent` (`country` TEXT NOT NULL, `createdUtc` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `publisher_id` TEXT NOT NULL, `placement_id` INTEGER NOT NULL, `placement_adUnitId` TEXT, `placement_network_serializedName` TEXT, `placement_network_isBidNetwork` INTEGER, `placement_network_version` TEXT, `device_os` TEXT NOT NULL, `device_osVersion` TEXT NOT NULL, `device_model` TEXT NOT NULL, `device_vendor` TEXT NOT NULL, `privacy_lat` INTEGER NOT NULL, `privacy_gdpr` INTEGER NOT NULL, `privacy_ccpa` INTEGER NOT NULL, `privacy_coppa` INTEGER NOT NULL, `sdk_version` TEXT NOT NULL, `sdk_abId` TEXT NOT NULL, `session_id` TEXT NOT NULL, `session_startedUtcMillis` INTEGER NOT NULL, `user_registeredUtcMillis` INTEGER NOT NULL, `user_mainUserId` TEXT NOT NULL, `user_ifa` TEXT NOT NULL, `user_publisherUserId` TEXT NOT NULL, `user_renreriaUserId` TEXT NOT NULL)");
        // Keyed by a TEXT id that the caller must supply, since a TEXT key gets no automatic
        // value. Writing a second row with an id already present therefore runs into the primary
        // key. The table has no placement columns and adds duration, impression and CPM totals
        // plus isClosed, all NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SessionEvent` (`id` TEXT NOT NULL, `sessionDurationSeconds` INTEGER NOT NULL, `totalImpressions` INTEGER NOT NULL, `totalCpmMicroDollars` INTEGER NOT NULL, `country` TEXT NOT NULL, `createdUtc` INTEGER NOT NULL, `isClosed` INTEGER NOT NULL, `publisher_id` TEXT NOT NULL, `device_os` TEXT NOT NULL, `device_osVersion` TEXT NOT NULL, `device_model` TEXT NOT NULL, `device_vendor` TEXT NOT NULL, `privacy_lat` INTEGER NOT NULL, `privacy_gdpr` INTEGER NOT NULL, `privacy_ccpa` INTEGER NOT NULL, `privacy_coppa` INTEGER NOT NULL, `sdk_version` TEXT NOT NULL, `sdk_abId` TEXT NOT NULL, `session_id` TEXT NOT NULL, `session_startedUtcMillis` INTEGER NOT NULL, `user_registeredUtcMillis` INTEGER NOT NULL, `user_mainUserId` TEXT NOT NULL, `user_ifa` TEXT NOT NULL, `user_publisherUserId` TEXT NOT NULL, `user_renreriaUserId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Base layout without the five placement columns, 26 - 5 = 21 columns, with an
        // AUTOINCREMENT id like the other event logs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SessionStartEvent` (`country` TEXT NOT NULL, `createdUtc` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `publisher_id` TEXT NOT NULL, `device_os` TEXT NOT NULL, `device_osVersion` TEXT NOT NULL, `device_model` TEXT NOT NULL, `device_vendor` TEXT NOT NULL, `privacy_lat` INTEGER NOT NULL, `privacy_gdpr` INTEGER NOT NULL, `privacy_ccpa` INTEGER NOT NULL, `privacy_coppa` INTEGER NOT NULL, `sdk_version` TEXT NOT NULL, `sdk_abId` TEXT NOT NULL, `session_id` TEXT NOT NULL, `session_startedUtcMillis` INTEGER NOT NULL, `user_registeredUtcMillis` INTEGER NOT NULL, `user_mainUserId` TEXT NOT NULL, `user_ifa` TEXT NOT NULL, `user_publisherUserId` TEXT NOT NULL, `user_renreriaUserId` TEXT NOT NULL)");
        // One row per placementId, the primary key with no AUTOINCREMENT, so the caller chooses
        // the key. The DEFAULT clauses let a row be inserted with only placementId: counters start
        // at 0 and both window starts at NULL. Validation reads these defaults back as the text 0
        // and NULL, so this statement and the AdCap map must change together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AdCap` (`placementId` INTEGER NOT NULL, `dayAdsShown` INTEGER NOT NULL DEFAULT 0, `dayStartUtcMillis` INTEGER DEFAULT NULL, `hourAdsShown` INTEGER NOT NULL DEFAULT 0, `hourStartUtcMillis` INTEGER DEFAULT NULL, PRIMARY KEY(`placementId`))");
        // Holds only a url and an AUTOINCREMENT id. AUTOINCREMENT keeps ids rising and never
        // reuses one, even after rows are deleted, so ordering by id follows insertion order
        // unless an id is supplied explicitly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UrlGetRequest` (`url` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Room's own bookkeeping table, created with the app tables so that the identity check
        // made on every later open has a row to read.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed row id with INSERT OR REPLACE keeps exactly one row however often this runs. The
        // stored text must be the same literal as the two passed to RoomOpenHelper at the end of
        // this delegate; editing one copy alone makes every later open fail.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c9723257b2481d0b463e47c1d4bed0e2')");
      }

      // Room calls this when it rebuilds the file instead of migrating it. Every row in all eleven
      // tables is lost, and createAllTables then runs to recreate them empty.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF EXISTS lets the drops run on a file where some tables were never created or are
        // already gone, so a partial schema does not stop the rebuild.
        db.execSQL("DROP TABLE IF EXISTS `AdRequestEvent`");
        db.execSQL("DROP TABLE IF EXISTS `AdResponseEvent`");
        db.execSQL("DROP TABLE IF EXISTS `NetworkRequestEvent`");
        db.execSQL("DROP TABLE IF EXISTS `NetworkResponseEvent`");
        db.execSQL("DROP TABLE IF EXISTS `ImpressionEvent`");
        db.execSQL("DROP TABLE IF EXISTS `VideoCompletionEvent`");
        db.execSQL("DROP TABLE IF EXISTS `ClickEvent`");
        db.execSQL("DROP TABLE IF EXISTS `SessionEvent`");
        db.execSQL("DROP TABLE IF EXISTS `SessionStartEvent`");
        db.execSQL("DROP TABLE IF EXISTS `AdCap`");
        db.execSQL("DROP TABLE IF EXISTS `UrlGetRequest`");
        // mCallbacks is read into a local once, so the null check and the loop see the same list.
        // It is null when the builder was given no callbacks. Callbacks hear
        // onDestructiveMigration only after every table has been dropped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables has built the schema on a new file, so a callback's onCreate
      // can already insert seed rows into these tables.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Same local-copy and null check as in dropAllTables: a builder with no callbacks leaves
        // this a no-op.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open of the file, new or existing, after Room has checked the stored
      // identity hash.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored first, so that the invalidation tracker set up next, and any RoomDatabase method
        // a callback calls, find this open connection.
        mDatabase = db;
        // Prepares the tracker's bookkeeping on this connection. Without it, writes to the tables
        // named in createInvalidationTracker would not reach observers.
        internalInitInvalidationTracker(db);
        // User callbacks run last, when the connection is stored and the tracker is already live.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Room calls this before any migration step runs. dropFtsSyncTriggers removes FTS content
      // sync triggers from the file, and no table in this schema is an FTS table, so this schema
      // creates none of its own for it to remove.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty, so after a migration nothing follows the schema check except Room's own identity
      // update.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      /**
       * Compares each table as the database holds it with the table its entity describes.
       */
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected columns are keyed by name; the capacity 26 equals the number of entries put
        // below. Each Column gives, in order, the name, SQL type, NOT NULL flag, position in the
        // primary key (0 when the column is not part of it) and default value, which is null when
        // the table declares no DEFAULT.
        final HashMap<String, TableInfo.Column> _columnsAdRequestEvent = new HashMap<String, TableInfo.Column>(26);
        _columnsAdRequestEvent.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("createdUtc", new TableInfo.Column("createdUtc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks id as the first and only primary key column. A file where id is not the
        // key would fail the comparison.
        _columnsAdRequestEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("publisher_id", new TableInfo.Column("publisher_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("placement_id", new TableInfo.Column("placement_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false matches the missing NOT NULL on this column in the CREATE statement. Flipping the
        // flag here without changing the statement, or the other way round, fails validation on a
        // migrated file.
        _columnsAdRequestEvent.put("placement_adUnitId", new TableInfo.Column("placement_adUnitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("placement_network_serializedName", new TableInfo.Column("placement_network_serializedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("placement_network_isBidNetwork", new TableInfo.Column("placement_network_isBidNetwork", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("placement_network_version", new TableInfo.Column("placement_network_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("device_os", new TableInfo.Column("device_os", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("device_osVersion", new TableInfo.Column("device_osVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("device_model", new TableInfo.Column("device_model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("device_vendor", new TableInfo.Column("device_vendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("privacy_lat", new TableInfo.Column("privacy_lat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("privacy_gdpr", new TableInfo.Column("privacy_gdpr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("privacy_ccpa", new TableInfo.Column("privacy_ccpa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("privacy_coppa", new TableInfo.Column("privacy_coppa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("sdk_version", new TableInfo.Column("sdk_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("sdk_abId", new TableInfo.Column("sdk_abId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("session_startedUtcMillis", new TableInfo.Column("session_startedUtcMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("user_registeredUtcMillis", new TableInfo.Column("user_registeredUtcMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("user_mainUserId", new TableInfo.Column("user_mainUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("user_ifa", new TableInfo.Column("user_ifa", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("user_publisherUserId", new TableInfo.Column("user_publisherUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdRequestEvent.put("user_renreriaUserId", new TableInfo.Column("user_renreriaUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets, since none of these tables declares either. A file
        // whose table carried a foreign key would therefore not match.
        final TableInfo _infoAdRequestEvent = new TableInfo("AdRequestEvent", _columnsAdRequestEvent, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read inspects the table as it stands in the file. For a table that does not
        // exist it finds no columns, so the comparison below fails and the message names the
        // missing table.
        final TableInfo _existingAdRequestEvent = TableInfo.read(db, "AdRequestEvent");
        // Tables are checked in a fixed order and the first mismatch ends the check. The message
        // therefore names only one table, even when several differ.
        if (!_infoAdRequestEvent.equals(_existingAdRequestEvent)) {
          // The message prints the expected and the found shape in full, so the single differing
          // column, type, nullability or default can be read straight off it.
          return new RoomOpenHelper.ValidationResult(false, "AdRequestEvent(AdRequestEvent).\n"
                  + " Expected:\n" + _infoAdRequestEvent + "\n"
                  + " Found:\n" + _existingAdRequestEvent);
        }
        // 27 entries: latencyMillis plus the 26 base columns checked for AdRequestEvent.
        final HashMap<String, TableInfo.Column> _columnsAdResponseEvent = new HashMap<String, TableInfo.Column>(27);
        // latencyMillis is NOT NULL with no default, so a response row cannot be stored without a
        // latency value.
        _columnsAdResponseEvent.put("latencyMillis", new TableInfo.Column("latencyMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("createdUtc", new TableInfo.Column("createdUtc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("publisher_id", new TableInfo.Column("publisher_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("placement_id", new TableInfo.Column("placement_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("placement_adUnitId", new TableInfo.Column("placement_adUnitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("placement_network_serializedName", new TableInfo.Column("placement_network_serializedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("placement_network_isBidNetwork", new TableInfo.Column("placement_network_isBidNetwork", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("placement_network_version", new TableInfo.Column("placement_network_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("device_os", new TableInfo.Column("device_os", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("device_osVersion", new TableInfo.Column("device_osVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("device_model", new TableInfo.Column("device_model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("device_vendor", new TableInfo.Column("device_vendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("privacy_lat", new TableInfo.Column("privacy_lat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("privacy_gdpr", new TableInfo.Column("privacy_gdpr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("privacy_ccpa", new TableInfo.Column("privacy_ccpa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("privacy_coppa", new TableInfo.Column("privacy_coppa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("sdk_version", new TableInfo.Column("sdk_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("sdk_abId", new TableInfo.Column("sdk_abId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("session_startedUtcMillis", new TableInfo.Column("session_startedUtcMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("user_registeredUtcMillis", new TableInfo.Column("user_registeredUtcMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("user_mainUserId", new TableInfo.Column("user_mainUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("user_ifa", new TableInfo.Column("user_ifa", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("user_publisherUserId", new TableInfo.Column("user_publisherUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResponseEvent.put("user_renreriaUserId", new TableInfo.Column("user_renreriaUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoAdResponseEvent = new TableInfo("AdResponseEvent", _columnsAdResponseEvent, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAdResponseEvent = TableInfo.read(db, "AdResponseEvent");
        if (!_infoAdResponseEvent.equals(_existingAdResponseEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "AdResponseEvent(AdResponseEvent).\n"
                  + " Expected:\n" + _infoAdResponseEvent + "\n"
                  + " Found:\n" + _existingAdResponseEvent);
        }
        // Same 26 entries as AdRequestEvent. A change to the shared base columns has to be
        // repeated in every table that carries them, here and in createAllTables alike.
        final HashMap<String, TableInfo.Column> _columnsNetworkRequestEvent = new HashMap<String, TableInfo.Column>(26);
        _columnsNetworkRequestEvent.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("createdUtc", new TableInfo.Column("createdUtc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("publisher_id", new TableInfo.Column("publisher_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("placement_id", new TableInfo.Column("placement_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("placement_adUnitId", new TableInfo.Column("placement_adUnitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("placement_network_serializedName", new TableInfo.Column("placement_network_serializedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("placement_network_isBidNetwork", new TableInfo.Column("placement_network_isBidNetwork", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("placement_network_version", new TableInfo.Column("placement_network_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("device_os", new TableInfo.Column("device_os", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("device_osVersion", new TableInfo.Column("device_osVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("device_model", new TableInfo.Column("device_model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("device_vendor", new TableInfo.Column("device_vendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("privacy_lat", new TableInfo.Column("privacy_lat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("privacy_gdpr", new TableInfo.Column("privacy_gdpr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("privacy_ccpa", new TableInfo.Column("privacy_ccpa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("privacy_coppa", new TableInfo.Column("privacy_coppa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("sdk_version", new TableInfo.Column("sdk_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("sdk_abId", new TableInfo.Column("sdk_abId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("session_startedUtcMillis", new TableInfo.Column("session_startedUtcMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("user_registeredUtcMillis", new TableInfo.Column("user_registeredUtcMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("user_mainUserId", new TableInfo.Column("user_mainUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("user_ifa", new TableInfo.Column("user_ifa", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("user_publisherUserId", new TableInfo.Column("user_publisherUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkRequestEvent.put("user_renreriaUserId", new TableInfo.Column("user_renreriaUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoNetworkRequestEvent = new TableInfo("NetworkRequestEvent", _columnsNetworkRequestEvent, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingNetworkRequestEvent = TableInfo.read(db, "NetworkRequestEvent");
        if (!_infoNetworkRequestEvent.equals(_existingNetworkRequestEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "NetworkRequestEvent(NetworkRequestEvent).\n"
                  + " Expected:\n" + _infoNetworkRequestEvent + "\n"
                  + " Found:\n" + _existingNetworkRequestEvent);
        }
        // 28 entries: latencyMillis and priceMicroDollars on top of the base 26.
        final HashMap<String, TableInfo.Column> _columnsNetworkResponseEvent = new HashMap<String, TableInfo.Column>(28);
        _columnsNetworkResponseEvent.put("latencyMillis", new TableInfo.Column("latencyMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // priceMicroDollars is a required INTEGER, matching the NOT NULL in the
        // NetworkResponseEvent CREATE statement.
        _columnsNetworkResponseEvent.put("priceMicroDollars", new TableInfo.Column("priceMicroDollars", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("createdUtc", new TableInfo.Column("createdUtc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("publisher_id", new TableInfo.Column("publisher_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("placement_id", new TableInfo.Column("placement_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("placement_adUnitId", new TableInfo.Column("placement_adUnitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("placement_network_serializedName", new TableInfo.Column("placement_network_serializedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("placement_network_isBidNetwork", new TableInfo.Column("placement_network_isBidNetwork", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("placement_network_version", new TableInfo.Column("placement_network_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("device_os", new TableInfo.Column("device_os", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("device_osVersion", new TableInfo.Column("device_osVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("device_model", new TableInfo.Column("device_model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("device_vendor", new TableInfo.Column("device_vendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("privacy_lat", new TableInfo.Column("privacy_lat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("privacy_gdpr", new TableInfo.Column("privacy_gdpr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("privacy_ccpa", new TableInfo.Column("privacy_ccpa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("privacy_coppa", new TableInfo.Column("privacy_coppa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("sdk_version", new TableInfo.Column("sdk_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("sdk_abId", new TableInfo.Column("sdk_abId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("session_startedUtcMillis", new TableInfo.Column("session_startedUtcMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("user_registeredUtcMillis", new TableInfo.Column("user_registeredUtcMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("user_mainUserId", new TableInfo.Column("user_mainUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("user_ifa", new TableInfo.Column("user_ifa", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("user_publisherUserId", new TableInfo.Column("user_publisherUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkResponseEvent.put("user_renreriaUserId", new TableInfo.Column("user_renreriaUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoNetworkResponseEvent = new TableInfo("NetworkResponseEvent", _columnsNetworkResponseEvent, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingNetworkResponseEvent = TableInfo.read(db, "NetworkResponseEvent");
        if (!_infoNetworkResponseEvent.equals(_existingNetworkResponseEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "NetworkResponseEvent(NetworkResponseEvent).\n"
                  + " Expected:\n" + _infoNetworkResponseEvent + "\n"
                  + " Found:\n" + _existingNetworkResponseEvent);
        }
        // 27 entries: priceMicroDollars on top of the base 26.
        final HashMap<String, TableInfo.Column> _columnsImpressionEvent = new HashMap<String, TableInfo.Column>(27);
        _columnsImpressionEvent.put("priceMicroDollars", new TableInfo.Column("priceMicroDollars", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("createdUtc", new TableInfo.Column("createdUtc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("publisher_id", new TableInfo.Column("publisher_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("placement_id", new TableInfo.Column("placement_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("placement_adUnitId", new TableInfo.Column("placement_adUnitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("placement_network_serializedName", new TableInfo.Column("placement_network_serializedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("placement_network_isBidNetwork", new TableInfo.Column("placement_network_isBidNetwork", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("placement_network_version", new TableInfo.Column("placement_network_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("device_os", new TableInfo.Column("device_os", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("device_osVersion", new TableInfo.Column("device_osVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("device_model", new TableInfo.Column("device_model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("device_vendor", new TableInfo.Column("device_vendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("privacy_lat", new TableInfo.Column("privacy_lat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("privacy_gdpr", new TableInfo.Column("privacy_gdpr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("privacy_ccpa", new TableInfo.Column("privacy_ccpa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("privacy_coppa", new TableInfo.Column("privacy_coppa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("sdk_version", new TableInfo.Column("sdk_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("sdk_abId", new TableInfo.Column("sdk_abId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("session_startedUtcMillis", new TableInfo.Column("session_startedUtcMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("user_registeredUtcMillis", new TableInfo.Column("user_registeredUtcMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("user_mainUserId", new TableInfo.Column("user_mainUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("user_ifa", new TableInfo.Column("user_ifa", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("user_publisherUserId", new TableInfo.Column("user_publisherUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImpressionEvent.put("user_renreriaUserId", new TableInfo.Column("user_renreriaUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoImpressionEvent = new TableInfo("ImpressionEvent", _columnsImpressionEvent, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingImpressionEvent = TableInfo.read(db, "ImpressionEvent");
        if (!_infoImpressionEvent.equals(_existingImpressionEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "ImpressionEvent(ImpressionEvent).\n"
                  + " Expected:\n" + _infoImpressionEvent + "\n"
                  + " Found:\n" + _existingImpressionEvent);
        }
        // 27 entries, the same set as ImpressionEvent, checked against its own table.
        final HashMap<String, TableInfo.Column> _columnsVideoCompletionEvent = new HashMap<String, TableInfo.Column>(27);
        _columnsVideoCompletionEvent.put("priceMicroDollars", new TableInfo.Column("priceMicroDollars", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("createdUtc", new TableInfo.Column("createdUtc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("publisher_id", new TableInfo.Column("publisher_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("placement_id", new TableInfo.Column("placement_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("placement_adUnitId", new TableInfo.Column("placement_adUnitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("placement_network_serializedName", new TableInfo.Column("placement_network_serializedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("placement_network_isBidNetwork", new TableInfo.Column("placement_network_isBidNetwork", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("placement_network_version", new TableInfo.Column("placement_network_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("device_os", new TableInfo.Column("device_os", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("device_osVersion", new TableInfo.Column("device_osVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("device_model", new TableInfo.Column("device_model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("device_vendor", new TableInfo.Column("device_vendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("privacy_lat", new TableInfo.Column("privacy_lat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("privacy_gdpr", new TableInfo.Column("privacy_gdpr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("privacy_ccpa", new TableInfo.Column("privacy_ccpa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("privacy_coppa", new TableInfo.Column("privacy_coppa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("sdk_version", new TableInfo.Column("sdk_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("sdk_abId", new TableInfo.Column("sdk_abId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("session_startedUtcMillis", new TableInfo.Column("session_startedUtcMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("user_registeredUtcMillis", new TableInfo.Column("user_registeredUtcMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("user_mainUserId", new TableInfo.Column("user_mainUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("user_ifa", new TableInfo.Column("user_ifa", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("user_publisherUserId", new TableInfo.Column("user_publisherUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoCompletionEvent.put("user_renreriaUserId", new TableInfo.Column("user_renreriaUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoVideoCompletionEvent = new TableInfo("VideoCompletionEvent", _columnsVideoCompletionEvent, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingVideoCompletionEvent = TableInfo.read(db, "VideoCompletionEvent");
        if (!_infoVideoCompletionEvent.equals(_existingVideoCompletionEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoCompletionEvent(VideoCompletionEvent).\n"
                  + " Expected:\n" + _infoVideoCompletionEvent + "\n"
                  + " Found:\n" + _existingVideoCompletionEvent);
        }
        // 26 entries, the plain base layout with no latency or price column.
        final HashMap<String, TableInfo.Column> _columnsClickEvent = new HashMap<String, TableInfo.Column>(26);
        _columnsClickEvent.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("createdUtc", new TableInfo.Column("createdUtc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("publisher_id", new TableInfo.Column("publisher_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("placement_id", new TableInfo.Column("placement_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("placement_adUnitId", new TableInfo.Column("placement_adUnitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("placement_network_serializedName", new TableInfo.Column("placement_network_serializedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("placement_network_isBidNetwork", new TableInfo.Column("placement_network_isBidNetwork", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("placement_network_version", new TableInfo.Column("placement_network_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("device_os", new TableInfo.Column("device_os", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("device_osVersion", new TableInfo.Column("device_osVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("device_model", new TableInfo.Column("device_model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("device_vendor", new TableInfo.Column("device_vendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("privacy_lat", new TableInfo.Column("privacy_lat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("privacy_gdpr", new TableInfo.Column("privacy_gdpr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("privacy_ccpa", new TableInfo.Column("privacy_ccpa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("privacy_coppa", new TableInfo.Column("privacy_coppa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("sdk_version", new TableInfo.Column("sdk_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("sdk_abId", new TableInfo.Column("sdk_abId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("session_startedUtcMillis", new TableInfo.Column("session_startedUtcMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("user_registeredUtcMillis", new TableInfo.Column("user_registeredUtcMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("user_mainUserId", new TableInfo.Column("user_mainUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("user_ifa", new TableInfo.Column("user_ifa", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("user_publisherUserId", new TableInfo.Column("user_publisherUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClickEvent.put("user_renreriaUserId", new TableInfo.Column("user_renreriaUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoClickEvent = new TableInfo("ClickEvent", _columnsClickEvent, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingClickEvent = TableInfo.read(db, "ClickEvent");
        if (!_infoClickEvent.equals(_existingClickEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "ClickEvent(ClickEvent).\n"
                  + " Expected:\n" + _infoClickEvent + "\n"
                  + " Found:\n" + _existingClickEvent);
        }
        // 25 entries. There are no placement columns, and id, duration, totals and isClosed come
        // on top of the base publisher, device, privacy, sdk, session and user columns.
        final HashMap<String, TableInfo.Column> _columnsSessionEvent = new HashMap<String, TableInfo.Column>(25);
        // id is TEXT here and still holds primary key position 1. A file where this id were
        // INTEGER would fail the check even though every name matched.
        _columnsSessionEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("sessionDurationSeconds", new TableInfo.Column("sessionDurationSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("totalImpressions", new TableInfo.Column("totalImpressions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("totalCpmMicroDollars", new TableInfo.Column("totalCpmMicroDollars", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("createdUtc", new TableInfo.Column("createdUtc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isClosed is a required INTEGER, so every session row carries an explicit value for it.
        _columnsSessionEvent.put("isClosed", new TableInfo.Column("isClosed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("publisher_id", new TableInfo.Column("publisher_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("device_os", new TableInfo.Column("device_os", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("device_osVersion", new TableInfo.Column("device_osVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("device_model", new TableInfo.Column("device_model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("device_vendor", new TableInfo.Column("device_vendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("privacy_lat", new TableInfo.Column("privacy_lat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("privacy_gdpr", new TableInfo.Column("privacy_gdpr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("privacy_ccpa", new TableInfo.Column("privacy_ccpa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("privacy_coppa", new TableInfo.Column("privacy_coppa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("sdk_version", new TableInfo.Column("sdk_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("sdk_abId", new TableInfo.Column("sdk_abId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("session_startedUtcMillis", new TableInfo.Column("session_startedUtcMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("user_registeredUtcMillis", new TableInfo.Column("user_registeredUtcMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("user_mainUserId", new TableInfo.Column("user_mainUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("user_ifa", new TableInfo.Column("user_ifa", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("user_publisherUserId", new TableInfo.Column("user_publisherUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionEvent.put("user_renreriaUserId", new TableInfo.Column("user_renreriaUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSessionEvent = new TableInfo("SessionEvent", _columnsSessionEvent, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSessionEvent = TableInfo.read(db, "SessionEvent");
        if (!_infoSessionEvent.equals(_existingSessionEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "SessionEvent(SessionEvent).\n"
                  + " Expected:\n" + _infoSessionEvent + "\n"
                  + " Found:\n" + _existingSessionEvent);
        }
        // 21 entries: the base layout minus the five placement columns, with an INTEGER id at key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsSessionStartEvent = new HashMap<String, TableInfo.Column>(21);
        _columnsSessionStartEvent.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("createdUtc", new TableInfo.Column("createdUtc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("publisher_id", new TableInfo.Column("publisher_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("device_os", new TableInfo.Column("device_os", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("device_osVersion", new TableInfo.Column("device_osVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("device_model", new TableInfo.Column("device_model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("device_vendor", new TableInfo.Column("device_vendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("privacy_lat", new TableInfo.Column("privacy_lat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("privacy_gdpr", new TableInfo.Column("privacy_gdpr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("privacy_ccpa", new TableInfo.Column("privacy_ccpa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("privacy_coppa", new TableInfo.Column("privacy_coppa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("sdk_version", new TableInfo.Column("sdk_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("sdk_abId", new TableInfo.Column("sdk_abId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("session_startedUtcMillis", new TableInfo.Column("session_startedUtcMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("user_registeredUtcMillis", new TableInfo.Column("user_registeredUtcMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("user_mainUserId", new TableInfo.Column("user_mainUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("user_ifa", new TableInfo.Column("user_ifa", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("user_publisherUserId", new TableInfo.Column("user_publisherUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionStartEvent.put("user_renreriaUserId", new TableInfo.Column("user_renreriaUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSessionStartEvent = new TableInfo("SessionStartEvent", _columnsSessionStartEvent, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSessionStartEvent = TableInfo.read(db, "SessionStartEvent");
        if (!_infoSessionStartEvent.equals(_existingSessionStartEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "SessionStartEvent(SessionStartEvent).\n"
                  + " Expected:\n" + _infoSessionStartEvent + "\n"
                  + " Found:\n" + _existingSessionStartEvent);
        }
        // 5 entries, and the only map here with non-null defaults, which must match the DEFAULT
        // clauses of the AdCap table exactly as written.
        final HashMap<String, TableInfo.Column> _columnsAdCap = new HashMap<String, TableInfo.Column>(5);
        // placementId is key position 1 and NOT NULL, so each placement has at most one AdCap row.
        _columnsAdCap.put("placementId", new TableInfo.Column("placementId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Default given as the text 0, because the file reports a default as written in the CREATE
        // statement, not as a number.
        _columnsAdCap.put("dayAdsShown", new TableInfo.Column("dayAdsShown", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // Nullable, with a default written as the text NULL. This differs from the null passed for
        // columns that have no DEFAULT clause at all, and mixing the two up fails the check.
        _columnsAdCap.put("dayStartUtcMillis", new TableInfo.Column("dayStartUtcMillis", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        // Same rule as dayAdsShown: NOT NULL with the text default 0.
        _columnsAdCap.put("hourAdsShown", new TableInfo.Column("hourAdsShown", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // Same rule as dayStartUtcMillis: nullable with the text default NULL.
        _columnsAdCap.put("hourStartUtcMillis", new TableInfo.Column("hourStartUtcMillis", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoAdCap = new TableInfo("AdCap", _columnsAdCap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAdCap = TableInfo.read(db, "AdCap");
        if (!_infoAdCap.equals(_existingAdCap)) {
          return new RoomOpenHelper.ValidationResult(false, "AdCap(AdCap).\n"
                  + " Expected:\n" + _infoAdCap + "\n"
                  + " Found:\n" + _existingAdCap);
        }
        // 2 entries: a required url and an INTEGER id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsUrlGetRequest = new HashMap<String, TableInfo.Column>(2);
        _columnsUrlGetRequest.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUrlGetRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoUrlGetRequest = new TableInfo("UrlGetRequest", _columnsUrlGetRequest, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingUrlGetRequest = TableInfo.read(db, "UrlGetRequest");
        if (!_infoUrlGetRequest.equals(_existingUrlGetRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "UrlGetRequest(UrlGetRequest).\n"
                  + " Expected:\n" + _infoUrlGetRequest + "\n"
                  + " Found:\n" + _existingUrlGetRequest);
        }
        // Reached only when all eleven tables matched; Room then keeps the file and goes on to
        // open it.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c9723257b2481d0b463e47c1d4bed0e2", "c9723257b2481d0b463e47c1d4bed0e2");
    // The file name comes from the builder, and the helper gets the RoomOpenHelper as its
    // callback. That callback is how the delegate methods above are reached when the file is
    // created, upgraded or opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // Uses the factory set on the builder, or Room's framework-backed default when none was set.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // Builds the tracker that records which tables a transaction wrote. Observable queries on those
  // tables use it to learn when to re-run.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views, so each table
    // name below stands only for itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Must list every table the DAOs write. A table left out here would still store rows, but
    // writes to it would not notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdRequestEvent","AdResponseEvent","NetworkRequestEvent","NetworkResponseEvent","ImpressionEvent","VideoCompletionEvent","ClickEvent","SessionEvent","SessionStartEvent","AdCap","UrlGetRequest");
  }

  // Empties every table but keeps the schema. AUTOINCREMENT tables keep their id counters, so new
  // rows continue numbering after the highest id ever used.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opens the file if it is not open yet, which runs the create or open callbacks above before
    // any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the RoomDatabase transaction call rather than the raw connection, so Room's
      // own transaction handling, invalidation tracking included, applies to these deletes.
      super.beginTransaction();
      // No table declares foreign keys, so the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `AdRequestEvent`");
      _db.execSQL("DELETE FROM `AdResponseEvent`");
      _db.execSQL("DELETE FROM `NetworkRequestEvent`");
      _db.execSQL("DELETE FROM `NetworkResponseEvent`");
      _db.execSQL("DELETE FROM `ImpressionEvent`");
      _db.execSQL("DELETE FROM `VideoCompletionEvent`");
      _db.execSQL("DELETE FROM `ClickEvent`");
      _db.execSQL("DELETE FROM `SessionEvent`");
      _db.execSQL("DELETE FROM `SessionStartEvent`");
      _db.execSQL("DELETE FROM `AdCap`");
      _db.execSQL("DELETE FROM `UrlGetRequest`");
      // Marks the deletes for commit. If any DELETE throws before this, endTransaction rolls all
      // of them back and no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether the deletes succeeded or not. The checkpoint and VACUUM below
      // run in either case.
      super.endTransaction();
      // A full WAL checkpoint copies committed pages back into the main file. The cursor is closed
      // at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller already held one,
      // endTransaction above closed only the inner level, so the file is left at its old size.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that the space freed by the deletes is returned.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * No DAO needs a type converter.
   */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new empty map on each call, so there are no converter classes to match against those given
    // to the builder.
    return new HashMap<Class<?>, List<Class<?>>>();
  }

  // No auto migrations are declared, so the builder is asked for no spec classes.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set on each call; nothing here reads or keeps it.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Returns no automatic steps. Any migration Room applies to this version-1 schema must therefore
  // come from the builder.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  // Double-checked lazy init. The unlocked read serves every call after the first, and the second
  // check inside the lock stops two threads that both saw null from building two DAOs.
  @Override
  public AdRequestEventDao adRequestEventDao() {
    if (_adRequestEventDao != null) {
      return _adRequestEventDao;
    } else {
      // Locks on this database object, the same monitor used by every DAO getter here, so first
      // calls to different getters briefly wait on each other.
      synchronized(this) {
        if(_adRequestEventDao == null) {
          // Passing this binds the DAO to this database instance, and the volatile write publishes
          // it to other threads.
          _adRequestEventDao = new AdRequestEventDao_Impl(this);
        }
        return _adRequestEventDao;
      }
    }
  }

  // Same lazy, lock-guarded pattern; once built, every caller on every thread gets the same
  // AdResponseEventDao.
  @Override
  public AdResponseEventDao adResponseEventDao() {
    if (_adResponseEventDao != null) {
      return _adResponseEventDao;
    } else {
      synchronized(this) {
        if(_adResponseEventDao == null) {
          _adResponseEventDao = new AdResponseEventDao_Impl(this);
        }
        return _adResponseEventDao;
      }
    }
  }

  // Same lazy, lock-guarded pattern, producing one NetworkRequestEventDao bound to this database.
  @Override
  public NetworkRequestEventDao networkRequestEventDao() {
    if (_networkRequestEventDao != null) {
      return _networkRequestEventDao;
    } else {
      synchronized(this) {
        if(_networkRequestEventDao == null) {
          _networkRequestEventDao = new NetworkRequestEventDao_Impl(this);
        }
        return _networkRequestEventDao;
      }
    }
  }

  // Same lazy, lock-guarded pattern, producing one NetworkResponseEventDao bound to this database.
  @Override
  public NetworkResponseEventDao networkResponseEventDao() {
    if (_networkResponseEventDao != null) {
      return _networkResponseEventDao;
    } else {
      synchronized(this) {
        if(_networkResponseEventDao == null) {
          _networkResponseEventDao = new NetworkResponseEventDao_Impl(this);
        }
        return _networkResponseEventDao;
      }
    }
  }

  // Same lazy, lock-guarded pattern, producing one ImpressionEventDao bound to this database.
  @Override
  public ImpressionEventDao impressionEventDao() {
    if (_impressionEventDao != null) {
      return _impressionEventDao;
    } else {
      synchronized(this) {
        if(_impressionEventDao == null) {
          _impressionEventDao = new ImpressionEventDao_Impl(this);
        }
        return _impressionEventDao;
      }
    }
  }

  // Same lazy, lock-guarded pattern, producing one VideoCompletionEventDao bound to this database.
  @Override
  public VideoCompletionEventDao videoCompletionEventDao() {
    if (_videoCompletionEventDao != null) {
      return _videoCompletionEventDao;
    } else {
      synchronized(this) {
        if(_videoCompletionEventDao == null) {
          _videoCompletionEventDao = new VideoCompletionEventDao_Impl(this);
        }
        return _videoCompletionEventDao;
      }
    }
  }

  // Same lazy, lock-guarded pattern, producing one ClickEventDao bound to this database.
  @Override
  public ClickEventDao clickEventDao() {
    if (_clickEventDao != null) {
      return _clickEventDao;
    } else {
      synchronized(this) {
        if(_clickEventDao == null) {
          _clickEventDao = new ClickEventDao_Impl(this);
        }
        return _clickEventDao;
      }
    }
  }

  // Returns a SessionEventDao held in _sessionDao. It follows the same lazy, lock-guarded pattern
  // as the other getters.
  @Override
  public SessionEventDao sessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionEventDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  // Same lazy, lock-guarded pattern, producing one SessionStartEventDao bound to this database.
  @Override
  public SessionStartEventDao sessionStartDao() {
    if (_sessionStartDao != null) {
      return _sessionStartDao;
    } else {
      synchronized(this) {
        if(_sessionStartDao == null) {
          _sessionStartDao = new SessionStartEventDao_Impl(this);
        }
        return _sessionStartDao;
      }
    }
  }

  // Same lazy, lock-guarded pattern, producing one AdCapDao bound to this database.
  @Override
  public AdCapDao adCapDao() {
    if (_adCapDao != null) {
      return _adCapDao;
    } else {
      synchronized(this) {
        if(_adCapDao == null) {
          _adCapDao = new AdCapDao_Impl(this);
        }
        return _adCapDao;
      }
    }
  }

  // Same lazy, lock-guarded pattern, producing one UrlGetRequestDao bound to this database.
  @Override
  public UrlGetRequestDao urlGetRequestDao() {
    if (_urlGetRequestDao != null) {
      return _urlGetRequestDao;
    } else {
      synchronized(this) {
        if(_urlGetRequestDao == null) {
          _urlGetRequestDao = new UrlGetRequestDao_Impl(this);
        }
        return _urlGetRequestDao;
      }
    }
  }

}

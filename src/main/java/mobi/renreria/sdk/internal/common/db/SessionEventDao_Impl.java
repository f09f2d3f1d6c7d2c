/*
 * Keeps one row per app session in the sessionevent table and exposes each operation as a
 * suspending Room call. Writes go through shared compiled statements and run in their own
 * transaction. A reader rebuilds the row into SessionEvent, building the nested Publisher, Device,
 * Privacy, Sdk, Session and User from their prefixed columns. Callers must insert a row with
 * createSessionIfNotExist before incrementSessionImpressions or closeSessionIfOpen have anything
 * to change, because both update by id and simply match no row otherwise. getLatestClosedSession
 * only sees rows after closeSessionIfOpen has set isClosed.
 */
package mobi.renreria.sdk.internal.common.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to app sessions: each is created open, gains impressions, is closed with its duration
 * and deleted once sent.
 */
@SuppressWarnings("unchecked")
public final class SessionEventDao_Impl implements SessionEventDao {
  /**
   * Single database handle shared by every statement below; each method opens and ends its own
   * transaction on it, so no two calls share a transaction.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the 25-placeholder insert used by createSessionIfNotExist, flattening each
   * nested object into its prefixed columns.
   */
  private final EntityInsertionAdapter<SessionEvent> __insertionAdapterOfSessionEvent;

  /**
   * Shared statements are compiled once and handed out by acquire; each method calls release in a
   * finally block so the next call can reuse the same statement instead of compiling it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfCloseSessionIfOpen;

  private final SharedSQLiteStatement __preparedStmtOfIncrementSessionImpressions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSession;

  /**
   * Only wires up SQL text and bind logic; Room prepares each statement when it is first acquired,
   * not here.
   */
  public SessionEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionEvent = new EntityInsertionAdapter<SessionEvent>(__db) {
      @Override
      public String createQuery() {
        // The id is the caller's session id; an id that already exists keeps its stored row.
        return "INSERT OR IGNORE INTO `SessionEvent` (`id`,`sessionDurationSeconds`,`totalImpressions`,`totalCpmMicroDollars`,`country`,`createdUtc`,`isClosed`,`publisher_id`,`device_os`,`device_osVersion`,`device_model`,`device_vendor`,`privacy_lat`,`privacy_gdpr`,`privacy_ccpa`,`privacy_coppa`,`sdk_version`,`sdk_abId`,`session_id`,`session_startedUtcMillis`,`user_registeredUtcMillis`,`user_mainUserId`,`user_ifa`,`user_publisherUserId`,`user_renreriaUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 25 in the exact column order of the INSERT text, so reordering one
      // side without the other stores values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, SessionEvent value) {
        // Every placeholder is bound on every call, NULL included, because the statement object is
        // reused between inserts and a skipped index could keep the previous session's value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getSessionDurationSeconds());
        stmt.bindLong(3, value.getTotalImpressions());
        stmt.bindLong(4, value.getTotalCpmMicroDollars());
        if (value.getCountry() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountry());
        }
        stmt.bindLong(6, value.getCreatedUtc());
        final int _tmp_7;
        // Booleans are stored as 1 or 0; the read path treats any non-zero value as true.
        _tmp_7 = value.isClosed() ? 1 : 0;
        stmt.bindLong(7, _tmp_7);
        // A null Publisher and a Publisher with a null id both bind NULL here, so both read back
        // as no Publisher at all.
        final Publisher _tmpPublisher = value.getPublisher();
        if (_tmpPublisher != null) {
          if (_tmpPublisher.getId() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpPublisher.getId());
          }
        } else {
          stmt.bindNull(8);
        }
        // A null Device fills columns 9 to 12 with NULL; a Device whose four strings are all null
        // is stored the same way and therefore reads back as null, not as an empty Device.
        final Device _tmpDevice = value.getDevice();
        if (_tmpDevice != null) {
          if (_tmpDevice.getOs() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpDevice.getOs());
          }
          if (_tmpDevice.getOsVersion() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpDevice.getOsVersion());
          }
          if (_tmpDevice.getModel() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpDevice.getModel());
          }
          if (_tmpDevice.getVendor() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpDevice.getVendor());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // The four flags are primitives, so a present Privacy always writes four non-null values;
        // for example lat true and the rest false gives 1, 0, 0, 0, and only a null Privacy leaves
        // these columns NULL.
        final Privacy _tmpPrivacy = value.getPrivacy();
        if (_tmpPrivacy != null) {
          final int _tmp_13;
          _tmp_13 = _tmpPrivacy.getLat() ? 1 : 0;
          stmt.bindLong(13, _tmp_13);
          final int _tmp_14;
          _tmp_14 = _tmpPrivacy.getGdpr() ? 1 : 0;
          stmt.bindLong(14, _tmp_14);
          final int _tmp_15;
          _tmp_15 = _tmpPrivacy.getCcpa() ? 1 : 0;
          stmt.bindLong(15, _tmp_15);
          final int _tmp_16;
          _tmp_16 = _tmpPrivacy.getCoppa() ? 1 : 0;
          stmt.bindLong(16, _tmp_16);
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        final Sdk _tmpSdk = value.getSdk();
        if (_tmpSdk != null) {
          if (_tmpSdk.getVersion() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpSdk.getVersion());
          }
          if (_tmpSdk.getAbId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpSdk.getAbId());
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // startedUtcMillis is a primitive, so a present Session always writes a non-null column 20
        // and is rebuilt on read even when its id is null.
        final Session _tmpSession = value.getSession();
        if (_tmpSession != null) {
          if (_tmpSession.getId() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpSession.getId());
          }
          stmt.bindLong(20, _tmpSession.getStartedUtcMillis());
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // registeredUtcMillis is always bound for a present User, which guarantees the User is
        // rebuilt on read even if all four id strings are null.
        final User _tmpUser = value.getUser();
        if (_tmpUser != null) {
          stmt.bindLong(21, _tmpUser.getRegisteredUtcMillis());
          if (_tmpUser.getMainUserId() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpUser.getMainUserId());
          }
          if (_tmpUser.getIfa() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpUser.getIfa());
          }
          if (_tmpUser.getPublisherUserId() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpUser.getPublisherUserId());
          }
          if (_tmpUser.getRenreriaUserId() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpUser.getRenreriaUserId());
          }
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // The WHERE clause matches on id alone and does not test isClosed, so calling it again for the
    // same id sets the duration again, and an unknown id changes no row.
    this.__preparedStmtOfCloseSessionIfOpen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sessionevent SET isClosed = 1, sessionDurationSeconds = ? WHERE id == ?";
        return _query;
      }
    };
    // The increment happens inside SQL rather than as a read followed by a write, so each call
    // adds exactly its own share; with 3 impressions and 1500 stored, a call with 250 leaves 4 and
    // 1750. SQLite matches column names regardless of case, so both spellings name the same
    // column.
    this.__preparedStmtOfIncrementSessionImpressions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE sessionevent \n"
                + "        SET \n"
                + "        totalImpressions = totalImpressions + 1, \n"
                + "        totalCpmMicrodollars = totalCpmMicroDollars + ?\n"
                + "        WHERE id == ?\n"
                + "        ";
        return _query;
      }
    };
    // Removes the row outright; an id with no row deletes nothing and raises no error.
    this.__preparedStmtOfDeleteSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sessionevent WHERE id == ?";
        return _query;
      }
    };
  }

  /**
   * The Java form of a suspend function: the returned Object is either Unit or Kotlin's suspension
   * marker, and the true flag makes Room run the Callable on its transaction executor. If insert
   * throws, setTransactionSuccessful is never reached and endTransaction rolls the write back.
   */
  @Override
  public Object createSessionIfNotExist(final SessionEvent session, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSessionEvent.insert(session);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * The query binds the duration first and the session id second, in the order of its placeholders.
   */
  @Override
  public Object closeSessionIfOpen(final String sessionId, final long durationSeconds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Parameters are bound before the transaction starts; the finally block ends the
        // transaction and releases the statement even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfCloseSessionIfOpen.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, durationSeconds);
        _argIndex = 2;
        _stmt.bindString(_argIndex, sessionId);
        __db.beginTransaction();
        try {
          // The number of changed rows is discarded, so a caller cannot tell whether the id
          // existed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfCloseSessionIfOpen.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Needs the row created by createSessionIfNotExist; for an id with no row the update changes
   * nothing and nothing is reported back.
   */
  @Override
  public Object incrementSessionImpressions(final String sessionId, final long cpmMicroDollars, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementSessionImpressions.acquire();
        int _argIndex = 1;
        // The amount goes to placeholder 1 because its ? comes before the id's in the SET clause.
        _stmt.bindLong(_argIndex, cpmMicroDollars);
        _argIndex = 2;
        _stmt.bindString(_argIndex, sessionId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfIncrementSessionImpressions.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * The false flag means no transaction is opened for this read; Room runs the Callable on its
   * query executor.
   */
  @Override
  public Object getLatestClosedSession(final Continuation<? super SessionEvent> continuation) {
    // Sorted by the String id as text; null when no session is closed.
    final String _sql = "SELECT * FROM sessionevent WHERE isClosed == 1 ORDER BY id DESC LIMIT 1";
    // The query has zero bind arguments; the pooled query object is released in the finally block
    // only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<SessionEvent>() {
      @Override
      public SessionEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the cursor moves; a column missing
          // from the result makes this throw instead of reading from the wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSessionDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionDurationSeconds");
          final int _cursorIndexOfTotalImpressions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalImpressions");
          final int _cursorIndexOfTotalCpmMicroDollars = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCpmMicroDollars");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCreatedUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdUtc");
          final int _cursorIndexOfIsClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClosed");
          final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_id");
          final int _cursorIndexOfDeviceOs = CursorUtil.getColumnIndexOrThrow(_cursor, "device_os");
          final int _cursorIndexOfDeviceOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "device_osVersion");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model");
          final int _cursorIndexOfDeviceVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "device_vendor");
          final int _cursorIndexOfPrivacyLat = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_lat");
          final int _cursorIndexOfPrivacyGdpr = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_gdpr");
          final int _cursorIndexOfPrivacyCcpa = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_ccpa");
          final int _cursorIndexOfPrivacyCoppa = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_coppa");
          final int _cursorIndexOfSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_version");
          final int _cursorIndexOfSdkAbId = CursorUtil.getColumnIndexOrThrow(_cursor, "sdk_abId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfSessionStartedUtcMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "session_startedUtcMillis");
          final int _cursorIndexOfUserRegisteredUtcMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "user_registeredUtcMillis");
          final int _cursorIndexOfUserMainUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_mainUserId");
          final int _cursorIndexOfUserIfa = CursorUtil.getColumnIndexOrThrow(_cursor, "user_ifa");
          final int _cursorIndexOfUserPublisherUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_publisherUserId");
          final int _cursorIndexOfUserRenreriaUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_renreriaUserId");
          final SessionEvent _result;
          // moveToFirst is false when no row matches, which is how the absence of a closed session
          // becomes a null result.
          if (_cursor.moveToFirst()) {
            final String _tmpId_1;
            _tmpId_1 = _cursor.getString(_cursorIndexOfId);
            final long _tmpSessionDurationSeconds_2;
            _tmpSessionDurationSeconds_2 = _cursor.getLong(_cursorIndexOfSessionDurationSeconds);
            final int _tmpTotalImpressions_3;
            _tmpTotalImpressions_3 = _cursor.getInt(_cursorIndexOfTotalImpressions);
            final long _tmpTotalCpmMicroDollars_4;
            _tmpTotalCpmMicroDollars_4 = _cursor.getLong(_cursorIndexOfTotalCpmMicroDollars);
            final String _tmpCountry_5;
            _tmpCountry_5 = _cursor.getString(_cursorIndexOfCountry);
            final long _tmpCreatedUtc_6;
            _tmpCreatedUtc_6 = _cursor.getLong(_cursorIndexOfCreatedUtc);
            final boolean _tmpIsClosed_7;
            // Any non-zero stored value reads as closed, matching the 1 written by
            // closeSessionIfOpen.
            _tmpIsClosed_7 = _cursor.getInt(_cursorIndexOfIsClosed) != 0;
            final Publisher _tmpPublisher_8;
            if (! (_cursor.isNull(_cursorIndexOfPublisherId))) {
              final String _tmpId_9;
              _tmpId_9 = _cursor.getString(_cursorIndexOfPublisherId);
              _tmpPublisher_8 = new Publisher(_tmpId_9);
            } else {
              _tmpPublisher_8 = null;
            }
            final Device _tmpDevice_10;
            // Each embedded object is rebuilt when at least one of its columns is non-null; only
            // when all of them are NULL does the field stay null.
            if (! (_cursor.isNull(_cursorIndexOfDeviceOs) && _cursor.isNull(_cursorIndexOfDeviceOsVersion) && _cursor.isNull(_cursorIndexOfDeviceModel) && _cursor.isNull(_cursorIndexOfDeviceVendor))) {
              final String _tmpOs_11;
              _tmpOs_11 = _cursor.getString(_cursorIndexOfDeviceOs);
              final String _tmpOsVersion_12;
              _tmpOsVersion_12 = _cursor.getString(_cursorIndexOfDeviceOsVersion);
              final String _tmpModel_13;
              _tmpModel_13 = _cursor.getString(_cursorIndexOfDeviceModel);
              final String _tmpVendor_14;
              _tmpVendor_14 = _cursor.getString(_cursorIndexOfDeviceVendor);
              _tmpDevice_10 = new Device(_tmpOs_11,_tmpOsVersion_12,_tmpModel_13,_tmpVendor_14);
            } else {
              _tmpDevice_10 = null;
            }
            final Privacy _tmpPrivacy_15;
            // Flags are read with getInt, which yields 0 for a NULL column, so a partly NULL group
            // reads those flags as false.
            if (! (_cursor.isNull(_cursorIndexOfPrivacyLat) && _cursor.isNull(_cursorIndexOfPrivacyGdpr) && _cursor.isNull(_cursorIndexOfPrivacyCcpa) && _cursor.isNull(_cursorIndexOfPrivacyCoppa))) {
              final boolean _tmpLat_16;
              _tmpLat_16 = _cursor.getInt(_cursorIndexOfPrivacyLat) != 0;
              final boolean _tmpGdpr_17;
              _tmpGdpr_17 = _cursor.getInt(_cursorIndexOfPrivacyGdpr) != 0;
              final boolean _tmpCcpa_18;
              _tmpCcpa_18 = _cursor.getInt(_cursorIndexOfPrivacyCcpa) != 0;
              final boolean _tmpCoppa_19;
              _tmpCoppa_19 = _cursor.getInt(_cursorIndexOfPrivacyCoppa) != 0;
              _tmpPrivacy_15 = new Privacy(_tmpLat_16,_tmpGdpr_17,_tmpCcpa_18,_tmpCoppa_19);
            } else {
              _tmpPrivacy_15 = null;
            }
            final Sdk _tmpSdk_20;
            if (! (_cursor.isNull(_cursorIndexOfSdkVersion) && _cursor.isNull(_cursorIndexOfSdkAbId))) {
              final String _tmpVersion_21;
              _tmpVersion_21 = _cursor.getString(_cursorIndexOfSdkVersion);
              final String _tmpAbId_22;
              _tmpAbId_22 = _cursor.getString(_cursorIndexOfSdkAbId);
              _tmpSdk_20 = new Sdk(_tmpVersion_21,_tmpAbId_22);
            } else {
              _tmpSdk_20 = null;
            }
            final Session _tmpSession_23;
            if (! (_cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfSessionStartedUtcMillis))) {
              final String _tmpId_24;
              _tmpId_24 = _cursor.getString(_cursorIndexOfSessionId);
              final long _tmpStartedUtcMillis_25;
              _tmpStartedUtcMillis_25 = _cursor.getLong(_cursorIndexOfSessionStartedUtcMillis);
              _tmpSession_23 = new Session(_tmpId_24,_tmpStartedUtcMillis_25);
            } else {
              _tmpSession_23 = null;
            }
            final User _tmpUser_26;
            // Because registeredUtcMillis is always written for a present User, this test is false
            // only for rows stored without a User.
            if (! (_cursor.isNull(_cursorIndexOfUserRegisteredUtcMillis) && _cursor.isNull(_cursorIndexOfUserMainUserId) && _cursor.isNull(_cursorIndexOfUserIfa) && _cursor.isNull(_cursorIndexOfUserPublisherUserId) && _cursor.isNull(_cursorIndexOfUserRenreriaUserId))) {
              final long _tmpRegisteredUtcMillis_27;
              _tmpRegisteredUtcMillis_27 = _cursor.getLong(_cursorIndexOfUserRegisteredUtcMillis);
              final String _tmpMainUserId_28;
              _tmpMainUserId_28 = _cursor.getString(_cursorIndexOfUserMainUserId);
              final String _tmpIfa_29;
              _tmpIfa_29 = _cursor.getString(_cursorIndexOfUserIfa);
              final String _tmpPublisherUserId_30;
              _tmpPublisherUserId_30 = _cursor.getString(_cursorIndexOfUserPublisherUserId);
              final String _tmpRenreriaUserId_31;
              _tmpRenreriaUserId_31 = _cursor.getString(_cursorIndexOfUserRenreriaUserId);
              _tmpUser_26 = new User(_tmpRegisteredUtcMillis_27,_tmpMainUserId_28,_tmpIfa_29,_tmpPublisherUserId_30,_tmpRenreriaUserId_31);
            } else {
              _tmpUser_26 = null;
            }
            // The constructor takes country, createdUtc and isClosed after the nested objects, an
            // order that differs from the column order used by the insert.
            _result = new SessionEvent(_tmpId_1,_tmpSessionDurationSeconds_2,_tmpTotalImpressions_3,_tmpTotalCpmMicroDollars_4,_tmpPublisher_8,_tmpDevice_10,_tmpPrivacy_15,_tmpSdk_20,_tmpSession_23,_tmpUser_26,_tmpCountry_5,_tmpCreatedUtc_6,_tmpIsClosed_7);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on every path, including exceptions from
          // the column lookups above.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Nothing here checks isClosed, so an open session can be removed as well as a closed one.
   */
  @Override
  public Object deleteSession(final String sessionId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Only the id is bound; the finally block below releases the statement whether or not the
        // delete succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSession.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, sessionId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSession.release(_stmt);
        }
      }
    }, continuation);
  }
}

/*
 * Stores and reads SessionStartEvent rows in SQLite through the RoomDatabase given to the
 * constructor. insert flattens the event and its nested publisher, device, privacy, sdk, session
 * and user objects into one 21-column row. delete removes a row by id, and getLatest rebuilds the
 * event with the highest id. Each method runs its work through CoroutinesRoom.execute, so callers
 * suspend until it finishes. Both writes run inside a begin/setTransactionSuccessful/end
 * transaction, and the insert adapter and delete statement are built once in the constructor and
 * reused by every call.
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

@SuppressWarnings("unchecked")
public final class SessionStartEventDao_Impl implements SessionStartEventDao {
  /**
   * Database that every method queries and opens its transactions on.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the binding that maps one event onto the 21 placeholders.
   */
  private final EntityInsertionAdapter<SessionStartEvent> __insertionAdapterOfSessionStartEvent;

  /**
   * Compiled DELETE shared across calls: delete must acquire it, bind the id and release it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SessionStartEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionStartEvent = new EntityInsertionAdapter<SessionStartEvent>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order must match the column list exactly, because bind fills by position.
        // The third value is wrapped in nullif, so an id of 0 is sent as NULL while any other id
        // is inserted as given. OR ABORT makes a constraint conflict throw instead of replacing
        // the row.
        return "INSERT OR ABORT INTO `SessionStartEvent` (`country`,`createdUtc`,`id`,`publisher_id`,`device_os`,`device_osVersion`,`device_model`,`device_vendor`,`privacy_lat`,`privacy_gdpr`,`privacy_ccpa`,`privacy_coppa`,`sdk_version`,`sdk_abId`,`session_id`,`session_startedUtcMillis`,`user_registeredUtcMillis`,`user_mainUserId`,`user_ifa`,`user_publisherUserId`,`user_renreriaUserId`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionStartEvent value) {
        // Nullable strings need an explicit bindNull; every String column below follows the same
        // pattern.
        if (value.getCountry() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCountry());
        }
        stmt.bindLong(2, value.getCreatedUtc());
        // Bound as-is, but the nullif in the query turns 0 into NULL.
        stmt.bindLong(3, value.getId());
        // A nested object is flattened into prefixed columns. When the object itself is null, all
        // of its columns get NULL, and getLatest reads an all-NULL group back as a null object.
        final Publisher _tmpPublisher = value.getPublisher();
        if (_tmpPublisher != null) {
          if (_tmpPublisher.getId() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpPublisher.getId());
          }
        } else {
          stmt.bindNull(4);
        }
        final Device _tmpDevice = value.getDevice();
        if (_tmpDevice != null) {
          if (_tmpDevice.getOs() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpDevice.getOs());
          }
          if (_tmpDevice.getOsVersion() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpDevice.getOsVersion());
          }
          if (_tmpDevice.getModel() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpDevice.getModel());
          }
          if (_tmpDevice.getVendor() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpDevice.getVendor());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        final Privacy _tmpPrivacy = value.getPrivacy();
        if (_tmpPrivacy != null) {
          final int _tmp;
          // Booleans are stored as 1 or 0, and getLatest turns them back with a != 0 test; true
          // gives 1 and reads back true.
          _tmp = _tmpPrivacy.getLat() ? 1 : 0;
          stmt.bindLong(9, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpPrivacy.getGdpr() ? 1 : 0;
          stmt.bindLong(10, _tmp_1);
          final int _tmp_2;
          _tmp_2 = _tmpPrivacy.getCcpa() ? 1 : 0;
          stmt.bindLong(11, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpPrivacy.getCoppa() ? 1 : 0;
          stmt.bindLong(12, _tmp_3);
        } else {
          // A null Privacy binds NULL instead of 0, so on reading it stays distinct from a Privacy
          // whose four flags are all false.
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        final Sdk _tmpSdk = value.getSdk();
        if (_tmpSdk != null) {
          if (_tmpSdk.getVersion() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpSdk.getVersion());
          }
          if (_tmpSdk.getAbId() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpSdk.getAbId());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        final Session _tmpSession = value.getSession();
        if (_tmpSession != null) {
          if (_tmpSession.getId() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpSession.getId());
          }
          // startedUtcMillis is a primitive long, so a present Session always puts a non-NULL
          // value here.
          stmt.bindLong(16, _tmpSession.getStartedUtcMillis());
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        final User _tmpUser = value.getUser();
        if (_tmpUser != null) {
          // registeredUtcMillis is always bound when the user exists, so a stored user never has
          // an all-NULL group.
          stmt.bindLong(17, _tmpUser.getRegisteredUtcMillis());
          if (_tmpUser.getMainUserId() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpUser.getMainUserId());
          }
          if (_tmpUser.getIfa() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpUser.getIfa());
          }
          if (_tmpUser.getPublisherUserId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpUser.getPublisherUserId());
          }
          if (_tmpUser.getRenreriaUserId() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpUser.getRenreriaUserId());
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    // Query text is fixed; only the id placeholder changes between calls.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sessionstartevent WHERE id == ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SessionStartEvent sessionStartEvent,
      final Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom this work runs in a transaction; the callable opens the
    // transaction itself below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, for example on an OR ABORT conflict, setTransactionSuccessful is
        // skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSessionStartEvent.insert(sessionStartEvent);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction starts and released in the finally block,
        // so it returns to the shared pool even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // An id with no matching row deletes nothing and raises no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getLatest(final Continuation<? super SessionStartEvent> continuation) {
    // Only the row with the largest id is read; with ids 2, 5 and 9 stored, the event with id 9
    // comes back.
    final String _sql = "SELECT * FROM sessionstartevent ORDER BY id DESC LIMIT 1";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false: a single read that needs no transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<SessionStartEvent>() {
      @Override
      public SessionStartEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, and a missing column throws before any row is read.
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCreatedUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdUtc");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
          final SessionStartEvent _result;
          // An empty table leaves the cursor with no first row, so the method returns null.
          if(_cursor.moveToFirst()) {
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final long _tmpCreatedUtc;
            _tmpCreatedUtc = _cursor.getLong(_cursorIndexOfCreatedUtc);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Publisher _tmpPublisher;
            // All three tests check the same column, so Publisher is null exactly when
            // publisher_id is NULL.
            if (! (_cursor.isNull(_cursorIndexOfPublisherId) && _cursor.isNull(_cursorIndexOfPublisherId) && _cursor.isNull(_cursorIndexOfPublisherId))) {
              final String _tmpId_1;
              _tmpId_1 = _cursor.getString(_cursorIndexOfPublisherId);
              _tmpPublisher = new Publisher(_tmpId_1);
            } else {
              _tmpPublisher = null;
            }
            final Device _tmpDevice;
            // Device is rebuilt when any of its four columns is non-NULL, and the remaining NULLs
            // become null strings. A Device saved with all four fields null therefore comes back
            // as a null Device.
            if (! (_cursor.isNull(_cursorIndexOfDeviceOs) && _cursor.isNull(_cursorIndexOfDeviceOsVersion) && _cursor.isNull(_cursorIndexOfDeviceModel) && _cursor.isNull(_cursorIndexOfDeviceVendor))) {
              final String _tmpOs;
              _tmpOs = _cursor.getString(_cursorIndexOfDeviceOs);
              final String _tmpOsVersion;
              _tmpOsVersion = _cursor.getString(_cursorIndexOfDeviceOsVersion);
              final String _tmpModel;
              _tmpModel = _cursor.getString(_cursorIndexOfDeviceModel);
              final String _tmpVendor;
              _tmpVendor = _cursor.getString(_cursorIndexOfDeviceVendor);
              _tmpDevice = new Device(_tmpOs,_tmpOsVersion,_tmpModel,_tmpVendor);
            } else {
              _tmpDevice = null;
            }
            final Privacy _tmpPrivacy;
            // insert writes all four flags or none, so this test tells a saved Privacy from a null
            // one.
            if (! (_cursor.isNull(_cursorIndexOfPrivacyLat) && _cursor.isNull(_cursorIndexOfPrivacyGdpr) && _cursor.isNull(_cursorIndexOfPrivacyCcpa) && _cursor.isNull(_cursorIndexOfPrivacyCoppa))) {
              final boolean _tmpLat;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfPrivacyLat);
              _tmpLat = _tmp != 0;
              final boolean _tmpGdpr;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfPrivacyGdpr);
              _tmpGdpr = _tmp_1 != 0;
              final boolean _tmpCcpa;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfPrivacyCcpa);
              _tmpCcpa = _tmp_2 != 0;
              final boolean _tmpCoppa;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfPrivacyCoppa);
              _tmpCoppa = _tmp_3 != 0;
              _tmpPrivacy = new Privacy(_tmpLat,_tmpGdpr,_tmpCcpa,_tmpCoppa);
            } else {
              _tmpPrivacy = null;
            }
            final Sdk _tmpSdk;
            // Sdk is null only when both sdk_version and sdk_abId are NULL.
            if (! (_cursor.isNull(_cursorIndexOfSdkVersion) && _cursor.isNull(_cursorIndexOfSdkAbId))) {
              final String _tmpVersion;
              _tmpVersion = _cursor.getString(_cursorIndexOfSdkVersion);
              final String _tmpAbId;
              _tmpAbId = _cursor.getString(_cursorIndexOfSdkAbId);
              _tmpSdk = new Sdk(_tmpVersion,_tmpAbId);
            } else {
              _tmpSdk = null;
            }
            final Session _tmpSession;
            // Because startedUtcMillis is always written for a present Session, a saved Session
            // always rebuilds as non-null.
            if (! (_cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfSessionStartedUtcMillis))) {
              final String _tmpId_2;
              _tmpId_2 = _cursor.getString(_cursorIndexOfSessionId);
              final long _tmpStartedUtcMillis;
              _tmpStartedUtcMillis = _cursor.getLong(_cursorIndexOfSessionStartedUtcMillis);
              _tmpSession = new Session(_tmpId_2,_tmpStartedUtcMillis);
            } else {
              _tmpSession = null;
            }
            final User _tmpUser;
            // Same rule for User: the always-bound registeredUtcMillis keeps a saved user non-null
            // on reading.
            if (! (_cursor.isNull(_cursorIndexOfUserRegisteredUtcMillis) && _cursor.isNull(_cursorIndexOfUserMainUserId) && _cursor.isNull(_cursorIndexOfUserIfa) && _cursor.isNull(_cursorIndexOfUserPublisherUserId) && _cursor.isNull(_cursorIndexOfUserRenreriaUserId))) {
              final long _tmpRegisteredUtcMillis;
              _tmpRegisteredUtcMillis = _cursor.getLong(_cursorIndexOfUserRegisteredUtcMillis);
              final String _tmpMainUserId;
              _tmpMainUserId = _cursor.getString(_cursorIndexOfUserMainUserId);
              final String _tmpIfa;
              _tmpIfa = _cursor.getString(_cursorIndexOfUserIfa);
              final String _tmpPublisherUserId;
              _tmpPublisherUserId = _cursor.getString(_cursorIndexOfUserPublisherUserId);
              final String _tmpRenreriaUserId;
              _tmpRenreriaUserId = _cursor.getString(_cursorIndexOfUserRenreriaUserId);
              _tmpUser = new User(_tmpRegisteredUtcMillis,_tmpMainUserId,_tmpIfa,_tmpPublisherUserId,_tmpRenreriaUserId);
            } else {
              _tmpUser = null;
            }
            // Constructor arguments follow the entity's order, not the column order used by the
            // insert.
            _result = new SessionStartEvent(_tmpPublisher,_tmpDevice,_tmpPrivacy,_tmpSdk,_tmpSession,_tmpUser,_tmpCountry,_tmpCreatedUtc,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cursor and pooled query are freed in finally, so a mapping exception does not leak
          // either of them.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}

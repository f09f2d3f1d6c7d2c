/*
 * Stores completed video views in the videocompletionevent table, each row holding a price in
 * micro-dollars plus snapshots of publisher, placement, device, privacy, SDK, session and user
 * data. insert lets SQLite assign an integer id when the event carries 0. getLatest returns the
 * row with the highest id and delete removes one row by id, so reading and deleting in turn walks
 * the table from the highest id down. Writes run through shared compiled statements inside their
 * own transaction, while the read rebuilds nested objects from prefixed columns and treats an
 * all-NULL group as a missing object.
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
 * Room access to stored video completions: insert one, read the newest, delete one by id.
 */
@SuppressWarnings("unchecked")
public final class VideoCompletionEventDao_Impl implements VideoCompletionEventDao {
  /**
   * Single database handle used by all statements; every method opens and ends its own transaction
   * on it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the 27-placeholder insert, flattening Placement and its nested Network as
   * well as the shared context objects.
   */
  private final EntityInsertionAdapter<VideoCompletionEvent> __insertionAdapterOfVideoCompletionEvent;

  /**
   * Compiled once and reused through acquire and release; delete must release it in a finally
   * block so later deletes can acquire it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Only wires up SQL text and bind logic; Room prepares each statement when it is first acquired.
   */
  public VideoCompletionEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoCompletionEvent = new EntityInsertionAdapter<VideoCompletionEvent>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid.
        return "INSERT OR ABORT INTO `VideoCompletionEvent` (`priceMicroDollars`,`country`,`createdUtc`,`id`,`publisher_id`,`placement_id`,`placement_adUnitId`,`placement_network_serializedName`,`placement_network_isBidNetwork`,`placement_network_version`,`device_os`,`device_osVersion`,`device_model`,`device_vendor`,`privacy_lat`,`privacy_gdpr`,`privacy_ccpa`,`privacy_coppa`,`sdk_version`,`sdk_abId`,`session_id`,`session_startedUtcMillis`,`user_registeredUtcMillis`,`user_mainUserId`,`user_ifa`,`user_publisherUserId`,`user_renreriaUserId`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 27 in the exact column order of the INSERT text, which differs
      // from the constructor order used when reading the row back.
      @Override
      public void bind(SupportSQLiteStatement stmt, VideoCompletionEvent value) {
        // Every index is bound on every call, NULL included, because the statement object is
        // reused between inserts and a skipped index could keep an earlier event's value.
        stmt.bindLong(1, value.getPriceMicroDollars());
        if (value.getCountry() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountry());
        }
        stmt.bindLong(3, value.getCreatedUtc());
        // An id of 7 is inserted as 7 and, because of OR ABORT, fails with a constraint error if a
        // row with id 7 already exists.
        stmt.bindLong(4, value.getId());
        final Publisher _tmpPublisher = value.getPublisher();
        if (_tmpPublisher != null) {
          if (_tmpPublisher.getId() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpPublisher.getId());
          }
        } else {
          stmt.bindNull(5);
        }
        // A present Placement always writes its int id to column 6, so a stored Placement is
        // rebuilt on read even if its other fields are null.
        final Placement _tmpPlacement = value.getPlacement();
        if (_tmpPlacement != null) {
          stmt.bindLong(6, _tmpPlacement.getId());
          if (_tmpPlacement.getAdUnitId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpPlacement.getAdUnitId());
          }
          // A null Network inside a present Placement NULLs only columns 8 to 10, and the read
          // path then rebuilds the Placement with a null Network.
          final Placement.Network _tmpPlacementNetwork = _tmpPlacement.getNetwork();
          if (_tmpPlacementNetwork != null) {
            if (_tmpPlacementNetwork.getSerializedName() == null) {
              stmt.bindNull(8);
            } else {
              stmt.bindString(8, _tmpPlacementNetwork.getSerializedName());
            }
            final int _tmp_9;
            // Stored as 1 or 0; any non-zero value reads back as true.
            _tmp_9 = _tmpPlacementNetwork.isBidNetwork() ? 1 : 0;
            stmt.bindLong(9, _tmp_9);
            if (_tmpPlacementNetwork.getVersion() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, _tmpPlacementNetwork.getVersion());
            }
          } else {
            stmt.bindNull(8);
            stmt.bindNull(9);
            stmt.bindNull(10);
          }
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
        // A null Device and a Device with four null strings are stored identically and both read
        // back as no Device.
        final Device _tmpDevice = value.getDevice();
        if (_tmpDevice != null) {
          if (_tmpDevice.getOs() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpDevice.getOs());
          }
          if (_tmpDevice.getOsVersion() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpDevice.getOsVersion());
          }
          if (_tmpDevice.getModel() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpDevice.getModel());
          }
          if (_tmpDevice.getVendor() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpDevice.getVendor());
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // A present Privacy always writes four non-null flags, for example 0, 1, 0, 0 for gdpr
        // only; only a null Privacy leaves columns 15 to 18 NULL.
        final Privacy _tmpPrivacy = value.getPrivacy();
        if (_tmpPrivacy != null) {
          final int _tmp_15;
          _tmp_15 = _tmpPrivacy.getLat() ? 1 : 0;
          stmt.bindLong(15, _tmp_15);
          final int _tmp_16;
          _tmp_16 = _tmpPrivacy.getGdpr() ? 1 : 0;
          stmt.bindLong(16, _tmp_16);
          final int _tmp_17;
          _tmp_17 = _tmpPrivacy.getCcpa() ? 1 : 0;
          stmt.bindLong(17, _tmp_17);
          final int _tmp_18;
          _tmp_18 = _tmpPrivacy.getCoppa() ? 1 : 0;
          stmt.bindLong(18, _tmp_18);
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        final Sdk _tmpSdk = value.getSdk();
        if (_tmpSdk != null) {
          if (_tmpSdk.getVersion() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpSdk.getVersion());
          }
          if (_tmpSdk.getAbId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpSdk.getAbId());
          }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // startedUtcMillis is primitive, so a present Session always writes column 22 and is
        // rebuilt on read even with a null id.
        final Session _tmpSession = value.getSession();
        if (_tmpSession != null) {
          if (_tmpSession.getId() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpSession.getId());
          }
          stmt.bindLong(22, _tmpSession.getStartedUtcMillis());
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // registeredUtcMillis is always written for a present User, which guarantees the User is
        // rebuilt on read.
        final User _tmpUser = value.getUser();
        if (_tmpUser != null) {
          stmt.bindLong(23, _tmpUser.getRegisteredUtcMillis());
          if (_tmpUser.getMainUserId() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpUser.getMainUserId());
          }
          if (_tmpUser.getIfa() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpUser.getIfa());
          }
          if (_tmpUser.getPublisherUserId() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpUser.getPublisherUserId());
          }
          if (_tmpUser.getRenreriaUserId() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpUser.getRenreriaUserId());
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
      }
    };
    // Removes one row by its integer id; an id with no row deletes nothing and raises no error.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM videocompletionevent WHERE id == ?";
        return _query;
      }
    };
  }

  /**
   * The Java form of a suspend function: the returned Object is either Unit or Kotlin's suspension
   * marker, and the true flag runs the Callable on Room's transaction executor. If the insert
   * aborts on a duplicate id, setTransactionSuccessful is skipped and endTransaction rolls the
   * transaction back before the exception reaches the caller.
   */
  @Override
  public Object insert(final VideoCompletionEvent event, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVideoCompletionEvent.insert(event);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Usually given an id taken from getLatest; the number of deleted rows is discarded, so a
   * missing id goes unnoticed.
   */
  @Override
  public Object delete(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The id is bound before the transaction begins; the finally block ends the transaction
        // and releases the statement even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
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

  /**
   * Ordering by id reflects insertion order only for rows whose ids were assigned by SQLite
   * through an id of 0.
   */
  @Override
  public Object getLatest(final Continuation<? super VideoCompletionEvent> continuation) {
    // The row with the highest id, or null when the table is empty.
    final String _sql = "SELECT * FROM videocompletionevent ORDER BY id DESC LIMIT 1";
    // Zero bind arguments; the pooled query object is released in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means no transaction is opened for this read; Room runs the Callable on its
    // query executor.
    return CoroutinesRoom.execute(__db, false, new Callable<VideoCompletionEvent>() {
      @Override
      public VideoCompletionEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once, before the cursor moves; a column missing from the
          // result makes this throw instead of reading from the wrong position.
          final int _cursorIndexOfPriceMicroDollars = CursorUtil.getColumnIndexOrThrow(_cursor, "priceMicroDollars");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCreatedUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdUtc");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_id");
          final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, "placement_id");
          final int _cursorIndexOfPlacementAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "placement_adUnitId");
          final int _cursorIndexOfPlacementNetworkSerializedName = CursorUtil.getColumnIndexOrThrow(_cursor, "placement_network_serializedName");
          final int _cursorIndexOfPlacementNetworkIsBidNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "placement_network_isBidNetwork");
          final int _cursorIndexOfPlacementNetworkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "placement_network_version");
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
          final VideoCompletionEvent _result;
          // moveToFirst is false for an empty table, which is how an empty table becomes a null
          // result.
          if (_cursor.moveToFirst()) {
            final long _tmpPriceMicroDollars_1;
            _tmpPriceMicroDollars_1 = _cursor.getLong(_cursorIndexOfPriceMicroDollars);
            final String _tmpCountry_2;
            _tmpCountry_2 = _cursor.getString(_cursorIndexOfCountry);
            final long _tmpCreatedUtc_3;
            _tmpCreatedUtc_3 = _cursor.getLong(_cursorIndexOfCreatedUtc);
            final int _tmpId_4;
            // Read as int to match the int id taken by delete.
            _tmpId_4 = _cursor.getInt(_cursorIndexOfId);
            final Publisher _tmpPublisher_5;
            if (! (_cursor.isNull(_cursorIndexOfPublisherId))) {
              final String _tmpId_6;
              _tmpId_6 = _cursor.getString(_cursorIndexOfPublisherId);
              _tmpPublisher_5 = new Publisher(_tmpId_6);
            } else {
              _tmpPublisher_5 = null;
            }
            final Placement _tmpPlacement_7;
            // Placement is rebuilt when any of its five columns, Network ones included, is
            // non-null; placement_id is then read with getInt, which gives 0 for a NULL column.
            if (! (_cursor.isNull(_cursorIndexOfPlacementId) && _cursor.isNull(_cursorIndexOfPlacementAdUnitId) && _cursor.isNull(_cursorIndexOfPlacementNetworkSerializedName) && _cursor.isNull(_cursorIndexOfPlacementNetworkIsBidNetwork) && _cursor.isNull(_cursorIndexOfPlacementNetworkVersion))) {
              final int _tmpId_8;
              _tmpId_8 = _cursor.getInt(_cursorIndexOfPlacementId);
              final String _tmpAdUnitId_9;
              // Checked for NULL explicitly; either way a NULL column yields a null adUnitId.
              if (_cursor.isNull(_cursorIndexOfPlacementAdUnitId)) {
                _tmpAdUnitId_9 = null;
              } else {
                _tmpAdUnitId_9 = _cursor.getString(_cursorIndexOfPlacementAdUnitId);
              }
              final Placement.Network _tmpNetwork_10;
              // The nested Network follows the same rule on its own three columns, so a Placement
              // stored without a Network reads back with a null Network.
              if (! (_cursor.isNull(_cursorIndexOfPlacementNetworkSerializedName) && _cursor.isNull(_cursorIndexOfPlacementNetworkIsBidNetwork) && _cursor.isNull(_cursorIndexOfPlacementNetworkVersion))) {
                final String _tmpSerializedName_11;
                _tmpSerializedName_11 = _cursor.getString(_cursorIndexOfPlacementNetworkSerializedName);
                final boolean _tmpIsBidNetwork_12;
                // Any non-zero value counts as a bid network; a NULL column reads as 0 and so as
                // false.
                _tmpIsBidNetwork_12 = _cursor.getInt(_cursorIndexOfPlacementNetworkIsBidNetwork) != 0;
                final String _tmpVersion_13;
                _tmpVersion_13 = _cursor.getString(_cursorIndexOfPlacementNetworkVersion);
                _tmpNetwork_10 = new Placement.Network(_tmpSerializedName_11,_tmpIsBidNetwork_12,_tmpVersion_13);
              } else {
                _tmpNetwork_10 = null;
              }
              _tmpPlacement_7 = new Placement(_tmpId_8,_tmpAdUnitId_9,_tmpNetwork_10);
            } else {
              _tmpPlacement_7 = null;
            }
            final Device _tmpDevice_14;
            if (! (_cursor.isNull(_cursorIndexOfDeviceOs) && _cursor.isNull(_cursorIndexOfDeviceOsVersion) && _cursor.isNull(_cursorIndexOfDeviceModel) && _cursor.isNull(_cursorIndexOfDeviceVendor))) {
              final String _tmpOs_15;
              _tmpOs_15 = _cursor.getString(_cursorIndexOfDeviceOs);
              final String _tmpOsVersion_16;
              _tmpOsVersion_16 = _cursor.getString(_cursorIndexOfDeviceOsVersion);
              final String _tmpModel_17;
              _tmpModel_17 = _cursor.getString(_cursorIndexOfDeviceModel);
              final String _tmpVendor_18;
              _tmpVendor_18 = _cursor.getString(_cursorIndexOfDeviceVendor);
              _tmpDevice_14 = new Device(_tmpOs_15,_tmpOsVersion_16,_tmpModel_17,_tmpVendor_18);
            } else {
              _tmpDevice_14 = null;
            }
            final Privacy _tmpPrivacy_19;
            // Flags are read with getInt, so a NULL column within a partly filled group reads as
            // false.
            if (! (_cursor.isNull(_cursorIndexOfPrivacyLat) && _cursor.isNull(_cursorIndexOfPrivacyGdpr) && _cursor.isNull(_cursorIndexOfPrivacyCcpa) && _cursor.isNull(_cursorIndexOfPrivacyCoppa))) {
              final boolean _tmpLat_20;
              _tmpLat_20 = _cursor.getInt(_cursorIndexOfPrivacyLat) != 0;
              final boolean _tmpGdpr_21;
              _tmpGdpr_21 = _cursor.getInt(_cursorIndexOfPrivacyGdpr) != 0;
              final boolean _tmpCcpa_22;
              _tmpCcpa_22 = _cursor.getInt(_cursorIndexOfPrivacyCcpa) != 0;
              final boolean _tmpCoppa_23;
              _tmpCoppa_23 = _cursor.getInt(_cursorIndexOfPrivacyCoppa) != 0;
              _tmpPrivacy_19 = new Privacy(_tmpLat_20,_tmpGdpr_21,_tmpCcpa_22,_tmpCoppa_23);
            } else {
              _tmpPrivacy_19 = null;
            }
            final Sdk _tmpSdk_24;
            if (! (_cursor.isNull(_cursorIndexOfSdkVersion) && _cursor.isNull(_cursorIndexOfSdkAbId))) {
              final String _tmpVersion_25;
              _tmpVersion_25 = _cursor.getString(_cursorIndexOfSdkVersion);
              final String _tmpAbId_26;
              _tmpAbId_26 = _cursor.getString(_cursorIndexOfSdkAbId);
              _tmpSdk_24 = new Sdk(_tmpVersion_25,_tmpAbId_26);
            } else {
              _tmpSdk_24 = null;
            }
            final Session _tmpSession_27;
            if (! (_cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfSessionStartedUtcMillis))) {
              final String _tmpId_28;
              _tmpId_28 = _cursor.getString(_cursorIndexOfSessionId);
              final long _tmpStartedUtcMillis_29;
              _tmpStartedUtcMillis_29 = _cursor.getLong(_cursorIndexOfSessionStartedUtcMillis);
              _tmpSession_27 = new Session(_tmpId_28,_tmpStartedUtcMillis_29);
            } else {
              _tmpSession_27 = null;
            }
            final User _tmpUser_30;
            // Because registeredUtcMillis is always written for a present User, this test is false
            // only for rows stored without a User.
            if (! (_cursor.isNull(_cursorIndexOfUserRegisteredUtcMillis) && _cursor.isNull(_cursorIndexOfUserMainUserId) && _cursor.isNull(_cursorIndexOfUserIfa) && _cursor.isNull(_cursorIndexOfUserPublisherUserId) && _cursor.isNull(_cursorIndexOfUserRenreriaUserId))) {
              final long _tmpRegisteredUtcMillis_31;
              _tmpRegisteredUtcMillis_31 = _cursor.getLong(_cursorIndexOfUserRegisteredUtcMillis);
              final String _tmpMainUserId_32;
              _tmpMainUserId_32 = _cursor.getString(_cursorIndexOfUserMainUserId);
              final String _tmpIfa_33;
              _tmpIfa_33 = _cursor.getString(_cursorIndexOfUserIfa);
              final String _tmpPublisherUserId_34;
              _tmpPublisherUserId_34 = _cursor.getString(_cursorIndexOfUserPublisherUserId);
              final String _tmpRenreriaUserId_35;
              _tmpRenreriaUserId_35 = _cursor.getString(_cursorIndexOfUserRenreriaUserId);
              _tmpUser_30 = new User(_tmpRegisteredUtcMillis_31,_tmpMainUserId_32,_tmpIfa_33,_tmpPublisherUserId_34,_tmpRenreriaUserId_35);
            } else {
              _tmpUser_30 = null;
            }
            // Constructor order puts country, createdUtc and id after the nested objects, unlike
            // the insert's column order.
            _result = new VideoCompletionEvent(_tmpPriceMicroDollars_1,_tmpPublisher_5,_tmpPlacement_7,_tmpDevice_14,_tmpPrivacy_19,_tmpSdk_24,_tmpSession_27,_tmpUser_30,_tmpCountry_2,_tmpCreatedUtc_3,_tmpId_4);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released on every path, including failures from the
          // column lookups.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}

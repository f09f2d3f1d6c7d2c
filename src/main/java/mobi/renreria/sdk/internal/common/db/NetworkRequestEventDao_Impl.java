/*
 * Saves NetworkRequestEvent records to SQLite through Room and reads the newest one back. The
 * record has the same shape as an impression but without a price, so every bind position starts
 * one lower. The constructor prepares a reusable insertion adapter with 26 parameters and a
 * delete-by-id statement on the shared RoomDatabase. insert and delete go through
 * CoroutinesRoom.execute as transactional writes. getLatest maps the single newest row back into
 * nested objects, which depends on the writer using all-NULL columns to mark each missing nested
 * value.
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
 * Room access to stored network requests: insert one, read the newest, delete one by id.
 */
@SuppressWarnings("unchecked")
public final class NetworkRequestEventDao_Impl implements NetworkRequestEventDao {
  /**
   * The shared database behind the adapter, the delete statement and every CoroutinesRoom.execute
   * call here, so all three methods use its connection and transactions.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; the 26 names in its column list and the 26 positions
   * in bind must stay in the same order.
   */
  private final EntityInsertionAdapter<NetworkRequestEvent> __insertionAdapterOfNetworkRequestEvent;

  /**
   * One DELETE statement reused across calls; delete borrows it with acquire and returns it with
   * release in finally, so calls never hold it for long.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public NetworkRequestEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNetworkRequestEvent = new EntityInsertionAdapter<NetworkRequestEvent>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid.
        return "INSERT OR ABORT INTO `NetworkRequestEvent` (`country`,`createdUtc`,`id`,`publisher_id`,`placement_id`,`placement_adUnitId`,`placement_network_serializedName`,`placement_network_isBidNetwork`,`placement_network_version`,`device_os`,`device_osVersion`,`device_model`,`device_vendor`,`privacy_lat`,`privacy_gdpr`,`privacy_ccpa`,`privacy_coppa`,`sdk_version`,`sdk_abId`,`session_id`,`session_startedUtcMillis`,`user_registeredUtcMillis`,`user_mainUserId`,`user_ifa`,`user_publisherUserId`,`user_renreriaUserId`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Position map: 1 country, 2 createdUtc, 3 id, 4 publisher, 5 to 9 placement and network, 10
      // to 13 device, 14 to 17 privacy, 18 and 19 sdk, 20 and 21 session, 22 to 26 user. A null
      // nested value fills all of its positions with NULL, which is the pattern getLatest checks
      // to return that part as null.
      @Override
      public void bind(SupportSQLiteStatement stmt, NetworkRequestEvent value) {
        if (value.getCountry() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCountry());
        }
        stmt.bindLong(2, value.getCreatedUtc());
        // Position 3 passes through nullif(?, 0). An id of 0 lets SQLite pick a new rowid, while
        // an id that already exists makes INSERT OR ABORT throw.
        stmt.bindLong(3, value.getId());
        // A missing Publisher and a Publisher with a null id both leave publisher_id NULL, and
        // both read back as a null Publisher.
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
        final Placement _tmpPlacement = value.getPlacement();
        if (_tmpPlacement != null) {
          stmt.bindLong(5, _tmpPlacement.getId());
          if (_tmpPlacement.getAdUnitId() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpPlacement.getAdUnitId());
          }
          final Placement.Network _tmpPlacementNetwork = _tmpPlacement.getNetwork();
          if (_tmpPlacementNetwork != null) {
            if (_tmpPlacementNetwork.getSerializedName() == null) {
              stmt.bindNull(7);
            } else {
              stmt.bindString(7, _tmpPlacementNetwork.getSerializedName());
            }
            final int _tmp_8;
            _tmp_8 = _tmpPlacementNetwork.isBidNetwork() ? 1 : 0;
            // Stored as 1 or 0. Because a present Network always writes a number here, its columns
            // are never all NULL, and getLatest rebuilds it.
            stmt.bindLong(8, _tmp_8);
            if (_tmpPlacementNetwork.getVersion() == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, _tmpPlacementNetwork.getVersion());
            }
          } else {
            // With a Placement but no Network, only positions 7 to 9 are NULL, so the Placement
            // reads back with its network set to null.
            stmt.bindNull(7);
            stmt.bindNull(8);
            stmt.bindNull(9);
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        // If all four Device strings are null, the result looks the same as a missing Device, and
        // getLatest returns null for it.
        final Device _tmpDevice = value.getDevice();
        if (_tmpDevice != null) {
          if (_tmpDevice.getOs() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpDevice.getOs());
          }
          if (_tmpDevice.getOsVersion() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpDevice.getOsVersion());
          }
          if (_tmpDevice.getModel() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpDevice.getModel());
          }
          if (_tmpDevice.getVendor() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpDevice.getVendor());
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        final Privacy _tmpPrivacy = value.getPrivacy();
        if (_tmpPrivacy != null) {
          final int _tmp_14;
          // Every present Privacy writes four numbers, so it always survives the round trip. Only
          // a null Privacy leaves these four positions NULL.
          _tmp_14 = _tmpPrivacy.getLat() ? 1 : 0;
          stmt.bindLong(14, _tmp_14);
          final int _tmp_15;
          _tmp_15 = _tmpPrivacy.getGdpr() ? 1 : 0;
          stmt.bindLong(15, _tmp_15);
          final int _tmp_16;
          _tmp_16 = _tmpPrivacy.getCcpa() ? 1 : 0;
          stmt.bindLong(16, _tmp_16);
          final int _tmp_17;
          _tmp_17 = _tmpPrivacy.getCoppa() ? 1 : 0;
          stmt.bindLong(17, _tmp_17);
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // An Sdk whose version and abId are both null is stored as two NULLs and comes back as
        // null.
        final Sdk _tmpSdk = value.getSdk();
        if (_tmpSdk != null) {
          if (_tmpSdk.getVersion() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpSdk.getVersion());
          }
          if (_tmpSdk.getAbId() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpSdk.getAbId());
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        final Session _tmpSession = value.getSession();
        if (_tmpSession != null) {
          if (_tmpSession.getId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpSession.getId());
          }
          // startedUtcMillis is always written for a present Session, so even a Session with a
          // null id is rebuilt. registeredUtcMillis at position 22 does the same for User.
          stmt.bindLong(21, _tmpSession.getStartedUtcMillis());
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        final User _tmpUser = value.getUser();
        if (_tmpUser != null) {
          stmt.bindLong(22, _tmpUser.getRegisteredUtcMillis());
          if (_tmpUser.getMainUserId() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpUser.getMainUserId());
          }
          if (_tmpUser.getIfa() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpUser.getIfa());
          }
          if (_tmpUser.getPublisherUserId() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpUser.getPublisherUserId());
          }
          if (_tmpUser.getRenreriaUserId() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpUser.getRenreriaUserId());
          }
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM networkrequestevent WHERE id == ?";
        return _query;
      }
    };
  }

  /**
   * Runs as a write inside an explicit transaction. If the adapter throws, for example on a
   * duplicate id, setTransactionSuccessful is skipped, endTransaction rolls back, and the
   * exception reaches the calling coroutine.
   */
  @Override
  public Object insert(final NetworkRequestEvent event, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNetworkRequestEvent.insert(event);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Binds id to the single placeholder and deletes inside a transaction. A missing id changes no
   * rows and is not an error. The statement is released after endTransaction in finally, on every
   * path.
   */
  @Override
  public Object delete(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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

  @Override
  public Object getLatest(final Continuation<? super NetworkRequestEvent> continuation) {
    // The row with the highest id, or null when the table is empty.
    final String _sql = "SELECT * FROM networkrequestevent ORDER BY id DESC LIMIT 1";
    // No bound arguments, hence 0. The pooled query is released in the callable's finally, so it
    // is used only within that one call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the read without a transaction, in contrast to the two write methods.
    return CoroutinesRoom.execute(__db, false, new Callable<NetworkRequestEvent>() {
      @Override
      public NetworkRequestEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Lookups by name make the order of SELECT * irrelevant. If one of these columns is
          // missing from the table, getColumnIndexOrThrow throws before anything is mapped.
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
          final NetworkRequestEvent _result;
          if (_cursor.moveToFirst()) {
            final String _tmpCountry_1;
            _tmpCountry_1 = _cursor.getString(_cursorIndexOfCountry);
            final long _tmpCreatedUtc_2;
            _tmpCreatedUtc_2 = _cursor.getLong(_cursorIndexOfCreatedUtc);
            final int _tmpId_3;
            // The id goes in through bindLong and comes back through getInt, the int type that
            // delete also takes.
            _tmpId_3 = _cursor.getInt(_cursorIndexOfId);
            final Publisher _tmpPublisher_4;
            if (! (_cursor.isNull(_cursorIndexOfPublisherId))) {
              final String _tmpId_5;
              _tmpId_5 = _cursor.getString(_cursorIndexOfPublisherId);
              _tmpPublisher_4 = new Publisher(_tmpId_5);
            } else {
              _tmpPublisher_4 = null;
            }
            final Placement _tmpPlacement_6;
            // The Placement is null only when all five of its columns are NULL, the pattern insert
            // writes for a missing Placement. Since a present Placement always stores
            // placement_id, that column settles it.
            if (! (_cursor.isNull(_cursorIndexOfPlacementId) && _cursor.isNull(_cursorIndexOfPlacementAdUnitId) && _cursor.isNull(_cursorIndexOfPlacementNetworkSerializedName) && _cursor.isNull(_cursorIndexOfPlacementNetworkIsBidNetwork) && _cursor.isNull(_cursorIndexOfPlacementNetworkVersion))) {
              final int _tmpId_7;
              _tmpId_7 = _cursor.getInt(_cursorIndexOfPlacementId);
              final String _tmpAdUnitId_8;
              if (_cursor.isNull(_cursorIndexOfPlacementAdUnitId)) {
                _tmpAdUnitId_8 = null;
              } else {
                _tmpAdUnitId_8 = _cursor.getString(_cursorIndexOfPlacementAdUnitId);
              }
              final Placement.Network _tmpNetwork_9;
              // The same all-NULL test runs over the three network columns alone, so a Placement
              // can return while its network stays null.
              if (! (_cursor.isNull(_cursorIndexOfPlacementNetworkSerializedName) && _cursor.isNull(_cursorIndexOfPlacementNetworkIsBidNetwork) && _cursor.isNull(_cursorIndexOfPlacementNetworkVersion))) {
                final String _tmpSerializedName_10;
                _tmpSerializedName_10 = _cursor.getString(_cursorIndexOfPlacementNetworkSerializedName);
                final boolean _tmpIsBidNetwork_11;
                _tmpIsBidNetwork_11 = _cursor.getInt(_cursorIndexOfPlacementNetworkIsBidNetwork) != 0;
                final String _tmpVersion_12;
                _tmpVersion_12 = _cursor.getString(_cursorIndexOfPlacementNetworkVersion);
                _tmpNetwork_9 = new Placement.Network(_tmpSerializedName_10,_tmpIsBidNetwork_11,_tmpVersion_12);
              } else {
                _tmpNetwork_9 = null;
              }
              _tmpPlacement_6 = new Placement(_tmpId_7,_tmpAdUnitId_8,_tmpNetwork_9);
            } else {
              _tmpPlacement_6 = null;
            }
            final Device _tmpDevice_13;
            // Each remaining group follows this rule: if any of its columns is non-NULL, build the
            // object and read the NULL fields through the cursor getters; otherwise use null.
            if (! (_cursor.isNull(_cursorIndexOfDeviceOs) && _cursor.isNull(_cursorIndexOfDeviceOsVersion) && _cursor.isNull(_cursorIndexOfDeviceModel) && _cursor.isNull(_cursorIndexOfDeviceVendor))) {
              final String _tmpOs_14;
              _tmpOs_14 = _cursor.getString(_cursorIndexOfDeviceOs);
              final String _tmpOsVersion_15;
              _tmpOsVersion_15 = _cursor.getString(_cursorIndexOfDeviceOsVersion);
              final String _tmpModel_16;
              _tmpModel_16 = _cursor.getString(_cursorIndexOfDeviceModel);
              final String _tmpVendor_17;
              _tmpVendor_17 = _cursor.getString(_cursorIndexOfDeviceVendor);
              _tmpDevice_13 = new Device(_tmpOs_14,_tmpOsVersion_15,_tmpModel_16,_tmpVendor_17);
            } else {
              _tmpDevice_13 = null;
            }
            final Privacy _tmpPrivacy_18;
            if (! (_cursor.isNull(_cursorIndexOfPrivacyLat) && _cursor.isNull(_cursorIndexOfPrivacyGdpr) && _cursor.isNull(_cursorIndexOfPrivacyCcpa) && _cursor.isNull(_cursorIndexOfPrivacyCoppa))) {
              final boolean _tmpLat_19;
              _tmpLat_19 = _cursor.getInt(_cursorIndexOfPrivacyLat) != 0;
              final boolean _tmpGdpr_20;
              _tmpGdpr_20 = _cursor.getInt(_cursorIndexOfPrivacyGdpr) != 0;
              final boolean _tmpCcpa_21;
              _tmpCcpa_21 = _cursor.getInt(_cursorIndexOfPrivacyCcpa) != 0;
              final boolean _tmpCoppa_22;
              _tmpCoppa_22 = _cursor.getInt(_cursorIndexOfPrivacyCoppa) != 0;
              _tmpPrivacy_18 = new Privacy(_tmpLat_19,_tmpGdpr_20,_tmpCcpa_21,_tmpCoppa_22);
            } else {
              _tmpPrivacy_18 = null;
            }
            final Sdk _tmpSdk_23;
            if (! (_cursor.isNull(_cursorIndexOfSdkVersion) && _cursor.isNull(_cursorIndexOfSdkAbId))) {
              final String _tmpVersion_24;
              _tmpVersion_24 = _cursor.getString(_cursorIndexOfSdkVersion);
              final String _tmpAbId_25;
              _tmpAbId_25 = _cursor.getString(_cursorIndexOfSdkAbId);
              _tmpSdk_23 = new Sdk(_tmpVersion_24,_tmpAbId_25);
            } else {
              _tmpSdk_23 = null;
            }
            final Session _tmpSession_26;
            if (! (_cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfSessionStartedUtcMillis))) {
              final String _tmpId_27;
              _tmpId_27 = _cursor.getString(_cursorIndexOfSessionId);
              final long _tmpStartedUtcMillis_28;
              _tmpStartedUtcMillis_28 = _cursor.getLong(_cursorIndexOfSessionStartedUtcMillis);
              _tmpSession_26 = new Session(_tmpId_27,_tmpStartedUtcMillis_28);
            } else {
              _tmpSession_26 = null;
            }
            final User _tmpUser_29;
            if (! (_cursor.isNull(_cursorIndexOfUserRegisteredUtcMillis) && _cursor.isNull(_cursorIndexOfUserMainUserId) && _cursor.isNull(_cursorIndexOfUserIfa) && _cursor.isNull(_cursorIndexOfUserPublisherUserId) && _cursor.isNull(_cursorIndexOfUserRenreriaUserId))) {
              final long _tmpRegisteredUtcMillis_30;
              _tmpRegisteredUtcMillis_30 = _cursor.getLong(_cursorIndexOfUserRegisteredUtcMillis);
              final String _tmpMainUserId_31;
              _tmpMainUserId_31 = _cursor.getString(_cursorIndexOfUserMainUserId);
              final String _tmpIfa_32;
              _tmpIfa_32 = _cursor.getString(_cursorIndexOfUserIfa);
              final String _tmpPublisherUserId_33;
              _tmpPublisherUserId_33 = _cursor.getString(_cursorIndexOfUserPublisherUserId);
              final String _tmpRenreriaUserId_34;
              _tmpRenreriaUserId_34 = _cursor.getString(_cursorIndexOfUserRenreriaUserId);
              _tmpUser_29 = new User(_tmpRegisteredUtcMillis_30,_tmpMainUserId_31,_tmpIfa_32,_tmpPublisherUserId_33,_tmpRenreriaUserId_34);
            } else {
              _tmpUser_29 = null;
            }
            // The constructor wants the nested values first, then country, createdUtc and id last.
            // That is not the column order, so the arguments must follow the signature exactly.
            _result = new NetworkRequestEvent(_tmpPublisher_4,_tmpPlacement_6,_tmpDevice_13,_tmpPrivacy_18,_tmpSdk_23,_tmpSession_26,_tmpUser_29,_tmpCountry_1,_tmpCreatedUtc_2,_tmpId_3);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs on success and on failure, so the cursor is always closed and the pooled query is
          // always released.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}

/*
 * Persists UrlGetRequest rows made of a url and an id, deletes them by the entity's id and fetches
 * the one with the highest id. Each method is a suspend call through CoroutinesRoom.execute. The
 * two writes wrap their adapter call in a transaction that commits only if
 * setTransactionSuccessful is reached. getLatest reads without a transaction and returns null on
 * an empty table, and both adapters are built once in the constructor and reused.
 */
package mobi.renreria.sdk.internal.common.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class UrlGetRequestDao_Impl implements UrlGetRequestDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UrlGetRequest> __insertionAdapterOfUrlGetRequest;

  private final EntityDeletionOrUpdateAdapter<UrlGetRequest> __deletionAdapterOfUrlGetRequest;

  public UrlGetRequestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUrlGetRequest = new EntityInsertionAdapter<UrlGetRequest>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL and inserts any other id unchanged; OR ABORT throws on a
        // conflict.
        return "INSERT OR ABORT INTO `UrlGetRequest` (`url`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UrlGetRequest value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        stmt.bindLong(2, value.getId());
      }
    };
    this.__deletionAdapterOfUrlGetRequest = new EntityDeletionOrUpdateAdapter<UrlGetRequest>(__db) {
      @Override
      public String createQuery() {
        // Only the id selects the row; the url of the passed entity plays no part.
        return "DELETE FROM `UrlGetRequest` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UrlGetRequest value) {
        // An entity whose id matches no row leaves the table unchanged.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object insert(final UrlGetRequest urlGetRequest, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // An exception from insert skips setTransactionSuccessful, so endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUrlGetRequest.insert(urlGetRequest);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final UrlGetRequest urlGetRequest, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUrlGetRequest.handle(urlGetRequest);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getLatest(final Continuation<? super UrlGetRequest> continuation) {
    // Newest by id: with ids 1, 4 and 3 stored, the request with id 4 is returned.
    final String _sql = "SELECT * FROM urlgetrequest ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<UrlGetRequest>() {
      @Override
      public UrlGetRequest call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final UrlGetRequest _result;
          // No row means an empty table, and the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new UrlGetRequest(_tmpUrl,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both the cursor and the pooled query are released even if reading a column throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}

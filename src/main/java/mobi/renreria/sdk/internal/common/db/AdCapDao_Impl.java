/*
 * Keeps per-placement ad show counters with a day window and an hour window in the Room table
 * adcap. The constructor prepares one insert-or-replace writer and two shared UPDATE statements
 * that clear a window's start time and zero its counter. Rows are read once through a suspending
 * call or watched as a Flow that re-queries whenever adcap changes. The two compound operations
 * run the interface's default implementations inside withTransaction, and those implementations
 * call back into the single-step methods of this same instance.
 */
package mobi.renreria.sdk.internal.common.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

public final class AdCapDao_Impl implements AdCapDao {
  /**
   * Database every query, statement and transaction below runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole AdCap row; if the row conflicts with an existing key, INSERT OR REPLACE
   * replaces the old row instead of failing.
   */
  private final EntityInsertionAdapter<AdCap> __insertionAdapterOfAdCap;

  /**
   * Shared UPDATE for the day window; each use pairs acquire with release so the compiled
   * statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetDayData;

  /**
   * Shared UPDATE for the hour window, used with the same acquire and release pattern as the day
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetHourData;

  public AdCapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdCap = new EntityInsertionAdapter<AdCap>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AdCap` (`placementId`,`dayAdsShown`,`dayStartUtcMillis`,`hourAdsShown`,`hourStartUtcMillis`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdCap value) {
        // Bind indexes must follow the column list in createQuery: 1 placementId, 2 dayAdsShown, 3
        // dayStartUtcMillis, 4 hourAdsShown, 5 hourStartUtcMillis.
        stmt.bindLong(1, value.getPlacementId());
        stmt.bindLong(2, value.getDayAdsShown());
        // Start times are nullable Long values, and null is stored as SQL NULL, the same value the
        // reset statements write.
        if (value.getDayStartUtcMillis() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDayStartUtcMillis());
        }
        stmt.bindLong(4, value.getHourAdsShown());
        if (value.getHourStartUtcMillis() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getHourStartUtcMillis());
        }
      }
    };
    this.__preparedStmtOfResetDayData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the day start to NULL and the day count to 0 for one placement and leaves the hour
        // columns alone; a placement with no row simply updates zero rows.
        final String _query = "\n"
                + "        UPDATE adcap \n"
                + "        SET dayStartUtcMillis = NULL,\n"
                + "        dayAdsShown = 0\n"
                + "        WHERE placementId == ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfResetHourData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Mirror of the day reset: only the hour start and the hour count change, and the day
        // columns stay as they were.
        final String _query = "\n"
                + "        UPDATE adcap \n"
                + "        SET hourStartUtcMillis = NULL,\n"
                + "        hourAdsShown = 0\n"
                + "        WHERE placementId == ?\n"
                + "        ";
        return _query;
      }
    };
  }

  @Override
  public Object get(final int placementId, final Continuation<? super AdCap> continuation) {
    // With LIMIT 1 and moveToFirst, at most one row is mapped; when no row matches, the
    // continuation receives null.
    final String _sql = "SELECT * FROM adcap WHERE placementId == ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, placementId);
    // The false flag runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<AdCap>() {
      @Override
      public AdCap call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so a missing column throws instead of mapping
          // the wrong field.
          final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, "placementId");
          final int _cursorIndexOfDayAdsShown = CursorUtil.getColumnIndexOrThrow(_cursor, "dayAdsShown");
          final int _cursorIndexOfDayStartUtcMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dayStartUtcMillis");
          final int _cursorIndexOfHourAdsShown = CursorUtil.getColumnIndexOrThrow(_cursor, "hourAdsShown");
          final int _cursorIndexOfHourStartUtcMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "hourStartUtcMillis");
          final AdCap _result;
          if (_cursor.moveToFirst()) {
            final int _tmpPlacementId;
            _tmpPlacementId = _cursor.getInt(_cursorIndexOfPlacementId);
            final int _tmpDayAdsShown;
            _tmpDayAdsShown = _cursor.getInt(_cursorIndexOfDayAdsShown);
            final Long _tmpDayStartUtcMillis;
            // The isNull check keeps a NULL start time as null instead of reading it as a number.
            if (_cursor.isNull(_cursorIndexOfDayStartUtcMillis)) {
              _tmpDayStartUtcMillis = null;
            } else {
              _tmpDayStartUtcMillis = _cursor.getLong(_cursorIndexOfDayStartUtcMillis);
            }
            final int _tmpHourAdsShown;
            _tmpHourAdsShown = _cursor.getInt(_cursorIndexOfHourAdsShown);
            final Long _tmpHourStartUtcMillis;
            if (_cursor.isNull(_cursorIndexOfHourStartUtcMillis)) {
              _tmpHourStartUtcMillis = null;
            } else {
              _tmpHourStartUtcMillis = _cursor.getLong(_cursorIndexOfHourStartUtcMillis);
            }
            _result = new AdCap(_tmpPlacementId,_tmpDayAdsShown,_tmpDayStartUtcMillis,_tmpHourAdsShown,_tmpHourStartUtcMillis);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally means both are returned even
          // when mapping throws; the statement was acquired for this one call only.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<AdCap> getAsFlow(final int placementId) {
    final String _sql = "SELECT * FROM adcap WHERE placementId == ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, placementId);
    // The Flow watches the adcap table, and each change reruns this Callable and emits the current
    // row or null, so the bound statement is kept across reruns.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"adcap"}, new Callable<AdCap>() {
      @Override
      public AdCap call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, "placementId");
          final int _cursorIndexOfDayAdsShown = CursorUtil.getColumnIndexOrThrow(_cursor, "dayAdsShown");
          final int _cursorIndexOfDayStartUtcMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dayStartUtcMillis");
          final int _cursorIndexOfHourAdsShown = CursorUtil.getColumnIndexOrThrow(_cursor, "hourAdsShown");
          final int _cursorIndexOfHourStartUtcMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "hourStartUtcMillis");
          final AdCap _result;
          if (_cursor.moveToFirst()) {
            final int _tmpPlacementId;
            _tmpPlacementId = _cursor.getInt(_cursorIndexOfPlacementId);
            final int _tmpDayAdsShown;
            _tmpDayAdsShown = _cursor.getInt(_cursorIndexOfDayAdsShown);
            final Long _tmpDayStartUtcMillis;
            if (_cursor.isNull(_cursorIndexOfDayStartUtcMillis)) {
              _tmpDayStartUtcMillis = null;
            } else {
              _tmpDayStartUtcMillis = _cursor.getLong(_cursorIndexOfDayStartUtcMillis);
            }
            final int _tmpHourAdsShown;
            _tmpHourAdsShown = _cursor.getInt(_cursorIndexOfHourAdsShown);
            final Long _tmpHourStartUtcMillis;
            if (_cursor.isNull(_cursorIndexOfHourStartUtcMillis)) {
              _tmpHourStartUtcMillis = null;
            } else {
              _tmpHourStartUtcMillis = _cursor.getLong(_cursorIndexOfHourStartUtcMillis);
            }
            _result = new AdCap(_tmpPlacementId,_tmpDayAdsShown,_tmpDayStartUtcMillis,_tmpHourAdsShown,_tmpHourStartUtcMillis);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run, because the statement must stay bound for later
          // reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object incrementAdShowCountAndTrySetDayHourStartTime(final int placementId,
      final long utcNowMillis, final Continuation<? super Unit> continuation) {
    // Runs the interface's default implementation inside one transaction, so every DAO call it
    // makes through AdCapDao_Impl.this commits together or rolls back together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return AdCapDao.DefaultImpls.incrementAdShowCountAndTrySetDayHourStartTime(AdCapDao_Impl.this, placementId, utcNowMillis, __cont);
      }
    }, continuation);
  }

  @Override
  public Object insertOrUpdate(final AdCap adCap, final Continuation<? super Unit> continuation) {
    // The true flag marks this as a transactional write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAdCap.insert(adCap);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object resetDayAndHourData(final int placementId, final Continuation<? super Unit> continuation) {
    // Same transactional wrapper as the increment: the default implementation's resets of both
    // windows either all apply or none do.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return AdCapDao.DefaultImpls.resetDayAndHourData(AdCapDao_Impl.this, placementId, __cont);
      }
    }, continuation);
  }

  @Override
  public Object resetDayData(final int placementId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The single placeholder in the UPDATE is bound at index 1 before the transaction begins.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetDayData.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, placementId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing after endTransaction hands the shared statement back for reuse whether the
          // update succeeded or threw.
          __preparedStmtOfResetDayData.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object resetHourData(final int placementId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same flow as resetDayData, using the hour statement instead of the day statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetHourData.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, placementId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfResetHourData.release(_stmt);
        }
      }
    }, continuation);
  }
}

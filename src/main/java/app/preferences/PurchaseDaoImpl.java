/*
 * Room DAO implementation for a single table of string key and value pairs. The constructor builds
 * one insertion adapter and one shared delete statement, and the write methods below reuse them.
 * Blocking methods first check that they are not inside a suspending transaction, then wrap their
 * work in an explicit transaction. Suspend methods run through CoroutinesRoom.execute, with the
 * flag set to true for writes and false for reads. Reads return the value column for one key,
 * either once or as LiveData that runs the query again whenever the table changes.
 */
package app.preferences;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import preferences.PreferenceModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseDaoImpl extends PreferenceDao {
  private final RoomDatabase __db;

  // Built once and reused for every insert. With INSERT OR REPLACE, a row that breaks a uniqueness
  // constraint is replaced rather than making the insert fail.
  private final EntityInsertionAdapter<PreferenceModel> __insertionAdapterOfPreferenceModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  public PurchaseDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreferenceModel = new EntityInsertionAdapter<PreferenceModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `com_pelrevia_purchases_preferences` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PreferenceModel entity) {
        // Indexes start at 1 and follow the column list (key, value). A null field is bound as SQL
        // NULL instead of throwing.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValue());
        }
      }
    };
    // The DELETE is compiled once and shared. Each use must call acquire before the work and
    // release after it.
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM com_pelrevia_purchases_preferences WHERE `key` = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PreferenceModel> items) {
    // Room rejects this blocking call when it runs inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are written in one transaction. If any insert throws, setTransactionSuccessful
      // is skipped, endTransaction rolls the batch back, and none of the rows are kept.
      __insertionAdapterOfPreferenceModel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertEntry(final PreferenceModel data,
      final Continuation<? super Unit> $completion) {
    // The true argument runs the callable as a write transaction on Room's executor, off the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPreferenceModel.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByKey(final String key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // A null key is bound as NULL, and in SQL the test key = NULL is never true, so a null key
        // deletes nothing. A key that is not present deletes zero rows and raises no error.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
        int _argIndex = 1;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release runs in the outer finally, so the shared statement is returned even when the
          // delete or the transaction throws.
          __preparedStmtOfDeleteByKey.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getValue(final String key, final Continuation<? super String> $completion) {
    final String _sql = "SELECT value FROM com_pelrevia_purchases_preferences WHERE `key` = ?";
    // The query object takes exactly one argument. It is released after the single run in call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The cancellation signal lets cancelling the coroutine abort a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // A missing row and a row whose value is NULL both return null, so callers cannot tell
          // the two apart.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<String> observeValue(final String key) {
    final String _sql = "SELECT value FROM com_pelrevia_purchases_preferences WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The callable runs again each time the table is invalidated while the LiveData has active
    // observers. The statement therefore has to outlive each run, and it is released only in
    // finalize, not after each query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"com_pelrevia_purchases_preferences"}, false, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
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
  public void deleteByKeys(final List<String> keys) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one placeholder per key, so three keys give IN (?,?,?). Because the
    // placeholder count changes, the statement is compiled fresh on every call rather than shared.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM com_pelrevia_purchases_preferences WHERE `key` IN (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are filled in list order. A null entry is bound as NULL and matches no row.
    for (String _item : keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The DAO needs no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements the favorites DAO over DigiFavoriteTable. Writes run synchronously on the calling
 * thread, each in its own transaction, through objects built once in the constructor. Insert and
 * delete use entity adapters, and deleteById and deleteAll use shared prepared statements that are
 * acquired, bound, executed and released. getAllFavorite instead returns LiveData whose query runs
 * when observed. It reruns whenever the invalidation tracker reports a change to
 * DigiFavoriteTable, so the writes here refresh it.
 */
package com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiFavoriteTable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DigiFavoriteTblDao_Impl implements DigiFavoriteTblDao {
  /**
   * The database that every adapter and statement is bound to; all writes go through its
   * transaction methods.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DigiFavoriteTable> __insertionAdapterOfDigiFavoriteTable;

  private final EntityDeletionOrUpdateAdapter<DigiFavoriteTable> __deletionAdapterOfDigiFavoriteTable;

  /**
   * Shared statements compile their SQL once and are reused. acquire hands out the cached
   * statement when it is free, so each use must be paired with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DigiFavoriteTblDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDigiFavoriteTable = new EntityInsertionAdapter<DigiFavoriteTable>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) maps id 0 to NULL so AUTOINCREMENT picks the id. An entity with id 0 gets
        // the next free id, while id 7 with OR REPLACE removes any existing row 7 and writes the
        // new values in its place.
        return "INSERT OR REPLACE INTO `DigiFavoriteTable` (`id`,`inputString`,`outputString`,`sourceLanCode`,`destLanCode`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final DigiFavoriteTable entity) {
        statement.bindLong(1, entity.id);
        // Null strings go through bindNull because binding a null string would throw; the text
        // columns accept NULL.
        if (entity.inputString == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.inputString);
        }
        if (entity.outputString == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.outputString);
        }
        if (entity.sourceLanCode == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.sourceLanCode);
        }
        if (entity.destLanCode == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.destLanCode);
        }
        // The boolean is stored as 1 or 0 in the NOT NULL isFavorite column.
        final int _tmp = entity.isFavorite ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    this.__deletionAdapterOfDigiFavoriteTable = new EntityDeletionOrUpdateAdapter<DigiFavoriteTable>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes match on id alone, so an entity whose id is not in the table deletes nothing and
        // raises no error.
        return "DELETE FROM `DigiFavoriteTable` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final DigiFavoriteTable entity) {
        statement.bindLong(1, entity.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from DigiFavoriteTable where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from DigiFavoriteTable";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DigiFavoriteTable digiFavoriteTable) {
    // Throws if the current thread is inside a suspending transaction; these blocking methods must
    // be called outside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception here skips setTransactionSuccessful, so endTransaction rolls back.
      __insertionAdapterOfDigiFavoriteTable.insert(digiFavoriteTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<DigiFavoriteTable> favorites) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity inside this single transaction, so a
      // failure part-way undoes the earlier deletes. An empty list commits with no change.
      __deletionAdapterOfDigiFavoriteTable.handleMultiple(favorites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction begins, and release in the outer finally returns the
    // statement even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // A missing id affects zero rows and is not treated as an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row but keeps the AUTOINCREMENT counter, so ids after a clear continue
        // from the old maximum.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DigiFavoriteTable>> getAllFavorite() {
    final String _sql = "select * from DigiFavoriteTable order by id desc";
    // Takes zero bound arguments. The pooled query object is held until finalize releases it,
    // because the LiveData may rerun it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs the query outside a transaction. The Callable runs on Room's query
    // executor each time the LiveData becomes active or DigiFavoriteTable is invalidated, and each
    // run posts a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"DigiFavoriteTable"}, false, new Callable<List<DigiFavoriteTable>>() {
      @Override
      @Nullable
      public List<DigiFavoriteTable> call() throws Exception {
        // The cursor is unsorted and has no cancellation signal. It is closed in finally even if a
        // column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a renamed column throws here rather than reading the
          // wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
          final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
          final int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
          final int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          // Presizes the list to the row count; an empty table yields an empty list, not null.
          final List<DigiFavoriteTable> _result = new ArrayList<DigiFavoriteTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DigiFavoriteTable _item;
            final int _tmpId;
            // id is NOT NULL and is read without a null check, while the text columns below are
            // checked because they may hold NULL.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpInputString;
            if (_cursor.isNull(_cursorIndexOfInputString)) {
              _tmpInputString = null;
            } else {
              _tmpInputString = _cursor.getString(_cursorIndexOfInputString);
            }
            final String _tmpOutputString;
            if (_cursor.isNull(_cursorIndexOfOutputString)) {
              _tmpOutputString = null;
            } else {
              _tmpOutputString = _cursor.getString(_cursorIndexOfOutputString);
            }
            final String _tmpSourceLanCode;
            if (_cursor.isNull(_cursorIndexOfSourceLanCode)) {
              _tmpSourceLanCode = null;
            } else {
              _tmpSourceLanCode = _cursor.getString(_cursorIndexOfSourceLanCode);
            }
            final String _tmpDestLanCode;
            if (_cursor.isNull(_cursorIndexOfDestLanCode)) {
              _tmpDestLanCode = null;
            } else {
              _tmpDestLanCode = _cursor.getString(_cursorIndexOfDestLanCode);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            // Any nonzero value reads as true, matching the 1 or 0 written on insert.
            _tmpIsFavorite = _tmp != 0;
            _item = new DigiFavoriteTable(_tmpId,_tmpInputString,_tmpOutputString,_tmpSourceLanCode,_tmpDestLanCode,_tmpIsFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when this Callable is garbage-collected, that is, once the
      // LiveData no longer references it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters; the database gathers this list in
    // getRequiredTypeConverters.
    return Collections.emptyList();
  }
}

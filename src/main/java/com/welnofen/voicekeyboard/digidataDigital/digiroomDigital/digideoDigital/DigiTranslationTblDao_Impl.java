/*
 * Implements the translation-history DAO over DigiTranslationTable with the same pattern as the
 * favorites DAO. Adapters and shared statements are built once in the constructor, each write runs
 * blocking in its own transaction, and getAllTranslations returns LiveData that requeries whenever
 * the table is invalidated. It also returns the inserted row id and sets or clears isFavorite in
 * place, and these flag updates write only this table.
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
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiTranslationTable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DigiTranslationTblDao_Impl implements DigiTranslationTblDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DigiTranslationTable> __insertionAdapterOfDigiTranslationTable;

  private final EntityDeletionOrUpdateAdapter<DigiTranslationTable> __deletionAdapterOfDigiTranslationTable;

  /**
   * Each cached statement serves one fixed UPDATE or DELETE and is acquired and released around a
   * single use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

  private final SharedSQLiteStatement __preparedStmtOfClearFavorites;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DigiTranslationTblDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDigiTranslationTable = new EntityInsertionAdapter<DigiTranslationTable>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) lets id 0 take the next AUTOINCREMENT id. A nonzero id replaces the
        // existing row with that id, including its isFavorite value.
        return "INSERT OR REPLACE INTO `DigiTranslationTable` (`id`,`inputString`,`outputString`,`sourceLanCode`,`destLanCode`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final DigiTranslationTable entity) {
        // An id of 0 is the signal to assign a new id, which nullif handles in the SQL.
        statement.bindLong(1, entity.id);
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
        // Stored as 1 or 0, and getAllTranslations reads any nonzero value back as true.
        final int _tmp = entity.isFavorite ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    this.__deletionAdapterOfDigiTranslationTable = new EntityDeletionOrUpdateAdapter<DigiTranslationTable>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `DigiTranslationTable` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final DigiTranslationTable entity) {
        statement.bindLong(1, entity.id);
      }
    };
    this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update DigiTranslationTable set isFavorite=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearFavorites = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update DigiTranslationTable set isFavorite=0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from DigiTranslationTable";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DigiTranslationTable digiTranslationTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the rowid of the written row. For example, inserting id 0 when the highest id ever
      // used is 9 returns 10, and replacing row 5 returns 5.
      final long _result = __insertionAdapterOfDigiTranslationTable.insertAndReturnId(digiTranslationTable);
      __db.setTransactionSuccessful();
      // The return value is delivered only after endTransaction in finally has committed the
      // insert.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<DigiTranslationTable> translations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by id within one transaction. Unknown ids delete nothing, and an
      // empty list commits with no change.
      __deletionAdapterOfDigiTranslationTable.handleMultiple(translations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFavorite(final boolean isFav, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorite.acquire();
    int _argIndex = 1;
    // The flag is bound as 1 or 0 to the first placeholder (isFavorite) and the id to the second,
    // matching their order in the SQL.
    final int _tmp = isFav ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // Binding happens before the transaction, and release in the outer finally returns the
    // statement even if the update throws.
    try {
      __db.beginTransaction();
      try {
        // When the id is absent, zero rows are updated and no error is raised.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFavorite.release(_stmt);
    }
  }

  @Override
  public void clearFavorites() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFavorites.acquire();
    try {
      __db.beginTransaction();
      try {
        // Sets isFavorite to 0 on every row in one statement; rows already at 0 are rewritten
        // unchanged.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearFavorites.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Empties the table but keeps the AUTOINCREMENT counter, so later ids continue past the
        // old maximum.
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
  public LiveData<List<DigiTranslationTable>> getAllTranslations() {
    final String _sql = "select * from DigiTranslationTable order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns the Callable whenever DigiTranslationTable is invalidated, including by
    // this class's insert, delete and flag updates. Observers therefore see favorite changes
    // without querying again.
    return __db.getInvalidationTracker().createLiveData(new String[] {"DigiTranslationTable"}, false, new Callable<List<DigiTranslationTable>>() {
      @Override
      @Nullable
      public List<DigiTranslationTable> call() throws Exception {
        // The cursor is closed in finally even if a column lookup or read throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
          final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
          final int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
          final int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          // Presized to the row count. Rows arrive with the highest id first, and an empty table
          // gives an empty list.
          final List<DigiTranslationTable> _result = new ArrayList<DigiTranslationTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DigiTranslationTable _item;
            final int _tmpId;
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
            // Any nonzero stored value is treated as favorite.
            _tmpIsFavorite = _tmp != 0;
            _item = new DigiTranslationTable(_tmpId,_tmpInputString,_tmpOutputString,_tmpSourceLanCode,_tmpDestLanCode,_tmpIsFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled RoomSQLiteQuery is released only when this Callable is garbage-collected,
      // because the LiveData may rerun it any number of times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to int, String or boolean.
    return Collections.emptyList();
  }
}

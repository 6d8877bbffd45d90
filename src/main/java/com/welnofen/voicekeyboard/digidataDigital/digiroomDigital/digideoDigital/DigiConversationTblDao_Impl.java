/*
 * Implements the conversation DAO over a RoomDatabase by preparing its SQL once in the constructor
 * and running it in each method. The writes (insert, updateFAv, deleteAllHistory, delete) each run
 * in their own transaction, which commits only when setTransactionSuccessful is reached before
 * endTransaction. The reads turn each cursor row into a DigiConversationTable, mapping the
 * chatMode column to the entity's isMe flag. getAllConversation alone returns LiveData that
 * re-runs its query whenever the table is invalidated. The other reads run at once on the calling
 * thread.
 */
package com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiConversationTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DigiConversationTblDao_Impl implements DigiConversationTblDao {
  /**
   * Database that every statement, cursor and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes one entity with INSERT OR REPLACE, so a row whose id already exists is overwritten
   * rather than rejected.
   */
  private final EntityInsertionAdapter<DigiConversationTable> __insertionAdapterOfDigiConversationTable;

  /**
   * Deletes entities by matching only their id; the other fields of the passed objects are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<DigiConversationTable> __deletionAdapterOfDigiConversationTable;

  /**
   * Compiled once and reused: acquire hands the statement out and release returns it, so each
   * acquire here is followed by a try whose finally releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFAv;

  /**
   * Same reuse scheme, for the statement that empties the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  public DigiConversationTblDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDigiConversationTable = new EntityInsertionAdapter<DigiConversationTable>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) writes NULL in place of an id of 0: an entity with id 0 is stored with a
        // NULL id, while id 7 is stored as 7. Placeholders 1 to 6 follow the column list and the
        // indexes used in bind.
        return "INSERT OR REPLACE INTO `DigiConversationTable` (`id`,`inputString`,`outputString`,`sourceLanCode`,`destLanCode`,`chatMode`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DigiConversationTable entity) {
        statement.bindLong(1, entity.getId());
        // Each nullable text field binds SQL NULL when the field is null, instead of passing null
        // to bindString.
        if (entity.getInputString() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getInputString());
        }
        if (entity.getOutputString() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOutputString());
        }
        if (entity.getSourceLanCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSourceLanCode());
        }
        if (entity.getDestLanCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDestLanCode());
        }
        // The entity's isMe flag is stored in the chatMode column as 1 for true and 0 for false.
        final int _tmp = entity.isMe() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    this.__deletionAdapterOfDigiConversationTable = new EntityDeletionOrUpdateAdapter<DigiConversationTable>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `DigiConversationTable` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DigiConversationTable entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateFAv = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update DigiConversationTable set chatMode=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete  from DigiConversationTable";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DigiConversationTable digiConversationTable) {
    __db.assertNotSuspendingTransaction();
    // A throw from insert skips setTransactionSuccessful, so endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDigiConversationTable.insert(digiConversationTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFAv(final boolean isFav, final int id) {
    __db.assertNotSuspendingTransaction();
    // Both placeholders are bound before the transaction starts: 1 takes the flag as 1 or 0, and 2
    // takes the row id. An id that matches no row updates nothing and raises no error, since the
    // affected-row count is dropped.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFAv.acquire();
    int _argIndex = 1;
    final int _tmp = isFav ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs even when the update throws, returning the statement for the next caller.
      __preparedStmtOfUpdateFAv.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DigiConversationTable>> getAllConversation() {
    final String _sql = "select * from DigiConversationTable";
    // Acquired with no arguments and kept for the whole life of the LiveData, not released after
    // each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker re-runs the Callable on the database's query executor each time
    // DigiConversationTable is written, and the LiveData emits the fresh list to its observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"DigiConversationTable"}, new Callable<List<DigiConversationTable>>() {
      @Override
      @Nullable
      public List<DigiConversationTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order in which select * returns them does not
          // matter; a missing column throws instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
          final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
          final int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
          final int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMode");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<DigiConversationTable> _result = new ArrayList<DigiConversationTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DigiConversationTable _item;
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
            final boolean _tmpIsMe;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMe);
            // Any nonzero chatMode value reads as true: 1 or 2 give true, and 0 gives false.
            _tmpIsMe = _tmp != 0;
            _item = new DigiConversationTable(_tmpId,_tmpInputString,_tmpOutputString,_tmpSourceLanCode,_tmpDestLanCode,_tmpIsMe);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query object only when the Callable is garbage-collected, since that object
        // outlives every single run.
        _statement.release();
      }
    });
  }

  @Override
  public DigiConversationTable getConversationRecord(final String id) {
    final String _sql = "select * from DigiConversationTable where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds SQL NULL, and because NULL never compares equal in SQL, that lookup finds no
    // row and the method returns null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
      final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
      final int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
      final int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
      final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMode");
      final DigiConversationTable _result;
      // Reads at most the first matching row; with no match the result is null rather than an
      // exception.
      if (_cursor.moveToFirst()) {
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
        final boolean _tmpIsMe;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMe);
        _tmpIsMe = _tmp != 0;
        _result = new DigiConversationTable(_tmpId,_tmpInputString,_tmpOutputString,_tmpSourceLanCode,_tmpDestLanCode,_tmpIsMe);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released on every path, including when a column lookup throws.
      _statement.release();
    }
  }

  @Override
  public List<DigiConversationTable> getAllFavItems(final boolean isFav) {
    final String _sql = "select * from DigiConversationTable where chatMode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // true filters for chatMode = 1 and false for chatMode = 0, so a stored value such as 2
    // matches neither.
    final int _tmp = isFav ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInputString = CursorUtil.getColumnIndexOrThrow(_cursor, "inputString");
      final int _cursorIndexOfOutputString = CursorUtil.getColumnIndexOrThrow(_cursor, "outputString");
      final int _cursorIndexOfSourceLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanCode");
      final int _cursorIndexOfDestLanCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destLanCode");
      final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMode");
      // An empty list, not null, is returned when no row has the requested flag.
      final List<DigiConversationTable> _result = new ArrayList<DigiConversationTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DigiConversationTable _item;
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
        final boolean _tmpIsMe;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMe);
        _tmpIsMe = _tmp_1 != 0;
        _item = new DigiConversationTable(_tmpId,_tmpInputString,_tmpOutputString,_tmpSourceLanCode,_tmpDestLanCode,_tmpIsMe);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row in one statement, after which observers of getAllConversation are
        // re-queried.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllHistory.release(_stmt);
    }
  }

  @Override
  public void delete(final List<DigiConversationTable> conversations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the id-only DELETE once per list element inside one transaction, so either every
      // deletion takes effect or, if one throws, none does. Elements whose id is absent from the
      // table delete nothing.
      __deletionAdapterOfDigiConversationTable.handleMultiple(conversations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column is read and written as an integer or as
    // text.
    return Collections.emptyList();
  }
}

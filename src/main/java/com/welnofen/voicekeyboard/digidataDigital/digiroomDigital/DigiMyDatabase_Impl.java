/*
 * Implements the abstract database by building the SQLite open helper that creates and validates
 * the three tables, and drops them on destructive migration. It also lazily hands out one DAO
 * instance per table. On open, RoomOpenHelper first checks the identity hash stored in
 * room_master_table against the one passed here. Then onValidateSchema compares each live table
 * with the expected column layout. onOpen stores the connection in mDatabase and starts the
 * invalidation tracker, which the DAOs' LiveData queries rely on to rerun when
 * DigiConversationTable, DigiTranslationTable or DigiFavoriteTable change. clearAllTables empties
 * every table in one transaction and then compacts the file.
 */
package com.welnofen.voicekeyboard.digidataDigital.digiroomDigital;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital.DigiConversationTblDao;
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital.DigiConversationTblDao_Impl;
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital.DigiFavoriteTblDao;
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital.DigiFavoriteTblDao_Impl;
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital.DigiTranslationTblDao;
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital.DigiTranslationTblDao_Impl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DigiMyDatabase_Impl extends DigiMyDatabase {
  /**
   * These are lazily created DAO singletons, one per database instance, and the same applies to
   * the two fields below. They are volatile so that a thread reading a non-null value on the
   * unlocked fast path sees a fully constructed object.
   */
  private volatile DigiConversationTblDao _digiConversationTblDao;

  private volatile DigiTranslationTblDao _digiTranslationTblDao;

  private volatile DigiFavoriteTblDao _digiFavoriteTblDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) ties the helper to schema version 1. When the file on disk has another version,
    // RoomOpenHelper runs migrations, or, when destructive fallback applies, calls dropAllTables
    // followed by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id is AUTOINCREMENT, so SQLite never hands out an id twice, even after rows are deleted.
        // The DAOs' nullif(?, 0) turns an entity id of 0 into NULL so that SQLite assigns the next
        // id. Text columns allow NULL, while chatMode and isFavorite are NOT NULL integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DigiConversationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputString` TEXT, `outputString` TEXT, `sourceLanCode` TEXT, `destLanCode` TEXT, `chatMode` INTEGER NOT NULL)");
        // DigiTranslationTable and DigiFavoriteTable have identical columns but are separate
        // tables, and no statement in this class writes to both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DigiTranslationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputString` TEXT, `outputString` TEXT, `sourceLanCode` TEXT, `destLanCode` TEXT, `isFavorite` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DigiFavoriteTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputString` TEXT, `outputString` TEXT, `sourceLanCode` TEXT, `destLanCode` TEXT, `isFavorite` INTEGER NOT NULL)");
        // room_master_table keeps a single row holding the schema identity hash, and INSERT OR
        // REPLACE overwrites that row so recreating tables never leaves two rows. The hash written
        // here must equal the first string passed to RoomOpenHelper below, or the next open
        // rejects the file.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9906e485c1f5108c5303924fb0156d1')");
      }

      // Used when a version change has no migration and destructive fallback applies. It drops the
      // three user tables, leaving room_master_table to be rewritten by createAllTables, then lets
      // each registered callback react.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `DigiConversationTable`");
        db.execSQL("DROP TABLE IF EXISTS `DigiTranslationTable`");
        db.execSQL("DROP TABLE IF EXISTS `DigiFavoriteTable`");
        // mCallbacks is read into a local once so the loop works on a single list. A null list
        // means no callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and only forwards to registered callbacks,
      // so any seed rows would have to come from a callback.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker initialised before user callbacks
        // run, so callbacks already see a tracked database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Drops full-text-search sync triggers before any migration runs; none of the three tables
      // here is an FTS table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after migration because no triggers or views are declared.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected layout of each table and compares it with what TableInfo.read finds in
      // the file. Tables are checked in order, and the first mismatch returns an Expected/Found
      // message. RoomOpenHelper turns a false result into an exception, so a file whose schema
      // drifted cannot be opened.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsDigiConversationTable = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are name, SQL type, NOT NULL, position in the primary key and
        // default value. id has NOT NULL true and key position 1, while the other columns have
        // position 0. Any change to the CREATE statements above must be mirrored here.
        _columnsDigiConversationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigiConversationTable.put("inputString", new TableInfo.Column("inputString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigiConversationTable.put("outputString", new TableInfo.Column("outputString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigiConversationTable.put("sourceLanCode", new TableInfo.Column("sourceLanCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigiConversationTable.put("destLanCode", new TableInfo.Column("destLanCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // chatMode is NOT NULL, matching the INTEGER NOT NULL column; relaxing one without the
        // other fails validation.
        _columnsDigiConversationTable.put("chatMode", new TableInfo.Column("chatMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDigiConversationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDigiConversationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDigiConversationTable = new TableInfo("DigiConversationTable", _columnsDigiConversationTable, _foreignKeysDigiConversationTable, _indicesDigiConversationTable);
        // A missing table, or a column differing in type, nullability or key position, makes the
        // equals check below false.
        final TableInfo _existingDigiConversationTable = TableInfo.read(db, "DigiConversationTable");
        if (!_infoDigiConversationTable.equals(_existingDigiConversationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "DigiConversationTable(com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiConversationTable).\n"
                  + " Expected:\n" + _infoDigiConversationTable + "\n"
                  + " Found:\n" + _existingDigiConversationTable);
        }
        final HashMap<String, TableInfo.Column> _columnsDigiTranslationTable = new HashMap<String, TableInfo.Column>(6);
        _columnsDigiTranslationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigiTranslationTable.put("inputString", new TableInfo.Column("inputString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigiTranslationTable.put("outputString", new TableInfo.Column("outputString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigiTranslationTable.put("sourceLanCode", new TableInfo.Column("sourceLanCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigiTranslationTable.put("destLanCode", new TableInfo.Column("destLanCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigiTranslationTable.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDigiTranslationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDigiTranslationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDigiTranslationTable = new TableInfo("DigiTranslationTable", _columnsDigiTranslationTable, _foreignKeysDigiTranslationTable, _indicesDigiTranslationTable);
        final TableInfo _existingDigiTranslationTable = TableInfo.read(db, "DigiTranslationTable");
        if (!_infoDigiTranslationTable.equals(_existingDigiTranslationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "DigiTranslationTable(com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiTranslationTable).\n"
                  + " Expected:\n" + _infoDigiTranslationTable + "\n"
                  + " Found:\n" + _existingDigiTranslationTable);
        }
        final HashMap<String, TableInfo.Column> _columnsDigiFavoriteTable = new HashMap<String, TableInfo.Column>(6);
        _columnsDigiFavoriteTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigiFavoriteTable.put("inputString", new TableInfo.Column("inputString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigiFavoriteTable.put("outputString", new TableInfo.Column("outputString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigiFavoriteTable.put("sourceLanCode", new TableInfo.Column("sourceLanCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigiFavoriteTable.put("destLanCode", new TableInfo.Column("destLanCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigiFavoriteTable.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDigiFavoriteTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDigiFavoriteTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDigiFavoriteTable = new TableInfo("DigiFavoriteTable", _columnsDigiFavoriteTable, _foreignKeysDigiFavoriteTable, _indicesDigiFavoriteTable);
        final TableInfo _existingDigiFavoriteTable = TableInfo.read(db, "DigiFavoriteTable");
        if (!_infoDigiFavoriteTable.equals(_existingDigiFavoriteTable)) {
          return new RoomOpenHelper.ValidationResult(false, "DigiFavoriteTable(com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiFavoriteTable).\n"
                  + " Expected:\n" + _infoDigiFavoriteTable + "\n"
                  + " Found:\n" + _existingDigiFavoriteTable);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b9906e485c1f5108c5303924fb0156d1", "675a00332d454bbd6a1662dc8717510f");
    // The file name comes from the builder configuration; a null name gives an in-memory database
    // with the same callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker observes only the three base tables
    // listed. A table left out of this list would never trigger LiveData refreshes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DigiConversationTable","DigiTranslationTable","DigiFavoriteTable");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since deleting and vacuuming can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than _db so the invalidation tracker is
      // synced with the deletes.
      super.beginTransaction();
      // DELETE without WHERE removes every row but keeps the AUTOINCREMENT counters. For example,
      // if a table's highest id was 10, the next insert with id 0 still gets 11.
      _db.execSQL("DELETE FROM `DigiConversationTable`");
      _db.execSQL("DELETE FROM `DigiTranslationTable`");
      _db.execSQL("DELETE FROM `DigiFavoriteTable`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so a failed delete rolls back instead of leaving the
      // transaction open. The checkpoint and VACUUM below run whether or not the deletes
      // committed.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages into the main file. The returned cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller wrapped this call
      // in an outer one. Otherwise it rebuilds the file to reclaim the space the deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes it needs. DigiFavoriteTblDao_Impl and
    // DigiTranslationTblDao_Impl both return empty lists.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DigiConversationTblDao.class, DigiConversationTblDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DigiTranslationTblDao.class, DigiTranslationTblDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DigiFavoriteTblDao.class, DigiFavoriteTblDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both the required specs and the migration list are
    // empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DigiConversationTblDao conversationTblDao() {
    // Double-checked creation. The unlocked read returns at once after the first creation, and the
    // second null check under the lock stops two threads that both saw null from creating two
    // instances.
    if (_digiConversationTblDao != null) {
      return _digiConversationTblDao;
    } else {
      synchronized(this) {
        if(_digiConversationTblDao == null) {
          _digiConversationTblDao = new DigiConversationTblDao_Impl(this);
        }
        return _digiConversationTblDao;
      }
    }
  }

  /**
   * Same double-checked creation as conversationTblDao, giving one translation DAO per database.
   */
  @Override
  public DigiTranslationTblDao translationTblDao() {
    if (_digiTranslationTblDao != null) {
      return _digiTranslationTblDao;
    } else {
      synchronized(this) {
        if(_digiTranslationTblDao == null) {
          _digiTranslationTblDao = new DigiTranslationTblDao_Impl(this);
        }
        return _digiTranslationTblDao;
      }
    }
  }

  /**
   * Same double-checked creation, giving one favorites DAO per database.
   */
  @Override
  public DigiFavoriteTblDao favoriteTblDao() {
    if (_digiFavoriteTblDao != null) {
      return _digiFavoriteTblDao;
    } else {
      synchronized(this) {
        if(_digiFavoriteTblDao == null) {
          _digiFavoriteTblDao = new DigiFavoriteTblDao_Impl(this);
        }
        return _digiFavoriteTblDao;
      }
    }
  }
}

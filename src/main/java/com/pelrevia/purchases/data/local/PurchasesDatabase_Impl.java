/*
 * Implements the Room database at schema version 1, with a single key/value table of text columns.
 * createOpenHelper wires a RoomOpenHelper delegate that creates and drops that table, validates
 * its shape against the expected columns, and forwards create, open and destructive-migration
 * events to any registered callbacks. The invalidation tracker watches that one table, and
 * clearAllTables empties it inside a transaction. purchaseDao lazily builds one PurchaseDaoImpl,
 * shared by all callers, using double-checked locking.
 */
package com.pelrevia.purchases.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.preferences.PreferenceDao;
import app.preferences.PurchaseDaoImpl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class PurchasesDatabase_Impl extends PurchasesDatabase {
  /**
   * The field is volatile so that the unlocked read in purchaseDao sees a fully constructed
   * instance published by another thread.
   */
  private volatile PreferenceDao purchaseDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 passed to the Delegate is the schema version. The first hash string passed after the
    // delegate is the same value that createAllTables writes into room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Because key is a NOT NULL primary key, there is at most one row per key, while value may
        // be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `com_pelrevia_purchases_preferences` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under id 42 holding the identity hash, even when
        // table creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7bdd1811066d7c3bab56afdd0d5a6e4a')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `com_pelrevia_purchases_preferences`");
        // mCallbacks is null when no callbacks were registered, so it is checked before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker is initialized before the callbacks
        // run, so callbacks see a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // The expected schema is key as TEXT, NOT NULL and primary-key position 1, and value as
        // TEXT, nullable and not part of the key, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsComAftPurchasesPreferences = new HashMap<String, TableInfo.Column>(2);
        _columnsComAftPurchasesPreferences.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComAftPurchasesPreferences.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComAftPurchasesPreferences = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComAftPurchasesPreferences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComAftPurchasesPreferences = new TableInfo("com_pelrevia_purchases_preferences", _columnsComAftPurchasesPreferences, _foreignKeysComAftPurchasesPreferences, _indicesComAftPurchasesPreferences);
        final TableInfo _existingComAftPurchasesPreferences = TableInfo.read(db, "com_pelrevia_purchases_preferences");
        // Any difference from the table actually read from disk fails validation, with a message
        // that shows both the expected and the found schema.
        if (! _infoComAftPurchasesPreferences.equals(_existingComAftPurchasesPreferences)) {
          return new RoomOpenHelper.ValidationResult(false, "com_pelrevia_purchases_preferences(com.pelrevia.purchases.data.local.model.PreferenceModel).\n"
                  + " Expected:\n" + _infoComAftPurchasesPreferences + "\n"
                  + " Found:\n" + _existingComAftPurchasesPreferences);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7bdd1811066d7c3bab56afdd0d5a6e4a", "e3134b0884a7e831c0f816173480903f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openHelper)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so the tracker observes only the preferences table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
        "com_pelrevia_purchases_preferences");
  }

  @Override
  public void clearAllTables() {
    // The method must not run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `com_pelrevia_purchases_preferences`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if the delete fails, and the WAL checkpoint follows either way.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so VACUUM only runs when no outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The type converters that the DAO requires are taken from PurchaseDaoImpl.
    _typeConvertersMap.put(PreferenceDao.class, PurchaseDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and the method below likewise returns an empty
    // migration list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public PreferenceDao purchaseDao() {
    // The fast path skips locking once the DAO exists, and the re-check inside synchronized
    // ensures that only one instance is created when threads race.
    if (purchaseDao != null) {
      return purchaseDao;
    } else {
      synchronized(this) {
        if(purchaseDao == null) {
          purchaseDao = new PurchaseDaoImpl(this);
        }
        return purchaseDao;
      }
    }
  }
}

/*
 * Implements the Room database behind two tables, DepartModel and goods, at schema version 5.
 * createOpenHelper connects Room's open helper to a delegate that creates and drops the tables,
 * forwards create and open events, and checks the live schema after a migration against the
 * expected columns and indexes. One invalidation tracker watches both tables. Each DAO getter
 * creates its DAO once and then returns that same instance. clearAllTables empties both tables in
 * one transaction and then compacts the file.
 */
package com.dw.bossreport.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.dw.bossreport.db.dao.DepartModelDao;
import com.dw.bossreport.db.dao.DepartModelDao_Impl;
import com.dw.bossreport.db.dao.GoodsCartDao;
import com.dw.bossreport.db.dao.GoodsCartDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class AppDataBase_Impl extends AppDataBase {
  /**
   * volatile lets the unlocked first check in getDepartModelDao safely see an instance that
   * another thread has fully constructed.
   */
  private volatile DepartModelDao _departModelDao;

  private volatile GoodsCartDao _goodsCartDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 and the two identity hashes let RoomOpenHelper spot a schema change. When the
    // stored hash differs, it runs migrations and calls validateMigration, or it recreates the
    // tables through createAllTables and dropAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Nearly every DepartModel column is nullable TEXT. Only id, shopCount and isExistOrder
        // are NOT NULL, and validateMigration expects exactly these flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DepartModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bmbh` TEXT, `fbmbh` TEXT, `bmmc` TEXT, `py` TEXT, `dz` TEXT, `lxdh` TEXT, `lxr` TEXT, `sfbmc` TEXT, `sfcp` TEXT, `sfpszx` TEXT, `sfjm` TEXT, `xgsj` TEXT, `kqdzgje` TEXT, `sfxz` TEXT, `by1` TEXT, `by2` TEXT, `by3` TEXT, `by4` TEXT, `by5` TEXT, `sfck` TEXT, `by6` TEXT, `by7` TEXT, `by8` TEXT, `by9` TEXT, `by10` TEXT, `by11` TEXT, `by12` TEXT, `by13` TEXT, `by14` TEXT, `by15` TEXT, `wxzfid` TEXT, `wxfdmc` TEXT, `zfbappid` TEXT, `zffwqdz` TEXT, `wxgzh` TEXT, `wxysid` TEXT, `wxfdbh` TEXT, `yhyfwqdz` TEXT, `by16` TEXT, `by17` TEXT, `by18` TEXT, `by19` TEXT, `by20` TEXT, `by21` TEXT, `by22` TEXT, `by23` TEXT, `by24` TEXT, `by25` TEXT, `by26` TEXT, `by27` TEXT, `by28` TEXT, `by29` TEXT, `by30` TEXT, `wxfl` TEXT, `zfbfl` TEXT, `shopCount` INTEGER NOT NULL, `wmid` TEXT, `sfzxc` TEXT, `isExistOrder` INTEGER NOT NULL)");
        // This is a non-unique index on bmbh. validateMigration expects an index with the same
        // name and column, so changing one without the other makes the check fail.
        _db.execSQL("CREATE  INDEX `index_DepartModel_bmbh` ON `DepartModel` (`bmbh`)");
        // In goods, the quantity and rate columns are REAL NOT NULL while the rest are nullable
        // TEXT. No index is created here, which matches the empty index set in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `goods` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cbj` TEXT, `cgdwzc` TEXT, `dw` TEXT, `dwzhlzc` REAL NOT NULL, `kcsl` TEXT, `lbdm` TEXT, `lbmc` TEXT, `psjg` TEXT, `tm` TEXT, `yclbh` TEXT, `yclmc` TEXT, `gg` TEXT, `syzjldw` TEXT, `storeBmbh` TEXT, `shopBmbh` TEXT, `dlbh` TEXT, `py` TEXT, `qnurl` TEXT, `dwzhl` REAL NOT NULL, `xbzsl` REAL NOT NULL, `dbzsl` REAL NOT NULL, `pssl` REAL NOT NULL, `xj` TEXT, `jhsl` REAL NOT NULL, `jhdj` TEXT, `jhjexj` TEXT, `qdl` TEXT, `qyxbz` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in row 42 of the master table so it can be compared on
        // later opens. The value must equal the first hash passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"287715d1ea15fe40994d3f8ee1878b92\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped here; the master table and its hash row stay in
        // place.
        _db.execSQL("DROP TABLE IF EXISTS `DepartModel`");
        _db.execSQL("DROP TABLE IF EXISTS `goods`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The null check skips the loop when no callback list exists; otherwise each registered
        // callback receives onCreate in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is saved in mDatabase and the invalidation tracker is set up before
        // user callbacks run, so code inside those callbacks finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected TableInfo for each table and compares it with what TableInfo.read
        // finds in the file. Each Column takes a name, a type, a not-null flag and a primary-key
        // position (1 for id, 0 for every other column). For example, if a migration left
        // shopCount nullable, the flags differ, equals returns false, and an IllegalStateException
        // is thrown showing both versions.
        final HashMap<String, TableInfo.Column> _columnsDepartModel = new HashMap<String, TableInfo.Column>(60);
        _columnsDepartModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDepartModel.put("bmbh", new TableInfo.Column("bmbh", "TEXT", false, 0));
        _columnsDepartModel.put("fbmbh", new TableInfo.Column("fbmbh", "TEXT", false, 0));
        _columnsDepartModel.put("bmmc", new TableInfo.Column("bmmc", "TEXT", false, 0));
        _columnsDepartModel.put("py", new TableInfo.Column("py", "TEXT", false, 0));
        _columnsDepartModel.put("dz", new TableInfo.Column("dz", "TEXT", false, 0));
        _columnsDepartModel.put("lxdh", new TableInfo.Column("lxdh", "TEXT", false, 0));
        _columnsDepartModel.put("lxr", new TableInfo.Column("lxr", "TEXT", false, 0));
        _columnsDepartModel.put("sfbmc", new TableInfo.Column("sfbmc", "TEXT", false, 0));
        _columnsDepartModel.put("sfcp", new TableInfo.Column("sfcp", "TEXT", false, 0));
        _columnsDepartModel.put("sfpszx", new TableInfo.Column("sfpszx", "TEXT", false, 0));
        _columnsDepartModel.put("sfjm", new TableInfo.Column("sfjm", "TEXT", false, 0));
        _columnsDepartModel.put("xgsj", new TableInfo.Column("xgsj", "TEXT", false, 0));
        _columnsDepartModel.put("kqdzgje", new TableInfo.Column("kqdzgje", "TEXT", false, 0));
        _columnsDepartModel.put("sfxz", new TableInfo.Column("sfxz", "TEXT", false, 0));
        _columnsDepartModel.put("by1", new TableInfo.Column("by1", "TEXT", false, 0));
        _columnsDepartModel.put("by2", new TableInfo.Column("by2", "TEXT", false, 0));
        _columnsDepartModel.put("by3", new TableInfo.Column("by3", "TEXT", false, 0));
        _columnsDepartModel.put("by4", new TableInfo.Column("by4", "TEXT", false, 0));
        _columnsDepartModel.put("by5", new TableInfo.Column("by5", "TEXT", false, 0));
        _columnsDepartModel.put("sfck", new TableInfo.Column("sfck", "TEXT", false, 0));
        _columnsDepartModel.put("by6", new TableInfo.Column("by6", "TEXT", false, 0));
        _columnsDepartModel.put("by7", new TableInfo.Column("by7", "TEXT", false, 0));
        _columnsDepartModel.put("by8", new TableInfo.Column("by8", "TEXT", false, 0));
        _columnsDepartModel.put("by9", new TableInfo.Column("by9", "TEXT", false, 0));
        _columnsDepartModel.put("by10", new TableInfo.Column("by10", "TEXT", false, 0));
        _columnsDepartModel.put("by11", new TableInfo.Column("by11", "TEXT", false, 0));
        _columnsDepartModel.put("by12", new TableInfo.Column("by12", "TEXT", false, 0));
        _columnsDepartModel.put("by13", new TableInfo.Column("by13", "TEXT", false, 0));
        _columnsDepartModel.put("by14", new TableInfo.Column("by14", "TEXT", false, 0));
        _columnsDepartModel.put("by15", new TableInfo.Column("by15", "TEXT", false, 0));
        _columnsDepartModel.put("wxzfid", new TableInfo.Column("wxzfid", "TEXT", false, 0));
        _columnsDepartModel.put("wxfdmc", new TableInfo.Column("wxfdmc", "TEXT", false, 0));
        _columnsDepartModel.put("zfbappid", new TableInfo.Column("zfbappid", "TEXT", false, 0));
        _columnsDepartModel.put("zffwqdz", new TableInfo.Column("zffwqdz", "TEXT", false, 0));
        _columnsDepartModel.put("wxgzh", new TableInfo.Column("wxgzh", "TEXT", false, 0));
        _columnsDepartModel.put("wxysid", new TableInfo.Column("wxysid", "TEXT", false, 0));
        _columnsDepartModel.put("wxfdbh", new TableInfo.Column("wxfdbh", "TEXT", false, 0));
        _columnsDepartModel.put("yhyfwqdz", new TableInfo.Column("yhyfwqdz", "TEXT", false, 0));
        _columnsDepartModel.put("by16", new TableInfo.Column("by16", "TEXT", false, 0));
        _columnsDepartModel.put("by17", new TableInfo.Column("by17", "TEXT", false, 0));
        _columnsDepartModel.put("by18", new TableInfo.Column("by18", "TEXT", false, 0));
        _columnsDepartModel.put("by19", new TableInfo.Column("by19", "TEXT", false, 0));
        _columnsDepartModel.put("by20", new TableInfo.Column("by20", "TEXT", false, 0));
        _columnsDepartModel.put("by21", new TableInfo.Column("by21", "TEXT", false, 0));
        _columnsDepartModel.put("by22", new TableInfo.Column("by22", "TEXT", false, 0));
        _columnsDepartModel.put("by23", new TableInfo.Column("by23", "TEXT", false, 0));
        _columnsDepartModel.put("by24", new TableInfo.Column("by24", "TEXT", false, 0));
        _columnsDepartModel.put("by25", new TableInfo.Column("by25", "TEXT", false, 0));
        _columnsDepartModel.put("by26", new TableInfo.Column("by26", "TEXT", false, 0));
        _columnsDepartModel.put("by27", new TableInfo.Column("by27", "TEXT", false, 0));
        _columnsDepartModel.put("by28", new TableInfo.Column("by28", "TEXT", false, 0));
        _columnsDepartModel.put("by29", new TableInfo.Column("by29", "TEXT", false, 0));
        _columnsDepartModel.put("by30", new TableInfo.Column("by30", "TEXT", false, 0));
        _columnsDepartModel.put("wxfl", new TableInfo.Column("wxfl", "TEXT", false, 0));
        _columnsDepartModel.put("zfbfl", new TableInfo.Column("zfbfl", "TEXT", false, 0));
        _columnsDepartModel.put("shopCount", new TableInfo.Column("shopCount", "INTEGER", true, 0));
        _columnsDepartModel.put("wmid", new TableInfo.Column("wmid", "TEXT", false, 0));
        _columnsDepartModel.put("sfzxc", new TableInfo.Column("sfzxc", "TEXT", false, 0));
        _columnsDepartModel.put("isExistOrder", new TableInfo.Column("isExistOrder", "INTEGER", true, 0));
        // DepartModel has no foreign keys and exactly one index, matching what createAllTables
        // creates.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDepartModel = new HashSet<TableInfo.Index>(1);
        _indicesDepartModel.add(new TableInfo.Index("index_DepartModel_bmbh", false, Arrays.asList("bmbh")));
        final TableInfo _infoDepartModel = new TableInfo("DepartModel", _columnsDepartModel, _foreignKeysDepartModel, _indicesDepartModel);
        final TableInfo _existingDepartModel = TableInfo.read(_db, "DepartModel");
        // Any difference in columns, types, nullability, keys or indexes stops the open right
        // here, before a mismatched table can be used.
        if (! _infoDepartModel.equals(_existingDepartModel)) {
          throw new IllegalStateException("Migration didn't properly handle DepartModel(com.dw.bossreport.app.pojo.DepartModel).\n"
                  + " Expected:\n" + _infoDepartModel + "\n"
                  + " Found:\n" + _existingDepartModel);
        }
        // The goods check works the same way: its columns must match createAllTables exactly.
        final HashMap<String, TableInfo.Column> _columnsGoods = new HashMap<String, TableInfo.Column>(29);
        _columnsGoods.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGoods.put("cbj", new TableInfo.Column("cbj", "TEXT", false, 0));
        _columnsGoods.put("cgdwzc", new TableInfo.Column("cgdwzc", "TEXT", false, 0));
        _columnsGoods.put("dw", new TableInfo.Column("dw", "TEXT", false, 0));
        _columnsGoods.put("dwzhlzc", new TableInfo.Column("dwzhlzc", "REAL", true, 0));
        _columnsGoods.put("kcsl", new TableInfo.Column("kcsl", "TEXT", false, 0));
        _columnsGoods.put("lbdm", new TableInfo.Column("lbdm", "TEXT", false, 0));
        _columnsGoods.put("lbmc", new TableInfo.Column("lbmc", "TEXT", false, 0));
        _columnsGoods.put("psjg", new TableInfo.Column("psjg", "TEXT", false, 0));
        _columnsGoods.put("tm", new TableInfo.Column("tm", "TEXT", false, 0));
        _columnsGoods.put("yclbh", new TableInfo.Column("yclbh", "TEXT", false, 0));
        _columnsGoods.put("yclmc", new TableInfo.Column("yclmc", "TEXT", false, 0));
        _columnsGoods.put("gg", new TableInfo.Column("gg", "TEXT", false, 0));
        _columnsGoods.put("syzjldw", new TableInfo.Column("syzjldw", "TEXT", false, 0));
        _columnsGoods.put("storeBmbh", new TableInfo.Column("storeBmbh", "TEXT", false, 0));
        _columnsGoods.put("shopBmbh", new TableInfo.Column("shopBmbh", "TEXT", false, 0));
        _columnsGoods.put("dlbh", new TableInfo.Column("dlbh", "TEXT", false, 0));
        _columnsGoods.put("py", new TableInfo.Column("py", "TEXT", false, 0));
        _columnsGoods.put("qnurl", new TableInfo.Column("qnurl", "TEXT", false, 0));
        _columnsGoods.put("dwzhl", new TableInfo.Column("dwzhl", "REAL", true, 0));
        _columnsGoods.put("xbzsl", new TableInfo.Column("xbzsl", "REAL", true, 0));
        _columnsGoods.put("dbzsl", new TableInfo.Column("dbzsl", "REAL", true, 0));
        _columnsGoods.put("pssl", new TableInfo.Column("pssl", "REAL", true, 0));
        _columnsGoods.put("xj", new TableInfo.Column("xj", "TEXT", false, 0));
        _columnsGoods.put("jhsl", new TableInfo.Column("jhsl", "REAL", true, 0));
        _columnsGoods.put("jhdj", new TableInfo.Column("jhdj", "TEXT", false, 0));
        _columnsGoods.put("jhjexj", new TableInfo.Column("jhjexj", "TEXT", false, 0));
        _columnsGoods.put("qdl", new TableInfo.Column("qdl", "TEXT", false, 0));
        _columnsGoods.put("qyxbz", new TableInfo.Column("qyxbz", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoods = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoods = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoods = new TableInfo("goods", _columnsGoods, _foreignKeysGoods, _indicesGoods);
        final TableInfo _existingGoods = TableInfo.read(_db, "goods");
        // The error message names the entity class GoodsInfo even though the table is goods, which
        // helps when tracing a failed migration.
        if (! _infoGoods.equals(_existingGoods)) {
          throw new IllegalStateException("Migration didn't properly handle goods(com.dw.bossreport.app.pojo.GoodsInfo).\n"
                  + " Expected:\n" + _infoGoods + "\n"
                  + " Found:\n" + _existingGoods);
        }
      }
    }, "287715d1ea15fe40994d3f8ee1878b92", "9281fd112343da355c961dfde1d0a8d1");
    // Uses the database name from the configuration and routes SQLite open events to the
    // RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the configuration decides which SQLite
    // open-helper implementation is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only these two tables are watched for changes, so any new table must be added here as well
    // to trigger invalidation.
    return new InvalidationTracker(this, "DepartModel","goods");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: if either fails, the other is rolled back and neither
      // table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DepartModel`");
      _db.execSQL("DELETE FROM `goods`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits or rolls back the work first. Then a FULL WAL checkpoint moves
      // pending pages into the main file, and the query cursor is closed right away.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already holds an outer transaction,
      // this stays true after endTransaction, and the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * This is double-checked locking. The volatile field is read without a lock first, then checked
   * again inside synchronized(this), so only one DepartModelDao_Impl is ever created and every
   * call gets that same instance.
   */
  @Override
  public DepartModelDao getDepartModelDao() {
    if (_departModelDao != null) {
      return _departModelDao;
    } else {
      synchronized(this) {
        if(_departModelDao == null) {
          _departModelDao = new DepartModelDao_Impl(this);
        }
        return _departModelDao;
      }
    }
  }

  /**
   * Works the same way as getDepartModelDao, for the single GoodsCartDao_Impl instance.
   */
  @Override
  public GoodsCartDao getGoodCartDao() {
    if (_goodsCartDao != null) {
      return _goodsCartDao;
    } else {
      synchronized(this) {
        if(_goodsCartDao == null) {
          _goodsCartDao = new GoodsCartDao_Impl(this);
        }
        return _goodsCartDao;
      }
    }
  }
}

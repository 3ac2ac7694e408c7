/*
 * Maps DepartModel objects to and from the DepartModel table of a Room database, implementing
 * DepartModelDao. The constructor builds five reusable statement holders tied to one RoomDatabase:
 * two insert adapters that differ only in conflict handling (replace or abort), a delete-by-id
 * adapter, a full-row update adapter and a shared delete-all statement. Each write method wraps
 * its adapter call in a database transaction, so a batch is either applied fully or rolled back.
 * Each read method takes a pooled RoomSQLiteQuery, binds its string arguments, walks the cursor
 * copying named columns into new DepartModel, DepartModelBmmc or DepartModelTurple objects, and
 * then closes the cursor and releases the query in a finally block. Column positions in the insert
 * and update SQL must stay in step with the bind index numbers used for them.
 */
package com.dw.bossreport.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.DepartModelBmmc;
import com.dw.bossreport.app.pojo.DepartModelTurple;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields below are declared as raw EntityInsertionAdapter and
 * EntityDeletionOrUpdateAdapter types, so passing DepartModel arrays and lists to their insert and
 * handleMultiple calls is an unchecked operation. The annotation silences those warnings for the
 * whole class and changes nothing at run time.
 */
@SuppressWarnings("unchecked")
public class DepartModelDao_Impl implements DepartModelDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against. The
   * transaction calls in the write methods and the query calls in the read methods all go through
   * this one instance, so every statement prepared here belongs to it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter used only by insertDepartModels. Its statement uses OR REPLACE, so an incoming
   * row whose key collides with a stored row replaces that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDepartModel;

  /**
   * Second insert adapter, used only by insertDepartModelList. It binds the same sixty values as
   * the replace adapter, but its statement uses OR ABORT, so a key collision raises an error and
   * the surrounding transaction is rolled back.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDepartModelList;

  /**
   * Delete adapter used by deleteDepartModel. It matches rows by the id value alone, so every
   * other field of the passed object is ignored when choosing what to delete.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDepartModel;

  /**
   * Update adapter used by updateDepartModels. It rewrites all sixty columns of the row whose id
   * equals the object's id and reports how many rows changed.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDepartModel;

  /**
   * Reusable parameterless statement that empties the table. deleteAllDepartModel acquires it and
   * releases it again on each call, so the prepared statement can be shared across calls instead
   * of being rebuilt every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDepartModel;

  /**
   * Builds the four entity adapters and the shared delete statement once, each capturing the given
   * database. No SQL runs here. Each holder supplies its SQL text through createQuery when its
   * statement is first needed, so building this object costs only the allocations.
   */
  public DepartModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery and bind together define one row write. createQuery
    // gives the column list and placeholder order, and bind fills placeholders 1 to 60 from the
    // object's getters in that same order.
    this.__insertionAdapterOfDepartModel = new EntityInsertionAdapter<DepartModel>(__db) {
      @Override
      public String createQuery() {
        // Sixty columns and sixty placeholders. The first placeholder is wrapped in nullif(?, 0),
        // so an object whose id is 0 sends NULL for the id instead of 0, and the table's own
        // definition of its id column decides what is then stored. OR REPLACE removes a stored row
        // that has the same key and writes the new one in its place. If a column is moved here,
        // its bind index below must move with it.
        return "INSERT OR REPLACE INTO `DepartModel`(`id`,`bmbh`,`fbmbh`,`bmmc`,`py`,`dz`,`lxdh`,`lxr`,`sfbmc`,`sfcp`,`sfpszx`,`sfjm`,`xgsj`,`kqdzgje`,`sfxz`,`by1`,`by2`,`by3`,`by4`,`by5`,`sfck`,`by6`,`by7`,`by8`,`by9`,`by10`,`by11`,`by12`,`by13`,`by14`,`by15`,`wxzfid`,`wxfdmc`,`zfbappid`,`zffwqdz`,`wxgzh`,`wxysid`,`wxfdbh`,`yhyfwqdz`,`by16`,`by17`,`by18`,`by19`,`by20`,`by21`,`by22`,`by23`,`by24`,`by25`,`by26`,`by27`,`by28`,`by29`,`by30`,`wxfl`,`zfbfl`,`shopCount`,`wmid`,`sfzxc`,`isExistOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per object by the adapter's insert loop, on a statement that is reused for the
      // whole batch. All sixty indexes are bound on every call, so no value left from the previous
      // object can leak into the next row.
      @Override
      public void bind(SupportSQLiteStatement stmt, DepartModel value) {
        // Index 1 takes the id as a long with no null check, because getId feeds bindLong
        // directly. A value of 0 is the case that the nullif in the SQL turns into NULL. Example:
        // an object with id 0 is inserted with a NULL id, and one with id 7 is inserted with 7.
        stmt.bindLong(1, value.getId());
        // Every String field follows this pattern: a null getter result is bound as SQL NULL and
        // any other value as text. An empty string is therefore stored as an empty string, not as
        // NULL. The queries that test ifnull(column,'')!='' treat the two the same way.
        if (value.getBmbh() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBmbh());
        }
        if (value.getFbmbh() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFbmbh());
        }
        if (value.getBmmc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBmmc());
        }
        if (value.getPy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPy());
        }
        if (value.getDz() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDz());
        }
        if (value.getLxdh() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLxdh());
        }
        if (value.getLxr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLxr());
        }
        if (value.getSfbmc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSfbmc());
        }
        if (value.getSfcp() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSfcp());
        }
        if (value.getSfpszx() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSfpszx());
        }
        if (value.getSfjm() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSfjm());
        }
        if (value.getXgsj() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getXgsj());
        }
        if (value.getKqdzgje() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getKqdzgje());
        }
        if (value.getSfxz() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSfxz());
        }
        if (value.getBy1() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBy1());
        }
        if (value.getBy2() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBy2());
        }
        if (value.getBy3() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBy3());
        }
        if (value.getBy4() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBy4());
        }
        if (value.getBy5() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBy5());
        }
        // Index 21 is sfck, which sits between by5 and by6 in the column list. From here on the
        // byN number no longer equals its index minus 15, so use the column list to find
        // positions, not the field names.
        if (value.getSfck() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSfck());
        }
        if (value.getBy6() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBy6());
        }
        if (value.getBy7() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBy7());
        }
        if (value.getBy8() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBy8());
        }
        if (value.getBy9() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBy9());
        }
        if (value.getBy10() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBy10());
        }
        if (value.getBy11() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBy11());
        }
        if (value.getBy12() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBy12());
        }
        if (value.getBy13() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBy13());
        }
        if (value.getBy14() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBy14());
        }
        if (value.getBy15() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getBy15());
        }
        // Indexes 32 to 39 take eight string columns, wxzfid through yhyfwqdz, in column-list
        // order. The byN run resumes with by16 at index 40.
        if (value.getWxzfid() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getWxzfid());
        }
        if (value.getWxfdmc() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getWxfdmc());
        }
        if (value.getZfbappid() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getZfbappid());
        }
        if (value.getZffwqdz() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getZffwqdz());
        }
        if (value.getWxgzh() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getWxgzh());
        }
        if (value.getWxysid() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getWxysid());
        }
        if (value.getWxfdbh() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getWxfdbh());
        }
        if (value.getYhyfwqdz() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getYhyfwqdz());
        }
        if (value.getBy16() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getBy16());
        }
        if (value.getBy17() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getBy17());
        }
        if (value.getBy18() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getBy18());
        }
        if (value.getBy19() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getBy19());
        }
        if (value.getBy20() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getBy20());
        }
        if (value.getBy21() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getBy21());
        }
        if (value.getBy22() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getBy22());
        }
        if (value.getBy23() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getBy23());
        }
        if (value.getBy24() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getBy24());
        }
        if (value.getBy25() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getBy25());
        }
        if (value.getBy26() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getBy26());
        }
        if (value.getBy27() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getBy27());
        }
        if (value.getBy28() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getBy28());
        }
        if (value.getBy29() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getBy29());
        }
        if (value.getBy30() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getBy30());
        }
        if (value.getWxfl() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getWxfl());
        }
        if (value.getZfbfl() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getZfbfl());
        }
        // shopCount is bound with bindLong and has no null branch, so it is always written as an
        // integer. A value of 0 is stored as 0 here, because only index 1 passes through nullif.
        stmt.bindLong(57, value.getShopCount());
        if (value.getWmid() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getWmid());
        }
        if (value.getSfzxc() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getSfzxc());
        }
        // SQLite has no boolean column type, so the flag is written as the integer 1 for true and
        // 0 for false. The read methods turn it back with a != 0 test, so the value round-trips
        // exactly.
        final int _tmp;
        _tmp = value.isExistOrder() ? 1 : 0;
        stmt.bindLong(60, _tmp);
      }
    };
    // Same bindings as the adapter above; only the conflict clause in the SQL differs. Because
    // insertDepartModelList uses this adapter, a list that contains an object whose key already
    // exists fails instead of overwriting the stored row.
    this.__insertionAdapterOfDepartModelList = new EntityInsertionAdapter<DepartModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a key collision stops the current statement with an error. Rows already
        // inserted earlier in the same call remain only until insertDepartModelList's transaction
        // ends without being marked successful, and then they are rolled back as well. The nullif
        // on the id placeholder works as it does in the replace statement.
        return "INSERT OR ABORT INTO `DepartModel`(`id`,`bmbh`,`fbmbh`,`bmmc`,`py`,`dz`,`lxdh`,`lxr`,`sfbmc`,`sfcp`,`sfpszx`,`sfjm`,`xgsj`,`kqdzgje`,`sfxz`,`by1`,`by2`,`by3`,`by4`,`by5`,`sfck`,`by6`,`by7`,`by8`,`by9`,`by10`,`by11`,`by12`,`by13`,`by14`,`by15`,`wxzfid`,`wxfdmc`,`zfbappid`,`zffwqdz`,`wxgzh`,`wxysid`,`wxfdbh`,`yhyfwqdz`,`by16`,`by17`,`by18`,`by19`,`by20`,`by21`,`by22`,`by23`,`by24`,`by25`,`by26`,`by27`,`by28`,`by29`,`by30`,`wxfl`,`zfbfl`,`shopCount`,`wmid`,`sfzxc`,`isExistOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds in the same order and with the same null handling as the replace adapter's bind. Any
      // change to the column list must be made in both insert adapters and in the update adapter,
      // or their positions will disagree.
      @Override
      public void bind(SupportSQLiteStatement stmt, DepartModel value) {
        // The id again goes to index 1 as a plain long, and the SQL's nullif handles the 0 case.
        stmt.bindLong(1, value.getId());
        if (value.getBmbh() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBmbh());
        }
        if (value.getFbmbh() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFbmbh());
        }
        if (value.getBmmc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBmmc());
        }
        if (value.getPy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPy());
        }
        if (value.getDz() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDz());
        }
        if (value.getLxdh() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLxdh());
        }
        if (value.getLxr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLxr());
        }
        if (value.getSfbmc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSfbmc());
        }
        if (value.getSfcp() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSfcp());
        }
        if (value.getSfpszx() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSfpszx());
        }
        if (value.getSfjm() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSfjm());
        }
        if (value.getXgsj() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getXgsj());
        }
        if (value.getKqdzgje() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getKqdzgje());
        }
        if (value.getSfxz() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSfxz());
        }
        if (value.getBy1() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBy1());
        }
        if (value.getBy2() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBy2());
        }
        if (value.getBy3() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBy3());
        }
        if (value.getBy4() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBy4());
        }
        if (value.getBy5() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBy5());
        }
        // sfck is at index 21 here as well, matching its place in this statement's column list.
        if (value.getSfck() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSfck());
        }
        if (value.getBy6() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBy6());
        }
        if (value.getBy7() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBy7());
        }
        if (value.getBy8() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBy8());
        }
        if (value.getBy9() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBy9());
        }
        if (value.getBy10() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBy10());
        }
        if (value.getBy11() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBy11());
        }
        if (value.getBy12() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBy12());
        }
        if (value.getBy13() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBy13());
        }
        if (value.getBy14() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBy14());
        }
        if (value.getBy15() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getBy15());
        }
        // The same eight non-by columns fill indexes 32 to 39 here, exactly as in the replace
        // adapter.
        if (value.getWxzfid() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getWxzfid());
        }
        if (value.getWxfdmc() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getWxfdmc());
        }
        if (value.getZfbappid() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getZfbappid());
        }
        if (value.getZffwqdz() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getZffwqdz());
        }
        if (value.getWxgzh() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getWxgzh());
        }
        if (value.getWxysid() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getWxysid());
        }
        if (value.getWxfdbh() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getWxfdbh());
        }
        if (value.getYhyfwqdz() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getYhyfwqdz());
        }
        if (value.getBy16() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getBy16());
        }
        if (value.getBy17() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getBy17());
        }
        if (value.getBy18() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getBy18());
        }
        if (value.getBy19() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getBy19());
        }
        if (value.getBy20() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getBy20());
        }
        if (value.getBy21() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getBy21());
        }
        if (value.getBy22() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getBy22());
        }
        if (value.getBy23() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getBy23());
        }
        if (value.getBy24() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getBy24());
        }
        if (value.getBy25() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getBy25());
        }
        if (value.getBy26() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getBy26());
        }
        if (value.getBy27() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getBy27());
        }
        if (value.getBy28() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getBy28());
        }
        if (value.getBy29() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getBy29());
        }
        if (value.getBy30() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getBy30());
        }
        if (value.getWxfl() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getWxfl());
        }
        if (value.getZfbfl() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getZfbfl());
        }
        // shopCount at index 57 and the flag at index 60 are the only values besides the id that
        // this adapter binds as integers.
        stmt.bindLong(57, value.getShopCount());
        if (value.getWmid() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getWmid());
        }
        if (value.getSfzxc() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getSfzxc());
        }
        // True becomes 1 and false becomes 0, the same as in the replace adapter, so rows written
        // by either insert path read back the same.
        final int _tmp;
        _tmp = value.isExistOrder() ? 1 : 0;
        stmt.bindLong(60, _tmp);
      }
    };
    // Deletion adapter. Each object contributes only its id, and handleMultiple runs the DELETE
    // once per object and adds up the affected-row counts.
    this.__deletionAdapterOfDepartModel = new EntityDeletionOrUpdateAdapter<DepartModel>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. An object whose id has no stored row deletes nothing and raises no
        // error.
        return "DELETE FROM `DepartModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DepartModel value) {
        // This is the only placeholder. Unlike the insert statements there is no nullif here, so
        // an id of 0 is compared as 0 and matches only a row that was actually stored with id 0.
        stmt.bindLong(1, value.getId());
      }
    };
    // Full-row update adapter. It overwrites every column, so fields left null on the passed
    // object become NULL in the table instead of keeping their stored values. To change one field,
    // load the row first, change it, and pass the whole object.
    this.__updateAdapterOfDepartModel = new EntityDeletionOrUpdateAdapter<DepartModel>(__db) {
      @Override
      public String createQuery() {
        // Sixty SET placeholders, followed by a sixty-first in the WHERE clause. OR REPLACE means
        // that if the new values break a uniqueness rule against some other row, that other row is
        // deleted so the update can go ahead.
        return "UPDATE OR REPLACE `DepartModel` SET `id` = ?,`bmbh` = ?,`fbmbh` = ?,`bmmc` = ?,`py` = ?,`dz` = ?,`lxdh` = ?,`lxr` = ?,`sfbmc` = ?,`sfcp` = ?,`sfpszx` = ?,`sfjm` = ?,`xgsj` = ?,`kqdzgje` = ?,`sfxz` = ?,`by1` = ?,`by2` = ?,`by3` = ?,`by4` = ?,`by5` = ?,`sfck` = ?,`by6` = ?,`by7` = ?,`by8` = ?,`by9` = ?,`by10` = ?,`by11` = ?,`by12` = ?,`by13` = ?,`by14` = ?,`by15` = ?,`wxzfid` = ?,`wxfdmc` = ?,`zfbappid` = ?,`zffwqdz` = ?,`wxgzh` = ?,`wxysid` = ?,`wxfdbh` = ?,`yhyfwqdz` = ?,`by16` = ?,`by17` = ?,`by18` = ?,`by19` = ?,`by20` = ?,`by21` = ?,`by22` = ?,`by23` = ?,`by24` = ?,`by25` = ?,`by26` = ?,`by27` = ?,`by28` = ?,`by29` = ?,`by30` = ?,`wxfl` = ?,`zfbfl` = ?,`shopCount` = ?,`wmid` = ?,`sfzxc` = ?,`isExistOrder` = ? WHERE `id` = ?";
      }

      // Binds the sixty SET values in the same order as the insert adapters, then adds the key for
      // the WHERE clause as a sixty-first value.
      @Override
      public void bind(SupportSQLiteStatement stmt, DepartModel value) {
        // Index 1 sets id to the object's own id, and index 61 selects the row by that same id.
        // The id of the updated row therefore never changes through this statement.
        stmt.bindLong(1, value.getId());
        if (value.getBmbh() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBmbh());
        }
        if (value.getFbmbh() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFbmbh());
        }
        if (value.getBmmc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBmmc());
        }
        if (value.getPy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPy());
        }
        if (value.getDz() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDz());
        }
        if (value.getLxdh() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLxdh());
        }
        if (value.getLxr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLxr());
        }
        if (value.getSfbmc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSfbmc());
        }
        if (value.getSfcp() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSfcp());
        }
        if (value.getSfpszx() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSfpszx());
        }
        if (value.getSfjm() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSfjm());
        }
        if (value.getXgsj() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getXgsj());
        }
        if (value.getKqdzgje() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getKqdzgje());
        }
        if (value.getSfxz() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSfxz());
        }
        if (value.getBy1() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBy1());
        }
        if (value.getBy2() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBy2());
        }
        if (value.getBy3() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBy3());
        }
        if (value.getBy4() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBy4());
        }
        if (value.getBy5() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBy5());
        }
        // sfck is at index 21, matching its position in the SET list, which follows the same order
        // as the insert column lists.
        if (value.getSfck() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSfck());
        }
        if (value.getBy6() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBy6());
        }
        if (value.getBy7() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBy7());
        }
        if (value.getBy8() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBy8());
        }
        if (value.getBy9() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBy9());
        }
        if (value.getBy10() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBy10());
        }
        if (value.getBy11() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBy11());
        }
        if (value.getBy12() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBy12());
        }
        if (value.getBy13() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBy13());
        }
        if (value.getBy14() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBy14());
        }
        if (value.getBy15() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getBy15());
        }
        // The eight non-by columns at indexes 32 to 39 sit between by15 and by16 in the SET list,
        // just as they do in the inserts.
        if (value.getWxzfid() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getWxzfid());
        }
        if (value.getWxfdmc() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getWxfdmc());
        }
        if (value.getZfbappid() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getZfbappid());
        }
        if (value.getZffwqdz() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getZffwqdz());
        }
        if (value.getWxgzh() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getWxgzh());
        }
        if (value.getWxysid() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getWxysid());
        }
        if (value.getWxfdbh() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getWxfdbh());
        }
        if (value.getYhyfwqdz() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getYhyfwqdz());
        }
        if (value.getBy16() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getBy16());
        }
        if (value.getBy17() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getBy17());
        }
        if (value.getBy18() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getBy18());
        }
        if (value.getBy19() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getBy19());
        }
        if (value.getBy20() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getBy20());
        }
        if (value.getBy21() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getBy21());
        }
        if (value.getBy22() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getBy22());
        }
        if (value.getBy23() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getBy23());
        }
        if (value.getBy24() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getBy24());
        }
        if (value.getBy25() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getBy25());
        }
        if (value.getBy26() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getBy26());
        }
        if (value.getBy27() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getBy27());
        }
        if (value.getBy28() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getBy28());
        }
        if (value.getBy29() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getBy29());
        }
        if (value.getBy30() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getBy30());
        }
        if (value.getWxfl() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getWxfl());
        }
        if (value.getZfbfl() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getZfbfl());
        }
        // shopCount at 57 and the flag at 60 mirror the insert adapters, so updating and inserting
        // the same object leave identical column values.
        stmt.bindLong(57, value.getShopCount());
        if (value.getWmid() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getWmid());
        }
        if (value.getSfzxc() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getSfzxc());
        }
        final int _tmp;
        _tmp = value.isExistOrder() ? 1 : 0;
        stmt.bindLong(60, _tmp);
        // Index 61 is the WHERE id. If no row has this id, the update touches nothing and adds 0
        // to the count that handleMultiple returns.
        stmt.bindLong(61, value.getId());
      }
    };
    // Shared statement with no parameters. SharedSQLiteStatement lends out one prepared statement
    // at a time and makes a fresh one while that one is in use, which is why deleteAllDepartModel
    // must release it in finally.
    this.__preparedStmtOfDeleteAllDepartModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name is in lower case here. SQLite compares table names without regard to
        // case, so this reaches the same table the adapters write to as `DepartModel`. There is no
        // WHERE clause, so every row is removed.
        final String _query = "delete from departmodel";
        return _query;
      }
    };
  }

  /**
   * Inserts the given objects with replace-on-conflict inside one transaction, so either all are
   * written or, if any bind or insert throws, none are. An empty argument array commits an empty
   * transaction and changes nothing.
   */
  @Override
  public void insertDepartModels(DepartModel... departModels) {
    // The transaction opens before the adapter runs, so all the per-object inserts share it.
    // Without it, each insert would commit on its own, and a failure partway through would leave a
    // partial batch behind.
    __db.beginTransaction();
    try {
      // The array overload of insert acquires the adapter's statement once, binds and executes it
      // for each element in order, and then releases it. A null element fails on value.getId()
      // inside bind.
      __insertionAdapterOfDepartModel.insert(departModels);
      // Marking success is the last step inside try. If insert throws, this line is skipped and
      // endTransaction in finally rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, and commits only if setTransactionSuccessful was
      // reached. The exception from a failed insert still propagates to the caller after the
      // rollback.
      __db.endTransaction();
    }
  }

  /**
   * Inserts a list with the abort-on-conflict adapter inside one transaction. A single object
   * whose key already exists makes the whole list fail and roll back, unlike insertDepartModels,
   * which replaces the stored row.
   */
  @Override
  public void insertDepartModelList(List<DepartModel> departModelList) {
    // The same begin, mark-success and end pattern as insertDepartModels, so a failure on any
    // element leaves the table as it was before the call.
    __db.beginTransaction();
    try {
      // The list overload of insert goes through the list in iteration order. A null element
      // reaches bind and fails on value.getId(), which also aborts the whole transaction.
      __insertionAdapterOfDepartModelList.insert(departModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given object by id in one transaction. The count of removed rows that
   * handleMultiple returns is discarded, so callers cannot tell from this method whether any row
   * matched.
   */
  @Override
  public void deleteDepartModel(DepartModel... departModel) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the delete once per array element. If two objects share
      // an id, the second one simply deletes nothing.
      __deletionAdapterOfDepartModel.handleMultiple(departModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each object's row by id in one transaction and returns the total number of rows
   * changed. Example: passing three objects whose ids are stored, missing and stored returns 2.
   */
  @Override
  public int updateDepartModels(DepartModel... departModels) {
    // Starts at 0 and receives a single addition, so the method returns exactly the sum from
    // handleMultiple. A result of 0 means no passed id matched a row.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element and adds up each statement's affected-row
      // count. An empty array leaves the total at 0.
      _total +=__updateAdapterOfDepartModel.handleMultiple(departModels);
      __db.setTransactionSuccessful();
      // Returning inside try is safe here. finally still runs endTransaction before the caller
      // receives the value, and setTransactionSuccessful has already been called, so the update
      // commits.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction using the shared statement. The statement is acquired
   * before the transaction starts and released only after the transaction ends.
   */
  @Override
  public void deleteAllDepartModel() {
    // acquire must be paired with the release in finally. Without the release, the shared
    // statement stays marked busy and every later call has to build a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDepartModel.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, but this method does not pass that
      // number back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is handed back only once the delete
      // has been committed or rolled back.
      __preparedStmtOfDeleteAllDepartModel.release(_stmt);
    }
  }

  /**
   * Reads every row of the table into a new list, one DepartModel per row, with all sixty columns
   * copied. An empty table yields an empty list, never null.
   */
  @Override
  public List<DepartModel> loadAllDepartModel() {
    // SELECT * means the cursor's columns come from the table definition, which is why each index
    // below is looked up by name rather than assumed from position.
    final String _sql = "SELECT * FROM departmodel";
    // Takes a query holder from the shared pool, sized for zero arguments. It must go back with
    // release, which the finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the query on the database and returns a cursor positioned before the first row. Nothing
    // is read until moveToNext.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws if any of these sixty names is missing from the result, and
      // the finally block still closes the cursor in that case.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // bmbh is also the column that loadDepartModelByBmbh, loadDepartModelTurple and the LIKE
      // searches filter on.
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      final int _cursorIndexOfFbmbh = _cursor.getColumnIndexOrThrow("fbmbh");
      final int _cursorIndexOfBmmc = _cursor.getColumnIndexOrThrow("bmmc");
      final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
      final int _cursorIndexOfDz = _cursor.getColumnIndexOrThrow("dz");
      final int _cursorIndexOfLxdh = _cursor.getColumnIndexOrThrow("lxdh");
      final int _cursorIndexOfLxr = _cursor.getColumnIndexOrThrow("lxr");
      final int _cursorIndexOfSfbmc = _cursor.getColumnIndexOrThrow("sfbmc");
      final int _cursorIndexOfSfcp = _cursor.getColumnIndexOrThrow("sfcp");
      final int _cursorIndexOfSfpszx = _cursor.getColumnIndexOrThrow("sfpszx");
      final int _cursorIndexOfSfjm = _cursor.getColumnIndexOrThrow("sfjm");
      final int _cursorIndexOfXgsj = _cursor.getColumnIndexOrThrow("xgsj");
      final int _cursorIndexOfKqdzgje = _cursor.getColumnIndexOrThrow("kqdzgje");
      final int _cursorIndexOfSfxz = _cursor.getColumnIndexOrThrow("sfxz");
      final int _cursorIndexOfBy1 = _cursor.getColumnIndexOrThrow("by1");
      final int _cursorIndexOfBy2 = _cursor.getColumnIndexOrThrow("by2");
      final int _cursorIndexOfBy3 = _cursor.getColumnIndexOrThrow("by3");
      final int _cursorIndexOfBy4 = _cursor.getColumnIndexOrThrow("by4");
      final int _cursorIndexOfBy5 = _cursor.getColumnIndexOrThrow("by5");
      // sfck lies between by5 and by6 in the table, so finding it by name keeps the code
      // independent of where it sits in the row.
      final int _cursorIndexOfSfck = _cursor.getColumnIndexOrThrow("sfck");
      final int _cursorIndexOfBy6 = _cursor.getColumnIndexOrThrow("by6");
      final int _cursorIndexOfBy7 = _cursor.getColumnIndexOrThrow("by7");
      final int _cursorIndexOfBy8 = _cursor.getColumnIndexOrThrow("by8");
      final int _cursorIndexOfBy9 = _cursor.getColumnIndexOrThrow("by9");
      final int _cursorIndexOfBy10 = _cursor.getColumnIndexOrThrow("by10");
      final int _cursorIndexOfBy11 = _cursor.getColumnIndexOrThrow("by11");
      final int _cursorIndexOfBy12 = _cursor.getColumnIndexOrThrow("by12");
      final int _cursorIndexOfBy13 = _cursor.getColumnIndexOrThrow("by13");
      final int _cursorIndexOfBy14 = _cursor.getColumnIndexOrThrow("by14");
      final int _cursorIndexOfBy15 = _cursor.getColumnIndexOrThrow("by15");
      // wxzfid is the column that searchWxDepartModel and its LIKE variant require to be
      // non-empty, and that loadDepartModelByWxzfid matches exactly.
      final int _cursorIndexOfWxzfid = _cursor.getColumnIndexOrThrow("wxzfid");
      final int _cursorIndexOfWxfdmc = _cursor.getColumnIndexOrThrow("wxfdmc");
      // zfbappid is the column that the Zfb searches require to be non-empty and that
      // loadDepartModelByZfbzfidBmbh matches exactly.
      final int _cursorIndexOfZfbappid = _cursor.getColumnIndexOrThrow("zfbappid");
      final int _cursorIndexOfZffwqdz = _cursor.getColumnIndexOrThrow("zffwqdz");
      final int _cursorIndexOfWxgzh = _cursor.getColumnIndexOrThrow("wxgzh");
      final int _cursorIndexOfWxysid = _cursor.getColumnIndexOrThrow("wxysid");
      final int _cursorIndexOfWxfdbh = _cursor.getColumnIndexOrThrow("wxfdbh");
      final int _cursorIndexOfYhyfwqdz = _cursor.getColumnIndexOrThrow("yhyfwqdz");
      final int _cursorIndexOfBy16 = _cursor.getColumnIndexOrThrow("by16");
      final int _cursorIndexOfBy17 = _cursor.getColumnIndexOrThrow("by17");
      final int _cursorIndexOfBy18 = _cursor.getColumnIndexOrThrow("by18");
      final int _cursorIndexOfBy19 = _cursor.getColumnIndexOrThrow("by19");
      final int _cursorIndexOfBy20 = _cursor.getColumnIndexOrThrow("by20");
      final int _cursorIndexOfBy21 = _cursor.getColumnIndexOrThrow("by21");
      final int _cursorIndexOfBy22 = _cursor.getColumnIndexOrThrow("by22");
      final int _cursorIndexOfBy23 = _cursor.getColumnIndexOrThrow("by23");
      final int _cursorIndexOfBy24 = _cursor.getColumnIndexOrThrow("by24");
      final int _cursorIndexOfBy25 = _cursor.getColumnIndexOrThrow("by25");
      final int _cursorIndexOfBy26 = _cursor.getColumnIndexOrThrow("by26");
      final int _cursorIndexOfBy27 = _cursor.getColumnIndexOrThrow("by27");
      final int _cursorIndexOfBy28 = _cursor.getColumnIndexOrThrow("by28");
      final int _cursorIndexOfBy29 = _cursor.getColumnIndexOrThrow("by29");
      final int _cursorIndexOfBy30 = _cursor.getColumnIndexOrThrow("by30");
      final int _cursorIndexOfWxfl = _cursor.getColumnIndexOrThrow("wxfl");
      final int _cursorIndexOfZfbfl = _cursor.getColumnIndexOrThrow("zfbfl");
      final int _cursorIndexOfShopCount = _cursor.getColumnIndexOrThrow("shopCount");
      final int _cursorIndexOfWmid = _cursor.getColumnIndexOrThrow("wmid");
      final int _cursorIndexOfSfzxc = _cursor.getColumnIndexOrThrow("sfzxc");
      // The flag's column is named isExistOrder, while its setter is setExistOrder. The cursor
      // lookup must use the column name.
      final int _cursorIndexOfExistOrder = _cursor.getColumnIndexOrThrow("isExistOrder");
      // Capacity is set to the cursor's row count, so the list does not have to grow while rows
      // are added. The count does not limit how many rows are read.
      final List<DepartModel> _result = new ArrayList<DepartModel>(_cursor.getCount());
      // moveToNext returns false at once for an empty result, which leaves the list empty.
      // Otherwise each pass handles exactly one row.
      while(_cursor.moveToNext()) {
        final DepartModel _item;
        // A fresh object is made for each row, so the returned objects share no state with one
        // another or with the cursor.
        _item = new DepartModel();
        // id is read as a long, matching the bindLong used by every write path.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        // String columns come back through getString, which gives null for a stored NULL. Together
        // with the null-to-NULL binding on write, a null field round-trips to null.
        _item.setBmbh(_cursor.getString(_cursorIndexOfBmbh));
        _item.setFbmbh(_cursor.getString(_cursorIndexOfFbmbh));
        _item.setBmmc(_cursor.getString(_cursorIndexOfBmmc));
        _item.setPy(_cursor.getString(_cursorIndexOfPy));
        _item.setDz(_cursor.getString(_cursorIndexOfDz));
        _item.setLxdh(_cursor.getString(_cursorIndexOfLxdh));
        _item.setLxr(_cursor.getString(_cursorIndexOfLxr));
        _item.setSfbmc(_cursor.getString(_cursorIndexOfSfbmc));
        _item.setSfcp(_cursor.getString(_cursorIndexOfSfcp));
        _item.setSfpszx(_cursor.getString(_cursorIndexOfSfpszx));
        _item.setSfjm(_cursor.getString(_cursorIndexOfSfjm));
        _item.setXgsj(_cursor.getString(_cursorIndexOfXgsj));
        _item.setKqdzgje(_cursor.getString(_cursorIndexOfKqdzgje));
        _item.setSfxz(_cursor.getString(_cursorIndexOfSfxz));
        _item.setBy1(_cursor.getString(_cursorIndexOfBy1));
        _item.setBy2(_cursor.getString(_cursorIndexOfBy2));
        _item.setBy3(_cursor.getString(_cursorIndexOfBy3));
        _item.setBy4(_cursor.getString(_cursorIndexOfBy4));
        _item.setBy5(_cursor.getString(_cursorIndexOfBy5));
        _item.setSfck(_cursor.getString(_cursorIndexOfSfck));
        _item.setBy6(_cursor.getString(_cursorIndexOfBy6));
        _item.setBy7(_cursor.getString(_cursorIndexOfBy7));
        _item.setBy8(_cursor.getString(_cursorIndexOfBy8));
        _item.setBy9(_cursor.getString(_cursorIndexOfBy9));
        _item.setBy10(_cursor.getString(_cursorIndexOfBy10));
        _item.setBy11(_cursor.getString(_cursorIndexOfBy11));
        _item.setBy12(_cursor.getString(_cursorIndexOfBy12));
        _item.setBy13(_cursor.getString(_cursorIndexOfBy13));
        _item.setBy14(_cursor.getString(_cursorIndexOfBy14));
        _item.setBy15(_cursor.getString(_cursorIndexOfBy15));
        _item.setWxzfid(_cursor.getString(_cursorIndexOfWxzfid));
        _item.setWxfdmc(_cursor.getString(_cursorIndexOfWxfdmc));
        _item.setZfbappid(_cursor.getString(_cursorIndexOfZfbappid));
        _item.setZffwqdz(_cursor.getString(_cursorIndexOfZffwqdz));
        _item.setWxgzh(_cursor.getString(_cursorIndexOfWxgzh));
        _item.setWxysid(_cursor.getString(_cursorIndexOfWxysid));
        _item.setWxfdbh(_cursor.getString(_cursorIndexOfWxfdbh));
        _item.setYhyfwqdz(_cursor.getString(_cursorIndexOfYhyfwqdz));
        _item.setBy16(_cursor.getString(_cursorIndexOfBy16));
        _item.setBy17(_cursor.getString(_cursorIndexOfBy17));
        _item.setBy18(_cursor.getString(_cursorIndexOfBy18));
        _item.setBy19(_cursor.getString(_cursorIndexOfBy19));
        _item.setBy20(_cursor.getString(_cursorIndexOfBy20));
        _item.setBy21(_cursor.getString(_cursorIndexOfBy21));
        _item.setBy22(_cursor.getString(_cursorIndexOfBy22));
        _item.setBy23(_cursor.getString(_cursorIndexOfBy23));
        _item.setBy24(_cursor.getString(_cursorIndexOfBy24));
        _item.setBy25(_cursor.getString(_cursorIndexOfBy25));
        _item.setBy26(_cursor.getString(_cursorIndexOfBy26));
        _item.setBy27(_cursor.getString(_cursorIndexOfBy27));
        _item.setBy28(_cursor.getString(_cursorIndexOfBy28));
        _item.setBy29(_cursor.getString(_cursorIndexOfBy29));
        _item.setBy30(_cursor.getString(_cursorIndexOfBy30));
        _item.setWxfl(_cursor.getString(_cursorIndexOfWxfl));
        _item.setZfbfl(_cursor.getString(_cursorIndexOfZfbfl));
        // shopCount is read as an int. The write paths store it with bindLong from getShopCount.
        _item.setShopCount(_cursor.getInt(_cursorIndexOfShopCount));
        _item.setWmid(_cursor.getString(_cursorIndexOfWmid));
        _item.setSfzxc(_cursor.getString(_cursorIndexOfSfzxc));
        final boolean _tmpExistOrder;
        final int _tmp;
        // The flag comes back as an int, and any nonzero value counts as true. Example: a stored 1
        // gives true, a stored 0 gives false, and a stored 2 would also give true.
        _tmp = _cursor.getInt(_cursorIndexOfExistOrder);
        _tmpExistOrder = _tmp != 0;
        _item.setExistOrder(_tmpExistOrder);
        // Rows are added in the order the cursor delivers them. With no ORDER BY in the SQL, that
        // order is whatever SQLite chooses.
        _result.add(_item);
      }
      // The result is returned from inside try. The finally block still closes the cursor and
      // releases the query before control reaches the caller.
      return _result;
    } finally {
      // The cursor is closed on every path, including when a column lookup throws, so its
      // resources are never left open.
      _cursor.close();
      // Returns the query holder to the pool so later queries can reuse it. It must not be touched
      // after this point.
      _statement.release();
    }
  }

  /**
   * Returns the rows whose sfjm equals '1', each copied into a full DepartModel column by column,
   * in the same way as loadAllDepartModel.
   */
  @Override
  public List<DepartModel> loadJmDepartModel() {
    // A row is kept when sfjm compares equal to '1'. NULL never compares equal to anything, so
    // rows with a NULL sfjm are always left out. No match gives an empty list.
    final String _sql = "SELECT * FROM departmodel where sfjm='1' ";
    // There are no placeholders, so the pooled query holder is acquired with an argument count of
    // 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The WHERE clause does not change which columns SELECT * returns, so the same sixty name
      // lookups apply here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      final int _cursorIndexOfFbmbh = _cursor.getColumnIndexOrThrow("fbmbh");
      final int _cursorIndexOfBmmc = _cursor.getColumnIndexOrThrow("bmmc");
      final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
      final int _cursorIndexOfDz = _cursor.getColumnIndexOrThrow("dz");
      final int _cursorIndexOfLxdh = _cursor.getColumnIndexOrThrow("lxdh");
      final int _cursorIndexOfLxr = _cursor.getColumnIndexOrThrow("lxr");
      final int _cursorIndexOfSfbmc = _cursor.getColumnIndexOrThrow("sfbmc");
      final int _cursorIndexOfSfcp = _cursor.getColumnIndexOrThrow("sfcp");
      final int _cursorIndexOfSfpszx = _cursor.getColumnIndexOrThrow("sfpszx");
      final int _cursorIndexOfSfjm = _cursor.getColumnIndexOrThrow("sfjm");
      final int _cursorIndexOfXgsj = _cursor.getColumnIndexOrThrow("xgsj");
      final int _cursorIndexOfKqdzgje = _cursor.getColumnIndexOrThrow("kqdzgje");
      final int _cursorIndexOfSfxz = _cursor.getColumnIndexOrThrow("sfxz");
      final int _cursorIndexOfBy1 = _cursor.getColumnIndexOrThrow("by1");
      final int _cursorIndexOfBy2 = _cursor.getColumnIndexOrThrow("by2");
      final int _cursorIndexOfBy3 = _cursor.getColumnIndexOrThrow("by3");
      final int _cursorIndexOfBy4 = _cursor.getColumnIndexOrThrow("by4");
      final int _cursorIndexOfBy5 = _cursor.getColumnIndexOrThrow("by5");
      final int _cursorIndexOfSfck = _cursor.getColumnIndexOrThrow("sfck");
      final int _cursorIndexOfBy6 = _cursor.getColumnIndexOrThrow("by6");
      final int _cursorIndexOfBy7 = _cursor.getColumnIndexOrThrow("by7");
      final int _cursorIndexOfBy8 = _cursor.getColumnIndexOrThrow("by8");
      final int _cursorIndexOfBy9 = _cursor.getColumnIndexOrThrow("by9");
      final int _cursorIndexOfBy10 = _cursor.getColumnIndexOrThrow("by10");
      final int _cursorIndexOfBy11 = _cursor.getColumnIndexOrThrow("by11");
      final int _cursorIndexOfBy12 = _cursor.getColumnIndexOrThrow("by12");
      final int _cursorIndexOfBy13 = _cursor.getColumnIndexOrThrow("by13");
      final int _cursorIndexOfBy14 = _cursor.getColumnIndexOrThrow("by14");
      final int _cursorIndexOfBy15 = _cursor.getColumnIndexOrThrow("by15");
      final int _cursorIndexOfWxzfid = _cursor.getColumnIndexOrThrow("wxzfid");
      final int _cursorIndexOfWxfdmc = _cursor.getColumnIndexOrThrow("wxfdmc");
      final int _cursorIndexOfZfbappid = _cursor.getColumnIndexOrThrow("zfbappid");
      final int _cursorIndexOfZffwqdz = _cursor.getColumnIndexOrThrow("zffwqdz");
      final int _cursorIndexOfWxgzh = _cursor.getColumnIndexOrThrow("wxgzh");
      final int _cursorIndexOfWxysid = _cursor.getColumnIndexOrThrow("wxysid");
      final int _cursorIndexOfWxfdbh = _cursor.getColumnIndexOrThrow("wxfdbh");
      final int _cursorIndexOfYhyfwqdz = _cursor.getColumnIndexOrThrow("yhyfwqdz");
      final int _cursorIndexOfBy16 = _cursor.getColumnIndexOrThrow("by16");
      final int _cursorIndexOfBy17 = _cursor.getColumnIndexOrThrow("by17");
      final int _cursorIndexOfBy18 = _cursor.getColumnIndexOrThrow("by18");
      final int _cursorIndexOfBy19 = _cursor.getColumnIndexOrThrow("by19");
      final int _cursorIndexOfBy20 = _cursor.getColumnIndexOrThrow("by20");
      final int _cursorIndexOfBy21 = _cursor.getColumnIndexOrThrow("by21");
      final int _cursorIndexOfBy22 = _cursor.getColumnIndexOrThrow("by22");
      final int _cursorIndexOfBy23 = _cursor.getColumnIndexOrThrow("by23");
      final int _cursorIndexOfBy24 = _cursor.getColumnIndexOrThrow("by24");
      final int _cursorIndexOfBy25 = _cursor.getColumnIndexOrThrow("by25");
      final int _cursorIndexOfBy26 = _cursor.getColumnIndexOrThrow("by26");
      final int _cursorIndexOfBy27 = _cursor.getColumnIndexOrThrow("by27");
      final int _cursorIndexOfBy28 = _cursor.getColumnIndexOrThrow("by28");
      final int _cursorIndexOfBy29 = _cursor.getColumnIndexOrThrow("by29");
      final int _cursorIndexOfBy30 = _cursor.getColumnIndexOrThrow("by30");
      final int _cursorIndexOfWxfl = _cursor.getColumnIndexOrThrow("wxfl");
      final int _cursorIndexOfZfbfl = _cursor.getColumnIndexOrThrow("zfbfl");
      final int _cursorIndexOfShopCount = _cursor.getColumnIndexOrThrow("shopCount");
      final int _cursorIndexOfWmid = _cursor.getColumnIndexOrThrow("wmid");
      final int _cursorIndexOfSfzxc = _cursor.getColumnIndexOrThrow("sfzxc");
      final int _cursorIndexOfExistOrder = _cursor.getColumnIndexOrThrow("isExistOrder");
      final List<DepartModel> _result = new ArrayList<DepartModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DepartModel _item;
        _item = new DepartModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setBmbh(_cursor.getString(_cursorIndexOfBmbh));
        _item.setFbmbh(_cursor.getString(_cursorIndexOfFbmbh));
        _item.setBmmc(_cursor.getString(_cursorIndexOfBmmc));
        _item.setPy(_cursor.getString(_cursorIndexOfPy));
        _item.setDz(_cursor.getString(_cursorIndexOfDz));
        _item.setLxdh(_cursor.getString(_cursorIndexOfLxdh));
        _item.setLxr(_cursor.getString(_cursorIndexOfLxr));
        _item.setSfbmc(_cursor.getString(_cursorIndexOfSfbmc));
        _item.setSfcp(_cursor.getString(_cursorIndexOfSfcp));
        _item.setSfpszx(_cursor.getString(_cursorIndexOfSfpszx));
        _item.setSfjm(_cursor.getString(_cursorIndexOfSfjm));
        _item.setXgsj(_cursor.getString(_cursorIndexOfXgsj));
        _item.setKqdzgje(_cursor.getString(_cursorIndexOfKqdzgje));
        _item.setSfxz(_cursor.getString(_cursorIndexOfSfxz));
        _item.setBy1(_cursor.getString(_cursorIndexOfBy1));
        _item.setBy2(_cursor.getString(_cursorIndexOfBy2));
        _item.setBy3(_cursor.getString(_cursorIndexOfBy3));
        _item.setBy4(_cursor.getString(_cursorIndexOfBy4));
        _item.setBy5(_cursor.getString(_cursorIndexOfBy5));
        _item.setSfck(_cursor.getString(_cursorIndexOfSfck));
        _item.setBy6(_cursor.getString(_cursorIndexOfBy6));
        _item.setBy7(_cursor.getString(_cursorIndexOfBy7));
        _item.setBy8(_cursor.getString(_cursorIndexOfBy8));
        _item.setBy9(_cursor.getString(_cursorIndexOfBy9));
        _item.setBy10(_cursor.getString(_cursorIndexOfBy10));
        _item.setBy11(_cursor.getString(_cursorIndexOfBy11));
        _item.setBy12(_cursor.getString(_cursorIndexOfBy12));
        _item.setBy13(_cursor.getString(_cursorIndexOfBy13));
        _item.setBy14(_cursor.getString(_cursorIndexOfBy14));
        _item.setBy15(_cursor.getString(_cursorIndexOfBy15));
        _item.setWxzfid(_cursor.getString(_cursorIndexOfWxzfid));
        _item.setWxfdmc(_cursor.getString(_cursorIndexOfWxfdmc));
        _item.setZfbappid(_cursor.getString(_cursorIndexOfZfbappid));
        _item.setZffwqdz(_cursor.getString(_cursorIndexOfZffwqdz));
        _item.setWxgzh(_cursor.getString(_cursorIndexOfWxgzh));
        _item.setWxysid(_cursor.getString(_cursorIndexOfWxysid));
        _item.setWxfdbh(_cursor.getString(_cursorIndexOfWxfdbh));
        _item.setYhyfwqdz(_cursor.getString(_cursorIndexOfYhyfwqdz));
        _item.setBy16(_cursor.getString(_cursorIndexOfBy16));
        _item.setBy17(_cursor.getString(_cursorIndexOfBy17));
        _item.setBy18(_cursor.getString(_cursorIndexOfBy18));
        _item.setBy19(_cursor.getString(_cursorIndexOfBy19));
        _item.setBy20(_cursor.getString(_cursorIndexOfBy20));
        _item.setBy21(_cursor.getString(_cursorIndexOfBy21));
        _item.setBy22(_cursor.getString(_cursorIndexOfBy22));
        _item.setBy23(_cursor.getString(_cursorIndexOfBy23));
        _item.setBy24(_cursor.getString(_cursorIndexOfBy24));
        _item.setBy25(_cursor.getString(_cursorIndexOfBy25));
        _item.setBy26(_cursor.getString(_cursorIndexOfBy26));
        _item.setBy27(_cursor.getString(_cursorIndexOfBy27));
        _item.setBy28(_cursor.getString(_cursorIndexOfBy28));
        _item.setBy29(_cursor.getString(_cursorIndexOfBy29));
        _item.setBy30(_cursor.getString(_cursorIndexOfBy30));
        _item.setWxfl(_cursor.getString(_cursorIndexOfWxfl));
        _item.setZfbfl(_cursor.getString(_cursorIndexOfZfbfl));
        _item.setShopCount(_cursor.getInt(_cursorIndexOfShopCount));
        _item.setWmid(_cursor.getString(_cursorIndexOfWmid));
        _item.setSfzxc(_cursor.getString(_cursorIndexOfSfzxc));
        final boolean _tmpExistOrder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExistOrder);
        // The same nonzero test as in the other readers, so every method agrees on what a stored
        // flag means.
        _tmpExistOrder = _tmp != 0;
        _item.setExistOrder(_tmpExistOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose bmbh equals the given value, as full DepartModel objects. The result
   * is a list because nothing in these statements makes bmbh unique, so zero, one or several rows
   * can come back.
   */
  @Override
  public List<DepartModel> loadDepartModelByBmbh(String bmbh) {
    // == is SQLite's equality operator, the same as =. A comparison with NULL is never true, so
    // when bmbh is null the query matches no rows and the list is empty.
    final String _sql = "SELECT * FROM departmodel WHERE bmbh == ?";
    // An argument count of 1 sizes the holder for the single placeholder that is bound next.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholders are numbered from 1, following SQLite's binding convention.
    int _argIndex = 1;
    // A null argument is bound as SQL NULL instead of throwing. Because of the == comparison, that
    // binding matches nothing.
    if (bmbh == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bmbh);
    }
    // The argument is bound before the query runs, so the cursor reflects the bound value.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      final int _cursorIndexOfFbmbh = _cursor.getColumnIndexOrThrow("fbmbh");
      final int _cursorIndexOfBmmc = _cursor.getColumnIndexOrThrow("bmmc");
      final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
      final int _cursorIndexOfDz = _cursor.getColumnIndexOrThrow("dz");
      final int _cursorIndexOfLxdh = _cursor.getColumnIndexOrThrow("lxdh");
      final int _cursorIndexOfLxr = _cursor.getColumnIndexOrThrow("lxr");
      final int _cursorIndexOfSfbmc = _cursor.getColumnIndexOrThrow("sfbmc");
      final int _cursorIndexOfSfcp = _cursor.getColumnIndexOrThrow("sfcp");
      final int _cursorIndexOfSfpszx = _cursor.getColumnIndexOrThrow("sfpszx");
      final int _cursorIndexOfSfjm = _cursor.getColumnIndexOrThrow("sfjm");
      final int _cursorIndexOfXgsj = _cursor.getColumnIndexOrThrow("xgsj");
      final int _cursorIndexOfKqdzgje = _cursor.getColumnIndexOrThrow("kqdzgje");
      final int _cursorIndexOfSfxz = _cursor.getColumnIndexOrThrow("sfxz");
      final int _cursorIndexOfBy1 = _cursor.getColumnIndexOrThrow("by1");
      final int _cursorIndexOfBy2 = _cursor.getColumnIndexOrThrow("by2");
      final int _cursorIndexOfBy3 = _cursor.getColumnIndexOrThrow("by3");
      final int _cursorIndexOfBy4 = _cursor.getColumnIndexOrThrow("by4");
      final int _cursorIndexOfBy5 = _cursor.getColumnIndexOrThrow("by5");
      final int _cursorIndexOfSfck = _cursor.getColumnIndexOrThrow("sfck");
      final int _cursorIndexOfBy6 = _cursor.getColumnIndexOrThrow("by6");
      final int _cursorIndexOfBy7 = _cursor.getColumnIndexOrThrow("by7");
      final int _cursorIndexOfBy8 = _cursor.getColumnIndexOrThrow("by8");
      final int _cursorIndexOfBy9 = _cursor.getColumnIndexOrThrow("by9");
      final int _cursorIndexOfBy10 = _cursor.getColumnIndexOrThrow("by10");
      final int _cursorIndexOfBy11 = _cursor.getColumnIndexOrThrow("by11");
      final int _cursorIndexOfBy12 = _cursor.getColumnIndexOrThrow("by12");
      final int _cursorIndexOfBy13 = _cursor.getColumnIndexOrThrow("by13");
      final int _cursorIndexOfBy14 = _cursor.getColumnIndexOrThrow("by14");
      final int _cursorIndexOfBy15 = _cursor.getColumnIndexOrThrow("by15");
      final int _cursorIndexOfWxzfid = _cursor.getColumnIndexOrThrow("wxzfid");
      final int _cursorIndexOfWxfdmc = _cursor.getColumnIndexOrThrow("wxfdmc");
      final int _cursorIndexOfZfbappid = _cursor.getColumnIndexOrThrow("zfbappid");
      final int _cursorIndexOfZffwqdz = _cursor.getColumnIndexOrThrow("zffwqdz");
      final int _cursorIndexOfWxgzh = _cursor.getColumnIndexOrThrow("wxgzh");
      final int _cursorIndexOfWxysid = _cursor.getColumnIndexOrThrow("wxysid");
      final int _cursorIndexOfWxfdbh = _cursor.getColumnIndexOrThrow("wxfdbh");
      final int _cursorIndexOfYhyfwqdz = _cursor.getColumnIndexOrThrow("yhyfwqdz");
      final int _cursorIndexOfBy16 = _cursor.getColumnIndexOrThrow("by16");
      final int _cursorIndexOfBy17 = _cursor.getColumnIndexOrThrow("by17");
      final int _cursorIndexOfBy18 = _cursor.getColumnIndexOrThrow("by18");
      final int _cursorIndexOfBy19 = _cursor.getColumnIndexOrThrow("by19");
      final int _cursorIndexOfBy20 = _cursor.getColumnIndexOrThrow("by20");
      final int _cursorIndexOfBy21 = _cursor.getColumnIndexOrThrow("by21");
      final int _cursorIndexOfBy22 = _cursor.getColumnIndexOrThrow("by22");
      final int _cursorIndexOfBy23 = _cursor.getColumnIndexOrThrow("by23");
      final int _cursorIndexOfBy24 = _cursor.getColumnIndexOrThrow("by24");
      final int _cursorIndexOfBy25 = _cursor.getColumnIndexOrThrow("by25");
      final int _cursorIndexOfBy26 = _cursor.getColumnIndexOrThrow("by26");
      final int _cursorIndexOfBy27 = _cursor.getColumnIndexOrThrow("by27");
      final int _cursorIndexOfBy28 = _cursor.getColumnIndexOrThrow("by28");
      final int _cursorIndexOfBy29 = _cursor.getColumnIndexOrThrow("by29");
      final int _cursorIndexOfBy30 = _cursor.getColumnIndexOrThrow("by30");
      final int _cursorIndexOfWxfl = _cursor.getColumnIndexOrThrow("wxfl");
      final int _cursorIndexOfZfbfl = _cursor.getColumnIndexOrThrow("zfbfl");
      final int _cursorIndexOfShopCount = _cursor.getColumnIndexOrThrow("shopCount");
      final int _cursorIndexOfWmid = _cursor.getColumnIndexOrThrow("wmid");
      final int _cursorIndexOfSfzxc = _cursor.getColumnIndexOrThrow("sfzxc");
      final int _cursorIndexOfExistOrder = _cursor.getColumnIndexOrThrow("isExistOrder");
      // The list is empty when no row has this bmbh. Callers can check isEmpty instead of checking
      // for null.
      final List<DepartModel> _result = new ArrayList<DepartModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DepartModel _item;
        _item = new DepartModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setBmbh(_cursor.getString(_cursorIndexOfBmbh));
        _item.setFbmbh(_cursor.getString(_cursorIndexOfFbmbh));
        _item.setBmmc(_cursor.getString(_cursorIndexOfBmmc));
        _item.setPy(_cursor.getString(_cursorIndexOfPy));
        _item.setDz(_cursor.getString(_cursorIndexOfDz));
        _item.setLxdh(_cursor.getString(_cursorIndexOfLxdh));
        _item.setLxr(_cursor.getString(_cursorIndexOfLxr));
        _item.setSfbmc(_cursor.getString(_cursorIndexOfSfbmc));
        _item.setSfcp(_cursor.getString(_cursorIndexOfSfcp));
        _item.setSfpszx(_cursor.getString(_cursorIndexOfSfpszx));
        _item.setSfjm(_cursor.getString(_cursorIndexOfSfjm));
        _item.setXgsj(_cursor.getString(_cursorIndexOfXgsj));
        _item.setKqdzgje(_cursor.getString(_cursorIndexOfKqdzgje));
        _item.setSfxz(_cursor.getString(_cursorIndexOfSfxz));
        _item.setBy1(_cursor.getString(_cursorIndexOfBy1));
        _item.setBy2(_cursor.getString(_cursorIndexOfBy2));
        _item.setBy3(_cursor.getString(_cursorIndexOfBy3));
        _item.setBy4(_cursor.getString(_cursorIndexOfBy4));
        _item.setBy5(_cursor.getString(_cursorIndexOfBy5));
        _item.setSfck(_cursor.getString(_cursorIndexOfSfck));
        _item.setBy6(_cursor.getString(_cursorIndexOfBy6));
        _item.setBy7(_cursor.getString(_cursorIndexOfBy7));
        _item.setBy8(_cursor.getString(_cursorIndexOfBy8));
        _item.setBy9(_cursor.getString(_cursorIndexOfBy9));
        _item.setBy10(_cursor.getString(_cursorIndexOfBy10));
        _item.setBy11(_cursor.getString(_cursorIndexOfBy11));
        _item.setBy12(_cursor.getString(_cursorIndexOfBy12));
        _item.setBy13(_cursor.getString(_cursorIndexOfBy13));
        _item.setBy14(_cursor.getString(_cursorIndexOfBy14));
        _item.setBy15(_cursor.getString(_cursorIndexOfBy15));
        _item.setWxzfid(_cursor.getString(_cursorIndexOfWxzfid));
        _item.setWxfdmc(_cursor.getString(_cursorIndexOfWxfdmc));
        _item.setZfbappid(_cursor.getString(_cursorIndexOfZfbappid));
        _item.setZffwqdz(_cursor.getString(_cursorIndexOfZffwqdz));
        _item.setWxgzh(_cursor.getString(_cursorIndexOfWxgzh));
        _item.setWxysid(_cursor.getString(_cursorIndexOfWxysid));
        _item.setWxfdbh(_cursor.getString(_cursorIndexOfWxfdbh));
        _item.setYhyfwqdz(_cursor.getString(_cursorIndexOfYhyfwqdz));
        _item.setBy16(_cursor.getString(_cursorIndexOfBy16));
        _item.setBy17(_cursor.getString(_cursorIndexOfBy17));
        _item.setBy18(_cursor.getString(_cursorIndexOfBy18));
        _item.setBy19(_cursor.getString(_cursorIndexOfBy19));
        _item.setBy20(_cursor.getString(_cursorIndexOfBy20));
        _item.setBy21(_cursor.getString(_cursorIndexOfBy21));
        _item.setBy22(_cursor.getString(_cursorIndexOfBy22));
        _item.setBy23(_cursor.getString(_cursorIndexOfBy23));
        _item.setBy24(_cursor.getString(_cursorIndexOfBy24));
        _item.setBy25(_cursor.getString(_cursorIndexOfBy25));
        _item.setBy26(_cursor.getString(_cursorIndexOfBy26));
        _item.setBy27(_cursor.getString(_cursorIndexOfBy27));
        _item.setBy28(_cursor.getString(_cursorIndexOfBy28));
        _item.setBy29(_cursor.getString(_cursorIndexOfBy29));
        _item.setBy30(_cursor.getString(_cursorIndexOfBy30));
        _item.setWxfl(_cursor.getString(_cursorIndexOfWxfl));
        _item.setZfbfl(_cursor.getString(_cursorIndexOfZfbfl));
        _item.setShopCount(_cursor.getInt(_cursorIndexOfShopCount));
        _item.setWmid(_cursor.getString(_cursorIndexOfWmid));
        _item.setSfzxc(_cursor.getString(_cursorIndexOfSfzxc));
        final boolean _tmpExistOrder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExistOrder);
        _tmpExistOrder = _tmp != 0;
        _item.setExistOrder(_tmpExistOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as loadDepartModelByBmbh, but filtered on wmid. A null wmid yields an empty list, because
   * NULL never compares equal.
   */
  @Override
  public List<DepartModel> loadDepartModelByWmid(String wmid) {
    // wmid is the column written at index 58 by the write statements. The text compared here is
    // exactly the argument as given, with no trimming by this method.
    final String _sql = "SELECT * FROM departmodel WHERE wmid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null handling matches the other single-argument loaders.
    if (wmid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wmid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      final int _cursorIndexOfFbmbh = _cursor.getColumnIndexOrThrow("fbmbh");
      final int _cursorIndexOfBmmc = _cursor.getColumnIndexOrThrow("bmmc");
      final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
      final int _cursorIndexOfDz = _cursor.getColumnIndexOrThrow("dz");
      final int _cursorIndexOfLxdh = _cursor.getColumnIndexOrThrow("lxdh");
      final int _cursorIndexOfLxr = _cursor.getColumnIndexOrThrow("lxr");
      final int _cursorIndexOfSfbmc = _cursor.getColumnIndexOrThrow("sfbmc");
      final int _cursorIndexOfSfcp = _cursor.getColumnIndexOrThrow("sfcp");
      final int _cursorIndexOfSfpszx = _cursor.getColumnIndexOrThrow("sfpszx");
      final int _cursorIndexOfSfjm = _cursor.getColumnIndexOrThrow("sfjm");
      final int _cursorIndexOfXgsj = _cursor.getColumnIndexOrThrow("xgsj");
      final int _cursorIndexOfKqdzgje = _cursor.getColumnIndexOrThrow("kqdzgje");
      final int _cursorIndexOfSfxz = _cursor.getColumnIndexOrThrow("sfxz");
      final int _cursorIndexOfBy1 = _cursor.getColumnIndexOrThrow("by1");
      final int _cursorIndexOfBy2 = _cursor.getColumnIndexOrThrow("by2");
      final int _cursorIndexOfBy3 = _cursor.getColumnIndexOrThrow("by3");
      final int _cursorIndexOfBy4 = _cursor.getColumnIndexOrThrow("by4");
      final int _cursorIndexOfBy5 = _cursor.getColumnIndexOrThrow("by5");
      final int _cursorIndexOfSfck = _cursor.getColumnIndexOrThrow("sfck");
      final int _cursorIndexOfBy6 = _cursor.getColumnIndexOrThrow("by6");
      final int _cursorIndexOfBy7 = _cursor.getColumnIndexOrThrow("by7");
      final int _cursorIndexOfBy8 = _cursor.getColumnIndexOrThrow("by8");
      final int _cursorIndexOfBy9 = _cursor.getColumnIndexOrThrow("by9");
      final int _cursorIndexOfBy10 = _cursor.getColumnIndexOrThrow("by10");
      final int _cursorIndexOfBy11 = _cursor.getColumnIndexOrThrow("by11");
      final int _cursorIndexOfBy12 = _cursor.getColumnIndexOrThrow("by12");
      final int _cursorIndexOfBy13 = _cursor.getColumnIndexOrThrow("by13");
      final int _cursorIndexOfBy14 = _cursor.getColumnIndexOrThrow("by14");
      final int _cursorIndexOfBy15 = _cursor.getColumnIndexOrThrow("by15");
      final int _cursorIndexOfWxzfid = _cursor.getColumnIndexOrThrow("wxzfid");
      final int _cursorIndexOfWxfdmc = _cursor.getColumnIndexOrThrow("wxfdmc");
      final int _cursorIndexOfZfbappid = _cursor.getColumnIndexOrThrow("zfbappid");
      final int _cursorIndexOfZffwqdz = _cursor.getColumnIndexOrThrow("zffwqdz");
      final int _cursorIndexOfWxgzh = _cursor.getColumnIndexOrThrow("wxgzh");
      final int _cursorIndexOfWxysid = _cursor.getColumnIndexOrThrow("wxysid");
      final int _cursorIndexOfWxfdbh = _cursor.getColumnIndexOrThrow("wxfdbh");
      final int _cursorIndexOfYhyfwqdz = _cursor.getColumnIndexOrThrow("yhyfwqdz");
      final int _cursorIndexOfBy16 = _cursor.getColumnIndexOrThrow("by16");
      final int _cursorIndexOfBy17 = _cursor.getColumnIndexOrThrow("by17");
      final int _cursorIndexOfBy18 = _cursor.getColumnIndexOrThrow("by18");
      final int _cursorIndexOfBy19 = _cursor.getColumnIndexOrThrow("by19");
      final int _cursorIndexOfBy20 = _cursor.getColumnIndexOrThrow("by20");
      final int _cursorIndexOfBy21 = _cursor.getColumnIndexOrThrow("by21");
      final int _cursorIndexOfBy22 = _cursor.getColumnIndexOrThrow("by22");
      final int _cursorIndexOfBy23 = _cursor.getColumnIndexOrThrow("by23");
      final int _cursorIndexOfBy24 = _cursor.getColumnIndexOrThrow("by24");
      final int _cursorIndexOfBy25 = _cursor.getColumnIndexOrThrow("by25");
      final int _cursorIndexOfBy26 = _cursor.getColumnIndexOrThrow("by26");
      final int _cursorIndexOfBy27 = _cursor.getColumnIndexOrThrow("by27");
      final int _cursorIndexOfBy28 = _cursor.getColumnIndexOrThrow("by28");
      final int _cursorIndexOfBy29 = _cursor.getColumnIndexOrThrow("by29");
      final int _cursorIndexOfBy30 = _cursor.getColumnIndexOrThrow("by30");
      final int _cursorIndexOfWxfl = _cursor.getColumnIndexOrThrow("wxfl");
      final int _cursorIndexOfZfbfl = _cursor.getColumnIndexOrThrow("zfbfl");
      final int _cursorIndexOfShopCount = _cursor.getColumnIndexOrThrow("shopCount");
      final int _cursorIndexOfWmid = _cursor.getColumnIndexOrThrow("wmid");
      final int _cursorIndexOfSfzxc = _cursor.getColumnIndexOrThrow("sfzxc");
      final int _cursorIndexOfExistOrder = _cursor.getColumnIndexOrThrow("isExistOrder");
      final List<DepartModel> _result = new ArrayList<DepartModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DepartModel _item;
        _item = new DepartModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setBmbh(_cursor.getString(_cursorIndexOfBmbh));
        _item.setFbmbh(_cursor.getString(_cursorIndexOfFbmbh));
        _item.setBmmc(_cursor.getString(_cursorIndexOfBmmc));
        _item.setPy(_cursor.getString(_cursorIndexOfPy));
        _item.setDz(_cursor.getString(_cursorIndexOfDz));
        _item.setLxdh(_cursor.getString(_cursorIndexOfLxdh));
        _item.setLxr(_cursor.getString(_cursorIndexOfLxr));
        _item.setSfbmc(_cursor.getString(_cursorIndexOfSfbmc));
        _item.setSfcp(_cursor.getString(_cursorIndexOfSfcp));
        _item.setSfpszx(_cursor.getString(_cursorIndexOfSfpszx));
        _item.setSfjm(_cursor.getString(_cursorIndexOfSfjm));
        _item.setXgsj(_cursor.getString(_cursorIndexOfXgsj));
        _item.setKqdzgje(_cursor.getString(_cursorIndexOfKqdzgje));
        _item.setSfxz(_cursor.getString(_cursorIndexOfSfxz));
        _item.setBy1(_cursor.getString(_cursorIndexOfBy1));
        _item.setBy2(_cursor.getString(_cursorIndexOfBy2));
        _item.setBy3(_cursor.getString(_cursorIndexOfBy3));
        _item.setBy4(_cursor.getString(_cursorIndexOfBy4));
        _item.setBy5(_cursor.getString(_cursorIndexOfBy5));
        _item.setSfck(_cursor.getString(_cursorIndexOfSfck));
        _item.setBy6(_cursor.getString(_cursorIndexOfBy6));
        _item.setBy7(_cursor.getString(_cursorIndexOfBy7));
        _item.setBy8(_cursor.getString(_cursorIndexOfBy8));
        _item.setBy9(_cursor.getString(_cursorIndexOfBy9));
        _item.setBy10(_cursor.getString(_cursorIndexOfBy10));
        _item.setBy11(_cursor.getString(_cursorIndexOfBy11));
        _item.setBy12(_cursor.getString(_cursorIndexOfBy12));
        _item.setBy13(_cursor.getString(_cursorIndexOfBy13));
        _item.setBy14(_cursor.getString(_cursorIndexOfBy14));
        _item.setBy15(_cursor.getString(_cursorIndexOfBy15));
        _item.setWxzfid(_cursor.getString(_cursorIndexOfWxzfid));
        _item.setWxfdmc(_cursor.getString(_cursorIndexOfWxfdmc));
        _item.setZfbappid(_cursor.getString(_cursorIndexOfZfbappid));
        _item.setZffwqdz(_cursor.getString(_cursorIndexOfZffwqdz));
        _item.setWxgzh(_cursor.getString(_cursorIndexOfWxgzh));
        _item.setWxysid(_cursor.getString(_cursorIndexOfWxysid));
        _item.setWxfdbh(_cursor.getString(_cursorIndexOfWxfdbh));
        _item.setYhyfwqdz(_cursor.getString(_cursorIndexOfYhyfwqdz));
        _item.setBy16(_cursor.getString(_cursorIndexOfBy16));
        _item.setBy17(_cursor.getString(_cursorIndexOfBy17));
        _item.setBy18(_cursor.getString(_cursorIndexOfBy18));
        _item.setBy19(_cursor.getString(_cursorIndexOfBy19));
        _item.setBy20(_cursor.getString(_cursorIndexOfBy20));
        _item.setBy21(_cursor.getString(_cursorIndexOfBy21));
        _item.setBy22(_cursor.getString(_cursorIndexOfBy22));
        _item.setBy23(_cursor.getString(_cursorIndexOfBy23));
        _item.setBy24(_cursor.getString(_cursorIndexOfBy24));
        _item.setBy25(_cursor.getString(_cursorIndexOfBy25));
        _item.setBy26(_cursor.getString(_cursorIndexOfBy26));
        _item.setBy27(_cursor.getString(_cursorIndexOfBy27));
        _item.setBy28(_cursor.getString(_cursorIndexOfBy28));
        _item.setBy29(_cursor.getString(_cursorIndexOfBy29));
        _item.setBy30(_cursor.getString(_cursorIndexOfBy30));
        _item.setWxfl(_cursor.getString(_cursorIndexOfWxfl));
        _item.setZfbfl(_cursor.getString(_cursorIndexOfZfbfl));
        _item.setShopCount(_cursor.getInt(_cursorIndexOfShopCount));
        _item.setWmid(_cursor.getString(_cursorIndexOfWmid));
        _item.setSfzxc(_cursor.getString(_cursorIndexOfSfzxc));
        final boolean _tmpExistOrder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExistOrder);
        _tmpExistOrder = _tmp != 0;
        _item.setExistOrder(_tmpExistOrder);
        _result.add(_item);
      }
      // The returned list is a new ArrayList filled from the cursor, so later changes to the table
      // do not alter it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only bmmc and bmbh of the rows whose wxzfid equals the argument, as DepartModelBmmc
   * objects. No other column is read, so this costs less than the full-row loaders.
   */
  @Override
  public List<DepartModelBmmc> loadDepartModelByWxzfid(String wxzfid) {
    // Because the SELECT names two columns, the cursor has only these two. Looking up any other
    // name below would throw.
    final String _sql = "SELECT bmmc,bmbh FROM departmodel WHERE wxzfid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (wxzfid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wxzfid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Lookups are by name, so the order of the columns in the SELECT does not matter here.
      final int _cursorIndexOfBmmc = _cursor.getColumnIndexOrThrow("bmmc");
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      // One DepartModelBmmc per row, in whatever order SQLite returns the rows, since the query
      // has no ORDER BY.
      final List<DepartModelBmmc> _result = new ArrayList<DepartModelBmmc>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DepartModelBmmc _item;
        _item = new DepartModelBmmc();
        _item.setBmmc(_cursor.getString(_cursorIndexOfBmmc));
        _item.setBmbh(_cursor.getString(_cursorIndexOfBmbh));
        _result.add(_item);
      }
      // Each DepartModelBmmc carries only the two columns read. A null argument produced an empty
      // list before this point.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns bmmc and bmbh for rows that match both a zfbappid value and a bmbh value. The first
   * argument, named zfbzfid, is compared with the zfbappid column.
   */
  @Override
  public List<DepartModelBmmc> loadDepartModelByZfbzfidBmbh(String zfbzfid, String bmbh) {
    // Both conditions must hold. If either argument is null, its condition can never be true, so
    // the list is empty.
    final String _sql = "SELECT bmmc,bmbh FROM departmodel WHERE zfbappid == ? and bmbh == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholder 1 is the zfbappid test and placeholder 2 is the bmbh test, in the order they
    // appear in the SQL. Swapping the bind order would quietly search the wrong columns.
    int _argIndex = 1;
    if (zfbzfid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zfbzfid);
    }
    // The index is set to 2 explicitly rather than incremented, which pins the second argument to
    // the second placeholder.
    _argIndex = 2;
    if (bmbh == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bmbh);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBmmc = _cursor.getColumnIndexOrThrow("bmmc");
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      final List<DepartModelBmmc> _result = new ArrayList<DepartModelBmmc>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DepartModelBmmc _item;
        _item = new DepartModelBmmc();
        _item.setBmmc(_cursor.getString(_cursorIndexOfBmmc));
        _item.setBmbh(_cursor.getString(_cursorIndexOfBmbh));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns full DepartModel rows that match both wmid and fbmbh. The second argument is named
   * fdbh, but it is compared with the fbmbh column, not with wxfdbh.
   */
  @Override
  public List<DepartModel> loadDepartModelByWmidAndFdbh(String wmid, String fdbh) {
    // Two equality tests joined by AND. A null value for either argument gives an empty list.
    final String _sql = "SELECT * FROM departmodel WHERE wmid == ? and fbmbh == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (wmid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wmid);
    }
    // The second placeholder is the fbmbh comparison.
    _argIndex = 2;
    if (fdbh == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fdbh);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Full-row result, so the same sixty name lookups as in the single-filter loaders follow.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      final int _cursorIndexOfFbmbh = _cursor.getColumnIndexOrThrow("fbmbh");
      final int _cursorIndexOfBmmc = _cursor.getColumnIndexOrThrow("bmmc");
      final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
      final int _cursorIndexOfDz = _cursor.getColumnIndexOrThrow("dz");
      final int _cursorIndexOfLxdh = _cursor.getColumnIndexOrThrow("lxdh");
      final int _cursorIndexOfLxr = _cursor.getColumnIndexOrThrow("lxr");
      final int _cursorIndexOfSfbmc = _cursor.getColumnIndexOrThrow("sfbmc");
      final int _cursorIndexOfSfcp = _cursor.getColumnIndexOrThrow("sfcp");
      final int _cursorIndexOfSfpszx = _cursor.getColumnIndexOrThrow("sfpszx");
      final int _cursorIndexOfSfjm = _cursor.getColumnIndexOrThrow("sfjm");
      final int _cursorIndexOfXgsj = _cursor.getColumnIndexOrThrow("xgsj");
      final int _cursorIndexOfKqdzgje = _cursor.getColumnIndexOrThrow("kqdzgje");
      final int _cursorIndexOfSfxz = _cursor.getColumnIndexOrThrow("sfxz");
      final int _cursorIndexOfBy1 = _cursor.getColumnIndexOrThrow("by1");
      final int _cursorIndexOfBy2 = _cursor.getColumnIndexOrThrow("by2");
      final int _cursorIndexOfBy3 = _cursor.getColumnIndexOrThrow("by3");
      final int _cursorIndexOfBy4 = _cursor.getColumnIndexOrThrow("by4");
      final int _cursorIndexOfBy5 = _cursor.getColumnIndexOrThrow("by5");
      final int _cursorIndexOfSfck = _cursor.getColumnIndexOrThrow("sfck");
      final int _cursorIndexOfBy6 = _cursor.getColumnIndexOrThrow("by6");
      final int _cursorIndexOfBy7 = _cursor.getColumnIndexOrThrow("by7");
      final int _cursorIndexOfBy8 = _cursor.getColumnIndexOrThrow("by8");
      final int _cursorIndexOfBy9 = _cursor.getColumnIndexOrThrow("by9");
      final int _cursorIndexOfBy10 = _cursor.getColumnIndexOrThrow("by10");
      final int _cursorIndexOfBy11 = _cursor.getColumnIndexOrThrow("by11");
      final int _cursorIndexOfBy12 = _cursor.getColumnIndexOrThrow("by12");
      final int _cursorIndexOfBy13 = _cursor.getColumnIndexOrThrow("by13");
      final int _cursorIndexOfBy14 = _cursor.getColumnIndexOrThrow("by14");
      final int _cursorIndexOfBy15 = _cursor.getColumnIndexOrThrow("by15");
      final int _cursorIndexOfWxzfid = _cursor.getColumnIndexOrThrow("wxzfid");
      final int _cursorIndexOfWxfdmc = _cursor.getColumnIndexOrThrow("wxfdmc");
      final int _cursorIndexOfZfbappid = _cursor.getColumnIndexOrThrow("zfbappid");
      final int _cursorIndexOfZffwqdz = _cursor.getColumnIndexOrThrow("zffwqdz");
      final int _cursorIndexOfWxgzh = _cursor.getColumnIndexOrThrow("wxgzh");
      final int _cursorIndexOfWxysid = _cursor.getColumnIndexOrThrow("wxysid");
      final int _cursorIndexOfWxfdbh = _cursor.getColumnIndexOrThrow("wxfdbh");
      final int _cursorIndexOfYhyfwqdz = _cursor.getColumnIndexOrThrow("yhyfwqdz");
      final int _cursorIndexOfBy16 = _cursor.getColumnIndexOrThrow("by16");
      final int _cursorIndexOfBy17 = _cursor.getColumnIndexOrThrow("by17");
      final int _cursorIndexOfBy18 = _cursor.getColumnIndexOrThrow("by18");
      final int _cursorIndexOfBy19 = _cursor.getColumnIndexOrThrow("by19");
      final int _cursorIndexOfBy20 = _cursor.getColumnIndexOrThrow("by20");
      final int _cursorIndexOfBy21 = _cursor.getColumnIndexOrThrow("by21");
      final int _cursorIndexOfBy22 = _cursor.getColumnIndexOrThrow("by22");
      final int _cursorIndexOfBy23 = _cursor.getColumnIndexOrThrow("by23");
      final int _cursorIndexOfBy24 = _cursor.getColumnIndexOrThrow("by24");
      final int _cursorIndexOfBy25 = _cursor.getColumnIndexOrThrow("by25");
      final int _cursorIndexOfBy26 = _cursor.getColumnIndexOrThrow("by26");
      final int _cursorIndexOfBy27 = _cursor.getColumnIndexOrThrow("by27");
      final int _cursorIndexOfBy28 = _cursor.getColumnIndexOrThrow("by28");
      final int _cursorIndexOfBy29 = _cursor.getColumnIndexOrThrow("by29");
      final int _cursorIndexOfBy30 = _cursor.getColumnIndexOrThrow("by30");
      final int _cursorIndexOfWxfl = _cursor.getColumnIndexOrThrow("wxfl");
      final int _cursorIndexOfZfbfl = _cursor.getColumnIndexOrThrow("zfbfl");
      final int _cursorIndexOfShopCount = _cursor.getColumnIndexOrThrow("shopCount");
      final int _cursorIndexOfWmid = _cursor.getColumnIndexOrThrow("wmid");
      final int _cursorIndexOfSfzxc = _cursor.getColumnIndexOrThrow("sfzxc");
      final int _cursorIndexOfExistOrder = _cursor.getColumnIndexOrThrow("isExistOrder");
      final List<DepartModel> _result = new ArrayList<DepartModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DepartModel _item;
        _item = new DepartModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setBmbh(_cursor.getString(_cursorIndexOfBmbh));
        _item.setFbmbh(_cursor.getString(_cursorIndexOfFbmbh));
        _item.setBmmc(_cursor.getString(_cursorIndexOfBmmc));
        _item.setPy(_cursor.getString(_cursorIndexOfPy));
        _item.setDz(_cursor.getString(_cursorIndexOfDz));
        _item.setLxdh(_cursor.getString(_cursorIndexOfLxdh));
        _item.setLxr(_cursor.getString(_cursorIndexOfLxr));
        _item.setSfbmc(_cursor.getString(_cursorIndexOfSfbmc));
        _item.setSfcp(_cursor.getString(_cursorIndexOfSfcp));
        _item.setSfpszx(_cursor.getString(_cursorIndexOfSfpszx));
        _item.setSfjm(_cursor.getString(_cursorIndexOfSfjm));
        _item.setXgsj(_cursor.getString(_cursorIndexOfXgsj));
        _item.setKqdzgje(_cursor.getString(_cursorIndexOfKqdzgje));
        _item.setSfxz(_cursor.getString(_cursorIndexOfSfxz));
        _item.setBy1(_cursor.getString(_cursorIndexOfBy1));
        _item.setBy2(_cursor.getString(_cursorIndexOfBy2));
        _item.setBy3(_cursor.getString(_cursorIndexOfBy3));
        _item.setBy4(_cursor.getString(_cursorIndexOfBy4));
        _item.setBy5(_cursor.getString(_cursorIndexOfBy5));
        _item.setSfck(_cursor.getString(_cursorIndexOfSfck));
        _item.setBy6(_cursor.getString(_cursorIndexOfBy6));
        _item.setBy7(_cursor.getString(_cursorIndexOfBy7));
        _item.setBy8(_cursor.getString(_cursorIndexOfBy8));
        _item.setBy9(_cursor.getString(_cursorIndexOfBy9));
        _item.setBy10(_cursor.getString(_cursorIndexOfBy10));
        _item.setBy11(_cursor.getString(_cursorIndexOfBy11));
        _item.setBy12(_cursor.getString(_cursorIndexOfBy12));
        _item.setBy13(_cursor.getString(_cursorIndexOfBy13));
        _item.setBy14(_cursor.getString(_cursorIndexOfBy14));
        _item.setBy15(_cursor.getString(_cursorIndexOfBy15));
        _item.setWxzfid(_cursor.getString(_cursorIndexOfWxzfid));
        _item.setWxfdmc(_cursor.getString(_cursorIndexOfWxfdmc));
        _item.setZfbappid(_cursor.getString(_cursorIndexOfZfbappid));
        _item.setZffwqdz(_cursor.getString(_cursorIndexOfZffwqdz));
        _item.setWxgzh(_cursor.getString(_cursorIndexOfWxgzh));
        _item.setWxysid(_cursor.getString(_cursorIndexOfWxysid));
        _item.setWxfdbh(_cursor.getString(_cursorIndexOfWxfdbh));
        _item.setYhyfwqdz(_cursor.getString(_cursorIndexOfYhyfwqdz));
        _item.setBy16(_cursor.getString(_cursorIndexOfBy16));
        _item.setBy17(_cursor.getString(_cursorIndexOfBy17));
        _item.setBy18(_cursor.getString(_cursorIndexOfBy18));
        _item.setBy19(_cursor.getString(_cursorIndexOfBy19));
        _item.setBy20(_cursor.getString(_cursorIndexOfBy20));
        _item.setBy21(_cursor.getString(_cursorIndexOfBy21));
        _item.setBy22(_cursor.getString(_cursorIndexOfBy22));
        _item.setBy23(_cursor.getString(_cursorIndexOfBy23));
        _item.setBy24(_cursor.getString(_cursorIndexOfBy24));
        _item.setBy25(_cursor.getString(_cursorIndexOfBy25));
        _item.setBy26(_cursor.getString(_cursorIndexOfBy26));
        _item.setBy27(_cursor.getString(_cursorIndexOfBy27));
        _item.setBy28(_cursor.getString(_cursorIndexOfBy28));
        _item.setBy29(_cursor.getString(_cursorIndexOfBy29));
        _item.setBy30(_cursor.getString(_cursorIndexOfBy30));
        _item.setWxfl(_cursor.getString(_cursorIndexOfWxfl));
        _item.setZfbfl(_cursor.getString(_cursorIndexOfZfbfl));
        _item.setShopCount(_cursor.getInt(_cursorIndexOfShopCount));
        _item.setWmid(_cursor.getString(_cursorIndexOfWmid));
        _item.setSfzxc(_cursor.getString(_cursorIndexOfSfzxc));
        final boolean _tmpExistOrder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExistOrder);
        _tmpExistOrder = _tmp != 0;
        _item.setExistOrder(_tmpExistOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns six columns, bmbh, wmid, wxgzh, wxysid, wxfdbh and yhyfwqdz, from the rows with the
   * given bmbh, packed into DepartModelTurple objects.
   */
  @Override
  public List<DepartModelTurple> loadDepartModelTurple(String bmbh) {
    // The four columns after wmid are the same four that searchDepartOnlineNotEmpty requires to be
    // non-empty. This query does not filter on them, so any of them can come back null.
    final String _sql = "SELECT bmbh, wmid,wxgzh,wxysid,wxfdbh,yhyfwqdz FROM departmodel where bmbh==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bmbh == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bmbh);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      final int _cursorIndexOfWmid = _cursor.getColumnIndexOrThrow("wmid");
      final int _cursorIndexOfWxgzh = _cursor.getColumnIndexOrThrow("wxgzh");
      final int _cursorIndexOfWxysid = _cursor.getColumnIndexOrThrow("wxysid");
      final int _cursorIndexOfWxfdbh = _cursor.getColumnIndexOrThrow("wxfdbh");
      final int _cursorIndexOfYhyfwqdz = _cursor.getColumnIndexOrThrow("yhyfwqdz");
      // One DepartModelTurple per matching row. A null bmbh argument matches nothing and returns
      // an empty list.
      final List<DepartModelTurple> _result = new ArrayList<DepartModelTurple>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DepartModelTurple _item;
        _item = new DepartModelTurple();
        _item.setBmbh(_cursor.getString(_cursorIndexOfBmbh));
        _item.setWmid(_cursor.getString(_cursorIndexOfWmid));
        _item.setWxgzh(_cursor.getString(_cursorIndexOfWxgzh));
        _item.setWxysid(_cursor.getString(_cursorIndexOfWxysid));
        _item.setWxfdbh(_cursor.getString(_cursorIndexOfWxfdbh));
        _item.setYhyfwqdz(_cursor.getString(_cursorIndexOfYhyfwqdz));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches the rows that have a non-empty wxzfid and whose bmbh, py or bmmc matches the key
   * under LIKE, and returns them as full DepartModel objects.
   */
  @Override
  public List<DepartModel> searchWxDepartModelByPyOrMcOrBmbh(String key) {
    // ifnull(wxzfid,'')!='' drops rows where wxzfid is NULL or empty. The key goes into LIKE
    // unchanged, so a caller who wants a substring match must add % itself. A key without % or _
    // matches whole values only, and SQLite's default LIKE ignores case for ASCII letters.
    // Example: the key %12% matches a bmbh of A120.
    final String _sql = "select * from departmodel where ifnull(wxzfid,'')!='' and  (bmbh like ? or py like ? or bmmc like ?)";
    // Three placeholders, all of which receive the same key, one for each LIKE test.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The same key is bound three times, at indexes 1, 2 and 3. When key is null, each LIKE yields
    // NULL rather than true, so no rows are returned.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The second binding feeds the LIKE test on py.
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The third binding feeds the LIKE test on bmmc. A row is kept if any one of the three tests
    // matches.
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      final int _cursorIndexOfFbmbh = _cursor.getColumnIndexOrThrow("fbmbh");
      final int _cursorIndexOfBmmc = _cursor.getColumnIndexOrThrow("bmmc");
      final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
      final int _cursorIndexOfDz = _cursor.getColumnIndexOrThrow("dz");
      final int _cursorIndexOfLxdh = _cursor.getColumnIndexOrThrow("lxdh");
      final int _cursorIndexOfLxr = _cursor.getColumnIndexOrThrow("lxr");
      final int _cursorIndexOfSfbmc = _cursor.getColumnIndexOrThrow("sfbmc");
      final int _cursorIndexOfSfcp = _cursor.getColumnIndexOrThrow("sfcp");
      final int _cursorIndexOfSfpszx = _cursor.getColumnIndexOrThrow("sfpszx");
      final int _cursorIndexOfSfjm = _cursor.getColumnIndexOrThrow("sfjm");
      final int _cursorIndexOfXgsj = _cursor.getColumnIndexOrThrow("xgsj");
      final int _cursorIndexOfKqdzgje = _cursor.getColumnIndexOrThrow("kqdzgje");
      final int _cursorIndexOfSfxz = _cursor.getColumnIndexOrThrow("sfxz");
      final int _cursorIndexOfBy1 = _cursor.getColumnIndexOrThrow("by1");
      final int _cursorIndexOfBy2 = _cursor.getColumnIndexOrThrow("by2");
      final int _cursorIndexOfBy3 = _cursor.getColumnIndexOrThrow("by3");
      final int _cursorIndexOfBy4 = _cursor.getColumnIndexOrThrow("by4");
      final int _cursorIndexOfBy5 = _cursor.getColumnIndexOrThrow("by5");
      final int _cursorIndexOfSfck = _cursor.getColumnIndexOrThrow("sfck");
      final int _cursorIndexOfBy6 = _cursor.getColumnIndexOrThrow("by6");
      final int _cursorIndexOfBy7 = _cursor.getColumnIndexOrThrow("by7");
      final int _cursorIndexOfBy8 = _cursor.getColumnIndexOrThrow("by8");
      final int _cursorIndexOfBy9 = _cursor.getColumnIndexOrThrow("by9");
      final int _cursorIndexOfBy10 = _cursor.getColumnIndexOrThrow("by10");
      final int _cursorIndexOfBy11 = _cursor.getColumnIndexOrThrow("by11");
      final int _cursorIndexOfBy12 = _cursor.getColumnIndexOrThrow("by12");
      final int _cursorIndexOfBy13 = _cursor.getColumnIndexOrThrow("by13");
      final int _cursorIndexOfBy14 = _cursor.getColumnIndexOrThrow("by14");
      final int _cursorIndexOfBy15 = _cursor.getColumnIndexOrThrow("by15");
      final int _cursorIndexOfWxzfid = _cursor.getColumnIndexOrThrow("wxzfid");
      final int _cursorIndexOfWxfdmc = _cursor.getColumnIndexOrThrow("wxfdmc");
      final int _cursorIndexOfZfbappid = _cursor.getColumnIndexOrThrow("zfbappid");
      final int _cursorIndexOfZffwqdz = _cursor.getColumnIndexOrThrow("zffwqdz");
      final int _cursorIndexOfWxgzh = _cursor.getColumnIndexOrThrow("wxgzh");
      final int _cursorIndexOfWxysid = _cursor.getColumnIndexOrThrow("wxysid");
      final int _cursorIndexOfWxfdbh = _cursor.getColumnIndexOrThrow("wxfdbh");
      final int _cursorIndexOfYhyfwqdz = _cursor.getColumnIndexOrThrow("yhyfwqdz");
      final int _cursorIndexOfBy16 = _cursor.getColumnIndexOrThrow("by16");
      final int _cursorIndexOfBy17 = _cursor.getColumnIndexOrThrow("by17");
      final int _cursorIndexOfBy18 = _cursor.getColumnIndexOrThrow("by18");
      final int _cursorIndexOfBy19 = _cursor.getColumnIndexOrThrow("by19");
      final int _cursorIndexOfBy20 = _cursor.getColumnIndexOrThrow("by20");
      final int _cursorIndexOfBy21 = _cursor.getColumnIndexOrThrow("by21");
      final int _cursorIndexOfBy22 = _cursor.getColumnIndexOrThrow("by22");
      final int _cursorIndexOfBy23 = _cursor.getColumnIndexOrThrow("by23");
      final int _cursorIndexOfBy24 = _cursor.getColumnIndexOrThrow("by24");
      final int _cursorIndexOfBy25 = _cursor.getColumnIndexOrThrow("by25");
      final int _cursorIndexOfBy26 = _cursor.getColumnIndexOrThrow("by26");
      final int _cursorIndexOfBy27 = _cursor.getColumnIndexOrThrow("by27");
      final int _cursorIndexOfBy28 = _cursor.getColumnIndexOrThrow("by28");
      final int _cursorIndexOfBy29 = _cursor.getColumnIndexOrThrow("by29");
      final int _cursorIndexOfBy30 = _cursor.getColumnIndexOrThrow("by30");
      final int _cursorIndexOfWxfl = _cursor.getColumnIndexOrThrow("wxfl");
      final int _cursorIndexOfZfbfl = _cursor.getColumnIndexOrThrow("zfbfl");
      final int _cursorIndexOfShopCount = _cursor.getColumnIndexOrThrow("shopCount");
      final int _cursorIndexOfWmid = _cursor.getColumnIndexOrThrow("wmid");
      final int _cursorIndexOfSfzxc = _cursor.getColumnIndexOrThrow("sfzxc");
      final int _cursorIndexOfExistOrder = _cursor.getColumnIndexOrThrow("isExistOrder");
      final List<DepartModel> _result = new ArrayList<DepartModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DepartModel _item;
        _item = new DepartModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setBmbh(_cursor.getString(_cursorIndexOfBmbh));
        _item.setFbmbh(_cursor.getString(_cursorIndexOfFbmbh));
        _item.setBmmc(_cursor.getString(_cursorIndexOfBmmc));
        _item.setPy(_cursor.getString(_cursorIndexOfPy));
        _item.setDz(_cursor.getString(_cursorIndexOfDz));
        _item.setLxdh(_cursor.getString(_cursorIndexOfLxdh));
        _item.setLxr(_cursor.getString(_cursorIndexOfLxr));
        _item.setSfbmc(_cursor.getString(_cursorIndexOfSfbmc));
        _item.setSfcp(_cursor.getString(_cursorIndexOfSfcp));
        _item.setSfpszx(_cursor.getString(_cursorIndexOfSfpszx));
        _item.setSfjm(_cursor.getString(_cursorIndexOfSfjm));
        _item.setXgsj(_cursor.getString(_cursorIndexOfXgsj));
        _item.setKqdzgje(_cursor.getString(_cursorIndexOfKqdzgje));
        _item.setSfxz(_cursor.getString(_cursorIndexOfSfxz));
        _item.setBy1(_cursor.getString(_cursorIndexOfBy1));
        _item.setBy2(_cursor.getString(_cursorIndexOfBy2));
        _item.setBy3(_cursor.getString(_cursorIndexOfBy3));
        _item.setBy4(_cursor.getString(_cursorIndexOfBy4));
        _item.setBy5(_cursor.getString(_cursorIndexOfBy5));
        _item.setSfck(_cursor.getString(_cursorIndexOfSfck));
        _item.setBy6(_cursor.getString(_cursorIndexOfBy6));
        _item.setBy7(_cursor.getString(_cursorIndexOfBy7));
        _item.setBy8(_cursor.getString(_cursorIndexOfBy8));
        _item.setBy9(_cursor.getString(_cursorIndexOfBy9));
        _item.setBy10(_cursor.getString(_cursorIndexOfBy10));
        _item.setBy11(_cursor.getString(_cursorIndexOfBy11));
        _item.setBy12(_cursor.getString(_cursorIndexOfBy12));
        _item.setBy13(_cursor.getString(_cursorIndexOfBy13));
        _item.setBy14(_cursor.getString(_cursorIndexOfBy14));
        _item.setBy15(_cursor.getString(_cursorIndexOfBy15));
        _item.setWxzfid(_cursor.getString(_cursorIndexOfWxzfid));
        _item.setWxfdmc(_cursor.getString(_cursorIndexOfWxfdmc));
        _item.setZfbappid(_cursor.getString(_cursorIndexOfZfbappid));
        _item.setZffwqdz(_cursor.getString(_cursorIndexOfZffwqdz));
        _item.setWxgzh(_cursor.getString(_cursorIndexOfWxgzh));
        _item.setWxysid(_cursor.getString(_cursorIndexOfWxysid));
        _item.setWxfdbh(_cursor.getString(_cursorIndexOfWxfdbh));
        _item.setYhyfwqdz(_cursor.getString(_cursorIndexOfYhyfwqdz));
        _item.setBy16(_cursor.getString(_cursorIndexOfBy16));
        _item.setBy17(_cursor.getString(_cursorIndexOfBy17));
        _item.setBy18(_cursor.getString(_cursorIndexOfBy18));
        _item.setBy19(_cursor.getString(_cursorIndexOfBy19));
        _item.setBy20(_cursor.getString(_cursorIndexOfBy20));
        _item.setBy21(_cursor.getString(_cursorIndexOfBy21));
        _item.setBy22(_cursor.getString(_cursorIndexOfBy22));
        _item.setBy23(_cursor.getString(_cursorIndexOfBy23));
        _item.setBy24(_cursor.getString(_cursorIndexOfBy24));
        _item.setBy25(_cursor.getString(_cursorIndexOfBy25));
        _item.setBy26(_cursor.getString(_cursorIndexOfBy26));
        _item.setBy27(_cursor.getString(_cursorIndexOfBy27));
        _item.setBy28(_cursor.getString(_cursorIndexOfBy28));
        _item.setBy29(_cursor.getString(_cursorIndexOfBy29));
        _item.setBy30(_cursor.getString(_cursorIndexOfBy30));
        _item.setWxfl(_cursor.getString(_cursorIndexOfWxfl));
        _item.setZfbfl(_cursor.getString(_cursorIndexOfZfbfl));
        _item.setShopCount(_cursor.getInt(_cursorIndexOfShopCount));
        _item.setWmid(_cursor.getString(_cursorIndexOfWmid));
        _item.setSfzxc(_cursor.getString(_cursorIndexOfSfzxc));
        final boolean _tmpExistOrder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExistOrder);
        _tmpExistOrder = _tmp != 0;
        _item.setExistOrder(_tmpExistOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same search as searchWxDepartModelByPyOrMcOrBmbh, except that the column required to be
   * non-empty is zfbappid instead of wxzfid.
   */
  @Override
  public List<DepartModel> searchZfbDepartModelByPyOrMcOrBmbh(String key) {
    // Rows with a NULL or empty zfbappid are excluded before the LIKE tests. The key is again used
    // as given, wildcards included.
    final String _sql = "select * from departmodel where ifnull(zfbappid,'')!='' and  (bmbh like ? or py like ? or bmmc like ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null key, bound three times, gives an empty result, as in the wxzfid search.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      final int _cursorIndexOfFbmbh = _cursor.getColumnIndexOrThrow("fbmbh");
      final int _cursorIndexOfBmmc = _cursor.getColumnIndexOrThrow("bmmc");
      final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
      final int _cursorIndexOfDz = _cursor.getColumnIndexOrThrow("dz");
      final int _cursorIndexOfLxdh = _cursor.getColumnIndexOrThrow("lxdh");
      final int _cursorIndexOfLxr = _cursor.getColumnIndexOrThrow("lxr");
      final int _cursorIndexOfSfbmc = _cursor.getColumnIndexOrThrow("sfbmc");
      final int _cursorIndexOfSfcp = _cursor.getColumnIndexOrThrow("sfcp");
      final int _cursorIndexOfSfpszx = _cursor.getColumnIndexOrThrow("sfpszx");
      final int _cursorIndexOfSfjm = _cursor.getColumnIndexOrThrow("sfjm");
      final int _cursorIndexOfXgsj = _cursor.getColumnIndexOrThrow("xgsj");
      final int _cursorIndexOfKqdzgje = _cursor.getColumnIndexOrThrow("kqdzgje");
      final int _cursorIndexOfSfxz = _cursor.getColumnIndexOrThrow("sfxz");
      final int _cursorIndexOfBy1 = _cursor.getColumnIndexOrThrow("by1");
      final int _cursorIndexOfBy2 = _cursor.getColumnIndexOrThrow("by2");
      final int _cursorIndexOfBy3 = _cursor.getColumnIndexOrThrow("by3");
      final int _cursorIndexOfBy4 = _cursor.getColumnIndexOrThrow("by4");
      final int _cursorIndexOfBy5 = _cursor.getColumnIndexOrThrow("by5");
      final int _cursorIndexOfSfck = _cursor.getColumnIndexOrThrow("sfck");
      final int _cursorIndexOfBy6 = _cursor.getColumnIndexOrThrow("by6");
      final int _cursorIndexOfBy7 = _cursor.getColumnIndexOrThrow("by7");
      final int _cursorIndexOfBy8 = _cursor.getColumnIndexOrThrow("by8");
      final int _cursorIndexOfBy9 = _cursor.getColumnIndexOrThrow("by9");
      final int _cursorIndexOfBy10 = _cursor.getColumnIndexOrThrow("by10");
      final int _cursorIndexOfBy11 = _cursor.getColumnIndexOrThrow("by11");
      final int _cursorIndexOfBy12 = _cursor.getColumnIndexOrThrow("by12");
      final int _cursorIndexOfBy13 = _cursor.getColumnIndexOrThrow("by13");
      final int _cursorIndexOfBy14 = _cursor.getColumnIndexOrThrow("by14");
      final int _cursorIndexOfBy15 = _cursor.getColumnIndexOrThrow("by15");
      final int _cursorIndexOfWxzfid = _cursor.getColumnIndexOrThrow("wxzfid");
      final int _cursorIndexOfWxfdmc = _cursor.getColumnIndexOrThrow("wxfdmc");
      final int _cursorIndexOfZfbappid = _cursor.getColumnIndexOrThrow("zfbappid");
      final int _cursorIndexOfZffwqdz = _cursor.getColumnIndexOrThrow("zffwqdz");
      final int _cursorIndexOfWxgzh = _cursor.getColumnIndexOrThrow("wxgzh");
      final int _cursorIndexOfWxysid = _cursor.getColumnIndexOrThrow("wxysid");
      final int _cursorIndexOfWxfdbh = _cursor.getColumnIndexOrThrow("wxfdbh");
      final int _cursorIndexOfYhyfwqdz = _cursor.getColumnIndexOrThrow("yhyfwqdz");
      final int _cursorIndexOfBy16 = _cursor.getColumnIndexOrThrow("by16");
      final int _cursorIndexOfBy17 = _cursor.getColumnIndexOrThrow("by17");
      final int _cursorIndexOfBy18 = _cursor.getColumnIndexOrThrow("by18");
      final int _cursorIndexOfBy19 = _cursor.getColumnIndexOrThrow("by19");
      final int _cursorIndexOfBy20 = _cursor.getColumnIndexOrThrow("by20");
      final int _cursorIndexOfBy21 = _cursor.getColumnIndexOrThrow("by21");
      final int _cursorIndexOfBy22 = _cursor.getColumnIndexOrThrow("by22");
      final int _cursorIndexOfBy23 = _cursor.getColumnIndexOrThrow("by23");
      final int _cursorIndexOfBy24 = _cursor.getColumnIndexOrThrow("by24");
      final int _cursorIndexOfBy25 = _cursor.getColumnIndexOrThrow("by25");
      final int _cursorIndexOfBy26 = _cursor.getColumnIndexOrThrow("by26");
      final int _cursorIndexOfBy27 = _cursor.getColumnIndexOrThrow("by27");
      final int _cursorIndexOfBy28 = _cursor.getColumnIndexOrThrow("by28");
      final int _cursorIndexOfBy29 = _cursor.getColumnIndexOrThrow("by29");
      final int _cursorIndexOfBy30 = _cursor.getColumnIndexOrThrow("by30");
      final int _cursorIndexOfWxfl = _cursor.getColumnIndexOrThrow("wxfl");
      final int _cursorIndexOfZfbfl = _cursor.getColumnIndexOrThrow("zfbfl");
      final int _cursorIndexOfShopCount = _cursor.getColumnIndexOrThrow("shopCount");
      final int _cursorIndexOfWmid = _cursor.getColumnIndexOrThrow("wmid");
      final int _cursorIndexOfSfzxc = _cursor.getColumnIndexOrThrow("sfzxc");
      final int _cursorIndexOfExistOrder = _cursor.getColumnIndexOrThrow("isExistOrder");
      final List<DepartModel> _result = new ArrayList<DepartModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DepartModel _item;
        _item = new DepartModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setBmbh(_cursor.getString(_cursorIndexOfBmbh));
        _item.setFbmbh(_cursor.getString(_cursorIndexOfFbmbh));
        _item.setBmmc(_cursor.getString(_cursorIndexOfBmmc));
        _item.setPy(_cursor.getString(_cursorIndexOfPy));
        _item.setDz(_cursor.getString(_cursorIndexOfDz));
        _item.setLxdh(_cursor.getString(_cursorIndexOfLxdh));
        _item.setLxr(_cursor.getString(_cursorIndexOfLxr));
        _item.setSfbmc(_cursor.getString(_cursorIndexOfSfbmc));
        _item.setSfcp(_cursor.getString(_cursorIndexOfSfcp));
        _item.setSfpszx(_cursor.getString(_cursorIndexOfSfpszx));
        _item.setSfjm(_cursor.getString(_cursorIndexOfSfjm));
        _item.setXgsj(_cursor.getString(_cursorIndexOfXgsj));
        _item.setKqdzgje(_cursor.getString(_cursorIndexOfKqdzgje));
        _item.setSfxz(_cursor.getString(_cursorIndexOfSfxz));
        _item.setBy1(_cursor.getString(_cursorIndexOfBy1));
        _item.setBy2(_cursor.getString(_cursorIndexOfBy2));
        _item.setBy3(_cursor.getString(_cursorIndexOfBy3));
        _item.setBy4(_cursor.getString(_cursorIndexOfBy4));
        _item.setBy5(_cursor.getString(_cursorIndexOfBy5));
        _item.setSfck(_cursor.getString(_cursorIndexOfSfck));
        _item.setBy6(_cursor.getString(_cursorIndexOfBy6));
        _item.setBy7(_cursor.getString(_cursorIndexOfBy7));
        _item.setBy8(_cursor.getString(_cursorIndexOfBy8));
        _item.setBy9(_cursor.getString(_cursorIndexOfBy9));
        _item.setBy10(_cursor.getString(_cursorIndexOfBy10));
        _item.setBy11(_cursor.getString(_cursorIndexOfBy11));
        _item.setBy12(_cursor.getString(_cursorIndexOfBy12));
        _item.setBy13(_cursor.getString(_cursorIndexOfBy13));
        _item.setBy14(_cursor.getString(_cursorIndexOfBy14));
        _item.setBy15(_cursor.getString(_cursorIndexOfBy15));
        _item.setWxzfid(_cursor.getString(_cursorIndexOfWxzfid));
        _item.setWxfdmc(_cursor.getString(_cursorIndexOfWxfdmc));
        _item.setZfbappid(_cursor.getString(_cursorIndexOfZfbappid));
        _item.setZffwqdz(_cursor.getString(_cursorIndexOfZffwqdz));
        _item.setWxgzh(_cursor.getString(_cursorIndexOfWxgzh));
        _item.setWxysid(_cursor.getString(_cursorIndexOfWxysid));
        _item.setWxfdbh(_cursor.getString(_cursorIndexOfWxfdbh));
        _item.setYhyfwqdz(_cursor.getString(_cursorIndexOfYhyfwqdz));
        _item.setBy16(_cursor.getString(_cursorIndexOfBy16));
        _item.setBy17(_cursor.getString(_cursorIndexOfBy17));
        _item.setBy18(_cursor.getString(_cursorIndexOfBy18));
        _item.setBy19(_cursor.getString(_cursorIndexOfBy19));
        _item.setBy20(_cursor.getString(_cursorIndexOfBy20));
        _item.setBy21(_cursor.getString(_cursorIndexOfBy21));
        _item.setBy22(_cursor.getString(_cursorIndexOfBy22));
        _item.setBy23(_cursor.getString(_cursorIndexOfBy23));
        _item.setBy24(_cursor.getString(_cursorIndexOfBy24));
        _item.setBy25(_cursor.getString(_cursorIndexOfBy25));
        _item.setBy26(_cursor.getString(_cursorIndexOfBy26));
        _item.setBy27(_cursor.getString(_cursorIndexOfBy27));
        _item.setBy28(_cursor.getString(_cursorIndexOfBy28));
        _item.setBy29(_cursor.getString(_cursorIndexOfBy29));
        _item.setBy30(_cursor.getString(_cursorIndexOfBy30));
        _item.setWxfl(_cursor.getString(_cursorIndexOfWxfl));
        _item.setZfbfl(_cursor.getString(_cursorIndexOfZfbfl));
        _item.setShopCount(_cursor.getInt(_cursorIndexOfShopCount));
        _item.setWmid(_cursor.getString(_cursorIndexOfWmid));
        _item.setSfzxc(_cursor.getString(_cursorIndexOfSfzxc));
        final boolean _tmpExistOrder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExistOrder);
        _tmpExistOrder = _tmp != 0;
        _item.setExistOrder(_tmpExistOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows that have a non-empty wxzfid and sfjm equal to '1'. It takes no argument.
   */
  @Override
  public List<DepartModel> searchWxDepartModel() {
    // Combines the non-empty wxzfid test of the wxzfid search with the sfjm='1' filter of
    // loadJmDepartModel. A row must pass both.
    final String _sql = "select * from departmodel where ifnull(wxzfid,'')!='' and  sfjm='1' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      final int _cursorIndexOfFbmbh = _cursor.getColumnIndexOrThrow("fbmbh");
      final int _cursorIndexOfBmmc = _cursor.getColumnIndexOrThrow("bmmc");
      final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
      final int _cursorIndexOfDz = _cursor.getColumnIndexOrThrow("dz");
      final int _cursorIndexOfLxdh = _cursor.getColumnIndexOrThrow("lxdh");
      final int _cursorIndexOfLxr = _cursor.getColumnIndexOrThrow("lxr");
      final int _cursorIndexOfSfbmc = _cursor.getColumnIndexOrThrow("sfbmc");
      final int _cursorIndexOfSfcp = _cursor.getColumnIndexOrThrow("sfcp");
      final int _cursorIndexOfSfpszx = _cursor.getColumnIndexOrThrow("sfpszx");
      final int _cursorIndexOfSfjm = _cursor.getColumnIndexOrThrow("sfjm");
      final int _cursorIndexOfXgsj = _cursor.getColumnIndexOrThrow("xgsj");
      final int _cursorIndexOfKqdzgje = _cursor.getColumnIndexOrThrow("kqdzgje");
      final int _cursorIndexOfSfxz = _cursor.getColumnIndexOrThrow("sfxz");
      final int _cursorIndexOfBy1 = _cursor.getColumnIndexOrThrow("by1");
      final int _cursorIndexOfBy2 = _cursor.getColumnIndexOrThrow("by2");
      final int _cursorIndexOfBy3 = _cursor.getColumnIndexOrThrow("by3");
      final int _cursorIndexOfBy4 = _cursor.getColumnIndexOrThrow("by4");
      final int _cursorIndexOfBy5 = _cursor.getColumnIndexOrThrow("by5");
      final int _cursorIndexOfSfck = _cursor.getColumnIndexOrThrow("sfck");
      final int _cursorIndexOfBy6 = _cursor.getColumnIndexOrThrow("by6");
      final int _cursorIndexOfBy7 = _cursor.getColumnIndexOrThrow("by7");
      final int _cursorIndexOfBy8 = _cursor.getColumnIndexOrThrow("by8");
      final int _cursorIndexOfBy9 = _cursor.getColumnIndexOrThrow("by9");
      final int _cursorIndexOfBy10 = _cursor.getColumnIndexOrThrow("by10");
      final int _cursorIndexOfBy11 = _cursor.getColumnIndexOrThrow("by11");
      final int _cursorIndexOfBy12 = _cursor.getColumnIndexOrThrow("by12");
      final int _cursorIndexOfBy13 = _cursor.getColumnIndexOrThrow("by13");
      final int _cursorIndexOfBy14 = _cursor.getColumnIndexOrThrow("by14");
      final int _cursorIndexOfBy15 = _cursor.getColumnIndexOrThrow("by15");
      final int _cursorIndexOfWxzfid = _cursor.getColumnIndexOrThrow("wxzfid");
      final int _cursorIndexOfWxfdmc = _cursor.getColumnIndexOrThrow("wxfdmc");
      final int _cursorIndexOfZfbappid = _cursor.getColumnIndexOrThrow("zfbappid");
      final int _cursorIndexOfZffwqdz = _cursor.getColumnIndexOrThrow("zffwqdz");
      final int _cursorIndexOfWxgzh = _cursor.getColumnIndexOrThrow("wxgzh");
      final int _cursorIndexOfWxysid = _cursor.getColumnIndexOrThrow("wxysid");
      final int _cursorIndexOfWxfdbh = _cursor.getColumnIndexOrThrow("wxfdbh");
      final int _cursorIndexOfYhyfwqdz = _cursor.getColumnIndexOrThrow("yhyfwqdz");
      final int _cursorIndexOfBy16 = _cursor.getColumnIndexOrThrow("by16");
      final int _cursorIndexOfBy17 = _cursor.getColumnIndexOrThrow("by17");
      final int _cursorIndexOfBy18 = _cursor.getColumnIndexOrThrow("by18");
      final int _cursorIndexOfBy19 = _cursor.getColumnIndexOrThrow("by19");
      final int _cursorIndexOfBy20 = _cursor.getColumnIndexOrThrow("by20");
      final int _cursorIndexOfBy21 = _cursor.getColumnIndexOrThrow("by21");
      final int _cursorIndexOfBy22 = _cursor.getColumnIndexOrThrow("by22");
      final int _cursorIndexOfBy23 = _cursor.getColumnIndexOrThrow("by23");
      final int _cursorIndexOfBy24 = _cursor.getColumnIndexOrThrow("by24");
      final int _cursorIndexOfBy25 = _cursor.getColumnIndexOrThrow("by25");
      final int _cursorIndexOfBy26 = _cursor.getColumnIndexOrThrow("by26");
      final int _cursorIndexOfBy27 = _cursor.getColumnIndexOrThrow("by27");
      final int _cursorIndexOfBy28 = _cursor.getColumnIndexOrThrow("by28");
      final int _cursorIndexOfBy29 = _cursor.getColumnIndexOrThrow("by29");
      final int _cursorIndexOfBy30 = _cursor.getColumnIndexOrThrow("by30");
      final int _cursorIndexOfWxfl = _cursor.getColumnIndexOrThrow("wxfl");
      final int _cursorIndexOfZfbfl = _cursor.getColumnIndexOrThrow("zfbfl");
      final int _cursorIndexOfShopCount = _cursor.getColumnIndexOrThrow("shopCount");
      final int _cursorIndexOfWmid = _cursor.getColumnIndexOrThrow("wmid");
      final int _cursorIndexOfSfzxc = _cursor.getColumnIndexOrThrow("sfzxc");
      final int _cursorIndexOfExistOrder = _cursor.getColumnIndexOrThrow("isExistOrder");
      final List<DepartModel> _result = new ArrayList<DepartModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DepartModel _item;
        _item = new DepartModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setBmbh(_cursor.getString(_cursorIndexOfBmbh));
        _item.setFbmbh(_cursor.getString(_cursorIndexOfFbmbh));
        _item.setBmmc(_cursor.getString(_cursorIndexOfBmmc));
        _item.setPy(_cursor.getString(_cursorIndexOfPy));
        _item.setDz(_cursor.getString(_cursorIndexOfDz));
        _item.setLxdh(_cursor.getString(_cursorIndexOfLxdh));
        _item.setLxr(_cursor.getString(_cursorIndexOfLxr));
        _item.setSfbmc(_cursor.getString(_cursorIndexOfSfbmc));
        _item.setSfcp(_cursor.getString(_cursorIndexOfSfcp));
        _item.setSfpszx(_cursor.getString(_cursorIndexOfSfpszx));
        _item.setSfjm(_cursor.getString(_cursorIndexOfSfjm));
        _item.setXgsj(_cursor.getString(_cursorIndexOfXgsj));
        _item.setKqdzgje(_cursor.getString(_cursorIndexOfKqdzgje));
        _item.setSfxz(_cursor.getString(_cursorIndexOfSfxz));
        _item.setBy1(_cursor.getString(_cursorIndexOfBy1));
        _item.setBy2(_cursor.getString(_cursorIndexOfBy2));
        _item.setBy3(_cursor.getString(_cursorIndexOfBy3));
        _item.setBy4(_cursor.getString(_cursorIndexOfBy4));
        _item.setBy5(_cursor.getString(_cursorIndexOfBy5));
        _item.setSfck(_cursor.getString(_cursorIndexOfSfck));
        _item.setBy6(_cursor.getString(_cursorIndexOfBy6));
        _item.setBy7(_cursor.getString(_cursorIndexOfBy7));
        _item.setBy8(_cursor.getString(_cursorIndexOfBy8));
        _item.setBy9(_cursor.getString(_cursorIndexOfBy9));
        _item.setBy10(_cursor.getString(_cursorIndexOfBy10));
        _item.setBy11(_cursor.getString(_cursorIndexOfBy11));
        _item.setBy12(_cursor.getString(_cursorIndexOfBy12));
        _item.setBy13(_cursor.getString(_cursorIndexOfBy13));
        _item.setBy14(_cursor.getString(_cursorIndexOfBy14));
        _item.setBy15(_cursor.getString(_cursorIndexOfBy15));
        _item.setWxzfid(_cursor.getString(_cursorIndexOfWxzfid));
        _item.setWxfdmc(_cursor.getString(_cursorIndexOfWxfdmc));
        _item.setZfbappid(_cursor.getString(_cursorIndexOfZfbappid));
        _item.setZffwqdz(_cursor.getString(_cursorIndexOfZffwqdz));
        _item.setWxgzh(_cursor.getString(_cursorIndexOfWxgzh));
        _item.setWxysid(_cursor.getString(_cursorIndexOfWxysid));
        _item.setWxfdbh(_cursor.getString(_cursorIndexOfWxfdbh));
        _item.setYhyfwqdz(_cursor.getString(_cursorIndexOfYhyfwqdz));
        _item.setBy16(_cursor.getString(_cursorIndexOfBy16));
        _item.setBy17(_cursor.getString(_cursorIndexOfBy17));
        _item.setBy18(_cursor.getString(_cursorIndexOfBy18));
        _item.setBy19(_cursor.getString(_cursorIndexOfBy19));
        _item.setBy20(_cursor.getString(_cursorIndexOfBy20));
        _item.setBy21(_cursor.getString(_cursorIndexOfBy21));
        _item.setBy22(_cursor.getString(_cursorIndexOfBy22));
        _item.setBy23(_cursor.getString(_cursorIndexOfBy23));
        _item.setBy24(_cursor.getString(_cursorIndexOfBy24));
        _item.setBy25(_cursor.getString(_cursorIndexOfBy25));
        _item.setBy26(_cursor.getString(_cursorIndexOfBy26));
        _item.setBy27(_cursor.getString(_cursorIndexOfBy27));
        _item.setBy28(_cursor.getString(_cursorIndexOfBy28));
        _item.setBy29(_cursor.getString(_cursorIndexOfBy29));
        _item.setBy30(_cursor.getString(_cursorIndexOfBy30));
        _item.setWxfl(_cursor.getString(_cursorIndexOfWxfl));
        _item.setZfbfl(_cursor.getString(_cursorIndexOfZfbfl));
        _item.setShopCount(_cursor.getInt(_cursorIndexOfShopCount));
        _item.setWmid(_cursor.getString(_cursorIndexOfWmid));
        _item.setSfzxc(_cursor.getString(_cursorIndexOfSfzxc));
        final boolean _tmpExistOrder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExistOrder);
        _tmpExistOrder = _tmp != 0;
        _item.setExistOrder(_tmpExistOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows that have a non-empty zfbappid and sfjm equal to '1'.
   */
  @Override
  public List<DepartModel> searchZfbDepartModel() {
    // A row with sfjm '1' but a NULL or empty zfbappid is left out. The counterpart
    // searchWxDepartModel applies the same rule to wxzfid.
    final String _sql = "select * from departmodel where ifnull(zfbappid,'')!='' and sfjm='1' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      final int _cursorIndexOfFbmbh = _cursor.getColumnIndexOrThrow("fbmbh");
      final int _cursorIndexOfBmmc = _cursor.getColumnIndexOrThrow("bmmc");
      final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
      final int _cursorIndexOfDz = _cursor.getColumnIndexOrThrow("dz");
      final int _cursorIndexOfLxdh = _cursor.getColumnIndexOrThrow("lxdh");
      final int _cursorIndexOfLxr = _cursor.getColumnIndexOrThrow("lxr");
      final int _cursorIndexOfSfbmc = _cursor.getColumnIndexOrThrow("sfbmc");
      final int _cursorIndexOfSfcp = _cursor.getColumnIndexOrThrow("sfcp");
      final int _cursorIndexOfSfpszx = _cursor.getColumnIndexOrThrow("sfpszx");
      final int _cursorIndexOfSfjm = _cursor.getColumnIndexOrThrow("sfjm");
      final int _cursorIndexOfXgsj = _cursor.getColumnIndexOrThrow("xgsj");
      final int _cursorIndexOfKqdzgje = _cursor.getColumnIndexOrThrow("kqdzgje");
      final int _cursorIndexOfSfxz = _cursor.getColumnIndexOrThrow("sfxz");
      final int _cursorIndexOfBy1 = _cursor.getColumnIndexOrThrow("by1");
      final int _cursorIndexOfBy2 = _cursor.getColumnIndexOrThrow("by2");
      final int _cursorIndexOfBy3 = _cursor.getColumnIndexOrThrow("by3");
      final int _cursorIndexOfBy4 = _cursor.getColumnIndexOrThrow("by4");
      final int _cursorIndexOfBy5 = _cursor.getColumnIndexOrThrow("by5");
      final int _cursorIndexOfSfck = _cursor.getColumnIndexOrThrow("sfck");
      final int _cursorIndexOfBy6 = _cursor.getColumnIndexOrThrow("by6");
      final int _cursorIndexOfBy7 = _cursor.getColumnIndexOrThrow("by7");
      final int _cursorIndexOfBy8 = _cursor.getColumnIndexOrThrow("by8");
      final int _cursorIndexOfBy9 = _cursor.getColumnIndexOrThrow("by9");
      final int _cursorIndexOfBy10 = _cursor.getColumnIndexOrThrow("by10");
      final int _cursorIndexOfBy11 = _cursor.getColumnIndexOrThrow("by11");
      final int _cursorIndexOfBy12 = _cursor.getColumnIndexOrThrow("by12");
      final int _cursorIndexOfBy13 = _cursor.getColumnIndexOrThrow("by13");
      final int _cursorIndexOfBy14 = _cursor.getColumnIndexOrThrow("by14");
      final int _cursorIndexOfBy15 = _cursor.getColumnIndexOrThrow("by15");
      final int _cursorIndexOfWxzfid = _cursor.getColumnIndexOrThrow("wxzfid");
      final int _cursorIndexOfWxfdmc = _cursor.getColumnIndexOrThrow("wxfdmc");
      final int _cursorIndexOfZfbappid = _cursor.getColumnIndexOrThrow("zfbappid");
      final int _cursorIndexOfZffwqdz = _cursor.getColumnIndexOrThrow("zffwqdz");
      final int _cursorIndexOfWxgzh = _cursor.getColumnIndexOrThrow("wxgzh");
      final int _cursorIndexOfWxysid = _cursor.getColumnIndexOrThrow("wxysid");
      final int _cursorIndexOfWxfdbh = _cursor.getColumnIndexOrThrow("wxfdbh");
      final int _cursorIndexOfYhyfwqdz = _cursor.getColumnIndexOrThrow("yhyfwqdz");
      final int _cursorIndexOfBy16 = _cursor.getColumnIndexOrThrow("by16");
      final int _cursorIndexOfBy17 = _cursor.getColumnIndexOrThrow("by17");
      final int _cursorIndexOfBy18 = _cursor.getColumnIndexOrThrow("by18");
      final int _cursorIndexOfBy19 = _cursor.getColumnIndexOrThrow("by19");
      final int _cursorIndexOfBy20 = _cursor.getColumnIndexOrThrow("by20");
      final int _cursorIndexOfBy21 = _cursor.getColumnIndexOrThrow("by21");
      final int _cursorIndexOfBy22 = _cursor.getColumnIndexOrThrow("by22");
      final int _cursorIndexOfBy23 = _cursor.getColumnIndexOrThrow("by23");
      final int _cursorIndexOfBy24 = _cursor.getColumnIndexOrThrow("by24");
      final int _cursorIndexOfBy25 = _cursor.getColumnIndexOrThrow("by25");
      final int _cursorIndexOfBy26 = _cursor.getColumnIndexOrThrow("by26");
      final int _cursorIndexOfBy27 = _cursor.getColumnIndexOrThrow("by27");
      final int _cursorIndexOfBy28 = _cursor.getColumnIndexOrThrow("by28");
      final int _cursorIndexOfBy29 = _cursor.getColumnIndexOrThrow("by29");
      final int _cursorIndexOfBy30 = _cursor.getColumnIndexOrThrow("by30");
      final int _cursorIndexOfWxfl = _cursor.getColumnIndexOrThrow("wxfl");
      final int _cursorIndexOfZfbfl = _cursor.getColumnIndexOrThrow("zfbfl");
      final int _cursorIndexOfShopCount = _cursor.getColumnIndexOrThrow("shopCount");
      final int _cursorIndexOfWmid = _cursor.getColumnIndexOrThrow("wmid");
      final int _cursorIndexOfSfzxc = _cursor.getColumnIndexOrThrow("sfzxc");
      final int _cursorIndexOfExistOrder = _cursor.getColumnIndexOrThrow("isExistOrder");
      final List<DepartModel> _result = new ArrayList<DepartModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DepartModel _item;
        _item = new DepartModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setBmbh(_cursor.getString(_cursorIndexOfBmbh));
        _item.setFbmbh(_cursor.getString(_cursorIndexOfFbmbh));
        _item.setBmmc(_cursor.getString(_cursorIndexOfBmmc));
        _item.setPy(_cursor.getString(_cursorIndexOfPy));
        _item.setDz(_cursor.getString(_cursorIndexOfDz));
        _item.setLxdh(_cursor.getString(_cursorIndexOfLxdh));
        _item.setLxr(_cursor.getString(_cursorIndexOfLxr));
        _item.setSfbmc(_cursor.getString(_cursorIndexOfSfbmc));
        _item.setSfcp(_cursor.getString(_cursorIndexOfSfcp));
        _item.setSfpszx(_cursor.getString(_cursorIndexOfSfpszx));
        _item.setSfjm(_cursor.getString(_cursorIndexOfSfjm));
        _item.setXgsj(_cursor.getString(_cursorIndexOfXgsj));
        _item.setKqdzgje(_cursor.getString(_cursorIndexOfKqdzgje));
        _item.setSfxz(_cursor.getString(_cursorIndexOfSfxz));
        _item.setBy1(_cursor.getString(_cursorIndexOfBy1));
        _item.setBy2(_cursor.getString(_cursorIndexOfBy2));
        _item.setBy3(_cursor.getString(_cursorIndexOfBy3));
        _item.setBy4(_cursor.getString(_cursorIndexOfBy4));
        _item.setBy5(_cursor.getString(_cursorIndexOfBy5));
        _item.setSfck(_cursor.getString(_cursorIndexOfSfck));
        _item.setBy6(_cursor.getString(_cursorIndexOfBy6));
        _item.setBy7(_cursor.getString(_cursorIndexOfBy7));
        _item.setBy8(_cursor.getString(_cursorIndexOfBy8));
        _item.setBy9(_cursor.getString(_cursorIndexOfBy9));
        _item.setBy10(_cursor.getString(_cursorIndexOfBy10));
        _item.setBy11(_cursor.getString(_cursorIndexOfBy11));
        _item.setBy12(_cursor.getString(_cursorIndexOfBy12));
        _item.setBy13(_cursor.getString(_cursorIndexOfBy13));
        _item.setBy14(_cursor.getString(_cursorIndexOfBy14));
        _item.setBy15(_cursor.getString(_cursorIndexOfBy15));
        _item.setWxzfid(_cursor.getString(_cursorIndexOfWxzfid));
        _item.setWxfdmc(_cursor.getString(_cursorIndexOfWxfdmc));
        _item.setZfbappid(_cursor.getString(_cursorIndexOfZfbappid));
        _item.setZffwqdz(_cursor.getString(_cursorIndexOfZffwqdz));
        _item.setWxgzh(_cursor.getString(_cursorIndexOfWxgzh));
        _item.setWxysid(_cursor.getString(_cursorIndexOfWxysid));
        _item.setWxfdbh(_cursor.getString(_cursorIndexOfWxfdbh));
        _item.setYhyfwqdz(_cursor.getString(_cursorIndexOfYhyfwqdz));
        _item.setBy16(_cursor.getString(_cursorIndexOfBy16));
        _item.setBy17(_cursor.getString(_cursorIndexOfBy17));
        _item.setBy18(_cursor.getString(_cursorIndexOfBy18));
        _item.setBy19(_cursor.getString(_cursorIndexOfBy19));
        _item.setBy20(_cursor.getString(_cursorIndexOfBy20));
        _item.setBy21(_cursor.getString(_cursorIndexOfBy21));
        _item.setBy22(_cursor.getString(_cursorIndexOfBy22));
        _item.setBy23(_cursor.getString(_cursorIndexOfBy23));
        _item.setBy24(_cursor.getString(_cursorIndexOfBy24));
        _item.setBy25(_cursor.getString(_cursorIndexOfBy25));
        _item.setBy26(_cursor.getString(_cursorIndexOfBy26));
        _item.setBy27(_cursor.getString(_cursorIndexOfBy27));
        _item.setBy28(_cursor.getString(_cursorIndexOfBy28));
        _item.setBy29(_cursor.getString(_cursorIndexOfBy29));
        _item.setBy30(_cursor.getString(_cursorIndexOfBy30));
        _item.setWxfl(_cursor.getString(_cursorIndexOfWxfl));
        _item.setZfbfl(_cursor.getString(_cursorIndexOfZfbfl));
        _item.setShopCount(_cursor.getInt(_cursorIndexOfShopCount));
        _item.setWmid(_cursor.getString(_cursorIndexOfWmid));
        _item.setSfzxc(_cursor.getString(_cursorIndexOfSfzxc));
        final boolean _tmpExistOrder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExistOrder);
        _tmpExistOrder = _tmp != 0;
        _item.setExistOrder(_tmpExistOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows in which wxgzh, wxysid, wxfdbh and yhyfwqdz are all non-empty, copied as full
   * DepartModel objects.
   */
  @Override
  public List<DepartModel> searchDepartOnlineNotEmpty() {
    // Each ifnull(column,'')!='' rejects NULL and the empty string alike. The four tests are
    // joined by AND, so one missing value among the four excludes the row. Example: a row with
    // wxgzh, wxysid and wxfdbh set but an empty yhyfwqdz is not returned.
    final String _sql = "select * from departmodel where ifnull(wxgzh,'')!='' and ifnull(wxysid,'')!='' and ifnull(wxfdbh,'')!='' and ifnull(yhyfwqdz,'')!=''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBmbh = _cursor.getColumnIndexOrThrow("bmbh");
      final int _cursorIndexOfFbmbh = _cursor.getColumnIndexOrThrow("fbmbh");
      final int _cursorIndexOfBmmc = _cursor.getColumnIndexOrThrow("bmmc");
      final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
      final int _cursorIndexOfDz = _cursor.getColumnIndexOrThrow("dz");
      final int _cursorIndexOfLxdh = _cursor.getColumnIndexOrThrow("lxdh");
      final int _cursorIndexOfLxr = _cursor.getColumnIndexOrThrow("lxr");
      final int _cursorIndexOfSfbmc = _cursor.getColumnIndexOrThrow("sfbmc");
      final int _cursorIndexOfSfcp = _cursor.getColumnIndexOrThrow("sfcp");
      final int _cursorIndexOfSfpszx = _cursor.getColumnIndexOrThrow("sfpszx");
      final int _cursorIndexOfSfjm = _cursor.getColumnIndexOrThrow("sfjm");
      final int _cursorIndexOfXgsj = _cursor.getColumnIndexOrThrow("xgsj");
      final int _cursorIndexOfKqdzgje = _cursor.getColumnIndexOrThrow("kqdzgje");
      final int _cursorIndexOfSfxz = _cursor.getColumnIndexOrThrow("sfxz");
      final int _cursorIndexOfBy1 = _cursor.getColumnIndexOrThrow("by1");
      final int _cursorIndexOfBy2 = _cursor.getColumnIndexOrThrow("by2");
      final int _cursorIndexOfBy3 = _cursor.getColumnIndexOrThrow("by3");
      final int _cursorIndexOfBy4 = _cursor.getColumnIndexOrThrow("by4");
      final int _cursorIndexOfBy5 = _cursor.getColumnIndexOrThrow("by5");
      final int _cursorIndexOfSfck = _cursor.getColumnIndexOrThrow("sfck");
      final int _cursorIndexOfBy6 = _cursor.getColumnIndexOrThrow("by6");
      final int _cursorIndexOfBy7 = _cursor.getColumnIndexOrThrow("by7");
      final int _cursorIndexOfBy8 = _cursor.getColumnIndexOrThrow("by8");
      final int _cursorIndexOfBy9 = _cursor.getColumnIndexOrThrow("by9");
      final int _cursorIndexOfBy10 = _cursor.getColumnIndexOrThrow("by10");
      final int _cursorIndexOfBy11 = _cursor.getColumnIndexOrThrow("by11");
      final int _cursorIndexOfBy12 = _cursor.getColumnIndexOrThrow("by12");
      final int _cursorIndexOfBy13 = _cursor.getColumnIndexOrThrow("by13");
      final int _cursorIndexOfBy14 = _cursor.getColumnIndexOrThrow("by14");
      final int _cursorIndexOfBy15 = _cursor.getColumnIndexOrThrow("by15");
      final int _cursorIndexOfWxzfid = _cursor.getColumnIndexOrThrow("wxzfid");
      final int _cursorIndexOfWxfdmc = _cursor.getColumnIndexOrThrow("wxfdmc");
      final int _cursorIndexOfZfbappid = _cursor.getColumnIndexOrThrow("zfbappid");
      final int _cursorIndexOfZffwqdz = _cursor.getColumnIndexOrThrow("zffwqdz");
      final int _cursorIndexOfWxgzh = _cursor.getColumnIndexOrThrow("wxgzh");
      final int _cursorIndexOfWxysid = _cursor.getColumnIndexOrThrow("wxysid");
      final int _cursorIndexOfWxfdbh = _cursor.getColumnIndexOrThrow("wxfdbh");
      final int _cursorIndexOfYhyfwqdz = _cursor.getColumnIndexOrThrow("yhyfwqdz");
      final int _cursorIndexOfBy16 = _cursor.getColumnIndexOrThrow("by16");
      final int _cursorIndexOfBy17 = _cursor.getColumnIndexOrThrow("by17");
      final int _cursorIndexOfBy18 = _cursor.getColumnIndexOrThrow("by18");
      final int _cursorIndexOfBy19 = _cursor.getColumnIndexOrThrow("by19");
      final int _cursorIndexOfBy20 = _cursor.getColumnIndexOrThrow("by20");
      final int _cursorIndexOfBy21 = _cursor.getColumnIndexOrThrow("by21");
      final int _cursorIndexOfBy22 = _cursor.getColumnIndexOrThrow("by22");
      final int _cursorIndexOfBy23 = _cursor.getColumnIndexOrThrow("by23");
      final int _cursorIndexOfBy24 = _cursor.getColumnIndexOrThrow("by24");
      final int _cursorIndexOfBy25 = _cursor.getColumnIndexOrThrow("by25");
      final int _cursorIndexOfBy26 = _cursor.getColumnIndexOrThrow("by26");
      final int _cursorIndexOfBy27 = _cursor.getColumnIndexOrThrow("by27");
      final int _cursorIndexOfBy28 = _cursor.getColumnIndexOrThrow("by28");
      final int _cursorIndexOfBy29 = _cursor.getColumnIndexOrThrow("by29");
      final int _cursorIndexOfBy30 = _cursor.getColumnIndexOrThrow("by30");
      final int _cursorIndexOfWxfl = _cursor.getColumnIndexOrThrow("wxfl");
      final int _cursorIndexOfZfbfl = _cursor.getColumnIndexOrThrow("zfbfl");
      final int _cursorIndexOfShopCount = _cursor.getColumnIndexOrThrow("shopCount");
      final int _cursorIndexOfWmid = _cursor.getColumnIndexOrThrow("wmid");
      final int _cursorIndexOfSfzxc = _cursor.getColumnIndexOrThrow("sfzxc");
      final int _cursorIndexOfExistOrder = _cursor.getColumnIndexOrThrow("isExistOrder");
      // The result list is sized from the cursor count, as in the other readers. The filter only
      // reduces that count, so an empty match gives an empty list.
      final List<DepartModel> _result = new ArrayList<DepartModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DepartModel _item;
        _item = new DepartModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setBmbh(_cursor.getString(_cursorIndexOfBmbh));
        _item.setFbmbh(_cursor.getString(_cursorIndexOfFbmbh));
        _item.setBmmc(_cursor.getString(_cursorIndexOfBmmc));
        _item.setPy(_cursor.getString(_cursorIndexOfPy));
        _item.setDz(_cursor.getString(_cursorIndexOfDz));
        _item.setLxdh(_cursor.getString(_cursorIndexOfLxdh));
        _item.setLxr(_cursor.getString(_cursorIndexOfLxr));
        _item.setSfbmc(_cursor.getString(_cursorIndexOfSfbmc));
        _item.setSfcp(_cursor.getString(_cursorIndexOfSfcp));
        _item.setSfpszx(_cursor.getString(_cursorIndexOfSfpszx));
        _item.setSfjm(_cursor.getString(_cursorIndexOfSfjm));
        _item.setXgsj(_cursor.getString(_cursorIndexOfXgsj));
        _item.setKqdzgje(_cursor.getString(_cursorIndexOfKqdzgje));
        _item.setSfxz(_cursor.getString(_cursorIndexOfSfxz));
        _item.setBy1(_cursor.getString(_cursorIndexOfBy1));
        _item.setBy2(_cursor.getString(_cursorIndexOfBy2));
        _item.setBy3(_cursor.getString(_cursorIndexOfBy3));
        _item.setBy4(_cursor.getString(_cursorIndexOfBy4));
        _item.setBy5(_cursor.getString(_cursorIndexOfBy5));
        _item.setSfck(_cursor.getString(_cursorIndexOfSfck));
        _item.setBy6(_cursor.getString(_cursorIndexOfBy6));
        _item.setBy7(_cursor.getString(_cursorIndexOfBy7));
        _item.setBy8(_cursor.getString(_cursorIndexOfBy8));
        _item.setBy9(_cursor.getString(_cursorIndexOfBy9));
        _item.setBy10(_cursor.getString(_cursorIndexOfBy10));
        _item.setBy11(_cursor.getString(_cursorIndexOfBy11));
        _item.setBy12(_cursor.getString(_cursorIndexOfBy12));
        _item.setBy13(_cursor.getString(_cursorIndexOfBy13));
        _item.setBy14(_cursor.getString(_cursorIndexOfBy14));
        _item.setBy15(_cursor.getString(_cursorIndexOfBy15));
        _item.setWxzfid(_cursor.getString(_cursorIndexOfWxzfid));
        _item.setWxfdmc(_cursor.getString(_cursorIndexOfWxfdmc));
        _item.setZfbappid(_cursor.getString(_cursorIndexOfZfbappid));
        _item.setZffwqdz(_cursor.getString(_cursorIndexOfZffwqdz));
        _item.setWxgzh(_cursor.getString(_cursorIndexOfWxgzh));
        _item.setWxysid(_cursor.getString(_cursorIndexOfWxysid));
        _item.setWxfdbh(_cursor.getString(_cursorIndexOfWxfdbh));
        _item.setYhyfwqdz(_cursor.getString(_cursorIndexOfYhyfwqdz));
        _item.setBy16(_cursor.getString(_cursorIndexOfBy16));
        _item.setBy17(_cursor.getString(_cursorIndexOfBy17));
        _item.setBy18(_cursor.getString(_cursorIndexOfBy18));
        _item.setBy19(_cursor.getString(_cursorIndexOfBy19));
        _item.setBy20(_cursor.getString(_cursorIndexOfBy20));
        _item.setBy21(_cursor.getString(_cursorIndexOfBy21));
        _item.setBy22(_cursor.getString(_cursorIndexOfBy22));
        _item.setBy23(_cursor.getString(_cursorIndexOfBy23));
        _item.setBy24(_cursor.getString(_cursorIndexOfBy24));
        _item.setBy25(_cursor.getString(_cursorIndexOfBy25));
        _item.setBy26(_cursor.getString(_cursorIndexOfBy26));
        _item.setBy27(_cursor.getString(_cursorIndexOfBy27));
        _item.setBy28(_cursor.getString(_cursorIndexOfBy28));
        _item.setBy29(_cursor.getString(_cursorIndexOfBy29));
        _item.setBy30(_cursor.getString(_cursorIndexOfBy30));
        _item.setWxfl(_cursor.getString(_cursorIndexOfWxfl));
        _item.setZfbfl(_cursor.getString(_cursorIndexOfZfbfl));
        _item.setShopCount(_cursor.getInt(_cursorIndexOfShopCount));
        _item.setWmid(_cursor.getString(_cursorIndexOfWmid));
        _item.setSfzxc(_cursor.getString(_cursorIndexOfSfzxc));
        final boolean _tmpExistOrder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfExistOrder);
        _tmpExistOrder = _tmp != 0;
        _item.setExistOrder(_tmpExistOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // As in every reader, the cursor is closed and the query released here, so an exit through
      // an exception still frees both.
      _cursor.close();
      _statement.release();
    }
  }
}

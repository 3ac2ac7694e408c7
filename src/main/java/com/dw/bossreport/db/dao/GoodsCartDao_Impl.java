/*
 * Maps GoodsInfo objects to rows of the goods table and back, using the RoomDatabase passed to the
 * constructor. The constructor builds an insert adapter, a delete-by-id adapter, an update adapter
 * and a shared filtered-delete statement once. The write methods run these inside a transaction
 * that is committed only when the work finishes without throwing, so a failing batch is rolled
 * back as a whole. The read methods run SELECT statements and copy all 29 columns of each cursor
 * row into a new GoodsInfo, either at once on the calling thread or later inside an RxJava Maybe.
 * The column order in the SQL strings, the bind positions and the cursor reads must stay in step
 * with one another.
 */
package com.dw.bossreport.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.dw.bossreport.app.pojo.GoodsInfo;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every public method overrides a declaration of GoodsCartDao, so callers reach this class only
 * through that interface. Apart from deleteGoodsCartById, every method that opens a transaction
 * also ends it in a finally block. Because of that, a call made inside a caller's own outer
 * transaction joins it rather than committing on its own.
 */
public class GoodsCartDao_Impl implements GoodsCartDao {
  /**
   * The single database every adapter, statement and query in this class is bound to; it is set
   * once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole GoodsInfo rows with INSERT OR REPLACE. It is used only by insertGoodsCart.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGoodsInfo;

  /**
   * Deletes rows by their id value alone. It is shared by both deleteGoodsCart methods that take
   * GoodsInfo objects.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGoodsInfo;

  /**
   * Rewrites all columns of the row whose id matches the given object. It is used only by
   * updateGoodsCart.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfGoodsInfo;

  /**
   * A reusable compiled statement for the three-column filtered delete. It is acquired and
   * released around each call so that it can be reused instead of being recompiled.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGoodsCartFromList;

  /**
   * All four write helpers are created eagerly here. Their SQL is compiled later, on first use, so
   * building the DAO does no database work.
   */
  public GoodsCartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Inserts fill 29 columns. The binder below must bind positions 1 to 29 in exactly the order
    // the column list names them, or values would land in the wrong columns without any error.
    this.__insertionAdapterOfGoodsInfo = new EntityInsertionAdapter<GoodsInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. For an integer primary key, a NULL lets SQLite
        // choose a new key, so an object with id 0 becomes a new row. Any other id is stored as
        // given. With OR REPLACE, a row that clashes on a unique or key constraint is first
        // deleted and then replaced.
        return "INSERT OR REPLACE INTO `goods`(`id`,`cbj`,`cgdwzc`,`dw`,`dwzhlzc`,`kcsl`,`lbdm`,`lbmc`,`psjg`,`tm`,`yclbh`,`yclmc`,`gg`,`syzjldw`,`storeBmbh`,`shopBmbh`,`dlbh`,`py`,`qnurl`,`dwzhl`,`xbzsl`,`dbzsl`,`pssl`,`xj`,`jhsl`,`jhdj`,`jhjexj`,`qdl`,`qyxbz`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each String property is bound as text, or as SQL NULL when it is null. The numeric
      // properties are bound directly, so they can never be NULL in the written row.
      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsInfo value) {
        // This binds the raw id. A value of 0 is turned into NULL by the nullif in the SQL, not
        // here.
        stmt.bindLong(1, value.getId());
        // String columns need the explicit null check because the statement has separate calls for
        // text and for NULL.
        if (value.getCbj() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCbj());
        }
        if (value.getCgdwzc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCgdwzc());
        }
        if (value.getDw() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDw());
        }
        // Position 5 is the first double-valued column. It is bound with bindDouble, and the
        // primitive value has no null case to handle.
        stmt.bindDouble(5, value.getDwzhlzc());
        if (value.getKcsl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKcsl());
        }
        if (value.getLbdm() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLbdm());
        }
        if (value.getLbmc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLbmc());
        }
        if (value.getPsjg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPsjg());
        }
        if (value.getTm() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTm());
        }
        if (value.getYclbh() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getYclbh());
        }
        if (value.getYclmc() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getYclmc());
        }
        if (value.getGg() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGg());
        }
        if (value.getSyzjldw() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSyzjldw());
        }
        if (value.getStoreBmbh() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStoreBmbh());
        }
        if (value.getShopBmbh() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getShopBmbh());
        }
        if (value.getDlbh() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDlbh());
        }
        if (value.getPy() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPy());
        }
        if (value.getQnurl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getQnurl());
        }
        // Positions 20 to 23 are four consecutive double columns. Changing their order in the
        // column list would require changing these indices too.
        stmt.bindDouble(20, value.getDwzhl());
        stmt.bindDouble(21, value.getXbzsl());
        stmt.bindDouble(22, value.getDbzsl());
        stmt.bindDouble(23, value.getPssl());
        // Position 24 switches back to a String column between the double columns at 23 and 25.
        // This is the place where a misordered edit would most easily go unnoticed.
        if (value.getXj() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getXj());
        }
        // Position 25 is a double, placed between String columns 24 and 26.
        stmt.bindDouble(25, value.getJhsl());
        if (value.getJhdj() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getJhdj());
        }
        if (value.getJhjexj() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getJhjexj());
        }
        if (value.getQdl() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getQdl());
        }
        if (value.getQyxbz() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getQyxbz());
        }
      }
    };
    // Deletion matches on id only. The other 28 properties of the passed object are ignored, so
    // any object carrying the right id removes the row.
    this.__deletionAdapterOfGoodsInfo = new EntityDeletionOrUpdateAdapter<GoodsInfo>(__db) {
      @Override
      public String createQuery() {
        // If no row has the given id, the statement affects 0 rows and adds nothing to the
        // caller's total; it does not fail.
        return "DELETE FROM `goods` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsInfo value) {
        // The id is bound without the nullif treatment used on insert, so an object with id 0
        // matches only a row whose stored id is literally 0.
        stmt.bindLong(1, value.getId());
      }
    };
    // The update binds 30 parameters: the 29 SET values in insert order, then the id again for the
    // WHERE clause.
    this.__updateAdapterOfGoodsInfo = new EntityDeletionOrUpdateAdapter<GoodsInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement's changes. The
        // caller's transaction then ends without being marked successful, so earlier updates in
        // the same batch roll back too. Setting id to its own value keeps the key unchanged.
        return "UPDATE OR ABORT `goods` SET `id` = ?,`cbj` = ?,`cgdwzc` = ?,`dw` = ?,`dwzhlzc` = ?,`kcsl` = ?,`lbdm` = ?,`lbmc` = ?,`psjg` = ?,`tm` = ?,`yclbh` = ?,`yclmc` = ?,`gg` = ?,`syzjldw` = ?,`storeBmbh` = ?,`shopBmbh` = ?,`dlbh` = ?,`py` = ?,`qnurl` = ?,`dwzhl` = ?,`xbzsl` = ?,`dbzsl` = ?,`pssl` = ?,`xj` = ?,`jhsl` = ?,`jhdj` = ?,`jhjexj` = ?,`qdl` = ?,`qyxbz` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsInfo value) {
        // Positions 1 to 29 mirror the insert binder one for one, so a column added in one binder
        // must be added at the same position in the other.
        stmt.bindLong(1, value.getId());
        if (value.getCbj() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCbj());
        }
        if (value.getCgdwzc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCgdwzc());
        }
        if (value.getDw() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDw());
        }
        // Position 5 is bound as a double here, exactly as on insert.
        stmt.bindDouble(5, value.getDwzhlzc());
        if (value.getKcsl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKcsl());
        }
        if (value.getLbdm() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLbdm());
        }
        if (value.getLbmc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLbmc());
        }
        if (value.getPsjg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPsjg());
        }
        if (value.getTm() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTm());
        }
        if (value.getYclbh() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getYclbh());
        }
        if (value.getYclmc() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getYclmc());
        }
        if (value.getGg() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGg());
        }
        if (value.getSyzjldw() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSyzjldw());
        }
        if (value.getStoreBmbh() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStoreBmbh());
        }
        if (value.getShopBmbh() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getShopBmbh());
        }
        if (value.getDlbh() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDlbh());
        }
        if (value.getPy() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPy());
        }
        if (value.getQnurl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getQnurl());
        }
        // The double columns at positions 20 to 23 and 25 match the insert binder's layout.
        stmt.bindDouble(20, value.getDwzhl());
        stmt.bindDouble(21, value.getXbzsl());
        stmt.bindDouble(22, value.getDbzsl());
        stmt.bindDouble(23, value.getPssl());
        if (value.getXj() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getXj());
        }
        stmt.bindDouble(25, value.getJhsl());
        if (value.getJhdj() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getJhdj());
        }
        if (value.getJhjexj() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getJhjexj());
        }
        if (value.getQdl() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getQdl());
        }
        if (value.getQyxbz() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getQyxbz());
        }
        // Position 30 fills the WHERE clause. An object whose id matches no row updates nothing
        // and raises no error.
        stmt.bindLong(30, value.getId());
      }
    };
    // This statement is shared by all calls to the three-argument deleteGoodsCartFromList. Each
    // use must acquire it and release it afterwards.
    this.__preparedStmtOfDeleteGoodsCartFromList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three conditions must hold together. In SQL, "= NULL" is never true, so a null
        // argument makes the statement delete nothing.
        String _query = "delete FROM goods WHERE dlbh = ? AND storeBmbh = ? AND shopBmbh = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one row inside its own transaction. It returns the row id reported for the insert,
   * which is the newly chosen key when the object's id was 0.
   */
  @Override
  public long insertGoodsCart(GoodsInfo goodsCart) {
    // The transaction makes the OR REPLACE delete-then-insert pair count as a single change.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the object, executes the insert and returns the new rowid.
      long _result = __insertionAdapterOfGoodsInfo.insertAndReturnId(goodsCart);
      // The transaction is marked successful only after the insert has returned. If the insert
      // throws, endTransaction in the finally block rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on both the success path and the failure path, so the transaction is
      // never left open.
      __db.endTransaction();
    }
  }

  /**
   * Deletes each listed object by its id in one transaction and returns the total number of rows
   * removed. Duplicate entries add nothing after the first deletion, so the total can be smaller
   * than the list size.
   */
  @Override
  public int deleteGoodsCartFromList(List<GoodsInfo> goodsCartList) {
    __db.beginTransaction();
    try {
      // The total starts at 0, so an empty list returns 0 after committing a transaction that
      // changed nothing.
      int _total = 0;
      // handleMultiple runs the delete once per element and sums the affected-row counts. Example:
      // ids 3, 3 and 9, with rows 3 and 9 present, give 1 + 0 + 1 = 2.
      _total += __deletionAdapterOfGoodsInfo.handleMultiple(goodsCartList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * This is the varargs form of the list delete above. It uses the same adapter and follows the
   * same counting and rollback rules.
   */
  @Override
  public int deleteGoodsCart(GoodsInfo... goodsCart) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // If any single delete throws, nothing is committed and the exception reaches the caller, so
      // no partial count is ever returned.
      _total += __deletionAdapterOfGoodsInfo.handleMultiple(goodsCart);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every given object by id in one transaction. The per-row counts from handleMultiple
   * are discarded, so callers cannot tell whether any row matched.
   */
  @Override
  public void updateGoodsCart(GoodsInfo... goodsCart) {
    __db.beginTransaction();
    try {
      // If one update aborts on a constraint, the exception skips setTransactionSuccessful, and
      // the updates already applied in this batch are rolled back.
      __updateAdapterOfGoodsInfo.handleMultiple(goodsCart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose dlbh, storeBmbh and shopBmbh all equal the arguments, and returns how
   * many rows were removed.
   */
  @Override
  public int deleteGoodsCartFromList(String dlbh, String storeBmbh, String shopBmbh) {
    // The shared statement is acquired before the transaction starts and released only after it
    // ends, so this call has sole use of it while binding and executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGoodsCartFromList.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null argument is bound as SQL NULL. Because the WHERE clause compares with "=", that
      // condition matches no row and the method returns 0.
      if (dlbh == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, dlbh);
      }
      _argIndex = 2;
      if (storeBmbh == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, storeBmbh);
      }
      _argIndex = 3;
      if (shopBmbh == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, shopBmbh);
      }
      // executeUpdateDelete returns the number of rows this DELETE removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction must end before the statement is released. Both happen in the finally
      // block, so a failed delete still closes the transaction and frees the statement.
      __db.endTransaction();
      // Releasing the statement returns it for reuse by the next call.
      __preparedStmtOfDeleteGoodsCartFromList.release(_stmt);
    }
  }

  /**
   * Reads every row of goods synchronously on the calling thread and returns them as a fully built
   * list. The list is empty, never null, when the table has no rows.
   */
  @Override
  public List<GoodsInfo> getAllGoodsCartList() {
    // WHERE 1=1 is always true, so this query returns the whole table in no guaranteed order.
    final String _sql = "SELECT * FROM goods WHERE 1=1";
    // The query has zero parameters, so nothing is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs right away, which is why this method blocks until the cursor is ready.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up once, before the row loop. getColumnIndexOrThrow throws if
      // the table lacks one of these columns, so a renamed column fails here before any rows are
      // read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCbj = _cursor.getColumnIndexOrThrow("cbj");
      final int _cursorIndexOfCgdwzc = _cursor.getColumnIndexOrThrow("cgdwzc");
      final int _cursorIndexOfDw = _cursor.getColumnIndexOrThrow("dw");
      final int _cursorIndexOfDwzhlzc = _cursor.getColumnIndexOrThrow("dwzhlzc");
      final int _cursorIndexOfKcsl = _cursor.getColumnIndexOrThrow("kcsl");
      final int _cursorIndexOfLbdm = _cursor.getColumnIndexOrThrow("lbdm");
      final int _cursorIndexOfLbmc = _cursor.getColumnIndexOrThrow("lbmc");
      final int _cursorIndexOfPsjg = _cursor.getColumnIndexOrThrow("psjg");
      final int _cursorIndexOfTm = _cursor.getColumnIndexOrThrow("tm");
      final int _cursorIndexOfYclbh = _cursor.getColumnIndexOrThrow("yclbh");
      final int _cursorIndexOfYclmc = _cursor.getColumnIndexOrThrow("yclmc");
      final int _cursorIndexOfGg = _cursor.getColumnIndexOrThrow("gg");
      final int _cursorIndexOfSyzjldw = _cursor.getColumnIndexOrThrow("syzjldw");
      final int _cursorIndexOfStoreBmbh = _cursor.getColumnIndexOrThrow("storeBmbh");
      final int _cursorIndexOfShopBmbh = _cursor.getColumnIndexOrThrow("shopBmbh");
      final int _cursorIndexOfDlbh = _cursor.getColumnIndexOrThrow("dlbh");
      final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
      final int _cursorIndexOfQnurl = _cursor.getColumnIndexOrThrow("qnurl");
      final int _cursorIndexOfDwzhl = _cursor.getColumnIndexOrThrow("dwzhl");
      final int _cursorIndexOfXbzsl = _cursor.getColumnIndexOrThrow("xbzsl");
      final int _cursorIndexOfDbzsl = _cursor.getColumnIndexOrThrow("dbzsl");
      final int _cursorIndexOfPssl = _cursor.getColumnIndexOrThrow("pssl");
      final int _cursorIndexOfXj = _cursor.getColumnIndexOrThrow("xj");
      final int _cursorIndexOfJhsl = _cursor.getColumnIndexOrThrow("jhsl");
      final int _cursorIndexOfJhdj = _cursor.getColumnIndexOrThrow("jhdj");
      final int _cursorIndexOfJhjexj = _cursor.getColumnIndexOrThrow("jhjexj");
      final int _cursorIndexOfQdl = _cursor.getColumnIndexOrThrow("qdl");
      final int _cursorIndexOfQyxbz = _cursor.getColumnIndexOrThrow("qyxbz");
      // The list is presized to the cursor's row count, so adding the rows never makes it grow.
      final List<GoodsInfo> _result = new ArrayList<GoodsInfo>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so each row
      // becomes exactly one GoodsInfo, in cursor order.
      while(_cursor.moveToNext()) {
        final GoodsInfo _item;
        _item = new GoodsInfo();
        final long _tmpId;
        // id is read as a long, matching the bindLong used on insert and update.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCbj;
        // getString returns null for a NULL cell, so a String property that was stored as null
        // comes back as null.
        _tmpCbj = _cursor.getString(_cursorIndexOfCbj);
        _item.setCbj(_tmpCbj);
        final String _tmpCgdwzc;
        _tmpCgdwzc = _cursor.getString(_cursorIndexOfCgdwzc);
        _item.setCgdwzc(_tmpCgdwzc);
        final String _tmpDw;
        _tmpDw = _cursor.getString(_cursorIndexOfDw);
        _item.setDw(_tmpDw);
        final double _tmpDwzhlzc;
        // Double columns are read with getDouble, matching the bindDouble calls in the write
        // adapters.
        _tmpDwzhlzc = _cursor.getDouble(_cursorIndexOfDwzhlzc);
        _item.setDwzhlzc(_tmpDwzhlzc);
        final String _tmpKcsl;
        _tmpKcsl = _cursor.getString(_cursorIndexOfKcsl);
        _item.setKcsl(_tmpKcsl);
        final String _tmpLbdm;
        _tmpLbdm = _cursor.getString(_cursorIndexOfLbdm);
        _item.setLbdm(_tmpLbdm);
        final String _tmpLbmc;
        _tmpLbmc = _cursor.getString(_cursorIndexOfLbmc);
        _item.setLbmc(_tmpLbmc);
        final String _tmpPsjg;
        _tmpPsjg = _cursor.getString(_cursorIndexOfPsjg);
        _item.setPsjg(_tmpPsjg);
        final String _tmpTm;
        _tmpTm = _cursor.getString(_cursorIndexOfTm);
        _item.setTm(_tmpTm);
        final String _tmpYclbh;
        _tmpYclbh = _cursor.getString(_cursorIndexOfYclbh);
        _item.setYclbh(_tmpYclbh);
        final String _tmpYclmc;
        _tmpYclmc = _cursor.getString(_cursorIndexOfYclmc);
        _item.setYclmc(_tmpYclmc);
        final String _tmpGg;
        _tmpGg = _cursor.getString(_cursorIndexOfGg);
        _item.setGg(_tmpGg);
        final String _tmpSyzjldw;
        _tmpSyzjldw = _cursor.getString(_cursorIndexOfSyzjldw);
        _item.setSyzjldw(_tmpSyzjldw);
        final String _tmpStoreBmbh;
        _tmpStoreBmbh = _cursor.getString(_cursorIndexOfStoreBmbh);
        _item.setStoreBmbh(_tmpStoreBmbh);
        final String _tmpShopBmbh;
        _tmpShopBmbh = _cursor.getString(_cursorIndexOfShopBmbh);
        _item.setShopBmbh(_tmpShopBmbh);
        final String _tmpDlbh;
        _tmpDlbh = _cursor.getString(_cursorIndexOfDlbh);
        _item.setDlbh(_tmpDlbh);
        final String _tmpPy;
        _tmpPy = _cursor.getString(_cursorIndexOfPy);
        _item.setPy(_tmpPy);
        final String _tmpQnurl;
        _tmpQnurl = _cursor.getString(_cursorIndexOfQnurl);
        _item.setQnurl(_tmpQnurl);
        final double _tmpDwzhl;
        _tmpDwzhl = _cursor.getDouble(_cursorIndexOfDwzhl);
        _item.setDwzhl(_tmpDwzhl);
        final double _tmpXbzsl;
        _tmpXbzsl = _cursor.getDouble(_cursorIndexOfXbzsl);
        _item.setXbzsl(_tmpXbzsl);
        final double _tmpDbzsl;
        _tmpDbzsl = _cursor.getDouble(_cursorIndexOfDbzsl);
        _item.setDbzsl(_tmpDbzsl);
        final double _tmpPssl;
        _tmpPssl = _cursor.getDouble(_cursorIndexOfPssl);
        _item.setPssl(_tmpPssl);
        final String _tmpXj;
        _tmpXj = _cursor.getString(_cursorIndexOfXj);
        _item.setXj(_tmpXj);
        final double _tmpJhsl;
        _tmpJhsl = _cursor.getDouble(_cursorIndexOfJhsl);
        _item.setJhsl(_tmpJhsl);
        final String _tmpJhdj;
        _tmpJhdj = _cursor.getString(_cursorIndexOfJhdj);
        _item.setJhdj(_tmpJhdj);
        final String _tmpJhjexj;
        _tmpJhjexj = _cursor.getString(_cursorIndexOfJhjexj);
        _item.setJhjexj(_tmpJhjexj);
        final String _tmpQdl;
        _tmpQdl = _cursor.getString(_cursorIndexOfQdl);
        _item.setQdl(_tmpQdl);
        final String _tmpQyxbz;
        _tmpQyxbz = _cursor.getString(_cursorIndexOfQyxbz);
        _item.setQyxbz(_tmpQyxbz);
        _result.add(_item);
      }
      // The list is returned before the finally block runs, so the caller gets a fully built list
      // whose objects are independent of the closed cursor.
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Maybe that runs the same whole-table query only when subscribed, on whatever thread
   * the subscription uses. Each new subscription queries the table again.
   */
  @Override
  public Maybe<List<GoodsInfo>> getAllGoodsCart() {
    // The SQL matches getAllGoodsCartList. Only the point at which it runs is different.
    final String _sql = "SELECT * FROM goods WHERE 1=1";
    // The statement is acquired when this method is called, not at subscription, and stays held
    // until the callable below is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable emits the returned list as the single success value. The callable never returns
    // null, so an empty table yields an empty list rather than an empty Maybe, and a query error
    // is delivered as onError.
    return Maybe.fromCallable(new Callable<List<GoodsInfo>>() {
      @Override
      public List<GoodsInfo> call() throws Exception {
        // The query runs inside call(), so nothing touches the database until a subscriber
        // arrives.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCbj = _cursor.getColumnIndexOrThrow("cbj");
          final int _cursorIndexOfCgdwzc = _cursor.getColumnIndexOrThrow("cgdwzc");
          final int _cursorIndexOfDw = _cursor.getColumnIndexOrThrow("dw");
          final int _cursorIndexOfDwzhlzc = _cursor.getColumnIndexOrThrow("dwzhlzc");
          final int _cursorIndexOfKcsl = _cursor.getColumnIndexOrThrow("kcsl");
          final int _cursorIndexOfLbdm = _cursor.getColumnIndexOrThrow("lbdm");
          final int _cursorIndexOfLbmc = _cursor.getColumnIndexOrThrow("lbmc");
          final int _cursorIndexOfPsjg = _cursor.getColumnIndexOrThrow("psjg");
          final int _cursorIndexOfTm = _cursor.getColumnIndexOrThrow("tm");
          final int _cursorIndexOfYclbh = _cursor.getColumnIndexOrThrow("yclbh");
          final int _cursorIndexOfYclmc = _cursor.getColumnIndexOrThrow("yclmc");
          final int _cursorIndexOfGg = _cursor.getColumnIndexOrThrow("gg");
          final int _cursorIndexOfSyzjldw = _cursor.getColumnIndexOrThrow("syzjldw");
          final int _cursorIndexOfStoreBmbh = _cursor.getColumnIndexOrThrow("storeBmbh");
          final int _cursorIndexOfShopBmbh = _cursor.getColumnIndexOrThrow("shopBmbh");
          final int _cursorIndexOfDlbh = _cursor.getColumnIndexOrThrow("dlbh");
          final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
          final int _cursorIndexOfQnurl = _cursor.getColumnIndexOrThrow("qnurl");
          final int _cursorIndexOfDwzhl = _cursor.getColumnIndexOrThrow("dwzhl");
          final int _cursorIndexOfXbzsl = _cursor.getColumnIndexOrThrow("xbzsl");
          final int _cursorIndexOfDbzsl = _cursor.getColumnIndexOrThrow("dbzsl");
          final int _cursorIndexOfPssl = _cursor.getColumnIndexOrThrow("pssl");
          final int _cursorIndexOfXj = _cursor.getColumnIndexOrThrow("xj");
          final int _cursorIndexOfJhsl = _cursor.getColumnIndexOrThrow("jhsl");
          final int _cursorIndexOfJhdj = _cursor.getColumnIndexOrThrow("jhdj");
          final int _cursorIndexOfJhjexj = _cursor.getColumnIndexOrThrow("jhjexj");
          final int _cursorIndexOfQdl = _cursor.getColumnIndexOrThrow("qdl");
          final int _cursorIndexOfQyxbz = _cursor.getColumnIndexOrThrow("qyxbz");
          // The list is presized from the cursor count, the same way as in the synchronous
          // version.
          final List<GoodsInfo> _result = new ArrayList<GoodsInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GoodsInfo _item;
            _item = new GoodsInfo();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCbj;
            _tmpCbj = _cursor.getString(_cursorIndexOfCbj);
            _item.setCbj(_tmpCbj);
            final String _tmpCgdwzc;
            _tmpCgdwzc = _cursor.getString(_cursorIndexOfCgdwzc);
            _item.setCgdwzc(_tmpCgdwzc);
            final String _tmpDw;
            _tmpDw = _cursor.getString(_cursorIndexOfDw);
            _item.setDw(_tmpDw);
            final double _tmpDwzhlzc;
            _tmpDwzhlzc = _cursor.getDouble(_cursorIndexOfDwzhlzc);
            _item.setDwzhlzc(_tmpDwzhlzc);
            final String _tmpKcsl;
            _tmpKcsl = _cursor.getString(_cursorIndexOfKcsl);
            _item.setKcsl(_tmpKcsl);
            final String _tmpLbdm;
            _tmpLbdm = _cursor.getString(_cursorIndexOfLbdm);
            _item.setLbdm(_tmpLbdm);
            final String _tmpLbmc;
            _tmpLbmc = _cursor.getString(_cursorIndexOfLbmc);
            _item.setLbmc(_tmpLbmc);
            final String _tmpPsjg;
            _tmpPsjg = _cursor.getString(_cursorIndexOfPsjg);
            _item.setPsjg(_tmpPsjg);
            final String _tmpTm;
            _tmpTm = _cursor.getString(_cursorIndexOfTm);
            _item.setTm(_tmpTm);
            final String _tmpYclbh;
            _tmpYclbh = _cursor.getString(_cursorIndexOfYclbh);
            _item.setYclbh(_tmpYclbh);
            final String _tmpYclmc;
            _tmpYclmc = _cursor.getString(_cursorIndexOfYclmc);
            _item.setYclmc(_tmpYclmc);
            final String _tmpGg;
            _tmpGg = _cursor.getString(_cursorIndexOfGg);
            _item.setGg(_tmpGg);
            final String _tmpSyzjldw;
            _tmpSyzjldw = _cursor.getString(_cursorIndexOfSyzjldw);
            _item.setSyzjldw(_tmpSyzjldw);
            final String _tmpStoreBmbh;
            _tmpStoreBmbh = _cursor.getString(_cursorIndexOfStoreBmbh);
            _item.setStoreBmbh(_tmpStoreBmbh);
            final String _tmpShopBmbh;
            _tmpShopBmbh = _cursor.getString(_cursorIndexOfShopBmbh);
            _item.setShopBmbh(_tmpShopBmbh);
            final String _tmpDlbh;
            _tmpDlbh = _cursor.getString(_cursorIndexOfDlbh);
            _item.setDlbh(_tmpDlbh);
            final String _tmpPy;
            _tmpPy = _cursor.getString(_cursorIndexOfPy);
            _item.setPy(_tmpPy);
            final String _tmpQnurl;
            _tmpQnurl = _cursor.getString(_cursorIndexOfQnurl);
            _item.setQnurl(_tmpQnurl);
            final double _tmpDwzhl;
            _tmpDwzhl = _cursor.getDouble(_cursorIndexOfDwzhl);
            _item.setDwzhl(_tmpDwzhl);
            final double _tmpXbzsl;
            _tmpXbzsl = _cursor.getDouble(_cursorIndexOfXbzsl);
            _item.setXbzsl(_tmpXbzsl);
            final double _tmpDbzsl;
            _tmpDbzsl = _cursor.getDouble(_cursorIndexOfDbzsl);
            _item.setDbzsl(_tmpDbzsl);
            final double _tmpPssl;
            _tmpPssl = _cursor.getDouble(_cursorIndexOfPssl);
            _item.setPssl(_tmpPssl);
            final String _tmpXj;
            _tmpXj = _cursor.getString(_cursorIndexOfXj);
            _item.setXj(_tmpXj);
            final double _tmpJhsl;
            _tmpJhsl = _cursor.getDouble(_cursorIndexOfJhsl);
            _item.setJhsl(_tmpJhsl);
            final String _tmpJhdj;
            _tmpJhdj = _cursor.getString(_cursorIndexOfJhdj);
            _item.setJhdj(_tmpJhdj);
            final String _tmpJhjexj;
            _tmpJhjexj = _cursor.getString(_cursorIndexOfJhjexj);
            _item.setJhjexj(_tmpJhjexj);
            final String _tmpQdl;
            _tmpQdl = _cursor.getString(_cursorIndexOfQdl);
            _item.setQdl(_tmpQdl);
            final String _tmpQyxbz;
            _tmpQyxbz = _cursor.getString(_cursorIndexOfQyxbz);
            _item.setQyxbz(_tmpQyxbz);
            _result.add(_item);
          }
          // Every subscription gets its own new list built from a new cursor.
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must survive this call because a later
          // subscription runs call() again with the same statement.
          _cursor.close();
        }
      }

      // The statement is released only when the callable is garbage-collected, because the Maybe
      // may be subscribed any number of times before then.
      @Override
      protected void finalize() {
        // This runs during garbage collection, not after a query, so how long the statement is
        // held depends on when the Maybe object becomes unreachable.
        _statement.release();
      }
    });
  }

  /**
   * Returns a Maybe of the rows that match all three arguments, sorted by id in ascending order.
   * The arguments are bound now, so the values at call time are the ones used by every later
   * subscription.
   */
  @Override
  public Maybe<List<GoodsInfo>> getAllGoodsCart(String dlbh, String storeBmbh, String shopBmbh) {
    // order by id asc gives a fixed order, unlike the unfiltered query. For example, ids 7, 2 and
    // 5 come back as 2, 5, 7.
    final String _sql = "SELECT * FROM goods WHERE dlbh = ? AND storeBmbh = ? AND shopBmbh = ? order by id asc ";
    // The statement is acquired with room for 3 parameters, matching the three placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and "= NULL" is never true, so the Maybe then always
    // emits an empty list.
    if (dlbh == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dlbh);
    }
    _argIndex = 2;
    if (storeBmbh == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeBmbh);
    }
    _argIndex = 3;
    if (shopBmbh == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopBmbh);
    }
    // As with the unfiltered Maybe, the query runs at subscription time and an empty result is
    // still a success carrying an empty list.
    return Maybe.fromCallable(new Callable<List<GoodsInfo>>() {
      @Override
      public List<GoodsInfo> call() throws Exception {
        // The bound statement is reused unchanged on every subscription, so re-subscribing repeats
        // the same filtered query.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCbj = _cursor.getColumnIndexOrThrow("cbj");
          final int _cursorIndexOfCgdwzc = _cursor.getColumnIndexOrThrow("cgdwzc");
          final int _cursorIndexOfDw = _cursor.getColumnIndexOrThrow("dw");
          final int _cursorIndexOfDwzhlzc = _cursor.getColumnIndexOrThrow("dwzhlzc");
          final int _cursorIndexOfKcsl = _cursor.getColumnIndexOrThrow("kcsl");
          final int _cursorIndexOfLbdm = _cursor.getColumnIndexOrThrow("lbdm");
          final int _cursorIndexOfLbmc = _cursor.getColumnIndexOrThrow("lbmc");
          final int _cursorIndexOfPsjg = _cursor.getColumnIndexOrThrow("psjg");
          final int _cursorIndexOfTm = _cursor.getColumnIndexOrThrow("tm");
          final int _cursorIndexOfYclbh = _cursor.getColumnIndexOrThrow("yclbh");
          final int _cursorIndexOfYclmc = _cursor.getColumnIndexOrThrow("yclmc");
          final int _cursorIndexOfGg = _cursor.getColumnIndexOrThrow("gg");
          final int _cursorIndexOfSyzjldw = _cursor.getColumnIndexOrThrow("syzjldw");
          final int _cursorIndexOfStoreBmbh = _cursor.getColumnIndexOrThrow("storeBmbh");
          final int _cursorIndexOfShopBmbh = _cursor.getColumnIndexOrThrow("shopBmbh");
          final int _cursorIndexOfDlbh = _cursor.getColumnIndexOrThrow("dlbh");
          final int _cursorIndexOfPy = _cursor.getColumnIndexOrThrow("py");
          final int _cursorIndexOfQnurl = _cursor.getColumnIndexOrThrow("qnurl");
          final int _cursorIndexOfDwzhl = _cursor.getColumnIndexOrThrow("dwzhl");
          final int _cursorIndexOfXbzsl = _cursor.getColumnIndexOrThrow("xbzsl");
          final int _cursorIndexOfDbzsl = _cursor.getColumnIndexOrThrow("dbzsl");
          final int _cursorIndexOfPssl = _cursor.getColumnIndexOrThrow("pssl");
          final int _cursorIndexOfXj = _cursor.getColumnIndexOrThrow("xj");
          final int _cursorIndexOfJhsl = _cursor.getColumnIndexOrThrow("jhsl");
          final int _cursorIndexOfJhdj = _cursor.getColumnIndexOrThrow("jhdj");
          final int _cursorIndexOfJhjexj = _cursor.getColumnIndexOrThrow("jhjexj");
          final int _cursorIndexOfQdl = _cursor.getColumnIndexOrThrow("qdl");
          final int _cursorIndexOfQyxbz = _cursor.getColumnIndexOrThrow("qyxbz");
          final List<GoodsInfo> _result = new ArrayList<GoodsInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GoodsInfo _item;
            _item = new GoodsInfo();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCbj;
            _tmpCbj = _cursor.getString(_cursorIndexOfCbj);
            _item.setCbj(_tmpCbj);
            final String _tmpCgdwzc;
            _tmpCgdwzc = _cursor.getString(_cursorIndexOfCgdwzc);
            _item.setCgdwzc(_tmpCgdwzc);
            final String _tmpDw;
            _tmpDw = _cursor.getString(_cursorIndexOfDw);
            _item.setDw(_tmpDw);
            final double _tmpDwzhlzc;
            _tmpDwzhlzc = _cursor.getDouble(_cursorIndexOfDwzhlzc);
            _item.setDwzhlzc(_tmpDwzhlzc);
            final String _tmpKcsl;
            _tmpKcsl = _cursor.getString(_cursorIndexOfKcsl);
            _item.setKcsl(_tmpKcsl);
            final String _tmpLbdm;
            _tmpLbdm = _cursor.getString(_cursorIndexOfLbdm);
            _item.setLbdm(_tmpLbdm);
            final String _tmpLbmc;
            _tmpLbmc = _cursor.getString(_cursorIndexOfLbmc);
            _item.setLbmc(_tmpLbmc);
            final String _tmpPsjg;
            _tmpPsjg = _cursor.getString(_cursorIndexOfPsjg);
            _item.setPsjg(_tmpPsjg);
            final String _tmpTm;
            _tmpTm = _cursor.getString(_cursorIndexOfTm);
            _item.setTm(_tmpTm);
            final String _tmpYclbh;
            _tmpYclbh = _cursor.getString(_cursorIndexOfYclbh);
            _item.setYclbh(_tmpYclbh);
            final String _tmpYclmc;
            _tmpYclmc = _cursor.getString(_cursorIndexOfYclmc);
            _item.setYclmc(_tmpYclmc);
            final String _tmpGg;
            _tmpGg = _cursor.getString(_cursorIndexOfGg);
            _item.setGg(_tmpGg);
            final String _tmpSyzjldw;
            _tmpSyzjldw = _cursor.getString(_cursorIndexOfSyzjldw);
            _item.setSyzjldw(_tmpSyzjldw);
            final String _tmpStoreBmbh;
            _tmpStoreBmbh = _cursor.getString(_cursorIndexOfStoreBmbh);
            _item.setStoreBmbh(_tmpStoreBmbh);
            final String _tmpShopBmbh;
            _tmpShopBmbh = _cursor.getString(_cursorIndexOfShopBmbh);
            _item.setShopBmbh(_tmpShopBmbh);
            final String _tmpDlbh;
            _tmpDlbh = _cursor.getString(_cursorIndexOfDlbh);
            _item.setDlbh(_tmpDlbh);
            final String _tmpPy;
            _tmpPy = _cursor.getString(_cursorIndexOfPy);
            _item.setPy(_tmpPy);
            final String _tmpQnurl;
            _tmpQnurl = _cursor.getString(_cursorIndexOfQnurl);
            _item.setQnurl(_tmpQnurl);
            final double _tmpDwzhl;
            _tmpDwzhl = _cursor.getDouble(_cursorIndexOfDwzhl);
            _item.setDwzhl(_tmpDwzhl);
            final double _tmpXbzsl;
            _tmpXbzsl = _cursor.getDouble(_cursorIndexOfXbzsl);
            _item.setXbzsl(_tmpXbzsl);
            final double _tmpDbzsl;
            _tmpDbzsl = _cursor.getDouble(_cursorIndexOfDbzsl);
            _item.setDbzsl(_tmpDbzsl);
            final double _tmpPssl;
            _tmpPssl = _cursor.getDouble(_cursorIndexOfPssl);
            _item.setPssl(_tmpPssl);
            final String _tmpXj;
            _tmpXj = _cursor.getString(_cursorIndexOfXj);
            _item.setXj(_tmpXj);
            final double _tmpJhsl;
            _tmpJhsl = _cursor.getDouble(_cursorIndexOfJhsl);
            _item.setJhsl(_tmpJhsl);
            final String _tmpJhdj;
            _tmpJhdj = _cursor.getString(_cursorIndexOfJhdj);
            _item.setJhdj(_tmpJhdj);
            final String _tmpJhjexj;
            _tmpJhjexj = _cursor.getString(_cursorIndexOfJhjexj);
            _item.setJhjexj(_tmpJhjexj);
            final String _tmpQdl;
            _tmpQdl = _cursor.getString(_cursorIndexOfQdl);
            _item.setQdl(_tmpQdl);
            final String _tmpQyxbz;
            _tmpQyxbz = _cursor.getString(_cursorIndexOfQyxbz);
            _item.setQyxbz(_tmpQyxbz);
            _result.add(_item);
          }
          // The list is in ascending id order, as required by the SQL's ORDER BY.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released at garbage collection for the same reason as in the unfiltered
      // Maybe.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes rows whose yclbh value is in the given list, not rows matched by id. It returns how
   * many rows were removed. A null list throws at ids.size() before any SQL is built.
   */
  @Override
  public int deleteGoodsCartById(List<String> ids) {
    // The SQL is built for each call because the number of placeholders depends on the list size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matching uses the yclbh column, so the strings passed in are compared with that column, not
    // with the numeric id.
    _stringBuilder.append("DELETE FROM goods WHERE yclbh IN(");
    // The size is read once and sets how many placeholders the SQL gets. The loop below then binds
    // exactly that many values.
    final int _inputSize = ids.size();
    // appendPlaceholders writes that many comma-separated question marks. Example: a list of 3 ids
    // gives "DELETE FROM goods WHERE yclbh IN(?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled for this one call, not taken from a shared pool like the
    // three-argument delete.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding positions start at 1 and follow the list's order: the first id fills the first
    // question mark, and so on.
    for (String _item : ids) {
      // A null element is bound as NULL. An IN test never matches NULL, so that element removes
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the execution is wrapped in the transaction. Building and binding the statement happen
    // before it starts.
    __db.beginTransaction();
    try {
      // The return value counts all rows removed, so a yclbh value shared by several rows counts
      // each of those rows.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}

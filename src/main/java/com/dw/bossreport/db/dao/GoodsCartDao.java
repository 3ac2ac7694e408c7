/*
 * Room DAO for the GoodsCart table of GoodsInfo rows. It has an insert that overwrites on
 * conflict, reads as an RxJava Maybe or a plain List, and deletes by entity, by id list or by a
 * wmid/department_code/location_code triple.
 */
package com.dw.bossreport.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.dw.bossreport.app.pojo.GoodsInfo;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface GoodsCartDao {

    /**
     * Returns the row id of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertGoodsCart(GoodsInfo goodsInfo);

    @Query("select * FROM GoodsCart ORDER BY creattime DESC")
    Maybe<List<GoodsInfo>> getAllGoodsCart();

    @Query("select * FROM GoodsCart")
    List<GoodsInfo> getAllGoodsCartList();

    /**
     * Arguments bind by name: spbh filters location_code and fdbh filters department_code,
     * whatever their order in the signature.
     */
    @Query("select * FROM GoodsCart WHERE wmid = :wmid AND department_code = :fdbh AND location_code = :spbh ORDER BY creattime DESC")
    Maybe<List<GoodsInfo>> getAllGoodsCart(String wmid , String spbh ,String fdbh);

    @Delete
    int deleteGoodsCart(GoodsInfo...goods);

    @Delete
    int deleteGoodsCartFromList(List<GoodsInfo> goods);

    /**
     * Same name binding as the query above; returns the number of rows removed.
     */
    @Query("delete FROM GoodsCart WHERE wmid = :wmid AND department_code = :fdbh AND location_code = :spbh")
    int deleteGoodsCartFromList(String wmid ,String spbh, String fdbh );


    /**
     * Returns the number of rows deleted; an empty list removes nothing.
     */
    @Query("delete FROM GoodsCart WHERE id IN (:id)")
    int deleteGoodsCartById(List<String> id);

    @Update
    void updateGoodsCart(GoodsInfo...goods);
}

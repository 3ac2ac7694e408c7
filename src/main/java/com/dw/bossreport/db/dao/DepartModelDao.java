/*
 * Room DAO for the DepartModel table. It offers inserts that overwrite rows on key conflict, loads
 * filtered by wmid or deptrecid, and joins with zfbdepartment or wechatdepartment that add bmmc to
 * each row. It also has searches over zfbdepartegroup and wechatdepartment, limited to rows whose
 * wmid and loginno match a companyinfo row and whose wmid is absent from wmtodepartment. The
 * keyword variants match the keyword as a substring of wejdmc, py or bmbh and sort by py. A null
 * keyword makes each LIKE pattern NULL, so nothing matches.
 */
package com.dw.bossreport.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.DepartModelBmmc;
import com.dw.bossreport.app.pojo.DepartModelTurple;

import java.util.List;

@Dao
public interface DepartModelDao {


    /**
     * REPLACE overwrites a stored row with the same primary key instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertDepartModelList(List<DepartModel> departModelList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertDepartModels(DepartModel... departModels);


    /**
     * No ORDER BY here, so row order is not guaranteed; loadAllDepartModel sorts by csjmid
     * descending instead.
     */
    @Query("select * from DepartModel")
    List<DepartModel> loadJmDepartModel();

    @Query("select * from DepartModel order by csjmid desc")
    List<DepartModel> loadAllDepartModel();



    @Query("delete from DepartModel")
    void deleteAllDepartModel();



    @Delete
    public void deleteDepartModel(DepartModel...departModels);

    /**
     * Returns how many rows, matched by primary key, were changed; 0 when none of them is stored.
     */
    @Update
    public int updateDepartModels(DepartModel... departModels);



    /**
     * The comma join keeps only DepartModel rows whose deptrecid equals a zfbdepartment bmbh and
     * appends that row's bmmc, so the result type must hold both.
     */
    @Query("SELECT a.*,b.bmmc FROM DepartModel a,zfbdepartment b WHERE a.deptrecid = b.bmbh AND a.wmid = :wmid AND b.bmbh = :bmbh")
    List<DepartModelBmmc> loadDepartModelByZfbzfidBmbh(String wmid, String bmbh);

    /**
     * Same join against wechatdepartment, filtered by wmid alone.
     */
    @Query("SELECT a.*,b.bmmc FROM DepartModel a,wechatdepartment b WHERE a.deptrecid = b.bmbh AND a.wmid = :wmid")
    List<DepartModelBmmc> loadDepartModelByWxzfid(String wmid);

    /**
     * fdbh is compared with deptrecid, and the newest csjmid comes first.
     */
    @Query("select * from DepartModel WHERE wmid = :wmid AND deptrecid = :fdbh ORDER BY csjmid DESC")
    List<DepartModel> loadDepartModelByWmidAndFdbh(String wmid,String fdbh);

    @Query("select * from DepartModel WHERE wmid = :wmid ")
    List<DepartModel> loadDepartModelByWmid(String wmid);

    @Query("select * from DepartModel WHERE deptrecid = :bmbh ")
    List<DepartModel> loadDepartModelByBmbh(String bmbh);


    /**
     * 支付宝开通支付部门
     */
    @Query("SELECT a.*  FROM zfbdepartegroup a,companyinfo b WHERE a.wmid = b.wxzfid AND a.loginno = b.username " +
            "AND a.wmid NOT IN (SELECT wmid FROM wmtodepartment) AND (a.wejdmc LIKE '%' || :keyword || '%'  OR a.py LIKE '%' || :keyword || '%' OR a.bmbh LIKE '%' || :keyword || '%') " +
            "ORDER BY a.py ")
    List<DepartModel> searchZfbDepartModelByPyOrMcOrBmbh(String keyword);

    /**
     * 微信开通支付部门
     */
    @Query("SELECT a.*  FROM wechatdepartment a,companyinfo b WHERE a.wmid = b.wxzfid AND a.loginno = b.username " +
            "AND a.wmid NOT IN (SELECT wmid FROM wmtodepartment) AND (a.wejdmc LIKE '%' || :keyword || '%'  OR a.py LIKE '%' || :keyword || '%' OR a.bmbh LIKE '%' || :keyword || '%') " +
            "ORDER BY a.py ")
    List<DepartModel> searchWxDepartModelByPyOrMcOrBmbh(String keyword);



    /**
     * 支付宝开通支付部门
     */
    @Query("SELECT a.*  FROM zfbdepartegroup a,companyinfo b WHERE a.wmid = b.wxzfid AND a.loginno = b.username " +
            "AND a.wmid NOT IN (SELECT wmid FROM wmtodepartment) ORDER BY a.py ")
    List<DepartModel> searchZfbDepartModel();

    /**
     * 微信开通支付部门
     */
    @Query("SELECT a.*  FROM wechatdepartment a,companyinfo b WHERE a.wmid = b.wxzfid AND a.loginno = b.username " +
            "AND a.wmid NOT IN (SELECT wmid FROM wmtodepartment) ORDER BY a.py ")
    List<DepartModel> searchWxDepartModel();



    /**
     * Only NULL wmid is excluded; an empty-string wmid still passes.
     */
    @Query("select * from DepartModel WHERE  wmid is not null ")
    List<DepartModel> searchDepartOnlineNotEmpty();

    /**
     * deptRecid is aliased to name so Room can map it onto DepartModelTurple.
     */
    @Query("SELECT wmid AS wmid ,deptRecid AS name FROM DepartModel WHERE wmid=:wmid " )
    List<DepartModelTurple> loadDepartModelTurple(String wmid);

}

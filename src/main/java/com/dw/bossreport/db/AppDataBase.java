package com.dw.bossreport.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.db.dao.DepartModelDao;
import com.dw.bossreport.db.dao.GoodsCartDao;

/**
 * The local database: the user's departments and the goods cart. Room builds AppDataBase_Impl.
 * Queries run on the calling thread, the main thread included; a schema change drops the old data.
 */
@Database(entities = {DepartModel.class, GoodsInfo.class}, version = 5, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    private static final String DB_NAME = "bossreport.db";

    private static AppDataBase instance;

    public static synchronized AppDataBase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(App.getContext(), AppDataBase.class, DB_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public abstract DepartModelDao getDepartModelDao();

    public abstract GoodsCartDao getGoodCartDao();
}

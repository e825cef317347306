/*
 * greenDAO master for the app's database. Its open helper creates the course, book-relation and
 * statistic tables when the database file is first made. The constructor registers the same three
 * DAO classes, and their configs are shared by every session that newSession hands out; DbUtil
 * keeps one such session.
 */
package com.velvonia.sdk.base.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Schema of the app's database: creates the tables and hands out sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * The flag is passed to every table. When it is false, creating a table that already exists
     * fails, which is why OpenHelper uses false only for a new file.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CourseDao.createTable(db, ifNotExists);
        TBBookRelationDao.createTable(db, ifNotExists);
        StatisticDataBeanTableDao.createTable(db, ifNotExists);
    }

    /**
     * Each table created in createAllTables needs its DAO registered here, or sessions will have
     * no config for it.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CourseDao.class);
        registerDaoClass(TBBookRelationDao.class);
        registerDaoClass(StatisticDataBeanTableDao.class);
    }

    public DaoSession newSession() {
        // With the Session identity scope, an entity loaded twice by key within one session comes
        // back as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // This runs only when the database file is first created, so the tables are built
            // once.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

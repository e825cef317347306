package com.velvonia.sdk.base.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velvonia.sdk.base.db.table.TBBookRelation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the relation JSON of each course (table "TBBOOK_RELATION").
 */
public class TBBookRelationDao extends AbstractDao<TBBookRelation, Long> {

    public static final String TABLENAME = "TBBOOK_RELATION";

    public TBBookRelationDao(DaoConfig config) {
        super(config);
    }

    public TBBookRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static class Properties {
        public final static Property TableId = new Property(0, Long.class, "tableId", true, "_id");
        public final static Property CourseId = new Property(1, Long.class, "courseId", false, "COURSE_ID");
        public final static Property RelationJson = new Property(2, String.class, "relationJson", false, "RELATION_JSON");
        public final static Property ReleaseTime = new Property(3, String.class, "releaseTime", false, "RELEASE_TIME");
        public final static Property DownloadStatus = new Property(4, Integer.TYPE, "downloadStatus", false, "DOWNLOAD_STATUS");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TBBookRelation entity) {
        stmt.clearBindings();
        Long tableId = entity.getTableId();
        if (tableId != null) {
            stmt.bindLong(1, tableId);
        }
        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(2, courseId);
        }
        String relationJson = entity.getRelationJson();
        if (relationJson != null) {
            stmt.bindString(3, relationJson);
        }
        String releaseTime = entity.getReleaseTime();
        if (releaseTime != null) {
            stmt.bindString(4, releaseTime);
        }
        stmt.bindLong(5, entity.getDownloadStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TBBookRelation entity) {
        stmt.clearBindings();
        Long tableId = entity.getTableId();
        if (tableId != null) {
            stmt.bindLong(1, tableId);
        }
        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(2, courseId);
        }
        String relationJson = entity.getRelationJson();
        if (relationJson != null) {
            stmt.bindString(3, relationJson);
        }
        String releaseTime = entity.getReleaseTime();
        if (releaseTime != null) {
            stmt.bindString(4, releaseTime);
        }
        stmt.bindLong(5, entity.getDownloadStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TBBookRelation readEntity(Cursor cursor, int offset) {
        return new TBBookRelation( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // tableId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // courseId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // relationJson
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // releaseTime
                cursor.getInt(offset + 4) // downloadStatus
        );
    }

    @Override
    public void readEntity(Cursor cursor, TBBookRelation entity, int offset) {
        entity.setTableId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRelationJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReleaseTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownloadStatus(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(TBBookRelation entity, long rowId) {
        entity.setTableId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TBBookRelation entity) {
        return entity != null ? entity.getTableId() : null;
    }

    @Override
    public boolean hasKey(TBBookRelation entity) {
        return entity.getTableId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TBBOOK_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: tableId
                "\"COURSE_ID\" INTEGER," + // 1: courseId
                "\"RELATION_JSON\" TEXT," + // 2: relationJson
                "\"RELEASE_TIME\" TEXT," + // 3: releaseTime
                "\"DOWNLOAD_STATUS\" INTEGER NOT NULL );"); // 4: downloadStatus
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TBBOOK_RELATION\"");
    }
}

package com.velvonia.sdk.base.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velvonia.sdk.base.db.table.StatisticDataBeanTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the statistic rows waiting to be uploaded (table "STATISTIC_DATA_BEAN_TABLE").
 */
public class StatisticDataBeanTableDao extends AbstractDao<StatisticDataBeanTable, Long> {

    public static final String TABLENAME = "STATISTIC_DATA_BEAN_TABLE";

    public StatisticDataBeanTableDao(DaoConfig config) {
        super(config);
    }

    public StatisticDataBeanTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static class Properties {
        public final static Property TableId = new Property(0, Long.class, "tableId", true, "_id");
        public final static Property ActionType = new Property(1, String.class, "actionType", false, "ACTION_TYPE");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Duration = new Property(3, long.class, "duration", false, "DURATION");
        public final static Property EventType = new Property(4, int.class, "eventType", false, "EVENT_TYPE");
        public final static Property Int1Ext = new Property(5, int.class, "int1Ext", false, "INT1_EXT");
        public final static Property Int2Ext = new Property(6, int.class, "int2Ext", false, "INT2_EXT");
        public final static Property Long1Ext = new Property(7, long.class, "long1Ext", false, "LONG1_EXT");
        public final static Property Long2Ext = new Property(8, long.class, "long2Ext", false, "LONG2_EXT");
        public final static Property UserId = new Property(9, String.class, "userId", false, "USER_ID");
        public final static Property IsFinishUse = new Property(10, boolean.class, "isFinishUse", false, "IS_FINISH_USE");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StatisticDataBeanTable entity) {
        stmt.clearBindings();
        Long tableId = entity.getTableId();
        if (tableId != null) {
            stmt.bindLong(1, tableId);
        }
        String actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindString(2, actionType);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
        stmt.bindLong(4, entity.getDuration());
        stmt.bindLong(5, entity.getEventType());
        stmt.bindLong(6, entity.getInt1Ext());
        stmt.bindLong(7, entity.getInt2Ext());
        stmt.bindLong(8, entity.getLong1Ext());
        stmt.bindLong(9, entity.getLong2Ext());
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(10, userId);
        }
        stmt.bindLong(11, entity.getIsFinishUse() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StatisticDataBeanTable entity) {
        stmt.clearBindings();
        Long tableId = entity.getTableId();
        if (tableId != null) {
            stmt.bindLong(1, tableId);
        }
        String actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindString(2, actionType);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
        stmt.bindLong(4, entity.getDuration());
        stmt.bindLong(5, entity.getEventType());
        stmt.bindLong(6, entity.getInt1Ext());
        stmt.bindLong(7, entity.getInt2Ext());
        stmt.bindLong(8, entity.getLong1Ext());
        stmt.bindLong(9, entity.getLong2Ext());
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(10, userId);
        }
        stmt.bindLong(11, entity.getIsFinishUse() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StatisticDataBeanTable readEntity(Cursor cursor, int offset) {
        return new StatisticDataBeanTable( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // tableId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // actionType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createTime
                cursor.getLong(offset + 3), // duration
                cursor.getInt(offset + 4), // eventType
                cursor.getInt(offset + 5), // int1Ext
                cursor.getInt(offset + 6), // int2Ext
                cursor.getLong(offset + 7), // long1Ext
                cursor.getLong(offset + 8), // long2Ext
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // userId
                cursor.getShort(offset + 10) != 0 // isFinishUse
        );
    }

    @Override
    public void readEntity(Cursor cursor, StatisticDataBeanTable entity, int offset) {
        entity.setTableId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActionType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDuration(cursor.getLong(offset + 3));
        entity.setEventType(cursor.getInt(offset + 4));
        entity.setInt1Ext(cursor.getInt(offset + 5));
        entity.setInt2Ext(cursor.getInt(offset + 6));
        entity.setLong1Ext(cursor.getLong(offset + 7));
        entity.setLong2Ext(cursor.getLong(offset + 8));
        entity.setUserId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsFinishUse(cursor.getShort(offset + 10) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(StatisticDataBeanTable entity, long rowId) {
        entity.setTableId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StatisticDataBeanTable entity) {
        return entity != null ? entity.getTableId() : null;
    }

    @Override
    public boolean hasKey(StatisticDataBeanTable entity) {
        return entity.getTableId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STATISTIC_DATA_BEAN_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: tableId
                "\"ACTION_TYPE\" TEXT," + // 1: actionType
                "\"CREATE_TIME\" TEXT," + // 2: createTime
                "\"DURATION\" INTEGER NOT NULL ," + // 3: duration
                "\"EVENT_TYPE\" INTEGER NOT NULL ," + // 4: eventType
                "\"INT1_EXT\" INTEGER NOT NULL ," + // 5: int1Ext
                "\"INT2_EXT\" INTEGER NOT NULL ," + // 6: int2Ext
                "\"LONG1_EXT\" INTEGER NOT NULL ," + // 7: long1Ext
                "\"LONG2_EXT\" INTEGER NOT NULL ," + // 8: long2Ext
                "\"USER_ID\" TEXT," + // 9: userId
                "\"IS_FINISH_USE\" INTEGER NOT NULL );"); // 10: isFinishUse
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATISTIC_DATA_BEAN_TABLE\"");
    }
}

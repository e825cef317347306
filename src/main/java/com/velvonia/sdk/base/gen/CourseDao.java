/*
 * Maps the Course entity to the SQLite table "course" through greenDAO's AbstractDao, with a Long
 * key kept in tableId. Each column has a fixed ordinal, shared by four pieces: the Properties
 * constants, the 1-based bind positions in both bindValues overloads, the cursor offsets in
 * readKey and both readEntity methods, and the column order in createTable. The base class writes
 * entities through bindValues, reads rows back through readEntity, and stores the generated row id
 * through updateKeyAfterInsert. createTable must run before any of these touch the database, and
 * dropTable removes the table again.
 */
package com.velvonia.sdk.base.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velvonia.sdk.base.db.table.Course;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CourseDao extends AbstractDao<Course, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable, because the SQL strings
     * repeat the name literally instead of reading this constant.
     */
    public static final String TABLENAME="course";

    /**
     * Builds the DAO from a DaoConfig alone, with no session passed to the base class.
     */
    public CourseDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant used when a DaoSession owns this DAO; the session is passed to the base class along
     * with the config.
     */
    public CourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Column metadata for queries. The first argument is the ordinal, which equals the cursor
     * offset read in readEntity and is one less than the bind index in bindValues. For example,
     * CourseName has ordinal 4, is read at offset + 4 and is bound at index 5.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key (true). It maps to the "_id" column rather than
         * an upper-case name, and that column is declared INTEGER PRIMARY KEY AUTOINCREMENT in
         * createTable.
         */
        public final static Property TableId = new Property(0, Long.class, "tableId", true, "_id");
        public final static Property CourseId = new Property(1, Long.class, "courseId", false, "COURSE_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property Code = new Property(3, String.class, "code", false, "CODE");
        public final static Property CourseName = new Property(4, String.class, "courseName", false, "COURSE_NAME");
        public final static Property CoverImageUrl = new Property(5, String.class, "coverImageUrl", false, "COVER_IMAGE_URL");
        public final static Property TextbookUrl = new Property(6, String.class, "textbookUrl", false, "TEXTBOOK_URL");
        public final static Property TextBookSize = new Property(7, Long.class, "textBookSize", false, "TEXT_BOOK_SIZE");
        public final static Property PackageResUrl = new Property(8, String.class, "packageResUrl", false, "PACKAGE_RES_URL");
        public final static Property PackageSize = new Property(9, Long.class, "packageSize", false, "PACKAGE_SIZE");
        public final static Property DownloadSize = new Property(10, Long.class, "downloadSize", false, "DOWNLOAD_SIZE");
        public final static Property CreateBy = new Property(11, String.class, "createBy", false, "CREATE_BY");
        public final static Property CreateTime = new Property(12, String.class, "createTime", false, "CREATE_TIME");
        /**
         * Properties typed Integer.TYPE are Java int fields, so they can never be null; their
         * columns are created NOT NULL and are bound and read without null checks.
         */
        public final static Property Fascicule = new Property(13, Integer.TYPE, "fascicule", false, "FASCICULE");
        public final static Property FasciculeStr = new Property(14, String.class, "fasciculeStr", false, "FASCICULE_STR");
        public final static Property Grade = new Property(15, Integer.TYPE, "grade", false, "GRADE");
        public final static Property GradeStr = new Property(16, String.class, "gradeStr", false, "GRADE_STR");
        public final static Property IsTestBook = new Property(17, Integer.TYPE, "isTestBook", false, "IS_TEST_BOOK");
        public final static Property IsTop = new Property(18, Integer.TYPE, "isTop", false, "IS_TOP");
        public final static Property LastCloseTime = new Property(19, String.class, "lastCloseTime", false, "LAST_CLOSE_TIME");
        public final static Property LastClosePageIndex = new Property(20, Integer.TYPE, "lastClosePageIndex", false, "LAST_CLOSE_PAGE_INDEX");
        public final static Property PackageLastUpdateTime = new Property(21, String.class, "packageLastUpdateTime", false, "PACKAGE_LAST_UPDATE_TIME");
        public final static Property Publisher = new Property(22, String.class, "publisher", false, "PUBLISHER");
        public final static Property PublisherStr = new Property(23, String.class, "publisherStr", false, "PUBLISHER_STR");
        public final static Property ReleaseTime = new Property(24, String.class, "releaseTime", false, "RELEASE_TIME");
        public final static Property Sort = new Property(25, Integer.TYPE, "sort", false, "SORT");
        public final static Property Stage = new Property(26, Integer.TYPE, "stage", false, "STAGE");
        public final static Property StageStr = new Property(27, String.class, "stageStr", false, "STAGE_STR");
        public final static Property Subject = new Property(28, Integer.TYPE, "subject", false, "SUBJECT");
        public final static Property SubjectStr = new Property(29, String.class, "subjectStr", false, "SUBJECT_STR");
        public final static Property UserDelFlag = new Property(30, Integer.TYPE, "userDelFlag", false, "USER_DEL_FLAG");
        public final static Property DownloadStatus = new Property(31, Integer.TYPE, "downloadStatus", false, "DOWNLOAD_STATUS");
        public final static Property ActivationMaxNum = new Property(32, Integer.TYPE, "activationMaxNum", false, "ACTIVATION_MAX_NUM");
        public final static Property ActivationNum = new Property(33, Integer.TYPE, "activationNum", false, "ACTIVATION_NUM");
        public final static Property ActivationTime = new Property(34, String.class, "activationTime", false, "ACTIVATION_TIME");
        public final static Property ReleaseState = new Property(35, Integer.TYPE, "releaseState", false, "RELEASE_STATE");
    }

    /**
     * Fills a greenDAO DatabaseStatement from the entity in column order, for insert or update.
     * Parameter index n holds the property with ordinal n - 1. Any edit here must be repeated in
     * the SQLiteStatement overload so both write paths stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Course entity) {
        // The statement can be reused across entities, so old bindings are cleared first. A field
        // that is null and skipped below is then left unbound, which SQLite treats as NULL instead
        // of keeping the previous entity's value.
        stmt.clearBindings();

        // A null tableId is left unbound, so the key column gets NULL on insert. For an INTEGER
        // PRIMARY KEY, SQLite then assigns a new row id, which updateKeyAfterInsert stores back
        // into the entity.
        Long tableId = entity.getTableId();
        if (tableId != null) {
            stmt.bindLong(1, tableId);
        }

        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(2, courseId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }

        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(5, courseName);
        }

        String coverImageUrl = entity.getCoverImageUrl();
        if (coverImageUrl != null) {
            stmt.bindString(6, coverImageUrl);
        }

        String textbookUrl = entity.getTextbookUrl();
        if (textbookUrl != null) {
            stmt.bindString(7, textbookUrl);
        }

        Long textBookSize = entity.getTextBookSize();
        if (textBookSize != null) {
            stmt.bindLong(8, textBookSize);
        }

        String packageResUrl = entity.getPackageResUrl();
        if (packageResUrl != null) {
            stmt.bindString(9, packageResUrl);
        }

        Long packageSize = entity.getPackageSize();
        if (packageSize != null) {
            stmt.bindLong(10, packageSize);
        }

        Long downloadSize = entity.getDownloadSize();
        if (downloadSize != null) {
            stmt.bindLong(11, downloadSize);
        }

        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(12, createBy);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
        // Primitive int getters are bound directly as longs with no null branch, which keeps every
        // NOT NULL column supplied.
        stmt.bindLong(14, entity.getFascicule());

        String fasciculeStr = entity.getFasciculeStr();
        if (fasciculeStr != null) {
            stmt.bindString(15, fasciculeStr);
        }
        stmt.bindLong(16, entity.getGrade());

        String gradeStr = entity.getGradeStr();
        if (gradeStr != null) {
            stmt.bindString(17, gradeStr);
        }
        stmt.bindLong(18, entity.getIsTestBook());
        stmt.bindLong(19, entity.getIsTop());

        String lastCloseTime = entity.getLastCloseTime();
        if (lastCloseTime != null) {
            stmt.bindString(20, lastCloseTime);
        }
        stmt.bindLong(21, entity.getLastClosePageIndex());

        String packageLastUpdateTime = entity.getPackageLastUpdateTime();
        if (packageLastUpdateTime != null) {
            stmt.bindString(22, packageLastUpdateTime);
        }

        String publisher = entity.getPublisher();
        if (publisher != null) {
            stmt.bindString(23, publisher);
        }

        String publisherStr = entity.getPublisherStr();
        if (publisherStr != null) {
            stmt.bindString(24, publisherStr);
        }

        String releaseTime = entity.getReleaseTime();
        if (releaseTime != null) {
            stmt.bindString(25, releaseTime);
        }
        stmt.bindLong(26, entity.getSort());
        stmt.bindLong(27, entity.getStage());

        String stageStr = entity.getStageStr();
        if (stageStr != null) {
            stmt.bindString(28, stageStr);
        }
        stmt.bindLong(29, entity.getSubject());

        String subjectStr = entity.getSubjectStr();
        if (subjectStr != null) {
            stmt.bindString(30, subjectStr);
        }
        stmt.bindLong(31, entity.getUserDelFlag());
        stmt.bindLong(32, entity.getDownloadStatus());
        stmt.bindLong(33, entity.getActivationMaxNum());
        stmt.bindLong(34, entity.getActivationNum());

        String activationTime = entity.getActivationTime();
        if (activationTime != null) {
            stmt.bindString(35, activationTime);
        }
        // The last parameter index is 36, matching the 36 columns (ordinals 0 to 35) declared in
        // createTable.
        stmt.bindLong(36, entity.getReleaseState());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement. The
     * base class picks whichever statement type the database wrapper provides, so the two bodies
     * must bind identical indices and values.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Course entity) {
        // Clears leftovers from the previous use of this reused statement, so skipped null fields
        // become NULL rather than stale values.
        stmt.clearBindings();

        Long tableId = entity.getTableId();
        if (tableId != null) {
            stmt.bindLong(1, tableId);
        }

        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(2, courseId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }

        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(5, courseName);
        }

        String coverImageUrl = entity.getCoverImageUrl();
        if (coverImageUrl != null) {
            stmt.bindString(6, coverImageUrl);
        }

        String textbookUrl = entity.getTextbookUrl();
        if (textbookUrl != null) {
            stmt.bindString(7, textbookUrl);
        }

        Long textBookSize = entity.getTextBookSize();
        if (textBookSize != null) {
            stmt.bindLong(8, textBookSize);
        }

        String packageResUrl = entity.getPackageResUrl();
        if (packageResUrl != null) {
            stmt.bindString(9, packageResUrl);
        }

        Long packageSize = entity.getPackageSize();
        if (packageSize != null) {
            stmt.bindLong(10, packageSize);
        }

        Long downloadSize = entity.getDownloadSize();
        if (downloadSize != null) {
            stmt.bindLong(11, downloadSize);
        }

        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(12, createBy);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
        stmt.bindLong(14, entity.getFascicule());

        String fasciculeStr = entity.getFasciculeStr();
        if (fasciculeStr != null) {
            stmt.bindString(15, fasciculeStr);
        }
        stmt.bindLong(16, entity.getGrade());

        String gradeStr = entity.getGradeStr();
        if (gradeStr != null) {
            stmt.bindString(17, gradeStr);
        }
        stmt.bindLong(18, entity.getIsTestBook());
        stmt.bindLong(19, entity.getIsTop());

        String lastCloseTime = entity.getLastCloseTime();
        if (lastCloseTime != null) {
            stmt.bindString(20, lastCloseTime);
        }
        stmt.bindLong(21, entity.getLastClosePageIndex());

        String packageLastUpdateTime = entity.getPackageLastUpdateTime();
        if (packageLastUpdateTime != null) {
            stmt.bindString(22, packageLastUpdateTime);
        }

        String publisher = entity.getPublisher();
        if (publisher != null) {
            stmt.bindString(23, publisher);
        }

        String publisherStr = entity.getPublisherStr();
        if (publisherStr != null) {
            stmt.bindString(24, publisherStr);
        }

        String releaseTime = entity.getReleaseTime();
        if (releaseTime != null) {
            stmt.bindString(25, releaseTime);
        }
        stmt.bindLong(26, entity.getSort());
        stmt.bindLong(27, entity.getStage());

        String stageStr = entity.getStageStr();
        if (stageStr != null) {
            stmt.bindString(28, stageStr);
        }
        stmt.bindLong(29, entity.getSubject());

        String subjectStr = entity.getSubjectStr();
        if (subjectStr != null) {
            stmt.bindString(30, subjectStr);
        }
        stmt.bindLong(31, entity.getUserDelFlag());
        stmt.bindLong(32, entity.getDownloadStatus());
        stmt.bindLong(33, entity.getActivationMaxNum());
        stmt.bindLong(34, entity.getActivationNum());

        String activationTime = entity.getActivationTime();
        if (activationTime != null) {
            stmt.bindString(35, activationTime);
        }
        stmt.bindLong(36, entity.getReleaseState());
    }

    /**
     * Reads only the key column, at offset + 0. The offset lets the caller read this entity's
     * columns when they do not start at cursor column 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields a null key instead of 0, so a missing key stays distinguishable from a
        // real row id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new Course from one cursor row whose columns start at offset, passing all 36 values
     * positionally to the constructor. The argument order must match the constructor's parameter
     * order and the Properties ordinals exactly.
     */
    @Override
    public Course readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first so that NULL becomes a Java null rather
        // than 0 or an empty value. The int columns are read with getInt directly, relying on the
        // schema's NOT NULL constraint.
        Course entity = new Course( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // tableId
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // courseId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // code
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // courseName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // coverImageUrl
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // textbookUrl
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // textBookSize
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // packageResUrl
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // packageSize
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // downloadSize
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // createBy
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createTime
                cursor.getInt(offset + 13), // fascicule
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // fasciculeStr
                cursor.getInt(offset + 15), // grade
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // gradeStr
                cursor.getInt(offset + 17), // isTestBook
                cursor.getInt(offset + 18), // isTop
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // lastCloseTime
                cursor.getInt(offset + 20), // lastClosePageIndex
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // packageLastUpdateTime
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // publisher
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // publisherStr
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // releaseTime
                cursor.getInt(offset + 25), // sort
                cursor.getInt(offset + 26), // stage
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // stageStr
                cursor.getInt(offset + 28), // subject
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // subjectStr
                cursor.getInt(offset + 30), // userDelFlag
                cursor.getInt(offset + 31), // downloadStatus
                cursor.getInt(offset + 32), // activationMaxNum
                cursor.getInt(offset + 33), // activationNum
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // activationTime
                cursor.getInt(offset + 35) // releaseState
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the cursor row at offset, rather than
     * allocating a new one. Every column is copied, including the key, so the entity ends up
     * mirroring the row completely.
     */
    @Override
    public void readEntity(Cursor cursor, Course entity, int offset) {
        // Reads the key into the existing object, so if the row's _id differs from the entity's
        // current key, the entity now carries the row's key.
        entity.setTableId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCourseName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCoverImageUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTextbookUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTextBookSize(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setPackageResUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPackageSize(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setDownloadSize(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setCreateBy(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFascicule(cursor.getInt(offset + 13));
        entity.setFasciculeStr(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setGrade(cursor.getInt(offset + 15));
        entity.setGradeStr(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsTestBook(cursor.getInt(offset + 17));
        entity.setIsTop(cursor.getInt(offset + 18));
        entity.setLastCloseTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLastClosePageIndex(cursor.getInt(offset + 20));
        entity.setPackageLastUpdateTime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPublisher(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPublisherStr(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setReleaseTime(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSort(cursor.getInt(offset + 25));
        entity.setStage(cursor.getInt(offset + 26));
        entity.setStageStr(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSubject(cursor.getInt(offset + 28));
        entity.setSubjectStr(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setUserDelFlag(cursor.getInt(offset + 30));
        entity.setDownloadStatus(cursor.getInt(offset + 31));
        entity.setActivationMaxNum(cursor.getInt(offset + 32));
        entity.setActivationNum(cursor.getInt(offset + 33));
        entity.setActivationTime(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setReleaseState(cursor.getInt(offset + 35));
    }

    /**
     * Called after an insert with the row id SQLite returned. Because "_id" is declared INTEGER
     * PRIMARY KEY, it is the table's row id, so that number is the key. For example, an insert
     * returning 42 leaves tableId set to 42, and 42 is returned to the base class.
     */
    @Override
    protected final Long updateKeyAfterInsert(Course entity, long rowId) {
        entity.setTableId(rowId);
        return rowId;
    }

    /**
     * Null-safe: a null entity gives a null key instead of throwing, and an unsaved entity also
     * gives null because its tableId was never set.
     */
    @Override
    public Long getKey(Course entity) {
        if(entity != null) {
            return entity.getTableId();
        } else {
            return null;
        }
    }

    /**
     * Tells the base class whether the entity already has a key, typically to choose between
     * inserting and updating. It dereferences entity, so callers must pass a non-null Course.
     */
    @Override
    public boolean hasKey(Course entity) {
        return entity.getTableId() != null;
    }

    /**
     * Returning true declares that Course instances can be changed after creation through their
     * setters. The base class relies on this to write keys back through updateKeyAfterInsert and
     * to refresh entities in place through the three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Creates the table with one column per property, in ordinal order, plus a unique descending
     * index on _id. Passing ifNotExists = true makes both statements no-ops when the objects
     * already exist, so repeated calls do not fail.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space is needed because the fragment is spliced between keywords. For
        // example, true produces "CREATE TABLE IF NOT EXISTS \"course\"", while false produces
        // "CREATE TABLE \"course\"".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the key has PRIMARY KEY AUTOINCREMENT, so SQLite will not reuse ids from deleted
        // rows. Columns backed by Java int fields are NOT NULL, and all other columns accept NULL.
        // The same constraint fragment is reused for the index statement that follows, so the
        // table and its index are guarded alike.
        db.execSQL("CREATE TABLE " + constraint + "\"course\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: tableId
                "\"COURSE_ID\" INTEGER," + // 1: courseId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"CODE\" TEXT," + // 3: code
                "\"COURSE_NAME\" TEXT," + // 4: courseName
                "\"COVER_IMAGE_URL\" TEXT," + // 5: coverImageUrl
                "\"TEXTBOOK_URL\" TEXT," + // 6: textbookUrl
                "\"TEXT_BOOK_SIZE\" INTEGER," + // 7: textBookSize
                "\"PACKAGE_RES_URL\" TEXT," + // 8: packageResUrl
                "\"PACKAGE_SIZE\" INTEGER," + // 9: packageSize
                "\"DOWNLOAD_SIZE\" INTEGER," + // 10: downloadSize
                "\"CREATE_BY\" TEXT," + // 11: createBy
                "\"CREATE_TIME\" TEXT," + // 12: createTime
                "\"FASCICULE\" INTEGER NOT NULL ," + // 13: fascicule
                "\"FASCICULE_STR\" TEXT," + // 14: fasciculeStr
                "\"GRADE\" INTEGER NOT NULL ," + // 15: grade
                "\"GRADE_STR\" TEXT," + // 16: gradeStr
                "\"IS_TEST_BOOK\" INTEGER NOT NULL ," + // 17: isTestBook
                "\"IS_TOP\" INTEGER NOT NULL ," + // 18: isTop
                "\"LAST_CLOSE_TIME\" TEXT," + // 19: lastCloseTime
                "\"LAST_CLOSE_PAGE_INDEX\" INTEGER NOT NULL ," + // 20: lastClosePageIndex
                "\"PACKAGE_LAST_UPDATE_TIME\" TEXT," + // 21: packageLastUpdateTime
                "\"PUBLISHER\" TEXT," + // 22: publisher
                "\"PUBLISHER_STR\" TEXT," + // 23: publisherStr
                "\"RELEASE_TIME\" TEXT," + // 24: releaseTime
                "\"SORT\" INTEGER NOT NULL ," + // 25: sort
                "\"STAGE\" INTEGER NOT NULL ," + // 26: stage
                "\"STAGE_STR\" TEXT," + // 27: stageStr
                "\"SUBJECT\" INTEGER NOT NULL ," + // 28: subject
                "\"SUBJECT_STR\" TEXT," + // 29: subjectStr
                "\"USER_DEL_FLAG\" INTEGER NOT NULL ," + // 30: userDelFlag
                "\"DOWNLOAD_STATUS\" INTEGER NOT NULL ," + // 31: downloadStatus
                "\"ACTIVATION_MAX_NUM\" INTEGER NOT NULL ," + // 32: activationMaxNum
                "\"ACTIVATION_NUM\" INTEGER NOT NULL ," + // 33: activationNum
                "\"ACTIVATION_TIME\" TEXT," + // 34: activationTime
                "\"RELEASE_STATE\" INTEGER NOT NULL );"); // 35: releaseState
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_course__id_DESC ON \"course\"" +
                " (\"_id\" DESC);");
    }

    /**
     * Removes the course table. In SQLite, dropping a table also drops its indexes, so the _id
     * index created in createTable goes with it.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists = false, the statement fails if the table is missing; with true, it
        // silently does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"course\"";
        db.execSQL(sql);
    }
}

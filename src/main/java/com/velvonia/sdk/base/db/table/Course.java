/*
 * Holds one course record (identifiers, display text, resource URLs and sizes, download state,
 * activation counts and last reading position) and moves it between Android components as a
 * Parcelable. An instance is built either empty, keeping the defaults of downloadStatus and
 * releaseState, or through the all-argument constructor, which overwrites every field; setters
 * then change single fields. writeToParcel and the Parcel constructor must list the fields in the
 * same order and with the same types, because a Parcel carries no field names and any mismatch
 * shifts every later read. Nullable Long fields travel as a presence byte, followed by the long
 * value only when that byte is 1.
 */
package com.velvonia.sdk.base.db.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.velvonia.sdk.base.downloader.DownloadStatus;

public class Course implements Parcelable {
    /**
     * tableId, courseId, textBookSize, packageSize and downloadSize are boxed Longs and may be
     * null. The parcel code marks each of them with a presence byte so that null survives the
     * trip.
     */
    private Long tableId;
    private Long courseId;
    //用户ID
    private String userId;

    private String code;

    private String courseName;

    private String coverImageUrl;

    private String textbookUrl;

    private String packageResUrl;

    private String createBy;

    private String createTime;

    private String lastCloseTime;

    private String publisherStr;

    private String releaseTime;

    private String stageStr;

    private int fascicule;

    private String fasciculeStr;

    private int grade;

    private String gradeStr;

    private int isTestBook;

    private int isTop;

    private String packageLastUpdateTime;

    private String publisher;

    private int sort;

    private int stage;

    private int subject;

    private String subjectStr;

    private int userDelFlag;

    private Long textBookSize;
    // 资料包大小
    private Long packageSize;

    private Long downloadSize;

    /**
     * Starts at the code of DownloadStatus.INVALIDATE only for objects made with the no-arg
     * constructor. The full constructor and the Parcel constructor replace it with the value they
     * are given.
     */
    private int downloadStatus = DownloadStatus.INVALIDATE.getCode();

    private int lastClosePageIndex;

    private int activationMaxNum;

    private int activationNum;

    private String activationTime;

    /**
     * Holds 1 only for objects from the no-arg constructor. The other two constructors set it from
     * their argument or from the parcel.
     */
    private int releaseState = 1;

    public Course() {
    }

    /**
     * Parameters follow the parcel order rather than the field declaration order: textBookSize
     * comes right after textbookUrl, and packageSize and downloadSize right after packageResUrl.
     * Positional calls must match this list. Every field is assigned here, so the initial values
     * of downloadStatus and releaseState do not survive.
     */
    public Course(Long tableId, Long courseId, String userId, String code, String courseName,
                  String coverImageUrl, String textbookUrl, Long textBookSize, String packageResUrl, Long packageSize, Long downloadSize,
                  String createBy, String createTime, int fascicule, String fasciculeStr, int grade, String gradeStr, int isTestBook,
                  int isTop, String lastCloseTime, int lastClosePageIndex, String packageLastUpdateTime, String publisher, String publisherStr,
                  String releaseTime, int sort, int stage, String stageStr, int subject, String subjectStr,
                  int userDelFlag, int downloadStatus, int activationMaxNum, int activationNum, String activationTime, int releaseState) {
        this.tableId = tableId;
        this.courseId = courseId;
        this.userId = userId;
        this.code = code;
        this.courseName = courseName;
        this.coverImageUrl = coverImageUrl;
        this.textbookUrl = textbookUrl;
        this.textBookSize = textBookSize;
        this.packageResUrl = packageResUrl;
        this.packageSize = packageSize;
        this.downloadSize = downloadSize;
        this.createBy = createBy;
        this.createTime = createTime;
        this.fascicule = fascicule;
        this.fasciculeStr = fasciculeStr;
        this.grade = grade;
        this.gradeStr = gradeStr;
        this.isTestBook = isTestBook;
        this.isTop = isTop;
        this.lastCloseTime = lastCloseTime;

        this.lastClosePageIndex = lastClosePageIndex;
        this.packageLastUpdateTime = packageLastUpdateTime;
        this.publisher = publisher;
        this.publisherStr = publisherStr;
        this.releaseTime = releaseTime;
        this.sort = sort;
        this.stage = stage;
        this.stageStr = stageStr;
        this.subject = subject;
        this.subjectStr = subjectStr;
        this.userDelFlag = userDelFlag;
        this.downloadStatus = downloadStatus;
        this.activationMaxNum = activationMaxNum;
        this.activationNum = activationNum;
        this.activationTime = activationTime;
        this.releaseState = releaseState;
    }

    public Long getCourseId() {
        return this.courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public String getCoverImageUrl() {
        return this.coverImageUrl;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setFascicule(int fascicule) {
        this.fascicule = fascicule;
    }

    public int getFascicule() {
        return this.fascicule;
    }

    public void setFasciculeStr(String fasciculeStr) {
        this.fasciculeStr = fasciculeStr;
    }

    public String getFasciculeStr() {
        return this.fasciculeStr;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getGrade() {
        return this.grade;
    }

    public void setGradeStr(String gradeStr) {
        this.gradeStr = gradeStr;
    }

    public String getGradeStr() {
        return this.gradeStr;
    }

    public void setIsTestBook(int isTestBook) {
        this.isTestBook = isTestBook;
    }

    public int getIsTestBook() {
        return this.isTestBook;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getIsTop() {
        return this.isTop;
    }

    public void setLastCloseTime(String lastCloseTime) {
        this.lastCloseTime = lastCloseTime;
    }

    public String getLastCloseTime() {
        return this.lastCloseTime;
    }

    public void setPackageLastUpdateTime(String packageLastUpdateTime) {
        this.packageLastUpdateTime = packageLastUpdateTime;
    }

    public String getPackageLastUpdateTime() {
        return this.packageLastUpdateTime;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getPublisher() {
        return this.publisher;
    }

    public void setPublisherStr(String publisherStr) {
        this.publisherStr = publisherStr;
    }

    public String getPublisherStr() {
        return this.publisherStr;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getReleaseTime() {
        return this.releaseTime;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return this.sort;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getStage() {
        return this.stage;
    }

    public void setStageStr(String stageStr) {
        this.stageStr = stageStr;
    }

    public String getStageStr() {
        return this.stageStr;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getSubject() {
        return this.subject;
    }

    public void setSubjectStr(String subjectStr) {
        this.subjectStr = subjectStr;
    }

    public String getSubjectStr() {
        return this.subjectStr;
    }

    public void setUserDelFlag(int userDelFlag) {
        this.userDelFlag = userDelFlag;
    }

    public int getUserDelFlag() {
        return this.userDelFlag;
    }

    public Long getTableId() {
        return tableId;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The field holds an int code of the kind DownloadStatus.INVALIDATE.getCode() produces, not
     * the enum itself.
     */
    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String getTextbookUrl() {
        return textbookUrl;
    }

    public void setTextbookUrl(String textbookUrl) {
        this.textbookUrl = textbookUrl;
    }

    public String getPackageResUrl() {
        return packageResUrl;
    }

    public void setPackageResUrl(String packageResUrl) {
        this.packageResUrl = packageResUrl;
    }

    public Long getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(Long packageSize) {
        this.packageSize = packageSize;
    }

    public Long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(Long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getActivationMaxNum() {
        return activationMaxNum;
    }

    public void setActivationMaxNum(int activationMaxNum) {
        this.activationMaxNum = activationMaxNum;
    }

    public int getActivationNum() {
        return activationNum;
    }

    public void setActivationNum(int activationNum) {
        this.activationNum = activationNum;
    }

    public String getActivationTime() {
        return activationTime;
    }

    public void setActivationTime(String activationTime) {
        this.activationTime = activationTime;
    }

    public Long getTextBookSize() {
        return textBookSize;
    }

    public void setTextBookSize(Long textBookSize) {
        this.textBookSize = textBookSize;
    }

    public int getLastClosePageIndex() {
        return lastClosePageIndex;
    }

    public void setLastClosePageIndex(int lastClosePageIndex) {
        this.lastClosePageIndex = lastClosePageIndex;
    }

    public int getReleaseState() {
        return releaseState;
    }

    public void setReleaseState(int releaseState) {
        this.releaseState = releaseState;
    }

    /**
     * Rebuilds a Course from a parcel written by writeToParcel, reading the values in exactly that
     * write order. For each boxed Long a marker byte is read first: 0 means null and no long
     * follows; any other value means the next long is the field's value.
     */
    protected Course(Parcel in) {
        if (in.readByte() == 0) {
            tableId = null;
        } else {
            tableId = in.readLong();
        }
        if (in.readByte() == 0) {
            courseId = null;
        } else {
            courseId = in.readLong();
        }
        // readString gives back null when null was written, so any String field can arrive as
        // null.
        userId = in.readString();
        code = in.readString();
        courseName = in.readString();
        coverImageUrl = in.readString();
        textbookUrl = in.readString();
        if (in.readByte() == 0) {
            textBookSize = null;
        } else {
            textBookSize = in.readLong();
        }
        packageResUrl = in.readString();
        if (in.readByte() == 0) {
            packageSize = null;
        } else {
            packageSize = in.readLong();
        }
        if (in.readByte() == 0) {
            downloadSize = null;
        } else {
            downloadSize = in.readLong();
        }
        createBy = in.readString();
        createTime = in.readString();
        // Primitive ints carry no marker byte. A new field must be added at the same position here
        // and in writeToParcel, or every later value is read from the wrong offset.
        fascicule = in.readInt();
        fasciculeStr = in.readString();
        grade = in.readInt();
        gradeStr = in.readString();
        isTestBook = in.readInt();
        isTop = in.readInt();
        lastCloseTime = in.readString();
        lastClosePageIndex = in.readInt();
        packageLastUpdateTime = in.readString();
        publisher = in.readString();
        publisherStr = in.readString();
        releaseTime = in.readString();
        sort = in.readInt();
        stage = in.readInt();
        stageStr = in.readString();
        subject = in.readInt();
        subjectStr = in.readString();
        userDelFlag = in.readInt();
        // Overwrites the INVALIDATE default with the status that was sent.
        downloadStatus = in.readInt();
        activationMaxNum = in.readInt();
        activationNum = in.readInt();
        activationTime = in.readString();
        releaseState = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Checking for null before writeLong avoids unboxing a null Long, which would throw
        // NullPointerException. For example, tableId null writes only byte 0, while tableId 42
        // writes byte 1 and then the long 42.
        if (tableId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(tableId);
        }
        if (courseId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(courseId);
        }
        // Strings are written directly because Parcel.writeString accepts null and the matching
        // readString returns it.
        dest.writeString(userId);
        dest.writeString(code);
        dest.writeString(courseName);
        dest.writeString(coverImageUrl);
        dest.writeString(textbookUrl);
        if (textBookSize == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(textBookSize);
        }
        dest.writeString(packageResUrl);
        if (packageSize == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(packageSize);
        }
        if (downloadSize == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(downloadSize);
        }
        dest.writeString(createBy);
        dest.writeString(createTime);
        dest.writeInt(fascicule);
        dest.writeString(fasciculeStr);
        dest.writeInt(grade);
        dest.writeString(gradeStr);
        dest.writeInt(isTestBook);
        dest.writeInt(isTop);
        dest.writeString(lastCloseTime);
        dest.writeInt(lastClosePageIndex);
        dest.writeString(packageLastUpdateTime);
        dest.writeString(publisher);
        dest.writeString(publisherStr);
        dest.writeString(releaseTime);
        dest.writeInt(sort);
        dest.writeInt(stage);
        dest.writeString(stageStr);
        dest.writeInt(subject);
        dest.writeString(subjectStr);
        dest.writeInt(userDelFlag);
        dest.writeInt(downloadStatus);
        dest.writeInt(activationMaxNum);
        dest.writeInt(activationNum);
        dest.writeString(activationTime);
        dest.writeInt(releaseState);
    }

    /**
     * Android looks up this static CREATOR field by name to unmarshal Course objects.
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel in) {
            return new Course(in);
        }

        @Override
        public Course[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Course[size];
        }
    };

}

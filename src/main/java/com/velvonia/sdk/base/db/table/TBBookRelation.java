/*
 * Holds a course id together with a relation JSON string, a release time and a download status,
 * and passes them between Android components as a Parcelable. The two nullable Long ids travel as
 * a presence byte: 0 for null, or 1 followed by the long. The read side must follow the write
 * order tableId, courseId, relationJson, releaseTime, downloadStatus. downloadStatus starts at the
 * DownloadStatus.INVALIDATE code until a constructor or setter replaces it.
 */
package com.velvonia.sdk.base.db.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.velvonia.sdk.base.downloader.DownloadStatus;

public class TBBookRelation implements Parcelable {
    private Long tableId;
    private Long courseId;
    /**
     * Kept as raw text; nothing in this class parses it.
     */
    private String relationJson;
    private String releaseTime;

    private int downloadStatus = DownloadStatus.INVALIDATE.getCode();

    public TBBookRelation() {
    }

    public TBBookRelation(Long tableId, Long courseId, String relationJson, String releaseTime, int downloadStatus) {
        this.tableId = tableId;
        this.courseId = courseId;
        this.relationJson = relationJson;
        this.releaseTime = releaseTime;
        this.downloadStatus = downloadStatus;
    }

    public Long getTableId() {
        return tableId;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public String getRelationJson() {
        return relationJson;
    }

    public void setRelationJson(String relationJson) {
        this.relationJson = relationJson;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    /**
     * Mirrors writeToParcel. For example, marker 1 with long 7 followed by marker 0 yields tableId
     * 7 and courseId null, and then the two strings and the status int are read.
     */
    protected TBBookRelation(Parcel in) {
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
        relationJson = in.readString();
        releaseTime = in.readString();
        downloadStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null check before writeLong avoids unboxing a null Long, which would throw.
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
        dest.writeString(relationJson);
        dest.writeString(releaseTime);
        dest.writeInt(downloadStatus);
    }

    public static final Creator<TBBookRelation> CREATOR = new Creator<TBBookRelation>() {
        @Override
        public TBBookRelation createFromParcel(Parcel in) {
            return new TBBookRelation(in);
        }

        @Override
        public TBBookRelation[] newArray(int size) {
            return new TBBookRelation[size];
        }
    };
}

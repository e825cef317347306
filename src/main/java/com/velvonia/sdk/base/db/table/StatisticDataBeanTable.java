/*
 * Holds one statistics record (an action type, a creation time, a duration, an event type, two int
 * and two long extension values, and a user id) whose annotations give Gson its JSON keys. It also
 * passes between Android components as a Parcelable. The nine @Expose fields carry @SerializedName
 * values equal to their own names, so the JSON keys match the field names; tableId and isFinishUse
 * have no @Expose. The parcel write and read cover the same nine fields in the same order. A
 * record rebuilt from a parcel therefore has tableId null and isFinishUse false.
 */
package com.velvonia.sdk.base.db.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatisticDataBeanTable implements Parcelable {
    private Long tableId;
    /**
     * String fields start as empty strings and numeric fields as 0, so an instance from the no-arg
     * constructor has no null fields. The full constructor and the setters can still store null
     * strings.
     */
    @Expose
    @SerializedName("actionType")
    String actionType = "";
    @Expose
    @SerializedName("createTime")
    String createTime = "";
    @Expose
    @SerializedName("duration")
    long duration = 0L;
    @Expose
    @SerializedName("eventType")
    int eventType = 0;
    @Expose
    @SerializedName("int1Ext")
    int int1Ext = 0;
    @Expose
    @SerializedName("int2Ext")
    int int2Ext = 0;
    @Expose
    @SerializedName("long1Ext")
    long long1Ext = 0L;
    @Expose
    @SerializedName("long2Ext")
    long long2Ext = 0L;
    @Expose
    @SerializedName("userId")
    String userId = "";

    /**
     * Two accessor pairs, isFinishUse/setFinishUse and getIsFinishUse/setIsFinishUse, read and
     * write this same field.
     */
    boolean isFinishUse = false;

    public boolean isFinishUse() {
        return isFinishUse;
    }

    public void setFinishUse(boolean finishUse) {
        isFinishUse = finishUse;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getInt1Ext() {
        return int1Ext;
    }

    public void setInt1Ext(int int1Ext) {
        this.int1Ext = int1Ext;
    }

    public int getInt2Ext() {
        return int2Ext;
    }

    public void setInt2Ext(int int2Ext) {
        this.int2Ext = int2Ext;
    }

    public long getLong1Ext() {
        return long1Ext;
    }

    public void setLong1Ext(long long1Ext) {
        this.long1Ext = long1Ext;
    }

    public long getLong2Ext() {
        return long2Ext;
    }

    public void setLong2Ext(long long2Ext) {
        this.long2Ext = long2Ext;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public StatisticDataBeanTable() {
    }

    /**
     * Sets all eleven fields, including tableId and isFinishUse, which only this constructor and
     * the setters can fill.
     */
    public StatisticDataBeanTable(Long tableId, String actionType, String createTime, long duration, int eventType, int int1Ext, int int2Ext, long long1Ext, long long2Ext, String userId,boolean isFinishUse) {
        this.tableId = tableId;
        this.actionType = actionType;
        this.createTime = createTime;
        this.duration = duration;
        this.eventType = eventType;
        this.int1Ext = int1Ext;
        this.int2Ext = int2Ext;
        this.long1Ext = long1Ext;
        this.long2Ext = long2Ext;
        this.userId = userId;
        this.isFinishUse = isFinishUse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.actionType);
        dest.writeString(this.createTime);
        dest.writeLong(this.duration);
        dest.writeInt(this.eventType);
        dest.writeInt(this.int1Ext);
        dest.writeInt(this.int2Ext);
        dest.writeLong(this.long1Ext);
        dest.writeLong(this.long2Ext);
        dest.writeString(this.userId);
    }

    /**
     * Reads in the write order of writeToParcel. tableId stays null and isFinishUse keeps its
     * initializer value, false.
     */
    protected StatisticDataBeanTable(Parcel in) {
        this.actionType = in.readString();
        this.createTime = in.readString();
        this.duration = in.readLong();
        this.eventType = in.readInt();
        this.int1Ext = in.readInt();
        this.int2Ext = in.readInt();
        this.long1Ext = in.readLong();
        this.long2Ext = in.readLong();
        this.userId = in.readString();
    }

    /**
     * The Android framework finds this field by name when it unmarshals StatisticDataBeanTable
     * objects. newArray returns an array of nulls for it to fill.
     */
    public static final Parcelable.Creator<StatisticDataBeanTable> CREATOR = new Parcelable.Creator<StatisticDataBeanTable>() {
        @Override
        public StatisticDataBeanTable createFromParcel(Parcel source) {
            return new StatisticDataBeanTable(source);
        }

        @Override
        public StatisticDataBeanTable[] newArray(int size) {
            return new StatisticDataBeanTable[size];
        }
    };

    public Long getTableId() {
        return tableId;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    public boolean getIsFinishUse() {
        return this.isFinishUse;
    }

    public void setIsFinishUse(boolean isFinishUse) {
        this.isFinishUse = isFinishUse;
    }
}

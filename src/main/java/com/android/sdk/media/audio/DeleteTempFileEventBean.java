/*
 * Carries a file path, an id and an onCreate flag as one event object.
 */
package com.android.sdk.media.audio;

public class DeleteTempFileEventBean {
    private String filePath = "";
    private boolean onCreate = false;
    private String id = "";

    public DeleteTempFileEventBean(String filePath, boolean onCreate, String id) {
        this.filePath = filePath;
        this.onCreate = onCreate;
        this.id = id;

    }

    /**
     * Builds the event with onCreate set to false.
     */
    public DeleteTempFileEventBean(String filePath, String id) {
        this(filePath, false, id);
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }


    public boolean isOnCreate() {
        return onCreate;
    }
}

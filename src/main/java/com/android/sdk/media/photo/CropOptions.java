/*
 * Holds crop settings as a serializable builder: the aspect ratio defaults to 1:1 and the output
 * width and height to 0. Each setter returns this for chaining, and the getters are
 * package-private, so only classes in this package read the values.
 */
package com.android.sdk.media.photo;

import java.io.Serializable;

/**
 * 裁剪配置
 */
public class CropOptions implements Serializable {
    private int aspectX = 1;
    private int aspectY = 1;

    private int outputX;
    private int outputY;

    int getAspectX() {
        return aspectX;
    }

    public CropOptions setAspectX(int aspectX) {
        this.aspectX = aspectX;
        return this;
    }

    int getAspectY() {
        return aspectY;
    }

    public CropOptions setAspectY(int aspectY) {
        this.aspectY = aspectY;
        return this;
    }

    int getOutputX() {
        return outputX;
    }

    public CropOptions setOutputX(int outputX) {
        this.outputX = outputX;
        return this;
    }

    int getOutputY() {
        return outputY;
    }

    public CropOptions setOutputY(int outputY) {
        this.outputY = outputY;
        return this;
    }
}

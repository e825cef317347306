package com.velvonia.sdk.base.router;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * IPostcard over ARouter's Postcard.
 */
public class PostcardImpl implements IPostcard {

    private final Postcard mPostcard;

    public PostcardImpl(Postcard postcard) {
        mPostcard = postcard;
    }

    @Override
    public IPostcard withString(String key, String value) {
        mPostcard.withString(key, value);
        return this;
    }

    @Override
    public IPostcard withBoolean(String key, boolean value) {
        mPostcard.withBoolean(key, value);
        return this;
    }

    @Override
    public Object navigation() {
        return mPostcard.navigation();
    }

    @Override
    public void navigation(Activity activity, int requestCode) {
        mPostcard.navigation(activity, requestCode);
    }
}

/*
 * Loads local pictures into ImageViews for the image picker's ImageEngine hooks, using one shared
 * Picasso. Every call goes through load(), which builds that Picasso on first use and turns the
 * path into a Uri. The folder and grid variants then scale and crop before showing the picture.
 */
package com.android.sdk.media.photo;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * PictureSelector 的图片加载引擎，用 Picasso 加载
 */
public class PicassoEngine implements ImageEngine {

    private static PicassoEngine instance;

    public static PicassoEngine createPicassoEngine() {
        if (instance == null) {
            instance = new PicassoEngine();
        }
        return instance;
    }

    private PicassoEngine() {
    }

    private Picasso picasso;

    private RequestCreator load(Context context, String url) {
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
        Uri uri = PictureMimeType.isContent(url) ? Uri.parse(url) : Uri.fromFile(new File(url));
        return picasso.load(uri);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        load(context, url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        load(context, url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are cut to a 180 by 180 pixel square and grid cells to 200 by 200;
        // centerCrop fills the square and trims the overflow.
        load(context, url).resize(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        load(context, url).resize(200, 200).centerCrop().into(imageView);
    }
}

/*
 * Opens the PictureSelector gallery to pick one image or video and passes the chosen file's path
 * to a Callback. The constructor binds an instance to either an Activity or a Fragment, and
 * takeSinglePictureAndVideo checks the Activity first. The result listener reports the first
 * item's real path through onTakeSuccess, or its plain path when the real one is empty, and it
 * reports a cancel through onTakeFail. isVideo and isImages classify a path by its suffix.
 */
package com.android.sdk.media.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.android.sdk.media.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class MediaSelector {
    private static final int REQUEST_CODE_SINGLE = 100;
    private static final int REQUEST_CODE_MULTI = 200;


    // 选择全部的媒体文件
    public static final int ofAll = PictureMimeType.ofAll();

    // 只选择图片
    public static final int ofImage = PictureMimeType.ofImage();
    // 只选择视频
    public static final int ofVideo = PictureMimeType.ofVideo();

    /**
     * May be null; each listener checks it before calling it.
     */
    private final Callback mCallback;
    /**
     * Each constructor sets only one of mActivity and mFragment; when neither is set,
     * takeSinglePictureAndVideo does nothing.
     */
    private Activity mActivity;
    private Fragment mFragment;

    /**
     * 新建对象时传递一个 {@link Callback}
     *
     * @param callback 回调
     */
    public MediaSelector(Activity activity, Callback callback) {
        mCallback = callback;
        mActivity = activity;
    }

    public MediaSelector(Fragment fragment, Callback callback) {
        mCallback = callback;
        mFragment = fragment;
    }

    /**
     * 单个图片或视频选择
     */
    public void takeSinglePictureAndVideo(int type) {
        // type is one of ofAll, ofImage or ofVideo. Both branches set the same options: Picasso
        // image loading, at most one item, GIFs listed and camera recording capped at 180 seconds.
        if (mActivity != null) {
            PictureSelector.create(mActivity)
                    .openGallery(type)
                    .imageEngine(PicassoEngine.createPicassoEngine())
                    .theme(R.style.customer_picture_WeChat_style)
                    .maxSelectNum(1)
                    .videoQuality(1)
                    .isGif(true)
                    .recordVideoSecond(180)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // An empty result list triggers neither callback. An item whose real
                            // path is empty is reported by getPath() instead.
                            if (mCallback != null && result.size() > 0) {
                                String compressPath;
                                if (TextUtils.isEmpty(result.get(0).getRealPath())) {
                                    compressPath = result.get(0).getPath();
                                } else {
                                    compressPath = result.get(0).getRealPath();
                                }
                                mCallback.onTakeSuccess(compressPath);
                            }
                        }

                        // Closing the gallery without a pick is reported as a failure.
                        @Override
                        public void onCancel() {
                            if (mCallback != null) {
                                mCallback.onTakeFail();
                            }
                        }
                    });
        }else if (mFragment != null) {
            PictureSelector.create(mFragment)
                    .openGallery(type)
                    .imageEngine(PicassoEngine.createPicassoEngine())
                    .theme(R.style.customer_picture_WeChat_style)
                    .maxSelectNum(1)
                    .videoQuality(1)
                    .isGif(true)
                    .recordVideoSecond(180)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            if (mCallback != null && result.size() > 0) {
                                String compressPath;
                                if (TextUtils.isEmpty(result.get(0).getRealPath())) {
                                    compressPath = result.get(0).getPath();
                                } else {
                                    compressPath = result.get(0).getRealPath();
                                }
                                mCallback.onTakeSuccess(compressPath);
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (mCallback != null) {
                                mCallback.onTakeFail();
                            }
                        }
                    });
        }
    }

    public void takeSinglePicture(boolean cameraPriority) {

    }

    public void takeSinglePictureWithCrop(boolean cameraPriority, CropOptions cropOptions) {

    }

    public void takeMultiPicture(boolean cameraPriority, int maxImageCount) {


    }

    /**
     * Uses the fragment's context when one is bound, which is null while the fragment is detached;
     * otherwise it returns the Activity.
     */
    private Context getContext() {
        if (mFragment != null) return mFragment.getContext();
        return mActivity;
    }


    /**
     * 用户行为回调
     */
    public interface Callback {

        /**
         * Both methods default to no-ops, so implementers override only the ones they need.
         */
        default void onTakeSuccess(String path) {
        }

        default void onTakeFail() {
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void processSingle(Intent data) {
    }

    private void processMultiResult(Intent data) {

    }

    public boolean isVideo(String path) {
        // A null or empty path gives false. Only .mp4 and .avi count, and the match is
        // case-sensitive, so "clip.MP4" does not count as a video.
        if (TextUtils.isEmpty(path)) return false;
        return path.endsWith(".mp4") || path.endsWith(".avi");
    }

    public boolean isImages(String path) {
        // Delegates entirely to PictureMimeType.isSuffixOfImage, so that method decides what
        // counts as an image.
        return PictureMimeType.isSuffixOfImage(path);
    }
}

/*
 * Plays one audio file inside a full-screen, transparent dialog with a play/pause button, a close
 * button, a seek bar and elapsed/total time labels. Callers set the path, title and id, then call
 * startPlayMedia. That method builds the dialog, prepares the MediaPlayer synchronously, starts it
 * and schedules a Timer that pushes the playback position into the seek bar every 50 ms. The
 * mediaPlayer field doubles as the session flag: non-null means a session is open, and release()
 * sets it back to null during each teardown. The close button, the completion and error listeners,
 * closeMediaPlayer and destoryPlay post a DeleteTempFileEventBean on the default EventBus when the
 * path contains "/.".
 */
package com.android.sdk.media.audio;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.sdk.media.R;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class YjMediaPlayer {

    //播放進度、總時長、媒体名字
    TextView tv_start, tv_end,tv_audioname;
    /**
     * Root of the inflated dialog layout; it stays null until startPlayMedia runs for the first
     * time, and getRootView returns it as is.
     */
    RelativeLayout rootView;
    //媒体路径、标题、ID
    private String mMediaPath = "";
    private String mResTitle = "";
    /**
     * Sent along with the path in DeleteTempFileEventBean. The path starts as an empty string, so
     * the isEmpty() checks skip the post when no path was set.
     */
    private String mResId = "";
    /**
     * Must be an Activity, because startPlayMedia casts it to build the CustomDialog; it also
     * supplies the inflater and the WindowManager.
     */
    private Context mContext;
    /**
     * A new dialog is built for each playback session, and the close and completion paths dismiss
     * it.
     */
    private CustomDialog mediaDialog;
    ImageButton btn_start_play, btn_close;
    /**
     * Its range is in milliseconds: startPlayMedia sets the max to the duration, and the timer
     * sets the progress to the current position.
     */
    SeekBar media_seekbar;// 播放进度条
    //定时器
    private Timer timer;
    /**
     * Non-null only while a session is open; isMediaShowing and the restart branch of
     * startPlayMedia depend on this.
     */
    private MediaPlayer mediaPlayer = null;

    /**
     * True while the user drags the thumb, so the timer stops writing progress and the thumb
     * follows the finger until onStopTrackingTouch seeks.
     */
    private boolean isSeekBarChaning = false;
    /**
     * Set by pausePlay or by the button; the button reads it to choose between pause and start,
     * and every teardown clears it.
     */
    private boolean isPause = false ;

    /**
     * Only stores the context; no view or player exists until startPlayMedia.
     */
    public YjMediaPlayer(Context context) {
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
    }

    /**
     * Must be set before startPlayMedia, because setDataSource reads it at that point.
     */
    public void setMediaPath(String mediaPath) {
        this.mMediaPath = mediaPath;
    }

    public void setResTitle(String resTitle) {
        this.mResTitle = resTitle;
    }

    public void setResId(String mResId) {
        this.mResId = mResId;
    }

    /**
     * Does nothing when there is no session or playback is already paused; it switches the icon to
     * the start image so the next button press resumes.
     */
    public void pausePlay(){
        if (mediaPlayer != null&& mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPause = true;
            btn_start_play.setBackgroundResource(R.drawable.yjmedia_player_new_start);
        }
    }

    /**
     * Posts the temp-file event whenever the path qualifies, even when no session is open. It
     * tears down only if a player exists, and unlike the other close paths it also nulls the timer
     * field.
     */
    public void destoryPlay(){
        if(!mMediaPath.isEmpty() && mMediaPath.contains("/.")){  //隱藏目錄下的緩存文檔，通知刪除
            DeleteTempFileEventBean deleteTempFile = new DeleteTempFileEventBean(mMediaPath,mResId);
            EventBus.getDefault().post(deleteTempFile);
        }
        if (mediaPlayer != null) {
            mediaDialog.dismiss();
            mediaPlayer.stop();
            mediaPlayer.reset();
            release();
            timer.cancel();
            isPause = false;
            mediaPlayer = null;
            timer = null;
        }
    }

    /**
     * If a session is already open, it tears that session down and calls itself again, so a second
     * call with a new path switches to that file. An IOException from setDataSource or prepare()
     * goes to the catch block.
     */
    public void startPlayMedia() {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                // 创建弹出框
                mediaDialog = new CustomDialog((Activity) mContext);
                final View layout = LayoutInflater.from(mContext).inflate(R.layout.yj_media_player_layout, null);
                // Back presses and outside touches cannot close the dialog, so the close button,
                // completion and the public close methods are the only ways out.
                mediaDialog.setCancelable(false);
                mediaDialog.setCanceledOnTouchOutside(false);
                mediaDialog.setView(layout);


                btn_start_play = layout.findViewById(R.id.btn_start_play);
                tv_start = layout.findViewById(R.id.tv_start);
                tv_end = layout.findViewById(R.id.tv_end);
                media_seekbar = layout.findViewById(R.id.media_seekbar);
                btn_close = layout.findViewById(R.id.btn_close);
                rootView = layout.findViewById(R.id.mediaRootView);
                tv_audioname = layout.findViewById(R.id.tv_audioname);
                tv_audioname.setText(mResTitle);

                btn_start_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Pauses only when playback is running and not already paused; in every
                        // other case start() resumes from the current position.
                        if (isPause == false && mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            isPause = true;
                            btn_start_play.setBackgroundResource(R.drawable.yjmedia_player_new_start);
                        } else {
                            mediaPlayer.start();
                            isPause = false;
                            btn_start_play.setBackgroundResource(R.drawable.yjmedia_player_new_pause);
                        }
                    }
                });

                btn_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Takes the same steps as closeMediaPlayer; release() nulls mediaPlayer,
                        // so isMediaShowing returns false afterwards.
                        if(!mMediaPath.isEmpty()&& mMediaPath.contains("/.")){  //隱藏目錄下的緩存文檔，通知刪除
                            DeleteTempFileEventBean deleteTempFile = new DeleteTempFileEventBean(mMediaPath,mResId);
                            EventBus.getDefault().post(deleteTempFile);
                        }
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.reset();
                            timer.cancel();
                            isPause = false;
                            release();
                            mediaDialog.dismiss();
                        }
                    }
                });

                media_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // The labels are computed from the player and not from progress, so during
                        // a drag tv_start keeps showing the playing position. For example, a
                        // 185000 ms file gives alltime 185, which is shown as 03:05.
                        int alltime = mediaPlayer.getDuration() / 1000;//总时间（单位秒）
                        int currTime = mediaPlayer.getCurrentPosition() / 1000;//得到当前播放位置
                        tv_end.setText(CalculateTime(alltime));
                        tv_start.setText(CalculateTime(currTime));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        isSeekBarChaning = true;

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        isSeekBarChaning = false;
                        // Progress is in milliseconds, the same unit seekTo expects, because the
                        // max was set to getDuration().
                        mediaPlayer.seekTo(seekBar.getProgress());
                        tv_start.setText(CalculateTime(mediaPlayer.getCurrentPosition() / 1000));
                    }
                });


                // After show(), the window's decor padding is removed, its background is made
                // transparent, the dimming behind it is turned off and it is sized to the real
                // screen size.
                mediaDialog.show();
                Window window = mediaDialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.dimAmount = 0f;
                // These flags replace any flags the dialog window already had.
                windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
                windowParams.width = getScreenWidth();
                windowParams.height = getScreenHeight();
                window.setAttributes(windowParams);

                //播放完成后回调
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    // Runs when playback ends normally, and also after an error because the error
                    // listener returns false; mp is the same player as mediaPlayer.
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if(!mMediaPath.isEmpty() && mMediaPath.contains("/.")){  //隱藏目錄下的緩存文檔，通知刪除
                            DeleteTempFileEventBean deleteTempFile = new DeleteTempFileEventBean(mMediaPath,mResId);
                            EventBus.getDefault().post(deleteTempFile);
                        }
                        if (mp != null) {
                            mp.stop();
                            mp.reset();
                            release();
                            timer.cancel();
                            mediaDialog.dismiss();
                            isPause = false;
                        }
                    }
                });

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if(!mMediaPath.isEmpty() && mMediaPath.contains("/.")){  //隱藏目錄下的緩存文檔，通知刪除
                            DeleteTempFileEventBean deleteTempFile = new DeleteTempFileEventBean(mMediaPath,mResId);
                            EventBus.getDefault().post(deleteTempFile);
                        }
                        Log.d("mediaplayer", "播放出错");
                        // Returning false marks the error as unhandled, so MediaPlayer then calls
                        // the completion listener, which does the teardown.
                        return false;
                    }
                });

                // Shows the pause icon because playback starts right after prepare().
                btn_start_play.setBackgroundResource(R.drawable.yjmedia_player_new_pause);
                mediaPlayer.setDataSource(mMediaPath);
                // prepare() is synchronous and throws IOException for a bad path; the catch below
                // then closes the dialog it has already shown and releases the player.
                mediaPlayer.prepare();
                tv_start.setText(CalculateTime(mediaPlayer.getCurrentPosition() / 1000));
                tv_end.setText(CalculateTime(mediaPlayer.getDuration() / 1000));
                // For example, a 3:05 file gives a range of 0 to 185000, while the labels divide
                // by 1000 to get seconds.
                media_seekbar.setMax(mediaPlayer.getDuration());
                mediaPlayer.start();

                // The timer runs on its own thread every 50 ms and reads mediaPlayer without
                // locking, so it reads the field once; the null check and the IllegalStateException
                // catch cover a player stopped or released mid-tick.
                timer = new Timer();
                //做一个定时器，让它每50毫秒执行一次去处理播放进度条
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            MediaPlayer player = mediaPlayer;
                            if (!isSeekBarChaning && player != null) {
                                if (player.isPlaying()) {
                                    // setProgress fires onProgressChanged, so the time labels also
                                    // refresh on each 50 ms tick while the file is playing.
                                    media_seekbar.setProgress(player.getCurrentPosition());
                                }
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }

                    }
                }, 0, 50);

            } else {
                if(mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    release();
                    timer.cancel();
                    isPause = false;
                    mediaDialog.dismiss();
                    // The recursion goes only one level deep, because release() above has already
                    // nulled mediaPlayer.
                    startPlayMedia();//重新开始播放
                }
            }


        } catch (IOException e) {
            e.printStackTrace();//打印错误
            mediaDialog.dismiss();
            release();
        }
    }

    /**
     * Returns null before the first startPlayMedia call; after a teardown it still returns the old
     * session's view.
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * 释放音源
     */
    public void release() {
        // A second call finds null and does nothing; every teardown path relies on this method to
        // null mediaPlayer.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 返回英文字符串 例："00:20"格式 的 音频时间
     */
    private String CalculateTime(int time) {
        // Formats seconds as mm:ss with two-digit padding, and minutes are not capped. For
        // example, 125 gives 02:05, 45 gives 00:45, 7 gives 00:07, 700 gives 11:40 and 3725 gives
        // 62:05. Exactly 60 falls through to the last branch and gives 01:00.
        int minute;
        int second;
        if (time > 60) {
            minute = time / 60;
            second = time % 60;
            //分钟再0~9
            if (minute >= 0 && minute < 10) {
                if (second >= 0 && second < 10) {
                    return "0" + minute + ":0" + second;
                } else {
                    return "0" + minute + ":" + second;
                }
            } else {
                if (second >= 0 && second < 10) {
                    return minute + ":0" + second;
                } else {
                    return minute + ":" + second;
                }
            }
        } else if (time < 60) {
            second = time;
            if (second >= 0 && second < 10) {
                return "00:0" + second;
            } else {
                return "00:" + second;
            }
        } else {
            //正好一分钟
            return "01:00";
        }
    }

    /**
     * From API 17, getRealSize includes system bars such as the navigation bar; older versions use
     * getSize, which leaves them out. The result sizes the dialog window.
     */
    public int getScreenWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(outSize);
        } else {
            wm.getDefaultDisplay().getSize(outSize);
        }
        return outSize.x;
    }
    /**
     * Follows the same rules as getScreenWidth, for the y axis.
     */
    public int getScreenHeight() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(outSize);
        } else {
            wm.getDefaultDisplay().getSize(outSize);
        }
        return outSize.y;
    }

    /**
     * Returns false while playback is paused, even though the session is still open;
     * isMediaShowing reports the open session.
     */
    public boolean isMediaPlaying() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True from startPlayMedia until a teardown path releases the player, whether playback is
     * running or paused.
     */
    public boolean isMediaShowing() {
        if (mediaPlayer != null) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * Public counterpart of the close button, with the same steps in the same order.
     */
    public void closeMediaPlayer() {
        if(!mMediaPath.isEmpty() && mMediaPath.contains("/.")){  //隱藏目錄下的緩存文檔，通知刪除
            DeleteTempFileEventBean deleteTempFile = new DeleteTempFileEventBean(mMediaPath,mResId);
            EventBus.getDefault().post(deleteTempFile);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            timer.cancel();
            isPause = false;
            release();
            mediaDialog.dismiss();
        }
    }
}

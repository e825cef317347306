/*
 * Lets the first child of this layout be dragged around the screen with one finger. Finishing
 * inflation reads the screen size and density and attaches the touch listener. Each move computes
 * the new bounds from the finger's raw screen offset, clamps them to the screen, and passes the
 * top-left corner to drag. drag writes it into the child's margins at a fixed 339 by 53 dp size. A
 * configuration change rereads the screen size and puts the child back at the top-left.
 */
package com.android.sdk.media.audio;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class CustomDragView extends RelativeLayout implements View.OnTouchListener {

    private View child;
    /**
     * rawX and rawY hold the last raw screen touch point; width and height hold the screen size
     * used as drag bounds.
     */
    private int rawX, rawY, width;
    private int height;
    private float density;

    public CustomDragView(Context context) {
        this(context, null);
    }

    public CustomDragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获得子view后和平常使用一样对子view进行设置，不过这里的触摸事件要重写
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        density = metrics.density;
        // Screen size is read here and again on rotation in onConfigurationChanged.
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        // Needs at least one child, and only the first one becomes draggable.
        child = getChildAt(0);
        child.setOnTouchListener(this);
    }

    /**
     * 这里面主要实现类似拖动的功能
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                rawX = (int) event.getRawX();
                rawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the previous event, not from the first touch,
                // because rawX and rawY are refreshed after every move.
                int dx = (int) (event.getRawX() - rawX);
                int dy = (int) (event.getRawY() - rawY);
                int left = v.getLeft() + dx;
                int top = v.getTop() + dy;
                int right = v.getRight() + dx;
                int bottom = v.getBottom() + dy;
                // Each edge is clamped and the opposite edge is rebuilt from the view size. With
                // width 1080, a view 300 wide and left 900, right becomes 1200, then is set to
                // 1080 and left to 780.
                if (left < 0) {
                    left = 0;
                    right = left + v.getWidth();
                }
                if (right > width) {
                    right = width;
                    left = right - v.getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + v.getHeight();
                }
                if (bottom > height) {
                    bottom = height;
                    top = bottom - v.getHeight();
                }
                drag(left, top);
                rawX = (int) event.getRawX();
                rawY = (int) event.getRawY();
                break;
        }
        // Returning true for every action keeps the child receiving the rest of the gesture.
        return true;
    }

    /**
     * 关键点是用父view的LayoutParams（区分他的子view都用什么LayoutParams），计算出所需的值设置到子view上。
     */
    private void drag(int l, int t) {
        int w = dp(339);
        int h = dp(53);
        // Keeps the child's bottom inside this layout. With a measured height 1000 and h 146, a
        // top of 900 becomes 854.
        if (getMeasuredHeight() - t <= h) {
            t = getMeasuredHeight() - h;
        }
        // The child is given a new LayoutParams each time at the fixed size, so any earlier width,
        // height or rules on it are replaced.
        LayoutParams params = new LayoutParams(w, h);
        params.topMargin = t;
        params.leftMargin = l;
        child.setLayoutParams(params);
        requestLayout();
    }

    private int dp(float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel. At density 2.75, 339 dp is
        // 932.25 + 0.5, which becomes 932.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 横竖屏切换的时候
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;
        int w = dp(339);
        int h = dp(53);
        LayoutParams params = new LayoutParams(w, h);
        // Zero margins move the child back to the top-left corner, because the old position may
        // fall outside the new screen size.
        params.setMargins(0, 0, 0, 0);
        child.setLayoutParams(params);
        requestLayout();
    }
}

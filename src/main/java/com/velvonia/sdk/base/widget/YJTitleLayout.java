/*
 * A vertical title bar built from yj_* XML attributes. It inflates a layout holding a Toolbar, a
 * separate title TextView, a TabLayout and an optional divider line. The constructor reads the
 * attributes, then inflates the layout, then wires the views, because setupToolbar consumes the
 * stored title, menu id and icon. The title text and the tab strip are never both shown by these
 * methods: setTitle shows the text and hides the tabs, and setTablayout does the reverse. Tab,
 * navigation and menu events are forwarded to listeners that can be set at any time. With no
 * navigation listener, a back click exits the current fragment of the host activity.
 */
package com.velvonia.sdk.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener;
import androidx.fragment.app.FragmentActivity;

import com.android.base.app.fragment.Fragments;
import com.velvonia.sdk.base.R;
import com.velvonia.sdk.base.utils.ViewExKt;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;

public class YJTitleLayout extends LinearLayout {
    private static final String TAG = YJTitleLayout.class.getSimpleName();

    /**
     * getResourceId returns this sentinel when yj_menu_id is absent, and setupToolbar then skips
     * inflating a menu.
     */
    private static final int INVALIDATE_ID = -1;

    private Toolbar mToolbar;
    private TextView mTvTitle;
    private TabLayout mTablayout;
    private String mTitle;
    private int mMenuResId;
    private boolean mShowCuttingLime;
    private Drawable mNavigationIcon;

    private OnTabSelectedListener onTabSelectedListener;
    private OnClickListener onNavigationOnClickListener;
    private OnMenuItemClickListener onMenuItemClickListener;

    public YJTitleLayout(Context context) {
        this(context, null);
    }

    public YJTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YJTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The attributes are read before inflation because setupViews and setupToolbar depend on
        // these fields.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YjTitleLayout);
        mTitle = typedArray.getString(R.styleable.YjTitleLayout_yj_title);
        mMenuResId = typedArray.getResourceId(R.styleable.YjTitleLayout_yj_menu_id, INVALIDATE_ID);
        mShowCuttingLime = typedArray.getBoolean(R.styleable.YjTitleLayout_yj_show_cutting_line, false);
        mNavigationIcon = typedArray.getDrawable(R.styleable.YjTitleLayout_yj_navigation_icon);
        typedArray.recycle();

        setOrientation(LinearLayout.VERTICAL);
        // Passing this as the root attaches the inflated children directly inside this
        // LinearLayout.
        inflate(context, R.layout.widget_yj_title_layout, this);

        setupViews();
    }

    private void setupViews() {
        mToolbar = findViewById(R.id.common_toolbar);
        mTvTitle = findViewById(R.id.tv_title);
        mTablayout = findViewById(R.id.tabCategory);
        // This forwarder is registered once and reads onTabSelectedListener when each event fires.
        // The listener can therefore be set or replaced later, and events are dropped while it is
        // null.
        mTablayout.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (onTabSelectedListener != null) {
                    onTabSelectedListener.onTabSelected(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (onTabSelectedListener != null) {
                    onTabSelectedListener.onTabUnselected(tab);
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (onTabSelectedListener != null) {
                    onTabSelectedListener.onTabReselected(tab);
                }

            }
        });
        View cuttingLine = findViewById(R.id.widgetYJTitleCuttingLine);

        // setupToolbar calls setTitle, which needs mTvTitle and mTablayout to be assigned above.
        setupToolbar();

        cuttingLine.setVisibility(mShowCuttingLime ? VISIBLE : GONE);
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void setTitle(String title) {
        mTvTitle.setVisibility(View.VISIBLE);
        mTablayout.setVisibility(View.GONE);
        // If no yj_title attribute was given, mTitle is null and the TextView is left with empty
        // text, but it is still made visible.
        mTitle = title;
        mTvTitle.setText(title);
        // The Toolbar's own title is cleared so that only the custom TextView shows a title.
        mToolbar.setTitle("");
    }

    public void setTitle(int resId) {
        mTvTitle.setVisibility(View.VISIBLE);
        mTablayout.setVisibility(View.GONE);
        // getString throws if resId is not a valid string resource.
        mTitle = getContext().getString(resId);
        mTvTitle.setText(mTitle);
        mToolbar.setTitle("");
    }

    public void setTitleTextSize(Float size) {
        // The Float is unboxed here, so passing null throws a NullPointerException. This method
        // also resets the text colour.
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        mTvTitle.setTextColor(getResources().getColor(R.color.common_title_text));
    }

    public void setTablayout() {
        mTvTitle.setVisibility(View.GONE);
        mTablayout.setVisibility(View.VISIBLE);
    }

    private void setupToolbar() {
        // This removes the extra inset between the navigation icon and the content.
        mToolbar.setContentInsetStartWithNavigation(0);
        mToolbar.setTitleTextAppearance(getContext(), R.style.Toolbar_TitleText);
        // These lambdas call private methods that check the listener fields at click time, not at
        // setup time.
        mToolbar.setNavigationOnClickListener((View view) -> onNavigationOnClick(view));
        mToolbar.setOnMenuItemClickListener((MenuItem item) -> onMenuItemClick(item));
        // A background that was applied while mToolbar was still null was not passed on by the
        // setBackground override, so it is copied here.
        if (getBackground() != null) {
            mToolbar.setBackground(getBackground());
        }

        setTitle(mTitle);
        setNavigationIcon();

        if (mMenuResId != INVALIDATE_ID) {
            mToolbar.inflateMenu(mMenuResId);
        }
    }

    private boolean onMenuItemClick(MenuItem item) {
        if (onMenuItemClickListener != null) {
            onMenuItemClickListener.onMenuItemClick(item);
            // This returns true only when a listener exists. The listener's own return value is
            // ignored.
            return true;
        }

        return false;
    }

    private void setNavigationIcon() {
        if (mNavigationIcon != null) {
            mToolbar.setNavigationIcon(mNavigationIcon);
        } else {
            // When no yj_navigation_icon is given, the default back icon is used.
            mToolbar.setNavigationIcon(R.drawable.icon_back_common);
        }
    }

    public void setNavigationIcon(@DrawableRes int resId) {
        mToolbar.setNavigationIcon(resId);
    }

    public void setMenuResId(int resId) {
        // inflateMenu adds items to the current menu, so the items already inflated from
        // yj_menu_id stay.
        mToolbar.inflateMenu(resId);
    }

    public Menu getMenu() {
        return mToolbar.getMenu();
    }

    public void setOnNavigationOnClickListener(OnClickListener listener) {
        this.onNavigationOnClickListener = listener;
    }

    @SuppressWarnings("unused")
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    private void onNavigationOnClick(View view) {
        if (onNavigationOnClickListener != null) {
            onNavigationOnClickListener.onClick(view);
        } else {
            // With no listener set, this falls back to exiting a fragment of the host
            // FragmentActivity found from this view.
            FragmentActivity fragmentActivity = ViewExKt.getRealContext(this);
            if (fragmentActivity != null) {
                Fragments.exitFragment(fragmentActivity, false);
            } else {
                // If no host activity can be found, the click only logs a warning and does nothing
                // else.
                Log.w(TAG, "perform onNavigationOnClick --> fragmentBack, but real context can not be found");
            }
        }
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);

        // mToolbar is null while the superclass constructor is running, so this guard skips the
        // toolbar then. Later calls keep the toolbar's background matching this view.
        if (mToolbar != null) {
            mToolbar.setBackground(background);
        }
    }
}

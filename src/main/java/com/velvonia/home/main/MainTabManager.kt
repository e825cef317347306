/*
 * Sets up the main screen's tabs with two pages, HomeFragment and MineFragment. Each page is
 * tagged with its class name and tied to a view id, and the pages go to the base TabManager
 * together with the container that shows them.
 */
package com.velvonia.home.main

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.android.base.app.fragment.FragmentInfo
import com.android.base.app.fragment.TabManager
import com.velvonia.home.R

internal class MainTabManager(
    context: Context,
    fragmentManager: FragmentManager,
    containerId: Int
) : TabManager(context,
    fragmentManager,
    MainTabs(), containerId,
    2) {

    /**
     * Pages are added in order, home first. Their tags are fully qualified class names, so each
     * tag is unique per fragment class. Both pages are built with toStack(false).
     */
    private class MainTabs : Tabs() {
        init {
            add(
                FragmentInfo.PageBuilder()
                    .clazz(HomeFragment::class.java).tag(
                    HomeFragment::class.java
                        .name).toStack(false).pagerId(
                    R.id.main_home)
                    .build())
            add(FragmentInfo.PageBuilder()
                .clazz(MineFragment::class.java).tag(
                    MineFragment::class.java
                        .name).toStack(false).pagerId(R.id.main_mine)
                .build())
        }
    }
}

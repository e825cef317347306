/*
 * Converts a PDF bookmark tree into a tree of OutlineModule.OutlineItem nodes, using depth-first
 * walks that descend into a bookmark's first child before following its next-sibling chain. Both
 * methods append items to the mChildren list of the parent item they are given. They read each
 * item's page index from the bookmark's destination, resolved against the passed document. The
 * first method tags items with a level and a hashCode key used to skip repeats, and it walks
 * siblings in a loop. The second stores the Bookmark itself and walks siblings by recursion. Any
 * exception is printed and ends the walk, leaving the items added so far in place.
 */
package com.zaltero.uiextensions.utils;

import android.util.Log;

import com.zaltero.sdk.pdf.Bookmark;
import com.zaltero.sdk.pdf.PDFDoc;
import com.zaltero.sdk.pdf.actions.Destination;
import com.zaltero.uiextensions.modules.OutlineModule;

import java.util.ArrayList;
import java.util.Iterator;

public class BookMarkUtil {

    /**
     * 先遍历子节点 再遍历兄弟节点
     *
     * @param mBookmark 本节点
     *
     * @param level     当前层级
     */
    public static void dfsBookmarkTree(Bookmark mBookmark, OutlineModule.OutlineItem mOutlineItem, int level, PDFDoc mDoc) {
        try {
            if (mBookmark == null || mBookmark.isEmpty()) {
                return;
            }
            //先遍历子节点 （level 加1）
            Bookmark child = mBookmark.getFirstChild();
            OutlineModule.OutlineItem mChildOutlineItem = new OutlineModule.OutlineItem();
            //层级加1
            dfsBookmarkTree(child, mChildOutlineItem, level + 1, mDoc);
            //遍历兄弟节点
            while (true) {
                String title = mBookmark.getTitle();
                Log.d("tag", "title = " + title + " level = " + level + " hash = " + mBookmark.hashCode());
                if (mOutlineItem.mChildren == null) {
                    mOutlineItem.mChildren = new ArrayList<OutlineModule.OutlineItem>();
                }
                boolean isExist = false;

                //判重 如果mOutlineItem的子节点里已经有mBookmark则不进行添加
                for (OutlineModule.OutlineItem item : mOutlineItem.mChildren) {
                    if (item.mNdkAddr == mBookmark.hashCode()) {
                        isExist = true;
                        Log.d("tag", "已经存在  " + mBookmark.hashCode());
                        break;
                    }
                }
                if (!isExist) {
                    OutlineModule.OutlineItem item = new OutlineModule.OutlineItem();
                    item.mTitle = title;
                    item.mNdkAddr = mBookmark.hashCode();
                    item.mLevel = level;
                    item.mChildren = mChildOutlineItem.mChildren;
                    Destination des = mBookmark.getDestination();
                    if (des != null && !des.isEmpty()) {
                        item.mPageIndex = des.getPageIndex(mDoc);
                    }
                    mOutlineItem.mChildren.add(item);
                }
                //指向下一个兄弟节点
                mBookmark = mBookmark.getNextSibling();
                if (mBookmark == null || mBookmark.isEmpty()) {
                    break;
                }
                Destination des = mBookmark.getDestination();
                OutlineModule.OutlineItem item = new OutlineModule.OutlineItem();
                item.mTitle = mBookmark.getTitle();
                item.mLevel = level;
                item.mNdkAddr = mBookmark.hashCode();
                if (des != null && !des.isEmpty()) {
                    item.mPageIndex = des.getPageIndex(mDoc);
                }
                boolean isSiblingExist = false;
                //判重 如果mOutlineItem的子节点里已经有mBookmark则不进行添加
                for (OutlineModule.OutlineItem existing : mOutlineItem.mChildren) {
                    if (existing.mNdkAddr == mBookmark.hashCode()) {
                        isSiblingExist = true;
                        break;
                    }
                }
                if (!isSiblingExist) {
                    mOutlineItem.mChildren.add(item);
                }
                //递归兄弟节点的子节点
                child = mBookmark.getFirstChild();
                dfsBookmarkTree(child, item, level + 1, mDoc);

                boolean isSiblingAdded = false;
                //mOutlineItem子节点里添加item之前 判断是否已经添加过该兄弟节点
                for (OutlineModule.OutlineItem existing : mOutlineItem.mChildren) {
                    if (existing.mNdkAddr == mBookmark.hashCode()) {
                        isSiblingAdded = true;
                        break;
                    }
                }
                if (!isSiblingAdded) {
                    mOutlineItem.mChildren.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 先子节点 后兄弟节点
     *
     * @param mBookmark 本节点
     *
     * @param level     当前层级
     */
    public static void dfsBookmarkTree2(Bookmark mBookmark, OutlineModule.OutlineItem mOutlineItem, int level, PDFDoc mDoc) {
        try {
            // There is no null check on the bookmark here; a null argument raises an exception
            // that the catch below prints.
            if (mBookmark.isEmpty()) {
                return;
            }
            Log.d("tag", "curr name " + mBookmark.getTitle());
            OutlineModule.OutlineItem mChildOutlineItem = new OutlineModule.OutlineItem();
            mChildOutlineItem.mBookmark = mBookmark;
            Destination des = mBookmark.getDestination();
            if (des != null && !des.isEmpty()) {
                mChildOutlineItem.mPageIndex = des.getPageIndex(mDoc);
            }
            mChildOutlineItem.mTitle = mBookmark.getTitle();
            // Items are appended in visiting order, so each parent's list follows the sibling
            // order of the bookmarks.
            mOutlineItem.mChildren.add(mChildOutlineItem);
            Bookmark child = mBookmark.getFirstChild();
            if (child != null && !child.isEmpty()) {
                Log.d("tag", "child");
                //如果子节点不为空（深度）
                dfsBookmarkTree2(child, mChildOutlineItem, level + 1, mDoc);
            }
            //递归添加兄弟节点到其父节点
            Bookmark nextSilbing = mBookmark.getNextSibling();
            if (nextSilbing != null && !nextSilbing.isEmpty()) {
                Log.d("tag", "nextSilbling");
                // Siblings are appended to the same parent item. The level grows per sibling, but
                // no item stores it, and recursion depth grows with the length of the sibling
                // chain.
                dfsBookmarkTree2(mBookmark.getNextSibling(), mOutlineItem, level + 1, mDoc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

// Stand-in for the proprietary PDF SDK (com.zaltero), which is not rebuilt: the document and its outline are read with Apache PDFBox.
package com.zaltero.uiextensions.modules;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.pdf.Bookmark;
import com.zaltero.sdk.pdf.PDFDoc;
import com.zaltero.sdk.pdf.actions.Destination;

import java.util.ArrayList;
import java.util.List;

/** The document's outline as a tree of items. */
public class OutlineModule {

    public static class OutlineItem {
        public String mTitle = "";
        public long mNdkAddr;
        public int mLevel;
        public int mPageIndex = -1;
        public boolean mIsExpanded;
        public ArrayList<OutlineItem> mChildren;
        public Bookmark mBookmark;
    }

    private final PDFDoc doc;

    public OutlineModule(PDFDoc doc) {
        this.doc = doc;
    }

    /** The top-level items, each with its children. */
    public List<OutlineItem> getOutlineArr() {
        return doc == null ? new ArrayList<OutlineItem>() : children(doc.getRootBookmark(), 0);
    }

    private ArrayList<OutlineItem> children(Bookmark parent, int level) {
        ArrayList<OutlineItem> items = new ArrayList<>();
        for (Bookmark child = parent.getFirstChild(); !child.isEmpty(); child = child.getNextSibling()) {
            OutlineItem item = new OutlineItem();
            item.mTitle = child.getTitle();
            item.mNdkAddr = child.hashCode();
            item.mLevel = level;
            item.mBookmark = child;
            try {
                Destination destination = child.getDestination();
                if (!destination.isEmpty()) {
                    item.mPageIndex = destination.getPageIndex(doc);
                }
            } catch (PDFException ignored) {
            }
            item.mChildren = children(child, level + 1);
            items.add(item);
        }
        return items;
    }
}

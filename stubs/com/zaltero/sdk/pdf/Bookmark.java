// Stand-in for the proprietary PDF SDK (com.zaltero), which is not rebuilt: the document and its outline are read with Apache PDFBox.
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.pdf.actions.Destination;

import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import java.io.IOException;

/** One outline entry (or the outline's root), compared by the entry it stands for. */
public class Bookmark {
    private final PDOutlineNode node;
    private final PDOutlineItem firstChild;

    Bookmark(PDOutlineNode node, PDOutlineItem firstChild) {
        this.node = node;
        this.firstChild = firstChild;
    }

    private static Bookmark of(PDOutlineItem item) {
        return new Bookmark(item, item == null ? null : item.getFirstChild());
    }

    public boolean isEmpty() {
        return node == null;
    }

    public Bookmark getFirstChild() {
        return of(firstChild);
    }

    public Bookmark getNextSibling() {
        return node instanceof PDOutlineItem ? of(((PDOutlineItem) node).getNextSibling()) : of(null);
    }

    public String getTitle() {
        return node instanceof PDOutlineItem ? ((PDOutlineItem) node).getTitle() : "";
    }

    public Destination getDestination() throws PDFException {
        if (!(node instanceof PDOutlineItem)) {
            return new Destination(null);
        }
        PDOutlineItem item = (PDOutlineItem) node;
        try {
            PDDestination destination = item.getDestination();
            if (destination == null && item.getAction() instanceof PDActionGoTo) {
                destination = ((PDActionGoTo) item.getAction()).getDestination();
            }
            return new Destination(destination instanceof PDPageDestination ? (PDPageDestination) destination : null);
        } catch (IOException e) {
            throw new PDFException("bad destination", e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Bookmark && ((Bookmark) other).node == node;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(node);
    }
}

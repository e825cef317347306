// Stand-in for the proprietary PDF SDK (com.zaltero), which is not rebuilt: the document and its outline are read with Apache PDFBox.
package com.zaltero.sdk.pdf.actions;

import com.zaltero.sdk.pdf.PDFDoc;

import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;

/** A bookmark's target page. */
public class Destination {
    private final PDPageDestination destination;

    public Destination(PDPageDestination destination) {
        this.destination = destination;
    }

    public boolean isEmpty() {
        return destination == null;
    }

    /** The 0-based page index, or -1 when the target is not in the document. */
    public int getPageIndex(PDFDoc doc) {
        return destination == null ? -1 : destination.retrievePageNumber();
    }
}

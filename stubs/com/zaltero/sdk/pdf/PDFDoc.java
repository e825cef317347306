// Stand-in for the proprietary PDF SDK (com.zaltero), which is not rebuilt: the document and its outline are read with Apache PDFBox.
package com.zaltero.sdk.pdf;

import com.zaltero.sdk.PDFException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;

import java.io.File;
import java.io.IOException;

/** A PDF file opened from its path. */
public class PDFDoc {
    private final PDDocument document;

    public PDFDoc(String path) throws PDFException {
        try {
            document = PDDocument.load(new File(path));
        } catch (IOException e) {
            throw new PDFException("cannot open " + path, e);
        }
    }

    public int getPageCount() {
        return document.getNumberOfPages();
    }

    /** The outline's root: its first child is the first top-level bookmark. */
    public Bookmark getRootBookmark() {
        PDDocumentOutline outline = document.getDocumentCatalog().getDocumentOutline();
        return new Bookmark(outline, outline == null ? null : outline.getFirstChild());
    }

    PDDocument getDocument() {
        return document;
    }

    public void close() {
        try {
            document.close();
        } catch (IOException ignored) {
        }
    }
}

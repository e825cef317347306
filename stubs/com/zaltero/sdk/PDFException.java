// Stand-in for the proprietary PDF SDK (com.zaltero), which is not rebuilt: the document and its outline are read with Apache PDFBox.
package com.zaltero.sdk;

public class PDFException extends Exception {
    public PDFException(String message, Throwable cause) {
        super(message, cause);
    }
}

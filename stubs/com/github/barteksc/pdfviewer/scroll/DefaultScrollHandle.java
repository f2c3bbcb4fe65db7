// Stand-in for AndroidPdfViewer's DefaultScrollHandle: the PDFView stand-in does not scroll, so
// this handle has no behaviour.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle implements ScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}

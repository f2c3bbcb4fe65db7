// Stand-in for AndroidPdfViewer's ScrollHandle: the type a PDFView's scroll handle has.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}

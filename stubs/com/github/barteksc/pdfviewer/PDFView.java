// Stand-in for AndroidPdfViewer's PDFView. No page is rendered: load() opens the file with Apache
// PDFBox to learn its page count and the view shows "page N of M" for the current page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

public class PDFView extends TextView {
    private int currentPage;
    private int pageCount;
    private OnPageChangeListener pageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * withAnimation is ignored here; the library scrolls to the page with animation when it is
     * true.
     */
    public void jumpTo(int page, boolean withAnimation) {
        if (pageCount > 0) {
            showPage(page);
        }
    }

    private void showPage(int page) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        setText("page " + (currentPage + 1) + " of " + pageCount);
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    public final class Configurator {
        private final File file;
        private String password = "";
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private boolean nightMode;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public Configurator nightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        // Nothing is rendered here, so there are no annotations to draw.
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        // Nothing is scrolled here, so the handle is not used.
        public Configurator scrollHandle(ScrollHandle handle) {
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onErrorListener = listener;
            return this;
        }

        /**
         * The file is opened and its pages counted synchronously on the calling thread here; the
         * library decodes in the background and reports the result, or an error, through its
         * listeners later.
         */
        public void load() {
            int count;
            try (PDDocument document = Loader.loadPDF(file, password)) {
                count = document.getNumberOfPages();
            } catch (IOException e) {
                if (onErrorListener != null) {
                    onErrorListener.onError(e);
                }
                return;
            }
            setTextColor(nightMode ? Color.WHITE : Color.BLACK);
            setBackgroundColor(nightMode ? Color.BLACK : Color.WHITE);
            pageCount = count;
            pageChangeListener = onPageChangeListener;
            if (pageCount > 0) {
                showPage(defaultPage);
            }
        }
    }
}

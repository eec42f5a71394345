/*
 * Stand-in for the PDF viewer library's PDFView: the served fork renders through native pdfium
 * code and keeps the Configurator fields that the app sets private.
 * load() really opens the named asset and shows its default page; it draws nothing.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.AssetSource;

public class PDFView extends View {
    private String documentName;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** The asset that is open, or null when none could be opened. */
    public String getDocumentName() {
        return documentName;
    }

    public class Configurator {
        private final AssetSource source;
        public boolean enableSwipe;
        public int spacing;
        public int defaultPage;
        public boolean enableAnnotationRendering;
        public DefaultScrollHandle scrollHandle;

        public Configurator(AssetSource source) {
            this.source = source;
        }

        public void load() {
            documentName = null;
            currentPage = 0;
            try (InputStream in = getContext().getAssets().open(source.assetName)) {
                documentName = source.assetName;
                currentPage = defaultPage;
            } catch (IOException e) {
                // Like the library without an error listener: the failure is logged, nothing shows.
                Log.e("PDFView", "load pdf error", e);
            }
        }
    }
}

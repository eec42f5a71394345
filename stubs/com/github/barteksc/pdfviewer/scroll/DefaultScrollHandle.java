/*
 * Stand-in for the PDF viewer library's DefaultScrollHandle: the handle is drawn by the viewer,
 * which is a stand-in too, so it holds nothing.
 */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}

/*
 * Stand-in for the PDF viewer library's AssetSource: names a PDF file in the app's assets.
 */
package com.github.barteksc.pdfviewer.source;

public class AssetSource {
    public final String assetName;

    public AssetSource(String assetName) {
        this.assetName = assetName;
    }
}

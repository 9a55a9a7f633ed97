/* Stand-in for com.github.barteksc.pdfviewer.listener.OnRenderListener of the barteksc PDF viewer 2.x, which
 * is not served here (its pdfium native core cannot load on a desktop JVM either). Told once a loaded document
 * is first shown: its page count and the page size on screen, in pixels. */
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {

    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}

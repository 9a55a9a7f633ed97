/* Stand-in for com.github.barteksc.pdfviewer.listener.OnErrorListener of the barteksc PDF viewer 2.x, which is
 * not served here (its pdfium native core cannot load on a desktop JVM either). Told when a document cannot
 * be read or opened. */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {

    void onError(Throwable t);
}

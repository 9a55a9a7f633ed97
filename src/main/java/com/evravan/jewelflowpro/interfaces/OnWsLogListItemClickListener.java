package com.evravan.jewelflowpro.interfaces;

/**
 * Handles share of a log entry's text and taps on a link string.
 */
public interface OnWsLogListItemClickListener {
    public void onShareClicked(String wsLog);
    public void onLinkClicked(String link);
}

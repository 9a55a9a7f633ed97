package com.evravan.jewelflowpro.interfaces;

/**
 * Reports a tapped video schedule entry by its id, date and time.
 */
public interface OnVideoScheduleClickListener {
    public void onVideoScheduleClicked(int getId, String getDate, String getTime);
}

package com.evravan.jewelflowpro.interfaces;

/**
 * Lets an object receive forwarded resume and pause lifecycle events.
 */
public interface HspLifeCycleEvent {
    void onResume();
    void onPause();
}

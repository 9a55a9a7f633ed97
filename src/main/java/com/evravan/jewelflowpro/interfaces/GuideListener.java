/*
 * Follows a step-by-step guide: start, next and previous report the step number, plus skip and
 * finish.
 */
package com.evravan.jewelflowpro.interfaces;

public interface GuideListener {
    void onGuideStart(int stepNo);
    void onGuideNext(int stepNo);
    void onGuidePrev(int stepNo);
    void onGuideSkip();
    void onGuideFinish();
}

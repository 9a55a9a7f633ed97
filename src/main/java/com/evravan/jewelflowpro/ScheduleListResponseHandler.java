/*
 * Turns one JfServer schedule request into an RxJava stream. A successful response string is
 * emitted once and the stream completes. On a Volley error the stack trace is printed and the
 * stream completes with no value and no onError.
 */
package com.evravan.jewelflowpro;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.JfServer;

import io.reactivex.rxjava3.core.ObservableEmitter;

class ScheduleListResponseHandler implements JfServer.onJfSResponse {
    final VideoCallingList videoCallingList;
    final ObservableEmitter emitter;

    ScheduleListResponseHandler(VideoCallingList videoCallingList, ObservableEmitter emitter) {
        this.videoCallingList = videoCallingList;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(String result) {
        emitter.onNext(result);
        emitter.onComplete();
    }

    @Override
    public void onError(VolleyError error) {
        error.printStackTrace();
        emitter.onComplete();
    }

    @Override
    public void onRequestStart() {

    }
}

/*
 * Bridges a JfServer request callback into an RxJava ObservableEmitter: success emits the response
 * string once and completes, while a Volley error is only printed and the stream completes with no
 * item and no onError.
 */
package com.evravan.jewelflowpro;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.JfServer;

import io.reactivex.rxjava3.core.ObservableEmitter;

class JfServerResponseListener implements JfServer.onJfSResponse {

    final MainActivity mainActivity;
    final ObservableEmitter emitter;

    JfServerResponseListener(final MainActivity mainActivity, final ObservableEmitter emitter) {
        this.mainActivity = mainActivity;
        this.emitter = emitter;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onSuccess(String Response) {
        emitter.onNext(Response);
        emitter.onComplete();
    }

    @Override
    public void onError(VolleyError error) {
        error.printStackTrace();
        emitter.onComplete();
    }
}

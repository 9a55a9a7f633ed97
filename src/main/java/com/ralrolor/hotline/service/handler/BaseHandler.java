package com.ralrolor.hotline.service.handler;

import android.content.Context;

import com.ralrolor.hotline.service.message.BaseMessage;
import com.ralrolor.hotline.service.message.BaseResult;

/**
 * Processes one kind of service message, in the context it was given.
 */
public abstract class BaseHandler {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    public abstract BaseResult processMessage(BaseMessage msg);
}

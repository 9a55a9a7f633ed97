package com.ralrolor.hotline.service.message;

/**
 * Tells the chat's channels whether they must be fetched again, and for which app version.
 */
public class ChannelUpdateMessage implements BaseMessage {

    private String appVersionCode;
    private boolean needsUpdate;

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setNeedsUpdate(boolean needsUpdate) {
        this.needsUpdate = needsUpdate;
    }
}

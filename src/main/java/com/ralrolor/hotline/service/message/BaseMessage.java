package com.ralrolor.hotline.service.message;

/**
 * A task for the chat SDK's service; a handler processes it.
 */
public interface BaseMessage {
}

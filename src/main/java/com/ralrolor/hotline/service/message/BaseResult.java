package com.ralrolor.hotline.service.message;

/**
 * What a handler gives back for the message it processed.
 */
public interface BaseResult {
}

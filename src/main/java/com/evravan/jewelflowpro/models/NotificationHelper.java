package com.evravan.jewelflowpro.models;

/**
 * One entry of the notification list. The list screen only holds these in its list; no field of
 * an entry is read or written.
 */
public class NotificationHelper {
}

package com.ralrolor.hotline.service.helper;

import android.content.Context;

import com.demach.konotor.common.JsonSerializer;
import com.demach.konotor.db.QueryBuilder;
import com.ralrolor.hotline.service.message.ChannelUpdateMessage;
import com.ralrolor.hotline.util.ServiceUtil;

import java.util.HashMap;
import java.util.Map;

public class MessageHelper {

    // Query type of a channel update; a user update is type 5 (UpdateUserHandler).
    private static final int TYPE_CHANNEL_UPDATE = 6;

    // Hands the message to the service, serialized under the "update" key like a queued user update.
    public static void sendMessage(Context context, ChannelUpdateMessage message) {
        Map<String, String> bundle = new HashMap<String, String>();
        bundle.put("update", new JsonSerializer().toJson(message));
        ServiceUtil.startService(context, new QueryBuilder(TYPE_CHANNEL_UPDATE).build(bundle));
    }
}

/*
 * Handles a user-update message. For a registered user, it syncs the incoming user into the
 * settings and stores its fields. It then reads the stored user back from UserDataStore, adds the
 * ad id and alias, and sends it through UserClient. If the user is not registered, or any step
 * throws, the whole message is serialized and passed to ServiceUtil.startService for another
 * attempt, and a false result is returned. An app_version_code entry in the stored user's meta
 * also triggers a ChannelUpdateMessage.
 */
package com.ralrolor.hotline.service.handler;

import android.content.Context;

import com.demach.konotor.client.UserClient;
import com.demach.konotor.common.CrashReporter;
import com.demach.konotor.common.JsonSerializer;
import com.demach.konotor.db.QueryBuilder;
import com.demach.konotor.model.User;
import com.demach.konotor.model.UserInfo;
import com.ralrolor.hotline.common.HotlineSettings;
import com.ralrolor.hotline.db.UserDataStore;
import com.ralrolor.hotline.service.helper.MessageHelper;
import com.ralrolor.hotline.service.message.BaseMessage;
import com.ralrolor.hotline.service.message.BaseResult;
import com.ralrolor.hotline.service.message.ChannelUpdateMessage;
import com.ralrolor.hotline.service.message.UpdateUserMessage;
import com.ralrolor.hotline.service.message.UserUpdateResult;
import com.ralrolor.hotline.util.AdIdUtil;
import com.ralrolor.hotline.util.HotlineLog;
import com.ralrolor.hotline.util.ServiceUtil;
import com.ralrolor.hotline.util.StringUtils;
import com.ralrolor.hotline.util.UserSyncUtil;

import java.util.HashMap;
import java.util.Map;

public class UpdateUserHandler extends BaseHandler {

    public static final String TAG   = "com.ralrolor.hotline.service.handler.u";
    

    @Override
    public BaseResult processMessage(BaseMessage msg) {
        // The cast throws ClassCastException for any other message type, so only UpdateUserMessage
        // instances may be routed to this handler.
        UpdateUserMessage uMsg = (UpdateUserMessage) msg;
        return updateUser(uMsg);
    }
    
    // Queues the update to be retried later by the service
    private static void scheduleUserUpdate(Context context,UpdateUserMessage msg){
    	// The full message, user and meta included, is serialized to JSON under the "update" key,
    	// so the deferred attempt carries the same data as this one.
    	JsonSerializer serialiser=new JsonSerializer();
    	String msgPayload = serialiser.toJson(msg);
        Map<String,String> bundle = new HashMap<String,String>();
        bundle.put("update", msgPayload);
        ServiceUtil.startService(context, new QueryBuilder(5).build(bundle));
    }

    /*
     * Updates user . 
     */
    public BaseResult updateUser(UpdateUserMessage msg) {
        try{
        	HotlineLog.info(TAG,"Updating user" + msg.getUser());
            HotlineSettings settings = HotlineSettings.getInstance(getContext());
            // An unregistered user gets nothing stored or sent here; the message is deferred and
            // the result is false.
            if(settings.isUserRegistered()){
                User user = msg.getUser();
                UserSyncUtil.syncUser(settings, user);
                // The fields are written before the read-back below, so the stored user includes
                // this message's values.
                storeUserFields(user);
            }else{
            	scheduleUserUpdate(getContext(), msg);
            	return new UserUpdateResult(false);
            }
            
            UserDataStore dataStore = new UserDataStore(getContext());
            // The user sent to the server is the one read from the store, not the one in the
            // message.
            User updatedUser =  dataStore.getUser();
            
            // With no stored user, no request is sent and the result is false without
            // rescheduling.
            if(updatedUser == null ){
            	HotlineLog.info(TAG,"User is already up to date " + updatedUser);
            	return new UserUpdateResult(false);
            }
           
            // The ad id is copied into both the settings and the outgoing user, and only when one
            // is available.
            if (AdIdUtil.hasAdId(getContext())) {
                String adId = AdIdUtil.getAdId(getContext());
                settings.setAdId(adId);
                updatedUser.setAdId(adId);
            }
            HotlineLog.info(TAG,"Update user task has received user " + updatedUser);
             
            updatedUser.setAlias(settings.getUserAlias());
            UserInfo custom = new UserInfo();
            custom.setUser(updatedUser);
            new UserClient(getContext()).sendUserInfo(custom);
            
            Map<String,String> meta = updatedUser.getMeta();
        	// The meta value is copied into the settings first. A channel update is sent only if
        	// the value is non-empty; for example, "42" yields a ChannelUpdateMessage with code
        	// "42" and needsUpdate true.
        	if (meta.containsKey("app_version_code")) {
        		settings.setAppVersionCode(meta.get("app_version_code"));
        		if (StringUtils.isNotEmpty(settings.getAppVersionCode())) {
                    ChannelUpdateMessage cMsg = new ChannelUpdateMessage();
                    cMsg.setAppVersionCode(settings.getAppVersionCode());
                    cMsg.setNeedsUpdate(true);
                    MessageHelper.sendMessage(getContext(), cMsg);
                }
        	}
        	HotlineLog.info(TAG,"Done updating user " + updatedUser);
            return new UserUpdateResult(true);
        } catch (Exception ex) {
            CrashReporter.report(ex);
            HotlineLog.error(TAG,"Update user failed for meta values " + msg.getUser().getMeta());
            scheduleUserUpdate(getContext(), msg);
        }
        return new UserUpdateResult(false);
    }
    
    /**
     * Stores the five fixed profile fields with flag false, then each meta entry under its own key
     * with flag true, all through one UserDataStore.
     */
    private void storeUserFields(User user){
    	UserDataStore dataStore = new UserDataStore(getContext());
    	dataStore.storeField("user_name", user.getName(),false);
 	    dataStore.storeField("user_email", user.getEmail(),false);
 	    dataStore.storeField("user_phone", user.getPhone(),false);
 	    dataStore.storeField("user_phoneCountry", user.getPhoneCountry(),false);
 	    dataStore.storeField("user_identifier", user.getIdentifier(),false);
 	    Map<String,String> meta = user.getMeta();
 	    for(Map.Entry<String, String> e : meta.entrySet()){
 	    	dataStore.storeField(e.getKey(), e.getValue(), true);
 	    }
    }
}

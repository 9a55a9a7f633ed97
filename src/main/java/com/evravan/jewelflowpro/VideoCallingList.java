/*
 * Activity that lists video-call schedules under an upcoming tab and a past tab, and starts or
 * joins calls. onCreate wires the buttons and the toolbar, then polls fetch_vc_schedules right
 * away and every 10 seconds. Each new response is parsed into pendingVideoCallList and
 * completedVideoCallList, and a fresh adapter is set for the tab named by currentTab. Swipe
 * refresh, a result from the scheduling screen, and the cancel and complete-all actions each run a
 * one-off fetch through the same kind of observer. Entering a call asks the server for room data,
 * turns the reply into a VideoCallRoomModel and passes it to VideoCalling. Every schedule
 * subscription is held in cd until onDestroy.
 */
package com.evravan.jewelflowpro;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.hbb20.CountryCodePicker;
import com.evravan.jewelflowpro.VideoCalling.VideoCalling;
import com.evravan.jewelflowpro.adapter.VcScheduleDetailsDesiredProductAdapter;
import com.evravan.jewelflowpro.adapter.VideoCallScheduleAdapter;
import com.evravan.jewelflowpro.helper.CallUsDialog;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.helper.WhatAppNumberListDialog;
import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;
import com.evravan.jewelflowpro.interfaces.OnVideoScheduleClickListener;
import com.evravan.jewelflowpro.models.DetailDesiredProduct;
import com.evravan.jewelflowpro.models.DetailLabelValue;
import com.evravan.jewelflowpro.models.VideoCallHelper;
import com.evravan.jewelflowpro.models.VideoCallRoomModel;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.CustomVideoView;
import com.evravan.jewelflowpro.widget.customView.JfSegmentControl;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoCallingList extends AppCompatActivity {

    /**
     * Supplies Server and Folder, which prefix the endpoint URLs built in this activity. It is
     * created in onCreate before polling starts, because each schedule request reads it to build
     * its URL.
     */
    private NetworkCommunication net;

    private RelativeLayout main_layout;
    /**
     * Also acts as the progress indicator for the polling stream and for pull-to-refresh fetches.
     */
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Empty-state view, shown in place of the recycler when the current tab's list is empty or no
     * adapter has been set yet.
     */
    private LinearLayout ll_no_data;

    private RelativeLayout rl_video;
    private ImageView iv_video_call_banner;
    private JfSegmentControl sg_status;
    private TextView tv_noData;
    private Button btn_call_us, btn_whatsApp_us, btn_add_schedule, btn_schedule_now, btn_submit, btn_now;
    private RecyclerView rv_video_call_schedule_list;

    /**
     * Marks launches of ScheduleVideoCall from the add buttons, so onActivityResult refreshes only
     * when that screen answers.
     */
    private final int REQUEST_CODE_FOR_SCHEDULE_ACTIVITY = 2345;

    /**
     * Rebuilt on each applied schedule response: both lists are cleared, then refilled from the
     * pending and completed arrays. The adapter, the tab listener, the detail dialog and
     * setAddScheduleBtnPos all read these same instances. As a result, positions reported by the
     * adapter index into them.
     */
    private ArrayList<VideoCallHelper> pendingVideoCallList = new ArrayList<>(), completedVideoCallList = new ArrayList<>();
    /**
     * Holds either pending or completed. The tab listener sets it, and onNext, the detail dialog
     * and setAddScheduleBtnPos read it to choose the list to show or index. It starts as pending,
     * which matches tab 0.
     */
    private String currentTab = "pending";

    private CustomVideoView banner_video = null;
    private int seek_time = 0;
    private ImageView audio_button;
    private boolean isAudioOn = true;

    /**
     * Dialing code chosen in the join dialog's picker. The picker's listener keeps it current, and
     * joinVideoCall sends it as country_code.
     */
    private String countryCode = "";
    private boolean showVideoBanner = false;

    /**
     * Collects each schedule-list subscription, both the polling stream and one-off fetches,
     * through the observer's onSubscribe. onDestroy disposes all of them at once.
     */
    private CompositeDisposable cd = new CompositeDisposable();
    /**
     * Counts the polling observers created. Only the first one, made while the count is still
     * zero, uses the swipe spinner instead of the full-screen loader.
     */
    private int wsHitCount = 0;
    /**
     * Raw text of the last schedule response handed to onNext. The polling filter drops any
     * response equal to it, ignoring case, so the list is rebuilt only when the server's answer
     * changes. It starts empty, so the first non-empty response always passes.
     */
    private String lastFetchScheduleResult = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_video_colling_list);
        Common.init().setActivityOrientation(this);
        // When screenshots are blocked, FLAG_SECURE keeps the window out of screenshots and off
        // non-secure displays.
        if (Common.init().isScreenShortBlocked())
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        initToolbar();

        // Must exist before startScheduleListUpdate at the end of onCreate, since every schedule
        // request builds its URL from net.Server and net.Folder.
        net = new NetworkCommunication(this);

        main_layout = findViewById(R.id.main_layout);
        main_layout.setBackgroundColor(JfColors.get("login_register_bg_color"));

        swipeRefresh = findViewById(R.id.swiperefresh);
        // A pull-to-refresh runs one extra fetch that reports through the swipe spinner. It runs
        // alongside the 10-second polling rather than replacing it.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchScheduleListOnce(true);
            }
        });

        rl_video = findViewById(R.id.rl_video);
        iv_video_call_banner = findViewById(R.id.iv_video_call_banner);
        rl_video.setVisibility(View.GONE);
        iv_video_call_banner.setVisibility(View.GONE);

        sg_status = findViewById(R.id.sg_status);
        ll_no_data = findViewById(R.id.ll_no_data);
        tv_noData = findViewById(R.id.tv_noData);
        tv_noData.setTextColor(JfColors.get("login_register_fg_color"));
        btn_call_us = findViewById(R.id.btn_call_us);
        // SRC_IN tints the background with the primary colour while keeping the drawable's shape
        // and transparency. The same tint is applied to each action button below.
        btn_call_us.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_call_us.setTextColor(JfColors.get("btn_primary_color"));

        btn_call_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchCallUs();
            }
        });

        btn_whatsApp_us = findViewById(R.id.btn_whatsApp_us);
        btn_whatsApp_us.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_whatsApp_us.setTextColor(JfColors.get("btn_primary_color"));

        btn_whatsApp_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchWhatsAppNumber();
            }
        });

        btn_add_schedule = findViewById(R.id.btn_add_schedule);
        btn_add_schedule.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_add_schedule.setTextColor(JfColors.get("btn_primary_color"));
        btn_add_schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launched for a result, so onActivityResult can refresh the schedule list once
                // the scheduling screen returns RESULT_OK.
                startActivityForResult(new Intent(VideoCallingList.this, ScheduleVideoCall.class), REQUEST_CODE_FOR_SCHEDULE_ACTIVITY);
            }
        });

        btn_schedule_now = findViewById(R.id.btn_schedule_now);
        btn_schedule_now.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_schedule_now.setTextColor(JfColors.get("btn_primary_color"));
        btn_schedule_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scheduleNow();
            }
        });

        rv_video_call_schedule_list = findViewById(R.id.rv_video_call_schedule_list);
        btn_submit = findViewById(R.id.btn_submit);
        btn_now = findViewById(R.id.btn_now);

        // Tab 0 is UPCOMING and shows the pending list; tab 1 is PAST and shows the completed
        // list.
        sg_status.setTitle("UPCOMING", "PAST");
        sg_status.setTheme(JfColors.get("btn_primary_color"),
                    JfColors.get("btn_primary_foreground_color"),
                    Color.parseColor("#cfcfcf"),
                    Color.BLACK);
        sg_status.setTextSize(16);
        sg_status.setHasBgAlpha(false);
        sg_status.setVisibility(View.VISIBLE);
        sg_status.setOnTabChangeListener(new JfSegmentControl.OnTabChangeListener() {
            @Override
            public void onTabChanged(int selectedTab) {
                // Reuses the adapter that onNext last set and points it at the pending list.
                // Before the first response has been applied there is no adapter, so the
                // empty-state view is shown.
                if (selectedTab == 0) {
                    currentTab = "pending";
                    if (rv_video_call_schedule_list.getAdapter() != null) {
                        ((VideoCallScheduleAdapter)rv_video_call_schedule_list.getAdapter()).setList(pendingVideoCallList);
                        rv_video_call_schedule_list.getAdapter().notifyDataSetChanged();

                        // An empty list hides the recycler and shows ll_no_data. The same
                        // visibility rule is repeated for the other tab and in onNext.
                        if (pendingVideoCallList.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                            rv_video_call_schedule_list.setVisibility(View.VISIBLE);
                        } else {
                            ll_no_data.setVisibility(View.VISIBLE);
                            rv_video_call_schedule_list.setVisibility(View.GONE);
                        }
                    } else {
                        ll_no_data.setVisibility(View.VISIBLE);
                        rv_video_call_schedule_list.setVisibility(View.GONE);
                    }
                } else {
                    // Any tab index other than 0 is treated as the past tab.
                    currentTab = "completed";
                    if (rv_video_call_schedule_list.getAdapter() != null) {
                        ((VideoCallScheduleAdapter)rv_video_call_schedule_list.getAdapter()).setList(completedVideoCallList);
                        rv_video_call_schedule_list.getAdapter().notifyDataSetChanged();

                        if (completedVideoCallList.size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                            rv_video_call_schedule_list.setVisibility(View.VISIBLE);
                        } else {
                            ll_no_data.setVisibility(View.VISIBLE);
                            rv_video_call_schedule_list.setVisibility(View.GONE);
                        }
                    } else {
                        ll_no_data.setVisibility(View.VISIBLE);
                        rv_video_call_schedule_list.setVisibility(View.GONE);
                    }
                }
                // Button visibility depends on both the tab and the size of that tab's list, so it
                // is recomputed after every switch.
                setAddScheduleBtnPos();
            }
        });

        // Tells RecyclerView that adapter changes never change its own size, so it can skip a full
        // relayout on each update.
        rv_video_call_schedule_list.setHasFixedSize(true);
        LinearLayoutManager listManager = new LinearLayoutManager(this);
        rv_video_call_schedule_list.setLayoutManager(listManager);

        // Only non-presenters whose user id is not 0 get the btn_submit handler, which opens the
        // same scheduling screen as btn_add_schedule. Whether the button is visible is decided
        // separately by setAddScheduleBtnPos.
        if (PrefManager.getLoginData(this, "is_vc_presentor").equalsIgnoreCase("0") &&
                !PrefManager.getUserId(this).equalsIgnoreCase("0")) {
            setAddScheduleBtnPos();
            btn_submit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            btn_submit.setTextColor(JfColors.get("btn_primary_foreground_color"));
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(VideoCallingList.this, ScheduleVideoCall.class), REQUEST_CODE_FOR_SCHEDULE_ACTIVITY);
                }
            });
        }

        if (isKalashaPresentor()) {
            LinearLayout.LayoutParams now_btn_lyp = (LinearLayout.LayoutParams) btn_now.getLayoutParams();
            now_btn_lyp.setMargins(Common.init().getPixelsInDP(this, 8),
                    Common.init().getPixelsInDP(this, 8),
                    Common.init().getPixelsInDP(this, 4),
                    Common.init().getPixelsInDP(this, 8)
            );
            btn_now.setLayoutParams(now_btn_lyp);

            LinearLayout.LayoutParams btn_lyp = (LinearLayout.LayoutParams) btn_submit.getLayoutParams();
            btn_lyp.setMargins(Common.init().getPixelsInDP(this, 4),
                    Common.init().getPixelsInDP(this, 8),
                    Common.init().getPixelsInDP(this, 8),
                    Common.init().getPixelsInDP(this, 8)
            );
            btn_submit.setLayoutParams(btn_lyp);

            //presenter
            btn_now.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            btn_now.setTextColor(JfColors.get("btn_primary_foreground_color"));

            btn_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scheduleNow();
                }
            });
        }

        // Polling starts at once and repeats every 10 seconds until onDestroy disposes cd.
        startScheduleListUpdate();
    }

    /**
     * Starts an unscheduled call at once. Presenters are first checked for a Live entry in the
     * pending list, and if one exists the complete-all dialog is offered instead of sending a
     * request. Non-presenters skip the check and always send the request.
     */
    private void scheduleNow() {
        boolean isAnyVideoCallIsLive = false;
        if (!PrefManager.getLoginData(this, "is_vc_presentor").equalsIgnoreCase("0")) { //presentor
            for (VideoCallHelper videoCallHelper : pendingVideoCallList) {
                if (videoCallHelper.getStatus().equalsIgnoreCase("Live")) {
                    isAnyVideoCallIsLive = true;
                    break;
                }
            }
        }

        if (isAnyVideoCallIsLive) {
            openCompleteAllVideoCallDialog();
        } else {
            // Unlike getAccessToken, no schedule_id is sent; only the company, the user and the
            // role are posted.
            String url = net.Server + net.Folder + "VideoCalling/getAccessTokenNow";

            HashMap<String, String> params = new HashMap<>();
            params.put("company_code", Constants.getCompanyCode());
            params.put("user_id", PrefManager.getUserId(this));
            params.put("isPresentor", PrefManager.getLoginData(this, "is_vc_presentor"));

            // A network error only shows a retry toast; the schedule list is not refreshed.
            JfServer.request(this, url, params, 100000, 1, "VideoCallingList", "VideoCalling/getAccessToken", new JfServer.onJfSResponse() {
                @Override
                public void onSuccess(String result) {
                    // ack 0 means refused, and the server's msg is shown. ack -1 opens the
                    // complete-all dialog. Any other body, including one with no ack at all, is
                    // read as room data. A body that is not JSON is only logged.
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("ack") && jsonObject.getString("ack").equalsIgnoreCase("0")){
                            JfToast.makeText(VideoCallingList.this, jsonObject.getString("msg"), Toast.LENGTH_LONG);
                        } else if (jsonObject.has("ack") && jsonObject.getString("ack").equalsIgnoreCase("-1")) {
                            openCompleteAllVideoCallDialog();
                        } else {
                            // Each field falls back to an empty string when its key is absent, so
                            // every setter gets a value. The reply's status key is stored as the
                            // room status.
                            VideoCallRoomModel roomModel = new VideoCallRoomModel();

                            roomModel.setRoom_id(jsonObject.has("room_id") ? jsonObject.getString("room_id") : "");
                            roomModel.setRoom_name(jsonObject.has("room_name") ? jsonObject.getString("room_name") : "");
                            roomModel.setRoom_code(jsonObject.has("room_code") ? jsonObject.getString("room_code") : "");
                            roomModel.setRoom_authority_user_id(jsonObject.has("room_authority_user_id") ? jsonObject.getString("room_authority_user_id") : "");
                            roomModel.setRoom_authority_identity(jsonObject.has("room_authority_identity") ? jsonObject.getString("room_authority_identity") : "");
                            roomModel.setRoom_status(jsonObject.has("status") ? jsonObject.getString("status") : "");
                            roomModel.setParticipant_id(jsonObject.has("participant_id") ? jsonObject.getString("participant_id") : "");
                            roomModel.setParticipant_identity(jsonObject.has("participant_identity") ? jsonObject.getString("participant_identity") : "");
                            roomModel.setParticipant_type(jsonObject.has("participant_type") ? jsonObject.getString("participant_type") : "");
                            roomModel.setAccess_token(jsonObject.has("access_token") ? jsonObject.getString("access_token") : "");
                            roomModel.setAction(jsonObject.has("action") ? jsonObject.getString("action") : "");
                            roomModel.setCall_type(jsonObject.has("call_type") ? jsonObject.getString("call_type") : "");

                            Intent call_intent = new Intent(VideoCallingList.this, VideoCalling.class);
                            // Passing the model as an extra requires VideoCallRoomModel to be
                            // Serializable or Parcelable, since those are the only object types
                            // putExtra accepts.
                            call_intent.putExtra("room_data", roomModel);
                            startActivity(call_intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    JfToast.makeText(VideoCallingList.this, "Unable to connect. Please try again.", Toast.LENGTH_SHORT);
                }

                @Override
                public void onRequestStart() {

                }
            });
        }
    }

    /**
     * Runs one schedule request outside the polling stream, using the swipe spinner when the flag
     * is true and the full-screen loader when it is false. There is no duplicate filter here, so
     * the response is always applied and also becomes the new lastFetchScheduleResult.
     */
    private void fetchScheduleListOnce(boolean isSwipeRefresh) {
        // The request is started on the io scheduler and the result is delivered on the main
        // thread, where the observer updates views.
        getScheduleListObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getScheduleListObserver(isSwipeRefresh));
    }

    private void startScheduleListUpdate() {
        // interval emits immediately and then every 10 seconds, and flatMap starts a fresh request
        // for each tick. Each inner request completes after one answer, or after an error with no
        // answer, and an inner completion does not end the merged stream, so polling continues.
        Observable.interval(0, 10, TimeUnit.SECONDS)
                .flatMap(new Function<Long, Observable<String>>() {
                    @Override
                    public Observable<String> apply(Long aLong) throws Throwable {
                        return getScheduleListObservable();
                    }
                })
                .subscribeOn(Schedulers.io())
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Throwable {
                        return !s.equalsIgnoreCase(lastFetchScheduleResult);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getScheduleListObserver());
    }

    /**
     * Wraps one fetch_vc_schedules call in a cold Observable: nothing is sent until subscription,
     * and each subscription sends its own request. ScheduleListResponseHandler turns the reply
     * into one emitted string plus completion, or into completion alone on error.
     */
    private Observable<String> getScheduleListObservable() {
        return Observable.create(emitter -> {
            // Sends nothing when the subscriber has already disposed, for example after onDestroy
            // has disposed cd.
            if (!emitter.isDisposed()) {
                String url = net.Server + net.Folder + "VideoCalling/fetch_vc_schedules";

                HashMap<String, String> params = new HashMap<>();
                params.put("company_code", Constants.getCompanyCode());
                // Inside the lambda, this still refers to the activity, which serves as the
                // context for preferences and the request.
                params.put("user_id", PrefManager.getUserId(this));
                params.put("isPresentor", PrefManager.getLoginData(this, "is_vc_presentor"));
                // Presenters, meaning any flag value other than 0, also send their stored location
                // along with the request.
                if (!PrefManager.getLoginData(this, "is_vc_presentor").equalsIgnoreCase("0")) {
                    params.put("location_id", PrefManager.getUserLocation(this));
                }

                JfServer.requestOnCtx(this, url, params, "VideoCallingList", "VideoCalling/fetch_vc_schedules", new ScheduleListResponseHandler(this, emitter));
            }
        });
    }

    /**
     * Builds the polling observer. The one made while wsHitCount is still 0 reports through the
     * swipe spinner; any later one would use the full-screen loader. onCreate builds it once, so
     * polling uses the spinner.
     */
    private Observer<String> getScheduleListObserver() {
        boolean isSwipeRefresh = false;
        if (wsHitCount == 0) {
            isSwipeRefresh = true;
        }
        wsHitCount++;
        return getScheduleListObserver(isSwipeRefresh);
    }

    /**
     * Shows its progress indicator as soon as the observer is made. It hides it in onNext on both
     * the parse and failure paths, in onError and in onComplete, so it may be hidden more than
     * once. Example: fetchScheduleListOnce(true) turns the spinner on, onNext turns it off after
     * parsing, and onComplete turns it off again.
     */
    private Observer<String> getScheduleListObserver(boolean isSwipeRefresh) {
        if (!isSwipeRefresh) {
            JfLoader.getInstance().showLoader(this);
        } else {
            swipeRefresh.setRefreshing(true);
        }
        return new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Each Disposable is collected so onDestroy can cancel the subscription.
                cd.add(d);
            }

            @Override
            public void onNext(@NonNull String result) {
                // Stored before parsing, so even a response that fails to parse is filtered out by
                // polling until the server's answer changes.
                lastFetchScheduleResult = result;

                // Both lists are emptied first. If parsing throws partway, they keep only the
                // entries read before the failure, and the adapter below is still rebuilt from
                // them.
                pendingVideoCallList.clear();
                completedVideoCallList.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("pending")) {
                        // Every pending entry must carry id, date, time_slot, status, start_time,
                        // end_time and duration. getString throws JSONException on any missing
                        // key, which ends the whole parse. Company, name and mobile are optional.
                        for (int i = 0; i < jsonObject.getJSONArray("pending").length(); i++) {
                            JSONObject object = jsonObject.getJSONArray("pending").getJSONObject(i);

                            VideoCallHelper vch = new VideoCallHelper();
                            vch.setId(object.getString("id"));
                            vch.setDate(object.getString("date"));
                            vch.setTime_slot(object.getString("time_slot"));
                            vch.setStatus(object.getString("status"));
                            vch.setStart_time(object.getString("start_time"));
                            vch.setEnd_time(object.getString("end_time"));
                            vch.setDuration(object.getString("duration"));
                            if (object.has("user_company")) {
                                vch.setUser_company_name(object.getString("user_company"));
                            }
                            if (object.has("user_name")) {
                                vch.setUser_name(object.getString("user_name"));
                            }
                            if (object.has("user_mobile")) {
                                vch.setUser_mobile_no(object.getString("user_mobile"));
                            }
                            // Only pending entries get label rows and desired products, which the
                            // detail dialog displays. Each row's value is read from the key Value,
                            // with a capital V.
                            if (object.has("label_value")) {
                                JSONArray label_value = object.getJSONArray("label_value");
                                for (int j = 0; j < label_value.length(); j++) {
                                    JSONObject jsonObject1 = label_value.getJSONObject(j);
                                    DetailLabelValue label_value_helper = new DetailLabelValue();
                                    label_value_helper.setLabel(jsonObject1.getString("label"));
                                    label_value_helper.setValue(jsonObject1.getString("Value"));

                                    vch.getLabel_value_list().add(label_value_helper);
                                }
                            }
                            if (object.has("desired_product")) {
                                JSONArray dp_arr = object.getJSONArray("desired_product");
                                for (int j = 0; j < dp_arr.length(); j++) {
                                    JSONObject jsonObject1 = dp_arr.getJSONObject(j);
                                    DetailDesiredProduct ddp = new DetailDesiredProduct();
                                    ddp.setCat_parent_name(jsonObject1.getString("cat_parent_name"));
                                    ddp.setCat_name(jsonObject1.getString("cat_name"));
                                    // Each desired product must have a range array, and its
                                    // strings are copied in order into the product's range list.
                                    JSONArray range_arr = jsonObject1.getJSONArray("range");
                                    for (int k = 0; k < range_arr.length(); k++) {
                                        ddp.getRangeList().add(range_arr.getString(k));
                                    }
                                    vch.getDesiredProductPriceRangeList().add(ddp);
                                }
                            }
                            pendingVideoCallList.add(vch);
                        }
                    }
                    // Completed entries need the same seven keys but are read without label_value
                    // or desired_product.
                    if (jsonObject.has("completed")) {
                        for (int i = 0; i < jsonObject.getJSONArray("completed").length(); i++) {
                            JSONObject object = jsonObject.getJSONArray("completed").getJSONObject(i);

                            VideoCallHelper vch = new VideoCallHelper();
                            vch.setId(object.getString("id"));
                            vch.setDate(object.getString("date"));
                            vch.setTime_slot(object.getString("time_slot"));
                            vch.setStatus(object.getString("status"));
                            vch.setStart_time(object.getString("start_time"));
                            vch.setEnd_time(object.getString("end_time"));
                            vch.setDuration(object.getString("duration"));
                            if (object.has("user_company")) {
                                vch.setUser_company_name(object.getString("user_company"));
                            }
                            if (object.has("user_name")) {
                                vch.setUser_name(object.getString("user_name"));
                            }
                            if (object.has("user_mobile")) {
                                vch.setUser_mobile_no(object.getString("user_mobile"));
                            }
                            completedVideoCallList.add(vch);
                        }
                    }
                    // The indicator chosen when this observer was made is turned off on both the
                    // success path and the parse-failure path.
                    if (isSwipeRefresh) {
                        swipeRefresh.setRefreshing(false);
                    } else {
                        JfLoader.getInstance().hideLoader(VideoCallingList.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isSwipeRefresh) {
                        swipeRefresh.setRefreshing(false);
                    } else {
                        JfLoader.getInstance().hideLoader(VideoCallingList.this);
                    }
                }
                // A new adapter is built on every applied response, for the tab named by
                // currentTab. The tab listener later swaps its list with setList.
                if (currentTab.equalsIgnoreCase("pending")) {
                    rv_video_call_schedule_list.setAdapter(new VideoCallScheduleAdapter(pendingVideoCallList, new OnVideoScheduleClickListener() {
                        @Override
                        public void onVideoScheduleClicked(int position, String schedule_id, String action) {
                            // The adapter reports an action string. cancel_call opens the cancel
                            // dialog, show_details opens the details at that position, and any
                            // other action tries to enter the call.
                            if (action.equalsIgnoreCase("cancel_call")){
                                openCancelCallDialog(schedule_id);
                            } else if(action.equalsIgnoreCase("show_details")){
                                openScheduleDetailSDialog(position);
                            } else {
                                // For presenters, another Live schedule with a different id blocks
                                // entry and brings up the complete-all dialog. The tapped schedule
                                // being Live itself does not block, so a presenter can re-enter
                                // it.
                                boolean isAnyVideoCallIsLive = false;
                                if (!PrefManager.getLoginData(VideoCallingList.this, "is_vc_presentor").equalsIgnoreCase("0")) { //presentor
                                    for (VideoCallHelper videoCallHelper : pendingVideoCallList) {
                                        if (videoCallHelper.getStatus().equalsIgnoreCase("Live") &&
                                                !videoCallHelper.getId().equalsIgnoreCase(schedule_id)){
                                            isAnyVideoCallIsLive = true;
                                            break;
                                        }
                                    }
                                }

                                if (isAnyVideoCallIsLive) {
                                    openCompleteAllVideoCallDialog();
                                } else if (!PrefManager.getLoginData(VideoCallingList.this, "is_vc_presentor").equalsIgnoreCase("0") &&
                                        !pendingVideoCallList.get(position).getStatus().equalsIgnoreCase("Live")) {
                                    openVideoCallStartDialog(schedule_id);
                                } else {
                                    getAccessToken(schedule_id);
                                }
                            }
                        }
                    }));

                    if (pendingVideoCallList.size() > 0) {
                        ll_no_data.setVisibility(View.GONE);
                        rv_video_call_schedule_list.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_data.setVisibility(View.VISIBLE);
                        rv_video_call_schedule_list.setVisibility(View.GONE);
                    }
                } else {
                    // The past tab's adapter is given no click listener.
                    rv_video_call_schedule_list.setAdapter(new VideoCallScheduleAdapter(completedVideoCallList, null));

                    if (completedVideoCallList.size() > 0) {
                        ll_no_data.setVisibility(View.GONE);
                        rv_video_call_schedule_list.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_data.setVisibility(View.VISIBLE);
                        rv_video_call_schedule_list.setVisibility(View.GONE);
                    }
                }
                // Nested scrolling is turned off for the recycler.
                ViewCompat.setNestedScrollingEnabled(rv_video_call_schedule_list, false);
                setAddScheduleBtnPos();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                if (isSwipeRefresh) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    JfLoader.getInstance().hideLoader(VideoCallingList.this);
                }
            }

            @Override
            public void onComplete() {
                if (isSwipeRefresh) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    JfLoader.getInstance().hideLoader(VideoCallingList.this);
                }
            }
        };
    }
    /**
     * Requests a room token for an existing schedule. The ack handling matches scheduleNow: "0"
     * means refused, "-1" means another session is active, and anything else is room data. Errors
     * show a toast.
     */
    private void getAccessToken(String schedule_id) {
        String url = net.Server + net.Folder + "VideoCalling/getAccessToken";

        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("user_id", PrefManager.getUserId(this));
        // The schedule id is what separates this request from scheduleNow's getAccessTokenNow
        // call.
        params.put("schedule_id", schedule_id);
        params.put("isPresentor", PrefManager.getLoginData(this, "is_vc_presentor"));

        JfServer.request(this, url, params, 100000, 1, "VideoCallingList", "VideoCalling/getAccessToken", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("ack") && jsonObject.getString("ack").equalsIgnoreCase("0")){
                        JfToast.makeText(VideoCallingList.this, jsonObject.getString("msg"), Toast.LENGTH_LONG);
                    } else if (jsonObject.has("ack") && jsonObject.getString("ack").equalsIgnoreCase("-1")) {
                        openCompleteAllVideoCallDialog();
                    } else {
                        VideoCallRoomModel roomModel = new VideoCallRoomModel();

                        roomModel.setRoom_id(jsonObject.has("room_id") ? jsonObject.getString("room_id") : "");
                        roomModel.setRoom_name(jsonObject.has("room_name") ? jsonObject.getString("room_name") : "");
                        roomModel.setRoom_code(jsonObject.has("room_code") ? jsonObject.getString("room_code") : "");
                        roomModel.setRoom_authority_user_id(jsonObject.has("room_authority_user_id") ? jsonObject.getString("room_authority_user_id") : "");
                        roomModel.setRoom_authority_identity(jsonObject.has("room_authority_identity") ? jsonObject.getString("room_authority_identity") : "");
                        roomModel.setRoom_status(jsonObject.has("status") ? jsonObject.getString("status") : "");
                        roomModel.setParticipant_id(jsonObject.has("participant_id") ? jsonObject.getString("participant_id") : "");
                        roomModel.setParticipant_identity(jsonObject.has("participant_identity") ? jsonObject.getString("participant_identity") : "");
                        roomModel.setParticipant_type(jsonObject.has("participant_type") ? jsonObject.getString("participant_type") : "");
                        roomModel.setAccess_token(jsonObject.has("access_token") ? jsonObject.getString("access_token") : "");
                        roomModel.setAction(jsonObject.has("action") ? jsonObject.getString("action") : "");
                        roomModel.setCall_type(jsonObject.has("call_type") ? jsonObject.getString("call_type") : "");

                        // The room model travels as the room_data extra, the same key scheduleNow
                        // and joinVideoCall use.
                        Intent call_intent = new Intent(VideoCallingList.this, VideoCalling.class);
                        call_intent.putExtra("room_data", roomModel);
                        startActivity(call_intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(VideoCallingList.this, "Unable to connect. Please try again.", Toast.LENGTH_SHORT);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Joins a room by code, using the name and mobile number from the join dialog. Unlike the
     * token requests, the reply is checked only for an error key, whose text is shown. Anything
     * else is read as room data and opens VideoCalling.
     */
    private void joinVideoCall(String code, String name, String countryCode, String mobile_no) {
        String url = net.Server + net.Folder + "VideoCalling/joinRoom";

        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("room_code", code);
        params.put("user_name", name);
        // The dialing code is sent apart from the mobile number.
        params.put("country_code", countryCode);
        params.put("user_mobile", mobile_no);
        params.put("isPresentor", PrefManager.getLoginData(this, "is_vc_presentor"));

        JfServer.request(this, url, params, 100000, 1, "VideoCallingList", "VideoCalling/joinRoom", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("error")){
                        JfToast.makeText(VideoCallingList.this, jsonObject.getString("error"), Toast.LENGTH_LONG);
                    } else {
                        VideoCallRoomModel roomModel = new VideoCallRoomModel();

                        roomModel.setRoom_id(jsonObject.has("room_id") ? jsonObject.getString("room_id") : "");
                        roomModel.setRoom_name(jsonObject.has("room_name") ? jsonObject.getString("room_name") : "");
                        roomModel.setRoom_code(jsonObject.has("room_code") ? jsonObject.getString("room_code") : "");
                        roomModel.setRoom_authority_user_id(jsonObject.has("room_authority_user_id") ? jsonObject.getString("room_authority_user_id") : "");
                        roomModel.setRoom_authority_identity(jsonObject.has("room_authority_identity") ? jsonObject.getString("room_authority_identity") : "");
                        roomModel.setRoom_status(jsonObject.has("status") ? jsonObject.getString("status") : "");
                        roomModel.setParticipant_id(jsonObject.has("participant_id") ? jsonObject.getString("participant_id") : "");
                        roomModel.setParticipant_identity(jsonObject.has("participant_identity") ? jsonObject.getString("participant_identity") : "");
                        roomModel.setParticipant_type(jsonObject.has("participant_type") ? jsonObject.getString("participant_type") : "");
                        roomModel.setAccess_token(jsonObject.has("access_token") ? jsonObject.getString("access_token") : "");
                        roomModel.setAction(jsonObject.has("action") ? jsonObject.getString("action") : "");
                        roomModel.setCall_type(jsonObject.has("call_type") ? jsonObject.getString("call_type") : "");

                        Intent call_intent = new Intent(VideoCallingList.this, VideoCalling.class);
                        call_intent.putExtra("room_data", roomModel);
                        startActivity(call_intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(VideoCallingList.this, "Unable to connect. Please try again.", Toast.LENGTH_SHORT);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Asks the server to close the user's active sessions, then refreshes the list with the
     * full-screen loader. The refresh runs whether the request succeeded, was refused or failed to
     * connect, so the Live states shown come from a fresh fetch.
     */
    private void completeAllVideoCall() {
        String url = net.Server + net.Folder + "videoCalling/completeAllVideoCall";

        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", PrefManager.getUserId(this));
        param.put("company_code", Constants.getCompanyCode());
        param.put("isPresentor", PrefManager.getLoginData(this, "is_vc_presentor"));

        JfServer.request(this, url, param, 100000, 1, "VideoCallingList", "videoCalling/completeAllVideoCall", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ack 1 shows the server's msg; any other reply shows its error text. A reply
                    // with no error key throws inside the try and is only logged, and the refresh
                    // still runs.
                    if (jsonObject.has("ack") && jsonObject.getString("ack").equalsIgnoreCase("1")) {
                        JfToast.makeText(VideoCallingList.this, jsonObject.getString("msg"), Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(VideoCallingList.this, jsonObject.getString("error"), Toast.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fetchScheduleListOnce(false);
            }

            @Override
            public void onError(VolleyError error) {
                fetchScheduleListOnce(false);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Cancels one schedule and then refreshes the list in every outcome, the same way
     * completeAllVideoCall does.
     */
    private void cancelVideoCall(String schedule_id) {
        String url = net.Server + net.Folder + "VideoCalling/cancelSchedule";

        HashMap<String, String> param = new HashMap<>();
        param.put("schedule_id", schedule_id);
        param.put("user_id", PrefManager.getLoginData(this, "user_id"));
        param.put("company_code", Constants.getCompanyCode());
        param.put("isPresentor", PrefManager.getLoginData(this, "is_vc_presentor"));

        JfServer.request(this, url, param, 100000, 1, "VideoCallingList", "VideoCalling/cancelSchedule", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // As in completeAllVideoCall, ack 1 shows msg and anything else shows error. A
                    // missing key is caught and logged before the refresh.
                    if (jsonObject.has("ack") && jsonObject.getString("ack").equalsIgnoreCase("1")) {
                        JfToast.makeText(VideoCallingList.this, jsonObject.getString("msg"), Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(VideoCallingList.this, jsonObject.getString("error"), Toast.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fetchScheduleListOnce(false);
            }

            @Override
            public void onError(VolleyError error) {
                fetchScheduleListOnce(false);
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Fetches the call-us contacts and shows them in CallUsDialog. The reply must be a JSON array
     * of objects with location and contact_no. A malformed reply is logged and no dialog appears,
     * and a network error is ignored.
     */
    private void fetchCallUs() {
        String url = net.Server + net.Folder + "CallUs";

        HashMap<String, String> param = new HashMap<>();
        param.put("company_code", Constants.getCompanyCode());
        param.put("user_id", SingletonClass.getinstance().userId);

        JfServer.request(this, url, param, "VideoCallingList", "CallUs", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    List<Map<String, String>> loc_cont_no_list = new ArrayList<>();
                    JSONArray ja = new JSONArray(result);
                    for (int i = 0; i < ja.length(); i++) {
                        // Each entry becomes a map with the keys location and contact, the shape
                        // CallUsDialog is given.
                        Map<String, String> hm = new HashMap<>(2);
                        JSONObject json = ja.getJSONObject(i);
                        hm.put("location", json.getString("location"));
                        hm.put("contact", json.getString("contact_no"));

                        loc_cont_no_list.add(hm);
                    }
                    new CallUsDialog(VideoCallingList.this, loc_cont_no_list, JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Fetches WhatsApp contacts for the list dialog. An empty array shows a No data found toast
     * instead, and network errors are only logged.
     */
    private void fetchWhatsAppNumber() {
        NetworkCommunication net = new NetworkCommunication(this);

        String url = net.Server + net.Folder + "Whatsapp";

        HashMap<String, String> param = new HashMap<>();
        param.put("company_code", Constants.getCompanyCode());
        param.put("user_id", SingletonClass.getinstance().userId);

        JfServer.request(this, url, param, "VideoCallingList", "Whatsapp", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String result) {
                try {
                    List<Map<String, String>> loc_cont_no_list = new ArrayList<>();
                    JSONArray ja = new JSONArray(result);
                    for (int i = 0; i < ja.length(); i++) {
                        Map<String, String> hm = new HashMap<>(2);
                        JSONObject json = ja.getJSONObject(i);
                        // The dialog reads the keys location and contact, so the person's name
                        // goes under location. The contact is the country code followed directly
                        // by the number, with no separator or plus sign.
                        hm.put("location", json.getString("person_name"));
                        hm.put("contact", json.getString("whatsapp_mobile_number_country_code") +
                                json.getString("whatsapp_mobile_number"));

                        loc_cont_no_list.add(hm);
                    }

                    if (loc_cont_no_list.size() > 0)
                        new WhatAppNumberListDialog(VideoCallingList.this, loc_cont_no_list, "");
                    else JfToast.makeText(VideoCallingList.this, "No data found", Toast.LENGTH_SHORT);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                error.printStackTrace();
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Styles the custom toolbar and status bar from the theme colours. It also adds a Join Call
     * button for non-presenters and for sessions whose loginFlag is 0.
     */
    private void initToolbar(){
        LinearLayout action_bar = findViewById(R.id.toolbar);
        // The light status bar flag needs Android M; it turns the status bar icons dark so they
        // show on a light bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Constants.status_bar_style.equalsIgnoreCase("light")) {
                int flags = action_bar.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                action_bar.setSystemUiVisibility(flags);
            }
        }
        Window window = getWindow();
        // This flag must be set for the status bar and navigation bar colours set below to be
        // drawn by the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            window.setStatusBarColor(Color.BLACK);
        }
        window.setNavigationBarColor(Color.BLACK);

        TextView toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("Video Calling");

        action_bar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        toolbar_title.setTextColor(JfColors.get("nav_bar_foreground_color"));

        ImageButton img_back_btn = findViewById(R.id.img_back_btn);
        img_back_btn.setColorFilter(JfColors.get("nav_bar_foreground_color"));

        img_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoCallingList.this.onBackPressed();
            }
        });

        // Either condition is enough: a non-presenter, or anyone with loginFlag 0, gets the Join
        // Call button.
        if (PrefManager.getLoginData(this, "is_vc_presentor").equalsIgnoreCase("0") ||
                SingletonClass.getinstance().loginFlag.equalsIgnoreCase("0")) {
            LinearLayout menu = findViewById(R.id.menu);
            menu.addView(createTextBtn(null, "Join Call", new CustomMenuItemClickListener() {
                @Override
                public void CustomMenuItemClicked() {
                    openJoinVideoCallDialog();
                }
            }));
        }
    }

    /**
     * Builds a toolbar text button, reusing btn when one is given and creating a new one
     * otherwise. It is 35dp high and as wide as its text, with 8dp side padding. Its right margin
     * is 8dp in landscape and 6dp in portrait. A null listener makes taps do nothing.
     */
    private TextView createTextBtn(TextView btn, String text, final CustomMenuItemClickListener listener) {
        if (btn == null) btn = new TextView(this);
        btn.setText(text);
        btn.setTextColor(JfColors.get("nav_secondary_bar_button_fg"));
        btn.setPadding(getPixelsInDP(8), 0, getPixelsInDP(8), 0);
        btn.setGravity(Gravity.CENTER);
        btn.setTextAppearance(this, R.style.bold_label);
        // Set after setTextAppearance so that 16sp overrides any size in the bold_label style.
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        LinearLayout.LayoutParams lyp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getPixelsInDP(35));
        if (Common.init().isLandScapeMode(this)) {
            lyp.rightMargin = getPixelsInDP(8);
        } else {
            lyp.rightMargin = getPixelsInDP(6);
        }
        btn.setLayoutParams(lyp);
        btn.setBackground(make_border(JfColors.get("nav_secondary_bar_button_border"), JfColors.get("nav_secondary_bar_button_bg")));

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.CustomMenuItemClicked();
            }
        });
        btn.setTag("cart");
        return btn;
    }

    /**
     * Converts density-independent pixels to whole pixels and drops the fraction. For example,
     * 35dp at density 2.75 is 96.25 and becomes 96.
     */
    private int getPixelsInDP(int pixels) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixels, getResources().getDisplayMetrics());
    }

    /**
     * Rounded rectangle filled with bg_color and outlined in border_color. The stroke is 2 raw
     * pixels, while the 4dp corner radius scales with density.
     */
    private Drawable make_border(int border_color, int bg_color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(bg_color);
        gradientDrawable.setStroke(2, border_color);
        gradientDrawable.setCornerRadius(getPixelsInDP(4));

        return gradientDrawable;
    }

    private void setVideoAudio() {
        if (showVideoBanner) {
            if (isAudioOn) {
                audio_button.setImageResource(R.drawable.ic_volume_up_black_24dp);
            } else {
                audio_button.setImageResource(R.drawable.ic_volume_off_black_24dp);
            }
            audio_button.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Collects a room code and, for guests, a name and mobile number, then calls joinVideoCall.
     * For logged-in users (loginFlag 1) the name and number rows are hidden but filled from the
     * session, so validation still passes. Guests see the fields filled from their saved details.
     */
    private void openJoinVideoCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.join_video_call_dialog, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();

        TextView title = view.findViewById(R.id.title);
        title.setTextColor(JfColors.get("nav_bar_foreground_color"));
        title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

        final EditText et_code = view.findViewById(R.id.et_code);
        final EditText et_name = view.findViewById(R.id.et_name);
        final EditText et_number = view.findViewById(R.id.et_number);
        final LinearLayout ll_number = view.findViewById(R.id.ll_number);
        final CountryCodePicker ccp = view.findViewById(R.id.ccp);
        // Keeps countryCode in step with the picker. It is also read right after setup and again
        // after a guest's saved country is applied, so it holds a value even if the user never
        // touches the picker.
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                countryCode = ccp.getSelectedCountryCode();
            }
        });
        ccp.setFlagSize(40);
        ccp.setDefaultCountryUsingNameCode("IN");
        ccp.setAutoDetectedCountry(true);
        countryCode = ccp.getSelectedCountryCode();

        if (SingletonClass.getinstance().loginFlag.equals("1")){
            et_name.setVisibility(View.GONE);
            ll_number.setVisibility(View.GONE);

            et_name.setText(SingletonClass.getinstance().userFullname);
            et_number.setText(SingletonClass.getinstance().userMobile);

        } else {
            et_name.setVisibility(View.VISIBLE);
            ll_number.setVisibility(View.VISIBLE);

            et_name.setText(PrefManager.getPersonalName(this));
            et_number.setText(PrefManager.getPersonalNumber(this));

            ccp.setDefaultCountryUsingNameCode("IN");
            // A guest's saved country name code is applied on top of the IN default.
            ccp.setCountryForNameCode(PrefManager.getPersonalCCN(this));
            countryCode = ccp.getSelectedCountryCode();
        }

        Button cancel = view.findViewById(R.id.btnDialogCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button submit = view.findViewById(R.id.btnDialogContinue);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: an empty code, a code not
                // exactly 7 characters long, an empty name, then an empty number. Name and number
                // errors are only shown when loginFlag is 0.
                if (et_code.getText().toString().isEmpty()) {
                    et_code.setError("Please enter Room code");
                    et_code.requestFocus();
                } else if (et_code.getText().length() != 7) {
                    et_code.setError("Invalid Room code");
                    et_code.requestFocus();
                } else if (et_name.getText().toString().trim().isEmpty()) {
                    if (SingletonClass.getinstance().loginFlag.equals("0")) {
                        et_name.setError("Please enter Name");
                        et_name.requestFocus();
                    }
                } else if (et_number.getText().toString().trim().isEmpty()) {
                    if (SingletonClass.getinstance().loginFlag.equals("0")) {
                        et_number.setError("Please enter Mobile number");
                        et_number.requestFocus();
                    }
                } else {
                    String code = et_code.getText().toString();
                    String name = et_name.getText().toString();
                    String num = et_number.getText().toString();

                    // Only guests have their entry saved, as name, country name code and number.
                    // That lets getPersonalName, getPersonalCCN and getPersonalNumber fill the
                    // fields next time.
                    if (SingletonClass.getinstance().loginFlag.equals("0")) {
                        PrefManager.savePersonalData(VideoCallingList.this, name, ccp.getSelectedCountryNameCode(), num);
                    }
                    // The dialog closes as soon as the request is sent; the reply arrives later
                    // through joinVideoCall's callback.
                    joinVideoCall(code, name, countryCode, num);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Confirmation a presenter sees before starting a schedule that is not yet Live. Continuing
     * requests the token through getAccessToken and closes the dialog.
     */
    private void openVideoCallStartDialog(String schedule_id) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        View dialogview = getLayoutInflater().inflate(R.layout.video_call_msg_dialog, null);
        alertDialogBuilder.setView(dialogview);

        final AlertDialog dialog = alertDialogBuilder.create();
        // The dialog is shown before its views are filled in; the inflated view was set on the
        // builder, so its children can still be found and updated afterwards.
        dialog.show();

        TextView title = dialogview.findViewById(R.id.alertTitle);
        title.setText("Alert");
        title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        title.setTextColor(JfColors.get("nav_bar_foreground_color"));

        TextView alertMsg = dialogview.findViewById(R.id.alertMsg);
        alertMsg.setText("Are you sure you want to start Video Call? \nOnce you start a video call you are not able to start another Video Call.");

        Button btnContinue = dialogview.findViewById(R.id.btnDialogContinue);

        Button btnCancel = dialogview.findViewById(R.id.btnDialogCancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAccessToken(schedule_id);
                dialog.dismiss();
            }
        });
    }

    /**
     * Offered when a Live session blocks a new one, or when the server answers ack -1. Continuing
     * calls completeAllVideoCall, which refreshes the list afterwards.
     */
    private void openCompleteAllVideoCallDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        View dialogview = getLayoutInflater().inflate(R.layout.complete_all_video_call_dialog, null);
        alertDialogBuilder.setView(dialogview);

        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();

        TextView title = dialogview.findViewById(R.id.alertTitle);
        title.setText("Alert");
        title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        title.setTextColor(JfColors.get("nav_bar_foreground_color"));

        TextView alertMsg = dialogview.findViewById(R.id.alertMsg);
        alertMsg.setText("Only one active video call session is allowed. You want to cancel all other sessions?");

        Button btnContinue = dialogview.findViewById(R.id.btnDialogContinue);

        Button btnCancel = dialogview.findViewById(R.id.btnDialogCancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeAllVideoCall();
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks before cancelling one schedule. It reuses the complete-all layout with its own message,
     * and continuing calls cancelVideoCall with the schedule id.
     */
    private void openCancelCallDialog(String schedule_id) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        View dialogview = getLayoutInflater().inflate(R.layout.complete_all_video_call_dialog, null);
        alertDialogBuilder.setView(dialogview);

        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();

        TextView title = dialogview.findViewById(R.id.alertTitle);
        title.setText("Alert");
        title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        title.setTextColor(JfColors.get("nav_bar_foreground_color"));

        TextView alertMsg = dialogview.findViewById(R.id.alertMsg);
        alertMsg.setText("Are you sure you want to cancel this Video Call Request ?");

        Button btnContinue = dialogview.findViewById(R.id.btnDialogContinue);

        Button btnCancel = dialogview.findViewById(R.id.btnDialogCancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelVideoCall(schedule_id);
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the schedule at position in the current tab's list, so position must come from the
     * adapter built for that same tab. The dialog lists the label and value rows, plus the desired
     * products when there are any.
     */
    private void openScheduleDetailSDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dailogview = getLayoutInflater().inflate(R.layout.schedule_details_dialog, null);
        builder.setView(dailogview);

        final AlertDialog dialog = builder.create();

        VideoCallHelper vch;
        if (currentTab.equalsIgnoreCase("pending")) {
            vch = pendingVideoCallList.get(position);
        } else {
            vch = completedVideoCallList.get(position);
        }

        LinearLayout header_lyt = dailogview.findViewById(R.id.ll_header);
        header_lyt.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

        TextView date = dailogview.findViewById(R.id.tv_date);
        date.setTextColor(JfColors.get("nav_bar_foreground_color"));
        // The stored yyyy-MM-dd date is shown as weekday, day, short month name and year through
        // Common's formatter.
        date.setText(Common.init().getFormattedDate("yyyy-MM-dd", "EEE, dd MMM yyyy", vch.getDate()));

        TextView time = dailogview.findViewById(R.id.tv_time);
        time.setTextColor(JfColors.get("nav_bar_foreground_color"));
        time.setText(vch.getTime_slot());

        TextView status = dailogview.findViewById(R.id.tv_status);
        status.setTextColor(JfColors.get("nav_bar_foreground_color"));
        status.setText(vch.getStatus());
        status.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        LinearLayout details_lyt = dailogview.findViewById(R.id.ll_details);
        // Rows are cleared first and then added in label_value order. Each row splits its weight
        // sum of 5 into 1.5 for the label and 3.5 for the value, which is 30% and 70% of the
        // width.
        details_lyt.removeAllViews();
        for (DetailLabelValue detailLabelValue: vch.getLabel_value_list()) {
            LinearLayout lyt = new LinearLayout(this);
            LinearLayout.LayoutParams myLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            myLayoutParams.setMargins(0, 0, 0, Common.init().getPixelsInDP(this, 4));
            lyt.setLayoutParams(myLayoutParams);
            lyt.setOrientation(LinearLayout.HORIZONTAL);
            lyt.setGravity(Gravity.START);
            lyt.setWeightSum(5f);

            TextView label = new TextView(this);
            label.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f));
            label.setGravity(Gravity.START);
            label.setText(detailLabelValue.getLabel() + " : ");
            TextViewCompat.setTextAppearance(label, R.style.matrix_label);
            label.setTextColor(Color.BLACK);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            lyt.addView(label);

            TextView value = new TextView(this);
            value.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3.5f));
            value.setGravity(Gravity.START);
            TextViewCompat.setTextAppearance(value, R.style.matrix_value);
            // An empty value is shown as a dash, so a row never appears blank.
            if (!detailLabelValue.getValue().equals(null) && !detailLabelValue.getValue().equals("")) {
                value.setText(detailLabelValue.getValue());
            } else {
                value.setText("-");
            }
            value.setTextColor(Color.BLACK);
            value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            lyt.addView(value);

            details_lyt.addView(lyt);
        }

        TextView dp_title = dailogview.findViewById(R.id.tv_dp_title);
        // The desired-product title and list appear only when the schedule has at least one
        // product.
        if(vch.getDesiredProductPriceRangeList() != null && vch.getDesiredProductPriceRangeList().size() != 0) {
            dp_title.setVisibility(View.VISIBLE);
            RecyclerView rv_desired_product = dailogview.findViewById(R.id.rv_desired_product);
            rv_desired_product.setVisibility(View.VISIBLE);
            rv_desired_product.setLayoutManager(new LinearLayoutManager(this));
            rv_desired_product.setAdapter(new VcScheduleDetailsDesiredProductAdapter(vch.getDesiredProductPriceRangeList()));
            ViewCompat.setNestedScrollingEnabled(rv_desired_product, false);
        } else {
            dp_title.setVisibility(View.GONE);
        }

        ImageView closeButton = dailogview.findViewById(R.id.iv_close);
        closeButton.setColorFilter(JfColors.get("nav_bar_foreground_color"));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Decides which schedule buttons appear. Only non-presenters with loginFlag 1 get any. On the
     * upcoming tab they see btn_add_schedule when the pending list is empty and btn_submit
     * otherwise; on the past tab they see btn_add_schedule only when the completed list is empty,
     * and never btn_submit. Everyone else has all four buttons hidden.
     */
    private void setAddScheduleBtnPos() {
        if (PrefManager.getLoginData(this, "is_vc_presentor").equalsIgnoreCase("0") &&
                SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) { //user login
            if (currentTab.equalsIgnoreCase("pending")) {
                // Example: a logged-in user with two upcoming schedules sees btn_submit and no
                // btn_add_schedule. Once both are cancelled and the list refreshes, the two
                // buttons swap.
                if (pendingVideoCallList == null || pendingVideoCallList.size() == 0) {
                    btn_add_schedule.setVisibility(View.VISIBLE);
                    if (isKalashaPresentor()) {
                        btn_schedule_now.setVisibility(View.VISIBLE);
                    }
                    btn_submit.setVisibility(View.GONE);
                    btn_now.setVisibility(View.GONE);
                } else {
                    btn_add_schedule.setVisibility(View.GONE);
                    btn_schedule_now.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.VISIBLE);
                    if (isKalashaPresentor()) {
                        btn_now.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (completedVideoCallList == null || completedVideoCallList.size() == 0) {
                    btn_add_schedule.setVisibility(View.VISIBLE);
                    if (isKalashaPresentor()) {
                        btn_schedule_now.setVisibility(View.VISIBLE);
                    }
                } else {
                    btn_add_schedule.setVisibility(View.GONE);
                    btn_schedule_now.setVisibility(View.GONE);
                }
                btn_submit.setVisibility(View.GONE);
                btn_now.setVisibility(View.GONE);
            }
        } else {
            btn_add_schedule.setVisibility(View.GONE);
            btn_schedule_now.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
            btn_now.setVisibility(View.GONE);
        }
    }

    private boolean isKalashaPresentor() {
        // The presenter check is evaluated but its result is ignored; this mode is always off.
        PrefManager.getLoginData(this, "is_vc_presentor").equalsIgnoreCase("1");
        return false;
    }

    @Override
    protected void onPause() {
        if (showVideoBanner) {
            if (banner_video != null) {
                seek_time = banner_video.getCurrentPosition();
                banner_video.pause();
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (showVideoBanner) {
            if (banner_video != null) {
                isAudioOn = PrefManager.isAudioOn(this);
                banner_video.start();
                banner_video.seekTo(seek_time);
                setVideoAudio();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // cd is disposed before the activity is torn down. This ends the 10-second polling and any
        // one-off fetch, so no result reaches the destroyed views.
        cd.dispose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the scheduling screen triggers a refresh, shown with the
        // full-screen loader. If that screen is cancelled, the list waits for the next poll.
        if (requestCode == REQUEST_CODE_FOR_SCHEDULE_ACTIVITY &&
                resultCode == RESULT_OK) {
            fetchScheduleListOnce(false);
        }
    }
}

/*
 * Shows a list of live gold rates that starts from a list passed in the launching intent and is
 * then refreshed from the server. Refreshes come from a 15-second poll that runs while the screen
 * is resumed, and from one-off reloads triggered by a button or a swipe. Every request is built by
 * getLiveRateObservable, and every response goes through the observer from getLiveRateObserver on
 * the main thread. That observer copies the previous rates to oldRateList and then parses the JSON
 * into liveRateList. All subscriptions register in the shared CompositeDisposable, so clearing it
 * in onResume and onStop cancels polling and any pending reload together.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.adapter.GoldRateAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.models.GoldRateHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoldRateActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private JfToolbar jfToolbar;
    private LinearLayout ll_info;
    private TextView tv_date, tv_title, tv_rohtak_chain_contact, tv_chain_house_contact, tv_location;
    private ImageButton ib_reload_rates;
    private RecyclerView rv_rate_list;
    /**
     * Holds every subscription made through getLiveRateObserver, both polling and one-off reloads;
     * clearing it cancels them all.
     */
    private CompositeDisposable cd = new CompositeDisposable();
    /**
     * Current rates, filled from the intent at creation and replaced on each parsed response.
     */
    private ArrayList<GoldRateHelper> liveRateList = new ArrayList<>();
    /**
     * Snapshot of the rates before the latest response; it is handed to the adapter beside the
     * current list and used to restore liveRateList when parsing fails.
     */
    private ArrayList<GoldRateHelper> oldRateList = new ArrayList<>();
    private SwipeRefreshLayout sp_layout;
    private NetworkCommunication net;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_gold_rate);

        // The extra is optional; without it the list stays empty until the first response arrives.
        if (getIntent() != null && getIntent().hasExtra("LiveRateList")) {
            this.liveRateList.addAll(getIntent().getParcelableArrayListExtra("LiveRateList"));
        }

        jfToolbar = new JfToolbar();
        jfToolbar.showNavLogo = true;
        jfToolbar.setUp(this, null, "", (JfColors.get("nav_bar_foreground_color")),
                JfColors.get("nav_bar_bg_color"));

        net = new NetworkCommunication(this);
        ll_info = findViewById(R.id.ll_info);
        tv_date = findViewById(R.id.tv_date);
        tv_location = findViewById(R.id.tv_location);
        tv_location.setVisibility(View.GONE);
        tv_title = findViewById(R.id.tv_title);
        tv_rohtak_chain_contact = findViewById(R.id.tv_rohtak_chain_contact);
        tv_chain_house_contact = findViewById(R.id.tv_chain_house_contact);
        rv_rate_list = findViewById(R.id.rv_rate_list);
        sp_layout = findViewById(R.id.sp_layout);
        sp_layout.setOnRefreshListener(this);

        ll_info.setBackgroundColor(JfColors.get("nav_bar_foreground_color"));
        tv_date.setTextColor(JfColors.get("nav_bar_bg_color"));
        tv_location.setTextColor(JfColors.get("nav_bar_bg_color"));
        tv_title.setTextColor(JfColors.get("nav_bar_foreground_color"));

        // Header and toolbar title come from the first rate only, and only when it carries a time;
        // otherwise they stay blank until a response is parsed.
        if (liveRateList != null && liveRateList.size() > 0 && liveRateList.get(0).getTime() != null) {
            tv_date.setText("Last Update: " + Common.init().getFormattedDate("MM/dd/yyyy hh:mm:ss a",
                    "dd/MM/yyyy hh:mm:ss a", liveRateList.get(0).getTime()).toUpperCase());
            tv_location.setText(liveRateList.get(0).getLocation());
            if(jfToolbar!=null){
                jfToolbar.setTitleText(liveRateList.get(0).getLocation());
            }
        }

        rv_rate_list.setHasFixedSize(true);
        // Two columns in landscape and one in portrait, chosen once at creation.
        int columnCount = Common.init().isLandScapeMode(this) ? 2 : 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columnCount);
        rv_rate_list.setLayoutManager(gridLayoutManager);
        rv_rate_list.setAdapter(new GoldRateAdapter(oldRateList, liveRateList));

        tv_rohtak_chain_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:+91-00-55550101"));
                startActivity(intent);
            }
        });

        tv_chain_house_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:+91-00-55550102"));
                startActivity(intent);
            }
        });

        // The button is hidden while a one-off reload is in flight and shown again by the
        // observer's onNext.
        ib_reload_rates = findViewById(R.id.ib_reload_rates);
        ib_reload_rates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadLiveRateOnce();
            }
        });
    }

    // Polls the live rates every 15 seconds until the subscriptions are cleared
    private void startLiveRateUpdate() {
        // The initial delay of 0 fires the first request at once on subscription, then at 15, 30,
        // 45 seconds and so on; flatMap turns each tick into its own server request and merges
        // their responses into one stream.
        Observable.interval(0, 15, TimeUnit.SECONDS)
                .flatMap(new Function<Long, Observable<String>>() {
                    @Override
                    public Observable<String> apply(Long aLong) throws Throwable {
                        Logger.d("live rate thread", Thread.currentThread().getName());
                        return getLiveRateObservable();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getLiveRateObserver());
    }

    private Observable<String> getLiveRateObservable() {
        return Observable.create(emitter -> {
            // Skips the request when the subscriber was disposed before this body runs.
            if (!emitter.isDisposed()) {
                String url = net.Server + net.Folder + "Live_rates";
                HashMap<String, String> params = new HashMap<>();
                params.put("user_id", PrefManager.getUserId(this));
                // The request is asynchronous, so the emitter is finished from the response
                // callbacks rather than from this block.
                JfServer.requestOnCtx(GoldRateActivity.this, url, params, "Gold rate activity", "Live_rates", new JfServer.onJfSResponse() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onSuccess(String result) {
                        // One value per request followed by completion, so a one-off reload ends
                        // after a single response.
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        error.printStackTrace();
                        // A failed request completes without a value, so onNext is not called for
                        // it and the list, spinner and reload button stay as they were.
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    private Observer<String> getLiveRateObserver() {
        return new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering each subscription here is what lets cd.clear() in onResume and
                // onStop cancel it.
                cd.add(d);
            }

            @Override
            public void onNext(String response) {
                // Copies the current rates into the snapshot before they are overwritten; for
                // example, if three rates are shown, oldRateList holds those three while the new
                // ones are parsed.
                if (oldRateList != null && liveRateList != null) {
                    oldRateList.clear();
                    oldRateList.addAll(liveRateList);
                }

                try {
                    // The list is cleared before parsing; a malformed response, or a missing key,
                    // restores it from the snapshot.
                    liveRateList.clear();

                    // The response must be a top-level JSON array of objects, otherwise parsing
                    // falls to the catch below.
                    JSONArray data = new JSONArray(response);

                    for (int i = 0; i < data.length(); i++) {
                        JSONObject result = data.getJSONObject(i);
                        GoldRateHelper goldRateHelper = new GoldRateHelper();
                        // getString throws JSONException when a key is missing, so every entry
                        // needs all six keys or the whole response is dropped.
                        goldRateHelper.setDisplay_name(result.getString("display_name"));
                        goldRateHelper.setShort_code(result.getString("short_code"));
                        goldRateHelper.setRate(result.getString("rate"));
                        goldRateHelper.setTime(result.getString("time"));
                        goldRateHelper.setDesc(result.getString("desc"));
                        goldRateHelper.setLocation(result.getString("location"));
                        liveRateList.add(goldRateHelper);
                    }

                    // An empty array leaves the header unchanged but still empties the list given
                    // to the new adapter.
                    if (liveRateList != null && liveRateList.size() > 0) {
                        tv_date.setText("Last Update: " + Common.init().getFormattedDate("MM/dd/yyyy hh:mm:ss a",
                                "dd/MM/yyyy hh:mm:ss a", liveRateList.get(0).getTime()).toUpperCase());
                        tv_location.setText(liveRateList.get(0).getLocation());
                        if(jfToolbar!=null){
                            jfToolbar.setTitleText(liveRateList.get(0).getLocation());
                        }
                    }

                    // A new adapter is built from the snapshot and the fresh list on each
                    // response, rather than notifying the existing one.
                    rv_rate_list.setAdapter(new GoldRateAdapter(oldRateList, liveRateList));

                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    // Entries parsed before the failure are discarded and the previous rates are
                    // put back.
                    liveRateList.clear();
                    liveRateList.addAll(oldRateList);
                }
                // Runs after either a success or a parse failure, ending the swipe spinner and
                // bringing back the reload button.
                sp_layout.setRefreshing(false);
                ib_reload_rates.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        };
    }

    public void reloadLiveRateOnce() {
        // INVISIBLE keeps the button's space in the layout while the request runs.
        ib_reload_rates.setVisibility(View.INVISIBLE);
        // A single request with the same observer, so its response updates the screen exactly like
        // a poll and its subscription is cleared on stop.
        getLiveRateObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getLiveRateObserver());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any earlier stream is cleared before polling starts on resume, so only one runs at a
        // time; onStop ends it.
        cd.clear();
        startLiveRateUpdate();
    }

    @Override
    protected void onStop() {
        // Stops polling and drops pending reloads whenever the screen is no longer visible.
        cd.clear();
        super.onStop();
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh makes the same one-off request as the reload button.
        reloadLiveRateOnce();
    }
}

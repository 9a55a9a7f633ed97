/*
 * Shows live gold rates from a list passed in the launching intent and keeps them current through
 * a JfLiveRates instance that is created and started in onResume and stopped in onPause. Settings
 * read from SingletonClass choose the toolbar title, colors, buy and sell headings and dial-out
 * contact links. They also choose whether updates arrive by socket, in which case the reload
 * button and swipe refresh are turned off. Each update replaces liveRateList in place and is
 * applied on the UI thread through updateDateTime and updateList.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evravan.jewelflowpro.adapter.GoldRateAdapter2;
import com.evravan.jewelflowpro.databinding.ActivityGoldRateNewBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLiveRates;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.GoldRateHelper2;

import java.util.ArrayList;

public class GoldRateNewActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    ActivityGoldRateNewBinding binding;
    /**
     * Created anew in every onResume, so it is null before the first resume.
     */
    private JfLiveRates liveRates;
    private ArrayList<GoldRateHelper2> liveRateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Common.init().adjustFontScale(this,getResources().getConfiguration());
        super.onCreate(savedInstanceState);
        binding=ActivityGoldRateNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.llGoldRatesMain.setBackgroundColor(JfColors.get("live_rate_full_bg_color"));
        JfToolbar jfToolbar =new JfToolbar();
        jfToolbar.setUp(this,null,SingletonClass.getinstance().settings.get("gold_rate_page_title"),(JfColors.get("nav_bar_foreground_color")),JfColors.get("nav_bar_bg_color"));
        binding.llInfo.setBackgroundColor(JfColors.get("live_rate_full_timebar_bg_color"));
        binding.tvDate.setTextColor(JfColors.get("live_rate_full_timebar_fg_color"));
        binding.ibReloadRates.setColorFilter(JfColors.get("live_rate_full_timebar_fg_color"));

        // Any value other than "socket", compared ignoring case, enables the reload button and
        // swipe refresh.
        if(SingletonClass.getinstance().settings.get("live_rate_based_on").equalsIgnoreCase("socket")){
            binding.ibReloadRates.setVisibility(View.GONE);
            binding.spLayout.setEnabled(false);
            binding.spLayout.setOnRefreshListener(null);
        }else{
            binding.ibReloadRates.setVisibility(View.VISIBLE);
            binding.spLayout.setEnabled(true);
            binding.spLayout.setOnRefreshListener(this);
        }

        binding.ibReloadRates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button stays hidden until the next data change shows it again; reloadOnceWs
                // relies on liveRates having been created in onResume.
                binding.ibReloadRates.setVisibility(View.GONE);
                liveRates.reloadOnceWs();
            }
        });
        binding.rvGoldRateList.setHasFixedSize(true);
        // Always a single column, whatever the orientation.
        int columnCount = 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columnCount);
        binding.rvGoldRateList.setLayoutManager(gridLayoutManager);
        binding.line1.setBackgroundColor(JfColors.get("live_rate_hairline_color"));

        // The contact row appears only when a call label setting is present and non-empty.
        if(SingletonClass.getinstance().settings.get("live_rate_call_label")==null || SingletonClass.getinstance().settings.get("live_rate_call_label").isEmpty()){
            binding.llContact.setVisibility(View.GONE);
        }else{
            binding.llContact.setVisibility(View.VISIBLE);
            binding.tvContactLabel.setTextColor(JfColors.get("live_rate_contact_fg_color"));
            try {
                // Labels and numbers are "@@"-separated lists matched by position
                String[] labels=SingletonClass.getinstance().settings.get("live_rate_call_label").split("@@");
                String[] contactNumber=SingletonClass.getinstance().settings.get("live_rate_call_mobilenumber").split("@@");
                // Labels and numbers must have the same count; for example, "Shop@@Office" with
                // two numbers gives two links, while a count mismatch hides the whole row.
                if(labels!=null && contactNumber!=null && labels.length==contactNumber.length){
                    for(int i = 0;i < labels.length;i++){
                        View v = getLayoutInflater().inflate(R.layout.layout_under_line_text_view,null,false);
                        TextView textView = v.findViewById(R.id.tv_contact);
                        textView.setTextColor(JfColors.get("live_rate_contact_fg_link_color"));
                        textView.setBackground(Common.init().createBottomBorderDrawable(this, JfColors.get("live_rate_full_bg_color"), JfColors.get("live_rate_contact_fg_link_color"), 1.5f));
                        textView.setText(labels[i]);
                        // Copies the loop index so each click listener dials the number at its own
                        // position.
                        final int id=i;
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:"+contactNumber[id]));
                                startActivity(intent);
                            }
                        });
                        binding.llContact.addView(v);
                    }
                    binding.llContact.setVisibility(View.VISIBLE);
                }else{
                    binding.llContact.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
                // Any exception while building the links hides the row instead of showing a
                // partial one.
                binding.llContact.setVisibility(View.GONE);
            }

        }


        if (getIntent() != null && getIntent().hasExtra("LiveRateList")) {
            this.liveRateList.addAll(getIntent().getParcelableArrayListExtra("LiveRateList"));
        }


        // The list and header are shown from intent data only when the first rate has a timestamp;
        // otherwise the screen waits for JfLiveRates.
        if (liveRateList != null && liveRateList.size() > 0 && liveRateList.get(0).getTime_stamp() != null) {
                updateDateTime();
                updateList();
        }


        // Each heading appears only when its setting is "yes", ignoring case.
        if(SingletonClass.getinstance().settings.get("live_rate_show_buy_rate").equalsIgnoreCase("yes")){
            binding.tvBuyTitle.setVisibility(View.VISIBLE);
        }else{
            binding.tvBuyTitle.setVisibility(View.GONE);
        }

        if(SingletonClass.getinstance().settings.get("live_rate_show_sell_rate").equalsIgnoreCase("yes")){
            binding.tvSellTitle.setVisibility(View.VISIBLE);
        }else{
            binding.tvSellTitle.setVisibility(View.GONE);
        }

        binding.llHeading.setVisibility(View.VISIBLE);
        binding.tvTitle.setVisibility(View.GONE);

    }





    /**
     * Reads the first rate's timestamp, so callers must make sure the list is not empty.
     */
    private void updateDateTime(){
        binding.tvDate.setText("Last Update: " + Common.init().getFormattedDate("MM/dd/yyyy hh:mm:ss a",
                "dd/MM/yyyy hh:mm:ss a", liveRateList.get(0).getTime_stamp()).toUpperCase());
    }
    private void updateList(){

        // The adapter is created once over liveRateList; later updates change that list in place
        // and only signal a full data change.
        if(binding.rvGoldRateList.getAdapter()==null){
            binding.rvGoldRateList.setAdapter(new GoldRateAdapter2(liveRateList));
        }else{
            binding.rvGoldRateList.getAdapter().notifyDataSetChanged();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh instance per resume; the one stopped in onPause is not reused.
        liveRates=new JfLiveRates(this);
        liveRates.setOnChangeListener(new JfLiveRates.OnChangeListener() {
            @Override
            public void onDataChanged(ArrayList<GoldRateHelper2> newLiveRate, int changedIndex, String changedShortCode) {
                // Null or empty updates are ignored, so the screen keeps its last rates.
                if(newLiveRate!=null && newLiveRate.size()>0){
                    // The update is posted to the UI thread because it changes views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            liveRateList.clear();
                            liveRateList.addAll(newLiveRate);
                            updateDateTime();
                            updateList();
                            // Only the non-socket mode has a spinner and reload button to reset.
                            if(!SingletonClass.getinstance().settings.get("live_rate_based_on").equalsIgnoreCase("socket")){
                                binding.spLayout.setRefreshing(false);
                                binding.ibReloadRates.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        });
        liveRates.startLiveRateUpdate();
    }

    @Override
    public void onPause() {
        if(liveRates!=null){
            // Stops updates when the screen leaves the foreground; the null check covers a pause
            // before any resume.
            liveRates.stopLiveRateUpDate();
        }
        super.onPause();

    }

    @Override
    public void onRefresh() {

    }
}

/*
 * Lists scheduled video calls and chooses each row's action controls from two inputs: the call's
 * status string and the stored login value "is_vc_presentor". When that value is "0", a Live call
 * offers join and any other non-Completed call offers cancel. For any other value, Live offers
 * join, other non-Completed calls offer start and cancel, and tapping a non-Completed row asks for
 * details. Clicks reach the OnVideoScheduleClickListener as a position, the call id and one of the
 * action strings "join_call", "start_call", "cancel_call" or "show_details". The context captured
 * in onCreateViewHolder is shared by the holder constructor and the bind code, which both read
 * that stored value.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.interfaces.OnVideoScheduleClickListener;
import com.evravan.jewelflowpro.models.VideoCallHelper;

import java.util.ArrayList;

public class VideoCallScheduleAdapter extends RecyclerView.Adapter<VideoCallScheduleAdapter.ViewHolder> {

    private ArrayList<VideoCallHelper> scheduleVideoCallList;
    private final OnVideoScheduleClickListener onVideoScheduleClickListener;
    /**
     * Set in onCreateViewHolder before each ViewHolder is built, because both the holder
     * constructor and onBindViewHolder pass it to PrefManager; it stays null until the first row
     * is created.
     */
    private Context ctx;

    public VideoCallScheduleAdapter(ArrayList<VideoCallHelper> scheduleVideoCallList, OnVideoScheduleClickListener onVideoScheduleClickListener) {
        this.scheduleVideoCallList = scheduleVideoCallList;
        this.onVideoScheduleClickListener = onVideoScheduleClickListener;
    }

    @Override
    public VideoCallScheduleAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Must be assigned before new ViewHolder(v) below, because the constructor reads the login
        // value through ctx.
        ctx = viewGroup.getContext();
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.schedule_video_call_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final VideoCallScheduleAdapter.ViewHolder holder, final int position) {
        // All four action views start hidden on every bind, so a recycled row shows only the
        // controls that the branches below turn on again.
        holder.tv_start_call.setVisibility(View.GONE);
        holder.iv_cancel_call.setVisibility(View.GONE);
        holder.tv_join_call.setVisibility(View.GONE);
        holder.tv_duration.setVisibility(View.GONE);

        // The reformatted date and the time slot are joined with a newline, so the slot appears on
        // a second line.
        holder.tv_date.setText(getFormattedDate(scheduleVideoCallList.get(position).getDate()) + " \n" + scheduleVideoCallList.get(position).getTime_slot());
        holder.tv_status.setText(scheduleVideoCallList.get(position).getStatus());

        // Status matching ignores case, so "live" and "LIVE" both reach the join branch; any
        // status other than Completed or Live falls to the last branch.
        if (PrefManager.getLoginData(ctx, "is_vc_presentor").equalsIgnoreCase("0")) {
            if(scheduleVideoCallList.get(position).getStatus().equalsIgnoreCase("Completed")){
                holder.image.setImageResource(R.drawable.ic_past_video_call);
                holder.check_mark.setVisibility(View.GONE);
                holder.tv_duration.setVisibility(View.VISIBLE);
                // SRC_IN recolours the background drawable while keeping its shape.
                holder.tv_duration.getBackground().setColorFilter(Color.parseColor("#4169E1"), PorterDuff.Mode.SRC_IN);
                holder.tv_duration.setTextColor(Color.WHITE);
                holder.tv_duration.setText(scheduleVideoCallList.get(position).getDuration());
            } else if(scheduleVideoCallList.get(position).getStatus().equalsIgnoreCase("Live")){
                holder.image.setImageResource(R.drawable.ic_upcoming_video_call);
                holder.check_mark.setVisibility(View.GONE);
                holder.tv_join_call.setVisibility(View.VISIBLE);
                // In this branch the join button gets the tint that the other branch gives its
                // start button; the other branch tints join like the duration badge.
                holder.tv_join_call.getBackground().setColorFilter(Color.parseColor("#77dd77"), PorterDuff.Mode.SRC_IN);
                holder.tv_join_call.setTextColor(Color.WHITE);
                holder.tv_join_call.setText("JOIN CALL");
            } else{
                holder.image.setImageResource(R.drawable.ic_upcoming_video_call);
                holder.check_mark.setVisibility(View.GONE);
                holder.iv_cancel_call.setVisibility(View.VISIBLE);
            }
        } else {
            // Reached for any stored value other than "0".
            if(scheduleVideoCallList.get(position).getStatus().equalsIgnoreCase("Completed")){
                holder.image.setImageResource(R.drawable.ic_past_video_call);
                holder.check_mark.setVisibility(View.GONE);
                holder.tv_duration.setVisibility(View.VISIBLE);
                holder.tv_duration.getBackground().setColorFilter(Color.parseColor("#4169E1"), PorterDuff.Mode.SRC_IN);
                holder.tv_duration.setTextColor(Color.WHITE);
                holder.tv_duration.setText(scheduleVideoCallList.get(position).getDuration());
            } else if(scheduleVideoCallList.get(position).getStatus().equalsIgnoreCase("Live")){
                holder.image.setImageResource(R.drawable.ic_upcoming_video_call);
                holder.check_mark.setVisibility(View.GONE);
                holder.tv_join_call.setVisibility(View.VISIBLE);
                holder.tv_join_call.getBackground().setColorFilter(Color.parseColor("#4169E1"), PorterDuff.Mode.SRC_IN);
                holder.tv_join_call.setTextColor(Color.WHITE);
                holder.tv_join_call.setText("JOIN CALL");
            } else{
                holder.image.setImageResource(R.drawable.ic_upcoming_video_call);
                holder.check_mark.setVisibility(View.GONE);
                // Only this branch shows both the start button and the cancel icon for the same
                // call.
                holder.tv_start_call.setVisibility(View.VISIBLE);
                holder.tv_start_call.getBackground().setColorFilter(Color.parseColor("#77dd77"), PorterDuff.Mode.SRC_IN);
                holder.tv_start_call.setTextColor(Color.WHITE);
                holder.tv_start_call.setText("START CALL");
                holder.iv_cancel_call.setVisibility(View.VISIBLE);
            }
        }

        //for show or hide user name,number
        if (PrefManager.getLoginData(ctx, "is_vc_presentor").equalsIgnoreCase("0")) {
            // Name and number are hidden for the value "0" whatever the call data holds.
            holder.tv_user_name.setVisibility(View.GONE);
            holder.tv_user_number.setVisibility(View.GONE);
        } else {
            // The name and the number are each hidden when their own field is empty.
            if (scheduleVideoCallList.get(position).getUser_name().equalsIgnoreCase(""))
                holder.tv_user_name.setVisibility(View.GONE);
            else {
                holder.tv_user_name.setVisibility(View.VISIBLE);
                holder.tv_user_name.setText(scheduleVideoCallList.get(position).getUser_name());
            }
            if ("".equalsIgnoreCase(scheduleVideoCallList.get(position).getUser_mobile_no()))
                holder.tv_user_number.setVisibility(View.GONE);
            else {
                holder.tv_user_number.setVisibility(View.VISIBLE);
                holder.tv_user_number.setText(scheduleVideoCallList.get(position).getUser_mobile_no());
            }
        }

        // Unlike name and number, the company name is shown for either stored value, and it is
        // also hidden when it is null.
        if (scheduleVideoCallList.get(position).getUser_company_name() != null && !scheduleVideoCallList.get(position).getUser_company_name().isEmpty()) {
            holder.tv_user_company_name.setVisibility(View.VISIBLE);
            holder.tv_user_company_name.setText(scheduleVideoCallList.get(position).getUser_company_name());
        } else {
            holder.tv_user_company_name.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return scheduleVideoCallList.size();
    }

    /**
     * Replaces the backing list reference without notifying the RecyclerView, so the caller must
     * call a notify method afterwards for rows to redraw. Click handlers read this field, so they
     * use the new list from then on.
     */
    public void setList(ArrayList<VideoCallHelper> scheduleVideoCallList) {
        this.scheduleVideoCallList = scheduleVideoCallList;
    }

    /**
     * Looks up the views once and applies the themed background and text colours from JfColors.
     * Click handlers are attached here once per holder and read the current binding position at
     * click time.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_date, tv_user_company_name, tv_user_name, tv_user_number, tv_status, tv_start_call, tv_join_call, tv_duration;
        ImageView iv_cancel_call, check_mark, image;
        LinearLayout ll_main_view;

        public ViewHolder(View v) {
            super(v);

            ll_main_view = (LinearLayout) v.findViewById(R.id.ll_main_view);
            ll_main_view.setBackgroundColor(JfColors.get("login_register_bg_color"));
            tv_date = v.findViewById(R.id.tv_date);
            tv_date.setTextColor(JfColors.get("login_register_fg_color"));
            tv_status = v.findViewById(R.id.tv_status);
            tv_status.setTextColor(JfColors.get("login_register_fg_color"));
            check_mark = v.findViewById(R.id.check_mark);
            image = v.findViewById(R.id.image);
            tv_user_company_name = v.findViewById(R.id.tv_user_company_name);
            tv_user_company_name.setTextColor(JfColors.get("login_register_fg_color"));
            tv_user_name = v.findViewById(R.id.tv_user_name);
            tv_user_name.setTextColor(JfColors.get("login_register_fg_color"));
            tv_user_number = v.findViewById(R.id.tv_user_number);
            tv_user_number.setTextColor(JfColors.get("login_register_fg_color"));
            tv_start_call = v.findViewById(R.id.tv_start_call);
            iv_cancel_call = v.findViewById(R.id.iv_cancel_call);
            tv_join_call = v.findViewById(R.id.tv_join_call);
            tv_duration = v.findViewById(R.id.tv_duration);

            // The stored value is read when the holder is created, so a holder keeps the listener
            // set chosen then, even if later binds see a different value.
            if (PrefManager.getLoginData(ctx, "is_vc_presentor").equalsIgnoreCase("0")) {
                tv_join_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Join is sent only for non-Completed calls. The cancel handler below
                        // calls the listener directly, so it relies on a non-null listener.
                        if (onVideoScheduleClickListener != null) {
                            if(!scheduleVideoCallList.get(getBindingAdapterPosition()).getStatus().equalsIgnoreCase("Completed")) {
                                onVideoScheduleClickListener.onVideoScheduleClicked(getBindingAdapterPosition(),
                                        scheduleVideoCallList.get(getBindingAdapterPosition()).getId(),
                                        "join_call");
                            }
                        }
                    }
                });
                iv_cancel_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onVideoScheduleClickListener.onVideoScheduleClicked(getBindingAdapterPosition(), scheduleVideoCallList.get(getBindingAdapterPosition()).getId(), "cancel_call");
                    }
                });
            } else {
                // Start, cancel and join fire without a status check here; visibility alone limits
                // them, since bind shows join only for Live calls and start only outside Completed
                // and Live.
                tv_start_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onVideoScheduleClickListener.onVideoScheduleClicked(getBindingAdapterPosition(), scheduleVideoCallList.get(getBindingAdapterPosition()).getId(), "start_call");
                    }
                });
                iv_cancel_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onVideoScheduleClickListener.onVideoScheduleClicked(getBindingAdapterPosition(), scheduleVideoCallList.get(getBindingAdapterPosition()).getId(), "cancel_call");
                    }
                });
                tv_join_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onVideoScheduleClickListener.onVideoScheduleClicked(getBindingAdapterPosition(), scheduleVideoCallList.get(getBindingAdapterPosition()).getId(), "join_call");
                    }
                });

                // Tapping anywhere on a non-Completed row asks for details; taps on Completed rows
                // are ignored.
                ll_main_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onVideoScheduleClickListener != null) {
                            if(!scheduleVideoCallList.get(getBindingAdapterPosition()).getStatus().equalsIgnoreCase("Completed")) {
                                onVideoScheduleClickListener.onVideoScheduleClicked(getBindingAdapterPosition(),
                                        scheduleVideoCallList.get(getBindingAdapterPosition()).getId(),
                                        "show_details");
                            }
                        }
                    }
                });
            }
        }

    }

    /**
     * Passes the input pattern yyyy-MM-dd and the output pattern EEE, dd MMM yyyy to
     * Common.init().getFormattedDate.
     */
    private String getFormattedDate(String _date) {
        return Common.init().getFormattedDate("yyyy-MM-dd", "EEE, dd MMM yyyy", _date);
    }
}

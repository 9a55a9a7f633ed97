/*
 * Shows notifications in a RecyclerView. Each row is inflated from notification_list_item and
 * bound with the date, title and message of the entry at its position. The list given to the
 * constructor is read on every bind and sets the row count, so changes to it appear only after the
 * adapter is notified.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.models.NotificationHelper;

import java.util.ArrayList;

/**
 * One row per notification: its date, title and text.
 */
public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.viewMaker> {

    /**
     * Kept by reference, not copied; an empty list gives zero rows.
     */
    ArrayList<NotificationHelper> nhList;

    public NotificationListAdapter(ArrayList<NotificationHelper> nhList) {
        this.nhList = nhList;
    }

    @NonNull
    @Override
    public viewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_list_item, parent, false);
        return new viewMaker(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewMaker holder, int position) {
        // The text is set on every bind, so recycled rows never keep an earlier entry's values.
        holder.date.setText(nhList.get(position).getDate());
        holder.title.setText(nhList.get(position).getTitle());
        holder.message.setText(nhList.get(position).getMessage());

        // Rows after position 5 show the image; the first six hide it. Visibility is
        // set both ways because recycled rows keep their earlier state.
        if (position > 5) {
            holder.img.setVisibility(View.VISIBLE);
        } else {
            holder.img.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return nhList.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; views are looked up once per inflated
     * row.
     */
    static class viewMaker extends RecyclerView.ViewHolder {

        TextView date, title, message;
        ImageView img;

        viewMaker(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            title = itemView.findViewById(R.id.title);
            message = itemView.findViewById(R.id.message);
            img = itemView.findViewById(R.id.img);
        }
    }
}

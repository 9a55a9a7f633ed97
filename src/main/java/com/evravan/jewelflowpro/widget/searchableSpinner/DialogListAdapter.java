/*
 * Feeds a RecyclerView with text rows from a list of searchable spinner items and narrows them by
 * case-insensitive substring match. Each adapter keeps a full snapshot of the items and rebuilds
 * its displayed list from that snapshot on every filter, so filters never compound. A tap on a row
 * reports that row's id and value to the supplied click listener.
 */
package com.evravan.jewelflowpro.widget.searchableSpinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;

import java.util.ArrayList;

public class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.ViewMaker> {

    /**
     * Rows currently shown; this is the caller's list object itself, so filtering clears and
     * refills it in place.
     */
    private ArrayList<SearchableSpinnerItem> objectList;
    /**
     * Copy of the items taken at construction, the source every filter reads from.
     */
    private ArrayList<SearchableSpinnerItem> objectListBK;
    private OnDialogItemClickListener listener;

    public DialogListAdapter(ArrayList<SearchableSpinnerItem> Items, String filter, String selected_id, OnDialogItemClickListener listener) {
        this.objectList = Items;
        this.objectListBK = new ArrayList<>(Items);
        setListAndMode(filter);
        this.listener = listener;
    }

    public DialogListAdapter(ArrayList<SearchableSpinnerItem> Items, String selected_id, OnDialogItemClickListener listener) {
        this.objectList = Items;
        this.objectListBK = Items == null ? null : new ArrayList<>(Items);
        this.listener = listener;
    }

    @Override
    public ViewMaker onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_list_item_custom, parent, false);
        return new ViewMaker(itemView);
    }

    @Override
    public void onBindViewHolder(ViewMaker holder, final int position) {
        holder.text_view.setText(objectList.get(position).getValue());
        holder.text_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the item at the bound position from the current filtered list
                // and hands its id and display value to the listener.
                listener.OnDialogItemClick(objectList.get(position).getId(), objectList.get(position).getValue());
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }

    private void setListAndMode(String filter) {
        objectList.clear();
        for (int i = 0; i < objectListBK.size(); i++) {
            if (objectListBK.get(i).getValue().toLowerCase().contains(filter.toLowerCase())) {
                objectList.add(objectListBK.get(i));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Matching lowercases both sides, so query "GOL" keeps "Rose Gold" and drops "Silver"; an
     * empty query keeps every item, since every string contains the empty string.
     */
    public void setFilter(String query) {
        objectList.clear();
        for (int i = 0; i < objectListBK.size(); i++) {
            if (objectListBK.get(i).getValue().toLowerCase().contains(query.toLowerCase())) {
                objectList.add(objectListBK.get(i));
            }
        }
        notifyDataSetChanged();

    }

    class ViewMaker extends RecyclerView.ViewHolder {
        TextView text_view;

        ViewMaker(View itemView) {
            super(itemView);
            text_view = (TextView) itemView.findViewById(R.id.text_view);
        }
    }
}

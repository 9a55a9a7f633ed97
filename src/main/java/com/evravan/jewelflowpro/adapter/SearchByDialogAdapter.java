/*
 * Shows a list of search options and highlights the one currently selected. The first option is
 * selected initially. A tap makes the tapped option the selection, reports it to the
 * OnSearchItemClickedListener and rebinds every row to move the highlight. Matching is by text,
 * ignoring case, so options that differ only in case highlight together.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.interfaces.OnSearchItemClickedListener;

import java.util.ArrayList;

public class SearchByDialogAdapter extends RecyclerView.Adapter<SearchByDialogAdapter.ViewMaker> {

    private ArrayList<String> searchList;
    private OnSearchItemClickedListener listener;
    /**
     * Kept as an empty string rather than null, so the equalsIgnoreCase call in bind works even
     * when the list starts empty.
     */
    private String selected = "";
    private Context ctx;

    public SearchByDialogAdapter(ArrayList<String> searchList, OnSearchItemClickedListener listener) {
        this.searchList = searchList;
        this.listener = listener;

        // A null or empty list leaves nothing selected. However, getItemCount still dereferences
        // searchList, so the list must not be null once the adapter is attached.
        if (searchList != null && searchList.size() > 0){
            selected = searchList.get(0);
        }
    }

    @NonNull
    @Override
    public SearchByDialogAdapter.ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved so bind can load the highlight colour from resources; holders are created before
        // any bind, so ctx is set by then.
        ctx = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_item, parent, false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchByDialogAdapter.ViewMaker holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return searchList.size();
    }

    class ViewMaker extends RecyclerView.ViewHolder{

        private TextView tv_text;
        private LinearLayout ll_row;

        public ViewMaker(@NonNull View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
            ll_row = itemView.findViewById(R.id.ll_row);

            ll_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection changes only when a listener is present; without one, a tap
                    // has no effect at all.
                    if (listener != null){
                        selected = searchList.get(getBindingAdapterPosition());
                        listener.onSearchItemClicked(getBindingAdapterPosition(), searchList.get(getBindingAdapterPosition()));
                        // Rebinds every row so the previously highlighted row is cleared and the
                        // new one is coloured.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        void bind(){
            // Compares by text rather than position, so every entry equal to selected, ignoring
            // case, gets the grey_20 background.
            if (selected.equalsIgnoreCase(searchList.get(getBindingAdapterPosition()))){
                ll_row.setBackgroundColor(ctx.getResources().getColor(R.color.grey_20));
            }else{
                ll_row.setBackgroundColor(Color.TRANSPARENT);
            }
            tv_text.setText(searchList.get(getBindingAdapterPosition()));
        }
    }
}

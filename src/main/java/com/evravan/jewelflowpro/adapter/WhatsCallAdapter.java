/*
 * Lists contact entries, one row per map in the list, showing the map's "location" value as the
 * title and its "contact" value as the subtitle. Row colours are taken from JfColors when each
 * holder is created. Tapping a row reports its position to the ItemClickedListener.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.interfaces.ItemClickedListener;

import java.util.List;
import java.util.Map;

public class WhatsCallAdapter extends RecyclerView.Adapter<WhatsCallAdapter.ViewMaker> {

    Context context;
    ItemClickedListener listener;
    List<Map<String, String>> list;

    public WhatsCallAdapter(Context context, List<Map<String, String>> list,
                            ItemClickedListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_whatscall, parent, false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewMaker holder, int position) {
        // Logs the location value under the "wahtapp" tag on every bind.
        Log.d("wahtapp", list.get(position).get("location"));

        holder.tv_title.setText(list.get(position).get("location"));
        holder.tv_subtitle.setText(list.get(position).get("contact"));

        // The row's position is stored as the view's tag, and the click handler below also
        // captures it.
        holder.main_layout.setTag(position);

        // A new listener is attached on every bind and captures the position passed in, so the
        // index it reports comes from the latest bind of this row.
        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.ItemClicked(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Logs the list size each time the RecyclerView asks for the item count.
        Log.d("wahtapp", String.valueOf(list.size()));
        return list.size();
    }

    class ViewMaker extends RecyclerView.ViewHolder {

        TextView tv_title, tv_subtitle;
        LinearLayout main_layout, layout_item;
        View divider;

        public ViewMaker(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_subtitle = itemView.findViewById(R.id.tv_subtitle);
            main_layout = itemView.findViewById(R.id.main_layout);
            layout_item = itemView.findViewById(R.id.layout_item);
            divider = itemView.findViewById(R.id.divider);

            // Colours are applied once per holder, so JfColors values read after a holder exists
            // affect only rows created later.
            main_layout.setBackgroundColor(JfColors.get("call_whatsapp_cell_bg_color"));
            layout_item.setBackgroundColor(JfColors.get("call_whatsapp_cell_bg_color"));
            tv_title.setTextColor(JfColors.get("call_whatsapp_cell_fg_color"));
            tv_subtitle.setTextColor(JfColors.get("call_whatsapp_cell_fg_color"));
            divider.setBackgroundColor(JfColors.get("menu_separator_color"));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the default, which gives every row the same view type, so all rows share one
        // holder kind.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the item id.
        return position;
    }
}

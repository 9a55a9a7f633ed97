/*
 * Lists code strings with reverse numbering, so the first entry carries the highest number. It
 * colours each row's background and its delete text and icon with the navigation colours passed
 * in. Tapping a code reports its position and a "code_<position>" key to the OnCodeClickListener.
 * removeItem deletes an entry and rebinds every row so the numbering stays correct.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.interfaces.OnCodeClickListener;

import java.util.ArrayList;

public class RvCodeListAdapter extends RecyclerView.Adapter<RvCodeListAdapter.ViewHolder> {

    private OnCodeClickListener listener;
    private ArrayList<String> code_list;

    /**
     * Background and foreground colours applied on every bind; they take priority over the
     * background colour set in the holder's constructor.
     */
    private int navBg, navFg;

    public RvCodeListAdapter(ArrayList<String> code_list, OnCodeClickListener listener, int navBg, int navFg) {
        this.listener = listener;
        this.code_list = code_list;
        this.navBg = navBg;
        this.navFg = navFg;
    }


    @Override
    public int getItemCount() {
        return code_list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_code_listing, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        // The number counts down from the list size. With 3 codes, index 0 shows "3. " and index 2
        // shows "1. ".
        int listSize = code_list.size() - i;
        holder.tv_code.setText(listSize+". "+code_list.get(i));

        // Overrides the login_register_bg_color set in the ViewHolder constructor, so navBg is
        // what the row shows.
        holder.bg.setBackgroundColor(navBg);
        holder.delete_text.setTextColor(navFg);
        holder.delete_icon.setColorFilter(navFg);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_code;
        private LinearLayout bg;
        private TextView delete_text;
        private ImageButton delete_icon;
        public ViewHolder(View v) {
            super(v);
            tv_code = (TextView) v.findViewById(R.id.tv_code);
            tv_code.setTextColor(JfColors.get("login_register_fg_color"));
            bg = (LinearLayout) v.findViewById(R.id.bg);
            bg.setBackgroundColor(JfColors.get("login_register_bg_color"));
            delete_text = (TextView) v.findViewById(R.id.delete_text);
            delete_icon = (ImageButton) v.findViewById(R.id.delete_icon);

            tv_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The key is built from the position, not the code text; tapping the third
                        // row sends 2 and "code_2".
                        listener.OnCodeClicked(getBindingAdapterPosition(), "code_" + getBindingAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * The position must be a valid index, or ArrayList.remove throws.
     */
    public void removeItem(int position) {
        code_list.remove(position);
        notifyItemRemoved(position);
        // Every remaining row's number depends on the list size, so all rows are rebound, not just
        // the removed slot.
        notifyDataSetChanged();
    }
}

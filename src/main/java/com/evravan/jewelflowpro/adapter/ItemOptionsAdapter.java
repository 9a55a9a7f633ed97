/*
 * Shows a list of strings as radio buttons and keeps one of them checked, preselected either by
 * index or by matching text. The selection lives in selectedIndex and selectedItem, which
 * onBindViewHolder reads on every bind. A click in a holder overwrites both fields, rebinds the
 * whole list and then reports the choice to the listener.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.SingletonClass;

import java.util.ArrayList;

public class ItemOptionsAdapter extends RecyclerView.Adapter<ItemOptionsAdapter.ViewHolder> {
    private ArrayList<String> mItems;
    private ItemListener mListener;
    /**
     * -1 matches no position, so with the text constructor only selectedItem decides what starts
     * checked.
     */
    private int selectedIndex =-1;
    private View itemView;
    private String selectedItem="";

    public ItemOptionsAdapter( ArrayList<String> mItems, int position, ItemListener l) {
        this.mItems = mItems;
        this.mListener = l;
        this.selectedIndex=position;
    }

    public ItemOptionsAdapter( ArrayList<String> mItems, String item, ItemListener l) {
        this.mItems = mItems;
        this.mListener = l;
        this.selectedItem=item;
    }

    public void setListener(ItemListener l) {
        mListener = l;
    }

    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View vw = itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_view, parent, false);
        ViewHolder vh = new ViewHolder(vw);
        return vh;
    }

    public void onBindViewHolder( final ViewHolder holder, final int position) {
        // A row is checked if its position is the selected index or its text equals selectedItem
        // ignoring case, e.g. "Gold" matches a preselected "gold".
        if (position==selectedIndex||mItems.get(position).equalsIgnoreCase(selectedItem)){
            holder.rbValue.setChecked(true);
        }else {
            holder.rbValue.setChecked(false);
        }
        holder.setData(mItems.get(position));
    }

    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Not static, so the click handler can write the adapter's selection fields and call
     * notifyDataSetChanged.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public String item;
        public RadioButton rbValue;

        public ViewHolder( View itemView) {
            super(itemView);
            rbValue = (RadioButton) itemView.findViewById(R.id.rbValue);
            // The tint and highlight both use the color held by SingletonClass, read once when the
            // holder is created.
            rbValue.setButtonTintList(ColorStateList.valueOf(SingletonClass.getinstance().getHighlightColor()));
            rbValue.setHighlightColor(SingletonClass.getinstance().getHighlightColor());
            rbValue.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // getBindingAdapterPosition gives the row's current position, which every
                    // later bind compares against so that only this row is checked.
                    selectedIndex = getBindingAdapterPosition();
                    // the click replaces any preselected item so only one option stays checked
                    selectedItem = "";
                    // Rebinding every row unchecks the previously checked button, because each
                    // bind sets the checked state explicitly.
                    notifyDataSetChanged();
                    // item is filled by setData during bind, and empty or unset text is not
                    // reported.
                    if (mListener != null && item != null && !item.isEmpty()) {
                        mListener.onItemClick(item,selectedIndex);
                    }
                }
            });
        }

        public void setData(String str) {
            this.item = str;
            this.rbValue.setText(str);
        }
    }

    public interface ItemListener {
        void onItemClick(String str,int position);
    }
}

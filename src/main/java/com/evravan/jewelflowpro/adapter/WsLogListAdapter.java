package com.evravan.jewelflowpro.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.interfaces.OnWsLogListItemClickListener;

import java.util.ArrayList;

public class WsLogListAdapter extends RecyclerView.Adapter<WsLogListAdapter.ViewMaker> {

    /**
     * Entries are read by position both when binding and inside the click handlers, so this list
     * must match what the adapter was last notified of.
     */
    private ArrayList<String> list;
    private OnWsLogListItemClickListener listener;
    /**
     * Set from the parent in onCreateViewHolder before the holder is built, so the long-press
     * handler of any created holder finds it already set.
     */
    private Context ctx;

    public WsLogListAdapter(ArrayList<String> list, OnWsLogListItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewMaker onCreateViewHolder(ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ws_log_list_item, parent, false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(final ViewMaker holder, int position) {
        SpannableString spannableString = new SpannableString(list.get(position).replace("http://", "\nhttp://"));

        // Apply a different style to the part before "http://"
        // Bold black text up to the link
        ColorStateList boldcolorState = new ColorStateList(new int[][]{new int[0]}, new int[]{Color.BLACK});
        spannableString.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, boldcolorState, null), 0, list.get(position).toLowerCase().indexOf("http://"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Normal blue text from the link to the end
        ColorStateList normalcolorState = new ColorStateList(new int[][]{new int[0]}, new int[]{Color.BLUE});
        // The blue span starts at that same offset, so it covers the newline plus everything after
        // it to the end of the display string.
        spannableString.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, -1, normalcolorState, null), list.get(position).toLowerCase().indexOf("http://"), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvLabel.setText(spannableString);

        holder.iv.setColorFilter(Color.BLACK);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //---------------------------------------------------------ViewMaker---------------------------------------------------------
    class ViewMaker extends RecyclerView.ViewHolder {

        TextView tvLabel;
        ImageView iv;

        ViewMaker(@NonNull View itemView) {
            super(itemView);

            tvLabel = itemView.findViewById(R.id.tvLabel);
            iv = itemView.findViewById(R.id.iv);

            tvLabel.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    String url = list.get(getBindingAdapterPosition()).substring(list.get(getBindingAdapterPosition()).toLowerCase().indexOf("http://"));
                    ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("JewelFlow Url", url);
                    clipboard.setPrimaryClip(clip);
                    JfToast.makeText(ctx, "Linked copied", Toast.LENGTH_SHORT);

                    return true;
                }
            });
            tvLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Builds the same substring as the long-press copy but hands it to the
                        // listener instead; when no listener was given, the tap does nothing.
                        String url = list.get(getBindingAdapterPosition()).substring(list.get(getBindingAdapterPosition()).toLowerCase().indexOf("http://"));
                        listener.onLinkClicked(url);
                    }
                }
            });
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The share callback receives the complete entry, label and link together,
                        // not only the link part.
                        String url = list.get(getBindingAdapterPosition());
                        listener.onShareClicked(url);
                    }
                }
            });
        }
    }
}

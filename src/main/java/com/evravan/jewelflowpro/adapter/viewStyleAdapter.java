/*
 * Shows a list of layout choices, each an image in a bordered box, and tracks the chosen image
 * type in one currentImageType value shared by all rows. A tap updates that value, rebinds every
 * row so the highlight border moves, then reports the value to the listener. In landscape the
 * chosen value is the item's full comma-separated type string; in portrait it is reduced to one
 * representative type. Each bind highlights a row when the chosen value appears as a whole element
 * of that row's comma-separated type list.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.interfaces.OnViewStyleSelectListener;
import com.evravan.jewelflowpro.models.ViewStyleHelper;

import java.util.ArrayList;

public class viewStyleAdapter extends RecyclerView.Adapter<viewStyleAdapter.ViewMaker> {
    private Activity act;
    private ArrayList<ViewStyleHelper> imgList;
    /**
     * Border color for the selected row; every other row gets the grey_15 color resource instead.
     */
    private int highLightColor;
    private OnViewStyleSelectListener listener;
    /**
     * One selection shared by all holders: click handlers write it and every bind reads it to
     * decide the border.
     */
    private String currentImageType;

    public viewStyleAdapter(Activity act, String currentImageType, int highLightColor, ArrayList<ViewStyleHelper> imgList, OnViewStyleSelectListener listener) {
        this.act = act;
        this.imgList = imgList;
        this.highLightColor = highLightColor;
        this.listener = listener;
        this.currentImageType = currentImageType;
    }

    @Override
    public ViewMaker onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matrix_view_style_item, parent, false);
        ViewMaker viewMaker = new ViewMaker(view);
        return viewMaker;
    }

    @Override
    public void onBindViewHolder(ViewMaker holder, int position) {
        holder.bind();

    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    //-------------------------------------------------------------------VIEWMAKER-------------------------------------------------------------------
    class ViewMaker extends RecyclerView.ViewHolder {

        ImageView iv_type;
        LinearLayout ll_holder;
        TextView tv_name;

        public ViewMaker(@NonNull View itemView) {
            super(itemView);

            iv_type = itemView.findViewById(R.id.iv_type);

            // Landscape boxes are 150 by 75 dp and portrait ones 100 by 100 dp, converted to
            // pixels for the current display.
            LinearLayout.LayoutParams layParam = Common.init().isLandScapeMode(act) ?
                    new LinearLayout.LayoutParams(Common.init().getPixelsInDP(act, 150), Common.init().getPixelsInDP(act, 75)) :
                    new LinearLayout.LayoutParams(Common.init().getPixelsInDP(act, 100), Common.init().getPixelsInDP(act, 100));
            iv_type.setLayoutParams(layParam);
            ll_holder = itemView.findViewById(R.id.ll_holder);
            ll_holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A click can arrive while the holder has no adapter position, in which case
                    // there is no item to read and the tap is ignored.
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    if (Common.init().isLandScapeMode(act)) {
                        currentImageType = imgList.get(getBindingAdapterPosition()).getImageType();
                    } else {
                        // Portrait maps each grouped type string to its first member, e.g. "3,4,5"
                        // becomes "3". A type string matching none of the five keeps the previous
                        // selection, and the listener is still notified with it.
                        if (imgList.get(getBindingAdapterPosition()).getImageType().equalsIgnoreCase("0,1"))
                            currentImageType = "0";
                        else if (imgList.get(getBindingAdapterPosition()).getImageType().equalsIgnoreCase("2,6"))
                            currentImageType = "2";
                        else if (imgList.get(getBindingAdapterPosition()).getImageType().equalsIgnoreCase("3,4,5"))
                            currentImageType = "3";
                        else if (imgList.get(getBindingAdapterPosition()).getImageType().equalsIgnoreCase("8"))
                            currentImageType = "8";
                        else if (imgList.get(getBindingAdapterPosition()).getImageType().equalsIgnoreCase("9"))
                            currentImageType = "9";
                    }
                    // Every row is rebound because the previously highlighted row may be anywhere
                    // in the list and must lose its border.
                    notifyDataSetChanged();
                    if (listener != null)
                        listener.onViewStyleSelected(currentImageType);
                }
            });

            tv_name = itemView.findViewById(R.id.tv_name);
        }

        void bind() {
            // The item's image resource is set as the background of the type image, not as its
            // source.
            iv_type.setBackgroundResource(imgList.get(getBindingAdapterPosition()).getImage());
            if (hasImageType(imgList.get(getBindingAdapterPosition()), currentImageType)) {
                ll_holder.setBackground(make_full_border(highLightColor));
            } else
                ll_holder.setBackground(make_full_border(act.getResources().getColor(R.color.grey_15)));

            // The label is filled as "View Layout N" with a one-based index, but it is hidden on
            // the next line, so it never shows.
            tv_name.setText("View Layout " + (getBindingAdapterPosition() + 1));
            tv_name.setVisibility(View.GONE);
        }

        /**
         * Builds a white box with a 2 dp stroke in the given color and 4 dp rounded corners.
         */
        private Drawable make_full_border(int borderColor) {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.WHITE);
            gd.setStroke(Common.init().getPixelsInDP(act, 2), borderColor);
            gd.setCornerRadius(Common.init().getPixelsInDP(act, 4));
            return gd;
        }

        private boolean hasImageType(ViewStyleHelper item, String type) {
            // Commas on both sides make the match exact per element. Item "3,4,5" with type "4"
            // gives ",3,4,5,", which contains ",4,", so it is true, while type "34" does not
            // match. In landscape the type is the whole string, so "0,1" matches ",0,1," as well.
            String token = "," + item.getImageType() + ",";
            token = token.contains("," + type + ",") ? token : "";
            boolean b = !token.isEmpty();
            return b;
        }
    }
}

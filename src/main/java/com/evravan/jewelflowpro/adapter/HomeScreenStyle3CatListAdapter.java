/*
 * Shows each Category as a home-screen tile with its name, its count and an image that Picasso
 * loads from the configured CDN. A tap on a tile goes one of two ways. If the category has
 * subcategories, SubCatActivity opens with that list. Otherwise, if its count is above zero,
 * ProductViewActivity opens with the category's id, name, count, image type, sort and the current
 * master. The adapter and every holder share one list reference, so a holder reads the tapped item
 * by its current binding position.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.SubCatActivity;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;

import java.util.ArrayList;

public class HomeScreenStyle3CatListAdapter extends RecyclerView.Adapter<HomeScreenStyle3CatListAdapter.ViewHolder> {
    private final ArrayList<Category> CatList;
    private Context context;
    /**
     * Built once per adapter: the first three entries of the fetched array are trimmed and parsed
     * as red, green and blue, so {"255"," 0","0 "} gives opaque red. A non-numeric entry throws
     * NumberFormatException while the adapter is being constructed.
     */
    private int catblockfg = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchCatBlockFgColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchCatBlockFgColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchCatBlockFgColor()[2].trim()));
    /**
     * Parsed the same way as catblockfg; it is used as the tile card's background.
     */
    private int countBadgeFbColor = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchCountBadgeFbColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchCountBadgeFbColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchCountBadgeFbColor()[2].trim()));

    public HomeScreenStyle3CatListAdapter(Context context, ArrayList<Category> catalogueList) {
        this.context = context;
        // The list is kept by reference, not copied, so any change to it needs the matching
        // RecyclerView notify call before the item count and bindings agree again.
        CatList = catalogueList;
    }

    @Override
    public int getItemCount() {
        return CatList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.homescreen_style3_catlist_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(v, CatList);
        // The holder is the click listener for the whole tile, not only the title or image.
        v.setOnClickListener(viewHolder);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Category cat = CatList.get(position);
        // The count is appended with no space, so name "Rings" with count 12 shows as "Rings(12)".
        holder.title.setText(cat.cat_name + "(" + cat.count + ")");
        // Colors are applied only when the homescreen_style setting equals "3", ignoring case;
        // under any other style the layout's own colors stay.
        if (SingletonClass.getinstance().settings.get("homescreen_style").equalsIgnoreCase("3")) {
            holder.title.setTextColor(catblockfg);
            holder.card.setBackgroundColor(countBadgeFbColor);
        }
        // Both branches build the same URL from the CDN setting, the category folder and the image
        // name. Only the non-empty branch adds fit(), which scales the image to the ImageView's
        // bounds. With an empty name the URL ends at the folder, and default_img covers a failed
        // load.
        if (cat.cat_image.isEmpty()) {
            Logger.d("HomeScreenStyle3Ca", "cat.cat_image.isEmpty()");
            Picasso.get().load(SingletonClass.getinstance().settings.get("cdn").trim() + "uploads/branding_image/category/" + cat.cat_image)
                    .placeholder(R.drawable.default_img).error(R.drawable.default_img).into(holder.img);
        } else {
            Logger.d("HomeScreenStyle3Ca", "cat.cat_image.isEmpty()");
            Picasso.get().load(SingletonClass.getinstance().settings.get("cdn").trim() + "uploads/branding_image/category/" + cat.cat_image)
                    .placeholder(R.drawable.default_img).fit().error(R.drawable.default_img).into(holder.img);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Same list reference the adapter binds from, so positions match the adapter's data.
         */
        private ArrayList<Category> CatList;
        protected TextView title;
        protected ImageView img;
        protected CardView card;

        public ViewHolder(View v, ArrayList<Category> orderList) {
            super(v);

            CatList = orderList;
            title = (TextView) v.findViewById(R.id.title);
            img = (ImageView) v.findViewById(R.id.title_img);
            card = (CardView) v.findViewById(R.id.item_card_home);
        }

        @Override
        public void onClick(View view) {

            // getBindingAdapterPosition() returns NO_POSITION (-1) for a holder no longer bound,
            // so such a tap is ignored.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Every value is read at the current binding position. Count, image type and sort are
            // turned into strings by concatenating them with "".
            String selectedCat = CatList.get(getBindingAdapterPosition()).cat_name;
            ArrayList<Category> list = CatList.get(getBindingAdapterPosition()).subcategories;
            String id = CatList.get(getBindingAdapterPosition()).id;
            String count = "" + CatList.get(getBindingAdapterPosition()).count;
            String image_type = "" + CatList.get(getBindingAdapterPosition()).image_type;
            String sort = "" + CatList.get(getBindingAdapterPosition()).default_sort;
            Intent i;

            // A null subcategory list counts as size 0, so that category goes to the product
            // branch.
            if ((list != null ? list.size() : 0) > 0) {
                Bundle b = new Bundle();
                b.putParcelableArrayList("list", list);
                b.putString("selectedCat", selectedCat);

                i = new Intent(context, SubCatActivity.class);
                i.putExtras(b);
                context.startActivity(i);

            } else {
                // The count is parsed as an int here, so a non-numeric count throws. A count of 0
                // or below makes the tap do nothing.
                if (Integer.parseInt(CatList.get(getBindingAdapterPosition()).count) > 0) {
                    // The short code is removed only when the setting equals "no", ignoring case;
                    // any other value keeps the full name.
                    if (SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) {
                        if (selectedCat.contains("(")) {
                            // This cuts the text from "(" onward and trims the spaces: "Rings (RG)"
                            // becomes "Rings".
                            selectedCat = selectedCat.substring(0, selectedCat.indexOf('(')).trim();
                        }
                    }
                    i = new Intent(context, ProductViewActivity.class);
                    i.putExtra("cat_id", id);
                    i.putExtra("cat_name", selectedCat);
                    i.putExtra("matrix_count", count);
                    i.putExtra("mode", "simple");
                    i.putExtra("image_type", image_type);
                    i.putExtra("cat_branding_image", CatList.get(getBindingAdapterPosition()).cat_story_img);
                    i.putExtra("sort", sort);
                    // The master comes from the singleton's current state, not from the category.
                    i.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                    context.startActivity(i);

                }
            }
        }
    }
}

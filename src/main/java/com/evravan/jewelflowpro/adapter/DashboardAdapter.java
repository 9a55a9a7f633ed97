/*
 * Shows one card per Dashboard entry with its order status title and count, and opens
 * CustomOrderListing for the tapped entry, passing the entry's id under the "id" extra. Views are
 * inflated in onCreateViewHolder and filled in onBindViewHolder, which also attaches the click
 * handling.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.CustomOrderListing;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.models.Dashboard;

import java.util.ArrayList;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ViewMaker>{
    Context context;

        /**
         * Holds the caller's list by reference; its size drives getItemCount.
         */
        private ArrayList<Dashboard> osLis;

        public DashboardAdapter(Context context,  ArrayList<Dashboard> osList) {
            this.context = context;
            this.osLis = osList;
        }

        @Override
        public ViewMaker onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
            return new ViewMaker(view);
        }

        @Override
        public void onBindViewHolder(final ViewMaker holder, int position) {

           Dashboard dash =osLis.get(position);
            holder.tv_title.setText( dash.getOrder_status());
            holder.tv_count.setText(dash.getCount());

            holder.layout.setTag(position);

              // Every bind sets a new listener that replaces the previous one, so a recycled card
              // always opens the entry it currently shows; the listener captures dash instead of
              // reading the position at click time.
              holder.layout.setOnClickListener(new View.OnClickListener() {

                                                   @Override
                                                   public void onClick(View v) {

                                                       String id =dash.id;

                                                       Intent intent=new Intent(context, CustomOrderListing.class);
                                                    intent.putExtra("id",id);
                                                       context.startActivity(intent);



                                                   }
                                               });


        }

        @Override
        public int getItemCount() {
            return osLis.size();
        }

        /**
         * Caches the title, count and card views of one item_product layout so that binds skip
         * repeated findViewById lookups.
         */
        class ViewMaker extends RecyclerView.ViewHolder  {
            TextView tv_title, tv_count;
            CardView layout;

            public ViewMaker(View itemView) {

                super(itemView);
                tv_title = (TextView) itemView.findViewById(R.id.tvName);
                tv_count = (TextView) itemView.findViewById(R.id.tvcount);
                layout = itemView.findViewById(R.id.cvtHolder);

            }





    }
}

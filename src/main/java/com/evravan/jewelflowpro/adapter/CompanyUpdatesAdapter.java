/*
 * Shows company updates as cards with an optional title, date, description and media. Each bind
 * reads the CompanyUpdateHelper at the holder's current adapter position and hides any empty text
 * field. It picks which media views to show from the media type string and loads the image through
 * Glide from the cdn setting plus the image name. Tapping the play overlay passes the update to
 * the OnCompanyUpdateClickListener when one is set. Holders read the Context stored by
 * onCreateViewHolder, so they must be built only through that method.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCompanyUpdateClickListener;
import com.evravan.jewelflowpro.models.CompanyUpdateHelper;

import java.util.ArrayList;

public class CompanyUpdatesAdapter extends RecyclerView.Adapter<CompanyUpdatesAdapter.ViewMaker> {

    /**
     * Held by reference; bind and the click handler use adapter positions as indexes into this
     * list.
     */
    private ArrayList<CompanyUpdateHelper> updateList;
    private OnCompanyUpdateClickListener listener;
    private Context ctx;

    public CompanyUpdatesAdapter(ArrayList<CompanyUpdateHelper> updateList, OnCompanyUpdateClickListener listener) {

        this.updateList = updateList;
        this.listener = listener;
    }

    @Override
    public ViewMaker onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored before the holder is built because the ViewMaker constructor reads ctx for screen
        // metrics, and bind later uses it for Glide.
        ctx = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_update_item, parent, false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(ViewMaker holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return updateList.size();
    }


    /**
     * Inner rather than static so it can reach updateList, listener and ctx of the adapter.
     */
    class ViewMaker extends RecyclerView.ViewHolder {

        ImageView iv_img, iv_play;
        TextView tv_title, tv_date, tv_message;

        public ViewMaker(View v) {
            super(v);
            iv_img = (ImageView) v.findViewById(R.id.iv_img);
            iv_play = (ImageView) v.findViewById(R.id.iv_play);
            tv_title = (TextView) v.findViewById(R.id.tv_title);
            tv_date = (TextView) v.findViewById(R.id.tv_date);
            tv_message = (TextView) v.findViewById(R.id.tv_message);

            // The media height is the screen width in pixels minus getPixelsInDP(ctx, 16); for
            // example, a 1080 px wide screen with a result of 48 gives a 1032 px tall box.
            int width = (ctx.getResources().getDisplayMetrics().widthPixels -
                    Common.init().getPixelsInDP(ctx, 16));

            // Both image views share one params object, so the play overlay covers the image
            // exactly; the width fills the parent.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, width);
            iv_play.setLayoutParams(params);
            iv_img.setLayoutParams(params);

            iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the tap does nothing.
                    if (listener != null)
                        listener.onCompanyUpdateClicked(updateList.get(getBindingAdapterPosition()));
                }
            });

        }

        void bind() {
            CompanyUpdateHelper help = updateList.get(getBindingAdapterPosition());

            // An empty text hides its view and a filled one shows it again, because a recycled
            // holder may still carry the visibility left by an earlier record.
            if (help.getTitle().isEmpty()) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(help.getTitle());
            }
            if (help.getNews_date().isEmpty()) {
                tv_date.setVisibility(View.GONE);
            } else {
                tv_date.setVisibility(View.VISIBLE);
                tv_date.setText(help.getNews_date());
            }

            if (help.getDescription().isEmpty()) {
                tv_message.setVisibility(View.GONE);
            } else {
                tv_message.setVisibility(View.VISIBLE);
                tv_message.setText(help.getDescription());
            }

            // Media type "0" hides both media views, "1" shows the image only, and "2" shows the
            // image with the play overlay; any other value leaves both views as the last bind set
            // them.
            if (help.getMedia_type().equalsIgnoreCase("0")) {
                iv_img.setVisibility(View.GONE);
                iv_play.setVisibility(View.GONE);
            } else if (help.getMedia_type().equalsIgnoreCase("1")) {
                iv_img.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.GONE);
                // The image address is the cdn setting joined directly to the image name, so any
                // separator must already be in one of them.
                GlideApp.with(ctx)
                        .load(SingletonClass.getinstance().settings.get("cdn") + help.getImage_name())
                        .into(iv_img);
            } else if (help.getMedia_type().equalsIgnoreCase("2")) {
                iv_play.setVisibility(View.VISIBLE);
                iv_img.setVisibility(View.VISIBLE);
                GlideApp.with(ctx)
                        .load(SingletonClass.getinstance().settings.get("cdn") + help.getImage_name())
                        .into(iv_img);
            }
        }
    }
}

/*
 * Shows customer testimonials in a RecyclerView, with one row per list entry. Each row shows a
 * customer photo that Glide loads from a URL built from the app's "cdn" setting, along with the
 * customer name and the review text. The adapter keeps the list it was given, so the caller must
 * notify the adapter after changing that list for the rows to update.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.TestimonialHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TestimonialAdapter extends RecyclerView.Adapter<TestimonialAdapter.ViewMaker> {
    /**
     * Used only to scope the Glide request in bind; inflation uses the parent's context instead.
     */
    Context context;
    private ArrayList<TestimonialHelper> testimonialList;

    public TestimonialAdapter(Context context, ArrayList<TestimonialHelper> testimonialList) {
        this.context = context;
        this.testimonialList = testimonialList;
    }

    @NonNull
    @Override
    public ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.testimonial_item, parent, false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewMaker holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return testimonialList.size();
    }

    /**
     * Looks up the three row views once per inflated row, so that binding a recycled row does no
     * view lookups.
     */
    class ViewMaker extends RecyclerView.ViewHolder {
        CircleImageView imageView;
        TextView tvName, tvReview;

        public ViewMaker(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.civ_customer_img);
            tvName = itemView.findViewById(R.id.tvName);
            tvReview = itemView.findViewById(R.id.tvReview);
        }

        void bind(int position) {
            TestimonialHelper helper = testimonialList.get(position);
            // The URL is the "cdn" setting followed by a fixed featured-branding folder and then
            // the file name, so the "cdn" value must end with a slash for the path to join
            // correctly.
            String s = SingletonClass.getinstance().settings.get("cdn") + "uploads/branding_image/featured/" + helper.getClient_image_name();

            // The placeholder drawable shows until the image arrives, and Glide replaces any
            // earlier request made for this recycled view.
            GlideApp.with(context).load(s).apply(new RequestOptions().placeholder(R.drawable.default_img)).into(imageView);
            tvName.setText(helper.getClient_name());
            tvReview.setText(helper.getTestimonial_data());
        }
    }
}

/*
 * Shows custom order rows with a thumbnail, an extra-image count, the order number, the date, a
 * one-line detail summary and a status. The holder reads the KamOrderDetail at its current adapter
 * position and builds every text on bind from the order plus the shared settings and user type in
 * SingletonClass. Taps on the thumbnail and on the detail area go to two separate listener
 * callbacks. Both are skipped when there is no listener or the holder has no adapter position.
 * Theme colors from JfColors are set once per holder, except the image count colors, which bind
 * sets again.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCustomOrderListItemClickListener;
import com.evravan.jewelflowpro.models.KamOrderDetail;

import java.util.ArrayList;

public class CustomOrderAdapter extends RecyclerView.Adapter<CustomOrderAdapter.ViewHolder> {
    private ArrayList<KamOrderDetail> orderList;
    private OnCustomOrderListItemClickListener listener;
    /**
     * Context supplied by the caller; bind passes it to Glide when loading the thumbnail.
     */
    private Context ctx;

    public CustomOrderAdapter(Context ctx, ArrayList<KamOrderDetail> orderList, OnCustomOrderListItemClickListener listener) {
        this.listener = listener;
        this.orderList = orderList;
        this.ctx = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_order_list_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    /**
     * Inner so the click handlers and bind can use the adapter's orderList and listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_image_count, order_no, tvDate, tv_details,tvStatus;
        RelativeLayout img_layout;
        ImageView iv_order_images;
        LinearLayout llDetails, layout;

        public ViewHolder(View itemView) {
            super(itemView);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
            tv_image_count = (TextView) itemView.findViewById(R.id.tv_image_count);
            iv_order_images = (ImageView) itemView.findViewById(R.id.iv_order_images);
            img_layout = (RelativeLayout) itemView.findViewById(R.id.img_layout);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);

            layout.setBackgroundColor(JfColors.get("kam_cell_bg_color"));
            img_layout.setBackgroundColor(JfColors.get("kam_cell_bg_color"));

            iv_order_images.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is checked because a tap can arrive while the row is being
                    // removed or before layout, when there is no item to pass.
                    if(listener!=null && getBindingAdapterPosition() != RecyclerView.NO_POSITION){
                        listener.onCustomOrderListItemPhotoClicked(orderList.get(getBindingAdapterPosition()));
            }

                }
            });

            llDetails = (LinearLayout) itemView.findViewById(R.id.llDetails);

            llDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null && getBindingAdapterPosition() != RecyclerView.NO_POSITION){
                        listener.onCustomOrderListItemClicked(orderList.get(getBindingAdapterPosition()));
                    }
                }
            });

            order_no = (TextView) itemView.findViewById(R.id.order_no);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tv_details = (TextView) itemView.findViewById(R.id.tv_details);

            tv_image_count.setTextColor(JfColors.get("kam_cell_title_fg_color"));
            tv_details.setTextColor(JfColors.get("kam_cell_title_fg_color"));
            order_no.setTextColor(JfColors.get("kam_cell_title_fg_color"));
            tvStatus.setTextColor(JfColors.get("kam_cell_title_fg_color"));
            tvDate.setTextColor(JfColors.get("kam_cell_subtitle_fg_color"));
        }

        void bind() {
            KamOrderDetail order = orderList.get(getBindingAdapterPosition());

            // Number of image names on the order; the first is shown as the thumbnail and the rest
            // feed the count badge.
            int size = order.images.size();

            if (size > 0) {
                String bucketName = SingletonClass.getinstance().BUCKET_NAME + "/";
                // The URL joins a fixed S3 host, the bucket name from SingletonClass with a slash,
                // the kam order image folder and the first image name.
                String imgServer = "https://s3-ap-southeast-1.amazonaws.com/" + bucketName;
                String imgPath = "uploads/kam_order_images/";
                String imgUrl =  imgServer + imgPath + order.images.get(0);
                Logger.d("UPLOADED_IMAGES", imgUrl);
                GlideApp.with(ctx)
                        .load(imgUrl)
                        .apply(new RequestOptions().placeholder(R.drawable.default_img).error(R.drawable.default_img))
                        .into(iv_order_images);
            } else {
                // With no images, the default image replaces whatever a recycled holder showed
                // before.
                iv_order_images.setImageResource(R.drawable.default_img);
            }
            // Subtracting the shown image leaves the badge count: 3 images give "+2", while 1
            // image gives 0 and 0 images give -1, and both of those hide the badge.
            size--;
            if (size > 0) {
                tv_image_count.setText("+" + size);
                tv_image_count.setVisibility(View.VISIBLE);
            } else {
                tv_image_count.setVisibility(View.GONE);
            }

            // The badge colors are inverted against the cell: the background is tinted with SRC_IN
            // in the title color, and the text takes the cell background color.
            tv_image_count.setTextColor(JfColors.get("kam_cell_bg_color"));
            tv_image_count.getBackground().setColorFilter(JfColors.get("kam_cell_title_fg_color"), PorterDuff.Mode.SRC_IN);

            order_no.setText("ORDER NO: " + order.getOrder_no());
            // Common converts the order date from the dd-MM-yyyy pattern to the dd-MMM-yyyy
            // pattern.
            String date = Common.init().getFormattedDate("dd-MM-yyyy", "dd-MMM-yyyy", order.getOrder_date());
            tvDate.setText("Date: " + date);

            String detail = "Quantity: " + order.getQuantity() + " " + order.getUnit_of_measurement();
            // A kam_weight_field_type setting of "range", in any case, shows a from-to weight, and
            // any other value shows only the from weight. Both forms end with " | ", so the first
            // custom field follows without its own separator.
            if (SingletonClass.getinstance().settings.get("kam_weight_field_type").equalsIgnoreCase("range"))
            {
                detail += " | Weight: " + order.getFrom_wt() + " to " + order.getTo_wt() + " Gms | ";
            } else {
                detail += " | Weight: " + order.getFrom_wt() + " Gms | ";
            }

            // Empty field values are skipped, and only fields after index 0 get a leading
            // separator; for example, fields Size 12 and Purity 22 give "... Gms | Size : 12 |
            // Purity : 22".
            for (int i = 0; i < order.selectedValuesList.size(); i++) {
                String field_value = order.selectedValuesList.get(i).getField_value();
                if(!field_value.isEmpty()){
                    if(i > 0){
                        detail +=" | "+order.selectedValuesList.get(i).getField_name()+ " : " + order.selectedValuesList.get(i).getField_value();
                    }else{
                        detail += order.selectedValuesList.get(i).getField_name()+ " : " + order.selectedValuesList.get(i).getField_value();
                    }
                }
            }

            tv_details.setText(detail);

            // A user whose type matches the karigar role id setting, ignoring case, sees the
            // karigar status; every other user sees the order status.
            if (SingletonClass.getinstance().userType.equalsIgnoreCase(SingletonClass.getinstance().settings.get("user_role_id_for_karigar"))) {
                tvStatus.setText("Status: "+order.getKarigar_status_name());
            } else {
                tvStatus.setText("Status: "+order.getOrder_status_name());
            }
        }
    }
}

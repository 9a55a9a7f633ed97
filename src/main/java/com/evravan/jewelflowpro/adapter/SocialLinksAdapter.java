/*
 * Lists social links by name using a row layout chosen by the caller; each tap passes the tapped
 * FollowUsHelper to the OnSocialLinkClickListener. The text, arrow and divider colours are parsed
 * from SingletonClass once, when the adapter is constructed. Each holder's constructor sets the
 * divider style. The divider is transparent when there is exactly one link. It is hidden entirely
 * when the app_menu_breakup setting is "single", ignoring case.
 */
package com.evravan.jewelflowpro.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnSocialLinkClickListener;
import com.evravan.jewelflowpro.models.FollowUsHelper;

import java.util.ArrayList;

public class SocialLinksAdapter extends RecyclerView.Adapter<SocialLinksAdapter.ViewHolder> {

    private ArrayList<FollowUsHelper> linksList;
    /**
     * Field initialisers run before the constructor body, so both colours are parsed as the
     * adapter is created. A non-numeric colour component throws NumberFormatException at that
     * point.
     */
    private int menuTextColor = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[2].trim()));
    private int menuSeparatorColor = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchMenuSepratorColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchMenuSepratorColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchMenuSepratorColor()[2].trim()));
    private OnSocialLinkClickListener listener;
    /**
     * A layout resource id; the layout it names must contain ll_item_view, tv_page_name, iv_arrow
     * and divider, or the constructor's lookups fail.
     */
    private int layout;

    public SocialLinksAdapter(ArrayList<FollowUsHelper> staticPagesList, int layout, OnSocialLinkClickListener listener) {
        linksList = staticPagesList;
        this.layout = layout;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the name changes per row; colours and the divider were fixed when the holder was
        // created.
        holder.tv_page_name.setText(linksList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return linksList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout ll_item_view;
        TextView tv_page_name;
        ImageView iv_arrow;
        View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ll_item_view = itemView.findViewById(R.id.ll_item_view);
            tv_page_name = itemView.findViewById(R.id.tv_page_name);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);
            divider = itemView.findViewById(R.id.divider);

            tv_page_name.setTextColor(menuTextColor);
            iv_arrow.setColorFilter(menuTextColor);

            // Decided from the list size at holder creation and not re-checked on bind. A single
            // link therefore gets an invisible divider, while longer lists use the separator
            // colour.
            if (linksList.size() == 1){
                divider.setBackgroundColor(Color.TRANSPARENT);
            }else {
                divider.setBackgroundColor(menuSeparatorColor);
            }

            // The containsKey check comes first so the setting is only read when present. A value
            // of "single" removes the divider from layout completely, beyond making it
            // transparent.
            if (SingletonClass.getinstance().settings.containsKey("app_menu_breakup") && SingletonClass.getinstance().settings.get("app_menu_breakup").equalsIgnoreCase("single")){
                divider.setVisibility(View.GONE);
            }

            ll_item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so a non-null listener must be supplied for
                    // taps to work.
                    listener.onSocialLinkClicked(linksList.get(getBindingAdapterPosition()));
                }
            });
        }
    }
}

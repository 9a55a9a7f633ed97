/*
 * Lists users or clients, each with a check box, and keeps the chosen ids in the shared
 * SingletonClass set myCatalogueSelectedUserIds. The selection string picks which field becomes
 * the row title. Each bind reads the check state from the shared set, and a row tap adds or
 * removes the id there and redraws the list. The set, not the check box, therefore holds the real
 * selection, and it outlives this adapter.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.UsersCatlog;

import java.util.ArrayList;

//********** Used for populate title name *************
public class ClientUserAdapter extends RecyclerView.Adapter<ClientUserAdapter.ViewMaker> {

    private ArrayList<UsersCatlog> osLis;
    Context context;
    /**
     * Compared with the exact texts "Selective Users" and "Selective Clients"; any other value
     * makes bind leave the title text as it was.
     */
    String selection;

    public ClientUserAdapter(Context context, ArrayList<UsersCatlog> osList, String selection) {
        this.context = context;
        this.osLis = osList;
        this.selection =selection;
    }

    @Override
    public ViewMaker onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user, viewGroup, false);
        return new ViewMaker(v);
    }

    @Override
    public void onBindViewHolder(final ViewMaker holder, final int i) {
        UsersCatlog dash = osLis.get(i);

        // Users are titled by full name and clients by company name, each passed through Common's
        // camel-case conversion before display.
        if(selection.equals("Selective Users")){
            String username =  dash.getFull_name();
            String title_name = Common.init().toCamelCase(username);
            holder.tv_title.setText(title_name);
        }else if(selection.equals("Selective Clients")){
            String username =  dash.getCompany_name();
            String title_name = Common.init().toCamelCase(username);
            holder.tv_title.setText(title_name);
        }

        Logger.d("My_client_list", SingletonClass.getinstance().myCatalogueSelectedUserIds.toString());
        // The check box mirrors the shared set and is checked only when this row's id is in it.
        if(SingletonClass.getinstance().myCatalogueSelectedUserIds !=null){
            holder.checkBox.setChecked(SingletonClass.getinstance().myCatalogueSelectedUserIds.contains(dash.getId()));
        }

        holder.main_layout.setTag(i);
        // The toggle reads the check box that was drawn from the set, so a checked row removes its
        // id and an unchecked row adds it. notifyDataSetChanged then rebinds every row so each box
        // picks up the new state of the set.
        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.checkBox.isChecked()){
                    SingletonClass.getinstance().myCatalogueSelectedUserIds.remove(dash.getId());
                }else{
                    SingletonClass.getinstance().myCatalogueSelectedUserIds.add(dash.getId());
                }
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return osLis.size();
    }

    @Override
    public int getItemViewType(final int position) {
        int viewType = super.getItemViewType(position);
        return viewType;
    }

    /**
     * Ids are plain positions, so a row's id follows its place in the list rather than its record.
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }

    static class ViewMaker extends RecyclerView.ViewHolder {
        TextView tv_title ;
        LinearLayout main_layout, layout_item;
        CheckBox checkBox;
        View divider;

        public ViewMaker(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            main_layout = (LinearLayout) itemView.findViewById(R.id.main_layout);
            layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkboxuser);
            divider = itemView.findViewById(R.id.divider);


            // Theme colors are applied once when the holder is built, so they stay the same for
            // every record the holder is later bound to.
            layout_item.setBackgroundColor(JfColors.get("mycatalogue_cell_bg_color"));

            tv_title.setTextColor(JfColors.get("mycatalogue_cell_title_fg_color"));
            checkBox.setButtonTintList(ColorStateList.valueOf(JfColors.get("mycatalogue_cell_title_fg_color")));
            divider.setBackgroundColor(JfColors.get("mycatalogue_cell_hairline_color"));
        }
    }
}

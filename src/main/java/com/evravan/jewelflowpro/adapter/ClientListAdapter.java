/*
 * Shows client records in a RecyclerView, one row per Data item from the list passed in. Each bind
 * fills the company, user, mobile, email and city text. A tap on the row sends the row position to
 * the ItemClickedListener, so the caller can look up the record in its own list.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.interfaces.ItemClickedListener;
import com.evravan.jewelflowpro.models.Data;

import java.util.ArrayList;

public class ClientListAdapter extends RecyclerView.Adapter<ClientListAdapter.ViewMaker> {
    /**
     * Holds the caller's list by reference, so changes the caller makes show up once the adapter
     * is notified.
     */
    private ArrayList<Data> osLis;
    Context context;
    ItemClickedListener listener;

    public ClientListAdapter(Context context, ArrayList<Data> osList, ItemClickedListener listener) {
        this.context = context;
        this.listener = listener;
        this.osLis = osList;
    }

    @Override
    public ViewMaker onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_clientlist, viewGroup, false);
        return new ViewMaker(v);
    }

    @Override
    public void onBindViewHolder(final ViewMaker viewHolder, final int i) {
        Data item = osLis.get(i);

        viewHolder.tv_compmayname.setText(item.getCompany_name());
        viewHolder.tv_username.setText(item.getUser_name());
        viewHolder.tv_mobileno.setText(item.getMobile_no());
        viewHolder.tv_email.setText(item.getEmail_id());

        // An empty city shows as a dash so the column is never blank; equals is called on
        // getCity(), so the model must return a non-null string here.
        if (item.getCity().equals("")) {
            viewHolder.tv_city.setText("-");
        } else {
            viewHolder.tv_city.setText(item.getCity());
        }

        // The listener gets the position captured at bind time, which indexes the same list that
        // getItemCount reads.
        viewHolder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.ItemClicked(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return osLis.size();
    }

    /**
     * Looks up the row's views once per inflated row, so each bind only sets text.
     */
    static class ViewMaker extends RecyclerView.ViewHolder {
        TextView tv_compmayname, tv_username, tv_mobileno, tv_email, tv_city;
        LinearLayout main_layout;

        public ViewMaker(View itemView) {
            super(itemView);
            tv_compmayname = (TextView) itemView.findViewById(R.id.tv_compmayname);
            tv_username = (TextView) itemView.findViewById(R.id.tv_username);
            tv_mobileno = (TextView) itemView.findViewById(R.id.tv_mobileno);
            tv_email = (TextView) itemView.findViewById(R.id.tv_email);
            tv_city = (TextView) itemView.findViewById(R.id.tv_city);
            main_layout = (LinearLayout) itemView.findViewById(R.id.main_layout);
        }
    }
}

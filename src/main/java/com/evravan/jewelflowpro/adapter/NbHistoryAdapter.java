/*
 * Fills necklace-builder history rows: each row loads the item's image, shows its code and gross,
 * net, diamond and stone totals, and opens a zoom screen when tapped. The list given to the
 * constructor is read directly, so its size sets getItemCount and each bind reads the element at
 * the bound position. The Context is taken from the parent in onCreateViewHolder and then reused
 * by onBindViewHolder and the click handler.
 */
package com.evravan.jewelflowpro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.ZoomImage;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.NbHistoryHelper;

import java.util.ArrayList;

public class NbHistoryAdapter extends RecyclerView.Adapter<NbHistoryAdapter.viewMaker> {

    private ArrayList<NbHistoryHelper> NbHistoryList;
    /**
     * Captured from the parent view when holders are created, and used for the Glide loads and for
     * starting the zoom activity.
     */
    private Context ctx;

    public NbHistoryAdapter(ArrayList<NbHistoryHelper> NbHistoryList) {
        this.NbHistoryList = NbHistoryList;
    }

    @NonNull
    @Override
    public viewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nb_history_list_item, parent, false);
        return new viewMaker(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull final viewMaker holder, int position) {


        // The URL joins the storage host, the bucket name from SingletonClass, the
        // necklace_builder folder and the item's filename. If the load fails, default_img is shown
        // instead.
        GlideApp.with(ctx)
                .load("https://s3-ap-southeast-1.amazonaws.com/" + SingletonClass.getinstance().BUCKET_NAME + "/necklace_builder/" + NbHistoryList.get(position).getFilename())
                .apply(new RequestOptions().error(R.drawable.default_img))
                .into(holder.img);

        // A blank code or the literal text "null+null" is shown as "-". For example, a code of
        // "null+null" displays "-" rather than that text.
        if (!NbHistoryList.get(position).getCode().isEmpty() && !NbHistoryList.get(position).getCode().equalsIgnoreCase("null+null")) {
            holder.codes.setText(NbHistoryList.get(position).getCode());
        } else {
            holder.codes.setText("-");
        }
        holder.gwt.setText(NbHistoryList.get(position).getTotal_grosswt());
        holder.nwt.setText(NbHistoryList.get(position).getTotal_netwt());
        holder.dia.setText(NbHistoryList.get(position).getTotal_dia_cts());
        holder.stone.setText(NbHistoryList.get(position).getTotal_stone_cts());


        // OnItemClickListener
        holder.mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> img = new ArrayList<>();
                // The position is read when the click happens, through getBindingAdapterPosition,
                // rather than taken from the bound position. That way the tapped row's current
                // item opens even if the list shifted after binding. The single filename is
                // wrapped in a one-element list, passed as img_names with mode "nb".
                img.add(NbHistoryList.get(holder.getBindingAdapterPosition()).getFilename());
                Intent intent = new Intent(ctx, ZoomImage.class);
                intent.putExtra("img_names", img);
                intent.putExtra("mode", "nb");
                ctx.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return NbHistoryList.size();
    }

    /**
     * Holds the card and the image and text views of one row, looked up once per inflated layout
     * so that each bind avoids repeated findViewById calls.
     */
    class viewMaker extends RecyclerView.ViewHolder {

        CardView mainView;
        ImageView img;
        TextView codes, gwt, nwt, dia, stone;

        viewMaker(@NonNull View itemView) {
            super(itemView);
            mainView = itemView.findViewById(R.id.mainView);
            img = itemView.findViewById(R.id.img);
            codes = itemView.findViewById(R.id.codes);
            gwt = itemView.findViewById(R.id.gwt);
            nwt = itemView.findViewById(R.id.nwt);
            dia = itemView.findViewById(R.id.dia);
            stone = itemView.findViewById(R.id.stone);
        }
    }
}

/*
 * Lists submit-your-own-design enquiries as RecyclerView cards, one per SubmitYourOwnDesignHelper.
 * Binding fills six labelled text fields, with the creation stamp reformatted through Common, and
 * tapping a card opens the SubmitYourOwnDesign screen for that enquiry, passing it the enquiry's
 * ID and the enquiry object.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.SubmitYourOwnDesign;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.models.SubmitYourOwnDesignHelper;

import java.util.ArrayList;

public class SyodEnquiriesAdapter extends RecyclerView.Adapter<SyodEnquiriesAdapter.ViewHolder> {
  private Context context;
  private ArrayList<SubmitYourOwnDesignHelper> syodList;

  public SyodEnquiriesAdapter(Context context, ArrayList<SubmitYourOwnDesignHelper> catalogueList) {
    this.context = context;
    this.syodList = catalogueList;
  }

  @Override
  public int getItemCount() {
    return syodList.size();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    // Inflated against the parent but not attached, leaving RecyclerView to decide when the card
    // is added.
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemcard_syod_listing, viewGroup, false);
    SyodEnquiriesAdapter.ViewHolder vh = new SyodEnquiriesAdapter.ViewHolder(view);
    return vh;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
    SubmitYourOwnDesignHelper order = syodList.get(i);

    // Each value is concatenated after a fixed label as it stands, so a null field shows as the
    // word null.
    viewHolder.enq_no.setText("Enquiry No : " + order.id);
    viewHolder.enq_name.setText("Enquiry Name : " + order.enquiry_name);
    viewHolder.piece.setText("Piece : " + order.piece);
    viewHolder.size.setText("Size : " + order.size);
    viewHolder.weight.setText("Weight : " + order.weight);
    // The stamp is parsed with the first pattern and rewritten with the second, giving a two-digit
    // day, short month name and year.
    viewHolder.enq_date.setText("Date : " + Common.init().getFormattedDate("yyyy-MM-d hh:mm:ss", "dd-MMM-yyyy", order.created_stamp));


    // The listener is replaced on every bind, so a recycled card always opens the enquiry it
    // currently shows.
    viewHolder.card.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String id = order.id;
        Intent i = new Intent(context, SubmitYourOwnDesign.class);
        i.putExtra("enq_id", id);
        // The ID and the whole enquiry object travel in the Intent under the keys enq_id and enq.
        i.putExtra("enq", order);
        context.startActivity(i);
      }
    });

  }


  public static class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * The holder looks up many more views than onBindViewHolder fills; those keep whatever the
     * layout defines.
     */
    private TextView
        enq_no, enq_name, item_name, piece, size, weight, total_weight, remarks,
        enq_date, design_no, ref_no, karat, diamond, stamp, length, order_ref_no,
        due_date, enq_distributor, enq_retailer,
        party_name, karighar_company, karighar_name;
    private Button btn_status;
    private CardView card;

    public ViewHolder(View v) {
      super(v);
      enq_no = v.findViewById(R.id.enq_no);
      enq_name = v.findViewById(R.id.enq_name);
      item_name = v.findViewById(R.id.item_name);
      piece = v.findViewById(R.id.piece);
      size = v.findViewById(R.id.size);
      weight = v.findViewById(R.id.weight);
      total_weight = v.findViewById(R.id.total_weight);
      remarks = v.findViewById(R.id.remarks);
      enq_date = v.findViewById(R.id.enq_date);
      design_no = v.findViewById(R.id.design_no);
      ref_no = v.findViewById(R.id.ref_no);
      karat = v.findViewById(R.id.karat);
      diamond = v.findViewById(R.id.diamond);
      stamp = v.findViewById(R.id.stamp);
      length = v.findViewById(R.id.length);
      order_ref_no = v.findViewById(R.id.order_ref_no);
      btn_status = v.findViewById(R.id.btn_status);
      due_date = v.findViewById(R.id.due_date);

      enq_distributor = v.findViewById(R.id.enq_distributor);
      enq_retailer = v.findViewById(R.id.enq_retailer);
      party_name = v.findViewById(R.id.party_name);
      karighar_company = v.findViewById(R.id.karighar_company);
      karighar_name = v.findViewById(R.id.karighar_name);

      // The card is the click target wired up in onBindViewHolder.
      card = v.findViewById(R.id.item_card);
    }
  }
}

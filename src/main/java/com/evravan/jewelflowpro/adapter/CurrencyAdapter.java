/*
 * Lists currencies and shows a tinted check mark on the row at the sort position given at
 * construction. Each bind shows or hides the mark and sets the upper-cased currency code. A row
 * tap sends the item, its position, its rate and its locale to the listener, but only when the
 * item has a rate. The mark color comes from the highlight color parts held in SingletonClass.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCurrencyItemClickListener;
import com.evravan.jewelflowpro.models.Currency;

import java.util.ArrayList;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.ViewHolder> {

    private ArrayList<Currency> mItems;
    private OnCurrencyItemClickListener mListener;
    private Activity mContext;
    /**
     * Position of the row drawn as selected; it is fixed for the adapter's life because only the
     * constructor sets it.
     */
    private int sortPosi;

    public CurrencyAdapter(Activity context, ArrayList<Currency> Items, int sort, OnCurrencyItemClickListener listener) {
        mContext = context;
        mItems = Items;
        mListener = listener;
        sortPosi = sort;
    }

    /**
     * Lets the caller swap or clear the listener; the click handler reads mListener at tap time,
     * so null makes taps do nothing.
     */
    public void setListener(OnCurrencyItemClickListener listener) {
        mListener = listener;
    }


    @Override
    public CurrencyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter, parent, false);
        return new CurrencyAdapter.ViewHolder(v);
    }

    /**
     * Hides the tinted check mark of a row.
     */
    public void unhighlightCurrentRow(View currentSelectionView){
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_checked);
        // The first three highlight color parts are trimmed and parsed as red, green and blue; for
        // example, parts "255", " 128" and " 0" give rgb(255, 128, 0), and SRC_ATOP tints the
        // check drawable with that color.
        drawable.setColorFilter(Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[0].trim()),Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[1].trim()),Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[2].trim())), PorterDuff.Mode.SRC_ATOP);
        ImageView ivCheck = currentSelectionView.findViewById(R.id.ivCheck);
        ivCheck.setImageDrawable(drawable);
        ivCheck.setVisibility(View.GONE);
    }

    /**
     * Shows the tinted check mark of a row.
     */
    public void highlightCurrentRow(View newSelectionView){

        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_checked);
        drawable.setColorFilter(Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[0].trim()),Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[1].trim()),Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[2].trim())), PorterDuff.Mode.SRC_ATOP);
        ImageView ivCheck = newSelectionView.findViewById(R.id.ivCheck);
        ivCheck.setImageDrawable(drawable);
        ivCheck.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(CurrencyAdapter.ViewHolder holder, int position) {
        // One of the two calls runs on every bind, so a recycled row never keeps a mark that
        // belongs to another position.
        if (position == sortPosi){
            highlightCurrentRow(holder.itemView);
        }else {
            unhighlightCurrentRow(holder.itemView);
        }
        Currency item = mItems.get(position);
        holder.setData(item);
    }



    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Inner so the click handler can reach mListener; the whole row is the click target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView textView;
        public Currency item;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            textView = (TextView) itemView.findViewById(R.id.textView);
        }

        public void setData(Currency item) {
            this.item = item;
            textView.setText(item.currency.toUpperCase());
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // A null or empty rate stops the callback and only logs, so the listener always
                // receives a non-empty rate.
                if (item.rate != null && !item.rate.isEmpty()){

                    String rate = item.rate;
                    String locale = item.locale;
                    mListener.onCurrencyItemClicked(item,getBindingAdapterPosition(),rate,locale);

                }else {
                    Log.e("ERROR", "Sort Position is Empty");
                }

            }
        }

    }
}

/*
 * Shows static pages as RecyclerView rows, one per StaticPages entry, using a row layout supplied
 * by the caller. Text, arrow and divider colors are parsed from SingletonClass RGB settings when
 * the adapter is built. Each ViewHolder styles itself once when created, and a tap reports the
 * row's position to the OnStaticPageClickListener.
 */
package com.evravan.jewelflowpro.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnStaticPageClickListener;
import com.evravan.jewelflowpro.models.StaticPages;

import java.util.ArrayList;

public class StaticPagesAdapter extends RecyclerView.Adapter<StaticPagesAdapter.ViewHolder> {

  private ArrayList<StaticPages> staticPagesList;
  private int layout;
  private OnStaticPageClickListener listener;


  /**
   * Each fetch gives three parts, trimmed and parsed as red, green and blue, so " 255", "0 ",
   * "128" give Color.rgb(255, 0, 128); a part that is not a whole number throws
   * NumberFormatException while the adapter is being constructed.
   */
  private int menuTextColor = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[0].trim()),
      Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[1].trim()),
      Integer.parseInt(SingletonClass.getinstance().fetchMenuTextColor()[2].trim()));

  private int menuSeparatorColor = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchMenuSepratorColor()[0].trim()),
      Integer.parseInt(SingletonClass.getinstance().fetchMenuSepratorColor()[1].trim()),
      Integer.parseInt(SingletonClass.getinstance().fetchMenuSepratorColor()[2].trim()));


  public StaticPagesAdapter(ArrayList<StaticPages> staticPagesList, int layout, OnStaticPageClickListener listener) {
    this.staticPagesList = staticPagesList;
    this.layout = layout;
    this.listener = listener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder viewHolder, int i) {
    // Only the text changes per bind; colors, divider and click handling are fixed when the holder
    // is created.
    viewHolder.tv_page_name.setText(staticPagesList.get(i).getItem());

  }

  @Override
  public int getItemCount() {
    return staticPagesList.size();
  }


  /**
   * Inner rather than static, so it reads the adapter's list, colors and listener directly.
   */
  class ViewHolder extends RecyclerView.ViewHolder {
    LinearLayout ll_item_view;
    TextView tv_page_name;
    ImageView iv_arrow;
    View divider;

    public ViewHolder(View itemView) {
      super(itemView);

      ll_item_view = itemView.findViewById(R.id.ll_item_view);
      tv_page_name = itemView.findViewById(R.id.tv_page_name);
      iv_arrow = itemView.findViewById(R.id.iv_arrow);
      divider = itemView.findViewById(R.id.divider);
      tv_page_name.setTextColor(menuTextColor);
      iv_arrow.setColorFilter(menuTextColor);
      // Chosen from the list size when the holder is created: a single page gets a transparent
      // divider, any other size gets the separator color.
      if (staticPagesList.size() == 1) {
        divider.setBackgroundColor(Color.TRANSPARENT);
      } else {
        divider.setBackgroundColor(menuSeparatorColor);
      }

      // An app_menu_breakup value of "single", in any case, hides the divider outright, overriding
      // the color chosen above.
      if (SingletonClass.getinstance().settings.containsKey("app_menu_breakup") && SingletonClass.getinstance().settings.get("app_menu_breakup").equalsIgnoreCase("single")) {
        divider.setVisibility(View.GONE);
      }

      ll_item_view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The position is read at tap time, not captured at bind, so it follows moves; it can be
          // RecyclerView.NO_POSITION while the row is being removed.
          listener.onStaticPageClicked(getBindingAdapterPosition());
        }
      });

    }
  }
}

/*
 * Binds the activity_necklace_builder_history layout: a RelativeLayout root with a no-data
 * container, a text label and a RecyclerView. inflate feeds bind, and bind fails fast if any of
 * the three views is absent, so every field of a returned instance is set.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ActivityNecklaceBuilderHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView loadingLable;

  @NonNull
  public final RecyclerView rvNbHistory;

  private ActivityNecklaceBuilderHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull TextView loadingLable,
      @NonNull RecyclerView rvNbHistory) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.loadingLable = loadingLable;
    this.rvNbHistory = rvNbHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNecklaceBuilderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, so the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNecklaceBuilderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size layout params here; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_necklace_builder_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNecklaceBuilderHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so when the block is left early it names the first missing
    // view in the order ll_noData, loading_lable, rv_nbHistory.
    missingId: {
      id = R.id.ll_noData;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.loading_lable;
      TextView loadingLable = rootView.findViewById(id);
      if (loadingLable == null) {
        break missingId;
      }

      id = R.id.rv_nbHistory;
      RecyclerView rvNbHistory = rootView.findViewById(id);
      if (rvNbHistory == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout, or the cast throws.
      return new ActivityNecklaceBuilderHistoryBinding((RelativeLayout) rootView, llNoData,
          loadingLable, rvNbHistory);
    }
    // Reports the missing view by its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

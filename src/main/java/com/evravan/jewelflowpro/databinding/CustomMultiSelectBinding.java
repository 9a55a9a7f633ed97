/*
 * Binds the custom_multi_select layout: a LinearLayout root with a title, a SearchView, a
 * select-all row made of a container, a checkbox and a label, a RecyclerViewEmptySupport list, a
 * list_empty1 TextView, and cancel, close and done controls. Code that builds the screen calls an
 * inflate overload, which inflates the layout and passes its root to bind. bind resolves ten
 * children by id in a fixed order and constructs the binding only when all are present, so every
 * public field is non-null afterwards. The first missing id aborts the whole bind with a
 * NullPointerException.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.MultiSelectDialog.RecyclerViewEmptySupport;

public final class CustomMultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView listEmpty1;

  /**
   * This is typed as RecyclerViewEmptySupport, so the cast in bind throws ClassCastException if
   * the layout declares a different class under recycler_view.
   */
  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatCheckBox selectAllCheckbox;

  @NonNull
  public final LinearLayout selectAllContainer;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final TextView title;

  private CustomMultiSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageButton closeBtn, @NonNull TextView done, @NonNull TextView listEmpty1,
      @NonNull RecyclerViewEmptySupport recyclerView, @NonNull SearchView searchView,
      @NonNull AppCompatCheckBox selectAllCheckbox, @NonNull LinearLayout selectAllContainer,
      @NonNull TextView selectAllText, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.closeBtn = closeBtn;
    this.done = done;
    this.listEmpty1 = listEmpty1;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.selectAllCheckbox = selectAllCheckbox;
    this.selectAllContainer = selectAllContainer;
    this.selectAllText = selectAllText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the inflater returns the LinearLayout root that bind
    // casts; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMultiSelectBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in the order cancel, close_btn, done, list_empty1, recycler_view,
    // search_view, select_all_checkbox, select_all_container, select_all_text, title. For
    // instance, if only search_view is missing, the first five lookups succeed and the error names
    // search_view.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = (ImageButton) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = (TextView) rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.list_empty1;
      TextView listEmpty1 = (TextView) rootView.findViewById(id);
      if (listEmpty1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerViewEmptySupport recyclerView = (RecyclerViewEmptySupport) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      // SearchView here is the AppCompat class, so a framework android.widget.SearchView in the
      // layout would fail this cast.
      SearchView searchView = (SearchView) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.select_all_checkbox;
      // AppCompatCheckBox is the declared type, so a plain framework CheckBox under this id would
      // not pass the cast.
      AppCompatCheckBox selectAllCheckbox = (AppCompatCheckBox) rootView.findViewById(id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      id = R.id.select_all_container;
      LinearLayout selectAllContainer = (LinearLayout) rootView.findViewById(id);
      if (selectAllContainer == null) {
        break missingId;
      }

      id = R.id.select_all_text;
      TextView selectAllText = (TextView) rootView.findViewById(id);
      if (selectAllText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CustomMultiSelectBinding((LinearLayout) rootView, cancel, closeBtn, done,
          listEmpty1, recyclerView, searchView, selectAllCheckbox, selectAllContainer,
          selectAllText, title);
    }
    // Every failing lookup lands here, and getResourceName turns the stored id into the resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the jf_header layout by inflating it straight into a caller-supplied parent and then
 * looking up four views under that parent. Unlike the card bindings, the root held here is the
 * parent passed in, not a view created from the layout, and there is no parentless inflate. bind
 * does not cast the root, so any View can serve as root as long as the four ids are found beneath
 * it.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

import java.util.Objects;

public final class JfHeaderBinding implements ViewBinding {
  /**
   * Holds whatever view was bound; after inflate it is the caller's parent, so getRoot returns
   * that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llHeading;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvTitle;

  private JfHeaderBinding(@NonNull View rootView, @NonNull LinearLayout llHeading,
      @NonNull View separatorLine, @NonNull View space, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llHeading = llHeading;
    this.separatorLine = separatorLine;
    this.space = space;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // inflation starts.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent, so the views land inside
    // parent and bind searches there.
    inflater.inflate(R.layout.jf_header, parent);
    return bind(parent);
  }

  @NonNull
  public static JfHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks each lookup's id so the throw below can name the first missing one.
    missingId: {
      // Lookups search the whole subtree under the root, so if parent already holds another view
      // with one of these ids, that view may be found instead of the header's.
      id = R.id.ll_heading;
      LinearLayout llHeading = rootView.findViewById(id);
      if (llHeading == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = rootView.findViewById(id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JfHeaderBinding(rootView, llHeading, separatorLine, space, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

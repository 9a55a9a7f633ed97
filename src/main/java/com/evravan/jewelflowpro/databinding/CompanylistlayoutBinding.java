/*
 * Wraps a list layout rooted in a LinearLayout and exposes its seven children (a RecyclerView, an
 * EditText, two TextViews, two plain Views and a nested LinearLayout) as typed final fields. Both
 * inflate overloads end in bind, which finds each child by id and only then calls the private
 * constructor, so no instance ever holds a missing view.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class CompanylistlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView List;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editBox;

  @NonNull
  public final TextView emailHeading;

  @NonNull
  public final View emailLine;

  @NonNull
  public final TextView listtitle;

  @NonNull
  public final LinearLayout llEmailView;

  /**
   * Private so that bind is the only way to get an instance, and every argument has already been
   * checked for null there.
   */
  private CompanylistlayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView List,
      @NonNull View divider, @NonNull EditText editBox, @NonNull TextView emailHeading,
      @NonNull View emailLine, @NonNull TextView listtitle, @NonNull LinearLayout llEmailView) {
    this.rootView = rootView;
    this.List = List;
    this.divider = divider;
    this.editBox = editBox;
    this.emailHeading = emailHeading;
    this.emailLine = emailLine;
    this.listtitle = listtitle;
    this.llEmailView = llEmailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanylistlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanylistlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching, so root is the layout's own LinearLayout and not parent; attaching is left to the
    // branch below.
    View root = inflater.inflate(R.layout.companylistlayout, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanylistlayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block leaves it
    // naming the first view not found; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.List;
      RecyclerView List = rootView.findViewById(R.id.List);
      if (List == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editBox;
      EditText editBox = rootView.findViewById(R.id.editBox);
      if (editBox == null) {
        break missingId;
      }

      id = R.id.emailHeading;
      TextView emailHeading = rootView.findViewById(R.id.emailHeading);
      if (emailHeading == null) {
        break missingId;
      }

      id = R.id.email_line;
      View emailLine = rootView.findViewById(R.id.email_line);
      if (emailLine == null) {
        break missingId;
      }

      id = R.id.listtitle;
      TextView listtitle = rootView.findViewById(R.id.listtitle);
      if (listtitle == null) {
        break missingId;
      }

      id = R.id.llEmailView;
      LinearLayout llEmailView = rootView.findViewById(R.id.llEmailView);
      if (llEmailView == null) {
        break missingId;
      }

      return new CompanylistlayoutBinding((LinearLayout) rootView, List, divider, editBox,
          emailHeading, emailLine, listtitle, llEmailView);
    }
    // Turns the numeric id back into its resource name, for example one ending in id/email_line
    // when that lookup failed, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

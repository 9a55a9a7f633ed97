/*
 * Binds the clientlistlayout layout, whose root is a RelativeLayout containing a title, an
 * EditText, a ListView, a createnew TextView and a notext TextView. inflate builds the tree, and
 * bind resolves the five children in order, throwing on the first missing ID. getRoot returns
 * RelativeLayout, so callers see the root's concrete type without a cast.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ClientlistlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView List;

  @NonNull
  public final TextView createnew;

  @NonNull
  public final EditText editBox;

  @NonNull
  public final TextView listtitle;

  @NonNull
  public final TextView notext;

  private ClientlistlayoutBinding(@NonNull RelativeLayout rootView, @NonNull ListView List,
      @NonNull TextView createnew, @NonNull EditText editBox, @NonNull TextView listtitle,
      @NonNull TextView notext) {
    this.rootView = rootView;
    this.List = List;
    this.createnew = createnew;
    this.editBox = editBox;
    this.listtitle = listtitle;
    this.notext = notext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientlistlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientlistlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so the returned View is the layout root; attaching happens
    // below only when asked.
    View root = inflater.inflate(R.layout.clientlistlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientlistlayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup returning null breaks out with id already set to that lookup's ID. With List
    // present but createnew absent, the message names createnew.
    missingId: {
      id = R.id.List;
      ListView List = rootView.findViewById(R.id.List);
      if (List == null) {
        break missingId;
      }

      id = R.id.createnew;
      TextView createnew = rootView.findViewById(R.id.createnew);
      if (createnew == null) {
        break missingId;
      }

      id = R.id.editBox;
      EditText editBox = rootView.findViewById(R.id.editBox);
      if (editBox == null) {
        break missingId;
      }

      id = R.id.listtitle;
      TextView listtitle = rootView.findViewById(R.id.listtitle);
      if (listtitle == null) {
        break missingId;
      }

      id = R.id.notext;
      TextView notext = rootView.findViewById(R.id.notext);
      if (notext == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of clientlistlayout is not a
      // RelativeLayout.
      return new ClientlistlayoutBinding((RelativeLayout) rootView, List, createnew, editBox,
          listtitle, notext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a RelativeLayout-rooted form whose EditText, TextView and Button are stored in editBox,
 * listtitle and submitclient. bind looks the three up in that order and throws a
 * NullPointerException naming the first absent id; otherwise it passes them with the cast root to
 * the private constructor.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class Createmasterlayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editBox;

  @NonNull
  public final TextView listtitle;

  /**
   * Declared as Button, so the submitclient view in this layout must be a Button or a subclass;
   * otherwise the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final Button submitclient;

  private Createmasterlayout2Binding(@NonNull RelativeLayout rootView, @NonNull EditText editBox,
      @NonNull TextView listtitle, @NonNull Button submitclient) {
    this.rootView = rootView;
    this.editBox = editBox;
    this.listtitle = listtitle;
    this.submitclient = submitclient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Createmasterlayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Createmasterlayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the RelativeLayout, not parent, because attaching is left to the branch below.
    View root = inflater.inflate(R.layout.createmasterlayout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Createmasterlayout2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: a layout with editBox and listtitle but no submitclient exits here with id equal to
    // R.id.submitclient.
    missingId: {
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

      id = R.id.submitclient;
      Button submitclient = rootView.findViewById(R.id.submitclient);
      if (submitclient == null) {
        break missingId;
      }

      return new Createmasterlayout2Binding((RelativeLayout) rootView, editBox, listtitle,
          submitclient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

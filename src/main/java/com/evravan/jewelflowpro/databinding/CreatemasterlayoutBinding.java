/*
 * Binds a RelativeLayout-rooted layout that exposes an EditText, a TextView and a submitclient
 * view typed only as TextView, so a Button or any other TextView subclass in the layout satisfies
 * it. The inflate overloads create the view tree and hand its root to bind, which requires all
 * three ids before it builds the instance.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class CreatemasterlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editBox;

  @NonNull
  public final TextView listtitle;

  @NonNull
  public final TextView submitclient;

  private CreatemasterlayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText editBox,
      @NonNull TextView listtitle, @NonNull TextView submitclient) {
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
  public static CreatemasterlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatemasterlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.createmasterlayout, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent; a null parent with true throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatemasterlayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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
      TextView submitclient = rootView.findViewById(R.id.submitclient);
      if (submitclient == null) {
        break missingId;
      }

      // The cast is not checked first, so a root other than RelativeLayout throws
      // ClassCastException after all three children were found.
      return new CreatemasterlayoutBinding((RelativeLayout) rootView, editBox, listtitle,
          submitclient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chat_option_list_layout, a LinearLayout with a list title, an EditText, a ListView, an
 * email heading section and two plain View separators. inflate creates the tree and hands its root
 * to bind, which resolves all seven children in declaration order. The first missing ID stops the
 * search and is reported by resource name in a NullPointerException. A binding is therefore only
 * produced when every field can be filled, and callers read the children straight from the public
 * final fields.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class ChatOptionListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView List;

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

  private ChatOptionListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView List,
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
  public static ChatOptionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatOptionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so its return value is this layout's root rather than parent.
    View root = inflater.inflate(R.layout.chat_option_list_layout, parent, false);
    // When true, parent must be non-null; the root is then appended as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatOptionListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.List;
      ListView List = rootView.findViewById(R.id.List);
      if (List == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider and email_line are looked up as plain View, so any widget type under those IDs
      // passes.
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

      // llEmailView is the last check; reaching the constructor means all seven lookups returned
      // non-null.
      id = R.id.llEmailView;
      LinearLayout llEmailView = rootView.findViewById(R.id.llEmailView);
      if (llEmailView == null) {
        break missingId;
      }

      return new ChatOptionListLayoutBinding((LinearLayout) rootView, List, divider, editBox,
          emailHeading, emailLine, listtitle, llEmailView);
    }
    // id still holds the ID whose lookup failed, since each id assignment comes right before its
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

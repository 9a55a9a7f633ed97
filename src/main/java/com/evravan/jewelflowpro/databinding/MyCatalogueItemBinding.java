/*
 * Holds typed references to the views of the my_catalogue_item layout: a CardView root and eleven
 * children found by id. Callers either inflate the layout through an inflate overload or pass an
 * existing view to bind. Both paths end in bind, which searches the tree once per id so later code
 * reads fields instead of calling findViewById again. The root is returned by getRoot and is also
 * exposed as itemCard. An instance is built only when every lookup succeeds, so all fields are
 * non-null afterwards.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evravan.jewelflowpro.R;

public final class MyCatalogueItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnduplicate;

  @NonNull
  public final TextView btnmanage;

  @NonNull
  public final TextView btnsend;

  @NonNull
  public final TextView catCount;

  @NonNull
  public final TextView catName;

  @NonNull
  public final ImageView copyImg;

  @NonNull
  public final View horizontalline;

  /**
   * Not looked up by id: bind casts the root itself into this field, so itemCard and getRoot()
   * return the same CardView object.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final LinearLayout llAdminOption;

  private MyCatalogueItemBinding(@NonNull CardView rootView, @NonNull TextView btnduplicate,
      @NonNull TextView btnmanage, @NonNull TextView btnsend, @NonNull TextView catCount,
      @NonNull TextView catName, @NonNull ImageView copyImg, @NonNull View horizontalline,
      @NonNull CardView itemCard, @NonNull ImageView ivImage, @NonNull View lineOne,
      @NonNull View lineTwo, @NonNull LinearLayout llAdminOption) {
    this.rootView = rootView;
    this.btnduplicate = btnduplicate;
    this.btnmanage = btnmanage;
    this.btnsend = btnsend;
    this.catCount = catCount;
    this.catName = catName;
    this.copyImg = copyImg;
    this.horizontalline = horizontalline;
    this.itemCard = itemCard;
    this.ivImage = ivImage;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.llAdminOption = llAdminOption;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCatalogueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build LayoutParams from, so the root's own
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCatalogueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is done
    // by hand below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.my_catalogue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCatalogueItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnduplicate;
      // findViewById searches rootView and its descendants. The generic result is cast to the
      // declared type, so a view with this id of another class throws ClassCastException here.
      TextView btnduplicate = rootView.findViewById(id);
      if (btnduplicate == null) {
        break missingId;
      }

      id = R.id.btnmanage;
      TextView btnmanage = rootView.findViewById(id);
      if (btnmanage == null) {
        break missingId;
      }

      id = R.id.btnsend;
      TextView btnsend = rootView.findViewById(id);
      if (btnsend == null) {
        break missingId;
      }

      id = R.id.cat_count;
      TextView catCount = rootView.findViewById(id);
      if (catCount == null) {
        break missingId;
      }

      id = R.id.cat_name;
      TextView catName = rootView.findViewById(id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.copy_img;
      ImageView copyImg = rootView.findViewById(id);
      if (copyImg == null) {
        break missingId;
      }

      id = R.id.horizontalline;
      View horizontalline = rootView.findViewById(id);
      if (horizontalline == null) {
        break missingId;
      }

      // The root is cast with no lookup or null check. A root that is not a CardView throws
      // ClassCastException rather than the missing-view error below.
      CardView itemCard = (CardView) rootView;

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.line_one;
      View lineOne = rootView.findViewById(id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.line_two;
      View lineTwo = rootView.findViewById(id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.ll_admin_option;
      LinearLayout llAdminOption = rootView.findViewById(id);
      if (llAdminOption == null) {
        break missingId;
      }

      return new MyCatalogueItemBinding((CardView) rootView, btnduplicate, btnmanage, btnsend,
          catCount, catName, copyImg, horizontalline, itemCard, ivImage, lineOne, lineTwo,
          llAdminOption);
    }
    // Reached only through a break, with id holding the first failing id in lookup order.
    // getResourceName turns it into a full name such as com.evravan.jewelflowpro:id/btnsend for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds tree rows for the deepest levels. It sets the label and an optional count badge, and shows
 * a padded dot for a leaf or an arrow rotated by expansion state for a branch. The constructor
 * caches the views and flags. bindView rewrites all of this per node, reading badge colours from
 * SingletonClass, and onNodeToggled animates the arrow between the same two angles.
 */
package com.evravan.jewelflowpro.widget.treeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.widget.treeview.basetree.TreeNode;
import com.evravan.jewelflowpro.widget.treeview.basetree.base.CheckableNodeViewBinder;

public class SevenLevelNodeViewBinder extends CheckableNodeViewBinder {
    TextView textView, textCount;
    ImageView imageView;
    Context ctx;
    boolean showCount;
    /**
     * This is derived at construction from the first three fetchMenuHeaderColor entries, each
     * trimmed and read as a decimal int. For example, " 0", "128", "255 " gives Color.rgb(0, 128,
     * 255). A non-integer entry throws NumberFormatException from the constructor.
     */
    int menuHeaderColor = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchMenuHeaderColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchMenuHeaderColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchMenuHeaderColor()[2].trim()));

    public SevenLevelNodeViewBinder(View itemView, Context ctx, boolean showCount) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.node_name_view);
        textCount = (TextView) itemView.findViewById(R.id.count);
        imageView = (ImageView) itemView.findViewById(R.id.arrow_img);
        this.ctx = ctx;
        this.showCount = showCount;
    }

    @Override
    public void bindView(final TreeNode treeNode) {
        textView.setText(treeNode.getValue().toString());
        // The count is compared as text, so the badge takes this branch only for the exact string
        // "0".
        if (treeNode.getCount().toString().equals("0")) {
            textCount.setVisibility(View.GONE);
            textCount.setText(" " + treeNode.getCount().toString() + " ");

        } else {
            textCount.setVisibility(View.VISIBLE);
            // Produces " n " with spaces on both sides. The SRC_IN tint recolours the badge
            // background but keeps its shape, and the 10-pixel padding is not scaled by density.
            textCount.setText(" " + treeNode.getCount().toString() + " ");
            textCount.getBackground().setColorFilter(SingletonClass.getinstance().getBadgeBGColor(), PorterDuff.Mode.SRC_IN);
            textCount.setTextColor(SingletonClass.getinstance().getBadgeFGColor());
            textCount.setPadding(10, 10, 10, 10);
        }
        // Evaluated last, this overrides the zero check: the final visibility depends only on
        // showCount.
        if (showCount) {
            textCount.setVisibility(View.VISIBLE);
        } else {
            textCount.setVisibility(View.GONE);
        }
        if (treeNode.getIs_leaf()) {
            imageView.setImageResource(R.drawable.leaf_node_dot_drawable);
        // The dot's inset on every side is getPixelsInDP(ctx, 8).
        int p = Common.init().getPixelsInDP(ctx,8);
            imageView.setPadding(p,p,p,p);

        } else {
            // This resets the leaf padding a reused view may still carry. The rotation is set
            // straight to 90 for expanded or 0 for collapsed.
            imageView.setPadding(0, 0, 0, 0);
            imageView.setImageResource(R.drawable.ic_keyboard_arrow_right_white_24px);
            imageView.setRotation(treeNode.isExpanded() ? 90 : 0);

        }
        imageView.setColorFilter(Color.BLACK);
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        // Animates to 90 on expand and to 0 on collapse over 200 ms, ending at bindView's angles.
        if (expand) {
            imageView.animate().rotation(90).setDuration(200).start();
        } else {
            imageView.animate().rotation(0).setDuration(200).start();
        }
    }

    @Override
    public int getCheckableViewId() {
        return R.id.checkBox;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_seven_level;
    }
}

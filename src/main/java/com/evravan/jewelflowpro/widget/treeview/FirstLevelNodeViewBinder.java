/*
 * Binds one top-level row of a checkable tree. It shows the node's value as text, an optional
 * count badge, and an icon: a dot for a leaf or an arrow for a branch. The constructor looks up
 * the three child views once. bindView then resets every row property from the TreeNode on each
 * call, and onNodeToggled animates the arrow toward the same angles that bindView sets without
 * animation.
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
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.widget.treeview.basetree.TreeNode;
import com.evravan.jewelflowpro.widget.treeview.basetree.base.CheckableNodeViewBinder;

public class FirstLevelNodeViewBinder extends CheckableNodeViewBinder{
    TextView textView, textCount;
    ImageView imageView;
    Context ctx;
    boolean showCount;
    int menuHeaderColor = JfColors.get("menu_bg_color");

    public FirstLevelNodeViewBinder(View itemView, Context ctx, boolean showCount) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.node_name_view);
        textCount = (TextView) itemView.findViewById(R.id.count);
        imageView = (ImageView) itemView.findViewById(R.id.arrow_img);
        this.showCount = showCount;
        this.ctx = ctx;
    }

    @Override
    public void bindView(final TreeNode treeNode) {
        textView.setText(treeNode.getValue().toString());
        // The test compares the count's text form, so only a count whose toString is exactly "0"
        // takes this branch. The text is still written so the view holds the current value.
        if (treeNode.getCount().toString().equals("0")) {
            textCount.setVisibility(View.GONE);
            textCount.setText(" " + treeNode.getCount().toString() + " ");

        } else {
            textCount.setVisibility(View.VISIBLE);
            // The number is padded with a space on each side, so 12 becomes " 12 ". SRC_IN keeps
            // the badge drawable's shape but fills it with the badge colour. The padding of 10 is
            // in raw pixels, not dp.
            textCount.setText(" " + treeNode.getCount().toString() + " ");
            textCount.getBackground().setColorFilter(SingletonClass.getinstance().getBadgeBGColor(), PorterDuff.Mode.SRC_IN);
            textCount.setTextColor(SingletonClass.getinstance().getBadgeFGColor());
            textCount.setPadding(10, 10, 10, 10);
        }
        // This runs after the zero check and overrides it. With showCount true, a zero badge is
        // shown; with showCount false, every badge is hidden.
        if (showCount) {
            textCount.setVisibility(View.VISIBLE);
        } else {
            textCount.setVisibility(View.GONE);
        }
        if (treeNode.getIs_leaf()) {
            imageView.setImageResource(R.drawable.leaf_node_dot_drawable);
            // A leaf dot gets an even inset of getPixelsInDP(ctx, 8) on all four sides.
            int p = Common.init().getPixelsInDP(ctx,8);
          imageView.setPadding(p, p, p, p);

        } else {
            // The padding is reset so that a view last bound to a leaf does not keep the dot's
            // inset. The rotation is set with no animation: 90 when expanded, 0 when collapsed.
            imageView.setPadding(0, 0, 0, 0);
            imageView.setImageResource(R.drawable.ic_keyboard_arrow_right_white_24px);
            imageView.setRotation(treeNode.isExpanded() ? 90 : 0);

        }
        // Tints whichever icon was chosen above black.
        imageView.setColorFilter(Color.BLACK);
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        // Turns the arrow from its current angle to 90 when expanding or 0 when collapsing, over
        // 200 ms. These match the angles bindView uses.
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
        return R.layout.item_first_level;
    }
}

/*
 * Binds a fifth-depth tree row: text from the node's value, a count badge whose final visibility
 * follows showCount, and either a leaf dot or a branch arrow. The constructor resolves the child
 * views once. bindView re-applies text, badge styling, icon, padding and rotation for each node,
 * and onNodeToggled animates the arrow so that it ends where bindView would place it.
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

public class SixLevelNodeViewBinder extends CheckableNodeViewBinder {
    TextView textView, textCount;
    ImageView imageView;
    Context ctx;
    boolean showCount;
    /**
     * This is built per instance from three fetchMenuHeaderColor strings, trimmed and parsed. For
     * example, "64", " 64", "64 " gives Color.rgb(64, 64, 64). A value that will not parse throws
     * NumberFormatException during construction.
     */
    int menuHeaderColor = Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchMenuHeaderColor()[0].trim()), Integer.parseInt(SingletonClass.getinstance().fetchMenuHeaderColor()[1].trim()), Integer.parseInt(SingletonClass.getinstance().fetchMenuHeaderColor()[2].trim()));

    public SixLevelNodeViewBinder(View itemView, Context ctx, boolean showCount) {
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
        // The string "0" is the only count treated as empty, and its text is still written to the
        // view.
        if (treeNode.getCount().toString().equals("0")) {
            textCount.setVisibility(View.GONE);
            textCount.setText(" " + treeNode.getCount().toString() + " ");

        } else {
            textCount.setVisibility(View.VISIBLE);
            // The badge reads " n ", tinted by SRC_IN with the badge background colour and drawn
            // in the badge foreground colour, with 10 raw pixels of padding.
            textCount.setText(" " + treeNode.getCount().toString() + " ");
            textCount.getBackground().setColorFilter(SingletonClass.getinstance().getBadgeBGColor(), PorterDuff.Mode.SRC_IN);
            textCount.setTextColor(SingletonClass.getinstance().getBadgeFGColor());
            textCount.setPadding(10, 10, 10, 10);
        }
        // This replaces the visibility set by the count check, so with showCount true a zero badge
        // is displayed.
        if (showCount) {
            textCount.setVisibility(View.VISIBLE);
        } else {
            textCount.setVisibility(View.GONE);
        }
        if (treeNode.getIs_leaf()) {
            imageView.setImageResource(R.drawable.leaf_node_dot_drawable);
            // Every side of the leaf dot gets the same inset, getPixelsInDP(ctx, 8).
            int p = Common.init().getPixelsInDP(ctx,8);
            imageView.setPadding(p, p, p, p);

        } else {
            // Zero padding drops any leaf inset left on the view. The rotation is set at once to
            // 90 when expanded and 0 when collapsed.
            imageView.setPadding(0, 0, 0, 0);
            imageView.setImageResource(R.drawable.ic_keyboard_arrow_right_white_24px);
            imageView.setRotation(treeNode.isExpanded() ? 90 : 0);

        }
        imageView.setColorFilter(Color.BLACK);
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        // A 200 ms rotation to 90 or 0, the same final angle bindView sets.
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
        return R.layout.item_six_level;
    }
}

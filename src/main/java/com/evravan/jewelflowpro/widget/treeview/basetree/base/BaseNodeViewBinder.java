package com.evravan.jewelflowpro.widget.treeview.basetree.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.widget.treeview.basetree.TreeNode;

/**
 * Row holder of a TreeView: it names the row layout and fills a row for a node. A tap on the row
 * expands or collapses the node, and onNodeToggled is then told which.
 */
public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {

    public BaseNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract int getLayoutId();

    public abstract void bindView(TreeNode treeNode);

    public void onNodeToggled(TreeNode treeNode, boolean expand) {
    }
}

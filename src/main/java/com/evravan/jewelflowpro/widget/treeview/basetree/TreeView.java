package com.evravan.jewelflowpro.widget.treeview.basetree;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.widget.treeview.basetree.base.BaseNodeViewBinder;
import com.evravan.jewelflowpro.widget.treeview.basetree.base.BaseNodeViewFactory;
import com.evravan.jewelflowpro.widget.treeview.basetree.base.CheckableNodeViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the nodes under a root as a list of rows, each drawn by the holder the factory makes for
 * the node's level. All nodes start collapsed: tapping a row with children expands or collapses
 * it. Ticking a row's box selects or deselects the node with all nodes below it, and an ancestor
 * is then selected exactly when all of its children are.
 */
public class TreeView {

    private final TreeNode root;
    private final Context context;
    private final BaseNodeViewFactory factory;
    private RecyclerView recyclerView;
    private TreeAdapter adapter;

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory factory) {
        this.root = root;
        this.context = context;
        this.factory = factory;
    }

    /**
     * The list view of the tree; built on the first call, the same view afterwards.
     */
    public View getView() {
        if (recyclerView == null) {
            recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new TreeAdapter();
            recyclerView.setAdapter(adapter);
        }
        return recyclerView;
    }

    public void refreshTreeView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void selectAll() {
        for (TreeNode node : getAllNodes()) {
            node.setSelected(true);
        }
        refreshTreeView();
    }

    public void deselectAll() {
        for (TreeNode node : getAllNodes()) {
            node.setSelected(false);
        }
        refreshTreeView();
    }

    /**
     * Every node below the root, parents before their children.
     */
    public List<TreeNode> getAllNodes() {
        List<TreeNode> nodes = new ArrayList<>();
        addDescendants(root, nodes, false);
        return nodes;
    }

    /**
     * The selected nodes below the root, in the order of getAllNodes.
     */
    public List<TreeNode> getSelectedNodes() {
        List<TreeNode> nodes = new ArrayList<>();
        for (TreeNode node : getAllNodes()) {
            if (node.isSelected()) {
                nodes.add(node);
            }
        }
        return nodes;
    }

    private static void addDescendants(TreeNode node, List<TreeNode> out, boolean expandedOnly) {
        for (TreeNode child : node.getChildren()) {
            out.add(child);
            if (!expandedOnly || child.isExpanded()) {
                addDescendants(child, out, expandedOnly);
            }
        }
    }

    private static void selectWithChildren(TreeNode node, boolean selected) {
        node.setSelected(selected);
        for (TreeNode child : node.getChildren()) {
            selectWithChildren(child, selected);
        }
    }

    private static void updateAncestors(TreeNode node) {
        TreeNode parent = node.getParent();
        while (parent != null && parent.getParent() != null) {
            boolean all = true;
            for (TreeNode child : parent.getChildren()) {
                if (!child.isSelected()) {
                    all = false;
                    break;
                }
            }
            parent.setSelected(all);
            parent = parent.getParent();
        }
    }

    private class TreeAdapter extends RecyclerView.Adapter<BaseNodeViewBinder> {

        /**
         * The rows on show: the root's children and, below each expanded node, its own.
         */
        private final List<TreeNode> visible = new ArrayList<>();
        private final SparseIntArray layoutIds = new SparseIntArray();

        TreeAdapter() {
            addDescendants(root, visible, true);
        }

        @Override
        public int getItemViewType(int position) {
            return visible.get(position).getLevel();
        }

        @NonNull
        @Override
        public BaseNodeViewBinder onCreateViewHolder(@NonNull ViewGroup parent, int level) {
            int index = layoutIds.indexOfKey(level);
            int layoutId;
            if (index >= 0) {
                layoutId = layoutIds.valueAt(index);
            } else {
                // The layout is named by the holder itself, so a first holder for the level is made
                // on an empty view just to ask it.
                layoutId = factory.getNodeViewBinder(new View(context), level).getLayoutId();
                layoutIds.put(level, layoutId);
            }
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return factory.getNodeViewBinder(view, level);
        }

        @Override
        public void onBindViewHolder(@NonNull final BaseNodeViewBinder holder, int position) {
            final TreeNode node = visible.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int at = holder.getBindingAdapterPosition();
                    if (at == RecyclerView.NO_POSITION || node.getChildren().isEmpty()) {
                        return;
                    }
                    boolean expand = !node.isExpanded();
                    if (expand) {
                        node.setExpanded(true);
                        List<TreeNode> shown = new ArrayList<>();
                        addDescendants(node, shown, true);
                        visible.addAll(at + 1, shown);
                        notifyItemRangeInserted(at + 1, shown.size());
                    } else {
                        List<TreeNode> shown = new ArrayList<>();
                        addDescendants(node, shown, true);
                        node.setExpanded(false);
                        visible.subList(at + 1, at + 1 + shown.size()).clear();
                        notifyItemRangeRemoved(at + 1, shown.size());
                    }
                    holder.onNodeToggled(node, expand);
                }
            });
            if (holder instanceof CheckableNodeViewBinder) {
                final CompoundButton box = holder.itemView.findViewById(((CheckableNodeViewBinder) holder).getCheckableViewId());
                if (box != null) {
                    box.setChecked(node.isSelected());
                    box.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectWithChildren(node, box.isChecked());
                            updateAncestors(node);
                            notifyDataSetChanged();
                        }
                    });
                }
            }
            holder.bindView(node);
        }

        @Override
        public int getItemCount() {
            return visible.size();
        }
    }
}

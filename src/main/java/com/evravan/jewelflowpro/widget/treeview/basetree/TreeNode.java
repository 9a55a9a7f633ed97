package com.evravan.jewelflowpro.widget.treeview.basetree;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a TreeView: the shown value, the id it stands for, a count shown beside it and
 * whether it is a leaf. The level (set by the builder of the tree, not by addChild) picks the row
 * style. The root from root() is not shown itself; its children are the top rows.
 */
public class TreeNode {

    private static final int ROOT_LEVEL = -1;

    private final String value;
    private final String valueId;
    private final String count;
    private final boolean is_leaf;
    private int level;
    private TreeNode parent;
    private final List<TreeNode> children = new ArrayList<>();
    private boolean expanded;
    private boolean selected;

    public TreeNode(String value, String valueId, String count, boolean is_leaf) {
        this.value = value;
        this.valueId = valueId;
        this.count = count;
        this.is_leaf = is_leaf;
    }

    public static TreeNode root() {
        TreeNode root = new TreeNode(null, null, null, false);
        root.level = ROOT_LEVEL;
        return root;
    }

    public void addChild(TreeNode child) {
        child.parent = this;
        children.add(child);
    }

    List<TreeNode> getChildren() {
        return children;
    }

    TreeNode getParent() {
        return parent;
    }

    public String getValue() {
        return value;
    }

    public String getValueId() {
        return valueId;
    }

    public String getCount() {
        return count;
    }

    public boolean getIs_leaf() {
        return is_leaf;
    }

    int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

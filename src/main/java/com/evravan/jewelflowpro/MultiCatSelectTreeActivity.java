/*
 * Shows the shared category hierarchy as a tree of check boxes and turns the ticked nodes into a
 * comma-separated id string. onCreate reads the launch extras, then sets up the toolbar, the
 * buttons and the select-all box. It copies the category list into TreeNodes through buildTree,
 * and only after that wraps the root in a TreeView. In result mode the confirm button hands every
 * ticked id back to the caller. Otherwise it gathers the tree's selected ids, looks up an image
 * type when exactly one is picked, and then either stores the ids in the singleton and closes, or
 * opens the product list. The static isMultiCategory flag is raised on that browse path and
 * cleared when the user goes back.
 */
package com.evravan.jewelflowpro;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.widget.treeview.MyNodeViewFactory;
import com.evravan.jewelflowpro.widget.treeview.basetree.TreeNode;
import com.evravan.jewelflowpro.widget.treeview.basetree.TreeView;

import java.util.ArrayList;
import java.util.List;

public class MultiCatSelectTreeActivity extends AppCompatActivity {
    /**
     * Static, so other screens can read it after this one has gone. It is set to true only when
     * the confirm button is pressed outside result mode, and onBackPressed sets it back to false.
     */
    public static Boolean isMultiCategory = false;
    private Button btn_clear, btn_categories;
    private ViewGroup viewGroup;
    private TreeView treeView;
    private TreeNode root;
    private AppCompatCheckBox cbSelectAll;
    /**
     * Holds the same list object as the singleton's designMasterCategoryList, not a copy made
     * here. Both buildTree and getSelectedTree walk it by index.
     */
    private ArrayList<Category> catMainList2;
    /**
     * Comma-separated ids built by the confirm or clear button. It is empty until one of them
     * runs.
     */
    private String catId = "";
    /**
     * Stays "0" unless exactly one id is confirmed; then it is replaced by that category's
     * image_type.
     */
    private String imageType = "0";
    /**
     * Scratch flag that buildTree overwrites before creating each node. Its value outside
     * buildTree means nothing.
     */
    private Boolean is_leaf = true;
    private int buttonForePrimary, BtnPrimary;
    private String from = "";
    /**
     * Any value other than "ACT_FOR_RESULT" (case ignored) gives the browse behaviour: the "Search
     * By Categories" title and opening the product list.
     */
    private String mode = "NORMAL";
    /**
     * Ids to tick while the tree is built, written as "3,14". They are read only when a "mode"
     * extra is present.
     */
    private String selectedIds = "";
    private JfToolbar jfToolbar;
    private boolean showCount = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Font scale is adjusted before setContentView, so the inflated layout already uses it.
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.multi_catergory_search);
        if (getIntent() != null) {
            // getStringExtra gives null when the extra is missing, which is why the damara_home
            // check below also tests for null.
            from = getIntent().getStringExtra("from");

            // selectedIds is read only inside this branch. A caller that wants nodes pre-ticked
            // must send "mode" as well.
            if (getIntent().hasExtra("mode")) {
                mode = getIntent().getStringExtra("mode");
                selectedIds = getIntent().getStringExtra("selectedIds");
            }

            if (getIntent().hasExtra("showCount")) {
                // The default of true matches the field's starting value, so an extra without a
                // boolean still shows counts.
                showCount = getIntent().getBooleanExtra("showCount",true);
            }

        }
        jfToolbar = new JfToolbar();
        String ofProtoNav;
        // The title follows the same mode test that the confirm button uses.
        if (mode.equalsIgnoreCase("ACT_FOR_RESULT")) {
            ofProtoNav = "Select Category";
        } else {
            ofProtoNav = "Search By Categories";
        }
        jfToolbar.setUp(this, null, ofProtoNav, SingletonClass.getinstance().getNavFgColor(), SingletonClass.getinstance().getNavBgColor());
        // The toolbar's navigation arrow goes through onBackPressed, so isMultiCategory is cleared
        // on that path too.
        jfToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        viewGroup = (ViewGroup)findViewById(R.id.container);
        btn_clear = (Button)findViewById(R.id.btn_clear);
        // The clear button gets its background tint and its text colour from the same primary
        // colour key.
        btn_clear.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_clear.setTextColor(JfColors.get("btn_primary_color"));
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unticking the select-all box fires its listener, which calls deselectAll, but
                // only when the box was ticked. The loop below then unticks every node anyway.
                cbSelectAll.setChecked(false);
                catId = "";
                // Also wipes the quick-search categories that an earlier damara_home pass stored,
                // so the home screen sees no selection.
                SingletonClass.getinstance().quickSearchSelectedCategories = "";
                List<TreeNode> nodelist = treeView.getAllNodes();
                for (int i = 0; i < nodelist.size(); i++) {
                    nodelist.get(i).setSelected(false);
                    // The refresh runs once for each node, inside the loop. With N nodes the tree
                    // is redrawn N times.
                    treeView.refreshTreeView();

                }

            }
        });
        btn_categories = (Button)findViewById(R.id.btn_categories);
        btn_categories.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_categories.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_categories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result mode returns raw ids and never looks up an image type or opens another
                // screen.
                if (mode.equalsIgnoreCase("ACT_FOR_RESULT")) {
                    // Walks every node, so parent ids are returned alongside child ids. For
                    // example, a ticked parent 5 with a ticked child 12 gives "5,12".
                    catId = getAllSelectedNodes();
                    if (catId.isEmpty()) {
                        // The screen stays open with its ticks intact, so the user can correct the
                        // selection and press again.
                        JfToast.makeText(MultiCatSelectTreeActivity.this, "Please at least one category", Toast.LENGTH_LONG);
                    } else {
                        Intent i = new Intent();
                        // The caller reads the ids from "selectedCatTreeIds" in its
                        // onActivityResult.
                        i.putExtra("selectedCatTreeIds", catId);
                        setResult(Activity.RESULT_OK, i);
                        finish();
                    }
                } else {
                    // Raised before the empty check, so the flag is true even when no category was
                    // picked and the toast is shown.
                    isMultiCategory = true;
                    // The ids come from treeView.getSelectedNodes, unlike result mode, which
                    // filters getAllNodes itself.
                    catId = getSelectedLeafNodes();

                    // Splitting "12,15" gives two entries, so imageType becomes "0". "12" gives
                    // one entry, which is looked up. An empty catId also splits into one empty
                    // entry and goes to getSelectedTree.
                    String[] selectedCat = catId.split(",");

                    if (selectedCat.length == 1) {
                        imageType = getSelectedTree(selectedCat[0]);
                    } else {
                        imageType = "0";
                    }

                    // On the damara_home path the ids are stored even when empty. The
                    // empty-selection toast applies only to the product-list path.
                    if (from != null && from.equalsIgnoreCase("damara_home")) {
                        SingletonClass.getinstance().quickSearchSelectedCategories = catId;
                        finish();
                    } else {
                        if (!catId.isEmpty()) {
                            // ProductViewActivity gets the joined ids under "cat_id" and a fixed
                            // display name. Sort order and master come from the singleton.
                            Intent i = new Intent(MultiCatSelectTreeActivity.this, ProductViewActivity.class);
                            i.putExtra("cat_id", catId);
                            i.putExtra("cat_name", "Multiple Category Result");
                            i.putExtra("matrix_count", "0");
                            i.putExtra("mode", "simple");
                            i.putExtra("image_type", imageType);
                            i.putExtra("sort", SingletonClass.getinstance().defaultSort);
                            i.putExtra("which_master",SingletonClass.getinstance().whichMaster);
                            Log.wtf("!!!imagetypehome", imageType);
                            startActivity(i);
                        } else {
                            JfToast.makeText(MultiCatSelectTreeActivity.this, "Please select at least one category.",Toast.LENGTH_LONG);
                        }
                    }
                }
            }
        });
        // The listener below uses treeView, which is assigned further down. It only works because
        // clicks cannot arrive until onCreate has returned.
        cbSelectAll = findViewById(R.id.cbSelectAll);
        CompoundButtonCompat.setButtonTintList(cbSelectAll, ColorStateList.valueOf(SingletonClass.getinstance().getBtnPrimaryColor()));
        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The label always names the action the next tap will do, so it flips to "UNSELECT
                // ALL" once every node is ticked.
                if (isChecked) {
                    cbSelectAll.setText("UNSELECT ALL");
                    treeView.selectAll();
                } else {
                    cbSelectAll.setText("SELECT ALL");
                    treeView.deselectAll();
                }
            }
        });
        // buildTree fills this root before it is handed to the TreeView constructor. Changing that
        // order would show an empty tree.
        root = TreeNode.root();
        catMainList2 = SingletonClass.getinstance().designMasterCategoryList;
        // A null list leaves the root without children. The TreeView is still created, so the
        // buttons then act on an empty tree.
        if (catMainList2 == null) {
            JfToast.makeText(MultiCatSelectTreeActivity.this, "Category not found",Toast.LENGTH_LONG);
        } else {
            buildTree();
        }
        // showCount is passed to the node view factory, which controls whether each row shows its
        // count.
        treeView = new TreeView(root, this, new MyNodeViewFactory(this,showCount));
        View view = treeView.getView();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewGroup.addView(view);
    }
    /**
     * Joins node ids with commas in the order getSelectedNodes returns them, putting a comma
     * before every id except the first. No selection gives "". Three selected nodes with ids 4, 9
     * and 11 give "4,9,11".
     */
    private String getSelectedLeafNodes() {
        StringBuilder sb = new StringBuilder();
        List<TreeNode> nodelist = treeView.getSelectedNodes();
        for (int i = 0; i < nodelist.size(); i++) {
            String s = nodelist.get(i).getValueId().toString();
            if (i == 0) {
                sb.append(s);
            } else {
                sb.append(",").append(s);
            }
        }
        return sb.toString();
    }
    /**
     * The counter, not i, decides whether a comma is needed, because unticked nodes are skipped.
     * With only nodes 2 and 5 of six ticked, the result is "2,5" with no leading comma.
     */
    private String getAllSelectedNodes() {
        int initialize = 0;
        StringBuilder sb = new StringBuilder();
        List<TreeNode> nodelist = treeView.getAllNodes();
        for (int i = 0; i < nodelist.size(); i++) {
            if (nodelist.get(i).isSelected()) {
                String s = nodelist.get(i).getValueId().toString();
                if (initialize == 0) {
                    sb.append(s);
                } else {
                    sb.append(",").append(s);
                }
                initialize = initialize + 1;
            }
        }
        return sb.toString();
    }
    // Finds the image type of the category with the given id in the category tree
    private String getSelectedTree(String catname) {
        // Returns "" when the list is missing or empty, or no id matches.
        String imageType = "";
        if (catMainList2 != null && catMainList2.size() > 0) {
            for (int i = 0; i < catMainList2.size(); i++) {
                // Ids are compared after lowercasing both sides, so "AB1" matches "ab1".
                if (catMainList2.get(i).id.toLowerCase().equals(catname.toLowerCase())) {
                    imageType = catMainList2.get(i).image_type;
                    break;
                } else {
                    if (catMainList2.get(i).subcategories.size() > 0) {
                        // At every nested level the loop starts at index 1, exactly as in
                        // buildTree. A match can therefore only be found among the nodes the tree
                        // actually shows.
                        for (int j = 1; j < catMainList2.get(i).subcategories.size(); j++) {
                            if (catMainList2.get(i).subcategories.get(j).id.toLowerCase().equals(catname.toLowerCase())) {
                                imageType = catMainList2.get(i).subcategories.get(j).image_type;
                                break;
                            } else {
                                if (catMainList2.get(i).subcategories.get(j).subcategories.size() > 0) {
                                    for (int k = 1; k < catMainList2.get(i).subcategories.get(j).subcategories.size(); k++) {
                                        if (catMainList2.get(i).subcategories.get(j).subcategories.get(k).id.toLowerCase().equals(catname.toLowerCase())) {
                                            imageType = catMainList2.get(i).subcategories.get(j).subcategories.get(k).image_type;
                                            break;
                                        } else {
                                            if (catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.size() > 0) {
                                                for (int l = 1; l < catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.size(); l++) {
                                                    if (catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).id.toLowerCase().equals(catname.toLowerCase())) {
                                                        imageType = catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).image_type;
                                                        break;
                                                    } else {
                                                        if (catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).subcategories.size() > 0) {
                                                            for (int m = 1; m < catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).subcategories.size(); m++) {
                                                                if (catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).subcategories.get(m).id.toLowerCase().equals(catname.toLowerCase())) {
                                                                    imageType = catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).subcategories.get(m).image_type;
                                                                    break;
                                                                } else {
                                                                    for (int n = 1; n < catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).subcategories.get(m).subcategories.size(); n++) {
                                                                        if (catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).subcategories.get(m).subcategories.get(n).id.toLowerCase().equals(catname.toLowerCase())) {
                                                                            imageType = catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).subcategories.get(m).subcategories.get(n).image_type;
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return imageType;
    }

    /**
     * Copies up to six levels of categories into TreeNodes, depth first. Each node is finished,
     * with its whole subtree, before it is attached to its parent, and each top-level node is
     * attached to root last.
     */
    private void buildTree() {
        try {
            if (catMainList2.size() > 0) {
                for (int i = 0; i < catMainList2.size(); i++) {
                    // A node counts as a leaf only when its subcategory list is empty. The flag is
                    // recalculated for each node before its TreeNode is created.
                    is_leaf = false;
                    if (catMainList2.get(i).subcategories.size() <= 0) {
                        is_leaf = true;
                    }
                    TreeNode first = new TreeNode(catMainList2.get(i).cat_name, catMainList2.get(i).id, catMainList2.get(i).count, is_leaf);
                    // Each node's level is set once right after creation and again in the else
                    // branch when it has no children. Both calls use the same value, so the level
                    // does not depend on the branch.
                    first.setLevel(0);
                    // Wrapping both strings in commas makes the check match whole ids only. With
                    // selectedIds "3,14", the string ",3,14," contains ",14," but not ",4,".
                    if (("," + selectedIds + ",").contains("," + first.getValueId() + ",")) {
                        first.setSelected(true);
                    }
                    if (catMainList2.get(i).subcategories.size() > 0) {
                        // Index 0 of each subcategory list is skipped here and at every deeper
                        // level. Only top-level categories start from 0.
                        for (int j = 1; j < catMainList2.get(i).subcategories.size(); j++) {
                            is_leaf = false;
                            if (catMainList2.get(i).subcategories.get(j).subcategories.size() <= 0) {
                                is_leaf = true;
                            }
                            TreeNode second = new TreeNode(catMainList2.get(i).subcategories.get(j).cat_name, catMainList2.get(i).subcategories.get(j).id, catMainList2.get(i).subcategories.get(j).count, is_leaf);
                            second.setLevel(1);

                            if (("," + selectedIds + ",").contains("," + second.getValueId() + ",")) {
                                second.setSelected(true);
                            }
                            if (catMainList2.get(i).subcategories.get(j).subcategories.size() > 0) {
                                for (int k = 1; k < catMainList2.get(i).subcategories.get(j).subcategories.size(); k++) {
                                    is_leaf = false;
                                    if (catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.size() <= 0) {
                                        is_leaf = true;
                                    }
                                    TreeNode third = new TreeNode(catMainList2.get(i).subcategories.get(j).subcategories.get(k).cat_name, catMainList2.get(i).subcategories.get(j).subcategories.get(k).id, catMainList2.get(i).subcategories.get(j).subcategories.get(k).count, is_leaf);
                                    third.setLevel(2);

                                    if (("," + selectedIds + ",").contains("," + third.getValueId() + ",")) {
                                        third.setSelected(true);
                                    }
                                    if (catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.size() > 0) {
                                        for (int l = 1; l < catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.size(); l++) {
                                            is_leaf = false;
                                            if (catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).subcategories.size() <= 0) {
                                                is_leaf = true;
                                            }
                                            TreeNode fourth = new TreeNode(catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).cat_name, catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).id, catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).count, is_leaf);
                                            fourth.setLevel(3);
                                            if (("," + selectedIds + ",").contains("," + fourth.getValueId() + ",")) {
                                                fourth.setSelected(true);
                                            }
                                            if (catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).subcategories.size() > 0) {
                                                for (int m = 1; m < catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).subcategories.size(); m++) {
                                                    is_leaf = false;
                                                    if (catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).subcategories.get(m).subcategories.size() <= 0) {
                                                        is_leaf = true;
                                                    }
                                                    TreeNode fifth = new TreeNode(catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).subcategories.get(m).cat_name, catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).subcategories.get(m).id, catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).subcategories.get(m).count, is_leaf);
                                                    fifth.setLevel(4);
                                                    if (("," + selectedIds + ",").contains("," + fifth.getValueId() + ",")) {
                                                        fifth.setSelected(true);
                                                    }
                                                    if (catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).subcategories.get(m).subcategories.size() > 0) {
                                                        for (int n = 1; n < catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).subcategories.get(m).subcategories.size(); n++) {
                                                            // Sixth-level nodes are always created as leaves,
                                                            // whatever subcategories they have. Nothing deeper
                                                            // is built.
                                                            TreeNode sixth = new TreeNode(catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).subcategories.get(m).subcategories.get(n).cat_name, catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).subcategories.get(m).subcategories.get(n).id, catMainList2.get(i).subcategories.get(j).subcategories.get(k).subcategories.get(l).subcategories.get(m).subcategories.get(n).count, true);
                                                            // The sixth level gets 10 rather than 5. Any code
                                                            // that reads the level to choose the row style sees
                                                            // 10 for these nodes.
                                                            sixth.setLevel(10);
                                                            if (("," + selectedIds + ",").contains("," + sixth.getValueId() + ",")) {
                                                                sixth.setSelected(true);
                                                            }
                                                            // Ticks from selectedIds are applied node by node. A
                                                            // parent is not ticked just because all of its
                                                            // children were pre-selected.
                                                            fifth.addChild(sixth);
                                                        }
                                                    } else {
                                                        fifth.setLevel(4);
                                                    }
                                                    fourth.addChild(fifth);
                                                }
                                            } else {
                                                fourth.setLevel(3);
                                            }
                                            third.addChild(fourth);
                                        }
                                    } else {
                                        third.setLevel(2);
                                    }
                                    second.addChild(third);
                                }
                            } else {
                                second.setLevel(1);
                            }
                            first.addChild(second);
                        }
                    } else {
                        first.setLevel(0);
                    }
                    root.addChild(first);
                }
            }
        } catch (Exception e) {
            // The exception is logged and then thrown again, so it still propagates out of
            // onCreate after the log entry.
            Logger.d("exception", e.getMessage());
            throw e;
        }
    }
    @Override
    public void onBackPressed() {
        // The flag is cleared after the superclass has handled the back press, so a later screen
        // that reads it sees false.
        super.onBackPressed();
        isMultiCategory = false;
    }
}

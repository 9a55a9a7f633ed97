/*
 * Binds a tree row that has only a label and a count badge, with no icon and no showCount flag.
 * The badge is tinted with a colour parsed once per instance.
 */
package com.evravan.jewelflowpro.widget.treeview;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.widget.treeview.basetree.TreeNode;
import com.evravan.jewelflowpro.widget.treeview.basetree.base.CheckableNodeViewBinder;

public class ThirdLevelNodeViewBinder extends CheckableNodeViewBinder{
    TextView textView, textCount;
    /**
     * This takes the first three fetchBtnForePrimaryColor strings, trims them and parses them. For
     * example, "10", "20", "30" gives Color.rgb(10, 20, 30). A non-numeric entry throws
     * NumberFormatException in the constructor.
     */
    int colorprimary =Color.rgb( Integer.parseInt(SingletonClass.getinstance().fetchBtnForePrimaryColor()[0].trim()) ,Integer.parseInt(SingletonClass.getinstance().fetchBtnForePrimaryColor()[1].trim()),Integer.parseInt(SingletonClass.getinstance().fetchBtnForePrimaryColor()[2].trim()));

    public ThirdLevelNodeViewBinder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.node_name_view);
        textCount = (TextView) itemView.findViewById(R.id.count);
    }

    @Override
    public void bindView(TreeNode treeNode) {
        textView.setText(treeNode.getValue().toString());
        // Only a count that reads exactly "0" hides the badge. In that case the text is left
        // unchanged.
        if (treeNode.getCount().toString().equals("0")) {
            textCount.setVisibility(View.GONE);

        } else {
            textCount.setVisibility(View.VISIBLE);
            // This shows " n " on a background recoloured with colorprimary through SRC_IN, with
            // 10 raw pixels of padding. The text colour is not set here.
            textCount.setText(" " + treeNode.getCount().toString() + " ");
            textCount.getBackground().setColorFilter(colorprimary, PorterDuff.Mode.SRC_IN);
            textCount.setPadding(10, 10, 10, 10);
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

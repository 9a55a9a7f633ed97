package com.evravan.jewelflowpro.widget.treeview.basetree.base;

import android.view.View;

/**
 * Makes the row holder for the rows of one tree level.
 */
public abstract class BaseNodeViewFactory {

    public abstract BaseNodeViewBinder getNodeViewBinder(View view, int level);
}

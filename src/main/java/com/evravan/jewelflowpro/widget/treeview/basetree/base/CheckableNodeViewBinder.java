package com.evravan.jewelflowpro.widget.treeview.basetree.base;

import android.view.View;

/**
 * Row holder whose row has a tick box (the view getCheckableViewId names, a CompoundButton). The
 * TreeView keeps the box in step with the node's selection and selects the node when it is
 * ticked.
 */
public abstract class CheckableNodeViewBinder extends BaseNodeViewBinder {

    public CheckableNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract int getCheckableViewId();
}

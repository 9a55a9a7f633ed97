/*
 * Chooses the row binder for a tree node from its depth, and passes the Context and showCount flag
 * given at construction to every binder it creates.
 */
package com.evravan.jewelflowpro.widget.treeview;

import android.content.Context;
import android.view.View;

import com.evravan.jewelflowpro.widget.treeview.basetree.base.BaseNodeViewBinder;
import com.evravan.jewelflowpro.widget.treeview.basetree.base.BaseNodeViewFactory;

public class MyNodeViewFactory extends BaseNodeViewFactory{

    Context ctx;
    boolean showCount;

    public MyNodeViewFactory(Context ctx, boolean showCount){
        this.ctx = ctx;
        this.showCount = showCount;
    }


    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int level) {

        // Levels 0 to 4 map in order to the First, Second, Four, Five and Six binders. Any other
        // level, such as 5, 9 or a negative number, falls to the Seven binder.
        switch(level){
            case 0:
                return new FirstLevelNodeViewBinder(view, ctx, showCount);

            case 1:
                return new SecondLevelNodeViewBinder(view, ctx, showCount);
                
            case 2:
                return new FourLevelNodeViewBinder(view, ctx, showCount);
                
            case 3:
                return new FiveLevelNodeViewBinder(view, ctx, showCount);
                
            case 4:
                return new SixLevelNodeViewBinder(view, ctx, showCount);

            default:
                return new SevenLevelNodeViewBinder(view, ctx, showCount);
        }
    }


}

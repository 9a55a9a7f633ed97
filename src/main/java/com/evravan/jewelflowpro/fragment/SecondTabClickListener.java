/*
 * Selects the second of two tab buttons. The second button gets a filled rounded background with
 * white text and the first a plain white one. Tab 1 is stored in SingletonClass, and the style-1
 * category view is rebuilt with that one category.
 */
package com.evravan.jewelflowpro.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;

import java.util.ArrayList;

class SecondTabClickListener implements View.OnClickListener {
    private final HomeFragment fragment;
    private final Button firstButton;
    private final Button secondButton;

    SecondTabClickListener(HomeFragment fragment, Button firstButton, Button secondButton) {
        this.fragment = fragment;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
    @Override
    public void onClick(View view) {
        firstButton.setBackground(null);
        firstButton.setBackgroundColor(Color.WHITE);
        firstButton.setTextColor(JfColors.get("nav_bar_foreground_color"));
        secondButton.setBackground(null);
        secondButton.setBackground(fragment.make_back(JfColors.get("nav_bar_foreground_color")));
        secondButton.setTextColor(Color.WHITE);
        // The stored index is read back next, so designMasterCategoryList needs at least two
        // entries or get throws IndexOutOfBoundsException.
        SingletonClass.getinstance().sangam_selected_tab = 1;
        ArrayList<Category> cat=new ArrayList<>();
        cat.add(SingletonClass.getinstance().designMasterCategoryList.get(SingletonClass.getinstance().sangam_selected_tab));
        fragment.createHomeStyle1View(cat);
    }
}

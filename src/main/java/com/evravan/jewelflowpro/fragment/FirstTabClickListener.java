/*
 * Selects the first of two tab buttons. The first button gets a filled rounded background with
 * white text and the second a plain white one. Tab 0 is stored in SingletonClass, and the style-1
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

class FirstTabClickListener implements View.OnClickListener {
    private final HomeFragment fragment;
    private final Button firstButton;
    private final Button secondButton;

    FirstTabClickListener(HomeFragment fragment, Button firstButton, Button secondButton) {
        this.fragment = fragment;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
    @Override
    public void onClick(View view) {
        firstButton.setBackground(null);
        firstButton.setBackground(fragment.make_back(JfColors.get("nav_bar_foreground_color")));
        firstButton.setTextColor(Color.WHITE);
        secondButton.setBackground(null);
        secondButton.setBackgroundColor(Color.WHITE);
        secondButton.setTextColor(JfColors.get("nav_bar_foreground_color"));
        // The stored index is read back next, so designMasterCategoryList needs at least one entry
        // or get throws IndexOutOfBoundsException.
        SingletonClass.getinstance().sangam_selected_tab = 0;
        ArrayList<Category> cat=new ArrayList<>();
        cat.add(SingletonClass.getinstance().designMasterCategoryList.get(SingletonClass.getinstance().sangam_selected_tab));
        fragment.createHomeStyle1View(cat);

    }
}

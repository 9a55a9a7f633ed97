/*
 * Fills a bottom-sheet layout with one table per material group of a Products object and lets the
 * user re-pick the quality of any diamond row through a spinner dialog. showMaterialBottomSheet
 * makes two passes per group over product.materialPositionArrayList: first for the heading labels,
 * then for each material's cells. Column order and visibility therefore come from that list. While
 * drawing, it copies each row's shown values into product.changeMaterialList and its rounded
 * totals into materialTotals. A spinner choice writes the new rate, subtotal and amount back into
 * the material and calls showMaterialBottomSheet again with that row's index. The Okay button then
 * re-shows the sheet and hands the captured pricing inputs to finalTotalCalulations.
 */
package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Products;
import java.util.ArrayList;

// Builds the material bottom sheet: one table per material group, and a dialog
// for picking the diamond quality of a diamond row.
public class SubProductFragment extends Fragment {
    /**
     * Last diamond quality picked in the dialog, shared by every row and every group. In
     * diamond_group mode it is a name from product.multiDiamond. In the color and clarity modes it
     * is the color and the clarity joined by one space, so "F" and "VS2" give "F VS2". When no
     * diamondRate list is supplied, the rate column looks up this field among multiDiamondRates
     * names, so its value carries over from one rebuild to the next.
     */
    public String selectedDiamond = "0";
    /**
     * Color last chosen in the color spinner, taken from product.multiDiamondColor. The same value
     * is also stored on the clicked material. The clarity listener reads that per-material copy
     * when it builds the combined name.
     */
    public String selectedDiamondColor = "0";
    /**
     * Clarity last chosen in the clarity spinner, taken from product.multiDiamondClarity. Like the
     * color, it is also stored on the clicked material, and the color listener reads that
     * per-material copy.
     */
    public String selectedDiamondClarity = "0";

    /**
     * Base width in pixels for the table columns. Most heading and data cells get a TableRow width
     * of width / 5, and sieve size cells get width / 4. With width 1000, a column is 200 px and
     * the sieve column is 250 px.
     */
    public int width = 0;
    /**
     * Host activity used to create TextViews and TableRows and to read display metrics. It must be
     * non-null before showMaterialBottomSheet runs. Otherwise the display-metrics read throws, the
     * catch at the end only logs it, and the inflated layout is left as it came from the XML.
     */
    private Activity activity;
    /**
     * Root view inflated for the sheet, replaced on every showMaterialBottomSheet call. Spinner
     * choices rebuild the sheet, so the Okay button shows whichever root was inflated last, not
     * the one the dialog was opened from.
     */
    public View bsMaterialInfo;
    /**
     * llMaterialBottomSheet is the vertical container inside the scroll view. Each build empties
     * it and re-adds the heading and the hairline, then one header plus table block per group.
     */
    public LinearLayout llDiamond, llMaterialBottomSheet, llDiamondColor, llDiamondClarity;

    /**
     * Sheet host. The close icon and the Okay button only touch it when it is non-null, so without
     * a host the sheet is neither dismissed nor re-shown.
     */
    public BottomSheetLayout materialBottomSheetHolder;
    /**
     * When mode equals "UpdateCart" (case-insensitive), the rate, subtotal and total columns
     * recompute diamond values from each material's own selectedDiamond and multiDiamondRates.
     * Other modes read the stored rate, subtotal and amount instead.
     */
    public String mode, size = "";
    /**
     * indexDiamondPosi is the group spinner position restored when the dialog opens again, and it
     * is shared by every row. The color and clarity positions are also kept on each material as
     * selectedDiamondColorPosi and selectedDiamondClarityPosi, and the dialog restores those
     * per-row copies.
     */
    public int indexDiamondPosi = 0, indexDiamondColorPosi = 0, indexDiamondClarityPosi = 0;

    /**
     * Rounded per-row totals collected while drawing the total column, in drawing order across all
     * groups. A fresh list is made on every build. The spinner listeners add the recomputed row
     * value at the row's index and sum the whole list for the figure passed to showMaterialTotal.
     */
    public ArrayList<Double> materialTotals;

    /**
     * Builds the whole sheet from product. An empty row_pos means no row was just re-picked. The
     * spinner listeners pass the clicked row's index, its new rate as matDiamondRate and its new
     * subtotal as matDiamondTotal, and that row's rate, subtotal and total cells then show those
     * values. diamondRate and diamondTotal, when given, are indexed by a row's position within its
     * group. The weights, rates, size, karat and changedDiamond are not drawn. They are captured
     * for the Okay button's finalTotalCalulations call and passed on to each rebuild, where the
     * listeners substitute selectedDiamond for changedDiamond.
     */
    private void showMaterialBottomSheet(final Products product,
                                         String row_pos, final String changedDiamond,
                                         final ArrayList<String> diamondRate,
                                         final ArrayList<String> diamondTotal,
                                         final String matDiamondRate,
                                         final String matDiamondTotal,
                                         final double newgrossWt,
                                         final double newnetWt,
                                         final String selectedKaratRateD,
                                         final double newGoldRate,
                                         final double newTotal,
                                         final String changedSize,
                                         final double newLabourRate,
                                         final String changedKarat) {
        // Everything below, including number parsing and settings lookups, runs inside this try. A
        // failure part way stops the build and keeps the views added so far. Listeners registered
        // here run later, outside this try, so their failures are not caught by it.
        try {
            // Inflating with materialBottomSheetHolder as parent but attachToRoot false gives the
            // root proper layout params without adding it to the host. The same expression stores
            // that root in bsMaterialInfo before the scroll view is looked up.
            NestedScrollView  nested_material_info = (NestedScrollView ) (bsMaterialInfo = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.bottomsheet_material_info, materialBottomSheetHolder, false)).findViewById(R.id.nsv_material);
            nested_material_info.setBackgroundColor(JfColors.get("fullscreen_bg_color"));
            ViewGroup.LayoutParams layoutParams = nested_material_info.getLayoutParams();
            // Display metrics come from the activity field rather than getLifecycleActivity(),
            // which is one of the places that need activity set.
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels;
            // The scroll view is made the screen height less getPixelsInDP(activity, 225), so
            // taller content scrolls inside it. On a 1920-pixel-tall screen where that call
            // returns 450, the scroll area is 1470 pixels.
            layoutParams.height = height - Common.init().getPixelsInDP(activity, 225);
            nested_material_info.setLayoutParams(layoutParams);

            llMaterialBottomSheet = bsMaterialInfo.findViewById(R.id.llMaterialBottomSheet);
            llMaterialBottomSheet.setBackgroundColor(JfColors.get("fullscreen_bg_color"));
            LinearLayout llHeading = (LinearLayout) bsMaterialInfo.findViewById(R.id.llHeading);
            llHeading.setBackgroundColor(JfColors.get("fullscreen_tab_color"));
            TextView heading = (TextView) bsMaterialInfo.findViewById(R.id.heading);
            heading.setTextColor(JfColors.get("fullscreen_title_color"));
            ImageView ivClose = (ImageView) bsMaterialInfo.findViewById(R.id.ivClose);
            ivClose.setColorFilter(JfColors.get("fullscreen_title_color"));
            // The close icon only dismisses the sheet. It does not call finalTotalCalulations, so
            // values the spinners wrote into the materials stay, but the Okay button's pricing
            // hand-off is skipped.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(materialBottomSheetHolder != null) {
                        materialBottomSheetHolder.dismissSheet();
                    }
                }
            });
            View headingLine = bsMaterialInfo.findViewById(R.id.headingLine);
            headingLine.setBackgroundColor(JfColors.get("fsv_hairline_color"));

            // Both lists are recreated on every build, so each rebuild after a spinner choice
            // starts them empty. changeMaterialList receives one Material per drawn row, groups in
            // order and rows in order within each group.
            materialTotals = new ArrayList<Double>();
            product.changeMaterialList = new ArrayList<>();
            // finalTotal and totalAmount only add up some totals. These are matDiamondTotal,
            // diamondTotal and diamond-row amounts in the re-pick path, plus stored totals in
            // UpdateCart mode. Other branches draw a total without adding it here. totalAmount
            // keeps its starting value until one of those branches runs.
            String totalAmount = "";
            double finalTotal = 0;
            // removeAllViews detaches the heading and hairline that came with the inflated layout,
            // so they can be added back as the first two children. Adding them while they were
            // still attached would throw IllegalStateException.
            llMaterialBottomSheet.removeAllViews();
            llMaterialBottomSheet.addView(llHeading);
            llMaterialBottomSheet.addView(headingLine);

            // Groups are drawn in list order, and product.Material_name_List must hold a title at
            // every group index. A null groupedMaterialList leaves only the heading and hairline.
            if (product.groupedMaterialList != null) {
                for (int p = 0; p < product.groupedMaterialList.size(); p++) {
                    // Each group opens with a header row: its title in caps at 16 sp on the tab
                    // color, with a hairline under it.
                    View featuredHeader = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
                    featuredHeader.setPadding(0, 0, 0, 0);
                    featuredHeader.setBackgroundColor(JfColors.get("fullscreen_tab_color"));
                    TextView mycatName = featuredHeader.findViewById(R.id.mycat_name);
                    LinearLayout llheading = featuredHeader.findViewById(R.id.llheading);
                    // The title strip is 40 dp tall with a fixed 32-px start margin, matching the
                    // 32-px left padding of the name column below it.
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(getLifecycleActivity(), 40));
                    param.setMargins(32, 0, 0, 0);
                    llheading.setLayoutParams(param);
                    llheading.setGravity(Gravity.START | Gravity.LEFT);
                    mycatName.setText(product.Material_name_List.get(p));
                    mycatName.setTextColor(JfColors.get("fullscreen_title_color"));
                    mycatName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    // setTextAppearance runs after the colour and size calls and may override them
                    // with whatever the title style defines.
                    mycatName.setTextAppearance(getLifecycleActivity(), R.style.title);
                    mycatName.setAllCaps(true);
                    mycatName.setBackground(null);
                    View line = featuredHeader.findViewById(R.id.line);
                    line.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                    RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) line.getLayoutParams();
                    // The hairline height is set through getPixelsInDP for 1, so it scales with
                    // the screen density helper rather than being a fixed pixel count.
                    lineParams.height = Common.init().getPixelsInDP(getLifecycleActivity(), 1);
                    line.setLayoutParams(lineParams);
                    llMaterialBottomSheet.addView(featuredHeader);

                    // Each group becomes a horizontal pair: a fixed left column of material names,
                    // and a right area holding the other columns. The other columns sit in a table
                    // that scrolls sideways, so the names stay in view while a wide table scrolls.
                    LinearLayout horizontalLayout = new LinearLayout(getLifecycleActivity());
                    LinearLayout.LayoutParams hparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    horizontalLayout.setLayoutParams(hparams);

                    /**  This Code for Left Table*/
                    LinearLayout leftTable = new LinearLayout(getLifecycleActivity());
                    LinearLayout.LayoutParams leftparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    leftTable.setLayoutParams(leftparams);
                    leftTable.setOrientation(LinearLayout.VERTICAL);
                    // Landscape uses a smaller top padding here and smaller vertical padding on
                    // rows and cells below, so more rows fit on the shorter screen.
                    if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                        leftTable.setPadding(32, 0, 16, 0);
                    }else {
                        leftTable.setPadding(32, 10, 16, 0);
                    }

                    // Weight 1 with MATCH_PARENT lets the right area take whatever width the name
                    // column leaves.
                    LinearLayout rightTable = new LinearLayout(getLifecycleActivity());
                    LinearLayout.LayoutParams rightparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                    rightTable.setLayoutParams(rightparams);

                    TableLayout tableLayout = new TableLayout(getLifecycleActivity());
                    LinearLayout.LayoutParams tableParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tableParams.setMargins(0, 0, 0, 20);
                    tableLayout.setLayoutParams(tableParams);
                    tableLayout.setBackgroundColor(JfColors.get("fullscreen_bg_color"));

                    // The first TableRow holds the column headings. The bottom-border drawable
                    // made here is also set on every data row of this group, so all rows share one
                    // border style.
                    TableRow row = new TableRow(activity);
                    Drawable rowBorder = Common.init().createBottomBorderDrawable(getLifecycleActivity(), JfColors.get("fullscreen_bg_color"), JfColors.get("fsv_hairline_color"), 1);
                    row.setBackground(rowBorder);
                    if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                        row.setPadding(0, 5, 0, 5);
                    }else {
                        row.setPadding(0, 10, 0, 10);
                    }

                    // Heading pass: each position entry whose visible is "1" adds a label showing
                    // its custom_label, in list order. Reordering materialPositionArrayList
                    // therefore reorders the columns. short_code is matched case-insensitively,
                    // and an entry with any other code adds nothing.
                    for (int pos = 0; pos < product.materialPositionArrayList.size(); pos++) {
                        // The material heading goes into the left column, not the table, so the
                        // name column stays outside the scrolling area.
                        if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("material")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView matName = new TextView(activity);
                                // Every cell gets an id from findId(), and the data cells below do
                                // the same.
                                matName.setId(findId());
                                matName.setText(product.materialPositionArrayList.get(pos).custom_label);
                                matName.setGravity(Gravity.START | Gravity.LEFT);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    matName.setPadding(0, 15, 15, 15);
                                }else {
                                    matName.setPadding(0, 15, 15, 20);
                                }
                                matName.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                matName.setTextSize(14);
                                matName.setMaxLines(1);
                                matName.setEllipsize(TextUtils.TruncateAt.END);
                                matName.setAllCaps(true);
                                matName.setTextColor(JfColors.get("fullscreen_label_color"));
                                leftTable.addView(matName);
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("shape")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                // The shape, color, clarity, cut, cts, weight, pieces, rate,
                                // subtotal, other charges and total headings are all styled the
                                // same way. Each is centered and caps, on one line with an end
                                // ellipsis, at text size 14, in the label color, with a TableRow
                                // width taken from width.
                                TextView shape = new TextView(activity);
                                shape.setId(findId());
                                shape.setText(product.materialPositionArrayList.get(pos).custom_label);
                                shape.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    shape.setPadding(15, 10, 15, 10);
                                }else {
                                    shape.setPadding(15, 15, 15, 15);
                                }
                                shape.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                shape.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                shape.setTextSize(14);
                                shape.setMaxLines(1);
                                shape.setEllipsize(TextUtils.TruncateAt.END);
                                shape.setAllCaps(true);
                                shape.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(shape);
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("color")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView color = new TextView(activity);
                                color.setId(findId());
                                color.setText(product.materialPositionArrayList.get(pos).custom_label);
                                color.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    color.setPadding(15, 10, 15, 10);
                                }else {
                                    color.setPadding(15, 15, 15, 15);
                                }
                                color.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                color.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                color.setTextSize(14);
                                color.setMaxLines(1);
                                color.setEllipsize(TextUtils.TruncateAt.END);
                                color.setAllCaps(true);
                                color.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(color);
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("clarity")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView clr = new TextView(activity);
                                clr.setId(findId());
                                clr.setText(product.materialPositionArrayList.get(pos).custom_label);
                                clr.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    clr.setPadding(15, 10, 15, 10);
                                }else {
                                    clr.setPadding(15, 15, 15, 15);
                                }
                                clr.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                clr.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                clr.setTextSize(14);
                                clr.setMaxLines(1);
                                clr.setEllipsize(TextUtils.TruncateAt.END);
                                clr.setAllCaps(true);
                                clr.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(clr);
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("cut")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView cut = new TextView(activity);
                                cut.setId(findId());
                                cut.setText(product.materialPositionArrayList.get(pos).custom_label);
                                cut.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    cut.setPadding(15, 10, 15, 10);
                                }else {
                                    cut.setPadding(15, 15, 15, 15);
                                }
                                cut.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                cut.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                cut.setTextSize(14);
                                cut.setMaxLines(1);
                                cut.setEllipsize(TextUtils.TruncateAt.END);
                                cut.setAllCaps(true);
                                cut.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(cut);
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("sieve_size")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView seive_size = new TextView(activity);
                                seive_size.setId(findId());
                                seive_size.setText(product.materialPositionArrayList.get(pos).custom_label);
                                seive_size.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    seive_size.setPadding(15, 10, 15, 10);
                                }else {
                                    seive_size.setPadding(15, 15, 15, 15);
                                }
                                // Only the sieve size column is width / 4 wide, here and in the
                                // data rows. With width 1000 that is 250 px, against 200 px for
                                // the others.
                                seive_size.setLayoutParams(new TableRow.LayoutParams(width / 4, LinearLayout.LayoutParams.WRAP_CONTENT));
                                seive_size.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                seive_size.setTextSize(14);
                                seive_size.setMaxLines(1);
                                seive_size.setEllipsize(TextUtils.TruncateAt.END);
                                seive_size.setAllCaps(true);
                                seive_size.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(seive_size);
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("cts")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                // Collects the distinct type values in this group in first-seen
                                // order, so the heading can tell a single-type group from a mixed
                                // one.
                                ArrayList<String> unique= new ArrayList<>();
                                for(Products.Material str: product.groupedMaterialList.get(p)) {
                                    if(!unique.contains(str.type)) {
                                        unique.add(str.type);
                                    }
                                }

                                // The carats heading shows only for a single-type group. It then
                                // appears when show_cts_for_other_material is "yes" or when that
                                // one type is Diamond. A group holding Diamond and another type
                                // gets no carats heading even with the setting on. An empty group
                                // gets none because unique stays empty.
                                boolean show_cts = false;
                                if(unique.size() == 1) {
                                    if(SingletonClass.getinstance().settings.get("show_cts_for_other_material").equalsIgnoreCase("yes")) {
                                        show_cts = true;
                                    } else {
                                        if(unique.get(0).equalsIgnoreCase("Diamond")) {
                                            show_cts = true;
                                        }
                                    }
                                }
                                if(show_cts ) {
                                    TextView cts = new TextView(activity);
                                    cts.setId(findId());
                                    cts.setText(product.materialPositionArrayList.get(pos).custom_label);
                                    cts.setGravity(Gravity.CENTER);
                                    if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                        cts.setPadding(15, 10, 15, 10);
                                    }else {
                                        cts.setPadding(15, 15, 15, 15);
                                    }
                                    cts.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                    cts.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                    cts.setTextSize(14);
                                    cts.setMaxLines(1);
                                    cts.setEllipsize(TextUtils.TruncateAt.END);
                                    cts.setAllCaps(true);
                                    cts.setTextColor(JfColors.get("fullscreen_label_color"));
                                    row.addView(cts);
                                }
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("weight")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView weight = new TextView(activity);
                                weight.setId(findId());
                                weight.setText(product.materialPositionArrayList.get(pos).custom_label);
                                weight.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    weight.setPadding(15, 10, 15, 10);
                                }else {
                                    weight.setPadding(15, 15, 15, 15);
                                }
                                weight.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                weight.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                weight.setTextSize(14);
                                weight.setMaxLines(1);
                                weight.setEllipsize(TextUtils.TruncateAt.END);
                                weight.setAllCaps(true);
                                weight.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(weight);
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("pieces")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView pieces = new TextView(activity);
                                pieces.setId(findId());
                                pieces.setText(product.materialPositionArrayList.get(pos).custom_label);
                                pieces.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    pieces.setPadding(15, 10, 15, 10);
                                }else {
                                    pieces.setPadding(15, 15, 15, 15);
                                }
                                pieces.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                pieces.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                pieces.setTextSize(14);
                                pieces.setMaxLines(1);
                                pieces.setEllipsize(TextUtils.TruncateAt.END);
                                pieces.setAllCaps(true);
                                pieces.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(pieces);
                            }
                        }else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("rate")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView rate = new TextView(activity);
                                rate.setId(findId());
                                rate.setText(product.materialPositionArrayList.get(pos).custom_label);
                                rate.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    rate.setPadding(15, 10, 15, 10);
                                }else {
                                    rate.setPadding(15, 15, 15, 15);
                                }
                                rate.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                rate.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                rate.setTextSize(14);
                                rate.setMaxLines(1);
                                rate.setEllipsize(TextUtils.TruncateAt.END);
                                rate.setAllCaps(true);
                                rate.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(rate);
                            }
                        }else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("subtotal")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView subtotal = new TextView(activity);
                                subtotal.setId(findId());
                                subtotal.setText(product.materialPositionArrayList.get(pos).custom_label);
                                subtotal.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    subtotal.setPadding(15, 10, 15, 10);
                                }else {
                                    subtotal.setPadding(15, 15, 15, 15);
                                }
                                subtotal.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                subtotal.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                subtotal.setTextSize(14);
                                subtotal.setMaxLines(1);
                                subtotal.setEllipsize(TextUtils.TruncateAt.END);
                                subtotal.setAllCaps(true);
                                subtotal.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(subtotal);
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("other_charges")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView other_charges = new TextView(activity);
                                other_charges.setId(findId());
                                other_charges.setText(product.materialPositionArrayList.get(pos).custom_label);
                                other_charges.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    other_charges.setPadding(15, 10, 15, 10);
                                }else {
                                    other_charges.setPadding(15, 15, 15, 15);
                                }
                                other_charges.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                other_charges.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                other_charges.setTextSize(14);
                                other_charges.setMaxLines(1);
                                other_charges.setEllipsize(TextUtils.TruncateAt.END);
                                other_charges.setAllCaps(true);
                                other_charges.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(other_charges);
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("total")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView total = new TextView(activity);
                                total.setId(findId());
                                total.setText(product.materialPositionArrayList.get(pos).custom_label);
                                total.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    total.setPadding(15, 10, 15, 10);
                                }else {
                                    total.setPadding(15, 15, 15, 15);
                                }
                                total.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                total.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                total.setTextSize(14);
                                total.setMaxLines(1);
                                total.setEllipsize(TextUtils.TruncateAt.END);
                                total.setAllCaps(true);
                                total.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(total);
                            }
                        }
                    }
                    // Adding the heading row before the data rows makes it row 0 of the table, so
                    // each column heading sits above its cells.
                    tableLayout.addView(row);

                    // Data rows, one per material in the group. i is the row's index within its
                    // group, which is the index that row_pos, diamondRate and diamondTotal refer
                    // to.
                    if (product.groupedMaterialList.get(p) != null) {
                        for (int i = 0; i < product.groupedMaterialList.get(p).size(); i++) {
                            // ms1 gathers what this row shows or has chosen: ids, names, cut,
                            // shape, sieve, carats, weight and pieces. It is appended to
                            // product.changeMaterialList after the row is built.
                            Products.Material ms1 = new Products.Material();
                            TableRow materialRow = new TableRow(activity);
                            materialRow.setId(findId());
                            materialRow.setBackground(rowBorder);
                            if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                materialRow.setPadding(0, 5, 0, 5);
                            }else {
                                materialRow.setPadding(0, 10, 0, 10);
                            }

                            // Color and clarity names are set only for rows whose type is diamond.
                            // Other rows keep them empty, so their color and clarity cells show
                            // "-".
                            String colorName = "";
                            String clarityName = "";
                            if (product.groupedMaterialList.get(p).get(i).type.equalsIgnoreCase("diamond")) {
                                // In individual_color_clarity and no_selection modes, color and
                                // clarity are looked up separately. In diamond_group mode both
                                // come from one group entry. Any other setting value leaves both
                                // names empty.
                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                    // With a color list, the row's selectedDiamondColor is matched
                                    // case-insensitively against each color_name. The last match
                                    // sets colorName and exColor_id, whichever row_pos branch
                                    // runs. A null selectedDiamondColor or no match leaves
                                    // colorName empty. A non-empty, non-numeric row_pos makes
                                    // parseInt throw into the outer catch.
                                    if(product.multiDiamondColorArr.size() > 0) {
                                        for (int zi = 0; zi < product.multiDiamondColorArr.size(); zi++) {
                                            if (product.groupedMaterialList.get(p).get(i).selectedDiamondColor != null) {
                                                if (product.groupedMaterialList.get(p).get(i).selectedDiamondColor.equalsIgnoreCase(product.multiDiamondColorArr.get(zi).color_name)) {
                                                    if (row_pos.isEmpty()) {
                                                        colorName = product.multiDiamondColorArr.get(zi).color_name;
                                                        ms1.exColor_id = product.multiDiamondColorArr.get(zi).color_id;
                                                    } else {
                                                        if (!row_pos.isEmpty() && i == Integer.parseInt(row_pos)) {
                                                            colorName = product.multiDiamondColorArr.get(zi).color_name;
                                                            ms1.exColor_id = product.multiDiamondColorArr.get(zi).color_id;
                                                        } else {
                                                            colorName = product.multiDiamondColorArr.get(zi).color_name;
                                                            ms1.exColor_id = product.multiDiamondColorArr.get(zi).color_id;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Without a color list, no_selection mode takes the row's
                                        // individual_selected_color and restarts the row's
                                        // selectedDiamond as that color plus a space. The clarity
                                        // step below completes it. In both modes the id comes from
                                        // the row's own color_id.
                                        if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                            colorName = product.groupedMaterialList.get(p).get(i).individual_selected_color;
                                            product.groupedMaterialList.get(p).get(i).selectedDiamond = colorName + " ";
                                        }
                                        ms1.exColor_id = product.groupedMaterialList.get(p).get(i).color_id;
                                    }

                                    // Clarity is matched the same way, against
                                    // multiDiamondClarityArr by clarity_name. The last match sets
                                    // clarityName and exClarity_id.
                                    if(product.multiDiamondClarityArr.size() > 0) {
                                        for (int z = 0; z < product.multiDiamondClarityArr.size(); z++) {
                                            if (product.groupedMaterialList.get(p).get(i).selectedDiamondClarity != null) {
                                                if (product.groupedMaterialList.get(p).get(i).selectedDiamondClarity.equalsIgnoreCase(product.multiDiamondClarityArr.get(z).clarity_name)) {
                                                    if (row_pos.isEmpty()) {
                                                        clarityName = product.multiDiamondClarityArr.get(z).clarity_name;
                                                        ms1.exClarity_id = product.multiDiamondClarityArr.get(z).clarity_id;
                                                    } else {
                                                        if (!row_pos.isEmpty() && (i == Integer.parseInt(row_pos))) {
                                                            clarityName = product.multiDiamondClarityArr.get(z).clarity_name;
                                                            ms1.exClarity_id = product.multiDiamondClarityArr.get(z).clarity_id;
                                                        } else {
                                                            clarityName = product.multiDiamondClarityArr.get(z).clarity_name;
                                                            ms1.exClarity_id = product.multiDiamondClarityArr.get(z).clarity_id;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Appends the row's individual_selected_clarity to
                                        // selectedDiamond. When both lists are empty the two steps
                                        // compose, so color "F" and clarity "VS2" leave
                                        // selectedDiamond as "F VS2", the same form the spinner
                                        // listeners build.
                                        if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                            clarityName = product.groupedMaterialList.get(p).get(i).individual_selected_clarity;
                                            product.groupedMaterialList.get(p).get(i).selectedDiamond = product.groupedMaterialList.get(p).get(i).selectedDiamond + clarityName;
                                        }
                                        ms1.exClarity_id = product.groupedMaterialList.get(p).get(i).clarity_id;
                                    }
                                } else if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("diamond_group")) {
                                    if (product.multiDiamondArr != null && product.multiDiamondArr.size() > 0) {
                                        for (int z = 0; z < product.multiDiamondArr.size(); z++) {
                                            if (product.groupedMaterialList.get(p).get(i).selectedDiamond != null) {
                                                if (product.groupedMaterialList.get(p).get(i).selectedDiamond.equalsIgnoreCase(product.multiDiamondArr.get(z).group_name)) {
                                                    clarityName = product.multiDiamondArr.get(z).clarity_name;
                                                    colorName = product.multiDiamondArr.get(z).color_name;
                                                    ms1.exClarity_id = product.multiDiamondArr.get(z).clarity_id;
                                                    ms1.exColor_id = product.multiDiamondArr.get(z).color_id;
                                                }
                                            }
                                        }
                                    } else {
                                        clarityName = product.groupedMaterialList.get(p).get(i).clarity_name;
                                        colorName = product.groupedMaterialList.get(p).get(i).color_name;
                                        ms1.exClarity_id = product.groupedMaterialList.get(p).get(i).clarity_id;
                                        ms1.exColor_id = product.groupedMaterialList.get(p).get(i).color_id;
                                    }
                                }
                            }

                            // Sieve size is copied up front so ms1 carries it even when the sieve
                            // column is hidden. The literal string "null" is not copied.
                            ms1.seive_size_name = product.groupedMaterialList.get(p).get(i).seive_size_name;
                            if (product.groupedMaterialList.get(p).get(i).seive_size != null && !product.groupedMaterialList.get(p).get(i).seive_size.equals("null")) {
                                ms1.seive_size = product.groupedMaterialList.get(p).get(i).seive_size;
                            }

                            // Cell pass: walks the same position list in the same order as the
                            // heading pass, so each cell falls under its heading. Hidden columns
                            // add no cell, but several still copy their values into ms1.
                            for (int pos = 0; pos < product.materialPositionArrayList.size(); pos++) {
                                if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("material")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView material_name = new TextView(activity);
                                        material_name.setId(findId());
                                        // The row's id and material_master_id reach ms1 only
                                        // through this branch, that is, only while the material
                                        // column is visible.
                                        ms1.id = product.groupedMaterialList.get(p).get(i).id;
                                        ms1.material_master_id = product.groupedMaterialList.get(p).get(i).material_master_id;
                                        // A null or empty mat_name shows "-" and leaves
                                        // ms1.mat_name unset.
                                        if (product.groupedMaterialList.get(p).get(i).mat_name != null && !product.groupedMaterialList.get(p).get(i).mat_name.isEmpty()) {
                                            material_name.setText(product.groupedMaterialList.get(p).get(i).mat_name);
                                            ms1.mat_name = product.groupedMaterialList.get(p).get(i).mat_name;
                                        } else {
                                            material_name.setText("-");
                                        }
                                        material_name.setGravity(Gravity.START | Gravity.LEFT);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            material_name.setPadding(0, 15, 15, 15);
                                        }else {
                                            material_name.setPadding(0, 28, 15, 25);
                                        }
                                        material_name.setTextColor(JfColors.get("fullscreen_value_color"));
                                        leftTable.addView(material_name);
                                    }
                                } else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("shape")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView shape_name = new TextView(activity);
                                        shape_name.setId(findId());
                                        // When row_pos is empty, each row shows its own shape, and
                                        // the text "null" is shown as "-". When row_pos is set and
                                        // the group's first material is a diamond, every row of
                                        // the group shows the shape of the material at index
                                        // row_pos. row_pos must then be a valid index in each such
                                        // group. If the first material is not a diamond, the cell
                                        // stays blank.
                                        if (product.groupedMaterialList.get(p).get(i).shape_name != null && !product.groupedMaterialList.get(p).get(i).shape_name.isEmpty()) {
                                            if (row_pos.isEmpty()) {
                                                if (!product.groupedMaterialList.get(p).get(i).shape_name.equalsIgnoreCase("null")) {
                                                    shape_name.setText(product.groupedMaterialList.get(p).get(i).shape_name);
                                                    ms1.shape_name = product.groupedMaterialList.get(p).get(i).shape_name;
                                                    ms1.shape_id = product.groupedMaterialList.get(p).get(i).shape_id;
                                                } else {
                                                    shape_name.setText("-");
                                                    ms1.shape_name = "-";
                                                    ms1.shape_id = "-";
                                                }
                                            }else {
                                                if (product.groupedMaterialList.get(p).get(0).type.equalsIgnoreCase("diamond")) {
                                                    if (!product.groupedMaterialList.get(p).get(Integer.parseInt(row_pos)).shape_name.equals("null")) {
                                                        shape_name.setText(product.groupedMaterialList.get(p).get(Integer.parseInt(row_pos)).shape_name);
                                                    } else {
                                                        shape_name.setText("-");
                                                        ms1.shape_name = product.groupedMaterialList.get(p).get(Integer.parseInt(row_pos)).shape_name;
                                                        ms1.shape_id = product.groupedMaterialList.get(p).get(Integer.parseInt(row_pos)).shape_id;
                                                    }
                                                }
                                            }
                                        } else {
                                            shape_name.setText("-");
                                            ms1.shape_name = "-";
                                            ms1.shape_id = "-";
                                        }
                                        shape_name.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            shape_name.setPadding(15, 10, 15, 10);
                                        }else {
                                            shape_name.setPadding(15, 15, 15, 15);
                                        }
                                        shape_name.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        shape_name.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(shape_name);
                                    } else {
                                        ms1.shape_name = product.groupedMaterialList.get(p).get(i).shape_name;
                                        ms1.shape_id = product.groupedMaterialList.get(p).get(i).shape_id;
                                    }
                                }  else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("color")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView color_name = new TextView(activity);
                                        color_name.setId(findId());
                                        // Shows the colorName worked out above, or "-" when it is
                                        // empty.
                                        if (colorName != null && !colorName.isEmpty()) {
                                            color_name.setText(colorName);
                                        } else {
                                            color_name.setText("-");
                                        }

                                        color_name.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            color_name.setPadding(15, 10, 15, 10);
                                        }else {
                                            color_name.setPadding(15, 15, 15, 15);
                                        }
                                        color_name.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        color_name.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(color_name);
                                    }
                                } else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("clarity")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView clarity_name = new TextView(activity);
                                        clarity_name.setId(findId());
                                        if (clarityName != null && !clarityName.isEmpty()) {
                                            clarity_name.setText(clarityName);
                                        } else {
                                            clarity_name.setText("-");
                                        }
                                        clarity_name.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            clarity_name.setPadding(15, 10, 15, 10);
                                        }else {
                                            clarity_name.setPadding(15, 15, 15, 15);
                                        }
                                        clarity_name.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        clarity_name.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(clarity_name);
                                    }
                                } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("cut")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView cut_name = new TextView(activity);
                                        cut_name.setId(findId());
                                        // Cut follows the shape rule when row_pos is empty. When
                                        // row_pos is set, every row shows the cut at index row_pos
                                        // whatever its type. In that case a "null" cut sets cut_id
                                        // to an empty string, while the other fallbacks use "-".
                                        if (product.groupedMaterialList.get(p).get(i).cut_name != null && !product.groupedMaterialList.get(p).get(i).cut_name.isEmpty()) {
                                            if (row_pos.isEmpty()) {
                                                if (!product.groupedMaterialList.get(p).get(i).cut_name.equalsIgnoreCase("null")) {
                                                    cut_name.setText(product.groupedMaterialList.get(p).get(i).cut_name);
                                                    ms1.cut_name = product.groupedMaterialList.get(p).get(i).cut_name;
                                                    ms1.cut_id = product.groupedMaterialList.get(p).get(i).cut_id;
                                                } else {
                                                    cut_name.setText("-");
                                                    ms1.cut_name = "-";
                                                    ms1.cut_id = "-";
                                                }
                                            } else {
                                                if (!product.groupedMaterialList.get(p).get(Integer.parseInt(row_pos)).cut_name.equalsIgnoreCase("null")) {
                                                    cut_name.setText(product.groupedMaterialList.get(p).get(Integer.parseInt(row_pos)).cut_name);
                                                    ms1.cut_name = product.groupedMaterialList.get(p).get(Integer.parseInt(row_pos)).cut_name;
                                                    ms1.cut_id = product.groupedMaterialList.get(p).get(Integer.parseInt(row_pos)).cut_id;
                                                } else {
                                                    cut_name.setText("-");
                                                    ms1.cut_name = "-";
                                                    ms1.cut_id = "";
                                                }
                                            }
                                        } else {
                                            cut_name.setText("-");
                                            ms1.cut_name = "-";
                                            ms1.cut_id = "-";
                                        }
                                        cut_name.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            cut_name.setPadding(15, 10, 15, 10);
                                        }else {
                                            cut_name.setPadding(15, 15, 15, 15);
                                        }
                                        cut_name.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        cut_name.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(cut_name);
                                    } else {
                                        ms1.cut_name = product.groupedMaterialList.get(p).get(i).cut_name;
                                        ms1.cut_id = product.groupedMaterialList.get(p).get(i).cut_id;
                                    }
                                } else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("sieve_size")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView sieve_size = new TextView(activity);
                                        sieve_size.setId(findId());
                                        // The cell shows seive_size, but the check is on
                                        // seive_size_name. A missing or "null" name, or a
                                        // seive_size of "null", shows "-" and stores "-" in both
                                        // fields.
                                        if (product.groupedMaterialList.get(p) != null) {
                                            if (product.groupedMaterialList.get(p).get(i).seive_size_name != null && !product.groupedMaterialList.get(p).get(i).seive_size_name.equalsIgnoreCase("null")) {
                                                sieve_size.setText(product.groupedMaterialList.get(p).get(i).seive_size);
                                                ms1.seive_size_name = product.groupedMaterialList.get(p).get(i).seive_size_name;

                                                if (!product.groupedMaterialList.get(p).get(i).seive_size.equals("null")) {
                                                    ms1.seive_size = product.groupedMaterialList.get(p).get(i).seive_size;
                                                } else {
                                                    ms1.seive_size_name = "-";
                                                    ms1.seive_size = "-";
                                                    sieve_size.setText("-");
                                                }
                                            } else {
                                                ms1.seive_size_name = "-";
                                                ms1.seive_size = "-";
                                                sieve_size.setText("-");
                                            }
                                        } else {
                                            ms1.seive_size_name = "-";
                                            ms1.seive_size = "-";
                                            sieve_size.setText("-");
                                        }
                                        sieve_size.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            sieve_size.setPadding(15, 10, 15, 10);
                                        }else {
                                            sieve_size.setPadding(15, 15, 15, 15);
                                        }
                                        sieve_size.setLayoutParams(new TableRow.LayoutParams(width / 4, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        sieve_size.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(sieve_size);
                                    } else {
                                        ms1.seive_size_name = product.groupedMaterialList.get(p).get(i).seive_size_name;
                                        ms1.seive_size = product.groupedMaterialList.get(p).get(i).seive_size;
                                    }
                                } else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("cts")) {
                                    // Per row, carats show when show_cts_for_other_material is
                                    // "yes" or the row's type is Diamond. Otherwise no cell is
                                    // added, and ms1.cts is filled by the step at the end of this
                                    // loop.
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                       boolean show = false;
                                       if(SingletonClass.getinstance().settings.get("show_cts_for_other_material").equalsIgnoreCase("yes")) {
                                           show = true;
                                       } else {
                                           if(product.groupedMaterialList.get(p).get(i).type.equalsIgnoreCase("Diamond")) {
                                               show = true;
                                           }
                                       }
                                       if(show) {
                                           TextView cts = new TextView(activity);
                                           cts.setId(findId());
                                           // Carats use the diamond_cts_decimal_count setting for
                                           // their decimals, while weight below uses
                                           // material_decimal_count.
                                           cts.setText(NumberFormatter.decimalFormat(product.groupedMaterialList.get(p).get(i).cts, SingletonClass.getinstance().settings.get("diamond_cts_decimal_count")));
                                           ms1.cts = product.groupedMaterialList.get(p).get(i).cts;
                                           cts.setGravity(Gravity.CENTER);
                                           if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                               cts.setPadding(15, 10, 15, 10);
                                           }else {
                                               cts.setPadding(15, 15, 15, 15);
                                           }
                                           cts.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                           cts.setTextColor(JfColors.get("fullscreen_value_color"));
                                           materialRow.addView(cts);
                                       }
                                    }
                                }else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("weight")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView weight = new TextView(activity);
                                        weight.setId(findId());
                                        weight.setText(NumberFormatter.decimalFormat(product.groupedMaterialList.get(p).get(i).weight, SingletonClass.getinstance().settings.get("material_decimal_count")));
                                        ms1.weight = product.groupedMaterialList.get(p).get(i).weight;
                                        ms1.weight = product.groupedMaterialList.get(p).get(i).weight;
                                        weight.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            weight.setPadding(15, 10, 15, 10);
                                        }else {
                                            weight.setPadding(15, 15, 15, 15);
                                        }
                                        weight.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        weight.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(weight);
                                    }
                                } else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("pieces")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView pieces = new TextView(activity);
                                        pieces.setId(findId());
                                        // Pieces are shown as the raw string, with no number
                                        // formatting.
                                        pieces.setText(product.groupedMaterialList.get(p).get(i).pieces);
                                        ms1.pieces = product.groupedMaterialList.get(p).get(i).pieces;
                                        ms1.pieces = product.groupedMaterialList.get(p).get(i).pieces;
                                        pieces.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            pieces.setPadding(15, 10, 15, 10);
                                        }else {
                                            pieces.setPadding(15, 15, 15, 15);
                                        }
                                        pieces.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        pieces.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(pieces);
                                    }
                                } else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("rate")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView rate = new TextView(activity);
                                        rate.setId(findId());
                                        // The rate cell has four sources. With a diamondRate list
                                        // or a row_pos, a diamond row shows matDiamondRate if it
                                        // is the re-picked row, otherwise diamondRate.get(i). When
                                        // that list is null or empty, it shows the
                                        // multiDiamondRates entry named like the shared
                                        // selectedDiamond field. Non-diamond rows show their own
                                        // rate. Without either input, UpdateCart mode uses the
                                        // row's own selectedDiamond and other modes use the stored
                                        // rate. Every path rounds to a whole number first, so
                                        // 40000.6 shows as 40001.
                                        if(diamondRate != null || !row_pos.isEmpty()) {
                                            if (product.groupedMaterialList.get(p).get(i).type.equalsIgnoreCase("diamond")) {
                                                if (! row_pos.isEmpty() && i == Integer.parseInt(row_pos)) {
                                                    // matDiamondRate is the rate the spinner listener
                                                    // just found for this row, passed as the text of a
                                                    // double, so it is "0.0" when no name matched there.
                                                    rate.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(matDiamondRate)))));
                                                } else {
                                                    if (diamondRate != null && diamondRate.size() > 0) {
                                                        rate.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(diamondRate.get(i))))));
                                                    } else {
                                                        String diamondRateResult = "";
                                                        if(product.groupedMaterialList.get(p).get(i).multiDiamondRates != null && product.groupedMaterialList.get(p).get(i).multiDiamondRates.size() > 0) {
                                                            for(int dr=0; dr<product.groupedMaterialList.get(p).get(i).multiDiamondRates.size(); dr++) {
                                                                Products.Material.DiamondRates rates = product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(dr);
                                                                // The last entry whose name matches wins. With no
                                                                // match, diamondRateResult stays empty.
                                                                if(rates.name.equalsIgnoreCase(selectedDiamond)) {
                                                                    diamondRateResult = rates.rate;
                                                                }
                                                            }
                                                        }
                                                        // An empty result becomes "0" so the parse below
                                                        // yields 0 instead of throwing.
                                                        diamondRateResult = diamondRateResult.isEmpty() ? "0" : diamondRateResult;
                                                        rate.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(diamondRateResult)))));
                                                    }
                                                }
                                            } else {
                                                rate.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).rate)))));
                                            }
                                        }else {
                                            double rateNew = 0;
                                            // UpdateCart mode looks up the row's own
                                            // selectedDiamond in multiDiamondRates and leaves 0
                                            // when nothing matches. With no rate list it uses the
                                            // stored rate unless that is "0" or empty, in which
                                            // case it also leaves 0.
                                            if(mode != null && mode.equalsIgnoreCase("UpdateCart")) {
                                                if(product.groupedMaterialList.get(p).get(i).multiDiamondRates != null && product.groupedMaterialList.get(p).get(i).multiDiamondRates.size() > 0) {
                                                    for(int dr=0; dr<product.groupedMaterialList.get(p).get(i).multiDiamondRates.size(); dr++) {
                                                        if(product.groupedMaterialList.get(p).get(i).selectedDiamond != null && product.groupedMaterialList.get(p).get(i).selectedDiamond.equalsIgnoreCase(product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(dr).name)) {
                                                            rateNew = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(dr).rate));
                                                        }
                                                    }
                                                } else {
                                                    String rateDiamond = "";
                                                    // Outside UpdateCart, a stored rate of "0" or empty
                                                    // falls back to the first multiDiamondRates rate.
                                                    // With no rates the cell shows a formatted 0.
                                                    if(!product.groupedMaterialList.get(p).get(i).rate.equalsIgnoreCase("0") &&  !product.groupedMaterialList.get(p).get(i).rate.isEmpty()) {
                                                        rateDiamond = product.groupedMaterialList.get(p).get(i).rate;
                                                        rateNew = Double.parseDouble(Common.init().getNumericString(rateDiamond));
                                                    } else {
                                                        if(product.groupedMaterialList.get(p).get(i).multiDiamondRates != null && product.groupedMaterialList.get(p).get(i).multiDiamondRates.size() > 0) {
                                                            rateDiamond = product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(0).rate;
                                                            rateNew = Double.parseDouble(Common.init().getNumericString(rateDiamond));
                                                        }
                                                    }
                                                }
                                                rateNew = Math.round(rateNew);
                                                rate.setText(NumberFormatter.convertAndFormatMoney(rateNew));
                                            } else {
                                                String rateDiamond = "";
                                                if(!product.groupedMaterialList.get(p).get(i).rate.equalsIgnoreCase("0") &&  !product.groupedMaterialList.get(p).get(i).rate.isEmpty()) {
                                                    rateDiamond = product.groupedMaterialList.get(p).get(i).rate;
                                                    rateNew = Double.parseDouble(Common.init().getNumericString(rateDiamond));
                                                    rateNew = Math.round(rateNew);
                                                    rate.setText(NumberFormatter.convertAndFormatMoney(rateNew));
                                                } else {
                                                    if(product.groupedMaterialList.get(p).get(i).multiDiamondRates != null && product.groupedMaterialList.get(p).get(i).multiDiamondRates.size() > 0) {
                                                        rateDiamond = product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(0).rate;
                                                        rateNew = Double.parseDouble(Common.init().getNumericString(rateDiamond));
                                                        rateNew = Math.round(rateNew);
                                                        rate.setText(NumberFormatter.convertAndFormatMoney(rateNew));
                                                    } else {
                                                        rate.setText(NumberFormatter.convertAndFormatMoney(rateNew));
                                                    }
                                                }
                                            }
                                        }
                                        rate.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            rate.setPadding(15, 10, 15, 10);
                                        }else {
                                            rate.setPadding(15, 15, 15, 15);
                                        }
                                        rate.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        rate.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(rate);
                                    }
                                } else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("subtotal")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView subtotal = new TextView(activity);
                                        subtotal.setId(findId());
                                        // Without diamondTotal and row_pos, UpdateCart mode
                                        // recomputes carats times the rate named by the row's
                                        // selectedDiamond. For example, 0.5 carats at 40000 gives
                                        // 20000, and with no match the value is 0. Without a rate
                                        // list, and in other modes, the stored subtotal is rounded
                                        // and shown.
                                        if(diamondTotal == null && row_pos.isEmpty()) {
                                            if(mode != null && mode.equalsIgnoreCase("UpdateCart")) {
                                                double subtotVal = 0;
                                                if(product.groupedMaterialList.get(p).get(i).multiDiamondRates != null && product.groupedMaterialList.get(p).get(i).multiDiamondRates.size() > 0) {
                                                    for(int st=0; st<product.groupedMaterialList.get(p).get(i).multiDiamondRates.size(); st++) {
                                                        if(product.groupedMaterialList.get(p).get(i).selectedDiamond != null && product.groupedMaterialList.get(p).get(i).selectedDiamond.equalsIgnoreCase(product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(st).name)) {
                                                            double dRate = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(st).rate));
                                                            // cts is parsed directly, without getNumericString,
                                                            // so it must be plain numeric text. Otherwise the
                                                            // NumberFormatException ends the build through the
                                                            // outer catch.
                                                            subtotVal = (Double.parseDouble(product.groupedMaterialList.get(p).get(i).cts) * dRate);
                                                        }
                                                    }
                                                } else {
                                                    subtotVal = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).subtotal));
                                                }
                                                subtotVal = Math.round(subtotVal);
                                                subtotal.setText(NumberFormatter.convertAndFormatMoney(subtotVal));
                                            } else {
                                                double subtotalValue =  Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).subtotal));
                                                subtotalValue = Math.round(subtotalValue);
                                                subtotal.setText(NumberFormatter.convertAndFormatMoney(subtotalValue));
                                            }
                                        }else {
                                            // With diamondTotal or a row_pos, the re-picked
                                            // diamond row shows matDiamondTotal, which the
                                            // listeners fill with the new carats-times-rate
                                            // subtotal. Other diamond rows use diamondTotal.get(i)
                                            // when that list has entries, else the stored
                                            // subtotal. An empty matDiamondTotal, as when no rate
                                            // name matched, also falls through to those.
                                            if(product.groupedMaterialList.get(p).get(i).type.equalsIgnoreCase("diamond")) {
                                                if (! row_pos.isEmpty() && i == Integer.parseInt(row_pos) && !matDiamondTotal.isEmpty()) {
                                                    double materialDiamondTotalValue = Double.parseDouble(Common.init().getNumericString(matDiamondTotal));
                                                    materialDiamondTotalValue = Math.round(materialDiamondTotalValue);
                                                    subtotal.setText(NumberFormatter.convertAndFormatMoney(materialDiamondTotalValue));
                                                } else {
                                                    if (diamondTotal != null && diamondTotal.size() > 0) {
                                                        double diamondTotalValue = Double.parseDouble(Common.init().getNumericString(diamondTotal.get(i)));
                                                        diamondTotalValue = Math.round(diamondTotalValue);
                                                        subtotal.setText(NumberFormatter.convertAndFormatMoney(diamondTotalValue));
                                                    }else {
                                                        double subtotalValue =  Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).subtotal));
                                                        subtotalValue = Math.round(subtotalValue);
                                                        subtotal.setText(NumberFormatter.convertAndFormatMoney(subtotalValue));
                                                    }
                                                }
                                            } else {
                                                double subtotalValue =  Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).subtotal));
                                                subtotalValue = Math.round(subtotalValue);
                                                subtotal.setText(NumberFormatter.convertAndFormatMoney(subtotalValue));
                                            }
                                        }

                                        subtotal.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            subtotal.setPadding(15, 10, 15, 10);
                                        }else {
                                            subtotal.setPadding(15, 15, 15, 15);
                                        }
                                        subtotal.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        subtotal.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(subtotal);
                                    }
                                } else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("other_charges")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView other_charges = new TextView(activity);
                                        other_charges.setId(findId());
                                        // Other charges are rounded and shown for every row. They
                                        // must parse once passed through getNumericString, or the
                                        // build stops here.
                                        double othVal =  Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).other_charges));
                                        othVal = Math.round(othVal);
                                        other_charges.setText(NumberFormatter.convertAndFormatMoney(othVal));
                                        other_charges.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            other_charges.setPadding(15, 10, 15, 10);
                                        }else {
                                            other_charges.setPadding(15, 15, 15, 15);
                                        }
                                        other_charges.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        other_charges.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(other_charges);
                                    }
                                } else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("total")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView total = new TextView(activity);
                                        total.setId(findId());
                                        // Without diamondTotal and row_pos, UpdateCart mode
                                        // computes carats times the matched rate plus other
                                        // charges, e.g. 0.5 × 40000 + 1500 = 21500. Without a rate
                                        // list, a stored total of "0" gives 0, and any other
                                        // stored total is used and also added to finalTotal. Each
                                        // value is rounded and appended to materialTotals.
                                        if (diamondTotal == null && row_pos.isEmpty()) {
                                            if(mode != null && mode.equalsIgnoreCase("UpdateCart")) {
                                                double totValue = 0;
                                                if(product.groupedMaterialList.get(p).get(i).multiDiamondRates != null && product.groupedMaterialList.get(p).get(i).multiDiamondRates.size() > 0) {
                                                    for(int tt=0; tt<product.groupedMaterialList.get(p).get(i).multiDiamondRates.size(); tt++) {
                                                        if(product.groupedMaterialList.get(p).get(i).selectedDiamond != null && product.groupedMaterialList.get(p).get(i).selectedDiamond.equalsIgnoreCase(product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(tt).name)) {
                                                            double dRate = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(tt).rate));
                                                            totValue = (Double.parseDouble(product.groupedMaterialList.get(p).get(i).cts) * dRate) + Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).other_charges));
                                                        }
                                                    }
                                                } else {
                                                    if(product.groupedMaterialList.get(p).get(i).total.equalsIgnoreCase("0")) {
                                                        if(product.groupedMaterialList.get(p).get(i).multiDiamondRates != null && product.groupedMaterialList.get(p).get(i).multiDiamondRates.size() > 0) {
                                                            double dmTotRate = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(0).rate));
                                                            double dmTotAmt = Double.parseDouble(product.groupedMaterialList.get(p).get(i).cts) * dmTotRate;
                                                            dmTotAmt = dmTotAmt + Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).other_charges));
                                                            totValue = dmTotAmt;
                                                        } else {
                                                            totValue = 0;
                                                        }
                                                    } else {
                                                        totValue = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).total));
                                                        finalTotal = (finalTotal + totValue);
                                                        totalAmount = finalTotal + "";
                                                    }
                                                }
                                                totValue = Math.round(totValue);
                                                total.setText(NumberFormatter.convertAndFormatMoney(totValue));
                                                materialTotals.add(totValue);
                                            } else {
                                                // Outside UpdateCart, a diamond row with a stored
                                                // total of "0" is priced from the first
                                                // multiDiamondRates rate plus other charges. If it
                                                // has no rates, the cell stays blank and nothing
                                                // goes into materialTotals. Every other row shows
                                                // its rounded amount.
                                                if(product.groupedMaterialList.get(p).get(i).type.equalsIgnoreCase("diamond")) {
                                                    if (product.groupedMaterialList.get(p).get(i).total.equalsIgnoreCase("0")) {
                                                        if(product.groupedMaterialList.get(p).get(i).multiDiamondRates != null && product.groupedMaterialList.get(p).get(i).multiDiamondRates.size() > 0) {
                                                            double dRate = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(0).rate));
                                                            double tVal = Double.parseDouble(product.groupedMaterialList.get(p).get(i).cts);
                                                            tVal = (tVal * dRate) + Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).other_charges));
                                                            tVal = Math.round(tVal);
                                                            total.setText(NumberFormatter.convertAndFormatMoney(tVal));
                                                            materialTotals.add(tVal);
                                                        }
                                                    } else {
                                                        double dm_amount = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).amount));
                                                        dm_amount = Math.round(dm_amount);
                                                        total.setText(NumberFormatter.convertAndFormatMoney(dm_amount));
                                                        materialTotals.add(dm_amount);
                                                    }
                                                } else {
                                                    double totValue = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).amount));
                                                    totValue = Math.round(totValue);
                                                    total.setText(NumberFormatter.convertAndFormatMoney(totValue));
                                                    materialTotals.add(totValue);
                                                }
                                            }
                                        }else {
                                            // With diamondTotal or a row_pos, diamond rows take
                                            // matDiamondTotal for the re-picked row, then
                                            // diamondTotal.get(i), then their own amount with
                                            // empty counted as 0. Each of these is added to
                                            // finalTotal. Non-diamond rows show their amount
                                            // without adding to it. The test reads diamondRate's
                                            // size whenever diamondTotal is non-null, so the two
                                            // lists are expected together.
                                            if(product.groupedMaterialList.get(p).get(i).type.equalsIgnoreCase("diamond")) {
                                                if (! row_pos.isEmpty() && i == Integer.parseInt(row_pos) && !matDiamondTotal.isEmpty()) {
                                                    double amtTot = Double.parseDouble(Common.init().getNumericString(matDiamondTotal));
                                                    amtTot = Math.round(amtTot);
                                                    total.setText(NumberFormatter.convertAndFormatMoney(amtTot));
                                                    finalTotal = finalTotal + amtTot;
                                                    totalAmount = finalTotal + "";
                                                    materialTotals.add(amtTot);
                                                } else {
                                                    if(diamondTotal != null && diamondRate.size() > 0){
                                                        double dmDiaTot = Double.parseDouble(Common.init().getNumericString(diamondTotal.get(i)));
                                                        dmDiaTot = Math.round(dmDiaTot);
                                                        total.setText(NumberFormatter.convertAndFormatMoney(dmDiaTot));
                                                        finalTotal = finalTotal + dmDiaTot;
                                                        totalAmount = finalTotal + "";
                                                        materialTotals.add(dmDiaTot);
                                                    } else {
                                                        double amtTot = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).amount.isEmpty() ? "0" : product.groupedMaterialList.get(p).get(i).amount));
                                                        amtTot = Math.round(amtTot);
                                                        total.setText(NumberFormatter.convertAndFormatMoney(amtTot));
                                                        finalTotal = finalTotal + amtTot;
                                                        totalAmount = finalTotal + "";
                                                        materialTotals.add(amtTot);
                                                    }
                                                }
                                            } else {
                                                // Non-diamond rows use amount, not total, and are
                                                // not counted into finalTotal on this path.
                                                double totValue = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).amount));
                                                totValue = Math.round(totValue);
                                                total.setText(NumberFormatter.convertAndFormatMoney(totValue));
                                                materialTotals.add(totValue);
                                            }
                                        }

                                        total.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            total.setPadding(15, 10, 15, 10);
                                        }else {
                                            total.setPadding(15, 15, 15, 15);
                                        }
                                        total.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        total.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(total);
                                    }
                                }

                                // Runs after every column. When no carats cell set ms1.cts, the
                                // first pass fills it from the material, so carats reach
                                // changeMaterialList even when hidden.
                                if(ms1.cts == null) {
                                    ms1.cts = product.groupedMaterialList.get(p).get(i).cts;
                                }
                            }

                            // Pieces are copied into ms1 whenever present, whether or not the
                            // pieces column is visible.
                            if(product.groupedMaterialList.get(p).get(i).pieces != null) {
                                ms1.pieces = product.groupedMaterialList.get(p).get(i).pieces;
                            }

                            product.changeMaterialList.add(ms1);

                            // Called after every row with totalAmount as it stands at that point.
                            // The call for the last row therefore carries every amount that the
                            // adding branches counted.
                            showMaterialTotal(product, totalAmount + "");

                            // Tag holds "<row index> <group index>" for the click handler
                            materialRow.setTag("" + i + " " + p);
                            if(product.groupedMaterialList.get(p) != null) {
                                if (product.groupedMaterialList.get(p).size() >= 1) {
                                    // Only diamond rows get a click handler. Other rows are not
                                    // clickable.
                                    if (product.groupedMaterialList.get(p).get(i).type.equalsIgnoreCase("diamond")) {

                                        materialRow.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Row and group indices are read back from the tag
                                                // because the loop counters i and p change. Java
                                                // lets an anonymous listener capture only
                                                // effectively final locals.
                                                int row = Integer.parseInt(v.getTag().toString().split(" ")[0]);
                                                int pos = Integer.parseInt(v.getTag().toString().split(" ")[1]);
                                                // The dialog opens only when the product has entries
                                                // in at least one of multiDiamond, multiDiamondColor
                                                // or multiDiamondClarity. Otherwise the tap does
                                                // nothing.
                                                if(product.groupedMaterialList.get(pos).get(row).type.equalsIgnoreCase("diamond") && ((product.multiDiamond != null && product.multiDiamond.size() > 0) ||  (product.multiDiamondColor != null && product.multiDiamondColor.size() > 0) || (product.multiDiamondClarity != null && product.multiDiamondClarity.size() > 0))) {
                                                    AlertDialog.Builder alert = new AlertDialog.Builder(getLifecycleActivity());
                                                    View alertview = getLifecycleActivity().getLayoutInflater().inflate(R.layout.alert_select_diamond, null);
                                                    alert.setView(alertview);

                                                    TextView title = (TextView) alertview.findViewById(R.id.textView2);
                                                    title.setTextColor(JfColors.get("btn_primary_foreground_color"));
                                                    title.setBackgroundColor(JfColors.get("btn_primary_color"));

                                                    Button btnOkaya = (Button) alertview.findViewById(R.id.btnOkay);
                                                    btnOkaya.setBackgroundColor(JfColors.get("btn_primary_color"));
                                                    btnOkaya.setTextColor(JfColors.get("btn_primary_foreground_color"));

                                                    LinearLayout diamondLayout = (LinearLayout) alertview.findViewById(R.id.llDiamond);
                                                    LinearLayout diamondColorLayout = (LinearLayout) alertview.findViewById(R.id.llDiamondColor);
                                                    LinearLayout diamondClarityLayout = (LinearLayout) alertview.findViewById(R.id.llDiamondClarity);

                                                    Spinner layDiamond = (Spinner) alertview.findViewById(R.id.layDiamond);
                                                    Spinner layDiamondColor = (Spinner) alertview.findViewById(R.id.layDiamondColor);
                                                    Spinner layDiamondClarity = (Spinner) alertview.findViewById(R.id.layDiamondClarity);

                                                    // diamond_group mode shows the single group spinner,
                                                    // filled from product.multiDiamond, and restores
                                                    // indexDiamondPosi. The two other modes hide it,
                                                    // show the color and clarity spinners, and restore
                                                    // this row's stored positions from its material.
                                                    if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("diamond_group")) {
                                                        diamondLayout.setVisibility(View.VISIBLE);
                                                        diamondColorLayout.setVisibility(View.GONE);
                                                        diamondClarityLayout.setVisibility(View.GONE);

                                                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getLifecycleActivity(), android.R.layout.simple_spinner_item, product.multiDiamond);
                                                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                        layDiamond.setAdapter(dataAdapter);
                                                        layDiamond.setSelection(indexDiamondPosi);
                                                    } else if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                        diamondLayout.setVisibility(View.GONE);
                                                        diamondColorLayout.setVisibility(View.VISIBLE);
                                                        diamondClarityLayout.setVisibility(View.VISIBLE);

                                                        ArrayAdapter<String> diamondColorDataAdapter = new ArrayAdapter<String>(getLifecycleActivity(), android.R.layout.simple_spinner_item, product.multiDiamondColor);
                                                        diamondColorDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                        layDiamondColor.setAdapter(diamondColorDataAdapter);
                                                        layDiamondColor.setSelection(product.groupedMaterialList.get(pos).get(row).selectedDiamondColorPosi);
                                                        ArrayAdapter<String> diamondClarityDataAdapter = new ArrayAdapter<String>(getLifecycleActivity(), android.R.layout.simple_spinner_item, product.multiDiamondClarity);
                                                        diamondClarityDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                        layDiamondClarity.setAdapter(diamondClarityDataAdapter);
                                                        layDiamondClarity.setSelection(product.groupedMaterialList.get(pos).get(row).selectedDiamondClarityPosi);
                                                    }

                                                    // The dialog is shown before its listeners are
                                                    // attached. The Okay button and the spinners are
                                                    // wired on views that are already inside it.
                                                    final AlertDialog alertdialog = alert.create();
                                                    alertdialog.show();

                                                    btnOkaya.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // Okay closes the dialog, then dismisses and
                                                            // re-shows the sheet using bsMaterialInfo, which by
                                                            // now is the root built by the most recent spinner
                                                            // rebuild. The pricing call uses the values captured
                                                            // when this sheet was built, including its
                                                            // changedDiamond and the diamondRate and
                                                            // diamondTotal lists passed to it.
                                                            alertdialog.dismiss();
                                                            if (materialBottomSheetHolder != null) {
                                                                materialBottomSheetHolder.dismissSheet();
                                                                materialBottomSheetHolder.showWithSheetView(bsMaterialInfo);
                                                            }
                                                            finalTotalCalulations(product, newgrossWt, newnetWt, "" + selectedKaratRateD, newGoldRate, newTotal, changedSize, newLabourRate, changedKarat, changedDiamond, diamondRate, diamondTotal);
                                                        }
                                                    });

                                                    layDiamond.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                        @Override
                                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                            // Group choice: stores the name as the shared
                                                            // selectedDiamond and on the clicked material, then
                                                            // looks that name up in the material's
                                                            // multiDiamondRates. A match gives subtotal = carats
                                                            // × rate, e.g. 0.5 × 40000 = 20000, and amt is that
                                                            // subtotal formatted with material_decimal_count.
                                                            // With no match, rate and subtotal stay 0 and amt
                                                            // stays empty. This runs after the surrounding try
                                                            // has ended, so parse failures here are not caught
                                                            // by it.
                                                            double subtotal = 0;
                                                            String amt = "";
                                                            double materialDiamondRate = 0, materialTotal = 0;
                                                            indexDiamondPosi = i;
                                                            selectedDiamond = product.multiDiamond.get(i);
                                                            product.groupedMaterialList.get(pos).get(row).selectedDiamond = selectedDiamond;
                                                            double diamondCts = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).cts));
                                                            if (product.groupedMaterialList.get(pos).get(row).multiDiamondRates != null) {
                                                                for (int zz = 0; zz < product.groupedMaterialList.get(pos).get(row).multiDiamondRates.size(); zz++) {
                                                                    if (selectedDiamond.equalsIgnoreCase(product.groupedMaterialList.get(pos).get(row).multiDiamondRates.get(zz).name)) {
                                                                        materialDiamondRate = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).multiDiamondRates.get(zz).rate));
                                                                        subtotal = diamondCts * materialDiamondRate;
                                                                        // materialTotal is the new subtotal plus the row's
                                                                        // other charges, minus the amount stored before this
                                                                        // choice. The amount is read here before it is
                                                                        // overwritten below. With amount 18000, subtotal
                                                                        // 20000 and other charges 1500, it is 3500.
                                                                        materialTotal = materialTotal - Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).amount)) + subtotal + Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).other_charges));
                                                                        amt = NumberFormatter.decimalFormat(String.valueOf(subtotal), SingletonClass.getinstance().settings.get("material_decimal_count"));
                                                                    }
                                                                }
                                                            }
                                                            // The value is inserted into materialTotals at index
                                                            // row, the row's position within its group, so row
                                                            // must not exceed the list's size or add throws.
                                                            // Every entry is then summed for the total passed to
                                                            // showMaterialTotal.
                                                            materialTotals.add(row, materialTotal);
                                                            double alltotal_material=0;
                                                            for(int index=0;index<materialTotals.size(); index++){
                                                                alltotal_material+=materialTotals.get(index);
                                                            }
                                                            // Writing rate, subtotal and amount back into the
                                                            // material lets the rebuild and later pricing read
                                                            // the new figures. amount is the formatted subtotal
                                                            // text, without other charges.
                                                            product.groupedMaterialList.get(pos).get(row).rate = materialDiamondRate + "";
                                                            product.groupedMaterialList.get(pos).get(row).subtotal = subtotal + "";
                                                            product.groupedMaterialList.get(pos).get(row).amount = amt + "";
                                                            showMaterialTotal(product, NumberFormatter.decimalFormat(String.valueOf(alltotal_material), SingletonClass.getinstance().settings.get("material_decimal_count")));
                                                            // Rebuilds the sheet with this row's index, the new
                                                            // rate and amt, so the re-picked row's rate,
                                                            // subtotal and total cells show them. The dialog
                                                            // stays open until Okay.
                                                            showMaterialBottomSheet(product, row + "", selectedDiamond, diamondRate, diamondTotal, materialDiamondRate + "", amt, newgrossWt, newnetWt, selectedKaratRateD + "", newGoldRate, newTotal, changedSize, newLabourRate, changedKarat);
                                                        }

                                                        @Override
                                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                                        }
                                                    });

                                                    layDiamondColor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                        @Override
                                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                            double subtotal = 0;
                                                            // Color choice: the combined name is the new color,
                                                            // a space, and the material's current
                                                            // selectedDiamondClarity. If that clarity is null,
                                                            // Java appends the text "null", which matches no
                                                            // rate name and so yields rate 0.
                                                            indexDiamondColorPosi = i;
                                                            selectedDiamondColor = product.multiDiamondColor.get(i);
                                                            selectedDiamond = selectedDiamondColor + " " + product.groupedMaterialList.get(pos).get(row).selectedDiamondClarity;
                                                            product.groupedMaterialList.get(pos).get(row).selectedDiamond = selectedDiamond;
                                                            product.groupedMaterialList.get(pos).get(row).selectedDiamondColor = selectedDiamondColor;
                                                            product.groupedMaterialList.get(pos).get(row).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                            // The spinner index is stored as the row's color
                                                            // position and, as text, as its color_id, so index 2
                                                            // gives "2".
                                                            product.groupedMaterialList.get(pos).get(row).color_id = String.valueOf(indexDiamondColorPosi);

                                                            double materialDiamondRate = 0, materialTotal = 0;
                                                            // The row's weight is passed to the rebuild as
                                                            // newnetWt in place of the captured value, and so it
                                                            // later reaches finalTotalCalulations.
                                                            double netWt = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).weight));
                                                            double diamondCts = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).cts));
                                                            String amt = "";
                                                            if (product.groupedMaterialList.get(pos).get(row).multiDiamondRates != null) {
                                                                for (int zz = 0; zz < product.groupedMaterialList.get(pos).get(row).multiDiamondRates.size(); zz++) {
                                                                    if (selectedDiamond.equalsIgnoreCase(product.groupedMaterialList.get(pos).get(row).multiDiamondRates.get(zz).name)) {
                                                                        materialDiamondRate = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).multiDiamondRates.get(zz).rate));
                                                                        subtotal = diamondCts * materialDiamondRate;
                                                                        // Empty amount and empty other charges count as 0
                                                                        // here. Otherwise the formula matches the group
                                                                        // choice.
                                                                        materialTotal = materialTotal - Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).amount.isEmpty() ? "0" : product.groupedMaterialList.get(pos).get(row).amount)) + subtotal;
                                                                        materialTotal = materialTotal + Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).other_charges.isEmpty() ? "0" : product.groupedMaterialList.get(pos).get(row).other_charges));
                                                                        amt = NumberFormatter.decimalFormat(String.valueOf(subtotal), SingletonClass.getinstance().settings.get("material_decimal_count"));
                                                                    }
                                                                }
                                                            }
                                                            // As with the group choice, the value is inserted at
                                                            // index row before everything is summed.
                                                            materialTotals.add(row, materialTotal);
                                                            double alltotal_material = 0;
                                                            for (int index = 0; index < materialTotals.size(); index++) {
                                                                alltotal_material += materialTotals.get(index);
                                                            }
                                                            product.groupedMaterialList.get(pos).get(row).rate = materialDiamondRate + "";
                                                            product.groupedMaterialList.get(pos).get(row).subtotal = subtotal + "";
                                                            product.groupedMaterialList.get(pos).get(row).amount = amt + "";

                                                            showMaterialTotal(product, NumberFormatter.decimalFormat(String.valueOf(alltotal_material), SingletonClass.getinstance().settings.get("material_decimal_count")));

                                                            showMaterialBottomSheet(product, row + "", selectedDiamond, diamondRate, diamondTotal, materialDiamondRate + "", amt, newgrossWt, netWt, selectedKaratRateD + "", newGoldRate, newTotal, changedSize, newLabourRate, changedKarat);
                                                        }

                                                        @Override
                                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                                        }
                                                    });

                                                    layDiamondClarity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                        @Override
                                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                            double subtotal = 0;
                                                            double materialDiamondRate = 0, materialTotal = 0;
                                                            indexDiamondClarityPosi = i;
                                                            // Clarity choice mirrors the color one: the
                                                            // material's stored selectedDiamondColor, a space
                                                            // and the new clarity form the name. The index is
                                                            // saved as the clarity position and, as text, as
                                                            // clarity_id.
                                                            selectedDiamondClarity = product.multiDiamondClarity.get(i);
                                                            selectedDiamond = product.groupedMaterialList.get(pos).get(row).selectedDiamondColor + " " + selectedDiamondClarity;
                                                            product.groupedMaterialList.get(pos).get(row).selectedDiamond = selectedDiamond;
                                                            product.groupedMaterialList.get(pos).get(row).selectedDiamondClarity = selectedDiamondClarity;
                                                            product.groupedMaterialList.get(pos).get(row).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                            product.groupedMaterialList.get(pos).get(row).clarity_id = String.valueOf(indexDiamondClarityPosi);
                                                            // weight is parsed without getNumericString, so it
                                                            // must be plain numeric text. A
                                                            // NumberFormatException here escapes the listener,
                                                            // since the surrounding try has already ended.
                                                            double netWt = Double.parseDouble(product.groupedMaterialList.get(pos).get(row).weight);
                                                            double diamondCts = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).cts));
                                                            String amt = "";
                                                            if (product.groupedMaterialList.get(pos).get(row).multiDiamondRates != null) {
                                                                for (int zz = 0; zz < product.groupedMaterialList.get(pos).get(row).multiDiamondRates.size(); zz++) {
                                                                    if (selectedDiamond.equalsIgnoreCase(product.groupedMaterialList.get(pos).get(row).multiDiamondRates.get(zz).name)) {
                                                                        materialDiamondRate = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).multiDiamondRates.get(zz).rate));
                                                                        subtotal = diamondCts * materialDiamondRate;
                                                                        materialTotal = materialTotal - Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).amount.isEmpty() ? "0" : product.groupedMaterialList.get(pos).get(row).amount)) + subtotal;
                                                                        materialTotal = materialTotal + Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).other_charges.isEmpty() ? "0" : product.groupedMaterialList.get(pos).get(row).other_charges));
                                                                        amt = NumberFormatter.decimalFormat(String.valueOf(subtotal), SingletonClass.getinstance().settings.get("material_decimal_count"));
                                                                    }
                                                                }
                                                            }
                                                            materialTotals.add(row, materialTotal);
                                                            double alltotal_material=0;
                                                            for(int index=0;index<materialTotals.size(); index++){
                                                                alltotal_material+=materialTotals.get(index);
                                                            }
                                                            // As in the other listeners, the new rate, subtotal
                                                            // and formatted amount are written back before the
                                                            // rebuild reads them.
                                                            product.groupedMaterialList.get(pos).get(row).rate = materialDiamondRate + "";
                                                            product.groupedMaterialList.get(pos).get(row).subtotal = subtotal + "";
                                                            product.groupedMaterialList.get(pos).get(row).amount = amt + "";
                                                            showMaterialTotal(product, NumberFormatter.decimalFormat(String.valueOf(alltotal_material), SingletonClass.getinstance().settings.get("material_decimal_count")));
                                                            showMaterialBottomSheet(product, row + "", selectedDiamond, diamondRate, diamondTotal, materialDiamondRate + "", amt, newgrossWt, netWt, selectedKaratRateD + "", newGoldRate, newTotal, changedSize, newLabourRate, changedKarat);
                                                        }

                                                        @Override
                                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                }
                            }

                            // The finished data row goes below the heading row and any earlier
                            // rows of this group.
                            tableLayout.addView(materialRow);
                        }
                    }

                    // Only the table is wrapped in the horizontal scroller. Headings and data rows
                    // share one TableLayout, so their columns keep the same widths while
                    // scrolling.
                    HorizontalScrollView hsHeading = new HorizontalScrollView(getLifecycleActivity());
                    hsHeading.addView(tableLayout);
                    rightTable.addView(hsHeading);

                    horizontalLayout.addView(leftTable);
                    horizontalLayout.addView(rightTable);

                    // Each group block goes right after its header, so groups appear top to bottom
                    // in groupedMaterialList order.
                    llMaterialBottomSheet.addView(horizontalLayout);
                }
            }
        }catch (Exception e){
            // Failures are only logged. The sheet keeps whatever was added before the failure, and
            // no error is shown to the user.
            e.printStackTrace();
        }
    }
}

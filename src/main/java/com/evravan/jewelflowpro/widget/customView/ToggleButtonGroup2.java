/*
 * Builds a RecyclerView of toggle-style buttons from a list of strings, set up through chained
 * setters on an instance from with(ctx) and then created by createView(). One of three inner
 * adapters is chosen: single select (optionally followed by an editable custom-value field),
 * automatic multi-select that tracks selected strings, or manual multi-select that tracks clicked
 * positions and per-item counts the caller supplies. Selection state lives on the outer object and
 * is read by the adapters on every bind, changed by their click handlers and by the update
 * methods, and then redrawn with notifyDataSetChanged. Setters are meant to be called before
 * createView, and the update methods redraw only once the view exists.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;

import java.util.ArrayList;

/**
 * Not a View itself: it holds the configuration and selection state and produces the list in
 * createView, so callers keep the instance to read the selection later.
 */
public class ToggleButtonGroup2 {


    /**
     * Orientation values are only compared with ==, and any value other than ORIENTATION_VERTICAL
     * gives a horizontal list.
     */
    public static int ORIENTATION_HORIZONTAL = 36662;
    public static int ORIENTATION_VERTICAL = 36663;
    /**
     * Layout manager values are compared the same way, and anything other than FLAX_LAYOUT_MANAGER
     * gives a LinearLayoutManager.
     */
    public static int FLAX_LAYOUT_MANAGER = 36664;
    public static int LINEAR_LAYOUT_MANAGER = 36665;
    /**
     * Negative sentinels for the list height. createView passes any other value to getPixelsInDP
     * as a size, so 48 gives a fixed height while -200 gives WRAP_CONTENT.
     */
    public static int RECYCLER_VIEW_HEIGHT_MATCH_PARENT = -100;
    public static int RECYCLER_VIEW_HEIGHT_WRAP_CONTENT = -200;


    //This are the variables which we can modify in build phase
    private int marginBottom = 0;
    private int btnBg;
    private int btnBgSelected;
    private int gap;
    private int borderWidth;
    private int borderRadius;
    private int btnFg;
    /**
     * When true, selection changes scroll the list to selectedIndex. createView forces it to false
     * under the button-flow setting.
     */
    private boolean hasAutoScrolling = true;
    private boolean showCustomField = false;
    /**
     * Passed unchanged to EditText.setInputType for the custom field row.
     */
    private int customFieldInputType = 2;
    private int btnFgSelected;
    private int btnBorder;
    private int btnBorderSelected;
    private int orientation;
    private int layout_manager;
    private RecyclerView rv;
    /**
     * A private copy made by setDataList. The adapters hold this same list object, so
     * updateItemList refills it in place instead of replacing it.
     */
    private ArrayList<String> dataList;
    private ItemListener listener;
    private MultiSelectItemListener multiSelectListener;
    private MultiSelectItemManualListener multiSelectItemManualListener;
    private Context ctx;
    /**
     * Read only in createView to pick the adapter, so changing it afterwards does not swap the
     * adapter already attached.
     */
    private boolean multiSelect = false;
    /**
     * Click handlers return at once when set, but binding still paints the current selection.
     */
    private boolean disableClick = false;
    /**
     * Chooses how the single-select adapter highlights: by case-insensitive text match against
     * selectedItem when true, or by position == selectedIndex when false.
     */
    private boolean isItemBase = false;
    /**
     * Lets a tap on the already selected button clear the selection to index -1 and text "".
     */
    private boolean unSelectable = false;
    private int RecyclerViewHeight;
    private boolean hasVibration = true;
    /**
     * When false, createView ignores the app-wide buttonflow setting and keeps the configured
     * height and layout manager.
     */
    private boolean hasEffectOfButtonFlowStyle = true;

    //This are the variable which we can access from outside
    private int selectedIndex;
    private String selectedItem;

    //variable for selection list for multiSelection
    private ArrayList<String> selectedItemList = new ArrayList<>();
    /**
     * Used by the manual adapter, with one count per position. onBindViewHolder reads it by
     * position, so it must stay as long as dataList; createView and updateItemList rebuild it with
     * zeros.
     */
    private ArrayList<Integer> selectedItemListCount = new ArrayList<>();
    /**
     * Positions clicked in manual mode. Entries are removed only through updateMultiSelectionCount
     * with a count of 0, or by clearSelection.
     */
    private ArrayList<Integer> selectedIndexList = new ArrayList<>();

    /**
     * A button tap sets this to false so that when the custom field loses focus because of that
     * tap, the focus handler does not overwrite the tapped selection. The handler then sets it
     * back to true.
     */
    private boolean change_data_on_focus_lost = true;
    /**
     * Set when the custom field's focus-loss handling throws. The next scroll event then redraws
     * every row and clears the flag.
     */
    private boolean error_in_set_custom_value = false;
    private String hint = "";
    /**
     * Text shown in the custom field row. When it is non-empty, that row is painted as checked and
     * selectedIndex becomes -2 on bind.
     */
    private String customTextField = "";

    private int itemHeight;
    private int itemTextSize;
    /**
     * The index selected when the custom field is left empty while nothing else is selected.
     */
    private int defaultIndex = 0;
    /**
     * Compared case-insensitively. createView gives the automatic adapter for AUTO and the manual
     * adapter for any other value.
     */
    private String multiSelectMode= "AUTO";//MANUAL

    public int getDefaultIndex() {
        return defaultIndex;
    }

    public ToggleButtonGroup2 setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
        return this;
    }


    public ToggleButtonGroup2 setUnSelectable(boolean unSelectable) {
        this.unSelectable = unSelectable;
        return this;
    }

    public RecyclerView getRvInstance(){
    return rv;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Stores the index without redrawing. Before createView it sets the initial highlight and
     * scroll position; afterwards updateSelectedIndex redraws as well.
     */
    public ToggleButtonGroup2 setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    /**
     * Never returns null: an unset item is reported as "".
     */
    public String getSelectedItem() {
        if (selectedItem != null)
            return selectedItem;
        else
            return "";
    }

    /**
     * Stores the text without redrawing and without updating selectedIndex. In item-based mode
     * this text is what the adapter matches when highlighting.
     */
    public ToggleButtonGroup2 setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
        return this;
    }

    /**
     * Returns the live list that the automatic adapter adds to and removes from, so it reflects
     * later clicks.
     */
    public ArrayList<String> getSelectedItemList() {
        return selectedItemList;
    }

    /**
     * Replaces the reference. The adapter reads this outer field on each bind and click, so the
     * new list takes effect on the next redraw.
     */
    public ToggleButtonGroup2 setSelectedItemList(ArrayList<String> selectedItemList) {
        this.selectedItemList = selectedItemList;
        return this;
    }

    public ToggleButtonGroup2 setMultiSelectMode(String mode){
        multiSelectMode=mode;
        return this;
    }

    /**
     * Takes a height in the units passed to getPixelsInDP, or one of the RECYCLER_VIEW_HEIGHT
     * sentinels.
     */
    public ToggleButtonGroup2 setRecyclerViewHeight(int RecyclerViewHeight) {
        this.RecyclerViewHeight = RecyclerViewHeight;
        return this;
    }

    public ToggleButtonGroup2 setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public ToggleButtonGroup2 setLayout_manager(int layout_manager) {
        this.layout_manager = layout_manager;
        return this;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public ToggleButtonGroup2 setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }


    /**
     * The gap is passed raw to EqualSpacingItemDecoration, and it also goes through getPixelsInDP
     * for the item margins in the view holders.
     */
    public ToggleButtonGroup2 setGapInItem(int gap) {
        this.gap = gap;
        return this;
    }

    public ToggleButtonGroup2 setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    public ToggleButtonGroup2 setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        return this;
    }

    public ToggleButtonGroup2 setItemTextSize(int itemTextSize) {
        this.itemTextSize = itemTextSize;
        return this;
    }

    /**
     * Passed straight to GradientDrawable.setStroke, which takes pixels, so no density conversion
     * is applied.
     */
    public ToggleButtonGroup2 setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    /**
     * Passed straight to GradientDrawable.setCornerRadius, also in pixels.
     */
    public ToggleButtonGroup2 setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
        return this;
    }

    /**
     * The overload taking MultiSelectItemListener serves the automatic adapter. The one below,
     * taking the manual listener type, serves the manual adapter, and the parameter type picks
     * between them.
     */
    public ToggleButtonGroup2 setMultiSelectListener(MultiSelectItemListener multiSelectListener) {
        this.multiSelectListener = multiSelectListener;
        return this;
    }

    public ToggleButtonGroup2 setMultiSelectListener(MultiSelectItemManualListener multiSelectItemManualListener) {
        this.multiSelectItemManualListener = multiSelectItemManualListener;
        return this;
    }


    public ToggleButtonGroup2 setSelectListener(ItemListener listener) {
        this.listener = listener;
        return this;
    }

    public ToggleButtonGroup2 setHasAutoScrolling(boolean hasAutoScrolling) {
        this.hasAutoScrolling = hasAutoScrolling;
        return this;
    }

    public ToggleButtonGroup2 setColors(int btnBg, int btnBgSelected, int btnFg, int btnFgSelected, int btnBorder, int btnBorderSelected) {
        this.btnBg = btnBg;
        this.btnBgSelected = btnBgSelected;
        this.btnFg = btnFg;
        this.btnFgSelected = btnFgSelected;
        this.btnBorder = btnBorder;
        this.btnBorderSelected = btnBorderSelected;
        return this;
    }

    public ToggleButtonGroup2 setShowCustomField(boolean showCustomField, String hint) {
        this.showCustomField = showCustomField;
        this.hint = hint;
        return this;
    }

    /**
     * Same as the two-argument form, and it also sets the input type of the custom field.
     */
    public ToggleButtonGroup2 setShowCustomField(boolean showCustomField, String hint, int customFieldInputType) {
        this.showCustomField = showCustomField;
        this.hint = hint;
        this.customFieldInputType = customFieldInputType;
        return this;
    }

    public ToggleButtonGroup2 setDisableClick(boolean disableClick) {
        this.disableClick = disableClick;
        return this;
    }

    public ToggleButtonGroup2 setIsItemBase(boolean isItemBase) {
        this.isItemBase = isItemBase;
        return this;
    }

    /**
     * Copies the caller's list so that later changes to it do not reach the adapter. createView
     * reads dataList.size(), so this must be called before it.
     */
    public ToggleButtonGroup2 setDataList(ArrayList<String> dataList) {
        this.dataList = new ArrayList<String>();
        this.dataList.addAll(dataList);
        return this;
    }

    public ToggleButtonGroup2 setHasVibration(boolean hasVibration) {
        this.hasVibration = hasVibration;
        return this;
    }

    public ToggleButtonGroup2 setHasEffectOfButtonFlowStyle(boolean hasEffectOfButtonFlowStyle) {
        this.hasEffectOfButtonFlowStyle = hasEffectOfButtonFlowStyle;
        return this;
    }


    /**
     * Factory that fills in defaults from app colours and settings. Setters chained after it
     * override any of them.
     */
    public static ToggleButtonGroup2 with(Context ctx) {
        ToggleButtonGroup2 tbc = new ToggleButtonGroup2();
        tbc.ctx = ctx;

        //have default values
        tbc.btnBg = JfColors.get("button_unselected_bg_color");
        tbc.btnFg = JfColors.get("button_unselected_fg_color");
        tbc.btnBorder = JfColors.get("button_unselected_border_color");
        tbc.btnBgSelected = SingletonClass.getinstance().getBtnPrimaryColor();
        tbc.btnFgSelected = SingletonClass.getinstance().getBtnForePrimaryColor();
        tbc.btnBorderSelected = SingletonClass.getinstance().getBtnPrimaryColor();
        // Border width 3 and radius 8 are pixel values for GradientDrawable, while the height of
        // 48 goes through getPixelsInDP in createView.
        tbc.borderWidth = 3;
        tbc.borderRadius = 8;
        tbc.orientation = ORIENTATION_HORIZONTAL;
        tbc.layout_manager = LINEAR_LAYOUT_MANAGER;
        tbc.gap = 8;
        tbc.RecyclerViewHeight = 48;
        tbc.multiSelect = false;
        tbc.showCustomField = false;
        // Vibration is on by default only when the app setting equals "yes", ignoring case.
        tbc.hasVibration = SingletonClass.getinstance().settings.get("vibrate_on_button_selection").equalsIgnoreCase("yes");

        return tbc;
    }

    /**
     * Refills the list the adapter already holds and redraws. selectedIndex is not reset, so after
     * the refill it may point at a different item. rv is dereferenced without a null check, so
     * this must run after createView.
     */
    public void updateItemList(ArrayList<String> newItemList) {
        //this is instance where we replace the dataList
        dataList.clear();
        dataList.addAll(newItemList);
        // In manual mode the counts are rebuilt to one zero per new item, which keeps
        // onBindViewHolder's per-position lookups in range.
        if (multiSelect && multiSelectMode.equalsIgnoreCase("MANUAL")){
            selectedItemListCount.clear();
            for (int i=0; i<newItemList.size(); i++){
                // The list was just cleared, so add(i, 0) appends in order.
                selectedItemListCount.add(i, 0);
            }
        }
        if (rv.getAdapter() != null){
            rv.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Does nothing when the text is not in the list. With duplicates, indexOf picks the first: for
     * [A, B, A] and "A" the index becomes 0.
     */
    public void updateSelectedItem(String selectedItem){
        if (dataList!= null && dataList.size()>0 && dataList.contains(selectedItem)){
            this.selectedItem = selectedItem;
            this.selectedIndex = dataList.indexOf(selectedItem);
            if (rv != null && rv.getAdapter() != null) {
                rv.getAdapter().notifyDataSetChanged();
                if (hasAutoScrolling) {
                    rv.scrollToPosition(selectedIndex);
                }
            }
        }
    }

    /**
     * Like updateSelectedItem, but unknown text falls back to the first item. For [Gold, Silver]
     * and "Platinum", selectedItem becomes Gold and selectedIndex becomes 0. An empty or null list
     * changes nothing.
     */
    public void updateSelectedItemWithINFSupport(String selectedItem){
        if (dataList!= null && dataList.size()>0){
            if (dataList.contains(selectedItem)){
                this.selectedItem = selectedItem;
                this.selectedIndex = dataList.indexOf(selectedItem);
            }
            else {
                this.selectedItem = dataList.get(0);
                this.selectedIndex = 0;
            }
            if (rv != null && rv.getAdapter() != null) {
                rv.getAdapter().notifyDataSetChanged();
                if (hasAutoScrolling) {
                    rv.scrollToPosition(selectedIndex);
                }
            }
        }
    }

    /**
     * Accepts only indices from 0 to size - 1. For a list of 3, index 3 takes the else branch.
     */
    public void updateSelectedIndex(int selectedIndex){
        if (dataList!= null && dataList.size()>selectedIndex && selectedIndex >=0){
            this.selectedItem = dataList.get(selectedIndex);
            this.selectedIndex = selectedIndex;
            if (rv != null && rv.getAdapter() != null) {
                rv.getAdapter().notifyDataSetChanged();
                if (hasAutoScrolling) {
                    rv.scrollToPosition(selectedIndex);
                }
            }
        }
        else {
            // The else branch leaves selectedItem as it was and does not redraw.
            this.selectedIndex = -1;//reset selected index to -1
        }
    }

    /**
     * Clears single and multi selection state. Every entry of the counts list is reset to 0, so
     * it keeps one entry per item for the manual adapter.
     */
    public void clearSelection(){
        selectedIndex = -1;
        selectedItem = "";
        selectedItemList.clear();
        selectedIndexList.clear();
        for (int i = 0; i < selectedItemListCount.size(); i++) {
            selectedItemListCount.set(i, 0);
        }
        if (rv != null && rv.getAdapter() != null) {
            rv.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Used by manual-mode callers to set a position's count. A count of 0 also removes that
     * position from the clicked list, which turns the button off. For position 2, count 0 and
     * clicked list [2, 5], indexOf gives 0, remove(int) drops that slot, and the list becomes [5].
     * set throws if position is not below the count list's size.
     */
    public void updateMultiSelectionCount(int position, int count){
        if (multiSelect){
            if (count==0 && selectedIndexList.size()>0) {
                int index = selectedIndexList.indexOf(position);
                if (index>=0)
                    selectedIndexList.remove(index);
            }
            selectedItemListCount.set(position, count);
            if (rv != null && rv.getAdapter() != null) {
                rv.getAdapter().notifyDataSetChanged();
            }
        }

    }



    /**
     * Creates a new RecyclerView on each call and stores it in rv, replacing any earlier one that
     * the update methods would have refreshed.
     */
    public RecyclerView createView() {
        rv = new RecyclerView(ctx);

        // button flow style: wrapping flex layout with content height

        if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow") && hasEffectOfButtonFlowStyle){
            RecyclerViewHeight = RECYCLER_VIEW_HEIGHT_WRAP_CONTENT;
            layout_manager = FLAX_LAYOUT_MANAGER;
            hasAutoScrolling = false;
            rv.setNestedScrollingEnabled(false);
        }

        if (RecyclerViewHeight == RECYCLER_VIEW_HEIGHT_MATCH_PARENT) {
            rv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (RecyclerViewHeight == RECYCLER_VIEW_HEIGHT_WRAP_CONTENT) {
            rv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // Any height that is not a sentinel is converted through getPixelsInDP, and the width
            // is always MATCH_PARENT.
            int pixel = Common.init().getPixelsInDP(ctx, RecyclerViewHeight);
            rv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  pixel));
        }
        rv.setHasFixedSize(true);
        // Flex mode wraps items into rows starting at the left. The padding of 8 is converted
        // once, and clipToPadding(false) lets items draw into that padding.
        if (layout_manager == FLAX_LAYOUT_MANAGER) {
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(ctx);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setAlignItems(AlignItems.FLEX_START);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            rv.setLayoutManager(layoutManager);
            int pixel = Common.init().getPixelsInDP(ctx, 8);
            rv.setPadding(pixel, pixel, pixel, pixel);
            rv.setClipToPadding(false);
        } else {
            int recyclerOrentation;
            // The decoration gets the raw gap with 0 for vertical and 1 for horizontal, and the
            // view holders may add their own margins on top.
            if (orientation == ORIENTATION_VERTICAL) {
                recyclerOrentation = RecyclerView.VERTICAL;
                rv.addItemDecoration(new EqualSpacingItemDecoration(gap, 0));
            } else {
                recyclerOrentation = RecyclerView.HORIZONTAL;
                rv.addItemDecoration(new EqualSpacingItemDecoration(gap, 1));
            }

            // Returning false from requestChildRectangleOnScreen stops the layout manager from
            // scrolling when a child, such as the focused custom field, asks to be brought into
            // view.
            llm = new LinearLayoutManager(ctx, recyclerOrentation, false){
                @Override
                public boolean requestChildRectangleOnScreen(@NonNull RecyclerView parent, @NonNull View child, @NonNull Rect rect, boolean immediate, boolean focusedChildVisible) {
                    return false;
                }
            };
            rv.setLayoutManager(llm);
        }

        // Resets every count to 0 with one entry per item, so counts set before createView are
        // lost.
        selectedItemListCount.clear();
        for (int i = 0; i <dataList.size(); i++){
            selectedItemListCount.add(i, 0);
        }

        if (multiSelect){
            if (multiSelectMode.equalsIgnoreCase("AUTO")){
                rv.setAdapter(new TBGAdapterMultiSelectAuto(dataList, multiSelectListener));
            }
            else {
                rv.setAdapter(new TBGAdapterMultiSelectManual(dataList, multiSelectItemManualListener));
            }
        }
        else {
            rv.setAdapter(new ToggleButtonGroupAdapter(dataList, listener));
        }


        // Scrolls to selectedIndex as it is at creation time, which is 0 unless a setter or update
        // changed it.
        if (hasAutoScrolling)
            rv.scrollToPosition(selectedIndex);

        // Scroll events are used to recover from a failed custom-value commit: the flag set in the
        // focus handler's catch triggers one full redraw here.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (error_in_set_custom_value){
                    rv.getAdapter().notifyDataSetChanged();
                    error_in_set_custom_value = false;
                }
            }
        });
        return rv;
    }


    //-------------MultiSelect Manual Mode Adapter-----------------//
    public class TBGAdapterMultiSelectManual extends RecyclerView.Adapter<TBGAdapterMultiSelectManual.ViewHolderMultiSelect> {
        ArrayList<String> list;
        MultiSelectItemManualListener listener;

        TBGAdapterMultiSelectManual(ArrayList<String> listt, MultiSelectItemManualListener listenerr) {
            list = listt;
            listener = listenerr;
        }

        @NonNull
        @Override
        public ViewHolderMultiSelect onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.toggle_buttom_group_item, parent, false);
            return new ViewHolderMultiSelect(v);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolderMultiSelect holder, int position) {
            // Builds the count suffix, for example "Ring" with a count of 3 shows as "Ring (3)".
            String text = " ("+selectedItemListCount.get(position)+")";

            // A button is highlighted if it was clicked or its count is above 0, so a clicked item
            // whose count is still 0 shows "(0)".
            if (selectedIndexList.contains(position) || selectedItemListCount.get(position)>0 ) {
                holder.toggleBtn.setText(list.get(position)+text);
                holder.toggleBtn.setBackground(makeBackgroundChecked());
                holder.toggleBtn.setTextColor(btnFgSelected);
            } else {
                holder.toggleBtn.setText(list.get(position));
                holder.toggleBtn.setBackground(makeBackgroundUnChecked());
                holder.toggleBtn.setTextColor(btnFg);
            }

            holder.toggleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (disableClick) return;
                    if (hasVibration) Common.init().vibrateDevice(ctx, 100);
                    // Clicking an already recorded position only reports false and leaves the list
                    // as it is; the caller removes it with a count of 0.
                    if (selectedIndexList.contains(position)) {
                        if (listener != null) {
                            listener.onMultiSelectItemClick(selectedIndexList, position, false);
                        }
                    } else {
                        // Records the holder's current binding position, while the listener
                        // receives the position captured at bind time. No redraw happens here.
                        selectedIndexList.add(holder.getBindingAdapterPosition());
                        if (listener != null) {
                            listener.onMultiSelectItemClick(selectedIndexList, position, true);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolderMultiSelect extends RecyclerView.ViewHolder {
            TextView toggleBtn;

            ViewHolderMultiSelect(View v) {
                super(v);
                toggleBtn = v.findViewById(R.id.toggleBtn);
                // Adds the gap after each item: above it in vertical mode, to its right otherwise.
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) toggleBtn.getLayoutParams();
                if (orientation == ORIENTATION_VERTICAL) {
                    p.setMargins(0, Common.init().getPixelsInDP(ctx, gap), 0, 0);
                } else {
                    p.setMargins(0, 0, Common.init().getPixelsInDP(ctx, gap), 0);
                }
                toggleBtn.setLayoutParams(p);
            }
        }
    }


    //-------------MultiSelect Auto Mode Adapter-----------------//
    public class TBGAdapterMultiSelectAuto extends RecyclerView.Adapter<TBGAdapterMultiSelectAuto.ViewHolderMultiSelect> {
        ArrayList<String> list;
        MultiSelectItemListener listener;

        TBGAdapterMultiSelectAuto(ArrayList<String> listt, MultiSelectItemListener listenerr) {
            list = listt;
            listener = listenerr;
        }

        @NonNull
        @Override
        public ViewHolderMultiSelect onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.toggle_buttom_group_item, parent, false);
            return new ViewHolderMultiSelect(v);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolderMultiSelect holder, int position) {
             holder.toggleBtn.setText(list.get(position));
            // Selection is by string equality, so two equal labels are highlighted together.
            if (selectedItemList.contains(list.get(position))) {
                holder.toggleBtn.setBackground(makeBackgroundChecked());
                holder.toggleBtn.setTextColor(btnFgSelected);
            } else {
                holder.toggleBtn.setBackground(makeBackgroundUnChecked());
                holder.toggleBtn.setTextColor(btnFg);
            }
            holder.toggleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (disableClick) return;
                    if (hasVibration) Common.init().vibrateDevice(ctx, 100);

                    // Toggles the label: remove(Object) drops its first occurrence. The listener
                    // gets the updated live list and the new state.
                    if (selectedItemList.contains(list.get(position))) {
                        selectedItemList.remove(list.get(position));
                        if (listener != null) {
                            listener.onMultiSelectItemClick(selectedItemList, position, false);
                        }
                    } else {
                        selectedItemList.add(list.get(position));
                        if (listener != null) {
                            listener.onMultiSelectItemClick(selectedItemList, position, true);
                        }
                    }
                    // Redraws every row, because toggling one label can change several rows with
                    // the same text.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolderMultiSelect extends RecyclerView.ViewHolder {
            TextView toggleBtn;

            ViewHolderMultiSelect(View v) {
                super(v);
                toggleBtn = v.findViewById(R.id.toggleBtn);
                // A text size of 0 or less keeps the size from the layout; otherwise the value is
                // applied in sp.
                if (itemTextSize > 0) toggleBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize);
                if (layout_manager == FLAX_LAYOUT_MANAGER) {
                    // The layout params are cast to the flex type only under the flex manager.
                    // Under a linear manager they are used as plain ViewGroup params.
                    FlexboxLayoutManager.LayoutParams p = (FlexboxLayoutManager.LayoutParams) toggleBtn.getLayoutParams();
                    p.bottomMargin = Common.init().getPixelsInDP(ctx, gap);
                    p.rightMargin = Common.init().getPixelsInDP(ctx, gap);
                    if (itemHeight > 0)
                        p.height = Common.init().getPixelsInDP(ctx, itemHeight);
                    toggleBtn.setLayoutParams(p);
                } else {
                    if (itemHeight > 0) {
                        ViewGroup.LayoutParams p = toggleBtn.getLayoutParams();
                        p.height = Common.init().getPixelsInDP(ctx, itemHeight);

                        toggleBtn.setLayoutParams(p);
                    }
                }
            }
        }
    }


    //-------------Default mode adapter-----------------//
    public class ToggleButtonGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<String> list;
        ItemListener listener;

        ToggleButtonGroupAdapter(ArrayList<String> listt, ItemListener listenerr) {
            list = listt;
            listener = listenerr;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 20) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.toggle_buttom_group_custom_item, parent, false);
                return new ViewMakerCustomField(v);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.toggle_buttom_group_item, parent, false);
                return new ViewMaker(v);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder vholder, int position) {
            if (vholder instanceof ViewMaker) {
                final ViewMaker holder = (ViewMaker) vholder;
                holder.toggleBtn.setText(list.get(position));
                // In item-based mode an equal label at any position is highlighted, so duplicates
                // light up together.
                if (isItemBase){
                    if (list.get(position).equalsIgnoreCase(selectedItem)){
                        holder.toggleBtn.setBackground(makeBackgroundChecked());
                        holder.toggleBtn.setTextColor(btnFgSelected);
                    } else {
                        holder.toggleBtn.setBackground(makeBackgroundUnChecked());
                        holder.toggleBtn.setTextColor(btnFg);
                    }
                }
                else {
                    if (position == selectedIndex) {
                        holder.toggleBtn.setBackground(makeBackgroundChecked());
                        holder.toggleBtn.setTextColor(btnFgSelected);
                    } else {
                        holder.toggleBtn.setBackground(makeBackgroundUnChecked());
                        holder.toggleBtn.setTextColor(btnFg);
                    }
                }
                holder.toggleBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (disableClick) return;
                        if (hasVibration) Common.init().vibrateDevice(ctx, 100);
                        if (isItemBase){
                            // The selected position is re-read through getBindingAdapterPosition
                            // at click time, so a click after the list shifts still uses the row's
                            // current index.
                            if (unSelectable && dataList.get(holder.getBindingAdapterPosition()).equalsIgnoreCase(selectedItem)) {
                                selectedIndex = -1;
                                selectedItem = "";
                            } else {
                                // Marks this as a button selection: the custom field will not
                                // commit its text when it loses focus, and its text is cleared so
                                // it redraws unchecked.
                                change_data_on_focus_lost = false;
                                customTextField = "";
                                selectedIndex = holder.getBindingAdapterPosition();
                                selectedItem = dataList.get(holder.getBindingAdapterPosition());
                            }
                        }
                        else {
                            if (unSelectable && holder.getBindingAdapterPosition() == selectedIndex) {
                                selectedIndex = -1;
                                selectedItem = "";
                            } else {
                                change_data_on_focus_lost = false;
                                customTextField = "";
                                selectedIndex = holder.getBindingAdapterPosition();
                                selectedItem = dataList.get(holder.getBindingAdapterPosition());
                            }
                        }
                        // Redraws all rows before notifying, since the old and new highlights can
                        // be anywhere.
                        notifyDataSetChanged();
                        if (listener != null) {
                            // A cleared selection is reported as ("", -1); otherwise the listener
                            // gets the label and index from dataList.
                            if (selectedIndex<0 || dataList.size()<=selectedIndex)
                                listener.onItemClick(selectedItem, selectedIndex);
                            else
                                listener.onItemClick(dataList.get(selectedIndex), selectedIndex);
                        }
                    }
                });
            } else {
                final ViewMakerCustomField holder = (ViewMakerCustomField) vholder;

                // Rebinds the field from customTextField on every redraw, so unsaved typing is
                // replaced by the stored text.
                holder.CustomField.setHint(hint);
                holder.CustomField.setText(customTextField);
                holder.CustomField.setInputType(customFieldInputType);
                if (customTextField.isEmpty()) {
                    holder.CustomField.setBackground(makeBackgroundUnChecked());
                    holder.CustomField.setTextColor(btnFg);
                } else {
                    holder.CustomField.setBackground(makeBackgroundChecked());
                    holder.CustomField.setTextColor(btnFgSelected);
                    // With stored custom text, no button matches -2, so only this field is
                    // highlighted.
                    selectedIndex = -2;  //to show custom field value
                }


                holder.CustomField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        // While editing, the field is drawn unchecked; the checked look comes back
                        // only when text is committed on focus loss.
                        if (hasFocus) {
                            holder.CustomField.setBackground(makeBackgroundUnChecked());
                            holder.CustomField.setTextColor(btnFg);
                        } else {
                            if (change_data_on_focus_lost) {
                                try {
                                    customTextField = holder.CustomField.getText().toString();
                                    holder.CustomField.setBackground(makeBackgroundUnChecked());
                                    holder.CustomField.setTextColor(btnFg);
                                    if (customTextField.isEmpty()) {
                                        // Empty text with nothing else selected falls back to
                                        // defaultIndex. For defaultIndex 0, selectedIndex becomes
                                        // 0, button 0 lights up and the listener gets ("", 0).
                                        // selectedItem is not changed.
                                        if (selectedIndex<0){
                                            selectedIndex = defaultIndex;
                                            listener.onItemClick("", selectedIndex);
                                            notifyDataSetChanged();
                                        }
                                    } else {
                                        // Non-empty text is committed as the selection and
                                        // reported with index -2.
                                        selectedIndex = -2; //this is custom field
                                        listener.onItemClick(customTextField, selectedIndex);
                                        holder.CustomField.setBackground(makeBackgroundChecked());
                                        holder.CustomField.setTextColor(btnFgSelected);
                                        notifyDataSetChanged();
                                    }
                                }catch (Exception e){
                                    // A failure is only logged and flagged; the scroll listener in
                                    // createView then forces a redraw.
                                    e.printStackTrace();
                                    error_in_set_custom_value = true;
                                }
                            }
                            // Re-armed after every focus loss, so a later edit of the field
                            // commits again.
                            change_data_on_focus_lost = true;
                        }
                    }
                });

                holder.CustomField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Done, Next and Previous all hide the keyboard and clear focus. The flag
                        // is set first, so the focus-loss handler that follows commits the typed
                        // text.
                        if (actionId == EditorInfo.IME_ACTION_DONE
                                || actionId == EditorInfo.IME_ACTION_NEXT
                                || actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                            InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(holder.CustomField.getWindowToken(), 0);
                            change_data_on_focus_lost = true;
                            holder.CustomField.clearFocus();
                            return true;
                        }
                        return false;
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only the extra row at position list.size() is the custom field.
            if (showCustomField && position >= list.size()) {
                return 20;
            } else
                return 10;
        }

        @Override
        public int getItemCount() {
            if (showCustomField) {
                return list.size() + 1;
            } else
                return list.size();
        }

        class ViewMaker extends RecyclerView.ViewHolder {
            TextView toggleBtn;

            /**
             * Applies text size and height overrides once per holder, when it is created.
             */
            ViewMaker(View v) {
                super(v);
                toggleBtn = v.findViewById(R.id.toggleBtn);
                if (itemTextSize > 0) toggleBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize);
                if (layout_manager == FLAX_LAYOUT_MANAGER) {
                    // In flex mode each chip gets right and bottom margins equal to the converted
                    // gap, which spaces the wrapped rows and columns; an itemHeight of 0 keeps the
                    // height from the layout.
                    FlexboxLayoutManager.LayoutParams p = (FlexboxLayoutManager.LayoutParams) toggleBtn.getLayoutParams();
                    p.bottomMargin = Common.init().getPixelsInDP(ctx, gap);
                    p.rightMargin = Common.init().getPixelsInDP(ctx, gap);
                    if (itemHeight > 0)
                        p.height = Common.init().getPixelsInDP(ctx, itemHeight);
                    toggleBtn.setLayoutParams(p);
                } else {
                    if (itemHeight > 0) {
                        ViewGroup.LayoutParams p = toggleBtn.getLayoutParams();
                        p.height = Common.init().getPixelsInDP(ctx, itemHeight);

                        toggleBtn.setLayoutParams(p);
                    }
                }
            }
        }

        class ViewMakerCustomField extends RecyclerView.ViewHolder {
            EditText CustomField;

            ViewMakerCustomField(View v) {
                super(v);
                CustomField = v.findViewById(R.id.CustomField);
            }
        }
    }

    /**
     * Set only when createView uses the linear manager; it is not used in flex mode.
     */
    private LinearLayoutManager llm;
    /**
     * The text is always stored, but the selection moves to the custom value only when the view
     * already exists. Before that, binding a non-empty text still sets selectedIndex to -2.
     */
    public void setCustomFieldTextValue(String textInCustomField) {
        customTextField = textInCustomField;
        if (rv != null && rv.getAdapter()!=null){
            selectedIndex = -2; //this is custom field
            selectedItem = textInCustomField;
            rv.getAdapter().notifyDataSetChanged();
            if (hasAutoScrolling) {
                rv.scrollToPosition(selectedIndex);
            }
        }
    }




    /**
     * A new drawable is built on each call, so no two views share a background instance. Radius
     * and stroke come from the pixel values set earlier.
     */
    private Drawable makeBackgroundChecked() {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(borderRadius);
        gd.setColor(btnBgSelected);
        gd.setStroke(borderWidth, btnBorderSelected);
        return gd;
    }

    private Drawable makeBackgroundUnChecked() {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(borderRadius);
        gd.setColor(btnBg);
        gd.setStroke(borderWidth, btnBorder);
        return gd;
    }

    /**
     * activeIndex is -1 when the selection was cleared, -2 for custom text, and a position
     * otherwise. The fallback after an empty custom field reports "" with defaultIndex.
     */
    public interface ItemListener {
        void onItemClick(String activeButtonText, int activeIndex);
    }

    /**
     * Receives the live selected-label list from the automatic adapter and whether the clicked
     * label is now selected.
     */
    public interface MultiSelectItemListener {
        void onMultiSelectItemClick(ArrayList<String> selectedItemList, int position, boolean isSelected);
    }

    /**
     * Receives the live list of clicked positions from the manual adapter. isSelected is false
     * when an already recorded position is clicked again.
     */
    public interface MultiSelectItemManualListener {
        void onMultiSelectItemClick(ArrayList<Integer> selectedItemList, int position, boolean isSelected);
    }



}

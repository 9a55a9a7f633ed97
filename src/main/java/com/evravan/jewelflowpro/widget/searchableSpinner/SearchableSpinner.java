/*
 * A text view that acts as a spinner: tapping it opens a SearchableListDialog, and the item picked
 * there becomes its text and current selection. InitSpinnerDialog must run first, since it creates
 * the dialog that every setter forwards to and that clicks open; calling it again replaces the
 * dialog and drops earlier settings. A preselected id can be resolved from the items, and that
 * preselection is reported once to the first listener registered afterwards.
 */
package com.evravan.jewelflowpro.widget.searchableSpinner;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.evravan.jewelflowpro.R;

import java.util.ArrayList;

public class SearchableSpinner extends AppCompatTextView implements View.OnClickListener, SearchableListDialog.SearchableItem {

    private SearchableListDialog searchableListDialog;
    private String strHintText;
    private ItemSelectedListener listener;
    /**
     * Id of the current selection; stays "0" until an item is picked or preselected.
     */
    private String selectedId = "0";
    private String selectedItem = "";
    private Context context;
    /**
     * Set when InitSpinnerDialog resolves a preselection, and cleared once a listener has been
     * told of it.
     */
    private boolean haveSelectedData = false;

    public SearchableSpinner(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchableSpinner);
        final int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            switch (attr) {
                // The attribute at index 0 of the SearchableSpinner styleable is taken as the hint
                // text; only this constructor reads it.
                case 0:
                    strHintText = a.getString(attr);
                    break;
            }
        }
        a.recycle();
        init();
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        setOnClickListener(this);
        setText(strHintText);
    }

    @Override
    public void onClick(View v) {
        if (searchableListDialog != null) {
            // isAdded() guards against showing the same fragment twice when the view is tapped
            // again while the dialog is up.
            if (!searchableListDialog.isAdded())
                searchableListDialog.show(scanForActivity(context).getSupportFragmentManager(), "TAG");
        }
    }


    @Override
    public void onSearchableItemClicked(String position, String item) {
        // Called by the dialog after a row tap; the listener, if any, gets the same id and text.
        setText(item);
        selectedItem = item;
        selectedId = position;
        if (listener != null) listener.OnItemSelected(position, item);
    }


    public void InitSpinnerDialog(ArrayList<SearchableSpinnerItem> items, String mode) {
        searchableListDialog = SearchableListDialog.newInstance(items, mode, true);
        searchableListDialog.setOnSearchableItemClickListener(this);
    }

    public void InitSpinnerDialog(ArrayList<SearchableSpinnerItem> items, String mode, String selected_id) {
        searchableListDialog = SearchableListDialog.newInstance(items, mode, true);
        searchableListDialog.setOnSearchableItemClickListener(this);
        // The "-1" id means no preselection, and selected_id must be non-null. With no break, the
        // last item with a matching id wins; for example, two items with id 5 leave the second
        // one's value shown.
        if (!selected_id.equals("-1")) {
            if (items != null && items.size() > 0) {
                for (SearchableSpinnerItem data : items) {
                    if (data.getId().equals(selected_id)) {
                        setText(data.getValue());
                        selectedItem = data.getValue();
                        selectedId = data.getId();
                        haveSelectedData = true;
                    }
                }
            }
        }
    }


    /**
     * Throws until InitSpinnerDialog has created the dialog; the same holds for the setters below.
     */
    public void setTitle(String strTitle) {
        searchableListDialog.setTitle(strTitle);
    }

    public void hideSearch(boolean hideSearch) {
        searchableListDialog.hideSearch(hideSearch);
    }

    public void setPositiveButton(String strPositiveButtonText) {
        searchableListDialog.setPositiveButton(strPositiveButtonText);
    }

    public void setPositiveButton(String strPositiveButtonText, DialogInterface.OnClickListener onClickListener) {
        searchableListDialog.setPositiveButton(strPositiveButtonText, onClickListener);
    }

    public void setKeyboardStateVisible(boolean keyboardStateVisible) {
        searchableListDialog.setKeyboardStateVisible(keyboardStateVisible);
    }

    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        this.listener = listener;
        // Example: InitSpinnerDialog(items, mode, "7") finds id 7, then this call immediately
        // reports ("7", its value) once; a second listener set later gets no replay.
        if (haveSelectedData && null != this.listener) {
            haveSelectedData = false;
            this.listener.OnItemSelected(selectedId, selectedItem);
        }
    }

    public String getSelectedIndex() {
        return selectedId;
    }

    public String getSelectedItem() {
        return selectedItem;
    }

    /**
     * Unwraps ContextWrapper layers until an AppCompatActivity is found, returning null if the
     * chain ends without one.
     */
    private AppCompatActivity scanForActivity(Context context) {
        if (context == null)
            return null;
        else if (context instanceof AppCompatActivity)
            return (AppCompatActivity) context;
        else if (context instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) context).getBaseContext());

        return null;
    }
}

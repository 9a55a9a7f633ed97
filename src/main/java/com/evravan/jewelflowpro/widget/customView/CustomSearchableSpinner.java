package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentActivity;

import com.evravan.jewelflowpro.widget.searchableSpinner.SearchableListDialog;
import com.evravan.jewelflowpro.widget.searchableSpinner.SearchableSpinnerItem;

import java.util.ArrayList;

/**
 * Spinner whose tap opens a SearchableListDialog (titled with setTitle) listing the adapter's
 * entries with a search box, instead of the drop-down. Picking an entry selects its position, so
 * the adapter, getSelectedItem and the OnItemSelectedListener work as with a plain Spinner. Outside
 * a FragmentActivity, or with an empty adapter, the tap falls back to the drop-down.
 */
public class CustomSearchableSpinner extends AppCompatSpinner implements SearchableListDialog.SearchableItem {

    private static final String DIALOG_TAG = "CustomSearchableSpinner";

    private String title;

    public CustomSearchableSpinner(Context context) {
        super(context);
    }

    public CustomSearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean performClick() {
        FragmentActivity activity = findActivity(getContext());
        SpinnerAdapter adapter = getAdapter();
        if (activity == null || adapter == null || adapter.getCount() == 0) {
            return super.performClick();
        }
        if (activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG) != null) {
            return true;
        }
        // Each entry's id is its position in the adapter, its value the text the spinner shows.
        ArrayList<SearchableSpinnerItem> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(new SearchableSpinnerItem(String.valueOf(i), String.valueOf(adapter.getItem(i))));
        }
        SearchableListDialog dialog = SearchableListDialog.newInstance(items, "default_list", true);
        dialog.setTitle(title);
        dialog.setOnSearchableItemClickListener(this);
        dialog.show(activity.getSupportFragmentManager(), DIALOG_TAG);
        return true;
    }

    @Override
    public void onSearchableItemClicked(String position, String name) {
        setSelection(Integer.parseInt(position));
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

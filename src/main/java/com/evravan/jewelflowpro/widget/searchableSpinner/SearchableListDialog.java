/*
 * Shows a searchable list of items in an alert dialog, reports the tapped item's id and value to a
 * registered callback, then dismisses itself. Items, list mode and cancelability travel in the
 * fragment arguments, while title, button, search visibility and keyboard mode are plain fields
 * that must be set before the dialog is built. onCreateDialog inflates the layout, wires the
 * search field to this class as a TextWatcher and installs a DialogListAdapter; each text change
 * then refilters that adapter. In "search_only" mode the list stays hidden behind a message until
 * at least two characters are typed, while other modes show every item from the start.
 */
package com.evravan.jewelflowpro.widget.searchableSpinner;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.ArrayList;

public class SearchableListDialog extends DialogFragment implements TextWatcher {
    private static final String ITEMS = "items";
    private static final String MODE = "mode";
    private static final String cancelable_key = "cancelable";
    private SearchableItem searchableItem;
    private DialogListAdapter DialogListAdapter;
    private MaterialEditText searchView;
    private boolean cancelable = true;
    private TextView tv_msg;
    private String mode = "default_list";
    private DialogInterface.OnClickListener onClickListener;
    private String strPositiveButtonText;
    private String strTitle;
    private String selectedId = "-1";
    /**
     * Window soft-input flags applied in onCreateView and onCreateDialog; stays 0 unless
     * setKeyboardStateVisible is called.
     */
    private int softInputMode;
    private boolean hideSearch = false;
    /**
     * Filter text used to blank the list in search-only mode: only items whose value contains it
     * would stay.
     */
    private static final String FALSESearch = "@#$%^";
    private RecyclerView rvItemList;

    public static SearchableListDialog newInstance(
            ArrayList<SearchableSpinnerItem> items, String mode, boolean cancelable) {
        SearchableListDialog multiSelectExpandableFragment = new SearchableListDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ITEMS, items);
        bundle.putString(MODE, mode);
        bundle.putBoolean(cancelable_key, cancelable);
        multiSelectExpandableFragment.setArguments(bundle);
        return multiSelectExpandableFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Font scale is adjusted from the current configuration before any view is built.
        Common.init().adjustFontScale(getLifecycleActivity(), getResources().getConfiguration());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // DialogFragment builds the dialog through onCreateDialog before this runs, so getDialog()
        // already holds the AlertDialog here.
        window.setSoftInputMode(softInputMode);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.searchable_list_dialog_custom, null);
        setData(view);
        // Cancelability comes from the arguments and also decides whether a positive button
        // exists, whose text defaults to CLOSE.
        cancelable = getArguments().getBoolean(cancelable_key);
        setCancelable(cancelable);
        AlertDialog.Builder alert = new AlertDialog.Builder(getLifecycleActivity());
        alert.setView(view);
        if (cancelable) {
            alert.setPositiveButton(strPositiveButtonText == null ? "CLOSE" : strPositiveButtonText, onClickListener);
        }

        TextView title = view.findViewById(R.id.title);
        title.setText(strTitle == null ? "Select Item" : strTitle);

        AlertDialog alertDialog = alert.create();
        alertDialog.getWindow().setSoftInputMode(softInputMode);

        return alertDialog;
    }


    /**
     * Like the other setters below, this only stores a value read by onCreateDialog, so it takes
     * effect only if called before the dialog is shown.
     */
    public void setTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public void hideSearch(boolean hideSearch) {
        this.hideSearch = hideSearch;
    }

    public void setPositiveButton(String strPositiveButtonText) {
        this.strPositiveButtonText = strPositiveButtonText;
    }

    public void setPositiveButton(String strPositiveButtonText, DialogInterface.OnClickListener onClickListener) {
        this.strPositiveButtonText = strPositiveButtonText;
        this.onClickListener = onClickListener;
    }


    public interface SearchableItem {
        void onSearchableItemClicked(String position, String name);
    }

    public void setOnSearchableItemClickListener(SearchableItem searchableItem) {
        this.searchableItem = searchableItem;
    }

    /**
     * Both choices keep ADJUST_PAN and differ only in whether the keyboard is asked to appear.
     */
    public void setKeyboardStateVisible(boolean isKeyboardVisible) {
        if (isKeyboardVisible) {
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        } else {
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        }
    }

    private void setData(View view) {
        searchView = (MaterialEditText) view.findViewById(R.id.SearchView);
        searchView.clearFocus();
        searchView.addTextChangedListener(this);

        if (hideSearch) {
            LinearLayout search_holder = view.findViewById(R.id.ll_search_holder);
            search_holder.setVisibility(View.GONE);
        }

        tv_msg = view.findViewById(R.id.tv_msg);

        ((InputMethodManager) getLifecycleActivity().getSystemService(Activity.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(searchView.getWindowToken(), 0);

        // Items and mode are read here rather than in onCreate, so the adapter is built from the
        // arguments each time the dialog is created.
        ArrayList<SearchableSpinnerItem> items = getArguments().getParcelableArrayList(ITEMS);
        mode = getArguments().getString(MODE);

        rvItemList = view.findViewById(R.id.rvItemList);
        rvItemList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvItemList.setLayoutManager(linearLayoutManager);

        // search_only starts the adapter filtered by the sentinel and shows the message instead of
        // the list; any other mode lists all items unfiltered.
        if (mode.equalsIgnoreCase("search_only")) {
            DialogListAdapter = new DialogListAdapter(items, FALSESearch, selectedId, new OnDialogItemClickListener() {
                @Override
                public void OnDialogItemClick(String position, String name) {
                    // searchableItem must have been registered before a row is tapped; the tap is
                    // forwarded, then the dialog closes.
                    searchableItem.onSearchableItemClicked(position, name);
                    getDialog().dismiss();
                }
            });

            tv_msg.setVisibility(View.VISIBLE);
            rvItemList.setVisibility(View.GONE);
        } else {
            DialogListAdapter = new DialogListAdapter(items, selectedId, new OnDialogItemClickListener() {
                @Override
                public void OnDialogItemClick(String position, String name) {
                    searchableItem.onSearchableItemClicked(position, name);
                    getDialog().dismiss();
                }
            });
            tv_msg.setVisibility(View.GONE);
            rvItemList.setVisibility(View.VISIBLE);
        }

        rvItemList.setAdapter(DialogListAdapter);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Closing on pause means the dialog does not stay open when the host leaves the
        // foreground.
        dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The adapter is installed in onCreateDialog; this check skips text changes that arrive
        // before that.
        if (rvItemList.getAdapter() != null) {

            // Clearing the field restores the mode's starting state: the sentinel filter plus the
            // message in search_only, and the full list otherwise.
            if (TextUtils.isEmpty(s)) {
                if (mode.equalsIgnoreCase("search_only")) {
                    ((DialogListAdapter) rvItemList.getAdapter()).setFilter(FALSESearch);
                    tv_msg.setVisibility(View.VISIBLE);
                    rvItemList.setVisibility(View.GONE);

                } else {
                    ((DialogListAdapter) rvItemList.getAdapter()).setFilter("");
                    tv_msg.setVisibility(View.GONE);
                    rvItemList.setVisibility(View.VISIBLE);
                }

            } else {
                // Example in search_only: typing "r" changes nothing, while typing "ri" filters to
                // values containing "ri", such as "Ring", and reveals the list.
                if (mode.equalsIgnoreCase("search_only") && s.length() <= 1) {
                    // search-only mode waits for at least two characters
                } else {
                    ((DialogListAdapter) rvItemList.getAdapter()).setFilter(s.toString());
                    // Both branches make the same visibility change once a real filter is applied.
                    if (mode.equalsIgnoreCase("search_only")) {
                        tv_msg.setVisibility(View.GONE);
                        rvItemList.setVisibility(View.VISIBLE);
                    } else {
                        tv_msg.setVisibility(View.GONE);
                        rvItemList.setVisibility(View.VISIBLE);
                    }

                }
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        // Used for inflating the layout, font scaling and the input method service, so those calls
        // need the fragment attached.
        return getActivity();
    }
}

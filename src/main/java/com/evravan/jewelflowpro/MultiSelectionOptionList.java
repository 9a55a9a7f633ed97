/*
 * Shows a checklist of options from SingletonClass and lets the user tick several. The "from"
 * extra picks the piece list or the width list. loadOptionData sets each shared OptionHelper's
 * isSelected flag from the stored selection for the current mode: quick search when mode contains
 * "quick_search", cat search otherwise. onCreate then rebuilds working lists from those flags, and
 * the checkbox listener keeps the flags and working lists in step as boxes change. Done writes the
 * working lists into the singleton fields for that mode and source. Clear empties both the working
 * and stored lists, then reloads and redraws.
 */
package com.evravan.jewelflowpro;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.OptionHelper;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectionOptionList extends AppCompatActivity {

    private RelativeLayout llToolbar;
    private RecyclerView rvOptions;

    private ImageView ivClose;
    private TextView tvToolbarTitle, tvDone;
    /**
     * from chooses the option list ("piece" or "width", compared ignoring case) and is shown as
     * the title; mode chooses the quick-search lists when it contains "quick_search" and the
     * cat-search lists in any other case.
     */
    private String from = "", mode = "";
    private Button btnClear;
    /**
     * Holds the singleton's own list object rather than a copy, so isSelected flags written here
     * or by the adapter stay on the shared OptionHelper items after this screen closes.
     */
    private ArrayList<OptionHelper> optionData;
    private CustomOptionAdapter recyclerViewAdapter;
    /**
     * Working copies of the selection. They are filled from the stored selection on every open, so
     * Done stores that selection with the boxes toggled during this visit applied.
     */
    private ArrayList<String> quickSearchSelectedPieces = new ArrayList<>();
    /**
     * Display values of the checked pieces, added and removed together with their ids; widths are
     * tracked by value alone in the list below.
     */
    private ArrayList<String> quickSearchSelectedPiecesValues = new ArrayList<>();
    private ArrayList<String> quickSearchSelectedWidth = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_multi_selection_option_list);

        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        if (Common.init().isScreenShortBlocked()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        llToolbar = findViewById(R.id.llToolbar);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so dark status bar icons are
        // requested only there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (Constants.status_bar_style.equalsIgnoreCase("light")) {
                int flags = llToolbar.getSystemUiVisibility(); // get current flag
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;   // add LIGHT_STATUS_BAR to flag
                llToolbar.setSystemUiVisibility(flags);
            }
        }

        Window window = getWindow();
        // let the window draw the system bar backgrounds:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Below API 23 the icons cannot be made dark, so black is used in place of the themed
        // colour to keep the light icons visible.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // finally change the color
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            window.setStatusBarColor(Color.BLACK);
        }
        // Nav bar Color code
        window.setNavigationBarColor(Color.BLACK);

        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
            mode = getIntent().getStringExtra("mode");
            // With no "from" extra nothing is loaded, optionData stays null and the list gets no
            // adapter.
            if (from != null) {
                tvToolbarTitle.setText("" + from);
                loadOptionData();
            }
        }

        // These clears run after loadOptionData. The working lists are then refilled from the
        // items that loadOptionData marked as selected.
        quickSearchSelectedPieces.clear();
        quickSearchSelectedPiecesValues.clear();
        quickSearchSelectedWidth.clear();
        // Example: a selected piece with id "7" and value "Ring" puts "7" in the pieces list and
        // "Ring" in the values list; a selected width adds only its value.
        if (optionData != null) {
            for (OptionHelper item : optionData) {
                if (item.isSelected) {
                    if (from.equalsIgnoreCase("piece")) {
                        quickSearchSelectedPieces.add(item.id);
                        quickSearchSelectedPiecesValues.add(item.value);
                    } else {
                        quickSearchSelectedWidth.add(item.value);
                    }
                }
            }
        }
        rvOptions = findViewById(R.id.rvOptions);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvOptions.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        rvOptions.addItemDecoration(dividerItemDecoration);

        // The adapter is created only when options were loaded, so a null list leaves the
        // RecyclerView empty.
        if (optionData != null) {
            recyclerViewAdapter = new CustomOptionAdapter(optionData);
            rvOptions.setAdapter(recyclerViewAdapter);
        }


        //xml ids
        ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close leaves the stored selection as it was; the isSelected flags changed during
                // this visit are recomputed from the stored lists the next time the screen opens.
                finish();
            }
        });

        tvDone = findViewById(R.id.tvDone);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the store for the current mode and source is written; a "from" that is
                // neither "piece" nor "width" writes nothing.
                if (mode.contains("quick_search")) {
                    if (from.equalsIgnoreCase("piece")) {
                        // The working ArrayList objects themselves are assigned, so afterwards the
                        // singleton and this activity hold the same list instances.
                        SingletonClass.getinstance().quickSearchSelectedPieces = quickSearchSelectedPieces;
                        SingletonClass.getinstance().quickSearchSelectedPiecesValues = quickSearchSelectedPiecesValues;
                    } else if (from.equalsIgnoreCase("width")) {
                        SingletonClass.getinstance().quickSearchSelectedWidth = quickSearchSelectedWidth;
                    }
                } else {
                    if (from.equalsIgnoreCase("piece")) {
                        SingletonClass.getinstance().catSearchSelectedPieces = quickSearchSelectedPieces;
                        SingletonClass.getinstance().catSearchSelectedPiecesValues = quickSearchSelectedPiecesValues;
                    } else if (from.equalsIgnoreCase("width")) {
                        SingletonClass.getinstance().catSearchSelectedWidth = quickSearchSelectedWidth;
                    }
                }

                finish();
            }
        });


        //xml ids
        btnClear = findViewById(R.id.btnClear);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clear empties the stored lists as well as the working copies, so the selection
                // is dropped even if the user then leaves with Close.
                if (mode.contains("quick_search")) {
                    if (from.equalsIgnoreCase("piece")) {
                        quickSearchSelectedPieces.clear();
                        quickSearchSelectedPiecesValues.clear();
                        SingletonClass.getinstance().quickSearchSelectedPieces.clear();
                        SingletonClass.getinstance().quickSearchSelectedPiecesValues.clear();
                    } else if (from.equalsIgnoreCase("width")) {
                        quickSearchSelectedWidth.clear();
                        SingletonClass.getinstance().quickSearchSelectedWidth.clear();
                    }
                } else {
                    if (from.equalsIgnoreCase("piece")) {
                        quickSearchSelectedPieces.clear();
                        quickSearchSelectedPiecesValues.clear();
                        SingletonClass.getinstance().catSearchSelectedPieces.clear();
                        SingletonClass.getinstance().catSearchSelectedPiecesValues.clear();
                    } else if (from.equalsIgnoreCase("width")) {
                        quickSearchSelectedWidth.clear();
                        SingletonClass.getinstance().catSearchSelectedWidth.clear();
                    }
                }

                // Reloading against the now empty stored lists sets every isSelected to false, and
                // the full rebind unchecks each visible box; the listener's remove calls then find
                // nothing left to remove.
                loadOptionData();
                recyclerViewAdapter.notifyDataSetChanged();
            }
        });

        tvToolbarTitle.setTextColor(JfColors.get("menu_text_color"));
        llToolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        tvDone.setTextColor(JfColors.get("menu_text_color"));
        btnClear.setBackgroundColor(JfColors.get("menu_text_color"));
        btnClear.setTextColor(JfColors.get("btn_primary_color"));
        ivClose.setColorFilter(JfColors.get("menu_text_color"));
    }

    /**
     * Example: mode "quick_search", stored quick pieces ["3"], options with ids 3 and 5 gives item
     * 3 selected and item 5 cleared, even if 5 is in the cat-search list.
     */
    private void loadOptionData() {

        if (from.equalsIgnoreCase("piece")) {
            optionData = SingletonClass.getinstance().quickSearchPieces;

            for (int i = 0; i < optionData.size(); i++) {
                // The mode test in each branch decides which stored list counts, so an id stored
                // only for the other mode leaves the item unselected.
                if (SingletonClass.getinstance().quickSearchSelectedPieces.contains(optionData.get(i).id) && mode.contains("quick_search")) {
                    optionData.get(i).isSelected = true;
                } else if (SingletonClass.getinstance().catSearchSelectedPieces.contains(optionData.get(i).id) && !mode.contains("quick_search")) {
                    optionData.get(i).isSelected = true;
                } else {
                    optionData.get(i).isSelected = false;
                }
            }
        } else if (from.equalsIgnoreCase("width")) {
            // Widths are matched on value instead of id, matching how the width selection is
            // stored.
            optionData = SingletonClass.getinstance().quickSearchWidth;
            for (int i = 0; i < optionData.size(); i++) {
                if (SingletonClass.getinstance().quickSearchSelectedWidth.contains(optionData.get(i).value) && mode.contains("quick_search")) {
                    optionData.get(i).isSelected = true;
                } else if (SingletonClass.getinstance().catSearchSelectedWidth.contains(optionData.get(i).value) && !mode.contains("quick_search")) {
                    optionData.get(i).isSelected = true;
                } else {
                    optionData.get(i).isSelected = false;
                }
            }
        }
    }

    /**
     * Binds the shared option list directly, so toggling a box writes isSelected back onto the
     * same objects that loadOptionData flags.
     */
    class CustomOptionAdapter extends RecyclerView.Adapter<CustomOptionAdapter.ViewHolder> {
        /**
         * The empty initial list is replaced by the constructor argument.
         */
        private List<OptionHelper> filterList = new ArrayList<>();

        public class ViewHolder extends RecyclerView.ViewHolder {
            public CheckBox cbOption;

            public ViewHolder(View view) {
                super(view);
                cbOption = view.findViewById(R.id.cbOption);
                // Unchecked boxes use the primary button colour; the listener switches to the menu
                // text colour when checked and back when unchecked.
                CompoundButtonCompat.setButtonTintList(cbOption, ColorStateList.valueOf(JfColors.get("btn_primary_color")));

                // Set once per holder, the listener reads the position when the event fires, so a
                // recycled holder always acts on the item it currently shows.
                cbOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (from.equalsIgnoreCase("piece")) {
                                filterList.get(getLayoutPosition()).isSelected = true;
                                // The add skips an existing entry, so an item re-checked while
                                // rebinding appears in the list only once.
                                if (!quickSearchSelectedPieces.contains(filterList.get(getLayoutPosition()).id)) {
                                    quickSearchSelectedPieces.add(filterList.get(getLayoutPosition()).id);
                                    quickSearchSelectedPiecesValues.add(filterList.get(getLayoutPosition()).value);
                                }
                            } else if (from.equalsIgnoreCase("width")) {
                                filterList.get(getLayoutPosition()).isSelected = true;
                                if (!quickSearchSelectedWidth.contains(filterList.get(getLayoutPosition()).value)) {
                                    quickSearchSelectedWidth.add(filterList.get(getLayoutPosition()).value);
                                }
                            }
                            CompoundButtonCompat.setButtonTintList(cbOption, ColorStateList.valueOf(JfColors.get("menu_text_color")));
                        } else {
                            if (from.equalsIgnoreCase("piece")) {
                                filterList.get(getLayoutPosition()).isSelected = false;
                                // remove(Object) takes out the single entry added for this item.
                                quickSearchSelectedPieces.remove(filterList.get(getLayoutPosition()).id);
                                quickSearchSelectedPiecesValues.remove(filterList.get(getLayoutPosition()).value);
                            } else if (from.equalsIgnoreCase("width")) {
                                filterList.get(getLayoutPosition()).isSelected = false;
                                quickSearchSelectedWidth.remove(filterList.get(getLayoutPosition()).value);
                            }
                            CompoundButtonCompat.setButtonTintList(cbOption, ColorStateList.valueOf(JfColors.get("btn_primary_color")));
                        }
                    }
                });
            }
        }

        public CustomOptionAdapter(List<OptionHelper> filterModelList) {
            filterList = filterModelList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_options_layout_with_checkbox, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            OptionHelper item = filterList.get(position);
            holder.cbOption.setText(item.value);
            // setChecked fires the listener whenever the recycled box's state differs, which keeps
            // the working lists and isSelected agreeing with the item being bound.
            if (item.isSelected) {
                holder.cbOption.setChecked(true);
            } else {
                holder.cbOption.setChecked(false);
            }
        }

        @Override
        public int getItemCount() {
            // Counts the shared list, so Clear's notifyDataSetChanged redraws the same rows with
            // fresh flags.
            return filterList.size();
        }
    }

}

/*
 * Selection is kept by id in selectedIds, apart from the full choice list (items) and the filtered
 * subset on screen (shownItems), so ticks on choices hidden by a search survive the search. The
 * chained setters only store values; onCreateDialog reads them once, builds the view and runs
 * filter, which rebuilds shownItems, rebinds the rows and resets the select-all box. Row taps and
 * the select-all box edit selectedIds, and the positive button walks the full list, so its result
 * follows list order.
 */
package com.evravan.jewelflowpro.widget.MultiSelectDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.databinding.CustomMultiSelectBinding;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Dialog listing choices with a tick box each, a search box that narrows the list by name and a
 * "select all" box for the listed choices. It is set up through the chained setters before show.
 * The positive button reports the ticked ids and names (in list order, with the names also joined
 * by ", ") to onSelected, the negative button calls onCancel and the close button onClose; each
 * then closes the dialog.
 */
public class MultiSelectDialog extends AppCompatDialogFragment {

    public interface SubmitCallbackListener {
        /**
         * The ids and names are parallel lists in the order of the choice list, and dataString is
         * the names joined by ", "; all three are empty when nothing is ticked.
         */
        void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString);

        void onCancel();

        void onClose();
    }

    private String title = "";
    /**
     * Zero, the default, keeps the layout's own text size.
     */
    private int titleSize;
    private String positiveText = "DONE";
    /**
     * Null means the layout's colour is kept; a set colour is applied in onCreateDialog.
     */
    private Integer positiveTextColor;
    private String negativeText = "CANCEL";
    private Integer negativeTextColor;
    private ArrayList<MultiSelectModel> items = new ArrayList<>();
    /**
     * Ids, not positions, so a tick stays with its choice when filtering shifts the rows; a set,
     * so a repeated id counts once.
     */
    private final Set<Integer> selectedIds = new LinkedHashSet<>();
    private SubmitCallbackListener submitCallbackListener;

    /**
     * Always a subset of items, in their order, rebuilt by each filter call; the adapter and the
     * select-all box work only on this list.
     */
    private final ArrayList<MultiSelectModel> shownItems = new ArrayList<>();
    private CustomMultiSelectBinding binding;
    private ItemAdapter adapter;

    public MultiSelectDialog title(String title) {
        this.title = title;
        return this;
    }

    /**
     * Title text size in sp.
     */
    public MultiSelectDialog titleSize(int size) {
        this.titleSize = size;
        return this;
    }

    public MultiSelectDialog positiveText(String text) {
        this.positiveText = text;
        return this;
    }

    public MultiSelectDialog positiveTextColor(int color) {
        this.positiveTextColor = color;
        return this;
    }

    public MultiSelectDialog negativeText(String text) {
        this.negativeText = text;
        return this;
    }

    public MultiSelectDialog negativeTextColor(int color) {
        this.negativeTextColor = color;
        return this;
    }

    /**
     * Replaces any earlier preselection rather than adding to it; ids with no matching choice stay
     * in the set but are never reported, since the positive button only reports ids it finds in
     * items.
     */
    public MultiSelectDialog preSelectIDsList(ArrayList<Integer> ids) {
        selectedIds.clear();
        selectedIds.addAll(ids);
        return this;
    }

    public MultiSelectDialog multiSelectList(ArrayList<MultiSelectModel> list) {
        this.items = list;
        return this;
    }

    public MultiSelectDialog onSubmit(SubmitCallbackListener listener) {
        this.submitCallbackListener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(requireContext());
        binding = CustomMultiSelectBinding.inflate(LayoutInflater.from(requireContext()));
        dialog.setContentView(binding.getRoot());

        binding.title.setText(title);
        if (titleSize > 0) {
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        }
        binding.done.setText(positiveText);
        if (positiveTextColor != null) {
            binding.done.setTextColor(positiveTextColor);
        }
        binding.cancel.setText(negativeText);
        if (negativeTextColor != null) {
            binding.cancel.setTextColor(negativeTextColor);
        }
        binding.selectAllText.setText("Select all");
        binding.listEmpty1.setText("No items found");

        adapter = new ItemAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // setEmptyView comes from RecyclerViewEmptySupport; set before the adapter, it first shows
        // the empty text, and the adapter's notifications then switch between list and text.
        binding.recyclerView.setEmptyView(binding.listEmpty1);
        binding.recyclerView.setAdapter(adapter);
        // Must run after the adapter is created, since filter notifies it; an empty query matches
        // every choice with a non-null name because every string contains "".
        filter("");

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText);
                return true;
            }
        });
        binding.selectAllCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when the click arrives, so isChecked is the state
                // the user chose.
                boolean select = binding.selectAllCheckbox.isChecked();
                // Only the listed choices change; ticks on choices hidden by the search stay as
                // they were.
                for (MultiSelectModel model : shownItems) {
                    if (select) {
                        selectedIds.add(model.getId());
                    } else {
                        selectedIds.remove(model.getId());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> ids = new ArrayList<>();
                ArrayList<String> names = new ArrayList<>();
                // Walks items rather than the set, so the order is the list's, not the tick order.
                // Example: items (3, Ring) and (5, Chain) ticked in the order 5, 3 give ids [3,
                // 5], names [Ring, Chain] and dataString "Ring, Chain".
                for (MultiSelectModel model : items) {
                    if (selectedIds.contains(model.getId())) {
                        ids.add(model.getId());
                        names.add(model.getName());
                    }
                }
                // With no listener the choice is simply dropped, and the dialog still closes.
                if (submitCallbackListener != null) {
                    submitCallbackListener.onSelected(ids, names, TextUtils.join(", ", names));
                }
                dismiss();
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitCallbackListener != null) {
                    submitCallbackListener.onCancel();
                }
                dismiss();
            }
        });
        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitCallbackListener != null) {
                    submitCallbackListener.onClose();
                }
                dismiss();
            }
        });
        return dialog;
    }

    /**
     * Lists the choices whose name contains the query, ignoring case.
     */
    private void filter(String query) {
        // A null query counts as empty; lower-casing both sides in the default locale makes the
        // match ignore case, so "ring" finds "Gold Ring".
        String q = query == null ? "" : query.toLowerCase(Locale.getDefault());
        shownItems.clear();
        for (MultiSelectModel model : items) {
            if (model.getName() != null && model.getName().toLowerCase(Locale.getDefault()).contains(q)) {
                shownItems.add(model);
            }
        }
        adapter.notifyDataSetChanged();
        updateSelectAll();
    }

    private void updateSelectAll() {
        // Starts true only for a non-empty list, so an empty search result leaves the box
        // unchecked. Example: shown ids 1 and 2 with ticks {1} give unchecked; ticking 2 makes it
        // checked.
        boolean all = !shownItems.isEmpty();
        for (MultiSelectModel model : shownItems) {
            if (!selectedIds.contains(model.getId())) {
                all = false;
                break;
            }
        }
        // setChecked does not fire the box's click listener, so this does not change selectedIds.
        binding.selectAllCheckbox.setChecked(all);
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AppCompatCheckBox checkBox = new AppCompatCheckBox(parent.getContext());
            checkBox.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(checkBox);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final MultiSelectModel model = shownItems.get(position);
            // The listener is cleared before setChecked because a recycled row still holds the
            // listener of its previous choice, which would otherwise add or remove that choice's
            // id.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setText(model.getName());
            holder.checkBox.setChecked(selectedIds.contains(model.getId()));
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedIds.add(model.getId());
                    } else {
                        selectedIds.remove(model.getId());
                    }
                    updateSelectAll();
                }
            });
        }

        @Override
        public int getItemCount() {
            return shownItems.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final AppCompatCheckBox checkBox;

            Holder(AppCompatCheckBox checkBox) {
                super(checkBox);
                this.checkBox = checkBox;
            }
        }
    }
}

/*
 * Fetches the vendor list from the server once, keeps it in vendorList, and shows a
 * case-insensitive filtered subset through shownList, which is the only list the adapter reads.
 * Ticks live in selectedIds, copied from the shared choice at start and written back only when
 * Submit is pressed; Clear empties them and redraws. Each change to the search text runs filter
 * again, and the fetch result runs it too with whatever text is already typed. Errors and empty
 * matches share tvError, whose text is set before filter switches its visibility.
 */
package com.evravan.jewelflowpro;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.databinding.ActivityVenderSelectionBinding;
import com.evravan.jewelflowpro.databinding.VendorItemBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the user tick the vendors whose products the catalogue shows. Submit stores the ticked ids
 * in SingletonClass.selected_vendors_list and returns RESULT_OK, after which MainActivity loads
 * the categories again for them; back leaves the choice as it was.
 */
public class VendorSelectionActivity extends AppCompatActivity {

    private ActivityVenderSelectionBinding binding;
    private NetworkCommunication net;
    /**
     * All vendors from the last successful fetch; filter only reads it, so clearing the search
     * brings every vendor back.
     */
    private final ArrayList<Vendor> vendorList = new ArrayList<>();
    /**
     * The rows on screen, rebuilt by each filter call; adapter positions index this list, not
     * vendorList.
     */
    private final ArrayList<Vendor> shownList = new ArrayList<>();
    // Working copy of the choice; the shared list changes only on submit.
    private final ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Created before the text watcher is added and before the fetch, since both lead to filter,
     * which calls the adapter.
     */
    private VendorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityVenderSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new JfToolbar().setUp(this, null, "Select Vendor", JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));
        net = new NetworkCommunication(this);

        // Copying the ids instead of sharing the list keeps ticks made here out of the shared list
        // until Submit, so leaving by back discards them.
        selectedIds.addAll(SingletonClass.getinstance().selected_vendors_list);

        binding.llButtons.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        binding.btnSubmit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        binding.btnSubmit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        binding.btnClear.setTextColor(JfColors.get("btn_secondary_foreground_color"));
        binding.btnClear.getBackground().setColorFilter(JfColors.get("btn_secondary_color"), PorterDuff.Mode.SRC_IN);
        binding.llSearch.setBackgroundColor(SingletonClass.getinstance().getNavBgColor());
        binding.etSearch.setHint("Search Vendors");
        binding.etSearch.setTextColor(SingletonClass.getinstance().getNavFgColor());
        binding.etSearch.setHintTextColor(getResources().getColor(R.color.grey_20));
        binding.ivSearchClose.setColorFilter(SingletonClass.getinstance().getNavFgColor());
        binding.ivSearchClose.setVisibility(View.INVISIBLE);

        binding.rvVendor.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VendorAdapter();
        binding.rvVendor.setAdapter(adapter);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The close icon shows only while there is text; each change filters the full
                // vendorList again, so typing "ab" after "a" searches all vendors, not just the
                // rows that matched "a".
                binding.ivSearchClose.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which hides the icon and shows every
                // vendor again.
                binding.etSearch.setText("");
            }
        });

        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the working copy is cleared; the redraw unticks visible rows, and vendors
                // hidden by the search lose their ticks as well.
                selectedIds.clear();
                adapter.notifyDataSetChanged();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear then addAll replaces the contents in place, so any code holding this same
                // list instance sees the new choice.
                SingletonClass.getinstance().selected_vendors_list.clear();
                SingletonClass.getinstance().selected_vendors_list.addAll(selectedIds);
                setResult(RESULT_OK);
                finish();
            }
        });

        fetchVendors();
    }

    /**
     * Loads the vendors of the current master. The answer is an array of {"id", "vendor_name"}.
     */
    private void fetchVendors() {
        String url = net.Server + net.Folder + "FetchVendor";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("which_master", SingletonClass.getinstance().whichMaster);
        // Only a salesperson sends a session id; every other user type sends an empty string.
        // userType must be set, or equalsIgnoreCase is called on null.
        params.put("session_id", SingletonClass.getinstance().userType.equalsIgnoreCase("salesperson") ? SingletonClass.getinstance().session_id : "");
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, "VendorSelectionActivity", "FetchVendor", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // Clearing first makes a repeated answer replace the list instead of appending
                    // duplicates.
                    vendorList.clear();
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jo = array.getJSONObject(i);
                        // getString throws when either key is missing, sending the whole answer to
                        // the catch; vendors parsed before that entry stay in vendorList but are
                        // not shown.
                        vendorList.add(new Vendor(jo.getString("id"), jo.getString("vendor_name")));
                    }
                    // filter below only switches visibility, so the text is set here first; an
                    // empty array or a search with no match then shows this message.
                    binding.tvError.setText("No vendors found");
                    // Applies text typed while the request was running, so typing "gold" early
                    // shows only matching vendors once they arrive.
                    filter(binding.etSearch.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    showError("Something went wrong");
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A failed request hides the list and leaves vendorList empty.
                showError("Something went wrong");
            }
        });
    }

    /**
     * Shows the message in place of the list; a later filter call sets both visibilities again.
     */
    private void showError(String message) {
        binding.tvError.setText(message);
        binding.tvError.setVisibility(View.VISIBLE);
        binding.rvVendor.setVisibility(View.GONE);
    }

    /**
     * Shows the vendors whose name contains the text, ignoring case; ticks are kept.
     */
    private void filter(String text) {
        shownList.clear();
        for (Vendor vendor : vendorList) {
            // Both sides are lowercased; empty text matches every name, since contains("") is
            // always true.
            if (vendor.name.toLowerCase().contains(text.toLowerCase()))
                shownList.add(vendor);
        }
        adapter.notifyDataSetChanged();
        binding.tvError.setVisibility(shownList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvVendor.setVisibility(shownList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The id is what goes into selectedIds; the name is only shown and searched.
     */
    static class Vendor {
        final String id;
        final String name;

        Vendor(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Not static, so it reads the activity's shownList and selectedIds directly.
     */
    class VendorAdapter extends RecyclerView.Adapter<VendorAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(VendorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Vendor vendor = shownList.get(position);
            // The listener is dropped before the state is set, so binding a recycled row does not
            // change the choice.
            holder.item.cbVendor.setOnCheckedChangeListener(null);
            holder.item.cbVendor.setText(vendor.name);
            // The tick comes from selectedIds by id, not from the row, so a vendor keeps its tick
            // when a search hides it and shows it again.
            holder.item.cbVendor.setChecked(selectedIds.contains(vendor.id));
            holder.item.cbVendor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The contains check keeps each id at most once, so the single remove on
                        // untick clears it fully.
                        if (!selectedIds.contains(vendor.id))
                            selectedIds.add(vendor.id);
                    } else {
                        selectedIds.remove(vendor.id);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return shownList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final VendorItemBinding item;

            ViewHolder(VendorItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}

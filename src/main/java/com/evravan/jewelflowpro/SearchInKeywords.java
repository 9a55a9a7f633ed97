/*
 * Fetches the full keyword list from the server once when the screen opens, then filters it on the
 * device as the user types. Tapping a match opens the product view with that keyword as the search
 * key. `main_list` holds every downloaded keyword and `list` holds the current matches. Both the
 * text watcher and the response handler rebuild `list` with the same case-insensitive substring
 * test and then attach a new adapter that wraps `list`. An empty query shows no rows.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.balysv.materialripple.MaterialRippleLayout;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchInKeywords extends AppCompatActivity {

    /**
     * Every keyword from the last successful `Search_keywords` response; it is only filtered into
     * `list` and never shown directly.
     */
    private ArrayList<String> main_list = new ArrayList<>();
    /**
     * Current matches. The adapter keeps a reference to this same list rather than a copy, so
     * clearing it and calling `notifyDataSetChanged` empties the rows already on screen.
     */
    private ArrayList<String> list = new ArrayList<>();
    private EditText etSearch;
    private ImageView ivSearchClose;
	private NetworkCommunication net;
	private RecyclerView rv_keywords;
	private int navigationBg;
	private int navigationFg;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			Common.init().adjustFontScale(this, getResources().getConfiguration());
			setContentView(R.layout.activity_search_in_keywords);
			initToolbarAndOrientation();
			net = new NetworkCommunication(SearchInKeywords.this);
			etSearch = (EditText) findViewById(R.id.etSearch);
			ivSearchClose = (ImageView) findViewById(R.id.ivSearchClose);
			rv_keywords = (RecyclerView) findViewById(R.id.rv_keywords);
			etSearch.setTextColor(JfColors.get("nav_bar_foreground_color"));
			etSearch.requestFocus();
			ivSearchClose.setColorFilter(JfColors.get("nav_bar_foreground_color"));

			ivSearchClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					etSearch.setText("");
				}
			});

			etSearch.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				}

				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
					// Empty query: hide the close icon and empty the shared list. The existing
					// adapter is notified instead of replaced because it already points at `list`.
					if (rv_keywords != null) {
						if (charSequence.length() == 0) {
							ivSearchClose.setVisibility(View.INVISIBLE);
							list.clear();
							if (rv_keywords.getAdapter() != null)
								rv_keywords.getAdapter().notifyDataSetChanged();
						} else {
							ivSearchClose.setVisibility(View.VISIBLE);
							list.clear();
							// Both sides are lowercased before the match, so the query "RI"
							// matches both "Earring" and "Ring".
							for (String item : main_list) {
								if (item.toLowerCase().contains(charSequence.toString().toLowerCase())) {
									list.add(item);
								}
							}
							// A fresh adapter is attached on every non-empty keystroke, so the
							// rows always reflect the list just rebuilt.
							rv_keywords.setAdapter(new SearchInKeywordsAdapter(list));
						}
					}
				}

				@Override
				public void afterTextChanged(Editable editable) {
				}
			});

			// The layout manager is set and the download started only after the listeners are
			// attached, so results that arrive early still have a list to render into.
			rv_keywords.setHasFixedSize(true);
			rv_keywords.setLayoutManager(new LinearLayoutManager(this));
			loadKeywords();
		}

	void initToolbarAndOrientation() {
		// `FLAG_SECURE` stops screenshots and screen recording of this window while that setting
		// is on.
		if (Common.init().isScreenShortBlocked()) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
		Common.init().setActivityOrientation(this);
		/* TOOLBAR */
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// The light-status-bar flag exists only from API 23. It is applied only when the
		// configured style is "light", which switches the status bar icons to dark.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Constants.status_bar_style.equalsIgnoreCase("light")) {
			toolbar.setSystemUiVisibility(toolbar.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		// finally change the color

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// The configured status bar colour is used from API 23 up; older devices get black.
			window.setStatusBarColor(JfColors.get("android_status_bar_color"));
		} else
			window.setStatusBarColor(Color.BLACK);

		window.setNavigationBarColor(Color.BLACK);

		setSupportActionBar(toolbar);
		toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
		// `mutate()` gives this icon its own state, so the colour filter does not tint other users
		// of the same drawable resource.
		Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_back).mutate();
		upArrow.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
		toolbar.setNavigationIcon(upArrow);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	void loadKeywords() {
		String url = net.Server + net.Folder + "Search_keywords";
		HashMap<String, String> map = new HashMap<>();
		map.put("company_code", Constants.getCompanyCode());
		map.put("user_id", SingletonClass.getinstance().userId);

		// The status filter goes under `design_status` for the design master and under
		// `inventory_status` otherwise. Both take the same `selected_design_status_master` setting
		// value.
		if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
			map.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
		} else {
			map.put("inventory_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
		}

		JfServer.request(this, url, map, "SearchInKeywordActivity", "Search_keywords", new JfServer.onJfSResponse() {
			@Override
			public void onRequestStart() {

			}

			@Override
			public void onSuccess(String response) {
				try {
					// Both lists are cleared before parsing, so a repeat load replaces the
					// keywords instead of appending to them. The current query is applied again
					// after parsing, so text typed before the response arrives shows its matches.
					main_list.clear();
					list.clear();
					JSONObject jobj = new JSONObject(response);
					// The response is expected to look like {"keyword": [string, ...]}. A parse
					// error leaves `main_list` holding whatever was read before it, and the
					// filtering below still runs.
					JSONArray jArr = jobj.getJSONArray("keyword");
					for (int i = 0; i < jArr.length(); i++) {
						main_list.add(jArr.getString(i));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				String query = etSearch.getText().toString().toLowerCase();
				if (query.length() > 0) {
					for (String item : main_list) {
						if (item.toLowerCase().contains(query)) {
							list.add(item);
						}
					}
				}
				// The adapter is attached even when `list` is empty, which clears any rows left
				// from before.
				rv_keywords.setAdapter(new SearchInKeywordsAdapter(list));
			}

			@Override
			public void onError(VolleyError error) {

			}
		});
	}

	public class SearchInKeywordsAdapter extends RecyclerView.Adapter<SearchInKeywordsAdapter.ViewMaker> {
        private ArrayList<String> list;

        /**
         * Stores the caller's list by reference, so later changes to `list` show up on the next
         * notify.
         */
        SearchInKeywordsAdapter(ArrayList<String> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewMaker onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.keyword_search_item, viewGroup, false);
            return new ViewMaker(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewMaker holder, int position) {
            holder.tvLabel.setText(list.get(position));
			// The row icon is tinted black whatever the theme colours are.
			holder.iv.setColorFilter(Color.BLACK);
            holder.main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SearchInKeywords.this, ProductViewActivity.class);
					//--- default product view parameters ---//
					intent.putExtra("cat_id", "");
					// The position is read when the row is tapped rather than when it is bound, so
					// the keyword matches the row the user actually touched.
					intent.putExtra("search_key", list.get(holder.getBindingAdapterPosition()));
					intent.putExtra("cat_name", "Search Result");
					intent.putExtra("matrix_count", "0");
					// The product screen is opened in online search mode with an empty category,
					// the title "Search Result", and the current sort, image type and master.
					intent.putExtra("mode", "product_search_online");
					intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
					intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
					intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
					startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewMaker extends RecyclerView.ViewHolder {
            TextView tvLabel;
            ImageView iv;
            private MaterialRippleLayout main_layout;

            ViewMaker(@NonNull View itemView) {
                super(itemView);
                main_layout = itemView.findViewById(R.id.main_layout);
                tvLabel = itemView.findViewById(R.id.tvLabel);
                iv = itemView.findViewById(R.id.iv);
            }
        }
    }
}

/*
 * Lets the user build a list of search keywords, shown as removable chips. The mode extra picks
 * which SingletonClass list is edited: quickSearchSelectedKeywords for quick_search, or
 * catSearchSelectedKeywords for anything else. The screen works on that list object itself, so
 * every add, delete and clear changes the singleton's list at once. Apply stores the same
 * reference back before finishing. The keyboard Done action adds a keyword, a chip's delete icon
 * removes one, and Clear empties the list.
 */
package com.evravan.jewelflowpro;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SearchByKeywords extends AppCompatActivity {

    private TextView tvToolbarTitle;
    private ImageView ivClose;
    private RecyclerView rvChips;
    private RelativeLayout llToolbar;
    private CustomOptionAdapter recyclerViewAdapter;
    /**
     * Starts as an empty list, then onCreate replaces it with a reference to one of the
     * singleton's lists. The adapter shares this same object.
     */
    private ArrayList<String> quickSearchSelectedKeywords = new ArrayList<>();
    /**
     * Raw mode extra. Only the value quick_search is tested; any other string selects the category
     * keyword list.
     */
    private String mode = "";
    private EditText etKeyword;
    private Button btnApply, btnClear;

    private int navigationBg;
    private int btnprimarycolor;
    private int menuTextColor;

    /**
     * Tints the text cursor by reflection on TextView's private mCursorDrawableRes and mEditor
     * fields and the editor's mCursorDrawable field. Both slots of the two-entry cursor array get
     * the same tinted drawable. Any failure, such as a field missing on a given platform version,
     * is swallowed, and the cursor keeps its default look.
     */
    public static void setCursorColor(EditText view, @ColorInt int color) {
        try {
            // Get the cursor resource id
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            int drawableResId = field.getInt(view);

            // Get the editor
            field = TextView.class.getDeclaredField("mEditor");
            field.setAccessible(true);
            Object editor = field.get(view);

            // Get the drawable and set a color filter
            Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableResId);
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            Drawable[] drawables = {drawable, drawable};

            // Set the drawables
            field = editor.getClass().getDeclaredField("mCursorDrawable");
            field.setAccessible(true);
            field.set(editor, drawables);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(SearchByKeywords.this, getResources().getConfiguration());
        setContentView(R.layout.activity_search_by_keywords);
        if (Common.init().isScreenShortBlocked()) {
            SearchByKeywords.this.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }
        // The navigation bar colour can only be set from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(JfColors.get("nav_bar_bg_color"));
        }
        if (getIntent() != null) {
            mode = getIntent().getStringExtra("mode");
        }
        llToolbar = findViewById(R.id.llToolbar);
        llToolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tvToolbarTitle.setTextColor(JfColors.get("menu_text_color"));
        ivClose = findViewById(R.id.ivClose);
        ivClose.setColorFilter(JfColors.get("menu_text_color"), PorterDuff.Mode.SRC_IN);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        quickSearchSelectedKeywords.clear();
        rvChips = findViewById(R.id.rvChips);
        // FlowLayoutManager lays chips side by side and wraps them onto new lines. Auto-measure
        // lets the RecyclerView size itself to its content.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        rvChips.setLayoutManager(flowLayoutManager);

        if (mode.equals("quick_search")) {
            if (SingletonClass.getinstance() != null)
                quickSearchSelectedKeywords = SingletonClass.getinstance().quickSearchSelectedKeywords;
        } else {
            if (SingletonClass.getinstance() != null)
                quickSearchSelectedKeywords = SingletonClass.getinstance().catSearchSelectedKeywords;
        }
        // The adapter holds the same list object, so a change to it needs only
        // notifyDataSetChanged to show.
        recyclerViewAdapter = new CustomOptionAdapter(quickSearchSelectedKeywords, SearchByKeywords.this);
        rvChips.setAdapter(recyclerViewAdapter);
        etKeyword = findViewById(R.id.etKeyword);

        // The cursor takes the primary button colour.
        setCursorColor(etKeyword, JfColors.get("btn_primary_color"));

        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled: returning true consumes it, and other actions
                // return false for default handling. Any non-empty text, even whitespace only, is
                // appended without a duplicate check and the field is emptied. Empty text shows an
                // error on the field instead.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String enteredKeyword = etKeyword.getText().toString();
                    if (enteredKeyword != null && !enteredKeyword.isEmpty()) {
                        quickSearchSelectedKeywords.add(enteredKeyword);
                        recyclerViewAdapter.notifyDataSetChanged();
                        etKeyword.setText("");
                    } else {
                        etKeyword.setError("This field can not be empty");
                    }
                    return true;
                }
                return false;
            }
        });

        btnApply = findViewById(R.id.btnApply);
        btnApply.setTextColor(JfColors.get("btn_primary_color"));
        btnApply.setBackgroundColor(JfColors.get("menu_text_color"));
        // Writes the edited reference back into the field chosen by mode. When the list came from
        // that field, this keeps the same object.
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode.equals("quick_search")) {
                    SingletonClass.getinstance().quickSearchSelectedKeywords = quickSearchSelectedKeywords;
                } else {
                    SingletonClass.getinstance().catSearchSelectedKeywords = quickSearchSelectedKeywords;
                }
                finish();
            }
        });

        btnClear = findViewById(R.id.btnClear);
        btnClear.setTextColor(JfColors.get("menu_text_color"));
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the local list, then the singleton list for the mode. When both are the
                // same object, the second clear finds it already empty, and the redraw shows no
                // chips.
                quickSearchSelectedKeywords.clear();
                if (mode.equals("quick_search")) {
                    SingletonClass.getinstance().quickSearchSelectedKeywords.clear();
                } else {
                    SingletonClass.getinstance().catSearchSelectedKeywords.clear();
                }
                recyclerViewAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Adapter over the shared keyword list; each item is one chip holding its text and a delete
     * icon.
     */
    class CustomOptionAdapter extends RecyclerView.Adapter<CustomOptionAdapter.ViewHolder> {

        private List<String> list;
        private Context context;

        public CustomOptionAdapter(ArrayList<String> list, Context context) {
            this.list = list;
            this.context = context;
        }


        @Override
        public CustomOptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_chips_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CustomOptionAdapter.ViewHolder holder, int position) {

            String chipsText = list.get(position);
            // Prefixing an empty string makes a null entry show as the text null rather than fail.
            holder.tvChip.setText("" + chipsText);

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivDeleteChip;
            private TextView tvChip;

            public ViewHolder(View itemView) {
                super(itemView);
                tvChip = itemView.findViewById(R.id.tvChip);
                ivDeleteChip = itemView.findViewById(R.id.ivDeleteChip);
                // getAdapterPosition gives the chip's current place, so earlier deletions do not
                // shift which keyword is removed. The removal goes straight to the shared list,
                // and the whole list is then rebound.
                ivDeleteChip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        list.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }
}

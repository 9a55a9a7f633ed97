/*
 * Shows a filter screen where the user narrows a product list by design number, price code and
 * weight range, and reaches separate screens for pieces, width and keywords. onCreate fills the
 * boxes from intent extras, then onResume overwrites them with values kept in SingletonClass for
 * the current mode, either the quick-search set or the cat-search set. The three collapsible
 * sections share the static expanded field, and expand and collapse animate their height. Search
 * builds a parameter map from the boxes and the shared selections, posts it to
 * Product_Matrix_Count, saves the boxes back to SingletonClass and opens ProductViewActivity after
 * either a response or an error.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects a "mode" extra: fetchQuickSearchMatrixCount and onResume call methods on mode, and its
 * value picks which SingletonClass field set is read and written.
 */
public class DamaraFilterActivity extends AppCompatActivity {
    private LinearLayout llDesignNoContent;
    private TextView tvDesignNo;
    private CheckBox cbDesignNo;
    private RelativeLayout llWeightExpanded;
    private TextView tvPriceCode;
    private TextView tvWeight;
    private TextView tvCollection;
    private TextView tvPieces;
    private TextView tvWidth;
    private TextView tvKeywords;
    private Button btnSearch;
    private Button btnReset;
    /**
     * Static, so the name of the open section ("designNo", "priceCode", "weight" or empty)
     * is shared by every instance; onCreate and collapse() reset it to empty.
     */
    private static String expanded  =  "";
    /**
     * Supplies the Server and Folder strings that are joined with the endpoint name to form the
     * request URL.
     */
    private NetworkCommunication net;

    /**
     * Values read from the launching intent; the qs* ones only prefill the boxes in onCreate,
     * while mode, cat_id, cat_name and catalogueid are also used when searching and passed on to
     * ProductViewActivity.
     */
    private String qsItemCodeState = "0", qsItemCode = "", qsPriceCode = "", qsWeightMin = "",
            qsWeightMax = "", catalogueid = "", mode = "", cat_name = "", cat_id = "";

    private EditText etDesignNo, etPriceCode, etWeightMin, etWeightMax;

    /**
     * Markers beside the filter rows, shown when the matching filter holds a value; the text
     * watchers and onResume switch them.
     */
    private ImageView chk_degine,chk_pricecode,chk_weight,chk_collection,chk_price,chk_width,chk_keyword;


    /**
     * Grows v from 1 px to its measured height, then leaves it at WRAP_CONTENT; callers set
     * expanded themselves before calling this.
     */
    public static void expand(final View v) {
        Animation a;
        // Measures first so the final height is known while the view may still be GONE.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);

        a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Each frame sets a share of the target height; on the last frame the height
                // becomes WRAP_CONTENT so later content changes can still resize the view.
                v.getLayoutParams().height = interpolatedTime == 1? ViewGroup.LayoutParams.WRAP_CONTENT : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Duration is about one millisecond per dp of height: a 300 px view at density 2.0 gives
        // 300 / 2.0 = 150 ms.
        a.setDuration((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Shrinks v from its current measured height to nothing, hides it, and clears the shared
     * expanded name.
     */
    public static void collapse(final View v) {
        // Taken from the last layout pass, so it reflects the height the view is showing now.
        int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // The last frame hides the view instead of setting height 0, so it takes no
                    // space until expand makes it VISIBLE again.
                    v.setVisibility(View.GONE);
                } else {
                    // Height falls linearly: with initialHeight 200 and interpolatedTime 0.25 the
                    // height is 200 - 50 = 150.
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Same one-millisecond-per-dp rule as expand: 240 px at density 3.0 gives 80 ms.
        a.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
        // Cleared when the animation starts, not when it ends, so a handler that opens another
        // section must set expanded after calling collapse or its new name would be wiped.
        expanded = "";
    }

    /**
     * Tints the text cursor of view by reading TextView's private cursor fields through
     * reflection; if a field is missing or access fails, the exception is swallowed and the cursor
     * keeps its default look.
     */
    public static void setCursorColor(EditText view, int color) {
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
            // SRC_IN keeps the drawable's shape and paints it entirely in color.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            // The editor field takes an array of cursor drawables; both entries get the same
            // tinted drawable.
            Drawable[] drawables = {drawable, drawable};

            // Set the drawables
            field = editor.getClass().getDeclaredField("mCursorDrawable");
            field.setAccessible(true);
            // Written last, so any earlier failure leaves the editor's cursor untouched.
            field.set(editor, drawables);
        } catch (Exception ignored) { }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_damara_filter);
        // toolbar settings //
        new JfToolbar().setUp(this, null, "Filter By", JfColors.get("nav_bar_foreground_color"), JfColors.get("nav_bar_bg_color"));

        // Created once per screen and read in fetchQuickSearchMatrixCount.
        net = new NetworkCommunication(this);
        // Because expanded is static, a name left by an earlier instance would otherwise make the
        // first tap collapse a section instead of opening one.
        expanded = "";

        llDesignNoContent = (LinearLayout) findViewById(R.id.llDesignNoContent);
        tvDesignNo = (TextView) findViewById(R.id.tvDesignNo);
        cbDesignNo = (CheckBox) findViewById(R.id.cbDesignNo);
        tvPriceCode = (TextView) findViewById(R.id.tvPriceCode);
        tvWeight = (TextView) findViewById(R.id.tvWeight);
        tvCollection = (TextView) findViewById(R.id.tvCollection);
        tvPieces = (TextView) findViewById(R.id.tvPieces);
        tvWidth = (TextView) findViewById(R.id.tvWidth);
        tvKeywords = (TextView) findViewById(R.id.tvKeywords);
        btnSearch = (Button) findViewById(R.id.btnSearch);
        btnReset = (Button) findViewById(R.id.btnReset);
        // Tints the check box black regardless of theme.
        CompoundButtonCompat.setButtonTintList(cbDesignNo, ColorStateList
                .valueOf(getResources().getColor(R.color.black)));

        llWeightExpanded = (RelativeLayout) findViewById(R.id.llWeightExpanded);

        etDesignNo = (EditText) findViewById(R.id.etDesignNo);
        etPriceCode = (EditText) findViewById(R.id.etPriceCode);
        etWeightMin = (EditText) findViewById(R.id.etWeightMin);
        etWeightMax = (EditText) findViewById(R.id.etWeightMax);

        // get intent from previous activity
        if(getIntent() != null) {
            mode = getIntent().getStringExtra("mode");
            cat_name = getIntent().getStringExtra("cat_name");
            cat_id = getIntent().getStringExtra("cat_id");

            qsItemCodeState = getIntent().getStringExtra("state");
            qsItemCode = getIntent().getStringExtra("item_code");
            qsPriceCode = getIntent().getStringExtra("price_code");
            qsWeightMin = getIntent().getStringExtra("min_weight");
            qsWeightMax = getIntent().getStringExtra("max_weight");

            catalogueid = getIntent().getStringExtra("catalogueId");

            // Errors while filling the boxes are printed and the screen goes on loading with
            // whatever was already set.
            try{
                // The text "null" is not put into the design box.
                if(!qsItemCode.equals("null")) {
                    etDesignNo.setText("" + qsItemCode);
                }
                // Only the value "1" checks the box; any other state leaves it unchecked.
                cbDesignNo.setChecked(qsItemCodeState.equals("1"));
                etPriceCode.setText("" + qsPriceCode);
                etWeightMin.setText("" + qsWeightMin);
                etWeightMax.setText("" + qsWeightMax);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Design, price code and weight sections act as an accordion: tapping a closed header
        // opens it and closes whichever other one is open, and tapping the open one closes it.
        tvDesignNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(expanded.isEmpty()){
                    expanded = "designNo";
                    expand(llDesignNoContent);
                }else if(expanded.equalsIgnoreCase("designNo")) {
                    collapse(llDesignNoContent);
                }else if(expanded.equalsIgnoreCase("priceCode")) {
                    // collapse clears expanded, so the new name is set only after it.
                    collapse(etPriceCode);
                    expanded = "designNo";
                    expand(llDesignNoContent);
                }else if(expanded.equalsIgnoreCase("weight")) {
                    collapse(llWeightExpanded);
                    expanded = "designNo";
                    expand(llDesignNoContent);
                }
            }
        });

        // Same accordion rule for the price code box, which is itself the collapsible view.
        tvPriceCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(expanded.isEmpty()){
                    expanded = "priceCode";
                    expand(etPriceCode);
                }else if(expanded.equalsIgnoreCase("designNo")) {
                    collapse(llDesignNoContent);
                    expanded = "priceCode";
                    expand(etPriceCode);
                }else if(expanded.equalsIgnoreCase("priceCode")) {
                    collapse(etPriceCode);
                }else if(expanded.equalsIgnoreCase("weight")) {
                    collapse(llWeightExpanded);
                    expanded = "priceCode";
                    expand(etPriceCode);
                }
            }
        });

        // Same accordion rule for the weight section holding the min and max boxes.
        tvWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(expanded.isEmpty()){
                    expanded = "weight";
                    expand(llWeightExpanded);
                }else if(expanded.equalsIgnoreCase("designNo")) {
                    collapse(llDesignNoContent);
                    expanded = "weight";
                    expand(llWeightExpanded);
                }else if(expanded.equalsIgnoreCase("priceCode")) {
                    collapse(etPriceCode);
                    expanded = "weight";
                    expand(llWeightExpanded);
                }else if(expanded.equalsIgnoreCase("weight")) {
                    collapse(llWeightExpanded);
                }
            }
        });

        // Opens the shared multi-select list; "from" tells it which list to show, and mode is
        // passed so the choice lands in the set onResume and search read.
        tvPieces.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DamaraFilterActivity.this, MultiSelectionOptionList.class);
                intent.putExtra("from", "Piece");
                intent.putExtra("mode", mode);
                startActivity(intent);
            }
        });

        // Same list screen as pieces, with "from" set to "Width".
        tvWidth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DamaraFilterActivity.this, MultiSelectionOptionList.class);
                intent.putExtra("from", "Width");
                intent.putExtra("mode", mode);
                startActivity(intent);
            }
        });

        // Keyword picking is its own screen; mode is passed on as for the lists.
        tvKeywords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DamaraFilterActivity.this, SearchByKeywords.class);
                intent.putExtra("mode", mode);
                startActivity(intent);
            }
        });

        // setting up cursor color
        setCursorColor(etDesignNo, getResources().getColor(R.color.black));
        setCursorColor(etPriceCode, getResources().getColor(R.color.black));
        setCursorColor(etWeightMax, getResources().getColor(R.color.black));
        setCursorColor(etWeightMin, getResources().getColor(R.color.black));


        // Markers start in whatever state the layout gives and are switched by the watchers below
        // and by onResume.
        chk_degine=findViewById(R.id.ivs_design);
        chk_pricecode=findViewById(R.id.ivs_pricecode);
        chk_weight=findViewById(R.id.ivs_weight);
        chk_collection=findViewById(R.id.ivs_collection);
        chk_price=findViewById(R.id.ivs_price);
        chk_width=findViewById(R.id.ivs_width);
        chk_keyword=findViewById(R.id.ivs_keyword);

        // Shows the design marker whenever the box holds at least one character and hides it when
        // emptied.
        etDesignNo.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() <=0) {

                    chk_degine.setVisibility(View.GONE);
                }else{
                    chk_degine.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,int before, int count) {
            }
        });

        // Same rule for the price code marker.
        etPriceCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() <=0) {
                    chk_pricecode.setVisibility(View.GONE);
                }else{
                    chk_pricecode.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,int before, int count) {
            }
        });

        // One marker covers both weight boxes: it hides only when max and min are both empty, so
        // "2" in min with max empty keeps it visible.
        etWeightMax.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() <=0 && (etWeightMin.getText().length() <=0)) {
                    chk_weight.setVisibility(View.GONE);
                }else{
                    chk_weight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,int before, int count) {
            }
        });

        // Mirror of the max watcher, so clearing either box checks the other before hiding the
        // shared marker.
        etWeightMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() <=0 && (etWeightMax.getText().length() <=0)) {
                    chk_weight.setVisibility(View.GONE);
                }else{
                    chk_weight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,int before, int count) {
            }
        });

        // Search sends the request; navigation follows in its callbacks.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchQuickSearchMatrixCount();
            }
        });

        // Button colours come from the shared colour table, not the layout.
        btnSearch.setBackgroundColor(JfColors.get("btn_secondary_color"));
        btnSearch.setTextColor(JfColors.get("btn_primary_color"));
    }

    /**
     * Builds the Product_Matrix_Count parameters from the boxes, the intent values and the shared
     * selections, sends them, and in both callbacks saves the boxes to SingletonClass and opens
     * ProductViewActivity.
     */
    public void fetchQuickSearchMatrixCount() {
        String url = net.Server + net.Folder + "Product_Matrix_Count";
        HashMap<String, String> hubParams2 = new HashMap<>();
        // all_past_orders and my_catalogue are sent as is, the latter with its catalogue id; any
        // other mode is sent as quick_search.
        if(mode.equals("all_past_orders")) {
            hubParams2.put("mode", "all_past_orders");
        }else if(mode.equals("my_catalogue")) {
            hubParams2.put("mode", "my_catalogue");
            hubParams2.put("catalogue_id", catalogueid);
        }else {
            hubParams2.put("mode", "quick_search");
        }
        hubParams2.put("company_code", Constants.getCompanyCode());
        hubParams2.put("user_id", SingletonClass.getinstance().userId);
        hubParams2.put("sort", "0");
        hubParams2.put("cat_id", cat_id);
        // The master type in SingletonClass picks both the table name and which status setting is
        // sent under which key.
        if(SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
            hubParams2.put("table", "design_master");
            hubParams2.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
        }else {
            hubParams2.put("table", "inventory_master");
            hubParams2.put("inventory_status", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
        }
        String qid = etDesignNo.getText().toString();
        boolean cb = cbDesignNo.isChecked();
        // state goes only with a non-empty design number, so an unchecked box with an empty design
        // number sends neither key.
        if(!qid.isEmpty()) {
            hubParams2.put("state", cb ? "1" : "0");
            hubParams2.put("item_code", qid);
        }

        String qpc = etPriceCode.getText().toString();
        if(!qpc.isEmpty()){
            hubParams2.put("price_code", qpc);
        }

        String wmi = etWeightMin.getText().toString();
        String wma = etWeightMax.getText().toString();
        // If either weight is given both keys are sent, with "0" for the blank one: min "2.5" and
        // max empty gives min_weight=2.5, max_weight=0.
        if(!wmi.isEmpty() || !wma.isEmpty()) {
            if(wmi.isEmpty()) {
                hubParams2.put("min_weight", "0");
            }else {
                hubParams2.put("min_weight", wmi);
            }

            if(wma.isEmpty()) {
                hubParams2.put("max_weight", "0");
            }else {
                hubParams2.put("max_weight", wma);
            }
        }

        // Only mode "quick_search" reads the quick-search selections; all other modes read the
        // cat-search ones.
        if(mode.equals("quick_search")) {
            // A non-empty category selection replaces the cat_id from the intent put earlier.
            if(!SingletonClass.getinstance().quickSearchSelectedCategories.isEmpty())
                hubParams2.put("cat_id", SingletonClass.getinstance().quickSearchSelectedCategories);
            if(!SingletonClass.getinstance().quickSearchSelectedPieces.isEmpty()) {
                // Lists are joined with commas, so pieces ["2","4"] become "2,4"; piece and
                // piece_value are sent together.
                hubParams2.put("piece", TextUtils.join(",",SingletonClass.getinstance().quickSearchSelectedPieces));
                hubParams2.put("piece_value", TextUtils.join(",",SingletonClass.getinstance().quickSearchSelectedPiecesValues));
            }
            if(!SingletonClass.getinstance().quickSearchSelectedWidth.isEmpty())
                hubParams2.put("width_value", TextUtils.join(",",SingletonClass.getinstance().quickSearchSelectedWidth));
            if(!SingletonClass.getinstance().quickSearchSelectedKeywords.isEmpty())
                hubParams2.put("keywords",TextUtils.join(",",SingletonClass.getinstance().quickSearchSelectedKeywords));
        }else {
            if(!SingletonClass.getinstance().catSearchSelectedCategories.isEmpty())
                hubParams2.put("cat_id", SingletonClass.getinstance().catSearchSelectedCategories);
            if(!SingletonClass.getinstance().catSearchSelectedPieces.isEmpty()) {
                hubParams2.put("piece", TextUtils.join(",", SingletonClass.getinstance().catSearchSelectedPieces));

                hubParams2.put("piece_value",TextUtils.join(",", SingletonClass.getinstance().catSearchSelectedPiecesValues));
            }
            if(!SingletonClass.getinstance().catSearchSelectedWidth.isEmpty())
                hubParams2.put("width_value", TextUtils.join(",", SingletonClass.getinstance().catSearchSelectedWidth));
            if(!SingletonClass.getinstance().catSearchSelectedKeywords.isEmpty())
                hubParams2.put("keywords", TextUtils.join(",", SingletonClass.getinstance().catSearchSelectedKeywords));
        }
        hubParams2.put("company_code", Constants.getCompanyCode());

        // The tag and endpoint name label this request; the callbacks below drive the loader and
        // navigation.
        JfServer.request(
                this,
                url,
                hubParams2,
                false,
                "DamaraFilterAct",
                "Product_Matrix_Count",
                new JfServer.onJfSResponse() {
                    @Override
                    public void onRequestStart() {
                        // Shows the loader before the call; both result paths hide it.
                        JfLoader.getInstance().showLoader(DamaraFilterActivity.this);
                    }

                    @Override
                    public void onSuccess(String reponse) {
                        try {
                            // If the response is not a JSON object this throws, the catch skips
                            // the save and navigation, and the user stays on this screen.
                            JSONObject jo = new JSONObject(reponse);

                            // Saves the boxes into the set that onResume restores from, chosen by
                            // the same mode rule as the selection lists.
                            if(mode.equals("quick_search")) {
                                SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText().toString();
                                SingletonClass.getinstance().quickSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                                SingletonClass.getinstance().quickSearchPriceCode = etPriceCode.getText().toString();
                                SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                                SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();
                            }else {
                                SingletonClass.getinstance().catSearchDesigNo = etDesignNo.getText().toString();
                                SingletonClass.getinstance().catSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                                SingletonClass.getinstance().catSearchPriceCode = etPriceCode.getText().toString();
                                SingletonClass.getinstance().catSearchWeightMin = etWeightMin.getText().toString();
                                SingletonClass.getinstance().catSearchWeightMax = etWeightMax.getText().toString();

                            }

                            Intent intent = new Intent(DamaraFilterActivity.this, ProductViewActivity.class);
                            intent.putExtra("cat_id", cat_id);
                            intent.putExtra("mode", mode);
                            intent.putExtra("cat_name", cat_name);
                            // A response without "count" is passed on as "0"; the count travels as
                            // a string.
                            if(jo.has("count"))
                                intent.putExtra("matrix_count", jo.getInt("count")+"");
                            else intent.putExtra("matrix_count", "0");
                            intent.putExtra("catalogueId", catalogueid);
                            intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                            intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                            intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                            // The current box contents travel with the intent too, so the next
                            // screen receives them.
                            intent.putExtra("state", !cbDesignNo.isChecked() ? "0" : "1");
                            intent.putExtra("item_code", etDesignNo.getText().toString());
                            intent.putExtra("price_code", etPriceCode.getText().toString());
                            intent.putExtra("min_weight", etWeightMin.getText().toString());
                            intent.putExtra("max_weight", etWeightMax.getText().toString());
                            // If ProductViewActivity is already in the back stack, the activities
                            // above it are cleared instead of another copy being stacked.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            startActivity(intent);
                            // This screen closes once the results screen is started.
                            finish();

                        }catch (JSONException jex) {
                            jex.printStackTrace();
                        }
                        // Runs after a JSON error as well, so the loader never stays up on that
                        // path.
                        JfLoader.getInstance().hideLoader(DamaraFilterActivity.this);
                    }

                    @Override
                    public void onError(VolleyError volleyError) {
                        if(mode.equals("quick_search")) {
                            SingletonClass.getinstance().quickSearchDesigNo = etDesignNo.getText().toString();
                            SingletonClass.getinstance().quickSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                            SingletonClass.getinstance().quickSearchPriceCode = etPriceCode.getText().toString();
                            SingletonClass.getinstance().quickSearchWeightMin = etWeightMin.getText().toString();
                            SingletonClass.getinstance().quickSearchWeightMax = etWeightMax.getText().toString();
                        }else {
                            SingletonClass.getinstance().catSearchDesigNo = etDesignNo.getText().toString();
                            SingletonClass.getinstance().catSearchDesigNoState = cbDesignNo.isChecked() ? "1" : "0";
                            SingletonClass.getinstance().catSearchPriceCode = etPriceCode.getText().toString();
                            SingletonClass.getinstance().catSearchWeightMin = etWeightMin.getText().toString();
                            SingletonClass.getinstance().catSearchWeightMax = etWeightMax.getText().toString();

                        }

                        Intent intent = new Intent(DamaraFilterActivity.this, ProductViewActivity.class);
                        intent.putExtra("cat_id", cat_id);
                        intent.putExtra("mode", mode);
                        intent.putExtra("cat_name", cat_name);
                        // No count is known after an error, so "0" is sent.
                        intent.putExtra("matrix_count", "0");
                        intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                        intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                        intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                        intent.putExtra("catalogueId", catalogueid);
                        intent.putExtra("state", !cbDesignNo.isChecked() ? "0" : "1");
                        intent.putExtra("item_code", etDesignNo.getText().toString());
                        intent.putExtra("price_code", etPriceCode.getText().toString());
                        intent.putExtra("min_weight", etWeightMin.getText().toString());
                        intent.putExtra("max_weight", etWeightMax.getText().toString());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        // Hidden last, after finish has been requested.
                        JfLoader.getInstance().hideLoader(DamaraFilterActivity.this);
                    }
                }
        );


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Uses contains rather than equals, so any mode that includes "quick_search" reads the
        // quick-search set.
        if(mode.contains("quick_search")) {



            if(SingletonClass.getinstance()!=null) {
                // A stored value overwrites a box only when non-empty, so an empty stored value
                // keeps what onCreate put there.
                if(!SingletonClass.getinstance().quickSearchDesigNo.isEmpty()) {
                    etDesignNo.setText("" + SingletonClass.getinstance().quickSearchDesigNo);
                }
                if(!SingletonClass.getinstance().quickSearchDesigNoState.isEmpty()) {
                    cbDesignNo.setChecked(SingletonClass.getinstance().quickSearchDesigNoState.equals("1"));
                }
                if(!SingletonClass.getinstance().quickSearchPriceCode.isEmpty()) {
                    etPriceCode.setText("" + SingletonClass.getinstance().quickSearchPriceCode);
                }
                if(!SingletonClass.getinstance().quickSearchWeightMin.isEmpty()) {
                    etWeightMin.setText("" + SingletonClass.getinstance().quickSearchWeightMin);
                }
                if(!SingletonClass.getinstance().quickSearchWeightMax.isEmpty()) {
                    etWeightMax.setText("" + SingletonClass.getinstance().quickSearchWeightMax);
                }

                // Design, price code and weight markers are only switched on here; hiding is left
                // to the text watchers.
                if(!SingletonClass.getinstance().quickSearchDesigNo.isEmpty()) {
                    chk_degine.setVisibility(View.VISIBLE);
                }

                if(!SingletonClass.getinstance().quickSearchPriceCode.isEmpty()) {
                    chk_pricecode.setVisibility(View.VISIBLE);
                }

                // Either stored weight alone is enough to show the shared weight marker.
                if(!SingletonClass.getinstance().quickSearchWeightMin.isEmpty()) {
                    chk_weight.setVisibility(View.VISIBLE);
                }

                if(!SingletonClass.getinstance().quickSearchWeightMax.isEmpty()) {
                    chk_weight.setVisibility(View.VISIBLE);
                }

                // The ! binds to isEmpty() before the comparison, so this reads as "selection is
                // empty": hide on an empty list, show otherwise.
                if(!SingletonClass.getinstance().quickSearchSelectedPieces.isEmpty()==false) {
                    chk_price.setVisibility(View.GONE);
                }else {
                    chk_price.setVisibility(View.VISIBLE);
                }

                // Same test for the width selection.
                if(!SingletonClass.getinstance().quickSearchSelectedWidth.isEmpty()==false) {
                    chk_width.setVisibility(View.GONE);
                }else {
                    chk_width.setVisibility(View.VISIBLE);

                }

                // Same test for the keyword selection.
                if(!SingletonClass.getinstance().quickSearchSelectedKeywords.isEmpty()==false) {
                    chk_keyword.setVisibility(View.GONE);
                }else {
                    chk_keyword.setVisibility(View.VISIBLE);
                }

            }
        } else {
            // Cat-search set, used for every mode that does not contain "quick_search", under the
            // same rules as above.
            if(SingletonClass.getinstance()!=null) {
                if(!SingletonClass.getinstance().catSearchDesigNo.isEmpty()) {
                    etDesignNo.setText("" + SingletonClass.getinstance().catSearchDesigNo);
                }
                if(!SingletonClass.getinstance().catSearchDesigNoState.isEmpty()) {
                    cbDesignNo.setChecked(SingletonClass.getinstance().catSearchDesigNoState.equals("1"));
                }
                if(!SingletonClass.getinstance().catSearchPriceCode.isEmpty()) {
                    etPriceCode.setText("" + SingletonClass.getinstance().catSearchPriceCode);
                }
                if(!SingletonClass.getinstance().catSearchWeightMin.isEmpty()) {
                    etWeightMin.setText("" + SingletonClass.getinstance().catSearchWeightMin);
                }
                if(!SingletonClass.getinstance().catSearchWeightMax.isEmpty()) {
                    etWeightMax.setText("" + SingletonClass.getinstance().catSearchWeightMax);
                }

                // As in the quick-search branch, these markers are only turned on here.
                if(!SingletonClass.getinstance().catSearchDesigNo.isEmpty()) {
                    chk_degine.setVisibility(View.VISIBLE);
                }

                if(!SingletonClass.getinstance().catSearchPriceCode.isEmpty()) {
                    chk_pricecode.setVisibility(View.VISIBLE);
                }

                if(!SingletonClass.getinstance().catSearchWeightMin.isEmpty()) {
                    chk_weight.setVisibility(View.VISIBLE);
                }
                if(!SingletonClass.getinstance().catSearchWeightMax.isEmpty()) {
                    chk_weight.setVisibility(View.VISIBLE);
                }

                // Same reading of ! as above: an empty pieces selection hides chk_price.
                if(!SingletonClass.getinstance().catSearchSelectedPieces.isEmpty()==false) {
                    chk_price.setVisibility(View.GONE);
                }else {
                    chk_price.setVisibility(View.VISIBLE);
                }

                // Empty width selection hides its marker, otherwise shows it.
                if(!SingletonClass.getinstance().catSearchSelectedWidth.isEmpty()==false) {
                    chk_width.setVisibility(View.GONE);
                }else {
                    chk_width.setVisibility(View.VISIBLE);

                }

                // Empty keyword selection hides its marker, otherwise shows it.
                if(!SingletonClass.getinstance().catSearchSelectedKeywords.isEmpty()==false) {
                    chk_keyword.setVisibility(View.GONE);
                }else {
                    chk_keyword.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}

/*
 * Shows one sub-product page of a product details pager. A static factory packs the page index,
 * the product and its display context into the argument Bundle, and also the existing cart item's
 * selections when mode is "UpdateCart". onCreate reads those arguments back into fields and sets
 * isfromcart. onCreateView inflates the details layout, and onViewCreated calls initialize on it
 * and then setData with the product and page. The product is also written to the saved instance
 * state and read back in onActivityCreated.
 *
 * Builds the detail panel for one product and its sub products inside a full-screen product view.
 * initialize binds every widget from the inflated layout, tints headers, labels and icons from
 * JfColors, and shows or hides parts according to SingletonClass settings. When quantity and
 * remarks are configured to sit inside the sub product panel, it also does the following: builds
 * one checkbox per item, wires the quantity stepper and input sheet, seeds the quantity from the
 * cart or the minimum order, and routes the cart, wishlist and update buttons to their handlers.
 * The parent FullScreenFragment is shared state, supplying the quantity-change listener and the
 * bottom sheet holder used for material info. product, activity, mode, from_where and
 * cartProductList are read during initialize, so they must be filled before it runs.
 *
 * Lets a user pick a product's options (gross weight, karat, size, diamond group, color and
 * clarity, piece, tone, certificate, hallmark and custom catalogue values) from a bottom-sheet
 * list, and keeps the fragment's selection state in step. showBottomSheetDialog shows the choices
 * for one tag, and a tap goes to OnCatalogueValueChange. That method records the chosen value and
 * index, updates the matching label, and passes the full current selection to
 * Onchange_product_detail. When the "show_unique_inventory_designs" setting is "Yes" and
 * whichMaster is "inventory_master", updateCatalogueList rebuilds the gross, karat and size
 * choices from the nested "selection_multiple_inventory" JSON. getAvlCount then limits the
 * quantity field to the stock for that combination.
 *
 * Builds the option panel for one product. setData first sets the selected* fields from the
 * product's defaults, and in UpdateCart mode it then overrides some of them from the matching cart
 * entry. It reorders the fixed option rows inside llSelectionCatalogues to follow
 * selectionPosiList, adds a row for every other listed key that holds a JSON array, and removes
 * the rows the product or the list does not cover. The catalogue_selection_based_on setting
 * decides whether each option is a ToggleButtonGroup2 or a label that opens showBottomSheetDialog;
 * both routes report through OnCatalogueValueChange or the shared selected* and index*Posi fields.
 * The resolved choices then feed the material, labour and label summaries and the quantity
 * filters.
 *
 * Builds the labour and other-charges sections of a jewellery product's detail view by creating
 * TableLayouts in code and placing them into the layout containers that the fragment holds.
 * showLabourTotal empties labourDetails and adds one row per labour entry. When the amount column
 * is shown, each row's amount is worked out from the selected gross or net weight, and the method
 * returns the sum of those amounts. showOtherChargesTotal empties taxDetails and then adds an
 * other-charges table followed by a taxes table. The four container fields must be assigned before
 * either method runs. Both methods read SingletonClass settings on every call, so a changed
 * setting takes effect on the next rebuild.
 *
 * Renders a product's material totals as a table inside matDetails, or hides the section when
 * there is nothing to show. showMaterialTotal reads the product's totalList for the rows, its
 * mtvSetting flags for which columns appear, and its groupedMaterialList for the amounts and other
 * charges behind each row. Global switches and decimal settings come from SingletonClass. The view
 * fields and the activity field must be set before the method runs, because every view is created
 * from activity or getLifecycleActivity() and attached under matDetails. mode changes how row
 * amounts are recomputed when it equals "UpdateCart".
 *
 * Fills a bottom-sheet layout with one table per material group of a Products object and lets the
 * user re-pick the quality of any diamond row through a spinner dialog. showMaterialBottomSheet
 * makes two passes per group over product.materialPositionArrayList: first for the heading labels,
 * then for each material's cells. Column order and visibility therefore come from that list. While
 * drawing, it copies each row's shown values into product.changeMaterialList and its rounded
 * totals into materialTotals. A spinner choice writes the new rate, subtotal and amount back into
 * the material and calls showMaterialBottomSheet again with that row's index. The Okay button then
 * re-shows the sheet and hands the captured pricing inputs to finalTotalCalulations.
 *
 * Builds the product detail rows of a full-screen product view and keeps its gross, net and total
 * weight and its total amount up to date. setupLabelValuesData walks the product's parallel labels
 * and values lists and makes one horizontal row per index. When all four recalculated strings
 * (gross, net, gold rate, total) are given it shows those; otherwise it shows the stored values
 * and works out the total cost itself from materials, labour, gold, certification, hallmarking and
 * taxes. The results are kept in public fields such as calculatedGrossWt, calculatedNetWt,
 * changedAmount and selectedPiece. After the rows are built, a finally block installs quantity
 * listeners on fullScreenFragment that rescale the weights whenever the quantity changes.
 *
 * Recomputes a product's net and gross weights, labour, gold value and onward totals when the user
 * changes gross weight, size, karat, diamond, certification or hallmarking, and adds label and
 * value rows for MRP and discount to a details layout. Onchange_product_detail starts from the
 * product's defaults, adjusts net weight by karat percentage rates and then by size
 * (proportionally or in steps), and hands off down a fixed chain: changeGrossWt, changeLabourRate,
 * changeGoldRate, changeTotalAmount and on to changesOnDiamond. Public fields carry state between
 * calls: callers set isGrossChange, isSizechange, iskaratchange, mode, isfromcart and
 * selectedGross beforehand, changeGrossWt clears the first two, and the computed weights are left
 * in changedNetWt and changedGrossWt. Global settings from SingletonClass choose decimal places,
 * whether karat weights come from a value table, and whether gold value uses gross or net weight.
 *
 * Prices a configured sub-product and sends it to the cart or wishlist. A diamond change enters
 * changesOnDiamond, which builds per-diamond rate and total lists and hands them both to
 * showMaterialBottomSheet and to finalTotalCalulations. finalTotalCalulations adds material,
 * karat, labour, certification, hallmark and tax amounts into a grand total and passes each part
 * on for display. The add and update methods read the shared selected* fields and the quantity and
 * remark views into one JSON object, wrap it in a one-element array and forward it. The selection
 * fields, materialTotals and product must be set before these methods run, because they are read
 * from fields rather than passed in.
 *
 * Builds the request body for adding or updating a product in the cart or wishlist from the
 * product's current selections, and sends add, update and count requests to the server.
 * subProduct_generateJSONString gathers user, mode, weights, custom catalogue values, diamond
 * options and one row per material into a single JSONObject, whose text is then passed as
 * json_param to addToCart or json_body to updateCart. Both response handlers refresh the
 * full-screen badge icons from a returned cart_total or, when it is absent, fall back to
 * fetchCartProductsCount, which writes the counts into SingletonClass. Fields such as product,
 * mode, whichMaster, from_where and subProduct_etremark are read directly, so they must be set
 * before these methods run.
 */
package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import java.util.ArrayList;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.FullScreenActivity;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.adapter.ItemOptionsAdapter;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfInputBottomSheet;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.ProductQtyInputFilter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnQuantityChangeListerer;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Builds the material bottom sheet: one table per material group, and a dialog
// for picking the diamond quality of a diamond row.
/**
 * Fragment whose many public widget and selection fields can be read and written from outside;
 * every widget field stays null until initialize assigns it from the inflated view.
 * <p>
 * Its state lives in public fields. The listeners that setData creates read and write these same
 * fields after setData returns, so a later tap sees whatever the latest call or click left there.
 * Every view field must be bound before setData runs, because setData dereferences them without
 * null checks.
 * <p>
 * Fragment whose labour and tax tables are built in code rather than inflated, so each rebuild
 * creates new views and discards the old ones.
 * <p>
 * Fragment that holds the material section's views and builds its table in code rather than from a
 * layout.
 * <p>
 * Holds the view references and the selected options that setupLabelValuesData writes and its
 * quantity listeners read later. The public TextView fields are captured while the rows are being
 * built and updated afterwards, so they point at the views from the latest call.
 * <p>
 * Holds one sub-product's current selections as public string fields, so the enclosing full-screen
 * view and the pricing and cart methods all work from the same state.
 * <p>
 * Fragment holding one product's selection state on the full-screen view, plus the network calls
 * that push that state to the cart or wishlist.
 */
public class SubProductFragment extends Fragment {

    /**
     * Everything is passed through the argument Bundle rather than fields, so when the framework
     * recreates the fragment it gets the same values. mode must be non-null because equals is
     * called on it directly, even though onCreate also handles a null mode. The cart parameters
     * are ignored unless mode is "UpdateCart", so callers in other modes may pass null or empty
     * values for them.
     */
    public static SubProductFragment newInstance(String mode,
                                                 String from_where,
                                                 String whichMaster,
                                                 int matrix_position,
                                                 Products product,
                                                 int position,
                                                 int totalSubProduct,
                                                 String product_id,
                                                 String gross_wt,
                                                 String net_wt,
                                                 String karat,
                                                 String diamond,
                                                 String size,
                                                 String piece,
                                                 String quantityy,
                                                 String remarks,
                                                 String tone,
                                                 String certification,
                                                 String hallmark,
                                                 ArrayList<Boolean> subProductcheckedList,
                                                 ArrayList<Cart.Product> cartProductList, ArrayList<String> catalogue_keys
    ) {

        SubProductFragment f = new SubProductFragment();
        Bundle args = new Bundle();
        args.putInt("page", position);
        args.putInt("totalSubProduct", totalSubProduct);
        args.putParcelable("product", product);
        args.putString("mode", mode);
        args.putString("from_where", from_where);
        args.putString("whichMaster", whichMaster);
        args.putInt("matrix_position", matrix_position);

        // Cart-specific values are only passed when editing an existing cart item
        if (mode.equals("UpdateCart")) {
            args.putString("product_id", product_id);
            args.putString("gross_wt", gross_wt);
            args.putString("net_wt", net_wt);
            args.putString("karat", karat);
            args.putString("diamond", diamond);
            args.putString("size", size);
            args.putString("piece", piece);
            args.putString("tone", tone);
            args.putString("quantityy", quantityy);
            args.putString("remarks", remarks);
            // The key is "certi", not the parameter name, and onCreate reads that same key into
            // certifiaction; both sides must change together.
            args.putString("certi", certification);
            args.putString("hallmark", hallmark);
            // Both lists go in as Serializable, and onCreate casts them back to ArrayList without
            // a type check.
            args.putSerializable("productcheckedlist", subProductcheckedList);
            args.putSerializable("cartProductList", cartProductList);
            args.putStringArrayList("catalogue_keys", catalogue_keys);
        }

        f.setArguments(args);
        return f;
    }

    /**
     * Puts the current product field under "product" alongside the default fragment state.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("product", product);
    }

    /**
     * When saved state exists, the product read from the arguments in onCreate is replaced by the
     * copy saved in onSaveInstanceState.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            product = savedInstanceState.getParcelable("product");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Font scale is adjusted before any view is inflated, so the layout created in
        // onCreateView uses the adjusted configuration.
        Common.init().adjustFontScale(getActivity(), getResources().getConfiguration());
        activity = getActivity();
        // Screen width in physical pixels, taken once from display metrics; it is not refreshed if
        // the configuration changes later.
        width = activity.getResources().getDisplayMetrics().widthPixels;
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance or these calls throw.
        page = getArguments().getInt("page");
        totalSubProduct = getArguments().getInt("totalSubProduct");
        product = getArguments().getParcelable("product");
        mode = getArguments().getString("mode");
        from_where = getArguments().getString("from_where");
        whichMaster = getArguments().getString("whichMaster");
        matrix_position = getArguments().getInt("matrix_position");

        // Null-safe here, unlike the factory. When mode is anything other than "UpdateCart", the
        // cart fields below keep their empty-string or null defaults.
        if (mode != null && mode.equals("UpdateCart")) {
            isfromcart = true;
            product_id = getArguments().getString("product_id");
            gross_wt = getArguments().getString("gross_wt");
            net_wt = getArguments().getString("net_wt");
            karat = getArguments().getString("karat");
            diamond = getArguments().getString("diamond");
            size = getArguments().getString("size");
            piece = getArguments().getString("piece");
            tone = getArguments().getString("tone");
            certifiaction = getArguments().getString("certi");
            hallmark = getArguments().getString("hallmark");
            quantityy = getArguments().getString("quantityy");
            remarks = getArguments().getString("remarks");
            // Unchecked casts. Each list is null if the key was never put, which happens whenever
            // the fragment was not built in "UpdateCart" mode.
            ProductCheckedList = (ArrayList<Boolean>) getArguments().getSerializable("productcheckedlist");
            cartProductList = (ArrayList<Cart.Product>) getArguments().getSerializable("cartProductList");
            catalogue_keys = getArguments().getStringArrayList("catalogue_keys");
        } else {
            isfromcart = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_product_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initialize runs first so the view fields are bound before setData fills them with
        // product values.
        initialize(view);
        // Any exception thrown while filling the page is printed and swallowed. The page then
        // stays partly filled instead of crashing the host activity.
        try {
            setData(product, page);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Context used to create the checkboxes and the quantity input sheet, so it must be set before
     * initialize when the inside_subproduct layout is used.
     * <p>
     * Context passed to every TableRow and TextView these methods create; the tables themselves
     * and the divider views use getLifecycleActivity() instead.
     * <p>
     * Context used for most of the views built below; nothing in this class assigns it, so it has
     * to be non-null before showMaterialTotal runs.
     * <p>
     * Host activity used to create TextViews and TableRows and to read display metrics. It must be
     * non-null before showMaterialBottomSheet runs. Otherwise the display-metrics read throws, the
     * catch at the end only logs it, and the inflated layout is left as it came from the XML.
     * <p>
     * Context passed to the shortlist badge refresh in updateCart.
     */
    private Activity activity;
    /**
     * Filled from the arguments in onCreate and possibly replaced from saved state in
     * onActivityCreated; it is the value passed to setData.
     * <p>
     * Product whose multi* option lists, default ids, values and JSONData are read and, for the
     * diamond and inventory cases, changed in place.
     */
    public Products product;
    /**
     * Cart lines for this product; in UpdateCart mode only the first entry is used, to seed
     * quantity and remarks.
     * <p>
     * Indexed by page for the JSON, random, materials and diamond of the entry being edited.
     * setData also scans it in full, matching by product id.
     */
    public ArrayList<Cart.Product> cartProductList;
    public int totalSubProduct;
    /**
     * Custom catalogue entries; the fallback branch of OnCatalogueValueChange writes the chosen
     * position and value into the entry at customCataloguePosition.
     * <p>
     * Recreated on each setData call that has a non-empty selectionPosiList. Each entry keeps its
     * values, default, position and selected value, and the listeners look entries up by index.
     * <p>
     * Searched by shortCode for the length rows, so it must be non-null whenever the product has a
     * length or length preference index.
     */
    public ArrayList<Products.CustomCatalogue> customCatalogueList;
    /**
     * Running counter that findId advances; it starts at 1, so the first probe is id 2.
     */
    public int ids = 1;
    /**
     * Made visible every time showMaterialTotal gets past the show_material check, even when
     * totalList turns out to be empty.
     */
    public Button view_details_btn;
    /**
     * subProduct_etQuantity, tv_avl_qty:
     * Quantity entry and the "Available Qty" label; both are only used by the inventory branch at
     * the end of OnCatalogueValueChange, which swaps the entry's input filter and may overwrite
     * its text.
     */
    public TextView subProduct_etQuantity;
    public ImageView subProduct_img_inc, subProduct_img_dec;
    public LinearLayout quantity_rmk_view;
    /**
     * Floor for the quantity stepper, parsed from product.min_order_quantity, or 0 when that is
     * null.
     */
    public int subProduct_default_min_quantity;
    /**
     * Starts at one and is separate from subProduct_default_min_quantity, which stays 0 unless
     * something assigns it.
     * <p>
     * Quantity kept for the order; the inventory branch lowers it to the available count when the
     * typed value is larger.
     * <p>
     * The quantity shown in subProduct_etQuantity. It is lowered to the available count when the
     * entered quantity exceeds it in the unique-inventory case.
     */
    public int subProduct_quantity = 1;
    /**
     * Last quantity parsed by the quantity text watcher; it keeps its old value when the text does
     * not parse.
     */
    public int current_qty;
    public LinearLayout subProduct_btnWishList;
    public LinearLayout subProduct_btnCart, subProduct_btnUpdate;
    public TextView subProduct_tvBtnUpdate;
    /**
     * productId, selectedGross, selectedNetWt, selectedSize:
     * These hold the current choice for each option. The "0" initial values matter only before the
     * first setData call, because setData overwrites every one of them from the product defaults
     * before any view is filled. After that, the restore loops and the size button listener update
     * them, and the click listeners read them.
     * <p>
     * Sent as this sub-product's own id in the JSON payload.
     */
    public String productId = "";
    /**
     * Only the value "UpdateCart" changes behavior: quantity and remarks are then prefilled from
     * cartProductList instead of the minimum order.
     * <p>
     * mode, whichMaster:
     * When mode equals "UpdateCart", the cart-restore branches run; any other value, or null, uses
     * product defaults. whichMaster is compared with equalsIgnoreCase in the quantity sections, so
     * it must be non-null whenever those settings lead there.
     * <p>
     * Compared case-insensitively against "UpdateCart" only. Null or any other value takes the
     * non-cart amount paths, and the null check keeps a null mode from throwing.
     * <p>
     * mode, size:
     * When mode equals "UpdateCart" (case-insensitive), the rate, subtotal and total columns
     * recompute diamond values from each material's own selectedDiamond and multiDiamondRates.
     * Other modes read the stored rate, subtotal and amount instead.
     * <p>
     * Compared only with "UpdateCart" in the big-total-weight block; a null mode takes the other
     * branch.
     * <p>
     * mode, whichMaster:
     * mode picks the design_inventory value and how "random" is set; whichMaster chooses between
     * the design and inventory master for most modes.
     */
    public String mode;
    public int page;

    /**
     * These selection strings default to "0", except selectedNetWt, which defaults to the empty
     * string.
     * <p>
     * The gross, karat and size selections start as "0" and are passed as strings to getAvlCount
     * whenever the plus button is pressed, so they should be current before that happens.
     * <p>
     * Each selection starts as the string "0", which updateCatalogueList and the gross-weight
     * branch treat as "nothing chosen yet" and replace with the product's default id.
     * <p>
     * selectedGross, selectedSize, selectedPiece, selectedKarat, selectedDiamond,
     * selectedDiamondColor, selectedDiamondClarity, selectedTone, selectedCertification,
     * selectedHallmark, calculatedGrossWt, calculatedNetWt:
     * Selections start at "0" until the user picks a value; the calculated weights start empty.
     * certification and hallmark may be overwritten with the product defaults during total
     * calculation.
     */
    public String selectedGross = "0";
    public String selectedNetWt = "";
    /**
     * These selections start as "0" rather than empty. selectedSize, selectedPiece,
     * selectedCertification and selectedHallmark are overwritten while rows are built or when the
     * quantity changes.
     * <p>
     * selectedSize, selectedKarat, selectedGross, size, mode:
     * selectedGross is read as the starting gross weight when the product has more than one
     * multiGross entry; the selectedSize field is overwritten only when a smaller or equal size is
     * chosen; mode must be non-null whenever the karat-decrease branch is reached, since it is
     * compared with equals.
     */
    public String selectedSize = "0";
    /**
     * selectedPiece, selectedKarat, selectedDiamond:
     * selectedDiamond is written by three separate regions in turn: diamond group, colour and
     * clarity. In the individual colour/clarity modes it ends up as "colour clarity", for example
     * "EF VVS". This happens because the clarity region runs last and rebuilds it from
     * selectedDiamondColor and selectedDiamondClarity.
     */
    public String selectedPiece = "0";
    /**
     * Compared case-insensitively with each KaratFinePercent karat in showLabourTotal. With the
     * default "0", a fine percent is added only if some entry's karat is "0".
     */
    public String selectedKarat = "0";
    /**
     * Last diamond quality picked in the dialog, shared by every row and every group. In
     * diamond_group mode it is a name from product.multiDiamond. In the color and clarity modes it
     * is the color and the clarity joined by one space, so "F" and "VS2" give "F VS2". When no
     * diamondRate list is supplied, the rate column looks up this field among multiDiamondRates
     * names, so its value carries over from one rebuild to the next.
     */
    public String selectedDiamond = "0";
    /**
     * Color last chosen in the color spinner, taken from product.multiDiamondColor. The same value
     * is also stored on the clicked material. The clarity listener reads that per-material copy
     * when it builds the combined name.
     */
    public String selectedDiamondColor = "0";
    /**
     * Clarity last chosen in the clarity spinner, taken from product.multiDiamondClarity. Like the
     * color, it is also stored on the clicked material, and the color listener reads that
     * per-material copy.
     */
    public String selectedDiamondClarity = "0";
    public String selectedTone = "0";
    /**
     * selectedCertification, selectedHallmark, product_id:
     * product_id and productId are separate fields. setData assigns only productId, from
     * designMasterId, and uses it to find the product's entries in cartProductList.
     */
    public String selectedCertification = "0";
    public String selectedHallmark = "0";
    public String selectedWeightVariant = "0";
    /**
     * These cart values are assigned only in onCreate's "UpdateCart" branch. In every other mode
     * they keep these empty-string defaults.
     */
    public String product_id = "";
    /**
     * gross_wt, net_wt, karat, diamond, size:
     * These are the values taken from the matching cart entry in UpdateCart mode. The restore
     * branches compare option lists against them. setData assigns gross_wt, net_wt, size, karat,
     * diamond and certifiaction. piece, tone and hallmark keep whatever value they had before the
     * call, so their restore comparisons see only that value.
     */
    public String gross_wt = "";
    public String net_wt = "";
    public String karat = "";
    public String diamond = "";
    public String size = "";
    public String piece = "";
    public String quantityy = "";
    public String remarks = "";
    public String tone = "";
    /**
     * Filled from the "certi" argument key, not a key named after the field.
     */
    public String certifiaction = "";
    public String hallmark = "";
    /**
     * The previous* strings also start at "0", and the change* and calculated* strings below start
     * empty.
     * <p>
     * previousSize, previousKarat, previousGross, previousNet, previousDiamond:
     * Overwritten from the product's default values at the start of every Onchange_product_detail
     * call, so the comparisons there are always against the defaults, not the last selection.
     */
    public String previousSize = "0";
    public String previousKarat = "0";
    public String previousGross = "0";
    public String previousNet = "0";
    public String previousDiamond = "0";
    public String changeKarat = "";
    public String changesize = "";
    /**
     * Set from changed_karat, the same value as changeKarat.
     */
    public String changeNet = "";
    /**
     * Mirrors selectedGross each time a gross-weight branch picks a value, so it ends as the gross
     * weight chosen during setup.
     */
    public String changedGross = "";
    public String changedGrossWts = "";
    /**
     * Filled from the gross and net rows and read in the finally block, which multiplies them by
     * the quantity. An empty string there makes the weight views show "-".
     */
    public String calculatedGrossWt = "";
    public String calculatedNetWt = "";
    /**
     * Copied from the cart entry at index page when mode is UpdateCart. Otherwise it keeps its
     * previous value.
     * <p>
     * random, changedAmount:
     * Passed through unchanged into the JSON payload.
     */
    public String random = "";
    /**
     * Holds the total cost as a numeric string after the total row is handled. llTotal is shown
     * only when this is non-empty.
     */
    public String changedAmount = "";
    /**
     * Set in onCreate only, true exactly when mode equals "UpdateCart".
     * <p>
     * Cleared on every option change, so any cart-origin state ends once the user edits a value
     * here.
     * <p>
     * Reset to false just before the gross weight, diamond, colour and clarity sheets open, so
     * these sheets always start with the flag cleared.
     * <p>
     * When true, a call whose selections all equal the defaults only refreshes labels and stops
     * before the weight chain.
     */
    public boolean isfromcart = false;
    /**
     * Set to true when the matching option is chosen; nothing in this class resets them to false.
     * <p>
     * isGrossChange and isSizechange are set by the caller and cleared by changeGrossWt after one
     * use; both lead to the same gross formula there.
     */
    public boolean isGrossChange = false;
    public boolean isSizechange = false;
    /**
     * When true, a karat change that is not an increase reduces net weight by the matching change
     * rate, as UpdateCart mode does.
     */
    public boolean iskaratchange = false;
    /**
     * Zero until onCreate stores the screen width in pixels.
     * <p>
     * Base width in pixels for the table columns. Most heading and data cells get a TableRow width
     * of width / 5, and sieve size cells get width / 4. With width 1000, a column is 200 px and
     * the sieve column is 250 px.
     */
    public int width = 0;
    /**
     * Parent fragment, cast in initialize; it supplies the quantity-change listener and the bottom
     * sheet holder for material info.
     * <p>
     * Dereferenced without a null check for its listeners and current_qty, so it must be set
     * before setupLabelValuesData runs.
     * <p>
     * Used to reach subProductFragmentList, whose first entry's productId is sent as the parent id
     * with every cart, wishlist or update payload.
     * <p>
     * Its onAddToCartAndWishList listener is told about the product after every successful add, so
     * this must be non-null by then.
     */
    private FullScreenFragment fullScreenFragment;
    /**
     * Behavior of the bottomSheet view, obtained as the last step of initialize.
     */
    public BottomSheetBehavior<View> mBehavior;
    public BottomSheetDialog mBottomSheetDialog;
    /**
     * Behavior and dialog of the sheet that is open now; mBottomSheetDialog is set back to null
     * when the sheet is dismissed, so it is only non-null while a picker is showing.
     */
    public BottomSheetBehavior<View> mDialogBehavior;
    /**
     * Taken from the parent's main_holder during initialize; null means the material tap does
     * nothing.
     * <p>
     * Sheet host. The close icon and the Okay button only touch it when it is non-null, so without
     * a host the sheet is neither dismissed nor re-shown.
     */
    public BottomSheetLayout materialBottomSheetHolder;
    /**
     * bsMaterialInfo:
     * Material info sheet view shown by the llMaterial click; it is read when tapped, not in
     * initialize, so it only needs to be assigned before the user taps.
     * <p>
     * bsMaterialInfo:
     * Root view inflated for the sheet, replaced on every showMaterialBottomSheet call. Spinner
     * choices rebuild the sheet, so the Okay button shows whichever root was inflated last, not
     * the one the dialog was opened from.
     */
    public View mBottomSheet, bsMaterialInfo;
    public TextView tvTotalAmount;
    public ImageButton grossWtInfo;
    /**
     * Gross weight, labour charges and net weight read from product.values just before a karat
     * change, so they hold the figures for the karat that was active before the new one.
     * <p>
     * changedGrossWt, incrDescValue:
     * changedGrossWt is written by changeGrossWt at the end of each recalculation; incrDescValue
     * keeps the last size-step percentage read from multiSizeRates.
     */
    public double changedGrossWt;
    /**
     * llShowVideo, llSize, llSizeButton, llTone, llToneButton, llKarat, llKaratButtons, llPiece,
     * llPieceButtons, llDiamond, llDiamondButtons, llDiamondColor, llDiamondColorButtons,
     * llDiamondClarity, llDiamondClarityButton, llCerti, llCertiButton, llHallmark,
     * llHallmarkButton, llGrossWt, llGrossWtButtons:
     * Every option has a row (ll*), a button container (ll*Buttons or ll*Button) and a dropdown
     * layout (rl*). In button mode the dropdown layout is hidden and the button container is
     * shown.
     * <p>
     * llSelectionCatalogues:
     * The container for all option rows. Its child order follows selectionPosiList because each
     * listed row is removed and then appended again in list order.
     */
    public LinearLayout llShowVideo, llSelectionCatalogues;
    /**
     * ll_subProduct_quantity, quantity_rmk_view, ll_subProduct_remark:
     * Wrappers for the quantity stepper and the remarks input. Their visibility depends on the
     * qty_remarks_position_in_fsv and inventory settings.
     * <p>
     * labourDetails, llLabour, taxDetails, llTax:
     * labourDetails and taxDetails receive the built tables, while llLabour and llTax are the
     * wrappers whose visibility is switched.
     * <p>
     * llMaterial, matDetails:
     * llMaterial is the outer section, shown or set to GONE depending on whether there are totals.
     * matDetails is the container that is emptied and then receives the single TableLayout.
     * <p>
     * llDiamond, llMaterialBottomSheet, llDiamondColor, llDiamondClarity:
     * llMaterialBottomSheet is the vertical container inside the scroll view. Each build empties
     * it and re-adds the heading and the hairline, then one header plus table block per group.
     * <p>
     * productDetails:
     * Target container for the rows added by setProductMRPDiscount; it must be set before that
     * method runs.
     */
    public LinearLayout llKaratButtons, llKarat, llMaterial, llMaterialBottomSheet,
            llDiamond,
            llDiamondButtons,
            llGrossWt,
            llGrossWtButtons,

            llSize,
            llSizeButton,
            llPiece,
            llPieceButtons,

            llDiamondColor,
            llDiamondColorButtons,
            llDiamondClarity,
            llDiamondClarityButton,
            llCertiButton,
            llHallmarkButton,
            llCerti,
            llTone,
            llHallmark,
            llToneButton,
            llTotal,
            ll_fullSelection,
            line_total_weight,
            ll_subProduct_remark,
            ll_subProduct_quantity,
            subProduct_btns,
            line_grand_total,
            llSubProductCheckBox, llTotal_weight, llLabour, llTax, productDetails, matDetails, labourDetails, taxDetails, subproduct_Checkbox;
    /**
     * tvPieceLabel, tvSelectedPiece, tvSizeLabel, tvSelectedSize:
     * Each option has a label view and a selected view. The label text is replaced from
     * selectionPosiLabelList when the option's key is listed. The selected view shows the current
     * choice in dropdown mode, and it is disabled when the product offers exactly one value for
     * that option.
     */
    public TextView tvKaratLabel, tvDiamondLabel, tvGrossLabel, tvSizeLabel, tvPieceLabel, tvSelectedKarat, tvSelectedDiamond, tvSelectedSize, tvSelectedPiece, totalWeight, totalAmount;
    public TextView tvDiamondColorLabel, tvDiamondClarityLabel, tvToneLabel, tvCretiLabel, tvHallmarkLabel,
            tvSelectedDiamondColor, tvSelectedDiamondClarity, tvSelectedTone, tvSelectedCerti, tvSelectedHallmark, tvSelectedGrossWt;
    public TextView header_productdetails, header_materialdetails, header_labourdetails, header_taxdetails;
    /**
     * iv_gross, iv_size, iv_piece, iv_karat, iv_diamond, iv_dcolor, iv_clarity, iv_tone,
     * iv_certification:
     * Drop-down arrow icons, hidden once the option they belong to has only one choice.
     * <p>
     * iv_gross, iv_size, iv_karat, iv_piece, iv_tone, iv_diamond, iv_certification, iv_hallmark:
     * These are the dropdown arrow icons. Each is hidden when its option list has exactly one
     * entry, so the row reads as fixed.
     * <p>
     * iv_material_info:
     * Hidden with INVISIBLE once a table is built, so it still takes up its space and the
     * surrounding layout does not shift.
     */
    public ImageView iv_karat, iv_diamond, iv_gross, iv_size, iv_piece, iv_dcolor, iv_clarity, iv_tone,
            iv_certification, iv_hallmark, iv_material_info;
    /**
     * These are the dropdown layouts. Each is hidden when catalogue_selection_based_on is "button"
     * or "buttonflow".
     */
    public RelativeLayout rlKaratDropDown, rlDiamondColorDropDown,
            rvDiamondClarityDropDown,
            rlPieceDropDown,
            rlDiamondDropDown,
            rlToneDropDown,
            rlCertiDropDown,
            rlHallmarkDropDown,
            rlGrossWtDropdown,
            rlSizeDropDown;
    /**
     * Compared case-insensitively with "inventory_master" to decide whether stock-driven option
     * lists and quantity limits apply.
     */
    public String whichMaster;
    /**
     * The editable gross-weight field. The dropdown path writes a cart weight into it when that
     * weight does not equal a list entry, and writes the default when a fresh product's default
     * matches.
     */
    public EditText etSelectedGrossWt;
    public TextView tvNotesDesc;
    /**
     * tbgGrossWt, tbgSize, tbgKarat:
     * Toggle groups for gross weight, size and karat; each may be null, and updateCatalogueList
     * only refreshes the groups that exist.
     * <p>
     * Only these four button groups are kept as fields. The diamond, colour, clarity, piece,
     * certification and hallmark groups are local to setData and can be reached afterwards only
     * through their listeners.
     * <p>
     * toneTbg:
     * Tone toggle group; updateToneSelection moves its selection and skips it when it is null.
     */
    public ToggleButtonGroup2 tbgKarat, tbgGrossWt, toneTbg, tbgSize;
    public EditText subProduct_etremark;
    /**
     * Grid position passed to the cart and wishlist listener so the caller can locate the changed
     * item.
     */
    public int matrix_position = 0;
    /**
     * Both net weight doubles start at zero.
     * <p>
     * Used as calculatedNetWt when the product has no net weight row, but only when it is
     * non-zero; zero falls back to product.default_net_wt.
     */
    public double defaultNetWt = 0d;
    /**
     * Net weight left by the latest changeGrossWt call, after any karat-value override.
     */
    public double changedNetWt = 0d;
    public double incrDescValue;
    public TextView tv_piece;
    /**
     * Rounded per-row totals collected while drawing the total column, in drawing order across all
     * groups. A fresh list is made on every build. The spinner listeners add the recomputed row
     * value at the row's index and sum the whole list for the figure passed to showMaterialTotal.
     * <p>
     * Per-material amounts summed into the material part of the grand total; must be non-null
     * before finalTotalCalulations runs.
     */
    public ArrayList<Double> materialTotals;
    /**
     * Stays null unless the fragment was created in "UpdateCart" mode with a list. It is a
     * separate field from subProductCheckedList below, which onCreate never assigns.
     * <p>
     * One flag per page. In UpdateCart mode, true makes the gross weight, karat, size, diamond,
     * piece, tone, certification and hallmark restore from the cart values; false falls back to
     * product defaults. It must hold at least page+1 entries in that mode.
     */
    public ArrayList<Boolean> ProductCheckedList = null;
    /**
     * One flag per checkbox, in the same order: index 0 is the main product and index i is sub
     * product i - 1. It is created only when the checkbox row is enabled and otherwise stays null.
     */
    public ArrayList<Boolean> subProductCheckedList;
    /**
     * Read from the arguments only in "UpdateCart" mode, otherwise null.
     * <p>
     * The cart JSON keys searched when restoring custom catalogue values. A value under any of
     * these keys can select a matching entry of any custom catalogue.
     */
    public ArrayList<String> catalogue_keys;
    /**
     * Shown as the update button's label.
     * <p>
     * Compared case-insensitively in subProduct_updateCart to choose the wishlist or cart table.
     * <p>
     * Read when mode is UpdateCart; the value PAST_ORDER makes the request carry a fresh timestamp
     * instead of the caller's random value.
     */
    public String from_where;
    /**
     * tv_avl_qty, subProduct_etQuantity:
     * subProduct_etQuantity receives input filters and its text is parsed as an integer. Its text
     * must therefore hold digits by the time the available-quantity check runs.
     */
    public TextView tv_avl_qty, tv_netwt_oro;
    public TextView tvNotes, tvgrosswt_oro, tvgrosswt_arihanth, tvquantity_name;
    public String tvgross_default_saveddata;
    /**
     * One flag for each selectable attribute. Java defaults them to false, and nothing in onCreate
     * sets them.
     * <p>
     * Each flag is set true when its key appears in selectionPosiList and in the product JSON.
     * Rows whose flag is still false are removed from llSelectionCatalogues later in setData.
     * Nothing in setData resets these flags to false, so a second call on the same fragment keeps
     * any flag set by the first.
     * <p>
     * hasHallmarkingSelection, hasCertificationSelection:
     * Decide whether the certification and hallmark costs use the user's selection or the
     * product's default ids.
     * <p>
     * hasCertificationSelection, hasHallmarkingSelection:
     * Decide whether finalTotalCalulations prices the user's certification and hallmark choices or
     * the product's default ids.
     */
    public boolean hasKaratSelection,
            hasDiamondSelection,
            hasSizeSelection,
            hasPiecesSelection,
            hasDiamondColorSelection,
            hasDiamondClaritySelection,
            hasToneSelection,
            hasCertificationSelection,
            hasHallmarkingSelection,
            hasGrossWtSelection;
    /**
     * Index fields paired with the attribute flags above. They default to 0, which is also a valid
     * first position, so a 0 here does not by itself mean nothing was chosen.
     * <p>
     * indexGrossPosi:
     * Positions within the product's option lists of the last chosen entries, which
     * ItemOptionsAdapter can take as the highlighted row.
     * <p>
     * Each index is the position of the current choice in the product's list for that option, and
     * it is handed to showBottomSheetDialog as the preselected row. indexSizePosi becomes -1 when
     * a custom size typed into the free-text field is restored from the cart.
     * <p>
     * indexDiamondPosi, indexDiamondColorPosi, indexDiamondClarityPosi:
     * indexDiamondPosi is the group spinner position restored when the dialog opens again, and it
     * is shared by every row. The color and clarity positions are also kept on each material as
     * selectedDiamondColorPosi and selectedDiamondClarityPosi, and the dialog restores those
     * per-row copies.
     */
    public int indexKaratPosi,
            indexDiamondPosi,
            indexSizePosi,
            indexPiecePosi,
            indexDiamondColorPosi,
            indexDiamondClarityPosi,
            indexTonePosi,
            indexCertificationPosi,
            indexHallmarkPosi,
            indexGrossPosi;
    public LinearLayout layout_main;
    public double changedLabourCharges;
    /**
     * previousLabournetWt:
     * Set at the end of every showLabourTotal call to the net weight it was given, even when there
     * are no labour entries or that argument is null.
     * <p>
     * previousLabourGross:
     * Holds the gross weight passed to the latest showLabourTotal call; it is set together with
     * previousLabournetWt.
     */
    public String previousLabourGross, previousLabournetWt;

    // The host activity; null while this fragment is not attached.
    androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    // Throws t unchanged, checked or not, so "throw rethrow$(t)" passes on whatever was caught.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Binds and styles the views of the inflated layout and attaches every listener.
     * getParentFragment must return a FullScreenFragment, or the cast throws ClassCastException.
     */
    private void initialize(View view) {
        fullScreenFragment = ((FullScreenFragment) this.getParentFragment());
        header_productdetails = view.findViewById(R.id.header_productdetails);
        ((CoordinatorLayout) view.findViewById(R.id.cl_sub_product)).setBackgroundColor(JfColors.get("fullscreen_bg_color"));
        layout_main = view.findViewById(R.id.layout_main);
        productDetails = view.findViewById(R.id.prodetails);
        header_labourdetails = view.findViewById(R.id.header_labourdetails);
        header_materialdetails = view.findViewById(R.id.header_materialdetails);

        header_taxdetails = view.findViewById(R.id.header_taxdetails);
        labourDetails = view.findViewById(R.id.labourdetails);
        matDetails = view.findViewById(R.id.matdetails);
        taxDetails = view.findViewById(R.id.taxdetails);

        llShowVideo = view.findViewById(R.id.llShowVideo);
        llSelectionCatalogues = view.findViewById(R.id.llSelectionCatalogues);
        ll_fullSelection = view.findViewById(R.id.ll_fullSelection);
        llGrossWt = view.findViewById(R.id.llGrossWt);
        llKarat = view.findViewById(R.id.llKarat);
        llDiamond = view.findViewById(R.id.llDiamond);
        llDiamondColor = view.findViewById(R.id.llDiamondColor);

        llDiamondClarity = view.findViewById(R.id.llDiamondClarity);
        llSize = view.findViewById(R.id.llSize);
        llPiece = view.findViewById(R.id.llPiece);
        llTone = view.findViewById(R.id.llTone);
        llCerti = view.findViewById(R.id.llCerti);
        llHallmark = view.findViewById(R.id.llHallmark);

        llLabour = view.findViewById(R.id.llLabour);
        llMaterial = view.findViewById(R.id.llMaterial);
        llTax = view.findViewById(R.id.llTax);
        llTotal_weight = view.findViewById(R.id.llTotal_weight);

        line_grand_total = view.findViewById(R.id.line_grand_total);
        line_total_weight = view.findViewById(R.id.line_total_weight);

        //  total weight
        totalWeight = view.findViewById(R.id.totalWeight);

        tvNotes = view.findViewById(R.id.tvNotesLabel);
        tvNotesDesc = view.findViewById(R.id.tvNotesDecs);

        LinearLayout ll_material_detail_header = view.findViewById(R.id.ll_material_detail_header);

        tv_avl_qty = view.findViewById(R.id.tv_avl_qty);

        // SRC_IN recolors the existing header background drawables with the tab color while
        // keeping their shape and alpha, so those backgrounds must be set in the layout.
        header_productdetails.getBackground().setColorFilter(JfColors.get("fullscreen_tab_color"), PorterDuff.Mode.SRC_IN);
        ll_material_detail_header.getBackground().setColorFilter(JfColors.get("fullscreen_tab_color"), PorterDuff.Mode.SRC_IN);
        header_labourdetails.getBackground().setColorFilter(JfColors.get("fullscreen_tab_color"), PorterDuff.Mode.SRC_IN);
        header_taxdetails.getBackground().setColorFilter(JfColors.get("fullscreen_tab_color"), PorterDuff.Mode.SRC_IN);

        // Header titles share one title color so they contrast with the tinted backgrounds above.
        header_productdetails.setTextColor(JfColors.get("fullscreen_title_color"));
        header_materialdetails.setTextColor(JfColors.get("fullscreen_title_color"));
        header_labourdetails.setTextColor(JfColors.get("fullscreen_title_color"));
        header_taxdetails.setTextColor(JfColors.get("fullscreen_title_color"));

        quantity_rmk_view = view.findViewById(R.id.quantity_rmk_view);
        subProduct_btnWishList = view.findViewById(R.id.subProduct_btnWishList);
        subProduct_btns = view.findViewById(R.id.subProduct_btns);
        subProduct_btnCart = view.findViewById(R.id.subProduct_btnCart);
        subProduct_btnUpdate = view.findViewById(R.id.subProduct_btnUpdate);
        subProduct_tvBtnUpdate = view.findViewById(R.id.subProduct_tvBtnUpdate);
        subProduct_img_dec = view.findViewById(R.id.subProduct_img_dec);
        subProduct_img_inc = view.findViewById(R.id.subProduct_img_inc);
        subProduct_etQuantity = view.findViewById(R.id.subProduct_etQuantity);
        subProduct_etremark = view.findViewById(R.id.subProduct_etremark);

        subproduct_Checkbox = view.findViewById(R.id.subproduct_Checkbox);
        llSubProductCheckBox = view.findViewById(R.id.llSubProductCheckBox);
        ll_subProduct_quantity = view.findViewById(R.id.subProduct_quantity);
        ll_subProduct_remark = view.findViewById(R.id.subProduct_remark);
        tvquantity_name = view.findViewById(R.id.tvquantity_name);

        tvGrossLabel = view.findViewById(R.id.tvGrossLabel);
        tvPieceLabel = view.findViewById(R.id.tvPieceLabel);
        tvKaratLabel = view.findViewById(R.id.tvKaratLabel);
        tvDiamondLabel = view.findViewById(R.id.tvDiamondLabel);
        tvDiamondColorLabel = view.findViewById(R.id.tvDiamondColorLabel);
        tvDiamondClarityLabel = view.findViewById(R.id.tvDiamondClarityLabel);
        tvSizeLabel = view.findViewById(R.id.tvSizeLabel);
        tvToneLabel = view.findViewById(R.id.tvToneLabel);
        tvCretiLabel = view.findViewById(R.id.tvCretiLabel);
        tvHallmarkLabel = view.findViewById(R.id.tvHallmarkLabel);

        // All selection labels take the same label color from JfColors.
        tvGrossLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvPieceLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvKaratLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvDiamondLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvDiamondColorLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvDiamondClarityLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvSizeLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvToneLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvCretiLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvHallmarkLabel.setTextColor(JfColors.get("fullscreen_label_color"));

        rlGrossWtDropdown = view.findViewById(R.id.rlGrossWtDropdown);
        rlPieceDropDown = view.findViewById(R.id.rlPieceDropDown);
        rlKaratDropDown = view.findViewById(R.id.rlKaratDropDown);
        rlDiamondDropDown = view.findViewById(R.id.rlDiamondDropDown);
        rlDiamondColorDropDown = view.findViewById(R.id.rlDiamondColorDropDown);
        rvDiamondClarityDropDown = view.findViewById(R.id.rvDiamondClarityDropDown);
        rlSizeDropDown = view.findViewById(R.id.rlSizeDropDown);
        rlToneDropDown = view.findViewById(R.id.rlToneDropDown);
        rlCertiDropDown = view.findViewById(R.id.rlCertiDropDown);
        rlHallmarkDropDown = view.findViewById(R.id.rlHallmarkDropDown);

        grossWtInfo = view.findViewById(R.id.grossWtInfo);
        llGrossWtButtons = view.findViewById(R.id.llGrossWtButtons);
        llPieceButtons = view.findViewById(R.id.llPieceButtons);
        llKaratButtons = view.findViewById(R.id.llKaratButton);
        llDiamondButtons = view.findViewById(R.id.llDiamondButtons);
        llDiamondColorButtons = view.findViewById(R.id.llDiamondColorButtons);
        llDiamondClarityButton = view.findViewById(R.id.llDiamondClarityButton);
        llSizeButton = view.findViewById(R.id.llSizeButton);
        llToneButton = view.findViewById(R.id.llToneButton);
        llCertiButton = view.findViewById(R.id.llCertiButton);
        llHallmarkButton = view.findViewById(R.id.llHallmarkButton);

        llTotal = view.findViewById(R.id.llTotal);
        tvTotalAmount = view.findViewById(R.id.tvTotalAmount);
        totalAmount = view.findViewById(R.id.totalAmount);

        // A missing product_note hides both note views, a non-empty value shows it as the
        // description, and an empty string hides them as well.
        if (SingletonClass.getinstance().settings.get("product_note") == null) {
            tvNotes.setVisibility(View.GONE);
            tvNotesDesc.setVisibility(View.GONE);
        } else if (!SingletonClass.getinstance().settings.get("product_note").equalsIgnoreCase("") &&
                !SingletonClass.getinstance().settings.get("product_note").isEmpty()) {
            tvNotes.setVisibility(View.VISIBLE);
            tvNotesDesc.setVisibility(View.VISIBLE);
            tvNotesDesc.setText(SingletonClass.getinstance().settings.get("product_note"));
        } else {
            tvNotes.setVisibility(View.GONE);
            tvNotesDesc.setVisibility(View.GONE);
        }

        tvSelectedGrossWt = view.findViewById(R.id.selectedGrossWt);
        etSelectedGrossWt = view.findViewById(R.id.selectedgrosswtedit);
        tvSelectedPiece = view.findViewById(R.id.selectedPiece);
        tvSelectedKarat = view.findViewById(R.id.selectedKarat);
        tvSelectedDiamond = view.findViewById(R.id.selectedDiamond);
        tvSelectedDiamondColor = view.findViewById(R.id.selectedDiamondColor);
        tvSelectedDiamondClarity = view.findViewById(R.id.selectedDiamondClarity);
        tvSelectedSize = view.findViewById(R.id.selectedSize);
        tvSelectedTone = view.findViewById(R.id.selectedTone);
        tvSelectedCerti = view.findViewById(R.id.selectedCerti);
        tvSelectedHallmark = view.findViewById(R.id.selectedHallmark);

        iv_gross = view.findViewById(R.id.iv_gross);
        iv_piece = view.findViewById(R.id.iv_piece);
        iv_karat = view.findViewById(R.id.iv_karat);
        iv_diamond = view.findViewById(R.id.iv_diamond);
        iv_dcolor = view.findViewById(R.id.iv_dcolor);
        iv_clarity = view.findViewById(R.id.iv_clarity);
        iv_size = view.findViewById(R.id.iv_size);
        iv_tone = view.findViewById(R.id.iv_tone);
        iv_certification = view.findViewById(R.id.iv_certification);
        iv_hallmark = view.findViewById(R.id.iv_hallmark);

        iv_material_info = view.findViewById(R.id.iv_material_info);
        view_details_btn = view.findViewById(R.id.view_details_btn);
        // The details button gets a fixed color on both background and text, independent of
        // JfColors.
        view_details_btn.getBackground().setColorFilter(Color.parseColor("#707070"), PorterDuff.Mode.SRC_IN);
        view_details_btn.setTextColor(Color.parseColor("#707070"));

        // All selection icons get the same dark gray tint.
        iv_gross.setColorFilter(Color.DKGRAY);
        iv_piece.setColorFilter(Color.DKGRAY);
        iv_karat.setColorFilter(Color.DKGRAY);
        iv_diamond.setColorFilter(Color.DKGRAY);
        iv_dcolor.setColorFilter(Color.DKGRAY);
        iv_clarity.setColorFilter(Color.DKGRAY);
        iv_size.setColorFilter(Color.DKGRAY);
        iv_tone.setColorFilter(Color.DKGRAY);
        iv_certification.setColorFilter(Color.DKGRAY);
        iv_hallmark.setColorFilter(Color.DKGRAY);

        // The sub product button row starts hidden, and nothing in initialize makes it visible
        // again.
        subProduct_btns.setVisibility(View.GONE);
        // Everything up to the material click handler applies only when quantity and remarks are
        // placed inside the sub product panel. The settings values used here are dereferenced
        // without a null check, so these keys are expected to be present.
        if (SingletonClass.getinstance().settings.get("qty_remarks_position_in_fsv").equalsIgnoreCase("inside_subproduct")) {
            // Setting enable_shortlist to no hides the wishlist button; any other value leaves it
            // as laid out.
            if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
                subProduct_btnWishList.setVisibility(View.GONE);
            }
            // With fsv_checkbox_visible set to Yes, a fresh flag list and checkbox row are built,
            // one box per item.
            if (SingletonClass.getinstance().settings.get("fsv_checkbox_visible").equalsIgnoreCase("Yes")) {
                subProductCheckedList = new ArrayList<>();
                subproduct_Checkbox.setVisibility(View.VISIBLE);
                // Clears any boxes left from an earlier call, so repeated calls do not duplicate
                // the row.
                llSubProductCheckBox.removeAllViews();
                // Single-state color list for enabled boxes, using the highlight color whose first
                // three entries are trimmed and parsed as red, green and blue integers.
                ColorStateList csl = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}},
                        new int[]{Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[0].trim()),
                                Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[1].trim()),
                                Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[2].trim()))});
                llSubProductCheckBox.setVisibility(View.VISIBLE);
                // Runs subProductCount + 1 times: index 0 is the main product and each later index
                // i refers to subProductList.get(i - 1). A product with 2 sub products therefore
                // gets three boxes.
                for (int i = 0; i < product.subProductCount + 1; i++) {
                    CheckBox checkBox = new CheckBox(activity);
                    // The view id is i * 1000 + 1, giving 1, 1001, 2001 and so on, while the tag
                    // keeps the plain index as text so the listener can map back to
                    // subProductCheckedList.
                    checkBox.setId(i * 1000 + 1);
                    checkBox.setTag(i + "");
                    checkBox.setAllCaps(true);
                    // Every box starts checked, so the flag list starts all true.
                    checkBox.setChecked(true);
                    // setButtonTintList exists only from Lollipop on, so older devices keep the
                    // default box color.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        checkBox.setButtonTintList(csl);
                    }
                    // Adding the flag in the same pass keeps the list index equal to the box's
                    // tag.
                    subProductCheckedList.add(checkBox.isChecked());

                    if (i != 0) {
                        String cat_alias = "";
                        // Unless show_short_code_in_category is no, a bracketed short code is cut
                        // off and the rest trimmed, so "Rings (RG)" gives "Rings".
                        if (!SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no"))
                            if (product.subProductList.get(i - 1).cat_alias.contains("("))
                                cat_alias = product.subProductList.get(i - 1).cat_alias.substring(0, product.subProductList.get(i - 1).cat_alias.indexOf('(')).trim();
                            else
                                cat_alias = product.subProductList.get(i - 1).cat_alias;
                        else
                            cat_alias = product.subProductList.get(i - 1).cat_alias;
                        // sub_product_naming_format picks the label. subcat_search_item_code gives
                        // the alias plus search_item_code in brackets. productname_mfg_code gives
                        // Product_name plus mfg_code, only when that is non-empty. subcat gives
                        // the alias alone. Any other value gives the alias plus a non-empty
                        // mfg_code.
                        if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code"))
                            checkBox.setText(cat_alias + " (" + product.subProductList.get(i - 1).search_item_code + ")");
                        else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {
                            String productName = product.subProductList.get(i - 1).Product_name;
                            if (!product.subProductList.get(i - 1).mfg_code.isEmpty())
                                productName += " (" + product.subProductList.get(i - 1).mfg_code + ")";
                            checkBox.setText(productName);
                        } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat"))
                            checkBox.setText((cat_alias.isEmpty()) ? "" : cat_alias);
                        else {
                            if (!product.subProductList.get(i - 1).mfg_code.isEmpty())
                                cat_alias += " (" + product.subProductList.get(i - 1).mfg_code + ")";
                            checkBox.setText(cat_alias);
                        }
                    } else {
                        // Same trimming and naming rules as above, applied to the main product's
                        // own fields.
                        String cat_alias = "";
                        if (!SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no"))
                            if (product.cat_alias.contains("("))
                                cat_alias = product.cat_alias.substring(0, product.cat_alias.indexOf('(')).trim();
                            else
                                cat_alias = product.cat_alias;
                        else
                            cat_alias = product.cat_alias;
                        if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code"))
                            checkBox.setText(cat_alias + " (" + product.search_item_code + ")");
                        else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {
                            String productName = product.Product_name;
                            if (!product.mfg_code.isEmpty())
                                productName += " (" + product.mfg_code + ")";
                            checkBox.setText(productName);
                        } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat"))
                            checkBox.setText((cat_alias.isEmpty()) ? "" : cat_alias);
                        else {
                            if (!product.mfg_code.isEmpty())
                                cat_alias += " (" + product.mfg_code + ")";
                            checkBox.setText(cat_alias);
                        }
                    }
                    // Keeps at least one item selected by refusing to clear the last checked box.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // at least one sub product has to stay checked
                            if (isChecked) {
                                // Checking always records true at the box's tagged index.
                                int indexFetched = Integer.parseInt(buttonView.getTag().toString());
                                subProductCheckedList.set(indexFetched, isChecked);
                            } else {
                                // Counts flags still true; the list is not yet updated for this
                                // uncheck, so it still includes the box being cleared.
                                int sum = 0;
                                for (int n = 0; n < subProductCheckedList.size(); n++) {
                                    if (subProductCheckedList.get(n)) {
                                        sum += 1;
                                    }
                                }
                                // With 2 or more flagged, the uncheck is recorded and at least one
                                // remains. With only 1, the box is re-checked instead, which fires
                                // this listener again with isChecked true and leaves the flag at
                                // true.
                                if (sum > 1) {
                                    int indexFetched = Integer.parseInt(buttonView.getTag().toString());
                                    subProductCheckedList.set(indexFetched, isChecked);
                                } else {
                                    buttonView.setChecked(true);
                                }
                            }
                        }
                    });
                    llSubProductCheckBox.addView(checkBox);
                }
            }
            // Minus button: reads the current text, or the minimum when it is empty, and lowers it
            // by one only while it is above the minimum. With a minimum of 2, text 3 becomes 2 and
            // text 2 stays 2.
            subProduct_img_dec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!subProduct_etQuantity.getText().toString().isEmpty()) {
                        subProduct_quantity = Integer.parseInt(subProduct_etQuantity.getText().toString());
                    } else {
                        subProduct_quantity = subProduct_default_min_quantity;
                    }
                    if (subProduct_quantity >= subProduct_default_min_quantity + 1) {
                        subProduct_quantity--;
                    }
                    subProduct_etQuantity.setText(subProduct_quantity + "");
                }
            });

            // Plus button: raises the quantity by one and caps it at the getAvlCount result for
            // the current gross, karat and size selections. A count of 0 or less means no cap.
            // With a count of 5, text 5 would become 6 and is pulled back to 5.
            subProduct_img_inc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!subProduct_etQuantity.getText().toString().isEmpty()) {
                        subProduct_quantity = Integer.parseInt(subProduct_etQuantity.getText().toString());
                    } else {
                        subProduct_quantity = subProduct_default_min_quantity;
                    }
                    subProduct_quantity++;
                    int availableCount = getAvlCount(selectedGross, selectedKarat, selectedSize);
                    if (availableCount > 0 && subProduct_quantity > availableCount)
                        subProduct_quantity = availableCount;
                    subProduct_etQuantity.setText(subProduct_quantity + "");
                }
            });

            // The quantity field opens a numeric input sheet prefilled with its current text. The
            // submitted text replaces the field as is, so values entered there are not held to the
            // stepper's minimum or cap.
            subProduct_etQuantity.setClickable(true);
            subProduct_etQuantity.setFocusable(true);
            subProduct_etQuantity.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    JfInputBottomSheet.with(activity)
                            .setInput(subProduct_etQuantity.getText().toString())
                            .setKeyboardType(JfInputBottomSheet.KeyboardType.NUMBER)
                            .setListener(new JfInputBottomSheet.OnInputSubmitListener() {
                                @Override
                                public void onInputSubmit(String val) {
                                    subProduct_etQuantity.setText("" + val);
                                }
                            })
                            .openBs();
                }
            });
            // With change_wt_based_on_qty set to Yes, the label becomes Pcs: and each text change
            // is parsed into current_qty. The value is then passed to the parent's quantity-change
            // listener when one is set. This watcher is attached before the quantity is seeded
            // below, so the seeded value is reported too.
            if (SingletonClass.getinstance().settings.get("change_wt_based_on_qty").equalsIgnoreCase("Yes")) {
                tvquantity_name.setText("Pcs:");
                subProduct_etQuantity.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Text that does not parse, such as an empty field, throws
                        // NumberFormatException here; it is only printed, and current_qty keeps
                        // its previous value.
                        try {
                            current_qty = Integer.parseInt(charSequence.toString());
                            if (fullScreenFragment.onQuantityChangeListerer_oro != null)
                                fullScreenFragment.onQuantityChangeListerer_oro.OnQuantityChange(Integer.parseInt(charSequence.toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
            }
            // The update button label comes from from_where.
            subProduct_tvBtnUpdate.setText(from_where);
            // min_order_quantity is parsed as an integer; null gives a floor of 0.
            if (product.min_order_quantity != null) {
                subProduct_default_min_quantity = Integer.parseInt(product.min_order_quantity);
            } else {
                subProduct_default_min_quantity = 0;
                subProduct_default_min_quantity = 0;
            }
            // In UpdateCart mode the first cart line supplies the quantity, defaulting to 1 when
            // null, and the remarks, defaulting to empty. With no cart lines, both fields keep
            // their layout defaults.
            if (mode != null && mode.equals("UpdateCart")) {
                if (cartProductList != null && cartProductList.size() > 0) {
                    Cart.Product subProduct = cartProductList.get(0);
                    if (subProduct.quantity == null)
                        subProduct_etQuantity.setText(String.valueOf(1));
                    else
                        subProduct_etQuantity.setText(subProduct.quantity + "");

                    if (subProduct.remarks == null)
                        subProduct_etremark.setText("");
                    else
                        subProduct_etremark.setText(subProduct.remarks + "");
                }
            } else {
                // Outside UpdateCart the quantity starts at the minimum order when it is positive,
                // and at 1 otherwise.
                if (subProduct_default_min_quantity > 0)
                    subProduct_etQuantity.setText(subProduct_default_min_quantity + "");
                else
                    subProduct_etQuantity.setText(String.valueOf(1));
            }

            // Cart, wishlist and update buttons each delegate to their own handler, which reads
            // the fields set up above.
            subProduct_btnCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subProduct_addToCart();
                }
            });
            subProduct_btnWishList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subProduct_addToWishlist();
                }
            });
            subProduct_btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subProduct_updateCart();
                }
            });
        }

        // The material info sheet is shown through the parent's holder, so it is taken from the
        // parent rather than from this layout.
        materialBottomSheetHolder = fullScreenFragment.main_holder;
        llMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap first dismisses whatever sheet the holder shows and then opens
                // bsMaterialInfo; without a holder the tap does nothing.
                if (materialBottomSheetHolder != null) {
                    materialBottomSheetHolder.dismissSheet();
                    materialBottomSheetHolder.showWithSheetView(bsMaterialInfo);
                }
            }
        });


        // BottomSheetBehavior.from needs the view to be a CoordinatorLayout child with a bottom
        // sheet behavior, or it throws IllegalArgumentException.
        mBottomSheet = view.findViewById(R.id.bottomSheet);
        mBehavior = BottomSheetBehavior.from(mBottomSheet);
    }

    /**
     * Builds a new sheet for each call; tag picks the title and later the branch in
     * OnCatalogueValueChange, and customCatalogueTextView may be null.
     */
    private void showBottomSheetDialog(final String tag, final ArrayList<String> multiList,
                                       int selectedPosition, final TextView customCatalogueTextView, final int customCataloguePosition) {
        View sheetView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
        TextView tvTitle = (TextView) sheetView.findViewById(R.id.tvTitle);
        // Known tags get a fixed title; any other tag, such as a custom catalogue name, is shown
        // as the title itself.
        if (tag.equalsIgnoreCase("grosswt")) {
            tvTitle.setText("Select Gross weight");
        } else if (tag.equalsIgnoreCase("diamond")) {
            tvTitle.setText("Select Diamond Group");
        } else if (tag.equalsIgnoreCase("diamond_color")) {
            tvTitle.setText("Select Diamond Color");
        } else if (tag.equalsIgnoreCase("diamond_clarity")) {
            tvTitle.setText("Select Diamond Clarity");
        } else if (tag.equalsIgnoreCase("piece")) {
            tvTitle.setText("Select Piece");
        } else if (tag.equalsIgnoreCase("karat")) {
            tvTitle.setText("Select Karat");
        } else if (tag.equalsIgnoreCase("selectedSize")) {
            tvTitle.setText("Select Size");
        } else if (tag.equalsIgnoreCase("Tone")) {
            tvTitle.setText("Select tone");
        } else if (tag.equalsIgnoreCase("certificate")) {
            tvTitle.setText("Select Certificate");
        } else if (tag.equalsIgnoreCase("hallmark")) {
            tvTitle.setText("Select Hallmark");
        } else {
            tvTitle.setText(tag);
        }
        tvTitle.setTextColor(JfColors.get("highlight_color"));
        RecyclerView itemList = (RecyclerView) sheetView.findViewById(R.id.recyclerView);
        itemList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        itemList.setLayoutManager(layoutManager);

        // A tap applies the value and then dismisses; the change is applied before the dismiss
        // listener nulls mBottomSheetDialog, so the dismiss call still has a dialog.
        ItemOptionsAdapter sizeAdapter = new ItemOptionsAdapter(multiList, selectedPosition, new ItemOptionsAdapter.ItemListener() {
            @Override
            public void onItemClick(String list, int position) {
                OnCatalogueValueChange(tag, position, customCataloguePosition, multiList, customCatalogueTextView);
                mBottomSheetDialog.dismiss();
            }
        });
        itemList.setAdapter(sizeAdapter);

        ImageView ivClose = (ImageView) sheetView.findViewById(R.id.ivClose);
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        // The dialog must have its content view before BottomSheetBehavior.from can be used,
        // because the sheet's parent only exists once setContentView has run.
        mBottomSheetDialog = new BottomSheetDialog(getLifecycleActivity());
        mBottomSheetDialog.setContentView(sheetView);
        mDialogBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        // Not hideable, so a swipe down cannot hide the sheet; the close icon or a tap on an item
        // closes it.
        mDialogBehavior.setHideable(false);
        // In landscape a fixed peek height of 600 px is set so more of the list shows at first.
        if (Common.init().isLandScapeMode(getLifecycleActivity())) {
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.show();
        // The listener is added after show(); it only runs on dismiss, so it still fires for the
        // first close.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }

    /**
     * Applies one chosen value: position indexes into the product list for that tag, or into
     * multiList for "cc" and custom tags. Each branch then calls Onchange_product_detail with the
     * whole current selection, so every change re-sends all options and not just the changed one.
     */
    void OnCatalogueValueChange(String tag, int position, int customCataloguePosition, ArrayList<String> multiList, TextView customCatalogueTextView) {
        isfromcart = false;

        if (tag.equalsIgnoreCase("grosswt")) {
            indexGrossPosi = position;
            isGrossChange = true;
            selectedGross = product.multiGross.get(position);
            tvSelectedGrossWt.setText(selectedGross);
            // The empty branch leaves the arrow as it is; the arrow is only hidden when one choice
            // remains.
            if (product.multiGross.size() > 1) {
            } else {
                iv_gross.setVisibility(View.GONE);
            }
            // Before any size has been picked, the product's default size id is sent in place of
            // the "0" placeholder.
            if (selectedSize.equals("0")) {
                Onchange_product_detail(product, selectedGross, product.default_size_id, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
            } else {
                Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
            }
        } else if (tag.equalsIgnoreCase("diamond")) {
            indexDiamondPosi = position;
            selectedDiamond = product.multiDiamond.get(position);
            // Copies the chosen group to every material whose type is "Diamond"
            // (case-insensitive), so per-material values match the main choice.
            if (product.materialList != null && product.materialList.size() > 0) {
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.materialList.get(i).type.equalsIgnoreCase("Diamond")) {
                        product.materialList.get(i).selectedDiamond = selectedDiamond;
                    }
                }
            }
            tvSelectedDiamond.setText(selectedDiamond);
            if (product.multiDiamond.size() > 1) {
            } else {
                iv_diamond.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("diamond_color")) {
            indexDiamondColorPosi = position;
            selectedDiamondColor = product.multiDiamondColor.get(position);
            // In "individual_color_clarity" mode the diamond value is built from color and
            // clarity, e.g. color "EF" and clarity "VVS" give "EF VVS"; if clarity is still the
            // "0" placeholder the result is "EF 0".
            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
            }
            //materialList
            if (product.materialList != null && product.materialList.size() > 0) {
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.materialList.get(i).type.equalsIgnoreCase("Diamond")) {
                        product.materialList.get(i).selectedDiamond = selectedDiamond;
                        product.materialList.get(i).selectedDiamondColor = selectedDiamondColor;
                        product.materialList.get(i).selectedDiamondColorPosi = indexDiamondColorPosi;
                    }
                }
            }
            tvSelectedDiamondColor.setText(selectedDiamondColor);
            if (product.multiDiamondColor.size() > 1) {
            } else {
                iv_dcolor.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("diamond_clarity")) {
            indexDiamondClarityPosi = position;
            selectedDiamondClarity = product.multiDiamondClarity.get(position);
            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
            }
            //materialList
            if (product.materialList != null && product.materialList.size() > 0) {
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.materialList.get(i).type.equalsIgnoreCase("Diamond")) {
                        product.materialList.get(i).selectedDiamond = selectedDiamond;
                        product.materialList.get(i).selectedDiamondClarity = selectedDiamondClarity;
                        product.materialList.get(i).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                    }
                }
            }
            tvSelectedDiamondClarity.setText(selectedDiamondClarity);
            if (product.multiDiamondClarity.size() > 1) {
            } else {
                iv_clarity.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("piece")) {
            indexPiecePosi = position;
            selectedPiece = product.multiPiece.get(position);
            tvSelectedPiece.setText(selectedPiece);
            if (product.multiPiece.size() > 1) {
            } else {
                iv_piece.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("karat")) {
            iskaratchange = true;
            // Index fields are strings holding positions into product.values; an empty index, or
            // an empty value at that index, leaves the previous changed* figure in place.
            if (!product.indexGrossWt.isEmpty()) {
                if (!product.values.get(Integer.parseInt(product.indexGrossWt)).isEmpty()) {
                    changedGrossWt = Double.parseDouble(Common.init().getNumericString(product.values.get(Integer.parseInt(product.indexGrossWt))));
                }
            }
            if (!product.indexNetWt.isEmpty()) {
                if (!product.values.get(Integer.parseInt(product.indexNetWt)).isEmpty()) {
                    changedNetWt = Double.parseDouble(Common.init().getNumericString(product.values.get(Integer.parseInt(product.indexNetWt))));
                }
            }

            if (!product.indexLabourCharges.isEmpty()) {
                if (!product.values.get(Integer.parseInt(product.indexLabourCharges)).isEmpty()) {
                    changedLabourCharges = Double.parseDouble(Common.init().getNumericString(product.values.get(Integer.parseInt(product.indexLabourCharges))));
                }
            }
            indexKaratPosi = position;
            selectedKarat = product.multiKarat.get(position);
            tvSelectedKarat.setText(selectedKarat);
            if (product.multiKarat.size() > 1) {
            } else {
                iv_karat.setVisibility(View.GONE);
            }
            // Passes the newly chosen karat directly from the list; this is the same string just
            // stored in selectedKarat.
            Onchange_product_detail(product, selectedGross, selectedSize, product.multiKarat.get(position), product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("selectedSize")) {
            indexSizePosi = position;
            isSizechange = true;
            // A negative position keeps the previous selectedSize and label, but the change is
            // still sent on to Onchange_product_detail.
            if (position >= 0) {
                selectedSize = product.multiSize.get(position);
                tvSelectedSize.setText(selectedSize);
                if (product.multiSize.size() > 1) {
                } else {
                    iv_size.setVisibility(View.GONE);
                }
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("tone")) {
            indexTonePosi = position;
            selectedTone = product.multiTone.get(position);
            tvSelectedTone.setText(selectedTone);
            if (product.multiTone.size() > 1) {
            } else {
                iv_tone.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("certificate")) {
            indexCertificationPosi = position;
            selectedCertification = product.multiCertifications.get(position);
            tvSelectedCerti.setText(selectedCertification);
            if (product.multiCertifications.size() > 1) {
            } else {
                iv_certification.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("hallmark")) {
            indexHallmarkPosi = position;
            selectedHallmark = product.multiHallmarks.get(position);
            // Unlike the other options, the hallmark arrow is never hidden here, whatever the list
            // size.
            tvSelectedHallmark.setText(selectedHallmark);
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("cc")) {
            if (customCatalogueTextView != null) {
                customCatalogueTextView.setText("" + multiList.get(position));
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        } else {
            // Any tag not matched above is treated as a custom catalogue option;
            // customCataloguePosition must be a valid index into customCatalogueList.
            customCatalogueList.get(customCataloguePosition).catalguePosiList = position;
            customCatalogueList.get(customCataloguePosition).selectedCustomCatalgueValue = multiList.get(position);
            if (customCatalogueTextView != null) {
                customCatalogueTextView.setText("" + multiList.get(position));
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
        }

        // Runs after the branch so the inventory lists are rebuilt from the value just chosen; it
        // may also replace selectedGross, selectedKarat or selectedSize, and those replaced values
        // feed the stock lookup below.
        updateCatalogueList();
        if (SingletonClass.getinstance().settings.get("show_unique_inventory_designs").equalsIgnoreCase("Yes")
                && whichMaster.equalsIgnoreCase("inventory_master")) {
            // Example: stock 3 with a minimum order of 1 sets the filter to 1..3, shows "Available
            // Qty: 3", and a typed 5 becomes 3. With stock 0 only the label is hidden, and the
            // filter set earlier stays on the field.
            int avl = getAvlCount(selectedGross, selectedKarat, selectedSize);
            if (avl > 0) {
                ProductQtyInputFilter rangeFilter = new ProductQtyInputFilter(Integer.parseInt(product.min_order_quantity), avl, true);
                subProduct_etQuantity.setFilters(new InputFilter[]{rangeFilter});

                tv_avl_qty.setVisibility(View.VISIBLE);
                tv_avl_qty.setText("Available Qty: " + avl);
                // The field's text must parse as an integer here; its current filter is expected
                // to keep it numeric.
                if (Integer.parseInt(subProduct_etQuantity.getText().toString()) > avl) {
                    subProduct_quantity = avl;
                    subProduct_etQuantity.setText("" + subProduct_quantity);
                }
            } else {
                tv_avl_qty.setVisibility(View.GONE);
            }
        } else {
            tv_avl_qty.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds the gross, karat and size choices in that order from the nested inventory JSON, so
     * each level only offers keys that exist under the level above it.
     */
    private void updateCatalogueList() {
        if (SingletonClass.getinstance().settings.get("show_unique_inventory_designs").equalsIgnoreCase("Yes")
                && whichMaster.equalsIgnoreCase("inventory_master")) {
            try {
                if (null != product.JSONData && product.JSONData.has("selection_multiple_inventory")
                        && product.JSONData.getJSONObject("selection_multiple_inventory").length() > 0) {
                    // Empty, null or "0" selections are filled from the product defaults before
                    // they are used as JSON keys.
                    if (selectedGross == null || selectedGross.equalsIgnoreCase("") || selectedGross.equalsIgnoreCase("0")) {
                        selectedGross = product.default_gross_wt;

                    }
                    if (selectedKarat == null || selectedKarat.equalsIgnoreCase("") || selectedKarat.equalsIgnoreCase("0")) {
                        selectedKarat = product.default_karat_id;

                    }
                    if (selectedSize == null || selectedSize.equalsIgnoreCase("") || selectedSize.equalsIgnoreCase("0")) {
                        selectedSize = product.default_size_id;
                    }

                    JSONObject inventory_data = product.JSONData.getJSONObject("selection_multiple_inventory");
                    //load gross
                    ArrayList<String> inventoryGrossList = getKeyList(inventory_data);
                    // product.multiGross is replaced in place, so the product's lists always
                    // follow the inventory keys; this happens even if a later level fails.
                    product.multiGross.clear();
                    product.multiGross.addAll(inventoryGrossList);
                    if (tbgGrossWt != null) {
                        tbgGrossWt.updateItemList(inventoryGrossList);
                        // A selection no longer in the list falls back to the first key. This
                        // check runs only when the toggle group exists, so without it the old
                        // selection is used for the next lookup.
                        if (inventoryGrossList.contains(selectedGross)) {
                            tbgGrossWt.updateSelectedItemWithINFSupport(selectedGross);
                        } else {
                            selectedGross = inventoryGrossList.get(0);
                            tbgGrossWt.updateSelectedItemWithINFSupport(selectedGross);
                        }
                    }

                    //load karats
                    JSONObject grossData = inventory_data.getJSONObject(selectedGross);
                    ArrayList<String> mulKaratsList = getKeyList(grossData);
                    product.multiKarat.clear();
                    product.multiKarat.addAll(mulKaratsList);
                    if (tbgKarat != null) {
                        tbgKarat.updateItemList(mulKaratsList);
                        if (mulKaratsList.contains(selectedKarat)) {
                            tbgKarat.updateSelectedItemWithINFSupport(selectedKarat);
                        } else {
                            selectedKarat = mulKaratsList.get(0);
                            tbgKarat.updateSelectedItemWithINFSupport(selectedKarat);
                        }
                    }

                    //load size
                    JSONObject karatsData = grossData.getJSONObject(selectedKarat);
                    ArrayList<String> mulSizeList = getKeyList(karatsData);
                    product.multiSize.clear();
                    product.multiSize.addAll(mulSizeList);
                    if (tbgSize != null) {
                        tbgSize.updateItemList(mulSizeList);
                        if (mulSizeList.contains(selectedSize)) {
                            tbgSize.updateSelectedItemWithINFSupport(selectedSize);
                        } else {
                            selectedSize = mulSizeList.get(0);
                            tbgSize.updateSelectedItemWithINFSupport(selectedSize);
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Collects the object's keys in the order keys() yields them, each passed through
     * getNumericString before it is stored; an empty object gives an empty list.
     */
    private ArrayList<String> getKeyList(JSONObject jsonObject) {
        ArrayList<String> inList = new ArrayList<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String maintKey = keys.next();
            inList.add(Common.init().getNumericString(maintKey));
        }
        return inList;
    }

    /**
     * Reads available_quantity from selection_multiple_inventory[gross][karat][size], e.g.
     * {"5.2":{"22":{"7":{"available_quantity":"3"}}}} with gross "5.2", karat "22" and size "7"
     * gives 3.
     */
    private int getAvlCount(String gross, String karat, String size) {
        int i = 0;
        // Outside inventory_master, or without the inventory object, the result is 0, which the
        // caller treats as "no stock limit shown".
        if (null != product.JSONData && product.JSONData.has("selection_multiple_inventory")
                && whichMaster.equalsIgnoreCase("inventory_master")) {
            try {
                JSONObject inventoryobj_list = product.JSONData.getJSONObject("selection_multiple_inventory");
                JSONObject gross_inventory_obj_list = inventoryobj_list.getJSONObject(gross);
                JSONObject karat_inventory_obj_list = gross_inventory_obj_list.getJSONObject(karat);
                JSONObject inv_obj = karat_inventory_obj_list.getJSONObject(size);
                i = Integer.parseInt(inv_obj.getString("available_quantity"));

            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        return i;
    }

    private void setData(final Products product, final int page) {

        // The defaults come first; every later branch either keeps them or overwrites them. That
        // is why this block precedes the cart scan and the option loops that compare against these
        // values.
        productId = product.designMasterId;
        Logger.d("In FullScreenFragment", "search_item_code = " + product.search_item_code);
        selectedGross = product.default_gross_wt;
        selectedNetWt = product.default_net_wt;
        selectedKarat = product.default_karat_id;
        selectedPiece = product.default_piece_id;
        selectedSize = product.default_size_id;
        selectedTone = product.default_tone_id;
        selectedDiamond = product.default_diamond_id;
        selectedDiamondClarity = product.default_diamond_clarity;
        selectedDiamondColor = product.default_diamond_color;
        selectedCertification = product.default_certi_id;
        selectedHallmark = product.default_hallmark_id;

        //UpdateCart
        if (mode != null && mode.equals("UpdateCart")) {
                // Reads the cart entry at index page, so cartProductList must be non-null and hold
                // page+1 entries whenever mode is UpdateCart.
                random = cartProductList.get(page).random;
                // Scans every cart entry, not only the one at page. When several entries share
                // productId, the last one wins. For example, with matches at entries 0 and 2, the
                // values from entry 2 remain.
                for (int i = 0; i < cartProductList.size(); i++) {
                    if (productId.equals(cartProductList.get(i).product_id)) {
                        // The cart gross weight is formatted with NumberFormatter.decimalFormat
                        // using the gwt_decimal_count setting. The same string becomes both
                        // selectedGross and the gross_wt key, which the button path later compares
                        // to multiGross entries by exact string equality.
                        selectedGross = gross_wt = NumberFormatter.decimalFormat(cartProductList.get(i).grossWt, SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                        net_wt = cartProductList.get(i).netWt;
                        // Size and karat set both the selected value and the comparison value, so
                        // the dropdown label starts on the cart value even if no list entry
                        // matches it later.
                        selectedSize = size = cartProductList.get(i).sizee;
                        selectedKarat = karat = cartProductList.get(i).karat;
                        // Diamond and certification go only into the comparison fields, so their
                        // selected values stay at the product defaults until the restore loops
                        // find a match.
                        diamond = cartProductList.get(i).diamond;
                        certifiaction = cartProductList.get(i).certi;
                    }
                }
        }

        // region Video URL Link
        if (product.video_url != null && !product.video_url.isEmpty()) {
            // The video row appears only for a non-empty video_url. Otherwise it is hidden with
            // GONE, so it takes no space.
            llShowVideo.setVisibility(View.VISIBLE);
            // product is final, so this listener keeps the product passed to this call and opens
            // its video_url even if setData runs again later.
            llShowVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showVideo(product.video_url);
                }
            });


        } else {
            // Hidden for a null or empty URL.
            llShowVideo.setVisibility(View.GONE);
        }
        // endregion

        //region Catalogue List Function
        updateCatalogueList();
        //endregion

        // region Show Hide Catalogue
        if (product.multiGross != null && !product.multiGross.isEmpty()) {
            // This visibility rule is only a first pass. A row shown here is still removed further
            // down if its key is missing from selectionPosiList. With exactly one entry, the label
            // is disabled and its arrow hidden, so the single value shows but cannot be changed
            // from the label.
            llGrossWt.setVisibility(View.VISIBLE);
            // For example, multiGross ["5.000"] leaves the row visible with a fixed value, while
            // ["5.000", "6.000"] keeps the label clickable.
            if (product.multiGross.size() == 1) {
                tvSelectedGrossWt.setEnabled(false);
                iv_gross.setVisibility(View.GONE);
            }
        } else {
            llGrossWt.setVisibility(View.GONE);
        }


        // Diamond follows the same rule as gross weight: visible for one or more entries, and
        // locked for exactly one.
        if (product.multiDiamond != null && !product.multiDiamond.isEmpty()) {
            llDiamond.setVisibility(View.VISIBLE);
            if (product.multiDiamond.size() == 1) {
                tvSelectedDiamond.setEnabled(false);
                iv_diamond.setVisibility(View.GONE);
            }
        } else {
            llDiamond.setVisibility(View.GONE);
        }

        // Karat follows the same rule. A one-entry list such as ["22K"] shows the value but
        // disables the label.
        if (product.multiKarat != null && !product.multiKarat.isEmpty()) {
            llKarat.setVisibility(View.VISIBLE);
            if (product.multiKarat.size() == 1) {
                tvSelectedKarat.setEnabled(false);
                iv_karat.setVisibility(View.GONE);
            }
        } else {
            llKarat.setVisibility(View.GONE);
        }

        // Size follows the same rule. The size click listener further down separately refuses to
        // open the sheet unless there are two or more sizes.
        if (product.multiSize != null && !product.multiSize.isEmpty()) {
            llSize.setVisibility(View.VISIBLE);
            if (product.multiSize.size() == 1) {
                tvSelectedSize.setEnabled(false);
                iv_size.setVisibility(View.GONE);
            }
        } else {
            llSize.setVisibility(View.GONE);
        }

        // Piece follows the same rule.
        if (product.multiPiece != null && !product.multiPiece.isEmpty()) {
            llPiece.setVisibility(View.VISIBLE);
            if (product.multiPiece.size() == 1) {
                tvSelectedPiece.setEnabled(false);
                iv_piece.setVisibility(View.GONE);
            }
        } else {
            llPiece.setVisibility(View.GONE);
        }

        // Tone follows the same rule.
        if (product.multiTone != null && !product.multiTone.isEmpty()) {
            llTone.setVisibility(View.VISIBLE);
            if (product.multiTone.size() == 1) {
                tvSelectedTone.setEnabled(false);
                iv_tone.setVisibility(View.GONE);
            }
        } else {
            llTone.setVisibility(View.GONE);
        }

        // Certification follows the same rule.
        if (product.multiCertifications != null && !product.multiCertifications.isEmpty()) {
            llCerti.setVisibility(View.VISIBLE);
            if (product.multiCertifications.size() == 1) {
                tvSelectedCerti.setEnabled(false);
                iv_certification.setVisibility(View.GONE);
            }
        } else {
            llCerti.setVisibility(View.GONE);
        }

        // Hallmark follows the same rule. Its click listener also requires more than one entry.
        if (product.multiHallmarks != null && !product.multiHallmarks.isEmpty()) {
            llHallmark.setVisibility(View.VISIBLE);
            if (product.multiHallmarks.size() == 1) {
                tvSelectedHallmark.setEnabled(false);
                iv_hallmark.setVisibility(View.GONE);
            }
        } else {
            llHallmark.setVisibility(View.GONE);
        }
        // endregion

        // region Custom Catalogues
        if (product.selectionPosiList != null && product.selectionPosiList.size() > 0){


            // Rebuilt for each product. Custom catalogue choices from a previous product are
            // discarded, and the new selections are stored on the new CustomCatalogue objects.
            customCatalogueList = new ArrayList<>();

            // Walks the keys in the product's order. The i-th label in selectionPosiLabelList
            // names the i-th key, so both lists must have the same length.
            for (int i = 0; i < product.selectionPosiList.size(); i++) {
                // A key absent from JSONData is skipped entirely. Its row is not appended again
                // and its has* flag stays false, so that row is removed later.
                if (product.JSONData.has(product.selectionPosiList.get(i))) {

                    // Fixed keys are matched case-insensitively. Removing a row and appending it
                    // again moves it to the end of the container. Because keys are handled in list
                    // order, the rows end up in the same order as selectionPosiList.
                    if (product.selectionPosiList.get(i).equalsIgnoreCase("selection_multiple_grosswt")){

                        // This flag is what keeps the gross-weight row in place after the
                        // per-option regions run their removal checks.
                        hasGrossWtSelection = true;

                        // removeView detaches the row if llSelectionCatalogues is its parent, and
                        // does nothing otherwise. addView on a view that still has a parent throws
                        // IllegalStateException. For example, keys [karat, grosswt] append llKarat
                        // first and llGrossWt second.
                        llSelectionCatalogues.removeView(llGrossWt);
                        llSelectionCatalogues.addView(llGrossWt);

                        // The label is taken from the server-provided list at the same index as
                        // the key.
                        tvGrossLabel.setText(product.selectionPosiLabelList.get(i));

                    }else if (product.selectionPosiList.get(i).equalsIgnoreCase("selection_piece_catalogue")){

                        // Piece row: it is flagged, moved to the end and relabelled in the same
                        // way.
                        hasPiecesSelection = true;

                        llSelectionCatalogues.removeView(llPiece);
                        llSelectionCatalogues.addView(llPiece);

                        tvPieceLabel.setText(product.selectionPosiLabelList.get(i));

                    }else if (product.selectionPosiList.get(i).equalsIgnoreCase("selection_karat_catalogue")){

                        // Karat row: it is flagged, moved to the end and relabelled in the same
                        // way.
                        hasKaratSelection = true;

                        llSelectionCatalogues.removeView(llKarat);
                        llSelectionCatalogues.addView(llKarat);

                        tvKaratLabel.setText(product.selectionPosiLabelList.get(i));

                    }else if (product.selectionPosiList.get(i).equalsIgnoreCase("selection_size_catalogue")){

                        // Size row: it is flagged, moved to the end and relabelled in the same
                        // way.
                        hasSizeSelection = true;

                        llSelectionCatalogues.removeView(llSize);
                        llSelectionCatalogues.addView(llSize);

                        tvSizeLabel.setText(product.selectionPosiLabelList.get(i));


                    }else if (product.selectionPosiList.get(i).equalsIgnoreCase("selection_tone_catalogue")){

                        // Tone row: it is flagged, moved to the end and relabelled in the same
                        // way.
                        hasToneSelection = true;

                        llSelectionCatalogues.removeView(llTone);
                        llSelectionCatalogues.addView(llTone);

                        tvToneLabel.setText(product.selectionPosiLabelList.get(i));


                    }else if (product.selectionPosiList.get(i).equalsIgnoreCase("selection_diamond_catalogue") && SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("diamond_group")){

                        // This branch is taken only when diamond_group_or_individual_color_clarity
                        // is "diamond_group". Under another setting the same key falls through to
                        // the generic branch below, and it becomes a custom catalogue if JSONData
                        // holds an array under it.
                        hasDiamondSelection = true;

                        llSelectionCatalogues.removeView(llDiamond);
                        llSelectionCatalogues.addView(llDiamond);

                        tvDiamondLabel.setText(product.selectionPosiLabelList.get(i));


                    }else if (product.selectionPosiList.get(i).equalsIgnoreCase("selection_diamond_color_catalogue") && SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")){

                        // The colour row is used only in "individual_color_clarity" mode. The
                        // setting must be present in settings, because equalsIgnoreCase is called
                        // on it once the key matches.
                        hasDiamondColorSelection = true;

                        llSelectionCatalogues.removeView(llDiamondColor);
                        llSelectionCatalogues.addView(llDiamondColor);

                        tvDiamondColorLabel.setText(product.selectionPosiLabelList.get(i));


                    }else if (product.selectionPosiList.get(i).equalsIgnoreCase("selection_diamond_clarity_catalogue") && SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")){

                        // The clarity row uses the same mode test as colour. Both rows are flagged
                        // independently.
                        hasDiamondClaritySelection = true;

                        llSelectionCatalogues.removeView(llDiamondClarity);
                        llSelectionCatalogues.addView(llDiamondClarity);

                        tvDiamondClarityLabel.setText(product.selectionPosiLabelList.get(i));


                    }else if (product.selectionPosiList.get(i).equalsIgnoreCase("certification_selection_query")){

                        // Certification uses the key "certification_selection_query", not a
                        // "selection_…_catalogue" name.
                        hasCertificationSelection = true;

                        llSelectionCatalogues.removeView(llCerti);
                        llSelectionCatalogues.addView(llCerti);

                        tvCretiLabel.setText(product.selectionPosiLabelList.get(i));
                        
                    }else if (product.selectionPosiList.get(i).equalsIgnoreCase("hallmarking_selection_query")){

                        // Hallmark uses the key "hallmarking_selection_query".
                        hasHallmarkingSelection = true;

                        llSelectionCatalogues.removeView(llHallmark);
                        llSelectionCatalogues.addView(llHallmark);

                        tvHallmarkLabel.setText(product.selectionPosiLabelList.get(i));
                        
                    }else {

                        // Every other key is treated as a custom catalogue whose values come from
                        // a JSON array stored under that key. A JSONException anywhere in this
                        // block is caught below and abandons only this key.
                        try {
                            // optJSONArray returns null when the value is not an array, so scalar
                            // entries under listed keys are skipped by the next check.
                            JSONArray jCatalogueValues = product.JSONData.optJSONArray(product.selectionPosiList.get(i));

                            // Empty arrays are skipped too, so every catalogue added here has at
                            // least one value.
                            if (jCatalogueValues != null && jCatalogueValues.length() != 0) {

                                // name holds the display label and shortCode the JSON key. The
                                // listeners and the cart lookup use both.
                                Products.CustomCatalogue customCatalogues = new Products.CustomCatalogue();
                                customCatalogues.catalgueList = new ArrayList<>();

                                customCatalogues.name = product.selectionPosiLabelList.get(i);
                                customCatalogues.shortCode = product.selectionPosiList.get(i);

                                for (int k = 0; k < jCatalogueValues.length(); k++) {
                                    // getString can throw JSONException. The outer catch then
                                    // drops this key before it is added to the list.
                                    customCatalogues.catalgueList.add(jCatalogueValues.getString(k));
                                }

                                // The default comes from JSONData.defaults[shortCode], or an empty
                                // string if that key is absent. getJSONObject("defaults") throws
                                // when defaults is missing. That skips the add that follows, so no
                                // catalogue is recorded for this key.
                                customCatalogues.defaultValue = (product.JSONData.getJSONObject("defaults").has(customCatalogues.shortCode) ? product.JSONData.getJSONObject("defaults").getString(customCatalogues.shortCode) : "");

                                // Appended before the views are built. The loop below therefore
                                // sees this catalogue as its last entry.
                                customCatalogueList.add(customCatalogues);

                                // After the loop this holds the llextra view from the latest
                                // inflation, which is the one attached to the container.
                                LinearLayout linearLayout = null;

                                if(customCatalogueList != null && customCatalogueList.size() > 0) {
                                    // Views are built for every catalogue, only the last one is attached below
                                    for (int j = 0; j < customCatalogueList.size(); j++) {
                                        // Inflated with no parent, so layout params are set on
                                        // llextra by hand.
                                        View extraview = getLayoutInflater().inflate(R.layout.extra_custom_field,null,false);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        // setMargins takes pixels, so the 40 bottom gap is not
                                        // scaled for screen density.
                                        layoutParams.setMargins(0,0,0,40);
                                        linearLayout = extraview.findViewById(R.id.llextra);
                                        linearLayout.setLayoutParams(layoutParams);

                                        // The title shows the catalogue's display name, not its
                                        // JSON key.
                                        TextView extra_lable = extraview.findViewById(R.id.extra_lable);
                                        extra_lable.setText(customCatalogueList.get(j).name);
                                        ToggleButtonGroup2 toggleButtonGroup2;
                                        // A final copy of j for the listeners. They look the
                                        // catalogue up by this index when tapped, so
                                        // customCatalogueList must not be reordered afterwards.
                                        final int ListIndex = j;

                                        // Every catalogue added above has at least one value, so
                                        // this test passes for all of them.
                                        if(customCatalogueList.get(j).catalgueList.size() > 0) {
                                            // "button" and "buttonflow" both build the same
                                            // horizontal toggle group. Any other value takes the
                                            // dropdown path. The setting must be present, since
                                            // equalsIgnoreCase is called on it.
                                            if ((SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button")
                                                    || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow"))) {
                                                // Becomes 1 once a cart value selects an entry.
                                                // While it stays 0, the default or first value is
                                                // applied.
                                                int cartHasValue = 0;

                                                // In button mode the dropdown layout is hidden and
                                                // the button container is shown instead.
                                                RelativeLayout rlCustom = extraview.findViewById(R.id.rlExtraDropDown);
                                                rlCustom.setVisibility(View.GONE);

                                                LinearLayout llCustomButton = extraview.findViewById(R.id.llextraButton);
                                                llCustomButton.setVisibility(View.VISIBLE);

                                                // The flag show_custom_input_for_<shortCode> set to
                                                // "1" adds a free-text field.
                                                // custom_input_placeholder_for_<shortCode> must then
                                                // exist, otherwise getString throws. The outer catch
                                                // then keeps the catalogue in the list without
                                                // attaching a row.
                                                if (product.JSONData.has("show_custom_input_for_" + customCatalogueList.get(j).shortCode)
                                                        && product.JSONData.getString("show_custom_input_for_" + customCatalogueList.get(j).shortCode).equalsIgnoreCase("1")) {

                                                    // setSelectedIndex(0) is only the starting
                                                    // highlight. The cart or default logic below moves
                                                    // it with updateSelectedIndex.
                                                    toggleButtonGroup2 = ToggleButtonGroup2.with(getLifecycleActivity())
                                                            .setRecyclerViewHeight(48)
                                                            .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                                                            .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                                                            .setDataList(customCatalogueList.get(j).catalgueList)
                                                            .setSelectedIndex(0)
                                                            .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                                                            .setShowCustomField(true, product.JSONData.getString("custom_input_placeholder_for_" + customCatalogueList.get(j).shortCode), InputType.TYPE_CLASS_TEXT)
                                                            .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                                                @Override
                                                                public void onItemClick(String item, int pos) {
                                                                    // An empty item leaves the previous value in place,
                                                                    // so clearing the text field does not blank the
                                                                    // stored choice.
                                                                    if (!item.isEmpty()) {
                                                                        customCatalogueList.get(ListIndex).selectedCustomCatalgueValue = item;
                                                                    }

                                                                    // The custom-input variant reports the fixed key
                                                                    // "cc", while the plain variant reports the
                                                                    // catalogue name. OnCatalogueValueChange therefore
                                                                    // receives different first arguments for the two
                                                                    // kinds.
                                                                    OnCatalogueValueChange("cc", pos, ListIndex, customCatalogueList.get(ListIndex).catalgueList, null);

                                                                }
                                                            });
                                                } else {
                                                    toggleButtonGroup2 = ToggleButtonGroup2.with(getLifecycleActivity())
                                                            .setRecyclerViewHeight(48)
                                                            .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                                                            .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                                                            .setDataList(customCatalogueList.get(j).catalgueList)
                                                            .setSelectedIndex(0)
                                                            .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                                                            .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                                                @Override
                                                                public void onItemClick(String item, int pos) {
                                                                    // The plain variant does not write
                                                                    // selectedCustomCatalgueValue itself. It passes the
                                                                    // position, index and list so that
                                                                    // OnCatalogueValueChange can resolve the value.
                                                                    OnCatalogueValueChange(customCatalogueList.get(ListIndex).name, pos, ListIndex, customCatalogueList.get(ListIndex).catalgueList, null);
                                                                }
                                                            });
                                                }

                                                // createView builds the view from the builder's
                                                // settings, and that view is added to the button
                                                // container.
                                                llCustomButton.addView(toggleButtonGroup2.createView());

                                                // In UpdateCart mode the previously saved value is
                                                // restored from the cart entry at page.
                                                if (mode != null && mode.equals("UpdateCart")) {

                                                    try {
                                                        // The cart entry's json string must parse as an
                                                        // object. A parse failure is caught below and skips
                                                        // both the restore and the default fallback.
                                                        JSONObject cartJSONObject = new JSONObject(cartProductList.get(page).json);

                                                        // Any cart_style except "1" searches the values
                                                        // under catalogue_keys. With "1", the cart JSON is
                                                        // looked up directly by this catalogue's shortCode.
                                                        if(!SingletonClass.getinstance().settings.get("cart_style").equalsIgnoreCase("1")) {

                                                            if (catalogue_keys != null && catalogue_keys.size() > 0) {

                                                                // Every cart key is compared against every value of
                                                                // this catalogue. For example, with values [Red,
                                                                // Blue], keys [a, b] and a="blue", the catalogue
                                                                // selects index 1 with stored value "Blue".
                                                                for (int m = 0; m < catalogue_keys.size(); m++) {
                                                                    if (cartJSONObject.has(catalogue_keys.get(m))){
                                                                        for (int k = 0; k < customCatalogueList.get(j).catalgueList.size(); k++) {
                                                                            // Empty cart values are ignored, so a blank key
                                                                            // cannot select anything.
                                                                            if (cartJSONObject.getString(catalogue_keys.get(m)) != null && !cartJSONObject.getString(catalogue_keys.get(m)).isEmpty()) {
                                                                                if (product.JSONData.has("show_custom_input_for_" + customCatalogueList.get(j).shortCode)
                                                                                        && product.JSONData.getString("show_custom_input_for_" + customCatalogueList.get(j).shortCode).equalsIgnoreCase("1")) {
                                                                                    // With the text field on, a match fills the field
                                                                                    // and also stores the list's own casing. The break
                                                                                    // ends only the inner value loop, so later keys are
                                                                                    // still examined.
                                                                                    if (customCatalogueList.get(j).catalgueList.get(k).equalsIgnoreCase(cartJSONObject.getString(catalogue_keys.get(m)))) {
                                                                                        customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).catalgueList.get(k);
                                                                                        toggleButtonGroup2.setCustomFieldTextValue(cartJSONObject.getString(catalogue_keys.get(m)));
                                                                                        cartHasValue = 1;
                                                                                        break;
                                                                                    }
                                                                                }else {
                                                                                    // Without the text field there is no break. The last
                                                                                    // matching key and value wins, and the buttons
                                                                                    // follow it.
                                                                                    if (customCatalogueList.get(j).catalgueList.get(k).equalsIgnoreCase(cartJSONObject.getString(catalogue_keys.get(m)))) {
                                                                                        cartHasValue = 1;
                                                                                        toggleButtonGroup2.updateSelectedIndex(k);
                                                                                        customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).catalgueList.get(k);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }

                                                            }

                                                        }else {

                                                            // cart_style "1": the value is read straight from
                                                            // the cart JSON under shortCode.
                                                            if (cartJSONObject.has(customCatalogueList.get(j).shortCode)) {

                                                                if (product.JSONData.has("show_custom_input_for_" + customCatalogueList.get(j).shortCode)
                                                                        && product.JSONData.getString("show_custom_input_for_" + customCatalogueList.get(j).shortCode).equalsIgnoreCase("1")) {
                                                                    // A listed value moves the buttons. An unlisted one
                                                                    // is put in the free-text field, so a typed value
                                                                    // such as "Custom engraving" is shown again when the
                                                                    // item is edited.
                                                                    if(customCatalogueList.get(j).catalgueList.contains(cartJSONObject.getString(customCatalogueList.get(j).shortCode))){
                                                                        toggleButtonGroup2.updateSelectedIndex(customCatalogueList.get(j).catalgueList.indexOf(cartJSONObject.getString(customCatalogueList.get(j).shortCode)));
                                                                    }else {

                                                                        toggleButtonGroup2.setCustomFieldTextValue(cartJSONObject.getString(customCatalogueList.get(j).shortCode));
                                                                    }

                                                                } else {
                                                                    toggleButtonGroup2.updateSelectedIndex(customCatalogueList.get(j).catalgueList.indexOf(cartJSONObject.getString(customCatalogueList.get(j).shortCode)));
                                                                }

                                                                // Stores the cart text as it was saved, whether or
                                                                // not it appears in the list.
                                                                customCatalogueList.get(j).selectedCustomCatalgueValue = cartJSONObject.getString(customCatalogueList.get(j).shortCode);
                                                                cartHasValue = 1;
                                                            }

                                                        }

                                                        // Falls back when the cart held no usable value.
                                                        if(cartHasValue == 0){

                                                            // With a default set, the loop leaves the position
                                                            // of the last case-insensitive match. Without one,
                                                            // it leaves 0. For example, values [S, M, L] with
                                                            // default "m" give position 1.
                                                            for (int k = 0; k < customCatalogueList.get(j).catalgueList.size(); k++) {
                                                                if (customCatalogueList.get(j).defaultValue != null && !customCatalogueList.get(j).defaultValue.isEmpty()) {
                                                                    if(customCatalogueList.get(j).catalgueList.get(k).equalsIgnoreCase(customCatalogueList.get(j).defaultValue)){
                                                                        customCatalogueList.get(j).catalguePosiList = k;
                                                                    }
                                                                } else {
                                                                    customCatalogueList.get(j).catalguePosiList = 0;
                                                                }
                                                            }

                                                            if (customCatalogueList.get(j).defaultValue != null && !customCatalogueList.get(j).defaultValue.isEmpty()) {
                                                                toggleButtonGroup2.updateSelectedIndex(customCatalogueList.get(j).catalguePosiList);
                                                                // Stores defaultValue as written, so default "m" is
                                                                // kept as "m" while the button shows "M".
                                                                customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).defaultValue;
                                                            } else {
                                                                toggleButtonGroup2.updateSelectedIndex(0);

                                                                // With no default, the first value is stored and
                                                                // highlighted.
                                                                customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).catalgueList.get(0);
                                                            }

                                                        }

                                                    } catch (JSONException e) {
                                                        // The error is only logged. The restore and the
                                                        // default fallback are both skipped for this pass.
                                                        e.printStackTrace();
                                                    }

                                                } else {
                                                    // Outside UpdateCart mode, the same default-or-first
                                                    // rule applies directly.
                                                    for (int k = 0; k < customCatalogueList.get(j).catalgueList.size(); k++) {
                                                        if (customCatalogueList.get(j).defaultValue != null && !customCatalogueList.get(j).defaultValue.isEmpty()) {
                                                            if(customCatalogueList.get(j).catalgueList.get(k).equalsIgnoreCase(customCatalogueList.get(j).defaultValue)){
                                                                customCatalogueList.get(j).catalguePosiList = k;
                                                            }
                                                        } else {
                                                            customCatalogueList.get(j).catalguePosiList = 0;
                                                        }
                                                    }

                                                    if (customCatalogueList.get(j).defaultValue != null && !customCatalogueList.get(j).defaultValue.isEmpty()) {
                                                        toggleButtonGroup2.updateSelectedIndex(customCatalogueList.get(j).catalguePosiList);
                                                        customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).defaultValue;
                                                    } else {
                                                        toggleButtonGroup2.updateSelectedIndex(0);

                                                        customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).catalgueList.get(0);
                                                    }
                                                }
                                            }else{
                                                // Dropdown mode: the catalogue is shown as a text
                                                // label with an arrow. Tapping the label opens a
                                                // bottom sheet.
                                                TextView tvCustomCatalogueSelection = extraview.findViewById(R.id.selected_extra);
                                                ImageView ivCustomDropdown = extraview.findViewById(R.id.iv_extra);
                                                // The arrow icon is tinted with Color.DKGRAY.
                                                ivCustomDropdown.setColorFilter(Color.DKGRAY);

                                                ivCustomDropdown.setVisibility(View.VISIBLE);

                                                if (mode != null && mode.equals("UpdateCart")) {

                                                    // This path ignores cart_style and searches only
                                                    // catalogue_keys.
                                                    boolean cartHasValue = false;

                                                    try {
                                                        // A parse failure is caught below. cartHasValue
                                                        // stays false, so the default fallback still runs.
                                                        JSONObject jsonObject = new JSONObject(cartProductList.get(page).json);

                                                        if(catalogue_keys != null && catalogue_keys.size() > 0) {

                                                            for (int m = 0; m < catalogue_keys.size(); m++) {
                                                                if (jsonObject.has(catalogue_keys.get(m))){
                                                                    for (int k = 0; k < customCatalogueList.get(j).catalgueList.size(); k++) {
                                                                        if (jsonObject.getString(catalogue_keys.get(m)) != null && !jsonObject.getString(catalogue_keys.get(m)).isEmpty()) {
                                                                            // There is no break. The last matching key and value
                                                                            // sets the label and the stored value.
                                                                            if(customCatalogueList.get(j).catalgueList.get(k).equalsIgnoreCase(jsonObject.getString(catalogue_keys.get(m)))) {
                                                                                cartHasValue = true;
                                                                                tvCustomCatalogueSelection.setText(customCatalogueList.get(j).catalgueList.get(k));
                                                                                customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).catalgueList.get(k);

                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                        }

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                    // No cart match, so the default or first value is
                                                    // shown, using the same position rule as in button
                                                    // mode.
                                                    if(!cartHasValue) {

                                                        for (int k = 0; k < customCatalogueList.get(j).catalgueList.size(); k++) {
                                                            if (customCatalogueList.get(j).defaultValue != null && !customCatalogueList.get(j).defaultValue.isEmpty()) {
                                                                if(customCatalogueList.get(j).catalgueList.get(k).equalsIgnoreCase(customCatalogueList.get(j).defaultValue)){
                                                                    customCatalogueList.get(j).catalguePosiList = k;
                                                                }
                                                            } else {
                                                                customCatalogueList.get(j).catalguePosiList = 0;
                                                            }
                                                        }

                                                        if (customCatalogueList.get(j).defaultValue != null && !customCatalogueList.get(j).defaultValue.isEmpty()) {
                                                            // The default text is shown as written in defaults,
                                                            // not as written in the list.
                                                            tvCustomCatalogueSelection.setText(customCatalogueList.get(j).defaultValue);
                                                            customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).defaultValue;
                                                        } else {
                                                            // With no default, the first value is both shown and
                                                            // stored.
                                                            tvCustomCatalogueSelection.setText(customCatalogueList.get(j).catalgueList.get(0));
                                                            customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).catalgueList.get(0);
                                                        }

                                                    }


                                                } else {
                                                    for (int k = 0; k < customCatalogueList.get(j).catalgueList.size(); k++) {
                                                        if (customCatalogueList.get(j).defaultValue != null && !customCatalogueList.get(j).defaultValue.isEmpty()) {
                                                            if(customCatalogueList.get(j).catalgueList.get(k).equalsIgnoreCase(customCatalogueList.get(j).defaultValue)){
                                                                customCatalogueList.get(j).catalguePosiList = k;
                                                            }
                                                        } else {
                                                            customCatalogueList.get(j).catalguePosiList = 0;
                                                        }
                                                    }

                                                    if (customCatalogueList.get(j).defaultValue != null && !customCatalogueList.get(j).defaultValue.isEmpty()) {
                                                        tvCustomCatalogueSelection.setText(customCatalogueList.get(j).defaultValue);
                                                        customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).defaultValue;
                                                    } else {
                                                        tvCustomCatalogueSelection.setText(customCatalogueList.get(j).catalgueList.get(0));
                                                        customCatalogueList.get(j).selectedCustomCatalgueValue = customCatalogueList.get(j).catalgueList.get(0);
                                                    }
                                                }

                                                // The index is kept as a string tag so that the
                                                // click handler can find its catalogue from the view
                                                // alone.
                                                tvCustomCatalogueSelection.setTag("" + j);

                                                tvCustomCatalogueSelection.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        // Parses the tag back. Its value equals j at the
                                                        // time the row was built.
                                                        int position = Integer.parseInt(view.getTag().toString());
                                                        // The sheet starts at catalguePosiList. The clicked
                                                        // label is handed over so the sheet can write the
                                                        // picked value back into it.
                                                        showBottomSheetDialog(customCatalogueList.get(position).name, customCatalogueList.get(position).catalgueList, customCatalogueList.get(position).catalguePosiList, (TextView) view,position);
                                                    }
                                                });
                                            }
                                        }
                                    }
                                    // Attaches the row of the catalogue just appended, which is
                                    // the last pass of the loop above.
                                    llSelectionCatalogues.addView(linearLayout);
                                }
                            }

                        } catch (JSONException e) {
                            // A JSON failure drops only the current key. The loop goes on with the
                            // next listed key.
                            e.printStackTrace();
                        }


                    }


                }
            }

            // The container is shown whenever selectionPosiList has entries, even if none of them
            // matched the product JSON.
            llSelectionCatalogues.setVisibility(View.VISIBLE);

        }else{
            // With no listed keys the container is hidden. Custom catalogues are not rebuilt, so
            // customCatalogueList keeps its earlier contents.
            llSelectionCatalogues.setVisibility(View.GONE);
        }
        // endregion

        if (SingletonClass.getinstance().settings.get("qty_remarks_position_in_fsv").equalsIgnoreCase("inside_subproduct")) {
            // The quantity and remarks wrapper is shown when that setting is "inside_subproduct".
            // Only inventory_master then toggles the stepper and remarks rows; other masters leave
            // them as they were.
            quantity_rmk_view.setVisibility(View.VISIBLE);
            // whichMaster must be non-null here, because equalsIgnoreCase is called on it.
            if (whichMaster.equalsIgnoreCase("inventory_master")) {
                // The stepper is shown only when show_qty_stepper_in_inventory equals "Yes",
                // ignoring case.
                if (SingletonClass.getinstance().settings.get("show_qty_stepper_in_inventory").equalsIgnoreCase("Yes")) {
                    ll_subProduct_quantity.setVisibility(View.VISIBLE);
                } else {
                    ll_subProduct_quantity.setVisibility(View.GONE);
                }
                // Remarks follow show_remarks_in_inventory in the same way.
                if (SingletonClass.getinstance().settings.get("show_remarks_in_inventory").equalsIgnoreCase("Yes")) {
                    ll_subProduct_remark.setVisibility(View.VISIBLE);
                } else {
                    ll_subProduct_remark.setVisibility(View.GONE);
                }
            }
        }


        // region GrossWt
        if (product.multiGross!=null) {
            // Every option region repeats this test. "button" or "buttonflow" gives toggle
            // buttons, and any other value gives a label plus bottom sheet.
            if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")){
                rlGrossWtDropdown.setVisibility(View.GONE);
                llGrossWtButtons.setVisibility(View.VISIBLE);

                // Each tap forwards the key "grossWt", the position and the product's list to
                // OnCatalogueValueChange. The builder starts at index 0 until the loop below moves
                // it.
                tbgGrossWt = ToggleButtonGroup2.with(getLifecycleActivity())
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(product.multiGross)
                        .setSelectedIndex(0)
                        .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                        .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                            @Override
                            public void onItemClick(String item, int pos) {
                                OnCatalogueValueChange("grossWt", pos,0,product.multiGross,null);
                            }
                        });

                // Added before the restore loop so that updateSelectedIndex acts on a group that
                // already has a view.
                llGrossWtButtons.addView(tbgGrossWt.createView());

                // Button mode picks entries by exact string equality. If nothing matches, index 0
                // stays highlighted while selectedGross keeps the value set earlier.
                for (int i = 0; i < product.multiGross.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {

                        // A true page flag restores from the formatted cart weight. A false flag
                        // uses the product default even in UpdateCart mode.
                        if (ProductCheckedList.get(page)) {

                            // For example, multiGross ["4.500","5.100"] with a cart gross_wt of
                            // "5.100" selects index 1.
                            if (product.multiGross.get(i).equals(gross_wt)) {
                                indexGrossPosi = i;
                                selectedGross = product.multiGross.get(i);
                                tbgGrossWt.updateSelectedIndex(indexGrossPosi);

                                // changedGross is kept equal to the chosen gross weight.
                                changedGross = selectedGross;
                            }

                        } else {
                            if (product.multiGross.get(i).equals(product.default_gross_wt)) {
                                indexGrossPosi = i;
                                selectedGross = product.multiGross.get(i);
                                tbgGrossWt.updateSelectedIndex(indexGrossPosi);

                                changedGross = selectedGross;
                            }
                        }
                    } else {
                        if (product.multiGross.get(i).equals(product.default_gross_wt)) {
                            indexGrossPosi = i;
                            selectedGross = product.multiGross.get(i);
                            tbgGrossWt.updateSelectedIndex(indexGrossPosi);

                            changedGross = selectedGross;
                        }
                    }

                }

                // The label is set even in button mode, where its dropdown layout is hidden, so it
                // always holds selectedGross.
                tvSelectedGrossWt.setText(selectedGross);

            } else {


                // Dropdown mode: matches go to the label. A non-matching entry in the restore
                // paths writes gross_wt into etSelectedGrossWt, so a weight outside the list still
                // reaches the editable field.
                for (int i = 0; i < product.multiGross.size(); i++) {


                    if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {

                            // Exact string match against the cart weight formatted earlier.
                            if (product.multiGross.get(i).equals(gross_wt)) {
                                indexGrossPosi = i;
                                selectedGross = product.multiGross.get(i);

                                tvSelectedGrossWt.setText(selectedGross);

                                changedGross = selectedGross;
                            } else {
                                indexGrossPosi = i;
                                selectedGross = gross_wt;

                                etSelectedGrossWt.setText(selectedGross);

                                changedGross = selectedGross;
                            }

                        } else {
                            // Unlike the button path, this compares numerically. Both sides go
                            // through Common.init().getNumericString and Double.parseDouble, so
                            // 5.0 and 5.00 compare equal. Both strings must parse as numbers, or
                            // parseDouble throws NumberFormatException.
                            if (Double.parseDouble(Common.init().getNumericString(product.multiGross.get(i))) ==
                                    Double.parseDouble(Common.init().getNumericString(product.default_gross_wt))) {
                                indexGrossPosi = i;
                                selectedGross = product.multiGross.get(i);

                                tvSelectedGrossWt.setText(selectedGross);

                                Logger.d("selectedGross", selectedGross);

                                changedGross = selectedGross;
                            } else {
                                indexGrossPosi = i;
                                selectedGross = gross_wt;

                                etSelectedGrossWt.setText(selectedGross);

                                changedGross = selectedGross;
                            }
                        }
                    } else {
                        // A fresh product compares numerically with its default and writes a match
                        // to both the label and the editable field. Non-matching entries change
                        // nothing.
                        if (Double.parseDouble(Common.init().getNumericString(product.multiGross.get(i))) ==
                                Double.parseDouble(Common.init().getNumericString(product.default_gross_wt))) {
                            indexGrossPosi = i;
                            selectedGross = product.multiGross.get(i);

                            tvSelectedGrossWt.setText(selectedGross);

                            etSelectedGrossWt.setText(selectedGross);

                            Logger.d("!!!! selectedGross", selectedGross);

                            changedGross = selectedGross;
                        }
                    }


                }

                // The sheet opens at indexGrossPosi with key "grossWt". The label is passed so
                // that the picked weight can be written back into it.
                tvSelectedGrossWt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cleared so the sheet handles this open as a user change rather than a
                        // cart restore.
                        isfromcart = false;
                        if (product.multiGross.size() > 0) {


                            showBottomSheetDialog("grossWt", product.multiGross, indexGrossPosi, tvSelectedGrossWt, 0);
                        }
                    }

                });
            }
        }else{
            // Without a gross list the row is removed regardless of selectionPosiList.
            llSelectionCatalogues.removeView(llGrossWt);
        }

        // Even with a list, the row stays only when its key was listed and present in the product
        // JSON.
        if (!hasGrossWtSelection)
            llSelectionCatalogues.removeView(llGrossWt);

        // endregion

        // region Karat
        if (product.multiKarat != null) {
            // Karat repeats the gross-weight pattern, with exact string matches in both display
            // modes.
            if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")){
                rlKaratDropDown.setVisibility(View.GONE);
                llKaratButtons.setVisibility(View.VISIBLE);

                // Taps report the key "karat".
                tbgKarat = ToggleButtonGroup2.with(getLifecycleActivity())
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(product.multiKarat)
                        .setSelectedIndex(0)
                        .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                        .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                            @Override
                            public void onItemClick(String item, int pos) {
                                OnCatalogueValueChange("karat", pos,0,product.multiKarat,null);
                            }
                        });

                // The group's view goes into llKaratButtons.
                llKaratButtons.addView(tbgKarat.createView());

                for (int i = 0; i < product.multiKarat.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {

                        // A true page flag restores the cart karat. A false flag uses
                        // default_karat_id.
                        if (ProductCheckedList.get(page)) {

                            // Entries equal to the text "null" are skipped, so such a placeholder
                            // can never become selectedKarat.
                            if (!product.multiKarat.get(i).equals("null")) {
                                // For example, multiKarat ["18K","22K"] with cart karat "22K"
                                // selects index 1.
                                if (product.multiKarat.get(i).equals(karat)) {
                                    indexKaratPosi = i;
                                    selectedKarat = product.multiKarat.get(i);
                                    tbgKarat.updateSelectedIndex(indexKaratPosi);

                                }
                            }
                        } else {
                            if (!product.multiKarat.get(i).equals("null")) {
                                // In UpdateCart mode for an unchecked page, the default karat is
                                // selected by exact match.
                                if (product.multiKarat.get(i).equals(product.default_karat_id)) {
                                    indexKaratPosi = i;
                                    selectedKarat = product.multiKarat.get(i);
                                    tbgKarat.updateSelectedIndex(indexKaratPosi);

                                }
                            }
                        }
                    } else {
                        // In fresh mode only the default karat can move the highlight. Otherwise
                        // index 0 stays highlighted.
                        if (!product.multiKarat.get(i).equals("null")) {
                            if (product.multiKarat.get(i).equals(product.default_karat_id)) {
                                indexKaratPosi = i;
                                selectedKarat = product.multiKarat.get(i);
                                tbgKarat.updateSelectedIndex(indexKaratPosi);

                            }
                        }
                    }

                }

            } else {


                // Dropdown mode: the first match writes the label. If nothing matches, the label
                // keeps the text it had.
                for (int i = 0; i < product.multiKarat.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {

                            if (!product.multiKarat.get(i).equals("null")) {
                                if (product.multiKarat.get(i).equals(karat)) {
                                    indexKaratPosi = i;
                                    selectedKarat = product.multiKarat.get(i);

                                    // Shows the restored cart karat in the label.
                                    tvSelectedKarat.setText(selectedKarat);

                                }
                            }
                        } else {
                            if (!product.multiKarat.get(i).equals("null")) {
                                if (product.multiKarat.get(i).equals(product.default_karat_id)) {
                                    indexKaratPosi = i;
                                    selectedKarat = product.multiKarat.get(i);


                                    tvSelectedKarat.setText(selectedKarat);

                                    Log.wtf("!!!! selectedKarat", selectedKarat);
                                }
                            }
                        }
                    } else {
                        if (!product.multiKarat.get(i).equals("null")) {
                            if (product.multiKarat.get(i).equals(product.default_karat_id)) {
                                indexKaratPosi = i;
                                selectedKarat = product.multiKarat.get(i);

                                tvSelectedKarat.setText(selectedKarat);

                            }
                        }
                    }

                }

                // Unlike gross weight, this listener does not reset isfromcart before opening the
                // sheet.
                tvSelectedKarat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (product.multiKarat.size() > 0) {

                            // The sheet opens at indexKaratPosi with key "karat".
                            showBottomSheetDialog("karat", product.multiKarat, indexKaratPosi, tvSelectedKarat, 0);
                        }
                    }

                });
            }
        }else{
            // A null karat list removes the row.
            llSelectionCatalogues.removeView(llKarat);
        }

        // The row also goes when the karat key was not listed.
        if (!hasKaratSelection)
            llSelectionCatalogues.removeView(llKarat);


        // endregion

        // region Size
        if (product.multiSize != null && product.multiSize.size() > 0) {
            // Unlike gross weight and karat, this region needs a non-empty multiSize. An empty
            // list removes the size row through the else branch.
            if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")){
                rlSizeDropDown.setVisibility(View.GONE);
                llSizeButton.setVisibility(View.VISIBLE);

                // When show_custom_input_for_size is "1", a free-text field appears with the
                // product's placeholder. show_custom_input_for_size must be non-null here.
                tbgSize = ToggleButtonGroup2.with(getLifecycleActivity())
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(product.multiSize)
                        .setSelectedIndex(0)
                        .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                        .setShowCustomField(product.show_custom_input_for_size.equalsIgnoreCase("1"),product.custom_input_placeholder_for_size)
                        .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                            @Override
                            public void onItemClick(String item, int pos) {
                                // A negative position with text means the value was typed into the
                                // custom field. That text becomes selectedSize before the change
                                // handler runs. For example, typing "7.5" gives pos -1 and
                                // selectedSize "7.5".
                                if(pos < 0 && !item.isEmpty()){
                                    selectedSize = item;
                                }

                                // Reports the key "selectedSize".
                                OnCatalogueValueChange("selectedSize", pos,0,product.multiSize,null);
                            }
                        });

                llSizeButton.addView(tbgSize.createView());

                // In UpdateCart mode, contains and indexOf are used instead of a loop, so the
                // first equal entry wins.
                if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {
                            // For example, multiSize ["6","7","8"] with cart size "7" gives
                            // indexSizePosi 1.
                            if (product.multiSize.contains(size)) {
                                indexSizePosi = product.multiSize.indexOf(size);
                                selectedSize = size;
                                tbgSize.updateSelectedIndex(indexSizePosi);
                            } else {
                                // With the custom field on, an unlisted cart size such as "7.25"
                                // goes into the field with index -1. With it off, the first size
                                // is selected instead.
                                if(product.show_custom_input_for_size.equalsIgnoreCase("1")){
                                    indexSizePosi = -1;
                                    selectedSize = size;
                                    tbgSize.setCustomFieldTextValue(selectedSize);
                                }else{
                                    indexSizePosi = 0;
                                    selectedSize = product.multiSize.get(0);
                                    tbgSize.updateSelectedIndex(indexSizePosi);
                                }
                            }
                        } else {
                            // In UpdateCart mode for an unchecked page, the default is used if
                            // listed, otherwise the first size. The list is known to be non-empty
                            // here.
                            if (product.multiSize.contains(product.default_size_id)) {
                                indexSizePosi = product.multiSize.indexOf(product.default_size_id);
                                selectedSize = product.default_size_id;
                            } else {
                                indexSizePosi = 0;
                                selectedSize = product.multiSize.get(indexSizePosi);
                            }

                            tbgSize.updateSelectedIndex(indexSizePosi);
                        }
                } else {

                    // Fresh mode uses the same default-or-first rule.
                    if (product.multiSize.contains(product.default_size_id)) {
                        indexSizePosi = product.multiSize.indexOf(product.default_size_id);
                        selectedSize = product.default_size_id;
                    } else {
                        indexSizePosi = 0;
                        selectedSize = product.multiSize.get(indexSizePosi);
                    }

                    // Only this path also records the starting index as the group's default.
                    tbgSize.setDefaultIndex(indexSizePosi);
                    tbgSize.updateSelectedIndex(indexSizePosi);

                }
            }else {


                // Dropdown mode: only exact matches write the label. There is no fallback to the
                // first size.
                for (int i = 0; i < product.multiSize.size(); i++) {


                    if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {
                            if (product.multiSize.get(i).equals(size)) {
                                indexSizePosi = i;
                                selectedSize = product.multiSize.get(i);

                                tvSelectedSize.setText(selectedSize);
                                // Hides the arrow for a single-size list once its value is shown.
                                if (product.multiSize.size() <= 1) {
                                    iv_size.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (product.multiSize.get(i).equals(product.default_size_id)) {
                                indexSizePosi = i;
                                selectedSize = product.multiSize.get(i);

                                tvSelectedSize.setText(selectedSize);
                                if (product.multiSize.size() <= 1) {
                                    iv_size.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        if (product.multiSize.get(i).equals(product.default_size_id)) {
                            indexSizePosi = i;
                            selectedSize = product.multiSize.get(i);

                            tvSelectedSize.setText(selectedSize);
                            if (product.multiSize.size() <= 1) {
                                iv_size.setVisibility(View.GONE);
                            }
                        }
                    }

                }

                // The sheet opens only with two or more sizes. Other options open it with one or
                // more.
                tvSelectedSize.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (product.multiSize.size() > 1) {

                            showBottomSheetDialog("selectedSize", product.multiSize, indexSizePosi, tvSelectedSize, 0);
                        }
                    }
                });
            }
        }else{
            // A null or empty size list removes the row.
            llSelectionCatalogues.removeView(llSize);
        }

        // The row also goes when the size key was not listed.
        if (!hasSizeSelection)
            llSelectionCatalogues.removeView(llSize);


        // endregion

        // region For Diamond also Color and Clarity
        if(hasDiamondSelection){
            // region Sub Product Material
            if (product.materialList != null) {
                // This whole body repeats for every material entry. Each repetition builds another
                // diamond toggle group, puts it in llDiamondButtons in place of the earlier one, and
                // re-runs the selection against the same lists.
                for (int i = 0; i < product.materialList.size(); i++) {
                    // The diamond choices need multiDiamond. If it is null, the material entry is
                    // passed over.
                    if (product.multiDiamond != null) {
                        if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")){
                            rlDiamondDropDown.setVisibility(View.GONE);
                            llDiamondButtons.setVisibility(View.VISIBLE);

                            // Taps report the key "diamond".
                            ToggleButtonGroup2 diamondButtonGroup2 = ToggleButtonGroup2.with(getLifecycleActivity())
                                    .setRecyclerViewHeight(48)
                                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                                    .setDataList(product.multiDiamond)
                                    .setSelectedIndex(0)
                                    .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                        @Override
                                        public void onItemClick(String item, int pos) {
                                            OnCatalogueValueChange("diamond", pos,0,product.multiDiamond,null);
                                        }
                                    });

                            llDiamondButtons.removeAllViews();
                            llDiamondButtons.addView(diamondButtonGroup2.createView());

                            // multiDiamond and multiDiamondArr are read with the same j, so the
                            // two lists must line up entry for entry.
                            for (int j = 0; j < product.multiDiamond.size(); j++) {

                                if (mode != null && mode.equals("UpdateCart")) {

                                        // With a true page flag, the cart's materials are compared
                                        // first. With a false flag, the product default applies.
                                        if (ProductCheckedList.get(page)) {


                                            if (cartProductList.get(page).materialList != null) {
                                                for (int mat = 0; mat < cartProductList.get(page).materialList.size(); mat++) {

                                                    // Only cart materials typed "Diamond" (ignoring
                                                    // case) take part.
                                                    if (cartProductList.get(page).materialList.get(mat).material_type.equalsIgnoreCase("Diamond")) {

                                                        // A match needs both the colour id and the clarity
                                                        // id of entry j to equal the cart material's ids.
                                                        if (cartProductList.get(page).materialList.get(mat).colorId.equalsIgnoreCase(product.multiDiamondArr.get(j).color_id)
                                                                && cartProductList.get(page).materialList.get(mat).clarityId.equalsIgnoreCase(product.multiDiamondArr.get(j).clarity_id)) {

                                                            indexDiamondPosi = j;
                                                            selectedDiamond = product.multiDiamond.get(j);
                                                            // When the list text differs from the cart's diamond
                                                            // string, even ignoring case, the cart string is
                                                            // kept. The saved wording therefore wins over the
                                                            // list wording.
                                                            if (!selectedDiamond.equalsIgnoreCase(diamond)) {
                                                                selectedDiamond = diamond;
                                                            }
                                                            diamondButtonGroup2.updateSelectedIndex(indexDiamondPosi);

                                                            if (product.materialList != null) {
                                                                // Only material i, the one for the current outer
                                                                // pass, receives the value here.
                                                                product.materialList.get(i).selectedDiamond = selectedDiamond;
                                                            }
                                                        }

                                                    }

                                                }
                                            } else {
                                                // Without cart materials, the cart's diamond string
                                                // is matched against group_name, ignoring case.
                                                if (cartProductList.get(page).diamond != null && !cartProductList.get(page).diamond.isEmpty()) {
                                                    if (cartProductList.get(page).diamond.equalsIgnoreCase(product.multiDiamondArr.get(j).group_name)) {
                                                        indexDiamondPosi = j;
                                                        selectedDiamond = product.multiDiamond.get(j);

                                                        diamondButtonGroup2.updateSelectedIndex(indexDiamondPosi);

                                                        product.materialList.get(i).selectedDiamond = selectedDiamond;
                                                    }
                                                }
                                            }


                                        } else {
                                            // An unchecked page uses the default diamond and
                                            // copies it to every material typed "Diamond".
                                            if (product.multiDiamond.get(j).equals(product.default_diamond_id)) {
                                                indexDiamondPosi = j;
                                                selectedDiamond = product.multiDiamond.get(j);

                                                diamondButtonGroup2.updateSelectedIndex(indexDiamondPosi);

                                                if (product.materialList != null && product.materialList.size() > 0) {
                                                    for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                        if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                                            product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                        }
                                                    }

                                                }
                                            }
                                    }
                                } else {

                                    // Fresh mode selects by exact match with default_diamond_id
                                    // and copies the result to every Diamond material.
                                    if (product.multiDiamond.get(j).equals(product.default_diamond_id)) {
                                        indexDiamondPosi = j;
                                        selectedDiamond = product.multiDiamond.get(j);

                                        diamondButtonGroup2.updateSelectedIndex(indexDiamondPosi);

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                                    product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                }
                                            }

                                        }
                                    }
                                }

                            }
                            // After the loop, every Diamond entry in every group of
                            // groupedMaterialList gets the final selectedDiamond, so the grouped
                            // view agrees with the flat list.
                            if (product.groupedMaterialList != null && product.groupedMaterialList.size() > 0) {
                                for (int k = 0; k < product.groupedMaterialList.size(); k++) {

                                    for (int m = 0; m < product.groupedMaterialList.get(k).size(); m++) {

                                        if (product.groupedMaterialList.get(k).get(m).type.equalsIgnoreCase("Diamond")) {
                                            product.groupedMaterialList.get(k).get(m).selectedDiamond = selectedDiamond;
                                        }
                                    }

                                }

                            }

                        } else {

                            // Dropdown mode repeats the same matching but writes tvSelectedDiamond
                            // instead of moving buttons.
                            for (int j = 0; j < product.multiDiamond.size(); j++) {

                                if (mode != null && mode.equals("UpdateCart")) {

                                        if (ProductCheckedList.get(page)) {
                                            if (cartProductList.get(page).materialList != null) {
                                                for (int mat = 0; mat < cartProductList.get(page).materialList.size(); mat++) {
                                                    if (cartProductList.get(page).materialList.get(mat).material_type.equalsIgnoreCase("Diamond")) {

                                                        if (cartProductList.get(page).materialList.get(mat).colorId.equalsIgnoreCase(product.multiDiamondArr.get(j).color_id)
                                                                && cartProductList.get(page).materialList.get(mat).clarityId.equalsIgnoreCase(product.multiDiamondArr.get(j).clarity_id)) {

                                                            indexDiamondPosi = j;
                                                            selectedDiamond = product.multiDiamond.get(j);
                                                            if (!selectedDiamond.equalsIgnoreCase(diamond)) {
                                                                selectedDiamond = diamond;
                                                            }

                                                            // Shows the cart-derived diamond text, which may be
                                                            // the cart wording rather than the list entry.
                                                            tvSelectedDiamond.setText(selectedDiamond);

                                                            if (product.materialList != null) {
                                                                product.materialList.get(i).selectedDiamond = selectedDiamond;
                                                            }
                                                        }
                                                    }

                                                }

                                            } else {
                                                // Without cart materials, the cart diamond string is
                                                // compared with group_name, ignoring case.
                                                if (cartProductList.get(page).diamond != null && !cartProductList.get(page).diamond.isEmpty()) {
                                                    if (cartProductList.get(page).diamond.equalsIgnoreCase(product.multiDiamondArr.get(j).group_name)) {
                                                        indexDiamondPosi = j;
                                                        selectedDiamond = product.multiDiamond.get(j);

                                                        tvSelectedDiamond.setText(selectedDiamond);

                                                        product.materialList.get(i).selectedDiamond = selectedDiamond;
                                                    }
                                                }
                                            }

                                        } else {
                                            // An unchecked page shows the default diamond and
                                            // spreads it to the Diamond materials.
                                            if (product.multiDiamond.get(j).equals(product.default_diamond_id)) {
                                                indexDiamondPosi = j;
                                                selectedDiamond = product.multiDiamond.get(j);

                                                tvSelectedDiamond.setText(selectedDiamond);

                                                Logger.d("!!!! selectedDiamond", selectedDiamond);

                                                if (product.materialList != null && product.materialList.size() > 0) {
                                                    for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                        if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                                            product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                        }
                                                    }

                                                }
                                            }
                                    }
                                } else {

                                    // Fresh mode: the default diamond is shown and copied to each
                                    // Diamond material.
                                    if (product.multiDiamond.get(j).equals(product.default_diamond_id)) {
                                        indexDiamondPosi = j;
                                        selectedDiamond = product.multiDiamond.get(j);

                                        tvSelectedDiamond.setText(selectedDiamond);

                                        Log.wtf("!!!! selectedDiamond", selectedDiamond);

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                                    product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                }
                                            }

                                        }
                                    }
                                }

                            }
                            // The grouped materials are synchronised after the dropdown loop, just
                            // as in button mode.
                            if (product.groupedMaterialList != null && product.groupedMaterialList.size() > 0) {
                                for (int k = 0; k < product.groupedMaterialList.size(); k++) {

                                    for (int m = 0; m < product.groupedMaterialList.get(k).size(); m++) {

                                        if (product.groupedMaterialList.get(k).get(m).type.equalsIgnoreCase("Diamond")) {
                                            product.groupedMaterialList.get(k).get(m).selectedDiamond = selectedDiamond;
                                        }
                                    }

                                }

                            }
                        }
                    }
                }
            }
            else {


                // With no material list, only the default is looked up. multiDiamond must then be
                // non-null.
                for (int i = 0; i < product.multiDiamond.size(); i++) {

                    if (product.multiDiamond.get(i).equals(product.default_diamond_id)) {
                        indexDiamondPosi = i;
                        selectedDiamond = product.multiDiamond.get(i);

                        tvSelectedDiamond.setText(selectedDiamond);

                        Log.wtf("!!!! selectedDiamond", selectedDiamond);
                    }

                }

            }

            // The label opens the diamond sheet at indexDiamondPosi after clearing isfromcart.
            tvSelectedDiamond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isfromcart = false;
                    if (product.multiDiamond.size() > 0) {
                        showBottomSheetDialog("diamond", product.multiDiamond, indexDiamondPosi, tvSelectedDiamond, 0);
                    }
                }

            });

        }else{
            // Without a listed diamond key, the default is still resolved so that the materials
            // carry it, and then the row is removed. multiDiamond must be non-null on this path.
            for (int i = 0; i < product.multiDiamond.size(); i++) {

                if (product.multiDiamond.get(i).equals(product.default_diamond_id)) {
                    indexDiamondPosi = i;
                    selectedDiamond = product.multiDiamond.get(i);

                    tvSelectedDiamond.setText(selectedDiamond);

                    Log.wtf("!!!! selectedDiamond", selectedDiamond);

                    if (product.materialList != null && product.materialList.size() > 0) {
                        for (int mat = 0; mat < product.materialList.size(); mat++) {
                            if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                product.materialList.get(mat).selectedDiamond = selectedDiamond;
                            }
                        }

                    }
                }

            }
            // The diamond row is removed because its key was not listed.
            llSelectionCatalogues.removeView(llDiamond);

        }

        // Colour runs after the diamond-group region and before clarity. The combined "colour
        // clarity" text built here therefore uses the clarity default, and the clarity region
        // rebuilds it afterwards.
        if(hasDiamondColorSelection){
            // region Sub Product Material
            if (product.materialList != null) {
                // Like diamond, the body repeats per material entry, and each pass puts another
                // colour toggle group in place of the earlier one.
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.multiDiamondColor != null) {
                        if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")){
                            rlDiamondColorDropDown.setVisibility(View.GONE);
                            llDiamondColorButtons.setVisibility(View.VISIBLE);

                            // Taps report the key "diamond_color".
                            ToggleButtonGroup2 toggleButtonGroup2 = ToggleButtonGroup2.with(getLifecycleActivity())
                                    .setRecyclerViewHeight(48)
                                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                                    .setDataList(product.multiDiamondColor)
                                    .setSelectedIndex(0)
                                    .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                        @Override
                                        public void onItemClick(String item, int pos) {
                                            OnCatalogueValueChange("diamond_color", pos,0,product.multiDiamondColor,null);
                                        }
                                    });

                            llDiamondColorButtons.removeAllViews();
                            llDiamondColorButtons.addView(toggleButtonGroup2.createView());

                            for (int j = 0; j < product.multiDiamondColor.size(); j++) {

                                // This restore does not consult ProductCheckedList. Any UpdateCart
                                // call uses the cart's colours.
                                if (mode != null && mode.equals("UpdateCart")) {

                                            if (cartProductList.get(page).materialList != null) {
                                                // Records whether any cart Diamond material matched
                                                // colour j in this pass.
                                                boolean isAlrSelected = false;
                                                for (int mat = 0; mat < cartProductList.get(page).materialList.size(); mat++) {

                                                    if (cartProductList.get(page).materialList.get(mat).material_type.equalsIgnoreCase("Diamond")) {

                                                        // Colour is matched by id through
                                                        // multiDiamondColorArr, which must line up with
                                                        // multiDiamondColor.
                                                        if (cartProductList.get(page).materialList.get(mat).colorId.equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_id)) {
                                                            indexDiamondColorPosi = j;
                                                            selectedDiamondColor = product.multiDiamondColor.get(j);
                                                            toggleButtonGroup2.updateSelectedIndex(indexDiamondColorPosi);

                                                            // In "individual_color_clarity" or "no_selection"
                                                            // mode, selectedDiamond becomes colour, a space,
                                                            // then clarity. For example, "EF" and "VVS" give "EF
                                                            // VVS".
                                                            if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                                    SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;

                                                                // product.materialList is indexed with the cart
                                                                // material's position, so both lists must be in the
                                                                // same order and the product list at least as long.
                                                                product.materialList.get(mat).selectedDiamondColor = selectedDiamondColor;
                                                                product.materialList.get(mat).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                                product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;
                                                            }

                                                            isAlrSelected = true;

                                                        }

                                                    }

                                                }

                                                // Runs for each colour j that no cart material
                                                // matched. It resets the highlight to 0 and writes
                                                // material 0.
                                                if(!isAlrSelected){

                                                    indexDiamondColorPosi = 0;
                                                    selectedDiamondColor = product.multiDiamondColor.get(j);
                                                    toggleButtonGroup2.updateSelectedIndex(indexDiamondColorPosi);

                                                    if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                            SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                        selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;

                                                        product.materialList.get(0).selectedDiamondColor = selectedDiamondColor;
                                                        product.materialList.get(0).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                        product.materialList.get(0).selectedDiamond = product.materialList.get(0).selectedDiamondColor + " " + product.materialList.get(0).selectedDiamondClarity;
                                                    }
                                                }
                                            } else {
                                                // Without cart materials, the first word of the cart
                                                // diamond is the colour. For example, "EF VVS" gives
                                                // "EF", which is compared with color_name. The cart
                                                // diamond string must be non-null here.
                                                if (!cartProductList.get(page).diamond.isEmpty()) {
                                                    if (cartProductList.get(page).diamond.split(" ")[0].equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_name)) {
                                                        indexDiamondColorPosi = j;
                                                        selectedDiamondColor = product.multiDiamondColor.get(j);

                                                        toggleButtonGroup2.updateSelectedIndex(indexDiamondColorPosi);

                                                        if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                                SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                        }


                                                        // Only material i receives the combined value.
                                                        product.materialList.get(i).selectedDiamond = selectedDiamond;
                                                    }
                                                }
                                            }


                                } else {

                                    // Fresh mode selects the default colour. Here the combined
                                    // text is rebuilt only in "individual_color_clarity" mode, not
                                    // in "no_selection".
                                    if (product.multiDiamondColor.get(j).equals(product.default_diamond_color)) {
                                        indexDiamondColorPosi = j;
                                        selectedDiamondColor = product.multiDiamondColor.get(j);

                                        toggleButtonGroup2.updateSelectedIndex(indexDiamondColorPosi);

                                        if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")){
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        // Every Diamond material receives the shared colour, its
                                        // position and the combined text.
                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                                    product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                    product.materialList.get(mat).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(mat).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                }
                                            }

                                        }
                                    }
                                }

                            }

                        } else {

                            // Dropdown mode: once a cart material matches, the break stops the
                            // colour loop. For example, colours [D, E, F] with cart colour E: j=0
                            // falls back to D, then j=1 matches and the loop ends on E.
                            for (int j = 0; j < product.multiDiamondColor.size(); j++) {

                                if (mode != null && mode.equals("UpdateCart")) {

                                            if (cartProductList.get(page).materialList != null) {
                                                boolean isAlrSelected = false;
                                                for (int mat = 0; mat < cartProductList.get(page).materialList.size(); mat++) {
                                                    if (cartProductList.get(page).materialList.get(mat).material_type.equalsIgnoreCase("Diamond")) {

                                                        if (cartProductList.get(page).materialList.get(mat).colorId.equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_id)) {

                                                            // A match shows the colour in the label and records
                                                            // its position.
                                                            indexDiamondColorPosi = j;
                                                            selectedDiamondColor = product.multiDiamondColor.get(j);

                                                            tvSelectedDiamondColor.setText(selectedDiamondColor);

                                                            if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                                    SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;

                                                                product.materialList.get(mat).selectedDiamondColor = selectedDiamondColor;
                                                                product.materialList.get(mat).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                                product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;
                                                            }

                                                            isAlrSelected = true;
                                                        }
                                                    }

                                                }

                                                // Leaves the colour loop at the first colour a cart
                                                // material matched.
                                                if (isAlrSelected) {
                                                    break;
                                                }

                                                // For an unmatched j, this fallback shows colour j
                                                // with index 0 and writes material 0.
                                                indexDiamondColorPosi = 0;
                                                selectedDiamondColor = product.multiDiamondColor.get(j);
                                                tvSelectedDiamondColor.setText(selectedDiamondColor);

                                                if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                        SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;

                                                    product.materialList.get(0).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(0).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                    product.materialList.get(0).selectedDiamond = product.materialList.get(0).selectedDiamondColor + " " + product.materialList.get(0).selectedDiamondClarity;
                                                }
                                            } else if (cartProductList.get(page).diamond != null && !cartProductList.get(page).diamond.isEmpty()) {
                                                if (cartProductList.get(page).diamond.split(" ")[0].equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_name)) {
                                                    indexDiamondColorPosi = j;
                                                    selectedDiamondColor = product.multiDiamondColor.get(j);

                                                    tvSelectedDiamondColor.setText(selectedDiamondColor);

                                                    if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                            SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                        selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                    }

                                                    product.materialList.get(i).selectedDiamond = selectedDiamond;
                                                }
                                            } else if (product.multiDiamondColor.get(j).equals(product.default_diamond_color)) {
                                                indexDiamondColorPosi = j;
                                                selectedDiamondColor = product.multiDiamondColor.get(j);

                                                tvSelectedDiamondColor.setText(selectedDiamondColor);

                                                if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")){
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                }

                                                if (product.materialList != null && product.materialList.size() > 0) {
                                                    for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                        if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                                            product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                            product.materialList.get(mat).selectedDiamondColor = selectedDiamondColor;
                                                            product.materialList.get(mat).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                        }
                                                    }

                                                }
                                            }
                                } else {

                                    // Fresh mode picks the default colour and spreads it to the
                                    // Diamond materials.
                                    if (product.multiDiamondColor.get(j).equals(product.default_diamond_color)) {
                                        indexDiamondColorPosi = j;
                                        selectedDiamondColor = product.multiDiamondColor.get(j);

                                        tvSelectedDiamondColor.setText(selectedDiamondColor);

                                        if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")){
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                                    product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                    product.materialList.get(mat).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(mat).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                }
                                            }

                                        }
                                    }
                                }

                            }

                            // The label opens the colour sheet at indexDiamondColorPosi after
                            // clearing isfromcart.
                            tvSelectedDiamondColor.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    isfromcart = false;
                                    if (product.multiDiamondColor.size() > 0) {
                                        showBottomSheetDialog("diamond_color", product.multiDiamondColor, indexDiamondColorPosi, tvSelectedDiamondColor, 0);
                                    }
                                }

                            });
                        }
                    }
                }
            }

        }else{
            // region Sub Product Material
            if (product.materialList != null) {
                // Without a listed colour key, the colour is still resolved so that the materials
                // are correct, and then the row is removed.
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.multiDiamondColor != null) {

                        for (int j = 0; j < product.multiDiamondColor.size(); j++) {

                            // In UpdateCart mode the cart material colour ids decide. With no
                            // match, the fields keep their defaults.
                            if (mode != null && mode.equals("UpdateCart")) {

                                if (cartProductList.get(page).materialList != null) {
                                    for (int mat = 0; mat < cartProductList.get(page).materialList.size(); mat++) {
                                        if (cartProductList.get(page).materialList.get(mat).material_type.equalsIgnoreCase("Diamond")) {

                                            if (cartProductList.get(page).materialList.get(mat).colorId.equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_id)) {

                                                indexDiamondColorPosi = j;
                                                selectedDiamondColor = product.multiDiamondColor.get(j);

                                                tvSelectedDiamondColor.setText(selectedDiamondColor);

                                                // The shared selectedDiamond is rebuilt only in
                                                // "individual_color_clarity" mode. The per-material
                                                // values are also set in "no_selection" mode.
                                                if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")){
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                }

                                                if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                        SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                    product.materialList.get(mat).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(mat).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                    product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;

                                                }
                                            }
                                        }

                                    }
                                }
                            } else {

                                // Fresh mode: the first exact match of the default colour sets the
                                // shared fields.
                                if (product.multiDiamondColor.get(j).equals(product.default_diamond_color)) {
                                    indexDiamondColorPosi = j;
                                    selectedDiamondColor = product.multiDiamondColor.get(j);

                                    tvSelectedDiamondColor.setText(selectedDiamondColor);

                                    Log.wtf("!!!! selectedDiamondColor", selectedDiamondColor);

                                    if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")){
                                        selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                    }

                                    if (product.materialList != null && product.materialList.size() > 0) {
                                        for (int mat = 0; mat < product.materialList.size(); mat++) {
                                            if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                                // In "no_selection" mode each Diamond material keeps
                                                // its own individual_selected_color and that
                                                // colour's position. Other modes copy the shared
                                                // choice.
                                                if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                    for (int k = 0; k < product.multiDiamondColor.size(); k++) {

                                                        if(product.multiDiamondColor.get(k).equals(product.materialList.get(mat).individual_selected_color)){
                                                            product.materialList.get(mat).selectedDiamondColor = product.materialList.get(mat).individual_selected_color;
                                                            product.materialList.get(mat).selectedDiamondColorPosi = k;

                                                            product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;
                                                        }

                                                    }

                                                }else {
                                                    product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                    product.materialList.get(mat).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(mat).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                }
                                            }
                                        }

                                    }
                                }
                            }

                        }
                    }
                }
            }
            // The colour row is removed because its key was not listed.
            llSelectionCatalogues.removeView(llDiamondColor);
        }

        // Clarity runs last of the three diamond regions, so the combined selectedDiamond it
        // builds is final unless a later step changes it.
        if(hasDiamondClaritySelection){
            // region Sub Product Material
            if (product.materialList != null) {
                // The body repeats per material entry, putting another clarity toggle group in place
                // of the earlier one on each pass.
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.multiDiamondClarity != null) {
                        if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")){
                            rvDiamondClarityDropDown.setVisibility(View.GONE);
                            llDiamondClarityButton.setVisibility(View.VISIBLE);

                            // Taps report the key "diamond_clarity".
                            ToggleButtonGroup2 toggleButtonGroup2 = ToggleButtonGroup2.with(getLifecycleActivity())
                                    .setRecyclerViewHeight(48)
                                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                                    .setDataList(product.multiDiamondClarity)
                                    .setSelectedIndex(0)
                                    .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                        @Override
                                        public void onItemClick(String item, int pos) {
                                            OnCatalogueValueChange("diamond_clarity", pos,0,product.multiDiamondClarity,null);
                                        }
                                    });

                            llDiamondClarityButton.removeAllViews();
                            llDiamondClarityButton.addView(toggleButtonGroup2.createView());

                            for (int j = 0; j < product.multiDiamondClarity.size(); j++) {

                                // Like colour, this restore ignores ProductCheckedList in
                                // UpdateCart mode.
                                if (mode != null && mode.equals("UpdateCart")) {

                                            if (cartProductList.get(page).materialList != null) {
                                                boolean isAlrSelected = false;
                                                for (int mat = 0; mat < cartProductList.get(page).materialList.size(); mat++) {
                                                    if (cartProductList.get(page).materialList.get(mat).material_type.equalsIgnoreCase("Diamond")) {

                                                        // Clarity is matched by id through
                                                        // multiDiamondClarityArr, which must line up with
                                                        // multiDiamondClarity.
                                                        if (cartProductList.get(page).materialList.get(mat).clarityId.equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_id)) {

                                                            indexDiamondClarityPosi = j;
                                                            selectedDiamondClarity = product.multiDiamondClarity.get(j);

                                                            toggleButtonGroup2.updateSelectedIndex(indexDiamondClarityPosi);

                                                            // In either individual mode the combined text
                                                            // becomes colour, a space, then clarity, using the
                                                            // colour resolved in the previous region.
                                                            if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                                    SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                            }

                                                            // Only "no_selection" writes per-material clarity
                                                            // here. It writes clarity into material i and the
                                                            // combined text into material mat.
                                                            if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){

                                                                product.materialList.get(i).selectedDiamondClarity = selectedDiamondClarity;
                                                                product.materialList.get(i).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                                product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;
                                                            }
                                                            isAlrSelected = true;

                                                        }

                                                    }

                                                }
                                                // When no cart material matched clarity j, the first
                                                // clarity is used. In "no_selection" mode it is also
                                                // written to material i.
                                                if(!isAlrSelected){
                                                    indexDiamondClarityPosi = 0;
                                                    selectedDiamondClarity = product.multiDiamondClarity.get(indexDiamondClarityPosi);

                                                    toggleButtonGroup2.updateSelectedIndex(indexDiamondClarityPosi);

                                                    if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                            SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")
                                                    ){
                                                        selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                    }

                                                    if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                        product.materialList.get(i).selectedDiamondClarity = selectedDiamondClarity;
                                                        product.materialList.get(i).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                        product.materialList.get(0).selectedDiamond = product.materialList.get(0).selectedDiamondColor + " " + product.materialList.get(0).selectedDiamondClarity;
                                                    }

                                                }
                                            } else {
                                                // Without cart materials, the second word of the
                                                // cart diamond is the clarity. For example, "EF VVS"
                                                // gives "VVS". The string must contain a space here,
                                                // or split(" ")[1] throws
                                                // ArrayIndexOutOfBoundsException.
                                                if (!cartProductList.get(page).diamond.isEmpty()) {
                                                    Logger.d("UPDATE", "Diamond = " + cartProductList.get(page).diamond.split(" ")[1]);
                                                    Logger.d("UPDATE", "Diamond = " + cartProductList.get(page).diamond.split(" ")[0]);
                                                    if (cartProductList.get(page).diamond.split(" ")[1].equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_name)) {
                                                        indexDiamondClarityPosi = j;
                                                        selectedDiamondClarity = product.multiDiamondClarity.get(j);

                                                        toggleButtonGroup2.updateSelectedIndex(indexDiamondClarityPosi);

                                                        if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                                SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                        }
                                                    }
                                                }
                                            }


                                } else {

                                    // Fresh mode selects the default clarity and rebuilds the
                                    // combined text in either individual mode.
                                    if (product.multiDiamondClarity.get(j).equals(product.default_diamond_clarity)) {
                                        indexDiamondClarityPosi = j;
                                        selectedDiamondClarity = product.multiDiamondClarity.get(j);

                                        toggleButtonGroup2.updateSelectedIndex(indexDiamondClarityPosi);

                                        if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }


                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {

                                                    // In "no_selection" mode each Diamond material keeps
                                                    // its own individual_selected_clarity and that
                                                    // clarity's position. Other modes copy the shared
                                                    // clarity.
                                                    if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                        for (int k = 0; k < product.multiDiamondClarity.size(); k++) {

                                                            if(product.multiDiamondClarity.get(k).equals(product.materialList.get(mat).individual_selected_clarity)){
                                                                product.materialList.get(mat).selectedDiamondClarity = product.materialList.get(mat).individual_selected_clarity;
                                                                product.materialList.get(mat).selectedDiamondClarityPosi = k;

                                                                product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;

                                                            }

                                                        }
                                                    }else {

                                                        product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                        product.materialList.get(mat).selectedDiamondClarity = selectedDiamondClarity;
                                                        product.materialList.get(mat).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                    }

                                                }
                                            }

                                        }
                                    }
                                }

                            }

                        } else {

                            // Dropdown mode: the break stops at the first clarity matched by a
                            // cart material, in the same way as the colour dropdown loop.
                            for (int j = 0; j < product.multiDiamondClarity.size(); j++) {

                                if (mode != null && mode.equals("UpdateCart")) {

                                    if (cartProductList.get(page).materialList != null) {
                                        boolean isAlrSelected = false;
                                        for (int mat = 0; mat < cartProductList.get(page).materialList.size(); mat++) {
                                            if (cartProductList.get(page).materialList.get(mat).material_type.equalsIgnoreCase("Diamond")) {

                                                if (cartProductList.get(page).materialList.get(mat).clarityId.equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_id)) {

                                                    indexDiamondClarityPosi = j;
                                                    selectedDiamondClarity = product.multiDiamondClarity.get(j);

                                                    // A match shows the clarity in the label and, in
                                                    // either individual mode, writes it to material mat.
                                                    tvSelectedDiamondClarity.setText(selectedDiamondClarity);

                                                    if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                            SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                        selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;

                                                        product.materialList.get(mat).selectedDiamondClarity = selectedDiamondClarity;
                                                        product.materialList.get(mat).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                        product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;
                                                    }
                                                    isAlrSelected = true;
                                                }
                                            }
                                        }

                                        // Leaves the clarity loop after the first matched clarity.
                                        if (isAlrSelected) {
                                            break;
                                        }

                                        // For an unmatched j, the first clarity is shown. Unlike
                                        // the colour fallback, this one always uses entry 0.
                                        indexDiamondClarityPosi = 0;
                                        selectedDiamondClarity = product.multiDiamondClarity.get(indexDiamondClarityPosi);

                                        tvSelectedDiamondClarity.setText(selectedDiamondClarity);

                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                            product.materialList.get(i).selectedDiamondClarity = selectedDiamondClarity;
                                            product.materialList.get(i).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                            product.materialList.get(0).selectedDiamond = product.materialList.get(0).selectedDiamondColor + " " + product.materialList.get(0).selectedDiamondClarity;
                                        }
                                    } else if (cartProductList.get(page).diamond != null && !cartProductList.get(page).diamond.isEmpty()) {
                                        // Without cart materials, the second word of a non-empty
                                        // cart diamond is matched against clarity_name. The string
                                        // needs at least two words.
                                        if (cartProductList.get(page).diamond.split(" ")[1].equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_name)) {
                                            indexDiamondClarityPosi = j;
                                            selectedDiamondClarity = product.multiDiamondClarity.get(j);

                                            tvSelectedDiamondClarity.setText(selectedDiamondClarity);

                                            if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                    SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                            }
                                        }
                                    } else if (product.multiDiamondClarity.get(j).equals(product.default_diamond_clarity)) {
                                        indexDiamondClarityPosi = j;
                                        selectedDiamondClarity = product.multiDiamondClarity.get(j);

                                        tvSelectedDiamondClarity.setText(selectedDiamondClarity);

                                        Log.wtf("!!!! selectedDiamondClarity", selectedDiamondClarity);

                                        if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {

                                                    // "no_selection" again keeps each material's own
                                                    // clarity. Other modes copy the shared clarity to
                                                    // each Diamond material.
                                                    if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                        for (int k = 0; k < product.multiDiamondClarity.size(); k++) {

                                                            if(product.multiDiamondClarity.get(k).equals(product.materialList.get(mat).individual_selected_clarity)){
                                                                product.materialList.get(mat).selectedDiamondClarity = product.materialList.get(mat).individual_selected_clarity;
                                                                product.materialList.get(mat).selectedDiamondClarityPosi = k;

                                                                product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;
                                                            }

                                                        }
                                                    }else {
                                                        product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                        product.materialList.get(mat).selectedDiamondClarity = selectedDiamondClarity;
                                                        product.materialList.get(mat).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                    }
                                                }
                                            }

                                        }
                                    }
                                } else {

                                    // Fresh mode picks the default clarity and spreads it to the
                                    // Diamond materials.
                                    if (product.multiDiamondClarity.get(j).equals(product.default_diamond_clarity)) {
                                        indexDiamondClarityPosi = j;
                                        selectedDiamondClarity = product.multiDiamondClarity.get(j);

                                        tvSelectedDiamondClarity.setText(selectedDiamondClarity);

                                        Log.wtf("!!!! selectedDiamondClarity", selectedDiamondClarity);

                                        if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int mat = 0; mat < product.materialList.size(); mat++) {
                                                if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {

                                                    if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                                        for (int k = 0; k < product.multiDiamondClarity.size(); k++) {

                                                            if(product.multiDiamondClarity.get(k).equals(product.materialList.get(mat).individual_selected_clarity)){
                                                                product.materialList.get(mat).selectedDiamondClarity = product.materialList.get(mat).individual_selected_clarity;
                                                                product.materialList.get(mat).selectedDiamondClarityPosi = k;

                                                                product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;
                                                            }

                                                        }
                                                    }else {
                                                        product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                        product.materialList.get(mat).selectedDiamondClarity = selectedDiamondClarity;
                                                        product.materialList.get(mat).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }

                            }

                            // The label opens the clarity sheet at indexDiamondClarityPosi after
                            // clearing isfromcart.
                            tvSelectedDiamondClarity.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    isfromcart = false;
                                    if (product.multiDiamondClarity.size() > 0) {
                                        showBottomSheetDialog("diamond_clarity", product.multiDiamondClarity, indexDiamondClarityPosi, tvSelectedDiamondClarity, 0);
                                    }
                                }

                            });
                        }
                    }
                }
            }

        }else{
            // region Sub Product Material
            if (product.materialList != null) {
                // Without a listed clarity key, the clarity is still resolved for the materials,
                // and then the row is removed.
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.multiDiamondClarity != null) {

                        for (int j = 0; j < product.multiDiamondClarity.size(); j++) {

                            if (mode != null && mode.equals("UpdateCart")) {

                                if (cartProductList.get(page).materialList != null) {
                                    for (int mat = 0; mat < cartProductList.get(page).materialList.size(); mat++) {
                                        if (cartProductList.get(page).materialList.get(mat).material_type.equalsIgnoreCase("Diamond")) {

                                            if (cartProductList.get(page).materialList.get(mat).clarityId.equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_id)) {

                                                indexDiamondClarityPosi = j;
                                                selectedDiamondClarity = product.multiDiamondClarity.get(j);

                                                tvSelectedDiamondClarity.setText(selectedDiamondClarity);

                                                // In UpdateCart mode a clarity id match updates the
                                                // shared text and material mat in either individual
                                                // mode.
                                                if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") ||
                                                        SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")
                                                ){
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;

                                                    product.materialList.get(mat).selectedDiamondClarity = selectedDiamondClarity;
                                                    product.materialList.get(mat).selectedDiamondClarityPosi = indexDiamondClarityPosi;

                                                    product.materialList.get(mat).selectedDiamond = product.materialList.get(mat).selectedDiamondColor + " " + product.materialList.get(mat).selectedDiamondClarity;

                                                }

                                            }
                                        }

                                    }
                                }
                            } else {

                                // In fresh mode the shared selectedDiamond is rebuilt only in
                                // "individual_color_clarity" mode, and every Diamond material
                                // receives the shared values.
                                if (product.multiDiamondClarity.get(j).equals(product.default_diamond_clarity)) {
                                    indexDiamondClarityPosi = j;
                                    selectedDiamondClarity = product.multiDiamondClarity.get(j);

                                    tvSelectedDiamondClarity.setText(selectedDiamondClarity);

                                    Log.wtf("!!!! selectedDiamondClarity", selectedDiamondClarity);

                                    if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")){
                                        selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                    }

                                    if (product.materialList != null && product.materialList.size() > 0) {
                                        for (int mat = 0; mat < product.materialList.size(); mat++) {
                                            if (product.materialList.get(mat).type.equalsIgnoreCase("Diamond")) {
                                                product.materialList.get(mat).selectedDiamond = selectedDiamond;
                                                product.materialList.get(mat).selectedDiamondClarity = selectedDiamondClarity;
                                                product.materialList.get(mat).selectedDiamondClarityPosi = indexDiamondClarityPosi;

                                            }
                                        }

                                    }
                                }
                            }

                        }
                    }
                }
            }
            // The clarity row is removed because its key was not listed.
            llSelectionCatalogues.removeView(llDiamondClarity);

        }

        // Piece repeats the pattern used for gross weight and karat, with exact string matches.
        if (product.multiPiece!=null){
            if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                rlPieceDropDown.setVisibility(View.GONE);
                llPieceButtons.setVisibility(View.VISIBLE);

                // Taps report the key "piece".
                ToggleButtonGroup2 pieceButtonGroup2 = ToggleButtonGroup2.with(getLifecycleActivity())
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(product.multiPiece)
                        .setSelectedIndex(0)
                        .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                        .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                            @Override
                            public void onItemClick(String item, int pos) {
                                OnCatalogueValueChange("piece", pos,0,product.multiPiece,null);
                            }
                        });

                llPieceButtons.addView(pieceButtonGroup2.createView());

                // This applies only to an empty list with a non-empty piece, in which case
                // selectedPiece takes piece directly. The loop below then has nothing to compare.
                if(product.multiPiece.size() == 0 && !piece.isEmpty()){
                    selectedPiece = piece;
                }

                for (int i = 0; i < product.multiPiece.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {

                        // A true page flag restores piece, which setData does not assign. A false
                        // flag uses default_piece_id.
                        if (ProductCheckedList.get(page)) {

                            if (product.multiPiece.get(i).equals(piece)) {
                                indexPiecePosi = i;
                                selectedPiece = product.multiPiece.get(i);

                                pieceButtonGroup2.updateSelectedIndex(indexPiecePosi);

                            }
                        } else {
                            if (product.multiPiece.get(i).equals(product.default_piece_id)) {
                                indexPiecePosi = i;
                                selectedPiece = product.multiPiece.get(i);

                                pieceButtonGroup2.updateSelectedIndex(indexPiecePosi);

                            }
                        }
                    } else {
                        // In fresh mode only default_piece_id moves the highlight.
                        if (product.multiPiece.get(i).equals(product.default_piece_id)) {
                            indexPiecePosi = i;
                            selectedPiece = product.multiPiece.get(i);

                            pieceButtonGroup2.updateSelectedIndex(indexPiecePosi);

                        }
                    }

                }
            } else {


                // Dropdown mode: only exact matches write the label.
                for (int i = 0; i < product.multiPiece.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {

                            if (product.multiPiece.get(i).equals(piece)) {
                                indexPiecePosi = i;
                                selectedPiece = product.multiPiece.get(i);

                                tvSelectedPiece.setText(selectedPiece);

                            }
                        } else {
                            if (product.multiPiece.get(i).equals(product.default_piece_id)) {
                                indexPiecePosi = i;
                                selectedPiece = product.multiPiece.get(i);

                                tvSelectedPiece.setText(selectedPiece);

                            }
                        }
                    } else {
                        if (product.multiPiece.get(i).equals(product.default_piece_id)) {
                            indexPiecePosi = i;
                            selectedPiece = product.multiPiece.get(i);

                            tvSelectedPiece.setText(selectedPiece);

                        }
                    }

                }

                // The label opens the piece sheet at indexPiecePosi with one or more entries.
                tvSelectedPiece.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (product.multiPiece.size() > 0) {

                            showBottomSheetDialog("piece", product.multiPiece, indexPiecePosi, tvSelectedPiece, 0);
                        }
                    }
                });
            }
        }else{
            // A null piece list removes the row.
            llSelectionCatalogues.removeView(llPiece);
        }

        // The row also goes when the piece key was not listed.
        if (!hasPiecesSelection)
            llSelectionCatalogues.removeView(llPiece);

        // endregion

        // region Tone

        if (product.multiTone!=null){
            // Tone follows the same pattern, and its group is kept in toneTbg.
            if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                rlToneDropDown.setVisibility(View.GONE);
                llToneButton.setVisibility(View.VISIBLE);

                // Taps report the key "tone".
                toneTbg = ToggleButtonGroup2.with(getLifecycleActivity())
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(product.multiTone)
                        .setSelectedIndex(0)
                        .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                        .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                            @Override
                            public void onItemClick(String item, int pos) {
                                OnCatalogueValueChange("tone", pos,0,product.multiTone,null);
                            }
                        });

                llToneButton.addView(toneTbg.createView());

                for (int i = 0; i < product.multiTone.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {

                        // A true page flag compares with tone, which setData does not assign. A
                        // false flag uses default_tone_id.
                        if (ProductCheckedList.get(page)) {


                            if (product.multiTone.get(i).equals(tone)) {
                                indexTonePosi = i;
                                selectedTone = product.multiTone.get(i);
                                toneTbg.updateSelectedIndex(indexTonePosi);
                            }
                        } else {
                            if (product.multiTone.get(i).equals(product.default_tone_id)) {
                                indexTonePosi = i;
                                selectedTone = product.multiTone.get(i);
                                toneTbg.updateSelectedIndex(indexTonePosi);
                            }
                        }
                    } else {
                        // In fresh mode the default tone sets the highlight.
                        if (product.multiTone.get(i).equals(product.default_tone_id)) {
                            indexTonePosi = i;
                            selectedTone = product.multiTone.get(i);
                            toneTbg.updateSelectedIndex(indexTonePosi);
                        }
                    }

                }
            } else {


                // Dropdown mode: only exact matches write the label.
                for (int i = 0; i < product.multiTone.size(); i++) {


                    if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {


                            if (product.multiTone.get(i).equals(tone)) {
                                indexTonePosi = i;
                                selectedTone = product.multiTone.get(i);
                                tvSelectedTone.setText(selectedTone);
                            }
                        } else {
                            if (product.multiTone.get(i).equals(product.default_tone_id)) {
                                indexTonePosi = i;
                                selectedTone = product.multiTone.get(i);
                                tvSelectedTone.setText(selectedTone);
                            }
                        }
                    } else {
                        if (product.multiTone.get(i).equals(product.default_tone_id)) {
                            indexTonePosi = i;
                            selectedTone = product.multiTone.get(i);
                            tvSelectedTone.setText(selectedTone);
                        }
                    }

                }

                // The label opens the tone sheet at indexTonePosi.
                tvSelectedTone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (product.multiTone.size() > 0) {

                            showBottomSheetDialog("tone", product.multiTone, indexTonePosi, tvSelectedTone, 0);
                        }
                    }
                });
            }
        }else{
            // A null tone list removes the row.
            llSelectionCatalogues.removeView(llTone);
        }

        // The row also goes when the tone key was not listed.
        if (!hasToneSelection)
            llSelectionCatalogues.removeView(llTone);

        // endregion

        // region Certification

        if (product.multiCertifications != null){
            // Certification follows the same pattern.
            if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                rlCertiDropDown.setVisibility(View.GONE);
                llCertiButton.setVisibility(View.VISIBLE);

                // Taps report the key "certificate".
                ToggleButtonGroup2 certificationButtonGroup2 = ToggleButtonGroup2.with(getLifecycleActivity())
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(product.multiCertifications)
                        .setSelectedIndex(0)
                        .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                        .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                            @Override
                            public void onItemClick(String item, int pos) {
                                OnCatalogueValueChange("certificate", pos,0,product.multiCertifications,null);
                            }
                        });

                llCertiButton.addView(certificationButtonGroup2.createView());

                for (int i = 0; i < product.multiCertifications.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {

                            // The restore compares with certifiaction, taken from the matching
                            // cart entry's certi.
                            if (product.multiCertifications.get(i).equals(certifiaction)) {
                                indexCertificationPosi = i;
                                selectedCertification = product.multiCertifications.get(i);
                                certificationButtonGroup2.updateSelectedIndex(indexCertificationPosi);
                            }
                        } else {
                            if (product.multiCertifications.get(i).equals(product.default_certi_id)) {
                                indexCertificationPosi = i;
                                selectedCertification = product.multiCertifications.get(i);
                                certificationButtonGroup2.updateSelectedIndex(indexCertificationPosi);
                            }
                        }
                    } else {
                        // In fresh mode the default certification sets the highlight.
                        if (product.multiCertifications.get(i).equals(product.default_certi_id)) {
                            indexCertificationPosi = i;
                            selectedCertification = product.multiCertifications.get(i);
                            certificationButtonGroup2.updateSelectedIndex(indexCertificationPosi);
                        }
                    }

                }
            } else {


                // Dropdown mode: only exact matches write the label.
                for (int i = 0; i < product.multiCertifications.size(); i++) {


                    if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {

                            if (product.multiCertifications.get(i).equals(certifiaction)) {
                                indexCertificationPosi = i;
                                selectedCertification = product.multiCertifications.get(i);
                                tvSelectedCerti.setText(selectedCertification);
                            }
                        } else {
                            if (product.multiCertifications.get(i).equals(product.default_certi_id)) {
                                indexCertificationPosi = i;
                                selectedCertification = product.multiCertifications.get(i);
                                tvSelectedCerti.setText(selectedCertification);
                            }
                        }
                    } else {
                        if (product.multiCertifications.get(i).equals(product.default_certi_id)) {
                            indexCertificationPosi = i;
                            selectedCertification = product.multiCertifications.get(i);
                            tvSelectedCerti.setText(selectedCertification);
                        }
                    }

                }

                // The label opens the certification sheet at indexCertificationPosi.
                tvSelectedCerti.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (product.multiCertifications.size() > 0) {

                            showBottomSheetDialog("certificate", product.multiCertifications, indexCertificationPosi, tvSelectedCerti, 0);
                        }
                    }
                });
            }
        }else{
            // A null certification list removes the row.
            llSelectionCatalogues.removeView(llCerti);
        }

        // The row also goes when the certification key was not listed.
        if (!hasCertificationSelection)
            llSelectionCatalogues.removeView(llCerti);

        // endregion

        // region Hallmark

        if (product.multiHallmarks!=null){
            // Hallmark follows the same pattern.
            if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                rlHallmarkDropDown.setVisibility(View.GONE);
                llHallmarkButton.setVisibility(View.VISIBLE);

                // Taps report the key "hallmark".
                ToggleButtonGroup2 hallmarkButtonGroup2 = ToggleButtonGroup2.with(getLifecycleActivity())
                        .setRecyclerViewHeight(48)
                        .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                        .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                        .setDataList(product.multiHallmarks)
                        .setSelectedIndex(0)
                        .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                        .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                            @Override
                            public void onItemClick(String item, int pos) {
                                OnCatalogueValueChange("hallmark", pos,0,product.multiHallmarks,null);
                            }
                        });

                llHallmarkButton.addView(hallmarkButtonGroup2.createView());

                for (int i = 0; i < product.multiHallmarks.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {

                            // The restore compares with hallmark, which setData does not assign.
                            if (product.multiHallmarks.get(i).equals(hallmark)) {
                                indexHallmarkPosi = i;
                                selectedHallmark = product.multiHallmarks.get(i);
                                hallmarkButtonGroup2.updateSelectedIndex(indexHallmarkPosi);

                            }
                        } else {
                            if (product.multiHallmarks.get(i).equals(product.default_hallmark_id)) {
                                indexHallmarkPosi = i;
                                selectedHallmark = product.multiHallmarks.get(i);
                                hallmarkButtonGroup2.updateSelectedIndex(indexHallmarkPosi);

                            }
                        }
                    } else {
                        // In fresh mode the default hallmark sets the highlight.
                        if (product.multiHallmarks.get(i).equals(product.default_hallmark_id)) {
                            indexHallmarkPosi = i;
                            selectedHallmark = product.multiHallmarks.get(i);
                            hallmarkButtonGroup2.updateSelectedIndex(indexHallmarkPosi);

                        }
                    }

                }
            } else {


                // Dropdown mode: only exact matches write the label.
                for (int i = 0; i < product.multiHallmarks.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {

                        if (ProductCheckedList.get(page)) {

                            if (product.multiHallmarks.get(i).equals(hallmark)) {
                                indexHallmarkPosi = i;
                                selectedHallmark = product.multiHallmarks.get(i);

                                tvSelectedHallmark.setText(selectedHallmark);

                            }
                        } else {
                            if (product.multiHallmarks.get(i).equals(product.default_hallmark_id)) {
                                indexHallmarkPosi = i;
                                selectedHallmark = product.multiHallmarks.get(i);

                                tvSelectedHallmark.setText(selectedHallmark);

                            }
                        }
                    } else {
                        if (product.multiHallmarks.get(i).equals(product.default_hallmark_id)) {
                            indexHallmarkPosi = i;
                            selectedHallmark = product.multiHallmarks.get(i);

                            tvSelectedHallmark.setText(selectedHallmark);

                        }
                    }

                }

                tvSelectedHallmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Like size, the sheet opens only with two or more hallmarks.
                        if (product.multiHallmarks.size() > 1) {

                            showBottomSheetDialog("hallmark", product.multiHallmarks, indexHallmarkPosi, tvSelectedHallmark, 0);
                        }
                    }
                });
            }
        }else{
            // A null hallmark list removes the row.
            llSelectionCatalogues.removeView(llHallmark);
        }

        // The row also goes when the hallmark key was not listed.
        if (!hasHallmarkingSelection)
            llSelectionCatalogues.removeView(llHallmark);

        // endregion

        // region Label values data

        showMaterialBottomSheet(product,
                "",
                "",
                null,
                null,
                "",
                "",
                Double.parseDouble(Common.init().getNumericString(product.default_gross_wt.isEmpty() ? "0" : product.default_gross_wt)),
                Double.parseDouble(Common.init().getNumericString(product.indexNetWt.isEmpty() ? "0" : product.values.get(Integer.parseInt(product.indexNetWt)))),
                "" + (product.indexKaratRate.isEmpty() ? "0" : product.values.get(Integer.parseInt(product.indexKaratRate))),
                Double.parseDouble(Common.init().getNumericString(product.indexGoldCharges.isEmpty() ? "0" : product.values.get(Integer.parseInt(product.indexGoldCharges)))),
                0.0,
                product.indexSize.isEmpty() ? "0" : product.values.get(Integer.parseInt(product.indexSize)),
                Double.parseDouble(product.indexLabourCharges.isEmpty() ? "0" : product.values.get(Integer.parseInt(product.indexLabourCharges))
                ),
                product.indexKarat.isEmpty() ? "0" : product.values.get(Integer.parseInt(product.indexKarat))
        );

        // The material sheet above reads values through the product's index* strings. An empty
        // index falls back to "0", and any other index must parse as an int within product.values.
        // The material total is skipped only in UpdateCart mode.
        if(!"UpdateCart".equals(mode)){
            showMaterialTotal(product, "");
        }
        // The labour and other-charge totals are refreshed in every mode, with blank arguments.
        showLabourTotal(product, "", "");
        showOtherChargesTotal(product, "", "", null);

        // A null mode is treated like any non-cart mode and gets blank label values.
        if (mode != null) {

            if (mode.equals("UpdateCart")) {

                // When karat rates exist, Onchange_product_detail recalculates from the restored
                // selections plus the product's default karat. Otherwise the labels are filled
                // with blanks.
                if (product.multiKaratRates.size() > 0) {
                    Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id, selectedDiamond, selectedCertification, selectedHallmark);
                }else {
                    setupLabelValuesData(product,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            null,
                            null,
                            "",
                            ""
                    );
                }




            } else {
                // Non-cart modes fill the labels with blank arguments.
                setupLabelValuesData(product,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        null,
                        null,
                        "",
                        ""
                );
            }

        } else {
            // A null mode gets the same blank label setup.
            setupLabelValuesData(product,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    null,
                    null,
                    "",
                    ""
            );
        }

        // endregion

        //region Order quantity
        // region Min Order Quantity
        ProductQtyInputFilter minQtyFilter = new ProductQtyInputFilter(Integer.parseInt(product.min_order_quantity));
        // Replaces any earlier filters on the quantity field. product.min_order_quantity must be
        // an integer string, or parseInt throws NumberFormatException.
        subProduct_etQuantity.setFilters(new InputFilter[]{minQtyFilter});
        // endregion
        //endregion

        // Available quantity for unique inventory designs
        if (SingletonClass.getinstance().settings.get("show_unique_inventory_designs").equalsIgnoreCase("Yes") && whichMaster.equalsIgnoreCase("inventory_master")) {
            // Runs after the gross weight, karat and size have been resolved, because the
            // available count depends on those three choices.
            int availableQty = getAvlCount(selectedGross, selectedKarat, selectedSize);
            // A zero or negative count hides the availability text and keeps the minimum-only
            // filter.
            if (availableQty > 0) {
                // region Available Quantity Filter
                ProductQtyInputFilter availableQtyFilter = new ProductQtyInputFilter(Integer.parseInt(product.min_order_quantity), availableQty, true);
                // Replaces the minimum-only filter with one that also caps input at availableQty.
                subProduct_etQuantity.setFilters(new InputFilter[]{availableQtyFilter});
                // endregion
                tv_avl_qty.setVisibility(View.VISIBLE);
                tv_avl_qty.setText("Available Qty: " + availableQty);
                // The current field text must be an integer. For example, "5" with three available
                // lowers the quantity to 3 and writes "3" back.
                if (Integer.parseInt(subProduct_etQuantity.getText().toString()) > availableQty) {
                    subProduct_quantity = availableQty;
                    subProduct_etQuantity.setText("" + subProduct_quantity);
                }
            } else {
                // Hidden when nothing is available.
                tv_avl_qty.setVisibility(View.GONE);
            }
        } else {
            // Hidden outside unique-inventory designs on inventory_master.
            tv_avl_qty.setVisibility(View.GONE);
        }

    }

    /**
     * Tries the YouTube app URI scheme first and falls back to the web watch URL. A failure from
     * the fallback startActivity is not caught here and propagates out.
     */
    private void showVideo(String videoCode) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + videoCode));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoCode));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            startActivity(webIntent);
        }
    }

    /**
     * Returns the sum of the computed labour amounts, not the rounded amounts shown. It returns 0
     * when there are no labour entries or when show_labour_amount_column is "No", because the
     * total only grows inside the amount-column branch.
     */
    private double showLabourTotal(Products product, String selectedGrossWt, String selectedNetWt) {

        // Clears the previous table first, so calling this again after a weight change replaces
        // the table instead of stacking a second one.
        labourDetails.removeAllViews();

        double labourTotal = 0;
        if (product.multiLabour != null && product.multiLabour.size() > 0) {
            llLabour.setVisibility(View.VISIBLE);
            TableLayout tableLayout_labour = new TableLayout(getLifecycleActivity());
            tableLayout_labour.setId(SubProductFragment.this.findId());
            // Landscape uses half the padding of portrait (5 instead of 10), and the same rule is
            // repeated for row margins and row padding below.
            if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                tableLayout_labour.setPadding(10, 5, 10, 5);
            } else {
                tableLayout_labour.setPadding(10, 10, 10, 10);
            }

            final TableRow tableRow = new TableRow(activity);
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                params.setMargins(0, 0, 0, 5);
            } else {
                params.setMargins(0, 0, 0, 10);
            }
            tableRow.setLayoutParams(params);
            tableRow.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                tableRow.setPadding(0, 5, 0, 5);
            } else {
                tableRow.setPadding(0, 10, 0, 10);
            }

            // true when the amount column is turned off ("No")
            boolean isAmountColumnVisible = SingletonClass.getinstance().settings.get("show_labour_amount_column").equalsIgnoreCase("No");

            // Every cell has weight 3, so 6 fits the name and rate columns and 9 fits those two
            // plus the amount column.
            if (isAmountColumnVisible) {
                tableRow.setWeightSum(6);
            } else {
                tableRow.setWeightSum(9);
            }


            // Header row cells use the label colour, while data cells below use the value colour.
            TextView textView = new TextView(activity);
            textView.setText("NAME");
            textView.setId(SubProductFragment.this.findId());
            textView.setGravity(Gravity.START);
            textView.setPadding(5, 5, 5, 5);
            textView.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
            textView.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f));
            textView.setTextSize(14);
            textView.setTextColor(JfColors.get("fullscreen_label_color"));
            tableRow.addView(textView);

            TextView textView_total = new TextView(activity);
            textView_total.setText("RATE");
            textView_total.setId(SubProductFragment.this.findId());
            textView_total.setGravity(Gravity.END);
            textView_total.setPadding(5, 5, 5, 5);
            textView_total.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
            textView_total.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f));
            textView_total.setTextSize(14);
            textView_total.setTextColor(JfColors.get("fullscreen_label_color"));
            tableRow.addView(textView_total);


            if (!isAmountColumnVisible) {

                TextView textView_amount = new TextView(activity);
                // The amount header text comes from the labour_amount_column_title setting instead
                // of a fixed string.
                textView_amount.setText(SingletonClass.getinstance().settings.get("labour_amount_column_title"));
                textView_amount.setId(SubProductFragment.this.findId());
                textView_amount.setGravity(Gravity.END);
                textView_amount.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                textView_amount.setPadding(5, 5, 5, 5);
                textView_amount.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f));
                textView_amount.setTextSize(14);
                textView_amount.setTextColor(JfColors.get("fullscreen_label_color"));
                tableRow.addView(textView_amount);
            }

            tableLayout_labour.removeAllViews();
            // The header row is the table's first child, and data rows and dividers follow it in
            // the loop.
            tableLayout_labour.addView(tableRow);
            for (int i = 0; i < product.multiLabour.size(); i++) {
                TableRow newTableRow = new TableRow(activity);
                newTableRow.setId(SubProductFragment.this.findId());
                tableRow.setLayoutParams(params);
                newTableRow.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                    newTableRow.setPadding(0, 5, 0, 5);
                } else {
                    newTableRow.setPadding(0, 10, 0, 10);
                }

                if (isAmountColumnVisible) {
                    tableRow.setWeightSum(6);
                } else {
                    newTableRow.setWeightSum(9);
                }

                TextView textView_name = new TextView(activity);
                textView_name.setId(SubProductFragment.this.findId());
                // An empty labour name shows "-" so the row still lines up.
                if (product.multiLabour.get(i).labour_name.isEmpty()) {
                    textView_name.setText("-");
                } else {
                    textView_name.setText(product.multiLabour.get(i).labour_name);
                }
                textView_name.setGravity(Gravity.START);
                textView_name.setMaxLines(1);
                textView_name.setPadding(5, 5, 5, 5);
                textView_name.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f));
                textView_name.setTextColor(JfColors.get("fullscreen_value_color"));
                newTableRow.addView(textView_name);


                TextView textView_rate = new TextView(activity);
                textView_rate.setId(SubProductFragment.this.findId());
                if (product.multiLabour.get(i).rate.isEmpty()) {
                    textView_rate.setText("-");
                } else {
                    // Only this rate parse skips getNumericString, so the rate must already be
                    // plain numeric text here. Type "1" shows the raw double (for example 12
                    // becomes "12.0"), and other types are shown as formatted money.
                    double rate = Double.parseDouble(product.multiLabour.get(i).rate);
                    if (product.multiLabour.get(i).type.equals("1")) {
                        textView_rate.setText(rate + "");
                    } else {
                        textView_rate.setText((NumberFormatter.convertAndFormatMoney(rate)));
                    }
                }

                //append labour rate with % symbol
                if (SingletonClass.getinstance().settings.get("labour_rate_column_show_percent_symbol").equalsIgnoreCase("Yes")) {
                    // The percent sign is appended whatever the labour type, and it also follows a
                    // "-" placeholder.
                    textView_rate.append(" " + "%");
                }

                textView_rate.setGravity(Gravity.END);
                textView_rate.setMaxLines(1);
                textView_rate.setPadding(5, 5, 5, 5);
                textView_rate.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f));
                textView_rate.setTextColor(JfColors.get("fullscreen_value_color"));
                newTableRow.addView(textView_rate);


                if (!isAmountColumnVisible) {
                    TextView textView_amount = new TextView(activity);
                    textView_amount.setId(SubProductFragment.this.findId());
                    // An empty stored amount shows "-" and adds nothing to the total, even when
                    // weights are present.
                    if (product.multiLabour.get(i).amount.isEmpty()) {
                        textView_amount.setText("-");
                    } else if ((selectedNetWt != null && !selectedNetWt.isEmpty()) || (selectedGrossWt != null && !selectedGrossWt.isEmpty())) {

                        // The variables grossWt and netWt are reused as generic factors below: in
                        // the plain percentage case grossWt holds rate/100, and in the per-gram
                        // case it holds the rate.
                        double grossWt = 0.0, netWt = 0.0, result = 0.0, karatTypeRate = 0.0, wastageRate = 0.0;

                        if (product.multiLabour.get(i).type.equalsIgnoreCase("1")) {
                            // Type "1" is a percentage of weight. When karat fine percentages
                            // exist, the selected karat's percent is added to the rate. For
                            // example, rate 10 plus fine percent 2 on weight 5 gives 12 × 5 / 100
                            // = 0.6.
                            if (product.karatFinePercentList != null && product.karatFinePercentList.size() != 0) {
                                // percentage labour, raised by the fine percent of the selected karat
                                double newRate = Double.parseDouble(product.multiLabour.get(i).rate);
                                for (Products.KaratFinePercent karatFinePercent : product.karatFinePercentList) {
                                    if (karatFinePercent.karat.equalsIgnoreCase(selectedKarat)) {
                                        newRate += Double.parseDouble(karatFinePercent.percent);
                                        break;
                                    }
                                }
                                // When calc_labour_per_gram_amt_on is "1" the selected gross
                                // weight is used; any other value uses the selected net weight.
                                // The same rule is used in the other weight-based branches.
                                double value = SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Double.parseDouble(Common.init().getNumericString(selectedGrossWt)) : Double.parseDouble(Common.init().getNumericString(selectedNetWt));
                                result = (newRate * value) / 100;
                            } else {
                                // Without a fine-percent list, the amount scales with
                                // karat_type_rate. For example, rate 10, weight 5 and karat rate
                                // 6000 give 0.1 × 5 × 6000 = 3000.
                                grossWt = Double.parseDouble(product.multiLabour.get(i).rate) / 100;
                                netWt = SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Double.parseDouble(Common.init().getNumericString(selectedGrossWt)) : Double.parseDouble(Common.init().getNumericString(selectedNetWt));
                                karatTypeRate = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).karat_type_rate));
                                wastageRate = (grossWt * netWt) * karatTypeRate;
                                result = wastageRate;
                            }
                        } else if (product.multiLabour.get(i).type.equalsIgnoreCase("2")) {
                            //per gram -> amount = rate * wt
                            grossWt = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).rate));
                            netWt = SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Double.parseDouble(Common.init().getNumericString(selectedGrossWt)) : Double.parseDouble(Common.init().getNumericString(selectedNetWt));
                            result = grossWt * netWt;
                        } else {
                            // Any other type treats the rate itself as a fixed amount, with no
                            // weight involved.
                            result = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).rate));
                        }


                        // The total takes the value before ceil. With rounding on, 0.6 is shown as
                        // 1 but adds 0.6 to the returned total.
                        labourTotal += result;
                        if (SingletonClass.getinstance().settings.get("labour_amount_rounding").equalsIgnoreCase("Yes")) {
                            result = Math.ceil(result);
                        }
                        // The value is first cut to labour_amount_decimal places, parsed back and
                        // then formatted without more rounding. The rupee prefix here has no
                        // space, while the stored-amount branch below adds one.
                        textView_amount.setText((NumberFormatter.convertAndFormatMoneyNoRound(Double.parseDouble(NumberFormatter.decimalFormat(result, SingletonClass.getinstance().settings.get("labour_amount_decimal"))))));
                        if (SingletonClass.getinstance().settings.get("labour_amount_column_show_rupee_symbol").equalsIgnoreCase("Yes")) {
                            textView_amount.setText("₹" + textView_amount.getText().toString());
                        }
                    } else {
                        // Used when no weight was given: the stored amount is added unrounded to
                        // the total, and the displayed copy may then be ceiled.
                        labourTotal += Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).amount));
                        double amount = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).amount));
                        if (SingletonClass.getinstance().settings.get("labour_amount_rounding").equalsIgnoreCase("Yes")) {
                            amount = Math.ceil(amount);
                        }
                        textView_amount.setText((NumberFormatter.convertAndFormatMoneyNoRound(Double.parseDouble(NumberFormatter.decimalFormat(amount, SingletonClass.getinstance().settings.get("labour_amount_decimal"))))));
                        if (SingletonClass.getinstance().settings.get("labour_amount_column_show_rupee_symbol").equalsIgnoreCase("Yes")) {
                            textView_amount.setText("₹" + " " + textView_amount.getText().toString());
                        }
                    }
                    textView_amount.setGravity(Gravity.END);
                    textView_amount.setMaxLines(1);
                    textView_amount.setPadding(5, 5, 5, 5);
                    textView_amount.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f));
                    textView_amount.setTextColor(JfColors.get("fullscreen_value_color"));
                    newTableRow.addView(textView_amount);
                }

                tableLayout_labour.addView(newTableRow);

                View view = new View(getLifecycleActivity());
                LinearLayout.LayoutParams paramsView = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        2
                );
                view.setId(SubProductFragment.this.findId());
                view.setLayoutParams(paramsView);
                view.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                // A divider follows every row except the last, so three labour rows get two
                // dividers.
                if (((product.multiLabour.size() - 1) > i)) {
                    tableLayout_labour.addView(view);
                }
            }


            labourDetails.addView(tableLayout_labour);
        } else {
            // Hidden when the product has no labour entries; the method still returns 0 and
            // records the weights below.
            llLabour.setVisibility(View.GONE);
        }

        this.previousLabournetWt = selectedNetWt;
        this.previousLabourGross = selectedGrossWt;
        // When show_wastage is "0" the section is hidden even after it was built, but the total is
        // still computed and returned.
        if (SingletonClass.getinstance().show_wastage.equalsIgnoreCase("0")) {
            llLabour.setVisibility(View.GONE);
        }
        return labourTotal;
    }

    /**
     * Fills taxDetails with an other-charges table, then a taxes table. Non-empty certRate and
     * hmRate override the amounts at the product's certification and hallmarking indexes. A
     * non-null list replaces tax final costs position by position. The whole body runs inside one
     * try, so any parse or index error stops the build partway through.
     */
    private void showOtherChargesTotal(Products products, String certRate, String hmRate, ArrayList<String> list) {
        try {
            // Clears earlier tables so repeated calls with new rates replace the section instead
            // of adding to it.
            taxDetails.removeAllViews();
            // llTax is hidden only when both otherLabel and multiTaxes are null or empty. If
            // either has entries, the section is shown.
            if ((products.otherLabel != null && products.otherLabel.size() > 0) || (products.multiTaxes != null && products.multiTaxes.size() > 0)) {
                if (products.otherLabel != null && products.otherLabel.size() > 0) {
                    llTax.setVisibility(View.VISIBLE);
                    TableLayout tableLayout_tax = new TableLayout(getLifecycleActivity());
                    tableLayout_tax.setId(SubProductFragment.this.findId());
                    TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, 0);
                    tableLayout_tax.removeAllViews();
                    for (int i = 0; i < products.otherLabel.size(); i++) {
                        TableRow newTableRow_tax = new TableRow(activity);
                        newTableRow_tax.setId(SubProductFragment.this.findId());
                        newTableRow_tax.setLayoutParams(params);
                        newTableRow_tax.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                        if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                            newTableRow_tax.setPadding(0, 10, 0, 10);
                        } else {
                            newTableRow_tax.setPadding(0, 15, 0, 15);
                        }
                        // Weight sum 2 with two weight-1 cells splits each row evenly between
                        // label and value.
                        newTableRow_tax.setWeightSum(2);
                        TextView textView_label = new TextView(activity);
                        textView_label.setId(SubProductFragment.this.findId());
                        textView_label.setText(products.otherLabel.get(i));
                        textView_label.setGravity(Gravity.START);
                        textView_label.setPadding(5, 5, 5, 5);
                        textView_label.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                        textView_label.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                        textView_label.setTextSize(14);
                        textView_label.setTextColor(JfColors.get("fullscreen_label_color"));
                        newTableRow_tax.addView(textView_label);
                        TextView textView_value = new TextView(activity);
                        textView_value.setId(SubProductFragment.this.findId());
                        // With no certification rate, each row shows otherValues at the same
                        // index, so otherValues must have at least as many entries as otherLabel.
                        // Amounts are rounded to whole units: 1249.6 shows as 1250.
                        if (certRate.isEmpty()) {
                            if (products.otherValues.get(i).isEmpty()) {
                                textView_value.setText("-");
                            } else {
                                double amount = 0.0;
                                if (!products.otherValues.get(i).isEmpty()) {
                                    amount = Math.round(Double.parseDouble(Common.init().getNumericString(products.otherValues.get(i))));
                                }
                                textView_value.setText((NumberFormatter.convertAndFormatMoney(amount)));
                            }
                        } else {
                            // With a certification rate given, only the certification and
                            // hallmarking rows show amounts and every other row shows "-", even
                            // when otherValues has a value. indexCertification is checked first,
                            // so if both indexes are equal that row shows the certification rate.
                            if (i == Integer.parseInt(products.indexCertification)) {
                                double amount = 0.0;
                                if (!certRate.isEmpty()) {
                                    amount = Math.round(Double.parseDouble(Common.init().getNumericString(certRate)));
                                }
                                textView_value.setText((NumberFormatter.convertAndFormatMoney(amount)));
                            } else if (i == Integer.parseInt(products.indexHallmarking)) {
                                // An empty hallmarking rate shows 0 rather than "-".
                                double amount = hmRate.isEmpty() ? 0.0 : Math.round(Double.parseDouble(Common.init().getNumericString(hmRate)));
                                textView_value.setText(NumberFormatter.convertAndFormatMoney(amount));
                            } else {
                                textView_value.setText("-");
                            }
                        }
                        textView_value.setGravity(Gravity.END);
                        textView_value.setMaxLines(1);
                        textView_value.setPadding(5, 5, 5, 5);
                        textView_value.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                        textView_value.setTextColor(JfColors.get("fullscreen_value_color"));
                        newTableRow_tax.addView(textView_value);
                        tableLayout_tax.addView(newTableRow_tax);

                        View view = new View(getLifecycleActivity());
                        LinearLayout.LayoutParams paramsView = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                2
                        );
                        view.setId(SubProductFragment.this.findId());
                        view.setLayoutParams(paramsView);
                        view.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                        // Dividers go between other-charge rows only, not after the last one.
                        if (((products.otherLabel.size() - 1) > i)) {
                            tableLayout_tax.addView(view);
                        }
                    }
                    taxDetails.addView(tableLayout_tax);
                }

                // The taxes table is added after the other-charges table in the same taxDetails
                // container, so both appear one below the other.
                if (products.multiTaxes != null && products.multiTaxes.size() > 0) {
                    llTax.setVisibility(View.VISIBLE);
                    TableLayout tableLayout_tax = new TableLayout(getLifecycleActivity());
                    tableLayout_tax.setId(SubProductFragment.this.findId());
                    for (int i = 0; i < products.multiTaxes.size(); i++) {
                        TableRow newTableRow_tax = new TableRow(activity);
                        newTableRow_tax.setId(SubProductFragment.this.findId());
                        newTableRow_tax.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                        if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                            newTableRow_tax.setPadding(0, 10, 0, 10);
                        } else {
                            newTableRow_tax.setPadding(0, 15, 0, 15);
                        }
                        newTableRow_tax.setWeightSum(2);
                        TextView textView_label = new TextView(activity);
                        textView_label.setId(SubProductFragment.this.findId());
                        textView_label.setText(products.multiTaxes.get(i).tax_name);
                        textView_label.setGravity(Gravity.START);
                        textView_label.setPadding(5, 5, 5, 5);
                        textView_label.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                        textView_label.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                        textView_label.setTextSize(14);
                        textView_label.setTextColor(JfColors.get("fullscreen_label_color"));
                        newTableRow_tax.addView(textView_label);
                        TextView textView_value = new TextView(activity);
                        textView_value.setId(SubProductFragment.this.findId());
                        // An empty final_cost shows "-" even when a replacement list is supplied.
                        if (products.multiTaxes.get(i).final_cost.isEmpty()) {
                            textView_value.setText("-");
                        } else {
                            // changed tax rates, when given, replace the product's own final costs
                            textView_value.setText((NumberFormatter.convertAndFormatMoney(list == null ? (Math.round(Double.parseDouble(Common.init().getNumericString(products.multiTaxes.get(i).final_cost)))) : (Math.round(Double.parseDouble(Common.init().getNumericString(list.get(i))))))));

                        }
                        textView_value.setGravity(Gravity.END);
                        textView_value.setMaxLines(1);
                        textView_value.setPadding(5, 5, 5, 5);
                        textView_value.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                        textView_value.setTextColor(JfColors.get("fullscreen_value_color"));
                        newTableRow_tax.addView(textView_value);
                        tableLayout_tax.addView(newTableRow_tax);

                        View view = new View(getLifecycleActivity());
                        LinearLayout.LayoutParams paramsView = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                2
                        );
                        view.setId(SubProductFragment.this.findId());
                        view.setLayoutParams(paramsView);
                        view.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                        // Same divider rule as above: one between each pair of tax rows.
                        if (((products.multiTaxes.size() - 1) > i)) {
                            tableLayout_tax.addView(view);
                        }
                    }
                    taxDetails.addView(tableLayout_tax);
                }
            } else {
                llTax.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // On any exception the trace is printed and the method returns. Rows and tables
            // already added stay on screen, and llTax keeps whatever visibility was set before the
            // failure.
            e.printStackTrace();
        }
    }

    /**
     * Builds the material totals table shown for a product, with its header row,
     * one data row per total and the separators between them.
     */
private void showMaterialTotal(Products selectedProduct, String productAmount) {
        // Clears the previous table first, so a rebuild never stacks a second table and the early
        // return below still leaves no stale rows. llMaterial's visibility is not changed on that
        // return.
        matDetails.removeAllViews();
        // A show_material value of "0", in any case, turns the whole section off. Any other value,
        // including "1" or "yes", goes on to build the table.
        if(SingletonClass.getinstance().show_material.equalsIgnoreCase("0")){
            return;
        }

        // Any exception in the build lands in the catch at the end. Because matTbl is attached to
        // matDetails only after the row loop finishes, a failure part way leaves matDetails empty,
        // even though llMaterial may already be VISIBLE.
        try{
            // Visibility is set before the list check, so the button shows even when the else
            // branch hides llMaterial.
            view_details_btn.setVisibility(View.VISIBLE);
            iv_material_info.setVisibility(View.INVISIBLE);

            // A null or empty totalList falls through to the else branch, which sets llMaterial to
            // GONE; no table is built in that case.
            if(selectedProduct.totalList!=null && selectedProduct.totalList.size() > 0){
                // Made visible before any rows exist. A later exception still leaves the section
                // shown with an empty body.
                llMaterial.setVisibility(View.VISIBLE);
                // The 10px padding on every side insets all rows and hairlines from the table's
                // edges.
                TableLayout matTbl = new TableLayout(getLifecycleActivity());
                matTbl.setPadding(10,10,10,10);
                matTbl.setId(findId());

                TableRow header = new TableRow(activity);
                // These params give the header a full width and a 10px bottom margin. The same
                // object is passed to setLayoutParams on every loop pass below, and only ever on
                // header.
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 10);
                header.setLayoutParams(params);

                // setBackgroundColor at the next-but-one line replaces this drawable, so the
                // header ends up with a transparent background.
                header.setBackgroundResource(R.drawable.row_border);
                header.setPadding(0,10,0,10);
                header.setBackgroundColor(Color.TRANSPARENT);

                // The TYPE column is always present. The other columns follow mtvSetting flags,
                // and each header cell uses the same flag as the matching data cell, so the
                // columns stay in line.
                TextView tvTypeLabel = new TextView(activity);
                tvTypeLabel.setText("TYPE");
                tvTypeLabel.setGravity(Gravity.START);
                tvTypeLabel.setPadding(5,5,5,5);
                // TextViewCompat.setTextAppearance further down is applied after the size and
                // color set here. Any attribute that R.style.subtitle defines overrides what
                // bold_label and the explicit setters gave this label.
                tvTypeLabel.setTextAppearance(
                        getLifecycleActivity(),
                        R.style.bold_label);
                // Width 0 with weight 1 splits the row equally among the cells present. With TYPE,
                // CTS, WT and TOTAL enabled, each gets a quarter of the width.
                tvTypeLabel.setLayoutParams(new TableRow.LayoutParams(0,
                        TableRow.LayoutParams.WRAP_CONTENT,1));
                tvTypeLabel.setTextSize(14);
                tvTypeLabel.setId(findId());
                tvTypeLabel.setTextColor(
                        JfColors.get("fullscreen_label_color"));
                TextViewCompat.setTextAppearance(tvTypeLabel, R.style.subtitle);
                header.addView(tvTypeLabel);

                // Each flag enables its column only when it equals "1" in any case. The same flag
                // is checked again per data row, so header and rows always have the same cell
                // count.
                if(selectedProduct.mtvSetting.cts.equalsIgnoreCase("1")){
                    TextView txtCts = new TextView(activity);
                    txtCts.setText("CTS");
                    txtCts.setGravity(Gravity.END);
                    txtCts.setId(findId());
                    txtCts.setPadding(5,5,5,5);
                    txtCts.setTextAppearance(
                            getLifecycleActivity(),
                            R.style.bold_label);
                    txtCts.setLayoutParams(new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT,1));
                    txtCts.setTextSize(14);
                    txtCts.setTextColor(
                            JfColors.get("fullscreen_label_color"));
                    TextViewCompat.setTextAppearance(txtCts, R.style.subtitle);
                    header.addView(txtCts);
                }
                // The WT header goes after CTS. The data cells are added in the same order: type,
                // cts, weight, pieces, other charges, total.
                if(selectedProduct.mtvSetting.weight.equalsIgnoreCase("1")){
                    TextView txtWt = new TextView(activity);
                    txtWt.setText("WT");
                    txtWt.setGravity(Gravity.END);
                    txtWt.setTextAppearance(
                            getLifecycleActivity(),
                            R.style.bold_label);
                    txtWt.setId(findId());
                    txtWt.setPadding(5,5,5,5);
                    txtWt.setLayoutParams(new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT,1));
                    txtWt.setTextSize(14);
                    txtWt.setTextColor(
                            JfColors.get("fullscreen_label_color"));
                    TextViewCompat.setTextAppearance(txtWt, R.style.subtitle);
                    header.addView(txtWt);
                }
                // The PCS header is controlled by the pieces flag, which also gates the per-row
                // pieces cell further down.
                if(selectedProduct.mtvSetting.pieces.equalsIgnoreCase("1")){
                    TextView txtPcs = new TextView(activity);
                    txtPcs.setText("PCS");
                    txtPcs.setGravity(Gravity.END);
                    txtPcs.setId(findId());
                    txtPcs.setTextAppearance(
                            getLifecycleActivity(),
                            R.style.bold_label);
                    txtPcs.setPadding(5,5,5,5);
                    txtPcs.setLayoutParams(new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT,1));
                    txtPcs.setTextSize(14);
                    txtPcs.setTextColor(
                            JfColors.get("fullscreen_label_color"));
                    TextViewCompat.setTextAppearance(txtPcs, R.style.subtitle);
                    header.addView(txtPcs);
                }
                // The OC header pairs with the other-charges cell. That cell's value always comes
                // from the matched material group, not from the total row.
                if(selectedProduct.mtvSetting.other_charges.equalsIgnoreCase("1")){
                    TextView txtOc = new TextView(activity);
                    txtOc.setText("OC");
                    txtOc.setGravity(Gravity.END);
                    txtOc.setTextAppearance(
                            getLifecycleActivity(),
                            R.style.bold_label);
                    txtOc.setId(findId());
                    txtOc.setPadding(5,5,5,5);
                    txtOc.setLayoutParams(new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT,1));
                    txtOc.setTextSize(14);
                    txtOc.setTextColor(
                            JfColors.get("fullscreen_label_color"));
                    TextViewCompat.setTextAppearance(txtOc, R.style.subtitle);
                    header.addView(txtOc);
                }
                // The TOTAL header is added only when this flag is on. Each row still computes its
                // total TextView and adds it only under the same flag, so amount parsing runs, and
                // can throw, even while the column is hidden.
                if(selectedProduct.mtvSetting.total.equalsIgnoreCase("1")){
                    TextView txtTotal = new TextView(activity);
                    txtTotal.setText("TOTAL");
                    txtTotal.setGravity(Gravity.END);
                    txtTotal.setTextAppearance(
                            getLifecycleActivity(),
                            R.style.bold_label);
                    txtTotal.setId(findId());
                    txtTotal.setPadding(5,5,5,5);
                    txtTotal.setLayoutParams(new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT,1));
                    txtTotal.setTextSize(14);
                    txtTotal.setTextColor(
                            JfColors.get("fullscreen_label_color"));
                    TextViewCompat.setTextAppearance(txtTotal,
                            R.style.subtitle);
                    header.addView(txtTotal);
                }
                // matTbl was created a few lines earlier and has no children yet, so the header
                // added next is its first child.
                matTbl.removeAllViews();

                matTbl.addView(header);
                // A 2px full-width hairline goes under the header. It is added as the table's
                // second child, before any data row.
                View hairline = new View(getLifecycleActivity());

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 2);
                hairline.setId(findId());

                hairline.setLayoutParams(params1);
                hairline.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                matTbl.addView(hairline);

                // One TableRow is built per entry of totalList, in list order, and each one except
                // the last is followed by a hairline.
                for (int i = 0;
                     i < selectedProduct.totalList.size();
                     i++){
                    TableRow row = new TableRow(activity);
                    header.setLayoutParams(params);
                    row.setPadding(0,10,0,10);
                    row.setId(findId());
                    row.setBackgroundColor(Color.TRANSPARENT);

                    TextView type = new TextView(activity);
                    // An empty material_name is shown as a blank cell. A null name would throw
                    // here and end the whole build through the catch.
                    if(selectedProduct.totalList.get(i).material_name.isEmpty()){
                        type.setText("");
                    }else {
                        type.setText(selectedProduct.totalList.get(i).material_name);
                    }
                    type.setGravity(Gravity.START);
                    type.setId(findId());
                    type.setPadding(5,5,5,5);
                    type.setLayoutParams(new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT,1));
                    type.setTextColor(
                            JfColors.get("fullscreen_value_color"));
                    row.addView(type);

                    // The CTS cell shows "-" when the total's cts is empty. It also shows "-" when
                    // show_cts_for_other_material is not "yes" and the material is not Diamond.
                    if(selectedProduct.mtvSetting.cts.equalsIgnoreCase("1")){
                        TextView cts = new TextView(activity);
                        cts.setId(findId());
                        // An empty cts gets "-", while an empty weight or pieces value below shows
                        // as blank.
                        if(selectedProduct.totalList.get(i).cts.isEmpty()){
                            cts.setText("-");
                        }else {
                            // Example: with show_cts_for_other_material set to "no", a Gold row
                            // shows "-" and a Diamond row shows its formatted cts. With the
                            // setting at "yes", every non-empty cts is formatted.
                            if(!SingletonClass.getinstance().settings.get(
                                    "show_cts_for_other_material").equalsIgnoreCase("yes") &&
                                    !selectedProduct.totalList.get(i)
                                            .material_name.equalsIgnoreCase("Diamond")){
                                cts.setText("-");
                            }else {
                                // The number of decimals comes from the diamond_cts_decimal_count
                                // setting and applies to every material that reaches this branch,
                                // not only diamonds.
                                cts.setText(
                                        NumberFormatter.decimalFormat(
                                                selectedProduct.totalList.get(i).cts,
                                                SingletonClass.getinstance()
                                                        .settings
                                                        .get(
                                                                "diamond_cts_decimal_count")));
                            }
                        }
                        cts.setGravity(Gravity.END);
                        // maxLines 1 keeps a long number from wrapping and making the row taller
                        // than its neighbours.
                        cts.setMaxLines(1);
                        cts.setPadding(5,5,5,5);
                        cts.setLayoutParams(new TableRow.LayoutParams(0,
                                TableRow.LayoutParams.WRAP_CONTENT,1));
                        cts.setTextColor(
                                JfColors.get("fullscreen_value_color"));
                        row.addView(cts);
                    }
                    // The weight is shown as the raw string from the total, with no decimal
                    // formatting, unlike cts.
                    if(selectedProduct.mtvSetting.weight.equalsIgnoreCase("1")){
                        TextView wt = new TextView(activity);
                        wt.setId(findId());
                        if(selectedProduct.totalList.get(i).weight.isEmpty()){
                            wt.setText("");
                        }else {
                            wt.setText(selectedProduct.totalList.get(i).weight);
                        }
                        wt.setGravity(Gravity.END);
                        wt.setMaxLines(1);
                        wt.setPadding(5,5,5,5);
                        wt.setLayoutParams(new TableRow.LayoutParams(0,
                                TableRow.LayoutParams.WRAP_CONTENT,1));
                        wt.setTextColor(
                                JfColors.get("fullscreen_value_color"));
                        row.addView(wt);
                    }
                    // The pieces value is shown verbatim from the total; an empty string leaves
                    // the cell blank.
                    if(selectedProduct.mtvSetting.pieces.equalsIgnoreCase("1")){
                        TextView pieces = new TextView(activity);
                        pieces.setId(findId());
                        if(selectedProduct.totalList.get(i).pieces.isEmpty()){
                            pieces.setText("");
                        }else {
                            pieces.setText(selectedProduct.totalList.get(i).pieces);
                        }
                        pieces.setGravity(Gravity.END);
                        pieces.setMaxLines(1);
                        pieces.setPadding(5,5,5,5);
                        pieces.setLayoutParams(new TableRow.LayoutParams(0,
                                TableRow.LayoutParams.WRAP_CONTENT,1));
                        pieces.setTextColor(
                                JfColors.get("fullscreen_value_color"));
                        row.addView(pieces);
                    }
                    // Material group matching this total's type; falls back to the row index
                    int listPosition = i;
                    // The first group whose first element's mat_type_id equals this total's
                    // material_type_id (case-insensitive) wins. With no match, listPosition stays
                    // i, so the group at that row index is used and must exist. An empty group
                    // makes get(0) throw rather than return null.
                    for(int j = 0; j<selectedProduct.groupedMaterialList.size(); j++) {
                        if(selectedProduct.groupedMaterialList.get(j).get(0)!=null){
                            if(selectedProduct.totalList.get(i).material_type_id.equalsIgnoreCase(selectedProduct.groupedMaterialList.get(j).get(0).mat_type_id)){
                                listPosition = j;
                                break;
                            }
                        }
                    }
                    // The other charges are summed over every material in the matched group and
                    // rounded to a whole number. Example: 120.4 and 80.3 give 200.7, shown as 201.
                    if(selectedProduct.mtvSetting.other_charges.equalsIgnoreCase("1")){
                        TextView otherCharges = new TextView(activity);
                        otherCharges.setId(findId());
                        // Both branches compute the same group sum, so the total's own
                        // other_charges field does not change what is shown.
                        if(selectedProduct.totalList.get(i).other_charges.isEmpty()){
                            double ocTemp = 0;
                            for(int j = 0; j<selectedProduct.groupedMaterialList.get(listPosition).size(); j++) {
                                // getNumericString runs before parseDouble on each value. A result
                                // that parseDouble cannot read ends the whole build through the
                                // catch.
                                ocTemp = ocTemp + Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).get(j).other_charges));
                            }
                            otherCharges.setText(NumberFormatter.convertAndFormatMoney(Math.round(ocTemp)));
                        }else {
                            double ocTemp = 0;
                            for(int j = 0; j<selectedProduct.groupedMaterialList.get(listPosition).size(); j++) {
                                ocTemp = ocTemp + Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).get(j).other_charges));
                            }
                            otherCharges.setText(NumberFormatter.convertAndFormatMoney(Math.round(ocTemp)));
                        }
                        otherCharges.setGravity(Gravity.END);
                        otherCharges.setMaxLines(1);
                        otherCharges.setPadding(5,5,5,5);
                        otherCharges.setLayoutParams(new TableRow.LayoutParams(0,
                                TableRow.LayoutParams.WRAP_CONTENT,1));
                        otherCharges.setTextColor(
                                JfColors.get("fullscreen_value_color"));
                        row.addView(otherCharges);
                    }
                    // The total cell is always built and filled. It is added to the row only when
                    // the total flag is "1".
                    TextView total = new TextView(activity);
                    total.setId(findId());
                    // With no productAmount passed in, the total is rebuilt from the matched
                    // group. Otherwise diamond rows are recomputed and other rows use their own
                    // total field.
                    if(productAmount.isEmpty()){
                        double amount = 0;
                        double roundedAmount = 0;
                        // roundedAmount is re-rounded after each material, so its final value is
                        // the rounded sum of the whole group. An empty group leaves it at 0.
                        for(int j = 0; j<selectedProduct.groupedMaterialList.get(listPosition).size(); j++) {

                            // In UpdateCart mode the rate lookup applies to every material type.
                            // Outside it, the lookup applies only to rows whose material_name is
                            // "diamond".
                            if(mode!= null && mode.equalsIgnoreCase("UpdateCart")){
                                // A material with rate entries is priced from the entry whose name
                                // matches its selectedDiamond. A material without rate entries
                                // adds its stored amount instead.
                                if(selectedProduct.groupedMaterialList.get(listPosition).
                                        get(j).multiDiamondRates!=null &&
                                        selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                multiDiamondRates.size()>0) {
                                    // Every rate entry whose name matches, ignoring case, adds to
                                    // the amount, so duplicate names are counted more than once. A
                                    // null or unmatched selectedDiamond adds nothing for that
                                    // material.
                                    for (int k = 0; k < selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                            multiDiamondRates.size(); k++) {
                                        if(selectedProduct.groupedMaterialList.
                                                get(listPosition).
                                                get(j).selectedDiamond
                                                !=null &&
                                                selectedProduct.groupedMaterialList.
                                                        get(listPosition).get(j).
                                                        selectedDiamond.
                                                        equalsIgnoreCase(selectedProduct.
                                                                groupedMaterialList.
                                                                get(listPosition)
                                                                .get(j).multiDiamondRates.get(k).
                                                                name)) {
                                            // Example: cts "0.50" with rate 40000 and
                                            // other_charges 500 adds 0.50 × 40000 + 500 = 20500.
                                            // cts is parsed directly, without getNumericString.
                                            double rate = Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                    multiDiamondRates.get(k).rate));
                                            amount = amount + (
                                                    (Double.parseDouble(selectedProduct.
                                                            groupedMaterialList.
                                                            get(listPosition).get(j).cts)* rate)
                                                            + Double.parseDouble(Common.init().
                                                            getNumericString(selectedProduct.
                                                                    groupedMaterialList.
                                                                    get(listPosition).
                                                                    get(j).other_charges)));
                                        }
                                    }
                                }else {
                                    // Unlike the non-cart path, this amount has no empty check, so
                                    // what an empty string gives depends on getNumericString.
                                    amount = amount + Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).
                                            get(j).
                                            amount));
                                }
                                roundedAmount = Math.round(amount);

                            } else {
                                // Outside cart mode, only a diamond row uses the rate lookup.
                                // Every other material adds its stored amount, with an empty
                                // amount counted as 0.
                                if(selectedProduct.totalList.get(i).material_name.equalsIgnoreCase(
                                        "diamond")){
                                    if(selectedProduct.groupedMaterialList.get(listPosition).
                                            get(j).multiDiamondRates!=null &&
                                            selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                    multiDiamondRates.size()>0) {
                                        // This is the same selected-diamond pricing as the cart
                                        // branch, cts × rate + other_charges per matching entry,
                                        // but here it applies only to diamond rows.
                                        for (int k = 0; k < selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                multiDiamondRates.size(); k++) {
                                            if(selectedProduct.groupedMaterialList.
                                                    get(listPosition).
                                                    get(j).selectedDiamond
                                                    !=null &&
                                                    selectedProduct.groupedMaterialList.
                                                            get(listPosition).get(j).
                                                            selectedDiamond.
                                                            equalsIgnoreCase(selectedProduct.
                                                                    groupedMaterialList.
                                                                    get(listPosition)
                                                                    .get(j).multiDiamondRates.get(k).
                                                                    name)) {
                                                double rate = Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                        multiDiamondRates.get(k).rate));
                                                amount = amount + (
                                                        (Double.parseDouble(selectedProduct.
                                                                groupedMaterialList.
                                                                get(listPosition).get(j).cts)
                                                                *
                                                                rate)
                                                                + Double.parseDouble(Common.init().
                                                                getNumericString(selectedProduct.
                                                                        groupedMaterialList.
                                                                        get(listPosition).
                                                                        get(j).other_charges)));
                                            }
                                        }
                                    }else {
                                        // An empty amount contributes 0 instead of being parsed.
                                        // Example: amounts "1500.6", "" and "200" sum to 1700.6
                                        // and round to 1701.
                                        amount = amount + ((selectedProduct.groupedMaterialList.get(listPosition).
                                                get(j).
                                                amount.isEmpty())? 0: Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).
                                                get(j).
                                                amount)));
                                    }
                                }else{
                                    amount = amount + ((selectedProduct.groupedMaterialList.get(listPosition).
                                            get(j).
                                            amount.isEmpty())? 0: Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).
                                            get(j).
                                            amount)));
                                }
                                roundedAmount = Math.round(amount);
                            }
                        }
                        // The result is formatted as money after rounding to a whole number.
                        total.setText(NumberFormatter.convertAndFormatMoney(roundedAmount));

                    }else {
                        // When a productAmount is supplied, a diamond row still prices its group
                        // from rates. The parsed productAmount shows only if the matched group is
                        // empty.
                        if(selectedProduct.totalList.get(i).material_name.equalsIgnoreCase("diamond")){
                            // productAmount goes through getNumericString before parsing, so
                            // formatted input is reduced to a numeric string first.
                            double totalProductAmount = Double.parseDouble(Common.init().getNumericString(productAmount));
                            totalProductAmount = Math.round(totalProductAmount);
                            double amount = 0;
                            // totalProductAmount is overwritten with the rounded running sum on
                            // each material. Example: a passed-in 5000 and a one-material group
                            // priced at 20500 display 20500.
                            for(int j = 0; j<selectedProduct.groupedMaterialList.get(listPosition).size(); j++) {
                                // The cart path prices materials without rate entries by their
                                // stored amount. The non-cart path below has no such fallback.
                                if(mode!= null && mode.equalsIgnoreCase("UpdateCart")){
                                    if(selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                            multiDiamondRates!=null &&
                                            selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                    multiDiamondRates.size()>0) {
                                        for (int k = 0; k < selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                multiDiamondRates.size(); k++) {
                                            if(selectedProduct.groupedMaterialList.
                                                    get(listPosition).
                                                    get(j).selectedDiamond
                                                    !=null &&
                                                    selectedProduct.groupedMaterialList.
                                                            get(listPosition).get(j).
                                                            selectedDiamond.
                                                            equalsIgnoreCase(selectedProduct.
                                                                    groupedMaterialList.
                                                                    get(listPosition)
                                                                    .get(j).multiDiamondRates.get(k).
                                                                    name)) {
                                                double rate = Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                        multiDiamondRates.get(k).rate));
                                                amount = amount + (
                                                        (Double.parseDouble(selectedProduct.
                                                                groupedMaterialList.
                                                                get(listPosition).get(j).cts)* rate)
                                                                + Double.parseDouble(Common.init().
                                                                getNumericString(selectedProduct.
                                                                        groupedMaterialList.
                                                                        get(listPosition).
                                                                        get(j).other_charges)));
                                            }
                                        }
                                    }else {
                                        amount = amount + Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).
                                                get(j).
                                                amount));
                                    }
                                    totalProductAmount = Math.round(amount);
                                } else {
                                    // Outside cart mode, a material with no rate entries adds
                                    // nothing here. A group made only of such materials shows 0
                                    // rather than productAmount.
                                    if(selectedProduct.groupedMaterialList.get(listPosition).
                                            get(j).multiDiamondRates!=null &&
                                            selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                    multiDiamondRates.size()>0) {
                                        for (int k = 0; k < selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                multiDiamondRates.size(); k++) {
                                            if(selectedProduct.groupedMaterialList.
                                                    get(listPosition).
                                                    get(j).selectedDiamond
                                                    !=null &&
                                                    selectedProduct.groupedMaterialList.
                                                            get(listPosition).get(j).
                                                            selectedDiamond.
                                                            equalsIgnoreCase(selectedProduct.
                                                                    groupedMaterialList.
                                                                    get(listPosition)
                                                                    .get(j).multiDiamondRates.get(k).
                                                                    name)) {
                                                // The rate is cleaned with getNumericString, while
                                                // cts is parsed as it stands. A non-numeric cts
                                                // throws into the catch.
                                                double rate = Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).get(j).
                                                        multiDiamondRates.get(k).rate));
                                                amount = amount + (
                                                        (Double.parseDouble(selectedProduct.
                                                                groupedMaterialList.
                                                                get(listPosition).get(j).cts)* rate)
                                                                + Double.parseDouble(Common.init().
                                                                getNumericString(selectedProduct.
                                                                        groupedMaterialList.
                                                                        get(listPosition).
                                                                        get(j).other_charges)));
                                            }
                                        }
                                    }
                                    totalProductAmount = Math.round(amount);
                                }
                            }
                            total.setText(NumberFormatter.convertAndFormatMoney(totalProductAmount));

                        }else{
                            // For a non-diamond row, an empty total falls back to summing the
                            // group's amounts. A non-empty total is shown rounded and the group is
                            // ignored.
                            if(selectedProduct.totalList.get(i).total.isEmpty()){
                                double amount = 0;
                                for(int j = 0; j<selectedProduct.groupedMaterialList.get(listPosition).size(); j++) {
                                    // This sum has no empty-amount guard, unlike the non-cart
                                    // diamond path above.
                                    amount = amount + Double.parseDouble(Common.init().getNumericString(selectedProduct.groupedMaterialList.get(listPosition).
                                            get(j).
                                            amount));
                                }
                                total.setText(NumberFormatter.convertAndFormatMoney(Math.round(amount)));
                            }else {
                                // Example: a total of "12345.5" is rounded to 12346 before
                                // formatting.
                                double amount = Double.parseDouble(Common.init().getNumericString(selectedProduct.totalList.get(i).total));
                                total.setText(NumberFormatter.convertAndFormatMoney(Math.round(amount)));
                            }
                        }
                    }

                    total.setGravity(Gravity.END);
                    total.setMaxLines(1);
                    // A marquee scrolls only while the view is selected and single-line, which is
                    // why setSelected(true) and setSingleLine(true) follow.
                    total.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    total.setSelected(true);
                    total.setSingleLine(true);
                    total.setPadding(5,5,5,5);
                    total.setLayoutParams(new TableRow.LayoutParams(0,
                            TableRow.LayoutParams.WRAP_CONTENT,1));
                    total.setTextColor(
                            JfColors.get("fullscreen_value_color"));
                    if(selectedProduct.mtvSetting.total.equalsIgnoreCase("1")){
                        row.addView(total);
                    }

                    // The row is added after all its cells, so its cell count matches the header
                    // for the same flags.
                    matTbl.addView(row);
                    View view = new View(getLifecycleActivity());

                    LinearLayout.LayoutParams paramsView =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                    view.setId(findId());
                    view.setLayoutParams(paramsView);
                    view.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                    // The hairline is added only between rows, never after the last. With three
                    // totals, separators follow rows 0 and 1.
                    if(selectedProduct.totalList.size() - 1 > i){
                        matTbl.addView(view);
                    }
                }
                // Adding the finished table is the last step, so matDetails stays empty unless
                // every row was built without an exception.
                matDetails.addView(matTbl);

            }else {
                llMaterial.setVisibility(View.GONE);
            }

        }
        catch (Exception e){
            // The failure is only printed. Nothing is shown to the user, and visibility changes
            // made before the exception stay in place.
            e.printStackTrace();
        }
    }

    /**
     * Builds the whole sheet from product. An empty row_pos means no row was just re-picked. The
     * spinner listeners pass the clicked row's index, its new rate as matDiamondRate and its new
     * subtotal as matDiamondTotal, and that row's rate, subtotal and total cells then show those
     * values. diamondRate and diamondTotal, when given, are indexed by a row's position within its
     * group. The weights, rates, size, karat and changedDiamond are not drawn. They are captured
     * for the Okay button's finalTotalCalulations call and passed on to each rebuild, where the
     * listeners substitute selectedDiamond for changedDiamond.
     */
    private void showMaterialBottomSheet(final Products product,
                                         String row_pos, final String changedDiamond,
                                         final ArrayList<String> diamondRate,
                                         final ArrayList<String> diamondTotal,
                                         final String matDiamondRate,
                                         final String matDiamondTotal,
                                         final double newgrossWt,
                                         final double newnetWt,
                                         final String selectedKaratRateD,
                                         final double newGoldRate,
                                         final double newTotal,
                                         final String changedSize,
                                         final double newLabourRate,
                                         final String changedKarat) {
        // Everything below, including number parsing and settings lookups, runs inside this try. A
        // failure part way stops the build and keeps the views added so far. Listeners registered
        // here run later, outside this try, so their failures are not caught by it.
        try {
            // Inflating with materialBottomSheetHolder as parent but attachToRoot false gives the
            // root proper layout params without adding it to the host. The same expression stores
            // that root in bsMaterialInfo before the scroll view is looked up.
            NestedScrollView  nested_material_info = (NestedScrollView ) (bsMaterialInfo = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.bottomsheet_material_info, materialBottomSheetHolder, false)).findViewById(R.id.nsv_material);
            nested_material_info.setBackgroundColor(JfColors.get("fullscreen_bg_color"));
            ViewGroup.LayoutParams layoutParams = nested_material_info.getLayoutParams();
            // Display metrics come from the activity field rather than getLifecycleActivity(),
            // which is one of the places that need activity set.
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels;
            // The scroll view is made the screen height less getPixelsInDP(activity, 225), so
            // taller content scrolls inside it. On a 1920-pixel-tall screen where that call
            // returns 450, the scroll area is 1470 pixels.
            layoutParams.height = height - Common.init().getPixelsInDP(activity, 225);
            nested_material_info.setLayoutParams(layoutParams);

            llMaterialBottomSheet = bsMaterialInfo.findViewById(R.id.llMaterialBottomSheet);
            llMaterialBottomSheet.setBackgroundColor(JfColors.get("fullscreen_bg_color"));
            LinearLayout llHeading = (LinearLayout) bsMaterialInfo.findViewById(R.id.llHeading);
            llHeading.setBackgroundColor(JfColors.get("fullscreen_tab_color"));
            TextView heading = (TextView) bsMaterialInfo.findViewById(R.id.heading);
            heading.setTextColor(JfColors.get("fullscreen_title_color"));
            ImageView ivClose = (ImageView) bsMaterialInfo.findViewById(R.id.ivClose);
            ivClose.setColorFilter(JfColors.get("fullscreen_title_color"));
            // The close icon only dismisses the sheet. It does not call finalTotalCalulations, so
            // values the spinners wrote into the materials stay, but the Okay button's pricing
            // hand-off is skipped.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(materialBottomSheetHolder != null) {
                        materialBottomSheetHolder.dismissSheet();
                    }
                }
            });
            View headingLine = bsMaterialInfo.findViewById(R.id.headingLine);
            headingLine.setBackgroundColor(JfColors.get("fsv_hairline_color"));

            // Both lists are recreated on every build, so each rebuild after a spinner choice
            // starts them empty. changeMaterialList receives one Material per drawn row, groups in
            // order and rows in order within each group.
            materialTotals = new ArrayList<Double>();
            product.changeMaterialList = new ArrayList<>();
            // finalTotal and totalAmount only add up some totals. These are matDiamondTotal,
            // diamondTotal and diamond-row amounts in the re-pick path, plus stored totals in
            // UpdateCart mode. Other branches draw a total without adding it here. totalAmount
            // keeps its starting value until one of those branches runs.
            String totalAmount = "";
            double finalTotal = 0;
            // removeAllViews detaches the heading and hairline that came with the inflated layout,
            // so they can be added back as the first two children. Adding them while they were
            // still attached would throw IllegalStateException.
            llMaterialBottomSheet.removeAllViews();
            llMaterialBottomSheet.addView(llHeading);
            llMaterialBottomSheet.addView(headingLine);

            // Groups are drawn in list order, and product.Material_name_List must hold a title at
            // every group index. A null groupedMaterialList leaves only the heading and hairline.
            if (product.groupedMaterialList != null) {
                for (int p = 0; p < product.groupedMaterialList.size(); p++) {
                    // Each group opens with a header row: its title in caps at 16 sp on the tab
                    // color, with a hairline under it.
                    View featuredHeader = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
                    featuredHeader.setPadding(0, 0, 0, 0);
                    featuredHeader.setBackgroundColor(JfColors.get("fullscreen_tab_color"));
                    TextView mycatName = featuredHeader.findViewById(R.id.mycat_name);
                    LinearLayout llheading = featuredHeader.findViewById(R.id.llheading);
                    // The title strip is 40 dp tall with a fixed 32-px start margin, matching the
                    // 32-px left padding of the name column below it.
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(getLifecycleActivity(), 40));
                    param.setMargins(32, 0, 0, 0);
                    llheading.setLayoutParams(param);
                    llheading.setGravity(Gravity.START | Gravity.LEFT);
                    mycatName.setText(product.Material_name_List.get(p));
                    mycatName.setTextColor(JfColors.get("fullscreen_title_color"));
                    mycatName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    // setTextAppearance runs after the colour and size calls and may override them
                    // with whatever the title style defines.
                    mycatName.setTextAppearance(getLifecycleActivity(), R.style.title);
                    mycatName.setAllCaps(true);
                    mycatName.setBackground(null);
                    View line = featuredHeader.findViewById(R.id.line);
                    line.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                    RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) line.getLayoutParams();
                    // The hairline height is set through getPixelsInDP for 1, so it scales with
                    // the screen density helper rather than being a fixed pixel count.
                    lineParams.height = Common.init().getPixelsInDP(getLifecycleActivity(), 1);
                    line.setLayoutParams(lineParams);
                    llMaterialBottomSheet.addView(featuredHeader);

                    // Each group becomes a horizontal pair: a fixed left column of material names,
                    // and a right area holding the other columns. The other columns sit in a table
                    // that scrolls sideways, so the names stay in view while a wide table scrolls.
                    LinearLayout horizontalLayout = new LinearLayout(getLifecycleActivity());
                    LinearLayout.LayoutParams hparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    horizontalLayout.setLayoutParams(hparams);

                    /**  This Code for Left Table*/
                    LinearLayout leftTable = new LinearLayout(getLifecycleActivity());
                    LinearLayout.LayoutParams leftparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    leftTable.setLayoutParams(leftparams);
                    leftTable.setOrientation(LinearLayout.VERTICAL);
                    // Landscape uses a smaller top padding here and smaller vertical padding on
                    // rows and cells below, so more rows fit on the shorter screen.
                    if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                        leftTable.setPadding(32, 0, 16, 0);
                    }else {
                        leftTable.setPadding(32, 10, 16, 0);
                    }

                    // Weight 1 with MATCH_PARENT lets the right area take whatever width the name
                    // column leaves.
                    LinearLayout rightTable = new LinearLayout(getLifecycleActivity());
                    LinearLayout.LayoutParams rightparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                    rightTable.setLayoutParams(rightparams);

                    TableLayout tableLayout = new TableLayout(getLifecycleActivity());
                    LinearLayout.LayoutParams tableParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tableParams.setMargins(0, 0, 0, 20);
                    tableLayout.setLayoutParams(tableParams);
                    tableLayout.setBackgroundColor(JfColors.get("fullscreen_bg_color"));

                    // The first TableRow holds the column headings. The bottom-border drawable
                    // made here is also set on every data row of this group, so all rows share one
                    // border style.
                    TableRow row = new TableRow(activity);
                    Drawable rowBorder = Common.init().createBottomBorderDrawable(getLifecycleActivity(), JfColors.get("fullscreen_bg_color"), JfColors.get("fsv_hairline_color"), 1);
                    row.setBackground(rowBorder);
                    if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                        row.setPadding(0, 5, 0, 5);
                    }else {
                        row.setPadding(0, 10, 0, 10);
                    }

                    // Heading pass: each position entry whose visible is "1" adds a label showing
                    // its custom_label, in list order. Reordering materialPositionArrayList
                    // therefore reorders the columns. short_code is matched case-insensitively,
                    // and an entry with any other code adds nothing.
                    for (int pos = 0; pos < product.materialPositionArrayList.size(); pos++) {
                        // The material heading goes into the left column, not the table, so the
                        // name column stays outside the scrolling area.
                        if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("material")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView matName = new TextView(activity);
                                // Every cell gets an id from findId(), and the data cells below do
                                // the same.
                                matName.setId(findId());
                                matName.setText(product.materialPositionArrayList.get(pos).custom_label);
                                matName.setGravity(Gravity.START | Gravity.LEFT);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    matName.setPadding(0, 15, 15, 15);
                                }else {
                                    matName.setPadding(0, 15, 15, 20);
                                }
                                matName.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                matName.setTextSize(14);
                                matName.setMaxLines(1);
                                matName.setEllipsize(TextUtils.TruncateAt.END);
                                matName.setAllCaps(true);
                                matName.setTextColor(JfColors.get("fullscreen_label_color"));
                                leftTable.addView(matName);
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("shape")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                // The shape, color, clarity, cut, cts, weight, pieces, rate,
                                // subtotal, other charges and total headings are all styled the
                                // same way. Each is centered and caps, on one line with an end
                                // ellipsis, at text size 14, in the label color, with a TableRow
                                // width taken from width.
                                TextView shape = new TextView(activity);
                                shape.setId(findId());
                                shape.setText(product.materialPositionArrayList.get(pos).custom_label);
                                shape.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    shape.setPadding(15, 10, 15, 10);
                                }else {
                                    shape.setPadding(15, 15, 15, 15);
                                }
                                shape.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                shape.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                shape.setTextSize(14);
                                shape.setMaxLines(1);
                                shape.setEllipsize(TextUtils.TruncateAt.END);
                                shape.setAllCaps(true);
                                shape.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(shape);
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("color")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView color = new TextView(activity);
                                color.setId(findId());
                                color.setText(product.materialPositionArrayList.get(pos).custom_label);
                                color.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    color.setPadding(15, 10, 15, 10);
                                }else {
                                    color.setPadding(15, 15, 15, 15);
                                }
                                color.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                color.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                color.setTextSize(14);
                                color.setMaxLines(1);
                                color.setEllipsize(TextUtils.TruncateAt.END);
                                color.setAllCaps(true);
                                color.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(color);
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("clarity")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView clr = new TextView(activity);
                                clr.setId(findId());
                                clr.setText(product.materialPositionArrayList.get(pos).custom_label);
                                clr.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    clr.setPadding(15, 10, 15, 10);
                                }else {
                                    clr.setPadding(15, 15, 15, 15);
                                }
                                clr.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                clr.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                clr.setTextSize(14);
                                clr.setMaxLines(1);
                                clr.setEllipsize(TextUtils.TruncateAt.END);
                                clr.setAllCaps(true);
                                clr.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(clr);
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("cut")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView cut = new TextView(activity);
                                cut.setId(findId());
                                cut.setText(product.materialPositionArrayList.get(pos).custom_label);
                                cut.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    cut.setPadding(15, 10, 15, 10);
                                }else {
                                    cut.setPadding(15, 15, 15, 15);
                                }
                                cut.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                cut.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                cut.setTextSize(14);
                                cut.setMaxLines(1);
                                cut.setEllipsize(TextUtils.TruncateAt.END);
                                cut.setAllCaps(true);
                                cut.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(cut);
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("sieve_size")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView seive_size = new TextView(activity);
                                seive_size.setId(findId());
                                seive_size.setText(product.materialPositionArrayList.get(pos).custom_label);
                                seive_size.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    seive_size.setPadding(15, 10, 15, 10);
                                }else {
                                    seive_size.setPadding(15, 15, 15, 15);
                                }
                                // Only the sieve size column is width / 4 wide, here and in the
                                // data rows. With width 1000 that is 250 px, against 200 px for
                                // the others.
                                seive_size.setLayoutParams(new TableRow.LayoutParams(width / 4, LinearLayout.LayoutParams.WRAP_CONTENT));
                                seive_size.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                seive_size.setTextSize(14);
                                seive_size.setMaxLines(1);
                                seive_size.setEllipsize(TextUtils.TruncateAt.END);
                                seive_size.setAllCaps(true);
                                seive_size.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(seive_size);
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("cts")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                // Collects the distinct type values in this group in first-seen
                                // order, so the heading can tell a single-type group from a mixed
                                // one.
                                ArrayList<String> unique= new ArrayList<>();
                                for(Products.Material material: product.groupedMaterialList.get(p)) {
                                    if(!unique.contains(material.type)) {
                                        unique.add(material.type);
                                    }
                                }

                                // The carats heading shows only for a single-type group. It then
                                // appears when show_cts_for_other_material is "yes" or when that
                                // one type is Diamond. A group holding Diamond and another type
                                // gets no carats heading even with the setting on. An empty group
                                // gets none because unique stays empty.
                                boolean show_cts = false;
                                if(unique.size() == 1) {
                                    if(SingletonClass.getinstance().settings.get("show_cts_for_other_material").equalsIgnoreCase("yes")) {
                                        show_cts = true;
                                    } else {
                                        if(unique.get(0).equalsIgnoreCase("Diamond")) {
                                            show_cts = true;
                                        }
                                    }
                                }
                                if(show_cts ) {
                                    TextView cts = new TextView(activity);
                                    cts.setId(findId());
                                    cts.setText(product.materialPositionArrayList.get(pos).custom_label);
                                    cts.setGravity(Gravity.CENTER);
                                    if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                        cts.setPadding(15, 10, 15, 10);
                                    }else {
                                        cts.setPadding(15, 15, 15, 15);
                                    }
                                    cts.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                    cts.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                    cts.setTextSize(14);
                                    cts.setMaxLines(1);
                                    cts.setEllipsize(TextUtils.TruncateAt.END);
                                    cts.setAllCaps(true);
                                    cts.setTextColor(JfColors.get("fullscreen_label_color"));
                                    row.addView(cts);
                                }
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("weight")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView weight = new TextView(activity);
                                weight.setId(findId());
                                weight.setText(product.materialPositionArrayList.get(pos).custom_label);
                                weight.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    weight.setPadding(15, 10, 15, 10);
                                }else {
                                    weight.setPadding(15, 15, 15, 15);
                                }
                                weight.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                weight.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                weight.setTextSize(14);
                                weight.setMaxLines(1);
                                weight.setEllipsize(TextUtils.TruncateAt.END);
                                weight.setAllCaps(true);
                                weight.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(weight);
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("pieces")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView pieces = new TextView(activity);
                                pieces.setId(findId());
                                pieces.setText(product.materialPositionArrayList.get(pos).custom_label);
                                pieces.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    pieces.setPadding(15, 10, 15, 10);
                                }else {
                                    pieces.setPadding(15, 15, 15, 15);
                                }
                                pieces.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                pieces.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                pieces.setTextSize(14);
                                pieces.setMaxLines(1);
                                pieces.setEllipsize(TextUtils.TruncateAt.END);
                                pieces.setAllCaps(true);
                                pieces.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(pieces);
                            }
                        }else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("rate")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView rate = new TextView(activity);
                                rate.setId(findId());
                                rate.setText(product.materialPositionArrayList.get(pos).custom_label);
                                rate.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    rate.setPadding(15, 10, 15, 10);
                                }else {
                                    rate.setPadding(15, 15, 15, 15);
                                }
                                rate.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                rate.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                rate.setTextSize(14);
                                rate.setMaxLines(1);
                                rate.setEllipsize(TextUtils.TruncateAt.END);
                                rate.setAllCaps(true);
                                rate.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(rate);
                            }
                        }else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("subtotal")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView subtotal = new TextView(activity);
                                subtotal.setId(findId());
                                subtotal.setText(product.materialPositionArrayList.get(pos).custom_label);
                                subtotal.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    subtotal.setPadding(15, 10, 15, 10);
                                }else {
                                    subtotal.setPadding(15, 15, 15, 15);
                                }
                                subtotal.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                subtotal.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                subtotal.setTextSize(14);
                                subtotal.setMaxLines(1);
                                subtotal.setEllipsize(TextUtils.TruncateAt.END);
                                subtotal.setAllCaps(true);
                                subtotal.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(subtotal);
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("other_charges")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView other_charges = new TextView(activity);
                                other_charges.setId(findId());
                                other_charges.setText(product.materialPositionArrayList.get(pos).custom_label);
                                other_charges.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    other_charges.setPadding(15, 10, 15, 10);
                                }else {
                                    other_charges.setPadding(15, 15, 15, 15);
                                }
                                other_charges.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                other_charges.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                other_charges.setTextSize(14);
                                other_charges.setMaxLines(1);
                                other_charges.setEllipsize(TextUtils.TruncateAt.END);
                                other_charges.setAllCaps(true);
                                other_charges.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(other_charges);
                            }
                        } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("total")) {
                            if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                TextView total = new TextView(activity);
                                total.setId(findId());
                                total.setText(product.materialPositionArrayList.get(pos).custom_label);
                                total.setGravity(Gravity.CENTER);
                                if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                    total.setPadding(15, 10, 15, 10);
                                }else {
                                    total.setPadding(15, 15, 15, 15);
                                }
                                total.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                total.setTextAppearance(getLifecycleActivity(), R.style.subtitle);
                                total.setTextSize(14);
                                total.setMaxLines(1);
                                total.setEllipsize(TextUtils.TruncateAt.END);
                                total.setAllCaps(true);
                                total.setTextColor(JfColors.get("fullscreen_label_color"));
                                row.addView(total);
                            }
                        }
                    }
                    // Adding the heading row before the data rows makes it row 0 of the table, so
                    // each column heading sits above its cells.
                    tableLayout.addView(row);

                    // Data rows, one per material in the group. i is the row's index within its
                    // group, which is the index that row_pos, diamondRate and diamondTotal refer
                    // to.
                    if (product.groupedMaterialList.get(p) != null) {
                        for (int i = 0; i < product.groupedMaterialList.get(p).size(); i++) {
                            // ms1 gathers what this row shows or has chosen: ids, names, cut,
                            // shape, sieve, carats, weight and pieces. It is appended to
                            // product.changeMaterialList after the row is built.
                            Products.Material ms1 = new Products.Material();
                            TableRow materialRow = new TableRow(activity);
                            materialRow.setId(findId());
                            materialRow.setBackground(rowBorder);
                            if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                materialRow.setPadding(0, 5, 0, 5);
                            }else {
                                materialRow.setPadding(0, 10, 0, 10);
                            }

                            // Color and clarity names are set only for rows whose type is diamond.
                            // Other rows keep them empty, so their color and clarity cells show
                            // "-".
                            String colorName = "";
                            String clarityName = "";
                            if (product.groupedMaterialList.get(p).get(i).type.equalsIgnoreCase("diamond")) {
                                // In individual_color_clarity and no_selection modes, color and
                                // clarity are looked up separately. In diamond_group mode both
                                // come from one group entry. Any other setting value leaves both
                                // names empty.
                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                    // With a color list, the row's selectedDiamondColor is matched
                                    // case-insensitively against each color_name. The last match
                                    // sets colorName and exColor_id, whichever row_pos branch
                                    // runs. A null selectedDiamondColor or no match leaves
                                    // colorName empty. A non-empty, non-numeric row_pos makes
                                    // parseInt throw into the outer catch.
                                    if(product.multiDiamondColorArr.size() > 0) {
                                        for (int zi = 0; zi < product.multiDiamondColorArr.size(); zi++) {
                                            if (product.groupedMaterialList.get(p).get(i).selectedDiamondColor != null) {
                                                if (product.groupedMaterialList.get(p).get(i).selectedDiamondColor.equalsIgnoreCase(product.multiDiamondColorArr.get(zi).color_name)) {
                                                    if (row_pos.isEmpty()) {
                                                        colorName = product.multiDiamondColorArr.get(zi).color_name;
                                                        ms1.exColor_id = product.multiDiamondColorArr.get(zi).color_id;
                                                    } else {
                                                        if (!row_pos.isEmpty() && i == Integer.parseInt(row_pos)) {
                                                            colorName = product.multiDiamondColorArr.get(zi).color_name;
                                                            ms1.exColor_id = product.multiDiamondColorArr.get(zi).color_id;
                                                        } else {
                                                            colorName = product.multiDiamondColorArr.get(zi).color_name;
                                                            ms1.exColor_id = product.multiDiamondColorArr.get(zi).color_id;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Without a color list, no_selection mode takes the row's
                                        // individual_selected_color and restarts the row's
                                        // selectedDiamond as that color plus a space. The clarity
                                        // step below completes it. In both modes the id comes from
                                        // the row's own color_id.
                                        if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                            colorName = product.groupedMaterialList.get(p).get(i).individual_selected_color;
                                            product.groupedMaterialList.get(p).get(i).selectedDiamond = colorName + " ";
                                        }
                                        ms1.exColor_id = product.groupedMaterialList.get(p).get(i).color_id;
                                    }

                                    // Clarity is matched the same way, against
                                    // multiDiamondClarityArr by clarity_name. The last match sets
                                    // clarityName and exClarity_id.
                                    if(product.multiDiamondClarityArr.size() > 0) {
                                        for (int z = 0; z < product.multiDiamondClarityArr.size(); z++) {
                                            if (product.groupedMaterialList.get(p).get(i).selectedDiamondClarity != null) {
                                                if (product.groupedMaterialList.get(p).get(i).selectedDiamondClarity.equalsIgnoreCase(product.multiDiamondClarityArr.get(z).clarity_name)) {
                                                    if (row_pos.isEmpty()) {
                                                        clarityName = product.multiDiamondClarityArr.get(z).clarity_name;
                                                        ms1.exClarity_id = product.multiDiamondClarityArr.get(z).clarity_id;
                                                    } else {
                                                        if (!row_pos.isEmpty() && (i == Integer.parseInt(row_pos))) {
                                                            clarityName = product.multiDiamondClarityArr.get(z).clarity_name;
                                                            ms1.exClarity_id = product.multiDiamondClarityArr.get(z).clarity_id;
                                                        } else {
                                                            clarityName = product.multiDiamondClarityArr.get(z).clarity_name;
                                                            ms1.exClarity_id = product.multiDiamondClarityArr.get(z).clarity_id;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Appends the row's individual_selected_clarity to
                                        // selectedDiamond. When both lists are empty the two steps
                                        // compose, so color "F" and clarity "VS2" leave
                                        // selectedDiamond as "F VS2", the same form the spinner
                                        // listeners build.
                                        if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")){
                                            clarityName = product.groupedMaterialList.get(p).get(i).individual_selected_clarity;
                                            product.groupedMaterialList.get(p).get(i).selectedDiamond = product.groupedMaterialList.get(p).get(i).selectedDiamond + clarityName;
                                        }
                                        ms1.exClarity_id = product.groupedMaterialList.get(p).get(i).clarity_id;
                                    }
                                } else if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("diamond_group")) {
                                    if (product.multiDiamondArr != null && product.multiDiamondArr.size() > 0) {
                                        for (int z = 0; z < product.multiDiamondArr.size(); z++) {
                                            if (product.groupedMaterialList.get(p).get(i).selectedDiamond != null) {
                                                if (product.groupedMaterialList.get(p).get(i).selectedDiamond.equalsIgnoreCase(product.multiDiamondArr.get(z).group_name)) {
                                                    clarityName = product.multiDiamondArr.get(z).clarity_name;
                                                    colorName = product.multiDiamondArr.get(z).color_name;
                                                    ms1.exClarity_id = product.multiDiamondArr.get(z).clarity_id;
                                                    ms1.exColor_id = product.multiDiamondArr.get(z).color_id;
                                                }
                                            }
                                        }
                                    } else {
                                        clarityName = product.groupedMaterialList.get(p).get(i).clarity_name;
                                        colorName = product.groupedMaterialList.get(p).get(i).color_name;
                                        ms1.exClarity_id = product.groupedMaterialList.get(p).get(i).clarity_id;
                                        ms1.exColor_id = product.groupedMaterialList.get(p).get(i).color_id;
                                    }
                                }
                            }

                            // Sieve size is copied up front so ms1 carries it even when the sieve
                            // column is hidden. The literal string "null" is not copied.
                            ms1.seive_size_name = product.groupedMaterialList.get(p).get(i).seive_size_name;
                            if (product.groupedMaterialList.get(p).get(i).seive_size != null && !product.groupedMaterialList.get(p).get(i).seive_size.equals("null")) {
                                ms1.seive_size = product.groupedMaterialList.get(p).get(i).seive_size;
                            }

                            // Cell pass: walks the same position list in the same order as the
                            // heading pass, so each cell falls under its heading. Hidden columns
                            // add no cell, but several still copy their values into ms1.
                            for (int pos = 0; pos < product.materialPositionArrayList.size(); pos++) {
                                if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("material")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView material_name = new TextView(activity);
                                        material_name.setId(findId());
                                        // The row's id and material_master_id reach ms1 only
                                        // through this branch, that is, only while the material
                                        // column is visible.
                                        ms1.id = product.groupedMaterialList.get(p).get(i).id;
                                        ms1.material_master_id = product.groupedMaterialList.get(p).get(i).material_master_id;
                                        // A null or empty mat_name shows "-" and leaves
                                        // ms1.mat_name unset.
                                        if (product.groupedMaterialList.get(p).get(i).mat_name != null && !product.groupedMaterialList.get(p).get(i).mat_name.isEmpty()) {
                                            material_name.setText(product.groupedMaterialList.get(p).get(i).mat_name);
                                            ms1.mat_name = product.groupedMaterialList.get(p).get(i).mat_name;
                                        } else {
                                            material_name.setText("-");
                                        }
                                        material_name.setGravity(Gravity.START | Gravity.LEFT);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            material_name.setPadding(0, 15, 15, 15);
                                        }else {
                                            material_name.setPadding(0, 28, 15, 25);
                                        }
                                        material_name.setTextColor(JfColors.get("fullscreen_value_color"));
                                        leftTable.addView(material_name);
                                    }
                                } else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("shape")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView shape_name = new TextView(activity);
                                        shape_name.setId(findId());
                                        // When row_pos is empty, each row shows its own shape, and
                                        // the text "null" is shown as "-". When row_pos is set and
                                        // the group's first material is a diamond, every row of
                                        // the group shows the shape of the material at index
                                        // row_pos. row_pos must then be a valid index in each such
                                        // group. If the first material is not a diamond, the cell
                                        // stays blank.
                                        if (product.groupedMaterialList.get(p).get(i).shape_name != null && !product.groupedMaterialList.get(p).get(i).shape_name.isEmpty()) {
                                            if (row_pos.isEmpty()) {
                                                if (!product.groupedMaterialList.get(p).get(i).shape_name.equalsIgnoreCase("null")) {
                                                    shape_name.setText(product.groupedMaterialList.get(p).get(i).shape_name);
                                                    ms1.shape_name = product.groupedMaterialList.get(p).get(i).shape_name;
                                                    ms1.shape_id = product.groupedMaterialList.get(p).get(i).shape_id;
                                                } else {
                                                    shape_name.setText("-");
                                                    ms1.shape_name = "-";
                                                    ms1.shape_id = "-";
                                                }
                                            }else {
                                                if (product.groupedMaterialList.get(p).get(0).type.equalsIgnoreCase("diamond")) {
                                                    if (!product.groupedMaterialList.get(p).get(Integer.parseInt(row_pos)).shape_name.equals("null")) {
                                                        shape_name.setText(product.groupedMaterialList.get(p).get(Integer.parseInt(row_pos)).shape_name);
                                                    } else {
                                                        shape_name.setText("-");
                                                        ms1.shape_name = product.groupedMaterialList.get(p).get(Integer.parseInt(row_pos)).shape_name;
                                                        ms1.shape_id = product.groupedMaterialList.get(p).get(Integer.parseInt(row_pos)).shape_id;
                                                    }
                                                }
                                            }
                                        } else {
                                            shape_name.setText("-");
                                            ms1.shape_name = "-";
                                            ms1.shape_id = "-";
                                        }
                                        shape_name.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            shape_name.setPadding(15, 10, 15, 10);
                                        }else {
                                            shape_name.setPadding(15, 15, 15, 15);
                                        }
                                        shape_name.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        shape_name.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(shape_name);
                                    } else {
                                        ms1.shape_name = product.groupedMaterialList.get(p).get(i).shape_name;
                                        ms1.shape_id = product.groupedMaterialList.get(p).get(i).shape_id;
                                    }
                                }  else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("color")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView color_name = new TextView(activity);
                                        color_name.setId(findId());
                                        // Shows the colorName worked out above, or "-" when it is
                                        // empty.
                                        if (colorName != null && !colorName.isEmpty()) {
                                            color_name.setText(colorName);
                                        } else {
                                            color_name.setText("-");
                                        }

                                        color_name.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            color_name.setPadding(15, 10, 15, 10);
                                        }else {
                                            color_name.setPadding(15, 15, 15, 15);
                                        }
                                        color_name.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        color_name.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(color_name);
                                    }
                                } else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("clarity")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView clarity_name = new TextView(activity);
                                        clarity_name.setId(findId());
                                        if (clarityName != null && !clarityName.isEmpty()) {
                                            clarity_name.setText(clarityName);
                                        } else {
                                            clarity_name.setText("-");
                                        }
                                        clarity_name.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            clarity_name.setPadding(15, 10, 15, 10);
                                        }else {
                                            clarity_name.setPadding(15, 15, 15, 15);
                                        }
                                        clarity_name.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        clarity_name.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(clarity_name);
                                    }
                                } else if (product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("cut")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView cut_name = new TextView(activity);
                                        cut_name.setId(findId());
                                        // Cut follows the shape rule when row_pos is empty. When
                                        // row_pos is set, every row shows the cut at index row_pos
                                        // whatever its type. In that case a "null" cut sets cut_id
                                        // to an empty string, while the other fallbacks use "-".
                                        if (product.groupedMaterialList.get(p).get(i).cut_name != null && !product.groupedMaterialList.get(p).get(i).cut_name.isEmpty()) {
                                            if (row_pos.isEmpty()) {
                                                if (!product.groupedMaterialList.get(p).get(i).cut_name.equalsIgnoreCase("null")) {
                                                    cut_name.setText(product.groupedMaterialList.get(p).get(i).cut_name);
                                                    ms1.cut_name = product.groupedMaterialList.get(p).get(i).cut_name;
                                                    ms1.cut_id = product.groupedMaterialList.get(p).get(i).cut_id;
                                                } else {
                                                    cut_name.setText("-");
                                                    ms1.cut_name = "-";
                                                    ms1.cut_id = "-";
                                                }
                                            } else {
                                                if (!product.groupedMaterialList.get(p).get(Integer.parseInt(row_pos)).cut_name.equalsIgnoreCase("null")) {
                                                    cut_name.setText(product.groupedMaterialList.get(p).get(Integer.parseInt(row_pos)).cut_name);
                                                    ms1.cut_name = product.groupedMaterialList.get(p).get(Integer.parseInt(row_pos)).cut_name;
                                                    ms1.cut_id = product.groupedMaterialList.get(p).get(Integer.parseInt(row_pos)).cut_id;
                                                } else {
                                                    cut_name.setText("-");
                                                    ms1.cut_name = "-";
                                                    ms1.cut_id = "";
                                                }
                                            }
                                        } else {
                                            cut_name.setText("-");
                                            ms1.cut_name = "-";
                                            ms1.cut_id = "-";
                                        }
                                        cut_name.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            cut_name.setPadding(15, 10, 15, 10);
                                        }else {
                                            cut_name.setPadding(15, 15, 15, 15);
                                        }
                                        cut_name.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        cut_name.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(cut_name);
                                    } else {
                                        ms1.cut_name = product.groupedMaterialList.get(p).get(i).cut_name;
                                        ms1.cut_id = product.groupedMaterialList.get(p).get(i).cut_id;
                                    }
                                } else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("sieve_size")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView sieve_size = new TextView(activity);
                                        sieve_size.setId(findId());
                                        // The cell shows seive_size, but the check is on
                                        // seive_size_name. A missing or "null" name, or a
                                        // seive_size of "null", shows "-" and stores "-" in both
                                        // fields.
                                        if (product.groupedMaterialList.get(p) != null) {
                                            if (product.groupedMaterialList.get(p).get(i).seive_size_name != null && !product.groupedMaterialList.get(p).get(i).seive_size_name.equalsIgnoreCase("null")) {
                                                sieve_size.setText(product.groupedMaterialList.get(p).get(i).seive_size);
                                                ms1.seive_size_name = product.groupedMaterialList.get(p).get(i).seive_size_name;

                                                if (!product.groupedMaterialList.get(p).get(i).seive_size.equals("null")) {
                                                    ms1.seive_size = product.groupedMaterialList.get(p).get(i).seive_size;
                                                } else {
                                                    ms1.seive_size_name = "-";
                                                    ms1.seive_size = "-";
                                                    sieve_size.setText("-");
                                                }
                                            } else {
                                                ms1.seive_size_name = "-";
                                                ms1.seive_size = "-";
                                                sieve_size.setText("-");
                                            }
                                        } else {
                                            ms1.seive_size_name = "-";
                                            ms1.seive_size = "-";
                                            sieve_size.setText("-");
                                        }
                                        sieve_size.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            sieve_size.setPadding(15, 10, 15, 10);
                                        }else {
                                            sieve_size.setPadding(15, 15, 15, 15);
                                        }
                                        sieve_size.setLayoutParams(new TableRow.LayoutParams(width / 4, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        sieve_size.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(sieve_size);
                                    } else {
                                        ms1.seive_size_name = product.groupedMaterialList.get(p).get(i).seive_size_name;
                                        ms1.seive_size = product.groupedMaterialList.get(p).get(i).seive_size;
                                    }
                                } else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("cts")) {
                                    // Per row, carats show when show_cts_for_other_material is
                                    // "yes" or the row's type is Diamond. Otherwise no cell is
                                    // added, and ms1.cts is filled by the step at the end of this
                                    // loop.
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                       boolean show = false;
                                       if(SingletonClass.getinstance().settings.get("show_cts_for_other_material").equalsIgnoreCase("yes")) {
                                           show = true;
                                       } else {
                                           if(product.groupedMaterialList.get(p).get(i).type.equalsIgnoreCase("Diamond")) {
                                               show = true;
                                           }
                                       }
                                       if(show) {
                                           TextView cts = new TextView(activity);
                                           cts.setId(findId());
                                           // Carats use the diamond_cts_decimal_count setting for
                                           // their decimals, while weight below uses
                                           // material_decimal_count.
                                           cts.setText(NumberFormatter.decimalFormat(product.groupedMaterialList.get(p).get(i).cts, SingletonClass.getinstance().settings.get("diamond_cts_decimal_count")));
                                           ms1.cts = product.groupedMaterialList.get(p).get(i).cts;
                                           cts.setGravity(Gravity.CENTER);
                                           if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                               cts.setPadding(15, 10, 15, 10);
                                           }else {
                                               cts.setPadding(15, 15, 15, 15);
                                           }
                                           cts.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                           cts.setTextColor(JfColors.get("fullscreen_value_color"));
                                           materialRow.addView(cts);
                                       }
                                    }
                                }else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("weight")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView weight = new TextView(activity);
                                        weight.setId(findId());
                                        weight.setText(NumberFormatter.decimalFormat(product.groupedMaterialList.get(p).get(i).weight, SingletonClass.getinstance().settings.get("material_decimal_count")));
                                        ms1.weight = product.groupedMaterialList.get(p).get(i).weight;
                                        ms1.weight = product.groupedMaterialList.get(p).get(i).weight;
                                        weight.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            weight.setPadding(15, 10, 15, 10);
                                        }else {
                                            weight.setPadding(15, 15, 15, 15);
                                        }
                                        weight.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        weight.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(weight);
                                    }
                                } else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("pieces")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView pieces = new TextView(activity);
                                        pieces.setId(findId());
                                        // Pieces are shown as the raw string, with no number
                                        // formatting.
                                        pieces.setText(product.groupedMaterialList.get(p).get(i).pieces);
                                        ms1.pieces = product.groupedMaterialList.get(p).get(i).pieces;
                                        ms1.pieces = product.groupedMaterialList.get(p).get(i).pieces;
                                        pieces.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            pieces.setPadding(15, 10, 15, 10);
                                        }else {
                                            pieces.setPadding(15, 15, 15, 15);
                                        }
                                        pieces.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        pieces.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(pieces);
                                    }
                                } else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("rate")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView rate = new TextView(activity);
                                        rate.setId(findId());
                                        // The rate cell has four sources. With a diamondRate list
                                        // or a row_pos, a diamond row shows matDiamondRate if it
                                        // is the re-picked row, otherwise diamondRate.get(i). When
                                        // that list is null or empty, it shows the
                                        // multiDiamondRates entry named like the shared
                                        // selectedDiamond field. Non-diamond rows show their own
                                        // rate. Without either input, UpdateCart mode uses the
                                        // row's own selectedDiamond and other modes use the stored
                                        // rate. Every path rounds to a whole number first, so
                                        // 40000.6 shows as 40001.
                                        if(diamondRate != null || !row_pos.isEmpty()) {
                                            if (product.groupedMaterialList.get(p).get(i).type.equalsIgnoreCase("diamond")) {
                                                if (! row_pos.isEmpty() && i == Integer.parseInt(row_pos)) {
                                                    // matDiamondRate is the rate the spinner listener
                                                    // just found for this row, passed as the text of a
                                                    // double, so it is "0.0" when no name matched there.
                                                    rate.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(matDiamondRate)))));
                                                } else {
                                                    if (diamondRate != null && diamondRate.size() > 0) {
                                                        rate.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(diamondRate.get(i))))));
                                                    } else {
                                                        String diamondRateResult = "";
                                                        if(product.groupedMaterialList.get(p).get(i).multiDiamondRates != null && product.groupedMaterialList.get(p).get(i).multiDiamondRates.size() > 0) {
                                                            for(int dr=0; dr<product.groupedMaterialList.get(p).get(i).multiDiamondRates.size(); dr++) {
                                                                Products.Material.DiamondRates rates = product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(dr);
                                                                // The last entry whose name matches wins. With no
                                                                // match, diamondRateResult stays empty.
                                                                if(rates.name.equalsIgnoreCase(selectedDiamond)) {
                                                                    diamondRateResult = rates.rate;
                                                                }
                                                            }
                                                        }
                                                        // An empty result becomes "0" so the parse below
                                                        // yields 0 instead of throwing.
                                                        diamondRateResult = diamondRateResult.isEmpty() ? "0" : diamondRateResult;
                                                        rate.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(diamondRateResult)))));
                                                    }
                                                }
                                            } else {
                                                rate.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).rate)))));
                                            }
                                        }else {
                                            double rateNew = 0;
                                            // UpdateCart mode looks up the row's own
                                            // selectedDiamond in multiDiamondRates and leaves 0
                                            // when nothing matches. With no rate list it uses the
                                            // stored rate unless that is "0" or empty, in which
                                            // case it also leaves 0.
                                            if(mode != null && mode.equalsIgnoreCase("UpdateCart")) {
                                                if(product.groupedMaterialList.get(p).get(i).multiDiamondRates != null && product.groupedMaterialList.get(p).get(i).multiDiamondRates.size() > 0) {
                                                    for(int dr=0; dr<product.groupedMaterialList.get(p).get(i).multiDiamondRates.size(); dr++) {
                                                        if(product.groupedMaterialList.get(p).get(i).selectedDiamond != null && product.groupedMaterialList.get(p).get(i).selectedDiamond.equalsIgnoreCase(product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(dr).name)) {
                                                            rateNew = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(dr).rate));
                                                        }
                                                    }
                                                } else {
                                                    String rateDiamond = "";
                                                    // Outside UpdateCart, a stored rate of "0" or empty
                                                    // falls back to the first multiDiamondRates rate.
                                                    // With no rates the cell shows a formatted 0.
                                                    if(!product.groupedMaterialList.get(p).get(i).rate.equalsIgnoreCase("0") &&  !product.groupedMaterialList.get(p).get(i).rate.isEmpty()) {
                                                        rateDiamond = product.groupedMaterialList.get(p).get(i).rate;
                                                        rateNew = Double.parseDouble(Common.init().getNumericString(rateDiamond));
                                                    } else {
                                                        if(product.groupedMaterialList.get(p).get(i).multiDiamondRates != null && product.groupedMaterialList.get(p).get(i).multiDiamondRates.size() > 0) {
                                                            rateDiamond = product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(0).rate;
                                                            rateNew = Double.parseDouble(Common.init().getNumericString(rateDiamond));
                                                        }
                                                    }
                                                }
                                                rateNew = Math.round(rateNew);
                                                rate.setText(NumberFormatter.convertAndFormatMoney(rateNew));
                                            } else {
                                                String rateDiamond = "";
                                                if(!product.groupedMaterialList.get(p).get(i).rate.equalsIgnoreCase("0") &&  !product.groupedMaterialList.get(p).get(i).rate.isEmpty()) {
                                                    rateDiamond = product.groupedMaterialList.get(p).get(i).rate;
                                                    rateNew = Double.parseDouble(Common.init().getNumericString(rateDiamond));
                                                    rateNew = Math.round(rateNew);
                                                    rate.setText(NumberFormatter.convertAndFormatMoney(rateNew));
                                                } else {
                                                    if(product.groupedMaterialList.get(p).get(i).multiDiamondRates != null && product.groupedMaterialList.get(p).get(i).multiDiamondRates.size() > 0) {
                                                        rateDiamond = product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(0).rate;
                                                        rateNew = Double.parseDouble(Common.init().getNumericString(rateDiamond));
                                                        rateNew = Math.round(rateNew);
                                                        rate.setText(NumberFormatter.convertAndFormatMoney(rateNew));
                                                    } else {
                                                        rate.setText(NumberFormatter.convertAndFormatMoney(rateNew));
                                                    }
                                                }
                                            }
                                        }
                                        rate.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            rate.setPadding(15, 10, 15, 10);
                                        }else {
                                            rate.setPadding(15, 15, 15, 15);
                                        }
                                        rate.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        rate.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(rate);
                                    }
                                } else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("subtotal")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView subtotal = new TextView(activity);
                                        subtotal.setId(findId());
                                        // Without diamondTotal and row_pos, UpdateCart mode
                                        // recomputes carats times the rate named by the row's
                                        // selectedDiamond. For example, 0.5 carats at 40000 gives
                                        // 20000, and with no match the value is 0. Without a rate
                                        // list, and in other modes, the stored subtotal is rounded
                                        // and shown.
                                        if(diamondTotal == null && row_pos.isEmpty()) {
                                            if(mode != null && mode.equalsIgnoreCase("UpdateCart")) {
                                                double subtotVal = 0;
                                                if(product.groupedMaterialList.get(p).get(i).multiDiamondRates != null && product.groupedMaterialList.get(p).get(i).multiDiamondRates.size() > 0) {
                                                    for(int st=0; st<product.groupedMaterialList.get(p).get(i).multiDiamondRates.size(); st++) {
                                                        if(product.groupedMaterialList.get(p).get(i).selectedDiamond != null && product.groupedMaterialList.get(p).get(i).selectedDiamond.equalsIgnoreCase(product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(st).name)) {
                                                            double dRate = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(st).rate));
                                                            // cts is parsed directly, without getNumericString,
                                                            // so it must be plain numeric text. Otherwise the
                                                            // NumberFormatException ends the build through the
                                                            // outer catch.
                                                            subtotVal = (Double.parseDouble(product.groupedMaterialList.get(p).get(i).cts) * dRate);
                                                        }
                                                    }
                                                } else {
                                                    subtotVal = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).subtotal));
                                                }
                                                subtotVal = Math.round(subtotVal);
                                                subtotal.setText(NumberFormatter.convertAndFormatMoney(subtotVal));
                                            } else {
                                                double subtotalValue =  Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).subtotal));
                                                subtotalValue = Math.round(subtotalValue);
                                                subtotal.setText(NumberFormatter.convertAndFormatMoney(subtotalValue));
                                            }
                                        }else {
                                            // With diamondTotal or a row_pos, the re-picked
                                            // diamond row shows matDiamondTotal, which the
                                            // listeners fill with the new carats-times-rate
                                            // subtotal. Other diamond rows use diamondTotal.get(i)
                                            // when that list has entries, else the stored
                                            // subtotal. An empty matDiamondTotal, as when no rate
                                            // name matched, also falls through to those.
                                            if(product.groupedMaterialList.get(p).get(i).type.equalsIgnoreCase("diamond")) {
                                                if (! row_pos.isEmpty() && i == Integer.parseInt(row_pos) && !matDiamondTotal.isEmpty()) {
                                                    double materialDiamondTotalValue = Double.parseDouble(Common.init().getNumericString(matDiamondTotal));
                                                    materialDiamondTotalValue = Math.round(materialDiamondTotalValue);
                                                    subtotal.setText(NumberFormatter.convertAndFormatMoney(materialDiamondTotalValue));
                                                } else {
                                                    if (diamondTotal != null && diamondTotal.size() > 0) {
                                                        double diamondTotalValue = Double.parseDouble(Common.init().getNumericString(diamondTotal.get(i)));
                                                        diamondTotalValue = Math.round(diamondTotalValue);
                                                        subtotal.setText(NumberFormatter.convertAndFormatMoney(diamondTotalValue));
                                                    }else {
                                                        double subtotalValue =  Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).subtotal));
                                                        subtotalValue = Math.round(subtotalValue);
                                                        subtotal.setText(NumberFormatter.convertAndFormatMoney(subtotalValue));
                                                    }
                                                }
                                            } else {
                                                double subtotalValue =  Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).subtotal));
                                                subtotalValue = Math.round(subtotalValue);
                                                subtotal.setText(NumberFormatter.convertAndFormatMoney(subtotalValue));
                                            }
                                        }

                                        subtotal.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            subtotal.setPadding(15, 10, 15, 10);
                                        }else {
                                            subtotal.setPadding(15, 15, 15, 15);
                                        }
                                        subtotal.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        subtotal.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(subtotal);
                                    }
                                } else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("other_charges")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView other_charges = new TextView(activity);
                                        other_charges.setId(findId());
                                        // Other charges are rounded and shown for every row. They
                                        // must parse once passed through getNumericString, or the
                                        // build stops here.
                                        double othVal =  Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).other_charges));
                                        othVal = Math.round(othVal);
                                        other_charges.setText(NumberFormatter.convertAndFormatMoney(othVal));
                                        other_charges.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            other_charges.setPadding(15, 10, 15, 10);
                                        }else {
                                            other_charges.setPadding(15, 15, 15, 15);
                                        }
                                        other_charges.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        other_charges.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(other_charges);
                                    }
                                } else if(product.materialPositionArrayList.get(pos).short_code.equalsIgnoreCase("total")) {
                                    if (product.materialPositionArrayList.get(pos).visible.equalsIgnoreCase("1")) {
                                        TextView total = new TextView(activity);
                                        total.setId(findId());
                                        // Without diamondTotal and row_pos, UpdateCart mode
                                        // computes carats times the matched rate plus other
                                        // charges, e.g. 0.5 × 40000 + 1500 = 21500. Without a rate
                                        // list, a stored total of "0" gives 0, and any other
                                        // stored total is used and also added to finalTotal. Each
                                        // value is rounded and appended to materialTotals.
                                        if (diamondTotal == null && row_pos.isEmpty()) {
                                            if(mode != null && mode.equalsIgnoreCase("UpdateCart")) {
                                                double totValue = 0;
                                                if(product.groupedMaterialList.get(p).get(i).multiDiamondRates != null && product.groupedMaterialList.get(p).get(i).multiDiamondRates.size() > 0) {
                                                    for(int tt=0; tt<product.groupedMaterialList.get(p).get(i).multiDiamondRates.size(); tt++) {
                                                        if(product.groupedMaterialList.get(p).get(i).selectedDiamond != null && product.groupedMaterialList.get(p).get(i).selectedDiamond.equalsIgnoreCase(product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(tt).name)) {
                                                            double dRate = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(tt).rate));
                                                            totValue = (Double.parseDouble(product.groupedMaterialList.get(p).get(i).cts) * dRate) + Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).other_charges));
                                                        }
                                                    }
                                                } else {
                                                    if(product.groupedMaterialList.get(p).get(i).total.equalsIgnoreCase("0")) {
                                                        if(product.groupedMaterialList.get(p).get(i).multiDiamondRates != null && product.groupedMaterialList.get(p).get(i).multiDiamondRates.size() > 0) {
                                                            double dmTotRate = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(0).rate));
                                                            double dmTotAmt = Double.parseDouble(product.groupedMaterialList.get(p).get(i).cts) * dmTotRate;
                                                            dmTotAmt = dmTotAmt + Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).other_charges));
                                                            totValue = dmTotAmt;
                                                        } else {
                                                            totValue = 0;
                                                        }
                                                    } else {
                                                        totValue = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).total));
                                                        finalTotal = (finalTotal + totValue);
                                                        totalAmount = finalTotal + "";
                                                    }
                                                }
                                                totValue = Math.round(totValue);
                                                total.setText(NumberFormatter.convertAndFormatMoney(totValue));
                                                materialTotals.add(totValue);
                                            } else {
                                                // Outside UpdateCart, a diamond row with a stored
                                                // total of "0" is priced from the first
                                                // multiDiamondRates rate plus other charges. If it
                                                // has no rates, the cell stays blank and nothing
                                                // goes into materialTotals. Every other row shows
                                                // its rounded amount.
                                                if(product.groupedMaterialList.get(p).get(i).type.equalsIgnoreCase("diamond")) {
                                                    if (product.groupedMaterialList.get(p).get(i).total.equalsIgnoreCase("0")) {
                                                        if(product.groupedMaterialList.get(p).get(i).multiDiamondRates != null && product.groupedMaterialList.get(p).get(i).multiDiamondRates.size() > 0) {
                                                            double dRate = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).multiDiamondRates.get(0).rate));
                                                            double tVal = Double.parseDouble(product.groupedMaterialList.get(p).get(i).cts);
                                                            tVal = (tVal * dRate) + Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).other_charges));
                                                            tVal = Math.round(tVal);
                                                            total.setText(NumberFormatter.convertAndFormatMoney(tVal));
                                                            materialTotals.add(tVal);
                                                        }
                                                    } else {
                                                        double dm_amount = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).amount));
                                                        dm_amount = Math.round(dm_amount);
                                                        total.setText(NumberFormatter.convertAndFormatMoney(dm_amount));
                                                        materialTotals.add(dm_amount);
                                                    }
                                                } else {
                                                    double totValue = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).amount));
                                                    totValue = Math.round(totValue);
                                                    total.setText(NumberFormatter.convertAndFormatMoney(totValue));
                                                    materialTotals.add(totValue);
                                                }
                                            }
                                        }else {
                                            // With diamondTotal or a row_pos, diamond rows take
                                            // matDiamondTotal for the re-picked row, then
                                            // diamondTotal.get(i), then their own amount with
                                            // empty counted as 0. Each of these is added to
                                            // finalTotal. Non-diamond rows show their amount
                                            // without adding to it. The test reads diamondRate's
                                            // size whenever diamondTotal is non-null, so the two
                                            // lists are expected together.
                                            if(product.groupedMaterialList.get(p).get(i).type.equalsIgnoreCase("diamond")) {
                                                if (! row_pos.isEmpty() && i == Integer.parseInt(row_pos) && !matDiamondTotal.isEmpty()) {
                                                    double amtTot = Double.parseDouble(Common.init().getNumericString(matDiamondTotal));
                                                    amtTot = Math.round(amtTot);
                                                    total.setText(NumberFormatter.convertAndFormatMoney(amtTot));
                                                    finalTotal = finalTotal + amtTot;
                                                    totalAmount = finalTotal + "";
                                                    materialTotals.add(amtTot);
                                                } else {
                                                    if(diamondTotal != null && diamondRate.size() > 0){
                                                        double dmDiaTot = Double.parseDouble(Common.init().getNumericString(diamondTotal.get(i)));
                                                        dmDiaTot = Math.round(dmDiaTot);
                                                        total.setText(NumberFormatter.convertAndFormatMoney(dmDiaTot));
                                                        finalTotal = finalTotal + dmDiaTot;
                                                        totalAmount = finalTotal + "";
                                                        materialTotals.add(dmDiaTot);
                                                    } else {
                                                        double amtTot = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).amount.isEmpty() ? "0" : product.groupedMaterialList.get(p).get(i).amount));
                                                        amtTot = Math.round(amtTot);
                                                        total.setText(NumberFormatter.convertAndFormatMoney(amtTot));
                                                        finalTotal = finalTotal + amtTot;
                                                        totalAmount = finalTotal + "";
                                                        materialTotals.add(amtTot);
                                                    }
                                                }
                                            } else {
                                                // Non-diamond rows use amount, not total, and are
                                                // not counted into finalTotal on this path.
                                                double totValue = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(p).get(i).amount));
                                                totValue = Math.round(totValue);
                                                total.setText(NumberFormatter.convertAndFormatMoney(totValue));
                                                materialTotals.add(totValue);
                                            }
                                        }

                                        total.setGravity(Gravity.CENTER);
                                        if(Common.init().isLandScapeMode(getLifecycleActivity())) {
                                            total.setPadding(15, 10, 15, 10);
                                        }else {
                                            total.setPadding(15, 15, 15, 15);
                                        }
                                        total.setLayoutParams(new TableRow.LayoutParams(width / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        total.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialRow.addView(total);
                                    }
                                }

                                // Runs after every column. When no carats cell set ms1.cts, the
                                // first pass fills it from the material, so carats reach
                                // changeMaterialList even when hidden.
                                if(ms1.cts == null) {
                                    ms1.cts = product.groupedMaterialList.get(p).get(i).cts;
                                }
                            }

                            // Pieces are copied into ms1 whenever present, whether or not the
                            // pieces column is visible.
                            if(product.groupedMaterialList.get(p).get(i).pieces != null) {
                                ms1.pieces = product.groupedMaterialList.get(p).get(i).pieces;
                            }

                            product.changeMaterialList.add(ms1);

                            // Called after every row with totalAmount as it stands at that point.
                            // The call for the last row therefore carries every amount that the
                            // adding branches counted.
                            showMaterialTotal(product, totalAmount + "");

                            // Tag holds "<row index> <group index>" for the click handler
                            materialRow.setTag("" + i + " " + p);
                            if(product.groupedMaterialList.get(p) != null) {
                                if (product.groupedMaterialList.get(p).size() >= 1) {
                                    // Only diamond rows get a click handler. Other rows are not
                                    // clickable.
                                    if (product.groupedMaterialList.get(p).get(i).type.equalsIgnoreCase("diamond")) {

                                        materialRow.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Row and group indices are read back from the tag
                                                // because the loop counters i and p change. Java
                                                // lets an anonymous listener capture only
                                                // effectively final locals.
                                                int row = Integer.parseInt(v.getTag().toString().split(" ")[0]);
                                                int pos = Integer.parseInt(v.getTag().toString().split(" ")[1]);
                                                // The dialog opens only when the product has entries
                                                // in at least one of multiDiamond, multiDiamondColor
                                                // or multiDiamondClarity. Otherwise the tap does
                                                // nothing.
                                                if(product.groupedMaterialList.get(pos).get(row).type.equalsIgnoreCase("diamond") && ((product.multiDiamond != null && product.multiDiamond.size() > 0) ||  (product.multiDiamondColor != null && product.multiDiamondColor.size() > 0) || (product.multiDiamondClarity != null && product.multiDiamondClarity.size() > 0))) {
                                                    androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(getLifecycleActivity());
                                                    View alertview = getLifecycleActivity().getLayoutInflater().inflate(R.layout.alert_select_diamond, null);
                                                    alert.setView(alertview);

                                                    TextView title = (TextView) alertview.findViewById(R.id.textView2);
                                                    title.setTextColor(JfColors.get("btn_primary_foreground_color"));
                                                    title.setBackgroundColor(JfColors.get("btn_primary_color"));

                                                    Button btnOkaya = (Button) alertview.findViewById(R.id.btnOkay);
                                                    btnOkaya.setBackgroundColor(JfColors.get("btn_primary_color"));
                                                    btnOkaya.setTextColor(JfColors.get("btn_primary_foreground_color"));

                                                    LinearLayout diamondLayout = (LinearLayout) alertview.findViewById(R.id.llDiamond);
                                                    LinearLayout diamondColorLayout = (LinearLayout) alertview.findViewById(R.id.llDiamondColor);
                                                    LinearLayout diamondClarityLayout = (LinearLayout) alertview.findViewById(R.id.llDiamondClarity);

                                                    Spinner layDiamond = (Spinner) alertview.findViewById(R.id.layDiamond);
                                                    Spinner layDiamondColor = (Spinner) alertview.findViewById(R.id.layDiamondColor);
                                                    Spinner layDiamondClarity = (Spinner) alertview.findViewById(R.id.layDiamondClarity);

                                                    // diamond_group mode shows the single group spinner,
                                                    // filled from product.multiDiamond, and restores
                                                    // indexDiamondPosi. The two other modes hide it,
                                                    // show the color and clarity spinners, and restore
                                                    // this row's stored positions from its material.
                                                    if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("diamond_group")) {
                                                        diamondLayout.setVisibility(View.VISIBLE);
                                                        diamondColorLayout.setVisibility(View.GONE);
                                                        diamondClarityLayout.setVisibility(View.GONE);

                                                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getLifecycleActivity(), android.R.layout.simple_spinner_item, product.multiDiamond);
                                                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                        layDiamond.setAdapter(dataAdapter);
                                                        layDiamond.setSelection(indexDiamondPosi);
                                                    } else if(SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                        diamondLayout.setVisibility(View.GONE);
                                                        diamondColorLayout.setVisibility(View.VISIBLE);
                                                        diamondClarityLayout.setVisibility(View.VISIBLE);

                                                        ArrayAdapter<String> diamondColorDataAdapter = new ArrayAdapter<String>(getLifecycleActivity(), android.R.layout.simple_spinner_item, product.multiDiamondColor);
                                                        diamondColorDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                        layDiamondColor.setAdapter(diamondColorDataAdapter);
                                                        layDiamondColor.setSelection(product.groupedMaterialList.get(pos).get(row).selectedDiamondColorPosi);
                                                        ArrayAdapter<String> diamondClarityDataAdapter = new ArrayAdapter<String>(getLifecycleActivity(), android.R.layout.simple_spinner_item, product.multiDiamondClarity);
                                                        diamondClarityDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                        layDiamondClarity.setAdapter(diamondClarityDataAdapter);
                                                        layDiamondClarity.setSelection(product.groupedMaterialList.get(pos).get(row).selectedDiamondClarityPosi);
                                                    }

                                                    // The dialog is shown before its listeners are
                                                    // attached. The Okay button and the spinners are
                                                    // wired on views that are already inside it.
                                                    final androidx.appcompat.app.AlertDialog alertdialog = alert.create();
                                                    alertdialog.show();

                                                    btnOkaya.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // Okay closes the dialog, then dismisses and
                                                            // re-shows the sheet using bsMaterialInfo, which by
                                                            // now is the root built by the most recent spinner
                                                            // rebuild. The pricing call uses the values captured
                                                            // when this sheet was built, including its
                                                            // changedDiamond and the diamondRate and
                                                            // diamondTotal lists passed to it.
                                                            alertdialog.dismiss();
                                                            if (materialBottomSheetHolder != null) {
                                                                materialBottomSheetHolder.dismissSheet();
                                                                materialBottomSheetHolder.showWithSheetView(bsMaterialInfo);
                                                            }
                                                            finalTotalCalulations(product, newgrossWt, newnetWt, "" + selectedKaratRateD, newGoldRate, newTotal, changedSize, newLabourRate, changedKarat, changedDiamond, diamondRate, diamondTotal);
                                                        }
                                                    });

                                                    layDiamond.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                        @Override
                                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                            // Group choice: stores the name as the shared
                                                            // selectedDiamond and on the clicked material, then
                                                            // looks that name up in the material's
                                                            // multiDiamondRates. A match gives subtotal = carats
                                                            // × rate, e.g. 0.5 × 40000 = 20000, and amt is that
                                                            // subtotal formatted with material_decimal_count.
                                                            // With no match, rate and subtotal stay 0 and amt
                                                            // stays empty. This runs after the surrounding try
                                                            // has ended, so parse failures here are not caught
                                                            // by it.
                                                            double subtotal = 0;
                                                            String amt = "";
                                                            double materialDiamondRate = 0, materialTotal = 0;
                                                            indexDiamondPosi = i;
                                                            selectedDiamond = product.multiDiamond.get(i);
                                                            product.groupedMaterialList.get(pos).get(row).selectedDiamond = selectedDiamond;
                                                            double diamondCts = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).cts));
                                                            if (product.groupedMaterialList.get(pos).get(row).multiDiamondRates != null) {
                                                                for (int zz = 0; zz < product.groupedMaterialList.get(pos).get(row).multiDiamondRates.size(); zz++) {
                                                                    if (selectedDiamond.equalsIgnoreCase(product.groupedMaterialList.get(pos).get(row).multiDiamondRates.get(zz).name)) {
                                                                        materialDiamondRate = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).multiDiamondRates.get(zz).rate));
                                                                        subtotal = diamondCts * materialDiamondRate;
                                                                        // materialTotal is the new subtotal plus the row's
                                                                        // other charges, minus the amount stored before this
                                                                        // choice. The amount is read here before it is
                                                                        // overwritten below. With amount 18000, subtotal
                                                                        // 20000 and other charges 1500, it is 3500.
                                                                        materialTotal = materialTotal - Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).amount)) + subtotal + Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).other_charges));
                                                                        amt = NumberFormatter.decimalFormat(String.valueOf(subtotal), SingletonClass.getinstance().settings.get("material_decimal_count"));
                                                                    }
                                                                }
                                                            }
                                                            // The value is inserted into materialTotals at index
                                                            // row, the row's position within its group, so row
                                                            // must not exceed the list's size or add throws.
                                                            // Every entry is then summed for the total passed to
                                                            // showMaterialTotal.
                                                            materialTotals.add(row, materialTotal);
                                                            double alltotal_material=0;
                                                            for(int index=0;index<materialTotals.size(); index++){
                                                                alltotal_material+=materialTotals.get(index);
                                                            }
                                                            // Writing rate, subtotal and amount back into the
                                                            // material lets the rebuild and later pricing read
                                                            // the new figures. amount is the formatted subtotal
                                                            // text, without other charges.
                                                            product.groupedMaterialList.get(pos).get(row).rate = materialDiamondRate + "";
                                                            product.groupedMaterialList.get(pos).get(row).subtotal = subtotal + "";
                                                            product.groupedMaterialList.get(pos).get(row).amount = amt + "";
                                                            showMaterialTotal(product, NumberFormatter.decimalFormat(String.valueOf(alltotal_material), SingletonClass.getinstance().settings.get("material_decimal_count")));
                                                            // Rebuilds the sheet with this row's index, the new
                                                            // rate and amt, so the re-picked row's rate,
                                                            // subtotal and total cells show them. The dialog
                                                            // stays open until Okay.
                                                            showMaterialBottomSheet(product, row + "", selectedDiamond, diamondRate, diamondTotal, materialDiamondRate + "", amt, newgrossWt, newnetWt, selectedKaratRateD + "", newGoldRate, newTotal, changedSize, newLabourRate, changedKarat);
                                                        }

                                                        @Override
                                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                                        }
                                                    });

                                                    layDiamondColor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                        @Override
                                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                            double subtotal = 0;
                                                            // Color choice: the combined name is the new color,
                                                            // a space, and the material's current
                                                            // selectedDiamondClarity. If that clarity is null,
                                                            // Java appends the text "null", which matches no
                                                            // rate name and so yields rate 0.
                                                            indexDiamondColorPosi = i;
                                                            selectedDiamondColor = product.multiDiamondColor.get(i);
                                                            selectedDiamond = selectedDiamondColor + " " + product.groupedMaterialList.get(pos).get(row).selectedDiamondClarity;
                                                            product.groupedMaterialList.get(pos).get(row).selectedDiamond = selectedDiamond;
                                                            product.groupedMaterialList.get(pos).get(row).selectedDiamondColor = selectedDiamondColor;
                                                            product.groupedMaterialList.get(pos).get(row).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                            // The spinner index is stored as the row's color
                                                            // position and, as text, as its color_id, so index 2
                                                            // gives "2".
                                                            product.groupedMaterialList.get(pos).get(row).color_id = String.valueOf(indexDiamondColorPosi);

                                                            double materialDiamondRate = 0, materialTotal = 0;
                                                            // The row's weight is passed to the rebuild as
                                                            // newnetWt in place of the captured value, and so it
                                                            // later reaches finalTotalCalulations.
                                                            double netWt = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).weight));
                                                            double diamondCts = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).cts));
                                                            String amt = "";
                                                            if (product.groupedMaterialList.get(pos).get(row).multiDiamondRates != null) {
                                                                for (int zz = 0; zz < product.groupedMaterialList.get(pos).get(row).multiDiamondRates.size(); zz++) {
                                                                    if (selectedDiamond.equalsIgnoreCase(product.groupedMaterialList.get(pos).get(row).multiDiamondRates.get(zz).name)) {
                                                                        materialDiamondRate = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).multiDiamondRates.get(zz).rate));
                                                                        subtotal = diamondCts * materialDiamondRate;
                                                                        // Empty amount and empty other charges count as 0
                                                                        // here. Otherwise the formula matches the group
                                                                        // choice.
                                                                        materialTotal = materialTotal - Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).amount.isEmpty() ? "0" : product.groupedMaterialList.get(pos).get(row).amount)) + subtotal;
                                                                        materialTotal = materialTotal + Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).other_charges.isEmpty() ? "0" : product.groupedMaterialList.get(pos).get(row).other_charges));
                                                                        amt = NumberFormatter.decimalFormat(String.valueOf(subtotal), SingletonClass.getinstance().settings.get("material_decimal_count"));
                                                                    }
                                                                }
                                                            }
                                                            // As with the group choice, the value is inserted at
                                                            // index row before everything is summed.
                                                            materialTotals.add(row, materialTotal);
                                                            double alltotal_material = 0;
                                                            for (int index = 0; index < materialTotals.size(); index++) {
                                                                alltotal_material += materialTotals.get(index);
                                                            }
                                                            product.groupedMaterialList.get(pos).get(row).rate = materialDiamondRate + "";
                                                            product.groupedMaterialList.get(pos).get(row).subtotal = subtotal + "";
                                                            product.groupedMaterialList.get(pos).get(row).amount = amt + "";

                                                            showMaterialTotal(product, NumberFormatter.decimalFormat(String.valueOf(alltotal_material), SingletonClass.getinstance().settings.get("material_decimal_count")));

                                                            showMaterialBottomSheet(product, row + "", selectedDiamond, diamondRate, diamondTotal, materialDiamondRate + "", amt, newgrossWt, netWt, selectedKaratRateD + "", newGoldRate, newTotal, changedSize, newLabourRate, changedKarat);
                                                        }

                                                        @Override
                                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                                        }
                                                    });

                                                    layDiamondClarity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                        @Override
                                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                            double subtotal = 0;
                                                            double materialDiamondRate = 0, materialTotal = 0;
                                                            indexDiamondClarityPosi = i;
                                                            // Clarity choice mirrors the color one: the
                                                            // material's stored selectedDiamondColor, a space
                                                            // and the new clarity form the name. The index is
                                                            // saved as the clarity position and, as text, as
                                                            // clarity_id.
                                                            selectedDiamondClarity = product.multiDiamondClarity.get(i);
                                                            selectedDiamond = product.groupedMaterialList.get(pos).get(row).selectedDiamondColor + " " + selectedDiamondClarity;
                                                            product.groupedMaterialList.get(pos).get(row).selectedDiamond = selectedDiamond;
                                                            product.groupedMaterialList.get(pos).get(row).selectedDiamondClarity = selectedDiamondClarity;
                                                            product.groupedMaterialList.get(pos).get(row).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                            product.groupedMaterialList.get(pos).get(row).clarity_id = String.valueOf(indexDiamondClarityPosi);
                                                            // weight is parsed without getNumericString, so it
                                                            // must be plain numeric text. A
                                                            // NumberFormatException here escapes the listener,
                                                            // since the surrounding try has already ended.
                                                            double netWt = Double.parseDouble(product.groupedMaterialList.get(pos).get(row).weight);
                                                            double diamondCts = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).cts));
                                                            String amt = "";
                                                            if (product.groupedMaterialList.get(pos).get(row).multiDiamondRates != null) {
                                                                for (int zz = 0; zz < product.groupedMaterialList.get(pos).get(row).multiDiamondRates.size(); zz++) {
                                                                    if (selectedDiamond.equalsIgnoreCase(product.groupedMaterialList.get(pos).get(row).multiDiamondRates.get(zz).name)) {
                                                                        materialDiamondRate = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).multiDiamondRates.get(zz).rate));
                                                                        subtotal = diamondCts * materialDiamondRate;
                                                                        materialTotal = materialTotal - Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).amount.isEmpty() ? "0" : product.groupedMaterialList.get(pos).get(row).amount)) + subtotal;
                                                                        materialTotal = materialTotal + Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(pos).get(row).other_charges.isEmpty() ? "0" : product.groupedMaterialList.get(pos).get(row).other_charges));
                                                                        amt = NumberFormatter.decimalFormat(String.valueOf(subtotal), SingletonClass.getinstance().settings.get("material_decimal_count"));
                                                                    }
                                                                }
                                                            }
                                                            materialTotals.add(row, materialTotal);
                                                            double alltotal_material=0;
                                                            for(int index=0;index<materialTotals.size(); index++){
                                                                alltotal_material+=materialTotals.get(index);
                                                            }
                                                            // As in the other listeners, the new rate, subtotal
                                                            // and formatted amount are written back before the
                                                            // rebuild reads them.
                                                            product.groupedMaterialList.get(pos).get(row).rate = materialDiamondRate + "";
                                                            product.groupedMaterialList.get(pos).get(row).subtotal = subtotal + "";
                                                            product.groupedMaterialList.get(pos).get(row).amount = amt + "";
                                                            showMaterialTotal(product, NumberFormatter.decimalFormat(String.valueOf(alltotal_material), SingletonClass.getinstance().settings.get("material_decimal_count")));
                                                            showMaterialBottomSheet(product, row + "", selectedDiamond, diamondRate, diamondTotal, materialDiamondRate + "", amt, newgrossWt, netWt, selectedKaratRateD + "", newGoldRate, newTotal, changedSize, newLabourRate, changedKarat);
                                                        }

                                                        @Override
                                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                }
                            }

                            // The finished data row goes below the heading row and any earlier
                            // rows of this group.
                            tableLayout.addView(materialRow);
                        }
                    }

                    // Only the table is wrapped in the horizontal scroller. Headings and data rows
                    // share one TableLayout, so their columns keep the same widths while
                    // scrolling.
                    HorizontalScrollView hsHeading = new HorizontalScrollView(getLifecycleActivity());
                    hsHeading.addView(tableLayout);
                    rightTable.addView(hsHeading);

                    horizontalLayout.addView(leftTable);
                    horizontalLayout.addView(rightTable);

                    // Each group block goes right after its header, so groups appear top to bottom
                    // in groupedMaterialList order.
                    llMaterialBottomSheet.addView(horizontalLayout);
                }
            }
        }catch (Exception e){
            // Failures are only logged. The sheet keeps whatever was added before the failure, and
            // no error is shown to the user.
            e.printStackTrace();
        }
    }

    /*
     * Builds the rows of product values in the full-screen view and updates the weight,
     * quantity and total figures shown with them.
     */
    private void setupLabelValuesData(Products product, String newgrossWt, String newnetWt, String selectedKaratRateD, String newGoldRate, String newTotal, String changedSize, String newLabourRate, String changedKarat, String changedDiamond, ArrayList<String> diamondRate, ArrayList<String> diamondTotal,String selectedCertificationRate,String selectedHallmarkRate) {
        try {
            LinearLayout ll;
            // Clearing first lets the method be called again with new recalculated values without
            // the rows piling up.
            productDetails.removeAllViews();
            // Set for every non-empty value to 1 when the "calc_total_cost_on_app" setting is
            // "No". In that case the stored total is shown as is and nothing is recomputed.
            int hideTotal = 0;
            try
            {
                // Labels are read with the same index i, so product.labels must be at least as
                // long as product.values. The index fields (indexGrossWt, indexNetWt and the rest)
                // are numeric strings; an empty one means the row does not exist. Apart from
                // indexTotalCost they are used without null checks. A non-numeric index throws
                // NumberFormatException, which the inner catch takes, and no more rows are built.
                for (int i = 0; i < product.values.size(); i++)
                {
                    ll = new LinearLayout(getLifecycleActivity());
                    ll.setId(findId());
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    ll.setWeightSum(1);
                    // Landscape rows get less vertical padding (10 instead of 15) so more rows fit
                    // on the screen.
                    if (Common.init().isLandScapeMode(getLifecycleActivity())) {
                        ll.setPadding(5, 10, 5, 10);
                    } else {
                        ll.setPadding(15, 15, 15, 15);
                    }

//find label view design and set attributes to it
                    TextView field = new TextView(getLifecycleActivity());
                    field.setId(findId());
                    // A width of 0 with weight 0.5 makes label and value share the row's weight
                    // sum of 1 evenly, whatever the text length.
                    TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
                    field.setLayoutParams(params2);
                    field.setPadding(5, 5, 5, 5);
                    field.setGravity(Gravity.START);
                    field.setTextAppearance(getLifecycleActivity(), R.style.bold_label);
                    field.setId(i);
                    field.setTextColor(JfColors.get("fullscreen_label_color"));
                    field.setTag("label" + product.designMasterId);

                    //The total cost row is shown at the bottom instead of as a line item
                    if (product.indexTotalCost != null) {
                        // For the total cost index the label is moved into tvTotalAmount and the
                        // three total views are made visible. This row's layout is never added to
                        // productDetails.
                        if (!product.indexTotalCost.isEmpty() && i == Integer.parseInt(product.indexTotalCost)) {
                            tvTotalAmount.setVisibility(View.VISIBLE);
                            totalAmount.setVisibility(View.VISIBLE);
                            line_grand_total.setVisibility(View.VISIBLE);
                            tvTotalAmount.setText(product.labels.get(i));
                        } else {
                            // The label view is added only inside the indexTotalCost null check,
                            // so for a product whose indexTotalCost is null the rows hold only
                            // value views.
                            field.setText(product.labels.get(i));
                            ll.addView(field);
                        }
                    }
//find value view design and set attributes to it
                    TextView field2 = new TextView(getLifecycleActivity());
                    TableRow.LayoutParams params3 = new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
                    field2.setLayoutParams(params3);
                    field2.setPadding(5, 5, 5, 5);
                    field2.setGravity(Gravity.END);
                    field2.setId(findId());

                    field2.setTextColor(JfColors.get("fullscreen_value_color"));
                    field2.setTag("value" + product.designMasterId);

                    // An empty value always shows "-" and skips all the index branches below. As a
                    // result calculatedGrossWt and the other fields are not set from an empty row.
                    if (product.values.get(i).equals(null) || product.values.get(i).equals("") || product.values.get(i).isEmpty()) {
                        field2.setText("-");
                        ll.addView(field2);
                    } else {
                        // The setting is read for every non-empty row, so hideTotal always
                        // reflects the setting by the time the total cost row is reached.
                        if (SingletonClass.getinstance().settings.get("calc_total_cost_on_app").equalsIgnoreCase("No")) {
                            hideTotal = 1;
                        } else {
                            hideTotal = 0;
                        }

                        // recalculated values are shown only when all of them are present
                        if (newgrossWt.length()>0 && newnetWt.length() > 0 && newGoldRate.length() > 0 && newTotal.length() > 0) {
                            // The gross view is stored in both tvgrosswt fields. The quantity
                            // scaling in the finally block later writes to tvgrosswt_oro.
                            if (!product.indexGrossWt.isEmpty() && i == Integer.parseInt(product.indexGrossWt)) {
                                tvgrosswt_arihanth=field2;
                                tvgrosswt_oro=field2;
                                if (newgrossWt.isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    calculatedGrossWt = NumberFormatter.decimalFormat(newgrossWt,SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                                    field2.setText(calculatedGrossWt);
                                }
                                ll.addView(field2);
                                // Listeners of the full-screen fragment get the formatted gross
                                // text, or "-", as soon as the row is built.
                                if(fullScreenFragment.onProductGrossNetWtChangeListener!=null)
                                {
                                    fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("gross",field2.getText().toString());
                                }
                            }

                            else if (!product.indexNetWt.isEmpty() && i == Integer.parseInt(product.indexNetWt)) {
                                tv_netwt_oro=field2;

                                if (newnetWt.isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    // calculatedNetWt keeps the formatted string, so the net
                                    // decimal count setting also applies to the quantity scaling
                                    // that parses it later.
                                    calculatedNetWt = NumberFormatter.decimalFormat(newnetWt,SingletonClass.getinstance().settings.get("nwt_decimal_count"));
                                    field2.setText(calculatedNetWt);
                                }
                                ll.addView(field2);

                                if(fullScreenFragment.onProductGrossNetWtChangeListener!=null)
                                {
                                    fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("nwt",field2.getText().toString());
                                }
                            }
                            else if (!product.indexKaratRate.isEmpty() && i == Integer.parseInt(product.indexKaratRate)) {
                                if (selectedKaratRateD.isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    // Math.round turns the parsed rate into the nearest whole
                                    // number before money formatting. For example 5432.6 becomes
                                    // 5433 and 5432.4 becomes 5432.
                                    field2.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(selectedKaratRateD)))));
                                }
                                ll.addView(field2);
                            }

                            else if (!product.indexKarat.isEmpty() && i == Integer.parseInt(product.indexKarat)) {
                                if (changedKarat.isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    field2.setText(changedKarat+"");
                                }
                                ll.addView(field2);
                            }


                            else if (!product.indexMaterialPercent.isEmpty() && i == Integer.parseInt(product.indexMaterialPercent)) {

                                if (!newgrossWt.isEmpty() && !newnetWt.isEmpty()) {
                                    // The material percent is worked out from the two weights and
                                    // not read from the product. For example gross 12.4 and net 10
                                    // give 2.4 / 12.4 * 100 = 19.35, and Math.ceil turns that into
                                    // 20.
                                    double materialWt = Double.parseDouble(Common.init().getNumericString(newgrossWt));
                                    double tempMaterialPercent = materialWt - Double.parseDouble(Common.init().getNumericString(newnetWt));
                                    // The division is in doubles, so a gross weight of zero
                                    // produces a non-finite value instead of an exception.
                                    double materialPercent = tempMaterialPercent / materialWt * 100;
                                    field2.setText(NumberFormatter.decimalFormat(Math.ceil(materialPercent), "2"));
                                } else {
                                    field2.setText("-");
                                }

                                ll.addView(field2);
                            } else if (!product.indexSize.isEmpty() && i == Integer.parseInt(product.indexSize)) {
                                // A changed size takes precedence over the stored value, and
                                // whichever is shown is kept in selectedSize.
                                if (changedSize.isEmpty()) {
                                    field2.setText(product.values.get(i) + "");
                                    selectedSize = product.values.get(i);
                                } else {
                                    selectedSize = changedSize;
                                    field2.setText(changedSize + "");
                                }
                                ll.addView(field2);
                            } else if (!product.indexWeightVariant.isEmpty() && i == Integer.parseInt(product.indexWeightVariant)) {
                                // The weight variant row shows the recalculated gross weight, not
                                // its own stored value. It is formatted with the gross decimal
                                // count and kept in selectedWeightVariant.
                                selectedWeightVariant = NumberFormatter.decimalFormat(newgrossWt,SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                                field2.setText(selectedWeightVariant);
                                ll.addView(field2);
                            } else if (!product.indexLength.isEmpty() && i == Integer.parseInt(product.indexLength)) {

                                // The first catalogue entry whose shortCode matches, ignoring
                                // case, supplies the text. If none matches, the view is added with
                                // no text, not "-".
                                for (int j = 0; j < customCatalogueList.size(); j++) {
                                    if (customCatalogueList.get(j).shortCode.equalsIgnoreCase("length_(inches)")) {
                                        field2.setText(customCatalogueList.get(j).selectedCustomCatalgueValue);
                                        break;
                                    }
                                }
                                ll.addView(field2);
                            } else if (!product.indexLengthPreference.isEmpty() && i == Integer.parseInt(product.indexLengthPreference)) {

                                for (int j = 0; j < customCatalogueList.size(); j++) {
                                    if (customCatalogueList.get(j).shortCode.equalsIgnoreCase("length_preference")) {
                                        field2.setText(customCatalogueList.get(j).selectedCustomCatalgueValue);
                                        break;
                                    }

                                }
                                ll.addView(field2);
                            } else if (!product.indexLabourCharges.isEmpty() && i == Integer.parseInt(product.indexLabourCharges)) {
                                // Both charge rows show "-" whenever changedKarat is empty, even
                                // when a new rate is given. Otherwise the rate is rounded to a
                                // whole amount, as with the karat rate.
                                if (changedKarat.isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    field2.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(newLabourRate)))));
                                }
                                ll.addView(field2);
                            } else if (!product.indexGoldCharges.isEmpty() && i == Integer.parseInt(product.indexGoldCharges)) {
                                if (changedKarat.isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    field2.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(newGoldRate)))));
                                }
                                ll.addView(field2);
                            }
                            else if (product.indexTotalCost != null && !product.indexTotalCost.isEmpty() && i == Integer.parseInt(product.indexTotalCost)) {
                                // When totals are not calculated on the app, the stored value is
                                // shown. The return then ends the loop at this row, so later rows
                                // are not built, but the finally block below still runs.
                                if (hideTotal != 0) {
                                    totalAmount.setText(NumberFormatter.convertAndFormatMoney(String.valueOf(Common.init().getNumericString(product.values.get(i)))));
                                    changedAmount = String.valueOf(Common.init().getNumericString(product.values.get(i)));
                                    return;
                                } else {
                                    // The recalculated total is rounded to a whole amount before
                                    // any MRP discount is applied. For example 15234.5 becomes
                                    // 15235.
                                    double totalAmountD = Double.parseDouble(Common.init().getNumericString(newTotal));
                                    totalAmountD = Math.round(totalAmountD);
                                    changedAmount = Common.init().getNumericString(totalAmountD + "");
                                    if (product.productMRPDiscount != null) {
                                        if (!product.productMRPDiscount.isEmpty() && product.productMRPDiscount.size() != 0) {
                                            // When an MRP discount list is present, the rounded
                                            // total is passed to calculateMRPDiscountTotal. Its
                                            // float result replaces both changedAmount and the
                                            // displayed total.
                                            float calculatedTotal = calculateMRPDiscountTotal(product, (float) totalAmountD);
                                            changedAmount = String.valueOf(calculatedTotal);
                                            totalAmount.setText(NumberFormatter.convertAndFormatMoney(calculatedTotal));
                                        } else {
                                            totalAmount.setText(NumberFormatter.convertAndFormatMoney(totalAmountD));

                                        }
                                    } else {
                                        totalAmount.setText(NumberFormatter.convertAndFormatMoney(totalAmountD));
                                    }

                                    // changedAmount has just been filled from the total, so
                                    // llTotal is shown as long as the numeric string is not empty.
                                    if (changedAmount.isEmpty()) {
                                        llTotal.setVisibility(View.GONE);
                                    } else {
                                        llTotal.setVisibility(View.VISIBLE);
                                    }

                                }
                            } else {
                                product.labels.get(i).equalsIgnoreCase("Weight Variant");
                                if (product.values.get(i).isEmpty()) {
                                    field2.setText("-");
                                } else if (product.labels.get(i).equalsIgnoreCase("Pieces")) {
                                    tv_piece=field2;
                                    field2.setText(selectedPiece);
                                } else if (!product.labels.get(i).toLowerCase().equals("metal color") && !product.labels.get(i).toLowerCase().equals("tone") && !product.labels.get(i).toLowerCase().equals("tone color")) {
                                    field2.setText(product.values.get(i));
                                } else {
                                    field2.setText(selectedTone);
                                }
                                ll.addView(field2);
                            }
                        }

                        else {
                            // Reached when any of the four recalculated strings is empty, so every
                            // row here shows the product's stored value.
                            if (!product.indexGrossWt.isEmpty() && i == Integer.parseInt(product.indexGrossWt)) {
                                tvgrosswt_arihanth=field2;
                                tvgrosswt_oro=field2;
                                if (String.valueOf(product.values.get(i)).isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    double wt = Double.parseDouble(Common.init().getNumericString(product.values.get(i)));
                                    field2.setText(NumberFormatter.decimalFormat(product.values.get(i),SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                                    // The gross row writes the raw parsed gross into both
                                    // calculatedGrossWt and calculatedNetWt. When the net row also
                                    // exists, calculatedNetWt ends up with whichever of the two
                                    // rows has the higher index.
                                    calculatedNetWt = wt + "";
                                    calculatedGrossWt = wt + "";

                                }
                                ll.addView(field2);
                                if(fullScreenFragment.onProductGrossNetWtChangeListener!=null)
                                {
                                    fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("gross",field2.getText().toString());
                                }
                            }

                            else if (!product.indexNetWt.isEmpty() && i == Integer.parseInt(product.indexNetWt)) {
                                // tv_netwt_oro is only assigned when a net weight row exists. The
                                // quantity listeners check it for null before writing to it.
                                tv_netwt_oro=field2;

                                if (String.valueOf(product.values.get(i)).isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    // Net weight is formatted with the "nwt_decimal_count" setting
                                    // and kept as calculatedNetWt for the quantity scaling later.
                                    calculatedNetWt = NumberFormatter.decimalFormat(product.values.get(i),SingletonClass.getinstance().settings.get("nwt_decimal_count"));
                                    field2.setText(calculatedNetWt);
                                }
                                ll.addView(field2);

                                if(fullScreenFragment.onProductGrossNetWtChangeListener!=null)
                                {
                                    fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("net",field2.getText().toString());
                                }

                            }


                            else if (!product.indexKaratRate.isEmpty() && i == Integer.parseInt(product.indexKaratRate)) {
                                if (String.valueOf(product.values.get(i)).isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    // The stored rate string is parsed, rounded to the nearest
                                    // whole number and money formatted. For example "6120.75"
                                    // shows as 6121 in the app's money format.
                                    field2.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(product.values.get(i))))));
                                }
                                ll.addView(field2);
                            }
                            else if (!product.indexKarat.isEmpty() && i == Integer.parseInt(product.indexKarat)) {
                                if (String.valueOf(product.values.get(i)).isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    field2.setText(product.values.get(i) + "");
                                }
                                ll.addView(field2);
                            } else if (!product.indexSize.isEmpty() && i == Integer.parseInt(product.indexSize)) {
                                if (String.valueOf(product.values.get(i)).isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    field2.setText(product.values.get(i) + "");
                                    selectedSize = product.values.get(i);
                                }
                                ll.addView(field2);
                            } else if (!product.indexLength.isEmpty() && i == Integer.parseInt(product.indexLength)) {
                                for (int j = 0; j < customCatalogueList.size(); j++) {
                                    if (customCatalogueList.get(j).shortCode.equalsIgnoreCase("length_(inches)")) {
                                        field2.setText(customCatalogueList.get(j).selectedCustomCatalgueValue);
                                        break;
                                    }
                                }
                                ll.addView(field2);
                            } else if (!product.indexLengthPreference.isEmpty() && i == Integer.parseInt(product.indexLengthPreference)) {
                                for (int j = 0; j < customCatalogueList.size(); j++) {
                                    if (customCatalogueList.get(j).shortCode.equalsIgnoreCase("length_preference")) {
                                        field2.setText(customCatalogueList.get(j).selectedCustomCatalgueValue);
                                        break;
                                    }
                                }
                                ll.addView(field2);
                            } else if (!product.indexLabourCharges.isEmpty() && i == Integer.parseInt(product.indexLabourCharges)) {
                                if (String.valueOf(product.values.get(i)).isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    field2.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(product.values.get(i))))));
                                }
                                ll.addView(field2);
                            } else if (!product.indexGoldCharges.isEmpty() && i == Integer.parseInt(product.indexGoldCharges)) {
                                if (String.valueOf(product.values.get(i)).isEmpty()) {
                                    field2.setText("-");
                                } else {
                                    field2.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(product.values.get(i))))));
                                }
                                ll.addView(field2);
                            }
                            else if (product.indexTotalCost != null && !product.indexTotalCost.isEmpty() && i == Integer.parseInt(product.indexTotalCost)) {
                                if (hideTotal != 0) {
                                    totalAmount.setText(NumberFormatter.convertAndFormatMoney(String.valueOf(Common.init().getNumericString(product.values.get(i)))));

                                    changedAmount = String.valueOf(Common.init().getNumericString(product.values.get(i)));
                                    return;
                                } else {
                                    // The local total starts at zero, so a product without grouped
                                    // materials starts from labour alone.
                                    double totalAmountD = 0;
                                    if (product.groupedMaterialList != null) {
                                        for (int x = 0; x < product.groupedMaterialList.size(); x++) {


                                            for (int y = 0; y < product.groupedMaterialList.get(x).size(); y++) {

                                                // Diamonds with a stored amount of "0" are priced
                                                // from carats. Every other material adds its stored
                                                // amount.
                                                if (product.groupedMaterialList.get(x).get(y).type.equalsIgnoreCase("Diamond")) {

                                                    if (product.groupedMaterialList.get(x).get(y).amount.equalsIgnoreCase("0")) {
                                                        // Only the first diamond rate is used. For example
                                                        // 0.5 cts at a rate of 40000 with 200 other charges
                                                        // adds 0.5 * 40000 + 200 = 20200. With no rates,
                                                        // that diamond adds nothing.
                                                        if (product.groupedMaterialList.get(x).get(y).multiDiamondRates.size() > 0) {
                                                            double diamond_rate = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(x).get(y).multiDiamondRates.get(0).rate));
                                                            totalAmountD = totalAmountD + (Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(x).get(y).cts)) * diamond_rate
                                                                    + Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(x).get(y).other_charges)));
                                                        }
                                                    } else {
                                                        totalAmountD = totalAmountD + Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(x).get(y).amount));
                                                    }
                                                } else {
                                                    totalAmountD = totalAmountD + Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(x).get(y).amount));
                                                }
                                            }
                                        }
                                    }
                                    double labourCalcAmt;
                                    // Each labour entry is priced from weight only while
                                    // newgrossWt is non-empty. Otherwise its stored amount is
                                    // added as it is.
                                    for (int j = 0; j < product.multiLabour.size(); j++) {
                                        if(newgrossWt!=null&&!newgrossWt.isEmpty()){
                                            // The type codes change the formula. "1" multiplies
                                            // rate / 100 by the weight and by karat_type_rate. "2"
                                            // multiplies rate / 100 by the weight. Any other type
                                            // adds rate / 100 as a flat amount.
                                            if (product.multiLabour.get(j).type.equalsIgnoreCase("1")) {
                                                double labor_rate = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(j).rate)) / 100;
                                                // A "calc_labour_per_gram_amt_on" setting of "1"
                                                // prices labour on the new gross weight. Any other
                                                // value uses newnetWt, which must then be parseable.
                                                if (SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1")) {
                                                    labourCalcAmt = labor_rate * Double.parseDouble(Common.init().getNumericString(newgrossWt));
                                                } else {
                                                    labourCalcAmt = labor_rate * Double.parseDouble(Common.init().getNumericString(newnetWt));
                                                }
                                                // For example a rate of "1500" on 8 g gives 15 * 8 =
                                                // 120, and a karat_type_rate of 0.92 then makes it
                                                // 110.4.
                                                labourCalcAmt = labourCalcAmt * Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(j).karat_type_rate));
                                            } else if (product.multiLabour.get(j).type.equalsIgnoreCase("2")) {
                                                double labor_rate = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(j).rate)) / 100;
                                                if (SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1")) {
                                                    labourCalcAmt = labor_rate * Double.parseDouble(Common.init().getNumericString(newgrossWt));
                                                } else {
                                                    labourCalcAmt = labor_rate * Double.parseDouble(Common.init().getNumericString(newnetWt));
                                                }
                                            } else {
                                                // Types other than "1" and "2" ignore the weight. A
                                                // rate of "50000" adds 500.
                                                labourCalcAmt = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(j).rate)) / 100;
                                            }
                                        }
                                        else
                                        {
                                            // This branch is used when there is no recalculated
                                            // gross weight, and the entry's stored amount is added
                                            // as it is.
                                            labourCalcAmt = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(j).amount));
                                        }
                                        totalAmountD = totalAmountD + labourCalcAmt;
                                    }
                                    // Gold charges are read from the product's own value at that
                                    // index, with an empty value counted as "0". They are added
                                    // even when that row showed a recalculated rate.
                                    if (!product.indexGoldCharges.isEmpty()) {
                                        double subTotalCopy = 0;
                                        subTotalCopy = Double.parseDouble(Common.init().getNumericString(!product.values.get(Integer.parseInt(product.indexGoldCharges)).isEmpty() ? product.values.get(Integer.parseInt(product.indexGoldCharges)) : "0"));
                                        totalAmountD = totalAmountD + subTotalCopy;
                                    }
                                    // A certification whose certification_calc_type is "1" costs
                                    // rate * cts, and any other type costs the flat rate. For
                                    // example a rate of 500 on 0.8 cts adds 400.
                                    if (hasCertificationSelection) {
                                        if (product.multiCertificationRates != null&&!product.multiCertificationRates.isEmpty()) {
                                            for (int j = 0; j < product.multiCertificationRates.size(); j++) {
                                                if (selectedCertification.equalsIgnoreCase(product.multiCertificationRates.get(j).name)) {
                                                    String rate = product.multiCertificationRates.get(j).rate;
                                                    totalAmountD = totalAmountD + (product.multiCertificationRates.get(j).certification_calc_type.equalsIgnoreCase("1") ?
                                                            Double.parseDouble(Common.init().getNumericString(rate)) * Double.parseDouble(Common.init().getNumericString(product.multiCertificationRates.get(j).cts)) : Double.parseDouble(Common.init().getNumericString(rate)));
                                                }
                                            }
                                        }
                                    } else {
                                        double subTotalCopy = 0;
                                        // Without a user selection the entry named by
                                        // default_certi_id is priced, and that id becomes
                                        // selectedCertification. multiCertificationRates must be
                                        // non-null on this path.
                                        for (int j = 0; j < product.multiCertificationRates.size(); j++) {
                                            if(product.default_certi_id.equalsIgnoreCase(product.multiCertificationRates.get(j).name)) {
                                                String rate = product.multiCertificationRates.get(j).rate;
                                                subTotalCopy = product.multiCertificationRates.get(j).certification_calc_type.equalsIgnoreCase("1") ?
                                                        Double.parseDouble(Common.init().getNumericString(rate)) * Double.parseDouble(Common.init().getNumericString(product.multiCertificationRates.get(j).cts)) : Double.parseDouble(Common.init().getNumericString(rate));
                                                // Each matching entry adds its own cost, so
                                                // duplicate names add their cost more than once.
                                                selectedCertification = product.default_certi_id;
                                                totalAmountD = totalAmountD + subTotalCopy;
                                            }
                                        }
                                    }
                                    if (hasHallmarkingSelection) {
                                        if (product.multiHallmarkingRates != null&&!product.multiHallmarkingRates.isEmpty()) {
                                            for (int j = 0; j < product.multiHallmarkingRates.size(); j++) {
                                                if (!selectedHallmark.isEmpty() && selectedHallmark.equalsIgnoreCase(product.multiHallmarkingRates.get(j).name)) {
                                                    String rate = product.multiHallmarkingRates.get(j).rate;
                                                    totalAmountD = totalAmountD + (Double.parseDouble(Common.init().getNumericString(rate)) *
                                                            Double.parseDouble(Common.init().getNumericString(product.default_piece_id.isEmpty() ? "0" : product.default_piece_id)));
                                                }
                                            }
                                        }
                                    } else {
                                        // Without a user selection the default hallmark entry is
                                        // priced, and its name becomes selectedHallmark.
                                        // multiHallmarkingRates must be non-null on this path.
                                        for (int j = 0; j < product.multiHallmarkingRates.size(); j++) {
                                            if(product.default_hallmark_id.equalsIgnoreCase(product.multiHallmarkingRates.get(j).name)) {
                                                String rate = product.multiHallmarkingRates.get(j).rate;
                                                // The hallmark cost is rate times the numeric
                                                // default_piece_id, with an empty id counted as 0.
                                                // For example a rate of 45 with "2" adds 90.
                                                totalAmountD = totalAmountD + (Double.parseDouble(Common.init().getNumericString(rate)) *
                                                        Double.parseDouble(Common.init().getNumericString(product.default_piece_id.isEmpty() ? "0" : product.default_piece_id)));
                                                selectedHallmark = product.default_hallmark_id;
                                            }
                                        }
                                    }
                                    // Taxes compound, because each percentage is applied to the
                                    // running total that already includes the earlier taxes. For
                                    // example 1000 with 3 and then 5 percent gives 1030 and then
                                    // 1081.5.
                                    if (product.multiTaxes != null && !product.multiTaxes.isEmpty()) {
                                        for (int j = 0; j < product.multiTaxes.size(); j++) {
                                            totalAmountD = totalAmountD + (Double.parseDouble(Common.init().getNumericString(product.multiTaxes.get(j).tax_percentage)) * totalAmountD / 100);
                                        }
                                    }

                                    // Rounding happens after tax. For example 1081.5 rounds to
                                    // 1082, and changedAmount then gets the numeric string of
                                    // "1082.0".
                                    totalAmountD = Math.round(totalAmountD);
                                    changedAmount = Common.init().getNumericString(totalAmountD + "");
                                    // The same MRP discount handling as the recalculated path: a
                                    // non-empty discount list replaces the rounded total with the
                                    // result of calculateMRPDiscountTotal.
                                    if (product.productMRPDiscount != null) {
                                        if (!product.productMRPDiscount.isEmpty() && product.productMRPDiscount.size() != 0) {
                                            float calculatedTotal = calculateMRPDiscountTotal(product, (float) totalAmountD);

                                            changedAmount = String.valueOf(calculatedTotal);
                                            totalAmount.setText(NumberFormatter.convertAndFormatMoney(calculatedTotal));
                                        } else {
                                            totalAmount.setText(NumberFormatter.convertAndFormatMoney(totalAmountD));
                                        }

                                    } else {
                                        totalAmount.setText(NumberFormatter.convertAndFormatMoney(totalAmountD));
                                    }

                                    if (changedAmount.isEmpty()) {
                                        llTotal.setVisibility(View.GONE);
                                    } else {
                                        llTotal.setVisibility(View.VISIBLE);
                                    }

                                }
                            } else {
                                product.labels.get(i).equalsIgnoreCase("Weight Variant");

                                field2.setText(product.values.get(i));

                                // Any label containing "pieces", ignoring case, shows
                                // selectedPiece, and its view is kept in tv_piece so the quantity
                                // listener can update it.
                                if (product.labels.get(i).toLowerCase().equals("pieces") || product.labels.get(i).toLowerCase().contains("pieces".toLowerCase())) {
                                    field2.setText(selectedPiece);
                                    tv_piece=field2;
                                }
                                ll.addView(field2);
                            }

                        }

                        if ((product.indexNetWt != null || !product.indexNetWt.equals("")) && product.indexNetWt.isEmpty()) {
                            if (defaultNetWt != 0) {
                                calculatedNetWt = String.valueOf(defaultNetWt);
                            } else {
                                calculatedNetWt = NumberFormatter.decimalFormat(product.default_net_wt, SingletonClass.getinstance().settings.get("nwt_decimal_count"));
                            }
                        }
                    }

                    // Every row except the total cost row is added to the list. A 2 px hairline
                    // follows each added row except the one at the last index.
                    if (product.indexTotalCost == null || product.indexTotalCost.isEmpty() || i != Integer.parseInt(product.indexTotalCost)) {
                        View hairline = new View(getLifecycleActivity());
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                        hairline.setId(findId());
                        hairline.setLayoutParams(params1);
                        hairline.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                        productDetails.addView(ll);
                        if (product.values.size() - 1 > i) {
                            productDetails.addView(hairline);
                        }
                    }
                }

                // After the loop, MRP and discount rows are added through setProductMRPDiscount
                // from the first discount entry. The displayed total is then replaced by that
                // entry's mrp, while changedAmount keeps the computed value.
                if (product.productMRPDiscount != null && !product.productMRPDiscount.isEmpty() && product.productMRPDiscount.size() > 0) {
                    if (product.productMRPDiscount.get(0).mrp != null) {
                        setProductMRPDiscount("Mrp", product.productMRPDiscount.get(0).mrp);
                        totalAmount.setText(NumberFormatter.convertAndFormatMoney(product.productMRPDiscount.get(0).mrp));
                    }
                    if (product.productMRPDiscount.get(0).discount != null) {
                        setProductMRPDiscount("Discount(%) ", product.productMRPDiscount.get(0).discount);
                    }
                }
            } catch (Exception e){
                // Any exception raised while building the rows only stops the remaining rows. The
                // finally block still updates the weights.
                e.printStackTrace();
            } finally {
                // the weight totals and quantity listeners are refreshed however the rows end
                if (SingletonClass.getinstance().settings.get("show_big_total_wt_in_fsv").equalsIgnoreCase("Yes")) {
                    // The big total weight is quantity times calculatedGrossWt. For example a
                    // quantity of 3 and a gross weight of 4.25 show 12.75, formatted with the
                    // gross decimal count.
                    llTotal_weight.setVisibility(View.VISIBLE);
                    line_total_weight.setVisibility(View.VISIBLE);
                    // The gross weight is copied into a local variable, so the listener keeps the
                    // value from this call even if calculatedGrossWt changes later.
                    String local_newgrosswt = calculatedGrossWt;
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (local_newgrosswt.isEmpty()) {
                            totalWeight.setText("-");
                        } else {
                            // Both branches take the quantity from fullScreenFragment.current_qty,
                            // not from this fragment's own current_qty field.
                            String wt = NumberFormatter.decimalFormat(String.valueOf(fullScreenFragment.current_qty * Double.parseDouble(Common.init().getNumericString(local_newgrosswt))),SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                            totalWeight.setText(wt);
                        }
                    } else {
                        if (local_newgrosswt.isEmpty()) {
                            totalWeight.setText("-");
                        } else {
                            String wt = NumberFormatter.decimalFormat(String.valueOf(fullScreenFragment.current_qty * Double.parseDouble(Common.init().getNumericString(local_newgrosswt))),SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                            totalWeight.setText(wt);

                        }
                    }
                    // Each call replaces the previous listener, so only the latest row values
                    // drive the total weight when the quantity changes.
                    fullScreenFragment.onQuantityChangeListerer = new OnQuantityChangeListerer() {
                        @Override
                        public void OnQuantityChange(int quantity) {
                            if (local_newgrosswt.isEmpty()) {
                                totalWeight.setText("-");
                            } else {
                                String wt = NumberFormatter.decimalFormat(String.valueOf(quantity * Double.parseDouble(Common.init().getNumericString(local_newgrosswt))),SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                                totalWeight.setText(wt);
                            }
                        }
                    };
                }

                // With "change_wt_based_on_qty" set to "Yes", the gross and net views show
                // per-piece weight times quantity, and selectedPiece becomes the quantity.
                if (SingletonClass.getinstance().settings.get("change_wt_based_on_qty").equalsIgnoreCase("Yes")) {
                    String oro_newgrosswt2 = calculatedGrossWt;
                    String oro_newNetwt2 = calculatedNetWt;
                    // A missing piece count becomes "0". Because the division below is in doubles,
                    // dividing by that zero gives Infinity instead of throwing. A non-numeric
                    // count throws NumberFormatException, which is caught.
                    String pcs_no = product.no_pcs;
                    if (pcs_no == null) {
                        pcs_no = "0";
                    }

                    if (!oro_newgrosswt2.isEmpty()) {
                        try {
                            int quantity_ = fullScreenFragment.current_qty;
                            // When the quantity sits inside the sub-product, it is read from
                            // subProduct_etQuantity, so that field must hold an integer or the
                            // parse throws and the rescaling is skipped.
                            if (SingletonClass.getinstance().settings.get("qty_remarks_position_in_fsv").equalsIgnoreCase("inside_subproduct")) {
                                quantity_ = Integer.parseInt(subProduct_etQuantity.getText().toString());
                            }

                            selectedPiece = "" + quantity_;
                            // The per-piece weight is the gross weight divided by no_pcs, scaled
                            // by the quantity and formatted to 3 decimals. For example 12.0 g over
                            // 4 pieces with a quantity of 2 shows 6.000.
                            double newGrossWT = Double.parseDouble(Common.init().getNumericString(oro_newgrosswt2)) / Integer.parseInt(pcs_no);
                            newGrossWT = quantity_ * newGrossWT;
                            String wt = NumberFormatter.decimalFormat(String.valueOf(newGrossWT),"3");
                            // tvgrosswt_oro is written without a null check, so a gross weight row
                            // must have set it in this call or an earlier one.
                            tvgrosswt_oro.setText(wt);

                            if(tv_netwt_oro!=null)
                            {
                                double newNetWT = Double.parseDouble(Common.init().getNumericString(oro_newNetwt2)) / Integer.parseInt(pcs_no);
                                newNetWT = quantity_ * newNetWT;
                                wt = NumberFormatter.decimalFormat(String.valueOf(newNetWT),"3");
                                tv_netwt_oro.setText(wt);
                            }

                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                        }

                    } else {
                        // With no gross weight, the weight views that were built show "-".
                        if (tvgrosswt_oro != null)
                            tvgrosswt_oro.setText("-");
                        if (tv_netwt_oro != null)
                            tv_netwt_oro.setText("-");
                    }
                    // Copied into a final local so the listener below can capture the piece count
                    // from this call.
                    String finalPcs_no = pcs_no;
                    // Replaces the previous listener. On each quantity change it recomputes both
                    // weights, reports the new text with the keys "gross" and "net", and updates
                    // the pieces view.
                    fullScreenFragment.onQuantityChangeListerer_oro = new OnQuantityChangeListerer() {
                        @Override
                        public void OnQuantityChange(int quantity) {
                            selectedPiece = "" + quantity;


                            if (oro_newgrosswt2.isEmpty()) {
                                if (tvgrosswt_oro != null)
                                    tvgrosswt_oro.setText("-");
                                if (tv_netwt_oro != null)
                                    tv_netwt_oro.setText("-");

                            } else {
                                double qty_ = quantity;
                                try {
                                    // Same per-piece scaling as above, using the weights captured
                                    // when the listener was made. A bad number is caught and the
                                    // views keep their previous text.
                                    double newGrossWT = Double.parseDouble(Common.init().getNumericString(oro_newgrosswt2)) / Integer.parseInt(finalPcs_no);
                                    newGrossWT = qty_ * newGrossWT;
                                    String changedGrossWt = NumberFormatter.decimalFormat(String.valueOf(newGrossWT),"3");
                                    tvgrosswt_oro.setText(changedGrossWt);

                                    if(fullScreenFragment.onProductGrossNetWtChangeListener!=null)
                                    {
                                        fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("gross",changedGrossWt);
                                    }

                                    if(tv_netwt_oro!=null) {
                                        double newNetWT = Double.parseDouble(Common.init().getNumericString(oro_newNetwt2)) / Integer.parseInt(finalPcs_no);
                                        newNetWT = qty_ * newNetWT;
                                        changedGrossWt = NumberFormatter.decimalFormat(String.valueOf(newNetWT),"3");
                                        tv_netwt_oro.setText(changedGrossWt);

                                        if(fullScreenFragment.onProductGrossNetWtChangeListener!=null)
                                        {
                                            fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("net",changedGrossWt);
                                        }
                                    }

                                } catch (NumberFormatException ex1) {
                                    ex1.printStackTrace();
                                }
                            }

                            // tv_piece is set only when a pieces row was built, and it is written
                            // here without a null check.
                            if (selectedPiece.isEmpty()) {
                                tv_piece.setText("-");

                            } else {
                                tv_piece.setText(selectedPiece);
                            }
                        }
                    };
                }
            }

            // A net weight that is still empty falls back to the product's default, formatted with
            // the net decimal count. This line is skipped when the total cost row returned early.
            if (calculatedNetWt == null || calculatedNetWt.equalsIgnoreCase("")) {
                calculatedNetWt = NumberFormatter.decimalFormat(product.default_net_wt, SingletonClass.getinstance().settings.get("nwt_decimal_count"));
            }
        } catch (Throwable thrown) {
            // Any throwable that escapes, including one from the finally block, is passed to
            // rethrow$, and the result is thrown to the caller.
            throw rethrow$(thrown);
        }
    }

    /**
     * Appends one horizontal row, with a label on the left half and a value on the right half,
     * then a hairline divider, to productDetails. The "Mrp" label is matched exactly: its row
     * drops the top padding and its value is run through convertAndFormatMoney, while any other
     * label shows the value text as given.
     */
    private void setProductMRPDiscount(String label, String value) {
        LinearLayout rowLayout = new LinearLayout(getLifecycleActivity());
        rowLayout.setId(findId());
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setWeightSum(1);
        if (label.equals("Mrp")) {
            rowLayout.setPadding(15, 0, 15, 15);
        } else {
            rowLayout.setPadding(15, 15, 15, 15);
        }

        TextView nameText = new TextView(getLifecycleActivity());
        nameText.setId(findId());
        TableRow.LayoutParams nameTextLayoutParam = new TableRow.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
        nameText.setLayoutParams(nameTextLayoutParam);
        nameText.setPadding(5, 5, 5, 5);
        nameText.setGravity(Gravity.START);
        nameText.setTextAppearance(getLifecycleActivity(), R.style.bold_label);
        nameText.setId(findId());
        nameText.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.black));
        // Both text views carry tags built from designMasterId, so every row for the same product
        // shares the same two tags.
        nameText.setTag("label" + product.designMasterId);
        nameText.setText(label);
        rowLayout.addView(nameText);

        TextView valueText = new TextView(getLifecycleActivity());
        TableRow.LayoutParams valueTextLayoutParam = new TableRow.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
        valueText.setLayoutParams(valueTextLayoutParam);
        valueText.setPadding(5, 5, 5, 5);
        valueText.setGravity(Gravity.END);
        valueText.setId(findId());
        valueText.setTextColor(JfColors.get("fullscreen_value_color"));
        valueText.setTag("value" + product.designMasterId);
        if (label.equals("Mrp")) {
            valueText.setText(NumberFormatter.convertAndFormatMoney(value));
        } else {
            valueText.setText(value);
        }
        rowLayout.addView(valueText);

        View row_divider = new View(getLifecycleActivity());
        // Divider fills the parent width and is 2 pixels high.
        LinearLayout.LayoutParams divide_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
        row_divider.setId(findId());
        row_divider.setLayoutParams(divide_layout);
        row_divider.setBackgroundColor(JfColors.get("fsv_hairline_color"));
        // The row is added before its divider, so each row is followed by its own line.
        productDetails.addView(rowLayout);
        productDetails.addView(row_divider);
    }

    /**
     * Returns exitingtotal plus the first MRP entry's price after its percentage discount; e.g.
     * mrp 1000 with discount 10 gives 900, so an existing total of 500 becomes 1400. Only index 0
     * is used, so productMRPDiscount must have at least one entry and both strings must parse as
     * floats, or an exception is thrown.
     */
    private Float calculateMRPDiscountTotal(Products product, Float exitingtotal) {
        float mrp = Float.parseFloat(product.productMRPDiscount.get(0).mrp);
        float disPercentage = Float.parseFloat(product.productMRPDiscount.get(0).discount);
        float mrpAfterDiscount = mrp - ((mrp * disPercentage) / 100);
        return (mrpAfterDiscount + exitingtotal);
    }

    /**
     * Starts a recalculation for new selections. If every selection matches the product defaults
     * it resets labels and, outside the cart, pushes the unadjusted net weight through
     * changeGrossWt; otherwise it adjusts net weight for karat and then for size before doing the
     * same. Empty strings for karat, gross or size parse as 0 here.
     */
    public void Onchange_product_detail(Products product, String change_gross, String changed_size, String changed_karat, String old_karat, String changed_diamond, String changed_certification, String changed_hallmarking) {
        previousGross = product.default_gross_wt;
        previousNet = product.default_net_wt;
        previousKarat = product.default_karat_id;
        previousSize = product.default_size_id;
        previousDiamond = product.default_diamond_id;
        changeKarat = changed_karat;
        changeNet = changed_karat;
        changesize = changed_size;
        double newNetWt = 0.0;
        double diamondWeight = 0;
        double totalWeight = 0;

        // Sums all totalList weights into diamondWeight, which is removed from gross to get net
        // here and added back in changeGrossWt; a null list counts as 0.
        if (product.totalList != null) {
            for (int i = 0; i < product.totalList.size(); i++) {

                totalWeight = Double.parseDouble(Common.init().getNumericString(product.totalList.get(i).weight));
                diamondWeight = diamondWeight + totalWeight;
            }
        }

        // An empty default size is treated as "0" so later parsing and string comparisons have a
        // value.
        if (previousSize.isEmpty()) previousSize = "0";

        changedGrossWts = change_gross;

        double newKaratRate = 0.0;

        if (!changed_karat.isEmpty()) {
            newKaratRate = Double.parseDouble(Common.init().getNumericString(changed_karat));
        }

        double previousKaratRate = 0.0;
        if (!previousKarat.isEmpty()) {
            previousKaratRate = Double.parseDouble(Common.init().getNumericString(previousKarat));
        }

        double defaultKaratRate = 0.0;
        if (!old_karat.isEmpty()) {
            defaultKaratRate = Double.parseDouble(Common.init().getNumericString(old_karat));
        }

        double selectedGrossWtD = 0.0;
        if (!change_gross.isEmpty()) {
            selectedGrossWtD = Double.parseDouble(Common.init().getNumericString(change_gross));
        }

        double selectedSizeD = 0.0;
        if (!changed_size.isEmpty()) {
            selectedSizeD = Double.parseDouble(Common.init().getNumericString(changed_size));
        }
        // Chooses the base net weight: with several gross options, a positive selectedGross minus
        // the diamond weight (e.g. 6.0 - 0.5 = 5.5), else the default net; with one option, always
        // the default net. The flag check inside gives the same result either way, and an empty
        // default net leaves 0.
        if (!previousNet.isEmpty()) {
            if (product.multiGross.size() > 1) {
                if (isSizechange || isGrossChange) {
                    if (Double.parseDouble(Common.init().getNumericString(selectedGross)) > 0) {
                        newNetWt = Double.parseDouble(Common.init().getNumericString(selectedGross)) - diamondWeight;
                    } else {
                        newNetWt = Double.parseDouble(Common.init().getNumericString(previousNet));
                    }
                } else {
                    if (Double.parseDouble(Common.init().getNumericString(selectedGross)) > 0) {
                        newNetWt = Double.parseDouble(Common.init().getNumericString(selectedGross)) - diamondWeight;
                    } else {
                        newNetWt = Double.parseDouble(Common.init().getNumericString(previousNet));
                    }
                }
            } else {
                newNetWt = Double.parseDouble(Common.init().getNumericString(previousNet));
            }
        }

        // All six selections must equal the defaults, ignoring case, for this no-change path; an
        // empty default size compares as "0".
        if (previousGross.equalsIgnoreCase(change_gross) && previousKarat.equalsIgnoreCase(changed_karat) && previousSize.equalsIgnoreCase(changed_size) && previousDiamond.equalsIgnoreCase(changed_diamond)
                && product.default_certi_id.equalsIgnoreCase(changed_certification) && product.default_hallmark_id.equalsIgnoreCase(changed_hallmarking)) {
            setupLabelValuesData(product, "", "", "", "", "", "", "", "", "", null, null, "", "");
            if (!isfromcart) {
                selectedKarat = changed_karat;
                changeGrossWt(product, newNetWt, changed_size, changed_karat, changed_diamond, changedGrossWts);
            }
        } else {
            // Karat adjustment runs only when a karat was chosen, and selectedKarat is updated
            // only here, so an empty karat leaves the earlier selectedKarat for the rest of the
            // chain.
            if (!changed_karat.isEmpty()) {
                if (previousGross.equalsIgnoreCase(change_gross) && previousKarat.equalsIgnoreCase(changed_karat) && changed_size.isEmpty() && changed_diamond.isEmpty() && product.default_certi_id.equalsIgnoreCase(changed_certification) && product.default_hallmark_id.equalsIgnoreCase(changed_hallmarking)) {
                    setupLabelValuesData(product, "", "", "", "", "", "", "", "", "", null, null, "", "");
                } else if (previousGross.equalsIgnoreCase(change_gross) && previousKarat.equalsIgnoreCase(changed_karat) && !changed_diamond.isEmpty()) {
                    change_gross = "" + selectedGrossWtD;
                } else if (previousKaratRate < newKaratRate && newKaratRate != defaultKaratRate) {
                    for (int i = 0; i < product.multiKaratChangesRates.size(); i++) {
                        if ((((product.multiKaratChangesRates != null) && (product.multiKaratChangesRates.get(i).karat_from_name.equalsIgnoreCase(previousKarat))) && (product.multiKaratChangesRates.get(i).karat_name.equalsIgnoreCase(changed_karat)))) {
                            double val = newNetWt + (Double.parseDouble(Common.init().getNumericString(product.multiKaratChangesRates.get(i).rate)) / 100) * newNetWt;
                            newNetWt = new BigDecimal(val).doubleValue();
                        }
                    }
                } else if (previousGross.equalsIgnoreCase(change_gross) && newKaratRate == defaultKaratRate) {
                    newNetWt = new BigDecimal(newNetWt).doubleValue();
                } else {
                    // Otherwise net is reduced by the matching rate percentage, but only in
                    // UpdateCart mode or when iskaratchange is set; e.g. net 10 with rate 5
                    // becomes 9.5. In any other case net stays as it was.
                    if (mode.equals("UpdateCart")) {
                        for (int i = 0; i < product.multiKaratChangesRates.size(); i++) {
                            if ((((product.multiKaratChangesRates != null) && (product.multiKaratChangesRates.get(i).karat_from_name.equalsIgnoreCase(previousKarat))) && (product.multiKaratChangesRates.get(i).karat_name.equalsIgnoreCase(changed_karat)))) {
                                double val = newNetWt - (Double.parseDouble(Common.init().getNumericString(product.multiKaratChangesRates.get(i).rate)) / 100) * newNetWt;
                                newNetWt = new BigDecimal(val).doubleValue();
                            }
                        }
                    } else if (iskaratchange) {
                        for (int i = 0; i < product.multiKaratChangesRates.size(); i++) {
                            if ((((product.multiKaratChangesRates != null) && (product.multiKaratChangesRates.get(i).karat_from_name.equalsIgnoreCase(previousKarat))) && (product.multiKaratChangesRates.get(i).karat_name.equalsIgnoreCase(changed_karat)))) {
                                double val = newNetWt - (Double.parseDouble(Common.init().getNumericString(product.multiKaratChangesRates.get(i).rate)) / 100) * newNetWt;
                                newNetWt = new BigDecimal(val).doubleValue();
                            }
                        }
                    }
                }
                selectedKarat = changed_karat;
            }
            // Proportionate sizing scales net by new size over default size, e.g. net 5 at default
            // 10 moved to 12 gives 6; a default of 0 skips scaling, and an empty changed size
            // makes selectedSizeD 0 and so net 0.
            if (product.sizeCalculationType != null && product.sizeCalculationType.equalsIgnoreCase("proportionate")) {
                if (!previousSize.isEmpty() && 0.0 != Double.parseDouble(Common.init().getNumericString(previousSize))) {
                    double val = (selectedSizeD * newNetWt) / Double.parseDouble(Common.init().getNumericString(previousSize));
                    newNetWt = new BigDecimal(val).doubleValue();
                }

            } else {
                // Stepped sizing applies only when a size was chosen; otherwise net keeps its
                // karat-adjusted value.
                if (!changed_size.isEmpty()) {
                    // This local shadows the selectedSize field, which is why the field is written
                    // as this.selectedSize below.
                    double selectedSize = Double.parseDouble(Common.init().getNumericString(changed_size));
                    double defaultSize = Double.parseDouble(Common.init().getNumericString(previousSize));

                    if (previousGross.equalsIgnoreCase(change_gross) && previousSize.equalsIgnoreCase(changed_size) && changed_karat.isEmpty() && changed_diamond.isEmpty()) {
                        setupLabelValuesData(product, "", "", "", "", "", "", "", "", "", null, null, "", "");
                    } else if (previousGross.equalsIgnoreCase(change_gross) && previousSize.equalsIgnoreCase(changed_size) && !changed_diamond.isEmpty()) {
                        change_gross = selectedGrossWtD + "";
                        newNetWt = new BigDecimal(newNetWt).doubleValue();
                    } else if (defaultSize < selectedSize) {
                        int selectedsizefloored = (int) Math.round((selectedSize - defaultSize) * 10);
                        String value = selectedsizefloored + "";

                        if (value != null && value.charAt(value.length() - 1) == '0') { // check if last value of string is 0
                            selectedsizefloored = Integer.parseInt(Integer.toString(selectedsizefloored / 10));     // remove last value of string if 0 and parse to int
                        }
                        // multiSizeRates must hold at least two entries here, index 1 being the
                        // increase rate.
                        if (product.multiSizeRates.get(1) != null && !(product.multiSizeRates.get(1).isEmpty())) {
                            incrDescValue = Double.parseDouble(Common.init().getNumericString(product.multiSizeRates.get(1)));
                            double val = newNetWt + ((newNetWt * incrDescValue) / 100) * selectedsizefloored;

                            newNetWt = new BigDecimal(val).doubleValue();
                        }
                    } else {
                        int selectedsizefloored = (int) Math.round((defaultSize - selectedSize) * 10);
                        String value = selectedsizefloored + "";
                        if (value != null && value.charAt(value.length() - 1) == '0') { // check if last value of string is 0
                            selectedsizefloored = Integer.parseInt(Integer.toString(selectedsizefloored / 10));     // remove last value of string if 0 and parse to int
                        }
                        if (product.multiSizeRates.get(0) != null && !(product.multiSizeRates.get(0).isEmpty())) {
                            incrDescValue = Double.parseDouble(Common.init().getNumericString(product.multiSizeRates.get(0)));
                            double val = newNetWt - (((newNetWt * incrDescValue) / 100) * selectedsizefloored);

                            newNetWt = new BigDecimal(val).doubleValue();
                        }
                        this.selectedSize = changed_size;
                    }
                }
            }
            // Passes selectedKarat rather than changed_karat, so the last chosen karat is used
            // when none was given this time.
            changeGrossWt(product, newNetWt, changed_size, selectedKarat, changed_diamond, change_gross);
        }
    }

    /**
     * Turns the adjusted net weight into gross by formatting net to the gwt_decimal_count setting
     * and adding back the summed totalList weight, e.g. net 5.2 plus 0.3 gives about 5.5. All four
     * branches compute this the same way; they differ only in clearing isGrossChange or
     * isSizechange, so each flag affects one call only. grosschange must parse as a number.
     */
    public void changeGrossWt(Products product, double newNetWt, String changed_size, String changed_karat, String changed_diamond, String grosschange) {
        double newGrossWt = 0.0;
        double selectedGrossWtD = Double.parseDouble(Common.init().getNumericString(grosschange));
        double diamondWeight = 0;
        double totalWeight = 0;

        if (product.totalList != null) {
            for (int i = 0; i < product.totalList.size(); i++) {

                totalWeight = Double.parseDouble(Common.init().getNumericString(product.totalList.get(i).weight));

                diamondWeight = diamondWeight + totalWeight;
            }
        }

        if (isGrossChange) {
            BigDecimal gross = new BigDecimal(NumberFormatter.decimalFormat(String.valueOf(newNetWt), SingletonClass.getinstance().settings.get("gwt_decimal_count")));
            BigDecimal totalDiamondWt = new BigDecimal(diamondWeight);
            BigDecimal totalGrossWt = gross.add(totalDiamondWt);
            newGrossWt = totalGrossWt.doubleValue();
            newGrossWt = new BigDecimal(newGrossWt).doubleValue();
            isGrossChange = false;
        } else if (isSizechange) {
            isSizechange = false;
            BigDecimal gross = new BigDecimal(NumberFormatter.decimalFormat(String.valueOf(newNetWt), SingletonClass.getinstance().settings.get("gwt_decimal_count")));
            BigDecimal totalDiamondWt = new BigDecimal(diamondWeight);
            BigDecimal totalGrossWt = gross.add(totalDiamondWt);
            newGrossWt = totalGrossWt.doubleValue();
            newGrossWt = new BigDecimal(newGrossWt).doubleValue();
        } else if (selectedGrossWtD > 0) {
            BigDecimal gross = new BigDecimal(NumberFormatter.decimalFormat(String.valueOf(newNetWt), SingletonClass.getinstance().settings.get("gwt_decimal_count")));
            BigDecimal totalDiamondWt = new BigDecimal(diamondWeight);
            BigDecimal totalGrossWt = gross.add(totalDiamondWt);
            newGrossWt = totalGrossWt.doubleValue();
            newGrossWt = new BigDecimal(newGrossWt).doubleValue();
        } else {
            BigDecimal gross = new BigDecimal(NumberFormatter.decimalFormat(String.valueOf(newNetWt), SingletonClass.getinstance().settings.get("gwt_decimal_count")));
            BigDecimal totalDiamondWt = new BigDecimal(diamondWeight);
            BigDecimal totalGrossWt = gross.add(totalDiamondWt);
            newGrossWt = totalGrossWt.doubleValue();
            newGrossWt = new BigDecimal(newGrossWt).doubleValue();
        }

        // In "value" mode the karat weight table overrides the computed weights: the first entry
        // named like changed_karat becomes the gross weight, and net is that minus the diamond
        // weight. With no matching entry the computed values stand; with no table both become 0.
        if (SingletonClass.getinstance().settings.get("karat_change_wt_on").equalsIgnoreCase("value")) {
            if (product.karatWeightList != null) {
                double weight;
                for (Products.WeightKaratVise model : product.karatWeightList) {
                    if (model.name.equalsIgnoreCase(changed_karat)) {
                        weight = Double.parseDouble(Common.init().getNumericString(model.weight));
                        // Diameter scaling keeps the weight per unit of default_size_divider and
                        // multiplies by the changed size's diameter: weight 8, divider 16,
                        // diameter 18 gives 9. If no size matches, the divider is used and the
                        // weight is unchanged.
                        if (SingletonClass.getinstance().settings.get("size_diameter_based_wt_change").equalsIgnoreCase("Yes")) {
                            double diameterOfSize = Double.parseDouble(Common.init().getNumericString(product.default_size_divider));
                            double proportion = (weight / Double.parseDouble(Common.init().getNumericString(product.default_size_divider)));
                            for (Products.DiameterForSize value : product.diameterForSizesList) {
                                if (value.size.equalsIgnoreCase(changed_size)) {
                                    diameterOfSize = Double.parseDouble(Common.init().getNumericString(value.diameter));
                                }
                            }

                            weight = proportion * diameterOfSize;

                        }
                        double minweight;
                        minweight = weight;

                        newNetWt = Double.parseDouble(NumberFormatter.decimalFormat(minweight - diamondWeight, SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                        newGrossWt = Double.parseDouble(NumberFormatter.decimalFormat(minweight, SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                        break;
                    }
                }
            } else {
                newGrossWt = 0;
                newNetWt = 0;
            }
        }

        // Results are kept on the fragment before the chain continues.
        this.changedNetWt = newNetWt;
        this.changedGrossWt = newGrossWt;

        changeLabourRate(product, newNetWt, newGrossWt, changed_size, changed_karat, changed_diamond);
    }

    /**
     * Labour total comes from showLabourTotal with both weights passed as strings, rounded to a
     * whole number before it is passed on.
     */
    public void changeLabourRate(Products product, double newNetWt, double newGrossWt, String changed_size, String changedKarat, String changed_diamond) {
        double newLabourRate = Math.round(showLabourTotal(product, "" + newGrossWt, "" + newNetWt));
        changeGoldRate(product, newNetWt, newGrossWt, changed_size, newLabourRate, changedKarat, changed_diamond);
    }

    /**
     * Finds the first multiKaratRates entry whose karat_value matches changedKarat and values gold
     * at that rate times gross when calc_karat_amt_on is "1", else times net; e.g. rate 6000 on
     * net 5 gives 30000. Returns right after the first match, so later duplicates are ignored.
     */
    public void changeGoldRate(Products product, double newNetWt, double newGrossWt, String changed_size, double newLabourRate, String changedKarat, String changed_diamond) {

        double newGoldRate = 0.0;
        double selectedKaratRateD = 0;

        if ((product.multiKaratRates != null) && (product.multiKaratRates.size() > 0)) {
            for (int i = 0; i < product.multiKaratRates.size(); i++) {
                if (changedKarat.equalsIgnoreCase(product.multiKaratRates.get(i).karat_value)) {
                    selectedKaratRateD = Double.parseDouble(Common.init().getNumericString(product.multiKaratRates.get(i).rate));

                    if (SingletonClass.getinstance().settings.get("calc_karat_amt_on").equalsIgnoreCase("1")) {
                        newGoldRate = selectedKaratRateD * newGrossWt;
                    } else {
                        newGoldRate = newNetWt * selectedKaratRateD;
                    }
                    Log.wtf("!!!SELECTEDKARAT", selectedKarat + "");
                    Log.wtf("!!!KARAT", selectedKaratRateD + "");
                    changeTotalAmount(product, newGoldRate, selectedKaratRateD, newNetWt, newGrossWt, changed_size, newLabourRate, changedKarat, changed_diamond);
                    return;
                }
            }
        }

        // No rates or no match still continues the chain, with gold value and karat rate both 0.
        changeTotalAmount(product, 0, 0, newNetWt, newGrossWt, changed_size, newLabourRate, changedKarat, changed_diamond);

    }

    /**
     * Forwards to changesOnDiamond with gross weight placed before net, the reverse of this
     * method's own parameters, and a fixed 0 passed just before changed_diamond.
     */
    public void changeTotalAmount(Products product, double newGoldRate, double selectedKaratRateD, double newNetWt, double newGrossWt, String changed_size, double newLabourRate, String changedKarat, String changed_diamond) {
        changesOnDiamond(product, newGrossWt, newNetWt, selectedKaratRateD, newGoldRate, changed_size, newLabourRate, changedKarat, 0, changed_diamond);

    }

    /**
     * Recomputes diamond pricing after a diamond choice (materialName), then refreshes both the
     * material sheet and the overall total with the same lists.
     */
    public void changesOnDiamond(Products product, double mGrossWt, double mNetWt, double mSelectKaratRate, double mselectKaratTotal, String value
            , double mlabour_rate, String labourName, double grandTotal, String materialName) {
        // The lists stay null when the product has no multiDiamond or grouped materials, and null
        // is what the two downstream calls then receive.
        ArrayList<String> rateList = null, totalList = null;
        if (product.multiDiamond != null && product.multiDiamond.size() > 0 && product.groupedMaterialList != null && product.groupedMaterialList.size() > 0) {
            rateList = new ArrayList<>();
            totalList = new ArrayList<>();
            double rate, weight;
            for (int i = 0; i < product.groupedMaterialList.size(); i++) {
                if (product.groupedMaterialList.get(i) != null)
                    for (int j = 0; j < product.groupedMaterialList.get(i).size(); j++) {
                        // Only materials typed "diamond", in any letter case, contribute entries;
                        // other material types are skipped.
                        if (product.groupedMaterialList.get(i).get(j).type.equalsIgnoreCase("diamond")) {
                            // The carat weight is cleaned by getNumericString before parsing and
                            // reused for every matching rate of this material.
                            weight = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(i).get(j).cts));
                            if (product.groupedMaterialList.get(i).get(j).multiDiamondRates != null && product.groupedMaterialList.get(i).get(j).multiDiamondRates.size() > 0) {
                                for (int k = 0; k < product.groupedMaterialList.get(i).get(j).multiDiamondRates.size(); k++) {
                                    Log.wtf("!!!changedDiamond", "changedDiamond= " + materialName);
                                    // Each rate whose name matches materialName adds one entry; if
                                    // none match, this material adds nothing, so the lists can be
                                    // shorter than the number of diamonds. Example: cts 0.25 with
                                    // a matching rate of 40000 gives total 0.25 × 40000 = 10000.
                                    if (materialName != null && materialName.equalsIgnoreCase(product.groupedMaterialList.get(i).get(j).multiDiamondRates.get(k).name)) {
                                        rate = Double.parseDouble(Common.init().getNumericString(product.groupedMaterialList.get(i).get(j).multiDiamondRates.get(k).rate));
                                        // The rate entry is formatted through NumberFormatter with
                                        // "2", while the total entry is the raw double product
                                        // turned into a string.
                                        rateList.add(NumberFormatter.decimalFormat(String.valueOf(rate), "2") + "");
                                        totalList.add(rate * weight + "");
                                    }
                                }
                            } else {
                                // A diamond with no rate list still adds a "0.0" pair, keeping its
                                // slot in both lists.
                                rateList.add("0.0");
                                totalList.add("0.0");
                            }
                        }
                    }
            }
        }
        // Arguments go in by position: value lands in the size slot, labourName in the tone slot
        // and materialName in the diamond slot, and grandTotal arrives as the starting material
        // total.
        showMaterialBottomSheet(product, "", materialName, rateList, totalList, "", "", mGrossWt, mNetWt, mSelectKaratRate + ""
                , mselectKaratTotal, grandTotal, value, mlabour_rate, labourName);
        finalTotalCalulations(product, mGrossWt, mNetWt, mSelectKaratRate + "", mselectKaratTotal, grandTotal, value, mlabour_rate, labourName
        , materialName, rateList,totalList);

    }

    /**
     * Builds the grand total as material + karat + labour, then certification, hallmark and
     * compounding taxes, and sends each part to showOtherChargesTotal and setupLabelValuesData.
     * The parameters selectedKarat, selectedSize, selectedTone and selectedDiamond hide the fields
     * of those names inside this method.
     */
    public void finalTotalCalulations(Products product, double mGrossWt, double mNetWt, String selectedKarat, double total_karat_rate,
                               double totalMaterialRate, String selectedSize, double labourRate, String selectedTone,
                               String selectedDiamond, ArrayList<String> diamondRateList, ArrayList<String> diamondTotalList) {

        //for finding the sum of all material total
        for (int i = 0; i < materialTotals.size(); i++) {
            // totalMaterialRate is used as a running sum, so whatever the caller passed is kept
            // and each materialTotals entry is added on top.
            totalMaterialRate = totalMaterialRate + materialTotals.get(i);
        }
        //for labour total

        if (labourRate == 0)
            labourRate = showLabourTotal(product, "", "");

        //material and karat total added
        double GrandTotal = totalMaterialRate + total_karat_rate + labourRate;

        // Both charges stay 0 and their strings stay empty when no rate name matches, and the
        // empty strings are then what the display calls receive.
        double certificateCharge = 0, hallmarkCharge = 0;
        String certirate = "", hallmarkRate = "";
        String selectedTextValue = "";
        // With a user selection, each rate whose name matches selectedCertification is priced;
        // without one, the entry matching default_certi_id is priced instead.
        if (hasCertificationSelection) {
            if (product.multiCertificationRates != null && !product.multiCertificationRates.isEmpty()) {
                for (int i = 0; i < product.multiCertificationRates.size(); i++) {
                    //if user selected certification equals to multi Certification values then update the certification rate
                    if (selectedCertification.equalsIgnoreCase(product.multiCertificationRates.get(i).name)) {
                        selectedTextValue = product.multiCertificationRates.get(i).rate;

                        // calc type "1" charges per carat: rate × cts, for example 500 × 0.5 =
                        // 250; any other type charges the flat rate.
                        if (product.multiCertificationRates.get(i).certification_calc_type.equalsIgnoreCase("1")) {
                            certificateCharge = Double.parseDouble(Common.init().getNumericString(selectedTextValue))
                                    * Double.parseDouble(Common.init().getNumericString(product.multiCertificationRates.get(i).cts));
                        } else {
                            certificateCharge = Double.parseDouble(Common.init().getNumericString(selectedTextValue));
                        }
                        certirate = certificateCharge + "";
                        // Every matching entry adds to GrandTotal, so duplicate names would each
                        // be charged, and certirate keeps only the last charge.
                        GrandTotal = GrandTotal + certificateCharge;
                    }
                }
            }
        } else {
            //if user selection does not change certification then get default certification values
            for (int i = 0; i < product.multiCertificationRates.size(); i++) {
                //if static (default) certification equals to multi certification values then update the certification rate
                if (product.default_certi_id.equalsIgnoreCase(product.multiCertificationRates.get(i).name)) {
                    selectedTextValue = product.multiCertificationRates.get(i).rate;

                    if (product.multiCertificationRates.get(i).certification_calc_type.equalsIgnoreCase("1")) {
                        certificateCharge = Double.parseDouble(Common.init().getNumericString(selectedTextValue)) * Double.parseDouble(Common.init().getNumericString(product.multiCertificationRates.get(i).cts));
                    } else {
                        certificateCharge = Double.parseDouble(Common.init().getNumericString(selectedTextValue));
                    }
                    certirate = certificateCharge + "";
                    GrandTotal = GrandTotal + certificateCharge;
                    // Copies the default into the shared field, so the cart payload later carries
                    // the certification that was actually priced.
                    selectedCertification = product.default_certi_id;
                }
            }
        }

        // Hallmarking follows the same selected-or-default choice as certification.
        if (hasHallmarkingSelection) {
            selectedTextValue = "";
            if (product.multiHallmarkingRates != null && !product.multiHallmarkingRates.isEmpty()) {
                for (int i = 0; i < product.multiHallmarkingRates.size(); i++) {
                    //if user selected hallmarking equals to multi Hallmark values then update the hallmark rate
                    if (selectedHallmark.equalsIgnoreCase(product.multiHallmarkingRates.get(i).name)) {
                        selectedTextValue = product.multiHallmarkingRates.get(i).rate;
                        // The hallmark rate is multiplied by default_piece_id as a piece count,
                        // for example 45 × 2 = 90; an empty piece id is read as "0", giving a
                        // charge of 0.
                        hallmarkCharge = (Double.parseDouble(Common.init().getNumericString(selectedTextValue)) * Double.parseDouble(Common.init().getNumericString(product.default_piece_id.isEmpty() ? "0" : product.default_piece_id)));
                        GrandTotal = GrandTotal + hallmarkCharge;
                        hallmarkRate = hallmarkCharge + "";
                    }
                }
            }
        } else {
            //if user selection does not change Hallmark then get default Hallmark values
            for (int i = 0; i < product.multiHallmarkingRates.size(); i++) {
                //if static (default) hallmarking equals to multi Hallmark values then update the hallmark rate
                if (product.default_hallmark_id.equalsIgnoreCase(product.multiHallmarkingRates.get(i).name)) {
                    selectedTextValue = product.multiHallmarkingRates.get(i).rate;
                    hallmarkCharge = (Double.parseDouble(Common.init().getNumericString(selectedTextValue)) * Double.parseDouble(Common.init().getNumericString(product.default_piece_id.isEmpty() ? "0" : product.default_piece_id)));
                    GrandTotal = GrandTotal + hallmarkCharge;
                    hallmarkRate = hallmarkCharge + "";
                    // Stores the default hallmark in the shared field for the later payload.
                    selectedHallmark = product.default_hallmark_id;
                }
            }
        }


        //for tax data calculation
        ArrayList<String> taxRateList = new ArrayList<>();
        double taxRate;
        if (product.multiTaxes != null && !product.multiTaxes.isEmpty()) {
            for (int i = 0; i < product.multiTaxes.size(); i++) {
                // Each tax is a percentage of the running GrandTotal, which already includes
                // earlier taxes. Example: 1000 with 3% then 2% gives 30 → 1030, then 20.6 →
                // 1050.6.
                taxRate = (Double.parseDouble(Common.init().getNumericString(product.multiTaxes.get(i).tax_percentage)) * GrandTotal) / 100;
                taxRateList.add(taxRate + "");
                GrandTotal = GrandTotal + taxRate;
            }
        }
        // taxRateList holds one amount per tax, in the order of multiTaxes.
        showOtherChargesTotal(product, certirate, hallmarkRate, taxRateList);
        setupLabelValuesData(product, mGrossWt + "", mNetWt + "", selectedKarat + "", total_karat_rate + "",
                GrandTotal + "", selectedSize, labourRate + "", selectedTone, selectedDiamond, diamondRateList, diamondTotalList, certirate, hallmarkRate);
    }

    /**
     * Logged-out users, with loginFlag "0", are sent to LoginActivity and nothing is added;
     * otherwise the current selections go to temp_cart.
     */
    public void subProduct_addToCart() {

        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            Intent i = new Intent(getLifecycleActivity(), LoginActivity.class);
            startActivity(i);
        } else {
            JSONArray jsonArray = new JSONArray();
            // The same field set is sent for cart, wishlist and update; only the table name
            // differs.
            JSONObject jsonObject = subProduct_generateJSONString(subProduct_etQuantity.getText().toString(), subProduct_etremark.getText().toString(),
                    SubProductFragment.this, SingletonClass.getinstance().userId, "temp_cart", productId, ((SubProductFragment) fullScreenFragment.subProductFragmentList.get(0)).productId,
                    selectedGross, calculatedNetWt, calculatedGrossWt, selectedSize, selectedPiece, selectedKarat, selectedTone,
                    selectedDiamond, selectedDiamondClarity, selectedDiamondColor, selectedCertification, selectedHallmark, random, changedAmount,
                    customCatalogueList);
            jsonArray.put(jsonObject);

            ConnectionDetector cd = new ConnectionDetector(getLifecycleActivity());
            cd.isConnectingToInternet();

            // The confirmation dialog appears only when the product is already in the cart and the
            // alert_duplicate_entry_cart setting is "yes"; otherwise the item is added at once.
            if (product.inCart.equalsIgnoreCase("1") && SingletonClass.getinstance().settings.get("alert_duplicate_entry_cart").equalsIgnoreCase("yes")) {
                LayoutInflater inflater = (LayoutInflater) getLifecycleActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View layout = inflater.inflate(R.layout.alert_duplicate_entry,
                        null);

                final AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
                builder.setView(layout);
                final AlertDialog alertDialog = builder.create();
                // The dialog cannot be dismissed by back or outside touch, so one of the two
                // buttons must close it.
                alertDialog.setCancelable(false);
                alertDialog.show();
                TextView alertTitle = (TextView) layout.findViewById(R.id.alertTitle);
                alertTitle.setText("Alert");
                alertTitle.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                alertTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
                TextView alertMsg = (TextView) layout.findViewById(R.id.alertMsg);
                alertMsg.setText(getProductName() + " Product already added in Cart. Are you sure you want to add this product again ?");

                Button btnDialogContinue = (Button) layout.findViewById(R.id.btnDialogContinue);
                Button btnDialogCancel = (Button) layout.findViewById(R.id.btnDialogCancel);
                btnDialogCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the dialog without adding anything.
                        alertDialog.dismiss();
                    }
                });
                btnDialogContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The continue handler uses the JSON array built before the dialog opened,
                        // so later changes to the selections are not picked up.
                        addToCart(jsonArray.toString(), "temp_cart");
                        alertDialog.dismiss();
                    }
                });

            } else {
                addToCart(jsonArray.toString(), "temp_cart");
            }
        }


    }

    /**
     * Mirrors subProduct_addToCart but targets temp_wishlist and checks inWishList instead of
     * inCart.
     */
    public void subProduct_addToWishlist() {

        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            Intent i = new Intent(getLifecycleActivity(), LoginActivity.class);
            startActivity(i);
        } else {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = subProduct_generateJSONString(subProduct_etQuantity.getText().toString(), subProduct_etremark.getText().toString(),
                    SubProductFragment.this, SingletonClass.getinstance().userId, "temp_wishlist", productId, ((SubProductFragment) fullScreenFragment.subProductFragmentList.get(0)).productId,
                    selectedGross, calculatedNetWt, calculatedGrossWt, selectedSize, selectedPiece, selectedKarat, selectedTone,
                    selectedDiamond, selectedDiamondClarity, selectedDiamondColor, selectedCertification, selectedHallmark, random, changedAmount,
                    customCatalogueList);
            jsonArray.put(jsonObject);

            ConnectionDetector cd = new ConnectionDetector(getLifecycleActivity());
            cd.isConnectingToInternet();

            // The wishlist warning is controlled by the same alert_duplicate_entry_cart setting as
            // the cart warning.
            if (product.inWishList.equalsIgnoreCase("1") && SingletonClass.getinstance().settings.get("alert_duplicate_entry_cart").equalsIgnoreCase("yes")) {

                LayoutInflater inflater = (LayoutInflater) getLifecycleActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View layout = inflater.inflate(R.layout.alert_duplicate_entry,
                        null);

                final AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
                builder.setView(layout);
                final AlertDialog alertDialog = builder.create();
                alertDialog.setCancelable(false);
                alertDialog.show();
                TextView alertTitle = (TextView) layout.findViewById(R.id.alertTitle);
                alertTitle.setText("Alert");
                alertTitle.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                alertTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
                TextView alertMsg = (TextView) layout.findViewById(R.id.alertMsg);
                alertMsg.setText(getProductName() + " Product already added in Wishlist. Are you sure you want to add this product again ?");

                Button btnDialogContinue = (Button) layout.findViewById(R.id.btnDialogContinue);
                Button btnDialogCancel = (Button) layout.findViewById(R.id.btnDialogCancel);
                btnDialogCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                btnDialogContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Wishlist entries are also sent through addToCart, with the table name
                        // choosing the destination.
                        addToCart(jsonArray.toString(), "temp_wishlist");
                        alertDialog.dismiss();
                    }
                });
            } else {
                addToCart(jsonArray.toString(), "temp_wishlist");
            }
        }
    }

    /**
     * Sends the current selections as an update with no login or duplicate check, using from_where
     * to pick the table.
     */
    public void subProduct_updateCart() {
        String table;
        // Only the "UPDATE SHORTLIST" and "UPDATE FAVOURITE" labels, in any case, target
        // temp_wishlist; every other value targets temp_cart.
        if (from_where.equalsIgnoreCase("UPDATE SHORTLIST") || from_where.equalsIgnoreCase("UPDATE FAVOURITE"))
            table = "temp_wishlist";
        else
            table = "temp_cart";

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = subProduct_generateJSONString(subProduct_etQuantity.getText().toString(), subProduct_etremark.getText().toString()
                , SubProductFragment.this, SingletonClass.getinstance().userId, table, productId, ((SubProductFragment) fullScreenFragment.subProductFragmentList.get(0)).productId,
                selectedGross, calculatedNetWt, calculatedGrossWt, selectedSize, selectedPiece, selectedKarat, selectedTone,
                selectedDiamond, selectedDiamondClarity, selectedDiamondColor, selectedCertification, selectedHallmark, random, changedAmount,
                customCatalogueList);
        jsonArray.put(jsonObject);
        updateCart(jsonArray.toString());
    }

    /**
     * Builds the product name for the duplicate-entry messages from the sub_product_naming_format
     * setting.
     */
    private String getProductName() {
        // Any unrecognised format keeps "This", so the message reads "This Product already
        // added…".
        String productName = "This";
        if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code")) {
            productName = product.search_item_code;
        } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {
            productName = product.Product_name;
            // The manufacturer code is added in brackets only when it is not empty, for example
            // "Ring (M12)".
            if (!product.mfg_code.isEmpty())
                productName = productName + " (" + product.mfg_code + ")";
        }
        return productName;
    }

    /**
     * Puts every key into one JSONObject in a fixed order, so later puts win over earlier ones
     * with the same key. The subProductFragment argument supplies changeMaterialList, while this
     * fragment's own product supplies groupedMaterialList. A JSONException stops the build and the
     * partly filled object is still returned.
     */
    private JSONObject subProduct_generateJSONString(String qty, String remarks, SubProductFragment subProductFragment,
                                                     String userid, String table, String productid, String parent,
                                                     String grosswt, String netwt, String selectedgrosswt,
                                                     String selectedsize, String selectedpiece, String selectedkarat,
                                                     String selectedtone, String diamond, String selectedDiamondClarity,
                                                     String selectedDiamondColor, String certification,
                                                     String hallmark, String random, String changedAmount,
                                                     ArrayList<Products.CustomCatalogue> modifiedCustCat) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", userid);
            jsonObject.put("type_of_user", "normal_user");
            // The user type is lowercased before the comparison, so any casing of salesperson
            // sends the stored session id; every other user sends an empty session_id.
            if(SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
                jsonObject.put("session_id", SingletonClass.getinstance().session_id);
            } else jsonObject.put("session_id", "");
            jsonObject.put("table", table);
            jsonObject.put("product_id", productid);
            jsonObject.put("parent_id", parent);
            // Every mode branch except the order-related one follows whichMaster, and an
            // unrecognised mode falls through to the final else and also follows whichMaster.
            if(mode.equals("filter")){
                if(whichMaster.equalsIgnoreCase("design_master"))
                    jsonObject.put("design_inventory", "design_master");
                else
                    jsonObject.put("design_inventory", "inventory_master");
            }else if(mode.equals("my_catalogue")||mode.equals("catalogue_filter")){
                if(whichMaster.equalsIgnoreCase("design_master"))
                    jsonObject.put("design_inventory", "design_master");
                else
                    jsonObject.put("design_inventory", "inventory_master");
            }else if(mode.equals("UpdateCart")){
                if(whichMaster.equalsIgnoreCase("design_master"))
                    jsonObject.put("design_inventory", "design_master");
                else
                    jsonObject.put("design_inventory", "inventory_master");
            }else if(mode.equals("all")||mode.equals("all_filter")) {
                if(whichMaster.equalsIgnoreCase("design_master"))
                    jsonObject.put("design_inventory", "design_master");
                else
                    jsonObject.put("design_inventory", "inventory_master");
            }else if(mode.equals("order")||mode.equals("order_filter") ||
                    mode.equals("all_past_orders")|| mode.equals("past_orders")
                    || mode.equals("all_past_orders_filter")){
                // Order and past-order modes always send design_master, whatever whichMaster
                // holds.
                jsonObject.put("design_inventory", "design_master");
            }
            else if(mode.equalsIgnoreCase("featuredBased")||
                    mode.equalsIgnoreCase("featuredBased_filter")){
                if(whichMaster.equalsIgnoreCase("design_master"))
                    jsonObject.put("design_inventory", "design_master");
                else
                    jsonObject.put("design_inventory", "inventory_master");

            }
            else{
                if(whichMaster.equalsIgnoreCase("design_master"))
                    jsonObject.put("design_inventory", "design_master");
                else
                    jsonObject.put("design_inventory", "inventory_master");
            }
            /**
             * If updation of cart start...
             */
            if (selectedgrosswt.isEmpty()) {
                // gross_wt takes the user's selected weight when one exists, while
                // selected_gross_wt always gets the catalogue value. Example: grosswt "10.5" with
                // selectedgrosswt "" sends gross_wt "10.5"; with selectedgrosswt "12" it sends
                // gross_wt "12" and selected_gross_wt "10.5".
                jsonObject.put("gross_wt", grosswt);
            } else {
                jsonObject.put("gross_wt", selectedgrosswt);

            }

            jsonObject.put("net_wt", netwt);
            jsonObject.put("selected_gross_wt", grosswt);
            jsonObject.put("size", selectedsize);
            jsonObject.put("piece", selectedpiece);
            jsonObject.put("karat", selectedkarat);
            jsonObject.put("tone", selectedtone);
            jsonObject.put("certification", certification);
            jsonObject.put("hallmarking", hallmark);

            // Each custom catalogue entry becomes a top-level key named by its shortCode. A
            // repeated shortCode keeps the last value, and a shortCode matching a fixed key such
            // as size replaces the value set above.
            if (modifiedCustCat != null) {
                for (int i = 0; i < modifiedCustCat.size(); i++) {
                    jsonObject.put(modifiedCustCat.get(i).shortCode, modifiedCustCat.get(i).selectedCustomCatalgueValue);
                }
            }
            // diamond
            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                // Individual mode sends separate clarity and color ids with an empty catalogue id.
                jsonObject.put("diamond_catalogue_id", "");
                jsonObject.put("diamond_clarity_id", selectedDiamondClarity);
                jsonObject.put("diamond_color_id", selectedDiamondColor);
            } else {
                // The diamond_group setting sends only the catalogue id. Any other setting sends
                // all three keys empty, so the keys are always present in the body.
                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("diamond_group")) {
                    jsonObject.put("diamond_catalogue_id", diamond);
                    jsonObject.put("diamond_clarity_id", "");
                    jsonObject.put("diamond_color_id", "");
                } else {
                    jsonObject.put("diamond_catalogue_id", "");
                    jsonObject.put("diamond_clarity_id", "");
                    jsonObject.put("diamond_color_id", "");
                }
            }


            jsonObject.put("price", changedAmount);
            // The quantity key is left out entirely when qty is empty.
            if (!qty.isEmpty())
                jsonObject.put("quantity", qty);
            jsonObject.put("remarks", remarks);
            if (mode != null && mode.equalsIgnoreCase("UpdateCart")) {
                // For cart updates the caller's random value is kept unless from_where is
                // PAST_ORDER, in which case the current time replaces it. from_where must be
                // non-null here.
                jsonObject.put("random", random);
                if(from_where.equalsIgnoreCase("PAST_ORDER"))
                    jsonObject.put("random", Common.init().getFormattedDate("dd-MM-yyyy HH:mm:ss", Calendar.getInstance()));
            } else {
                // Outside UpdateCart, random is always the current time in dd-MM-yyyy HH:mm:ss
                // form.
                jsonObject.put("random", Common.init().getFormattedDate("dd-MM-yyyy HH:mm:ss", Calendar.getInstance()));
            }
            jsonObject.put("device", "android-mobile");

            /**
             * If updation of cart end...
             */

            JSONArray jsonArray = new JSONArray();
            // A null changeMaterialList leaves "materials" as an empty array.
            if (subProductFragment.product.changeMaterialList != null) {
                for (int i = 0; i < subProductFragment.product.changeMaterialList.size(); i++) {
                    // A missing weight is filled from the first group of groupedMaterialList at
                    // the same index. This happens only when there are at least as many groups as
                    // changed materials and that first group has an entry at index i. Example:
                    // with 3 changed materials, 3 groups and 2 entries in the first group, items 0
                    // and 1 can be filled, but item 2 keeps a null weight.
                    if (subProductFragment.product.changeMaterialList.get(i).weight == null) {
                        if (product.groupedMaterialList.size() >= subProductFragment.product.changeMaterialList.size()) {
                            if (product.groupedMaterialList.get(0).size() >= i + 1) {
                                subProductFragment.product.changeMaterialList.get(i).weight = product.groupedMaterialList.get(0).get(i).weight;
                            }
                        }
                    }
                    JSONObject mtrlObject = new JSONObject();
                    // Each value is concatenated with an empty string so it is sent as text. A
                    // weight still null at this point is sent as the text "null".
                    mtrlObject.put("material_table_id", subProductFragment.product.changeMaterialList.get(i).id + "");
                    mtrlObject.put("material_id", subProductFragment.product.changeMaterialList.get(i).material_master_id + "");
                    mtrlObject.put("weight", subProductFragment.product.changeMaterialList.get(i).weight + "");
                    mtrlObject.put("cts", subProductFragment.product.changeMaterialList.get(i).cts + "");
                    mtrlObject.put("pieces", subProductFragment.product.changeMaterialList.get(i).pieces + "");
                    // Optional ids that are null are sent as empty strings rather than omitted, so
                    // every material row has the same keys.
                    mtrlObject.put("shape_id", subProductFragment.product.changeMaterialList.get(i).shape_id == null ? "" : subProductFragment.product.changeMaterialList.get(i).shape_id);
                    mtrlObject.put("cut_id", subProductFragment.product.changeMaterialList.get(i).cut_id == null ? "" : subProductFragment.product.changeMaterialList.get(i).cut_id);
                    mtrlObject.put("color_id", subProductFragment.product.changeMaterialList.get(i).exColor_id == null ? "" : subProductFragment.product.changeMaterialList.get(i).exColor_id);
                    mtrlObject.put("clarity_id", subProductFragment.product.changeMaterialList.get(i).exClarity_id == null ? "" : subProductFragment.product.changeMaterialList.get(i).exClarity_id);
                    mtrlObject.put("sieve_size_id", subProductFragment.product.changeMaterialList.get(i).seive_size_name == null ? "" : subProductFragment.product.changeMaterialList.get(i).seive_size_name);
                    jsonArray.put(mtrlObject);
                }
            }

            jsonObject.put("materials", jsonArray);

        } catch (JSONException e) {
            // The exception is only printed, and the caller receives whatever keys were added
            // before the failure.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * table chooses the target list: "temp_cart" means the cart, and any other value is treated as
     * the wishlist in the success handling.
     */
    public void addToCart(String json_param, final String table) {
        NetworkCommunication networkCommunication = new NetworkCommunication(getLifecycleActivity());
        String URL = networkCommunication.Server + networkCommunication.Folder + "Cart/AddtoCart";
        HashMap<String,String>map=new HashMap<>();
        // The whole JSON body travels as one form field, Add_Cart, alongside the company code.
        map.put("Add_Cart", json_param);
        map.put("company_code", Constants.getCompanyCode());
        JfServer.request(getLifecycleActivity(), URL, map, "SubProductFragment",
                "AddtoCart", new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A msg key marks a handled reply and is always shown as a toast, but
                            // the local state changes only when ack is "1". A reply with only an
                            // error key shows that error, and any other reply shows a generic
                            // server error.
                            if (jsonObject.has("msg")) {
                                String ack = jsonObject.getString("ack");
                                String msg = jsonObject.getString("msg");
                                JfToast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_LONG);
                                if (ack.equalsIgnoreCase("1")) {
                                    // On success the product's inCart or inWishList flag becomes
                                    // "1" and its designMasterId is added to the matching id list.
                                    // That list is chosen by the singleton's whichMaster, not this
                                    // fragment's field.
                                    if (table.equalsIgnoreCase("temp_cart")) {
                                        product.inCart = "1";
                                        if(SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")){
                                            Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_design,product.designMasterId);
                                        }else {
                                            Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory,product.designMasterId);
                                        }

                                        // The static listener is optional. For the cart it
                                        // receives the remark text and matrix_position; for the
                                        // wishlist it receives "1" in place of the remark.
                                        if(ProductViewActivity.onProductAddToCartFromFullScreenListener!=null)
                                            ProductViewActivity.onProductAddToCartFromFullScreenListener.onProductAddRemove("cart",1,matrix_position,subProduct_etremark.getText().toString());
                                    } else {
                                        product.inWishList = "1";
                                        if(SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")){
                                            Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design,product.designMasterId);
                                        }else {
                                            Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory,product.designMasterId);
                                        }
                                        if(ProductViewActivity.onProductAddToCartFromFullScreenListener!=null)
                                            ProductViewActivity.onProductAddToCartFromFullScreenListener.onProductAddRemove("wishlist",1,matrix_position,"1");
                                    }
                                    fullScreenFragment.onAddToCartAndWishList.onAddToCartAndWishList(product);
                                    // A cart_total in the reply lets both badges update without a
                                    // second request; without it, fetchCartProductsCount fetches
                                    // the counts.
                                    if (jsonObject.has("cart_total")) {
                                        Common.init().setCarData(jsonObject.getJSONObject("cart_total"));
                                        Common.init().setFsvCartBadgeCount(getLifecycleActivity(),FullScreenActivity.cartIcon, "" +SingletonClass.getinstance().cartCount,"fullScreen");
                                        Common.init().setFsvCartBadgeCount(getLifecycleActivity(),FullScreenActivity.shortListIcon, "" + SingletonClass.getinstance().shortlistCount,"fullScreen");
                                    } else {
                                        fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId, FullScreenActivity.cartIcon);
                                    }
                                }
                            } else if(jsonObject.has("error")){
                                String msg = jsonObject.getString("error");
                                JfToast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_LONG);
                            }else
                                JfToast.makeText(getLifecycleActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);

                            // Checked after every parsed reply, whatever branch handled msg or
                            // error.
                            if (jsonObject.has("user_expired"))
                                Common.init().isUserNotExpiredWithAction(getLifecycleActivity(), "main", jsonObject.getString("user_expired"), "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network errors are ignored, so no state or badge changes after a failed add.
                    @Override
                    public void onError(VolleyError error) {

                    }

                    @Override
                    public void onRequestStart() {

                    }
                });
       }

    /**
     * Unlike addToCart, there is no ack check: any reply with msg refreshes the badges.
     */
    public void updateCart(String json_body) {
        NetworkCommunication networkCommunication = new NetworkCommunication(getLifecycleActivity());
        String URL = networkCommunication.Server + networkCommunication.Folder + "Cart/UpdateCart";
        HashMap<String,String>map=new HashMap<>();
        // The body travels under the form field Update_Cart together with the company code.
        map.put("Update_Cart", json_body);
        map.put("company_code", Constants.getCompanyCode());
        JfServer.request(getLifecycleActivity(), URL, map, "Style1CartShortListFragment",
                "UpdateCart", new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("msg")) {
                                String msg = jsonObject.getString("msg");
                                JfToast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_LONG);
                                if (jsonObject.has("cart_total")) {
                                    Common.init().setCarData(jsonObject.getJSONObject("cart_total"));
                                    Common.init().setFsvCartBadgeCount(getLifecycleActivity(),FullScreenActivity.cartIcon, "" +SingletonClass.getinstance().cartCount,"fullScreen");
                                    Common.init().setFsvCartBadgeCount(activity,FullScreenActivity.shortListIcon, "" + SingletonClass.getinstance().shortlistCount,"fullScreen");
                                } else {
                                    fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId, FullScreenActivity.cartIcon);
                                }
                            } else if(jsonObject.has("error")){
                                String msg = jsonObject.getString("error");
                                JfToast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_LONG);
                            }else
                                JfToast.makeText(getLifecycleActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {

                    }

                    @Override
                    public void onRequestStart() {

                    }
                });
       }

    /**
     * count is the badge drawable for the cart figure, while the shortlist figure always goes to
     * FullScreenActivity.shortListIcon.
     */
    public void fetchCartProductsCount(final String table, final String userid, final LayerDrawable count) {
        NetworkCommunication networkCommunication = new NetworkCommunication(getLifecycleActivity());
        String URL = networkCommunication.Server + networkCommunication.Folder + "Cart/CartCount";
        HashMap<String,String>map=new HashMap<>();
        map.put("table", table);
        map.put("company_code", Constants.getCompanyCode());
        if (SingletonClass.getinstance().loginFlag.equals("0"))
            map.put("user_id", userid);
        else
            map.put("user_id", userid);
        // Salesperson users send their session id, matching the rule used when building the cart
        // body.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            map.put("session_id", SingletonClass.getinstance().session_id);
        } else
            map.put("session_id", "");
        JfServer.request(getLifecycleActivity(), URL, map, "SubProductFragment",
                "CartCount", new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // "count" is required: if it is missing, the JSONException is caught
                            // before any singleton field or badge changes.
                            SingletonClass.getinstance().cartCount = Integer.parseInt(jsonObject.getString("count"));
                            // The optional fields default to shortlist count 0 and total weight
                            // "0.00" when the reply leaves them out.
                            SingletonClass.getinstance().shortlistCount = Integer.parseInt(jsonObject.has("shortlist_count") ? jsonObject.getString("shortlist_count") : "0");
                            SingletonClass.getinstance().totalWt = jsonObject.has("total_weight") ? jsonObject.getString("total_weight") : "0.00";
                            Common.init().setFsvCartBadgeCount(getLifecycleActivity(),count, "" + SingletonClass.getinstance().cartCount,"fullScreen");
                            Common.init().setFsvCartBadgeCount(getLifecycleActivity(),FullScreenActivity.shortListIcon, "" +SingletonClass.getinstance().shortlistCount,"fullScreen");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // On a network error both counts reset to zero, but the badges are not
                        // redrawn here.
                        SingletonClass.getinstance().cartCount = 0;
                        SingletonClass.getinstance().shortlistCount = 0;
                    }

                    @Override
                    public void onRequestStart() {

                    }
                });



      }

    /**
     * find the unused id on the form.
     *
     * @return a suitable integer
     */
    private int findId() {
        // Pre-increments ids and probes the activity's views until an id has no view. Example:
        // with ids at 1, a view with id 2 and none with id 3, the loop stops at 3, the method
        // returns 3 and leaves ids at 4, so the next call starts probing from 5.
        while (getLifecycleActivity().findViewById(ids += 1) != null)
            ;

        return ids++;
    }

    public void updateToneSelection(String tone) {
        // Does nothing when there is no product or its multiTone list is null or empty.
        if (product != null && product.multiTone!=null && product.multiTone.size() > 0) {
            int selectedPos = 0;
            // An unknown tone falls back to index 0. Example: with multiTone [Y, W, R], tone "W"
            // selects 1 and tone "X" selects 0.
            if (product.multiTone.contains(tone))
                selectedPos = product.multiTone.indexOf(tone);
            if (toneTbg != null)
                toneTbg.updateSelectedIndex(selectedPos);
            // The catalogue change is reported under the key "tone" with the resolved index and
            // the full tone list, even when toneTbg is null.
            OnCatalogueValueChange("tone", selectedPos, 0, product.multiTone, null);

        }
    }
}

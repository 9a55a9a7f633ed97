/*
 * Shows products as full-screen pages in a pager, one FullScreenFragment per position, all
 * configured from the extras of the launching intent. onCreate copies those extras into fields,
 * and the pager adapter copies the fields into each page's argument bundle along with that page's
 * own position. The current position is mirrored into the shared SingletonClass instance whenever
 * a page is selected. The toolbar menu opens the cart or shortlist, opens the product editor, or
 * adds an image. Adding an image runs picker, then file upload, then a server request, then an
 * image update on the current page. Activity results and permission results are passed on to the
 * picker so that this chain can finish.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.android.volley.VolleyError;
import com.esafirm.imagepicker.model.Image;
import com.evravan.jewelflowpro.fragment.FullScreenFragment;
import com.evravan.jewelflowpro.helper.AwsFileUploader;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfImagePicker;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.AwsFileUploadCallBacks;
import com.evravan.jewelflowpro.interfaces.OnImagePikedListener;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.models.ImageUpdate;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the launch extras in fields because createFragment reads them only when the pager builds a
 * page, which can happen long after onCreate.
 */
public class FullScreenActivity extends AppCompatActivity {

    public ViewPager2 mViewPager;
    /**
     * Static, so it is shared by every instance and holds the cart icon of whichever menu was
     * created most recently.
     */
    public static LayerDrawable cartIcon;
    public static LayerDrawable shortListIcon;
    /**
     * The empty-string defaults only hold when the intent lacks a value; an absent extra read in
     * onCreate replaces the default with null, which is then passed to every page. table is never
     * reassigned here, so pages always receive "".
     */
    private String mode, table = "", catId, cartItemId = "", productId, title_text, featured_id = "", collection_id = "", searchkey = "";
    /**
     * When false, onCreateOptionsMenu inflates nothing and returns false, so no menu is shown and
     * mMenu stays null.
     */
    private boolean showMenu = true;
    private ArrayList<String> catalogue_keys;
    /**
     * Both lists are filled only in UpdateCart mode; in any other mode the pages receive null for
     * them.
     */
    private ArrayList<Cart.Product> cartProductList;
    private ArrayList<Cart.Product> checkboxes;

    /**
     * Scratch slot for the page found at the current position; each menu action and server reply
     * assigns it again before using it.
     */
    private Fragment fullScreenFragment;
    private String catalogueId = "";
    private String orderId = "";
    private String whichMaster = "";
    private String sort;
    /**
     * Kept as the default unless the intent carries a "from" extra; onBackPressed compares it with
     * "PAST_ORDER".
     */
    private String from_where ="UPDATE CART";
    /**
     * Assigned only when the menu is actually inflated; enableEditImageOption relies on it being
     * set.
     */
    private Menu mMenu;
    private boolean isSiyaRamSuperAdmin = false;
    private HashMap<String, String> filterSendMap;
    /**
     * Index of the visible page, kept equal to SingletonClass Matrix_position; matrix_count is the
     * pager's item count, so a missing extra (default 0) gives an empty pager.
     */
    private int matrix_position;
    private int matrix_count;
    private HashMap<String, String> searchDataMap = null;
    private HashMap<String, String> advanceFilterSendMap = null;

    public JfToolbar jfToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_full_screen);

        // The light-status-bar flag exists only from API 23. It is OR-ed into the current
        // visibility flags so that any flags already set stay in place.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Constants.status_bar_style.equalsIgnoreCase("light")) {
            int flags = getWindow().getDecorView().getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
        Window window = getWindow();
        // Add flag to allow color change
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Set status bar color
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        else
            window.setStatusBarColor(Color.BLACK);
        window.setNavigationBarColor(Color.BLACK);

        // Only a few extras have defaults here: the two ints fall back to 0, and showMenu stays
        // true unless the extra is present.
        Intent intent = getIntent();
        if (intent != null) {
            title_text = intent.getStringExtra("title_text");
            mode = intent.getStringExtra("mode");
            catId = intent.getStringExtra("cat_id");
            collection_id = intent.getStringExtra("collection_id");
            productId = intent.getStringExtra("product_id");
            featured_id = intent.getStringExtra("featured_id");
            catalogueId = intent.getStringExtra("catalogue_id");
            orderId = intent.getStringExtra("order_id");
            cartItemId = intent.getStringExtra("cartItemId");
            matrix_count = intent.getIntExtra("matrix_count", 0);
            matrix_position = intent.getIntExtra("matrix_position", 0);
            whichMaster = intent.getStringExtra("which_master");
            sort = intent.getStringExtra("sort");
            // The search key is read only for online product search; in every other mode pages get
            // the "" default.
            if (mode.equals("product_search_online"))
                searchkey = intent.getStringExtra("search_key");
            filterSendMap = (HashMap<String, String>) intent.getSerializableExtra("filter_data");

            // In UpdateCart mode the cart product list, the checkbox list and the catalogue keys
            // are also loaded. product_id and cartItemId are read again from the same keys.
            if (mode.equals("UpdateCart")) {
                productId = intent.getStringExtra("product_id");
                cartItemId = intent.getStringExtra("cartItemId");
                cartProductList = intent.getParcelableArrayListExtra("product_list");
                checkboxes = intent.getParcelableArrayListExtra("checkboxes");
                catalogue_keys = intent.getStringArrayListExtra("catalogue_keys");
            }
            // Overrides the "UPDATE CART" default only when the extra is non-null.
            if (intent.getStringExtra("from") != null)
                from_where = intent.getStringExtra("from");
            if (intent.hasExtra("searchDataMap"))
                searchDataMap = (HashMap<String, String>) intent.getSerializableExtra("searchDataMap");
            if (intent.hasExtra("advanceFilterSendMap"))
                advanceFilterSendMap = (HashMap<String, String>) intent.getSerializableExtra("advanceFilterSendMap");
            if (intent.hasExtra("showMenu"))
                showMenu = intent.getBooleanExtra("showMenu", true);
        }
        isSiyaRamSuperAdmin = false;



        // If toolbar setup returns null, onCreate stops here and no pager or adapter is created.
        jfToolbar = new JfToolbar();
        if (jfToolbar.setUp(this, null, this.title_text
                , JfColors.get("nav_bar_foreground_color"),
                JfColors.get("nav_bar_bg_color")) == null)
            return;


        // Stored before any page is selected, so shared code sees the starting index even before
        // the page callback first fires.
        SingletonClass.getinstance().Matrix_position = matrix_position;
        mViewPager = (ViewPager2) findViewById(R.id.pages);
        mViewPager.setPadding(0, 0, 0, 0);
        FsvPagerAdapter adapter = new FsvPagerAdapter(this);
        mViewPager.setAdapter(adapter);
        // Jumps straight to the requested page without a scroll animation. For example,
        // matrix_position 5 with matrix_count 20 opens the sixth of twenty pages.
        mViewPager.setCurrentItem(matrix_position, false);
        // Keeps one built page on each side of the visible one.
        mViewPager.setOffscreenPageLimit(1);
        // Swiping is off, so the page changes only through next_page, previous_page or other calls
        // to setCurrentItem.
        mViewPager.setUserInputEnabled(false);

        // Keeps the field and the singleton copy of the position in step with the visible page.
        ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                matrix_position = position;
                SingletonClass.getinstance().Matrix_position = matrix_position;
            }
        };

        mViewPager.registerOnPageChangeCallback(pageChangeCallback);

    }

    class FsvPagerAdapter extends FragmentStateAdapter {

        /**
         * Records only fragments created by this adapter instance. Fragments restored by the
         * fragment manager are missing from it, which is why getFragmentByPosition has a fallback.
         */
        private HashMap<Integer, FullScreenFragment> mFragmentList = new HashMap<Integer, FullScreenFragment>();

        public FsvPagerAdapter(@NonNull FragmentActivity fa) {
            super(fa);
            mFragmentList.clear();
        }

        @Override
        public Fragment createFragment(int position) {
            // A fresh bundle is built per call. Every page gets the same ids, maps and lists;
            // matrix_position is the only value that differs between pages.
            Bundle bd = new Bundle();
            bd.putString("mode", mode);
            bd.putString("table", table);
            bd.putString("cat_id", catId);
            bd.putString("collection_id", collection_id);
            bd.putString("cartItemId", cartItemId);
            bd.putString("product_id", productId);
            bd.putString("featured_id", featured_id);
            bd.putString("order_id", orderId);
            bd.putString("catalogue_id", catalogueId);
            bd.putString("which_master", whichMaster);
            bd.putString("from", from_where);
            bd.putString("sort", sort);
            bd.putString("search_key", searchkey);
            bd.putInt("matrix_position", position);
            bd.putInt("matrix_count", matrix_count);
            bd.putParcelableArrayList("product_list", cartProductList);
            bd.putParcelableArrayList("checkboxes", checkboxes);
            bd.putStringArrayList("catalogue_keys", catalogue_keys);
            bd.putSerializable("filter_data", filterSendMap);
            bd.putSerializable("searchDataMap", searchDataMap);
            bd.putSerializable("advanceFilterSendMap", advanceFilterSendMap);

            FullScreenFragment fullScreenFragment = new FullScreenFragment();
            fullScreenFragment.setArguments(bd);
            // A page rebuilt at the same position replaces the earlier entry, so the map holds the
            // newest fragment for each index.
            mFragmentList.put(position, fullScreenFragment);
            return fullScreenFragment;
        }

        @Override
        public int getItemCount() {
            return matrix_count;
        }

        /**
         * Looks in the adapter's map first. Failing that, it scans the activity's fragments for a
         * FullScreenFragment whose matrix_position argument equals position; the -1 default keeps
         * fragments without that key from matching any valid index. Returns null when nothing
         * matches.
         */
        public FullScreenFragment getFragmentByPosition(int position) {
            FullScreenFragment fragment = mFragmentList.get(position);
            if (fragment == null) {
                for (Fragment f : getSupportFragmentManager().getFragments()) {
                    if (f instanceof FullScreenFragment && f.getArguments() != null
                            && f.getArguments().getInt("matrix_position", -1) == position) {
                        fragment = (FullScreenFragment) f;
                        break;
                    }
                }
            }
            return fragment;
        }
    }

    public void onActivityLoaded() {
    }

    /**
     * Animated move by one page. ViewPager2 clamps the target to the valid range, so on the last
     * page this does nothing, and previous_page likewise does nothing on the first.
     */
    public void next_page() {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }

    public void previous_page() {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
    }


    /**
     * Held in a field so that onActivityResult and onRequestPermissionsResult can pass their
     * results to the picker that is currently open.
     */
    private JfImagePicker jfImagePicker;

    /**
     * Called once the file is already in storage. It tells the server which product gets which
     * image name, along with the user and company, and then applies the returned paths to the
     * current page.
     */
    public void replaceImages(String imageName, String productId) {
        NetworkCommunication communication = new NetworkCommunication(FullScreenActivity.this);
        String url = communication.Server + communication.Folder + "Inventory_img/upload_img";
        HashMap<String, String> params = new HashMap<>();
        params.put("inventory_id", productId);
        params.put("img_name", imageName);
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(this,
                url,
                params,
                100000,
                0,
                false,
                "Fsv",
                "Inventory_img/upload_img",
                new JfServer.onJfSResponse() {

                    @Override
                    public void onRequestStart() {
                    }

                    @Override
                    public void onSuccess(String resultResponse) {
                        try {
                            JSONObject jo = new JSONObject(resultResponse);
                            if (jo.has("error")) {
                                String error = jo.getString("error");
                                JfToast.makeText(FullScreenActivity.this, error, Toast.LENGTH_LONG);
                            } else if (jo.has("msg")) {
                                String error = jo.getString("msg");
                                JfToast.makeText(FullScreenActivity.this, error, Toast.LENGTH_LONG);
                            }
                            // Only an ack of "1" (compared ignoring case) applies the new image;
                            // any other value just ends with the loader hidden.
                            if (jo.getString("ack").equalsIgnoreCase("1")) {
                                String img_name = jo.getString("img_name");
                                String img_path_thumb = jo.getString("img_path_thumb");
                                String img_path_large = jo.getString("img_path_large");
                                String img_path = jo.getString("img_path");

                                ImageUpdate eachImageUpdate = new ImageUpdate();
                                eachImageUpdate.setId(productId);
                                eachImageUpdate.setImage_name(img_name);
                                eachImageUpdate.setPath_small(img_path_thumb);
                                eachImageUpdate.setPath_large(img_path_large);
                                eachImageUpdate.setPath_zoom(img_path);
                                // Each successful reply appends one entry to the shared list;
                                // earlier entries for the same product are not removed.
                                SingletonClass.getinstance().updatedImageProductList.add(eachImageUpdate);

                                // The page is looked up when the reply arrives, so the image goes
                                // to whatever page is current at that moment.
                                fullScreenFragment =
                                        ((FsvPagerAdapter) mViewPager.getAdapter()).getFragmentByPosition(mViewPager.getCurrentItem());

                                if (fullScreenFragment != null && fullScreenFragment instanceof FullScreenFragment) {
                                    ((FullScreenFragment) fullScreenFragment).updateProductImage(img_path, img_path_thumb, img_name);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached after both a normal parse and a JSONException, because the catch
                        // block does not return, so the loader is always hidden on a reply.
                        JfLoader.getInstance().hideLoader(FullScreenActivity.this);
                    }

                    @Override
                    public void onError(VolleyError errorResponse) {
                        // A failed request only hides the loader and shows no message.
                        JfLoader.getInstance().hideLoader(FullScreenActivity.this);

                    }

                }
        );

    }

    /**
     * Only ever makes the add-image item visible and never hides it, so mMenu must already be
     * inflated. Example: upload setting "yes", master "INVENTORY_MASTER" and userType "14" pass,
     * because every comparison ignores case.
     */
    public void enableEditImageOption(String whichMaster) {
        if (SingletonClass.getinstance().settings.get("allow_image_upload_from_app_im").equalsIgnoreCase("Yes")
                && whichMaster.equalsIgnoreCase("inventory_master")
                && (SingletonClass.getinstance().userType.equalsIgnoreCase("1") || SingletonClass.getinstance().userType.equalsIgnoreCase("14")
                || SingletonClass.getinstance().userType.equalsIgnoreCase("15")
        )) {
            mMenu.findItem(R.id.action_add_image).setVisible(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one request causes exactly one rebuild.
        if (SingletonClass.getinstance().reload_fsv_new_product) {
            SingletonClass.getinstance().reload_fsv_new_product = false;
            mViewPager.getAdapter().notifyDataSetChanged();
            // The index is read before the new adapter is attached and applied again afterwards
            // without animation. The fresh adapter makes the pager rebuild its pages through
            // createFragment.
            int current_id = mViewPager.getCurrentItem();
            FsvPagerAdapter adapter = new FsvPagerAdapter(this);
            mViewPager.setAdapter(adapter);
            mViewPager.setCurrentItem(current_id, false);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (showMenu) {
            mMenu = menu;
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_fullscreen, menu);
            final MenuItem item = menu.findItem(R.id.action_cart);
            int icon_color = JfColors.get("nav_bar_foreground_color");

            // Tints every menu icon with the toolbar foreground colour; SRC_ATOP recolours only
            // the icon's drawn pixels.
            for (int i = 0; i < menu.size(); i++) {
                Drawable drawable = menu.getItem(i).getIcon();
                drawable.setColorFilter(icon_color, PorterDuff.Mode.SRC_ATOP);
            }

            // The cart menu icon is cast to LayerDrawable so Common can draw the badge on it; the
            // count is passed as text, for example 3 becomes "3".
            cartIcon = (LayerDrawable) item.getIcon();
            SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("Yes");
            Common.init()
                    .setFsvCartBadgeCount(this, cartIcon, SingletonClass.getinstance().cartCount + "", "fullScreen");
            // Uses the singleton's whichMaster, not the which_master extra stored in the field.
            enableEditImageOption(SingletonClass.getinstance().whichMaster);
            // The edit item is hidden in UpdateCart mode. Otherwise it follows the admin flag,
            // which onCreate sets to false and this class never changes.
            if (mode.equalsIgnoreCase("UpdateCart")) {
                menu.findItem(R.id.action_edit_product).setVisible(false);
            } else {
                menu.findItem(R.id.action_edit_product).setVisible(isSiyaRamSuperAdmin);
            }
        }
        // Returning false tells the framework not to display a menu.
        return showMenu;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With loginFlag "0", every item, including toolbar navigation, only shows the toast.
        // super.onOptionsItemSelected is still called in all cases.
        if (SingletonClass.getinstance() != null)
            if (SingletonClass.getinstance().loginFlag.equals("0"))
                JfToast.makeText(FullScreenActivity.this, "User not logged in", Toast.LENGTH_LONG);
            else {

                Intent intent = null;
                // The cart screen is chosen before the switch: cart_style "1" selects
                // ProductCartStyle1Activity, any other value selects ProductCartActivity. The
                // shortlist and cart items use this intent.
                if (SingletonClass.getinstance().settings.get("cart_style").equalsIgnoreCase("1")) {
                    intent = new Intent(FullScreenActivity.this, ProductCartStyle1Activity.class);
                } else {
                    intent = new Intent(FullScreenActivity.this, ProductCartActivity.class);
                }


                switch (item.getItemId()) {
                    case R.id.action_add_image:
                        // Picks one image with cropping, shows the loader, and uploads the file
                        // under its own name to the image_uploads folder of the bucket. Success
                        // continues in replaceImages, which hides the loader once the server
                        // replies.
                        jfImagePicker = JfImagePicker.with(this)
                                .setTotalImages(1)
                                .setHasImageCropOption(true)
                                .setOnImagePickedListener(new OnImagePikedListener() {
                                    @Override
                                    public void onImagePicked(ArrayList<Image> images) {

                                        JfLoader.getInstance().showLoader(FullScreenActivity.this);
                                        AwsFileUploader uploader = new AwsFileUploader(FullScreenActivity.this, new AwsFileUploadCallBacks() {
                                            @Override
                                            public void onUploadStateChange(TransferState state) {
                                                // Only the failed and cancelled states end the
                                                // loader here; a completed upload is handled in
                                                // onSuccess.
                                                if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                                                    JfLoader.getInstance().hideLoader(FullScreenActivity.this);
                                                }

                                            }

                                            @Override
                                            public void onSuccess() {
                                                fullScreenFragment =
                                                        ((FsvPagerAdapter) mViewPager.getAdapter()).getFragmentByPosition(mViewPager.getCurrentItem());
                                                // Without a current page or product nothing is sent
                                                // to the server, so the loader is hidden here.
                                                if (fullScreenFragment != null && ((FullScreenFragment) fullScreenFragment).product != null) {
                                                    String designMasterId = ((FullScreenFragment) fullScreenFragment).product.designMasterId;
                                                    // setTotalImages(1) limits the pick to one image, so
                                                    // index 0 is the only one. The product's
                                                    // designMasterId is sent as the inventory id.
                                                    replaceImages(images.get(0).getName(), designMasterId);
                                                } else {
                                                    JfLoader.getInstance().hideLoader(FullScreenActivity.this);
                                                }
                                            }

                                            @Override
                                            public void onError(Exception ex) {
                                                JfLoader.getInstance().hideLoader(FullScreenActivity.this);
                                            }

                                            @Override
                                            public void onProgressChange(int id, long bytesCurrent, long bytesTotal) {

                                            }
                                        });
                                        uploader.setFileToUpload(SingletonClass.getinstance().BUCKET_NAME + "/image_uploads", images.get(0).getName(), new File(images.get(0).getPath()));

                                    }
                                });
                        jfImagePicker.show();
                        break;
                    // Opens the cart screen with openWhat SHORTLIST. REORDER_TO_FRONT brings an
                    // existing instance forward instead of stacking a new one. In UpdateCart mode
                    // this screen then closes, so going back does not return to it.
                    case R.id.action_shortlist:
                        intent.putExtra("openWhat", "SHORTLIST");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                        if (mode.equalsIgnoreCase("UpdateCart"))
                            finish();
                        break;
                    // Same as the shortlist case but without openWhat.
                    case R.id.action_cart:
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                        if (mode.equalsIgnoreCase("UpdateCart"))
                            finish();
                        break;
                    // Opens the product editor in update mode for the current page's product, or
                    // shows a toast when no page or product is found.
                    case R.id.action_edit_product:
                        fullScreenFragment =
                                ((FsvPagerAdapter) mViewPager.getAdapter()).getFragmentByPosition(mViewPager.getCurrentItem());
                        if (fullScreenFragment != null && ((FullScreenFragment) fullScreenFragment).product != null) {
                            Intent editIntent = new Intent(FullScreenActivity.this, AddUpdateProductActivity.class);
                            editIntent.putExtra("mode", "update");
                            editIntent.putExtra("productId", ((FullScreenFragment) fullScreenFragment).product.designMasterId);

                            startActivity(editIntent);
                        } else {
                            JfToast.makeText(FullScreenActivity.this, "Product not found ", Toast.LENGTH_LONG);
                        }
                        break;
                }
            }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // isScroll is set only for UpdateCart screens not opened from past orders.
        if (mode.equals("UpdateCart") && !from_where.equalsIgnoreCase("PAST_ORDER"))
            SingletonClass.getinstance().isScroll = true;
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive only if an image picker was opened from this screen.
        if (jfImagePicker != null)
            jfImagePicker.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the picker continue after the camera permission prompt.
        if (jfImagePicker != null)
            jfImagePicker.onCameraPermissionResult(requestCode, grantResults);
    }
}

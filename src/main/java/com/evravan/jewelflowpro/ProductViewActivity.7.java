package com.evravan.jewelflowpro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.evravan.jewelflowpro.helper.ClearCacheDir;
import com.evravan.jewelflowpro.helper.JfBottomBar;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.OrderStatus;
import com.evravan.jewelflowpro.models.SortSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Catalogue product matrix screen; most of its state (search fields, filters, edit modes) lives in
 * SingletonClass, and this activity re-reads it on every resume rather than keeping its own copy.
 */
public class ProductViewActivity extends AppCompatActivity {
    public int isDamaraLandScape = 0;
    int cwOptionIndexPosition = 0;
    public JfBottomBar bottomBar;
    private LinearLayout llMultiSelect, lay_header;
    CheckBox cbDesignNo;
    EditText etDesignNo, etPriceCode, etWeightMin, etWeightMax;
    ImageView chk_degine, chk_weight, chk_price, chk_width, chk_keyword, chk_pricecode;
    private String matrix_count = "";
    private String mode = "";
    private String catId = "";
    Uri uri = null;

    /**
     * Downloads every image URL in the first argument list into the external cache dir and opens
     * one multi-image share chooser; only src[0] is read.
     */
    class DownloadAndShareImage extends AsyncTask<ArrayList<String>, Void, ArrayList<Uri>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Loader is shown on the UI thread before the downloads start and hidden in
            // onPostExecute, whatever the outcome.
            JfLoader.getInstance().showLoader(ProductViewActivity.this);
        }

        @Override
        @SafeVarargs
        protected final ArrayList<Uri> doInBackground(ArrayList<String>... src) {
            ArrayList<Uri> image_data = new ArrayList<Uri>();

            // file name suffix, advanced only for images that were saved
            int nameForImage = 1000;

            for (int index = 0; index < src[0].size(); index++) {
                Uri item_uri = shareItem(src[0].get(index), "" + nameForImage);

                if (item_uri != null) {
                    image_data.add(item_uri);

                    nameForImage++;
                }
            }

            return image_data;
        }

        @Override
        protected void onPostExecute(ArrayList<Uri> image_data) {
            JfLoader.getInstance().hideLoader(ProductViewActivity.this);

            // When nothing could be saved, the cache dir is cleared and a toast is shown instead
            // of an empty chooser.
            if (image_data.size() > 0) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, image_data);

                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            } else {
                ClearCacheDir.deleteAllDir(getExternalCacheDir(), false);
                JfToast.makeText(ProductViewActivity.this, "Sorry! problem in getting data.", Toast.LENGTH_LONG);
            }
        }

        /**
         * Returns null when the download, decode, write or setReadable step fails, so the caller
         * simply skips that image.
         */
        Uri shareItem(String pathImg, final String nameForImage) {
            try {
                URL url = new URL(pathImg);
                Bitmap bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());

                File contextDir = getExternalCacheDir();

                // The leading dot makes the cached file a hidden file; with the same nameForImage
                // the file is overwritten.
                File file = new File(contextDir, "." + "item_" + nameForImage + ".jpeg");

                FileOutputStream fileOutputStream = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();

                // The content URI is only produced if the file could be made world-readable;
                // otherwise the image is dropped.
                if (file.setReadable(true, false)) {
                    // The authority string has to match the FileProvider entry declared for the
                    // app, or getUriForFile throws and this image yields null through the catch.
                    uri = FileProvider.getUriForFile(ProductViewActivity.this, "com.evravan.jewelflowpro.examplestore.provider", file);
                    return uri;
                }

                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    class ItemStringAdapter extends RecyclerView.Adapter<ItemStringAdapter.ViewHolder> {
        private Activity mContext;
        private ArrayList<String> mItems;
        private View itemView;

        public ItemStringAdapter(Activity context, ArrayList<String> items) {
            mContext = context;
            mItems = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter, parent, false);
            return new ViewHolder(itemView);
        }

        public void unhighlightCurrentRow(View currentViewrHolder) {

            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_checked);
            drawable.setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_ATOP);
            ImageView imageView = currentViewrHolder.findViewById(R.id.ivCheck);
            imageView.setImageDrawable(drawable);
            imageView.setVisibility(View.GONE);

        }

        public void highlightCurrentRow(View currentViewrHolder) {

            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_checked);
            drawable.setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_ATOP);
            ImageView imageView = currentViewrHolder.findViewById(R.id.ivCheck);
            imageView.setImageDrawable(drawable);
            imageView.setVisibility(View.VISIBLE);


        }


        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            holder.setData(this, mItems.get(position));

            holder.textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

            // Exactly one row shows the tick, the one whose position equals cwOptionIndexPosition;
            // the field starts at 0, so the first row is ticked until the user picks another.
            if (position == cwOptionIndexPosition) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                holder.check.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView textView;
            public ImageView check;
            public String item;

            private ItemStringAdapter adapter;

            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                textView = itemView.findViewById(R.id.textView);
                check = itemView.findViewById(R.id.ivCheck);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_checked);
                drawable.setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_ATOP);
                check.setImageDrawable(drawable);
            }

            public void setData(ItemStringAdapter adapter, String item) {
                this.item = item;
                this.adapter = adapter;
                textView.setText("" + item);
            }

            @Override
            public void onClick(View view) {
                // Only the shared index is updated here; notifyDataSetChanged rebinds every row so
                // the previously checked row loses its tick and this one gains it in
                // onBindViewHolder.
                cwOptionIndexPosition = getBindingAdapterPosition();

                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        bottomBar = new JfBottomBar(ProductViewActivity.this);
        String active_footer_color = JfColors.get("tab_bar_bg_color");
        String icon_color = JfColors.get("tab_bar_foreground_color");
            // Bottom bar is rebuilt on every resume so colours and the edit-mode flag are current;
            // the last argument is false while the catalogue matrix edit mode is on.
            bottomBar.setupBottomBar("matrix", active_footer_color, icon_color, !SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED);

        if (SingletonClass.getinstance() != null) {

            // This visibility is always overridden by the multi-select check below, which sets
            // lay_header in both branches.
            if (matrix_count.equals("0")) {
                lay_header.setVisibility(View.GONE);
            } else {
                lay_header.setVisibility(View.VISIBLE);
            }
            // Multi-select toolbar and header are mutually exclusive: while any ids are selected
            // the header is hidden.
            if (SingletonClass.getinstance().multiSelectedIds != null && SingletonClass.getinstance().multiSelectedIds.size() > 0) {
                llMultiSelect.setVisibility(View.VISIBLE);
                lay_header.setVisibility(View.GONE);
            } else {
                llMultiSelect.setVisibility(View.GONE);
                lay_header.setVisibility(View.VISIBLE);
            }
            // The login prompt appears only for logged-out users (loginFlag "0"), when the popup
            // setting is not "no" and the dialog-status flag is set.
            if (SingletonClass.getinstance() != null
                    && SingletonClass.getinstance().loginFlag.equals("0")
                    && !SingletonClass.getinstance().settings.get("login_for_more_design_popup").toLowerCase().equals("no")
                    && SingletonClass.getinstance().login_dialog_status) {
                ShowLoginDialog();
            }
        }

        // Search-field restore only runs in the landscape layout, which is where these fields are
        // bound. Quick-search and category search keep separate saved values, chosen by mode.
        if (isDamaraLandScape == 1) {
            if (mode.contains("quick_search")) {
                if (SingletonClass.getinstance() != null) {
                    if (!SingletonClass.getinstance().quickSearchDesigNo.isEmpty()) {
                        etDesignNo.setText("" + SingletonClass.getinstance().quickSearchDesigNo);
                    }
                    if (!SingletonClass.getinstance().quickSearchDesigNoState.isEmpty()) {
                        // Saved state "1" ticks the design-number checkbox; any other non-empty
                        // value unticks it, and an empty value leaves it unchanged.
                        cbDesignNo.setChecked(SingletonClass.getinstance().quickSearchDesigNoState.equals("1") ? true : false);
                    }
                    if (!SingletonClass.getinstance().quickSearchPriceCode.isEmpty()) {
                        etPriceCode.setText("" + SingletonClass.getinstance().quickSearchPriceCode);
                    }

                    if (!SingletonClass.getinstance().quickSearchWeightMin.isEmpty()) {
                        etWeightMin.setText("" + SingletonClass.getinstance().quickSearchWeightMin);
                    }
                    if (!SingletonClass.getinstance().quickSearchWeightMax.isEmpty()) {
                        etWeightMax.setText("" + SingletonClass.getinstance().quickSearchWeightMax);
                    }


                    if (!SingletonClass.getinstance().quickSearchDesigNo.isEmpty()) {
                        chk_degine.setVisibility(View.VISIBLE);
                    }

                    if (!SingletonClass.getinstance().quickSearchPriceCode.isEmpty()) {
                        chk_pricecode.setVisibility(View.VISIBLE);
                    }

                    // Either weight bound alone is enough to mark the weight filter as active.
                    if (!SingletonClass.getinstance().quickSearchWeightMin.isEmpty()) {
                        chk_weight.setVisibility(View.VISIBLE);
                    }
                    if (!SingletonClass.getinstance().quickSearchWeightMax.isEmpty()) {
                        chk_weight.setVisibility(View.VISIBLE);
                    }

                    // Unlike the text filters above, these three indicators are also hidden when
                    // their selection is empty, so they follow the saved state in both directions.
                    if (SingletonClass.getinstance().quickSearchSelectedPieces.isEmpty()) {
                        chk_price.setVisibility(View.GONE);
                    } else {
                        chk_price.setVisibility(View.VISIBLE);
                    }
                    if (SingletonClass.getinstance().quickSearchSelectedWidth.isEmpty()) {
                        chk_width.setVisibility(View.GONE);
                    } else {
                        chk_width.setVisibility(View.VISIBLE);
                    }
                    if (SingletonClass.getinstance().quickSearchSelectedKeywords.isEmpty()) {
                        chk_keyword.setVisibility(View.GONE);
                    } else {
                        chk_keyword.setVisibility(View.VISIBLE);
                    }


                }
            } else {
                if (SingletonClass.getinstance() != null) {

                    if (!SingletonClass.getinstance().catSearchDesigNo.isEmpty()) {
                        etDesignNo.setText("" + SingletonClass.getinstance().catSearchDesigNo);
                    }
                    if (!SingletonClass.getinstance().catSearchDesigNoState.isEmpty()) {
                        cbDesignNo.setChecked(SingletonClass.getinstance().catSearchDesigNoState.equals("1") ? true : false);
                    }
                    if (!SingletonClass.getinstance().catSearchPriceCode.isEmpty()) {
                        etPriceCode.setText("" + SingletonClass.getinstance().catSearchPriceCode);
                    }

                    if (!SingletonClass.getinstance().catSearchWeightMin.isEmpty()) {
                        etWeightMin.setText("" + SingletonClass.getinstance().catSearchWeightMin);
                    }
                    if (!SingletonClass.getinstance().catSearchWeightMax.isEmpty()) {
                        etWeightMax.setText("" + SingletonClass.getinstance().catSearchWeightMax);
                    }


                    if (!SingletonClass.getinstance().catSearchDesigNo.isEmpty()) {
                        chk_degine.setVisibility(View.VISIBLE);
                    }

                    if (!SingletonClass.getinstance().catSearchPriceCode.isEmpty()) {
                        chk_pricecode.setVisibility(View.VISIBLE);
                    }

                    if (!SingletonClass.getinstance().catSearchWeightMin.isEmpty()) {
                        chk_weight.setVisibility(View.VISIBLE);
                    }
                    if (!SingletonClass.getinstance().catSearchWeightMax.isEmpty()) {
                        chk_weight.setVisibility(View.VISIBLE);
                    }

                    if (SingletonClass.getinstance().catSearchSelectedPieces.isEmpty()) {
                        chk_price.setVisibility(View.GONE);
                    } else {
                        chk_price.setVisibility(View.VISIBLE);
                    }
                    if (SingletonClass.getinstance().catSearchSelectedWidth.isEmpty()) {
                        chk_width.setVisibility(View.GONE);
                    } else {
                        chk_width.setVisibility(View.VISIBLE);
                    }
                    if (SingletonClass.getinstance().catSearchSelectedKeywords.isEmpty()) {
                        chk_keyword.setVisibility(View.GONE);
                    } else {
                        chk_keyword.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
        // Each flag is cleared before its reload runs, so the reload happens once per flag set,
        // not on every later resume.
        if (SingletonClass.getinstance().default_pref_updated) {
            SingletonClass.getinstance().default_pref_updated = false;
            loadMatrixFragment();
        }
        if (SingletonClass.getinstance().reload_matrix_new_product) {
            SingletonClass.getinstance().reload_matrix_new_product = false;
            fetchProductMatrixCount(SingletonClass.getinstance().userId, catId, mode);
        }

    }


    @Override
    public void onBackPressed() {
        // Leaving the screen drops the filter flag; advanced-filter params and indexes are reset
        // only when advanced filters are enabled, with selectedCatIndex -1 meaning no category
        // chosen.
        SingletonClass.getinstance().isfilter = false;
        super.onBackPressed();
        if (SingletonClass.getinstance().settings.get("show_advance_filter").equalsIgnoreCase("Yes")) {
            if (SingletonClass.getinstance().advanceFilterParamList != null)
                SingletonClass.getinstance().advanceFilterParamList.clear();
            if (SingletonClass.getinstance().advanceFilterSendMap != null)
                SingletonClass.getinstance().advanceFilterSendMap.clear();
            SingletonClass.getinstance().selectedParamIndex = 0;
            SingletonClass.getinstance().selectedCatIndex = -1;
        }
        // Remove-mode catalogue editing ends on back: selected ids are cleared and both edit flags
        // reset so the next screen starts outside edit mode.
        if (SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED && SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.contains("remove")) {
            SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
            SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
            SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";
        }

    }

    @Override
    protected void onDestroy() {
        // Cart and wishlist flags are cleared before the activity is torn down so later screens
        // don't see them as still set.
        SingletonClass.getinstance().isCart = false;
        SingletonClass.getinstance().isCartWhishlist = false;
        super.onDestroy();

    }

    /**
     * Static, so it holds no reference to the activity; the selected position comes in through the
     * constructor and clicks go out through ItemListener.
     */
    static class ItemSortAdapter extends RecyclerView.Adapter<ItemSortAdapter.ViewHolder> {
        private ArrayList<SortSettings> mItems;
        private View itemView;

        private ItemListener mListener;
        private int SelectedIndex;

        public ItemSortAdapter(ArrayList<SortSettings> items, int sortPosi, ItemListener listener) {

            mItems = items;
            mListener = listener;
            SelectedIndex = sortPosi;
        }

        public void setListener(ItemListener listener) {
            mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_view, parent, false);
            return new ViewHolder(itemView);
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.rbValue.setChecked(position == SelectedIndex ? true : false);
            holder.rbValue.setTextColor(JfColors.get("sort_fg_color"));
            holder.setData(mItems.get(position));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        public interface ItemListener {
            void onItemClick(SortSettings item, int position, int order, String title);

        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public SortSettings item;
            public RadioButton rbValue;

            public ViewHolder(View itemView) {
                super(itemView);
                rbValue = itemView.findViewById(R.id.rbValue);
                // Tint and highlight colour are applied once per holder at creation, not on each
                // bind.
                rbValue.setButtonTintList(ColorStateList.valueOf(SingletonClass.getinstance().getHighlightColor()));
                rbValue.setHighlightColor(SingletonClass.getinstance().getHighlightColor());
                rbValue.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onClick(View view) {
                        // Same single-selection scheme as ItemStringAdapter: store the position,
                        // rebind everything, then report to the listener. The radio check state is
                        // always driven by SelectedIndex in onBindViewHolder, not by the button's
                        // own toggle.
                        SelectedIndex = getBindingAdapterPosition();
                        notifyDataSetChanged();
                        if (mListener != null) {
                            // Items with a null or empty value still move the selection but never
                            // reach the listener.
                            if (item.value != null && !item.value.isEmpty()) {
                                String sort_title = item.value;
                                // item.sort must be a numeric string here; a non-numeric value
                                // throws NumberFormatException from inside the click handler.
                                int sort_order = Integer.parseInt(item.sort);
                                mListener.onItemClick(item, SelectedIndex, sort_order, sort_title);
                            }
                        }
                    }
                });

            }

            public void setData(SortSettings item) {
                this.item = item;
                // The sort direction is appended only when type is non-empty and the
                // "append_asc_desc_in_sort" setting is anything other than "no"; e.g. label
                // "Price" with type "asc" shows "Price Asc".
                if (item.type != null && !item.type.equalsIgnoreCase("") && !SingletonClass.getinstance().settings.get("append_asc_desc_in_sort").equalsIgnoreCase("no")) {
                    rbValue.setText(item.label + " " + Character.toTitleCase(item.type.charAt(0)) + item.type.substring(1));
                } else {
                    rbValue.setText(item.label);
                }
            }
        }
    }


    static class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.ViewHolder> {
        private ArrayList<OrderStatus> mItems;
        private View itemView;

        public OrderStatusAdapter(ArrayList<OrderStatus> items) {
            mItems = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custum_order_status_adapter, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.setData(mItems.get(position));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public OrderStatus item;
            public TextView tvOrderStatusName;
            public TextView tvOrderStatusCount;

            public ViewHolder(View itemView) {
                super(itemView);
                tvOrderStatusName = itemView.findViewById(R.id.tvOrderStatusName);
                tvOrderStatusCount = itemView.findViewById(R.id.tvOrderStatusCount);

            }

            public void setData(OrderStatus item) {
                this.item = item;
                tvOrderStatusName.setText(item.name);
                // item.count goes to setText as is, so it is expected to be text; an int would
                // instead be taken as a string resource id.
                tvOrderStatusCount.setText(item.count);
                tvOrderStatusName.setTextColor(JfColors.get("sort_fg_color"));
                tvOrderStatusCount.setTextColor(JfColors.get("sort_fg_color"));

            }
        }
    }

}

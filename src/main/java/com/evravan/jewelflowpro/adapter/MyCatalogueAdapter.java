/*
 * Shows a list of catalogue cards in one of two modes chosen at construction: saved catalogues
 * (DrawerItem) or PDF catalogues (PdfCatalogueItem). Both modes use the same card layout. The mode
 * string is read when counting items, when binding, and once in each ViewHolder constructor, where
 * the card size, the admin button row and the click handlers are set up. In catalogue mode, taps
 * on the card and its buttons go to a MyCatalogueListItemClickListener. In PDF mode, a tap resets
 * the shared search fields in SingletonClass and opens PdfViewActivity on the file's CDN URL.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.PdfViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.MyCatalogueListItemClickListener;
import com.evravan.jewelflowpro.models.DrawerItem;
import com.evravan.jewelflowpro.models.PdfCatalogueItem;

import java.util.ArrayList;

public class MyCatalogueAdapter extends RecyclerView.Adapter<MyCatalogueAdapter.ViewHolder> {
    /**
     * Data for catalogue mode; only the first constructor sets it.
     */
    private ArrayList<DrawerItem> catList;
    private MyCatalogueListItemClickListener listener;

    /**
     * Data for PDF mode; only the second constructor sets it.
     */
    private ArrayList<PdfCatalogueItem> pdfCatalogueList;
    /**
     * A case-insensitive "pdf" selects PDF behaviour everywhere, and any other value, including
     * this default, selects catalogue behaviour; it never changes after construction.
     */
    private String mode = "normal";
    private Activity context;


    public MyCatalogueAdapter(Activity context, ArrayList<DrawerItem> catList, MyCatalogueListItemClickListener callback) {
        this.context = context;
        this.catList = catList;
        this.listener = callback;
    }

    /**
     * Callers are expected to pass "pdf" here, because with any other mode the adapter reads
     * catList, which this constructor leaves unset along with the listener.
     */
    public MyCatalogueAdapter(Activity context, ArrayList<PdfCatalogueItem> catList, String mode) {
        this.context = context;
        this.pdfCatalogueList = catList;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // The count comes from whichever list matches the mode, so it agrees with the list that
        // onBindViewHolder indexes.
        if (mode.equalsIgnoreCase("pdf")) {

            return pdfCatalogueList.size();
        } else {

            return catList.size();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // One layout serves both modes; the ViewHolder constructor applies the PDF-specific card
        // size.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_catalogue_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder mViewHolder, int i) {
        if (mode.equalsIgnoreCase("pdf")) {
            PdfCatalogueItem item = pdfCatalogueList.get(i);
            mViewHolder.catName.setText(item.getFile_display_name());
            // PDF titles use a larger 22sp size, and the subtitle below is hidden.
            mViewHolder.catName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            mViewHolder.catName.setTextColor(JfColors.get("mycatalogue_cell_title_fg_color"));
            // INVISIBLE rather than GONE keeps the count line's space in the card, so the title
            // does not shift.
            mViewHolder.catCount.setVisibility(View.INVISIBLE);
            mViewHolder.catCount.setTextColor(JfColors.get("mycatalogue_cell_subtitle_fg_color"));
            // The icon URL is the "cdn" setting followed directly by the icon path, with no
            // separator added, so any slash must come from one of the two strings; Glide shows
            // home_default while loading and also when loading fails.
            if (item.getPdf_icon() != null && !item.getPdf_icon().isEmpty()) {
                mViewHolder.iv_image.setVisibility(View.VISIBLE);
                String catDesignImage = SingletonClass.getinstance().settings.get("cdn") + item.getPdf_icon();

                GlideApp.with(context).load(catDesignImage)
                        .placeholder(R.drawable.home_default).error(R.drawable.home_default)
                        .into(mViewHolder.iv_image);

            } else {
                // An item with a null or empty icon gets the default drawable directly, without a
                // Glide request.
                mViewHolder.iv_image.setImageResource(R.drawable.home_default);
            }
        } else {
            DrawerItem item = catList.get(i);
            mViewHolder.catName.setText(item.catalogueName);
            mViewHolder.catName.setTextColor(JfColors.get("mycatalogue_cell_title_fg_color"));
            // A product count of 12, for example, is shown as "12 Product(s)".
            mViewHolder.catCount.setText(item.catalogueProductCount + " Product(s)");
            mViewHolder.catCount.setTextColor(JfColors.get("mycatalogue_cell_subtitle_fg_color"));
            mViewHolder.iv_image.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Views, colours and click handlers are set up once per holder because the mode is fixed for
     * the whole adapter; binding then only fills in text and images. Each handler looks up its
     * item by the holder's current position at click time, so a recycled holder acts on the item
     * it is showing now.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView catName;
        private ImageView copy_image;
        private TextView catCount;
        private TextView btnduplicate;
        private TextView manage;
        private TextView send;
        private CardView card;
        private LinearLayout ll_admin_option;
        private View horizontalline, line_one, line_two;
        private ImageView iv_image;

        public ViewHolder(View v) {
            super(v);
            iv_image = v.findViewById(R.id.iv_image);
            copy_image = v.findViewById(R.id.copy_img);
            catName = v.findViewById(R.id.cat_name);
            catCount = v.findViewById(R.id.cat_count);
            btnduplicate = v.findViewById(R.id.btnduplicate);
            manage = v.findViewById(R.id.btnmanage);
            send = v.findViewById(R.id.btnsend);
            card = v.findViewById(R.id.item_card);
            ll_admin_option = v.findViewById(R.id.ll_admin_option);

            horizontalline = v.findViewById(R.id.horizontalline);
            line_one = v.findViewById(R.id.line_one);
            line_two = v.findViewById(R.id.line_two);

            card.setBackgroundColor(JfColors.get("mycatalogue_cell_bg_color"));
            btnduplicate.setTextColor(JfColors.get("mycatalogue_cell_button_fg_color"));
            manage.setTextColor(JfColors.get("mycatalogue_cell_button_fg_color"));
            send.setTextColor(JfColors.get("mycatalogue_cell_button_fg_color"));
            horizontalline.setBackgroundColor(JfColors.get("mycatalogue_cell_hairline_color"));
            line_one.setBackgroundColor(JfColors.get("mycatalogue_cell_hairline_color"));
            line_two.setBackgroundColor(JfColors.get("mycatalogue_cell_hairline_color"));

            if (mode.equalsIgnoreCase("pdf")) {

                // Sets the PDF card to full width and 100dp high, with 8dp margins on the left and
                // right and 4dp on the top and bottom, each converted to pixels for this screen.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(context, 100));
                params.setMargins(Common.init().getPixelsInDP(context, 8), Common.init().getPixelsInDP(context, 4), Common.init().getPixelsInDP(context, 8), Common.init().getPixelsInDP(context, 4));
                card.setLayoutParams(params);
                // Duplicate, manage and send have no meaning for PDF items, so their row is
                // removed from the layout.
                ll_admin_option.setVisibility(View.GONE);
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NO_POSITION means the holder is being removed or its position is not
                        // known yet, so the click is dropped rather than indexing the list.
                        if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // Clears every catalogue search filter held in the singleton, both the
                        // strings and the selection lists, before the viewer opens.
                        if (SingletonClass.getinstance() != null) {
                            SingletonClass.getinstance().catSearchDesigNo = "";
                            SingletonClass.getinstance().catSearchDesigNoState = "";
                            SingletonClass.getinstance().catSearchPriceCode = "";
                            SingletonClass.getinstance().catSearchWeightMin = "";
                            SingletonClass.getinstance().catSearchWeightMax = "";
                            SingletonClass.getinstance().catSearchSelectedCategories = "";
                            SingletonClass.getinstance().catSearchSelectedPieces.clear();
                            SingletonClass.getinstance().catSearchSelectedWidth.clear();
                            SingletonClass.getinstance().catSearchSelectedKeywords.clear();
                        }
                        PdfCatalogueItem item = pdfCatalogueList.get(getAbsoluteAdapterPosition());
                        Intent intent = new Intent(context, PdfViewActivity.class);
                        intent.putExtra("title", "Pdf catalogue");
                        // The PDF URL is the "cdn" setting followed by "uploads/pdf_catalogue/"
                        // and the saved file name.
                        intent.putExtra("url", SingletonClass.getinstance().settings.get("cdn") + "uploads/pdf_catalogue/"
                                + item.getFile_name_saved());
                        MyCatalogueAdapter.this.context.startActivity(intent);
                    }
                });
            } else {
                // The admin button row shows only when the singleton's is_allow_mycatalogue flag
                // is set.
                if (SingletonClass.getinstance().is_allow_mycatalogue) {
                    ll_admin_option.setVisibility(View.VISIBLE);
                } else {
                    ll_admin_option.setVisibility(View.GONE);
                }
                // Each of the four handlers forwards the current DrawerItem to one listener
                // method, and does nothing when no listener was given or the position is unknown.
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null && getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                            listener.openCatalogue(catList.get(getAbsoluteAdapterPosition()));
                        }
                    }
                });
                btnduplicate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null && getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                            listener.copyCatalogue(catList.get(getAbsoluteAdapterPosition()));
                        }
                    }
                });
                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null && getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                            listener.sendCatalogue(catList.get(getAbsoluteAdapterPosition()));
                        }
                    }
                });
                manage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null && getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                            listener.manageCatalogue(catList.get(getAbsoluteAdapterPosition()));
                        }
                    }
                });
            }
        }
    }
}

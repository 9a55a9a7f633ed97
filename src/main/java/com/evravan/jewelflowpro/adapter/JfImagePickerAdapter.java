/*
 * Shows picked images followed by one trailing add slot, up to maxImageLimit images. Tapping the
 * add slot opens JfImagePicker with camera, gallery and crop enabled, and the picked images are
 * appended. Tapping an image opens a bottom sheet that either views all images in ZoomImage or
 * removes the tapped one after a confirm dialog. After each add or remove, canSelectImageCount is
 * recomputed as the limit minus the current count and the list is passed to
 * OnImageListChangedListener. The images list is the adapter's own copy, which getImagesList hands
 * out directly.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.ZoomImage;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfImagePicker;
import com.evravan.jewelflowpro.interfaces.OnImagePikedListener;

import java.io.File;
import java.util.ArrayList;

public class JfImagePickerAdapter extends RecyclerView.Adapter<JfImagePickerAdapter.ViewHolder> {
    private Activity act;
    private ArrayList<Image> images;
    private JfImagePicker imagePicker;
    private OnImageListChangedListener listChangedListener;
    private int maxImageLimit;
    /**
     * How many more images the picker may return, e.g. a limit of 5 with 2 images gives 3. It is
     * recomputed whenever the list changes.
     */
    private int canSelectImageCount;
    private boolean showAddMore = true;

    public JfImagePickerAdapter( Activity act, ArrayList<Image> images, int maxImageLimit,OnImageListChangedListener listChangedListener) {
        this.act = act;
        // Copied so that later changes to the caller's list do not alter what the adapter shows.
        this.images = new ArrayList<>(images);
        this.maxImageLimit = maxImageLimit;
        canSelectImageCount = maxImageLimit - this.images.size();
        this.listChangedListener = listChangedListener;
    }

    /**
     * Null until the add slot has been tapped once, because the picker is built in that click
     * handler.
     */
    public JfImagePicker getImagePicker() {
        return imagePicker;
    }

    /**
     * Replaces the list and recomputes canSelectImageCount from the new list.
     */
    public void setImageList(ArrayList<Image> iList) {
        if (images == null){
            images = new ArrayList<>();
        }
        // Clears and refills the same list object, so a reference returned earlier by
        // getImagesList sees the new contents.
        images.clear();
        images.addAll(iList);
        canSelectImageCount = maxImageLimit - images.size();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, and changes made through it do not update
     * canSelectImageCount or notify the adapter.
     */
    public ArrayList<Image> getImagesList() {
        if (images == null){
            images = new ArrayList<>();
        }
        return images;
    }

    /**
     * With false, the trailing slot still counts as an item but its image is hidden, so no new
     * pick can start from it.
     */
    public void setShowAddMore(boolean showAddMore){
        this.showAddMore = showAddMore;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_own_desgins, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( final ViewHolder viewHolder,  final int position) {
        // The position equal to the list size is the extra slot that getItemCount adds.
        if (images.size() == position) {
            // The slot is hidden once the limit is reached, e.g. 5 of 5 images, or when add-more
            // is turned off.
            if (images.size() == maxImageLimit || !showAddMore)
            {
                viewHolder.ivImage.setVisibility(View.GONE);
            }else {
                viewHolder.ivImage.setVisibility(View.VISIBLE);
            }
            viewHolder.ivImage.setImageResource(R.drawable.add_img_btn);
            viewHolder.ivImageDelete.setVisibility(View.GONE);
            viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {

                public void onClick( View view) {
                    imagePicker = JfImagePicker.with(act)
                            .setCameraEnabled(true)
                            .setGalleryEnabled(true)
                            .setHasImageCropOption(true)
                            .setTotalImages(canSelectImageCount)
                            .setOnImagePickedListener(new OnImagePikedListener() {
                                @Override
                                public void onImagePicked(ArrayList<Image> selectedImages) {
                                    if (images == null){
                                        images = new ArrayList<>();
                                    }
                                    images.addAll(selectedImages);
                                    notifyDataSetChanged();
                                    // Both branches give the limit minus the list size, and with
                                    // an empty list that is the full limit.
                                    if (images.size()>0){
                                        canSelectImageCount = maxImageLimit-images.size();
                                    }else {
                                        canSelectImageCount = maxImageLimit;
                                    }
                                    if (listChangedListener!=null)
                                        listChangedListener.onImageListChanged(images);
                                }
                            });
                    imagePicker.show();
                }
            });
        }else {
            viewHolder.ivImage.setVisibility(View.VISIBLE);
            if (images.get(position).getId()==-1){
                //url
                GlideApp.with(act).load(images.get(position).getPath()).apply(new RequestOptions().override(200, 200)).into(viewHolder.ivImage);
            }else {
                //uri
                GlideApp.with(act).load(new File(images.get(position).getPath())).apply(new RequestOptions().override(200, 200)).into(viewHolder.ivImage);
            }
            // The position is stored as a string tag, and the remove handler parses the tag of the
            // tapped view to know which entry to delete.
            viewHolder.ivImage.setTag("" + position);
            viewHolder.ivImageDelete.setTag("" + position);
            // The delete icon stays hidden, so removal goes through the bottom sheet instead.
            viewHolder.ivImageDelete.setVisibility(View.GONE);
            viewHolder.ivImageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                }
            });
            viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImageActionBottomSheet(v);
                }
            });
        }
        viewHolder.ivImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }
    /**
     * Reuses the image-source bottom sheet layout, relabeling its camera row as view and its
     * gallery row as remove. btn is the tapped image view, and its tag gives the index.
     */
    private void showImageActionBottomSheet(View btn) {
        View view = act.getLayoutInflater().inflate(R.layout.choose_image_from_bottomsheet, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("Select Action");
        TextView tvCamera = view.findViewById(R.id.tvCamera);
        tvCamera.setText("View Image");
        TextView tvGallery = view.findViewById(R.id.tvGallery);
        tvGallery.setText("Remove Image");
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(act);
        tvGallery.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                builder.setMessage("Are you sure, you want to remove this image?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The tag is read when Yes is pressed and holds the position set at that
                        // view's last bind.
                        int position = Integer.parseInt(btn.getTag().toString());
                        images.remove(position);
                        notifyDataSetChanged();
                        if (listChangedListener!=null)
                            listChangedListener.onImageListChanged(images);
                        // Recomputed after the removal so the next pick may return one more image,
                        // e.g. limit 5 with 3 images left gives 2.
                        if (images.size()>0){
                            canSelectImageCount = maxImageLimit-images.size();
                        }else {
                            canSelectImageCount = maxImageLimit;
                        }
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
                // Sends every image path, not only the tapped one, and opens the viewer at index
                // 0.
                if (images!=null && images.size()>0) {
                    ArrayList<String> imgPaths = new ArrayList<>();
                    for (Image i: images){
                        imgPaths.add(i.getPath());
                    }
                    Intent zoomI = new Intent(act, ZoomImage.class);
                    zoomI.putExtra("img_names", imgPaths);
                    // The url or uri mode is chosen from the first image alone, using the same -1
                    // rule as the thumbnail loader.
                    if (images.get(0).getId()==-1){
                        //url
                        zoomI.putExtra("mode", "url");
                    }else {
                        zoomI.putExtra("mode", "uri");
                    }
                    zoomI.putExtra("position_vp", 0);
                    zoomI.putExtra("offScreen_pages", 1);
                    act.startActivity(zoomI);
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog.setContentView(view);
        // The sheet's parent view exists only after setContentView, so this lookup must follow it.
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) view.getParent());
        if (Common.init().isLandScapeMode(act)) {
            // In landscape the sheet first opens at a peek height of 600 px.
            mBehavior.setPeekHeight(600);
        }
        ((View) view.getParent()).setBackgroundColor(act.getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBottomSheetDialog.show();
    }

    @Override
    public int getItemCount() {
        // One more than the image count for the trailing add slot, so an empty list still shows
        // that slot.
        return images.size() + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImage;
        private ImageView ivImageDelete;

        public ViewHolder( View view) {
            super(view);
            ivImage = view.findViewById(R.id.ivImage);
            ivImageDelete = view.findViewById(R.id.ivImageDelete);
        }
    }

    public interface OnImageListChangedListener{
        void onImageListChanged(ArrayList<Image> imageList);
    }
}

/*
 * Builds and shows a bottom sheet with a single input field. with() creates a builder that holds
 * defaults: a white card, a numeric keyboard and a visible title. The chained setters overwrite
 * those defaults. openBs() inflates the layout, applies each stored value to its views, forces the
 * soft keyboard up and shows the dialog. Tapping the done icon or pressing Enter passes the typed
 * text to the listener and dismisses the sheet, and any dismissal hides the keyboard and clears
 * the dialog reference.
 */
package com.evravan.jewelflowpro.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.R;

/**
 * Use to create a {@link BottomSheetDialog}.
 */

public class JfInputBottomSheet {

    private Activity act;
    /**
     * Behavior of the sheet's container, kept so openBs can stop the sheet from being dragged out
     * of view.
     */
    private BottomSheetBehavior<View> mDialogBehavior;
    /**
     * Assigned in openBs and read by the close, done and key listeners to dismiss. It is set back
     * to null on dismiss, so each openBs call builds a new dialog.
     */
    private BottomSheetDialog mBottomSheetDialog;
    private int bgColor;
    private int titleColor;
    private int crossColor;
    private int edittextLineColor;
    private int editTextTextColor;
    private int doneBtnBgColor;
    private int doneBtnFgColor;
    private int doneIconResource;
    private String title;
    private String input;
    private boolean showTitle;
    /**
     * One of the KeyboardType codes. Any other value leaves the EditText with the input type its
     * layout gives it.
     */
    private int keyboardType;
    /**
     * Receives the typed text on submit. It starts as null, so setListener must be called before
     * the user can press Done or Enter.
     */
    private OnInputSubmitListener listener;

    private JfInputBottomSheet(Activity activity) {
        this.act = activity;
        this.bgColor = Color.WHITE;
        this.titleColor = Color.BLACK;
        this.crossColor = Color.BLACK;
        // The underline defaults to the app's accent colour, and both done-button colours are
        // looked up by key in JfColors.
        this.edittextLineColor = ContextCompat.getColor(activity, R.color.colorAccent);
        this.editTextTextColor = Color.BLACK;
        this.doneBtnBgColor = JfColors.get("btn_primary_color");
        this.doneBtnFgColor = JfColors.get("btn_primary_foreground_color");
        this.doneIconResource = R.drawable.ic_checked;
        this.title = "Set quantity";
        this.input = "";
        this.showTitle = true;
        this.keyboardType = KeyboardType.NUMBER;
        this.listener = null;
    }

    /**
     * Entry point of the builder. Nothing appears until openBs is called on the returned object.
     */
    public static JfInputBottomSheet with(Activity activity) {
        return new JfInputBottomSheet(activity);
    }

    public JfInputBottomSheet setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public JfInputBottomSheet setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public JfInputBottomSheet setCrossColor(int crossColor) {
        this.crossColor = crossColor;
        return this;
    }

    public JfInputBottomSheet setEdittextLineColor(int edittextLineColor) {
        this.edittextLineColor = edittextLineColor;
        return this;
    }

    public JfInputBottomSheet setEditTextTextColor(int editTextTextColor) {
        this.editTextTextColor = editTextTextColor;
        return this;
    }

    public JfInputBottomSheet setDoneBtnBgColor(int doneBtnBgColor) {
        this.doneBtnBgColor = doneBtnBgColor;
        return this;
    }

    public JfInputBottomSheet setDoneBtnFgColor(int doneBtnFgColor) {
        this.doneBtnFgColor = doneBtnFgColor;
        return this;
    }

    public JfInputBottomSheet setDoneIconResource(int doneIconResource) {
        this.doneIconResource = doneIconResource;
        return this;
    }

    public JfInputBottomSheet setTitle(String title) {
        this.title = title;
        return this;
    }

    public JfInputBottomSheet setInput(String input) {
        this.input = input;
        return this;
    }

    /**
     * Passing false hides the whole title row, which also removes the close icon.
     */
    public JfInputBottomSheet setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public JfInputBottomSheet setKeyboardType(int keyboardType) {
        this.keyboardType = keyboardType;
        return this;
    }

    public JfInputBottomSheet setListener(OnInputSubmitListener listener) {
        this.listener = listener;
        return this;
    }

    public void openBs() {

        final View contentView = act.getLayoutInflater().inflate(R.layout.input_bottomsheet, null);
        CardView cvMain = contentView.findViewById(R.id.cv_main);
        cvMain.setBackgroundColor(this.bgColor);
        cvMain.setCardBackgroundColor(this.bgColor);

        LinearLayout llTitle = contentView.findViewById(R.id.ll_title);
        if (this.showTitle) {
            llTitle.setVisibility(View.VISIBLE);

            TextView tvTitle = contentView.findViewById(R.id.tvTitle);
            tvTitle.setText(this.title);
            tvTitle.setTextColor(this.titleColor);

            ImageView ivClose = contentView.findViewById(R.id.ivClose);
            // The close icon only dismisses the sheet and never calls the listener.
            ivClose.setColorFilter(this.crossColor);
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog field is read when the user clicks, by which time openBs has
                    // already assigned it further down.
                    mBottomSheetDialog.dismiss();
                }
            });
        } else {
            llTitle.setVisibility(View.GONE);
        }

        final EditText et = contentView.findViewById(R.id.etInput);
        et.setHighlightColor(this.edittextLineColor);
        // SRC_IN replaces the colour of the underline drawable while keeping its shape.
        et.getBackground().setColorFilter(this.edittextLineColor, PorterDuff.Mode.SRC_IN);
        et.setTextColor(this.editTextTextColor);
        // Maps the KeyboardType code to Android input flags. For example, NUMBER_DECIMAL (2) gives
        // the number class plus the decimal flag, so a value like 12.5 can be typed.
        if (this.keyboardType == KeyboardType.NUMBER) {
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (this.keyboardType == KeyboardType.NUMBER_DECIMAL) {
            et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (this.keyboardType == KeyboardType.TEXT) {
            et.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (this.keyboardType == KeyboardType.PASSWORD) {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if (this.keyboardType == KeyboardType.NUMBER_PASSWORD) {
            et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        // Prefills the field from setInput, which is empty by default.
        et.setText(this.input);
        // Focusing the field and forcing the keyboard lets the user type at once without tapping
        // the field first.
        et.requestFocus();
        showKeyboard();

        ImageView ib = contentView.findViewById(R.id.ib_done);
        ib.setImageResource(this.doneIconResource);
        // The background filter colours the round button, while setColorFilter on the next line
        // tints the icon itself.
        ib.getBackground().setColorFilter(this.doneBtnBgColor, PorterDuff.Mode.SRC_IN);
        ib.setColorFilter(this.doneBtnFgColor);
        ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes on the raw text, which may be empty; no validation happens before the
                // listener is called.
                listener.onInputSubmit(et.getText().toString());
                mBottomSheetDialog.dismiss();
            }
        });

        et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN event of Enter submits, so one key press fires the listener
                // once and not again on key up. Returning true consumes the key.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    listener.onInputSubmit(et.getText().toString());
                    mBottomSheetDialog.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });

        mBottomSheetDialog = new BottomSheetDialog(act);
        mBottomSheetDialog.setContentView(contentView);
        // The parent of the content view is the sheet container that BottomSheetDialog creates, so
        // the behavior and that parent's transparent background can only be set after
        // setContentView.
        mDialogBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // Not hideable, so dragging down cannot slide the sheet away. It closes through the close
        // icon, Done, Enter, back or a tap outside.
        mDialogBehavior.setHideable(false);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        mBottomSheetDialog.show();

        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The keyboard was forced up in openBs, so it is hidden here.
                closeKeyboard();
                // Dropping the reference means a later openBs call always creates a fresh dialog.
                mBottomSheetDialog = null;
            }
        });

    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED toggles the soft keyboard on for the current focus.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the window token of the activity's decor view.
        imm.hideSoftInputFromWindow(act.getWindow().getDecorView().getWindowToken(), 0);
    }

    public interface OnInputSubmitListener {
        /**
         * Receives the EditText content as a String at submit time.
         */
        public void onInputSubmit(String input);
    }

    /**
     * Codes 1 to 5 for setKeyboardType, which openBs matches by value.
     */
    public static class KeyboardType {
        public static int NUMBER = 1;
        public static int NUMBER_DECIMAL = 2;
        public static int TEXT = 3;
        public static int PASSWORD = 4;
        public static int NUMBER_PASSWORD = 5;
    }

}

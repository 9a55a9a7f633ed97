package com.evravan.jewelflowpro.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evravan.jewelflowpro.R;

/**
 * The type Jf alerts.
 */
public class JfAlerts {
    /**
     * Assigned only in show(); the button listeners read it to dismiss the dialog.
     */
    private AlertDialog alertDialog;
    private Context ctx;
    /**
     * The Success.
     */
    public static final int SUCCESS = 1;
    /**
     * The Failed.
     */
    public static final int FAILED = 2;
    /**
     * The Warning.
     */
    public static final int WARNING = 3;
    /**
     * The Notice.
     */
    public static final int NOTICE = 4;
    /**
     * Primary button background and text colours (bg, fg), then secondary (sbg, sfg), as packed
     * ARGB ints from Color.rgb.
     */
    private int bg;
    private int fg;
    private int sbg;
    private int sfg;
    /**
     * Boxed Booleans: passing null to setCancelable leads to a NullPointerException when show()
     * unboxes the value.
     */
    private Boolean showTitle=true,showMsg=true,showBtn=true,showBtnSecondary=false,cancelable=false,showCancelBtn=false;
    private String txtTitle="",txtMsg="",txtBtn="",txtBtnSecondary="";
    /**
     * A value outside SUCCESS..NOTICE falls back to the check icon in show().
     */
    private int alertType = SUCCESS;
    private OnDismissListener dismissListener;
    private OnButtonClickListener primaryButtonClickListener;

    /**
     * Each theme array must hold at least three numeric strings, red, green, blue, each 0-255;
     * otherwise parseInt or the array index throws and no alert can be built.
     */
    private JfAlerts(Context ctx) {
        this.ctx = ctx;
        // For example, a primary colour of {" 255", "0 ", "0"} trims to 255,0,0 and gives opaque
        // red.
        bg=Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[0].trim()),Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[1].trim()),Integer.parseInt(SingletonClass.getinstance().fetchBtnPrimaryColor()[2].trim()));
        fg=Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBtnForePrimaryColor()[0].trim()),Integer.parseInt(SingletonClass.getinstance().fetchBtnForePrimaryColor()[1].trim()),Integer.parseInt(SingletonClass.getinstance().fetchBtnForePrimaryColor()[2].trim()));
        sbg= Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBtnSecondryColor()[0].trim()),Integer.parseInt(SingletonClass.getinstance().fetchBtnSecondryColor()[1].trim()),Integer.parseInt(SingletonClass.getinstance().fetchBtnSecondryColor()[2].trim()));
        sfg=Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchBtnForeSecondryColor()[0].trim()),Integer.parseInt(SingletonClass.getinstance().fetchBtnForeSecondryColor()[1].trim()),Integer.parseInt(SingletonClass.getinstance().fetchBtnForeSecondryColor()[2].trim()));
    }

    /**
     * With jf alerts.
     *
     * @param ctx the ctx
     * @return the jf alerts
     */
    public static JfAlerts with(Context ctx) {
        // A new builder is created on every call, so settings never carry over from one alert to
        // another.
        return new JfAlerts(ctx);
    }

    /**
     * Sets theme.
     *
     * @param bg  the bg
     * @param fg  the fg
     * @param sbg the sbg
     * @param sfg the sfg
     * @return the theme
     */
    public JfAlerts setTheme(int bg, int fg,int sbg, int sfg) {
        // Overrides the colours read from SingletonClass in the constructor; values are colour
        // ints, not resource ids.
        this.bg = bg;
        this.fg = fg;
        this.sbg = sbg;
        this.sfg = sfg;
        return this;
    }

    /**
     * Set title jf alerts.
     *
     * @param show the show
     * @param val  the val
     * @return the jf alerts
     */
    public JfAlerts setTitle(boolean show,String val) {
        showTitle = show;
        txtTitle = val;
        return this;
    }
    /**
     * Set alert type jf alerts.
     *
     * @param val the val
     * @return the jf alerts
     */
    public JfAlerts setAlertType(int val) {
        alertType = val;
        return this;
    }

    /**
     * Set message jf alerts.
     *
     * @param show the show
     * @param val  the val
     * @return the jf alerts
     */
    public JfAlerts setMessage(boolean show,String val) {
        showMsg = show;
        txtMsg = val;
        return this;
    }
    /**
     * Set primary button jf alerts.
     *
     * @param show the show
     * @param val  the val
     * @return the jf alerts
     */
    public JfAlerts setPrimaryButton(boolean show,String val ) {
        showBtn = show;
        txtBtn = val;
        return this;
    }
    /**
     * Set secondary button jf alerts.
     *
     * @param show the show
     * @param val  the val
     * @return the jf alerts
     */
    public JfAlerts setSecondaryButton(boolean show,String val ) {
        showBtnSecondary = show;
        txtBtnSecondary = val;
        return this;
    }

    /**
     * Set show cancel btn jf alerts.
     *
     * @param show the show
     * @return the jf alerts
     */
    public JfAlerts setShowCancelBtn(boolean show) {
        showCancelBtn = show;
        return this;
    }
    /**
     * Sets cancelable.
     *
     * @param cancelable the cancelable
     * @return the cancelable
     */
    public JfAlerts setCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Sets on dismiss listener.
     *
     * @param listener the listener
     * @return the on dismiss listener
     */
    public JfAlerts setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    /**
     * Sets on button click listener.
     *
     * @param listener the listener
     * @return the on button click listener
     */
    public JfAlerts setOnButtonClickListener(OnButtonClickListener listener) {
        // This one listener receives both primary and secondary button clicks.
        this.primaryButtonClickListener = listener;
        return this;
    }

    /**
     * Show alert dialog.
     *
     * @return the alert dialog
     */
    public AlertDialog show() {
        // Must run on the UI thread, with ctx able to host a dialog, usually an Activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View view = inflater.inflate(R.layout.jfalert_basic_dialog
                , null);
        builder.setView(view);
        builder.setCancelable(cancelable);
        alertDialog = builder.create();
        // The window background is cleared so that only the rounded shape from the layout is
        // visible.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView iv_icon = view.findViewById(R.id.iv_icon);

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_msg = view.findViewById(R.id.tv_msg);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        Button btn_secondary = view.findViewById(R.id.btn_secondary);
        TextView tvCancel = view.findViewById(R.id.tvCancel);

        //set alert type
        if(alertType== SUCCESS)
            iv_icon.setImageResource(R.drawable.alert_check_icon);
        else if(alertType == FAILED)
            iv_icon.setImageResource(R.drawable.alert_close_icon);
        else if(alertType == WARNING)
            iv_icon.setImageResource(R.drawable.alert_warning_icon);
        else if(alertType == NOTICE)
            iv_icon.setImageResource(R.drawable.alert_notice_icon);
        else
            iv_icon.setImageResource(R.drawable.alert_check_icon);

        //title
        if (showTitle) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(txtTitle);
        }
        else
            tv_title.setVisibility(View.GONE);

        //msg
        if (showMsg) {
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText(txtMsg);
        }
        else
            tv_msg.setVisibility(View.GONE);

        //btn primary
        if (showBtn) {
            btn_ok.setVisibility(View.VISIBLE);
            btn_ok.setText(txtBtn);
            btn_ok.setTextColor(fg);
            // SRC_IN tints the button's shaped background drawable instead of replacing it, so the
            // shape is kept.
            btn_ok.getBackground().setColorFilter(bg,PorterDuff.Mode.SRC_IN);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback runs before dismiss, so the dismiss listener always fires after
                    // the click callback.
                    if(primaryButtonClickListener != null)
                        primaryButtonClickListener.onPrimaryButtonClick();
                    alertDialog.dismiss();
                }
            });
        }
        else
            btn_ok.setVisibility(View.GONE);

        //secondry btn
        if (showBtnSecondary) {
            btn_secondary.setVisibility(View.VISIBLE);
            btn_secondary.setText(txtBtnSecondary);
            btn_secondary.setTextColor(sfg);
            btn_secondary.getBackground().setColorFilter(sbg,PorterDuff.Mode.SRC_IN);
            btn_secondary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The secondary button reports through the same listener object as the
                    // primary.
                    if(primaryButtonClickListener != null)
                        primaryButtonClickListener.onSecondaryButtonClick();
                    alertDialog.dismiss();
                }
            });
        }
        else
            btn_secondary.setVisibility(View.GONE);

        if(showCancelBtn){
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the dialog without calling the button listener; only the dismiss
                    // listener fires.
                    alertDialog.dismiss();
                }
            });
        }else
            tvCancel.setVisibility(View.GONE);

        // Fires on every close path: buttons, cancel text, and back or outside touch when
        // cancelable.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if(dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        alertDialog.show();
        return alertDialog;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnButtonClickListener {
        void onPrimaryButtonClick();
        void onSecondaryButtonClick();
    }
}

/*
 * Static helpers for Android views: hiding the soft keyboard, toggling and cross-fading
 * visibility, hit-testing touches, applying text appearances and Calligraphy fonts, and showing
 * toasts and themed alert dialogs. Many helpers return quietly on a null context, null view or
 * zero resource id instead of throwing. Font lookup runs getFontPath, then resolveFontPath, then
 * readFontPathFromStyle, and checks at runtime that Calligraphy is on the classpath. Style ids
 * passed in are theme attributes, resolved through ResourceUtils to concrete resources before use.
 */
package com.ralrolor.hotline.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ralrolor.hotline.R;
import com.ralrolor.hotline.util.DeviceVersion;
import com.ralrolor.hotline.util.ResourceUtils;
import com.ralrolor.hotline.util.StringUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class ViewUtils {

	/**
	 * The flag 0 asks the input method manager to hide the keyboard for the window identified by
	 * the binder; the context must be non-null because getSystemService is called on it directly.
	 */
	public static void hideKeyboard(Context context, IBinder binder) {
		InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(binder, 0);
	}

	/**
	 * A null view is ignored; otherwise the view's window token selects which window's keyboard to
	 * hide.
	 */
	public static void hideKeyboardForView(Context context, View view){
		if(view!=null) {
			hideKeyboard(context, view.getWindowToken());
		}
	}

	/**
	 * Fades viewToBePresented in and viewToBeDismissed out over the platform's short animation
	 * time, with FadeInListener and FadeOutListener attached to the two animations; on older APIs
	 * the visibilities are swapped at once.
	 */
	public static void crossFade(Context context, final View viewToBeDismissed, final View viewToBePresented) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
        	// This null check guards only the animated branch, which needs the context to read the
        	// duration resource.
        	if(context == null) {
        		return;
        	}
        	
            int shortAnimTime = context.getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Alpha goes to 0 before the view becomes visible so it doesn't show at full opacity
            // before the fade starts.
            viewToBePresented.setAlpha(0f);
            viewToBePresented.setVisibility(View.VISIBLE);

            viewToBePresented.animate()
                    .alpha(1f)
                    .setDuration(shortAnimTime)
                    .setListener(new FadeInListener(viewToBePresented));

            viewToBeDismissed.animate()
                    .alpha(0f)
                    .setDuration(shortAnimTime)
                    .setListener(new FadeOutListener(viewToBeDismissed));
        } else {
        	viewToBePresented.setVisibility(View.VISIBLE);
        	viewToBeDismissed.setVisibility(View.GONE);
        }    	
	}
	
	public static void show(View view){
		if(view != null) {
			view.setVisibility(View.VISIBLE);
		}
	}
	
	public static void hide(View view){
		if(view != null){
			view.setVisibility(View.GONE);
		}
	}
	
	public static boolean isVisible(View view) {
		return view!=null && view.getVisibility() == View.VISIBLE;
	}
	
	public static void requestFocusIfVisible(View view) {
		if(isVisible(view)) {
			view.requestFocus();
		}
	}
	
	/**
	 * Only left and right padding change; the current top and bottom values are kept.
	 */
	public static void setHorizontalPadding(View view, int left, int right){
		if(view == null) {
			return;
		}
		view.setPadding(left, view.getPaddingTop(), right, view.getPaddingBottom());
	}
	
	public static boolean isTouchInside(View view, MotionEvent motionEvent) { 
	    float x = motionEvent.getRawX();
	    float y = motionEvent.getRawY();
	   
	    // Raw touch coordinates are screen-relative, so the view's bounds must also be taken on
	    // screen rather than relative to its parent.
	    final int[] viewLocation = new int[2];
	    view.getLocationOnScreen(viewLocation);

	    int left = viewLocation[0];
	    int top = viewLocation[1];
	    int right = left + view.getWidth();
	    int bottom = top + view.getHeight();
	    
	    int newX = (int) x;
	    int newY = (int) y;

	    // For a view at (100,200) sized 50x30 the rect is (100,200,150,230); a touch at
	    // (149.7,229.9) truncates to (149,229) and is inside, while x=150 is outside because
	    // Rect.contains excludes the right and bottom edges.
	    return new Rect(left, top, right, bottom).contains(newX, newY);
	}

	public static void applyTextAppearance(Context context, TextView textView, int styleId) {

		// styleId is a theme attribute; 0 means none, so nothing is applied.
		if(context == null || textView == null ||  styleId == 0) {
			return;
		}

		int textAppearance = ResourceUtils.resolveAttributeResourceId(context, styleId);

		// Only a positive resolved id is applied; otherwise the attribute did not resolve to a
		// usable appearance.
		if(textAppearance > 0) {

			// API 23 and above use the context-free setTextAppearance; older devices need the
			// overload that takes the context.
			if (DeviceVersion.isMarshmallowOrAbove()) {
				textView.setTextAppearance(textAppearance);
			} else {
				textView.setTextAppearance(context, textAppearance);
			}
		}
	}

	/**
	 * Returns the Calligraphy font path declared in the text appearance behind the styleId
	 * attribute, or an empty string when Calligraphy is absent or no usable path is found.
	 */
	public static String getFontPath(Context context, int styleId) {
		if(!isCalligraphyAvailable()) {
			return "";
		}

		return resolveFontPath(context, styleId);
	}


	/**
	 * Errors while applying the font are logged with the view id and swallowed, so a bad path
	 * doesn't crash the caller; without Calligraphy nothing happens.
	 */
	public static void applyCustomFont(Context context, TextView textView, String fontPath) {
		try {
			if (isCalligraphyAvailable()) {
				CalligraphyUtils.applyFontToTextView(context, textView, CalligraphyConfig.get(), fontPath);
			}
		}
		catch (Exception e)
		{
			Log.e("HOTLINE_WARNING", "Exception while attempting to apply custom font for the view " + (textView != null ? ""+textView.getId() : ""), e);
		}
	}

	private static String resolveFontPath(Context context, int styleId) {
		int textAppearance = ResourceUtils.resolveAttributeResourceId(context, styleId);

		return readFontPathFromStyle(context, textAppearance);
	}

	private static String readFontPathFromStyle(Context context, int textAppearance) {

		if(!isCalligraphyAvailable()) {
			return "";
		}

		// The attribute read from the style is the one Calligraphy is configured with; a value of
		// -1 from the config yields an empty path.
		int attrId = CalligraphyConfig.get().getAttrId();

		if(attrId == -1){
			return "";
		}

		String fontPath = "";
		TypedArray textAppearanceAttributes = null;
		
		try {

			// Only that single attribute is requested, so index 0 of the result is its slot.
			textAppearanceAttributes = context.getTheme()
					.obtainStyledAttributes(textAppearance, new int[]{attrId});

			// An index count of 0 means the style doesn't set the attribute; the finally block
			// still recycles the array on this early return.
			if(textAppearanceAttributes == null || textAppearanceAttributes.getIndexCount() == 0){
				return "";
			}

			int index = textAppearanceAttributes.getIndex(0);

			TypedValue outValue = new TypedValue();

			boolean attrRead = textAppearanceAttributes.getValue(index, outValue);

			// Only a string value whose asset cookie equals 2 is accepted; any other type or
			// cookie leaves the path empty.
			if(attrRead && outValue.type == TypedValue.TYPE_STRING && outValue.assetCookie == 2) {
				// Concatenating with an empty string turns the CharSequence into a String.
				fontPath = "" + outValue.string;
			}

		} catch(Exception e) {
			Log.e("HOTLINE_WARNING", "Exception while attempting to read font path from style(" + ResourceUtils.getResourceName(context, textAppearance) + ")", e);
		} finally {
			// After recycle the TypedArray must not be read again.
			if (textAppearanceAttributes != null) {
				textAppearanceAttributes.recycle();
			}
		}
		
		return fontPath;
	}

	public static void showToast(Context context, String message) {
		// A null context, or a message StringUtils treats as empty, shows nothing; otherwise the
		// toast uses the long duration.
		if(context == null || StringUtils.isEmpty(message)) {
			return;
		}
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	public static void showToastFromResource(Context context, int stringResourceId) {
		// Resource id 0 means no message; a loaded string still goes through showToast's empty
		// check.
		if(context == null || stringResourceId == 0) {
			return;
		}
		
		showToast(context, context.getString(stringResourceId));
	}
	
	public static void showMessage(Context context, UserMessage message) {
		if(context == null || message == null) {
			return;
		}
		
		// The toast text is the message's toString().
		Toast.makeText(context, message.toString(), Toast.LENGTH_LONG).show();
	}

	public static AlertDialog.Builder createAlertDialogBuilder(Context context) {
		return createAlertDialogBuilder(context, 0);
	}

	public static AlertDialog.Builder createAlertDialogBuilder(Context context, int styleId) {
		// A styleId of 0 falls back to the hotlineAlertDialog attribute; the resolved theme is
		// passed to the builder only when DeviceVersion reports themed dialogs are supported,
		// otherwise it is dropped.
		styleId = ResourceUtils.resolveAttributeResourceId(context, styleId != 0 ? styleId : R.attr.hotlineAlertDialog);

		if(DeviceVersion.isThemedAlertDialogSupported()) {
			return new AlertDialog.Builder(context, styleId);
		} else {
			return new AlertDialog.Builder(context);
		}
	}

	/**
	 * Probes for Calligraphy's context wrapper class by name; a ClassNotFoundException means the
	 * library isn't on the classpath and font helpers skip Calligraphy calls.
	 */
	private static boolean isCalligraphyAvailable() {
		boolean available = false;
		try {
			available = Class.forName("uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper") != null;
		} catch (ClassNotFoundException e) {
			available = false;
		}
		return available;
	}
}

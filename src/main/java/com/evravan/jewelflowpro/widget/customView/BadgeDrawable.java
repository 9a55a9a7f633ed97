/*
 * Draws a circular count badge inside the drawable's bounds and hides it while the count is "0".
 * The constructor picks the fill colour and text size once; the fill comes from the highlight
 * colour or, for "fullScreen", from a nav bar colour. setCount stores the text, switches drawing
 * on or off and requests a redraw. draw then paints a half-transparent ring, a filled circle over
 * it and the centred count, which becomes "99+" when longer than two characters.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;

public class BadgeDrawable extends Drawable {

  private Paint mBadgePaint, mBadgePaint1;
  private Paint mTextPaint;
  private Rect mTxtRect = new Rect();
  private String iconFor;
  private String mCount = "";

  private boolean mWillDraw;

  public BadgeDrawable(Context context, String iconFor) {

    this.iconFor = iconFor;

    float textSize = 20;
    // The highlight colour is read as three strings, each trimmed and parsed as a red, green or
    // blue channel, so a non-numeric part throws NumberFormatException here.
    int color =  Color.rgb(Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[0].trim()),
            Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[1].trim()),
            Integer.parseInt(SingletonClass.getinstance().fetchhighLightColor()[2].trim()));

    if (iconFor.equalsIgnoreCase("fullScreen")) {
      textSize = 24;
      color = JfColors.get("nav_bar_foreground_color");
    }

    mBadgePaint = new Paint();
    mBadgePaint.setColor(color);
    mBadgePaint.setAntiAlias(true);
    mBadgePaint.setStyle(Paint.Style.FILL);

    mBadgePaint1 = new Paint();
    mBadgePaint1.setColor(color);
    mBadgePaint1.setAntiAlias(true);
    mBadgePaint1.setStyle(Paint.Style.FILL);

    mTextPaint = new Paint();
    mTextPaint.setColor(JfColors.get("nav_bar_bg_color"));
    mTextPaint.setTypeface(Typeface.DEFAULT);
    mTextPaint.setTextSize(textSize);
    mTextPaint.setAntiAlias(true);
    mTextPaint.setTextAlign(Paint.Align.CENTER);
  }

  @Override
  public void draw(Canvas canvas) {

    // mWillDraw starts false, so nothing is painted until setCount is called with something other
    // than "0".
    if (!mWillDraw) {
      return;
    }

    Rect bounds = getBounds();
    float width = bounds.right - bounds.left;
    float height = bounds.bottom - bounds.top;

    // Position the badge in the top-right quadrant of the icon.
    float radius = ((Math.max(width, height) / 3f)) / 2f;
    // Worked example for 60x60 bounds: radius = (60 / 3) / 2 = 10, so centerX = 60 - 10 - 1 = 49
    // and centerY = 15.
    float centerX = width - radius - 1 + 0 ;
    float centerY = radius + 5;

    float radius1;

    if (iconFor.equalsIgnoreCase("fullScreen")) {
      radius1 = radius + 3;
    } else {
      radius1 = radius + 4;
    }

    // This stroke paint is rebuilt on every draw; its colour is the nav bar background at 0.5
    // alpha.
    Paint paint = new Paint();
    paint.setColor(JfColors.get("nav_bar_bg_color",0.5f));
    paint.setStrokeWidth(4);
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
    paint.setDither(true);

    // Outline ring first, then the filled badge on top.
    canvas.drawCircle(centerX, centerY, (int) (radius1 + 8), paint);
    // With radius1 = 14 the ring is centred at 22 px and is 4 px wide (20 to 24), while the fill
    // is truncated to 21 px, so the outer 3 px of the ring stay visible around the fill.
    canvas.drawCircle(centerX, centerY, (int) (radius1 + 7.5), mBadgePaint);

    // Now draw the text.
    mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTxtRect);
    // drawText places text on its baseline, so adding half the measured text height to centerY
    // centres the glyphs vertically.
    float textHeight = mTxtRect.bottom - mTxtRect.top;
    float textY = centerY + (textHeight / 2f);

    // Any count of three or more characters, such as "100", is shown as "99+"; two-character
    // counts shift 2 px left to look centred.
    if (mCount.length() > 2) {

      canvas.drawText("99+", centerX-2, textY, mTextPaint);

    } else if (mCount.length() == 2){

      canvas.drawText(mCount, centerX-2, textY, mTextPaint);

    } else {

      canvas.drawText(mCount, centerX, textY, mTextPaint);

    }

  }

  /*
  Sets the count (i.e notifications) to display.
   */
  public void setCount(String count) {

    // count must not be null, because equalsIgnoreCase is called on it; only the exact text "0"
    // hides the badge, so "" or "00" still draws.
    mCount = count;

    // Only draw a badge if there are notifications.
    mWillDraw = !count.equalsIgnoreCase("0");
    invalidateSelf();

  }

  @Override
  public void setAlpha(int alpha) {
    // do nothing
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    // do nothing
  }

  @Override
  public int getOpacity() {
    return 0;
  }
}

/*
 * A header view that inflates a title row and a separator line, then offers setters for colours,
 * title text, alignment and separator height. The constructor sets defaults: a transparent
 * background, start alignment, the text "Title", a white title background with a black bottom line
 * and a black separator. The title background is a two-layer drawable. Its fill stops 1.5 dp above
 * the bottom, so the stroke colour shows as an underline.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evravan.jewelflowpro.R;

public class JfHeader extends RelativeLayout {

   // region Fields

   private TextView tv_title;
   private LinearLayout ll_heading;
   private View view;
   private View separatorLine;

   /**
    * Values for setHeaderGravity; any other value falls back to start alignment.
    */
   public static final int GRAVITY_START = 0;
   public static final int GRAVITY_CENTER = 1;
   public static final int GRAVITY_END = 2;


   // endregion Fields

   // region Constructors

   public JfHeader(Context context) {
      this(context, null);
   }

   public JfHeader(Context context, AttributeSet attrs) {
      super(context, attrs);
      LayoutInflater li = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      // With attachToRoot true the layout's views are added to this header, and the returned view
      // is this header itself.
      view = li.inflate(R.layout.jf_header, this, true);

      setBackgroundColor(Color.TRANSPARENT);

      ll_heading = view.findViewById(R.id.ll_heading);
      ll_heading.setGravity(Gravity.START);

      tv_title = view.findViewById(R.id.tv_title);
      tv_title.setText("Title");
      tv_title.setAllCaps(false);


      tv_title.setBackground(null);
      tv_title.setBackground(makeTitleBg(Color.WHITE, Color.BLACK));

      separatorLine = view.findViewById(R.id.separatorLine);
      separatorLine.setBackgroundColor(Color.BLACK);

   }

   // endregion Constructors

   // region Getters/Setters

   public void setHeaderBackgroundColor(int color) {
      this.setBackgroundColor(color);
   }

   public void setHeaderGravity(int JfHeaderGravity) {
      // Maps the header's own constants onto Gravity values for the heading row.
      if (JfHeaderGravity == GRAVITY_END)
         ll_heading.setGravity(Gravity.END);
      else if (JfHeaderGravity == GRAVITY_CENTER)
         ll_heading.setGravity(Gravity.CENTER);
      else ll_heading.setGravity(Gravity.START);
   }

   public TextView getTitleView() {
      return tv_title;
   }

   public void setAllCaps(boolean isAllCaps) {
      tv_title.setAllCaps(isAllCaps);
   }

   public void setTitle(String title) {
      // A null title is ignored and the current text stays; an empty string clears it.
      if (title != null) {
         tv_title.setText(title);
      }
   }

   public void setTitleBg(int fillColor, int strokeColor){
      tv_title.setBackground(null);
      tv_title.setBackground(makeTitleBg( fillColor,  strokeColor));
   }

   public void setSeparatorLineColor(int color){
      separatorLine.setBackgroundColor(color);
   }

   public void setSeparatorLineHeight(float height){
      // The new params hold no RelativeLayout rules; on a density of 3.0 a height of 2 becomes 6
      // px.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getPixelsInDP(height));
      separatorLine.setLayoutParams(params);
   }

   private int getPixelsInDP(float DPvalue) {
      // The converted value is truncated, so 1.5 dp on a density of 1.0 gives 1 px.
      return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DPvalue,this.getResources().getDisplayMetrics());
   }

   // Fill layer inset from the bottom so the stroke colour shows as a bottom line.
   private Drawable makeTitleBg(int fillColor,int strokeColor) {

      Drawable[] layers = new Drawable[2];
      layers[0] = new ColorDrawable(strokeColor);
      layers[1] = new ColorDrawable(fillColor);

      LayerDrawable layerDrawable = new LayerDrawable(layers);
      layerDrawable.setLayerInset(0, 0, 0, 0, 0);
      // On a density of 2.0 the fill stops 3 px short of the bottom, leaving a 3 px line of the
      // stroke colour.
      layerDrawable.setLayerInset(1, 0, 0, 0, getPixelsInDP(1.5f));

      return layerDrawable;

   }

   // endregion Getters/Setters

}

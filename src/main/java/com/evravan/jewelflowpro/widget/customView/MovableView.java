package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Layout that the user can drag inside its parent; a short press-and-release with little movement
 * is passed on as a click.
 */
public class MovableView extends LinearLayout implements View.OnTouchListener {
    private float dX, dY, downRawX, downRawY;
    private final static float CLICK_DRAG_TOLERANCE = 10f;

    public MovableView(Context context) {
        super(context);
        init();
    }

    public MovableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MovableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Assumes the parent gives margin layout params; other params types make this cast throw.
        final ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();
        final int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {

            downRawX = motionEvent.getRawX();
            downRawY = motionEvent.getRawY();
            // Stores the offset between the view's corner and the finger so the view does not jump
            // to the touch point while dragging.
            dX = view.getX() - downRawX;
            dY = view.getY() - downRawY;

            return true; // Consumed

        } else if (action == MotionEvent.ACTION_MOVE) {

            int viewWidth = view.getWidth();
            int viewHeight = view.getHeight();

            // Bounds are taken from the direct parent, so the view stays within the parent minus
            // its margins.
            View viewParent = (View) view.getParent();
            int parentWidth = viewParent.getWidth();
            int parentHeight = viewParent.getHeight();

            float newX = motionEvent.getRawX() + dX;
            newX = Math.max(layoutParams.leftMargin, newX); // Don't allow the view past the left hand side of the parent
            newX = Math.min(parentWidth - viewWidth - layoutParams.rightMargin, newX); // Don't allow the view past the right hand side of the parent

            float newY = motionEvent.getRawY() + dY;
            newY = Math.max(layoutParams.topMargin, newY); // Don't allow the view past the top of the parent
            newY = Math.min(parentHeight - viewHeight - layoutParams.bottomMargin, newY); // Don't allow the view past the bottom of the parent

            // A zero-duration animation moves the view at once to the clamped position.
            view.animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0L)

                    .start();

            return true; // Consumed

        } else if (action == MotionEvent.ACTION_UP) {

            float upRawX = motionEvent.getRawX();
            float upRawY = motionEvent.getRawY();

            float upDX = upRawX - downRawX;
            float upDY = upRawY - downRawY;

            // A release close to the press point counts as a click
            if (Math.abs(upDX) < CLICK_DRAG_TOLERANCE && Math.abs(upDY) < CLICK_DRAG_TOLERANCE)  {
                return performClick();
            } else {
                return true; // Consumed
            }

        } else {
            // Events other than down, move and up go to this view's own touch handling rather than
            // the view passed in.
            return super.onTouchEvent(motionEvent);
        }

    }
}

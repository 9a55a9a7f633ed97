/*
 * Describes one step of an on-screen guide: a target View, a shape code, an animation duration, an
 * int targetLayout, text, a radius, width and height offsets in dp, a message-position code, a
 * show-previous flag and a guide number. Five constructors take longer and longer argument lists,
 * and each leaves the fields it does not take at fixed defaults. After construction the object is
 * read-only, exposed through getters only.
 */
package com.evravan.jewelflowpro.models;

import android.view.View;

public class GuideTarget {

    private long animationDuration;
    private int targetLayout;
    private int shape;
    private String text;
    private View view;

    /**
     * Shape codes meant for the shape argument; the constructors store any int without checking it
     * against these.
     */
    public static final int CIRCLE = 0,ROUNDED_RECTANGLE = 1,RECTANGLE = 2;

    private float radius;
    private int negativeWidthOffsetInDp;
    private int negativeHeightOffsetInDp;
    private int show_Where;
    /**
     * Position codes for show_Where; the literal 11 that every constructor assigns first equals
     * SHOW_MSG_BELOW.
     */
    public static final int SHOW_MSG_ABOVE =10,SHOW_MSG_BELOW =11,SHOW_MSG_POS_NON =12, SHOW_MSG_LEFT =13, SHOW_MSG_RIGHT =14;

    private boolean show_Previous;
    private int guideNo;

    public GuideTarget(View view, int shape, long animationDuration, int targetLayout, String text) {
        // Default radius 10 and position 11 (SHOW_MSG_BELOW); show_Previous false and guideNo 0
        // match what Java would give anyway.
        this.radius = 10;
        this.negativeWidthOffsetInDp = 0;
        this.negativeHeightOffsetInDp = 0;
        this.show_Where = 11;
        this.show_Previous =false;
        this.guideNo = 0;
        this.view = view;
        this.animationDuration = animationDuration;
        this.targetLayout = targetLayout;
        this.text = text;
        this.shape = shape;
    }

    /**
     * show_Previous and guideNo are not assigned here, so they keep the Java defaults false and 0.
     * The radius of 10 set first is replaced by the argument.
     */
    public GuideTarget(View view, int shape, long animationDuration, int targetLayout, String text,float radius) {
        this.radius = 10;
        this.negativeWidthOffsetInDp = 0;
        this.negativeHeightOffsetInDp = 0;
        this.show_Where = 11;

        this.view = view;
        this.animationDuration = animationDuration;
        this.targetLayout = targetLayout;
        this.text = text;
        this.shape = shape;
        this.radius = radius;
    }

    /**
     * Same as the constructor above, but the width and height offsets come from the arguments
     * instead of staying 0.
     */
    public GuideTarget(View view, int shape, long animationDuration, int targetLayout, String text,float radius,int negativeWidthOffsetInDp,int negativeHeightOffsetInDp) {
        this.radius = 10;
        this.negativeWidthOffsetInDp = 0;
        this.negativeHeightOffsetInDp = 0;
        this.show_Where = 11;

        this.view = view;
        this.animationDuration = animationDuration;
        this.targetLayout = targetLayout;
        this.text = text;
        this.shape = shape;
        this.radius = radius;
        this.negativeWidthOffsetInDp = negativeWidthOffsetInDp;
        this.negativeHeightOffsetInDp = negativeHeightOffsetInDp;
    }
    public GuideTarget(View view, int shape, long animationDuration, int targetLayout, String text,float radius,int negativeWidthOffsetInDp,int negativeHeightOffsetInDp,int show_Where) {
        // The first assignment of 11 is overwritten by the show_Where argument, so the caller's
        // position wins; show_Previous and guideNo stay false and 0.
        this.show_Where = 11;

        this.view = view;
        this.animationDuration = animationDuration;
        this.targetLayout = targetLayout;
        this.text = text;
        this.shape = shape;
        this.radius = radius;
        this.negativeWidthOffsetInDp = negativeWidthOffsetInDp;
        this.negativeHeightOffsetInDp = negativeHeightOffsetInDp;
        this.show_Where = show_Where;
    }

    public GuideTarget(View view, int shape, long animationDuration, int targetLayout, String text,float radius,int negativeWidthOffsetInDp,int negativeHeightOffsetInDp, boolean show_Previous, int guideNo) {
        // This constructor takes no position argument, so show_Where stays 11 (SHOW_MSG_BELOW).
        // The radius and offsets come straight from the arguments, with no default of 10 applied
        // first.
        this.show_Where = 11;

        this.view = view;
        this.animationDuration = animationDuration;
        this.targetLayout = targetLayout;
        this.text = text;
        this.shape = shape;
        this.radius = radius;
        this.negativeWidthOffsetInDp = negativeWidthOffsetInDp;
        this.negativeHeightOffsetInDp = negativeHeightOffsetInDp;
        this.show_Previous = show_Previous;
        this.guideNo = guideNo;
    }

    public View getView() {
        return view;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public int getTargetLayout() {
        return targetLayout;
    }

    public String getText() {
        return text;
    }

    public int getShape() {
        return shape;
    }

    public float getRadius() {
        return radius;
    }

    public int getNegativeHeightOffsetInDp() {
        return negativeHeightOffsetInDp;
    }

    public int getNegativeWidthOffsetInDp() {
        return negativeWidthOffsetInDp;
    }

    public int getShow_Where() {
        return show_Where;
    }
    /**
     * Reads the show_Previous field, which only the ten-argument constructor sets; every other
     * constructor leaves it false.
     */
    public boolean getShowPrevious() {
        return show_Previous;
    }

    public int getGuideNo() {
        return guideNo;
    }
}

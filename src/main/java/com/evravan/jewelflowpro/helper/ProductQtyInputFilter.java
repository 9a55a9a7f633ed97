package com.evravan.jewelflowpro.helper;

import android.text.InputFilter;
import android.text.Spanned;

public class ProductQtyInputFilter implements InputFilter {


    private int moq;
    private int maxOq = -1;
    private boolean hasMaxLimit = false;
    private boolean isInCart = false;

    private boolean isValueIncreased;
    private int oldValue = Integer.MIN_VALUE;

    /**
     * With this constructor there is no upper limit; hasMaxLimit stays false.
     */
    public ProductQtyInputFilter(int minQty) {
        moq = minQty;
    }

    public ProductQtyInputFilter(int minQty, int maxOq, boolean hasMaxLimit) {
        moq = minQty;
        this.maxOq = maxOq;
        this.hasMaxLimit = hasMaxLimit;
    }

    public void updateInCartStatus(boolean status) {
        this.isInCart = status;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            //Falls back to 0 when no rule below assigns a quantity
            int qty = 0;
            // Example: dest "12", dstart 1, dend 1, source "5" gives "152".
            String value = dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length());

            int parsedValue = Integer.parseInt(Common.init().getSingNumberString(value));
            Logger.d("Stepper_INPUT_parsed", parsedValue + "");

            // oldValue starts at Integer.MIN_VALUE, so the first parsed value always counts as an
            // increase.
            isValueIncreased = parsedValue > oldValue;

            //If the entered value is less than MOQ
            if (moq > parsedValue) {
                if (!SingletonClass.getinstance().settings.get("allow_lessthan_moq").equalsIgnoreCase("Yes")) {

                    // In the cart, lowering below MOQ leaves qty at 0 instead of snapping back to
                    // MOQ.
                    if (isInCart) {
                        if (isValueIncreased) { //Restricting the value to MOQ if user is trying to increase the value
                            qty = moq;
                        }
                    } else { //Restricting the value to MOQ
                        qty = moq;
                    }
                } else {
                    // When below-MOQ quantities are allowed, the floor is 1, except in the cart,
                    // where qty stays 0.
                    if (1 > parsedValue) {
                        if (!isInCart) {
                            qty = 1;
                        }
                    } else {
                        qty = parsedValue;
                    }
                }
            } else {
                qty = parsedValue;
            }

            // Applied after the MOQ rules, so the maximum wins when MOQ is above it.
            if (hasMaxLimit && maxOq < qty) { //Restricting the value to OQ
                qty = maxOq;
            }

            // The returned text replaces only dest[dstart, dend), so it is the part of qty between the
            // kept head and tail. Example: dest "12", dstart 2, dend 2, source "5" gives "5" for 125.
            // A qty that the kept text can't make keeps the field as it was.
            String qtyText = "" + qty;
            String head = dest.subSequence(0, dstart).toString();
            String tail = dest.subSequence(dend, dest.length()).toString();
            if (qtyText.length() < head.length() + tail.length() || !qtyText.startsWith(head) || !qtyText.endsWith(tail)) {
                return dest.subSequence(dstart, dend);
            }

            oldValue = qty;

            return qtyText.substring(head.length(), qtyText.length() - tail.length());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when parsing fails, for example on empty or non-numeric text; the edit is then
        // replaced with nothing.
        return "";
    }
}

/*
 * Abstract hook whose subclasses define how a text's length is measured.
 */
package com.evravan.jewelflowpro.widget.materialedittext.validation;

public abstract class METLengthChecker {
    public abstract int getLength(CharSequence text);
}

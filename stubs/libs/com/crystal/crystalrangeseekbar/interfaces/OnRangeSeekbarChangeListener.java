/* Stand-in for com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener of the Crystal range
 * seek bar, which is not served here. Told the selected minimum and maximum whenever they change, in the
 * seek bar's data type, with the seek bar that changed. */
package com.crystal.crystalrangeseekbar.interfaces;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

public interface OnRangeSeekbarChangeListener {

    void valueChanged(CrystalRangeSeekbar rangeSeekbar, Number minValue, Number maxValue);
}

/*
 * Updates only the fragment's total gross weight label, formatting the value to the
 * gwt_decimal_count setting; a call whose key is not "gross" (compared ignoring case) changes
 * nothing.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnProductGrossNetWtChangeListener;

class FullScreenGrossWeightListener implements OnProductGrossNetWtChangeListener {
					final FullScreenFragment fragment;
					FullScreenGrossWeightListener(FullScreenFragment fragment) {
						this.fragment = fragment;
					}
					
					@Override
					public void onProductGrossNetWtChangeL(String key, String c_gross_wt) {
						// Unlike the gross/net listener, keys other than "gross" are dropped.
						if(key.equalsIgnoreCase("gross"))
						{
							fragment.tv_total_gross_wt.setText(NumberFormatter.decimalFormat(c_gross_wt, SingletonClass.getinstance().settings.get("gwt_decimal_count")));
						}
					}
				}

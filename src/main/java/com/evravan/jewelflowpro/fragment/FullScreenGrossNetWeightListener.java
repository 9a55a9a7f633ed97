/*
 * Updates the fragment's total gross or total net weight label when a product weight changes. A
 * key of "gross" (any case) formats the value to gwt_decimal_count places into tv_total_gross_wt,
 * and any other key formats it to nwt_decimal_count places into tv_total_net_wt.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnProductGrossNetWtChangeListener;

class FullScreenGrossNetWeightListener implements OnProductGrossNetWtChangeListener {
					final FullScreenFragment fragment;
					FullScreenGrossNetWeightListener(FullScreenFragment fragment) {
						this.fragment = fragment;
					}
					
					@Override
					public void onProductGrossNetWtChangeL(String key, String c_gross_wt) {
						// The key must be non-null, and every value other than "gross" is treated
						// as net.
						if(key.equalsIgnoreCase("gross"))
						{
							fragment.tv_total_gross_wt.setText(NumberFormatter.decimalFormat(c_gross_wt, SingletonClass.getinstance().settings.get("gwt_decimal_count")));
						}else{
							fragment.tv_total_net_wt.setText(NumberFormatter.decimalFormat(c_gross_wt, SingletonClass.getinstance().settings.get("nwt_decimal_count")));
						}
					}
				}

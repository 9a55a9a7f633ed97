/*
 * When run, shows an alert titled "Internet Connection" saying there is no internet connection, on
 * the activity reached through parent.fragment.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.helper.Common;

class Six1NoInternetAlert implements Runnable {
			final FullScreenFragment$6 parent;
			Six1NoInternetAlert(final FullScreenFragment$6 parent) {
				this.parent = parent;
			}
			
			@Override
			public void run() {
				Common.init().showAlertDialog(parent.fragment.activity, "Internet Connection", "You dont have internet connection");
			}
}

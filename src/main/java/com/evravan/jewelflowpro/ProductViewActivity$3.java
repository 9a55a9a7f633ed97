/*
 * Button handler for a JfAlerts dialog in ProductViewActivity, held as this$0. The primary button
 * calls fetchCallUs. The secondary button builds an account upgrade request text and passes it to
 * fetchWhatsAppNumber.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.SingletonClass;

class ProductViewActivity$3 implements JfAlerts.OnButtonClickListener {

	final ProductViewActivity this$0;

	ProductViewActivity$3(ProductViewActivity productviewactivity) {
		this.this$0 = productviewactivity;
	}

	public void onPrimaryButtonClick() {
		this.this$0.fetchCallUs();
	}

	public void onSecondaryButtonClick() {
		String text = "";
		// When loginFlag is "1", the user's full name, company name, city and mobile are appended
		// one per line; otherwise only the request text is sent.
		if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("1")) {
			text = "Hi,\nI want to view your entire product range for order selection. Kindly UPGRADE my account.\n" + "\n" + SingletonClass.getinstance().userFullname
					+ "\n" + SingletonClass.getinstance().company_name + " \n" + SingletonClass.getinstance().userCity + "\n" + SingletonClass.getinstance().userMobile;
		} else {
			text = "Hi,\nI want to view your entire product range for order selection. Kindly UPGRADE my account.\n";
		}
		this.this$0.fetchWhatsAppNumber(text);
	}
}

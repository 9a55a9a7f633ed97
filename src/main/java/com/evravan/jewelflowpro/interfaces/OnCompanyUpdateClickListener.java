package com.evravan.jewelflowpro.interfaces;

import com.evravan.jewelflowpro.models.CompanyUpdateHelper;

/**
 * Passes the tapped company update entry to the listener.
 */
public interface OnCompanyUpdateClickListener {
    void onCompanyUpdateClicked(CompanyUpdateHelper companyUpdateHelper);
}

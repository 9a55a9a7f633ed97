/*
 * Each segment tab change makes RegistrationActivity call getRegisterParams. The tab position
 * passed in is not used.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.widget.customView.JfSegmentControl;

class TabChangeListener implements JfSegmentControl.OnTabChangeListener {
    final RegistrationActivity registrationActivity;

    TabChangeListener(final RegistrationActivity registrationActivity) {
        this.registrationActivity = registrationActivity;
    }

    @Override
    public void onTabChanged(int position) {
        registrationActivity.getRegisterParams();
    }
}

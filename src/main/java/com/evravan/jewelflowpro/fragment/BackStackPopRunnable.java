/*
 * Pops the top back-stack entry of the fragment's host activity and prints any failure instead of
 * throwing it, including the one raised when the fragment is detached.
 */
package com.evravan.jewelflowpro.fragment;

class BackStackPopRunnable implements Runnable {

    final SubCatFragment fragment;

    BackStackPopRunnable(final SubCatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.getLifecycleActivity().getSupportFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

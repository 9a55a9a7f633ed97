package com.evravan.jewelflowpro.fragment;

/**
 * Pops the top entry of the activity's back stack; errors such as a detached fragment are printed
 * and ignored.
 */
class BackStackPopRunnable implements Runnable {

    final SubCatFragment this$0;

    BackStackPopRunnable(final SubCatFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        try {
            this$0.getLifecycleActivity().getSupportFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

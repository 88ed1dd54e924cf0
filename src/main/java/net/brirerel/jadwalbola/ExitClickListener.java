/*
 * Ends the activity it was built with when the bound view is clicked.
 */
package net.brirerel.jadwalbola;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final MainActivity activity;

    ExitClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}

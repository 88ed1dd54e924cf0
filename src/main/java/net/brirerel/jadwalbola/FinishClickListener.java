/*
 * Click handler that ends the activity passed to its constructor by calling finish on any click.
 */
package net.brirerel.jadwalbola;

import android.view.View;

class FinishClickListener implements View.OnClickListener{
    final MainActivity activity;

    FinishClickListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}

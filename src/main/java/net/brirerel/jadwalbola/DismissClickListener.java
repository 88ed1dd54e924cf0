/*
 * Click handler that dismisses the dialog passed to its constructor and leaves the activity open.
 */
package net.brirerel.jadwalbola;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    DismissClickListener(MainActivity activity, Dialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}

/*
 * Click handler for JadwalActivity that shows a long Snackbar on the clicked view with a fixed
 * placeholder message.
 */
package net.brirerel.jadwalbola;

import android.support.design.widget.Snackbar;
import android.view.View;

class JadwalSnackbarListener implements View.OnClickListener {
    final JadwalActivity activity;

    JadwalSnackbarListener(JadwalActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        // menampilkan snackbar
        Snackbar snackbar = Snackbar
                .make(view, "Replace with your own action", Snackbar.LENGTH_LONG);

        // The action label gets no click listener.
        snackbar.setAction("Action", null);
        snackbar.show();
    }
}

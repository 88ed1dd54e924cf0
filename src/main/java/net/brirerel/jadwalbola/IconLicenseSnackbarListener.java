/*
 * Click handler for IconLicenseActivity that shows a long Snackbar anchored to the clicked view,
 * with a fixed placeholder message.
 */
package net.brirerel.jadwalbola;

import android.support.design.widget.Snackbar;
import android.view.View;

class IconLicenseSnackbarListener implements View.OnClickListener {
    final IconLicenseActivity activity;


    IconLicenseSnackbarListener(IconLicenseActivity iconLicenseActivity) {
        this.activity=iconLicenseActivity;
    }

    @Override
    public void onClick(View view) {
        // menampilkan snackbar
        Snackbar snackbar = Snackbar
                .make(view, "Replace with your own action", Snackbar.LENGTH_LONG);

        // The action label is set with no click listener attached.
        snackbar.setAction("Action", null);
        snackbar.show();
    }
}

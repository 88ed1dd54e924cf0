/*
 * Handles a failed Volley request for JadwalTVActivity: it hides the progress indicator, shows a
 * centred long toast with the timeout text and prints the stack trace.
 */
package net.brirerel.jadwalbola;

import android.view.Gravity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TvErrorListener implements Response.ErrorListener {
    final JadwalTVActivity activity;

    TvErrorListener(JadwalTVActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissProgress();
        // Toast resolves the text itself from the string resource id passed here.
        Toast toast = Toast.makeText(activity.getBaseContext(), R.string.error_timeout, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        error.printStackTrace();
    }
}

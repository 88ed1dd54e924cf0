/*
 * Handles a failed Volley request for JadwalActivity: it hides the progress indicator, shows a
 * centred long toast with the timeout message and prints the stack trace.
 */
package net.brirerel.jadwalbola;

import android.view.Gravity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class JadwalErrorListener2 implements Response.ErrorListener {
    final JadwalActivity activity;

    JadwalErrorListener2(JadwalActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress indicator is hidden first, so it does not stay on screen after the failure.
        activity.dismissProgress();
        Toast toast = Toast.makeText(activity.getBaseContext(), activity.getResources().getString(R.string.error_timeout), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        error.printStackTrace();
    }
}

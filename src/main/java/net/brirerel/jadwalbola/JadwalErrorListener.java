/*
 * Reports any failed JadwalActivity request, whatever its error type, by dismissing the progress
 * dialog and showing the timeout text as a centred long toast; the stack trace is then printed.
 */
package net.brirerel.jadwalbola;

import android.view.Gravity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class JadwalErrorListener implements Response.ErrorListener {
    final JadwalActivity activity;

    JadwalErrorListener(JadwalActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.dismissProgress();
        Toast toast = Toast.makeText(this.activity.getBaseContext(), R.string.error_timeout, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
        error.printStackTrace();
    }
}

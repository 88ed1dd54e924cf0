/*
 * Handles any failed score request: it hides the progress indicator, shows a long centred toast
 * with the timeout message, and prints the stack trace.
 */
package net.brirerel.jadwalbola;

import android.view.Gravity;
import android.widget.Toast;

class ScoreErrorListener implements com.android.volley.Response.ErrorListener {
    final ScoreActivity activity;

    ScoreErrorListener(ScoreActivity scoreActivity) {
        this.activity = scoreActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.hideProgress();
        // The same timeout text is shown for every Volley error type, not only timeouts.
        Toast toast = Toast.makeText(this.activity.getBaseContext(), R.string.error_timeout, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        error.printStackTrace();
    }
}

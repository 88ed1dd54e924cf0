/*
 * Reports a failed standings step in BolaActivity with a centred long toast. The failure may be a
 * network error after retries or a JSON error handed over by parseStandings, and fixtures are then
 * never requested.
 */
package net.brirerel.jadwalbola;

import android.view.Gravity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StandingsErrorListener implements Response.ErrorListener {
    final BolaActivity activity;

    StandingsErrorListener(BolaActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.hideProgress();
        Toast toast = Toast.makeText(this.activity.getBaseContext(), this.activity.getResources().getString(R.string.error_timeout), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
        error.printStackTrace();
    }
}

package net.brirerel.jadwalbola;

import android.view.Gravity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FixturesErrorListener implements Response.ErrorListener {
    final BolaActivity activity;

    FixturesErrorListener(BolaActivity activity) {
        this.activity=activity;
    }

    /**
     * This runs after the retry also fails, or when the answer does not parse. It hides progress
     * and shows a centred long toast, and the tabs are not set up on this path.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.hideProgress();
        Toast toast = Toast.makeText(this.activity.getBaseContext(), R.string.error_timeout, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
        error.printStackTrace();
    }
}

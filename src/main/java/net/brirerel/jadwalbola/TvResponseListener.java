/*
 * Passes a successful response body to JadwalTVActivity for parsing, and only after that hides the
 * progress indicator.
 */
package net.brirerel.jadwalbola;

import com.android.volley.Response;

class TvResponseListener implements Response.Listener<String> {
    final JadwalTVActivity activity;

    TvResponseListener(JadwalTVActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(String response) {
        activity.parseResponse(response);
        activity.dismissProgress();
    }
}

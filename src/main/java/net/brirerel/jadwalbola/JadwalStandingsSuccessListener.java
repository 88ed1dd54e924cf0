/*
 * Handles a standings answer for JadwalActivity: the progress dialog is dismissed first, and only
 * then is the raw body parsed.
 */
package net.brirerel.jadwalbola;

import com.android.volley.Response;

class JadwalStandingsSuccessListener implements Response.Listener<String> {
    final JadwalActivity activity;

    JadwalStandingsSuccessListener(JadwalActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(String response) {
        this.activity.dismissProgress();
        this.activity.parseStandings(response);
    }
}

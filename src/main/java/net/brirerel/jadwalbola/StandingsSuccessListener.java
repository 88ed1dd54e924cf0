/*
 * Hides progress before parsing, because parseStandings ends by calling fetchFixtures, which
 * reopens the dialog; hiding it afterwards would close the fixtures dialog.
 */
package net.brirerel.jadwalbola;

import com.android.volley.Response;

class StandingsSuccessListener implements Response.Listener<String> {
    final BolaActivity activity;

    StandingsSuccessListener(BolaActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(String response) {
        this.activity.hideProgress();
        this.activity.parseStandings(response);
    }
}

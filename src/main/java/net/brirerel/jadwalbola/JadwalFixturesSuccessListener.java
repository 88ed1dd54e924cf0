/*
 * Passes a fixtures answer to JadwalActivity.parseFixtures, dismisses progress, and then sets up
 * the views, so the views are built only after parsing.
 */
package net.brirerel.jadwalbola;

import com.android.volley.Response;

class JadwalFixturesSuccessListener implements Response.Listener<String> {
    final JadwalActivity activity;

    JadwalFixturesSuccessListener(JadwalActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(String response) {
        this.activity.parseFixtures(response);
        this.activity.dismissProgress();
        this.activity.setupViews();
    }
}

/*
 * Handles a fixtures answer for BolaActivity: parses it, hides progress, and then builds the
 * toolbar and tabs.
 */
package net.brirerel.jadwalbola;

import com.android.volley.Response;

class FixturesSuccessListener implements Response.Listener<String> {
    final BolaActivity activity;

    FixturesSuccessListener(BolaActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(String response) {
        this.activity.parseFixtures(response);
        this.activity.hideProgress();
        // Runs even when parseFixtures has reported a parse error, because that method catches the
        // exception itself.
        this.activity.setupToolbarAndTabs();
    }
}

package net.brirerel.jadwalbola;

import com.android.volley.Response;

class ScoreSuccessListener implements Response.Listener<String> {
    final ScoreActivity activity;

    ScoreSuccessListener(ScoreActivity activity) {
        this.activity=activity;
    }

    /**
     * Progress is hidden before parseStandings, which starts the fixtures request that shows it
     * again.
     */
    @Override
    public void onResponse(String response) {
        this.activity.hideProgress();
        this.activity.parseStandings(response);
    }
}

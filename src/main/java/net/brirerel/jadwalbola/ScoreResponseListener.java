/*
 * Turns a successful score response into screen content: parse fixtures, group them, fill the club
 * spinner, then hide progress.
 */
package net.brirerel.jadwalbola;

class ScoreResponseListener implements com.android.volley.Response.Listener<String> {
    final ScoreActivity activity;

    ScoreResponseListener(ScoreActivity scoreActivity) {
        this.activity = scoreActivity;
    }

    @Override
    public void onResponse(String response) {
        this.activity.parseFixtures(response);
        this.activity.buildFixtureGroups();
        this.activity.setupClubSpinner();
        // The progress indicator is hidden last, so it stays up while the parsed data is put on
        // screen.
        this.activity.hideProgress();
    }
}

package net.brirerel.jadwalbola;

class ScoreResponseListener implements b.b.a.p.b_2<String> {
    final ScoreActivity activity;

    ScoreResponseListener(ScoreActivity scoreActivity) {
        this.activity = scoreActivity;
    }

    @Override
    public void a(String response) {
        // Order matters: the groups and the spinner are built from the freshly parsed fixtures.
        this.activity.parseFixtures(response);
        this.activity.buildFixtureGroups();
        this.activity.setupClubSpinner();
        this.activity.hideProgress();
    }
}

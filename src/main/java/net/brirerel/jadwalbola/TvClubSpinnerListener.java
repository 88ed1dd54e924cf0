/*
 * Forwards a spinner choice to JadwalTVActivity as a league filter, using the label from the
 * activity's own leagueNames at that position.
 */
package net.brirerel.jadwalbola;

import android.view.View;
import android.widget.AdapterView;

class TvClubSpinnerListener implements AdapterView.OnItemSelectedListener{
    final JadwalTVActivity activity;

    TvClubSpinnerListener(JadwalTVActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.filterByLeague(activity.leagueNames.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}

/*
 * Forwards a spinner choice to the schedule fragment as a club filter, using the label from
 * ScheduleHelper.leagueNames at that position.
 */
package net.brirerel.jadwalbola;

import android.view.View;
import android.widget.AdapterView;

class ClubSpinnerListener implements AdapterView.OnItemSelectedListener{
    final ScheduleFragment fragment;

    ClubSpinnerListener(ScheduleFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes leagueNames directly, so the spinner must list the same entries in
        // the same order.
        fragment.filterByClub(ScheduleHelper.leagueNames.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}

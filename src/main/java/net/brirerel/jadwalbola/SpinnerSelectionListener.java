/*
 * Filters ScoreActivity's fixtures by the club picked in the spinner.
 */
package net.brirerel.jadwalbola;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final ScoreActivity scoreActivity;

    SpinnerSelectionListener(ScoreActivity scoreActivity) {
        this.scoreActivity = scoreActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes teamNameList, so the spinner's items must be in the same order as
        // that list.
        this.scoreActivity.filterByClub(this.scoreActivity.teamNameList.get(position));
    }

    /**
     * No action: the last chosen filter stays in effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

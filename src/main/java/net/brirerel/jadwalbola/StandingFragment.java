package net.brirerel.jadwalbola;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import net.brirerel.jadwalbola.adapter.AdAdapter;

/**
 * Standings tab: the rows of ScheduleHelper.standings, then the native ads.
 */
public class StandingFragment extends AdListFragment {

    @Override
    List<?> rows() {
        return ScheduleHelper.standings;
    }

    @Override
    RecyclerView.Adapter createAdapter() {
        return new AdAdapter(items, getActivity());
    }
}

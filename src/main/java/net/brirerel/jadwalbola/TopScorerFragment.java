package net.brirerel.jadwalbola;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import net.brirerel.jadwalbola.adapter.MixedListAdapter;

/**
 * Top scorers tab: the heading and rows of ScheduleHelper.topScorers, then the native ads.
 */
public class TopScorerFragment extends AdListFragment {

    @Override
    List<?> rows() {
        return ScheduleHelper.topScorers;
    }

    @Override
    RecyclerView.Adapter createAdapter() {
        return new MixedListAdapter(items, getActivity());
    }
}

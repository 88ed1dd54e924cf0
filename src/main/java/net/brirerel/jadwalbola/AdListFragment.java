/*
 * A list screen base class: onCreateView fills items with the subclass's rows, wraps the
 * subclass's adapter in a RecyclerView and starts one native ad request, and each app-install or
 * content ad that loads is appended after the rows. items is the one list that both the rows step
 * and the ad callbacks write to.
 */
package net.brirerel.jadwalbola;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab that lists rows from ScheduleHelper and adds each native ad that loads after them.
 */
abstract class AdListFragment extends Fragment implements NativeAppInstallAd.OnAppInstallAdLoadedListener, NativeContentAd.OnContentAdLoadedListener {
    final List<Object> items = new ArrayList<>();
    private RecyclerView.Adapter adapter;

    abstract List<?> rows();

    abstract RecyclerView.Adapter createAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared first, so a view created again for the same fragment does not repeat the rows.
        items.clear();
        items.addAll(rows());
        // The adapter is made only after items already holds the rows.
        adapter = createAdapter();
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        new AdLoader.Builder(getActivity(), getString(R.string.ad_unit_id))
                .forAppInstallAd(this)
                .forContentAd(this)
                .build()
                .loadAd(new AdRequest.Builder().build());
        return recyclerView;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        addAd(ad);
    }

    @Override
    public void onContentAdLoaded(NativeContentAd ad) {
        addAd(ad);
    }

    private void addAd(Object ad) {
        items.add(ad);
        // The ad was just added last, so its position is size minus one: with 5 rows the first ad
        // lands at position 5, the next at 6.
        adapter.notifyItemInserted(items.size() - 1);
    }
}

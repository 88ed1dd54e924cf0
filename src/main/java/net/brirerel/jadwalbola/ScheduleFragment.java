/*
 * Fragment that shows fixtures in one section per day and lets the user narrow them to a single
 * club through a spinner. refreshList reads the shared BolaActivity.allFixtures list and builds
 * LeagueGroup sections for a ScoreAdapter on the grid recycler. filterByClub rewrites that same
 * shared list from allMatches and then rebuilds the sections. onCreateView must run initViews
 * before refreshList, because refreshList needs the grid recycler, its layout manager and the
 * context.
 */
package net.brirerel.jadwalbola;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.brirerel.jadwalbola.adapter.ScoreAdapter;
import net.brirerel.jadwalbola.model.LeagueGroup;
import net.brirerel.jadwalbola.model.Match;

public class ScheduleFragment extends Fragment {
    private RecyclerView myRecycler,gridRecycler;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView.LayoutManager listLayoutManager;
    private Spinner clubSpinner;
    private TextView todayView;
    private Context context;
    /**
     * Source list for filtering: filterByClub copies from it into BolaActivity.allFixtures and
     * never changes it.
     */
    private ArrayList<Match> allMatches = new ArrayList<>();
    private ArrayList<LeagueGroup> headers = new ArrayList<LeagueGroup>();
    public ScheduleFragment() {
        // Nothing is copied, so allMatches is the same list object as ScheduleHelper.matches.
        allMatches=ScheduleHelper.matches;

     }

    private void setupClubSpinner(View rootView) {
        clubSpinner = (Spinner) rootView.findViewById(R.id.spinnerClub);
        // The spinner shows ScheduleHelper.leagueNames, the same list that ClubSpinnerListener
        // indexes, so positions line up.
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(context,android.R.layout.simple_list_item_1, ScheduleHelper.leagueNames);
        clubSpinner.setAdapter(dataAdapter1);
        clubSpinner.setOnItemSelectedListener(new ClubSpinnerListener(this));
    }


    // Groups the current fixtures by date and shows them as sections
    private void refreshList(){

        // The list is cleared first, so repeated refreshes do not add old sections on top of new
        // ones.
        headers.clear();

        Set<String> days = new HashSet<>();
        for(Match item : BolaActivity.allFixtures){

            // The day key is the text before the first space, so a value like "day time" gives
            // "day"; a date with no space is kept whole.
            days.add(item.getDate().split(" ")[0]);

        }
        ArrayList<String> dayList=new ArrayList<>();
        dayList.addAll(days);
        // Days are sorted as plain strings, so sections come out in time order only when the date
        // text sorts that way.
        Collections.sort(dayList);
        for (String day:dayList){
            ArrayList<Match> currentList=new ArrayList<>();
            // Each day rescans the whole fixture list, so every match lands in exactly one section
            // and keeps its relative order.
            for(Match item : BolaActivity.allFixtures){

                if (day.equals(item.getDate().split(" ")[0])) {
                    currentList.add(item);
                }
            }

            headers.add(new LeagueGroup(day,currentList));
        }
        Log.d("TAG","listheaderjadwal:"+headers.size());



        // A new adapter is built on every refresh, and it is also given the grid layout manager.
        ScoreAdapter adapter = new ScoreAdapter(headers,context);
        adapter.setLayoutManager(gridLayoutManager);
        gridRecycler.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The context is taken before initViews, because the layout managers and the spinner
        // adapter need it.
        context=getActivity();
        Log.d("TAG", "jadwal2");
        View rootView = inflater.inflate(R.layout.activity_score, container, false);
        initViews(rootView);
        refreshList();
        return rootView;
    }

    public void initViews(View view) {
        todayView=(TextView)view.findViewById(R.id.tvtoday);
        todayView.setText(getResources().getString(R.string.schedule));
        clubSpinner = (Spinner)view.findViewById(R.id.spinnerClub);
        gridRecycler = (RecyclerView)view.findViewById(R.id.list);
        // The column count comes from the grid_span_1 integer resource.
        gridLayoutManager = new GridLayoutManager(context, getResources().getInteger(R.integer.grid_span_1));
        gridRecycler.setLayoutManager(gridLayoutManager);

        myRecycler = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        myRecycler.setHasFixedSize(true);
        listLayoutManager = new LinearLayoutManager(context);
        myRecycler.setLayoutManager(listLayoutManager);

        setupClubSpinner(view);

    }

    public void filterByClub(String club) {
        // The shared list is cleared first, so afterwards it holds only the matches of this
        // filter.
        BolaActivity.allFixtures.clear();
        // The allclub label restores every match. Any other label keeps a match when that club
        // plays home or away: with club X, both X vs Y and Y vs X stay, while Y vs Z is dropped.
        if (club.equals(getResources().getString(R.string.allclub))) {
            BolaActivity.allFixtures.addAll(allMatches);
        } else {
            for (Match match : allMatches) {
                if (match.getHomeClub().equals(club) || match.getAwayClub().equals(club)) {
                    BolaActivity.allFixtures.add(match);
                }
            }
        }
        // The sections are rebuilt from the filtered shared list.
        refreshList();
    }

}

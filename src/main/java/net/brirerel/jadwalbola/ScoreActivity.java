/*
 * Shows a league's fixtures as date sections in a grid, with a spinner that filters them by club.
 * For most leagues onCreate requests standings first, and parseStandings fills the club names and
 * top scorers before calling fetchFixtures. For the champions league the spinner is hidden and
 * fixtures are fetched directly. parseFixtures keeps the full list in allFixtures and a working
 * copy in fixtures, and buildFixtureGroups turns fixtures into per-date groups and a new adapter.
 * Because filterByClub rebuilds fixtures from allFixtures, filtering never loses data.
 */
package net.brirerel.jadwalbola;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.brirerel.jadwalbola.adapter.ScoreAdapter;
import net.brirerel.jadwalbola.model.LeagueGroup;
import net.brirerel.jadwalbola.model.Match;
import net.brirerel.jadwalbola.model.Scorer;
import net.brirerel.jadwalbola.model.Standing;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreActivity extends AppCompatActivity {


    public static List<String> teamNames = new ArrayList<>();
    /**
     * After parseStandings, index 0 holds the column header row and teams follow in response
     * order; ScheduleHelper.standings points at this same list.
     */
    public ArrayList<Standing> standings = new ArrayList<>();
    /**
     * Working list for the grid: a copy of allFixtures after a parse, then whatever filterByClub
     * leaves.
     */
    ArrayList<Match> fixtures = new ArrayList<>();
    /**
     * Full parsed list; filterByClub reads from it and never changes it.
     */
    ArrayList<Match> allFixtures = new ArrayList<>();
    ArrayList<Match> fixturesCache = new ArrayList<>();
    /**
     * Per-date groups built from fixtures; each new adapter is given this list.
     */
    ArrayList<LeagueGroup> fixtureGroups = new ArrayList<>();
    TextView scheduleLabel;
    /**
     * League key from the liga extra, or epl; the value champions skips standings.
     */
    String league;
    /**
     * Club names for the spinner, with "all clubs" first once standings have parsed; for champions
     * it stays empty.
     */
    List<String> teamNameList = new ArrayList<>();
    private Spinner clubSpinner;
    private RecyclerView fixtureRecycler;
    private GridLayoutManager gridLayoutManager;
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    private String title;
    private String rating = "0";
    private RecyclerView myRecyclerView;
    private RecyclerView.LayoutManager linearLayoutManager;
    Context context;
    boolean hasLoaded=false;

    /**
     * Replaces allFixtures with the response's "data" array. A missing key throws JSONException,
     * which is reported like a failed request. In that case allFixtures may be partly filled and
     * neither the grid nor the spinner is rebuilt here.
     */
    void parseFixtures(String response) {
        try {
            JSONObject root = new JSONObject(response);
            JSONArray array = root.getJSONArray("data");
            allFixtures.clear();
            Match fixture;
            JSONObject object;
            for (int i = 0; i < array.length(); i++) {
                fixture = new Match();
                object = array.getJSONObject(i);
                fixture.setId(object.getString("ID"));
                fixture.setDate(object.getString("DDATE"));
                fixture.setHomeTeam(object.getString("HOME_TEAM"));
                fixture.setAwayTeam(object.getString("AWAY_TEAM"));
                fixture.setHomeScore(object.getString("HT_SCORE"));
                fixture.setAwayScore(object.getString("AT_SCORE"));
                allFixtures.add(fixture);
            }
            // A separate list, so filterByClub can clear fixtures while allFixtures keeps every
            // match; the Match objects are shared.
            fixtures = (ArrayList<Match>) allFixtures.clone();

            // Another copy, so filtering does not change the shared static list.
            ScheduleHelper.matches = (ArrayList<Match>) allFixtures.clone();

            // Groups are built before the spinner is set up, so the grid first shows every match.
            buildFixtureGroups();
            setupClubSpinner();
        } catch (JSONException error) {
            Log.d("MainActivity", "errorJSONs");
            new ScoreErrorListener(this).onErrorResponse(new ParseError(error));
        }

        if(allFixtures.size()==0){
        }

    }

    /**
     * Parses standings and scorers from one body, publishes them through ScheduleHelper, and then
     * starts the fixtures request. A JSONException anywhere, such as a missing "datatopscore" key,
     * goes to ScoreErrorListener and skips fetchFixtures, though rows parsed before it stay in
     * standings.
     */
    final void parseStandings(String response) {
        try {
            JSONObject root = new JSONObject(response);
            JSONArray array = root.getJSONArray("data");
            Standing standing;
            JSONObject object;
            standings.clear();
            // The header row takes index 0 before any team, so a reply with 20 teams gives 21
            // rows.
            standings.add(buildHeaderRow());

            for (int i = 0; i < array.length(); i++) {
                standing = new Standing();
                object = array.getJSONObject(i);
                standing.setId(object.getString("ID"));
                standing.setTeamName(object.getString("TEAM_NAME"));
                standing.setCode(object.getString("CODE"));
                standing.setPlayed(object.getString("P"));
                standing.setWon(object.getString("W"));
                standing.setDrawn(object.getString("D"));
                standing.setLost(object.getString("L"));
                standing.setGoalsFor(object.getString("GF"));
                standing.setGoalsAgainst(object.getString("GA"));
                standing.setPoints(object.getString("POINT"));
                standings.add(standing);
                // Only real teams go into the spinner list; the header row is left out.
                teamNameList.add(standing.getTeamName());
            }
            // Assigns this list itself, not a copy, so later changes to standings show through
            // ScheduleHelper.
            ScheduleHelper.standings = standings;
            ScheduleHelper.topScorers.clear();
            // The header scorer goes first, so real scorers start at index 1.
            ScheduleHelper.topScorers.add(new Scorer("0", "Name", "Goal"));
            JSONArray scorerArray = root.getJSONArray("datatopscore");
            JSONObject object2;
            for (int i = 0; i < scorerArray.length(); i++) {
                Scorer scorer = new Scorer();
                object2 = scorerArray.getJSONObject(i);
                scorer.setId(object2.getString("ID"));
                scorer.setName(object2.getString("NAME"));
                scorer.setGoals(object2.getString("QTY"));
                ScheduleHelper.topScorers.add(scorer);
            }

            Collections.sort(teamNameList);

            // Inserted after sorting so the label stays first.
            teamNameList.add(0, getResources().getString(R.string.allclub));
            ScheduleHelper.leagueNames.clear();
            ScheduleHelper.leagueNames.addAll(teamNameList);
            // Fixtures are requested only after this parse succeeds.
            fetchFixtures();

        } catch (JSONException error) {
            Log.d("MainActivity", "errorJSON");
            new ScoreErrorListener(this).onErrorResponse(new ParseError(error));
        }
    }

    /**
     * Reads this activity's ISRATE preference, falling back to "0" when it was never written.
     */
    private void loadRating() {
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        rating = prefs.getString("ISRATE", "0");
    }

    /**
     * Repeat calls do nothing once the dialog is closed.
     */
    final void hideProgress() {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

    }


    /**
     * Builds the label row placed at index 0 of standings; it has no id or code, and its labels
     * fill the same fields the team rows use.
     */
    private Standing buildHeaderRow() {
        Standing header = new Standing();
        header.setTeamName("Equipo");
        header.setPlayed("PJ");
        header.setDrawn("E");
        header.setWon("G");
        header.setLost("P");
        header.setGoalsFor("GF");
        header.setGoalsAgainst("GC");
        header.setPoints("PT");
        return header;
    }

    /**
     * Looks the spinner up again and binds it to teamNameList itself, so it lists whatever that
     * list holds.
     */
    final void setupClubSpinner() {
        clubSpinner = (Spinner) findViewById(R.id.spinnerClub);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, teamNameList);
        clubSpinner.setAdapter(arrayAdapter);
        clubSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
    }

    /**
     * Runs only while standings is empty, which holds on a fresh onCreate. Champions hides the
     * spinner and goes straight to fixtures, so teamNameList stays empty. Every other league
     * starts with standings, whose parse then requests fixtures.
     */
    private void loadInitialData() {
        if (standings.size() == 0) {
            if(league.equals("champions")){
                clubSpinner.setVisibility(View.GONE);
                fetchFixtures();
            }else{
                fetchStandings();
            }
        }
    }

    /**
     * Uses ScoreRequest2 with ScoreSuccessListener; failures go to ScoreErrorListener.
     */
    private void fetchStandings() {
        progressDialog.setMessage(getString(R.string.load_data_team));
        showProgress();

        Request<String> request = new ScoreRequest2(this, Request.Method.POST, ScheduleHelper.baseUrl + "listdatagrup.php",
                new ScoreSuccessListener(this),
                new ScoreErrorListener(this));

        // 6000 ms per attempt; with Volley's default single retry and a multiplier of 1, the retry
        // waits 12000 ms.
        int outTime = 6000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(outTime, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        requestQueue.add(request);
    }

    private void fetchFixtures() {
        // Cleared before the request, so until the answer arrives filterByClub finds no matches.
        allFixtures.clear();
        progressDialog.setMessage(getString(R.string.load_data_fixtures));
        showProgress();

        Request<String> request = new ScoreRequest(this, Request.Method.POST, ScheduleHelper.baseUrl + "listdata.php",
                new ScoreResponseListener(this),
                new ScoreErrorListener(this));

        int outTime = 6000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(outTime, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        requestQueue.add(request);
    }

    /**
     * Groups fixtures by the text before the first space of each date and sorts those keys as
     * plain strings. Each key gets the matching fixtures in list order, and a date with no space
     * is used whole. Three fixtures on two days, for instance, give two groups, one of two matches
     * and one of one. Each key scans the whole list, and every call replaces the adapter with a
     * new one.
     */
    final void buildFixtureGroups() {
        fixtureGroups.clear();

        Set<String> dates = new HashSet<>();
        for(Match fixture:fixtures){
            dates.add(fixture.getDate().split(" ")[0]);
        }

        ArrayList<String> dateList = new ArrayList<>();
        dateList.addAll(dates);
        Collections.sort(dateList);

        ArrayList<Match> matches;

        for(String date: dateList){
            matches = new ArrayList<>();

            for(Match fixture:fixtures){
                if(date.equals(fixture.getDate().split(" ")[0])){
                    matches.add(fixture);
                }
            }
            fixtureGroups.add(new LeagueGroup(date, matches));
        }

        com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter<ScoreAdapter.ScoreViewHolder> adapter = new ScoreAdapter(fixtureGroups, this.context);

        adapter.setLayoutManager(this.gridLayoutManager);
        fixtureRecycler.setAdapter(adapter);

    }

    /**
     * On Lollipop and later the window must draw system bar backgrounds and drop the translucent
     * flag for setStatusBarColor to take effect; older versions tint the action bar instead.
     */
    private void applyStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(this.getResources().getColor(R.color.FireBrick));
        } else {
            ActionBar actionBar = this.getSupportActionBar();
            actionBar.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.FireBrick)));
        }

    }

    /**
     * Does nothing if the dialog is already up, so chained requests reuse one dialog.
     */
    private void showProgress() {
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        this.loadRating();
        setContentView(R.layout.activity_score);
        this.context = this;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) {
            this.league = "epl";
        } else {
            this.league = bundle.getString("liga");
            this.title = bundle.getString("title");
        }

        applyStatusBarColor();


        scheduleLabel = (TextView) this.findViewById(R.id.tvtoday);
        scheduleLabel.setText(this.getResources().getString(R.string.schedule));

        clubSpinner = (Spinner) this.findViewById(R.id.spinnerClub);
        // Created before loadInitialData, whose fetch methods set its message and show it.
        progressDialog = new ProgressDialog(this);

        fixtureRecycler = (RecyclerView) this.findViewById(R.id.list);
        // The span count comes from an integer resource, and this manager is handed to each
        // adapter that buildFixtureGroups makes.
        gridLayoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.grid_span_1));
        fixtureRecycler.setLayoutManager(gridLayoutManager);

        myRecyclerView = (RecyclerView) this.findViewById(R.id.my_recycler_view);
        myRecyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        myRecyclerView.setLayoutManager(linearLayoutManager);

        // The queue must exist before loadInitialData queues the first request.
        requestQueue = Volley.newRequestQueue(this);
        loadInitialData();
    }

    /**
     * Answers still on their way would reach a closed screen, so they are cancelled with the
     * queue's threads, and the dialog goes with the screen.
     */
    @Override
    protected void onDestroy() {
        this.requestQueue.cancelAll(request -> true);
        this.requestQueue.stop();
        hideProgress();
        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home closes this screen instead of opening a drawer.
        if(id==android.R.id.home){
            this.finish();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds fixtures from allFixtures, then regroups. The all-clubs label restores every match,
     * and any other name keeps matches where it exactly equals the home or away team. Choosing X
     * from X v Y, Y v Z and Z v X keeps the first and third. Names come from the standings
     * TEAM_NAME field and are compared to HOME_TEAM and AWAY_TEAM, so they match only when the
     * server spells them the same.
     */
    public void filterByClub(String team){
        fixtures.clear();

        if(team.equals(getResources().getString(R.string.allclub))){
            fixtures.addAll(allFixtures);
        }else{

            for(Match m: allFixtures){

                if(m.getHomeTeam().equals(team)||m.getAwayTeam().equals(team)){
                    fixtures.add(m);
                }
            }
        }
        buildFixtureGroups();
    }
}

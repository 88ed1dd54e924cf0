/*
 * Shows a league's fixtures, standings and top scorers on three tabbed pages, filling shared
 * static lists from two chained POST requests. onCreate reads the league and title from the intent
 * and requests the team groups. The standings parse copies standings, club names and scorers into
 * ScheduleHelper and only then requests the fixtures. The fixtures parse fills fixtures and
 * ScheduleHelper.matches. One progress dialog serves both loads with its message changed per step,
 * and onDestroy cancels whatever is still in flight.
 */
package net.brirerel.jadwalbola;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.brirerel.jadwalbola.model.LeagueGroup;
import net.brirerel.jadwalbola.model.Match;
import net.brirerel.jadwalbola.model.Scorer;
import net.brirerel.jadwalbola.model.Standing;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JadwalActivity extends android.support.v7.app.AppCompatActivity {
    public static int defaultLimit = 9;
    /**
     * Static copy of the last fully parsed fixtures, so it outlives this activity instance; it is
     * replaced as a whole on each successful parse.
     */
    public static ArrayList<Match> fixtures = new ArrayList<>();
    public static List<String> leagueNames = new ArrayList<>();
    /**
     * Team names of the current league, sorted, with the all-clubs label at index 0;
     * parseStandings clears and refills it.
     */
    public static List<String> clubNames = new ArrayList<>();
    Context context;
    /**
     * Working list that parseFixtures clears and refills; the static copies are taken from it only
     * after every element parsed.
     */
    public ArrayList<Match> fixtureList = new ArrayList<>();
    ArrayList<LeagueGroup> groups = new ArrayList<>();
    String league = "epl";
    boolean loaded = false;
    private ProgressDialog progressDialog;
    /**
     * Created in onCreate and stopped in onDestroy; both fetch methods add their requests to it.
     */
    private com.android.volley.RequestQueue requestQueue;
    private String selectedTeamId = "0";
    public ArrayList<Standing> standings = new ArrayList<>();
    /**
     * Toolbar title from the intent's extras; it stays null when the activity starts without
     * extras.
     */
    private String title;

    /**
     * Backs the pager with two parallel lists. The fragment and the tab title at the same index
     * belong together, and addFragment keeps them aligned by appending to both.
     */
    static class SectionsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private final List<android.support.v4.app.Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SectionsPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        // Number of pages
        @Override
        public int getCount() {
            return this.fragments.size();
        }

        // Tab title of a page
        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        public void addFragment(android.support.v4.app.Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        // Fragment shown on a page
        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return this.fragments.get(position);
        }
    }

    /**
     * The order of adding is the tab order: fixtures first, then standings, then top scorers.
     */
    private void setupViewPager(ViewPager viewPager) {
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ScheduleFragment(), getString(R.string.fixture));
        adapter.addFragment(new StandingFragment(), getString(R.string.standing));
        adapter.addFragment(new TopScorerFragment(), getString(R.string.top_scorer));
        viewPager.setAdapter(adapter);
    }

    /**
     * Fills fixtureList from the response's data array, one Match per element, with every field
     * read as a string. A missing key or a non-object element throws JSONException. That stops the
     * loop and leaves fixtureList with only the entries read so far, while the static copies keep
     * their previous content. The error is then passed to JadwalErrorListener as a ParseError.
     */
    void parseFixtures(String response) {
        try {
            JSONArray jsonLiga = new JSONObject(response).getJSONArray("data");
            this.fixtureList.clear();
            for (int i = 0; i < jsonLiga.length(); i++) {
                Match match = new Match();
                JSONObject c = jsonLiga.getJSONObject(i);
                match.setId(c.getString("ID"));
                match.setDate(c.getString("DDATE"));
                match.setHomeTeam(c.getString("HOME_TEAM"));
                match.setAwayTeam(c.getString("AWAY_TEAM"));
                match.setHomeScore(c.getString("HT_SCORE"));
                match.setAwayScore(c.getString("AT_SCORE"));
                this.fixtureList.add(match);
            }
            // clone makes shallow copies: clearing fixtureList on the next parse does not empty
            // these lists, though they share the same Match objects.
            fixtures = (ArrayList) this.fixtureList.clone();
            ScheduleHelper.matches = (ArrayList) this.fixtureList.clone();
        } catch (JSONException e) {
            Log.d("MainActivity", "errorJSONs");
            new JadwalErrorListener(this).onErrorResponse(new com.android.volley.ParseError(e));
        }
        if (this.fixtureList.size() == 0) {
        }
    }

    /**
     * Reads standings from data and scorers from datatopscore of the same response, then starts
     * the fixtures request, so fixtures load only after this parse succeeds. A JSONException
     * anywhere goes to JadwalErrorListener2, and then no fixtures request is made. If the
     * exception comes from the scorer part, ScheduleHelper.standings has already been replaced.
     */
    void parseStandings(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            JSONArray jsonLiga = obj.getJSONArray("data");
            this.standings.clear();
            clubNames.clear();
            for (int i = 0; i < jsonLiga.length(); i++) {
                Standing standing = new Standing();
                JSONObject c = jsonLiga.getJSONObject(i);
                standing.setId(c.getString("ID"));
                standing.setTeamName(c.getString("TEAM_NAME"));
                standing.setCode(c.getString("CODE"));
                standing.setPlayed(c.getString("P"));
                standing.setWon(c.getString("W"));
                standing.setDrawn(c.getString("D"));
                standing.setLost(c.getString("L"));
                standing.setGoalsFor(c.getString("GF"));
                standing.setGoalsAgainst(c.getString("GA"));
                standing.setPoints(c.getString("POINT"));
                this.standings.add(standing);
                clubNames.add(standing.getTeamName());
            }
            ScheduleHelper.standings.clear();
            ScheduleHelper.standings.addAll(this.standings);
            ScheduleHelper.topScorers.clear();
            // This header row makes topScorers index 0 a label, with real scorers from index 1; an
            // empty datatopscore still leaves this one entry.
            ScheduleHelper.topScorers.add(new Scorer("0", "Name", "Goal"));
            JSONArray jTopScore = obj.getJSONArray("datatopscore");
            for (int i2 = 0; i2 < jTopScore.length(); i2++) {
                Scorer scorer = new Scorer();
                JSONObject c2 = jTopScore.getJSONObject(i2);
                scorer.setId(c2.getString("ID"));
                scorer.setName(c2.getString("NAME"));
                scorer.setGoals(c2.getString("QTY"));
                ScheduleHelper.topScorers.add(scorer);
            }
            // Sorting runs before the all-clubs label is inserted, so the label stays first: names
            // Chelsea, Arsenal become all-clubs, Arsenal, Chelsea.
            Collections.sort(clubNames);
            clubNames.add(0, getResources().getString(R.string.allclub));
            ScheduleHelper.leagueNames.clear();
            ScheduleHelper.leagueNames.addAll(clubNames);
            fetchFixtures();
        } catch (JSONException e) {
            Log.d("MainActivity", "errorJSON");
            new JadwalErrorListener2(this).onErrorResponse(new com.android.volley.ParseError(e));
        }
    }

    /**
     * Checks isShowing first, so calling it with no dialog up does nothing; progressDialog must
     * already exist, which onCreate ensures.
     */
    final void dismissProgress() {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * The toolbar must become the support action bar before getSupportActionBar is used, both here
     * and in applyStatusBarColor. The adapter is attached before setupWithViewPager so the tabs
     * take their labels from getPageTitle.
     */
    final void setupViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(this.title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ViewPager viewPager = (ViewPager) findViewById(R.id.container);
        setupViewPager(viewPager);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new JadwalSnackbarListener(this));
        fab.show();
        applyStatusBarColor();
    }

    /**
     * First request of the chain: a POST to listdatagrup.php under ScheduleHelper.baseUrl, with
     * JadwalStandingsSuccessListener and JadwalErrorListener2 handling the outcome.
     */
    private void fetchTeamGroups() {
        this.progressDialog.setMessage(getString(R.string.load_data_team));
        showProgress();
        com.android.volley.Request<String> standingsRequest = new JadwalRequest2(this, com.android.volley.Request.Method.POST, ScheduleHelper.baseUrl + "listdatagrup.php", new JadwalStandingsSuccessListener(this), new JadwalErrorListener2(this));
        // Each attempt times out after 6000 ms, with Volley's default retry count and backoff
        // multiplier.
        standingsRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(6000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        this.requestQueue.add(standingsRequest);
    }

    /**
     * Second request of the chain, started from parseStandings; setMessage changes the text of the
     * dialog the first request already showed.
     */
    private void fetchFixtures() {
        this.progressDialog.setMessage(getString(R.string.load_data_fixtures));
        showProgress();
        com.android.volley.Request<String> fixturesRequest = new JadwalRequest(this, com.android.volley.Request.Method.POST, ScheduleHelper.baseUrl + "listdata.php", new JadwalFixturesSuccessListener(this), new JadwalErrorListener(this));
        fixturesRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(6000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        this.requestQueue.add(fixturesRequest);
    }

    /**
     * On Lollipop and later the status bar is coloured and the method returns early. That needs
     * the system-bar-backgrounds flag set and translucent status cleared. Older versions, which
     * lack setStatusBarColor, colour the action bar instead.
     */
    private void applyStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.FireBrick));
            return;
        }

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.FireBrick)));
    }

    /**
     * Shows the dialog only while it is hidden, so the two chained requests share one dialog.
     */
    private void showProgress() {
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jadwal);
        this.context = this;
        // The dialog is created before any request, since fetchTeamGroups shows it straight away.
        this.progressDialog = new ProgressDialog(this.context);
        Bundle extras = getIntent().getExtras();
        // Without extras the league falls back to epl and title stays null; with extras but no
        // liga key, Bundle.getString leaves league null.
        if (extras == null) {
            this.league = "epl";
        } else {
            this.league = extras.getString("liga");
            this.title = extras.getString("title");
        }
        // The queue must exist before fetchTeamGroups adds to it.
        this.requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
        fetchTeamGroups();
    }

    /**
     * Answers still on their way would reach a closed screen, so they are cancelled with the
     * queue's threads, and the dialog goes with the screen.
     */
    @Override
    protected void onDestroy() {
        this.requestQueue.cancelAll(request -> true);
        this.requestQueue.stop();
        dismissProgress();
        super.onDestroy();
    }
}

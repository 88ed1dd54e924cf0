/*
 * Loads one league's standings, top scorers and fixtures from a server with Volley, publishes them
 * through ScheduleHelper's static fields, and only then builds a toolbar and three tabs. The calls
 * run as a chain: onCreate calls fetchStandings, StandingsSuccessListener passes the answer to
 * parseStandings, parseStandings calls fetchFixtures, and FixturesSuccessListener passes that
 * answer to parseFixtures and then calls setupToolbarAndTabs. A failed standings step stops the
 * chain before fixtures are requested. Both requests share one ProgressDialog, and its message
 * changes per step. The home button opens the navigation drawer.
 */
package net.brirerel.jadwalbola;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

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

public class BolaActivity extends AppCompatActivity{
    /**
     * Static, so it outlives this screen; parseFixtures replaces it with a shallow copy of
     * fixtures after each full parse.
     */
    public static ArrayList<Match> allFixtures = new ArrayList<>();
    public static int columnCount = 9;
    public static List<String> teamNames = new ArrayList<>();
    /**
     * Sorted team names from the last standings answer, with the "all clubs" label at index 0;
     * static, and cleared by each parseStandings.
     */
    public static List<String> teamNameCache = new ArrayList<>();
    private Context context;
    DrawerLayout drawerLayout;
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    private String title;
    public ArrayList<Standing> standings = new ArrayList<>();
    /**
     * League key sent as the liga form field by both requests; replaced from the liga extra when
     * the intent has extras.
     */
    String league = "epl";
    /**
     * Fixtures from the last answer, in response order; cleared at the start of each
     * parseFixtures.
     */
    public ArrayList<Match> fixtures = new ArrayList<>();
    ArrayList<LeagueGroup> fixtureGroups = new ArrayList<>();
    private String rating = "0";
    boolean hasLoaded=false;

    /**
     * Tab positions follow the order of addFragment calls: schedule at 0, standings at 1, top
     * scorers at 2.
     */
    private void setupViewPager(ViewPager viewPager) {
        BolaActivity.TabPagerAdapter tabPagerAdapter = new BolaActivity.TabPagerAdapter(this.getSupportFragmentManager());
        tabPagerAdapter.addFragment(new ScheduleFragment(), "Jadwal");
        tabPagerAdapter.addFragment(new StandingFragment(), "Klasemen");
        tabPagerAdapter.addFragment(new TopScorerFragment(), "Top Score");
        viewPager.setAdapter(tabPagerAdapter);
    }

    /**
     * Rebuilds fixtures from the "data" array, reading every field as a string. A missing key or a
     * non-object entry throws JSONException. Fixtures may then hold only the entries before it,
     * and allFixtures and ScheduleHelper.matches keep their earlier contents.
     */
    void parseFixtures(String response) {
        try {
            JSONObject root = new JSONObject(response);
            JSONArray jr = root.getJSONArray("data");
            this.fixtures.clear();

            for(int i = 0; i < jr.length(); ++i) {
                Match fixture = new Match();
                JSONObject object = jr.getJSONObject(i);
                fixture.setId(object.getString("ID"));
                fixture.setDate(object.getString("DDATE"));
                fixture.setHomeTeam(object.getString("HOME_TEAM"));
                fixture.setAwayTeam(object.getString("AWAY_TEAM"));
                fixture.setHomeScore(object.getString("HT_SCORE"));
                fixture.setAwayScore(object.getString("AT_SCORE"));
                this.fixtures.add(fixture);
            }

            // Shallow copies give the static fields their own lists, so the next clear of fixtures
            // does not empty them; the Match objects themselves are shared.
            allFixtures = (ArrayList)this.fixtures.clone();
            ScheduleHelper.matches = (ArrayList)this.fixtures.clone();
        } catch (JSONException error) {
            Log.d("MainActivity", "errorJSONs");
            // Wrapping the JSON error in a ParseError sends it through the same listener that a
            // failed request uses, so the user sees the same timeout toast.
            new FixturesErrorListener(this).onErrorResponse(new ParseError(error));
        }

        if(fixtures.size()==0){
        }



    }

    /**
     * Pager adapter backed by two parallel lists; addFragment appends to both, so index i in one
     * always matches index i in the other.
     */
    static class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private final List<Fragment> fragmentList = new ArrayList();
        private final List<String> titleList = new ArrayList();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return this.fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads titleList by the same index that getItem uses on fragmentList.
            return this.titleList.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragmentList.add(fragment);
            this.titleList.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance stored by addFragment rather than creating one, so each tab
            // keeps the fragment chosen in setupViewPager.
            return this.fragmentList.get(position);
        }
    }

    /**
     * Parses standings and then top scorers from the same body, publishes both through
     * ScheduleHelper, and finally starts the fixtures request. Standings are copied into
     * ScheduleHelper.standings before "datatopscore" is read. If that key is missing, the
     * standings are already published while the exception skips fetchFixtures.
     */
    void parseStandings(String response) {
        try {
            JSONObject root = new JSONObject(response);
            JSONArray jr = root.getJSONArray("data");
            Standing standing;
            JSONObject object;
            this.standings.clear();
            // Cleared along with standings so the name list reflects this answer only, even though
            // the field is static.
            this.teamNameCache.clear();
            for(int i = 0; i < jr.length(); ++i) {
                standing = new Standing();
                object = jr.getJSONObject(i);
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
                this.standings.add(standing);
                this.teamNameCache.add(standing.getTeamName());
            }

            // Cleared and refilled rather than reassigned, so any holder of that list object sees
            // the new rows.
            ScheduleHelper.standings.clear();
            ScheduleHelper.standings.addAll(standings);
            ScheduleHelper.topScorers.clear();
            // A header scorer goes in first, so real scorers start at index 1; two entries in
            // "datatopscore" give a list of three.
            ScheduleHelper.topScorers.add(new Scorer("0", "Name", "Goal"));
            JSONArray scorerArray = root.getJSONArray("datatopscore");
            JSONObject object2;
            for(int i = 0; i < scorerArray.length(); ++i) {
                Scorer scorer = new Scorer();
                object2 = scorerArray.getJSONObject(i);
                scorer.setId(object2.getString("ID"));
                scorer.setName(object2.getString("NAME"));
                scorer.setGoals(object2.getString("QTY"));
                ScheduleHelper.topScorers.add(scorer);
            }

            // Sorting comes before the "all clubs" label is inserted, so the label stays at index
            // 0 whatever the team names are.
            Collections.sort(this.teamNameCache);
            this.teamNameCache.add(0, this.getResources().getString(R.string.allclub));
            ScheduleHelper.leagueNames.clear();
            ScheduleHelper.leagueNames.addAll(this.teamNameCache);

            // Fixtures are requested only after standings and scorers parse without error.
            fetchFixtures();
        } catch (JSONException error) {
            Log.d("MainActivity", "errorJSON");
            new StandingsErrorListener(this).onErrorResponse(new ParseError(error));
        }
    }

    /**
     * The isShowing check lets callers hide the dialog without knowing whether it is up; repeat
     * calls do nothing.
     */
    final void hideProgress() {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

    }

    /**
     * Only FixturesSuccessListener calls this, after the fixtures answer, so the toolbar and tabs
     * are built once data is in ScheduleHelper. Every view is looked up by id, so this must run
     * after setContentView.
     */
    final void setupToolbarAndTabs() {
        Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        toolbar.setTitle(this.title);
        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ViewPager viewPager = (ViewPager)this.findViewById(R.id.container);
        this.setupViewPager(viewPager);
        TabLayout tabLayout = (TabLayout)this.findViewById(R.id.tabs);
        // Ties the tab labels and swipes to the pager, taking the titles from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Shows progress, then queues a POST whose success goes to StandingsSuccessListener and whose
     * failure goes to StandingsErrorListener.
     */
    private void fetchStandings() {
        this.progressDialog.setMessage(this.getString(R.string.load_data_team));
        this.showProgress();
        Request<String> request = new StandingsRequest(this, Request.Method.POST, ScheduleHelper.baseUrl + "listdatagrup.php",
                new StandingsSuccessListener(this),
                new StandingsErrorListener(this));

        // Each attempt waits 6000 ms. After a failure, Volley's DefaultRetryPolicy adds the
        // timeout times the multiplier. With one default retry and a multiplier of 1, the retry
        // waits 12000 ms before the error listener runs.
        int outTime = 6000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(outTime, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        this.requestQueue.add(request);
    }

    /**
     * Second step of the chain, reached only from parseStandings; it reuses the open dialog and
     * gives it a new message.
     */
    private void fetchFixtures() {
        this.progressDialog.setMessage(this.getString(R.string.load_data_fixtures));
        this.showProgress();

        Request<String> request = new FixturesRequest(this, Request.Method.POST, ScheduleHelper.baseUrl + "listdata.php",
                new FixturesSuccessListener(this),
                new FixturesErrorListener(this));

        // Same timing as the standings request: 6000 ms, then 12000 ms on the one retry.
        int outTime = 6000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(outTime, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        this.requestQueue.add(request);
    }

    /**
     * Guarded so the chained standings and fixtures steps can both call it without showing an
     * already open dialog again.
     */
    private void showProgress() {
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bola);
        this.context = this;
        // The dialog must exist before fetchStandings, which sets its message and shows it.
        this.progressDialog = new ProgressDialog(this.context);

        NavigationView navigationView = (NavigationView)this.findViewById(R.id.nav_view);
        this.drawerLayout = (DrawerLayout)this.findViewById(R.id.drawer);


        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));

        // Without extras the league falls back to epl. With extras, liga and title are read, and a
        // missing liga key gives null.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) {
            this.league = "epl";
        } else {
            this.league = bundle.getString("liga");
            this.title = bundle.getString("title");
        }

        this.title="English Premiere Liege";
        // The queue is created before the first fetch, which adds to it; onDestroy cancels and
        // stops it.
        this.requestQueue = Volley.newRequestQueue(this);
        // Starts the load chain; the tabs do not exist until the fixtures answer is handled.
        this.fetchStandings();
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

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Settings is consumed here with no further action.
        if (itemId == R.id.action_settings) {
            return true;
        } else{
            // the home button opens the navigation drawer
            if(itemId == android.R.id.home) {
                this.drawerLayout.openDrawer(GravityCompat.START);
            }

            // Every other item, home included, still goes to the superclass after the drawer
            // check.
            return super.onOptionsItemSelected(item);
        }

    }


}

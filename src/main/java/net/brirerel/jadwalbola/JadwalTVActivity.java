/*
 * Loads the TV schedule with one POST through a Volley queue while a progress dialog shows.
 * parseResponse turns the reply's data array into allMatches and the league list, fills the
 * spinner and shows every match. filterByLeague then copies the chosen league's matches into
 * matches, the list handed to the adapter. onDestroy cancels the queue's requests and closes the
 * dialog.
 */
package net.brirerel.jadwalbola;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import net.brirerel.jadwalbola.adapter.MatchAdapter;
import net.brirerel.jadwalbola.model.Match;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TV schedule of every league, with a league filter. The spinner lists "all leagues" first, then
 * each league in the order it first appears.
 */
public class JadwalTVActivity extends AppCompatActivity {
    List<String> leagueNames = new ArrayList<>();
    ArrayList<Match> allMatches = new ArrayList<>();
    /**
     * The adapter is given this list object, and filterByLeague clears and refills it rather than
     * assigning a new list.
     */
    ArrayList<Match> matches = new ArrayList<>();
    private MatchAdapter adapter;
    private Spinner leagueSpinner;
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        ((TextView) findViewById(R.id.tvtoday)).setText(R.string.tv_schedule);
        leagueSpinner = (Spinner) findViewById(R.id.spinnerClub);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MatchAdapter(matches, this);
        recyclerView.setAdapter(adapter);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.load_data_fixtures));
        progressDialog.show();
        Request<String> request = new TvJadwalRequest(this, Request.Method.POST, ScheduleHelper.baseUrl + "listjadwaltv.php",
                new TvResponseListener(this),
                new TvErrorListener(this));
        // 6000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(6000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    /**
     * Answers still on their way would reach a closed screen, so they are cancelled with the
     * queue's threads, and the dialog goes with the screen.
     */
    @Override
    protected void onDestroy() {
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
        dismissProgress();
        super.onDestroy();
    }

    void parseResponse(String response) {
        // Both lists are cleared first, so a second parse replaces the earlier data instead of
        // adding to it.
        allMatches.clear();
        leagueNames.clear();
        leagueNames.add(getString(R.string.allleague));
        try {
            JSONArray data = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);
                Match match = new Match();
                match.setId(object.getString("ID"));
                match.setLeague(object.getString("LIGA"));
                match.setDate(object.getString("DDATE"));
                match.setTitle(object.getString("TITLE"));
                allMatches.add(match);
                // A league is added only on first sight: LIGA values X, Y, X give the spinner
                // entries "all leagues", X, Y.
                if (!leagueNames.contains(match.getLeague())) {
                    leagueNames.add(match.getLeague());
                }
            }
        } catch (JSONException error) {
            // A JSON error ends the loop early: matches parsed before it stay, the error listener
            // is called, and the spinner is still filled below.
            Log.d("JadwalTVActivity", "errorJSON");
            new TvErrorListener(this).onErrorResponse(new ParseError(error));
        }
        leagueSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, leagueNames));
        leagueSpinner.setOnItemSelectedListener(new TvClubSpinnerListener(this));
        // Index 0 is always the "all leagues" entry added above, so a fresh parse starts by
        // showing every match.
        filterByLeague(leagueNames.get(0));
    }

    /** Keeps the matches of that league, or every match for the "all leagues" entry. */
    void filterByLeague(String league) {
        matches.clear();
        // The choice is compared as text with the same resource string that parseResponse put
        // first in the spinner.
        boolean all = league.equals(getString(R.string.allleague));
        for (Match match : allMatches) {
            if (all || league.equals(match.getLeague())) {
                matches.add(match);
            }
        }
        // The whole list is redrawn, since the filter may change any row.
        adapter.notifyDataSetChanged();
    }

    final void dismissProgress() {
        // The check means dismiss runs only while the dialog shows, so onDestroy can call this
        // after the dialog was already closed.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}

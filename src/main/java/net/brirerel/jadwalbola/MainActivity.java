/*
 * Builds the launcher list from fixed AppItem entries, hands taps to MainItemClickListener and
 * starts loading one interstitial ad. The back key shows that ad once it has loaded and the rate
 * dialog otherwise. The options menu opens one of three screens. openApp and showRateDialog are
 * public, so classes outside the activity can call them.
 */
package net.brirerel.jadwalbola;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import net.brirerel.jadwalbola.adapter.ClubItemAdapter;
import net.brirerel.jadwalbola.model.AppItem;

/**
 * The launcher: one entry a league or screen. The entry's type picks the screen (see
 * MainItemClickListener). Leaving shows the interstitial, then the rate dialog.
 */
public class MainActivity extends AppCompatActivity {
    Context context;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.context = this;
        ArrayList<AppItem> items = new ArrayList<>();
        // The list shows entries in the order they are added here, and each entry's last number is
        // the type that picks its screen.
        items.add(new AppItem("epl", "Liga Inggris", "Jadwal, klasemen dan top skor", R.drawable.soccer, 1));
        items.add(new AppItem("laliga", "Liga Spanyol", "Skor dan jadwal", R.drawable.soccer, 5));
        items.add(new AppItem("champions", "Liga Champions", "Skor dan jadwal", R.drawable.ball, 5));
        items.add(new AppItem("tv", "Jadwal TV", "Siaran langsung semua liga", R.drawable.bgj, 9));
        items.add(new AppItem("apps", "Aplikasi Lain", "Aplikasi kami yang lain", R.drawable.ball, 0));
        items.add(new AppItem("net.brirerel.skorlive", "Skor Live", "Buka aplikasi Skor Live", R.drawable.bgj, 10));
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(new ClubItemAdapter(this, R.layout.rowiconew, items));
        listView.setOnItemClickListener(new MainItemClickListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        // Until this load completes, isLoaded is false and onBackPressed goes to the rate dialog
        // instead.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Starts the app with that package when it is installed, else opens its store page. */
    public void openApp(String packageName) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        startActivity(intent);
    }

    public void showRateDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_rate);
        // The later button's listener gets the dialog, while the exit button's listener gets only
        // the activity.
        dialog.findViewById(R.id.btnLater).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.findViewById(R.id.btnExit).setOnClickListener(new FinishClickListener(this));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded()) {
            // Showing the ad does not finish the activity here, and what follows the ad is left to
            // InterstitialAdListener.
            interstitialAd.show();
        } else {
            showRateDialog();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_privacy) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
        } else if (id == R.id.action_icons) {
            startActivity(new Intent(this, IconLicenseActivity.class));
        } else if (id == R.id.action_bola) {
            startActivity(new Intent(this, BolaActivity.class));
        } else {
            // Unmatched items go to the superclass, and each matched one returns true to mark the
            // selection handled.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}

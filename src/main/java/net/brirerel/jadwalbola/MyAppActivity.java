/*
 * Reuses the main screen's layout for a fixed two-entry AppItem list. Taps go to
 * ItemClickListener, and openApp turns a package name into an intent.
 */
package net.brirerel.jadwalbola;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import java.util.ArrayList;

import net.brirerel.jadwalbola.adapter.ClubItemAdapter;
import net.brirerel.jadwalbola.model.AppItem;

/**
 * Lists other apps; a tap opens the app, or its store page when it is not installed.
 */
public class MyAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ArrayList<AppItem> apps = new ArrayList<>();
        // Both entries carry 10 as their last number, the same value MainActivity gives its
        // external-app entry.
        apps.add(new AppItem("net.brirerel.skorlive", "Skor Live", "Skor langsung sepak bola", R.drawable.soccer, 10));
        apps.add(new AppItem("net.brirerel.beritabola", "Berita Bola", "Berita sepak bola terkini", R.drawable.ball, 10));
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(new ClubItemAdapter(this, R.layout.rowiconew, apps));
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    public void openApp(String packageName) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        startActivity(intent);
    }
}

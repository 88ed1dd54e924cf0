/*
 * Lists credits for the app's icon images: a fixed set of entries, each pairing a text with a
 * drawable, is put into a static list and shown in a ListView through ClubSpinnerAdapter.
 */
package net.brirerel.jadwalbola;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import java.util.ArrayList;

import net.brirerel.jadwalbola.adapter.ClubSpinnerAdapter;
import net.brirerel.jadwalbola.model.ClubEntry;

public class IconLicenseActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Static, so it outlives the activity and is shared with any other reader of this field.
     */
    public static ArrayList<ClubEntry> icons = new ArrayList<>();
    ListView listView;

    public void populateIcons() {
        // Clearing first keeps the list at three entries when onCreate runs again, for example
        // after the activity is recreated.
        icons.clear();
        icons.add(new ClubEntry("19", "Sample Artist\nhttps://icons.example/artist", R.drawable.soccer, "soccer ball"));
        icons.add(new ClubEntry("20", "http://freedesignfile.com/171064-black-with-white-soccer-vector-material-01/", R.drawable.ball, "basket ball"));
        icons.add(new ClubEntry("21", "http://freedesignfile.com/232384-football-field-and-spotlights-background-vector-01/", R.drawable.bgj, "ring"));
        // Each row is built from the rowicon layout; listView must already be found, which
        // onCreate does before calling this method.
        ClubSpinnerAdapter adapter = new ClubSpinnerAdapter(this, R.layout.rowicon, icons, getResources());
        this.listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icon_license);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((FloatingActionButton) findViewById(R.id.fab)).setOnClickListener(new IconLicenseSnackbarListener(this));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.listView = (ListView) findViewById(R.id.listViewIcon);
        populateIcons();
    }
}

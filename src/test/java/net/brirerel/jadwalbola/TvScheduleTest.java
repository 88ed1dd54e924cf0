/*
 * Robolectric tests of the TV schedule screen against a local league server fed from temporary
 * data files. open writes two league files, serves them, optionally stops the server to simulate
 * an outage, starts the activity and waits until leagues load or a toast appears; rows then reads
 * the list's shown texts. The tests check coming matches in time order, league order in the
 * spinner, filtering and the timeout path.
 */
package net.brirerel.jadwalbola;

import static org.junit.Assert.*;

import android.widget.Spinner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TvScheduleTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    static final String ARS = "Arsenal vs Chelsea 19:30 (beIN 1)";
    static final String BAR = "Barcelona vs Sevilla 03:00 (Vidio)";
    static final String LIV = "Liverpool vs Everton 21:00 (beIN 2)";

    @After public void stop() { Screens.server.stop(); }

    JadwalTVActivity open(boolean down) throws Exception {
        File d = dir.getRoot();
        Files.write(new File(d, "epl.txt").toPath(), Arrays.asList(
                "2026-12-01 20:00|Tottenham|Fulham|1-0|Son|beIN 1",
                "2026-12-20 21:00|Liverpool|Everton|||beIN 2",
                "2026-12-12 19:30|Arsenal|Chelsea|||beIN 1"));
        // laliga plays first, so the spinner must list it before epl (order of first appearance)
        Files.write(new File(d, "laliga.txt").toPath(), Arrays.asList("2026-12-10 03:00|Barcelona|Sevilla|||Vidio"));
        Screens.serve(d);
        // Stopping right after serve leaves baseUrl pointing at a closed server, so the screen's
        // requests fail.
        if (down) Screens.server.stop();
        JadwalTVActivity a = Robolectric.buildActivity(JadwalTVActivity.class).setup().get();
        Screens.await(() -> a.leagueNames.size() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return a;
    }

    static List<String> rows(JadwalTVActivity a) {
        List<String> out = new ArrayList<>();
        Screens.texts(a.findViewById(R.id.list), out);
        return out;
    }

    @Test public void loadsComingMatchesInTimeOrderAndLeagues() throws Exception {
        JadwalTVActivity a = open(false);
        // Rows follow date order (12-10, 12-12, 12-20), not the order of the lines in the files.
        assertEquals(Arrays.asList(BAR, ARS, LIV), rows(a));
        Spinner s = a.findViewById(R.id.spinnerClub);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < s.getAdapter().getCount(); i++) items.add(s.getAdapter().getItem(i));
        // Index 0 is the all-leagues label; laliga comes before epl because its fixture is the
        // earliest.
        assertEquals(Arrays.asList(a.getString(R.string.allleague), "laliga", "epl"), items);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test public void spinnerFiltersByLeagueAndAllRestores() throws Exception {
        JadwalTVActivity a = open(false);
        Spinner s = a.findViewById(R.id.spinnerClub);
        // Index 2 is epl, so only its two coming fixtures should remain.
        s.setSelection(2);
        Screens.await(() -> !rows(a).contains(BAR));
        assertEquals(Arrays.asList(ARS, LIV), rows(a));
        s.setSelection(0);
        Screens.await(() -> rows(a).size() == 3);
        assertEquals(Arrays.asList(BAR, ARS, LIV), rows(a));
    }

    @Test public void serverDownToastsTimeoutAndDismissesProgress() throws Exception {
        JadwalTVActivity a = open(true);
        // With nothing listening, the screen shows the timeout message and no rows.
        assertEquals(a.getString(R.string.error_timeout), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(rows(a).isEmpty());
    }
}

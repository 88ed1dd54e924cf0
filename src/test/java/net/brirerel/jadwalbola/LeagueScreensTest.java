/*
 * Exercises the league screens under Robolectric against fixture files served by Screens, either
 * from stubs/leaguedata or from a temporary folder. Helpers start a screen with liga and title
 * extras, wait until its pager or list has an adapter, select tabs, and bind each adapter row by
 * hand so its texts can be compared as joined strings. ScheduleHelper's lists and
 * BolaActivity.allFixtures are static and outlive a test, so each test resets them first. The
 * tests cover tab titles, tables and scorers, the club spinner, the drawer, day headers, failed or
 * late loads, and ad rows that lack assets.
 */
package net.brirerel.jadwalbola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeagueScreensTest {
    /**
     * Gives a test its own data folder, such as the one the day-header test writes its fixtures
     * into; JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The shared lists start empty: no test sees data an earlier one loaded. */
    @Before
    public void freshState() {
        // standings, matches and allFixtures get new lists while topScorers and leagueNames are
        // cleared in place; serve then points the data at stubs/leaguedata for every test that
        // does not serve its own folder.
        ScheduleHelper.standings = new ArrayList<>();
        ScheduleHelper.matches = new ArrayList<>();
        ScheduleHelper.topScorers.clear();
        ScheduleHelper.leagueNames.clear();
        BolaActivity.allFixtures = new ArrayList<>();
        Screens.serve(new File("stubs/leaguedata"));
    }

    /**
     * setup runs the activity through create, start, resume and visible with the fixed title Liga,
     * and returns without waiting for any request.
     */
    static <T extends Activity> T start(Class<T> screen, String liga) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("liga", liga).putExtra("title", "Liga");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen and waits until its tabs, or its score list, are set up. */
    static <T extends Activity> T load(Class<T> screen, String liga) throws Exception {
        T a = start(screen, liga);
        ViewPager tabs = a.findViewById(R.id.container);
        RecyclerView list = a.findViewById(R.id.list);
        // A screen with a pager counts as loaded once the pager has an adapter, otherwise once its
        // list does; the screen must have one of the two views, or the condition throws.
        Screens.await(() -> tabs != null ? tabs.getAdapter() != null : list.getAdapter() != null);
        return a;
    }

    /** Selects the tab and returns its page. */
    static View page(FragmentActivity a, int tab) {
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Idling the main looper lets the tab selection and page change run before the page's view
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = a.findViewById(R.id.container);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** The row at that position as the list's adapter creates and binds it. */
    static View bind(RecyclerView list, int position) {
        // A new holder is created for the row's view type instead of taking one of the list's
        // children, so rows off screen are bound as well and no two calls share a view.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Each row as the list's adapter binds it, its texts joined by spaces. */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Reads the count from the adapter, not from the laid-out children, so every row is
        // visited, ads included.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            List<String> texts = new ArrayList<>();
            Screens.texts(bind(list, i), texts);
            out.add(String.join(" ", texts));
        }
        return out;
    }

    static long count(List<String> rows, String part) {
        // The tests pass ":" to pick fixture rows, because only they carry a time such as 19:00,
        // while day headers and ads do not.
        return rows.stream().filter(r -> r.contains(part)).count();
    }

    static List<String> pickClub(View screen, String club) {
        Spinner spinner = screen.findViewById(R.id.spinnerClub);
        // Selects the club by its position in the spinner's adapter; the idle lets the selection
        // listener rebuild the list before its rows are read.
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(club));
        shadowOf(Looper.getMainLooper()).idle();
        return rows(screen.findViewById(R.id.list));
    }

    /** A club leaves only its matches (rows with a time); all clubs brings the 10 back. */
    static void assertClubFilter(View screen) {
        // Both counts are 3, so every row naming Chelsea is a fixture and every fixture left names
        // Chelsea.
        List<String> rows = pickClub(screen, "Chelsea");
        assertEquals(3, count(rows, ":"));
        assertEquals(3, count(rows, "Chelsea"));
        // The all-clubs entry is looked up through its string resource, so the check does not
        // depend on the resource's wording.
        assertEquals(10, count(pickClub(screen, screen.getContext().getString(R.string.allclub)), ":"));
    }

    /** Klasemen: the server's table (6 clubs) and ads; Top Score: heading, scorers and ads. */
    static void assertTabs(FragmentActivity a) {
        // Tab 1 is the table; its first row reads 1, Manchester City, then 2 1 1 0 5 1 4,
        // consistent with played 2 = 1 won + 1 drawn + 0 lost and points 4 = 3 + 1.
        List<String> table = rows((RecyclerView) page(a, 1));
        assertEquals("1 Manchester City 2 1 1 0 5 1 4", table.get(0));
        // 8 rows = the 6 clubs plus one install ad and one content ad, which the loop below
        // checks.
        assertEquals(8, table.size());
        List<String> scorers = rows((RecyclerView) page(a, 2));
        // The scorers tab starts with its heading row, then Haaland with 3 goals.
        assertEquals(Arrays.asList("Name Goal", "Haaland 3"), scorers.subList(0, 2));
        for (List<String> rows : Arrays.asList(table, scorers)) {
            // Each list carries exactly one row of each ad kind, recognised by the served ads'
            // texts.
            assertEquals(1, count(rows, "Stand-in install ad"));
            assertEquals(1, count(rows, "Stand-in content ad"));
        }
    }

    @Test
    public void jadwalShowsTabsTableScorersAndAds() throws Exception {
        JadwalActivity a = load(JadwalActivity.class, "epl");
        List<String> titles = new ArrayList<>();
        Screens.texts(a.findViewById(R.id.tabs), titles);
        // The three tab titles, in their tab order.
        assertEquals(Arrays.asList("Jadwal", "Klasemen", "Top Score"), titles);
        assertTabs(a);
    }

    @Test
    public void jadwalClubSpinnerFiltersFixtures() throws Exception {
        // Loads the screen, opens tab 0 and runs the club filter checks on that page.
        assertClubFilter(page(load(JadwalActivity.class, "epl"), 0));
    }

    @Test
    public void jadwalFabShowsSnackbar() throws Exception {
        JadwalActivity a = load(JadwalActivity.class, "epl");
        // The idle lets the click's snackbar appear before its text view is looked up by the
        // design library's id.
        a.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView snackbar = a.findViewById(R.id.snackbar_text);
        assertEquals("Replace with your own action", snackbar.getText().toString());
    }

    @Test
    public void bolaShowsSameDataInTabs() throws Exception {
        BolaActivity a = load(BolaActivity.class, "epl");
        // BolaActivity's first tab holds its fixtures in a list inside the page, and all 10
        // fixtures show before any filtering.
        assertEquals(10, count(rows(page(a, 0).findViewById(R.id.list)), ":"));
        assertTabs(a);
    }

    /** Robolectric draws no frames, and each frame's computeScroll moves the drawer on. */
    static void slide(DrawerLayout drawer) {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawer.computeScroll();
        }
    }

    @Test
    public void bolaDrawerOpensFromHomeAndClosesOnItem() throws Exception {
        BolaActivity a = load(BolaActivity.class, "epl");
        DrawerLayout drawer = a.findViewById(R.id.drawer);
        // The home button opens the drawer; choosing ic_two afterwards must close it again and
        // show the Menu Two toast.
        shadowOf(a).clickMenuItem(android.R.id.home);
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.ic_two, 0);
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals("Menu Two", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Today plus the offset as yyyy-MM-dd, e.g. -1 gives yesterday; fixtures and expected headers
     * are both built from it, so the relative labels hold on any run date.
     */
    static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).toString();
    }

    /** Also: the winner of a two-digit result is bold (Robolectric reads type only in NATIVE mode). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scoreGroupsFixturesUnderDayHeaders() throws Exception {
        // Six fixtures, written out of date order, with two of them today at 15:00 and 20:00; an
        // empty score field marks a match not yet played.
        String m2 = day(-2), m1 = day(-1), d0 = day(0), p1 = day(1), p3 = day(3);
        File data = tmp.newFolder();
        Files.write(new File(data, "epl.txt").toPath(), Arrays.asList(
                p3 + " 20:00|Ajax|Dortmund||", d0 + " 15:00|Ajax|Celtic||",
                m2 + " 19:00|Ajax|Benfica|2-10|", p1 + " 20:00|Benfica|Dortmund||",
                m1 + " 19:00|Celtic|Dortmund|2-2|", d0 + " 20:00|Benfica|Dortmund||"));
        Screens.serve(data);
        RecyclerView list = load(ScoreActivity.class, "epl").findViewById(R.id.list);
        // Fixtures come back sorted by day and time with one header per day. Today and tomorrow
        // put their label before the date, while other days put a day count after it. Unplayed
        // matches show no score.
        assertEquals(Arrays.asList(
                m2 + " (2 hari yg lalu)", "19:00 Ajax 2 10 Benfica",
                m1 + " (Kemarin)", "19:00 Celtic 2 2 Dortmund",
                "Hari ini " + d0, "15:00 Ajax Celtic", "20:00 Benfica Dortmund",
                "Besok " + p1, "20:00 Benfica Dortmund",
                p3 + " (3 hari lagi)", "20:00 Ajax Dortmund"),
                rows(list));
        // Row 1 is Ajax 2 10 Benfica, so the winner is Benfica in clubb; comparing the scores as
        // text would pick Ajax, because "2" sorts after "10".
        View result = bind(list, 1);
        Typeface winner = ((TextView) result.findViewById(R.id.clubb)).getTypeface();
        Typeface loser = ((TextView) result.findViewById(R.id.cluba)).getTypeface();
        assertTrue(winner != null && winner.isBold());
        assertFalse(loser != null && loser.isBold());
    }

    @Test
    public void scoreClubSpinnerFiltersFixtures() throws Exception {
        ScoreActivity a = load(ScoreActivity.class, "epl");
        assertClubFilter(a.getWindow().getDecorView());
        assertEquals("G E", a.standings.get(0).getWins() + " " + a.standings.get(0).getDraws());
    }

    @Test
    public void scoreChampionsSkipsStandingsAndHidesSpinner() throws Exception {
        // Champions is a league without a table: the spinner is gone, neither standings list
        // receives rows, and the list holds 4 fixtures.
        ScoreActivity a = load(ScoreActivity.class, "champions");
        assertEquals(View.GONE, a.findViewById(R.id.spinnerClub).getVisibility());
        assertTrue(a.standings.isEmpty());
        assertTrue(ScheduleHelper.standings.isEmpty());
        assertEquals(4, count(rows(a.findViewById(R.id.list)), ":"));
    }

    @Test
    public void serverDownShowsTimeoutToast() throws Exception {
        // With the server stopped and cleared, every screen's first request fails. The toast is
        // reset before each screen so that each assertion sees that screen's own toast, with the
        // class name as the failure message.
        Screens.server.stop();
        Screens.server = null;
        for (Class<? extends Activity> screen : Arrays.asList(JadwalActivity.class, BolaActivity.class, ScoreActivity.class)) {
            ShadowToast.reset();
            String timeout = start(screen, "epl").getString(R.string.error_timeout);
            Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(screen.getSimpleName(), timeout, ShadowToast.getTextOfLatestToast());
        }
    }

    /** A table answer without its scorers is told like a failed load, not left blank. */
    @Test
    public void standingsAnswerWithoutScorersToastsError() {
        // An answer with a data array but no scorers. It is passed straight to each freshly
        // started screen's parseStandings, without going through the network.
        String answer = "{\"data\":[]}";
        String error = RuntimeEnvironment.getApplication().getString(R.string.error_timeout);
        start(JadwalActivity.class, "epl").parseStandings(answer);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        start(BolaActivity.class, "epl").parseStandings(answer);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        start(ScoreActivity.class, "epl").parseStandings(answer);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
    }

    /** A screen closed while its request waits drops its dialog, and no answer reaches it later. */
    @Test
    public void closedWhileLoadingDropsDialogAndLateAnswer() throws Exception {
        // The socket is bound but never accepts or answers, so each screen's connection waits in
        // its backlog of 50 and the request stays pending while the screen is torn down.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // Pointing baseUrl at the socket sends every league request of the screens below
            // there.
            ScheduleHelper.baseUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            for (Class<? extends Activity> screen : Arrays.asList(
                    JadwalActivity.class, BolaActivity.class, ScoreActivity.class, JadwalTVActivity.class)) {
                ActivityController<? extends Activity> c = Robolectric.buildActivity(screen,
                        new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("liga", "epl")).setup();
                // The newest dialog right after setup is the screen's progress dialog for its
                // pending request.
                Dialog progress = ShadowDialog.getLatestDialog();
                assertTrue(progress.isShowing());
                c.pause().stop().destroy();
                assertFalse(screen.getSimpleName(), progress.isShowing());
            }
            ShadowToast.reset();
        }
        // Half a second and an idle main looper give any late answer or error time to be delivered
        // once the socket has closed; none of them may raise a toast.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /**
     * A gray drawable serves as every image asset the ads below return.
     */
    static final NativeAd.Image IMAGE = new NativeAd.Image() {
        @Override public Drawable getDrawable() { return new ColorDrawable(Color.GRAY); }
    };

    /** An install ad with no price, store or stars. */
    static class BareInstallAd extends NativeAppInstallAd {
        @Override public NativeAd.Image getIcon() { return IMAGE; }
        @Override public CharSequence getHeadline() { return "Bare"; }
        @Override public CharSequence getBody() { return "Bare"; }
        @Override public CharSequence getCallToAction() { return "Go"; }
        @Override public CharSequence getPrice() { return null; }
        @Override public CharSequence getStore() { return null; }
        @Override public Double getStarRating() { return null; }
    }

    /** A content ad with no image and no logo. */
    static class BareContentAd extends NativeContentAd {
        @Override public CharSequence getHeadline() { return "Bare"; }
        @Override public CharSequence getBody() { return "Bare"; }
        @Override public CharSequence getCallToAction() { return "Go"; }
        @Override public CharSequence getAdvertiser() { return "Bare"; }
        @Override public List<NativeAd.Image> getImages() { return Collections.emptyList(); }
        @Override public NativeAd.Image getLogo() { return null; }
    }

    /** Both tabs hide what an ad lacks; a scorer row bound into the heading's holder is not white. */
    @Test
    public void adRowsHideAbsentAssetsAndReusedHeadingIsRedrawn() throws Exception {
        // For both ad tabs, the bare ads are passed straight to the fragment's load callbacks;
        // they are expected as the last two rows, install before content.
        JadwalActivity a = load(JadwalActivity.class, "epl");
        ViewPager pager = a.findViewById(R.id.container);
        for (int tab = 1; tab <= 2; tab++) {
            RecyclerView list = (RecyclerView) page(a, tab);
            AdListFragment fragment = (AdListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
            fragment.onAppInstallAdLoaded(new BareInstallAd());
            fragment.onContentAdLoaded(new BareContentAd());
            int last = list.getAdapter().getItemCount() - 1;
            View install = bind(list, last - 1);
            // Price, store and stars must be INVISIBLE rather than GONE, so the row keeps its
            // layout.
            for (int id : new int[] {R.id.appinstall_price, R.id.appinstall_store, R.id.appinstall_stars}) {
                assertEquals(View.INVISIBLE, install.findViewById(id).getVisibility());
            }
            assertEquals(View.INVISIBLE, bind(list, last).findViewById(R.id.contentad_logo).getVisibility());
        }
        RecyclerView scorers = (RecyclerView) page(a, 2);
        // A holder of view type 0 is bound to position 0, the heading, and then to position 1, a
        // scorer, as a recycled heading holder would be; the scorer's name must not keep the
        // heading's white.
        RecyclerView.ViewHolder holder = scorers.getAdapter().createViewHolder(scorers, 0);
        scorers.getAdapter().bindViewHolder(holder, 0);
        scorers.getAdapter().bindViewHolder(holder, 1);
        assertNotEquals(Color.WHITE, ((TextView) holder.itemView.findViewById(R.id.tvname)).getCurrentTextColor());
    }
}

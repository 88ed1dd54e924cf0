/*
 * Tests the main screen and the screens it reaches: other apps, icon credits and the privacy page.
 * Taps go through ListView shadows and menu clicks, and each check reads the intent the activity
 * asked to start instead of opening its target. Analytics is checked through the FirebaseAnalytics
 * log tag, the back flow through the private interstitialAd field read by reflection, and
 * installed apps through launcher activities added to the shadow package manager.
 */
package net.brirerel.jadwalbola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    private static List<String> texts(Activity activity) {
        // Idling first lets pending layout and posted work finish, so the collected texts match
        // what the screen shows.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        Screens.texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** Taps the row and returns the intent the tap started. */
    private static Intent tap(Activity activity, int pos) {
        // getNextStartedActivity also removes the intent it returns, so each tap reads only the
        // intent it caused.
        shadowOf((ListView) activity.findViewById(R.id.list)).performItemClick(pos);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    @Config(qualifiers = "h640dp") // every row on screen
    public void mainEntriesOpenTheirScreenOrStorePageAndAreLogged() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.containsAll(List.of("Liga Inggris", "Liga Spanyol", "Liga Champions",
                "Jadwal TV", "Aplikasi Lain", "Skor Live")));
        // Columns: target class, liga extra and title extra for rows 0 to 3, in row order.
        Object[][] expected = {
                {JadwalActivity.class, "epl", "Liga Inggris"},
                {ScoreActivity.class, "laliga", "Liga Spanyol"},
                {ScoreActivity.class, "champions", "Liga Champions"},
                {JadwalTVActivity.class, "tv", "Jadwal TV"}};
        for (int pos = 0; pos < expected.length; pos++) {
            Intent started = tap(main, pos);
            assertEquals(((Class<?>) expected[pos][0]).getName(), started.getComponent().getClassName());
            assertEquals(expected[pos][1], started.getStringExtra("liga"));
            assertEquals(expected[pos][2], started.getStringExtra("title"));
        }
        // Row 4 opens the other-apps screen. Row 5's app is not installed here, so its tap opens
        // the store page with an ACTION_VIEW market URI.
        assertEquals(MyAppActivity.class.getName(), tap(main, 4).getComponent().getClassName());
        Intent store = tap(main, 5);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=net.brirerel.skorlive", store.getDataString());

        // The analytics calls are read back from the log. Each tapped name must appear as the liga
        // user property and as item_name of a select_content event, and row 5 must be logged with
        // item_id=5, matching its tapped position.
        String log = ShadowLog.getLogsForTag("FirebaseAnalytics").toString();
        for (String name : new String[] {"Liga Inggris", "Jadwal TV", "Skor Live"}) {
            assertTrue(log, log.contains("user property liga=" + name));
            // (?s) lets .* cross line breaks, while [^\n]* keeps item_name on the same log line as
            // its select_content event.
            assertTrue(log, log.matches("(?s).*event select_content [^\\n]*item_name=" + name + ".*"));
        }
        assertTrue(log, log.matches("(?s).*event select_content [^\\n]*item_id=5.*"));
    }

    @Test
    public void installedAppIsStartedInsteadOfItsStorePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Registering an activity with a MAIN and LAUNCHER filter under the app's package makes
        // the app look installed, so the same row 5 launches it with ACTION_MAIN instead of
        // opening the store.
        ComponentName skorLive = new ComponentName("net.brirerel.skorlive", "net.brirerel.skorlive.Home");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(skorLive);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(skorLive, launcher);

        Intent started = tap(main, 5);
        assertEquals(skorLive, started.getComponent());
        assertEquals(Intent.ACTION_MAIN, started.getAction());
    }

    @Test
    public void menuOpensPrivacyIconsAndBola() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Parallel arrays: menu item i must start screens[i].
        int[] items = {R.id.action_privacy, R.id.action_icons, R.id.action_bola};
        Class<?>[] screens = {PrivacyPolicyActivity.class, IconLicenseActivity.class, BolaActivity.class};
        for (int i = 0; i < items.length; i++) {
            assertTrue(shadowOf(main).clickMenuItem(items[i]));
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backShowsAdThenRateDialogWhoseButtonsStayOrExit() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The interstitial is a private field, so it is read by reflection to check whether it was
        // used.
        Field ad = MainActivity.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);

        main.onBackPressed();
        // After the first back press the ad no longer reports loaded, which the test takes as
        // proof that it was shown; the rate dialog must be the only dialog shown.
        assertFalse("the interstitial was shown", ((InterstitialAd) ad.get(main)).isLoaded());
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Later dismisses the dialog and keeps the activity running.
        rate.findViewById(R.id.btnLater).performClick();
        assertFalse(rate.isShowing());
        assertFalse(main.isFinishing());

        // No interstitial is loaded any more: the dialog comes at once.
        main.onBackPressed();
        // The dialog must be a new one, not the dismissed one shown again; Exit then finishes the
        // activity.
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != rate && again.isShowing());
        again.findViewById(R.id.btnExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void myAppsListTapOpensStorePageOfMissingApp() {
        MyAppActivity apps = Robolectric.buildActivity(MyAppActivity.class).setup().get();
        assertTrue(texts(apps).containsAll(List.of("Skor Live", "Berita Bola")));
        // Row 1 is Berita Bola, which is not installed, so the tap opens its store page.
        Intent store = tap(apps, 1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=net.brirerel.beritabola", store.getDataString());
    }

    @Test
    public void iconCreditsShowOnceAndFabShowsSnackbar() {
        ActivityController<IconLicenseActivity> controller =
                Robolectric.buildActivity(IconLicenseActivity.class).setup();
        // Recreating reruns onCreate; the adapter still holding 3 rows shows that the credits are
        // not added a second time.
        controller.recreate();
        IconLicenseActivity icons = controller.get();
        ListView list = icons.findViewById(R.id.listViewIcon);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(texts(icons).containsAll(List.of("Sample Artist\nhttps://icons.example/artist",
                "http://freedesignfile.com/171064-black-with-white-soccer-vector-material-01/",
                "http://freedesignfile.com/232384-football-field-and-spotlights-background-vector-01/")));
        for (int i = 0; i < 3; i++) {
            // Every credit row must have its icon set; getChildAt needs the rows laid out, which
            // setup and texts have already done.
            assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.icon)).getDrawable());
        }

        icons.findViewById(R.id.fab).performClick();
        List<String> shown = texts(icons);
        assertTrue(shown.toString(), shown.contains("Replace with your own action"));
        assertFalse("action without listener stays hidden", shown.contains("Action"));
    }

    @Test
    public void privacyPageLoadsAndLoadErrorIsToasted() {
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // The page is the WebView set as the activity's whole content, found as the first child of
        // android.R.id.content.
        WebView web = (WebView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        String url = privacy.getString(R.string.privacy_url);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // A successful load must not raise a toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        // The client's error callback is called by hand; the toast must show the description
        // passed in, word for word.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }
}

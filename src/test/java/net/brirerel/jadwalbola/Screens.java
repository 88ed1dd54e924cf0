package net.brirerel.jadwalbola;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import leagueserver.LeagueServer;

/** Test helpers: the league server stand-in on the sample data, and reading a screen. */
final class Screens {
    static LeagueServer server;

    /** Starts the stand-in on that data folder and points the app at it. */
    static void serve(File data) {
        if (server != null) {
            server.stop();
        }
        server = LeagueServer.start(data);
        ScheduleHelper.baseUrl = server.baseUrl();
    }

    /** Runs the main looper until done holds (Volley answers from its own threads), 10 s at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of every shown TextView under the view, in layout order. */
    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

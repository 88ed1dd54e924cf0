/*
 * Drives one activity through its full setup against league data read from disk. It then reports
 * the result in two forms: the texts found in its view tree on standard output, and a PNG drawn
 * from its decor view. System properties choose the data folder, the activity, its extras and the
 * output file, so the single test method serves every screen.
 */
package net.brirerel.jadwalbola;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start, not a test: starts the league server stand-in on -Ddata (default
 * stubs/leaguedata), launches -Dactivity (default MainActivity) with the optional extras -Dliga
 * and -Dtitle, waits for its requests, prints the texts on screen and writes -Dpng.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Screens.serve(new File(System.getProperty("data", "stubs/leaguedata")));
        // The property is a simple class name resolved in this class's package, e.g.
        // JadwalActivity becomes net.brirerel.jadwalbola.JadwalActivity; a class that is not an
        // Activity fails in asSubclass.
        Class<? extends Activity> screenClass = Class.forName(getClass().getPackage().getName() + "."
                + System.getProperty("activity", "MainActivity")).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screenClass);
        // An extra is added only when its property is set, so a run without -Dliga starts the
        // screen with no liga extra at all rather than a null one.
        for (String extra : new String[] {"liga", "title"}) {
            if (System.getProperty(extra) != null) {
                intent.putExtra(extra, System.getProperty(extra));
            }
        }
        Activity activity = Robolectric.buildActivity(screenClass, intent).setup().get();
        long end = System.currentTimeMillis() + 3000;
        // The condition turns true only after three seconds, so the run waits that long for the
        // screen's requests, however fast they answer.
        Screens.await(() -> System.currentTimeMillis() > end);
        View screen = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        Screens.texts(screen, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        texts.forEach(System.out::println);
        // A toast is not part of the view tree, so it is printed separately.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        // The bitmap takes the decor view's size after setup; PNG is lossless, so the quality 100
        // passed to compress has no effect on the output.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png.getAbsolutePath());
        // The server was started by serve at the beginning and is stopped only once the screen has
        // been captured.
        Screens.server.stop();
    }
}

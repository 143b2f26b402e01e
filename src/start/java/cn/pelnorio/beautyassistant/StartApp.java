/*
 * Runs the app once under Robolectric against a local BeautyServer built from
 * stubs/server/data.json, so the launcher screen can be looked at without a device. The test
 * starts the server, publishes its address through a system property, finds the launcher activity
 * through the package manager and brings it through start-up. It then pumps the main looper for
 * about a second, walks the visible views for their texts, and draws the decor view into a PNG.
 * The @After method stops the server even when the test throws.
 */
package cn.pelnorio.beautyassistant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.BeautyServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the servers' stand-in on loopback, points the app's server
 * setting at it, launches the manifest's launcher activity in Robolectric, prints the texts the
 * started screen shows and writes a screenshot of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private final BeautyServer server = new BeautyServer("stubs/server/data.json");

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // start returns the port in use, and the address below is built from it; passing 0 leaves
        // the choice of port to the server.
        int port = server.start(0);
        System.setProperty("beautyassistant.server", "http://127.0.0.1:" + port + "/");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent gives the launcher activity only as a class name, so Class.forName
        // loads it; the cast is unchecked because the name is not verified to be an Activity.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // Robolectric's setup() runs create, start, postCreate, resume and visible, so the window
        // is attached and laid out before it is read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Twenty rounds of idling, each followed by a 50 ms sleep, give work posted to the main
        // looper by background replies about one real second to run before the screen is captured.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Started " + launcher.getName() + " (server stand-in on port " + port + ")");
        System.out.println("The screen shows:" + texts);
        File png = new File("target/screenshots/" + launcher.getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        // The bitmap is sized from the laid-out root, and createBitmap throws if the width or
        // height is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the stream even if compress throws; the quality value 100 has
        // no effect for PNG, which is lossless.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first and appends each non-empty TextView text on its own indented
     * line. A view whose isShown is false, because it or an ancestor is not visible, is skipped
     * along with its whole subtree; Button and EditText are TextViews, so their texts are
     * collected too.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

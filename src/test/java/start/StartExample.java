/*
 * Brings up the app's launcher screen against a StandInServer and reports what it shows. The
 * server stays up for the whole run and is stopped in finally, so it stops even when the launch,
 * the drawing or the file write throws.
 */
package start;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.sdk.SdkConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

/**
 * The start example (README): does the host's part and no more. It starts the stand-in server, points the
 * app's settings at it, launches the manifest's launcher activity, lets it settle, prints the texts on
 * screen and writes a screenshot. Run by name: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            SdkConstant.BASE_URL = server.baseUrl();
            SdkConstant.RSA_PUBLIC_KEY = server.publicKey;
            // The launcher class name comes from the package manager's launch intent, so the
            // example follows whatever the manifest declares.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            String name = launch.getComponent().getClassName();
            Class<?> launcher;
            try {
                // The name is resolved at runtime. A class that cannot be found is turned into an
                // AssertionError that carries the name.
                launcher = Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new AssertionError("The launcher activity " + name
                        + " doesn't compile yet (it is on not-compiling.txt), so the app can't start.");
            }
            @SuppressWarnings("unchecked")
            ActivityController<?> controller = Robolectric.buildActivity(
                    (Class<? extends android.app.Activity>) launcher, launch).setup();
            // 300 rounds of idling with a 10 ms sleep each give about three seconds of wall time
            // for background work to post its results before the screen is read.
            for (int i = 0; i < 300; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            View root = controller.get().getWindow().getDecorView();
            System.out.println("== " + name + " on screen:");
            printTexts(root);
            // 720 by 1280 pixels is the configured 360dp by 640dp screen at the xhdpi factor of 2.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The directory comes from the screenshot.dir system property, or target/screenshots
            // when it is unset. mkdirs creates it if needed.
            File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("== screenshot: " + out.getAbsolutePath());
            // Lists the endpoints the server recorded during the launch.
            System.out.println("== server calls: " + server.calls);
        } finally {
            server.stop();
        }
    }

    /**
     * Prints non-empty TextView texts in tree order. A view that is not VISIBLE is skipped
     * together with all of its children.
     */
    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}

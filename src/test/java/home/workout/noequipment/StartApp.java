/*
 * Draws MainScreen to a PNG file. main runs the single test through JUnitCore. The test sets up
 * the activity, lays out its decor view at 1080×1920, draws it into a bitmap and compresses the
 * bitmap to a file. The exit code reports whether the test passed.
 */
package home.workout.noequipment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import home.workout.noequipment.Activities.MainScreen;

/**
 * The README's start command: launches MainScreen under Robolectric and writes its screen as a PNG
 * (the path in the system property "screenshot").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        // Going through JUnitCore applies the RunWith runner and the native GraphicsMode, as a
        // normal test run would.
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Robolectric leaves a non-daemon thread running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        MainScreen activity = Robolectric.setupActivity(MainScreen.class);
        View root = activity.getWindow().getDecorView();
        // The decor view has to be measured and laid out at the bitmap's size before draw, or it
        // has no size to draw into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Without -Dscreenshot the image goes to target/MainScreen.png, and that folder must
        // already exist because FileOutputStream does not create folders.
        String path = System.getProperty("screenshot", "target/MainScreen.png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so Android ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("MainScreen written to " + path);
    }
}

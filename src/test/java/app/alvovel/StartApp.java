/*
 * Starts the app the way its host starts it here: Robolectric runs the real GlobalApplication and
 * the launcher SplashActivity against the backend stand-in (started in-process unless the
 * alvovel.api.url setting already names one), lets the splash move on, follows the activity it
 * opens, prints that screen's visible texts and writes a PNG of it. It is a start, not a test:
 * its name keeps it out of the test command; run it with
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package app.alvovel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.alvovel.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (System.getProperty("alvovel.api.url") == null) {
            TestSupport.backend();
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = TestSupport.nextStarted(splash);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        TestSupport.idleUntil(() -> true);
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getSimpleName());
        for (String text : TestSupport.visibleTexts(root)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start/" + screen.getSimpleName() + ".png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png);
    }
}

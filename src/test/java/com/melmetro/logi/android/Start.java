package com.melmetro.logi.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: hosts the app in Robolectric as the system does (the application,
 * then the launcher activity through onCreate/onStart/onResume, main looper idled), prints the
 * screen that shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        for (String name : new String[] {"com.melmetro.logi.android.App", "com.melmetro.logi.android.ui.MainActivity"}) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                System.out.println("The start stops before " + name + ": it is not in the build yet (pom.xml excluded.sources).");
                System.exit(1);
            }
        }
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Class<? extends Activity> launcher = Class.forName("com.melmetro.logi.android.ui.MainActivity")
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Showing: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }
}

package com.melmetro.logi.android;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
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
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.BeforeStart;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: hosts the app in Robolectric as the system does (the application,
 * then the launcher activity through onCreate/onStart/onResume, main looper idled), prints the
 * screen that shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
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
        // Install-time state the system gives the app before it starts: the normal permission granted,
        // and Room's invalidation service, which Robolectric cannot bind, declared unbindable.
        BeforeStart.grant(Manifest.permission.INTERNET);
        BeforeStart.unbindable(new ComponentName("com.melmetro.logi.android", "androidx.room.MultiInstanceInvalidationService"));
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

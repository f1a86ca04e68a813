package org.robolectric.shadows;

import android.content.ComponentName;
import org.robolectric.shadow.api.Shadow;

/** Prepares the app's process before the application is created (these ShadowInstrumentation members are package-private). */
public final class BeforeStart {
    private static ShadowInstrumentation instrumentation() {
        return Shadow.extract(ShadowInstrumentation.getInstrumentation());
    }

    public static void grant(String... permissions) {
        instrumentation().grantPermissions(permissions);
    }

    /**
     * Once declared, binding to the component fails; call this before the application binds to it.
     */
    public static void unbindable(ComponentName component) {
        instrumentation().declareComponentUnbindable(component);
    }
}

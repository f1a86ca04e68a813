package org.robolectric.shadows;

import android.content.ComponentName;

import org.robolectric.shadow.api.Shadow;

/** Grants permissions to the app's process before the application is created (ShadowInstrumentation's grant is package-private). */
public final class GrantBeforeStart {
    public static void grant(String... permissions) {
        ShadowInstrumentation instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        instrumentation.grantPermissions(permissions);
    }

    /** A service that the host cannot bind (Room's invalidation service is not in this unmerged manifest). */
    public static void unbindable(ComponentName component) {
        ShadowInstrumentation instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        instrumentation.declareComponentUnbindable(component);
    }
}

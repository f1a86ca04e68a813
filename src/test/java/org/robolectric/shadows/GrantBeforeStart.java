package org.robolectric.shadows;

import org.robolectric.shadow.api.Shadow;

/** Grants permissions to the app's process before the application is created (ShadowInstrumentation's grant is package-private). */
public final class GrantBeforeStart {
    public static void grant(String... permissions) {
        ShadowInstrumentation instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        instrumentation.grantPermissions(permissions);
    }
}

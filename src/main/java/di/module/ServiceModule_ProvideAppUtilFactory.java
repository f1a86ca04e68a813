/*
 * Forwards to the module's provideAppUtil and throws if the module returns null, so injection
 * never receives a null AppUtil.
 */
package di.module;

import android.content.Context;

import app.lifecycle.AppUtil;

import dagger.internal.Preconditions;

public final class ServiceModule_ProvideAppUtilFactory {
  public static AppUtil provideAppUtil(ServiceModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideAppUtil(context));
  }
}

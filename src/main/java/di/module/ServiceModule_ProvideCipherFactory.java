/*
 * Forwards to the module's provideCipher and throws on a null result. The check covers the Lazy
 * wrapper only, not the cipher inside it.
 */
package di.module;

import android.content.Context;

import crypto.AesStringCipher;

import dagger.internal.Preconditions;

import lazy.Lazy;

public final class ServiceModule_ProvideCipherFactory {
  public static Lazy<AesStringCipher> provideCipher(ServiceModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideCipher(context));
  }
}

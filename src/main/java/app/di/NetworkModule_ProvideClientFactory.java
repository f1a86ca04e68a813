/*
 * Builds the base OkHttpClient from a Context via NetworkModule.provideBaseOkHttp and rejects
 * null.
 */
package app.di;

import android.content.Context;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideClientFactory {
  public static OkHttpClient provideClient(NetworkModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideBaseOkHttp(context));
  }
}

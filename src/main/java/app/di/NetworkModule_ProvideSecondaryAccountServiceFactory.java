/*
 * The secondary AccountService comes from NetworkModule.provideRetrofitEnglish, built on the given
 * OkHttpClient and Gson. A null result throws.
 */
package app.di;

import app.data.remote.AccountService;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideSecondaryAccountServiceFactory {
  public static AccountService provideSecondaryAccountService(NetworkModule module, OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitEnglish(client, gson));
  }
}

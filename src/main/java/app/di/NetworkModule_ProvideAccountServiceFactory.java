/*
 * The AccountService here comes from NetworkModule.provideRetrofitTurkish, built on the given
 * OkHttpClient and Gson. A null result throws.
 */
package app.di;

import app.data.remote.AccountService;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAccountServiceFactory {
  public static AccountService provideAccountService(NetworkModule module, OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitTurkish(client, gson));
  }
}

/*
 * The StoryService comes from NetworkModule.provideAuthorizedRetrofitTurkish, built on the given
 * OkHttpClient and Gson. A null result throws.
 */
package app.di;

import app.data.remote.StoryService;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideStoryServiceFactory {
  public static StoryService provideStoryService(NetworkModule module, OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthorizedRetrofitTurkish(client, gson));
  }
}

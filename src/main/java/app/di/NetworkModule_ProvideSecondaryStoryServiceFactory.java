/*
 * The secondary StoryService comes from NetworkModule.provideAuthorizedRetrofitEnglish, built on
 * the given client and Gson. A null result throws.
 */
package app.di;

import app.data.remote.StoryService;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideSecondaryStoryServiceFactory {
  public static StoryService provideSecondaryStoryService(NetworkModule module, OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthorizedRetrofitEnglish(client, gson));
  }
}

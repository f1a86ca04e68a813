/*
 * Assembles the LocalizedInterfaceFactory from a Context and four service Providers, two
 * StoryService and two AccountService, via NetworkModule.provideRemoteModuleHolder. A null result
 * throws.
 */
package app.di;

import android.content.Context;

import app.data.remote.AccountService;
import app.data.remote.StoryService;
import app.user.LocalizedInterfaceFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideInterfaceFactoryFactory {
  public static LocalizedInterfaceFactory provideInterfaceFactory(NetworkModule module, Context context, Provider<StoryService> authorizedTurkishInterface, Provider<StoryService> authorizedEnglishInterface, Provider<AccountService> normalTurkishInterface, Provider<AccountService> normalEnglishInterface) {
    // Order matters: the two StoryService providers share a type, as do the two AccountService
    // ones, so swapping them still compiles but hands each over in the other's place.
    return Preconditions.checkNotNullFromProvides(module.provideRemoteModuleHolder(context, authorizedTurkishInterface, authorizedEnglishInterface, normalTurkishInterface, normalEnglishInterface));
  }
}

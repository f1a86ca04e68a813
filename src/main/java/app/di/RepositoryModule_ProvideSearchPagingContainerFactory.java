/*
 * Creates the SearchPagingContainer over a ContentApi via RepositoryModule.provideSearchPresenter.
 * A null result raises a NullPointerException.
 */
package app.di;

import app.banners.ContentApi;

import com.melmetro.logi.android.ui.tabs.search.SearchPagingContainer;

import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideSearchPagingContainerFactory {
  public static SearchPagingContainer provideSearchPagingContainer(RepositoryModule module, ContentApi repository) {
    return Preconditions.checkNotNullFromProvides(module.provideSearchPresenter(repository));
  }
}

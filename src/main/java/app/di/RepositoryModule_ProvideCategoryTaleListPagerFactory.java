/*
 * Creates the CategoryTaleListPager over a ContentApi through
 * RepositoryModule.provideCategoryPresenter. The search container factory takes the same
 * ContentApi type, and a null result throws.
 */
package app.di;

import app.banners.ContentApi;

import com.melmetro.logi.android.ui.tale_list_category.CategoryTaleListPager;

import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideCategoryTaleListPagerFactory {
  public static CategoryTaleListPager provideCategoryTaleListPager(RepositoryModule module, ContentApi repository) {
    return Preconditions.checkNotNullFromProvides(module.provideCategoryPresenter(repository));
  }
}

/*
 * Creates the FragmentLoadingHelper for a Fragment through FragmentModule.provideFragmentHelper. A
 * null result raises a NullPointerException.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.loading.FragmentLoadingHelper;

import dagger.internal.Preconditions;

public final class FragmentModule_ProvideLoadingHelperFactory {
  public static FragmentLoadingHelper provideLoadingHelper(FragmentModule module, Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(module.provideFragmentHelper(fragment));
  }
}

/*
 * Creates a TutorialViewModel from a PrefManager and an AFTPurchases instance. get draws both
 * dependencies from their providers and builds a new view model on each call. newInstance lets
 * callers that already hold the dependencies construct one directly.
 */
package tutorial;

import javax.inject.Provider;

import app.purchases.AFTPurchases;

import com.melmetro.logi.android.ui.tutorial.TutorialViewModel;

import storage.PrefManager;

public final class TutorialViewModelFactory implements Provider<TutorialViewModel> {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<AFTPurchases> aftPurchasesProvider;

  public TutorialViewModelFactory(Provider<PrefManager> prefManagerProvider,
      Provider<AFTPurchases> aftPurchasesProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.aftPurchasesProvider = aftPurchasesProvider;
  }

  @Override
  public TutorialViewModel get() {
    return newInstance(prefManagerProvider.get(), aftPurchasesProvider.get());
  }

  public static TutorialViewModel newInstance(PrefManager prefManager, AFTPurchases aftPurchases) {
    return new TutorialViewModel(prefManager, aftPurchases);
  }
}

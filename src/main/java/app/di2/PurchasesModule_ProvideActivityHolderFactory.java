/*
 * Supplies the ActivityHolder from PurchasesModule.provideActivityHolder, which takes no inputs,
 * and rejects null.
 */
package app.di2;

import activity.ActivityHolder;

import dagger.internal.Preconditions;

public final class PurchasesModule_ProvideActivityHolderFactory {
  public static ActivityHolder provideActivityHolder(PurchasesModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideActivityHolder());
  }
}

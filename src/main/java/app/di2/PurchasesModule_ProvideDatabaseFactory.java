/*
 * Returns a Lazy PurchasesDatabase built by PurchasesModule.provideDatabase from a Context. A null
 * result throws a NullPointerException.
 */
package app.di2;

import android.content.Context;

import com.pelrevia.purchases.data.local.PurchasesDatabase;

import dagger.internal.Preconditions;

import lazy.Lazy;

public final class PurchasesModule_ProvideDatabaseFactory {
  public static Lazy<PurchasesDatabase> provideDatabase(PurchasesModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideDatabase(context));
  }
}

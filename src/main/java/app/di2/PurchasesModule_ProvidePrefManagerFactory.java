/*
 * Wraps the purchase preference manager in Lazy via PurchasesModule.providePrefManager, given a
 * Context plus a cipher and a database that arrive already Lazy. A null result throws.
 */
package app.di2;

import android.content.Context;

import com.pelrevia.purchases.data.local.PurchasesDatabase;

import crypto.AesStringCipher;

import dagger.internal.Preconditions;

import lazy.Lazy;

import purchase.prefs.PurchasePrefManager;

public final class PurchasesModule_ProvidePrefManagerFactory {
  public static Lazy<PurchasePrefManager> providePrefManager(PurchasesModule module, Context context, Lazy<AesStringCipher> encryptionUtil, Lazy<PurchasesDatabase> database) {
    return Preconditions.checkNotNullFromProvides(module.providePrefManager(context, encryptionUtil, database));
  }
}

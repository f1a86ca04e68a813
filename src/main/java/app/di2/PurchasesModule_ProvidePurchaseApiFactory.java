/*
 * Returns a MemoizedFunction from String to WebServerApi, built by
 * PurchasesModule.provideWebServer from a Context, the converter factory and the
 * AuthorizationInterface. The purchase tracker factory takes this function.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import lazy.MemoizedFunction;

import remote.AuthorizationInterface;
import remote.WebServerApi;

import retrofit2.converter.gson.GsonConverterFactory;

public final class PurchasesModule_ProvidePurchaseApiFactory {
  public static MemoizedFunction<String, WebServerApi> providePurchaseApi(PurchasesModule module, Context context, GsonConverterFactory converterFactory, AuthorizationInterface authorizationInterface) {
    return Preconditions.checkNotNullFromProvides(module.provideWebServer(context, converterFactory, authorizationInterface));
  }
}

package com.melmetro.logi.android;

import javax.inject.Singleton;

import context.ContextChecks;
import di.AppComponent;
import extension.ExtensionProvider;

@Singleton
public abstract class SingletonComponentBase implements App.AppEntryPoint, AppComponent, ContextChecks.ContextCheckListener, dagger.hilt.android.internal.managers.b_2.b_3, ExtensionProvider {
}

/*
 * Abstract singleton-scoped component base that gathers the app entry point, AppComponent, the
 * fragment context-fix entry point and the activity-retained builder entry point into one type.
 */
package com.melmetro.logi.android;

import javax.inject.Singleton;

import dagger.hilt.android.flags.FragmentGetContextFix;
import di.AppComponent;
import dagger.hilt.internal.GeneratedComponent;

@Singleton
public abstract class SingletonComponentBase implements App.AppEntryPoint, AppComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}

/*
 * Wires the app's object graph as a tree of Dagger/Hilt components: one singleton component built
 * from the application context, activity-retained components beneath it, activity and fragment
 * components under those, and a separate view-model component for each view-model build. Each
 * component keeps one Provider field per binding and builds objects through a nested
 * SwitchingProvider whose integer id picks a case in get(). Providers wrapped in DoubleCheck build
 * their object once per component instance and cache it; unwrapped ones build a new object on
 * every get(). Child components hold their parents and read parent provider fields directly, so
 * the singleton analytics, purchases and player objects are shared by every screen. Screens
 * receive their members through static setter helpers, and view models are looked up by class-name
 * keys.
 */
package app.di3;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import activity.ActivityHolder;

import analytics.AFTAnalytics;
import analytics.di.AnalyticsModule;
import analytics.di.AnalyticsModule_ProvideAnalyticsFactory;
import analytics.di.AnalyticsModule_ProvideCrashlyticsFactory;
import analytics.di.AnalyticsModule_ProvidePrefManagerFactory;
import analytics.di.AnalyticsModule_ProvideFirebaseAnalyticsFactory;

import network.ApiClient;

import app.banners.AuthApi;
import app.banners.BannerRepository;
import app.banners.ContentApi;
import app.data.remote.AccountService;
import app.data.remote.ApiRequestManager;
import app.data.remote.StoryService;
import app.di.ActivityModule;
import app.di.ActivityModule_ProvideKeyboardHelperFactory;
import app.di.AppModule;
import app.di.AppModule_ProvideCacheDataSourceFactory;
import app.di.AppModule_ProvideGoogleSignInManagerFactory;
import app.di.AppModule_ProvideGsonFactory;
import app.di.AppModule_ProvidePlayerManagerFactory;
import app.di.AppModule_ProvidePrefManagerFactory;
import app.di.FragmentModule;
import app.di.FragmentModule_ProvideLoadingHelperFactory;
import app.di.NetworkModule;
import app.di.NetworkModule_ProvideAccountServiceFactory;
import app.di.NetworkModule_ProvideApiRequestManagerFactory;
import app.di.NetworkModule_ProvideAuthApiFactory;
import app.di.NetworkModule_ProvideAuthorizedClientFactory;
import app.di.NetworkModule_ProvideClientFactory;
import app.di.NetworkModule_ProvideInterfaceFactoryFactory;
import app.di.NetworkModule_ProvideSecondaryAccountServiceFactory;
import app.di.NetworkModule_ProvideSecondaryStoryServiceFactory;
import app.di.NetworkModule_ProvideStoryServiceFactory;
import app.di.NetworkModule_ProvideTokenManagerFactory;
import app.di.NetworkModule_ProvideUserManagerFactory;
import app.di.RepositoryModule;
import app.di.RepositoryModule_ProvideBannerRepositoryFactory;
import app.di.RepositoryModule_ProvideCategoryTaleListPagerFactory;
import app.di.RepositoryModule_ProvideContentApiFactory;
import app.di.RepositoryModule_ProvideSearchPagingContainerFactory;
import app.di2.PurchasesModule;
import app.di2.PurchasesModule_ProvideActivityHolderFactory;
import app.di2.PurchasesModule_ProvideBillingClientFactory;
import app.di2.PurchasesModule_ProvideCallbackManagerFactory;
import app.di2.PurchasesModule_ProvideDatabaseFactory;
import app.di2.PurchasesModule_ProvideHttpClientFactory;
import app.di2.PurchasesModule_ProvideHttpLoggerFactory;
import app.di2.PurchasesModule_ProvideLifecycleObserverFactory;
import app.di2.PurchasesModule_ProvidePrefManagerFactory;
import app.di2.PurchasesModule_ProvidePurchaseApiFactory;
import app.di2.PurchasesModule_ProvidePurchaseTrackerFactory;
import app.di2.PurchasesModule_ProvidePurchasesFactory;
import app.di2.PurchasesModule_ProvideRevenueCatFactory;
import app.lifecycle.AppUtil;
import app.loading.FragmentLoadingHelper;
import app.player.PlayerManager;
import app.premium.TokenManager;
import app.purchases.AFTPurchases;
import app.purchases.BillingClientWrapper;
import app.purchases.PurchaseCallbackManager;
import app.purchases.PurchaseTracker;
import app.purchases.VerifyFragment;
import app.user.GoogleSignInManager;
import app.user.LocalizedInterfaceFactory;
import app.user.UserManager;

import com.pelrevia.purchases.core.AFTLifecycleObserver;
import com.pelrevia.purchases.data.local.PurchasesDatabase;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.revenuecat.purchases.Purchases;
import com.melmetro.logi.android.App;
import com.melmetro.logi.android.SingletonComponentBase;
import com.melmetro.logi.android.ui.BaseActivityKeyboardHelperSetter;
import com.melmetro.logi.android.ui.BaseDialogFragmentAnalyticsSetter;
import com.melmetro.logi.android.ui.BaseFragmentAnalyticsSetter;
import com.melmetro.logi.android.ui.BaseFragmentWithViewModelLoadingHelperSetter;
import com.melmetro.logi.android.ui.BaseViewModelUserManagerSetter;
import com.melmetro.logi.android.ui.MainActivity;
import com.melmetro.logi.android.ui.MainActivity2;
import com.melmetro.logi.android.ui.code_sent.CodeSentFragment;
import com.melmetro.logi.android.ui.code_sent.CodeSentViewModel;
import com.melmetro.logi.android.ui.code_sent.CodeSentViewModelKey;
import com.melmetro.logi.android.ui.common.scrollstate.ScrollStateViewModel;
import com.melmetro.logi.android.ui.consent.ConsentFragment;
import com.melmetro.logi.android.ui.consent.ConsentViewModel;
import com.melmetro.logi.android.ui.consent.ConsentViewModelKey;
import com.melmetro.logi.android.ui.dialog.language_select.LanguageSelectDialog;
import com.melmetro.logi.android.ui.dialog.language_select.LanguageSelectorViewModel;
import com.melmetro.logi.android.ui.dialog.language_select.LanguageSelectorViewModelKey;
import com.melmetro.logi.android.ui.dialog.loading.LoadingDialog;
import com.melmetro.logi.android.ui.dialog.narrator_select.NarratorSelectDialog;
import com.melmetro.logi.android.ui.dialog.narrator_select.NarratorSelectorViewModel;
import com.melmetro.logi.android.ui.dialog.narrator_select.NarratorSelectorViewModelKeyProvider;
import com.melmetro.logi.android.ui.dialog.remove_account.RemoveAccountDialog;
import com.melmetro.logi.android.ui.forgot_password.ForgotPasswordFragment;
import com.melmetro.logi.android.ui.forgot_password.ForgotPasswordFragmentInjector;
import com.melmetro.logi.android.ui.forgot_password.ForgotPasswordViewModel;
import com.melmetro.logi.android.ui.forgot_password.ForgotPasswordViewModelKeyProvider;
import com.melmetro.logi.android.ui.login_register.login.LoginFragment;
import com.melmetro.logi.android.ui.login_register.login.LoginFragmentInjector;
import com.melmetro.logi.android.ui.login_register.login.LoginViewModel;
import com.melmetro.logi.android.ui.login_register.login.LoginViewModelKeyProvider;
import com.melmetro.logi.android.ui.login_register.register.RegisterFieldInjector;
import com.melmetro.logi.android.ui.login_register.register.RegisterFragment;
import com.melmetro.logi.android.ui.login_register.register.RegisterViewModel;
import com.melmetro.logi.android.ui.login_register.register.RegisterViewModelProvider;
import com.melmetro.logi.android.ui.login_register.welcome.LoginWelcomeFragment;
import com.melmetro.logi.android.ui.navstart.NavStartFieldInjector;
import com.melmetro.logi.android.ui.navstart.NavStartFragment;
import com.melmetro.logi.android.ui.navstart.NavStartViewModel;
import com.melmetro.logi.android.ui.navstart.NavStartViewModelProvider;
import com.melmetro.logi.android.ui.new_password.NewPasswordFieldInjector;
import com.melmetro.logi.android.ui.new_password.NewPasswordFragment;
import com.melmetro.logi.android.ui.new_password.NewPasswordViewModel;
import com.melmetro.logi.android.ui.new_password.NewPasswordViewModelProvider;
import com.melmetro.logi.android.ui.password_changed.PasswordChangedFragment;
import com.melmetro.logi.android.ui.player.PlayerFragment;
import com.melmetro.logi.android.ui.player.PlayerFragmentInjector;
import com.melmetro.logi.android.ui.player.PlayerViewModel;
import com.melmetro.logi.android.ui.player.PlayerViewModelKeyProvider;
import com.melmetro.logi.android.ui.premium.PremiumFragment;
import com.melmetro.logi.android.ui.premium.PremiumFragmentInjector;
import com.melmetro.logi.android.ui.premium.PremiumViewModel;
import com.melmetro.logi.android.ui.premium.PremiumViewModelKeyProvider;
import com.melmetro.logi.android.ui.premium.PremiumViewModelProvider;
import com.melmetro.logi.android.ui.story.StoryFragment;
import com.melmetro.logi.android.ui.story.StoryFragmentInjector;
import com.melmetro.logi.android.ui.story.StoryViewModel;
import com.melmetro.logi.android.ui.story.StoryViewModelKeyProvider;
import com.melmetro.logi.android.ui.story_details.StoryDetailsFreeFragment;
import com.melmetro.logi.android.ui.story_details.StoryDetailsFreeFragmentInjection;
import com.melmetro.logi.android.ui.story_details.StoryDetailsPremiumFragment;
import com.melmetro.logi.android.ui.story_details.StoryDetailsPremiumFragmentInjection;
import com.melmetro.logi.android.ui.story_details.StoryDetailsViewModel;
import com.melmetro.logi.android.ui.story_details.StoryDetailsViewModelKeyProvider;
import com.melmetro.logi.android.ui.tabs.TabContainerFragment;
import com.melmetro.logi.android.ui.tabs.TabContainerFragmentInjection;
import com.melmetro.logi.android.ui.tabs.TabContainerViewModel;
import com.melmetro.logi.android.ui.tabs.TabContainerViewModelKeyProvider;
import com.melmetro.logi.android.ui.tabs.favorite.FavoriteTabFragment;
import com.melmetro.logi.android.ui.tabs.favorite.FavoriteTabViewModel;
import com.melmetro.logi.android.ui.tabs.favorite.FavoriteTabViewModelKeyProvider;
import com.melmetro.logi.android.ui.tabs.home.HomeTabFragment;
import com.melmetro.logi.android.ui.tabs.home.HomeTabViewModel;
import com.melmetro.logi.android.ui.tabs.home.HomeTabViewModelProvider;
import com.melmetro.logi.android.ui.tabs.premium.PremiumTabFieldSetter;
import com.melmetro.logi.android.ui.tabs.premium.PremiumTabFragment;
import com.melmetro.logi.android.ui.tabs.premium.PremiumTabViewModel;
import com.melmetro.logi.android.ui.tabs.premium.PremiumTabViewModelProvider;
import com.melmetro.logi.android.ui.tabs.search.SearchPagingContainer;
import com.melmetro.logi.android.ui.tabs.search.SearchTabFragment;
import com.melmetro.logi.android.ui.tabs.search.SearchTabViewModel;
import com.melmetro.logi.android.ui.tabs.search.SearchTabViewModelProvider;
import com.melmetro.logi.android.ui.tabs.settings.SettingsTabFieldSetter;
import com.melmetro.logi.android.ui.tabs.settings.SettingsTabFragment;
import com.melmetro.logi.android.ui.tabs.settings.SettingsTabViewModel;
import com.melmetro.logi.android.ui.tabs.settings.SettingsTabViewModelProvider;
import com.melmetro.logi.android.ui.tale_list_category.CategoryTaleListFragment;
import com.melmetro.logi.android.ui.tale_list_category.CategoryTaleListPager;
import com.melmetro.logi.android.ui.tale_list_category.CategoryTaleListViewModel;
import com.melmetro.logi.android.ui.tale_list_category.CategoryTaleListViewModelKey;
import com.melmetro.logi.android.ui.trial.TrialFragment;
import com.melmetro.logi.android.ui.trial.TrialViewModel;
import com.melmetro.logi.android.ui.trial.TrialViewModelFactory;
import com.melmetro.logi.android.ui.trial.TrialViewModelKey;
import com.melmetro.logi.android.ui.tutorial.TutorialViewModel;
import com.melmetro.logi.android.ui.tutorial.firstpage.TutorialFirstPageFragment;
import com.melmetro.logi.android.ui.tutorial.secondpage.TutorialSecondPageFragment;
import com.melmetro.logi.android.ui.tutorial.thirdpage.TutorialThirdPageFragment;

import crypto.AesStringCipher;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import di.module.ServiceModule;
import di.module.ServiceModule_ProvideApiClientFactory;
import di.module.ServiceModule_ProvideAppUtilFactory;
import di.module.ServiceModule_ProvideCipherFactory;

import insights.Insights;
import insights.di.InsightsModule;
import insights.di.InsightsModule_ProvideInsightsFactory;
import insights.di.InsightsModule_ProvideSourceFactory;
import insights.di.InsightsModule_ProvideStoreFactory;
import insights.source.InsightsSource;
import insights.store.InsightsStore;

import keyboard.KeyboardHelper;

import lazy.Lazy;
import lazy.MemoizedFunction;

import okhttp3.OkHttpClient;

import purchase.prefs.PurchasePrefManager;
import remote.AuthorizationInterface;
import remote.WebServerApi;

import retrofit2.converter.gson.GsonConverterFactory;

import scrollstate.ScrollStateViewModelKey;

import storage.CacheDataSource;
import storage.PrefManager;

import tutorial.TutorialViewModelFactory;
import tutorial.TutorialViewModelKey;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds no state of its own; it only groups the builder and the private component classes, and
 * newBuilder() is the single public way to obtain a component.
 */
public final class DaggerAppComponent {
  /**
   * Entry point for building the singleton component. The application module must be supplied on
   * the returned builder before build() is called.
   */
  public static Builder newBuilder() {
    // Each call returns an independent builder, so two builds produce two unrelated singleton
    // graphs with separate caches.
    return new Builder();
  }

  /**
   * Collects the modules for the singleton component. Only the application module has to be set by
   * the caller; build() creates every other module with its no-argument constructor if it was
   * left unset.
   */
  public static final class Builder {
    /**
     * Required input that stays null until applicationModule() is called; build() rejects a
     * missing value, and every binding that needs a Context later reads it from this module.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * This and the next five module fields are handed unchanged to the singleton component, which
     * keeps them for its whole life and passes each one to the factory calls of the bindings that
     * module provides.
     */
    private AnalyticsModule analyticsModule;

    private PurchasesModule purchasesModule;

    private InsightsModule insightsModule;

    private AppModule appModule;

    private NetworkModule networkModule;

    private ServiceModule serviceModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationContextModule applicationModule) {
      // checkNotNull rejects a null module at once, so the failure points at this call rather than
      // surfacing later inside build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public SingletonComponentBase build() {
      // Throws if applicationModule() was never called; without this module no Context could be
      // resolved for the many cases that call
      // ApplicationContextModule_ProvideContextFactory.provideContext.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (purchasesModule == null) {
        this.purchasesModule = new PurchasesModule();
      }
      if (insightsModule == null) {
        this.insightsModule = new InsightsModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // Returns the concrete singleton component typed as SingletonComponentBase, so callers only
      // see the base methods such as getPurchases(), getAnalytics() and
      // retainedComponentBuilder().
      return new SingletonComponentImpl(applicationContextModule, analyticsModule, purchasesModule, insightsModule, appModule, networkModule, serviceModule);
    }
  }

  /**
   * Builds one activity-scoped component for the activity passed to activity(). A fresh ActivityModule is
   * created for each build, so no module state is shared between activities.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    /**
     * Parents captured when the retained component creates this builder; the built activity
     * component reads singleton providers through the first and passes both down to its fragment
     * and view-model builders.
     */
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set by activity(); build() throws if it is still null, and checkNotNull in the setter
     * rejects a null activity immediately.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The activity is only stored here; the keyboard helper factory receives it later, when
      // keyboardHelperProvider is first read during injection.
      return new ActivityCImpl(singletonComponentImpl, activityRetainedCImpl, new ActivityModule(), activity);
    }
  }

  /**
   * Activity-level component: it injects the two main activities, hands out fragment builders that
   * share this activity as parent, and supplies the view-model factory used for this activity's
   * view models.
   */
  private static final class ActivityCImpl extends ActivityComponentBase {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityModule activityModule;

    private final Activity activity;

    /**
     * Self reference so nested builders and providers can be given this component explicitly; Java
     * runs field initializers before the constructor body, so it is already set when initialize()
     * passes it along.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * Not final because initialize() assigns it; DoubleCheck makes it yield one KeyboardHelper per
     * activity component, shared by every injection that component performs.
     */
    private Provider<KeyboardHelper> keyboardHelperProvider;

    private ActivityCImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityModule activityModuleParam,
        Activity activityParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityModule = activityModuleParam;
      this.activity = activityParam;

      // Must finish before any inject or builder method is used, since until then
      // keyboardHelperProvider is null and injection would throw a NullPointerException.
      initialize(activityModuleParam, activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final Activity activityParam) {
      // Id 0 selects the only case of this component's SwitchingProvider; nothing is built yet,
      // DoubleCheck defers the factory call to the first get() and then keeps returning that same
      // instance.
      this.keyboardHelperProvider = DoubleCheck.provider(new SwitchingProvider<KeyboardHelper>(singletonComponentImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivityInternal(mainActivity);
    }

    @Override
    public void injectMainActivity2(MainActivity2 mainActivity2) {
      injectMainActivity2Internal(mainActivity2);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder bound to this activity component, so every fragment
      // component built from it shares this activity and its parents while getting its own
      // FragmentModule and loading helper.
      return new FragmentCBuilder(singletonComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the fixed key set from getViewModelKeys() with a fresh ViewModelCBuilder; that
      // builder carries only the singleton and retained parents, so view models cannot reach
      // activity or fragment bindings.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonComponentImpl, activityRetainedCImpl));
    }

    private MainActivity injectMainActivityInternal(MainActivity instance) {
      // Both activity types receive the helper from the same scoped provider, so within one
      // activity component repeated injection hands over the same KeyboardHelper object.
      BaseActivityKeyboardHelperSetter.setKeyboardHelper(instance, keyboardHelperProvider.get());
      return instance;
    }

    private MainActivity2 injectMainActivity2Internal(MainActivity2 instance) {
      BaseActivityKeyboardHelperSetter.setKeyboardHelper(instance, keyboardHelperProvider.get());
      return instance;
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Holds 23 entries, one for each view model class registered in the view-model component's
      // getHiltViewModelMap; adding a view model means adding its key here and its provider there.
      // ImmutableSet.of keeps only the first of duplicate entries, so a repeated key would
      // silently shrink the set instead of failing.
      return ImmutableSet.of(CategoryTaleListViewModelKey.provide(), CodeSentViewModelKey.viewModelKey(), ConsentViewModelKey.viewModelKey(), FavoriteTabViewModelKeyProvider.getViewModelKey(), ForgotPasswordViewModelKeyProvider.getKey(), HomeTabViewModelProvider.viewModelKey(), LanguageSelectorViewModelKey.viewModelKey(), LoginViewModelKeyProvider.getKey(), NarratorSelectorViewModelKeyProvider.getKey(), NavStartViewModelProvider.provide(), NewPasswordViewModelProvider.provide(), PlayerViewModelKeyProvider.getViewModelKey(), PremiumTabViewModelProvider.viewModelKey(), PremiumViewModelKeyProvider.getViewModelKey(), RegisterViewModelProvider.provide(), ScrollStateViewModelKey.getKey(), SearchTabViewModelProvider.viewModelKey(), SettingsTabViewModelProvider.viewModelKey(), StoryDetailsViewModelKeyProvider.getViewModelKey(), StoryViewModelKeyProvider.getViewModelKey(), TabContainerViewModelKeyProvider.getViewModelKey(), TrialViewModelKey.provide(), TutorialViewModelKey.getKey());
    }

    /**
     * Builds activity-scoped bindings by id; it keeps references to all three components so a case
     * could read any ancestor's providers, though the only case here reads just the activity
     * component's module and activity.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id is fixed at construction, so each instance always takes the same branch; an id
        // with no case is not caught when the provider is created, only on its first get(), which
        // throws AssertionError.
        switch (id) {
          case 0: // keyboard.KeyboardHelper 
          // Reads the module and activity fields at call time; the constructor assigns both before
          // initialize() runs, so they are non-null whenever get() executes.
          return (T) ActivityModule_ProvideKeyboardHelperFactory.provideKeyboardHelper(activityCImpl.activityModule, activityCImpl.activity);

          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Collects the two per-view-model inputs; both are required, each setter rejects null at once,
     * and build() throws if either setter was skipped.
     */
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
      private final SingletonComponentImpl singletonComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private SavedStateHandle savedStateHandle;

      private ViewModelLifecycle viewModelLifecycle;

      private ViewModelCBuilder(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
      }

      @Override
      public ViewModelComponentBase build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        // A new RepositoryModule per build means the repository bindings cached in the resulting
        // component, such as ContentApi, the pagers and the banner repository, belong to that one
        // view-model component and are built again for the next.
        return new ViewModelCImpl(singletonComponentImpl, activityRetainedCImpl, new RepositoryModule(), savedStateHandle, viewModelLifecycle);
      }
    }

    /**
     * Builds one fragment component for the fragment passed to fragment(). A fresh FragmentModule is
     * created for each build.
     */
    private static final class FragmentCBuilder implements FragmentComponentBuilder {
      private final SingletonComponentImpl singletonComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      /**
       * Set by fragment(); build() throws if it is still null.
       */
      private Fragment fragment;

      private FragmentCBuilder(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      @Override
      public FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }

      @Override
      public FragmentComponentBase build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        // Each fragment component gets its own FragmentModule and so its own cached loading
        // helper; the activity component is passed down so getHiltInternalFactoryFactory can
        // delegate to it.
        return new FragmentCImpl(singletonComponentImpl, activityRetainedCImpl, activityCImpl, new FragmentModule(), fragment);
      }
    }

    /**
     * Fragment-level component: it injects analytics into each listed fragment and dialog, and
     * additionally a loading helper, the player manager or the purchases object into the screens
     * whose inject method sets them.
     */
    private static final class FragmentCImpl extends FragmentComponentBase {
      private final SingletonComponentImpl singletonComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentModule fragmentModule;

      private final Fragment fragment;

      private final FragmentCImpl fragmentCImpl = this;

      /**
       * Assigned in initialize(); DoubleCheck yields one loading helper per fragment component,
       * built from that fragment on first use, so screens whose inject method never reads it never
       * cause its creation.
       */
      private Provider<FragmentLoadingHelper> fragmentLoadingHelperProvider;

      private FragmentCImpl(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentModule fragmentModuleParam, Fragment fragmentParam) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentModule = fragmentModuleParam;
        this.fragment = fragmentParam;

        initialize(fragmentModuleParam, fragmentParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final FragmentModule fragmentModuleParam,
          final Fragment fragmentParam) {
        // Only the provider is created here; FragmentModule's factory runs at the first get(),
        // which happens while injecting a screen that takes a loading helper.
        this.fragmentLoadingHelperProvider = DoubleCheck.provider(new SwitchingProvider<FragmentLoadingHelper>(singletonComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      }

      @Override
      public void injectVerifyFragment(VerifyFragment verifyFragment) {
      }

      @Override
      public void inject(CategoryTaleListFragment categoryTaleListFragment) {
        injectCategoryTaleListInternal(categoryTaleListFragment);
      }

      @Override
      public void injectCodeSentFragment(CodeSentFragment codeSentFragment) {
        injectCodeSentInternal(codeSentFragment);
      }

      @Override
      public void injectConsentFragment(ConsentFragment consentFragment) {
        injectConsentInternal(consentFragment);
      }

      @Override
      public void inject(FavoriteTabFragment favoriteTabFragment) {
        injectFavoriteTabInternal(favoriteTabFragment);
      }

      @Override
      public void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment) {
        injectForgotPasswordFragmentInternal(forgotPasswordFragment);
      }

      @Override
      public void inject(HomeTabFragment homeTabFragment) {
        injectHomeTabInternal(homeTabFragment);
      }

      @Override
      public void injectLanguageSelectDialog(LanguageSelectDialog languageSelectDialog) {
        injectLanguageSelectDialogInternal(languageSelectDialog);
      }

      @Override
      public void injectLoginFragment(LoginFragment loginFragment) {
        injectLoginFragmentInternal(loginFragment);
      }

      @Override
      public void injectLoginWelcomeFragment(LoginWelcomeFragment loginWelcomeFragment) {
        injectLoginWelcomeInternal(loginWelcomeFragment);
      }

      @Override
      public void injectLoadingDialog(LoadingDialog loadingDialog) {
        injectLoadingDialogInternal(loadingDialog);
      }

      @Override
      public void injectNarratorSelectDialog(NarratorSelectDialog narratorSelectDialog) {
        injectNarratorSelectDialogInternal(narratorSelectDialog);
      }

      @Override
      public void injectNavStartFragment(NavStartFragment navStartFragment) {
        injectNavStartInternal(navStartFragment);
      }

      @Override
      public void injectNewPasswordFragment(NewPasswordFragment newPasswordFragment) {
        injectNewPasswordInternal(newPasswordFragment);
      }

      @Override
      public void inject(PasswordChangedFragment passwordChangedFragment) {
        injectPasswordChangedInternal(passwordChangedFragment);
      }

      @Override
      public void inject(PlayerFragment playerFragment) {
        injectPlayerInternal(playerFragment);
      }

      @Override
      public void inject(PremiumFragment premiumFragment) {
        injectPremiumInternal(premiumFragment);
      }

      @Override
      public void inject(PremiumTabFragment premiumTabFragment) {
        injectPremiumTabInternal(premiumTabFragment);
      }

      @Override
      public void injectRegisterFragment(RegisterFragment registerFragment) {
        injectRegisterInternal(registerFragment);
      }

      @Override
      public void injectRemoveAccountDialog(RemoveAccountDialog removeAccountDialog) {
        injectRemoveAccountDialogInternal(removeAccountDialog);
      }

      @Override
      public void inject(SearchTabFragment searchTabFragment) {
        injectSearchTabInternal(searchTabFragment);
      }

      @Override
      public void inject(SettingsTabFragment settingsTabFragment) {
        injectSettingsTabInternal(settingsTabFragment);
      }

      @Override
      public void inject(StoryDetailsFreeFragment storyDetailsFreeFragment) {
        injectStoryDetailsFreeInternal(storyDetailsFreeFragment);
      }

      @Override
      public void inject(
          StoryDetailsPremiumFragment storyDetailsPremiumFragment) {
        injectStoryDetailsPremiumInternal(storyDetailsPremiumFragment);
      }

      @Override
      public void inject(StoryFragment storyFragment) {
        injectStoryInternal(storyFragment);
      }

      @Override
      public void inject(TabContainerFragment tabContainerFragment) {
        injectTabContainerInternal(tabContainerFragment);
      }

      @Override
      public void inject(TrialFragment trialFragment) {
        injectTrialInternal(trialFragment);
      }

      @Override
      public void inject(TutorialFirstPageFragment tutorialFirstPageFragment) {
        injectTutorialFirstPageInternal(tutorialFirstPageFragment);
      }

      @Override
      public void inject(TutorialSecondPageFragment tutorialSecondPageFragment) {
        injectTutorialSecondPageInternal(tutorialSecondPageFragment);
      }

      @Override
      public void inject(TutorialThirdPageFragment tutorialThirdPageFragment) {
        injectTutorialThirdPageInternal(tutorialThirdPageFragment);
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Fragments reuse the activity's factory, so they see the same view-model keys and the
        // same singleton and retained parents; there is no fragment-specific view-model binding.
        return activityCImpl.getHiltInternalFactoryFactory();
      }

      private CategoryTaleListFragment injectCategoryTaleListInternal(
          CategoryTaleListFragment instance) {
        // Every injection method with setters begins with analytics, read from the singleton
        // provider, so all fragments and dialogs across all activities receive one shared
        // AFTAnalytics instance.
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        return instance;
      }

      private CodeSentFragment injectCodeSentInternal(CodeSentFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        return instance;
      }

      private ConsentFragment injectConsentInternal(ConsentFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        return instance;
      }

      private FavoriteTabFragment injectFavoriteTabInternal(FavoriteTabFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        return instance;
      }

      private ForgotPasswordFragment injectForgotPasswordFragmentInternal(
          ForgotPasswordFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        // Reading fragmentLoadingHelperProvider creates the helper for this fragment on the first
        // call; a later injection through the same component would receive that same helper.
        ForgotPasswordFragmentInjector.injectLoadingHelper(instance, fragmentLoadingHelperProvider.get());
        return instance;
      }

      private HomeTabFragment injectHomeTabInternal(HomeTabFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        return instance;
      }

      private LanguageSelectDialog injectLanguageSelectDialogInternal(
          LanguageSelectDialog instance) {
        // Dialogs go through BaseDialogFragmentAnalyticsSetter rather than the fragment setter,
        // but receive the same singleton analytics instance.
        BaseDialogFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        return instance;
      }

      private LoginFragment injectLoginFragmentInternal(LoginFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        LoginFragmentInjector.injectLoadingHelper(instance, fragmentLoadingHelperProvider.get());
        return instance;
      }

      private LoginWelcomeFragment injectLoginWelcomeInternal(LoginWelcomeFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        return instance;
      }

      private LoadingDialog injectLoadingDialogInternal(LoadingDialog instance) {
        BaseDialogFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        return instance;
      }

      private NarratorSelectDialog injectNarratorSelectDialogInternal(
          NarratorSelectDialog instance) {
        BaseDialogFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        return instance;
      }

      private NavStartFragment injectNavStartInternal(NavStartFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        NavStartFieldInjector.setLoadingHelper(instance, fragmentLoadingHelperProvider.get());
        return instance;
      }

      private NewPasswordFragment injectNewPasswordInternal(NewPasswordFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        NewPasswordFieldInjector.setLoadingHelper(instance, fragmentLoadingHelperProvider.get());
        return instance;
      }

      private PasswordChangedFragment injectPasswordChangedInternal(
          PasswordChangedFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        return instance;
      }

      private PlayerFragment injectPlayerInternal(PlayerFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        // Reading PlayerManager for the first time builds it through singleton case 22, which
        // first resolves AFTPurchases and AFTAnalytics; later reads return the cached manager.
        PlayerFragmentInjector.injectPlayerManager(instance, (PlayerManager) singletonComponentImpl.playerManagerProvider.get());
        PlayerFragmentInjector.injectLoadingHelper(instance, fragmentLoadingHelperProvider.get());
        return instance;
      }

      private PremiumFragment injectPremiumInternal(PremiumFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        // PremiumFragment takes its loading helper through the shared
        // BaseFragmentWithViewModelLoadingHelperSetter, as TrialFragment and
        // TutorialThirdPageFragment do, not through a screen-specific injector class.
        BaseFragmentWithViewModelLoadingHelperSetter.setLoadingHelper(instance, fragmentLoadingHelperProvider.get());
        // The first read of purchases anywhere in the app builds the whole purchases graph in
        // singleton case 0; every later read, here or in another screen, returns the cached
        // object.
        PremiumFragmentInjector.injectPurchases(instance, (AFTPurchases) singletonComponentImpl.aftPurchasesProvider.get());
        return instance;
      }

      private PremiumTabFragment injectPremiumTabInternal(PremiumTabFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        PremiumTabFieldSetter.injectPurchases(instance, (AFTPurchases) singletonComponentImpl.aftPurchasesProvider.get());
        return instance;
      }

      private RegisterFragment injectRegisterInternal(RegisterFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        RegisterFieldInjector.setLoadingHelper(instance, fragmentLoadingHelperProvider.get());
        return instance;
      }

      private RemoveAccountDialog injectRemoveAccountDialogInternal(RemoveAccountDialog instance) {
        BaseDialogFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        return instance;
      }

      private SearchTabFragment injectSearchTabInternal(SearchTabFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        return instance;
      }

      private SettingsTabFragment injectSettingsTabInternal(SettingsTabFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        // These three setters each receive a fully built object; their order only decides which
        // singleton is created first on a cold start, since none of these objects is built from
        // another at this point.
        SettingsTabFieldSetter.injectPlayerManager(instance, (PlayerManager) singletonComponentImpl.playerManagerProvider.get());
        SettingsTabFieldSetter.injectAftPurchases(instance, (AFTPurchases) singletonComponentImpl.aftPurchasesProvider.get());
        SettingsTabFieldSetter.injectLoadingHelper(instance, fragmentLoadingHelperProvider.get());
        return instance;
      }

      private StoryDetailsFreeFragment injectStoryDetailsFreeInternal(
          StoryDetailsFreeFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        StoryDetailsFreeFragmentInjection.injectLoadingHelper(instance, fragmentLoadingHelperProvider.get());
        // The loading helper is set before the player manager here, the reverse of PlayerFragment;
        // the fragment-scoped helper and the singleton manager share no inputs, so the order does
        // not change either value.
        StoryDetailsFreeFragmentInjection.injectPlayerManager(instance, (PlayerManager) singletonComponentImpl.playerManagerProvider.get());
        return instance;
      }

      private StoryDetailsPremiumFragment injectStoryDetailsPremiumInternal(
          StoryDetailsPremiumFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        StoryDetailsPremiumFragmentInjection.injectLoadingHelper(instance, fragmentLoadingHelperProvider.get());
        StoryDetailsPremiumFragmentInjection.injectPlayerManager(instance, (PlayerManager) singletonComponentImpl.playerManagerProvider.get());
        return instance;
      }

      private StoryFragment injectStoryInternal(StoryFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        StoryFragmentInjector.injectLoadingHelper(instance, fragmentLoadingHelperProvider.get());
        return instance;
      }

      private TabContainerFragment injectTabContainerInternal(TabContainerFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        // TabContainerFragment receives purchases and the player manager but no loading helper, so
        // injecting it never creates a FragmentLoadingHelper.
        TabContainerFragmentInjection.injectAftPurchases(instance, (AFTPurchases) singletonComponentImpl.aftPurchasesProvider.get());
        TabContainerFragmentInjection.injectPlayerManager(instance, (PlayerManager) singletonComponentImpl.playerManagerProvider.get());
        return instance;
      }

      private TrialFragment injectTrialInternal(TrialFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        BaseFragmentWithViewModelLoadingHelperSetter.setLoadingHelper(instance, fragmentLoadingHelperProvider.get());
        return instance;
      }

      private TutorialFirstPageFragment injectTutorialFirstPageInternal(
          TutorialFirstPageFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        return instance;
      }

      private TutorialSecondPageFragment injectTutorialSecondPageInternal(
          TutorialSecondPageFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        return instance;
      }

      private TutorialThirdPageFragment injectTutorialThirdPageInternal(
          TutorialThirdPageFragment instance) {
        BaseFragmentAnalyticsSetter.setAnalytics(instance, (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());
        BaseFragmentWithViewModelLoadingHelperSetter.setLoadingHelper(instance, fragmentLoadingHelperProvider.get());
        return instance;
      }

      /**
       * Builds fragment-scoped bindings by id; it holds all four components, though the only case
       * reads just this fragment component's module and fragment.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final SingletonComponentImpl singletonComponentImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final int id;

        SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
            FragmentCImpl fragmentCImpl, int id) {
          this.singletonComponentImpl = singletonComponentImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
          this.fragmentCImpl = fragmentCImpl;
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            case 0: // app.loading.FragmentLoadingHelper 
            // The fragment given to the builder is the one handed to the factory, so the helper is
            // tied to the fragment this component was built for, not to whichever fragment is
            // being injected.
            return (T) FragmentModule_ProvideLoadingHelperFactory.provideLoadingHelper(fragmentCImpl.fragmentModule, fragmentCImpl.fragment);

            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * View-model component: a new instance per builder call, holding the saved-state handle and a
   * private RepositoryModule. It exposes view models only through the class-name map, and each
   * provider mixes singleton reads from the parent with repository bindings cached in this
   * component.
   */
  private static final class ViewModelCImpl extends ViewModelComponentBase {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The handle from the builder; every case that takes a SavedStateHandle receives this same
     * object.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Owned by this component alone and passed to every RepositoryModule factory call, so the
     * repository objects it produces live and die with this component.
     */
    private final RepositoryModule repositoryModule;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The 23 view-model provider fields are plain SwitchingProviders without DoubleCheck, so each
     * get() on one of them constructs a new view model.
     */
    private Provider<CategoryTaleListViewModel> categoryTaleListViewModelProvider;

    private Provider<CodeSentViewModel> codeSentViewModelProvider;

    private Provider<ConsentViewModel> consentViewModelProvider;

    private Provider<FavoriteTabViewModel> favoriteTabViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<HomeTabViewModel> homeTabViewModelProvider;

    private Provider<LanguageSelectorViewModel> languageSelectorViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<NarratorSelectorViewModel> narratorSelectorViewModelProvider;

    private Provider<NavStartViewModel> navStartViewModelProvider;

    private Provider<NewPasswordViewModel> newPasswordViewModelProvider;

    private Provider<PlayerViewModel> playerViewModelProvider;

    private Provider<PremiumTabViewModel> premiumTabViewModelProvider;

    private Provider<PremiumViewModel> premiumViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<ScrollStateViewModel> scrollStateViewModelProvider;

    private Provider<SearchTabViewModel> searchTabViewModelProvider;

    private Provider<SettingsTabViewModel> settingsTabViewModelProvider;

    private Provider<StoryDetailsViewModel> storyDetailsViewModelProvider;

    private Provider<StoryViewModel> storyViewModelProvider;

    private Provider<TabContainerViewModel> tabContainerViewModelProvider;

    private Provider<TrialViewModel> trialViewModelProvider;

    private Provider<TutorialViewModel> tutorialViewModelProvider;

    /**
     * The four repository provider fields from here on are DoubleCheck-wrapped: the first view
     * model that needs ContentApi builds it, and any pager or container built later in this
     * component reuses that instance.
     */
    private Provider<ContentApi> contentApiProvider;

    private Provider<CategoryTaleListPager> categoryTaleListPagerProvider;

    private Provider<BannerRepository> bannerRepositoryProvider;

    private Provider<SearchPagingContainer> searchPagingContainerProvider;

    private ViewModelCImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, RepositoryModule repositoryModuleParam,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      this.repositoryModule = repositoryModuleParam;

      // Runs after savedStateHandle and repositoryModule are stored; the SwitchingProvider cases
      // read those fields from the component whenever get() is called.
      initialize(repositoryModuleParam, savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RepositoryModule repositoryModuleParam,
        final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle viewModelLifecycleParam) {
      // No provider is invoked in this method and every field is set before it returns, so
      // assignment order does not affect results. Ids do not follow assignment order either: id 2
      // is ContentApi, id 1 the pager and id 0 the category list view model.
      this.contentApiProvider = DoubleCheck.provider(new SwitchingProvider<ContentApi>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 2));
      this.categoryTaleListPagerProvider = DoubleCheck.provider(new SwitchingProvider<CategoryTaleListPager>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 1));
      // Example: get() runs case 0, which reads categoryTaleListPagerProvider (case 1), which
      // reads contentApiProvider (case 2). A second get() builds a new view model but reuses the
      // cached pager and ContentApi.
      this.categoryTaleListViewModelProvider = new SwitchingProvider<CategoryTaleListViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.codeSentViewModelProvider = new SwitchingProvider<CodeSentViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.consentViewModelProvider = new SwitchingProvider<ConsentViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.favoriteTabViewModelProvider = new SwitchingProvider<FavoriteTabViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.forgotPasswordViewModelProvider = new SwitchingProvider<ForgotPasswordViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 6);
      // Id 8 is the banner repository although it is assigned before id 7; HomeTabViewModel, id 7,
      // is the view model that reads it.
      this.bannerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BannerRepository>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 8));
      this.homeTabViewModelProvider = new SwitchingProvider<HomeTabViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.languageSelectorViewModelProvider = new SwitchingProvider<LanguageSelectorViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.narratorSelectorViewModelProvider = new SwitchingProvider<NarratorSelectorViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.navStartViewModelProvider = new SwitchingProvider<NavStartViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.newPasswordViewModelProvider = new SwitchingProvider<NewPasswordViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.playerViewModelProvider = new SwitchingProvider<PlayerViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.premiumTabViewModelProvider = new SwitchingProvider<PremiumTabViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.premiumViewModelProvider = new SwitchingProvider<PremiumViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.registerViewModelProvider = new SwitchingProvider<RegisterViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.scrollStateViewModelProvider = new SwitchingProvider<ScrollStateViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 18);
      // Id 20 is the search paging container and id 19 the search tab view model that reads it,
      // the same pairing as the pager and category list above.
      this.searchPagingContainerProvider = DoubleCheck.provider(new SwitchingProvider<SearchPagingContainer>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 20));
      this.searchTabViewModelProvider = new SwitchingProvider<SearchTabViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.settingsTabViewModelProvider = new SwitchingProvider<SettingsTabViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.storyDetailsViewModelProvider = new SwitchingProvider<StoryDetailsViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.storyViewModelProvider = new SwitchingProvider<StoryViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.tabContainerViewModelProvider = new SwitchingProvider<TabContainerViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.trialViewModelProvider = new SwitchingProvider<TrialViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.tutorialViewModelProvider = new SwitchingProvider<TutorialViewModel>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 26);
    }

    /**
     * PremiumViewModel is created with no constructor arguments and then filled in: the user
     * manager through the base class setter, then the purchases field by direct assignment.
     * Neither value is therefore available inside its constructor.
     */
    private PremiumViewModel injectPremiumViewModel(PremiumViewModel instance) {
      BaseViewModelUserManagerSetter.setUserManager(instance, (UserManager) singletonComponentImpl.userManagerProvider.get());
      instance.purchases = (AFTPurchases) singletonComponentImpl.aftPurchasesProvider.get();
      return instance;
    }

    /**
     * TrialViewModel gets PrefManager through its factory and the user manager only afterwards, so
     * its constructor cannot use the user manager.
     */
    private TrialViewModel injectTrialViewModel(TrialViewModel instance) {
      BaseViewModelUserManagerSetter.setUserManager(instance, (UserManager) singletonComponentImpl.userManagerProvider.get());
      return instance;
    }

    /**
     * TutorialViewModel gets PrefManager and purchases through its factory, and the user manager
     * is set only after construction.
     */
    private TutorialViewModel injectTutorialViewModel(TutorialViewModel instance) {
      BaseViewModelUserManagerSetter.setUserManager(instance, (UserManager) singletonComponentImpl.userManagerProvider.get());
      return instance;
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap(
        ) {
      // Keys are fully qualified class names written as string literals, so moving or renaming a
      // view model class without updating its key leaves the entry under the old name.
      // builderWithExpectedSize(23) is only a capacity hint; build() throws on a duplicate key.
      // The raw Provider casts let typed providers sit in a map of Provider<ViewModel>. Each call
      // builds a new map around the same provider objects.
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(23).put("com.melmetro.logi.android.ui.tale_list_category.CategoryTaleListViewModel", ((Provider) categoryTaleListViewModelProvider)).put("com.melmetro.logi.android.ui.code_sent.CodeSentViewModel", ((Provider) codeSentViewModelProvider)).put("com.melmetro.logi.android.ui.consent.ConsentViewModel", ((Provider) consentViewModelProvider)).put("com.melmetro.logi.android.ui.tabs.favorite.FavoriteTabViewModel", ((Provider) favoriteTabViewModelProvider)).put("com.melmetro.logi.android.ui.forgot_password.ForgotPasswordViewModel", ((Provider) forgotPasswordViewModelProvider)).put("com.melmetro.logi.android.ui.tabs.home.HomeTabViewModel", ((Provider) homeTabViewModelProvider)).put("com.melmetro.logi.android.ui.dialog.language_select.LanguageSelectorViewModel", ((Provider) languageSelectorViewModelProvider)).put("com.melmetro.logi.android.ui.login_register.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.melmetro.logi.android.ui.dialog.narrator_select.NarratorSelectorViewModel", ((Provider) narratorSelectorViewModelProvider)).put("com.melmetro.logi.android.ui.navstart.NavStartViewModel", ((Provider) navStartViewModelProvider)).put("com.melmetro.logi.android.ui.new_password.NewPasswordViewModel", ((Provider) newPasswordViewModelProvider)).put("com.melmetro.logi.android.ui.player.PlayerViewModel", ((Provider) playerViewModelProvider)).put("com.melmetro.logi.android.ui.tabs.premium.PremiumTabViewModel", ((Provider) premiumTabViewModelProvider)).put("com.melmetro.logi.android.ui.premium.PremiumViewModel", ((Provider) premiumViewModelProvider)).put("com.melmetro.logi.android.ui.login_register.register.RegisterViewModel", ((Provider) registerViewModelProvider)).put("com.melmetro.logi.android.ui.common.scrollstate.ScrollStateViewModel", ((Provider) scrollStateViewModelProvider)).put("com.melmetro.logi.android.ui.tabs.search.SearchTabViewModel", ((Provider) searchTabViewModelProvider)).put("com.melmetro.logi.android.ui.tabs.settings.SettingsTabViewModel", ((Provider) settingsTabViewModelProvider)).put("com.melmetro.logi.android.ui.story_details.StoryDetailsViewModel", ((Provider) storyDetailsViewModelProvider)).put("com.melmetro.logi.android.ui.story.StoryViewModel", ((Provider) storyViewModelProvider)).put("com.melmetro.logi.android.ui.tabs.TabContainerViewModel", ((Provider) tabContainerViewModelProvider)).put("com.melmetro.logi.android.ui.trial.TrialViewModel", ((Provider) trialViewModelProvider)).put("com.melmetro.logi.android.ui.tutorial.TutorialViewModel", ((Provider) tutorialViewModelProvider)).build();
    }

    /**
     * Builds each view model and repository binding of this component by id; cases read singletons
     * through singletonComponentImpl and per-component state through viewModelCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.melmetro.logi.android.ui.tale_list_category.CategoryTaleListViewModel 
          // Receives the shared saved-state handle, the cached pager from case 1 and the singleton
          // purchases object.
          return (T) new CategoryTaleListViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.categoryTaleListPagerProvider.get(), (AFTPurchases) singletonComponentImpl.aftPurchasesProvider.get());

          case 1: // com.melmetro.logi.android.ui.tale_list_category.CategoryTaleListPager 
          // The pager depends only on this component's ContentApi; because both providers are
          // cached, every read of the pager within one component returns the same pager over the
          // same ContentApi.
          return (T) RepositoryModule_ProvideCategoryTaleListPagerFactory.provideCategoryTaleListPager(viewModelCImpl.repositoryModule, viewModelCImpl.contentApiProvider.get());

          case 2: // app.banners.ContentApi 
          // ContentApi takes five singletons: request manager, localized interface factory,
          // purchases, cache data source and prefs. On a cold start this call can build much of
          // the app graph, because the purchases read (singleton case 0) resolves a long chain of
          // further bindings.
          return (T) RepositoryModule_ProvideContentApiFactory.provideContentApi(viewModelCImpl.repositoryModule, (ApiRequestManager) singletonComponentImpl.apiRequestManagerProvider.get(), (LocalizedInterfaceFactory) singletonComponentImpl.localizedInterfaceFactoryProvider.get(), (AFTPurchases) singletonComponentImpl.aftPurchasesProvider.get(), (CacheDataSource) singletonComponentImpl.cacheDataSourceProvider.get(), (PrefManager) singletonComponentImpl.prefManagerProvider.get());

          case 3: // com.melmetro.logi.android.ui.code_sent.CodeSentViewModel 
          // Reading AuthApi the first time runs singleton case 31, which builds the request
          // manager and interface factory and takes the user manager only as an unread Provider.
          return (T) new CodeSentViewModel(viewModelCImpl.savedStateHandle, (AuthApi) singletonComponentImpl.authApiProvider.get());

          case 4: // com.melmetro.logi.android.ui.consent.ConsentViewModel 
          return (T) new ConsentViewModel(viewModelCImpl.savedStateHandle, (PrefManager) singletonComponentImpl.prefManagerProvider.get(), (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());

          case 5: // com.melmetro.logi.android.ui.tabs.favorite.FavoriteTabViewModel 
          // FavoriteTabViewModel does not take the saved-state handle; it depends only on this
          // component's ContentApi and the singleton cache data source.
          return (T) new FavoriteTabViewModel(viewModelCImpl.contentApiProvider.get(), (CacheDataSource) singletonComponentImpl.cacheDataSourceProvider.get());

          case 6: // com.melmetro.logi.android.ui.forgot_password.ForgotPasswordViewModel 
          return (T) new ForgotPasswordViewModel(viewModelCImpl.savedStateHandle, (AuthApi) singletonComponentImpl.authApiProvider.get(), (PrefManager) singletonComponentImpl.prefManagerProvider.get());

          case 7: // com.melmetro.logi.android.ui.tabs.home.HomeTabViewModel 
          // This is the only case that reads bannerRepositoryProvider, so a BannerRepository is
          // built only in components that serve a HomeTabViewModel.
          return (T) new HomeTabViewModel(viewModelCImpl.contentApiProvider.get(), viewModelCImpl.bannerRepositoryProvider.get(), (AFTPurchases) singletonComponentImpl.aftPurchasesProvider.get(), (PrefManager) singletonComponentImpl.prefManagerProvider.get());

          case 8: // app.banners.BannerRepository 
          // BannerRepository takes the same request manager, interface factory and purchases
          // singletons as ContentApi, but not the cache data source or prefs.
          return (T) RepositoryModule_ProvideBannerRepositoryFactory.provideBannerRepository(viewModelCImpl.repositoryModule, (ApiRequestManager) singletonComponentImpl.apiRequestManagerProvider.get(), (LocalizedInterfaceFactory) singletonComponentImpl.localizedInterfaceFactoryProvider.get(), (AFTPurchases) singletonComponentImpl.aftPurchasesProvider.get());

          case 9: // com.melmetro.logi.android.ui.dialog.language_select.LanguageSelectorViewModel 
          return (T) new LanguageSelectorViewModel((PrefManager) singletonComponentImpl.prefManagerProvider.get());

          case 10: // com.melmetro.logi.android.ui.login_register.login.LoginViewModel 
          return (T) new LoginViewModel(viewModelCImpl.savedStateHandle, (UserManager) singletonComponentImpl.userManagerProvider.get(), (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());

          case 11: // com.melmetro.logi.android.ui.dialog.narrator_select.NarratorSelectorViewModel 
          // NarratorSelectorViewModel is the only view model here that takes the PlayerManager,
          // alongside ContentApi, prefs and the cache data source.
          return (T) new NarratorSelectorViewModel(viewModelCImpl.contentApiProvider.get(), (PrefManager) singletonComponentImpl.prefManagerProvider.get(), (CacheDataSource) singletonComponentImpl.cacheDataSourceProvider.get(), (PlayerManager) singletonComponentImpl.playerManagerProvider.get());

          case 12: // com.melmetro.logi.android.ui.navstart.NavStartViewModel 
          return (T) new NavStartViewModel((UserManager) singletonComponentImpl.userManagerProvider.get(), (PrefManager) singletonComponentImpl.prefManagerProvider.get(), (AFTPurchases) singletonComponentImpl.aftPurchasesProvider.get());

          case 13: // com.melmetro.logi.android.ui.new_password.NewPasswordViewModel 
          return (T) new NewPasswordViewModel(viewModelCImpl.savedStateHandle, (AuthApi) singletonComponentImpl.authApiProvider.get());

          case 14: // com.melmetro.logi.android.ui.player.PlayerViewModel 
          return (T) new PlayerViewModel(viewModelCImpl.contentApiProvider.get(), viewModelCImpl.savedStateHandle);

          case 15: // com.melmetro.logi.android.ui.tabs.premium.PremiumTabViewModel 
          // No dependencies: each get() returns a new instance from the no-argument constructor.
          return (T) new PremiumTabViewModel();

          case 16: // com.melmetro.logi.android.ui.premium.PremiumViewModel 
          // Creation and injection are separate steps: newInstance() builds the object, and
          // injectPremiumViewModel sets its fields before the same instance is returned.
          return (T) viewModelCImpl.injectPremiumViewModel(PremiumViewModelProvider.newInstance());

          case 17: // com.melmetro.logi.android.ui.login_register.register.RegisterViewModel 
          return (T) new RegisterViewModel(viewModelCImpl.savedStateHandle, (UserManager) singletonComponentImpl.userManagerProvider.get());

          case 18: // com.melmetro.logi.android.ui.common.scrollstate.ScrollStateViewModel 
          // Like PremiumTabViewModel, built with no inputs, so a new ScrollStateViewModel comes
          // back on every get().
          return (T) new ScrollStateViewModel();

          case 19: // com.melmetro.logi.android.ui.tabs.search.SearchTabViewModel 
          // Reads the cached search container from case 20, which in turn shares this component's
          // ContentApi with any other view model built here.
          return (T) new SearchTabViewModel(viewModelCImpl.searchPagingContainerProvider.get());

          case 20: // com.melmetro.logi.android.ui.tabs.search.SearchPagingContainer 
          return (T) RepositoryModule_ProvideSearchPagingContainerFactory.provideSearchPagingContainer(viewModelCImpl.repositoryModule, viewModelCImpl.contentApiProvider.get());

          case 21: // com.melmetro.logi.android.ui.tabs.settings.SettingsTabViewModel 
          // The application Context is resolved directly from ApplicationContextModule on each
          // call rather than through a provider field; SettingsTabViewModel is the only view model
          // in this switch that receives it.
          return (T) new SettingsTabViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), (PrefManager) singletonComponentImpl.prefManagerProvider.get(), viewModelCImpl.contentApiProvider.get(), (UserManager) singletonComponentImpl.userManagerProvider.get(), (AFTPurchases) singletonComponentImpl.aftPurchasesProvider.get());

          case 22: // com.melmetro.logi.android.ui.story_details.StoryDetailsViewModel 
          // StoryDetailsViewModel takes the handle and ContentApi from this component plus the
          // singleton purchases and analytics.
          return (T) new StoryDetailsViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.contentApiProvider.get(), (AFTPurchases) singletonComponentImpl.aftPurchasesProvider.get(), (AFTAnalytics) singletonComponentImpl.aftAnalyticsProvider.get());

          case 23: // com.melmetro.logi.android.ui.story.StoryViewModel 
          return (T) new StoryViewModel(viewModelCImpl.contentApiProvider.get(), viewModelCImpl.savedStateHandle);

          case 24: // com.melmetro.logi.android.ui.tabs.TabContainerViewModel 
          return (T) new TabContainerViewModel(viewModelCImpl.contentApiProvider.get());

          case 25: // com.melmetro.logi.android.ui.trial.TrialViewModel 
          // The PrefManager argument is resolved before injectTrialViewModel runs, and the object
          // returned is the same instance that was injected.
          return (T) viewModelCImpl.injectTrialViewModel(TrialViewModelFactory.newInstance((PrefManager) singletonComponentImpl.prefManagerProvider.get()));

          case 26: // com.melmetro.logi.android.ui.tutorial.TutorialViewModel 
          return (T) viewModelCImpl.injectTutorialViewModel(TutorialViewModelFactory.newInstance((PrefManager) singletonComponentImpl.prefManagerProvider.get(), (AFTPurchases) singletonComponentImpl.aftPurchasesProvider.get()));

          // Every id used in initialize() has a case above; a new binding needs both an
          // initialize() line and a case here, or the first get() on it throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder with no inputs: each build() creates an independent retained component over the same
   * singleton graph.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private ActivityRetainedCBuilder(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      return new ActivityRetainedCImpl(singletonComponentImpl);
    }
  }

  /**
   * Retained component: it owns only the lifecycle object and hands out activity builders that
   * carry this component as parent.
   */
  private static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * DoubleCheck keeps one ActivityRetainedLifecycle per retained component, so repeated
     * getActivityRetainedLifecycle() calls return the same object.
     */
    private Provider<ActivityRetainedLifecycle> componentManagerProvider;

    private ActivityRetainedCImpl(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.componentManagerProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonComponentImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return componentManagerProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call; all activity components built from this retained component share
      // it as parent, while each gets its own ActivityModule and keyboard helper.
      return new ActivityCBuilder(singletonComponentImpl, activityRetainedCImpl);
    }

    /**
     * Serves a single binding, the lifecycle object from the retained lifecycle module's factory,
     * which takes no arguments.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root component: it keeps the seven modules and one Provider field per singleton binding. Every
   * provider is DoubleCheck-wrapped, so each binding is built at most once for the life of this
   * component and then shared with all child components.
   */
  private static final class SingletonComponentImpl extends SingletonComponentBase {
    private final PurchasesModule purchasesModule;

    private final ApplicationContextModule applicationContextModule;

    private final ServiceModule serviceModule;

    private final AnalyticsModule analyticsModule;

    private final InsightsModule insightsModule;

    private final AppModule appModule;

    private final NetworkModule networkModule;

    /**
     * Assigned before the constructor body runs, so initialize() can pass it to every
     * SwitchingProvider it creates.
     */
    private final SingletonComponentImpl singletonComponentImpl = this;

    private Provider<ApiClient> apiClientProvider;

    private Provider<AppUtil> appUtilProvider;

    private Provider<Lazy<FirebaseAnalytics>> firebaseAnalyticsProvider;

    private Provider<Lazy<FirebaseCrashlytics>> crashlyticsProvider;

    private Provider<Lazy<prefs.PrefManager>> analyticsPrefManagerProvider;

    /**
     * Read by each fragment and dialog injection method that sets members and by several view
     * models; built through case 3.
     */
    private Provider<AFTAnalytics> aftAnalyticsProvider;

    private Provider<Lazy<AesStringCipher>> aesStringCipherProvider;

    private Provider<Lazy<PurchasesDatabase>> purchasesDatabaseProvider;

    private Provider<Lazy<PurchasePrefManager>> purchasePrefManagerProvider;

    private Provider<PurchaseCallbackManager> purchaseCallbackManagerProvider;

    /**
     * Central purchases object, returned by getPurchases() and read by many bindings. Some
     * bindings that AFTPurchases itself depends on receive this Provider rather than its value,
     * which lets them be built while AFTPurchases is still under construction.
     */
    private Provider<AFTPurchases> aftPurchasesProvider;

    private Provider<AFTLifecycleObserver> aftLifecycleObserverProvider;

    private Provider<ActivityHolder> activityHolderProvider;

    private Provider<Lazy<BillingClientWrapper>> billingClientWrapperProvider;

    private Provider<MemoizedFunction<String, Purchases>> revenueCatProvider;

    /**
     * Holds a GsonConverterFactory built by case 17 from the purchases module's provideHttpLogger
     * method; cases 16 and 18 both consume this one cached instance.
     */
    private Provider<GsonConverterFactory> httpLoggerProvider;

    /**
     * Holds an AuthorizationInterface built by case 18 from the converter factory above.
     */
    private Provider<AuthorizationInterface> purchaseHttpClientProvider;

    private Provider<MemoizedFunction<String, WebServerApi>> webServerCacheProvider;

    private Provider<Lazy<PurchaseTracker>> purchaseTrackerProvider;

    private Provider<InsightsStore> insightsStoreProvider;

    private Provider<InsightsSource> insightsSourceProvider;

    private Provider<Insights> insightsProvider;

    private Provider<PlayerManager> playerManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<ApiRequestManager> apiRequestManagerProvider;

    /**
     * Two OkHttpClient providers exist, told apart only by field and id: this base client is id 28
     * and the authorized client below is id 27.
     */
    private Provider<OkHttpClient> baseOkHttpClientProvider;

    private Provider<PrefManager> prefManagerProvider;

    private Provider<LocalizedInterfaceFactory> localizedInterfaceFactoryProvider;

    private Provider<GoogleSignInManager> googleSignInManagerProvider;

    private Provider<AuthApi> authApiProvider;

    private Provider<UserManager> userManagerProvider;

    private Provider<TokenManager> tokenManagerProvider;

    /**
     * The authorized client, id 27, is built from the base client's provider and the TokenManager.
     */
    private Provider<OkHttpClient> authorizedOkHttpClientProvider;

    private Provider<AccountService> accountServiceProvider;

    /**
     * Shares its type with accountServiceProvider; the two differ only by module method and id, 34
     * against 26.
     */
    private Provider<AccountService> secondaryAccountServiceProvider;

    private Provider<StoryService> storyServiceProvider;

    /**
     * Shares its type with storyServiceProvider; ids 35 and 36 keep the two apart.
     */
    private Provider<StoryService> secondaryStoryServiceProvider;

    private Provider<CacheDataSource> cacheDataSourceProvider;

    private SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam,
        AnalyticsModule analyticsModuleParam, PurchasesModule purchasesModuleParam,
        InsightsModule insightsModuleParam, AppModule appModuleParam,
        NetworkModule networkModuleParam, ServiceModule serviceModuleParam) {
      this.purchasesModule = purchasesModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.serviceModule = serviceModuleParam;
      this.analyticsModule = analyticsModuleParam;
      this.insightsModule = insightsModuleParam;
      this.appModule = appModuleParam;
      this.networkModule = networkModuleParam;

      // SwitchingProvider cases read the module fields when get() runs; no get() happens inside
      // initialize(), so what matters is that every provider field is assigned before the
      // component is handed out.
      initialize(applicationContextModuleParam, analyticsModuleParam, purchasesModuleParam, insightsModuleParam, appModuleParam, networkModuleParam, serviceModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final AnalyticsModule analyticsModuleParam, final PurchasesModule purchasesModuleParam,
        final InsightsModule insightsModuleParam, final AppModule appModuleParam,
        final NetworkModule networkModuleParam, final ServiceModule serviceModuleParam) {
      // Ids are labels, not an order: aftPurchasesProvider uses id 0 but is assigned near the end.
      // Because nothing is invoked here, the order would only matter if a get() were added to this
      // method, where reading a field not yet assigned would throw a NullPointerException.
      this.apiClientProvider = DoubleCheck.provider(new SwitchingProvider<ApiClient>(singletonComponentImpl, 1));
      this.appUtilProvider = DoubleCheck.provider(new SwitchingProvider<AppUtil>(singletonComponentImpl, 2));
      this.firebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<Lazy<FirebaseAnalytics>>(singletonComponentImpl, 4));
      this.crashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<Lazy<FirebaseCrashlytics>>(singletonComponentImpl, 5));
      this.analyticsPrefManagerProvider = DoubleCheck.provider(new SwitchingProvider<Lazy<prefs.PrefManager>>(singletonComponentImpl, 6));
      this.aftAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<AFTAnalytics>(singletonComponentImpl, 3));
      this.aesStringCipherProvider = DoubleCheck.provider(new SwitchingProvider<Lazy<AesStringCipher>>(singletonComponentImpl, 9));
      this.purchasesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Lazy<PurchasesDatabase>>(singletonComponentImpl, 10));
      this.purchasePrefManagerProvider = DoubleCheck.provider(new SwitchingProvider<Lazy<PurchasePrefManager>>(singletonComponentImpl, 8));
      this.purchaseCallbackManagerProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseCallbackManager>(singletonComponentImpl, 7));
      this.aftLifecycleObserverProvider = DoubleCheck.provider(new SwitchingProvider<AFTLifecycleObserver>(singletonComponentImpl, 12));
      this.activityHolderProvider = DoubleCheck.provider(new SwitchingProvider<ActivityHolder>(singletonComponentImpl, 13));
      this.billingClientWrapperProvider = DoubleCheck.provider(new SwitchingProvider<Lazy<BillingClientWrapper>>(singletonComponentImpl, 11));
      this.revenueCatProvider = DoubleCheck.provider(new SwitchingProvider<MemoizedFunction<String, Purchases>>(singletonComponentImpl, 14));
      this.httpLoggerProvider = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(singletonComponentImpl, 17));
      this.purchaseHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<AuthorizationInterface>(singletonComponentImpl, 18));
      this.webServerCacheProvider = DoubleCheck.provider(new SwitchingProvider<MemoizedFunction<String, WebServerApi>>(singletonComponentImpl, 16));
      this.purchaseTrackerProvider = DoubleCheck.provider(new SwitchingProvider<Lazy<PurchaseTracker>>(singletonComponentImpl, 15));
      // Wrapping id 0 in DoubleCheck is what makes the Provider handed into cases 11 and 12
      // resolve to the same AFTPurchases that getPurchases() returns.
      this.aftPurchasesProvider = DoubleCheck.provider(new SwitchingProvider<AFTPurchases>(singletonComponentImpl, 0));
      this.insightsStoreProvider = DoubleCheck.provider(new SwitchingProvider<InsightsStore>(singletonComponentImpl, 21));
      this.insightsSourceProvider = DoubleCheck.provider(new SwitchingProvider<InsightsSource>(singletonComponentImpl, 20));
      this.insightsProvider = DoubleCheck.provider(new SwitchingProvider<Insights>(singletonComponentImpl, 19));
      this.playerManagerProvider = DoubleCheck.provider(new SwitchingProvider<PlayerManager>(singletonComponentImpl, 22));
      this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonComponentImpl, 24));
      this.apiRequestManagerProvider = DoubleCheck.provider(new SwitchingProvider<ApiRequestManager>(singletonComponentImpl, 23));
      this.baseOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonComponentImpl, 28));
      this.prefManagerProvider = DoubleCheck.provider(new SwitchingProvider<PrefManager>(singletonComponentImpl, 30));
      this.googleSignInManagerProvider = DoubleCheck.provider(new SwitchingProvider<GoogleSignInManager>(singletonComponentImpl, 33));
      // UserManager (id 32) and AuthApi (id 31) depend on each other: case 32 calls
      // authApiProvider.get(), while case 31 passes userManagerProvider unread, which stops the
      // two from recursing into each other.
      this.userManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserManager>(singletonComponentImpl, 32));
      this.authApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(singletonComponentImpl, 31));
      // TokenManager reads prefs, AuthApi and UserManager when built; only the authorized client
      // in case 27 reads it.
      this.tokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<TokenManager>(singletonComponentImpl, 29));
      this.authorizedOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonComponentImpl, 27));
      this.accountServiceProvider = DoubleCheck.provider(new SwitchingProvider<AccountService>(singletonComponentImpl, 26));
      this.secondaryAccountServiceProvider = DoubleCheck.provider(new SwitchingProvider<AccountService>(singletonComponentImpl, 34));
      this.storyServiceProvider = DoubleCheck.provider(new SwitchingProvider<StoryService>(singletonComponentImpl, 35));
      this.secondaryStoryServiceProvider = DoubleCheck.provider(new SwitchingProvider<StoryService>(singletonComponentImpl, 36));
      this.localizedInterfaceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<LocalizedInterfaceFactory>(singletonComponentImpl, 25));
      this.cacheDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<CacheDataSource>(singletonComponentImpl, 37));
    }

    @Override
    public void injectApp(App app) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call creates a new retained component; all of them share this singleton component and
      // its cached objects.
      return new ActivityRetainedCBuilder(singletonComponentImpl);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set for this Hilt flag, so no binding contributes a value to it.
      return ImmutableSet.of();
    }

    @Override
    public AFTPurchases getPurchases() {
      // If nothing has read purchases yet, this call runs the whole of case 0; afterwards it is a
      // cached read.
      return this.aftPurchasesProvider.get();
    }

    @Override
    public Insights getAnalytics() {
      // Returns the Insights object from case 19, not AFTAnalytics; the first call also builds
      // AFTPurchases, because InsightsSource in case 20 needs it.
      return this.insightsProvider.get();
    }

    /**
     * One switch for all 38 singleton bindings, ids 0 to 37. A case either calls get() on another
     * provider, which builds that dependency now, or passes the Provider itself, which defers it;
     * the Provider form appears wherever building now would re-enter a binding still under
     * construction.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponentImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // app.purchases.AFTPurchases 
          // Arguments are evaluated left to right. On a cold start this runs case 1, case 2, case
          // 3 (with 4, 5 and 6), case 7 (which runs 8, and 8 runs 9 and 10), case 11 (which runs
          // 13), case 14, then case 15 (which runs 16, and 16 runs 17 and 18). The activity holder
          // is by then cached, and the lifecycle observer goes in as an unread Provider.
          return (T) PurchasesModule_ProvidePurchasesFactory.providePurchases(singletonComponentImpl.purchasesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.apiClientProvider.get(), singletonComponentImpl.appUtilProvider.get(), singletonComponentImpl.aftAnalyticsProvider.get(), singletonComponentImpl.purchaseCallbackManagerProvider.get(), singletonComponentImpl.purchasePrefManagerProvider.get(), singletonComponentImpl.billingClientWrapperProvider.get(), singletonComponentImpl.revenueCatProvider.get(), singletonComponentImpl.purchaseTrackerProvider.get(), singletonComponentImpl.activityHolderProvider.get(), singletonComponentImpl.aftLifecycleObserverProvider);

          case 1: // network.ApiClient 
          // ApiClient needs only the application context from the service module, so reading it
          // never touches other bindings.
          return (T) ServiceModule_ProvideApiClientFactory.provideApiClient(singletonComponentImpl.serviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 2: // app.lifecycle.AppUtil 
          // AppUtil, like ApiClient, is built from the service module and the application context
          // alone.
          return (T) ServiceModule_ProvideAppUtilFactory.provideAppUtil(singletonComponentImpl.serviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 3: // analytics.AFTAnalytics 
          // Analytics receives FirebaseAnalytics, Crashlytics and the PrefManager as Lazy values.
          // Building AFTAnalytics does not by itself create those three.
          return (T) AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics(singletonComponentImpl.analyticsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.firebaseAnalyticsProvider.get(), singletonComponentImpl.crashlyticsProvider.get(), singletonComponentImpl.analyticsPrefManagerProvider.get());

          case 4: // lazy.Lazy<com.google.firebase.analytics.FirebaseAnalytics> 
          return (T) AnalyticsModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(singletonComponentImpl.analyticsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 5: // lazy.Lazy<com.google.firebase.crashlytics.FirebaseCrashlytics> 
          return (T) AnalyticsModule_ProvideCrashlyticsFactory.provideCrashlytics(singletonComponentImpl.analyticsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 6: // lazy.Lazy<prefs.PrefManager> 
          return (T) AnalyticsModule_ProvidePrefManagerFactory.providePrefManager(singletonComponentImpl.analyticsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 7: // app.purchases.PurchaseCallbackManager 
          // The callback manager takes the purchase PrefManager value from case 8, so reading it
          // first also runs case 8 and, through it, cases 9 and 10.
          return (T) PurchasesModule_ProvideCallbackManagerFactory.provideCallbackManager(singletonComponentImpl.purchasesModule, singletonComponentImpl.purchasePrefManagerProvider.get());

          case 8: // lazy.Lazy<purchase.prefs.PurchasePrefManager> 
          // Combines the application context with the cipher from case 9 and the purchases
          // database from case 10.
          return (T) PurchasesModule_ProvidePrefManagerFactory.providePrefManager(singletonComponentImpl.purchasesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.aesStringCipherProvider.get(), singletonComponentImpl.purchasesDatabaseProvider.get());

          case 9: // lazy.Lazy<crypto.AesStringCipher> 
          return (T) ServiceModule_ProvideCipherFactory.provideCipher(singletonComponentImpl.serviceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 10: // lazy.Lazy<com.pelrevia.purchases.data.local.PurchasesDatabase> 
          return (T) PurchasesModule_ProvideDatabaseFactory.provideDatabase(singletonComponentImpl.purchasesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 11: // lazy.Lazy<app.purchases.BillingClientWrapper> 
          // Receives aftPurchasesProvider and aftLifecycleObserverProvider unread. Case 0 calls
          // billingClientWrapperProvider.get() while AFTPurchases is still being built, so calling
          // aftPurchasesProvider.get() here would re-enter case 0. Analytics and the activity
          // holder are read now.
          return (T) PurchasesModule_ProvideBillingClientFactory.provideBillingClient(singletonComponentImpl.purchasesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.aftPurchasesProvider, singletonComponentImpl.aftAnalyticsProvider.get(), singletonComponentImpl.aftLifecycleObserverProvider, singletonComponentImpl.activityHolderProvider.get());

          case 12: // com.pelrevia.purchases.core.AFTLifecycleObserver 
          // Also takes aftPurchasesProvider unread, and case 0 passes this observer's provider
          // unread in turn, so neither side builds the other during construction.
          return (T) PurchasesModule_ProvideLifecycleObserverFactory.provideLifecycleObserver(singletonComponentImpl.purchasesModule, singletonComponentImpl.aftPurchasesProvider);

          case 13: // activity.ActivityHolder 
          // The activity holder needs only the purchases module; case 11 builds it first, and case
          // 0 then gets the cached instance.
          return (T) PurchasesModule_ProvideActivityHolderFactory.provideActivityHolder(singletonComponentImpl.purchasesModule);

          case 14: // lazy.MemoizedFunction<String, com.revenuecat.purchases.Purchases> 
          return (T) PurchasesModule_ProvideRevenueCatFactory.provideRevenueCat(singletonComponentImpl.purchasesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 15: // lazy.Lazy<app.purchases.PurchaseTracker> 
          // Reuses the cached billing wrapper and purchase PrefManager, and reads the web server
          // value from case 16, which builds the converter factory (17) and the HTTP client (18).
          return (T) PurchasesModule_ProvidePurchaseTrackerFactory.providePurchaseTracker(singletonComponentImpl.purchasesModule, singletonComponentImpl.billingClientWrapperProvider.get(), singletonComponentImpl.purchasePrefManagerProvider.get(), singletonComponentImpl.webServerCacheProvider.get());

          case 16: // lazy.MemoizedFunction<String, remote.WebServerApi> 
          // Case 17 is read here before case 18, and case 18 reads case 17 again; DoubleCheck
          // makes both reads return the same converter factory.
          return (T) PurchasesModule_ProvidePurchaseApiFactory.providePurchaseApi(singletonComponentImpl.purchasesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.httpLoggerProvider.get(), singletonComponentImpl.purchaseHttpClientProvider.get());

          case 17: // retrofit2.converter.gson.GsonConverterFactory 
          // Built from the purchases module alone; it is the leaf of the purchase API chain.
          return (T) PurchasesModule_ProvideHttpLoggerFactory.provideHttpLogger(singletonComponentImpl.purchasesModule);

          case 18: // remote.AuthorizationInterface 
          return (T) PurchasesModule_ProvideHttpClientFactory.provideHttpClient(singletonComponentImpl.purchasesModule, singletonComponentImpl.httpLoggerProvider.get());

          case 19: // insights.Insights 
          // Insights takes the application context and the source from case 20.
          return (T) InsightsModule_ProvideInsightsFactory.provideInsights(singletonComponentImpl.insightsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.insightsSourceProvider.get());

          case 20: // insights.source.InsightsSource 
          // Reads aftPurchasesProvider.get(); when Insights is requested before purchases, this
          // call is what builds the whole purchases graph.
          return (T) InsightsModule_ProvideSourceFactory.provideSource(singletonComponentImpl.insightsModule, singletonComponentImpl.aftPurchasesProvider.get(), singletonComponentImpl.insightsStoreProvider.get());

          case 21: // insights.store.InsightsStore 
          // The store needs only the insights module and the application context.
          return (T) InsightsModule_ProvideStoreFactory.provideStore(singletonComponentImpl.insightsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 22: // app.player.PlayerManager 
          // Reads purchases and analytics as values; if neither exists yet, this builds them both
          // before the player manager.
          return (T) AppModule_ProvidePlayerManagerFactory.providePlayerManager(singletonComponentImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.aftPurchasesProvider.get(), singletonComponentImpl.aftAnalyticsProvider.get());

          case 23: // app.data.remote.ApiRequestManager 
          // Gson goes in as a Provider, so the request manager can be built without creating Gson;
          // case 24 runs when that Provider is first read.
          return (T) NetworkModule_ProvideApiRequestManagerFactory.provideApiRequestManager(singletonComponentImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.gsonProvider);

          case 24: // com.google.gson.Gson 
          // Gson is built from the app module alone; cases 26, 34, 35 and 36 read it as a value,
          // while cases 23 and 30 take its Provider.
          return (T) AppModule_ProvideGsonFactory.provideGson(singletonComponentImpl.appModule);

          case 25: // app.user.LocalizedInterfaceFactory 
          // The four services are passed as Providers. Story services need the authorized
          // client, which needs TokenManager, which needs AuthApi, and AuthApi resolves this
          // factory; calling get() here would therefore loop.
          return (T) NetworkModule_ProvideInterfaceFactoryFactory.provideInterfaceFactory(singletonComponentImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.storyServiceProvider, singletonComponentImpl.secondaryStoryServiceProvider, singletonComponentImpl.accountServiceProvider, singletonComponentImpl.secondaryAccountServiceProvider);

          case 26: // app.data.remote.AccountService 
          // The primary and secondary account services use the base client (id 28). Both
          // story services (ids 35 and 36) use the authorized client (id 27) instead.
          return (T) NetworkModule_ProvideAccountServiceFactory.provideAccountService(singletonComponentImpl.networkModule, singletonComponentImpl.baseOkHttpClientProvider.get(), singletonComponentImpl.gsonProvider.get());

          case 27: // okhttp3.OkHttpClient 
          // The base client goes in as a Provider and the TokenManager as a value; reading the
          // TokenManager here runs case 29, which builds PrefManager, AuthApi and UserManager if
          // they are not cached yet.
          return (T) NetworkModule_ProvideAuthorizedClientFactory.provideAuthorizedClient(singletonComponentImpl.networkModule, singletonComponentImpl.baseOkHttpClientProvider, singletonComponentImpl.tokenManagerProvider.get());

          case 28: // okhttp3.OkHttpClient 
          // The base client needs only the network module and the application context; the account
          // services read it as a value, the authorized client only as a Provider.
          return (T) NetworkModule_ProvideClientFactory.provideClient(singletonComponentImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 29: // app.premium.TokenManager 
          // Arguments resolve in order prefs, AuthApi, UserManager; AuthApi does not read
          // UserManager, so when userManagerProvider.get() runs, case 32 finds AuthApi already
          // cached.
          return (T) NetworkModule_ProvideTokenManagerFactory.provideTokenManager(singletonComponentImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.prefManagerProvider.get(), singletonComponentImpl.authApiProvider.get(), singletonComponentImpl.userManagerProvider.get());

          case 30: // storage.PrefManager 
          // Gson is handed over as a Provider, so a PrefManager can exist before Gson has been
          // built.
          return (T) AppModule_ProvidePrefManagerFactory.providePrefManager(singletonComponentImpl.appModule, singletonComponentImpl.gsonProvider, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 31: // app.banners.AuthApi 
          // Calling localizedInterfaceFactoryProvider.get() here is safe because case 25 only
          // stores providers; UserManager goes in as a Provider because case 32 reads
          // authApiProvider.get() and would loop back here.
          return (T) NetworkModule_ProvideAuthApiFactory.provideAuthApi(singletonComponentImpl.networkModule, singletonComponentImpl.apiRequestManagerProvider.get(), singletonComponentImpl.localizedInterfaceFactoryProvider.get(), singletonComponentImpl.userManagerProvider);

          case 32: // app.user.UserManager 
          // Reads AuthApi last; when UserManager is requested first, this runs case 31, which does
          // not read UserManager, so the chain ends there.
          return (T) NetworkModule_ProvideUserManagerFactory.provideUserManager(singletonComponentImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.googleSignInManagerProvider.get(), singletonComponentImpl.prefManagerProvider.get(), singletonComponentImpl.authApiProvider.get());

          case 33: // app.user.GoogleSignInManager 
          // Google sign-in manager needs only the app module and the application context.
          return (T) AppModule_ProvideGoogleSignInManagerFactory.provideGoogleSignInManager(singletonComponentImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 34: // app.data.remote.AccountService 
          // Same inputs as the primary account service in case 26, built through a different
          // module method; the two AccountService bindings are kept apart only by their ids and
          // fields.
          return (T) NetworkModule_ProvideSecondaryAccountServiceFactory.provideSecondaryAccountService(singletonComponentImpl.networkModule, singletonComponentImpl.baseOkHttpClientProvider.get(), singletonComponentImpl.gsonProvider.get());

          case 35: // app.data.remote.StoryService 
          // Reads the authorized client, so the first story service built triggers case 27 and,
          // through it, the TokenManager chain.
          return (T) NetworkModule_ProvideStoryServiceFactory.provideStoryService(singletonComponentImpl.networkModule, singletonComponentImpl.authorizedOkHttpClientProvider.get(), singletonComponentImpl.gsonProvider.get());

          case 36: // app.data.remote.StoryService 
          // Shares the cached authorized client with case 35; only the module method differs.
          return (T) NetworkModule_ProvideSecondaryStoryServiceFactory.provideSecondaryStoryService(singletonComponentImpl.networkModule, singletonComponentImpl.authorizedOkHttpClientProvider.get(), singletonComponentImpl.gsonProvider.get());

          case 37: // storage.CacheDataSource 
          // CacheDataSource takes only the app module, so it can be built at any time without
          // touching other bindings.
          return (T) AppModule_ProvideCacheDataSourceFactory.provideCacheDataSource(singletonComponentImpl.appModule);

          // Every id passed in initialize() has a case above; an id without one throws
          // AssertionError on its first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }
}

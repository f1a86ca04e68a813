/*
 * Declares, in one abstract class, the fragment-scoped Hilt component together with every
 * per-screen injector and entry-point interface listed below. These cover sign-in and password
 * screens, the tabs, story details, player, premium, trial, tutorials and dialogs. A new screen's
 * interface becomes available from this component by adding it to the implements list. The class
 * also carries the default ViewModel factory entry point and the GeneratedComponent marker. Every
 * inherited method is left abstract for a generated subclass to implement.
 */
package app.di3;

import app.purchases.VerifyFragment;

import com.melmetro.logi.android.ui.code_sent.CodeSentFragmentInjector;
import com.melmetro.logi.android.ui.consent.ConsentFragmentInjector;
import com.melmetro.logi.android.ui.dialog.language_select.LanguageSelectDialogInjector;
import com.melmetro.logi.android.ui.dialog.loading.LoadingDialogEntryPoint;
import com.melmetro.logi.android.ui.dialog.narrator_select.NarratorSelectDialogEntryPoint;
import com.melmetro.logi.android.ui.dialog.remove_account.RemoveAccountDialogEntryPoint;
import com.melmetro.logi.android.ui.forgot_password.ForgotPasswordEntryPoint;
import com.melmetro.logi.android.ui.login_register.login.LoginEntryPoint;
import com.melmetro.logi.android.ui.login_register.register.RegisterFragmentInjector;
import com.melmetro.logi.android.ui.login_register.welcome.WelcomeFragmentInjector;
import com.melmetro.logi.android.ui.navstart.NavStartFragmentInjector;
import com.melmetro.logi.android.ui.new_password.NewPasswordFragmentInjector;
import com.melmetro.logi.android.ui.password_changed.PasswordChangedComponent;
import com.melmetro.logi.android.ui.player.PlayerComponent;
import com.melmetro.logi.android.ui.premium.PremiumComponent;
import com.melmetro.logi.android.ui.story.StoryComponent;
import com.melmetro.logi.android.ui.story_details.StoryDetailsFreeInjector;
import com.melmetro.logi.android.ui.story_details.StoryDetailsPremiumInjector;
import com.melmetro.logi.android.ui.tabs.TabContainerInjector;
import com.melmetro.logi.android.ui.tabs.favorite.FavoriteTabInjector;
import com.melmetro.logi.android.ui.tabs.home.HomeTabInjector;
import com.melmetro.logi.android.ui.tabs.premium.PremiumTabInjector;
import com.melmetro.logi.android.ui.tabs.search.SearchTabInjector;
import com.melmetro.logi.android.ui.tabs.settings.SettingsTabInjector;
import com.melmetro.logi.android.ui.tale_list_category.CategoryTaleListFragmentInjector;
import com.melmetro.logi.android.ui.trial.TrialFragmentInjector;
import com.melmetro.logi.android.ui.tutorial.firstpage.TutorialFirstPageFragmentInjector;
import com.melmetro.logi.android.ui.tutorial.secondpage.TutorialSecondPageFragmentInjector;
import com.melmetro.logi.android.ui.tutorial.thirdpage.TutorialThirdPageFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

@FragmentScoped
public abstract class FragmentComponentBase implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
    CodeSentFragmentInjector, ConsentFragmentInjector, LanguageSelectDialogInjector, LoadingDialogEntryPoint,
    NarratorSelectDialogEntryPoint, RemoveAccountDialogEntryPoint, ForgotPasswordEntryPoint, LoginEntryPoint,
    RegisterFragmentInjector, WelcomeFragmentInjector, NavStartFragmentInjector, NewPasswordFragmentInjector,
    PasswordChangedComponent, PlayerComponent, PremiumComponent, StoryComponent, StoryDetailsFreeInjector,
    StoryDetailsPremiumInjector, TabContainerInjector, FavoriteTabInjector, HomeTabInjector, PremiumTabInjector,
    SearchTabInjector, SettingsTabInjector, CategoryTaleListFragmentInjector, TrialFragmentInjector,
    TutorialFirstPageFragmentInjector, TutorialSecondPageFragmentInjector, TutorialThirdPageFragmentInjector {
  /**
   * VerifyFragment's inject method is declared directly here rather than through an injector
   * interface. The generated subclass must implement it like the inherited ones.
   */
  public abstract void injectVerifyFragment(VerifyFragment verifyFragment);
}

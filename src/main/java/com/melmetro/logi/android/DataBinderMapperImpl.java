/*
 * Maps Android layout resource ids to the data-binding classes that wrap inflated views, for the
 * androidx data binding framework. A layout id is first turned into a small local number (1 to 39)
 * through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's tag and
 * builds the matching binding. The reverse path, from a tag string back to a layout id, goes
 * through InnerLayoutIdLookup, and binding-variable ids become names through InnerBrLookup. The
 * constants, both lookup tables and the switch must list the same layouts; one left out of any of
 * them makes the lookup for that layout return null or 0 instead of a binding or id.
 */
package com.melmetro.logi.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ChangePasswordBinding;
import app.binding.CloudTutorialBinding;
import app.binding.ConsentBinding;
import app.binding.DeleteAccountBinding;
import app.binding.ForgotPasswordBinding;
import app.binding.FragmentPlayerBindingImpl;
import app.binding.FrameLayoutBindingImpl;
import app.binding.HomeBinding;
import app.binding.HomeTaleItemBindingImpl;
import app.binding.InnerHomeTaleBindingImpl;
import app.binding.ItemImageBinding;
import app.binding.LanguageItemBinding;
import app.binding.ListenStoryDetailBinding;
import app.binding.LoginBinding;
import app.binding.LogoRecyclerScreenBinding;
import app.binding.MainActivityBindingImpl;
import app.binding.MainContainerBinding;
import app.binding.NarratorItemBinding;
import app.binding.OnboardingBindingImpl;
import app.binding.OtpInputBinding;
import app.binding.PlayerBindingImpl;
import app.binding.PremiumBinding;
import app.binding.PremiumFeaturesBinding;
import app.binding.ProgressListBinding;
import app.binding.RecyclerScreenBindingImpl;
import app.binding.RegisterFragmentBindingImpl;
import app.binding.RetryStateBinding;
import app.binding.ReturnToLoginBinding;
import app.binding.ScrollDetailBinding;
import app.binding.SearchBinding;
import app.binding.SearchItemContentBinding;
import app.binding.SearchResultItemBinding;
import app.binding.SettingsBinding;
import app.binding.SingleButtonBinding;
import app.binding.StoryDetailBinding;
import app.binding.StoryItemBinding;
import app.binding.TextInputBindingImpl;
import app.binding.TutorialBindingImpl;
import app.binding.WelcomeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers binding requests only for this module's layouts and hands other modules' layouts to the
 * mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 39 with no gaps, and each must stay above 0, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder treats 0 as "not one of
   * ours".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGLOADING = 2;

  private static final int LAYOUT_DIALOGNARRATORSELECTOR = 3;

  private static final int LAYOUT_DIALOGREMOVEACCOUNT = 4;

  private static final int LAYOUT_FRAGMENTCATEGORYTALELIST = 5;

  private static final int LAYOUT_FRAGMENTCODESENT = 6;

  private static final int LAYOUT_FRAGMENTCONSENT = 7;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 8;

  private static final int LAYOUT_FRAGMENTLOGIN = 9;

  private static final int LAYOUT_FRAGMENTLOGINWELCOME = 10;

  private static final int LAYOUT_FRAGMENTNEWPASSWORD = 11;

  private static final int LAYOUT_FRAGMENTPASSWORDCHANGED = 12;

  private static final int LAYOUT_FRAGMENTPLAYER = 13;

  private static final int LAYOUT_FRAGMENTREGISTER = 14;

  private static final int LAYOUT_FRAGMENTSAMPLE = 15;

  private static final int LAYOUT_FRAGMENTSTORYDETAILSFREE = 16;

  private static final int LAYOUT_FRAGMENTSTORYDETAILSPREMIUM = 17;

  private static final int LAYOUT_FRAGMENTSTORYSCREEN = 18;

  private static final int LAYOUT_FRAGMENTTABCONTAINER = 19;

  private static final int LAYOUT_FRAGMENTTABFAVORITE = 20;

  private static final int LAYOUT_FRAGMENTTABHOME = 21;

  private static final int LAYOUT_FRAGMENTTABPREMIUM = 22;

  private static final int LAYOUT_FRAGMENTTABSEARCH = 23;

  private static final int LAYOUT_FRAGMENTTABSETTINGS = 24;

  private static final int LAYOUT_FRAGMENTTRIAL = 25;

  private static final int LAYOUT_FRAGMENTTUTORIALFIRSTPAGE = 26;

  private static final int LAYOUT_FRAGMENTTUTORIALSECONDPAGE = 27;

  private static final int LAYOUT_FRAGMENTTUTORIALTHIRDPAGE = 28;

  private static final int LAYOUT_ITEMCATEGORYTALELIST = 29;

  private static final int LAYOUT_ITEMFAVORITE = 30;

  private static final int LAYOUT_ITEMHOMEBANNER = 31;

  private static final int LAYOUT_ITEMHOMETALE = 32;

  private static final int LAYOUT_ITEMHOMETALEINNER = 33;

  private static final int LAYOUT_ITEMLANGUAGE = 34;

  private static final int LAYOUT_ITEMLOADINGSTATE = 35;

  private static final int LAYOUT_ITEMNARRATOR = 36;

  private static final int LAYOUT_ITEMSEARCH = 37;

  private static final int LAYOUT_VIEWGOOGLEBUTTON = 38;

  private static final int LAYOUT_VIEWTEXTINPUT = 39;

  /**
   * Keyed by R.layout id, valued by the local number above; the initial capacity of 39 equals the
   * number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each resource id gets its own local number, so a layout present here but with no switch case
    // falls out of the switch and yields null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_narrator_selector, LAYOUT_DIALOGNARRATORSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remove_account, LAYOUT_DIALOGREMOVEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_tale_list, LAYOUT_FRAGMENTCATEGORYTALELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code_sent, LAYOUT_FRAGMENTCODESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consent, LAYOUT_FRAGMENTCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_welcome, LAYOUT_FRAGMENTLOGINWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_password, LAYOUT_FRAGMENTNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_changed, LAYOUT_FRAGMENTPASSWORDCHANGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sample, LAYOUT_FRAGMENTSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_details_free, LAYOUT_FRAGMENTSTORYDETAILSFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_details_premium, LAYOUT_FRAGMENTSTORYDETAILSPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_screen, LAYOUT_FRAGMENTSTORYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_container, LAYOUT_FRAGMENTTABCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_favorite, LAYOUT_FRAGMENTTABFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_premium, LAYOUT_FRAGMENTTABPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_search, LAYOUT_FRAGMENTTABSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_settings, LAYOUT_FRAGMENTTABSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trial, LAYOUT_FRAGMENTTRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_first_page, LAYOUT_FRAGMENTTUTORIALFIRSTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_second_page, LAYOUT_FRAGMENTTUTORIALSECONDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_third_page, LAYOUT_FRAGMENTTUTORIALTHIRDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_tale_list, LAYOUT_ITEMCATEGORYTALELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite, LAYOUT_ITEMFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tale, LAYOUT_ITEMHOMETALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tale_inner, LAYOUT_ITEMHOMETALEINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading_state, LAYOUT_ITEMLOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_narrator, LAYOUT_ITEMNARRATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_google_button, LAYOUT_VIEWGOOGLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_text_input, LAYOUT_VIEWTEXTINPUT);
  }

  /**
   * The framework consults these four mappers for layouts this class does not know, so a binding
   * from another package is found only if its mapper is listed here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added; another dependency just grows the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new carbon.DataBinderMapperImpl());
    result.add(new com.pelrevia.dependency.DataBinderMapperImpl());
    result.add(new com.pelrevia.purchases.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, and throws when the id is
   * known but the view's tag is missing or not the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id gives 0 here, the default SparseIntArray.get returns for an absent key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is only checked for this module's layouts, so a view with no tag but an unknown
    // layout id still returns null rather than throwing.
    if(localizedLayoutId > 0) {
      // The tag on the inflated root tells the layout apart from other views; it is read once and
      // compared in whichever case matches.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: getDataBinder(c, v, R.layout.fragment_login) gets local number 9, lands in
      // LAYOUT_FRAGMENTLOGIN, and returns a new LoginBinding when v's tag equals
      // "layout/fragment_login_0"; any other tag throws IllegalArgumentException naming
      // fragment_login.
      switch(localizedLayoutId) {
        // Every case follows one pattern: exact string match on the tag with equals, then
        // construct the binding with the same component and view, otherwise throw; no case falls
        // through to the next.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          // The message carries the received tag so a mismatched view can be spotted in the stack
          // trace.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            // The class built does not need to share the layout's name; dialog_loading is wrapped
            // by FrameLayoutBindingImpl.
            return new FrameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNARRATORSELECTOR: {
          if ("layout/dialog_narrator_selector_0".equals(tag)) {
            return new ProgressListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_narrator_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMOVEACCOUNT: {
          if ("layout/dialog_remove_account_0".equals(tag)) {
            return new DeleteAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remove_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYTALELIST: {
          if ("layout/fragment_category_tale_list_0".equals(tag)) {
            // fragment_category_tale_list is served by LogoRecyclerScreenBinding, so changing
            // which class backs a layout is a change to this line only.
            return new LogoRecyclerScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_tale_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCODESENT: {
          if ("layout/fragment_code_sent_0".equals(tag)) {
            return new OtpInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_code_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSENT: {
          if ("layout/fragment_consent_0".equals(tag)) {
            return new ConsentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new ForgotPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINWELCOME: {
          if ("layout/fragment_login_welcome_0".equals(tag)) {
            return new WelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWPASSWORD: {
          if ("layout/fragment_new_password_0".equals(tag)) {
            return new ChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDCHANGED: {
          if ("layout/fragment_password_changed_0".equals(tag)) {
            return new ReturnToLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_changed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new RegisterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAMPLE: {
          if ("layout/fragment_sample_0".equals(tag)) {
            // fragment_sample returns PlayerBindingImpl while fragment_player returns
            // FragmentPlayerBindingImpl, so the two layouts get different binding classes.
            return new PlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sample is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYDETAILSFREE: {
          if ("layout/fragment_story_details_free_0".equals(tag)) {
            return new StoryDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_details_free is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYDETAILSPREMIUM: {
          if ("layout/fragment_story_details_premium_0".equals(tag)) {
            return new ListenStoryDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_details_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYSCREEN: {
          if ("layout/fragment_story_screen_0".equals(tag)) {
            return new ScrollDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABCONTAINER: {
          if ("layout/fragment_tab_container_0".equals(tag)) {
            return new MainContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABFAVORITE: {
          if ("layout/fragment_tab_favorite_0".equals(tag)) {
            // fragment_tab_favorite uses RecyclerScreenBindingImpl, and item_favorite below uses
            // SearchItemContentBinding.
            return new RecyclerScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABHOME: {
          if ("layout/fragment_tab_home_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABPREMIUM: {
          if ("layout/fragment_tab_premium_0".equals(tag)) {
            return new PremiumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABSEARCH: {
          if ("layout/fragment_tab_search_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABSETTINGS: {
          if ("layout/fragment_tab_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIAL: {
          if ("layout/fragment_trial_0".equals(tag)) {
            return new PremiumFeaturesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALFIRSTPAGE: {
          if ("layout/fragment_tutorial_first_page_0".equals(tag)) {
            return new CloudTutorialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_first_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALSECONDPAGE: {
          if ("layout/fragment_tutorial_second_page_0".equals(tag)) {
            return new TutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_second_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALTHIRDPAGE: {
          if ("layout/fragment_tutorial_third_page_0".equals(tag)) {
            return new OnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_third_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYTALELIST: {
          if ("layout/item_category_tale_list_0".equals(tag)) {
            return new StoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_tale_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVORITE: {
          if ("layout/item_favorite_0".equals(tag)) {
            return new SearchItemContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBANNER: {
          if ("layout/item_home_banner_0".equals(tag)) {
            return new ItemImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETALE: {
          if ("layout/item_home_tale_0".equals(tag)) {
            return new HomeTaleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tale is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETALEINNER: {
          if ("layout/item_home_tale_inner_0".equals(tag)) {
            return new InnerHomeTaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tale_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new LanguageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADINGSTATE: {
          if ("layout/item_loading_state_0".equals(tag)) {
            return new RetryStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNARRATOR: {
          if ("layout/item_narrator_0".equals(tag)) {
            return new NarratorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_narrator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new SearchResultItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGOOGLEBUTTON: {
          if ("layout/view_google_button_0".equals(tag)) {
            return new SingleButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_google_button is invalid. Received: " + tag);
        }
        // Last of the 39 cases; a new layout needs a case added after it, plus its constant and
        // entries in both lookup tables.
        case  LAYOUT_VIEWTEXTINPUT: {
          if ("layout/view_text_input_0".equals(tag)) {
            return new TextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_text_input is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids not in this module and for a known local number that has no case in
    // the switch.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views; only the first view's tag is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-local-number lookup as the single-view method, with 0 for unknown ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a missing tag on the first view throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every input that does not throw ends here, since no layout in this module has a case for
    // several root views.
    return null;
  }

  /**
   * Turns a binding-variable id into its name for the framework, using the table in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so an id with no entry, such as 1, gives
    // null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root tag string back into its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched; 0 is also the answer for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_search_0" gives R.layout.item_search, while "layout/item_search_1" is
    // not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded by the null check, since a missing key returns null and unboxing null
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the table of binding-variable names; being a nested class, it is initialised the first
   * time convertBrIdToString reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Five entries, keys 0 and 2 to 5; no entry is put for key 1.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Key 0 maps to "_all"; the others name the variables "loading", "item", "title" and
      // "viewModel".
      sKeys.put(0, "_all");
      sKeys.put(2, "loading");
      sKeys.put(3, "item");
      sKeys.put(4, "title");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Built the first time getLayoutId runs, separately from INTERNAL_LAYOUT_ID_LOOKUP, so each map
   * must list the same 39 layouts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, so a tag spelled
     * differently in one place and not the other breaks the round trip.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key here must match the string in the matching switch case, for example
      // "layout/activity_main_0" for activity_main.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_narrator_selector_0", R.layout.dialog_narrator_selector);
      sKeys.put("layout/dialog_remove_account_0", R.layout.dialog_remove_account);
      sKeys.put("layout/fragment_category_tale_list_0", R.layout.fragment_category_tale_list);
      sKeys.put("layout/fragment_code_sent_0", R.layout.fragment_code_sent);
      sKeys.put("layout/fragment_consent_0", R.layout.fragment_consent);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_welcome_0", R.layout.fragment_login_welcome);
      sKeys.put("layout/fragment_new_password_0", R.layout.fragment_new_password);
      sKeys.put("layout/fragment_password_changed_0", R.layout.fragment_password_changed);
      sKeys.put("layout/fragment_player_0", R.layout.fragment_player);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_sample_0", R.layout.fragment_sample);
      sKeys.put("layout/fragment_story_details_free_0", R.layout.fragment_story_details_free);
      sKeys.put("layout/fragment_story_details_premium_0", R.layout.fragment_story_details_premium);
      sKeys.put("layout/fragment_story_screen_0", R.layout.fragment_story_screen);
      sKeys.put("layout/fragment_tab_container_0", R.layout.fragment_tab_container);
      sKeys.put("layout/fragment_tab_favorite_0", R.layout.fragment_tab_favorite);
      sKeys.put("layout/fragment_tab_home_0", R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_tab_premium_0", R.layout.fragment_tab_premium);
      sKeys.put("layout/fragment_tab_search_0", R.layout.fragment_tab_search);
      sKeys.put("layout/fragment_tab_settings_0", R.layout.fragment_tab_settings);
      sKeys.put("layout/fragment_trial_0", R.layout.fragment_trial);
      sKeys.put("layout/fragment_tutorial_first_page_0", R.layout.fragment_tutorial_first_page);
      sKeys.put("layout/fragment_tutorial_second_page_0", R.layout.fragment_tutorial_second_page);
      sKeys.put("layout/fragment_tutorial_third_page_0", R.layout.fragment_tutorial_third_page);
      sKeys.put("layout/item_category_tale_list_0", R.layout.item_category_tale_list);
      sKeys.put("layout/item_favorite_0", R.layout.item_favorite);
      sKeys.put("layout/item_home_banner_0", R.layout.item_home_banner);
      sKeys.put("layout/item_home_tale_0", R.layout.item_home_tale);
      sKeys.put("layout/item_home_tale_inner_0", R.layout.item_home_tale_inner);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_loading_state_0", R.layout.item_loading_state);
      sKeys.put("layout/item_narrator_0", R.layout.item_narrator);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/view_google_button_0", R.layout.view_google_button);
      // Last of the 39 entries, matching the view_text_input case in getDataBinder.
      sKeys.put("layout/view_text_input_0", R.layout.view_text_input);
    }
  }
}

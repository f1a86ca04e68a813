/*
 * Declares the settings screen binding as 26 public final view fields and a constructor that fills
 * them. It holds no variables and implements none of ViewDataBinding's abstract methods. By name,
 * the views form narrator, language and subscription-state rows, each with a spacer, title,
 * background and value; the first two rows also have a down arrow. The rest are the action
 * controls, a links section, layout spacers and the scroll container.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBindingBase extends ViewDataBinding {

    /**
     * Parameters are matched only by position. With eleven text views and eight spacers among
     * them, the compiler cannot catch two same-typed arguments passed in the wrong order, so any
     * change here must be mirrored in the subclass call.
     */
    protected SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView deleteAccountButton
        , androidx.appcompat.widget.AppCompatTextView manageSubscriptionButton
        , androidx.appcompat.widget.AppCompatButton registerButton
        , android.widget.ScrollView scrollView
        , androidx.appcompat.widget.AppCompatImageView languageDownArrow
        , androidx.appcompat.widget.AppCompatImageView narratorDownArrow
        , android.widget.Space languageTitleSpace
        , android.widget.Space linksValueSpace
        , android.widget.Space manageSubRegisterSpace
        , android.widget.Space manageSubscriptionSpace
        , android.widget.Space narratorTitleSpace
        , android.widget.Space settingsContainerGuide
        , android.widget.Space subStateTitleSpace
        , android.widget.Space titleSpace
        , androidx.appcompat.widget.AppCompatTextView languageTitle
        , androidx.appcompat.widget.AppCompatTextView languageValue
        , androidx.appcompat.widget.AppCompatTextView linksDesc
        , androidx.appcompat.widget.AppCompatTextView linksValue
        , androidx.appcompat.widget.AppCompatTextView narratorTitle
        , androidx.appcompat.widget.AppCompatTextView narratorValue
        , androidx.appcompat.widget.AppCompatTextView subStateTitle
        , androidx.appcompat.widget.AppCompatTextView subStateValue
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.view.View languageBackground
        , android.view.View narratorBackground
        , android.view.View subStateBackground
        ) {
        // The first three arguments go unchanged to ViewDataBinding; the rest are stored one per
        // field, each assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteAccountButton = deleteAccountButton;
        this.manageSubscriptionButton = manageSubscriptionButton;
        this.registerButton = registerButton;
        this.scrollView = scrollView;
        this.languageDownArrow = languageDownArrow;
        this.narratorDownArrow = narratorDownArrow;
        this.languageTitleSpace = languageTitleSpace;
        this.linksValueSpace = linksValueSpace;
        this.manageSubRegisterSpace = manageSubRegisterSpace;
        this.manageSubscriptionSpace = manageSubscriptionSpace;
        this.narratorTitleSpace = narratorTitleSpace;
        this.settingsContainerGuide = settingsContainerGuide;
        this.subStateTitleSpace = subStateTitleSpace;
        this.titleSpace = titleSpace;
        this.languageTitle = languageTitle;
        this.languageValue = languageValue;
        this.linksDesc = linksDesc;
        this.linksValue = linksValue;
        this.narratorTitle = narratorTitle;
        this.narratorValue = narratorValue;
        this.subStateTitle = subStateTitle;
        this.subStateValue = subStateValue;
        this.titleText = titleText;
        this.languageBackground = languageBackground;
        this.narratorBackground = narratorBackground;
        this.subStateBackground = subStateBackground;
    }
    /**
     * The delete-account and manage-subscription controls are typed as text views, while the
     * register control is an AppCompatButton, so callers get only TextView API on the first two.
     */
    public final androidx.appcompat.widget.AppCompatTextView deleteAccountButton;
    public final androidx.appcompat.widget.AppCompatTextView manageSubscriptionButton;
    public final androidx.appcompat.widget.AppCompatButton registerButton;
    /**
     * The subclass fills this from its slot 2.
     */
    public final android.widget.ScrollView scrollView;
    public final androidx.appcompat.widget.AppCompatImageView languageDownArrow;
    public final androidx.appcompat.widget.AppCompatImageView narratorDownArrow;
    /**
     * The Space fields carry no content but are exposed the same way as the other views.
     */
    public final android.widget.Space languageTitleSpace;
    public final android.widget.Space linksValueSpace;
    public final android.widget.Space manageSubRegisterSpace;
    public final android.widget.Space manageSubscriptionSpace;
    public final android.widget.Space narratorTitleSpace;
    public final android.widget.Space settingsContainerGuide;
    public final android.widget.Space subStateTitleSpace;
    public final android.widget.Space titleSpace;
    public final androidx.appcompat.widget.AppCompatTextView languageTitle;
    public final androidx.appcompat.widget.AppCompatTextView languageValue;
    public final androidx.appcompat.widget.AppCompatTextView linksDesc;
    public final androidx.appcompat.widget.AppCompatTextView linksValue;
    public final androidx.appcompat.widget.AppCompatTextView narratorTitle;
    public final androidx.appcompat.widget.AppCompatTextView narratorValue;
    public final androidx.appcompat.widget.AppCompatTextView subStateTitle;
    public final androidx.appcompat.widget.AppCompatTextView subStateValue;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * Plain View fields for the language, narrator and subscription-state backgrounds, so callers
     * get only the base View API on them.
     */
    public final android.view.View languageBackground;
    public final android.view.View narratorBackground;
    public final android.view.View subStateBackground;
}

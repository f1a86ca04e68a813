/*
 * Abstract holder for seven views of a player layout: four Buttons, a Material Slider and two
 * AppCompatTextView time labels. A subclass passes them in constructor order, and each is kept in
 * the public final field of the same name; no variables are bound.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

public abstract class PlayerBinding extends ViewDataBinding {
  public final Button backwardButton;

  public final Button changeMusicButton;

  public final AppCompatTextView endTimeTextView;

  public final Button forwardButton;

  public final Slider slider;

  public final AppCompatTextView startTimeTextView;

  public final Button stopButton;

  protected PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backwardButton, Button changeMusicButton, AppCompatTextView endTimeTextView,
      Button forwardButton, Slider slider, AppCompatTextView startTimeTextView,
      Button stopButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters and assignments both run in alphabetical order, so each argument position matches
    // its field.
    this.backwardButton = backwardButton;
    this.changeMusicButton = changeMusicButton;
    this.endTimeTextView = endTimeTextView;
    this.forwardButton = forwardButton;
    this.slider = slider;
    this.startTimeTextView = startTimeTextView;
    this.stopButton = stopButton;
  }
}

/*
 * Abstract holder for a list screen's title text, progress indicator and RecyclerView, with no
 * bound variables; a subclass passes the three views in and each is kept in a public final field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class LoadingListBinding extends ViewDataBinding {
  public final AppCompatTextView tvTitle;

  public final CircularProgressIndicator progressIndicator;

  public final RecyclerView recyclerView;

  protected LoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progressIndicator, RecyclerView recyclerView,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters arrive as indicator, list, title, unlike the field order; names, not positions,
    // decide each assignment.
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }
}

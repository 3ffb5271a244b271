/*
 * Sets newSubcetagories' one annotated field, toolbar, from the layout as a required view and
 * clears it on unbind. A second unbind throws.
 */
package home.workout.noequipment.Activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import home.workout.noequipment.R;

public class newSubcetagories_ViewBinding implements Unbinder {
  private newSubcetagories target;

  /**
   * Runs inside ButterKnife.bind, before onCreate calls setSupportActionBar.
   */
  public newSubcetagories_ViewBinding(newSubcetagories target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    newSubcetagories target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}

/*
 * Binds the toolbar, image and mtxt views of a reminder activity from a source view, failing
 * through ButterKnife's Utils when a required view is absent or of the wrong type, and clears them
 * on unbind.
 */
package home.workout.noequipment.Activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import home.workout.noequipment.R;

public class reminder_ViewBinding implements Unbinder {
  private reminder target;

  public reminder_ViewBinding(reminder target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.mtxt = Utils.findRequiredViewAsType(source, R.id.mtxt, "field 'mtxt'", TextView.class);
  }

  @Override
  public void unbind() {
    reminder target = this.target;
    // unbind is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.image = null;
    target.mtxt = null;
  }
}

/*
 * Binds PracticalPlay's round TextView from a source view, failing if that view is absent; unbind
 * clears both that field and the target reference.
 */
package home.workout.noequipment.Activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import home.workout.noequipment.R;

public class PracticalPlay_ViewBinding implements Unbinder {
  private PracticalPlay target;

  public PracticalPlay_ViewBinding(PracticalPlay target, View source) {
    this.target = target;

    target.txtRound = Utils.findRequiredViewAsType(source, R.id.txtRound, "field 'txtRound'", TextView.class);
  }

  @Override
  public void unbind() {
    PracticalPlay target = this.target;
    // Because target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRound = null;
  }
}

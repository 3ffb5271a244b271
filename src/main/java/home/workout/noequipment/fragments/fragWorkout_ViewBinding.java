/*
 * Connects fragWorkout's two view fields to the layout and routes taps on betterMe, through a
 * debouncing listener, to onViewClicked. unbind clears both fields and the listener, and it throws
 * if the bindings were already cleared.
 */
package home.workout.noequipment.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import home.workout.noequipment.R;

public class fragWorkout_ViewBinding implements Unbinder {
  private fragWorkout target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View betterMeView;

  public fragWorkout_ViewBinding(final fragWorkout target, View source) {
    this.target = target;

    View view;
    target.myRecycler = Utils.findRequiredViewAsType(source, R.id.myRecycler, "field 'myRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.betterMe, "field 'betterMe' and method 'onViewClicked'");
    target.betterMe = Utils.castView(view, R.id.betterMe, "field 'betterMe'", ImageView.class);
    betterMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    fragWorkout target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecycler = null;
    target.betterMe = null;

    betterMeView.setOnClickListener(null);
    betterMeView = null;
  }
}

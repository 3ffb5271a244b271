/*
 * Binds the Setting screen's views to the target's fields and routes their clicks to its handler
 * methods, then undoes both. The constructor looks up each view by resource id under the source
 * view, casts it to the field's type and assigns it onto the target. For each clickable row it
 * also keeps its own reference and installs a DebouncingOnClickListener that calls a no-argument
 * handler on the target. unbind() may run once after construction: it nulls the target's fields,
 * detaches each listener this class installed and drops its own references.
 */
package home.workout.noequipment.Activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import home.workout.noequipment.R;

/**
 * Implements ButterKnife's Unbinder, so the caller keeps the instance returned at bind time and
 * calls unbind() when the Setting screen tears down its views.
 */
public class Setting_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: non-null from construction until unbind(), null afterwards.
   */
  private Setting target;

  /**
   * Each of these nineteen fields holds the same object as the matching field on the target,
   * stored as a plain View. unbind() nulls the target's fields first, so it needs these copies to
   * reach the views and remove their click listeners.
   */
  private View lRepeatCircuitsView;
  private View lRestSetView;
  private View lCountDownView;
  private View lSoundOptionView;
  private View lTestVoiceView;
  private View lSelectTTSView;
  private View lDownTTSView;
  private View lVoiceLangView;
  private View lTTSLangDataView;
  private View lttsSettingView;
  private View lShareView;
  private View lRateUsView;
  private View lFeedBackView;
  private View lPrivacyPolicyView;
  private View lHealthDataView;
  private View lRemindView;
  private View lUniteView;
  private View lLangOptionView;
  private View sKeepOnScreenView;

  /**
   * Runs the lookups in order. The first id that is absent from source, or whose view has the
   * wrong type, throws before any later field is assigned, and the description strings only feed
   * that error message.
   */
  public Setting_ViewBinding(Setting target, View source) {
    this.target = target;

    // Scratch variable reused by every clickable row: found as a View, then cast into the target
    // field, then saved in this class's own field.
    View view;
    // The toolbar gets no click handler, so one combined find-and-cast call is enough and no View
    // copy is kept.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The lookup and the cast are separate here because the uncast View is also needed for
    // setOnClickListener and for the later detach.
    view = Utils.findRequiredView(source, R.id.lRepeatCircuits, "field 'lRepeatCircuits' and method 'onLRepeatCircuitsClicked'");
    target.lRepeatCircuits = Utils.castView(view, R.id.lRepeatCircuits, "field 'lRepeatCircuits'", LinearLayout.class);
    // Without this copy, unbind() could not clear the listener after target.lRepeatCircuits has
    // been set to null.
    lRepeatCircuitsView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive right after one it has
    // just dispatched. A quick double tap on this row therefore calls onLRepeatCircuitsClicked
    // once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The constructor parameter target is captured here, not this.target. Nulling the field in
        // unbind() would not stop these calls; only detaching the listener does.
        target.onLRepeatCircuitsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lRestSet, "field 'lRestSet' and method 'onLRestSetClicked'");
    target.lRestSet = Utils.castView(view, R.id.lRestSet, "field 'lRestSet'", LinearLayout.class);
    lRestSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLRestSetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lCountDown, "field 'lCountDown' and method 'onLCountDownClicked'");
    target.lCountDown = Utils.castView(view, R.id.lCountDown, "field 'lCountDown'", LinearLayout.class);
    lCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLCountDownClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lSoundOption, "field 'lSoundOption' and method 'onLSoundOptionClicked'");
    target.lSoundOption = Utils.castView(view, R.id.lSoundOption, "field 'lSoundOption'", LinearLayout.class);
    lSoundOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLSoundOptionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lTestVoice, "field 'lTestVoice' and method 'onLTestVoiceClicked'");
    target.lTestVoice = Utils.castView(view, R.id.lTestVoice, "field 'lTestVoice'", LinearLayout.class);
    lTestVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLTestVoiceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lSelectTTS, "field 'lSelectTTS' and method 'onLSelectTTSClicked'");
    target.lSelectTTS = Utils.castView(view, R.id.lSelectTTS, "field 'lSelectTTS'", LinearLayout.class);
    lSelectTTSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLSelectTTSClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lDownTTS, "field 'lDownTTS' and method 'onLDownTTSClicked'");
    target.lDownTTS = Utils.castView(view, R.id.lDownTTS, "field 'lDownTTS'", LinearLayout.class);
    lDownTTSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLDownTTSClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lVoiceLang, "field 'lVoiceLang' and method 'onLVoiceLangClicked'");
    target.lVoiceLang = Utils.castView(view, R.id.lVoiceLang, "field 'lVoiceLang'", LinearLayout.class);
    lVoiceLangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLVoiceLangClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lTTSLangData, "field 'lTTSLangData' and method 'onLTTSLangDataClicked'");
    target.lTTSLangData = Utils.castView(view, R.id.lTTSLangData, "field 'lTTSLangData'", LinearLayout.class);
    lTTSLangDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLTTSLangDataClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lttsSetting, "field 'lttsSetting' and method 'onLttsSettingClicked'");
    target.lttsSetting = Utils.castView(view, R.id.lttsSetting, "field 'lttsSetting'", LinearLayout.class);
    lttsSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLttsSettingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lShare, "field 'lShare' and method 'onLShareClicked'");
    target.lShare = Utils.castView(view, R.id.lShare, "field 'lShare'", LinearLayout.class);
    lShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lRateUs, "field 'lRateUs' and method 'onLRateUsClicked'");
    target.lRateUs = Utils.castView(view, R.id.lRateUs, "field 'lRateUs'", LinearLayout.class);
    lRateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLRateUsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lFeedBack, "field 'lFeedBack' and method 'onLFeedBackClicked'");
    target.lFeedBack = Utils.castView(view, R.id.lFeedBack, "field 'lFeedBack'", LinearLayout.class);
    lFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLFeedBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lPrivacyPolicy, "field 'lPrivacyPolicy' and method 'onLPrivacyPolicyClicked'");
    target.lPrivacyPolicy = Utils.castView(view, R.id.lPrivacyPolicy, "field 'lPrivacyPolicy'", LinearLayout.class);
    lPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLPrivacyPolicyClicked();
      }
    });
    // The sync row is only referenced. It has no click handler, so there is no View copy for it
    // and unbind() only nulls the target field.
    target.lsync = Utils.findRequiredViewAsType(source, R.id.lsync, "field 'lsync'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lHealthData, "field 'lHealthData' and method 'onLHealthDataClicked'");
    target.lHealthData = Utils.castView(view, R.id.lHealthData, "field 'lHealthData'", LinearLayout.class);
    lHealthDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLHealthDataClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lRemind, "field 'lRemind' and method 'onLRemindClicked'");
    target.lRemind = Utils.castView(view, R.id.lRemind, "field 'lRemind'", LinearLayout.class);
    lRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLRemindClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lUnite, "field 'lUnite' and method 'onLUniteClicked'");
    target.lUnite = Utils.castView(view, R.id.lUnite, "field 'lUnite'", LinearLayout.class);
    lUniteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLUniteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lLangOption, "field 'lLangOption' and method 'onLLangOptionClicked'");
    target.lLangOption = Utils.castView(view, R.id.lLangOption, "field 'lLangOption'", LinearLayout.class);
    lLangOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLLangOptionClicked();
      }
    });
    // The keep-on-screen row itself takes no clicks. Its handler sits on the switch bound next, so
    // taps on the row outside the switch call nothing here.
    target.lKeepOnScreen = Utils.findRequiredViewAsType(source, R.id.lKeepOnScreen, "field 'lKeepOnScreen'", LinearLayout.class);
    // Unlike the other rows, the switch's handler is onViewClicked rather than a name built from
    // its id. Renaming the handler in Setting means changing this call too.
    view = Utils.findRequiredView(source, R.id.sKeepOnScreen, "field 'sKeepOnScreen' and method 'onViewClicked'");
    target.sKeepOnScreen = Utils.castView(view, R.id.sKeepOnScreen, "field 'sKeepOnScreen'", Switch.class);
    sKeepOnScreenView = view;
    // The listener is attached as a plain click listener, so onViewClicked runs on a tap of the
    // switch, not through a checked-change callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The four text labels come last and are display-only. They get no listeners and so have no
    // View copy in this class.
    target.selectedLanguage = Utils.findRequiredViewAsType(source, R.id.selectedLanguage, "field 'selectedLanguage'", TextView.class);
    target.stime = Utils.findRequiredViewAsType(source, R.id.stime, "field 'stime'", TextView.class);
    target.ssecond = Utils.findRequiredViewAsType(source, R.id.ssecond, "field 'ssecond'", TextView.class);
    target.srest = Utils.findRequiredViewAsType(source, R.id.srest, "field 'srest'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local before the null check, so the clearing below runs on the object
    // that was checked.
    Setting target = this.target;
    // A second unbind() finds the field already null and throws. Callers must therefore unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so any later unbind() call fails at the check above even if
    // this call goes on to clear the rest.
    this.target = null;

    // After this block, any code in Setting that reads these fields gets null. Handlers and other
    // code must not touch them once unbind() has run.
    target.toolbar = null;
    target.lRepeatCircuits = null;
    target.lRestSet = null;
    target.lCountDown = null;
    target.lSoundOption = null;
    target.lTestVoice = null;
    target.lSelectTTS = null;
    target.lDownTTS = null;
    target.lVoiceLang = null;
    target.lTTSLangData = null;
    target.lttsSetting = null;
    target.lShare = null;
    target.lRateUs = null;
    target.lFeedBack = null;
    target.lPrivacyPolicy = null;
    target.lsync = null;
    target.lHealthData = null;
    target.lRemind = null;
    target.lUnite = null;
    target.lLangOption = null;
    target.lKeepOnScreen = null;
    target.sKeepOnScreen = null;
    target.selectedLanguage = null;
    target.stime = null;
    target.ssecond = null;
    target.srest = null;

    // Removing each listener breaks the view-to-listener-to-target chain formed by the captured
    // parameter, so the views no longer keep the Setting instance reachable. It also stops late
    // clicks from reaching handlers whose fields are already null.
    lRepeatCircuitsView.setOnClickListener(null);
    lRepeatCircuitsView = null;
    lRestSetView.setOnClickListener(null);
    lRestSetView = null;
    lCountDownView.setOnClickListener(null);
    lCountDownView = null;
    lSoundOptionView.setOnClickListener(null);
    lSoundOptionView = null;
    lTestVoiceView.setOnClickListener(null);
    lTestVoiceView = null;
    lSelectTTSView.setOnClickListener(null);
    lSelectTTSView = null;
    lDownTTSView.setOnClickListener(null);
    lDownTTSView = null;
    lVoiceLangView.setOnClickListener(null);
    lVoiceLangView = null;
    lTTSLangDataView.setOnClickListener(null);
    lTTSLangDataView = null;
    lttsSettingView.setOnClickListener(null);
    lttsSettingView = null;
    lShareView.setOnClickListener(null);
    lShareView = null;
    lRateUsView.setOnClickListener(null);
    lRateUsView = null;
    lFeedBackView.setOnClickListener(null);
    lFeedBackView = null;
    lPrivacyPolicyView.setOnClickListener(null);
    lPrivacyPolicyView = null;
    lHealthDataView.setOnClickListener(null);
    lHealthDataView = null;
    lRemindView.setOnClickListener(null);
    lRemindView = null;
    lUniteView.setOnClickListener(null);
    lUniteView = null;
    lLangOptionView.setOnClickListener(null);
    lLangOptionView = null;
    // The switch's listener is cleared last, matching the order the constructor attached it. After
    // this line, none of the nineteen views holds a listener from this class.
    sKeepOnScreenView.setOnClickListener(null);
    sKeepOnScreenView = null;
  }
}

/*
 * Drives the end icon of an exposed dropdown field in a TextInputLayout: it attaches to an
 * AutoCompleteTextView, toggles its popup on icon clicks or accessibility clicks, and fades the
 * icon with two animators. setUp builds the animators and fetches the AccessibilityManager, so it
 * must run before onEditTextAttached, refreshDropDown, onPopulateEvent and setDropDownShowing use
 * them. handleDropDownClick and onPopulateEvent share dropDownTouched and lastTouchTime so one
 * gesture does not toggle the popup twice. tearDown removes the listeners installed on the text
 * view.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class DropdownMenuEndIconDelegate extends ScaleTarget {

                  /**
                   * Null until onEditTextAttached runs; handleDropDownClick and tearDown check for
                   * that.
                   */
                  public AutoCompleteTextView autoCompleteTextView;
                  public AccessibilityManager accessibilityManager;
                  public ValueAnimator fadeInAnimator;
                  public ValueAnimator fadeOutAnimator;
                  /**
                   * Tracks whether this delegate last asked for the popup to show;
                   * setDropDownShowing changes it only when the value really changes.
                   */
                  public boolean dropDownShowing;
                  /**
                   * Set after an accessibility-driven toggle so that a click arriving within 300
                   * ms is swallowed once.
                   */
                  public boolean dropDownTouched;
                  public boolean dropDownTouchEnabled;
                  public long lastTouchTime;

                  public final int showDuration;
                  public final int hideDuration;
                  @NonNull public final TimeInterpolator interpolator;
                  public final EndIconClickListener clickListener = new EndIconClickListener(this);
                  public final EndIconFocusListener focusChangeListener;
                  public final DropDownAccessibilityListener accessibilityDelegate;

                  {
                  this.focusChangeListener = new EndIconFocusListener(this);
                  this.accessibilityDelegate = new DropDownAccessibilityListener(this);
                  // Long.MAX_VALUE makes the first elapsed time negative, which
                  // handleDropDownClick treats as stale, so the first click always toggles.
                  this.lastTouchTime = Long.MAX_VALUE;
                  }

       public DropdownMenuEndIconDelegate(@NonNull com.google.android.material.textfield.Code code) {
              super(code);
              // Both durations come from the motionDurationShort3 theme attribute, falling back to
              // 67 ms for showing and 50 ms for hiding.
              showDuration = MotionResolver.resolveDuration(code.getContext(), R.attr.motionDurationShort3, 67);
              hideDuration = MotionResolver.resolveDuration(code.getContext(), R.attr.motionDurationShort3, 50);
              interpolator = MotionResolver.resolveInterpolator(code.getContext(), R.attr.motionEasingLinearInterpolator, Interpolators.DEFAULT);
       }

       @Override
       public int getIconRes() {
              return R.drawable.mtrl_dropdown_arrow;
       }

       @Override
       public int getContentDescriptionRes() {
              return R.string.exposed_dropdown_menu_content_description;
       }

       @Override
       public boolean isModeSupported(int endIconMode) {
              // Accepts every end icon mode except 0.
              return endIconMode != 0;
       }

       @Override
       public boolean isDropDownTouchEnabled() {
              return dropDownTouchEnabled;
       }

       @Override
       public boolean isDropDownShowing() {
              return dropDownShowing;
       }

       @Override
       public View.OnClickListener getOnClickListener() {
              return clickListener;
       }

       @Override
       public View.OnFocusChangeListener getOnFocusChangeListener() {
              return focusChangeListener;
       }

       @Override
       public DropDownAccessibilityListener getAccessibilityListener() {
              return accessibilityDelegate;
       }

       @Override
       public void refreshDropDown() {
              // With touch exploration on, an editable field whose end icon lacks focus has its
              // popup dismissed first.
              if (accessibilityManager.isTouchExplorationEnabled() && EditTexts.isEditable(autoCompleteTextView) && !endIconView.hasFocus()) {
                     autoCompleteTextView.dismissDropDown();
              }
              // The follow-up work is posted, so it runs on the view's thread after the current
              // callback returns.
              autoCompleteTextView.post(new SwitchRunnable(1, this));
       }

       @Override
       public void onEditTextAttached(EditText editText) {
              // Only an AutoCompleteTextView has the popup methods used below, so any other
              // EditText is rejected with a RuntimeException.
              if (!(editText instanceof AutoCompleteTextView)) {
                     throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
              }
              autoCompleteTextView = (AutoCompleteTextView) editText;
              autoCompleteTextView.setOnTouchListener(new DropDownTouchListener(this));
              autoCompleteTextView.setOnDismissListener(new DropDownDismissListener(this));
              autoCompleteTextView.setThreshold(0);

              TextInputLayout layout = textInputLayout;
              layout.setErrorIconDrawable(null);
              // For a non-editable field under touch exploration, value 2
              // (IMPORTANT_FOR_ACCESSIBILITY_NO) hides the end icon from accessibility services.
              if (!EditTexts.isEditable(editText) && accessibilityManager.isTouchExplorationEnabled()) {
                     WeakHashMap<View, ViewAnimation> weakHashMap = KeyboardRouter.viewAnimations;
                     endIconView.setImportantForAccessibility(2);
              }
              layout.setEndIconVisible(true);
       }

       @Override
       public void onInitializeNodeInfo(@NonNull NodeInfoWrapper info) {
              // A non-editable field is reported with the Spinner class name so accessibility
              // services describe it as a selection control.
              if (!EditTexts.isEditable(autoCompleteTextView)) {
                     info.setClassName(Spinner.class.getName());
              }
              final AccessibilityNodeInfo nodeInfo = info.info;
              if (nodeInfo.isShowingHintText()) {
                     nodeInfo.setHintText(null);
              }
       }

       @SuppressLint("WrongConstant")
       @Override
       public void onPopulateEvent(@NonNull AccessibilityEvent event) {
              // Only non-editable fields with accessibility enabled react to these events.
              if (!accessibilityManager.isEnabled() || EditTexts.isEditable(autoCompleteTextView)) {
                     return;
              }
              // A focus event while this delegate thinks the popup is shown but the view's popup
              // is gone is handled like a click, which flips dropDownShowing back to false and
              // dismisses.
              boolean isDropDownDismissedOnEdit =
                             (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
                                            || event.getEventType() == AccessibilityEvent.TYPE_VIEW_FOCUSED)
                                            && dropDownShowing
                                            && !autoCompleteTextView.isPopupShowing();
              if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED || isDropDownDismissedOnEdit) {
                     handleDropDownClick();
                     // Recording the touch and its time makes a touch arriving within the next 300
                     // ms be ignored once instead of toggling back.
                     dropDownTouched = true;
                     lastTouchTime = System.currentTimeMillis();
              }
       }

       @Override
       public void setUp() {
              // Fade-in runs 0 to 1 over showDuration and fade-out runs 1 to 0 over hideDuration,
              // both with the shared interpolator.
              ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0F, 1F);
              fadeInAnimator.setInterpolator(interpolator);
              fadeInAnimator.setDuration(showDuration);
              fadeInAnimator.addUpdateListener(
                             new FadeUpdateListener(0, this));
              this.fadeInAnimator = fadeInAnimator;
              ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1F, 0F);
              fadeOutAnimator.setInterpolator(interpolator);
              fadeOutAnimator.setDuration(hideDuration);
              fadeOutAnimator.addUpdateListener(
                             new FadeUpdateListener(0, this));
              this.fadeOutAnimator = fadeOutAnimator;
              // Only the fade-out animator gets an end listener.
              fadeOutAnimator.addListener(
                             new FadeOutEndListener(this));
              // The AccessibilityManager is fetched here and not in the constructor, so every
              // method reading it depends on setUp having run.
              accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
       }

       @SuppressLint("ClickableViewAccessibility")
       @Override
       public void tearDown() {
              // tearDown may run before any EditText was attached, hence the null check.
              if (autoCompleteTextView != null) {
                     autoCompleteTextView.setOnTouchListener(null);
                     autoCompleteTextView.setOnDismissListener(null);
              }
       }

       public final void setDropDownShowing(boolean showing) {
              // Repeated calls with the same value do nothing, so the animators only restart on a
              // change.
              if (dropDownShowing != showing) {
                     dropDownShowing = showing;
                     fadeInAnimator.cancel();
                     fadeOutAnimator.start();
              }
       }

       public final void handleDropDownClick() {
              if (autoCompleteTextView == null) {
                     return;
              }
              // A touch handled within the last 300 ms is not handled again.
              long elapsedSinceTouch = System.currentTimeMillis() - lastTouchTime;
              // With a touch at t = 1000 ms, a click at 1200 ms gives 200, inside the window, so
              // dropDownTouched survives and the click is swallowed; at 1400 ms the gap of 400
              // clears the flag and the popup toggles. A negative gap, as from the initial
              // Long.MAX_VALUE, also clears it.
              boolean wasDropDownDismissedByTouch = elapsedSinceTouch < 0 || elapsedSinceTouch > 300;
              if (wasDropDownDismissedByTouch) {
                     dropDownTouched = false;
              }
              if (dropDownTouched) {
                     dropDownTouched = false;
                     return;
              }
              // The new state picks the action: showing requests focus and opens the popup, hiding
              // dismisses it.
              setDropDownShowing(!dropDownShowing);
              if (dropDownShowing) {
                     autoCompleteTextView.requestFocus();
                     autoCompleteTextView.showDropDown();
              } else {
                     autoCompleteTextView.dismissDropDown();
              }
       }
}

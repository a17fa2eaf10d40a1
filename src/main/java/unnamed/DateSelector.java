/*
 * A parcelable date-selection contract. An implementation builds its own view and reports changes
 * through the given listener. It exposes whether the selection is complete, the selection itself,
 * the selected ranges and days, and error text, a hint and a default theme resource for a context.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public interface DateSelector<S> extends Parcelable {

  @NonNull
  String getErrorMessage(@NonNull Context context);

  @NonNull
  View createView(
      @NonNull LayoutInflater inflater, ViewGroup viewGroup, @NonNull com.google.android.material.datepicker.Code monthViewHolder, @NonNull b01$Code onSelectionChangedListener);

  boolean isSelectionComplete();

  /**
   * The result is a boxed Long, so it can be null, while setSelection accepts only a primitive
   * long.
   */
  Long getSelection();

  /**
   * Sets the selection.
   *
   * @param selection the new selection
   */
  void setSelection(long selection);

  @NonNull
  ArrayList getSelectedRanges();

  @NonNull
  ArrayList getSelectedDays();

  int getDefaultThemeResId(Context context);

  @NonNull
  String getHint(Context context);
}

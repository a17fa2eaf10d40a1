/*
 * Runnable that runs one of three deferred actions, chosen by kind and applied to target with
 * argument. Kind 0 hands a playback payload to a dispatcher's listener. Kind 1 shows an
 * invalid-date-format error on a text input layout. Any other kind hands a String message to a
 * decoder dispatcher's listener. Note that the constructor takes target first and kind second.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;

public final class DispatchRunnable21 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable21(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        // Any kind other than 0 or 1 falls to the default branch, so target must then be a
        // DecoderEvents.Dispatcher and argument a String, or the casts throw ClassCastException.
        switch (this.kind) {
            case 0: {
                ((PlaybackEvents.Dispatcher) this.target).getClass();
                int level = AndroidVersion.CURRENT;
                ((PlaybackEvents.Dispatcher) this.target).listener.onEvent((PlaybackEvent.Payload) this.argument);
                return;
            }
            case 1: {
                com.google.android.material.datepicker.I i = (com.google.android.material.datepicker.I) this.target;
                TextInputLayout textInputLayout = i.V;
                Context context = textInputLayout.getContext();
                String string = context.getString(R.string.mtrl_picker_invalid_format);
                // The expected pattern in argument and the sample date below get non-breaking
                // spaces, so the error text does not wrap inside either of them.
                Object[] objArr = {((String) this.argument).replace(' ', '\u00a0')};
                String sb = new StringBuilder(String.format(context.getString(R.string.mtrl_picker_invalid_format_use), objArr)).toString();
                String sb2 = new StringBuilder(String.format(context.getString(R.string.mtrl_picker_invalid_format_example), new Object[]{i.Z.format(new Date(CalendarUtils.today().getTimeInMillis())).replace(' ', '\u00a0')})).toString();
                // The error reads as three lines: the generic message, the expected pattern, and
                // today's date formatted as an example.
                textInputLayout.setError(string + "\n" + sb + "\n" + sb2);
                DateFieldWatcher watcher = (DateFieldWatcher) i;
                watcher.endInputLayout.getError();
                watcher.owner.getClass();
                // The same target must also be a DateFieldWatcher. Its selection is told of the
                // invalid input only after the error text is set.
                watcher.selection.onInvalidInput();
                return;
            }
            default: {
                ((DecoderEvents.Dispatcher) this.target).getClass();
                int level = AndroidVersion.CURRENT;
                ((DecoderEvents.Dispatcher) this.target).listener.onMessage((String) this.argument);
                return;
            }
        }
    }
}

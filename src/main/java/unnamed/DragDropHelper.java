/*
 * Routes dropped drag-and-drop content into views by wrapping the event's clip in a
 * ReceivedContent and passing it to KeyboardRouter.receiveContent. Both handlers first request
 * drag permissions from the activity, then use a platform builder on Android S and later or fill a
 * field builder on older versions, with source value 3 either way. The TextView variant also moves
 * the caret to the drop point inside a batch edit.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class DragDropHelper {

    /**
     * Handles a drop on a TextView: moves the selection to the drop position and hands the dropped clip to the view.
     *
     * @param dragEvent DragEvent to handle
     * @param textView  TextView to drop content into
     * @param host      Activity used for requesting drag permissions
     * @return          always true
     */
    public static boolean handleDragToTextView(@NonNull DragEvent dragEvent, @NonNull TextView textView, @NonNull Activity host) {
        host.requestDragAndDropPermissions(dragEvent);

        // Converts the drop coordinates into a character offset, so the caret lands where the
        // pointer was released.
        int dropIndex = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());

        // The selection change and the content delivery both happen inside one batch edit; the
        // finally block closes it even when receiveContent throws.
        textView.beginBatchEdit();
        try {
            // Assumes the TextView holds Spannable text; any other text type fails this cast.
            Spannable text = (Spannable) textView.getText();

            Selection.setSelection(text, dropIndex);

            ClipData clipData = dragEvent.getClipData();
            ReceivedContent.Builder contentInfo;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                contentInfo = new ReceivedContent.PlatformBuilder(clipData, 3);
            } else {
                ReceivedContent.FieldBuilder fieldBuilder = new ReceivedContent.FieldBuilder();
                contentInfo = fieldBuilder;
                fieldBuilder.clip = clipData;
                fieldBuilder.source = 3;
            }

            KeyboardRouter.receiveContent(textView, contentInfo.build());
        } finally {
            textView.endBatchEdit();
        }
        return true;
    }

    public static boolean handleDragToView(@NonNull DragEvent dragEvent, @NonNull View anyTargetView, @NonNull Activity host) {
        host.requestDragAndDropPermissions(dragEvent);

        ClipData clipData = dragEvent.getClipData();
        ReceivedContent.Builder contentInfo;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentInfo = new ReceivedContent.PlatformBuilder(clipData, 3);
        } else {
            ReceivedContent.FieldBuilder fieldBuilder = new ReceivedContent.FieldBuilder();
            contentInfo = fieldBuilder;
            fieldBuilder.clip = clipData;
            fieldBuilder.source = 3;
        }

        KeyboardRouter.receiveContent(anyTargetView, contentInfo.build());
        return true;
    }

}

/*
 * A no-argument function whose work is chosen by kind and done on payload: two kinds build
 * US-locale error messages, one checks and normalizes a produced storage path, and any other
 * reports a journal note row's click. Each case casts payload to its own type, so kind and payload
 * must match.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.io.File;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FileErrorLambda extends Lambda implements Function0
{
  public final int kind; // 0 = deserialization error message, 1 = absolute path check, 2 = file write error message, other = item click
  public final Object payload;

  @Override
  public final Object invoke()
  {
    switch (this.kind)
    {
      case 0:
      {
        String message = (String) this.payload;
        return MiscHelper.formatLocalized(new Object[] { message }, 1, Locale.US, "Error while trying to deserialize the RumEvent: %s", "format(locale, this, *args)");
      }
      case 1:
      {
        PathProducer suppBase = (PathProducer) this.payload;
        OkioPath invalidPath = (OkioPath) suppBase.producePath.invoke();

        // A root index of -1 means the produced path has no root, so it is not absolute and the
        // call fails rather than returning it.
        if (PathUtils.rootIndex(invalidPath) == -1)
        {
          String message = "OkioStorage requires absolute paths, but did not get an absolute path from producePath = "
              + suppBase.producePath + ", instead got " + invalidPath;
          throw new IllegalStateException(message.toString());
        }

        return OkioPath.Companion.get(invalidPath.path.normalized(), true);
      }
      case 2:
      {
        File file = (File) this.payload;
        String file2 = file.getPath();
        return MiscHelper.formatLocalized(
          new Object[] { file2 }, 1, Locale.US,
          "Unable to write data to file: %s",
          "format(locale, this, *args)"
        );
      }
      default:
      {
        // Every kind other than 0, 1 and 2 arrives here and casts payload as this view holder.
        JournalNoteViewHolder journalNoteVH = (JournalNoteViewHolder) this.payload;
        journalNoteVH.listener.onItemClick(journalNoteVH.getBindingAdapterPosition());

        return Unit.INSTANCE;
      }
    }
  }

  public FileErrorLambda(int key, Object payload)
  {
    super(0);
    this.kind = key;
    this.payload = payload;
  }
}

package unnamed;

import androidx.emoji2.text.flatbuffer.Table;

/**
 * Adds nothing to Table. All behavior comes from the base class.
 */
public final class NoOpHandler2 extends Table {
}

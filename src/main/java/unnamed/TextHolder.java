/*
 * Holder of a TextContent, where hasContent is false for null or zero-length text.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TextHolder {
    void setSource(@NotNull TextContent source);

    TextContent getText();

    default boolean hasContent() {
        TextContent text = getText();
        return text != null && text.length() > 0;
    }
}

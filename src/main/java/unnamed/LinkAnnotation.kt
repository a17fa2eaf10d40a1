/*
 * Models a link attached to text, either a tag-identified clickable or a URL, each with optional
 * link styles. Both variants are equal when their string and style match, and hash those same
 * fields, so equal annotations hash alike.
 */
package unnamed

import androidx.compose.ui.text.TextLinkStyles

public sealed class LinkAnnotation {

    public abstract val style: TextLinkStyles?

    public class Clickable(
        public val tag: String,
        override val style: TextLinkStyles?
    ) : LinkAnnotation() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Clickable) return false
            if (tag != other.tag) return false
            if (style != other.style) return false
            return true
        }

        override fun hashCode(): Int {
            var result = tag.hashCode()
            // A null style adds 0: for a tag hash h the result is 31*h here, then 961*h after the
            // final multiply.
            result = 31 * result + (style?.hashCode() ?: 0)
            // Room for a third, always empty component.
            return 31 * result
        }

        // Style is left out, so two unequal annotations with the same tag print the same text.
        override fun toString(): String = "LinkAnnotation.Clickable(tag=$tag)"
    }

    public class Url(
        public val url: String,
        override val style: TextLinkStyles?
    ) : LinkAnnotation() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Url) return false
            if (url != other.url) return false
            if (style != other.style) return false
            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + (style?.hashCode() ?: 0)
            // Room for a third, always empty component.
            return 31 * result
        }

        override fun toString(): String = "LinkAnnotation.Url(url=$url)"
    }
}

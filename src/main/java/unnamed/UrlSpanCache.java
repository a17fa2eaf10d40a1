/*
 * Three weakly keyed maps that cache URLSpan or SpanRef objects per span key or annotated link
 * range. An entry is dropped once its key is no longer strongly reachable.
 */
package unnamed;

import android.text.style.URLSpan;

import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

public final class UrlSpanCache {
    @NotNull
    public final WeakHashMap<SpanKey, URLSpan> otherSpans = new WeakHashMap<>();

    @NotNull
    public final WeakHashMap<AnnotatedText.Range<LinkAnnotation.Url>, URLSpan> urlAnnotationSpans = new WeakHashMap<>();

    @NotNull
    public final WeakHashMap<AnnotatedText.Range<LinkAnnotation>, SpanRef> linkSpans = new WeakHashMap<>();

}

/*
 * Collects interval content into a sparse list by running the given builder function against
 * itself during construction. unsupportedOperation adds one single-item interval, wrapping the
 * key, content type and content in new lambdas. unsupportedAction adds one interval covering count
 * items, using the key, content-type and content functions as given.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class TimelineBuilder extends IntervalList<IntervalContent> implements UnsupportedDefaults
{
    @NotNull
    public final SparseList<IntervalContent> intervals = new SparseList<>();

    public TimelineBuilder(@NotNull Function1<? super UnsupportedDefaults, Unit> builder)
    {
        // Field initialisers run before this body, so the list already exists when the builder
        // calls back into this object.
        builder.invoke(this);
    }

    @NotNull
    @Override
    public final SparseList<IntervalContent> getIntervals()
    {
        return this.intervals;
    }

    @Override
    public final void unsupportedOperation(Object key, Object contentType, @NotNull ComposableLambda content)
    {
        // A null key stays null; any other key is wrapped in an ItemKey built with 1.
        ItemKey itemKey = key != null ? new ItemKey(1, key) : null;
        MultiActionLambda valueLambda = new MultiActionLambda(2, contentType);
        ComposableLambdaImpl wrapped = new ComposableLambdaImpl(-1010194746, true, new ContentLambda(content));

        IntervalContent interval = new IntervalContent(itemKey, valueLambda, wrapped);

        // Each call adds exactly one item, so the list grows by 1.
        this.intervals.add(1, interval);
    }

    @Override
    public final void unsupportedAction(int count, Function1 key, @NotNull Function1 contentType, @NotNull ComposableLambda content)
    {
        IntervalContent interval = new IntervalContent(key, contentType, content);
        this.intervals.add(count, interval);
    }
}

/*
 * Holds one select clause: the clause object plus functions that register the clause, process its
 * result and, optionally, make a cancellation handler. All fields are final and set only by the
 * constructor, and the getters return them unchanged. The type parameter Q appears in no member.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class SelectClauseHolder<Q> {
    @NotNull
    public final Object clause;
    @NotNull
    public final Function3<Object, Object, Object, Object> processResult;
    /**
     * May be null, since the constructor stores the callbacks argument as given; check before
     * invoking it.
     */
    public final Function3<SelectRegistrar<?>, Object, Object, Function1<Throwable, Unit>> onCancellation;
    @NotNull
    public final Function3<Object, SelectRegistrar<?>, Object, Unit> regFunc;

    @NotNull
    public final Object getClause() {
        return this.clause;
    }

    @NotNull
    public final Function3<Object, Object, Object, Object> getProcessResult() {
        return this.processResult;
    }

    public final Function3<SelectRegistrar<?>, Object, Object, Function1<Throwable, Unit>> getOnCancellation() {
        return this.onCancellation;
    }

    @NotNull
    public final Function3<Object, SelectRegistrar<?>, Object, Unit> getRegFunc() {
        return this.regFunc;
    }

    public SelectClauseHolder(@NotNull SelectClauseObject clause, @NotNull Function3 regFunc,
                              @NotNull Function3 processResult, SelectCallbacks callbacks) {
        super();
        // Stored as a plain Object, so getClause returns it without its SelectClauseObject type.
        this.clause = (Object) clause;
        this.regFunc = regFunc;
        this.processResult = processResult;
        // Unchecked generic cast. A value that is not a Function3 throws ClassCastException
        // here, while null passes through.
        this.onCancellation = (Function3<SelectRegistrar<?>, Object, Object, Function1<Throwable, Unit>>) (Function3) callbacks;
    }
}

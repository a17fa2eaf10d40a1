/*
 * Plain holder of seven values given to the constructor; every field is final except arguments,
 * which can be replaced after construction.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class PendingCall {

    @NotNull
    public final d51<Object> paramHolder;
    
    @NotNull
    public final zO options;
    
    @NotNull
    public final fO1 descriptor;
    
    @NotNull
    public final p7 config;
    
    public final Object value;
    
    @NotNull
    public List<? extends Pair<Cx1, ? extends Object>> arguments;
    
    @NotNull
    public final Zl1 context;

    /**
     * Parameter names differ from field names: invocationCallback is stored as descriptor,
     * callback as config and compositionContext as context, so match them by position when
     * changing this.
     */
    public PendingCall(@NotNull d51<Object> paramHolder, Object paramValue, @NotNull zO options, @NotNull fO1 invocationCallback, @NotNull p7 callback, @NotNull List<? extends Pair<Cx1, ? extends Object>> arguments, @NotNull Zl1 compositionContext) {
        
        
        this.paramHolder = paramHolder;
        this.value = paramValue;
        this.options = options;
        this.descriptor = invocationCallback;
        this.config = callback;
        this.arguments = arguments;
        this.context = compositionContext;
        return;
    }
}

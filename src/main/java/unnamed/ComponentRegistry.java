/*
 * Holds the image pipeline's plug-in lists: interceptors, mappers, fetchers and decoder factories,
 * the last three each paired with a Class, plus event-listener factories. A registry keeps the
 * lists it is given as they are. Changes go through Builder: copy a registry into a Builder,
 * append entries, and build a new registry. Entries keep the order in which they were added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

public final class ComponentRegistry
{
    @NotNull
    public final List<SuspendHandler> interceptors;
    @NotNull
    public final List<Pair<Mapper<? extends Object, ? extends Object>, Class<? extends Object>>> mappers;
    @NotNull
    public final List<Pair<Fetcher<? extends Object>, Class<? extends Object>>> fetchers;
    @NotNull
    public final List<Pair<Decoder.Factory<? extends Object>, Class<? extends Object>>> decoders;
    @NotNull
    public final List<EventListener.Factory> eventListeners;

    public ComponentRegistry(final List<? extends SuspendHandler> interceptors, final List<? extends Pair<? extends Mapper<? extends Object, ?>, ? extends Class<? extends Object>>> mappers, final List<? extends Pair<? extends Fetcher<? extends Object>, ? extends Class<? extends Object>>> fetchers, final List<? extends Pair<? extends Decoder.Factory<? extends Object>, ? extends Class<? extends Object>>> decoders, final List<? extends EventListener.Factory> eventListeners) {
        // The lists are stored by reference after unchecked casts, so callers must not change them
        // after passing them in.
        this.interceptors = (List<SuspendHandler>)interceptors;
        this.mappers = (List<Pair<Mapper<? extends Object, ? extends Object>, Class<? extends Object>>>)(List)mappers;
        this.fetchers = (List<Pair<Fetcher<? extends Object>, Class<? extends Object>>>)(List)fetchers;
        this.decoders = (List<Pair<Decoder.Factory<? extends Object>, Class<? extends Object>>>)(List)decoders;
        this.eventListeners = (List<EventListener.Factory>)eventListeners;
    }

    /**
     * Empty registry: all five lists are the shared empty list.
     */
    public ComponentRegistry() {
        this(EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE);
    }
    
    /**
     * Mutable counterpart of the registry; each list is a fresh ArrayList that is appended to in
     * call order.
     */
    public static final class Builder
    {
        @NotNull
        public final ArrayList interceptors;
        @NotNull
        public final ArrayList mappers;
        @NotNull
        public final ArrayList fetchers;
        @NotNull
        public final ArrayList decoders;
        @NotNull
        public final ArrayList eventListeners;

        public Builder() {
            this.interceptors = new ArrayList();
            this.mappers = new ArrayList();
            this.fetchers = new ArrayList();
            this.decoders = new ArrayList();
            this.eventListeners = new ArrayList();
        }

        /**
         * Copies each list of the given registry into new ArrayLists, so adding to this builder
         * leaves the source registry unchanged.
         */
        public Builder(@NotNull final ComponentRegistry componentRegistry) {
            this.interceptors = new ArrayList((Collection<?>)componentRegistry.interceptors);
            this.mappers = new ArrayList((Collection<?>)componentRegistry.mappers);
            this.fetchers = new ArrayList((Collection<?>)componentRegistry.fetchers);
            this.decoders = new ArrayList((Collection<?>)componentRegistry.decoders);
            this.eventListeners = new ArrayList((Collection<?>)componentRegistry.eventListeners);
        }
        
        @NotNull
        public final void addDecoder(@NotNull final Decoder.Factory code, @NotNull final Class obj) {
            this.decoders.add(new Pair<Decoder.Factory<? extends Object>, Class<? extends Object>>(code, obj));
        }
        
        @NotNull
        public final ComponentRegistry build() {
            return new ComponentRegistry(ImmutableCollections.toImmutableList(this.interceptors), ImmutableCollections.toImmutableList(this.mappers), ImmutableCollections.toImmutableList(this.fetchers), ImmutableCollections.toImmutableList(this.decoders), ImmutableCollections.toImmutableList(this.eventListeners));
        }
        
        @NotNull
        public final void addMapper(@NotNull final Mapper mapper, @NotNull final Class obj) {
            this.mappers.add(new Pair<Mapper<? extends Object, Object>, Class<? extends Object>>(mapper, obj));
        }
    }
}

package unnamed;

/**
 * Joins several provider and callback interfaces; it adds no members of its own.
 */
public abstract class CompositeBaseComponent implements ContextUtils.Provider, ViewModelLazy.OwnerProvider, ComponentBuilderHost.Callback, ComponentMarker, AppInitializer2, BaseWebViewClient.ComponentProvider {}

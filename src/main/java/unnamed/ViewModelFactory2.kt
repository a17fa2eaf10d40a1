package unnamed

/**
 * Both arguments are ignored; each call builds a new FactoryViewModel.
 */
val ViewModelFactory2 = { _: Scope2, _: BeanParameters ->
    FactoryViewModel()
}

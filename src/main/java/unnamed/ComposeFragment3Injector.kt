package unnamed

/**
 * The fragment component's side for ComposeFragment3: ManagedFragment casts its generated
 * component to this to inject the fragment once, on attach.
 */
internal interface ComposeFragment3Injector {
    fun injectComposeFragment3(fragment: ComposeFragment3)
}

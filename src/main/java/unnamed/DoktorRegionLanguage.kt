package unnamed

import se.elnefen.util.Region

/**
 * The app's region language, handed to ApplicationSetup at start: the code of the region the app
 * is set up for.
 */
class DoktorRegionLanguage : ApplicationSetup.RegionLanguage {
    override fun code(): String = Region.se.code
}

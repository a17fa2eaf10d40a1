package unnamed

class AssetsConfigLoader(
    private val assetsStorageHelper: AssetsStorageHelper,
    private val commonConfig: CommonConfig,
    private val ioDispatcher: AppInfo,
    private val json: JsonSerializer
) {

    /**
     * Each loader instance creates and holds its own scope at construction.
     */
    private val scope = FileUtils.createScope()
}

package unnamed

/**
 * Builds CategoryApi from the environment's base URL and the client bound under
 * "OKHTTP_AUTHENTICATED", not the unqualified HttpClient binding.
 */
val CreateAuthenticatedRequest = { it: Scope2, params: FactoryArgs ->
    val baseUrl: String = it.get<ApiEnvironment>(
        resolveClass(it, "\$this\$single", params, "it", ApiEnvironment::class.java),
        null,
        null
    ).baseUrl()
    val client: HttpClient = it.get(
        HttpClient::class,
        newNamedDescriptor("OKHTTP_AUTHENTICATED"),
        null
    )
    val emitter: JsonSerializer = it.get(JsonSerializer::class, null, null)
    val provider: ConfigProvider = it.get(ConfigProvider::class, null, null)

    (ResolverRegistry.build(
        baseUrl,
        client,
        emitter,
        provider
    ).create(CategoryApi::class.java) as CategoryApi)
}

package unnamed

/**
 * The client comes from the "OKHTTP_AUTHENTICATED" qualifier; other dependencies resolve
 * unqualified.
 */
val ProfileApiDefinition : Scope.(ParametersHolder) -> ProfileApi = {
        NetworkModules.create(
            get<CarealotApi>().configValue,
            get<ClientConfig>(named("OKHTTP_AUTHENTICATED")),
            get<JsonSerializer>(),
            get<ProviderConfig>(),
        )
            .create(ProfileApi::class.java)
    }

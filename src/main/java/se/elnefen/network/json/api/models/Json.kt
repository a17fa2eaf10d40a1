package se.elnefen.network.json.api.models

import kotlinx.serialization.json.Json

/** The format the models of this package encode themselves with. */
val json: Json = Json

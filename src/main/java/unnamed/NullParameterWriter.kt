/*
 * Writes the literal text null: as a path segment for ordinal 0, as a query value under the name
 * for ordinal 1, and otherwise writes nothing.
 */
package unnamed

internal object NullParameterWriter : (UrlFormat.Builder, String, ParameterType, UrlFormat.ParamType) -> Unit {

    override fun invoke(
            builder: UrlFormat.Builder,
            name: String,
            type: ParameterType,
            paramType: UrlFormat.ParamType
    ) {
        when (paramType.ordinal) {
            0 -> builder.appendPathSegment("null")
            1 -> builder.appendQueryParameter(name, "null")
        }
    }
}

/*
 * Converts the held value to strings through the parameter type and appends them to the URL
 * builder.
 */
package unnamed

internal class ParamValueWriter(private val value: Any?) :
    (UrlFormat.Builder, String, ParameterType, UrlFormat.ParamType) -> Unit {
    override fun invoke(
            builder: UrlFormat.Builder,
            name: String,
            type: ParameterType,
            paramType: UrlFormat.ParamType
    ) {
        // A TypeSerializer may yield several strings, and any other type yields exactly one.
        val stringValue: List<String?> = when (type) {
            is TypeSerializer -> type.toStringList(value)
            else -> listOf(type.getValue(value))
        }

        when (paramType.ordinal) {
            0 -> {
                // A path segment takes a single string, so zero or two values throw
                // IllegalArgumentException.
                require(stringValue.size == 1) { "Expected one value for argument $name, found ${stringValue.size}values instead." }
                val value = stringValue.first()
                builder.appendPathSegment(value)
            }

            // Each string becomes its own entry under the same name, so [a, b] gives name=a and
            // name=b.
            1 -> stringValue.forEach { value ->
                builder.appendQueryParameter(name, value)
            }
        }
    }
}

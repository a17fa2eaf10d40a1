package unnamed

import java.util.regex.Pattern

/**
 * A deep link's uri pattern ([text]); DeferredAction6 kind 1 builds the regex of its fragment
 * with [buildRegex].
 */
class LazyPairHolder(val text: String?) {
    companion object {
        private val FILL_IN = Pattern.compile("\\{(.+?)\\}")

        /**
         * Appends to [uriRegex] the pattern of [uri]: each {name} becomes a group matching one
         * path segment, and its name goes to [args]; the text between is matched literally.
         */
        fun buildRegex(uri: String, uriRegex: StringBuilder, args: MutableList<UriVariable>) {
            val matcher = FILL_IN.matcher(uri)
            var appendPos = 0
            while (matcher.find()) {
                args.add(UriVariable(matcher.group(1)!!))
                if (matcher.start() > appendPos) {
                    uriRegex.append(Pattern.quote(uri.substring(appendPos, matcher.start())))
                }
                uriRegex.append("([^/]+?)")
                appendPos = matcher.end()
            }
            if (appendPos < uri.length) {
                uriRegex.append(Pattern.quote(uri.substring(appendPos)))
            }
        }
    }
}

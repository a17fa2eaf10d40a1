/*
 * Holds an unbound reference to MatchResult.next, callable with the match as argument.
 */
package unnamed

import kotlin.text.MatchResult

private val MatchResultNextRef = MatchResult::next

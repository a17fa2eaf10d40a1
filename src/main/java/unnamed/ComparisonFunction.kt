package unnamed

/**
 * The comparison FunctionComparator2 wraps: its result must be a Number.
 */
typealias ComparisonFunction = (Any?, Any?) -> Any?

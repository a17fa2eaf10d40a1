/*
 * Supplies the default popup test tag when none is provided.
 */
package unnamed

object PopupTestTagProvider : () -> String {
    override fun invoke(): String = "DEFAULT_TEST_TAG"
}

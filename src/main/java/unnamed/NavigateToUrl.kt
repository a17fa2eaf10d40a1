/*
 * A navigation event with a fixed URL; equality and hash use only that URL, so every instance
 * equals every other.
 */
package unnamed

class NavigateToUrl : NavigationEvent2 {
  val url: String = "https://care.example/listning/"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToUrl) return false

    if (url != other.url) return false

    return true
  }

  override fun hashCode(): Int {
    return url.hashCode()
  }

  override fun toString(): String {
    return "NavigateToUrl(url=$url)"
  }
}

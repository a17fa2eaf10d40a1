package unnamed

public data class PartnerProfiles(
  public val toolbarTitle: UiText,
  public val tabs: List<TabState>,
  public val showProfileSelectionTabBar: Boolean,
  public val showLoadingIndicator: Boolean,
) {
  /**
   * Prints "State(...)" instead of the class name, listing all four fields.
   */
  public override fun toString(): String {
    return "State(toolbarTitle=" + toolbarTitle + ", tabs=" + tabs + ", showProfileSelectionTabBar=" +
      showProfileSelectionTabBar + ", showLoadingIndicator=" + showLoadingIndicator + ")"
  }

  public data class TabState(
    public val title: UiText.ResourceText,
    public val content: TabContent,
  )

  /**
   * Sealed, so an exhaustive when over tab content must handle all four objects.
   */
  public sealed interface TabContent {
    public object ListOfChildren : PartnerProfiles.TabContent {
      /**
       * Equality is by type, not only by identity, so any instance of this object matches.
       */
      public override fun equals(other: Any?): Boolean {
        return this === other || other is ListOfChildren
      }

      public override fun hashCode(): Int {
        // A fixed hash keeps hashCode consistent with the type-based equals.
        return 354652183
      }

      public override fun toString(): String {
        return "ListOfChildren"
      }
    }

    public object UserClinic : PartnerProfiles.TabContent {
      public override fun equals(other: Any?): Boolean {
        return this === other || other is UserClinic
      }

      public override fun hashCode(): Int {
        return -44779018
      }

      public override fun toString(): String {
        return "UserClinic"
      }
    }

    public object UserNotListed : PartnerProfiles.TabContent {
      public override fun equals(other: Any?): Boolean {
        return this === other || other is UserNotListed
      }

      public override fun hashCode(): Int {
        return 154243746
      }

      public override fun toString(): String {
        return "UserNotListed"
      }
    }

    public object UserSigned : PartnerProfiles.TabContent {
      public override fun equals(other: Any?): Boolean {
        return this === other || other is UserSigned
      }

      public override fun hashCode(): Int {
        return 410457130
      }

      public override fun toString(): String {
        return "UserSigned"
      }
    }
  }
}

/*
 * Holds listener profiles, profile button and info rows, and the visibility of the error and
 * logout dialogs.
 */
package unnamed

data class ProfileState(val profiles: List<ListenerContext>,
                   val profileButtons: List<ProfileButtonData>,
                   val profileInfoList: List<ProfileInfoData>,
                   val errorDialogState: VisibilityState,
                   val logoutDialogState: VisibilityState)

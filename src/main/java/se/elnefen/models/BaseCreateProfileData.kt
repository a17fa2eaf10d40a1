package se.elnefen.models

import kotlinx.serialization.Serializable as Serializable2

/**
 * flag starts false in every subclass instance and, being a var, can change after construction.
 */
@Serializable2
abstract class BaseCreateProfileData {

    var flag = false
}

/*
 * Serializable abstract base that holds a mutable boolean flag, which subclasses inherit and which
 * starts as false.
 */
package se.elnefen.models

import kotlinx.serialization.Serializable

@Serializable
abstract class BaseCreateProfileData {

    var flag = false
}

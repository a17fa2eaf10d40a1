/*
 * One question-and-answer pair, serializable and parcelable; index defaults to zero when absent.
 */
package se.elnefen.models.faq

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable @Parcelize
data class Faq(val question: String, val answer: String, val index: Int = 0) : Parcelable

/*
 * Models screen destinations as a sealed Parcelable hierarchy: two singleton objects and a Widget
 * class carrying a widget id and a conversation id. Each subtype writes its own toString, equals,
 * hashCode and parceling code. The singletons write one int and then discard it on read, returning
 * the same instance. Widget writes an int and a string and reads them back in that order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

sealed class ScreenRoute: Parcelable {
    /**要顯示註冊畫面*/
    object Signup: ScreenRoute(){
        override fun toString() = "Signup"
        override fun equals(other: Any?) = other is Signup
        /**
         * Signup has one instance, and equals checks only the type, so any fixed constant keeps
         * hashCode consistent with equals.
         */
        override fun hashCode() = -1969566728

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The int carries no data, but createFromParcel reads it back so the parcel position
            // stays aligned.
            out.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<Signup> {
            override fun createFromParcel(parcel: Parcel) = Signup.also{ parcel.readInt() }
            override fun newArray(size: Int): Array<Signup?> = arrayOfNulls(size)
        }
    }

    class Widget(val widgetId: Int, val conversationId: String): ScreenRoute(){
        override fun toString() = "Widget(widgetId=$widgetId, conversationId=$conversationId)"
        override fun equals(other: Any?) = other is Widget
                && widgetId == other.widgetId && conversationId == other.conversationId
        /**
         * For example, widgetId 2 gives 62 + conversationId.hashCode(). Equal Widgets always share a
         * hash.
         */
        override fun hashCode() = widgetId * 31 + conversationId.hashCode()

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(widgetId)
            out.writeString(conversationId)
        }

        /**
         * Naming the companion CREATOR gives Widget the static CREATOR field that Parcelable needs.
         */
        companion object CREATOR : Parcelable.Creator<Widget> {
            /**
             * Reads the int and then the string, matching the order in writeToParcel; the !!
             * throws if the string comes back null.
             */
            override fun createFromParcel(parcel: Parcel) = Widget(parcel.readInt(),
                    parcel.readString()!!)
            override fun newArray(size: Int): Array<Widget?> = arrayOfNulls(size)
        }
    }

    object Default: ScreenRoute(){
        override fun toString() = "Default"
        override fun equals(other: Any?) = other is Default
        override fun hashCode() = -1470507167

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<Default> {
            override fun createFromParcel(parcel: Parcel) = Default.also{ parcel.readInt() }
            override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
        }
    }
}

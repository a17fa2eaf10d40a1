/*
 * Gathers texts near an input field in a view tree. These are the texts of views, the texts of an
 * EditText's siblings, and the field's own keys: hint, tag, content description and resource entry
 * name. A final method checks whether any key occurs inside any indicator. collectSiblingTexts
 * walks the parent's other children through collectTexts, which recurses down to TextView leaves.
 */
package unnamed

import com.facebook.appevents.codeless.internal.ViewHierarchy
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.util.Locale

/**
 * Collects short lowercased texts from a view tree; every method returns null, or false, once
 * CrashShieldHandler reports this class as crashing, or after a caught Throwable.
 */
object ViewTextCollector {
    fun collectTexts(view: View): ArrayList<String>? {
        if (CrashShieldHandler.isObjectCrashing(this)) return null
        try {
            val texts = ArrayList<String>()
            // EditText is a TextView, so it is tested first and contributes nothing. Input fields
            // nested under the tree are skipped the same way.
            if (view is EditText) return texts
            if (view is TextView) {
                val text = view.text.toString()
                // Texts of 100 characters or more are dropped. collectViewKeys, by contrast, keeps
                // keys up to exactly 100.
                if (text.isNotEmpty() && text.length < 100) {
                    texts.add(text.lowercase(Locale.getDefault()))
                }
                return texts
            }
            val viewChildNodes = ViewHierarchy.getChildrenOfView(view)
            for (node in viewChildNodes) {
                // A null from a shielded failure makes !! throw. The catch below handles it, and
                // this call then also returns null.
                texts.addAll(collectTexts(node)!!)
            }
            return texts
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
        return null
    }

    @JvmStatic
    fun collectSiblingTexts(view: EditText): ArrayList<String>? {
        if (CrashShieldHandler.isObjectCrashing(ViewTextCollector::class.java)) return null
        try {
            val texts = ArrayList<String>()
            val parentView = ViewHierarchy.getParentOfView(view)
            // Without a parent, an empty list is returned.
            parentView?.let {
                val siblings = ViewHierarchy.getChildrenOfView(it)
                for (sibling in siblings) {
                    // Identity comparison excludes the field itself but keeps every other sibling
                    // subtree.
                    if (view !== sibling) {
                        texts.addAll(collectTexts(sibling)!!)
                    }
                }
            }
            return texts
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ViewTextCollector::class.java)
        }
        return null
    }

    @JvmStatic
    fun collectViewKeys(view: EditText): ArrayList<String>? {
        if (CrashShieldHandler.isObjectCrashing(ViewTextCollector::class.java)) return null
        try {
            val keys = ArrayList<String>()
            keys.add(ViewHierarchy.getHintOfView(view))
            view.tag?.let { keys.add(it.toString()) }
            view.contentDescription?.let { keys.add(it.toString()) }
            try {
                if (view.id != View.NO_ID) {
                    val resourceName = view.resources.getResourceName(view.id)
                    // Android resource names have the form package:type/entry, so the entry after
                    // the slash is kept. For example, app:id/email gives email. A name containing
                    // more slashes adds nothing.
                    val name = resourceName.split("/".toRegex()).toTypedArray()
                    if (name.size == 2) keys.add(name[1])
                }
            } catch (e: Resources.NotFoundException) { }
            val result = ArrayList<String>()
            for (key in keys) {
                // Empty keys and keys over 100 characters are discarded before lowercasing.
                if (key.isNotEmpty() && key.length <= 100) {
                    result.add(key.lowercase(Locale.getDefault()))
                }
            }
            return result
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ViewTextCollector::class.java)
        }
        return null
    }

    @JvmStatic
    fun matchesAnyKey(indicators: ArrayList<String>, keys: ArrayList<String>): Boolean {
        if (CrashShieldHandler.isObjectCrashing(ViewTextCollector::class.java)) return false
        try {
            for (indicator in indicators) {
                // A crash in one indicator is handled on its own, so the later indicators are
                // still checked.
                if (CrashShieldHandler.isObjectCrashing(this)) continue
                try {
                    for (key in keys) {
                        // This is a case-sensitive substring test: indicator "user email" matches
                        // key "email". It returns false when either list is empty.
                        if (indicator.contains(key, ignoreCase = false)) return true
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, this)
                }
            }
            return false
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ViewTextCollector::class.java)
        }
        return false
    }
}

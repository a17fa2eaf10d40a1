/*
 * Abstract host that keeps the activity it was built with, the same object as its context, a
 * Handler and a BaseFragment. It leaves the fragment activity, the inflater, setup, feature checks
 * and dumping to subclasses. Starting an activity for a fragment works only without a request
 * code.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.PrintWriter

public abstract class FragmentHostBase<H>(activity: FragmentActivity) : HostBase() {
    @JvmField
    public val activity: Activity? = activity

    @JvmField
    public val context: Context = activity

    /**
     * The no-argument Handler binds to the looper of the thread that builds the host, so
     * construction needs a thread with a looper.
     */
    @JvmField
    public val handler: Handler = Handler()

    @JvmField
    public val hostDelegate: BaseFragment = BaseFragment()

    public abstract fun getFragmentActivity(): FragmentActivity?

    public abstract fun getLayoutInflater(): LayoutInflater

    public abstract fun initHost()

    public fun startActivityForFragment(
        fragment: Fragment,
        intent: Intent,
        requestCode: Int,
        options: Bundle?
    ) {
        // Only -1, meaning no result is expected, is accepted; any other request code throws
        // before anything is started.
        if (requestCode != -1) {
            throw IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host".toString())
        }
        this.context.startActivity(intent, options)
    }

    public abstract fun hasFeature(feature: String): Boolean

    public abstract fun dump(writer: PrintWriter, args: Array<String>?)
}

/*
 * A two-argument factory lambda that builds one of three objects, chosen by kind; arity only
 * configures the Lambda base.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ModuleFactory2(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, bp: Any?): Any = when (kind) {
        0 -> {
            scope as SF1
            bp as oi1
            DefaultComponent()
        }
        1 -> {
            bp as oi1
            LoginApiHolder((scope as SF1).Code(LoginApi::class, null, null) as LoginApi)
        }
        else -> {
            bp as oi1
            PhotoUploader((scope as SF1).Code(PhotoUploadApi::class, null, null) as PhotoUploadApi)
        }
    }
}

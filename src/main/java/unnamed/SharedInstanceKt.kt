/*
 * Every read on a Services receiver calls SharedService.getInstance(), ignoring the receiver.
 */
package unnamed

val Services.sharedInstance: SharedService
    get() = SharedService.getInstance()

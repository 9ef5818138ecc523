/*
 * Subscription error callback that logs only the throwable's message.
 */
package banner

import offerwall.ui.OfwLog

internal object ThrowableLogger : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        OfwLog.log(throwable.message)
    }
}

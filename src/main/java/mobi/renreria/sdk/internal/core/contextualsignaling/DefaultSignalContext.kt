/*
 * Answers contextual signal queries: the last-skip flag and last click type live only in this
 * object and change through the setters, while orientation and session count are read from the
 * injected services on every call.
 */
package mobi.renreria.sdk.internal.core.contextualsignaling

import mobi.renreria.sdk.internal.common.service.AppSessionRepository
import mobi.renreria.sdk.internal.common.service.DeviceOrientationService

internal class DefaultSignalContext(
    private val sessionRepository: AppSessionRepository,
    private val orientationService: DeviceOrientationService
) : ContextualSignalsEditor {

    private var lastSkip = false
    /**
     * Reports NoClick until setLastClickType is first called.
     */
    private var lastClickType: LastClickType = LastClickType.NoClick

    override fun isLastSkip(): Boolean = lastSkip

    override fun getLastClickType(): LastClickType = lastClickType

    /**
     * Any non-portrait reading from the service is reported as "landscape".
     */
    override fun getOrientation(): String = if (orientationService.isPortrait()) "portrait" else "landscape"

    override fun getNumberOfSessions(): Int = sessionRepository.numberOfSessions

    override fun setLastSkip(lastSkip: Boolean) {
        this.lastSkip = lastSkip
    }

    override fun setLastClickType(type: LastClickType) {
        lastClickType = type
    }
}

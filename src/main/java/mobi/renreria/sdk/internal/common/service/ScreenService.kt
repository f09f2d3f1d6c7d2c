/*
 * Contract for a suspending call that returns screen metrics or null.
 */
package mobi.renreria.sdk.internal.common.service

interface ScreenService {
    suspend operator fun invoke(): ScreenData?
}

/*
 * Contract for a suspending user-agent source, called like a function.
 */
package mobi.renreria.sdk.internal.common.service

interface UserAgentService {
    /**
     * Operator form lets callers write service() to fetch the user agent.
     */
    suspend operator fun invoke(): String
}

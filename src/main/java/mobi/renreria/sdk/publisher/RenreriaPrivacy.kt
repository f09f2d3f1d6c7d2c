package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.publisher.RenreriaPrivacy.Builder as PrivacyBuilder

/**
 * Data model containing the user's privacy status information for Renreria to request the proper type of ads.
 */
class RenreriaPrivacy private constructor(

        /**
         * Optional
         * Whether the user gives consent to collect their personal data under GDPR.
         */
        public val GDPRConsent: Boolean,
        /**
         * Optional
         * Whether the user does not allow the sale of personal information (e.g. allowed opt-out under CCPA)
         */
        public val CCPADoNotSell: Boolean,
        /**
         * Optional / default is false
         * Whether the user has not reached the age of consent, under the regulations of COPPA.
         */
        public val underAgeOfConsent: Boolean
) {

    /**
     * Every flag defaults to false, so build() without setters gives no GDPR consent, no CCPA
     * opt-out and not under age. Each setter overwrites its flag, so the last call wins.
     */
    class Builder {
        private var GDPRConsent: Boolean = false
        private var CCPADoNotSell: Boolean = false
        private var underAgeOfConsent: Boolean = false

            /**
             * Set the user consent for collecting personal data according to GDPR.
             *
             * @param consent Whether the user gives consent to collect their personal data.
             * @return This instance.
             */
            fun GDPRConsent(consent: Boolean): Builder {
                // Returning the builder itself lets calls be chained before build().
                this.GDPRConsent = consent
                return this
            }

            /**
             * Set whether the user does not allow the sale of personal information (opt-out under CCPA).
             *
             * @param doNotSell Whether the user does not allow the sale of personal information.
             * @return This instance.
             */
            fun CCPADoNotSell(doNotSell: Boolean): Builder {
                this.CCPADoNotSell = doNotSell
                return this
            }

            /**
             * Set whether the user is under the age of consent (according to COPPA).
             *
             * @param underAgeOfConsent Whether the user is under the age of consent.
             * @return This instance.
             */
            fun underAgeOfConsent(underAgeOfConsent: Boolean): Builder {
                this.underAgeOfConsent = underAgeOfConsent
                return this
            }

        /**
         * Create the RenreriaPrivacy object from the passed in values.
         *
         * @return The RenreriaPrivacy object created.
         */
        fun build() = RenreriaPrivacy(GDPRConsent, CCPADoNotSell, underAgeOfConsent)
    }

    companion object {
        /**
         * Static builder for the RenreriaPrivacy object.
         */
        @JvmStatic
        fun Builder(): Builder {
            // the alias makes this call the nested class constructor, not this function
            return PrivacyBuilder()
        }
    }
}

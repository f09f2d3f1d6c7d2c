package mobi.renreria.sdk.publisher

/**
 * Implement to learn whether initialization succeeded; message carries detail on success and on
 * failure.
 */
interface RenreriaInitializationListener {
    /**
     * Callback that is called after Renreria SDK initialization. It allows you to track if SDK was
     * successfully initialized.
     *
     * @param isInitialized flag that indicates whether SDK was successfully initialized or some error occurred
     * @param message detailed info about initialization
     */
    fun onRenreriaInitializationStatus(isInitialized: Boolean, message: String)
}

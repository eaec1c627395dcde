package seldelix.core.logging


/** The SDK's debug log; silent unless [Logger.logging] is switched on. */
object SeldeLixLogger {
    /**
     * Goes through Logger, so the one logging switch silences both.
     */
    @JvmStatic
    fun log(tag: String, message: String) {
        Logger.log(tag, message)
    }
}

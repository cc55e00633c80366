package app.repository

import java.io.IOException

/**
 * How often a request is tried again after it failed on the way ([retryOn], by default an
 * [IOException]); an answer from the server, even an error, is never tried again.
 */
class RetryPolicy(val times: Int, val retryOn: ((Throwable) -> Boolean)? = null) {
    suspend fun <T> run(block: suspend () -> T): T {
        var tries = 0
        while (true) {
            try {
                return block()
            } catch (e: Throwable) {
                // tries counts retries: times = 2 allows 3 attempts in all, and times = 0 allows
                // one.
                if (tries++ >= times || !(retryOn ?: { it is IOException })(e)) throw e
            }
        }
    }
}

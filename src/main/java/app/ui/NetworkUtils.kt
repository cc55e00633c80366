package app.ui

import android.net.ConnectivityManager
import android.net.Network

/** Follows whether a network with internet is up; App registers it with the system. */
object NetworkUtils : ConnectivityManager.NetworkCallback() {
    /** Taken as up until the system says otherwise. */
    @Volatile
    private var available = true

    /**
     * The callbacks come on a system thread while readers are elsewhere, hence the volatile field.
     */
    override fun onAvailable(network: Network) {
        available = true
    }

    override fun onLost(network: Network) {
        available = false
    }

    override fun onUnavailable() {
        available = false
    }

    /**
     * True before any callback has arrived.
     */
    @JvmStatic
    fun isNetworkAvailable() = available
}

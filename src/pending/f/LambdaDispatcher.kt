package f

import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelStoreOwner
import ad.splash.SplashAdRenderer2
import app.flow.PendingAction
import app.search.SearchKeyword
import app.ui.ActivityHandlerCallback
import com.oblaria.animal.event.FlowCompleteEvent
import com.oblaria.animal.ui.BaseActivity
import com.oblaria.animal.ui.main.MainActivity
import com.oblaria.animal.ui.main.activity.IdentifyActivity
import com.oblaria.animal.ui.main.activity.SearchActivity
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import org.koin.android.scope.AndroidScopeComponent
import java.security.cert.X509Certificate

// Function0 whose behaviour is chosen by kind.
class LambdaDispatcher(private val target: Any?, private val kind: Int) : kotlin.jvm.functions.Function0<Any?> {
    /**
     * Each branch casts target to its own type, so passing a kind with the wrong target type
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val mut = target as com.bumptech.glide.d_2
            BitmapFactory.Options()
            // This branch never returns normally; it always throws.
            throw NullPointerException()
        }
        1 -> {
            val host = target as BaseActivity
            Handler(Looper.getMainLooper(), ActivityHandlerCallback(host, 0))
        }
        2 -> {
            val host = target as MainActivity
            host.startActivity(Intent(host, IdentifyActivity::class.java))
        }
        3 -> {
            val h = target as PendingAction
            h.listener.onResult(h.value)
            Unit
        }
        4 -> (target as Lazy<ViewModelStoreOwner>).value.viewModelStore
        5 -> {
            val act = target as SearchActivity
            SearchKeyword.update("")
            act.refresh()
            Unit
        }
        6 -> (target as LocalInsertAdActivity).finish()
        7 -> {
            val act = target as SplashAdRenderer2
            act.activity.getSystemService("sensor") as SensorManager
        }
        8 -> {
            target as MainActivity
            f8.e_2.b().e(FlowCompleteEvent(0))
            Unit
        }
        // Returns a fresh iterator on every call, so each caller starts again from the first
        // element.
        9 -> (target as Iterable<*>).iterator()
        10 -> target
        11 -> {
            val c = target as u7.l_2
            val send = c.e!!
            val src = send.peerCertificates
            val dest = ArrayList<X509Certificate>(src.size)
            val itr = src.iterator()
            // Each peer certificate is cast as it is copied, so a certificate of another type
            // throws ClassCastException here.
            while (itr.hasNext()) dest.add(itr.next() as X509Certificate)
            dest
        }
        12 -> {
            val host = target as Service
            // Only services that implement AndroidScopeComponent can get a scope; any other
            // service throws.
            if (host is AndroidScopeComponent) {
                val koin = l7.c.c(host)
                // The existing scope is reused when one is found, and a new one is created only if
                // the lookup returns null.
                koin.e(l7.c.d(host)) ?: koin.c(l7.c.d(host), l7.c.e(host), host)
            } else { throw IllegalStateException("Service should implement AndroidScopeComponent") }
        }
        13 -> target as m8.a_2
        14 -> {
            // Closes the scope, notifies its callbacks and drops its scoped instances.
            val s = target as y8.a_2
            val id = s.b
            (s.d.e as t8.b).a("|- (-) Scope - id:'" + id + "'")
            // Callbacks are run before the list is cleared, so each one sees the scope before it
            // is closed.
            for (callback in s.g as ArrayList<k8.b>) {
                (callback.a as AndroidScopeComponent).onCloseScope()
            }
            s.g.clear()
            s.f = null
            s.i = true
            val reg = s.d.a as x8.a_2
            val instances = reg.a.b as n.c
            val factories = (instances.c_3 as Map<*, *>).values.filterIsInstance<s8.c>()
            for (factory in factories) {
                val onClose = factory.a.g.a
                val values = factory.b
                // The close hook gets the instance stored for this scope id, or null if none was
                // stored, before that entry is removed.
                onClose?.invoke(values.get(id))
                values.remove(id)
            }
            // The scope is dropped from the registry last, after all of its scoped instances have
            // been released.
            reg.c_3.remove(id)
            Unit
        }
        else -> "| >> parameters " + (target as v8.a_2) + " "
    }
}

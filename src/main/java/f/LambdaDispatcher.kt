/*
 * When invoked, runs the action picked by kind and casts target to the type that branch needs, so
 * a mismatched target throws ClassCastException. Branches open or finish activities, clear search
 * history, post a FlowCompleteEvent, or return a view-model store, a sensor manager, an iterator
 * or target itself.
 */
package f

import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.SensorManager
import androidx.lifecycle.ViewModelStoreOwner
import ad.splash.LocalSplashRenderer
import history.SearchHistoryStore
import com.oblaria.animal.event.FlowCompleteEvent
import com.oblaria.animal.ui.main.MainActivity
import com.oblaria.animal.ui.main.activity.IdentifyActivity
import com.oblaria.animal.ui.main.activity.SearchActivity
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import org.greenrobot.eventbus.EventBus
import org.koin.core.parameter.ParametersHolder

// Function0 whose behaviour is chosen by kind.
class LambdaDispatcher(private val target: Any?, private val kind: Int) : () -> Any? {
    /**
     * Kinds with no branch, such as 1 and 3, fall to the else branch, which casts target to
     * ParametersHolder and returns a text label.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val mut = target as com.bumptech.glide.KoinViewUtils
            BitmapFactory.Options()
            throw NullPointerException()
        }
        2 -> {
            val host = target as MainActivity
            host.startActivity(Intent(host, IdentifyActivity::class.java))
        }
        4 -> (target as Lazy<ViewModelStoreOwner>).value.viewModelStore
        5 -> {
            val act = target as SearchActivity
            // Stores an empty string as the history, then asks the activity to refresh.
            SearchHistoryStore.write("")
            act.refreshHistory()
            Unit
        }
        6 -> (target as LocalInsertAdActivity).finish()
        7 -> {
            val act = target as LocalSplashRenderer
            act.activity.getSystemService("sensor") as SensorManager
        }
        8 -> {
            target as MainActivity
            EventBus.getDefault().post(FlowCompleteEvent(0))
            Unit
        }
        9 -> (target as Iterable<*>).iterator()
        10 -> target
        else -> "| >> parameters " + (target as ParametersHolder) + " "
    }
}

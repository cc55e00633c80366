package com.oblaria.animal.ui

import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * A pager page that loads once, when it first shows (the pager resumes only the page in view), and
 * receives EventBus events while started if it has handlers for them.
 */
abstract class BaseLazyFragment : Fragment() {
    private var loaded = false

    /**
     * Worked out once per instance by reflection. Only methods declared on the concrete class
     * count, not inherited ones.
     */
    private val subscribes: Boolean by lazy {
        javaClass.declaredMethods.any { it.isAnnotationPresent(Subscribe::class.java) }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when an object is registered twice, hence the check.
        if (subscribes && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Only subscribing pages were registered. EventBus throws when registering a class with no
        // @Subscribe methods, which is why registration depends on the flag.
        if (subscribes) EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Set before loading, so a load that resumes the page again cannot run twice.
        if (!loaded) {
            loaded = true
            lazyLoad()
        }
    }

    /** The page's first load; by default its banner ad. */
    open fun lazyLoad() {
        loadBannerAd()
    }

    open fun loadBannerAd() {}
}

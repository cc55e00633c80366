/*
 * Shows a local splash ad inside a container. It inflates the ad layout, fills up to three images,
 * and starts a countdown. It can also register a shake listener. Every way the ad ends goes
 * through one SplashClickHandler. That handler shares this renderer's timer, its lazy sensor
 * manager and a ref holding the shake listener, so it can tear down whatever showAd started.
 */
package ad.splash

import ad.bootstrap.Ad
import ad.bootstrap.AdCallback
import ad.bootstrap.AdPresenter
import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import clicks.SkipClickListener
import com.bumptech.glide.Glide
import com.oblaria.animal.R
import kotlin.jvm.internal.Ref

/**
 * 开屏广告信息展示组件
 */
class LocalSplashRenderer(container: FrameLayout, @JvmField val activity: Activity) : AdPresenter {
    /**
     * Set on each showAd call and cleared by SplashClickHandler when the ad ends.
     */
    @JvmField
    var countDownTimer: CountdownTimer? = null

    @JvmField
    val container: ViewGroup = container

    /**
     * The sensor manager is looked up on first use, so ads without shake never query it.
     */
    @JvmField
    val sensorManagerLazy: Lazy<SensorManager> = lazy { activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager }

    override fun showAd(adWrap: Ad, listener: AdCallback) {
        val ad = adWrap as SplashBeanAd
        val layoutInflater = LayoutInflater.from(activity)
        val adView = layoutInflater.inflate(R.layout.ll_splash_ad_content_250610_3, container, false)
        val bean = ad.adBean

        val mIm1: ImageView = adView.findViewById(R.id.mIm1)
        val mIm2: ImageView = adView.findViewById(R.id.mIm2)
        val mIm3: ImageView = adView.findViewById(R.id.mIm3)
        val mBtSkip: View = adView.findViewById(R.id.mBtSkip)

        // 处理点击时的跳转
        val sensorListenerRef = Ref.ObjectRef<SensorEventListener?>()
        // A single handler closes the ad for every exit: the countdown ending passes false and a
        // shake passes true through SplashResultCallback.
        val onClick = SplashClickHandler(this, sensorListenerRef, listener, ad, bean)
        countDownTimer = CountdownTimer(SplashResultCallback(0, onClick))

        if (bean.isShakeEnabled) {
            // The listener is stored in the shared ref so the click handler can unregister this
            // same instance later.
            sensorListenerRef.element = ShakeSensorListener(bean.trigger, bean.angle, SplashResultCallback(1, onClick))
            sensorManagerLazy.value.registerListener(sensorListenerRef.element, sensorManagerLazy.value.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
        }

        bean.img1_url?.let { loadImage(it, mIm1) }
        bean.img2_url?.let {
            loadImage(it, mIm2)
            mIm2.setOnClickListener(CloseClickListener(listener, ad, onClick, 0))
        }
        bean.img3_url?.let {
            loadImage(it, mIm3)
            mIm3.setOnClickListener(CloseClickListener(listener, ad, onClick, 1))
        }

        mBtSkip.visibility = View.VISIBLE
        mBtSkip.setOnClickListener(SkipClickListener(onClick, 3))

        // The show is reported before the view is attached and before the countdown starts.
        listener.onAdShown(ad, 0, 0)
        container.addView(adView)
        countDownTimer?.start()
    }

    companion object {
        @JvmStatic
        fun loadImage(url: String, imageView: ImageView) {
            // An empty URL is skipped and leaves its image view unloaded.
            if (url.isEmpty()) {
                return
            }

            // The suffix check is case-sensitive: a URL ending in ".GIF" takes the still-image
            // branch.
            if (url.endsWith(".gif")) {
                Glide.with(imageView).asGif().load(url).into(imageView)
            } else {
                Glide.with(imageView).load(url).into(imageView)
            }
        }
    }
}

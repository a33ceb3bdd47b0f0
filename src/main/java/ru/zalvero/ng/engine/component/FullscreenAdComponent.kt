/*
 * Shows a full-screen banner image as a component. The static create() puts the raw banner
 * resource into the component object's params under "bannerResource" when the "gevva" or "aran"
 * flag is on, and createView reads that value back from data. createView loads the image with
 * Glide only when the value is non-zero. Under "gevva" alone, the component also finishes itself
 * on a tap or after five seconds, whichever comes first.
 */
package ru.zalvero.ng.engine.component

import android.content.Context
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.databinding.ComponentFullScreenBannerBinding
import com.bumptech.glide.Glide
import org.zalvero.optimization.R
import java.util.concurrent.TimeUnit
import ru.zalvero.database.`object`.ComponentObject
import ru.zalvero.ng.engine.manager.ActivityStackManager
import ru.zalvero.util.CommonUtils
import ru.zalvero.util.PreferencesHelper
import rx.Observable

class FullscreenAdComponent(componentObject: ComponentObject<*>, pr: BaseComponent?) : BaseComponent(componentObject, pr) {
    override fun createView(ctx: Context, parent: ViewGroup?): View {
        // A value of 0 skips the image load and leaves the banner view empty.
        val bannerResource = data.getInt("bannerResource")
        val binding = ComponentFullScreenBannerBinding.inflate(LayoutInflater.from(ctx), parent, false)
        if (bannerResource != 0) {
            // The cast throws a ClassCastException if the current screen is not a
            // FragmentActivity; Glide ties the request to that screen's lifecycle.
            val currentScreen = ActivityStackManager.getCurrentScreen() as FragmentActivity
            Glide.with(currentScreen).load(bannerResource).crossFade().into(binding.banner)
        }
        if (CommonUtils.isOptimization("gevva")) {
            // The banner closes on tap or by itself after five seconds
            val timer = Observable.timer(5, TimeUnit.SECONDS).subscribe({ binding.banner.post { finish() } }) { timber.log.Timber.e(it) }
            // The timer is cancelled before finishing, so a tap does not leave a second finish()
            // pending.
            binding.banner.setOnClickListener { timer.unsubscribe(); finish() }
        }
        return binding.root
    }

    companion object : PreferencesHelper() {
        @JvmStatic
        fun create(componentObject: ComponentObject<*>, pr: BaseComponent?): FullscreenAdComponent {
            // Only objects built through this method get the banner param; the flags are checked
            // again in createView.
            if (CommonUtils.isOptimization("gevva") || CommonUtils.isOptimization("aran")) componentObject.putParam("bannerResource", R.raw.fullscreen_ad)
            return FullscreenAdComponent(componentObject, pr)
        }
    }
}

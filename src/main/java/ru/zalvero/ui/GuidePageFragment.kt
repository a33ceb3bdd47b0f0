/*
 * Shows one guide slide. The int kept in the arguments is handed to Glide as an image resource and
 * decoded as a bitmap into the image view. The progress spinner takes the theme tint color and is
 * hidden once the bitmap is ready. The binding only exists after onCreateView, so loading waits
 * for onViewCreated.
 */
package ru.zalvero.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.databinding.ViewGuideSlideBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.BitmapImageViewTarget
import ru.zalvero.ng.engine.manager.ThemeManager

/**
 * The default of 0 supplies the no-argument constructor the framework uses when it recreates
 * fragments; the position is kept in the arguments, which the framework restores then.
 */
class GuidePageFragment(position: Int = 0) : Fragment() {
    companion object {}

    init {
        arguments = Bundle().apply { putInt("position", position) }
    }

    /**
     * This is read from the arguments on every access and is never cached in a field.
     */
    private val position: Int get() = arguments.getInt("position")

    /**
     * Accessing this before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewGuideSlideBinding

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewGuideSlideBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request follows the host activity's lifecycle, and the calling super in the callback
        // puts the bitmap into the image view.
        Glide.with(activity).load(position).asBitmap().into(object : BitmapImageViewTarget(binding.image) {
            override fun onResourceReady(bitmap: Bitmap?, transition: GlideAnimation<in Bitmap>?) {
                super.onResourceReady(bitmap, transition)
                // Only success hides the spinner, so it stays visible if the load fails.
                binding.progress.setVisibility(View.GONE)
            }
        })
        binding.progress.setColor(ThemeManager.getColor(ThemeManager.ColorType.TINT_COLOR))
    }
}

/*
 * Hosts the guide as swipeable pages under tabs. The adapter takes its pages from the guide ids.
 * The activity binds itself to the layout so that the layout can call close(). onCreate also tints
 * the icon's pressed state and calls GuidePrefs.show() on every creation, including recreations.
 */
package ru.zalvero.ui

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import com.app.databinding.ActivityGuideBinding
import org.zalvero.optimization.R
import ru.zalvero.base.adapter.GuidePrefs
import ru.zalvero.ng.engine.manager.ThemeManager
import ru.zalvero.ui.activity.BaseActivity
import ru.zalvero.util.DrawableUtils

class GuideActivity : BaseActivity() {
    companion object {

        @JvmStatic
        fun createIntent(ctx: Context): Intent {
            return android.content.Intent(ctx, GuideActivity::class.java)
        }
    }

    private lateinit var binding: ActivityGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide)
        // Gives the layout a reference to the activity so it can call close().
        binding.setActivity(this)
        binding.tabs.setupWithViewPager(binding.pager)
        binding.pager.setAdapter(GuidePagerAdapter(supportFragmentManager))
        // The pressed background of the view with id icon is the theme tint color at 30% alpha.
        DrawableUtils.setPressedBackground(DrawableUtils.withAlpha(ThemeManager.getColor(ThemeManager.ColorType.TINT_COLOR), 0.3f), findViewById(com.app.R.id.icon))
        GuidePrefs.show()
    }

    fun close() = finish()
}

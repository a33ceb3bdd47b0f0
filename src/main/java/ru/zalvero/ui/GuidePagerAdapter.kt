/*
 * Feeds the guide pager with guide ids that GuidePrefs reads once at construction. Each page is a
 * new GuidePageFragment built from the id at its position.
 */
package ru.zalvero.ui

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import ru.zalvero.base.adapter.GuidePrefs
import ru.zalvero.base.adapter.ModelPagerAdapter

class GuidePagerAdapter(fm: FragmentManager) : ModelPagerAdapter<Int>(fm) {

    init {
        setItems(GuidePrefs.getGuideIds())
    }

    override fun getItem(position: Int): Fragment {
        return createPage(position)
    }

    fun createPage(position: Int): GuidePageFragment {
        // Passes the model, a guide id, rather than the page index.
        return GuidePageFragment(getModel(position))
    }
}

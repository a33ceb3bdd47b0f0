/*
 * Backs a fragment view pager with a replaceable list of models. setItems swaps the list and
 * notifies the pager, getCount follows the list's size, and subclasses read entries through
 * getModel. Returning POSITION_NONE makes the pager drop and rebuild its pages after each change.
 */
package ru.zalvero.base.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter

abstract class ModelPagerAdapter<Model>(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private var items: List<Model> = ArrayList()

    override fun getCount(): Int {
        return items.size
    }

    fun setItems(data: List<Model>) {
        this.items = data
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        // Subclasses must override getItem, because this base version throws for every position.
        throw IllegalStateException("There is no considered fragment for ${getPageTitle(position)} tab")
    }

    protected fun getModel(position: Int): Model {
        return this.items[position]
    }
}

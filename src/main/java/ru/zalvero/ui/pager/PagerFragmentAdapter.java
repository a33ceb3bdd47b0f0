/*
 * Supplies a fixed set of four fragment pages to a ViewPager: three navigation fragments, each
 * created with the pager, followed by an EmailFragment. The list is filled once from the
 * constructor, so getCount is always four and getItem returns the same prebuilt instances.
 * Positions outside 0 to 3 make getItem throw from the list lookup.
 */
package ru.zalvero.ui.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import ru.zalvero.ui.dialogs.EmailFragment;
import ru.zalvero.ui.dialogs.GoToPage1Fragment;
import ru.zalvero.ui.dialogs.GoToPage2Fragment;
import ru.zalvero.ui.dialogs.GoToPage3Fragment;

public class PagerFragmentAdapter extends FragmentPagerAdapter {
    private final ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();


    public PagerFragmentAdapter(FragmentManager fragmentManager, ViewPager viewPager) {
        super(fragmentManager);
        this.viewPager = viewPager;
        init();
    }

    private void init() {
        fragments.add(GoToPage1Fragment.createWithPager(viewPager));
        fragments.add(GoToPage2Fragment.createWithPager(viewPager));
        fragments.add(GoToPage3Fragment.createWithPager(viewPager));
        fragments.add(new EmailFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

package ru.zalvero.ui.dialogs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.AboutFirePage3Binding;

/**
 * Pager page whose whole root is tappable. A tap scrolls the shared pager to page 3, the e-mail
 * page.
 */
public class GoToPage3Fragment extends Fragment {

    /**
     * The pager is kept in a plain field, not in arguments; when the system rebuilds the page,
     * it is taken from the container the page view is created in.
     */
    public static GoToPage3Fragment createWithPager(final ViewPager viewPager) {
        final GoToPage3Fragment result = new GoToPage3Fragment();
        result.viewPager = viewPager;
        return result;
    }

    ViewPager viewPager;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (viewPager == null && container instanceof ViewPager) {
            viewPager = (ViewPager) container;
        }
        final AboutFirePage3Binding binding = AboutFirePage3Binding.inflate(inflater, container, false);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                viewPager.setCurrentItem(3, true);
            }
        });
        return binding.getRoot();
    }
}

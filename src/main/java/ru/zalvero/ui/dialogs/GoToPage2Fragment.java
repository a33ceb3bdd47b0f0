package ru.zalvero.ui.dialogs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.AboutFirePage2Binding;

/**
 * Pager page that moves on to page 2 only through fireButton, not through taps on the rest of the
 * page.
 */
public class GoToPage2Fragment extends Fragment {

    /**
     * The pager is kept in a plain field, not in arguments; when the system rebuilds the page,
     * it is taken from the container the page view is created in.
     */
    public static GoToPage2Fragment createWithPager(final ViewPager viewPager) {
        final GoToPage2Fragment result = new GoToPage2Fragment();
        result.viewPager = viewPager;
        return result;
    }

    ViewPager viewPager;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (viewPager == null && container instanceof ViewPager) {
            viewPager = (ViewPager) container;
        }
        final AboutFirePage2Binding binding = AboutFirePage2Binding.inflate(inflater, container, false);
        binding.fireButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                viewPager.setCurrentItem(2, true);
            }
        });
        return binding.getRoot();
    }
}

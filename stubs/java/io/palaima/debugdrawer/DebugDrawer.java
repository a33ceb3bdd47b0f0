// Stand-in for DebugDrawer (io.palaima.debugdrawer: only part of it is served, on another appcompat,
// and the actions module not at all). build() creates every module's view at once in a vertical
// list, as the real drawer does when it is built, and puts the list in a drawer that a swipe from
// the right edge of the activity's window opens over its content; the activity's lifecycle calls
// are forwarded to the modules.
package io.palaima.debugdrawer;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import io.palaima.debugdrawer.base.DebugModule;

public class DebugDrawer {
    private final DebugModule[] modules;
    private final ScrollView drawerView;

    private DebugDrawer(Activity activity, DebugModule[] modules) {
        this.modules = modules;
        drawerView = new ScrollView(activity);
        drawerView.setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        drawerView.addView(list);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (DebugModule module : modules) {
            list.addView(module.onCreateView(inflater, list));
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        DrawerLayout drawerLayout = new DrawerLayout(activity);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            drawerLayout.addView(child, new DrawerLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        }
        drawerLayout.addView(drawerView, new DrawerLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, Gravity.END));
        content.addView(drawerLayout);
    }

    public void onStart() {
        for (DebugModule module : modules) {
            module.onStart();
        }
    }

    public void onResume() {
        for (DebugModule module : modules) {
            module.onResume();
        }
    }

    public void onPause() {
        for (DebugModule module : modules) {
            module.onPause();
        }
    }

    public void onStop() {
        for (DebugModule module : modules) {
            module.onStop();
        }
    }

    public static class Builder {
        private final Activity activity;
        private DebugModule[] modules = new DebugModule[0];

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder modules(DebugModule... modules) {
            this.modules = modules;
            return this;
        }

        public DebugDrawer build() {
            return new DebugDrawer(activity, modules);
        }
    }
}

/*
 * RxJava callback that writes each unread count into the menu row binding as the badge, and shows
 * the subtitle only for a non-zero count.
 */
package ru.zalvero.ng.engine.component.list.entity;

import com.app.databinding.MenuListItemBinding;

final class MenuCountAction implements rx.functions.Action1 {

    private final MenuListItemBinding menuItem;

    private MenuCountAction(MenuListItemBinding menuItem) {
        this.menuItem = menuItem;
    }

    public static rx.functions.Action1 create(MenuListItemBinding menuItem) {
        return new MenuCountAction(menuItem);
    }

    @Override
    public void call(Object o) {
        Integer count = (Integer) o;
        menuItem.setBadgeCount(count);
        // Example: a count of 0 hides the subtitle, while 3 shows it with a badge of 3.
        menuItem.setSubtitleVisible(count != 0);
    }
}

/*
 * Pull-to-refresh listener that binds one ChatComponent and its ChatViewHolder at creation, so the
 * static ChatComponent.refreshMessages can serve as a SwipyRefreshLayout callback.
 */
package ru.zalvero.ng.engine.component.chat;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class SwipeRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

    private final ChatComponent owner;
    private final ChatComponent.ChatViewHolder holder;


    private SwipeRefreshListener(ChatComponent owner, ChatComponent.ChatViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }


    public static SwipyRefreshLayout.OnRefreshListener create(ChatComponent owner, ChatComponent.ChatViewHolder holder) {
        return new SwipeRefreshListener(owner, holder);
    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The swipe direction is passed through unchanged, so ChatComponent.refreshMessages
        // decides what a top or bottom pull loads.
        ChatComponent.refreshMessages(owner, holder, direction);
    }

}

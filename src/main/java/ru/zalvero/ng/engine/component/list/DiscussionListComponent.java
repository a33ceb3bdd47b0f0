/*
 * Shows discussion threads in a pull-to-refresh list and keeps them current by polling the server.
 * refresh starts an Rx stream that fetches threads at once and then every 20 seconds. Each
 * response goes to loadDiscussions, which maps threads to entities on the main thread and updates
 * the list. An error ends the stream, and a one-shot timer restarts it silently one interval
 * later. The field refreshSubscription2 holds whichever stream or timer is live, so refresh,
 * onPause and the error path each cancel or replace it.
 */
package ru.zalvero.ng.engine.component.list;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.zalvero.optimization.R;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.DCCollectionComponent;
import ru.zalvero.ng.engine.component.list.event.ListComponent;
import ru.zalvero.ng.engine.manager.SnackbarHelper;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.model.server.ThreadListResponse;
import ru.zalvero.util.ViewHelper;

import rx.Observable;
import rx.Subscription;

public class DiscussionListComponent extends ListComponent {

    /**
     * Set only in createView; loadDiscussions and the error path both call setRefreshing on it, so
     * the view must exist before any response arrives.
     */
    SwipeRefreshLayout refreshLayout;

    /**
     * 20 s, which is 20000 ms; it is both the polling period and the delay before an error
     * restart.
     */
    private static final long REFRESH_INTERVAL_MS = TimeUnit.SECONDS.toMillis(20L);
    private Subscription refreshSubscription2;

    /**
     * Lets the first onResume pass without fetching, so only later resumes restart polling.
     */
    private boolean firstResume = true;

    public DiscussionListComponent(ComponentObject data, BaseComponent parent) {
        super(data, parent);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        // The parent's view is wrapped, and the wrapper is what gets returned, so pull-to-refresh
        // covers the whole list.
        View view = super.createView(context, parent);
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.addView(view);
        refreshLayout.setColorSchemeColors(
                ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR),
                ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_END_COLOR)
        );
        refreshLayout.setOnRefreshListener(createRefreshListener());
        return refreshLayout;
    }

    @Override
    public void scheduleRefresh() {
        refresh(true);
    }

    /**
     * Example: messageIds [5, 2, 9] give discussionMessageIds "5,2,9", then
     * discussionLastMessageId 9. The list must hold at least one id, or get(size - 1) throws.
     */
    public static EntityObject discussionEntity(ThreadListResponse.ThreadItem discussion) {
        EntityObject item = new EntityObject();
        item.setType("discussion");
        item.putParam("discussionId", discussion.id);
        item.putParam("discussionTheme", discussion.thread);
        // Uses an empty string when there are no companions, otherwise the first name.
        item.putParam("discussionUserName", discussion.companionNames.isEmpty() ? "" : discussion.companionNames.get(0));
        item.putParam("discussionMessageIds", com.annimon.stream.Stream.of(discussion.messageIds)
                .map(String::valueOf)
                .collect(com.annimon.stream.Collectors.joining(",")));
        item.putParam("discussionCreated", discussion.created);
        // Sorting happens after the join, so the joined string keeps server order while the last
        // id is the largest by natural order; the response's own list is sorted in place.
        Collections.sort(discussion.messageIds);
        item.putParam("discussionLastMessageId", discussion.messageIds.get(discussion.messageIds.size() - 1));
        return item;
    }

    private SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return () -> refresh(true);
    }

    final void loadDiscussions(List<ThreadListResponse.ThreadItem> threads, boolean notify) {
        // The status is set before the mapping runs, so the list leaves its loading state even if
        // the result is delayed.
        onResult(DCCollectionComponent.DataStatus.LOADED);

        Observable.just(1)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(integer -> (List) com.annimon.stream.Stream.of(threads)
                        .map(DiscussionListComponent::discussionEntity)
                        .collect(com.annimon.stream.Collectors.toList())
                )
                .subscribe(discussions -> {
                    // Only a load flagged as notify reports an empty list, so periodic polls stay
                    // quiet.
                    if (notify && discussions.isEmpty()) {
                        SnackbarHelper.showInfo(R.string.discussions_list_is_empty);
                    }
                    setDiscussions(discussions);
                    onLoadComplete();
                    refreshLayout.setRefreshing(false);
                    if (!loaded) {
                        loadContent();
                    }
                });
    }

    final void refresh(boolean notify) {
        // Cancels any earlier poll or retry timer so that only one stream feeds the list.
        if (refreshSubscription2 != null) refreshSubscription2.unsubscribe();
        // Shared by flatMap and the subscriber: the -1 start item sets it true, so only the first
        // response of each stream may show the empty-list snackbar, whatever notify says.
        AtomicBoolean first = new AtomicBoolean();
        onResult(DCCollectionComponent.DataStatus.LOADING);
        // polls periodically; the leading -1 marks the initial request
        refreshSubscription2 = Observable.interval(REFRESH_INTERVAL_MS, TimeUnit.MILLISECONDS, rx.schedulers.Schedulers.io())
                .startWith(-1L)
                .flatMap(time -> {
                    first.set(time == -1L);
                    return ZalveroApiManager.fetchThreads();
                })
                .subscribe(new ApiSubscriber(response ->
                        loadDiscussions(((ThreadListResponse) response).items, first.get()),
                        error -> {
                            // Hides the progress spinner that the retry listener shows.
                            ViewHelper.hideProgress(holder.container);
                            onResult(DCCollectionComponent.DataStatus.LOADED);
                            if (notify) {
                                // Calls super.setItems directly, which skips this class's override
                                // and its empty-list snackbar, so only the error snackbar appears.
                                super.setItems(new ArrayList<>());
                                showError(error.cause);
                            }
                            if (notify && !loaded) loadContent();
                            refreshLayout.setRefreshing(false);
                            // The error ended the stream, so polling restarts silently one interval later.
                            refreshSubscription2 = Observable.timer(REFRESH_INTERVAL_MS, TimeUnit.MILLISECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(tick -> refresh(false));
                        }));
    }

    @Override
    protected int getDividerColor() {
        return ZalveroApplication.getInstance().getResources().getColor(R.color.default_divider_color);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else {
            // Polling was stopped by onPause, so a later resume starts it again without error or
            // empty notices.
            refresh(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (refreshSubscription2 != null) refreshSubscription2.unsubscribe();
    }

    @Override
    protected String getEmptyMessage() {
        return emptyMessage;
    }

    /**
     * Used for item lists; loadDiscussions fills the list through setEntities instead, so this
     * snackbar does not fire on polls.
     */
    @Override
    public void setItems(List<BaseComponent> items) {
        super.setItems(items);
        if (items.isEmpty()) {
            SnackbarHelper.showInfo(R.string.discussions_list_is_empty);
        }
    }

    void setDiscussions(List<EntityObject> discussions) {
        setEntities(discussions);
    }

    void onResult(DCCollectionComponent.DataStatus status) {
        setStatus(status);
    }

    @Override
    protected boolean isRetryEnabled() {
        return true;
    }

    @Override
    protected View.OnClickListener createRetryListener() {
        return view -> {
            // The spinner stays until the error path hides it.
            ViewHelper.showProgressWithColor(holder.container, ViewHelper.whiteColor);
            refresh(true);
        };
    }

    final void showError(Throwable th) {
        // A NoConnectionException shows the no-connection message; any other error shows the
        // server-error message.
        SnackbarHelper.showInfo(th instanceof ZalveroApiManager.NoConnectionException ? R.string.no_connection : R.string.server_error);
    }

    @Override
    public void onEvent(KeyValue event) {
        switch (event.key) {
            case "discussionIsUpdated":
                // Restarts polling quietly so that an updated thread appears without waiting for
                // the next tick.
                refresh(false);
                break;
            default:
                super.onEvent(event);
        }
    }
}

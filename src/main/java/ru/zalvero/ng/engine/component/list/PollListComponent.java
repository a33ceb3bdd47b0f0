/*
 * Shows a section's polls from the server in two groups, active polls not yet voted and polls
 * showing results, each under a header entity that is created once and reused. Three paths fetch
 * polls: scheduleRefresh for the first or a requested load, the pull-to-refresh listener, and a
 * Handler timer that fires 30 seconds after the last load, error or completion. Each path passes
 * its response to applyResponse, which stores it and rebuilds the list. A pollWasVoted event
 * reapplies the stored response, so a vote moves a poll between the groups without a request.
 * onDestroy cancels the pending timer.
 */
package ru.zalvero.ng.engine.component.list;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.zalvero.optimization.R;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.DCCollectionComponent;
import ru.zalvero.ng.engine.component.SectionHeaderComponent;
import ru.zalvero.ng.engine.component.list.event.ListComponent;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.engine.manager.SnackbarHelper;
import ru.zalvero.ng.engine.manager.PreferenceStore;
import ru.zalvero.ng.navigation.ObjectFactory;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.model.server.Poll;
import ru.zalvero.ng.model.server.PollsListResponse;
import ru.zalvero.util.ViewHelper;
import rx.android.schedulers.AndroidSchedulers;

public class PollListComponent extends ListComponent {

    /**
     * Handler() binds to the Looper of the thread that constructs the component, so
     * refreshRunnable is posted there.
     */
    final Handler mHandler = new Handler();

    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read from data on the first scheduleRefresh only, then reused by every request, including
     * timer and pull-to-refresh loads.
     */
    String sectionType;
    int sectionId;

    /**
     * The last response passed to applyResponse; reloadFromCache rebuilds from it, so it needs at
     * least one earlier response.
     */
    private PollsListResponse serverResponse;

    /**
     * Kept across rebuilds so the same header objects are reused and not recreated on each
     * response.
     */
    private EntityObject activePollsHeader;
    private EntityObject resultsHeader;

    static final long POLL_REFRESH_INTERVAL_MS = TimeUnit.SECONDS.toMillis(30);

    public PollListComponent(ComponentObject cO, BaseComponent parent) {
        super(cO, parent);
    }

    @Override
    public View createView(Context ctx, ViewGroup container) {
        View view = super.createView(ctx, container);

        // The list view is wrapped in a SwipeRefreshLayout, which becomes the root view.
        // applyResponse reads Resources from it, so createView has to run before any response is
        // applied.
        swipeRefreshLayout = new SwipeRefreshLayout(ctx);
        swipeRefreshLayout.addView(view);
        swipeRefreshLayout.setColorSchemeColors(
                ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR),
                ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_END_COLOR));
        swipeRefreshLayout.setOnRefreshListener(createRefreshListener());
        return swipeRefreshLayout;
    }

    @Override
    public void scheduleRefresh() {
        setDataStatus(DCCollectionComponent.DataStatus.LOADING);
        if (sectionId == 0) {
            sectionId = data.getInt("PARAM_SECTION_ID");
        }
        if (TextUtils.isEmpty(sectionType)) {
            sectionType = data.getString("PARAM_SECTION_TYPE");
        }

        // Callbacks are moved to the main thread because they touch views and the adapter.
        ZalveroApiManager.loadPolls(sectionType, sectionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<PollsListResponse>(
                        response -> {
                            onPollsLoaded(response);
                        },
                        error -> {
                            onPollsError(this, error);
                        },
                        () -> onPollsCompleted(this)
                ));
    }

    /**
     * The list is rebuilt before the base refresh runs, and the timer restarts only after that.
     */
    void onPollsLoaded(PollsListResponse response) {
        applyResponse(response);
        super.scheduleRefresh();
        restartRefreshTimer();
    }

    /**
     * Even on failure the timer is restarted, so periodic reloads continue. The snackbar tells a
     * missing connection apart from any other server error.
     */
    static void onPollsError(PollListComponent owner, ApiSubscriber.ApiError error) {
        owner.restartRefreshTimer();
        ViewHelper.hideProgress(owner.holder.container);
        SnackbarHelper.showInfo(
                error.cause instanceof ZalveroApiManager.NoConnectionException
                        ? R.string.no_connection : R.string.server_error);
    }

    static void onPollsCompleted(PollListComponent owner) {
        owner.setStatus(DCCollectionComponent.DataStatus.LOADED);
    }

    private void reloadFromCache() {
        applyResponse(null);
    }

    /**
     * A null argument means reuse the stored response; any other response replaces the stored one.
     * Each poll entity is tagged with the section id and type.
     */
    private void applyResponse(PollsListResponse response) {
        if (response == null) {
            response = serverResponse;
        } else {
            serverResponse = response;
        }
        Resources rsrc = swipeRefreshLayout.getResources();

        List<EntityObject> polls = Stream.of(response.polls)
                .map(new Function<Poll, EntityObject>() {
                    @Override
                    public EntityObject apply(Poll poll) {
                        return ObjectFactory.createPoll(poll);
                    }
                })
                .peek(new Consumer<EntityObject>() {
                    @Override
                    public void accept(EntityObject i) {
                        i.putParam("PARAM_SECTION_ID", sectionId);
                        i.putParam("PARAM_SECTION_TYPE", sectionType);
                    }
                })
                .collect(Collectors.toList());

        // The two filters never overlap: a votable poll is active and not voted, and such a poll
        // fails isResultPoll. An inactive poll with zero votes that the user has not voted on
        // lands in neither list and is not shown. For example, active unvoted A, active voted B
        // and inactive zero-vote C give [active header, A, results header, B].
        List<EntityObject> activePolls = filterVotablePolls(polls);
        List<EntityObject> finishedPolls = filterResultPolls(polls);

        // The filtered lists are separate collections, so polls can be cleared and reused for the
        // final ordering.
        polls.clear();

        if (!activePolls.isEmpty()) {
            if (activePollsHeader == null) {
                activePollsHeader = createPollHeader(rsrc, true);
            }
            activePolls.add(0, activePollsHeader);
        }

        if (!finishedPolls.isEmpty()) {
            if (resultsHeader == null) {
                resultsHeader = createPollHeader(rsrc, false);
            }
            finishedPolls.add(0, resultsHeader);
        }

        polls.addAll(activePolls);
        polls.addAll(finishedPolls);

        setData(polls);

        setDataStatus(DCCollectionComponent.DataStatus.LOADED);
        setItems(getSourceItems());
        getAdapter().notifyDataSetChanged();
        ViewHelper.hideProgress(holder.container);
    }

    /**
     * Hook for the items shown after a response is applied; by default all components.
     */
    protected List<BaseComponent> getSourceItems() {
        return getAllComponents();
    }

    final void restartRefreshTimer() {
        // Removing the pending callback first keeps at most one refresh queued at a time.
        mHandler.removeCallbacks(refreshRunnable);
        mHandler.postDelayed(refreshRunnable, POLL_REFRESH_INTERVAL_MS);
    }

    // Periodic reload; reschedules itself once the request completes
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            ZalveroApiManager.loadPolls(sectionType, sectionId).subscribe(new ApiSubscriber<PollsListResponse>(
                    response -> {
                        onRefreshLoaded(PollListComponent.this, response);
                    },
                    error -> {
                        ignoreError(error);
                    },
                    () -> onRefreshCompleted(PollListComponent.this)
            ));
        }
    };

    /**
     * Unlike the pull-to-refresh path, this refreshes the data straight away, without posting.
     */
    static void onRefreshLoaded(PollListComponent owner, PollsListResponse response) {
        owner.applyResponse(response);
        owner.refreshData();
    }

    static void onRefreshCompleted(PollListComponent owner) {
        owner.restartRefreshTimer();
    }

    static void ignoreError(ApiSubscriber.ApiError error) {
    }

    /**
     * On success the list is rebuilt and the spinner stopped; on error a snackbar is shown and the
     * spinner stopped. The timer is restarted on completion.
     */
    private SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ZalveroApiManager.loadPolls(sectionType, sectionId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<PollsListResponse>(
                                response -> {
                                    onComplete(response);
                                },
                                error -> {
                                    onError(error);
                                },
                                () -> restartRefreshTimer()
                        ));
            }
        };
    }

    void onComplete(PollsListResponse response) {
        applyResponse(response);
        scheduleListRefresh();
    }

    void onError(ApiSubscriber.ApiError error) {
        SnackbarHelper.showInfo(
                error.cause instanceof ZalveroApiManager.NoConnectionException
                        ? R.string.no_connection : R.string.server_error);
        scheduleStopRefresh();
    }

    final void scheduleListRefresh() {
        // Posted to the layout's queue so the adapter update and the spinner stop run on the UI
        // thread, one after the other.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                PollListComponent.this.setItems(getDisplayItems());
                PollListComponent.this.getAdapter().notifyDataSetChanged();
                PollListComponent.this.scheduleStopRefresh();
            }
        });
    }

    final void scheduleStopRefresh() {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                PollListComponent.this.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected String getEmptyMessage() {
        return ZalveroApplication.getInstance().getResources().getString(R.string.section_has_no_active_votes);
    }

    /**
     * The active header uses the theme's gradient start colour for its text and additional colour;
     * the results header uses the hint text colour.
     */
    private EntityObject createPollHeader(Resources rsrc, boolean activePolls) {
        SectionHeaderComponent.Builder builder =
                new SectionHeaderComponent.Builder(rsrc)
                        .withTitle(activePolls ? R.string.active_polls : R.string.polls_result)
                        .withBackgroundColor(rsrc.getColor(R.color.cn_subcategory_item_background_normal))
                        .withTextColor(activePolls ? ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR)
                                : rsrc.getColor(R.color.hint_text_color))
                        .withTextGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        if (activePolls) {
            builder.withAdditionalColor(ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR));
        }

        return builder.build();
    }

    /**
     * Keeps active polls the user has not voted on and marks each one open for voting. This
     * changes the given items themselves.
     */
    public static List<EntityObject> filterVotablePolls(List<EntityObject> items) {
        return Stream.of(items)
                .filter(item -> {
                    return isActivePoll(item);
                })
                .filter(item -> {
                    return isNotVoted(item);
                })
                .peek(item -> {
                    openVote(item);
                })
                .collect(Collectors.toList());
    }

    static boolean isActivePoll(EntityObject item) {
        return item.getBoolean("PARAM_POLL_ACTIVE");
    }

    static boolean isNotVoted(EntityObject item) {
        // A vote is recorded in PreferenceStore under "polls", keyed by the poll id.
        return !PreferenceStore.getInstance().hasValue("polls", item.getId(), "voted");
    }

    static void openVote(EntityObject item) {
        item.putParam("PARAM_OPEN_VOTE", true);
    }

    public static List<EntityObject> filterResultPolls(List<EntityObject> items) {
        return Stream.of(items)
                .filter(item -> {
                    return isResultPoll(item);
                })
                .peek(item -> {
                    closeVote(item);
                })
                .collect(Collectors.toList());
    }

    static boolean isResultPoll(EntityObject item) {
        boolean active = item.getBoolean("PARAM_POLL_ACTIVE");
        boolean voted = PreferenceStore.getInstance().hasValue("polls", item.getId(), "voted");
        boolean hasVotes = item.getInt("PARAM_VOTES_COUNT") != 0;
        // && binds tighter than ||, so this reads (!active && hasVotes) || voted. Any voted poll
        // shows results, even while it is still active.
        return !active && hasVotes || voted;
    }

    static void closeVote(EntityObject item) {
        // Result polls are marked closed so they are shown without voting.
        item.putParam("PARAM_OPEN_VOTE", false);
    }

    @Override
    public void onEvent(KeyValue event) {
        switch (event.key) {
            case "pollWasVoted":
                reloadFromCache();
                break;
            default:
                super.onEvent(event);
                break;
        }
    }

    @Override
    protected void onReloadRequested() {
        // A reload request goes through the full load path, so it sets LOADING and restarts the
        // timer.
        scheduleRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen that is gone stops reloading its polls.
        mHandler.removeCallbacks(refreshRunnable);
    }

}

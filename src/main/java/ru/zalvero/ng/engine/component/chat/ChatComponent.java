/*
 * Shows one discussion's messages and sends new ones. createView builds the list, the send button
 * and the pull-to-refresh, loads messages once with a progress indicator, and starts a 30-second
 * polling loop on a WeakHandler. Each load fetches the discussion's messages on a single-thread
 * executor, flags the current user's messages, adds them to the adapter and stores the highest id
 * as last read. onDestroy cancels both subscriptions, the polling callbacks and the executor, and
 * polling continues until it runs.
 */
package ru.zalvero.ng.engine.component.chat;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.EntityComponent;
import ru.zalvero.ng.engine.component.chat2.ChatAdapter;
import ru.zalvero.ng.engine.manager.PreferenceStore;
import ru.zalvero.ng.engine.manager.SessionManager;
import ru.zalvero.ng.engine.manager.SnackbarHelper;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.model.server.MessageListResponse;
import ru.zalvero.ng.model.server.MessageRequest;
import ru.zalvero.ng.model.server.MessageResponse;
import ru.zalvero.ng.model.view.ViewGroupHolder;
import ru.zalvero.ng.navigation.EventFactory;
import ru.zalvero.util.DrawableUtils;
import ru.zalvero.util.ViewHelper;

import rx.Scheduler;

public class ChatComponent extends EntityComponent {

    /**
     * Read once at construction; a message whose uid equals it counts as the user's own.
     */
    final int userId = SessionManager.getUserId();
    ChatAdapter adapter;
    /**
     * Stays 0 when entity is null.
     */
    private int discussionId;
    /**
     * Kept so that a new load or send can cancel the previous one, and so that onDestroy can
     * cancel both.
     */
    private rx.Subscription loadSubscription, sendSubscription;
    private Scheduler scheduler;
    private final ExecutorService executor;
    private final com.badoo.mobile.util.WeakHandler handler;

    public ChatComponent(final ComponentObject objectData, final BaseComponent parentComponent) {
        super(objectData, parentComponent);

        if (null != entity) {
            discussionId = entity.getInt("discussionId");
        }

        // Message requests run one at a time on this thread, off the main thread, until onDestroy
        // shuts it down.
        executor = Executors.newSingleThreadExecutor();
        scheduler = rx.schedulers.Schedulers.from(executor);
        handler = new com.badoo.mobile.util.WeakHandler();
    }

    @Override
    public View createView(final Context context, final ViewGroup parent) {
        final View view = LayoutInflater.from(context).inflate(R.layout.component_chat, parent, false);

        final ChatViewHolder holder = ChatViewHolder.from(view);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Stacking from the end keeps the newest messages at the bottom of the visible list.
        layoutManager.setStackFromEnd(true);
        holder.messageList.setLayoutManager(layoutManager);

        adapter = new ChatAdapter(context, holder.messageList);
        holder.messageList.setAdapter(adapter);

        // The input text is read at click time, not when the listener is set.
        holder.sendButton.setOnClickListener(v -> sendMessage(holder.messageInput.getText().toString(), holder));

        holder.subjectView.setText(entity.getString("discussionTheme"));

        setupRefresh(holder);

        // The first load shows the progress indicator; later polls and swipes load silently.
        loadMessages(true, holder);

        scheduleRefresh(holder);

        return holder.container;
    }

    private void scheduleRefresh(final ChatViewHolder holder) {
        // Poll for new messages every 30 seconds
        Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                loadMessages(false, holder);
                // Reposting itself keeps the loop going until onDestroy removes all handler
                // callbacks. The first poll runs 30 seconds after createView, not at once.
                handler.postDelayed(this, 30000L);
            }
        };

        handler.postDelayed(refreshRunnable, 30000L);
    }

    /**
     * Runs the show step, cancels any load still in flight, then subscribes on the executor and
     * observes on the main thread. hideRunnable is the ApiSubscriber's last callback.
     */
    private void subscribeWithProgress(Runnable showRunnable, Runnable hideRunnable) {
        showRunnable.run();

        if (null != loadSubscription) {
            loadSubscription.unsubscribe();
        }

        loadSubscription = ZalveroApiManager.getApi().getMessages(discussionId)
                .subscribeOn(scheduler)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<>(
                        (MessageListResponse response) -> {
                            // The user's messages are flagged before the adapter receives the
                            // list.
                            addMessages(response.items);
                            adapter.addMessages(response.items);

                            if (!response.items.isEmpty()) {
                                // The ids are collected and sorted ascending, so markRead's last
                                // element is the highest id; for example, ids 7, 3 and 9 store 9.
                                // An empty response skips this step, since markRead would
                                // otherwise read index -1.
                                markRead(
                                        com.annimon.stream.Stream.of(response.items)
                                                .map((MessageListResponse.Message message) -> message.id)
                                                .sorted()
                                                .collect(Collectors.toList())
                                );
                            }
                        },
                        e -> SnackbarHelper.showInfo(e.cause instanceof ZalveroApiManager.NoConnectionException ? R.string.no_connection : R.string.server_error),
                        hideRunnable::run
                ));
    }

    /**
     * Empty text is rejected before any request is made. Otherwise the input is disabled, an
     * unfinished earlier send is cancelled, and the server's message is recorded as last read and
     * shown locally.
     */
    private void sendMessage(final String text, final ChatViewHolder holder) {
        if (TextUtils.isEmpty(text)) {
            SnackbarHelper.showInfo(R.string.message_must_me_not_null);
            return;
        }

        if (null != sendSubscription && !sendSubscription.isUnsubscribed()) {
            sendSubscription.unsubscribe();
        }

        holder.setInputEnabled(false);
        sendSubscription = ZalveroApiManager.sendMessage(discussionId, new MessageRequest(text))
                .subscribe(new ApiSubscriber<>(
                        (MessageResponse response) -> {
                            saveLastMessageId(response.message.id);
                            // The sent text and the own-message flag are set on the returned
                            // message before it is shown. The input is cleared only on success.
                            response.message.text = text;
                            response.message.flagged = true;
                            adapter.addMessage(response.message);
                            holder.messageInput.setText("");
                        },
                        e -> {
                            // A lost connection takes priority. Otherwise the error body is read
                            // as a MessageResponse: code 22007 picks invalid_symbol and any other
                            // code picks server_error.
                            final int resId = e.cause instanceof ZalveroApiManager.NoConnectionException
                                    ? R.string.no_connection
                                    : (((MessageResponse) e.body).error.code == 22007 ? R.string.invalid_symbol : R.string.server_error);

                            SnackbarHelper.showInfo(resId);
                        },
                        () -> holder.setInputEnabled(true)
                ));
    }

    private void loadMessages(final boolean showProgress, final ChatViewHolder holder) {
        subscribeWithProgress(
                () -> {
                    if (showProgress) {
                        ViewHelper.showLoading();
                    }
                },
                () -> {
                    finishLoading(showProgress, holder);
                }
        );
    }

    /**
     * Always stops the swipe spinner, but hides the loading indicator only when this load showed
     * it.
     */
    static void finishLoading(final boolean showProgress, final ChatViewHolder holder) {
        if (showProgress) {
            ViewHelper.hideLoading();
        }
        holder.refreshLayout.setRefreshing(false);
    }

    private void setupRefresh(final ChatViewHolder holder) {
        holder.refreshLayout.setColorSchemeColors(ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR),
                ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_END_COLOR));
        holder.refreshLayout.setOnRefreshListener(SwipeRefreshListener.create(this, holder));
    }

    /**
     * A swipe reloads without the progress indicator.
     */
    static void refreshMessages(final ChatComponent owner, final ChatViewHolder holder, final SwipyRefreshLayoutDirection direction) {
        owner.loadMessages(false, holder);
    }

    final void addMessages(final List<MessageListResponse.Message> messages) {
        // Mark the messages written by the current user
        com.annimon.stream.Stream.of(messages)
                .filter(MessageFilter.create(this))
                .forEach(MessageConsumer.getInstance());
    }

    /**
     * Matches messages whose uid equals the user id captured at construction.
     */
    static boolean matchesMessage(final ChatComponent owner, final MessageListResponse.Message message) {
        return message.uid == owner.userId;
    }

    /**
     * flagged marks a message as the user's own; sendMessage sets the same flag on the messages it
     * sends.
     */
    static void consumeMessage(final MessageListResponse.Message message) {
        message.flagged = true;
    }

    /**
     * Stores the id per discussion under "discussionLastMessageId", refreshes the unread count and
     * forwards a discussionUpdated event. markRead does the same with the highest id in a list.
     */
    final void saveLastMessageId(final int id) {
        PreferenceStore.getInstance().putTypedPreference("discussion", discussionId, "discussionLastMessageId", id);
        SessionManager.refreshUnreadCount();
        forwardEvent(EventFactory.discussionUpdated());
    }

    /**
     * Sorts in place and takes the last element, so the list must be non-empty and mutable. The
     * caller passes a freshly collected, sorted list.
     */
    final void markRead(final List<Integer> messages) {
        Collections.sort(messages);
        final int id = messages.get(messages.size() - 1);
        PreferenceStore.getInstance().putTypedPreference("discussion", discussionId, "discussionLastMessageId", id);
        SessionManager.refreshUnreadCount();
        forwardEvent(EventFactory.discussionUpdated());
    }

    @Override
    public void onDestroy() {
        if (null != loadSubscription) {
            loadSubscription.unsubscribe();
        }

        if (null != sendSubscription) {
            sendSubscription.unsubscribe();
        }

        // A null token removes every pending callback, which ends the polling loop.
        handler.removeCallbacksAndMessages(null);
        // After shutdown, already queued tasks may finish, but the executor accepts no new ones.
        executor.shutdown();
    }

    /**
     * Finds the chat layout's views once. from returns the view's tag as the holder when a tag is
     * set, and otherwise builds a new holder.
     */
    public static class ChatViewHolder extends ViewGroupHolder {

        final RecyclerView messageList;
        final EditText messageInput;
        final AppCompatImageButton sendButton;
        final SwipyRefreshLayout refreshLayout;
        final TextView subjectView;

        private ChatViewHolder(final View view) {
            super(view);
            messageList = (RecyclerView) view.findViewById(R.id.list);
            messageInput = (EditText) view.findViewById(R.id.message);
            sendButton = (AppCompatImageButton) view.findViewById(R.id.send_btn);
            refreshLayout = (SwipyRefreshLayout) view.findViewById(R.id.refresh_layout);
            subjectView = (TextView) view.findViewById(R.id.subject);

            // Swipe refresh is switched off when the holder is built, even though setupRefresh
            // later attaches a listener.
            refreshLayout.setEnabled(false);

            sendButton.setSupportBackgroundTintList(DrawableUtils.createColorStateList(ThemeManager.ColorType.TINT_COLOR, ThemeManager.ColorType.MENU_ELEMENT_BACKGROUND_COLOR));
        }

        public static ChatViewHolder from(final View view) {
            return view.getTag() == null ? new ChatViewHolder(view) : (ChatViewHolder) view.getTag();
        }

        /**
         * Disables both controls together, so no second send can start while sendMessage waits for
         * a response.
         */
        public void setInputEnabled(final boolean enabled) {
            messageInput.setEnabled(enabled);
            sendButton.setEnabled(enabled);
        }
    }
}

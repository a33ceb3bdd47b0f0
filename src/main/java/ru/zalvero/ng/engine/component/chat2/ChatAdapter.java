/*
 * RecyclerView adapter that keeps chat messages in one sorted list and draws flagged messages with
 * the "me" layout and all others with the companion layout. New messages pass through addMessages,
 * which drops those already held, merges and re-sorts, and notifies an insertion at each new
 * item's final index through InsertedNotifier. It then scrolls to the last row.
 */
package ru.zalvero.ng.engine.component.chat2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.zalvero.optimization.R;

import ru.zalvero.base.adapter.IterableUtils;
import ru.zalvero.ng.model.server.MessageListResponse;
import ru.zalvero.util.CommonUtils;

public class ChatAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    /**
     * Package-private so that InsertedNotifier can look up final positions with indexOf; it must
     * stay sorted, because positions come from its order.
     */
    final List<MessageListResponse.Message> messages;
    private final RecyclerView mRecyclerView;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMessageHolder((MessageHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMessageHolder(parent, viewType);
    }


    public ChatAdapter(Context context, RecyclerView recyclerView) {
        mContext = context;
        messages = new ArrayList<>();
        mRecyclerView = recyclerView;
    }


    @Override
    public int getItemViewType(int position) {
        // Flagged messages get view type 1 and all others get 0; createMessageHolder inflates the
        // companion layout only for 0.
        return messages.get(position).flagged ? 1 : 0;
    }


    public void addMessage(MessageListResponse.Message message) {
        // The single message is copied into an ArrayList because addMessages calls removeAll on
        // its argument, which needs a mutable list.
        addMessages(new ArrayList<>(Collections.singletonList(message)));
    }


    public void addMessages(List<MessageListResponse.Message> messageList) {
        // Changes the caller's list: messages already held (by equals) are dropped, but duplicates
        // inside the argument itself are kept.
        messageList.removeAll(messages);
        messages.addAll(messageList);
        // Both lists are sorted so that insertions are notified in ascending final position. For
        // example, with held [A,C] and new [D,B], the merged list is [A,B,C,D], and the
        // notifications go to index 1 and then index 3.
        Collections.sort(messages);
        Collections.sort(messageList);
        IterableUtils.forEachItem(messageList, InsertedNotifier.create(this));
        // With no messages lastIndex is -1, so scrolling is skipped.
        if (lastIndex() >= 0) {
            mRecyclerView.smoothScrollToPosition(lastIndex());
        }
    }


    private int lastIndex() {
        return getItemCount() - 1;
    }


    @Override
    public int getItemCount() {
        return messages.size();
    }


    public MessageHolder createMessageHolder(ViewGroup parent, int viewType) {
        int layoutResourceId = viewType == 0 ?
                R.layout.component_chat_message_companion : R.layout.component_chat_message_me;
        return new MessageHolder(LayoutInflater.from(mContext).inflate(layoutResourceId,
                parent, false));
    }


    public void bindMessageHolder(MessageHolder holder, int position) {
        MessageListResponse.Message message = messages.get(position);
        holder.messageView.setText(message.text);
        // Built on each bind with the device's default locale and time zone, showing hours:minutes
        // followed by the full weekday name.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm EEEE");
        // message.created goes through secondsToMillis because Date takes milliseconds.
        holder.timeView.setText(formatter.format(new Date(CommonUtils
                .secondsToMillis(message.created))));
    }


    public static class MessageHolder extends RecyclerView.ViewHolder {

        final TextView messageView;
        final TextView timeView;

        public MessageHolder(View rootView) {
            super(rootView);
            messageView = (TextView) rootView.findViewById(R.id.message);
            timeView = (TextView) rootView.findViewById(R.id.time);
        }

    }

}

/*
 * Sets up a RecyclerView with a vertical linear layout and one MessageAdapter created together
 * with the view. The list methods work on the adapter's own messages field and then send the
 * matching change notification, so rows stay in step with the list.
 */
package com.syraren.mcy.message.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.syraren.mcy.message.adapter.MessageAdapter;
import com.syraren.mcy.message.model.Message;

import java.util.List;

/**
 * A chat list: a vertical RecyclerView with its own MessageAdapter.
 */
public class MessageListView extends RecyclerView {

    private final MessageAdapter messageAdapter;

    public MessageListView(Context context) {
        this(context, null);
    }

    public MessageListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        messageAdapter = new MessageAdapter(context);
        setAdapter(messageAdapter);
    }

    public MessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public List<Message> getMessageList() {
        // Returns the adapter's live list; changing it directly sends no notification, so the rows
        // do not update until something else notifies the adapter.
        return messageAdapter.messages;
    }

    /** Shows these messages instead of the current ones. */
    public void setMessageList(List<Message> messages) {
        // The caller's entries are copied into the adapter's list rather than the caller's list
        // being kept; passing null just empties it.
        messageAdapter.messages.clear();
        if (messages != null) {
            messageAdapter.messages.addAll(messages);
        }
        messageAdapter.notifyDataSetChanged();
    }

    /** Adds a message at the end and scrolls to it. */
    public void addMessage(Message message) {
        messageAdapter.messages.add(message);
        // The new row's position is size - 1, both for the insert notice and for scrolling to it.
        messageAdapter.notifyItemInserted(messageAdapter.messages.size() - 1);
        scrollToPosition(messageAdapter.messages.size() - 1);
    }

    /** Whether received messages show the sender's name. */
    public void setShowName(boolean showName) {
        messageAdapter.showName = showName;
        // Every row is rebound so the change shows on rows already on screen.
        messageAdapter.notifyDataSetChanged();
    }
}

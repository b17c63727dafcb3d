/*
 * Shows one chat conversation in a RecyclerView from a list of Message objects. The adapter keeps
 * the caller's list itself, so changes made through either side show up in the other. Each row's
 * layout is chosen by message type: types containing "Client" get the own-message layout and all
 * others the other side's, though both use the same ItemViewHolder. The list grows by prepending
 * older pages or appending single messages, and rows with createdAt -5 show a sending label until
 * removeOfflineMessage drops them.
 */
package com.bravador.taxiorder.Main.MyConversations.Chatt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import io.github.florent37.shapeofview.shapes.BubbleView;
import com.bravador.taxiorder.Models.ChattResponse.Message;
import com.bravador.taxiorder.R;

import java.util.List;

public class ChattListAdapter extends RecyclerView.Adapter<ChattListAdapter.BaseViewHolder> {

    /**
     * Values returned by getItemViewType and checked in onCreateViewHolder; any type other than
     * USER_TYPE gets the other side's layout.
     */
    static int PROVIDER_TYPE = 1;
    static int USER_TYPE = 0;
    String USER = "Client";

    List<Message> ConversationsList;
    Context context;

    public ChattListAdapter(List<Message> ConversationsList, Context context) {
        this.ConversationsList = ConversationsList;
        this.context = context;
    }

    // The last message's position, where the chat screen scrolls to.
    public int getAdapterPostion() {
        // On an empty list this gives -1.
        return ConversationsList.size() - 1;
    }

    /* User Message = USER_TYPE (0)
       Provider Message = PROVIDER_TYPE (1)
    */
    @Override
    public int getItemViewType(int position) {
        // A substring test, so "App//Client", the type the fragment gives a pending message, also
        // counts as the user's own.
        if (ConversationsList.get(position).getType().contains(USER))
            return USER_TYPE;
        return PROVIDER_TYPE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == USER_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chatt_from_me_listitem, parent, false);
            return new ItemViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chatt_from_user_listitem, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(ConversationsList.get(position));
    }

    @Override
    public int getItemCount() {
        return ConversationsList.size();
    }

    public void addmore(List<Message> list) {
        // Older pages go in front, so every existing row's position shifts by the page length and
        // the whole set is redrawn.
        ConversationsList.addAll(0, list);
        notifyDataSetChanged();
    }

    public void addmsg(Message msg) {
        ConversationsList.add(msg);
        notifyDataSetChanged();
    }

    // a createdAt of -5 marks a message that is still being sent
    public void removeOfflineMessage() {
        // Steps back after each removal so the element that slides into slot x is checked too.
        // Without that, two adjacent pending messages would leave one behind.
        for (int x = 0; x < ConversationsList.size(); x++) {
            if (ConversationsList.get(x).getCreatedAt() == -5) {
                ConversationsList.remove(x);
                x--;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holder base that binds its Butter Knife fields in the constructor; subclasses fill the views
     * for one Message in bind.
     */
    public abstract static class BaseViewHolder<T> extends RecyclerView.ViewHolder {

        private BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public abstract void bind(Message message);
    }

    class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.TvMsg)
        TextView TvMsg;
        @BindView(R.id.chatMsgContainer)
        LinearLayout chatMsgContainer;
        @BindView(R.id.BubbleView)
        BubbleView BubbleView;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.tv_realtime)
        RelativeTimeTextView tv_realtime;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void bind(Message message) {
            TvMsg.setText(message.getMessage());
            // A pending message has no real time, so the relative-time view is hidden and the
            // fixed sending text is shown instead; otherwise createdAt becomes the reference time
            // of the relative label.
            if (message.getCreatedAt() == -5) {
                tv_realtime.setVisibility(View.GONE);
                time.setVisibility(View.VISIBLE);
                time.setText(context.getString(R.string.sending));
            } else {
                tv_realtime.setVisibility(View.VISIBLE);
                tv_realtime.setReferenceTime(message.getCreatedAt());
                time.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Feeds a list of Chat records into a RecyclerView, one row per chat showing the last message time
 * and text plus the provider's name and image. Each ItemViewHolder binds its views with
 * ButterKnife and reports taps by adapter position to a listener set through OpenChatPage. That
 * listener must be set before any row is tapped. addmore appends to the same list the caller
 * passed in and redraws every row.
 */
package com.bravador.taxiorder.Main.MyConversations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.taxiorder.Models.MyConversationsResponse.Chat;
import com.bravador.taxiorder.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyConversationListAdapter extends RecyclerView.Adapter<MyConversationListAdapter.ItemViewHolder> {

    List<Chat> ConversationsList;
    RecycleMyConversationsClickInterface clickListener;

    public MyConversationListAdapter(List<Chat> ConversationsList) {
        // The list is kept by reference, so the caller's list and this adapter share one object,
        // and addmore grows the caller's list too.
        this.ConversationsList = ConversationsList;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_my_conversaation_listitem, parent, false);
        return new ItemViewHolder(view);
    }
    public void OpenChatPage(RecycleMyConversationsClickInterface c) {
        this.clickListener = c;
    }
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int i) {
        holder.bind(ConversationsList.get(i));

    }



    @Override
    public int getItemCount() {
        return ConversationsList.size();
    }

    public void addmore(List<Chat> addConversationsList) {
        ConversationsList.addAll(addConversationsList);
        // Redraws all rows rather than only the new range; for example, 10 items plus 5 appended
        // means all 15 rows rebind.
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.TvMsgTime)
        TextView TvMsgTime;

        @BindView(R.id.TvMsgTxt)
        TextView TvMsgTxt;

        @BindView(R.id.TvPersonName)
        TextView TvPersonName;

        @BindView(R.id.IvUser)
        CircleImageView IvUser;



        public ItemViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                   // While a row is being removed, getAdapterPosition returns
                   // RecyclerView.NO_POSITION (-1), and that value is passed on unchanged.
                   int position = getAdapterPosition();
                    clickListener.OnItemClickMyconversationListener(position);
                }
            });
        }

        public void bind(Chat  ConversationsListItem) {
            TvMsgTime.setText(ConversationsListItem.getLastMessageTime());
            TvMsgTxt.setText(ConversationsListItem.getLastMessage());
            TvPersonName.setText(ConversationsListItem.getProvider().getName() );
            // While the image loads, image_loading is shown; if the load fails, no_image replaces
            // it.
            Picasso.get().load(ConversationsListItem.getProvider().getImage()).placeholder(R.drawable.image_loading).error(R.drawable.no_image).into(IvUser);
        }
    }

    /**
     * Receives the tapped row's adapter position, which indexes ConversationsList.
     */
    public interface RecycleMyConversationsClickInterface {
        void OnItemClickMyconversationListener(int position);
    }

}

/*
 * Shows notification models in a RecyclerView, one inflated row per item, and forwards row taps
 * and rate-button taps to a listener as adapter positions. The adapter keeps the list reference it
 * is given, so pages appended through addNotificationList also land in the caller's list, which
 * the caller can then read by the same positions. Each holder shows the rate button only for
 * notifications of type "client_rated".
 */
package com.bravador.taxiorder.Main.More.Notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.taxiorder.Models.NotificationsListResponse.NotificationModel;
import com.bravador.taxiorder.R;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationListViewHolder>{
    List<NotificationModel> mNotificationList;
    /**
     * Must be set through setOnClickListener before the first tap, because both holder click
     * handlers call it directly.
     */
    NotificationListClickListener mClickListener;

    public NotificationListAdapter(List<NotificationModel> mNotificationList){
        this.mNotificationList = mNotificationList;
    }

    public interface NotificationListClickListener{
        void OnItemClickListener(int position);
        void OnNotificationRateClick(int position);
    }

    public void setOnClickListener(NotificationListClickListener listener){
        this.mClickListener = listener;
    }

    @NonNull
    @Override
    public NotificationListAdapter.NotificationListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are built for it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_notifications_listitem_with_rating, parent, false);

        return new NotificationListAdapter.NotificationListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationListAdapter.NotificationListViewHolder holder, int position) {
        holder.bind(mNotificationList.get(position));
    }

    @Override
    public int getItemCount() {
        return mNotificationList.size();
    }

    public class NotificationListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_notificationContent)
        TextView tv_notificationContent;
        @BindView(R.id.tv_notificationDate)
        TextView tv_notificationDate;
        @BindView(R.id.btn_rate)
        Button btn_rate;

        /**
         * Click listeners are attached once per holder here rather than in bind, so recycled
         * holders keep them and only report the position they currently show.
         */
        public NotificationListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the index reflects the holder's
                    // current place in mNotificationList rather than the position it was first
                    // bound at.
                    int position = getAdapterPosition();
                    mClickListener.OnItemClickListener(position);
                }
            });

            btn_rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    mClickListener.OnNotificationRateClick(position);
                }
            });
        }

        /**
         * Holders are recycled, so visibility is set in both branches; any type other than
         * "client_rated" uses GONE, so the button takes no space in the row.
         */
        public void bind(NotificationModel model){
            if (model.getType().equals("client_rated"))
                btn_rate.setVisibility(View.VISIBLE);
            else btn_rate.setVisibility(View.GONE);
            tv_notificationContent.setText(model.getTitle());
            tv_notificationDate.setText(model.getDate());
        }
    }

    /**
     * Appends a page to the shared list and redraws every row; an empty page leaves the list
     * unchanged but still refreshes.
     */
    public void addNotificationList(List<NotificationModel> pagedNotificationList){
        mNotificationList.addAll(pagedNotificationList);
        notifyDataSetChanged();
    }
}

/*
 * One page of notifications: getNotificationList returns the list Gson read from "notifications",
 * and getPaginate the shared page info; both are null when their keys are absent.
 */
package com.bravador.taxiorder.Models.NotificationsListResponse;

import com.bravador.taxiorder.Models.Paginate;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("notifications")
    private List<NotificationModel> notifications;
    @SerializedName("paginate")
    private Paginate paginate;

    public List<NotificationModel> getNotificationList() {
        return notifications;
    }

    public Paginate getPaginate() {
        return paginate;
    }
}

/*
 * Callbacks a notification screen gives its presenter: setup, list and rating results, errors as a
 * message or throwable, and two separate progress indicators.
 */
package com.bravador.taxiorder.Main.More.Notifications.View;

import com.bravador.taxiorder.Models.NotificationsListResponse.NotificationModel;

import java.util.List;

public interface INotificationListView {
    void setupUI();

    void OnNotificationListResponse(List<NotificationModel> notificationList);

    void showProgressDialog();

    void hideProgressDialog();

    void getErrorMessage(String msg, Throwable t);

    void showLoadMoreProgress();

    void hideLoadMoreProgress();

    void OnRatingResponse(Boolean status);
}

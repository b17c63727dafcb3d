/*
 * Requests a presenter accepts: load one page of notifications, and send a driver rating for an
 * order.
 */
package com.bravador.taxiorder.Main.More.Notifications.Presenter;

import com.bravador.taxiorder.Models.Paginate;

public interface INotificationList {
    void getNotificationList(String token, String lang, Paginate paginate, boolean loadmore);
    void rateDriver(String token, String lang, int order_id, double rate);
}

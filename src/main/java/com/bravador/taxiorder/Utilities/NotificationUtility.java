/*
 * Posts three order-related notifications (new offer, order finished and client rated), all on one
 * shared high-importance channel. It also builds the PendingIntents that reopen MainUserActivity
 * with a "fragment" extra naming the screen to show. The public type strings are the values
 * MyFirebaseService matches against a message's type field. Every notify method follows the same
 * order: get the NotificationManager, ensure the channel on Android O and later, build the
 * notification, set priority for older versions, then post it under an id derived from the order
 * id.
 */
package com.bravador.taxiorder.Utilities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.R;

public class NotificationUtility {
    /**
     * These strings must equal the type values carried in incoming messages, since
     * MyFirebaseService switches on them.
     */
    public static final String NEW_OFFER_NOTIFICATION_TYPE = "new_offer";
    public static final String ORDER_FINISHED_NOTIFICATION_TYPE = "order_finished";
    public static final String CLIENT_RATED_NOTIFICATION_TYPE = "client_rated";
    /**
     * Channel id used by every builder here. On O and later a notification posted to a channel
     * that doesn't exist is not shown, which is why each method creates the channel first.
     */
    static final String ORDERS_NOTIFICATION_CHANNEL_ID = "orders_channel";
    static final String ORDERS_NOTIFICATION_CHANNEL_NAME = "Orders Channel";
    /**
     * Notification ids are the order id times 1000 plus the type's offset, so each type has its own
     * slot per order. For example, order 7 gives 7100 for an offer, 7500 for finished and 7900 for
     * rated. A repeat of the same type and order replaces the earlier notification. The offer and
     * finished PendingIntents take the notification id as request code.
     */
    static final int OFFERS_ARRIVED_NOTIFICATION_ID = 100;
    /**
     * Fixed request code for the notification-list intent; no order id goes into it.
     */
    static final int MAIN_ACTIVITY_PENDING_INTENT_ID = 100;
    static final int ORDER_FINISHED_NOTIFICATION_ID = 500;
    static final int ORDER_RATED_NOTIFICATION_ID = 900;


    public static void notifyNewOfferArrived(Context context, String notification_title
            , String notification_body, String order_id) {

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating a channel whose id already exists does not add a second one, so doing this
        // before each notification is harmless. The channel's importance is fixed once it has been
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel mChannel = new NotificationChannel(ORDERS_NOTIFICATION_CHANNEL_ID, ORDERS_NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ORDERS_NOTIFICATION_CHANNEL_ID)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setSmallIcon(R.drawable.ic_car)
                .setContentTitle(notification_title)
                .setContentText(notification_body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification_body))
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentIntent(getOffersPendingIntent(context, order_id))
                .setAutoCancel(true);

        // From O on, the channel's importance decides how intrusive the notification is, so the
        // builder priority is only set on versions before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        // order_id must be a decimal int string, or parseInt throws NumberFormatException. Ids
        // above 2147483 push the product past Integer.MAX_VALUE, and the result wraps.
        notificationManager.notify(Integer.parseInt(order_id) * 1000 + OFFERS_ARRIVED_NOTIFICATION_ID, builder.build());


    }

    /**
     * Same steps as notifyNewOfferArrived, but a tap opens the order details screen for the order.
     */
    public static void notifyOrderFinished(Context context, String notification_title
            , String notification_body, String order_id) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(ORDERS_NOTIFICATION_CHANNEL_ID, ORDERS_NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ORDERS_NOTIFICATION_CHANNEL_ID)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setSmallIcon(R.drawable.ic_car)
                .setContentTitle(notification_title)
                .setContentText(notification_body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification_body))
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentIntent(getOrderDetailsPendingIntent(context, order_id))
                .setAutoCancel(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        notificationManager.notify(Integer.parseInt(order_id) * 1000 + ORDER_FINISHED_NOTIFICATION_ID, builder.build());

    }

    /**
     * Unlike the other two, a tap opens the notification list rather than a screen for this order,
     * though the notification id still includes the order.
     */
    public static void notifyClientRated(Context context, String notification_title
            , String notification_body, String order_id) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(ORDERS_NOTIFICATION_CHANNEL_ID, ORDERS_NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ORDERS_NOTIFICATION_CHANNEL_ID)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setSmallIcon(R.drawable.ic_car)
                .setContentTitle(notification_title)
                .setContentText(notification_body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification_body))
                .setContentIntent(getNotificationListPendingIntent(context)).setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setAutoCancel(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        notificationManager.notify(Integer.parseInt(order_id) * 1000 + ORDER_RATED_NOTIFICATION_ID, builder.build());

    }


    /**
     * Tap target for a new offer: MainUserActivity with fragment "offers" and the order id as a
     * string extra.
     */
    private static PendingIntent getOffersPendingIntent(Context context, String order_id) {
        Intent notificationIntent = new Intent(context, MainUserActivity.class);
        notificationIntent.putExtra("fragment", "offers");
        notificationIntent.putExtra("order_id", order_id);


        // The three PendingIntents share their component, and extras don't make them distinct, so
        // each notification's own request code keeps FLAG_UPDATE_CURRENT from putting its extras
        // into another notification's intent. Only the notification-list ones, all alike, share
        // MAIN_ACTIVITY_PENDING_INTENT_ID.
        return PendingIntent.getActivity(context, Integer.parseInt(order_id) * 1000 + OFFERS_ARRIVED_NOTIFICATION_ID
                , notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static PendingIntent getOrderDetailsPendingIntent(Context context, String order_id) {
        Intent notificationIntent = new Intent(context, MainUserActivity.class);
        notificationIntent.putExtra("fragment", "orderDetails");
        notificationIntent.putExtra("order_id", order_id);


        // Uses the same request code as the finished notification's id, so each finished order
        // keeps its own intent.
        return PendingIntent.getActivity(context, Integer.parseInt(order_id) * 1000 + ORDER_FINISHED_NOTIFICATION_ID
                , notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static PendingIntent getNotificationListPendingIntent(Context context) {
        Intent notificationIntent = new Intent(context, MainUserActivity.class);
        notificationIntent.putExtra("fragment", "notificationList");

        // Every client-rated notification therefore opens this one PendingIntent, whatever its
        // order.
        return PendingIntent.getActivity(context, MAIN_ACTIVITY_PENDING_INTENT_ID
                , notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}

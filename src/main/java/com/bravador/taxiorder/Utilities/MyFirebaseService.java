/*
 * Receives Firebase Cloud Messaging events for the app. Each data message is read as JSON for a
 * type, title, body and order id, and the type selects which NotificationUtility method posts the
 * system notification. A new registration token is sent to the backend with the stored user's
 * bearer token, and a rejected update logs the user out. getFcmToken separately asks Firebase
 * Instance ID for the current token and hands it back through LiveData.
 */
package com.bravador.taxiorder.Utilities;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bravador.taxiorder.Models.UserResponse.Data;
import com.bravador.taxiorder.Models.UserResponse.User;
import com.bravador.taxiorder.Remote.ApiUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseService";

    public MyFirebaseService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.v(TAG, " new notification data: " + remoteMessage.getData().toString());

        // Messages with no data payload are ignored entirely.
        if (remoteMessage.getData().size() > 0) {

            JSONObject json;
            String notification_title = "";
            String notification_body = "";
            String type = "";
            int order_id = 0;
            // Keys are read in the order type, body, title, order_id, and the first one that is
            // missing or of the wrong type stops the rest. A missing type leaves type empty, so no
            // case below matches. If only order_id is missing, the text is kept and the
            // notification is posted under order 0.
            try {
                json = new JSONObject(remoteMessage.getData());
                type = json.getString("type");
                notification_body = json.getString("body");
                notification_title = json.getString("title");
                order_id = json.getInt("order_id");
            } catch (JSONException e) {
                Log.e(TAG, "Fcm Notification Error : " + e.getMessage());
            }

            // Cases use NotificationUtility's constants; any other type, including the empty
            // default, shows nothing.
            switch (type) {
                case NotificationUtility.NEW_OFFER_NOTIFICATION_TYPE:
                    // The order id goes over as a decimal string, which NotificationUtility turns
                    // back into an int with Integer.parseInt.
                    NotificationUtility.notifyNewOfferArrived(this, notification_title, notification_body
                            , String.valueOf(order_id));
                    break;
                case NotificationUtility.ORDER_FINISHED_NOTIFICATION_TYPE:
                    NotificationUtility.notifyOrderFinished(this, notification_title, notification_body
                            , String.valueOf(order_id));
                    break;
                case NotificationUtility.CLIENT_RATED_NOTIFICATION_TYPE:
                    NotificationUtility.notifyClientRated(this, notification_title, notification_body
                            , String.valueOf(order_id));
                    break;

            }
        }
    }

    @Override
    public void onNewToken(@NonNull String s) {
        Log.v(TAG, "Updating fcm token");
        // Firebase calls this whenever a new token is generated, so the backend gets it right
        // away.
        updateFirebaseToken(this, s);
    }

    /**
     * Does nothing without stored user data, because the request needs that user's auth token.
     */
    public void updateFirebaseToken(Context context, String fcm_token) {
        Log.v(TAG, "updating fcm token");
        final Data userData = SharedPrefManager.getInstance(context).getUserData();
        if (userData != null) {
            String authToken = "Bearer " + userData.getToken();

            ApiUtils.getMainNetwork().UpdateUserToken(authToken, fcm_token).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    Log.v(TAG, "updating fcm token response arrived");
                    // isSuccessful is checked first, so body() is not read for an error status.
                    if (response.isSuccessful() && response.body().isStatus()) {
                        // Copies the token that the server echoes back into the Data object
                        // fetched above.
                        userData.setFcmTokenAndroid(response.body().getData().getFcmTokenAndroid());
                        Log.v(TAG, "fcm token updated successfully");
                    } else {
                        // An error status and a false status flag both log the user out, whereas a
                        // network failure below is only logged.
                        SharedPrefManager.getInstance(context).Logout();
                        Log.v(TAG, "updating fcm token failed");
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    Log.v(TAG, "updating fcm token response exception");
                }
            });
        }
    }


    /**
     * Returns at once with an empty LiveData. The value arrives later and stays unset if the task
     * fails, and each call starts a new request with a new LiveData. The listener is added without
     * an executor, so Tasks runs it on the main thread, where setValue is permitted.
     */
    public static LiveData<String> getFcmToken() {
        MutableLiveData<String> token = new MutableLiveData<>();
        OnCompleteListener<InstanceIdResult> onCompleteListener = new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.v(TAG, "fcm error happened while getting the fcm token");
                    return;
                }

                String fcm_token = task.getResult().getToken();
                Log.v(TAG, "fcm token received");
                token.setValue(fcm_token);

            }
        };
        FirebaseInstanceId.getInstance()
                .getInstanceId().addOnCompleteListener(onCompleteListener);

        return token;
    }

}

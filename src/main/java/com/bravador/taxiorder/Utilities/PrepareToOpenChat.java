/*
 * Sends an asynchronous request for a chat, either by provider id with the user's latitude and
 * longitude or by a cart id. A reply with a true status and data is turned into a ChatParse, and a
 * ChattFragment replaces the current screen. Any other reply shows a toast, and a network failure
 * goes to the shared exception handling.
 */
package com.bravador.taxiorder.Utilities;

import android.content.Context;
import android.os.Bundle;

import com.bravador.taxiorder.Main.MyConversations.Chatt.View.ChattFragment;
import com.bravador.taxiorder.Models.MyConversationsResponse.Chat;
import com.bravador.taxiorder.Models.OpenChattResponse.OpenChattResponse;
import com.bravador.taxiorder.R;
import com.bravador.taxiorder.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server for the chat with a provider (by provider id and the user's position) or for an
 * order (by order id), then opens ChattFragment on it.
 */
public class PrepareToOpenChat {
    /**
     * The from argument picks the request. FROM_PROVIDERS_LIST uses the provider endpoint with lat
     * and lng. Any other value, FROM_ORDER_DETAILS included, uses getChatByCartId and ignores lat
     * and lng.
     */
    public static final int FROM_PROVIDERS_LIST = 1;
    public static final int FROM_ORDER_DETAILS = 2;

    public static void OpenChatPage(final Context context, String id, int from, String lat, String lng) {
        // The token comes from the stored user, so a user must be logged in before this is called.
        String token = "Bearer " + SharedPrefManager.getInstance(context).getUserData().getToken();
        String language = ParentClass.getLocalization(context);
        Call<OpenChattResponse> call = from == FROM_PROVIDERS_LIST
                ? ApiUtils.getMainNetwork().OpenChatFromProviders(token, language, id, lat, lng)
                : ApiUtils.getMainNetwork().getChatByCartId(token, language, id);
        call.enqueue(new Callback<OpenChattResponse>() {
            @Override
            public void onResponse(Call<OpenChattResponse> call, Response<OpenChattResponse> response) {
                // An HTTP error shows the transport message, a true status with data opens the
                // chat, and anything else shows the server's msg.
                if (!response.isSuccessful())
                    ParentClass.makeToast(context, response.message());
                else if (Boolean.TRUE.equals(response.body().getStatus()) && response.body().getData() != null)
                    openChat(context, response.body().getData());
                else
                    ParentClass.makeToast(context, response.body().getMsg());
            }

            @Override
            public void onFailure(Call<OpenChattResponse> call, Throwable t) {
                ParentClass.handleException(context, t);
            }
        });
    }

    /**
     * Same ChatParse as a conversation-list row gives, but marked as not opened from the list.
     */
    private static void openChat(Context context, Chat chat) {
        ChatParse chatParse = new ChatParse();
        chatParse.setChat_ID(String.valueOf(chat.getId()));
        chatParse.setCart_id(String.valueOf(chat.getCartId()));
        chatParse.setChannel_Name(chat.getChannel_name());
        chatParse.setPerson_Name(chat.getProvider() == null ? "" : chat.getProvider().getName());
        chatParse.setNotFrom_Cart(false);
        chatParse.setCanFinshed(chat.isWithprovider());
        // The chat counts as finished only when chat_type equals "finished"; a null type gives
        // false.
        chatParse.setFinshed("finished".equals(chat.getChat_type()));
        Bundle bundle = new Bundle();
        bundle.putSerializable("chat", chatParse);
        ChattFragment chattFragment = new ChattFragment();
        chattFragment.setArguments(bundle);
        ParentClass.replaceFragment(chattFragment, context.getString(R.string.chat));
    }
}

/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit builds the implementation,
 * and each method returns an unsent Call that the caller runs with execute or enqueue; the reply
 * body is converted into the named response model. Paths are relative and resolve against the
 * Retrofit instance's base URL. Every method except getAbout and getTerms sends an Authorization
 * header, and most also send X-localization. The order of these two String parameters differs
 * between methods, so callers must follow each signature, because a swap still compiles.
 */
package com.bravador.taxiorder.Main;

import com.bravador.taxiorder.Models.AboutAndTermsResponse;
import com.bravador.taxiorder.Models.ChattResponse.ChattResponse;
import com.bravador.taxiorder.Models.CloseResponse.CloseResponse;
import com.bravador.taxiorder.Models.ContactUsResponse.ContactUsResponse;
import com.bravador.taxiorder.Models.DeliveryListResponse.DeliveryListResponse;
import com.bravador.taxiorder.Models.DeliveryProfileResponse.DeliveryProfileResponse;
import com.bravador.taxiorder.Models.GeneralResponse;
import com.bravador.taxiorder.Models.LogOutResponse;
import com.bravador.taxiorder.Models.MyConversationsResponse.MyConversationsResponse;
import com.bravador.taxiorder.Models.NotificationsListResponse.NotificationsListResponse;
import com.bravador.taxiorder.Models.OderDetails.OrderDetails;
import com.bravador.taxiorder.Models.OfferesResponse.OfferesResponse;
import com.bravador.taxiorder.Models.OpenChattResponse.OpenChattResponse;
import com.bravador.taxiorder.Models.OrdersResponse.OrdersResponse;
import com.bravador.taxiorder.Models.RestaurantDetailsResponse.RestaurantDetailsResponse;
import com.bravador.taxiorder.Models.RestaurantListResponse.RestaurantListResponse;
import com.bravador.taxiorder.Models.SendMessageResponse.SendMessageResponse;
import com.bravador.taxiorder.Models.SubmitOrderResponse;
import com.bravador.taxiorder.Models.UserResponse.User;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MainNetwork {


////////////////////////////////////////////////////////////////////////home//////////////////////////////////////////////////////////////


    @GET("client/find/restaurants")
    Call<RestaurantListResponse> getRestaurantList(
            @Header("Authorization")String Authorization,
            @Header("X-localization")String language,
            @Query("page")int page,
            @Query("lat")double lat,
            @Query("lng")double lng
    );



    /**
     * The int id replaces {id} in the path, so id 7 requests client/find/restaurants/7.
     */
    @GET("client/find/restaurants/{id}")
    Call<RestaurantDetailsResponse> getRestaurantsDetails(
            @Header("Authorization")String Authorization,
            @Header("X-localization")String language,
            @Path("id")int id
    );

    /**
     * Pages through providers the same way getRestaurantList pages through restaurants: a page
     * number plus the caller's coordinates as lat and lng query parameters.
     */
    @GET("client/find/providers")
    Call<DeliveryListResponse> getDeliveryList(
            @Header("Authorization")String Authorization,
            @Header("X-localization")String language,
            @Query("page")int page,
            @Query("lat")double lat,
            @Query("lng")double lng

    );

    @GET("client/find/providers/{id}")
    Call<DeliveryProfileResponse> getDeliveryProfile(
            @Header("Authorization")String Authorization,
            @Header("X-localization")String language,
            @Path("id")int id
    );

    /**
     * Uses the same endpoint as getRestaurantList plus one query parameter. Retrofit leaves out a
     * query parameter whose value is null, so a null query sends the same request as the
     * unfiltered list.
     */
    @GET("client/find/restaurants")
    Call<RestaurantListResponse> searchForRestaurantList(
            @Header("Authorization")String Authorization,
            @Header("X-localization")String language,
            @Query("page")int page,
            @Query("lat")double lat,
            @Query("lng")double lng,
            @Query("query")String query
    );




////////////////////////////////////////////////////////////////////////My Conversations//////////////////////////////////////////////////////////////


    @GET("client/provider/chat")
    Call<MyConversationsResponse> getConversations(
            @Header("Authorization") String Authorization,
            @Header("X-localization") String language,
            @Query("page") int page
    );



    /**
     * The chat id is a String placed in the path, and page picks which page of messages comes
     * back.
     */
    @GET("client/get/messages/{id}")
    Call<ChattResponse> getChat(
            @Header("Authorization") String Authorization,
            @Header("X-localization") String language,
            @Path("id")String  chatId,
            @Query("page")int page

    );


    /**
     * The path takes a cart id rather than a chat id, and the reply uses the same
     * OpenChattResponse model as OpenChatFromProviders.
     */
    @GET("chat/create/Client/{id}")
    Call<OpenChattResponse> getChatByCartId(
            @Header("Authorization") String Authorization,
            @Header("X-localization") String language,
            @Path("id")String  cart_Id

    );


    @FormUrlEncoded
    @POST("client/send/provider")
    Call<SendMessageResponse> SendMessage(
            @Header("X-localization") String language,
            @Header("Authorization") String Authorization,
            @Field("cart_id")String cart_id,
            @Field("chat_id")String chat_id,
            @Field("message")String message

    );
    ///////////////////////////////////////////////////////////////////////My Orders//////////////////////////////////////////////////////

    @GET("client/orders")
    Call<OrdersResponse> getMyOrders(
            @Header("X-localization") String language,
            @Header("Authorization") String Authorization,
            @Query("page") int page
    );


    @GET("client/order/{id}")
    Call<OrderDetails> getOrderDetails(
            @Header("X-localization") String language,
            @Header("Authorization") String Authorization,
            @Path("id")String id

    );

    @GET("client/order/offers/{id}")
    Call<OfferesResponse> getOfferes(
            @Header("X-localization") String language,
            @Header("Authorization") String Authorization,
            @Path("id")String id,
            @Query("page") int page
    );


    /**
     * Accepting is a GET with the id in the path, and the reply is parsed with the same
     * OrderDetails model as getOrderDetails.
     */
    @GET("client/accept/offer/{id}")
    Call<OrderDetails> AcceptOffer(
            @Header("X-localization") String language,
            @Header("Authorization") String Authorization,
            @Path("id")String id

    );


    /**
     * Unlike the list calls, lat and lng are Strings here, so the caller decides how the
     * coordinates are formatted before Retrofit URL-encodes them.
     */
    @GET("client/create/chat/order/{id}")
    Call<OpenChattResponse> OpenChatFromProviders(
            @Header("Authorization") String Authorization,
            @Header("X-localization") String language,
            @Path("id") String  providerId ,
            @Query("lat") String lat,
            @Query("lng") String lng

    );


    /**
     * order_status and value both travel as query parameters in the URL, not in a body.
     */
    @GET("client/close/chat/order/{id}")
    Call<CloseResponse> CloseChat(
            @Header("Authorization") String Authorization,
            @Header("X-localization") String language,
            @Path("id") String  orderId ,
            @Query("order_status") String order_status,
            @Query("value") String value

    );

///////////////////////////////////////////////////////////////////////////////////More Tap/////////////////////////////////////////////////////


    @GET("about")
    Call<AboutAndTermsResponse> getAbout(
            @Header("X-localization") String language
    );


    /**
     * Like getAbout, it sends no Authorization header and reuses AboutAndTermsResponse.
     */
    @GET("terms")
    Call<AboutAndTermsResponse> getTerms(
            @Header("X-localization") String language
    );


    /**
     * Form-posts only fcm_token_android, with no X-localization header, to the Provider profile
     * path rather than the Client one used below.
     */
    @FormUrlEncoded
    @POST("auth/profile/Provider")
    Call<User> UpdateUserToken(
            @Header("Authorization") String Authorization,
            @Field("fcm_token_android") String fcm_token_android

    );

    @Multipart
    @POST("auth/profile/Client")
    Call<User> UploadProfileImage(
            @Header("X-localization") String language,
            @Header("Authorization") String Authorization,
            @Part MultipartBody.Part avatar

    );


    @GET("client/notifications")
    Call<NotificationsListResponse> getNotificationList(
            @Header("Authorization") String Authorization,
            @Header("X-localization") String language,
            @Query("page") int page
    );

    @FormUrlEncoded
    @POST("contact/Client")
    Call<ContactUsResponse> ContactUs(
            @Header("X-localization") String language,
            @Header("Authorization") String Authorization,
            @Field("message") String message

    );

    @POST("auth/logout/Client")
    Call<LogOutResponse> logOut(
            @Header("Authorization") String Authorization,
            @Header("X-localization") String language
    );


    /**
     * Uses the same auth/profile/Client endpoint as UploadProfileImage and UpdateUserPassword, but
     * form-encoded and without X-localization.
     */
    @FormUrlEncoded
    @POST("auth/profile/Client")
    Call<User> UpdateUserProfile(
            @Header("Authorization") String Authorization,
            @Field("name") String name,
            @Field("email") String email,
            @Field("phone") String phone

    );


    /**
     * Resends name, email and phone together with the new password, its confirmation and the old
     * password, all as form fields in one request.
     */
    @FormUrlEncoded
    @POST("auth/profile/Client")
    Call<User> UpdateUserPassword(
            @Header("Authorization") String Authorization,
            @Field("name") String name,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("password_confirmation") String password_confirmation,
            @Field("old_password") String old_password

    );

    /**
     * Two methods share the name rateDelivery. Java picks this one by its two String parameters,
     * and it puts the token in the path.
     */
    @GET("client/notification/{fcm_token}")
    Call<GeneralResponse> rateDelivery(
            @Header("Authorization") String Authorization,
            @Path("fcm_token") String fcm_token
    );

    /**
     * The rating overload puts id in the path and value in the query, so id 12 with value 4.5
     * requests client/notifications/rate/12?value=4.5.
     */
    @GET("client/notifications/rate/{id}")
    Call<GeneralResponse> rateDelivery(
            @Header("Authorization") String Authorization,
            @Header("X-localization") String language,
            @Path("id") int id,
            @Query("value") double value



    );

    /////////////////////////initiatieOrder //////////////////////////

    @FormUrlEncoded
    @POST("client/order/restaurants/{id}")
    Call<SubmitOrderResponse> submitOrder(
            @Header("Authorization") String Authorization,
            @Header("X-localization") String language,
            @Path("id") int id,
            @Field("lat") double lat,
            @Field("lng") double lng,
            @Field("address") String address,
            @Field("description") String description,
            @Field("order_description") String order_description
    );

    /**
     * Multipart overload of submitOrder, told apart from the form one by the trailing List. The
     * scalar fields become named parts through the Retrofit converter, and each entry of files is
     * added as its own part, so each must already carry its form name.
     */
    @Multipart
    @POST("client/order/restaurants/{id}")
    Call<SubmitOrderResponse> submitOrder(
            @Header("Authorization") String Authorization,
            @Header("X-localization") String language,
            @Path("id") int id,
            @Part("lat") double lat,
            @Part("lng") double lng,
            @Part("address") String address,
            @Part("description") String description,
            @Part("order_description") String order_description,
            @Part List<MultipartBody.Part> files
    );


    /**
     * Takes the same parameters and returns the same model as getDeliveryList, against a separate
     * endpoint.
     */
    @GET("client/find/big/car")
    Call<DeliveryListResponse> getBigCarList(
            @Header("Authorization")String Authorization,
            @Header("X-localization")String language,
            @Query("page")int page,
            @Query("lat")double lat,
            @Query("lng")double lng

    );



}

/*
 * Robolectric tests of the More tab against the test server: profile viewing and editing, contact
 * us, about and terms, language switching, the notifications list with paging and rating, push
 * messages and device-token refresh. setUp signs in, renames the user through the API with a name
 * built from the phone number, and stores the result in SharedPrefManager so every activity starts
 * as that user. more() builds a MainUserActivity on the More tab, and open() taps a row and checks
 * the exact screen class shown. order() creates notifications on the server through API calls
 * alone, so the notification tests read lists of known size and order.
 */
package com.bravador.taxiorder;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.taxiorder.Authentication.Login.LoginActivity;
import com.bravador.taxiorder.Main.MainNetwork;
import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Main.More.AboutUs.AboutUsFragment;
import com.bravador.taxiorder.Main.More.ContactUs.View.ContactUsFragment;
import com.bravador.taxiorder.Main.More.EditUserPofile.View.EditUserProfileFragment;
import com.bravador.taxiorder.Main.More.MoreFragment;
import com.bravador.taxiorder.Main.More.Notifications.View.NotificationsListFragment;
import com.bravador.taxiorder.Main.More.SwitchLangauge.SwitchLangaugeFragment;
import com.bravador.taxiorder.Main.More.TermsAndCondtions.TermsAndConditionsFragment;
import com.bravador.taxiorder.Main.More.UserProfile.View.UserProfileFragment;
import com.bravador.taxiorder.Main.MyRequests.Offeres.View.OfferesListFragment;
import com.bravador.taxiorder.Main.MyRequests.OrderDetails.View.OrderDetailsFragment;
import com.bravador.taxiorder.Models.NotificationsListResponse.NotificationModel;
import com.bravador.taxiorder.Models.UserResponse.Data;
import com.bravador.taxiorder.Remote.ApiUtils;
import com.bravador.taxiorder.Splash.SplashActivity;
import com.bravador.taxiorder.Utilities.MyFirebaseService;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.bravador.taxiorder.AppHost.drag;
import static com.bravador.taxiorder.AppHost.tap;
import static com.bravador.taxiorder.AppHost.type;
import static com.bravador.taxiorder.AppHost.waitForToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 19-27 (More, profile, edit profile, contact us, about us, terms, language, notifications, push messages). */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {
    private Context app;
    private Data user;
    private String token;
    private MainNetwork net;

    @Before
    public void setUp() throws Exception {
        // The server must be running before ApiUtils and signIn are used.
        AppHost.start();
        app = RuntimeEnvironment.getApplication();
        net = ApiUtils.getMainNetwork();
        user = AppHost.signIn();
        token = "Bearer " + user.getToken();
        // The name takes the phone's characters from index 6 on, and the email below is derived
        // from it with spaces turned to dots.
        String name = "Sara " + user.getPhone().substring(6);
        user = net.UpdateUserProfile(token, name, name.replace(' ', '.') + "@mail.test", user.getPhone()).execute().body().getData();
        // Storing the updated user makes the app's screens show these values instead of the ones
        // from sign-in.
        SharedPrefManager.getInstance(app).setUserData(user);
    }

    private static void idle() {
        // Runs all work queued on the main looper, such as fragment transactions and posted
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(MainUserActivity a) {
        // Idling first completes pending transactions, so the fragment returned is the current
        // one.
        idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static String field(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    private static String text(Fragment f) {
        // The visible texts are turned into one list string, so contains checks match text within
        // any of them.
        return AppHost.visibleTexts(f.getView()).toString();
    }

    /** The signed-in user on the More tab. */
    private MainUserActivity more() {
        MainUserActivity a = Robolectric.buildActivity(MainUserActivity.class).setup().get();
        tap(a, R.id.nav_more);
        assertTrue(shown(a) instanceof MoreFragment);
        return a;
    }

    private <T extends Fragment> T open(MainUserActivity a, int row, Class<T> screen) {
        tap(a, row);
        // The exact class is compared, so a subclass would fail.
        assertEquals(screen, shown(a).getClass());
        return screen.cast(shown(a));
    }

    private void back(MainUserActivity a) {
        // popBackStack is asynchronous; the idle completes it before the caller reads the screen.
        a.getSupportFragmentManager().popBackStack();
        idle();
    }

    /**
     * Submits an order from restaurant 1, accepts its first offer and finishes its chat with a rating: 13 notifications,
     * two pages, newest first (rated, finished, 11 offers).
     */
    private int order() throws Exception {
        net.submitOrder(token, "en", 1, 24.70, 46.67, "Olaya", "gate 2", "two grill plates").execute();
        // The first order on page 1 is the one just submitted.
        int order = net.getMyOrders("en", token, 1).execute().body().getData().getOrders().get(0).getOrderNum();
        int offer = net.getOfferes("en", token, "" + order, 1).execute().body().getData().getOffers().get(0).getId();
        net.AcceptOffer("en", token, "" + offer).execute();
        int chat = net.getChatByCartId(token, "en", "" + order).execute().body().getData().getId();
        // Closing the chat with a rating of "5" must succeed for the rated and finished
        // notifications to exist.
        assertTrue(net.CloseChat(token, "en", "" + chat, "y", "5").execute().body().isStatus());
        return order;
    }

    @Test
    public void more_showsUser_eachRowOpensItsScreen_aboutAndTermsShowServerText() throws Exception {
        MainUserActivity a = more();
        // The shown texts are passed as the failure message so a mismatch prints what was on
        // screen.
        assertTrue(text(shown(a)), text(shown(a)).contains(user.getName()) && text(shown(a)).contains(user.getPhone()));
        open(a, R.id.ivChangePic, UserProfileFragment.class);
        back(a);
        open(a, R.id.relativeContactUs, ContactUsFragment.class);
        back(a);
        open(a, R.id.relativeLanguage, SwitchLangaugeFragment.class);
        back(a);
        open(a, R.id.relativeNotifications, NotificationsListFragment.class);
        back(a);
        // The expected texts are fetched directly from the API and matched against what each
        // screen shows.
        String terms = net.getTerms("en").execute().body().getData();
        Fragment f = open(a, R.id.relativeTerms, TermsAndConditionsFragment.class);
        AppHost.waitFor(() -> text(f).contains(terms));
        back(a);
        String about = net.getAbout("en").execute().body().getData();
        Fragment g = open(a, R.id.relativeWhoAreWe, AboutUsFragment.class);
        AppHost.waitFor(() -> text(g).contains(about));
        // Distinct terms and about texts prove that each screen loaded its own text.
        assertNotEquals(terms, about);
    }

    @Test
    public void logout_opensLoginAndEndsTheToken() throws Exception {
        MainUserActivity a = more();
        tap(a, R.id.relativeLogOut);
        // Logout involves the server, so the test waits for the next activity to be started.
        AppHost.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertNull(SharedPrefManager.getInstance(app).getUserData());
        assertFalse(SharedPrefManager.getInstance(app).getLoginStatus());
        // A 401 on an authorised call shows the token was ended on the server too.
        assertEquals(401, net.getNotificationList(token, "en", 1).execute().code());
    }

    @Test
    public void recreated_keepsTheOpenTab_leavingBeforeReply_contactUsAndLogoutDoNotCrash() throws Exception {
        ActivityController<MainUserActivity> c = Robolectric.buildActivity(MainUserActivity.class).setup();
        tap(c.get(), R.id.nav_more);
        // After recreation the More screen and its bottom navigation item must both be restored.
        c.recreate();
        assertTrue(shown(c.get()) instanceof MoreFragment);
        assertTrue(((BottomNavigationView) c.get().findViewById(R.id.bottom_nav))
                .getMenu().findItem(R.id.nav_more).isChecked());

        open(c.get(), R.id.relativeContactUs, ContactUsFragment.class);
        type(c.get(), R.id.et_aboutUs, "Thanks");
        // The form is sent, the activity recreated and the restored form sent again.
        c.get().findViewById(R.id.btnSend).performClick();
        c.recreate();
        c.get().findViewById(R.id.btnSend).performClick(); // the restored form, sent with the app in the background
        // The activity is paused and stopped before the reply comes, and the success toast must
        // still appear.
        c.pause().stop();
        waitForToast(app.getString(R.string.messageSentSuccefully));
        c.start().resume();
        back(c.get());
        c.get().findViewById(R.id.relativeLogOut).performClick();
        // The activity is recreated right after the logout tap; the test waits until the server
        // refuses the token.
        c.recreate();
        AppHost.waitFor(() -> {
            try {
                return net.getNotificationList(token, "en", 1).execute().code() == 401;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        // Sleeps 300 ms so work still in flight can finish before checking that the recreated
        // activity still shows More.
        Thread.sleep(300);
        assertTrue(shown(c.get()) instanceof MoreFragment);
    }

    @Test
    public void profile_showsStoredUser_editOpensEditScreenFilled() throws Exception {
        MainUserActivity a = more();
        Fragment p = open(a, R.id.ivChangePic, UserProfileFragment.class);
        // Name, email and phone stored in setUp must each appear on the profile.
        for (String s : new String[]{user.getName(), user.getEmail(), user.getPhone()})
            assertTrue(text(p), text(p).contains(s));
        open(a, R.id.iv_edit, EditUserProfileFragment.class);
        // The edit screen opens with the stored values already in its fields.
        assertEquals(user.getName(), field(a, R.id.et_userName));
        assertEquals(user.getEmail(), field(a, R.id.et_email));
        assertEquals(user.getPhone(), field(a, R.id.et_phone));
    }

    private MainUserActivity editScreen() {
        MainUserActivity a = more();
        open(a, R.id.ivChangePic, UserProfileFragment.class);
        open(a, R.id.iv_edit, EditUserProfileFragment.class);
        return a;
    }

    @Test
    public void editProfile_savesFieldsOnServer_uploadsGalleryAvatar() throws Exception {
        MainUserActivity a = editScreen();
        // A fresh phone number avoids clashing with other users on the server.
        String phone = AppHost.newPhone();
        type(a, R.id.et_userName, "Mona Ali");
        type(a, R.id.et_email, "mona@mail.test");
        type(a, R.id.et_phone, phone);
        tap(a, R.id.btnSave);
        AppHost.waitFor(() -> shown(a) instanceof UserProfileFragment);
        assertTrue(text(shown(a)), text(shown(a)).contains("Mona Ali") && text(shown(a)).contains(phone));
        Data stored = SharedPrefManager.getInstance(app).getUserData();
        assertEquals("mona@mail.test", stored.getEmail());
        // Logging in with the new phone and the sign-in password shows the server saved the new
        // name.
        Data server = ApiUtils.getAuthenticationService().login("en", phone, "secret1", "").execute().body().getData();
        assertEquals("Mona Ali", server.getName());

        open(a, R.id.iv_edit, EditUserProfileFragment.class);
        // Storage access is granted before the avatar tap so picking can proceed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        Uri picked = Uri.parse("content://gallery.test/images/42");
        // The content resolver is told to return these PNG bytes for the gallery Uri, standing in
        // for a real picked image.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png));
        tap(a, R.id.IvUser);
        // The avatar tap must start an ACTION_PICK request for a result, which is answered with
        // the gallery Uri.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The upload is done once the stored user has an image URL; downloading it must return the
        // same bytes.
        AppHost.waitFor(() -> !SharedPrefManager.getInstance(app).getUserData().getImage().isEmpty());
        String url = SharedPrefManager.getInstance(app).getUserData().getImage();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(png, r.body().bytes());
        }
    }

    @Test
    public void editProfile_passwordChange_wrongOldAndMismatchRefused() throws Exception {
        MainUserActivity a = editScreen();
        type(a, R.id.et_old_password, "wrong1");
        type(a, R.id.et_new_password, "newpass1");
        type(a, R.id.et_confirm_password, "newpass1");
        tap(a, R.id.btnSave);
        // A wrong old password is refused with the server's message and the edit screen stays.
        waitForToast("The old password is wrong");
        assertTrue(shown(a) instanceof EditUserProfileFragment);

        type(a, R.id.et_old_password, "secret1");
        type(a, R.id.et_confirm_password, "newpass2");
        tap(a, R.id.btnSave);
        // A confirmation that differs from the new password is refused at once, without waiting,
        // and the screen stays.
        assertEquals(app.getString(R.string.makesurepass), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(a) instanceof EditUserProfileFragment);

        type(a, R.id.et_confirm_password, "newpass1");
        tap(a, R.id.btnSave);
        // With matching passwords the save returns to the profile screen.
        AppHost.waitFor(() -> shown(a) instanceof UserProfileFragment);
        // The old password no longer logs in and the new one does.
        assertFalse(ApiUtils.getAuthenticationService().login("en", user.getPhone(), "secret1", "").execute().body().isStatus());
        assertTrue(ApiUtils.getAuthenticationService().login("en", user.getPhone(), "newpass1", "").execute().body().isStatus());
    }

    @Test
    public void contactUs_sendsMessage_emptyRefused() throws Exception {
        MainUserActivity a = more();
        Fragment f = open(a, R.id.relativeContactUs, ContactUsFragment.class);
        assertTrue(text(f).contains(user.getName()) && text(f).contains(user.getEmail()));
        tap(a, R.id.btnSend);
        // An empty message is refused with a toast and the screen stays.
        waitForToast("Write your message");
        assertTrue(shown(a) instanceof ContactUsFragment);
        type(a, R.id.et_aboutUs, "The driver was very kind");
        tap(a, R.id.btnSend);
        waitForToast(app.getString(R.string.messageSentSuccefully));
        // A sent message shows a success toast and returns to More.
        AppHost.waitFor(() -> shown(a) instanceof MoreFragment);
    }

    @Test
    public void switchLanguage_defaultEnglish_storesArabicAndRestartsAtSplashInArabic() throws Exception {
        assertEquals("en", ParentClass.getLocalization(app));
        MainUserActivity a = more();
        open(a, R.id.relativeLanguage, SwitchLangaugeFragment.class);
        Spinner spinner = a.findViewById(R.id.spinnerLangage);
        assertEquals(0, spinner.getSelectedItemPosition());
        // Position 1 is the Arabic entry; saving stores "ar" and "arabic" and restarts at the
        // splash screen.
        spinner.setSelection(1);
        tap(a, R.id.btnSave);
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("ar", ParentClass.getLocalization(app));
        assertEquals("arabic", ParentClass.getType(app));
        Activity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        // The splash activity built from the restart intent resolves the login string in Arabic.
        assertEquals("تسجيل الدخول", splash.getString(R.string.login));

        MainUserActivity again = more();
        open(again, R.id.relativeLanguage, SwitchLangaugeFragment.class);
        // A fresh activity shows the stored choice in the spinner.
        assertEquals(1, ((Spinner) again.findViewById(R.id.spinnerLangage)).getSelectedItemPosition());
        back(again);
        // The about text is fetched with "ar" and must match what the screen shows.
        String about = net.getAbout("ar").execute().body().getData();
        Fragment f = open(again, R.id.relativeWhoAreWe, AboutUsFragment.class);
        AppHost.waitFor(() -> text(f).contains(about));
    }

    /** Opens the notifications and waits for page 1. */
    private NotificationsListFragment notifications(MainUserActivity a) throws Exception {
        NotificationsListFragment f = open(a, R.id.relativeNotifications, NotificationsListFragment.class);
        RecyclerView rv = f.getView().findViewById(R.id.rv_NotificationList);
        // Waits until page 1's 10 rows are both in the adapter and laid out.
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 10 && rv.getChildCount() > 0);
        return f;
    }

    @Test
    public void notifications_loadNextPageOnScroll_stopAtLastPage() throws Exception {
        MainUserActivity a = more();
        order();
        NotificationsListFragment f = notifications(a);
        RecyclerView rv = f.getView().findViewById(R.id.rv_NotificationList);
        View more = f.getView().findViewById(R.id.progress_load_more);
        // Dragging to the end loads the last 3 of the 13 notifications.
        drag(rv, 5000);
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 13);
        assertFalse(more.isShown());
        rv.scrollToPosition(0);
        idle();
        // A second drag after returning to the top must start no request, leaving the count at 13.
        drag(rv, 5000);
        assertFalse(more.isShown()); // no request past the last page
        idle();
        assertEquals(13, rv.getAdapter().getItemCount());
    }

    @Test
    public void notifications_rowsByType_openOffersOrDetails_rateClientRatedOnce() throws Exception {
        MainUserActivity a = more();
        int order = order();
        NotificationsListFragment f = notifications(a);
        List<NotificationModel> page = net.getNotificationList(token, "en", 1).execute().body().getData().getNotificationList();
        RecyclerView rv = f.getView().findViewById(R.id.rv_NotificationList);
        // Both stay -1 until a row of that type is seen.
        int rated = -1, finished = -1;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            String type = page.get(i).getType();
            assertTrue(AppHost.visibleTexts(row).contains(page.get(i).getTitle()));
            // The rate button is shown only on client_rated rows; the type is the failure message.
            assertEquals(type, type.equals("client_rated"), row.findViewById(R.id.btn_rate).isShown());
            if (type.equals("client_rated")) rated = i;
            if (type.equals("order_finished")) finished = i;
        }
        // Newest first: the rated row is at 0, the finished row belongs to this order, and the
        // last visible row is an offer.
        assertEquals(0, rated);
        assertEquals(order, page.get(finished).getOrder_id());
        assertEquals("new_offer", page.get(rv.getChildCount() - 1).getType());

        rv.getChildAt(rated).performClick(); // a client_rated row stays
        assertSame(f, shown(a));
        // The first rating is accepted and the second is refused by the server.
        for (String answer : new String[]{app.getString(R.string.rating_sent_successfully), "You already rated this provider"}) {
            rv.getChildAt(rated).findViewById(R.id.btn_rate).performClick();
            ShadowDialog.getLatestDialog().<RatingBar>findViewById(R.id.rb_deliveryRating).setRating(4);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_submitRating).performClick();
            waitForToast(answer);
        }

        // A finished row opens the order details with the order's number as "id".
        rv.getChildAt(finished).performClick();
        assertEquals(OrderDetailsFragment.class, shown(a).getClass());
        assertEquals("" + order, shown(a).getArguments().getString("id"));
        back(a);
        RecyclerView list = shown(a).getView().findViewById(R.id.rv_NotificationList);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Rows 2 onward are offers, so row 5 is an offer and must open the offers list for the
        // same order.
        list.scrollToPosition(5);
        idle();
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(OfferesListFragment.class, shown(a).getClass());
        assertEquals("" + order, shown(a).getArguments().getString("id"));

        int second = order(); // its client_rated row is rated, and the list left before the reply
        back(a);
        RecyclerView again = shown(a).getView().findViewById(R.id.rv_NotificationList);
        AppHost.waitFor(() -> again.getChildCount() > 0);
        // Row 0 is the new order's client_rated row; the screen is popped right after submitting,
        // so the reply arrives after the list is gone.
        again.getChildAt(0).findViewById(R.id.btn_rate).performClick();
        ShadowDialog.getLatestDialog().<RatingBar>findViewById(R.id.rb_deliveryRating).setRating(4);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submitRating).performClick();
        a.getSupportFragmentManager().popBackStackImmediate();
        // The server refusing a second rating shows the first one reached it.
        assertEquals("You already rated this provider", net.rateDelivery(token, "en", second, 4).execute().body().getMsg());
        // The pause and idle let the late reply run against the departed screen without crashing.
        Thread.sleep(300);
        idle();
    }

    private void push(String type, int order) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("title", type + " title");
        data.put("body", "order " + order);
        data.put("order_id", "" + order);
        // The service is created by Robolectric and handed the message directly, as Firebase would
        // deliver it.
        Robolectric.buildService(MyFirebaseService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    private Fragment tapNotification(int id, String title) {
        // The posted notification is found by id, its title checked and its tap intent used to
        // build a new activity, whose shown fragment is returned.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
        assertEquals(title, n.extras.getString(Notification.EXTRA_TITLE));
        Intent intent = shadowOf(n.contentIntent).getSavedIntent();
        return shown(Robolectric.buildActivity(MainUserActivity.class, intent).setup().get());
    }

    @Test
    public void push_postsNotificationPerType_eachTapOpensItsOwnScreen_unknownTypeIgnored() throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        push("new_offer", 7);
        push("order_finished", 8);
        push("client_rated", 8);
        push("chat_message", 9);
        // Four messages post three notifications: chat_message posts none.
        assertEquals(3, shadowOf(nm).getAllNotifications().size());
        Fragment f = tapNotification(7100, "new_offer title");
        assertEquals(OfferesListFragment.class, f.getClass());
        assertEquals("7", f.getArguments().getString("id"));
        f = tapNotification(8500, "order_finished title");
        assertEquals(OrderDetailsFragment.class, f.getClass());
        assertEquals("8", f.getArguments().getString("id"));
        // A client_rated notification opens the notifications list.
        assertEquals(NotificationsListFragment.class, tapNotification(8900, "client_rated title").getClass());
    }

    @Test
    public void onNewToken_sendsTokenToServer_refusedTokenLogsOut() throws Exception {
        MyFirebaseService service = Robolectric.buildService(MyFirebaseService.class).create().get();
        service.onNewToken("device-token-2");
        // The new token must reach the server, which returns it in the login reply.
        AppHost.waitFor(() -> {
            try {
                return "device-token-2".equals(ApiUtils.getAuthenticationService()
                        .login("en", user.getPhone(), "secret1", "").execute().body().getData().getFcmTokenAndroid());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        // After logout the server refuses the old token, and the next token refresh must clear the
        // stored user.
        net.logOut(token, "en").execute();
        service.onNewToken("device-token-3");
        AppHost.waitFor(() -> SharedPrefManager.getInstance(app).getUserData() == null);
    }
}

/*
 * Robolectric tests that drive MainUserActivity the way a user would, through its requests and
 * chat tabs, row clicks and dialogs, and compare what is shown with server state. That state is
 * read and changed through the same MainNetwork the app uses. start signs in fresh for each test.
 * The order, offers, accept, details and send helpers prepare the server, and requests or
 * conversations then builds the activity on first use and opens a tab. The rows helper waits for
 * list children and reads their texts. Each ChattFragment reached through chat() is recorded so
 * that its Pusher connection is disconnected after the test.
 */
package com.bravador.taxiorder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.taxiorder.Main.MainNetwork;
import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Main.MyConversations.Chatt.View.ChattFragment;
import com.bravador.taxiorder.Main.MyRequests.Offeres.View.OfferesListFragment;
import com.bravador.taxiorder.Main.MyRequests.OrderDetails.View.OrderDetailsFragment;
import com.bravador.taxiorder.Main.MyRequests.View.MyRequestsFragment;
import com.bravador.taxiorder.Main.ZoomLayout.ZoomFragment;
import com.bravador.taxiorder.Models.MyConversationsResponse.Chat;
import com.bravador.taxiorder.Models.OderDetails.Data;
import com.bravador.taxiorder.Models.OfferesResponse.Offer;
import com.bravador.taxiorder.Remote.ApiUtils;
import com.pusher.client.Pusher;
import com.pusher.client.channel.Channel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static com.bravador.taxiorder.AppHost.drag;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14-18: my requests, offers, order details, conversations, chat. */
@RunWith(RobolectricTestRunner.class)
public class RequestsAndChatJobsTest {
    /**
     * The app's own network interface, used here to prepare and check server state behind the
     * screens.
     */
    private MainNetwork net;
    /**
     * The signed-in token with a Bearer prefix, passed in that form to every MainNetwork call
     * below.
     */
    private String token;
    /**
     * Stays null until tab() builds it or a test builds it with its own intent, so s(), current()
     * and shown() need one of those first.
     */
    private MainUserActivity activity;
    /**
     * Every ChattFragment returned by chat(); a chat opened without going through chat() is not
     * disconnected in stopPusher.
     */
    private final List<ChattFragment> chats = new ArrayList<>();

    @Before
    public void start() throws Exception {
        AppHost.start();
        net = ApiUtils.getMainNetwork();
        // JUnit makes a new instance per test, so each test gets its own sign-in and token.
        token = "Bearer " + AppHost.signIn().getToken();
    }

    @After
    public void stopPusher() {
        // The pusher field is private, so it is read by reflection through field().
        for (ChattFragment c : chats) ((Pusher) field(c, "pusher")).disconnect();
    }

    @Test
    public void myRequestsOpenOffersForPendingAndDetailsOtherwise() throws Exception {
        // order() returns the newest order number, so pending is created first and accepted
        // second.
        int pending = order(1, null), accepted = order(1, null);
        // Accepting the first offer moves only the second order to accepted; the first stays
        // pending.
        accept(offers(accepted).get(0));
        RecyclerView rv = requests();
        List<String> rows = rows(rv, 2);
        // The newest order comes first, so row 0 is the accepted one and row 1 the older pending
        // one.
        assertTrue(rows.get(0), rows.get(0).contains(s(R.string.OrderNumber) + accepted) && rows.get(0).contains(s(R.string.accepted)));
        assertTrue(rows.get(1), rows.get(1).contains(s(R.string.OrderNumber) + pending) && rows.get(1).contains(s(R.string.pending)));
        // A pending row opens the offers list, which gets the order number in its "id" argument.
        rv.getChildAt(1).performClick();
        assertEquals("" + pending, shown(OfferesListFragment.class).getArguments().getString("id"));
        activity.getSupportFragmentManager().popBackStack();
        shown(MyRequestsFragment.class);
        // Popping back builds a new view for the requests screen, so the list is looked up again
        // instead of reusing rv.
        rv = activity.findViewById(R.id.rv_requests);
        rows(rv, 2);
        rv.getChildAt(0).performClick();
        assertEquals("" + accepted, shown(OrderDetailsFragment.class).getArguments().getString("id"));
    }

    @Test
    public void acceptingAnOfferInTheDialogAcceptsItOnTheServer() throws Exception {
        int id = order(1, null);
        List<Offer> offers = offers(id);
        // Waits for the single row before clicking it.
        rows(requests(), 1);
        ((RecyclerView) activity.findViewById(R.id.rv_requests)).getChildAt(0).performClick();
        RecyclerView rv = shown(OfferesListFragment.class).getView().findViewById(R.id.rv_offeres);
        List<String> rows = rows(rv, 3);
        for (int i = 0; i < 3; i++)
            assertEquals(offers.get(i).getName() + " " + offers.get(i).getPrice() + " " + s(R.string.SR), rows.get(i));
        rv.getChildAt(1).performClick();
        // Clicking an offer opens a dialog, and its accept button sends the acceptance.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
        shown(MyRequestsFragment.class);
        assertTrue(rows(activity.findViewById(R.id.rv_requests), 1).get(0).contains(s(R.string.accepted)));
        Data order = details(id);
        assertEquals("accepted", order.getStatus());
        // The second offer's provider, not the first's, is the one the server records.
        assertEquals(offers.get(1).getName(), order.getProviderName());
    }

    @Test
    public void orderDetailsShowTheOrderDialTheProviderZoomPicturesAndOpenTheChat() throws Exception {
        // A three-byte PNG under the images[] field, which sends the order through the submitOrder
        // overload that takes pictures.
        MultipartBody.Part picture = MultipartBody.Part.createFormData("images[]", "a.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
        int id = order(1, picture);
        accept(offers(id).get(0));
        Data order = details(id);
        RecyclerView rv = requests();
        rows(rv, 1);
        rv.getChildAt(0).performClick();
        View screen = shown(OrderDetailsFragment.class).getView();
        // The container is shown only once the details have loaded, so texts read earlier would
        // not be the order's.
        AppHost.waitFor(() -> screen.findViewById(R.id.container).isShown());
        List<String> texts = AppHost.visibleTexts(screen);
        for (String t : new String[]{order.getOrganizationName(), order.getOrderDescription(), order.getProviderName(), order.getDeliveryFees()})
            assertTrue(t + " in " + texts, texts.contains(t));
        assertTrue(screen.findViewById(R.id.Li_phone_msg).isShown());
        // An accepted order shows the phone and message row and hides the bill; the finishing test
        // checks the reverse.
        assertFalse(screen.findViewById(R.id.Linear_bill).isShown());
        screen.findViewById(R.id.ivCall).performClick();
        // Robolectric records the started intent instead of dialing, so its action and tel: URI
        // can be checked.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + order.getProviderPhone(), dial.getDataString());
        RecyclerView pictures = screen.findViewById(R.id.rvOfImageOrder);
        // One picture was uploaded, so exactly one thumbnail is expected.
        AppHost.waitFor(() -> pictures.getChildCount() == 1);
        pictures.getChildAt(0).performClick();
        assertEquals(order.getOrderImages().get(0), shown(ZoomFragment.class).getArguments().getString("url"));
        activity.getSupportFragmentManager().popBackStack();
        // Popping back from the zoom builds a new details view, so the wait for the container is
        // repeated before clicking the chat icon.
        View again = shown(OrderDetailsFragment.class).getView();
        AppHost.waitFor(() -> again.findViewById(R.id.container).isShown());
        again.findViewById(R.id.ivStartChat).performClick();
        assertEquals(order.getProviderName(), ((TextView) chat().getView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void conversationsListTheChatsAndATapOpensIt() throws Exception {
        Offer offer = offers(order(1, null)).get(0);
        // The test relies on acceptance creating the conversation row read below.
        accept(offer);
        RecyclerView rv = conversations();
        assertTrue(rows(rv, 1).get(0).contains(offer.getName()));
        rv.getChildAt(0).performClick();
        View screen = chat().getView();
        assertEquals(offer.getName(), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The finish action is shown for a chat whose order is still open.
        assertTrue(screen.findViewById(R.id.tv_finish).isShown());
    }

    @Test
    public void chatPagesOlderHistoryShowsSendingUntilThePushConfirmsAndLiveMessages() throws Exception {
        int id = order(1, null);
        accept(offers(id).get(0));
        // The chat is fetched by its cart id so that messages can be posted through the API
        // instead of the screen.
        Chat c = net.getChatByCartId(token, "en", "" + id).execute().body().getData();
        // Eleven messages, so only after dragging up does the adapter reach all 11 of them.
        for (int i = 1; i <= 11; i++) send(c, "m" + i);
        RecyclerView list = conversations();
        rows(list, 1);
        list.getChildAt(0).performClick();
        ChattFragment chat = chat();
        RecyclerView rv = chat.rv_chatList;
        List<String> rows = rows(rv, 1);
        // The newest message is the last row.
        assertTrue(rows.get(rows.size() - 1).startsWith("m11"));
        // A negative drag scrolls toward the top, which asks for the older history.
        drag(rv, -5000);
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 11);
        drag(rv, -5000);
        // "m1 " with its trailing space so that m10 and m11 cannot match.
        assertTrue(rows(rv, 1).get(0).startsWith("m1 "));
        // Sending waits for the channel subscription, so the push that confirms the message can be
        // received.
        AppHost.waitFor(() -> ((Channel) field(chat, "channel")).isSubscribed());
        ((EditText) chat.getView().findViewById(R.id.message)).setText("hello");
        chat.getView().findViewById(R.id.iv_send).performClick();
        rows = rows(rv, 1);
        // Until the push arrives, the new row carries the sending label.
        assertEquals("hello " + s(R.string.sending), rows.get(rows.size() - 1));
        AppHost.waitFor(() -> !rows(rv, 1).get(rv.getChildCount() - 1).contains(s(R.string.sending)));
        // Eleven from history plus hello makes 12, so the confirmation replaces the pending row
        // instead of adding another.
        assertEquals(12, rv.getAdapter().getItemCount());
        assertTrue(rows(rv, 1).get(rv.getChildCount() - 1).startsWith("hello "));
        send(c, "from my other phone");
        // A message sent outside the screen arrives by push as the new last row.
        AppHost.waitFor(() -> rows(rv, 1).get(rv.getChildCount() - 1).startsWith("from my other phone"));
    }

    @Test
    public void finishingTheChatWithARatingFinishesTheOrderAndItsDetailsShowTheBill() throws Exception {
        int id = order(1, null);
        accept(offers(id).get(0));
        RecyclerView list = conversations();
        rows(list, 1);
        list.getChildAt(0).performClick();
        chat().getView().findViewById(R.id.tv_finish).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rb_deliveryRating)).setRating(4);
        ((RadioButton) rating.findViewById(R.id.rd_y)).setChecked(true);
        rating.findViewById(R.id.btn_submitRating).performClick();
        // Submitting leaves the chat screen, and the server check below waits on that.
        AppHost.waitFor(() -> !(current() instanceof ChattFragment));
        assertEquals("finished", details(id).getStatus());
        RecyclerView rv = requests();
        assertTrue(rows(rv, 1).get(0).contains(s(R.string.finished)));
        rv.getChildAt(0).performClick();
        View screen = shown(OrderDetailsFragment.class).getView();
        AppHost.waitFor(() -> screen.findViewById(R.id.container).isShown());
        assertFalse(screen.findViewById(R.id.Li_phone_msg).isShown());
        // For a finished order the bill row replaces the phone and message row.
        assertTrue(screen.findViewById(R.id.Linear_bill).isShown());
        ImageView bill = screen.findViewById(R.id.ivBill);
        // The bill picture must finish loading before it is clicked.
        AppHost.waitForPicture(bill);
        bill.performClick();
        assertEquals(details(id).getBillImage(), shown(ZoomFragment.class).getArguments().getString("url"));
    }

    @Test
    public void requestsAndConversationsAskPage2BeforeTheLastPageAndShowTheAppendedRows() throws Exception {
        // The first order goes to restaurant 2, whose third offer on page 1 is the one accepted.
        int first = order(2, null);
        Offer oldest = offers(first).get(2);
        accept(oldest);
        Thread.sleep(5);
        // Ten newer accepted orders push the first order to position 11, which assertPages expects
        // to find only on page 2.
        for (int i = 0; i < 10; i++) accept(offers(order(1, null)).get(0));
        // The first order's restaurant name marks page 2 of requests, and the oldest offer's
        // provider marks page 2 of conversations.
        String restaurant = details(first).getOrganizationName();
        assertPages(requests(), restaurant);
        assertPages(conversations(), oldest.getName());
    }

    @Test
    public void offersAskPage2BeforeTheLastPageAndShowTheAppendedRows() throws Exception {
        int id = order(1, null); // each of the 11 delivery providers in reach offers
        // The first offer on page 2 of the offers, which must not appear before the list asks for
        // that page.
        Offer dearest = net.getOfferes("en", token, "" + id, 2).execute().body().getData().getOffers().get(0);
        rows(requests(), 1);
        ((RecyclerView) activity.findViewById(R.id.rv_requests)).getChildAt(0).performClick();
        assertPages(shown(OfferesListFragment.class).getView().findViewById(R.id.rv_offeres), dearest.getName());
    }

    @Test
    public void serverRefusalsShowTheirMessageAndDropThePendingRow() throws Exception {
        int id = order(1, null);
        List<Offer> offers = offers(id);
        RecyclerView rv = requests();
        rows(rv, 1);
        rv.getChildAt(0).performClick();
        RecyclerView offerRows = shown(OfferesListFragment.class).getView().findViewById(R.id.rv_offeres);
        rows(offerRows, 3);
        // The accept happens through the API after the offers list is already shown, so the app's
        // own accept below is refused.
        accept(offers.get(0)); // accepted meanwhile on another device
        offerRows.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnAccept).performClick();
        AppHost.waitFor(() -> !dialog.isShowing());
        // The server's refusal text is shown as a toast, and the offers screen stays open.
        assertEquals("This order already has a provider", ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof OfferesListFragment);
        // The earlier acceptance stands on the server.
        assertEquals(offers.get(0).getName(), details(id).getProviderName());
        offerRows.getChildAt(2).performClick(); // a later try is sent (and refused) too
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btnAccept).performClick();
        AppHost.waitFor(() -> !again.isShowing());

        Chat c = net.getChatByCartId(token, "en", "" + id).execute().body().getData();
        send(c, "hi");
        RecyclerView list = conversations();
        rows(list, 1);
        list.getChildAt(0).performClick();
        ChattFragment chat = chat();
        rows(chat.rv_chatList, 1);
        // The chat is closed through the API after its screen has loaded its history.
        net.CloseChat(token, "en", "" + c.getId(), "n", "0").execute(); // finished meanwhile
        ((EditText) chat.getView().findViewById(R.id.message)).setText("late");
        chat.getView().findViewById(R.id.iv_send).performClick();
        // The refused send shows the server's message.
        AppHost.waitFor(() -> "This chat is finished".equals(ShadowToast.getTextOfLatestToast()));
        // texts() keeps each row's first word, so the list holds only "hi" and the late message
        // was dropped.
        assertEquals(Collections.singletonList("hi"), texts(rows(chat.rv_chatList, 1)));
    }

    @Test
    public void leavingAScreenBeforeItsReplyLeavesTheAppRunning() throws Exception {
        int id = order(1, null);
        RecyclerView rv = requests();
        rows(rv, 1);
        rv.getChildAt(0).performClick();
        RecyclerView offerRows = shown(OfferesListFragment.class).getView().findViewById(R.id.rv_offeres);
        rows(offerRows, 1);
        offerRows.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnAccept).performClick();
        dialog.cancel(); // back twice: the dialog, then the offers, before the accept's reply
        activity.getSupportFragmentManager().popBackStackImmediate();
        // Lets the accept's reply arrive after both screens are gone.
        AppHost.settle();
        // The accept still reached the server although its screen was left.
        assertEquals("accepted", details(id).getStatus());
        assertTrue(current() instanceof MyRequestsFragment);

        net.logOut(token, "en").execute(); // the conversations' reply will be an error
        activity.findViewById(R.id.nav_chat).performClick();
        // Runs the tab switch at once so that the pop below leaves the conversations screen before
        // its error reply arrives.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.getSupportFragmentManager().popBackStackImmediate();
        AppHost.settle();
        // The late error reply leaves the app on the requests screen.
        assertTrue(current() instanceof MyRequestsFragment);
    }

    @Test
    public void orderDetailsOfAnOrderWithNoProviderYetShowTheOrder() throws Exception {
        int id = order(1, null);
        // The fragment and order_id extras open the details directly, so the activity is built
        // here instead of by tab().
        activity = Robolectric.buildActivity(MainUserActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainUserActivity.class).putExtra("fragment", "orderDetails").putExtra("order_id", "" + id)).setup().get();
        View screen = shown(OrderDetailsFragment.class).getView();
        AppHost.waitFor(() -> screen.findViewById(R.id.container).isShown());
        // The order has no provider yet, yet its restaurant name is still shown.
        assertTrue(AppHost.visibleTexts(screen).contains(details(id).getOrganizationName()));
    }

    @Test
    public void aChatOpenedOfflineTakesNoSendOrPushUntilItsHistoryLoads() throws Exception {
        int id = order(1, null);
        accept(offers(id).get(0));
        Chat c = net.getChatByCartId(token, "en", "" + id).execute().body().getData();
        RecyclerView list = conversations();
        rows(list, 1);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the chat opens offline and cannot load its history.
        shadowOf(cm).setActiveNetworkInfo(null);
        list.getChildAt(0).performClick();
        ChattFragment chat = chat();
        EditText box = chat.getView().findViewById(R.id.message);
        box.setText("early");
        // A send is tried before the history loads.
        chat.getView().findViewById(R.id.iv_send).performClick();
        AppHost.waitFor(() -> ((Channel) field(chat, "channel")).isSubscribed());
        send(c, "hi");
        // Polls up to 250 times at 20 ms, about 5 seconds, until the main looper has work queued,
        // which is the push; idle() then runs it.
        for (int i = 0; i < 250 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(20); // the push
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, tapping the connection problem view loads the history again.
        chat.getView().findViewById(R.id.v_connectionProblem).performClick();
        // Only the message from history is listed: neither the early send nor the earlier push
        // added a row.
        assertEquals(Collections.singletonList("hi"), texts(rows(chat.rv_chatList, 1)));
        // The early text stays in the box unsent.
        assertEquals("early", box.getText().toString());
    }

    @Test
    public void anEndedSessionGetsHttp401AndTheListShowsTheError() throws Exception {
        order(1, null);
        // The session ends before the list loads, so the request for it fails.
        net.logOut(token, "en").execute();
        RecyclerView rv = requests();
        AppHost.waitFor(() -> !activity.findViewById(R.id.v_loading).isShown());
        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast().trim()); // the presenter shows the HTTP reason
        // On the error there are no rows, and the empty view stays hidden.
        assertEquals(0, rv.getChildCount());
        assertFalse(activity.findViewById(R.id.v_empty).isShown());
    }

    // ---- the app as the user reaches it

    private RecyclerView requests() throws Exception {
        return tab(R.id.nav_requests, R.id.rv_requests);
    }

    private RecyclerView conversations() throws Exception {
        return tab(R.id.nav_chat, R.id.rv_conversaionsList);
    }

    private RecyclerView tab(int item, int list) throws Exception {
        // Built once per test and reused when a later tab is opened.
        if (activity == null) activity = Robolectric.buildActivity(MainUserActivity.class).setup().get();
        activity.findViewById(item).performClick();
        // The tab's list exists only after its fragment is attached, so the lookup waits.
        AppHost.waitFor(() -> activity.findViewById(list) != null);
        return activity.findViewById(list);
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private <T extends Fragment> T shown(Class<T> type) throws InterruptedException {
        // getView() is null until the fragment creates its view, so both conditions are needed
        // before returning.
        AppHost.waitFor(() -> type.isInstance(current()) && current().getView() != null);
        return type.cast(current());
    }

    private ChattFragment chat() throws InterruptedException {
        ChattFragment chat = shown(ChattFragment.class);
        chats.add(chat);
        return chat;
    }

    /** The texts of the shown rows, one string a row, once at least n rows are laid out. */
    private List<String> rows(RecyclerView rv, int n) {
        try {
            // The InterruptedException becomes an AssertionError, so rows can be called inside
            // waitFor lambdas that cannot throw checked exceptions.
            AppHost.waitFor(() -> rv.getChildCount() >= n);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Forces a layout pass at the current size so that the children reflect the adapter's
        // latest items before they are read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        List<String> rows = new ArrayList<>();
        // Each row's visible texts are joined by single spaces; for example a pending row reads
        // "hello " followed by the sending string.
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(String.join(" ", AppHost.visibleTexts(rv.getChildAt(i))));
        return rows;
    }

    private static List<String> texts(List<String> rows) {
        List<String> first = new ArrayList<>();
        // Keeps the first space-separated word; for "hello" followed by the sending string this
        // gives "hello".
        for (String r : rows) first.add(r.split(" ")[0]);
        return first;
    }

    /** A 2-page list: dragging to the end asks page 2 and shows its rows; at the last page no more is asked. */
    private void assertPages(RecyclerView rv, String onPage2Only) throws Exception {
        List<String> rows = rows(rv, 1);
        // Page 1 holds exactly ten items.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertFalse(String.join("|", rows).contains(onPage2Only));
        // A positive drag scrolls to the end, which asks for page 2.
        drag(rv, 5000);
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() > 10);
        drag(rv, -5000); // back to the top and down to the end again: no page 3
        drag(rv, 5000);
        // The load-more indicator sits in the list's parent, and it is hidden when no page 3 is
        // asked for.
        View more = ((View) rv.getParent()).findViewById(R.id.progress_load_more);
        assertFalse(more.isShown());
        rows = rows(rv, 1);
        // The marker must be on the last row, so page 2 was appended after page 1.
        assertTrue(rows.toString(), rows.get(rows.size() - 1).contains(onPage2Only));
    }

    private String s(int id) {
        return activity.getString(id);
    }

    // ---- setup and server state through the app's own MainNetwork

    private int order(int restaurant, MultipartBody.Part picture) throws Exception {
        // Both branches use the same fixed location and text; only the second sends the picture
        // list.
        if (picture == null) net.submitOrder(token, "en", restaurant, 24.72, 46.68, "Olaya St", "gate 2", "order text").execute();
        else net.submitOrder(token, "en", restaurant, 24.72, 46.68, "Olaya St", "gate 2", "order text",
                Collections.singletonList(picture)).execute();
        // The first order on page 1 is taken as the one just made, since the list comes newest
        // first.
        return net.getMyOrders("en", token, 1).execute().body().getData().getOrders().get(0).getOrderNum();
    }

    private List<Offer> offers(int order) throws Exception {
        // Only page 1 of the offers.
        return net.getOfferes("en", token, "" + order, 1).execute().body().getData().getOffers();
    }

    private void accept(Offer offer) throws Exception {
        // A false status fails the test at the step that set up the server state.
        assertTrue(net.AcceptOffer("en", token, "" + offer.getId()).execute().body().getStatus());
    }

    private Data details(int order) throws Exception {
        return net.getOrderDetails("en", token, "" + order).execute().body().getData();
    }

    private void send(Chat c, String text) throws Exception {
        // The cart id and chat id are sent as strings, using the test's own token.
        net.SendMessage("en", token, "" + c.getCartId(), "" + c.getId(), text).execute();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        try {
            // getDeclaredField searches only the runtime class itself, not its superclasses.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            // A missing field or a refused access fails the test instead of being returned as
            // null.
            throw new AssertionError(e);
        }
    }
}

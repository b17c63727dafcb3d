/*
 * Robolectric tests that drive MainUserActivity against the test server AppHost starts and signs
 * into in setUp. They cover home tiles, the restaurant list with paging and search, restaurant
 * details, composing an order with pictures, submitting it at a map point, provider lists and
 * profiles, and the zoom screen. Every test begins with start(), which may plant a GPS fix at
 * LAT/LNG; this must happen before the activity is built so the screens read it. Screens are
 * reached by tapping views inside the fragment currently in R.id.main_container and awaited with
 * screen(). Lists are given a fixed 320x400 layout before their rows are read.
 */
package com.bravador.taxiorder;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravador.taxiorder.Main.DeliveryList.DeliveryProfile.View.DeliveryProfileFragment;
import com.bravador.taxiorder.Main.DeliveryList.View.DeliveryListFragment;
import com.bravador.taxiorder.Main.Home.HomeFragment;
import com.bravador.taxiorder.Main.MainNetwork;
import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Main.More.AboutUs.AboutUsFragment;
import com.bravador.taxiorder.Main.MyConversations.Chatt.View.ChattFragment;
import com.bravador.taxiorder.Main.MyRequests.View.MyRequestsFragment;
import com.bravador.taxiorder.Main.RestaurantList.RestaurantListAdapter;
import com.bravador.taxiorder.Main.RestaurantList.View.RestaurantListFragment;
import com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails.View.RestaurantDetailsFragment;
import com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails._UserOrderDetails.View.UserOrderDetailsFragment;
import com.bravador.taxiorder.Main.RestaurantList._RestaurantDetails._UserOrderDetails._ContinueOrder.View.ContinueOrderFragment;
import com.bravador.taxiorder.Main.ZoomLayout.ZoomFragment;
import com.bravador.taxiorder.Models.OderDetails.Data;
import com.bravador.taxiorder.Models.OrderModel;
import com.bravador.taxiorder.Models.RestaurantListResponse.Restaurant;
import com.bravador.taxiorder.Remote.ApiUtils;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import uk.co.senab.photoview.PhotoView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7-13 and 28: home tiles, restaurants, ordering, providers, zoom. */
@RunWith(RobolectricTestRunner.class)
public class BrowseAndOrderJobsTest {
    private static final double LAT = 24.7136, LNG = 46.6753; // where Palm Grill stands
    /**
     * Kept so tests can recreate the activity; after each recreate the activity field must be
     * re-read, because every view helper looks up views through it.
     */
    private ActivityController<MainUserActivity> controller;
    private MainUserActivity activity;
    /**
     * Prefixed with "Bearer " so lastOrder can call the order API directly as the signed-in user.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        token = "Bearer " + AppHost.signIn().getToken();
    }

    @Test
    public void homeTilesOpenTheirScreens() throws Exception {
        // Location is granted so the restaurant and provider tiles can load lists near LAT/LNG.
        start(true);
        // Each row holds the tile's view id, the fragment class it must open and a text that must
        // appear once server data arrives; two tiles open the same DeliveryListFragment, so the
        // expected first provider tells them apart.
        Object[][] tiles = {{R.id.relativeAvalibleResturants, RestaurantListFragment.class, "Palm Grill"},
                {R.id.relativeBigCar, DeliveryListFragment.class, "Heavy Haul Co."},
                {R.id.relativeSearchForDelivery, DeliveryListFragment.class, "Khalid Driver"},
                {R.id.relativeServices, AboutUsFragment.class, "Taxi Order connects you"}};
        for (Object[] tile : tiles) {
            // Waiting for the home screen first means the previous iteration's asynchronous back()
            // has finished; otherwise tap would look the tile id up in the screen being left.
            screen(HomeFragment.class);
            tap((int) tile[0]);
            Fragment shown = screen((Class<? extends Fragment>) tile[1]);
            // All visible texts are joined with "|" so one substring check covers every row;
            // waitFor polls because the list arrives from the server later.
            AppHost.waitFor(() -> String.join("|", AppHost.visibleTexts(shown.getView())).contains((String) tile[2]));
            back();
        }
    }

    @Test
    public void restaurantListShowsNearbyPagesOnScrollNewsAndSearch() throws Exception {
        start(true);
        RecyclerView rv = openRestaurants();
        // The planted fix equals LAT/LNG, so the nearest restaurant's row reads a distance of 0.0
        // km.
        assertEquals(Arrays.asList("Palm Grill", "0.0 km"), rows(rv).get(0).subList(0, 2));
        assertEquals("Free delivery on orders before noon this week", text(R.id.textView_News_HeadLine));
        scrollToEnd(rv);
        // One drag to the end loads page 2: the first page of 10 plus 2 more gives 12.
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 12);
        // page 2 of 2 is the last: scrolling down again asks for no page 3
        rv.scrollToPosition(0);
        scrollToEnd(rv);
        // A hidden progress bar after the second drag shows that no further page was requested.
        assertNotEquals(View.VISIBLE, view(R.id.progress_bar).getVisibility());
        search("pizza");
        AppHost.waitFor(() -> rows(rv).size() == 1);
        // The search replaces the nearby list with the single match.
        assertEquals("Pizza Oasis", rows(rv).get(0).get(0));
    }

    @Test
    public void restaurantListAsksForLocationAndShowsEmptySearch() throws Exception {
        // Without the location permission the list must ask for it instead of loading.
        start(false);
        tap(R.id.relativeAvalibleResturants);
        screen(RestaurantListFragment.class);
        // The permission request is expected to carry request code 1234.
        assertEquals(1234, shadowOf(activity).getLastRequestedPermission().requestCode);
        RecyclerView rv = view(R.id.rv_restaurantList);
        assertEquals(0, rv.getAdapter().getItemCount());
        grantLocation();
        // The grant is delivered by calling the activity's callback directly; 0 is
        // PackageManager.PERMISSION_GRANTED for both permissions.
        activity.onRequestPermissionsResult(1234, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{0, 0});
        // Once granted, the first page of 10 restaurants loads.
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        search("no such place");
        // A search with no matches must show the empty view and leave the adapter with no items.
        AppHost.waitFor(() -> view(R.id.v_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void restaurantDetailsShowPicturesDaysAndOrderNow() throws Exception {
        start(true);
        // Row 0 is the nearest restaurant, so its details are what follows.
        rowView(openRestaurants(), 0).performClick();
        screen(RestaurantDetailsFragment.class);
        // The location text fills only after the details reply arrives, so the test polls for it
        // before reading the other fields.
        AppHost.waitFor(() -> text(R.id.tv_location).equals("Olaya, Riyadh"));
        assertEquals("Palm Grill|Grilled meat and chicken plates.", text(R.id.tv_title) + "|" + text(R.id.tv_description));
        ViewPager pager = view(R.id.vp_RestaurantImages);
        assertEquals(3, pager.getAdapter().getCount());
        // Moving to item 2 of 3 should leave only the third dot active, which dots() reads from
        // each dot's drawable resource.
        pager.setCurrentItem(2);
        assertEquals(Arrays.asList(false, false, true), dots());
        Spinner days = view(R.id.sp_availableDays);
        assertEquals(6, days.getCount()); // closed on Fridays
        // Position 5 is the last of the six open days.
        days.setSelection(5);
        // The spinner is measured and laid out so its selected view exists, and the idle lets the
        // posted selection callback update tv_timeAvailable.
        days.measure(0, 0);
        days.layout(0, 0, days.getMeasuredWidth(), days.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Thursday", "10:00 - 23:00"), Arrays.asList(AppHost.visibleTexts(days).get(0), text(R.id.tv_timeAvailable)));
        tap(R.id.btn_orderNow);
        // Order Now must pass the restaurant's id, "1", to the order screen as its "id" argument.
        assertEquals("1", screen(UserOrderDetailsFragment.class).getArguments().getString("id"));
    }

    @Test
    public void orderTextAndPicturesArePickedShownZoomedDeletedAndPassedOn() throws Exception {
        start(true);
        Bundle args = new Bundle();
        args.putString("id", "1");
        // The order screen is built directly with restaurant id 1 instead of being reached through
        // the list.
        UserOrderDetailsFragment order = new UserOrderDetailsFragment();
        order.setArguments(args);
        show(order);
        tap(R.id.ll_addImages);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The album picker is expected to be capped at 5 pictures through its "limit" extra.
        assertEquals(5, pick.getIntExtra("limit", 0));
        ArrayList<Image> picked = new ArrayList<>(Arrays.asList(picture("a"), picture("b")));
        // The picker's answer returns the two test pictures under the "images" key.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", picked));
        controller.recreate(); // a rotation keeps the screen and its pictures
        // recreate builds a new activity instance, so the field is updated before any view lookup.
        activity = controller.get();
        screen(UserOrderDetailsFragment.class);
        RecyclerView rv = view(R.id.rv_selectedImages);
        assertEquals(2, rows(rv).size());
        rowView(rv, 0).performClick();
        // Tapping a picture opens the zoom screen with the picture's file path as its "url".
        assertEquals(picked.get(0).path, screen(ZoomFragment.class).getArguments().getString("url"));
        back();
        screen(UserOrderDetailsFragment.class);
        // A fresh lookup is needed because the order screen's view is rebuilt when it comes back
        // from the zoom screen.
        RecyclerView back = view(R.id.rv_selectedImages);
        AppHost.waitFor(() -> rows(back).size() == 2);
        View row = rowView(back, 0);
        row.findViewById(R.id.iv_deleteImage).performClick();
        row.findViewById(R.id.iv_deleteImage).performClick(); // taps on the row while it goes
        row.performClick();
        // Of the two pictures only one is gone: the second delete tap and the row tap on the
        // leaving row removed nothing more and opened nothing.
        assertEquals(1, back.getAdapter().getItemCount());
        tap(R.id.btn_continueOrder);
        // An empty description is refused with an error on the field rather than moving on.
        assertEquals("Enter the order details", ((EditText) view(R.id.et_orderDetails)).getError().toString());
        ((EditText) view(R.id.et_orderDetails)).setText("Two grilled plates");
        tap(R.id.btn_continueOrder);
        // The next screen receives the order as a Serializable OrderModel under "order".
        OrderModel model = (OrderModel) screen(ContinueOrderFragment.class).getArguments().getSerializable("order");
        assertEquals(1, model.getId());
        assertEquals("Two grilled plates", model.getOrder_description());
        // Picture a was deleted, so the only Uri passed on is picture b's file.
        assertEquals(Uri.fromFile(new File(picked.get(1).path)), model.getImagesUriList().get(0));
    }

    @Test
    public void submitOrderAtTappedPointThenWithPicturesOpensMyRequests() throws Exception {
        start(true);
        // The order has no pictures, so its images list is null.
        continueOrder(null);
        // Before any tap the address shows the planted fix as "lat,lng".
        AppHost.waitFor(() -> text(R.id.tv_address).equals(LAT + "," + LNG));
        View map = view(R.id.mv_userMap);
        // The touch lands 100 px right of the map centre; a DOWN then an UP 10 ms later makes a
        // tap, which should move the address away from the start point.
        float x = map.getWidth() / 2f + 100, y = map.getHeight() / 2f;
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        String tapped = text(R.id.tv_address);
        assertNotEquals(LAT + "," + LNG, tapped);
        ((EditText) view(R.id.et_addressDescription)).setText("Gate 2");
        tap(R.id.btn_submitOrder);
        // The completion dialog is found through Robolectric's latest dialog and its texts are
        // polled until the success message shows.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppHost.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Your order was sent"));
        // The main looper clock moves 4.5 s forward so work delayed after the dialog runs; the
        // test then expects a started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The started intent is used to build a new MainUserActivity, which must open on the
        // requests list.
        activity = Robolectric.buildActivity(MainUserActivity.class, next).setup().get();
        screen(MyRequestsFragment.class);
        RecyclerView rv = view(R.id.rv_requests);
        AppHost.waitFor(() -> rows(rv).size() == 1);
        // The newest request lists the restaurant's name with a Pending status.
        assertTrue(rows(rv).get(0).containsAll(Arrays.asList("Palm Grill", "Pending")));
        Data order = lastOrder();
        // The server stored the tapped point's address text, and no images for this order.
        assertEquals(tapped, order.getAddress());
        assertEquals(0, order.getOrderImages().size());

        // Second order: this time a picture is attached and the map is not tapped.
        continueOrder(picture("c"));
        AppHost.waitFor(() -> text(R.id.tv_address).equals(LAT + "," + LNG));
        tap(R.id.btn_submitOrder);
        // The server is polled until the newest order holds the uploaded picture.
        AppHost.waitFor(() -> lastOrder().getOrderImages().size() == 1);
        assertEquals("Three coffees", lastOrder().getOrderDescription());
    }

    @Test
    public void deliveryAndBigCarListsShowNearbyProvidersPageOnScrollAndOpenProfiles() throws Exception {
        start(true);
        // Each row holds a tile and the provider expected first in the list it opens.
        Object[][] lists = {{R.id.relativeSearchForDelivery, "Khalid Driver"}, {R.id.relativeBigCar, "Heavy Haul Co."}};
        for (Object[] list : lists) {
            tap((int) list[0]);
            screen(DeliveryListFragment.class);
            RecyclerView rv = view(R.id.rv_deliveryList);
            AppHost.waitFor(() -> rows(rv).size() > 0);
            // The first page holds 10 providers.
            assertEquals(10, rv.getAdapter().getItemCount());
            assertEquals(list[1], rows(rv).get(0).get(0));
            assertEquals("Free delivery on orders before noon this week", text(R.id.textView_News_HeadLine));
            scrollToEnd(rv);
            // Page 2 adds one provider, giving 11.
            AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 11);
            rv.scrollToPosition(0);
            scrollToEnd(rv); // page 2 of 2 is the last: no page 3
            assertNotEquals(View.VISIBLE, view(R.id.progress_bar).getVisibility());
            rv.scrollToPosition(0);
            rowView(rv, 0).performClick();
            DeliveryProfileFragment profile = screen(DeliveryProfileFragment.class);
            assertEquals(list[1], text(R.id.tv_title));
            // The profile gets the user's latitude as its "lat" argument, taken from the planted
            // fix.
            assertEquals(String.valueOf(LAT), profile.getArguments().getString("lat"));
            // Two backs leave the profile and then the list, returning to home for the next tile.
            back();
            back();
            screen(HomeFragment.class);
        }
    }

    @Test
    public void listsReopenedFromARowRotateOneHeadlineAndAskOncePerMove() throws Exception {
        start(true);
        // Each row holds a tile, its list's view id and the item count expected after a single
        // next page: 10 plus 2 restaurants, or 10 plus 1 providers.
        Object[][] lists = {{R.id.relativeAvalibleResturants, R.id.rv_restaurantList, 12}, {R.id.relativeSearchForDelivery, R.id.rv_deliveryList, 11}};
        for (Object[] list : lists) {
            tap((int) list[0]);
            AppHost.settle();
            rowView(view((int) list[1]), 0).performClick(); // a row's screen, then back: the list is made again
            AppHost.settle();
            back();
            AppHost.settle();
            // Four seconds of looper time let the headline rotate once from the first news text to
            // the next.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals("New restaurants have joined near you", text(R.id.textView_News_HeadLine));
            Location moved = new Location(LocationManager.GPS_PROVIDER); // one move (it also reaches the passive provider)
            // A 0.0002 degree step in latitude, about 22 m, is the single move that triggers one
            // more page.
            moved.setLatitude(LAT + 0.0002);
            moved.setLongitude(LNG);
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(moved);
            AppHost.settle(); // the next page, once
            // The count equals exactly one extra page, so the move asked for the next page once
            // and not once per provider.
            assertEquals(list[2], ((RecyclerView) view((int) list[1])).getAdapter().getItemCount());
            back();
            AppHost.settle();
        }
    }

    @Test
    public void leavingBeforeAnAnswerOrWhileTheOrderCompletesKeepsTheAppUp() throws Exception {
        start(true);
        // back at once from a restaurant (its answer comes later) and from a provider gone from the server
        for (Fragment left : new Fragment[]{new RestaurantDetailsFragment(), new DeliveryProfileFragment()}) {
            Bundle args = new Bundle();
            // Restaurant 1 exists; provider "999" does not, so its request fails on the server.
            args.putString("id", left instanceof RestaurantDetailsFragment ? "1" : "999");
            left.setArguments(args);
            // The screen is shown and popped at once, so each reply arrives after the fragment has
            // left; the test passes as long as nothing crashes.
            ParentClass.replaceFragment(left, "");
            activity.getSupportFragmentManager().executePendingTransactions();
            activity.getSupportFragmentManager().popBackStackImmediate();
            AppHost.settle();
        }
        // the screen turns while the sent order's completion shows
        continueOrder(null);
        AppHost.waitFor(() -> text(R.id.tv_address).equals(LAT + "," + LNG));
        tap(R.id.btn_submitOrder);
        AppHost.settle();
        // The activity is recreated while the completion dialog is up, then the clock moves past
        // the delayed step that follows it.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        screen(ContinueOrderFragment.class); // the recreated activity keeps its restored screen
    }

    @Test
    public void aRestaurantWithNoPictureShowsNoImage() throws Exception {
        start(false);
        Gson gson = new Gson();
        // The adapter is fed one restaurant parsed from JSON with no picture, without any network.
        RestaurantListAdapter adapter = new RestaurantListAdapter(new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"id\":1,\"name\":\"Bare\",\"image\":\"\"}", Restaurant.class))));
        // A plain LinearLayout serves only as the parent for inflating the row; view type 0 is
        // passed.
        RestaurantListAdapter.DeliveryListViewHolder row = adapter.onCreateViewHolder(new LinearLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        ImageView picture = row.itemView.findViewById(R.id.iv_restaurantImage);
        // The placeholder is checked by the resource id the drawable was created from.
        assertEquals(R.drawable.no_image, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void providerProfileShowsCarZoomsDialsAndOpensChat() throws Exception {
        start(true);
        Bundle args = new Bundle();
        for (String[] kv : new String[][]{{"id", "1"}, {"name", "Khalid Driver"}, {"lat", "" + LAT}, {"lng", "" + LNG}})
            args.putString(kv[0], kv[1]);
        DeliveryProfileFragment profile = new DeliveryProfileFragment();
        profile.setArguments(args);
        show(profile);
        // The profile fills from the server, so the test waits for the phone number before reading
        // the other fields.
        AppHost.waitFor(() -> text(R.id.tv_phoneNumber).equals("0500000101"));
        assertEquals(Arrays.asList("Khalid Driver", "Al Murabba, Riyadh", "Sedan", "2018"), Arrays.asList(text(R.id.tv_deliveryName),
                text(R.id.tv_currentLocation), text(R.id.tv_carType), text(R.id.tv_carModel)));
        tap(R.id.iv_call); // no call permission yet: asked for, nothing dialled
        // The call-permission request is expected to carry request code 1235.
        assertEquals(1235, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Every started intent is drained to show that none of them dials.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; )
            assertNotEquals(Intent.ACTION_DIAL, i.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(R.id.iv_call);
        // Once the permission is granted, a tap starts a dial intent for the profile's number as a
        // tel: URI.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0500000101", dial.getDataString());
        tap(R.id.iv_carImage);
        // The car picture opens the zoom screen with the picture's server URL.
        assertTrue(screen(ZoomFragment.class).getArguments().getString("url").endsWith("img/car1.png"));
        back();
        screen(DeliveryProfileFragment.class);
        // Coming back rebuilds the profile view, which reloads from the server, so the test waits
        // again before tapping.
        AppHost.waitFor(() -> text(R.id.tv_phoneNumber).equals("0500000101"));
        tap(R.id.btn_requestConversation);
        screen(ChattFragment.class);
        // The chat screen is titled with the provider's name.
        assertEquals("Khalid Driver", text(R.id.tv_title));
    }

    @Test
    public void zoomShowsUrlOrFilePictureAndTurnsItAQuarterPerTap() throws Exception {
        start(true);
        // One picture comes from the server address held in the taxiorder.server system property,
        // the other from a local file.
        for (String url : new String[]{System.getProperty("taxiorder.server") + "img/car2.png", picture("d").path}) {
            Bundle args = new Bundle();
            args.putString("url", url);
            // isOffline tells the zoom screen whether the url is a local path; any url not
            // starting with http counts as local.
            args.putBoolean("isOffline", !url.startsWith("http"));
            ZoomFragment zoom = new ZoomFragment();
            zoom.setArguments(args);
            show(zoom);
            PhotoView photo = view(R.id.photo_view);
            // Loading is asynchronous, so AppHost waits until the PhotoView has a picture.
            AppHost.waitForPicture(photo);
            // The local file was written 6 px wide by picture(), so the shown bitmap keeps that
            // width.
            if (!url.startsWith("http")) assertEquals(6, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
            // Each rotate tap must add a quarter turn, 90 then 180 degrees, as read back from the
            // display matrix by angle().
            tap(R.id.li_rotate);
            assertEquals(90, angle(photo));
            tap(R.id.li_rotate);
            assertEquals(180, angle(photo));
        }
    }

    /**
     * A rotation by θ with scale s gives MSCALE_X = s·cosθ and MSKEW_Y = s·sinθ, so atan2 yields θ
     * whatever the zoom; for 90° cos is 0 and sin is 1, giving atan2(s, 0) = 90, rounded to a
     * whole degree.
     */
    private static long angle(PhotoView photo) {
        float[] m = new float[9];
        photo.getDisplayMatrix().getValues(m);
        return Math.round(Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])));
    }

    /**
     * Opens the location step directly with an order for restaurant 1 described as "Three
     * coffees", passing no images or one picture's file Uri.
     */
    private void continueOrder(Image picture) throws Exception {
        OrderModel model = new OrderModel();
        model.setId(1);
        model.setOrder_description("Three coffees");
        model.setImagesUriList(picture == null ? null : Arrays.asList(Uri.fromFile(new File(picture.path))));
        Bundle args = new Bundle();
        args.putSerializable("order", model);
        ContinueOrderFragment fragment = new ContinueOrderFragment();
        fragment.setArguments(args);
        show(fragment);
    }

    /** The user's newest order as the server holds it. */
    private Data lastOrder() {
        try {
            MainNetwork api = ApiUtils.getMainNetwork();
            // The first order on page 1 of the user's orders is taken as the newest, and its
            // number is used to fetch the details.
            int id = api.getMyOrders("en", token, 1).execute().body().getData().getOrders().get(0).getOrderNum();
            return api.getOrderDetails("en", token, "" + id).execute().body().getData();
        } catch (java.io.IOException e) {
            // The checked IOException is rethrown as an AssertionError so the method can run
            // inside waitFor lambdas.
            throw new AssertionError(e);
        }
    }

    private Image picture(String name) throws Exception {
        // Writes a 6x4 RGB PNG into the app's cache directory and wraps the file's length, the
        // name and the path in an Image.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", f);
        return new Image(f.length(), name, f.getPath(), true);
    }

    private void start(boolean located) throws Exception {
        // The fix must be in place before setup so the first screens can read it.
        if (located) grantLocation();
        activity = (controller = Robolectric.buildActivity(MainUserActivity.class).setup()).get();
        screen(HomeFragment.class);
    }

    private void grantLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        // Only the GPS provider gets a last known location.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private RecyclerView openRestaurants() throws Exception {
        tap(R.id.relativeAvalibleResturants);
        screen(RestaurantListFragment.class);
        RecyclerView rv = view(R.id.rv_restaurantList);
        // The list is returned only after its first rows have arrived from the server.
        AppHost.waitFor(() -> rows(rv).size() > 0);
        return rv;
    }

    private void search(String name) {
        EditText field = view(R.id.et_restaurantListSearch);
        field.setText(name);
        // Sending IME_ACTION_SEARCH runs the field's editor action listener, just as the
        // keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private void back() {
        // popBackStack is asynchronous; callers use screen() afterwards to wait for the screen
        // below.
        activity.getSupportFragmentManager().popBackStack();
    }

    /** Shows the fragment as the app's screens do. */
    private void show(Fragment fragment) throws InterruptedException {
        ParentClass.replaceFragment(fragment, "");
        // Waits until the fragment is the one in main_container and has created its view, so view
        // lookups that follow find it.
        AppHost.waitFor(() -> current() == fragment && fragment.getView() != null);
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private <T extends Fragment> T screen(Class<T> type) throws InterruptedException {
        // Polls because fragment transactions and view creation run after the call that starts
        // them.
        AppHost.waitFor(() -> type.isInstance(current()) && current().getView() != null);
        return type.cast(current());
    }

    private <V extends View> V view(int id) {
        // The unchecked cast lets callers assign to any View type; a wrong type fails only when
        // the result is used as that type.
        return (V) current().getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void tap(int id) {
        view(id).performClick();
        // Idling after the click runs work posted to the main looper, such as fragment
        // transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView rv) {
        int exactly = View.MeasureSpec.EXACTLY;
        // An exact 320x400 measure and layout make the list create its visible row views.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, exactly), View.MeasureSpec.makeMeasureSpec(400, exactly));
        rv.layout(0, 0, 320, 400);
    }

    private static List<List<String>> rows(RecyclerView rv) {
        layout(rv);
        List<List<String>> rows = new ArrayList<>();
        // Only laid-out child views are read, so rows lists what fits on screen, not every adapter
        // item.
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(AppHost.visibleTexts(rv.getChildAt(i)));
        return rows;
    }

    private static View rowView(RecyclerView rv, int position) {
        layout(rv);
        // Throws a NullPointerException if the position has no laid-out view holder, such as a row
        // off screen.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drags the list up to its end, as a user scrolls down. */
    private void scrollToEnd(RecyclerView rv) {
        layout(rv);
        // A 5000 px drag is enough to reach the end of the list and trigger its scroll listener.
        AppHost.drag(rv, 5000);
    }

    private List<Boolean> dots() {
        LinearLayout ll = view(R.id.ll_dots);
        List<Boolean> active = new ArrayList<>();
        for (int i = 0; i < ll.getChildCount(); i++)
            active.add(shadowOf(((ImageView) ll.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.shape_active_indicator_viewpager);
        return active;
    }
}

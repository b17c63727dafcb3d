/*
 * Robolectric tests that drive the sign-in screens against the local server set up by
 * AppHost.start(). They cover splash and language choice, intro cards, sign up with code
 * activation, login, forgotten password and terms, plus refusals for empty fields, wrong
 * passwords, wrong codes and taken phones. Each test opens real activities, types, taps, then
 * waits for the started intent, a toast or the stored preferences. The server keeps accounts
 * across tests, so phones come fresh from AppHost.newPhone(). Replies arrive off the main thread,
 * so every wait runs the main looper.
 */
package com.bravador.taxiorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.taxiorder.Authentication.ForgetPassword.ForgetPasswordActivity;
import com.bravador.taxiorder.Authentication.Intro.IntroActivity;
import com.bravador.taxiorder.Authentication.Login.LoginActivity;
import com.bravador.taxiorder.Authentication.ResetPassword.ResetPasswordActivity;
import com.bravador.taxiorder.Authentication.SignUp.SignUpActivity;
import com.bravador.taxiorder.Authentication.TermsAndCondition.TermsAndConditionActivity;
import com.bravador.taxiorder.Authentication.VerificationCode.VerificationCodeActivity;
import com.bravador.taxiorder.Main.MainUserActivity;
import com.bravador.taxiorder.Models.UserResponse.Data;
import com.bravador.taxiorder.Remote.ApiUtils;
import com.bravador.taxiorder.Splash.SplashActivity;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.SharedPrefManager;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.bravador.taxiorder.AppHost.tap;
import static com.bravador.taxiorder.AppHost.type;
import static com.bravador.taxiorder.AppHost.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-6 (start, intro, sign up, log in, forgotten password, terms) and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {

    /**
     * These are the application-wide preferences the screens write to; tests read the login status
     * and the stored user from here.
     */
    private SharedPrefManager prefs;

    @Before
    public void setUp() throws Exception {
        // This must run before any activity opens. It starts the server once, installs the
        // manifest's providers, and re-enables ButterKnife clicks that a previous test's last tap
        // may have left off.
        AppHost.start();
        prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * setup() carries the activity through create, start and resume, and the extra idle lets
     * posted work run so later taps meet a ready screen.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the push token arrives on the main looper
        return activity;
    }

    private static <T extends Activity> T open(Class<T> type) {
        // The intent carries no extras, so screens that read extras, such as the code and reset
        // screens, need the two-argument form.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static CharSequence error(Activity a, int id) {
        // This returns null when the field shows no error, which the empty-field test relies on
        // for a filled-in phone.
        return ((EditText) a.findViewById(id)).getError();
    }

    /** Waits for the activity to start another and returns that intent, checking its screen. */
    private static Intent next(Activity a, Class<?> screen) throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued so the condition can be polled.
        // getNextStartedActivity then removes it, so a later next() on the same activity sees only
        // the following start, as in the login test's three navigations.
        AppHost.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void enterCode(Activity a, String code) {
        int[] fields = {R.id.etFirstNumber, R.id.etSecondNumber, R.id.etThirdNumber, R.id.etFourthNumber};
        // Each of the four boxes takes one character, so code needs at least four; "1234" fills
        // them with 1, 2, 3 and 4 in order.
        for (int i = 0; i < 4; i++) type(a, fields[i], code.substring(i, i + 1));
    }

    /** An activated account (password "secret1") that the app has not logged in. */
    private Data account() throws Exception {
        Data user = AppHost.signIn();
        // signIn stored the user and the login status, and Logout removes both. The account stays
        // active on the server but is not logged in within the app.
        prefs.Logout();
        return user;
    }

    private static String deviceToken() {
        // This is the push token kept in the firebase_instance_id preferences, or null when none
        // is stored; the login tests compare it with the token saved on the user.
        return RuntimeEnvironment.getApplication().getSharedPreferences("firebase_instance_id", 0).getString("token", null);
    }

    @Test
    public void start_appliesStoredLanguageAndFont_firstRunPicksLanguage() throws Exception {
        ParentClass.setLanguage(RuntimeEnvironment.getApplication(), "arabic", "ar");
        // setLanguage only stores the choice. Running the application's onCreate again replays the
        // start, so the stored language and font apply before any screen opens.
        RuntimeEnvironment.getApplication().onCreate(); // the app's start with a stored language
        // Under Robolectric's legacy typeface shadow, SERIF now describes the Cairo asset, which
        // shows the font override ran.
        assertEquals("fonts/cairo_regular.ttf", ((ShadowLegacyTypeface) shadowOf(Typeface.SERIF)).getFontDescription().getFamilyName());
        assertEquals("تسجيل الدخول", string(R.string.login));

        // On a first run the splash shows only the language picker, not the login and sign-up
        // buttons.
        Activity splash = AppHost.launch().get();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(splash.findViewById(R.id.lang_container).isShown());
        assertFalse(splash.findViewById(R.id.btnLogin).isShown());
        assertFalse(splash.findViewById(R.id.btnSignUp).isShown());

        ((Spinner) splash.findViewById(R.id.spinnerLangage)).setSelection(0); // English
        tap(splash, R.id.btnContinue);
        next(splash, IntroActivity.class);
        assertEquals("en", ParentClass.getLocalization(splash));
        assertEquals("Log in", string(R.string.login));
        assertFalse(prefs.isFirstTime());
    }

    @Test
    public void splash_laterRunShowsButtons_loggedInGoesHomeAfterTwoSeconds() throws Exception {
        prefs.setFirstTime(false);
        Activity splash = AppHost.launch().get();
        assertFalse(splash.findViewById(R.id.lang_container).isShown());
        List<String> texts = AppHost.visibleTexts(splash.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(string(R.string.login)) && texts.contains(string(R.string.signUp)));
        tap(splash, R.id.btnLogin);
        next(splash, LoginActivity.class);
        // A fresh splash is launched for the second button, since next() already took the first
        // one's intent.
        splash = AppHost.launch().get();
        tap(splash, R.id.btnSignUp);
        next(splash, SignUpActivity.class);

        AppHost.signIn();
        splash = AppHost.launch().get();
        assertFalse(splash.findViewById(R.id.btnLogin).isShown());
        assertFalse(splash.findViewById(R.id.lang_container).isShown());
        // This checks timing. At 1.9 s nothing has started, and after a further 0.2 s the home
        // screen has started and the splash is finishing, so the delay falls between those two
        // points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        next(splash, MainUserActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void intro_showsServerCardsWithDots() throws Exception {
        // The cards are fetched straight from the server first, so the screen is compared with
        // what the server really sends.
        List<String> cards = ApiUtils.getAuthenticationService().getIntro("en").execute().body().getData();
        IntroActivity intro = open(IntroActivity.class);
        RecyclerView list = intro.findViewById(R.id.cardsViewPager);
        RecyclerView dots = intro.findViewById(R.id.cardSliderIndicator);
        // This waits until the adapter holds every card and at least one row exists; the 100 ms
        // that follow let layout frames run before rows are read.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == cards.size() && list.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // layout frames
        // At least two cards are needed, so that dot 0 can be the selected one while dot 1 is not.
        assertTrue(cards.size() > 1);
        assertEquals(cards.get(0), ((TextView) list.getChildAt(0).findViewById(R.id.tvIntro)).getText().toString());
        assertEquals(cards.size(), dots.getAdapter().getItemCount());
        assertEquals(R.drawable.circle_item_selcted, dot(dots, 0));
        assertEquals(R.drawable.circle_item_not_selcted, dot(dots, 1));
        assertFalse(intro.findViewById(R.id.progressBar).isShown());

        tap(intro, R.id.btnSignUp);
        next(intro, SignUpActivity.class);
        // A new intro is opened for the login button; either route leaves the first-run flag
        // false.
        intro = open(IntroActivity.class);
        tap(intro, R.id.btnLogin);
        next(intro, LoginActivity.class);
        assertFalse(prefs.isFirstTime());
    }

    private static int dot(RecyclerView dots, int position) {
        ImageView dot = dots.getChildAt(position).findViewById(R.id.ivIndicator);
        // This gives the drawable resource the dot was built from, which tells the selected and
        // unselected images apart.
        return shadowOf(dot.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void signUp_codeActivatesAndLogsIn_resendCode() throws Exception {
        String phone = AppHost.newPhone();
        SignUpActivity signUp = open(SignUpActivity.class);
        type(signUp, R.id.etPhone, phone);
        type(signUp, R.id.etPassword, "pass123");
        tap(signUp, R.id.btnSignUp);
        // Sign up opens the code screen with type activeAccount and the phone as extras, which the
        // code screen needs.
        Intent intent = next(signUp, VerificationCodeActivity.class);
        assertEquals("activeAccount", intent.getStringExtra("type"));
        assertEquals(phone, intent.getStringExtra("phone"));

        VerificationCodeActivity code = open(VerificationCodeActivity.class, intent);
        tap(code, R.id.relativeSendCodeAgain);
        // The resend reply is only known to contain the phone, so the wait matches on that rather
        // than on exact text.
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(phone));
        // "1234" is the code the server accepts, the same one AppHost.signIn activates with. A
        // correct activation code goes straight to home and stores the user.
        enterCode(code, "1234");
        tap(code, R.id.btnLogin);
        next(code, MainUserActivity.class);
        assertTrue(prefs.getLoginStatus());
        Data user = prefs.getUserData();
        assertEquals(phone, user.getPhone());
        // The stored user has a non-empty session token and carries the device's push token.
        assertFalse(user.getToken().isEmpty());
        assertEquals(deviceToken(), user.getFcmTokenAndroid());
    }

    @Test
    public void login_storesUserAndOpensHome_linksToForgotAndSignUp() throws Exception {
        Data account = account();
        LoginActivity login = open(LoginActivity.class);
        // The two links are tapped first. next() consumes each intent while the login screen stays
        // open, so the login tap is checked on its own intent.
        tap(login, R.id.tvForgetPassword);
        next(login, ForgetPasswordActivity.class);
        tap(login, R.id.tvSignUp);
        next(login, SignUpActivity.class);

        type(login, R.id.etPhone, account.getPhone());
        type(login, R.id.etPassword, "secret1");
        tap(login, R.id.btnLogin);
        next(login, MainUserActivity.class);
        assertTrue(prefs.getLoginStatus());
        Data user = prefs.getUserData();
        assertEquals(account.getPhone(), user.getPhone());
        // A fresh login issues a new token, so it differs from the one given at activation.
        assertNotEquals(account.getToken(), user.getToken());
        assertEquals(deviceToken(), user.getFcmTokenAndroid());
    }

    @Test
    public void forgotPassword_codeThenNewPassword_thenLoginWithIt() throws Exception {
        String phone = account().getPhone();
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        type(forget, R.id.etPhoneDelivery, phone);
        tap(forget, R.id.btnContinue);
        Intent intent = next(forget, VerificationCodeActivity.class);
        // For type forgetPassword, a code leads to the reset screen rather than home.
        assertEquals("forgetPassword", intent.getStringExtra("type"));
        assertEquals(phone, intent.getStringExtra("phone"));

        VerificationCodeActivity code = open(VerificationCodeActivity.class, intent);
        enterCode(code, "1234");
        tap(code, R.id.btnLogin);
        intent = next(code, ResetPasswordActivity.class);

        ResetPasswordActivity reset = open(ResetPasswordActivity.class, intent);
        type(reset, R.id.etPassword, "newpass9");
        type(reset, R.id.etConfirmPassword, "newpass9");
        tap(reset, R.id.btnContinue);
        next(reset, LoginActivity.class);
        // A successful reset returns to login with the passwordChanged toast, and the login that
        // follows proves the server stored the new password.
        assertEquals(string(R.string.auth_passwordChanged), ShadowToast.getTextOfLatestToast());

        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPassword, "newpass9");
        tap(login, R.id.btnLogin);
        next(login, MainUserActivity.class);
        assertEquals(phone, prefs.getUserData().getPhone());
    }

    @Test
    public void terms_showsServerTextInAppLanguage() throws Exception {
        // The terms are requested in the stored language, here Arabic, and the screen must show
        // exactly the server's text.
        ParentClass.setLanguage(RuntimeEnvironment.getApplication(), "arabic", "ar");
        String terms = ApiUtils.getMainNetwork().getTerms("ar").execute().body().getData();
        TermsAndConditionActivity activity = open(TermsAndConditionActivity.class);
        TextView text = activity.findViewById(R.id.tv_TermsAndConditions);
        // The text is empty until the reply has been handled, so a non-empty text marks its
        // arrival.
        AppHost.waitFor(() -> text.getText().length() > 0);
        assertEquals(terms, text.getText().toString());
        assertTrue(text.isShown());
    }

    @Test
    public void emptyFields_areRefusedOnTheFieldWithoutRequest() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.btnLogin);
        assertEquals(string(R.string.enterYouPhone), error(login, R.id.etPhone));
        assertEquals(string(R.string.auth_enterPassword), error(login, R.id.etPassword));

        SignUpActivity signUp = open(SignUpActivity.class);
        type(signUp, R.id.etPhone, AppHost.newPhone());
        tap(signUp, R.id.btnSignUp);
        // A filled-in phone has no error, so only the empty password is flagged.
        assertNull(error(signUp, R.id.etPhone));
        assertEquals(string(R.string.auth_enterPassword), error(signUp, R.id.etPassword));

        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        tap(forget, R.id.btnContinue);
        assertEquals(string(R.string.enterYouPhone), error(forget, R.id.etPhoneDelivery));

        // The reset screen is opened directly with phone and code extras; validation stops both
        // taps before these values are used.
        Intent intent = new Intent(forget, ResetPasswordActivity.class).putExtra("phone", "0500").putExtra("code", "1234");
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, intent);
        tap(reset, R.id.btnContinue);
        assertEquals(string(R.string.auth_enterPassword), error(reset, R.id.etPassword));
        assertEquals(string(R.string.auth_enterPassword), error(reset, R.id.etConfirmPassword));
        type(reset, R.id.etPassword, "abc123");
        type(reset, R.id.etConfirmPassword, "abc124");
        tap(reset, R.id.btnContinue);
        // Non-empty but different passwords are refused on the confirm field only.
        assertEquals(string(R.string.passwordsNotMatch), error(reset, R.id.etConfirmPassword));

        // One more second of clock lets any delayed work show itself. No dialog and no started
        // screen on any of the four activities means the taps never left the device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog()); // no request was started
        for (Activity a : new Activity[]{login, signUp, forget, reset}) assertNull(shadowOf(a).peekNextStartedActivity());
    }

    @Test
    public void wrongPassword_isRefusedWithServerMessage() throws Exception {
        String phone = account().getPhone();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPassword, "secret2");
        tap(login, R.id.btnLogin);
        // The server's message appears as a toast, and the login screen stays put.
        waitForToast("Wrong phone or password");
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(prefs.getLoginStatus());
        // The user is null because account() logged out and the failed login stored nothing.
        assertNull(prefs.getUserData());
    }

    @Test
    public void wrongCode_isRefusedByServer() throws Exception {
        String phone = AppHost.newPhone();
        // The account is signed up but never activated, so the code screen decides whether it
        // becomes active.
        ApiUtils.getAuthenticationService().SignUp("pass123", phone, "t").execute();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity.class)
                .putExtra("type", "activeAccount").putExtra("phone", phone);
        VerificationCodeActivity code = open(VerificationCodeActivity.class, intent);
        enterCode(code, "4321");
        tap(code, R.id.btnLogin);
        // The code screen's dialog closes when the reply is handled. The login check that follows
        // shows the account is still inactive.
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the server's answer arrived
        assertNull(shadowOf(code).peekNextStartedActivity());
        assertFalse(prefs.getLoginStatus());
        assertFalse(ApiUtils.getAuthenticationService().login("en", phone, "pass123", "t").execute().body().isStatus());

        // With this type the code screen moves to reset even for the wrong code 1235; the code is
        // refused only when it is sent with the new password.
        intent.putExtra("type", "forgetPassword"); // the code goes to the server with the new password
        code = open(VerificationCodeActivity.class, intent);
        enterCode(code, "1235");
        tap(code, R.id.btnLogin);
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, next(code, ResetPasswordActivity.class));
        type(reset, R.id.etPassword, "newpass9");
        type(reset, R.id.etConfirmPassword, "newpass9");
        // Earlier toasts are cleared so that waitForToast matches only the reply to this tap.
        ShadowToast.reset();
        tap(reset, R.id.btnContinue);
        waitForToast("Wrong code");
        assertNull(shadowOf(reset).peekNextStartedActivity());
        // The password did not change, so logging in with the new one still fails.
        assertFalse(ApiUtils.getAuthenticationService().login("en", phone, "newpass9", "t").execute().body().isStatus());
    }

    @Test
    public void takenPhone_isRefusedOnSignUp() throws Exception {
        // Signing up again with a phone that already has an account gives the server's refusal
        // toast and no next screen.
        String phone = account().getPhone();
        SignUpActivity signUp = open(SignUpActivity.class);
        type(signUp, R.id.etPhone, phone);
        type(signUp, R.id.etPassword, "other12");
        tap(signUp, R.id.btnSignUp);
        waitForToast("This phone is already registered");
        assertNull(shadowOf(signUp).peekNextStartedActivity());
    }
}

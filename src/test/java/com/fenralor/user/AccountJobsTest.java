/*
 * Robolectric tests that drive each account flow through the app's real screens against the stub
 * API server. Every test starts from AppRun.fresh, with seeded server data and empty static
 * caches. Each test clicks through activities with AppRun and checks the next requested intent,
 * the values saved in MyApp.prefUtill, and the toasts, snackbars and dialogs. Server-side effects
 * are checked by direct Retrofit calls (login, runningStatus), and one-time codes are read back
 * from ApiServer.LOG. tearDown puts the JVM default locale back to US after each test, so every
 * test starts in the same locale.
 */
package com.fenralor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralor.user.activity.LoginActivity;
import com.fenralor.user.activity.LoginSignUpActivity;
import com.fenralor.user.activity.MainActivity;
import com.fenralor.user.activity.OTPActivity;
import com.fenralor.user.activity.RequiredInformationActivity;
import com.fenralor.user.activity.SelectLanguageAndCurrency;
import com.fenralor.user.activity.SignUpActivity;
import com.fenralor.user.activity.SplashActivity;
import com.fenralor.user.activity.StoreDetailsActivity;
import com.fenralor.user.pojo.login.LoginPojo;
import com.fenralor.user.retrofit.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.ApiServer;

/** Account: start and routing, language, sign up, OTP, log in, social log in, forgot password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Seeded account: a phone login with PHONE returns this email, and signing up with PHONE is
     * refused as already registered.
     */
    private static final String EMAIL = "asha@example.com";
    private static final String PHONE = "9812345678";
    private static final String PASS = "secret1";

    @Before
    public void setUp() {
        // Resets server data, the Realtime Database and static screen state, so no test depends on
        // the order tests run in.
        AppRun.fresh();
    }

    @After
    public void tearDown() {
        Locale.setDefault(Locale.US);
    }

    // ---------------------------------------------------------------- job tests

    /** A logged-in user's start goes through get-running-service to Main; a store link opens store details. */
    @Test
    public void startRoutesLoggedInUserToMainAndStoreLinkToStoreDetails() {
        AppRun.logIn(EMAIL, PASS);
        // logIn leaves Main's own start requests queued; drain drops them so nextScreen sees only
        // what the new launch asks for.
        drain();
        AppRun.launch(null);
        assertEquals(MainActivity.class.getName(), nextScreen());

        // The store, product and category values 2, 5 and 3 in the link's query must come back as
        // the three int extras below; an extra left unset would read as the default 0.
        AppRun.launch(Uri.parse("https://fenralor.example/store?storeID=2&productID=5&catID=3"));
        Intent store = nextIntent();
        assertEquals(StoreDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(2, store.getIntExtra("dsKeyStoreId", 0));
        assertEquals(5, store.getIntExtra("dsKeySelectedProduct", 0));
        assertEquals(3, store.getIntExtra("dsKeyStoreCatID", 0));
        assertTrue(store.getBooleanExtra("is_from_deeplink", false));
    }

    /** Account → Preferences (isTrue): Filipino is sent to the server, kept, and later screens show it. */
    @Test
    public void preferencesUpdateLanguageOnServerAndLaterScreens() {
        Activity main = AppRun.logIn(EMAIL, PASS);
        // clickRow finds rows among laid-out children, which openAccountTab provides by measuring
        // the list by hand.
        clickRow(openAccountTab(main), "Preferences");
        Activity prefs = AppRun.next();
        assertEquals(SelectLanguageAndCurrency.class, prefs.getClass());
        Spinner currency = prefs.findViewById(R.id.spn_selectCurrency);
        // The currency list fills from a network answer, so the looper runs until all four entries
        // are there before the selection is read.
        assertTrue(AppRun.until(() -> currency.getCount() == 4));
        // the currency the app shows amounts in (the peso by default) is the one preselected
        assertEquals("PHP ₱", currency.getSelectedItem());
        ((Spinner) prefs.findViewById(R.id.spn_selectLanguage)).setSelection(1);
        // Index 1 of each spinner: the language saved as fil and the currency saved as $, as the
        // asserts below check.
        currency.setSelection(1);
        AppRun.click(prefs.findViewById(R.id.btn_selectLanAndCountry));

        Activity back = AppRun.next();
        assertEquals(MainActivity.class, back.getClass());
        // The toast is already translated, so the language changed before Main came back.
        assertEquals("Na-update ang mga kagustuhan", ShadowToast.getTextOfLatestToast());
        assertEquals("fil", MyApp.prefUtill.getLanguageCode());
        assertEquals("$", MyApp.prefUtill.getSelectedCurrency());
        // A direct server login shows the choice was stored on the server, not only in local
        // preferences.
        assertEquals("fil", login(EMAIL, PASS).getSelectLanguage());
        List<String> rows = AppRun.texts(openAccountTab(back));
        // Passing the rows as the message prints every visible row if the translated label is
        // missing.
        assertTrue(rows.toString(), rows.contains("Mga kagustuhan"));
    }

    /** Sign up from the start screen registers the user and routes to OTP. */
    @Test
    public void signUpRegistersAndOpensOtp() {
        SignUpActivity signUp = openSignUp();
        fillSignUp(signUp, "ravi@example.com", "9876543210");
        ((EditText) signUp.findViewById(R.id.edt_referral_code)).setText("REF1");
        AppRun.click(signUp.findViewById(R.id.tv_sign_up));
        assertEquals(OTPActivity.class.getName(), nextScreen());
        // The server logs each sign-up; matching the line's end confirms that the form's referral
        // code reached it.
        assertTrue(ApiServer.LOG.stream().anyMatch(l -> l.endsWith("signed up with referral code REF1")));
        assertNotEquals(0, MyApp.prefUtill.getUserId());
        assertEquals("ravi@example.com", MyApp.prefUtill.getEmail());
        // The picker's default +91 is stored as the int 91.
        assertEquals(91, MyApp.prefUtill.getCountryCode());
        // Status 1 from a direct login proves the account exists on the server with the form's
        // password abc123.
        assertEquals(1, login("ravi@example.com", "abc123").getStatus());
    }

    /** The code from the server's log verifies the new user and opens Main; resend gives a new code. */
    @Test
    public void otpVerifiesWithTheLoggedCode() {
        OTPActivity otp = signUpToOtp("ravi@example.com", "9876543210");
        AppRun.click(otp.findViewById(R.id.tv_resend_otp));
        snack(root(otp), otp.getString(R.string.resend_otp_success_msg));
        // Two logged codes: one from sign-up and one from the resend.
        assertEquals(2, ApiServer.LOG.stream().filter(l -> l.contains("OTP for user")).count());
        // lastOtp returns the newest logged code, which is the one from the resend.
        typeOtp(otp, lastOtp());
        AppRun.click(otp.findViewById(R.id.btn_verify_otp_SU));
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals(1, MyApp.prefUtill.getUserVerified());
        assertEquals(1, login("ravi@example.com", "abc123").getUserVerified());
    }

    /** Log in by phone number with the picker's country code stores the session and opens Main. */
    @Test
    public void logInByPhoneStoresSessionAndOpensMain() {
        LoginActivity login = openLogin();
        // The picker's default country code is sent together with PHONE.
        assertEquals("+91", ((com.hbb20.CountryCodePicker) login.findViewById(R.id.ccp_login)).getSelectedCountryCodeWithPlus());
        ((EditText) login.findViewById(R.id.edt_email_login)).setText(PHONE);
        ((EditText) login.findViewById(R.id.edt_pass_login)).setText(PASS);
        AppRun.click(login.findViewById(R.id.tv_login));
        assertEquals(MainActivity.class, AppRun.next().getClass());
        assertEquals(EMAIL, MyApp.prefUtill.getEmail());
        assertEquals("Asha", MyApp.prefUtill.getFirstName());
        assertEquals(1, MyApp.prefUtill.getUserId());
        // The token issued by the server is 32 characters long.
        assertEquals(32, MyApp.prefUtill.getAccessToken().length());
    }

    /** A Google account without a phone number logs in, fills the required information and goes to OTP. */
    @Test
    public void googleSignInAskForPhoneThenOtp() {
        LoginActivity login = openLogin();
        AppRun.click(login.findViewById(R.id.ll_google_login));
        // Robolectric does not run the sign-in screen, so the test takes the intent the app
        // started for a result and answers it with an account id, email and display name.
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        Intent result = new Intent().putExtra("id", "g-77").putExtra("email", "meera@example.com").putExtra("display_name", "Meera Rao");
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, result);
        Activity requiredInfo = AppRun.next();
        assertEquals(RequiredInformationActivity.class, requiredInfo.getClass());
        assertEquals("meera@example.com", ((EditText) requiredInfo.findViewById(R.id.edt_email_req_info)).getText().toString());
        assertEquals("google", MyApp.prefUtill.getLoginType());
        ((EditText) requiredInfo.findViewById(R.id.edt_contact_num_req_info)).setText("9876500000");
        AppRun.click(requiredInfo.findViewById(R.id.tv_submit_req_info));
        assertEquals(OTPActivity.class.getName(), nextScreen());
        assertEquals("9876500000", MyApp.prefUtill.getContactNum());
        // The newest log line must name +91 followed by the typed number, i.e. +919876500000, so
        // the code went to the new number.
        assertTrue(lastOtp() != null && ApiServer.LOG.get(ApiServer.LOG.size() - 1).contains("+919876500000"));
    }

    /** Forgot password by phone, the logged code and a new password; the new password works, the old does not. */
    @Test
    public void forgotPasswordSetsANewPassword() {
        LoginActivity login = openLogin();
        AppRun.click(login.findViewById(R.id.tv_loginForgotPass));
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edt_forgotPassContact)).setText(PHONE);
        AppRun.click(ask.findViewById(R.id.tv_simple_dialog_positive));
        // The ask dialog is replaced by a second dialog only after the server answers, so the
        // looper runs until the latest dialog is a different one.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != ask));
        // In this dialog the old-password field takes the logged code, and the new password goes
        // in twice.
        Dialog change = ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.tiedt_editChangePass_old)).setText(lastOtp());
        ((EditText) change.findViewById(R.id.tiedt_editChangePass_new)).setText("newpass9");
        ((EditText) change.findViewById(R.id.tiedt_editChangePass_confirm)).setText("newpass9");
        AppRun.click(change.findViewById(R.id.tv_simple_dialog_positive));
        assertEquals(MainActivity.class.getName(), nextScreen());
        // Both sides are checked directly: the new password logs in with status 1, and the old one
        // gets the server's wrong-password message.
        assertEquals(1, login(EMAIL, "newpass9").getStatus());
        assertEquals("Wrong password", login(EMAIL, PASS).getMessage());
    }

    /** Log out from the Account tab clears the session, kills the token and leads back to the login start. */
    @Test
    public void logOutFromAccountTabClearsSession() {
        Activity main = AppRun.logIn(EMAIL, PASS);
        // The token is kept before logout clears it, so the server can be asked afterwards whether
        // it still works.
        String token = MyApp.prefUtill.getAccessToken();
        clickRow(openAccountTab(main), "Log out");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // In the confirm dialog, the left button is the one that logs out.
        AppRun.click(confirm.findViewById(R.id.btn_left_simple_dialog));
        Activity prefs = AppRun.next();
        assertEquals(SelectLanguageAndCurrency.class, prefs.getClass());
        assertEquals(0, MyApp.prefUtill.getUserId());
        assertEquals("", MyApp.prefUtill.getAccessToken());
        // Asked directly with the saved token for user id 1, the server must answer status 5 once
        // the session is killed.
        assertEquals(5, runningStatus(1, token));
        // After logout, confirming preferences goes through splash to the login start, as a fresh
        // launch would.
        AppRun.click(prefs.findViewById(R.id.btn_selectLanAndCountry));
        assertEquals(SplashActivity.class, AppRun.next().getClass());
        assertEquals(LoginSignUpActivity.class, AppRun.next().getClass());
    }

    // ---------------------------------------------------------------- rules and error paths

    /** Splash without a connection shows the retry dialog; retry once connected goes on to the login start. */
    @Test
    public void splashOfflineShowsRetryDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so it can be restored before the retry.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is how the shadowed ConnectivityManager reports no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppRun.launch(null);
        // The dialog shows asynchronously, so the looper runs until one exists.
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null));
        Dialog retry = ShadowDialog.getLatestDialog();
        assertEquals("No internet connection", ((TextView) retry.findViewById(R.id.tv_simple_dialog_title)).getText().toString());
        shadowOf(cm).setActiveNetworkInfo(online);
        // The right button retries; with the connection back, the flow goes on to the login start.
        AppRun.click(retry.findViewById(R.id.btn_right_simple_dialog));
        assertEquals(LoginSignUpActivity.class, AppRun.next().getClass());
    }

    /** Preferences opened without a connection say so and leave the screen usable. */
    @Test
    public void preferencesOfflineSayNoConnectionWithoutBlockingTheScreen() {
        Activity main = AppRun.logIn(EMAIL, PASS);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connection is cut after login, so only the preferences screen sees it offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        clickRow(openAccountTab(main), "Preferences");
        Activity prefs = AppRun.next();
        snack(root(prefs), prefs.getString(R.string.internet_conn_lost_title));
        // The full-screen progress overlay must not be showing, or the screen would stay blocked.
        assertFalse(prefs.findViewById(R.id.rl_progressbar_full).isShown());
    }

    /** Sign-up form checks stop at the first bad field; the server's refusal of a taken number is shown. */
    @Test
    public void signUpFormChecksAndServerRefusal() {
        SignUpActivity s = openSignUp();
        // The form starts fully valid and one field is broken at a time, so each click reports
        // exactly that field.
        fillSignUp(s, "ravi@example.com", "9876543210");
        ((EditText) s.findViewById(R.id.edt_first_name)).setText("");
        assertEquals("Please enter your first name", errorAfterSignUp(s, R.id.edt_first_name));
        ((EditText) s.findViewById(R.id.edt_first_name)).setText("Ravi");
        ((EditText) s.findViewById(R.id.edt_email)).setText("ravi@");
        // ravi@ has no domain part, so it fails the email check.
        assertEquals("Please enter a valid email", errorAfterSignUp(s, R.id.edt_email));
        ((EditText) s.findViewById(R.id.edt_email)).setText("ravi@example.com");
        ((EditText) s.findViewById(R.id.edt_password)).setText("abc12");
        // abc12 has 5 characters, one short of the 6-character minimum.
        assertEquals("The password must have at least 6 characters", errorAfterSignUp(s, R.id.edt_password));
        ((EditText) s.findViewById(R.id.edt_password)).setText("abc123");
        ((EditText) s.findViewById(R.id.edt_confirm_pass)).setText("abc124");
        assertEquals("Passwords do not match", errorAfterSignUp(s, R.id.edt_confirm_pass));
        ((EditText) s.findViewById(R.id.edt_confirm_pass)).setText("abc123");
        ((EditText) s.findViewById(R.id.edt_contact_num)).setText("8876543210");
        // 8876543210 has ten digits but is refused for its content; 987654321 below has only nine
        // and fails the length check instead.
        assertEquals(s.getString(R.string.invalidContactNumber), errorAfterSignUp(s, R.id.edt_contact_num));
        ((EditText) s.findViewById(R.id.edt_contact_num)).setText("987654321");
        assertEquals(s.getString(R.string.invalidContactNumberLength), errorAfterSignUp(s, R.id.edt_contact_num));
        ((EditText) s.findViewById(R.id.edt_contact_num)).setText("9876543210");
        ((android.widget.CheckBox) s.findViewById(R.id.checkbox_terms_condi_sign_up)).setChecked(false);
        // With the terms box cleared, the refusal comes as a snackbar rather than a field error.
        AppRun.click(s.findViewById(R.id.tv_sign_up));
        snack(root(s), "Please accept the terms and conditions");
        ((android.widget.CheckBox) s.findViewById(R.id.checkbox_terms_condi_sign_up)).setChecked(true);
        ((EditText) s.findViewById(R.id.edt_contact_num)).setText(PHONE);
        // PHONE belongs to the seeded user, so the server refuses an otherwise valid form.
        AppRun.click(s.findViewById(R.id.tv_sign_up));
        snack(root(s), "This contact number is already registered");
        // A refused sign-up stores no user id.
        assertEquals(0, MyApp.prefUtill.getUserId());
    }

    /** Login: empty fields get field errors; a wrong password and an unknown account show the server's messages. */
    @Test
    public void logInFieldErrorsAndServerRefusals() {
        LoginActivity login = openLogin();
        EditText user = login.findViewById(R.id.edt_email_login);
        EditText pass = login.findViewById(R.id.edt_pass_login);
        // Only the first failing field gets an error per click, so the fields are filled one at a
        // time.
        AppRun.click(login.findViewById(R.id.tv_login));
        assertEquals("Please enter your phone number", String.valueOf(user.getError()));
        user.setText(EMAIL);
        AppRun.click(login.findViewById(R.id.tv_login));
        assertEquals("Please enter your password", String.valueOf(pass.getError()));
        pass.setText("wrong1");
        // A filled form reaches the server, and its refusal text shows as a snackbar; snack also
        // waits for it to expire so the next one can appear.
        AppRun.click(login.findViewById(R.id.tv_login));
        snack(root(login), "Wrong password");
        user.setText("nobody@example.com");
        AppRun.click(login.findViewById(R.id.tv_login));
        snack(root(login), "No account found");
        assertEquals(0, MyApp.prefUtill.getUserId());
    }

    /** OTP: empty and partial codes are refused on the screen; a wrong code shows the server's message. */
    @Test
    public void otpRefusesEmptyPartialAndWrongCodes() {
        OTPActivity otp = signUpToOtp("ravi@example.com", "9876543210");
        AppRun.click(otp.findViewById(R.id.btn_verify_otp_SU));
        snack(root(otp), otp.getString(R.string.enter_otp));
        ((EditText) otp.findViewById(R.id.edt_otp_1)).setText("1");
        AppRun.click(otp.findViewById(R.id.btn_verify_otp_SU));
        snack(root(otp), otp.getString(R.string.enter_comp_otp));
        String right = lastOtp();
        // Picks a code that surely differs from the real one: 0000, or 1111 when the real code is
        // 0000.
        typeOtp(otp, right.equals("0000") ? "1111" : "0000");
        AppRun.click(otp.findViewById(R.id.btn_verify_otp_SU));
        snack(root(otp), "Invalid verification code");
        // A refused code leaves the stored verified flag at 0.
        assertEquals(0, MyApp.prefUtill.getUserVerified());
    }

    /** Facebook: a new account without a phone number is asked for it, and so is it at the next start. */
    @Test
    public void facebookNewUserAskedForPhoneAlsoAtNextStart() {
        LoginActivity login = openLogin();
        AppRun.click(login.findViewById(R.id.rl_facebook_login));
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        Intent result = new Intent().putExtra("access_token", "fb-token").putExtra("user_id", "fb-1")
                .putExtra("me", "{\"id\":\"fb-1\",\"name\":\"Dev Shah\",\"email\":\"dev@example.com\"}");
        // The login request is answered with a token, a user id and a profile JSON holding the
        // name and email.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, result);
        Intent requiredInfo = nextIntent();
        assertEquals(RequiredInformationActivity.class.getName(), requiredInfo.getComponent().getClassName());
        assertEquals("dev@example.com", requiredInfo.getStringExtra("email"));
        assertEquals("facebook", MyApp.prefUtill.getLoginType());
        // Only the first word of the profile's name, Dev, is stored as the first name.
        assertEquals("Dev", MyApp.prefUtill.getFirstName());

        // Queued requests are dropped; the new launch, with the stored session, must again ask for
        // required information because no phone number was given.
        drain();
        AppRun.launch(null);
        requiredInfo = nextIntent();
        assertEquals(RequiredInformationActivity.class.getName(), requiredInfo.getComponent().getClassName());
        assertEquals("dev@example.com", requiredInfo.getStringExtra("email"));
        Activity info = AppRun.start(requiredInfo);
        EditText phone = info.findViewById(R.id.edt_contact_num_req_info);
        // 98765 has five digits and fails the length check on this screen too.
        phone.setText("98765");
        AppRun.click(info.findViewById(R.id.tv_submit_req_info));
        assertEquals(info.getString(R.string.invalidContactNumberLength), String.valueOf(phone.getError()));
        phone.setText(PHONE);
        AppRun.click(info.findViewById(R.id.tv_submit_req_info));
        // The server's refusal of the taken PHONE comes as a toast after the network answer, so
        // the test waits for it.
        assertTrue(AppRun.until(() -> "This contact number is already registered".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Forgot password: an unknown number shows the server's message; a wrong code keeps the dialog with its message. */
    @Test
    public void forgotPasswordRefusals() {
        LoginActivity login = openLogin();
        AppRun.click(login.findViewById(R.id.tv_loginForgotPass));
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edt_forgotPassContact)).setText("9000000000");
        AppRun.click(ask.findViewById(R.id.tv_simple_dialog_positive));
        // 9000000000 matches no account; the server's message shows as a snackbar on the dialog's
        // own window.
        snack(ask.getWindow().getDecorView(), "No account found");
        ((EditText) ask.findViewById(R.id.edt_forgotPassContact)).setText(PHONE);
        AppRun.click(ask.findViewById(R.id.tv_simple_dialog_positive));
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != ask));
        Dialog change = ShadowDialog.getLatestDialog();
        String right = lastOtp();
        EditText newPass = change.findViewById(R.id.tiedt_editChangePass_new);
        ((EditText) change.findViewById(R.id.tiedt_editChangePass_old)).setText(right.equals("0000") ? "1111" : "0000");
        // new1 has 4 characters and is refused by the dialog's own check, so the wrong code is not
        // reported yet.
        newPass.setText("new1");
        AppRun.click(change.findViewById(R.id.tv_simple_dialog_positive));
        assertEquals("The password must have at least 6 characters", String.valueOf(newPass.getError()));
        newPass.setText("newpass9");
        ((EditText) change.findViewById(R.id.tiedt_editChangePass_confirm)).setText("newpass9");
        AppRun.click(change.findViewById(R.id.tv_simple_dialog_positive));
        // The wrong code is refused with the server's message while the dialog stays open.
        snack(change.getWindow().getDecorView(), "Invalid verification code");
        // PASS still logs in, so the password did not change.
        assertEquals(1, login(EMAIL, PASS).getStatus());
    }

    // ---------------------------------------------------------------- helpers

    /** The next screen the app asked for, past system requests (permissions, sign-in). */
    private static Intent nextIntent() {
        // nextScreenIntent skips intents that have no component, such as permission or sign-in
        // requests, and gives null after waiting up to 20 s.
        Intent i = AppRun.nextScreenIntent();
        if (i == null) throw new AssertionError("no screen started");
        return i;
    }

    /** Forgets the screens already asked for. */
    private static void drain() {
        // Pops every queued start request without starting it, so later waits see only new
        // requests.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    private static String nextScreen() {
        return nextIntent().getComponent().getClassName();
    }

    /** The snackbar with this text shows on the screen (or dialog), then times out, leaving room for the next one. */
    private static void snack(android.view.View root, String text) {
        // On failure, the message lists every visible text to show what was on screen instead.
        assertTrue(text + " not in " + AppRun.texts(root), AppRun.until(() -> AppRun.texts(root).contains(text)));
        // The result is not checked; only the snackbar's expiry matters, so the next one is not
        // held back.
        AppRun.until(() -> !AppRun.texts(root).contains(text));
    }

    private static android.view.View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static LoginActivity openLogin() {
        AppRun.launch(null);
        Activity start = AppRun.next();
        AppRun.click(start.findViewById(R.id.tv_login_foxjek));
        return (LoginActivity) AppRun.next();
    }

    private static SignUpActivity openSignUp() {
        AppRun.launch(null);
        Activity start = AppRun.next();
        AppRun.click(start.findViewById(R.id.tv_signup_foxjek));
        return (SignUpActivity) AppRun.next();
    }

    private static void fillSignUp(SignUpActivity s, String email, String phone) {
        ((EditText) s.findViewById(R.id.edt_first_name)).setText("Ravi");
        ((EditText) s.findViewById(R.id.edt_last_name)).setText("Kumar");
        ((EditText) s.findViewById(R.id.edt_email)).setText(email);
        ((EditText) s.findViewById(R.id.edt_password)).setText("abc123");
        ((EditText) s.findViewById(R.id.edt_confirm_pass)).setText("abc123");
        ((EditText) s.findViewById(R.id.edt_contact_num)).setText(phone);
        ((android.widget.CheckBox) s.findViewById(R.id.checkbox_terms_condi_sign_up)).setChecked(true);
    }

    private static OTPActivity signUpToOtp(String email, String phone) {
        SignUpActivity s = openSignUp();
        fillSignUp(s, email, phone);
        AppRun.click(s.findViewById(R.id.tv_sign_up));
        // If sign-up is refused, next returns null and the caller fails on first use.
        return (OTPActivity) AppRun.next();
    }

    private static String errorAfterSignUp(SignUpActivity s, int field) {
        AppRun.click(s.findViewById(R.id.tv_sign_up));
        // String.valueOf turns a missing error into the text null, so the assert reports it
        // instead of throwing.
        return String.valueOf(((EditText) s.findViewById(field)).getError());
    }

    private static void typeOtp(OTPActivity otp, String code) {
        int[] boxes = {R.id.edt_otp_1, R.id.edt_otp_2, R.id.edt_otp_3, R.id.edt_otp_4};
        // The code needs at least four characters, one per box; for example 4821 gives 4, 8, 2 and
        // 1.
        for (int i = 0; i < 4; i++) {
            ((EditText) otp.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    /** The last OTP code the server wrote to its log. */
    private static String lastOtp() {
        // Matches a line ending in four digits after the user part. The loop overwrites code on
        // each match, so the last matching line wins, and the result is null if none matches.
        Pattern p = Pattern.compile("OTP for user .*: (\\d{4})$");
        String code = null;
        // The list's lock is held for the whole loop, so no other thread holding the same lock
        // changes the list during iteration.
        synchronized (ApiServer.LOG) {
            for (String line : ApiServer.LOG) {
                Matcher m = p.matcher(line);
                if (m.find()) code = m.group(1);
            }
        }
        return code;
    }

    /** The Account tab's list, laid out tall enough to hold every row. */
    private static android.view.View openAccountTab(Activity main) {
        AppRun.click(main.findViewById(R.id.ll_account));
        // The tab's list exists only after the looper runs, so the test waits for it.
        assertTrue(AppRun.until(() -> main.findViewById(R.id.rv_account) != null));
        RecyclerView rv = main.findViewById(R.id.rv_account);
        // Nothing lays the list out here, so it is measured and placed at 1080 by 4000 pixels by
        // hand. A shorter height could leave lower rows such as Log out without a child view.
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static void clickRow(android.view.View list, String name) {
        RecyclerView rv = (RecyclerView) list;
        android.view.View row = AppRun.row(rv, name);
        if (row == null) throw new AssertionError(name + " not in " + AppRun.texts(rv));
        row.performClick();
    }

    /** The server's answer to a login with these credentials. */
    private static LoginPojo login(String email, String password) {
        try {
            // A synchronous login through the app's Retrofit interface that skips the screens;
            // only the login type, email and password vary here.
            return RetrofitClient.getApiInterface().callLoginApi("email", null, email, password, null, null, "1", 1, null, null, null, null)
                    .execute().body();
        } catch (java.io.IOException e) {
            // A network error fails the test instead of returning null.
            throw new AssertionError(e);
        }
    }

    private static int runningStatus(int userId, String token) {
        try {
            // A missing body throws here, which also fails the test.
            return RetrofitClient.getApiInterface().callGetRunningServiceApi(userId, token).execute().body().getStatus();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}

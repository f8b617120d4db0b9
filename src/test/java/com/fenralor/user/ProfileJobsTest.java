package com.fenralor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralor.user.activity.AccountActivity;
import com.fenralor.user.activity.AccountVerificationActivity;
import com.fenralor.user.activity.AddMoneyToWallet;
import com.fenralor.user.activity.ChangePasswordActivity;
import com.fenralor.user.activity.EditProfileActivity;
import com.fenralor.user.activity.EmergencyContactActivity;
import com.fenralor.user.activity.HelpAndSupportActivity;
import com.fenralor.user.activity.InviteFriendActivity;
import com.fenralor.user.activity.ManageAddressActivity;
import com.fenralor.user.activity.MyCardActivity;
import com.fenralor.user.activity.SelectLanguageAndCurrency;
import com.fenralor.user.activity.SupportDetailActivity;
import com.fenralor.user.activity.WalletActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

import stubserver.ApiServer;

/** Jobs 20-26: edit profile, change password, addresses, cards, wallet, help and support, account screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ProfileJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppRun.fresh();
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void job20_editProfileSavesNamesContactsAndCameraPhoto() throws Exception {
        Activity main = accountTab();
        Activity edit = openSetting(main, R.string.edit_profile);
        assertTrue(edit instanceof EditProfileActivity);
        assertEquals("Asha", text(edit, R.id.edt_main_editProfile_firstName));
        assertEquals("9812345678", text(edit, R.id.edt_main_editProfile_contactNo));

        // A device keeps the public Pictures folder on its external storage (FileProvider's external-path)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        edit.findViewById(R.id.tv_main_editProfile_changePic).performClick();
        AppRun.next(); // Dexter's permission screen
        edit.findViewById(R.id.btnPicSelectFromCamera).performClick();
        Intent camera = AppRun.nextIntent();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.fenralor.user.provider", out.getAuthority());
        try (OutputStream o = app.getContentResolver().openOutputStream(out)) {
            o.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4});
        }
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new Intent());

        ((EditText) edit.findViewById(R.id.edt_main_editProfile_firstName)).setText("Asha Rani");
        ((EditText) edit.findViewById(R.id.edt_main_editProfile_lastName)).setText("Nair");
        ((EditText) edit.findViewById(R.id.edt_main_editProfile_email)).setText("asha.nair@example.com");
        ((EditText) edit.findViewById(R.id.edt_main_editProfile_contactNo)).setText("9876500000");
        ((EditText) edit.findViewById(R.id.edt_main_editProfile_emergencyContactNo)).setText("9800011122");
        edit.findViewById(R.id.btn_main_editProfile).performClick();
        assertTrue(shows(edit, edit.getString(R.string.edit_profile_success)));

        assertEquals("Nair", MyApp.prefUtill.getLastName());
        assertEquals("9800011122", MyApp.prefUtill.getEmergencyContact());
        String photo = MyApp.prefUtill.getProfileImg();
        assertTrue(photo, photo.contains("/uploads/profile1"));
        assertEquals(200, ((HttpURLConnection) new URL(photo).openConnection()).getResponseCode());
        JsonObject login = post("login", "email", "asha.nair@example.com", "password", "secret1");
        assertEquals("9876500000", login.get("contact_number").getAsString());

        main.findViewById(R.id.ll_wallet_home).performClick();
        AppRun.until(() -> main.findViewById(R.id.tv_current_balance_wallet) != null);
        main.findViewById(R.id.ll_account).performClick();
        assertTrue(shows(main, "Asha Rani Nair"));
    }

    @Test
    public void job21_changePasswordThenOnlyTheNewOneLogsIn() {
        Activity change = openSetting(accountTab(), R.string.change_password);
        assertTrue(change instanceof ChangePasswordActivity);
        fillPasswords(change, "secret1", "newpass9", "newpass9");
        assertTrue(shows(change, change.getString(R.string.change_password_success)));
        assertEquals("", text(change, R.id.edt_changePassword_oldPass));

        assertEquals(0, post("login", "email", "asha@example.com", "password", "secret1").get("status").getAsInt());
        assertEquals(1, post("login", "email", "asha@example.com", "password", "newpass9").get("status").getAsInt());
    }

    @Test
    public void job22_addEditAndDeleteAnAddress() {
        Activity manage = openSetting(accountTab(), R.string.manage_address);
        assertTrue(manage instanceof ManageAddressActivity);
        AppRun.until(() -> manage.findViewById(R.id.ll_empty_address_MA).getVisibility() == View.VISIBLE);

        manage.findViewById(R.id.btn_add_address_MA).performClick();
        Activity add = AppRun.next();
        pickLocation(add, "Cubbon");
        assertEquals("Cubbon Park, Kasturba Road, Bengaluru", text(add, R.id.tv_location_addNewAddress));
        ((EditText) add.findViewById(R.id.edt_flat_no_addNewAddress)).setText("12B");
        ((EditText) add.findViewById(R.id.edt_landmark_addNewAddress)).setText("Near the gate");
        add.findViewById(R.id.ll_work_addAddress).performClick();
        add.findViewById(R.id.btn_save_address).performClick();
        AppRun.until(add::isFinishing);
        Intent addIntent = shadowOf(manage).getNextStartedActivityForResult().intent;
        shadowOf(manage).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        JsonObject saved = addresses().get(0).getAsJsonObject();
        assertEquals("work", saved.get("type").getAsString());
        assertEquals("12B", saved.get("flat_no").getAsString());
        assertEquals(12.9763, saved.get("lat").getAsDouble(), 1e-6);
        View row = row(manage, R.id.rv_address_list, "Cubbon Park, Kasturba Road, Bengaluru");
        assertTrue(AppRun.texts(row).contains("work"));

        row.findViewById(R.id.btn_edit_address_MA).performClick();
        Activity edit = AppRun.next();
        assertEquals("12B", text(edit, R.id.edt_flat_no_addNewAddress));
        ((EditText) edit.findViewById(R.id.edt_flat_no_addNewAddress)).setText("14C");
        edit.findViewById(R.id.btn_save_address).performClick();
        AppRun.until(edit::isFinishing);
        assertEquals(1, addresses().size());
        assertEquals("14C", addresses().get(0).getAsJsonObject().get("flat_no").getAsString());

        row(manage, R.id.rv_address_list, "Cubbon Park, Kasturba Road, Bengaluru").findViewById(R.id.btn_delete_address_MA).performClick();
        clickDialogButton(manage.getString(R.string.delete));
        assertTrue(AppRun.until(() -> addresses().size() == 0
                && manage.findViewById(R.id.ll_empty_address_MA).getVisibility() == View.VISIBLE));
    }

    @Test
    public void job23_addACardListItAndRemoveIt() {
        AppRun.logIn("asha@example.com", "secret1");
        Activity addMoney = AppRun.start(new Intent(app, AddMoneyToWallet.class));
        addMoney.findViewById(R.id.tv_add_new_Card).performClick();
        ActivityController<MyCardActivity> cards = controller(AppRun.nextIntent(), MyCardActivity.class);
        MyCardActivity myCards = cards.get();
        assertTrue(AppRun.until(() -> myCards.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE));

        myCards.findViewById(R.id.btn_AddCard).performClick();
        Activity add = AppRun.next();
        int year = Calendar.getInstance().get(Calendar.YEAR) + 2;
        fillCard(add, "Asha Menon", "4111 1111 1111 1111", year, 4, "123");
        assertTrue(AppRun.until(add::isFinishing));
        cards.pause().resume();

        View row = row(myCards, R.id.rv_manageCardView, "XXXX XXXX XXXX 1111");
        assertTrue(AppRun.texts(row).contains("Asha Menon"));
        row.findViewById(R.id.tv_cardRemove).performClick();
        clickDialogButton(myCards.getString(R.string.remove));
        assertTrue(AppRun.until(() -> post("card-list").getAsJsonArray("card_list").size() == 0
                && myCards.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE));
    }

    @Test
    public void job24_walletTopUpIsNotPaidSoTheBalanceStays() throws Exception {
        Activity main = AppRun.logIn("asha@example.com", "secret1");
        main.findViewById(R.id.ll_wallet_home).performClick();
        String balance = "INR 500.00";
        assertTrue(shows(main, balance));

        ((EditText) main.findViewById(R.id.edt_amount_wallet)).setText("100");
        main.findViewById(R.id.rl_add_money_wallet).performClick();
        Intent page = AppRun.nextIntent();
        Activity web = AppRun.start(page);
        assertEquals(Activity.RESULT_CANCELED, browse(web));
        shadowOf(main).receiveResult(page, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        assertTrue(shows(main, main.getString(R.string.payment_transaction_fail)));
        assertEquals(500, post("get-wallet-balance").get("wallet_balance").getAsDouble(), 0);

        main.findViewById(R.id.tv_view_transaction_wallet).performClick();
        Activity transactions = AppRun.next();
        assertTrue(shows(transactions, balance));
        assertTrue(AppRun.until(() -> transactions.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE));
    }

    @Test
    public void job25_helpPagesOpenTheirContent() {
        Activity help = openSetting(accountTab(), R.string.help_support);
        assertTrue(help instanceof HelpAndSupportActivity);
        row(help, R.id.rv_support, "terms").performClick();
        Activity detail = AppRun.next();
        assertTrue(detail instanceof SupportDetailActivity);
        assertEquals("terms", text(detail, R.id.tv_toolbar_title));
        WebView page = detail.findViewById(R.id.webView);
        assertEquals("Use the service fairly.", shadowOf(page).getLastLoadData().data);
    }

    @Test
    public void job26_accountEntriesOpenTheirScreens() {
        Activity main = accountTab();
        List<String> shown = AppRun.texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Asha Menon") && shown.contains("1.0"));
        Object[][] entries = {
                {R.string.edit_profile, EditProfileActivity.class},
                {R.string.change_password, ChangePasswordActivity.class},
                {R.string.invite_friend, InviteFriendActivity.class},
                {R.string.manage_address, ManageAddressActivity.class},
                {R.string.help_support, HelpAndSupportActivity.class},
                {R.string.preferences, SelectLanguageAndCurrency.class},
                {R.string.emergency_con, EmergencyContactActivity.class}};
        for (Object[] e : entries) {
            row(main, R.id.rv_account, main.getString((Integer) e[0])).performClick();
            Intent next = AppRun.nextIntent();
            assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
            if (e[1] == ManageAddressActivity.class) assertTrue(next.getBooleanExtra("keyIsFromHomeActivity", false));
            if (e[1] == SelectLanguageAndCurrency.class) assertTrue(next.getBooleanExtra("isTrue", false));
        }
        row(main, R.id.rv_account, main.getString(R.string.logout)).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Activity invite = AppRun.start(new Intent(app, InviteFriendActivity.class));
        assertEquals("#REF1", text(invite, R.id.tv_main_inviteFriend_referralCode));
        invite.findViewById(R.id.btn_main_invite).performClick();
        Intent share = AppRun.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        String message = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.contains("REF1") && message.contains("details?id=com.fenralor.user"));

        Activity account = AppRun.start(new Intent(app, AccountActivity.class));
        assertTrue(AppRun.texts(account.getWindow().getDecorView()).contains("Asha Menon"));
        Activity verification = AppRun.start(new Intent(app, AccountVerificationActivity.class));
        assertEquals(verification.getString(R.string.account_verification), text(verification, R.id.tv_toolbar_title));
        verification.findViewById(R.id.btn_toolbar_back).performClick();
        assertTrue(verification.isFinishing());
    }

    // ---------------------------------------------------------------- rules and refusals

    // ---------------------------------------------------------------- helpers

    private Activity accountTab() {
        Activity main = AppRun.logIn("asha@example.com", "secret1");
        main.findViewById(R.id.ll_account).performClick();
        AppRun.until(() -> main.findViewById(R.id.rv_account) != null);
        return main;
    }

    private Activity openSetting(Activity main, int label) {
        row(main, R.id.rv_account, main.getString(label)).performClick();
        return AppRun.next();
    }

    /** The list row showing the text, once it is laid out. */
    private static View row(Activity activity, int listId, String text) {
        View[] found = new View[1];
        AppRun.until(() -> {
            RecyclerView list = activity.findViewById(listId);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (AppRun.texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        assertNotNull("no row " + text, found[0]);
        return found[0];
    }

    private static boolean shows(Activity activity, String text) {
        return AppRun.until(() -> AppRun.texts(activity.getWindow().getDecorView()).contains(text));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> ActivityController<T> controller(Intent intent, Class<T> cls) {
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static void clickDialogButton(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = find(dialog.getWindow().getDecorView(), label);
        assertNotNull("no button " + label, button);
        button.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void fillPasswords(Activity change, String old, String pass, String again) {
        ((EditText) change.findViewById(R.id.edt_changePassword_oldPass)).setText(old);
        ((EditText) change.findViewById(R.id.edt_changePassword_pass)).setText(pass);
        ((EditText) change.findViewById(R.id.edt_changePassword_reEnterPass)).setText(again);
        change.findViewById(R.id.btn_changePassword_submit).performClick();
    }

    /** Types the card form; the expiry comes from the date dialog when year > 0. */
    private static void fillCard(Activity add, String holder, String number, int year, int month, String cvv) {
        ((EditText) add.findViewById(R.id.tiedt_cardHolderName)).setText(holder);
        ((EditText) add.findViewById(R.id.tiedt_cardNumber)).setText(number);
        if (year > 0) {
            add.findViewById(R.id.tiedt_cardExpireDate).performClick();
            AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(year, month - 1, 1);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        ((EditText) add.findViewById(R.id.tiedt_cardCVV)).setText(cvv);
        add.findViewById(R.id.btn_AddCard).performClick();
    }

    /** In AddLocationActivity (opened from the address form): types the query, taps the suggestion, confirms. */
    private static void pickLocation(Activity form, String query) {
        form.findViewById(R.id.tv_location_addNewAddress).performClick();
        Intent intent = shadowOf(form).getNextStartedActivityForResult().intent;
        FragmentActivity picker = (FragmentActivity) AppRun.start(intent);
        ((EditText) picker.findViewById(R.id.edt_addLocationRider_search)).setText(query);
        row(picker, R.id.rv_addLocationRider_Places, "Cubbon Park, Kasturba Road, Bengaluru").performClick();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) picker.getSupportFragmentManager().findFragmentById(R.id.map_AddLocation)).getMapAsync(m -> map[0] = m);
        AppRun.until(() -> map[0] != null && map[0].getCameraPosition().target.latitude > 1);
        picker.findViewById(R.id.btn_AddLocationRider_ConfirmPlace).performClick();
        shadowOf(form).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Plays the WebView's part on the payment page: follows its redirect and offers it to the page's client. */
    private static int browse(Activity web) throws Exception {
        WebView view = web.findViewById(R.id.webView_payment);
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(view).getLastLoadedUrl()).openConnection();
        c.setInstanceFollowRedirects(false);
        String location = c.getHeaderField("Location");
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, location);
        assertTrue(web.isFinishing());
        return shadowOf(web).getResultCode();
    }

    private static com.google.gson.JsonArray addresses() {
        return post("address-list").getAsJsonArray("address_list");
    }

    /** A customer API call as the logged-in user (or, for login, as given). */
    private static JsonObject post(String op, String... kv) {
        try {
            StringBuilder form = new StringBuilder("user_id=" + MyApp.prefUtill.getUserId() + "&access_token="
                    + MyApp.prefUtill.getAccessToken());
            for (int i = 0; i + 1 < kv.length; i += 2) {
                form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ApiServer.PORT + "/api/customer/" + op).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

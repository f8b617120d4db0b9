/*
 * Drives the user app's account area end to end under Robolectric against the stub API in
 * ApiServer: profile, password, addresses, cards, wallet, help pages, the account menu and the
 * emergency call. Each test logs in through AppRun, taps and types on real screens, then checks
 * both what the screen shows and what the server stored, read back with AppRun.customerPost.
 * Screens started for a result run as separate activities, so the test takes each child's result
 * code and intent and hands them to the caller with receiveResult. Waiting goes through
 * AppRun.until; the private helpers at the end wrap typing, tapping, row lookup, dialogs and the
 * map and payment flows.
 */
package com.fenralor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralor.user.activity.*;
import com.fenralor.user.utill.CommonUtill;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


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

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import javax.imageio.ImageIO;

import stubserver.ApiServer;

/** Edit profile, change password, addresses, cards, wallet, help and support, account screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ProfileJobsTest {

    /**
     * Place text the location search suggests and the saved address rows show; pickLocation taps
     * it, and row lookups find addresses by it.
     */
    private static final String CUBBON = "Cubbon Park, Kasturba Road, Bengaluru";
    /**
     * Used to build intents, grant permissions and read the activities the app starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test. The tests assume the starting data they assert, such as the stored
     * first name, a wallet balance of 500 and empty address and card lists.
     */
    @Before
    public void setUp() {
        AppRun.fresh();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void editProfileSavesNamesContactsAndCameraPhoto() throws Exception {
        // main is kept because the test later switches tabs on it to check the redrawn name.
        Activity main = accountTab();
        Activity edit = openSetting(main, R.string.edit_profile);
        assertEquals("Asha", AppRun.text(edit, R.id.edt_main_editProfile_firstName));

        // On a device the public Pictures folder lies in external storage (the FileProvider's external-path)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Granted before the tap, since the camera option is expected to fire the capture intent
        // at once rather than ask for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(edit, R.id.tv_main_editProfile_changePic);
        View sheet = edit.findViewById(R.id.bottom_sheet);
        // The sheet animates open, so the camera button is tapped only after it reports
        // STATE_EXPANDED.
        assertTrue(AppRun.until(() -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_EXPANDED));
        tap(edit, R.id.btnPicSelectFromCamera);
        Intent camera = AppRun.nextIntent();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI comes from the app's FileProvider authority, not a plain file URI.
        assertEquals("com.fenralor.user.provider", out.getAuthority());
        // The camera app writes its picture into the file behind the URI
        File shot = new File(Environment.getExternalStorageDirectory(), out.getPath().replace("/external_files/", ""));
        // A real 40x30 JPEG must exist in that file, or there would be nothing to upload.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        // The result intent is empty because, with EXTRA_OUTPUT set, the picture sits in the file
        // rather than in the returned data.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new Intent());

        type(edit, R.id.edt_main_editProfile_firstName, "Asha Rani");
        type(edit, R.id.edt_main_editProfile_lastName, "Nair");
        type(edit, R.id.edt_main_editProfile_email, "asha.nair@example.com");
        type(edit, R.id.edt_main_editProfile_contactNo, "9876500000");
        type(edit, R.id.edt_main_editProfile_emergencyContactNo, "9800011122");
        tap(edit, R.id.btn_main_editProfile);
        assertTrue(shows(edit, edit.getString(R.string.edit_profile_success)));

        // The emergency number is kept only in local preferences, so it is read back there.
        assertEquals("9800011122", MyApp.prefUtill.getEmergencyContact());
        String photo = MyApp.prefUtill.getProfileImg();
        // The saved image URL must serve the uploaded file with HTTP 200, which proves the upload
        // reached the server.
        assertEquals(200, ((HttpURLConnection) new URL(photo).openConnection()).getResponseCode());
        // Logging in with the new email and the old password shows the email change reached the
        // server, and returns the stored record.
        JsonObject stored = AppRun.customerPost("login", "email", "asha.nair@example.com", "password", "secret1");
        assertEquals("9876500000", stored.get("contact_number").getAsString());
        assertEquals(photo, stored.get("profile_image").getAsString());

        // Switching to the wallet tab and back redraws the account tab, so the header reflects the
        // saved names.
        tap(main, R.id.ll_wallet_home);
        AppRun.until(() -> main.findViewById(R.id.tv_current_balance_wallet) != null);
        tap(main, R.id.ll_account);
        // The first and last names appear joined by a single space.
        assertTrue(shows(main, "Asha Rani Nair"));
    }

    @Test
    public void changePasswordThenOnlyTheNewOneLogsIn() {
        Activity change = openSetting(accountTab(), R.string.change_password);
        fillPasswords(change, "secret1", "newpass9", "newpass9");
        assertTrue(shows(change, change.getString(R.string.change_password_success)));
        // After success the form is cleared, so the old-password field reads empty.
        assertEquals("", AppRun.text(change, R.id.edt_changePassword_oldPass));
        // Status 0 means the old password is refused; status 1 means the new one logs in.
        assertEquals(0, AppRun.customerPost("login", "email", "asha@example.com", "password", "secret1").get("status").getAsInt());
        assertEquals(1, AppRun.customerPost("login", "email", "asha@example.com", "password", "newpass9").get("status").getAsInt());
    }

    @Test
    public void addEditAndDeleteAnAddress() {
        Activity manage = openSetting(accountTab(), R.string.manage_address);
        // Starts with no addresses, so the empty view must appear before anything is added.
        assertTrue(AppRun.until(() -> manage.findViewById(R.id.ll_empty_address_MA).getVisibility() == View.VISIBLE));
        tap(manage, R.id.btn_add_address_MA);
        Activity add = AppRun.next();
        pickLocation(add);
        type(add, R.id.edt_flat_no_addNewAddress, "12B");
        type(add, R.id.edt_landmark_addNewAddress, "Near the gate");
        // Picks the work type; the stored type is checked in lowercase below.
        tap(add, R.id.ll_work_addAddress);
        tap(add, R.id.btn_save_address);
        assertTrue(AppRun.until(add::isFinishing));
        // The manage screen started the form for a result; this fetches that intent and passes
        // back the form's code and data.
        Intent addIntent = shadowOf(manage).getNextStartedActivityForResult().intent;
        shadowOf(manage).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        JsonObject saved = addresses().get(0).getAsJsonObject();
        assertEquals("work", saved.get("type").getAsString());
        assertEquals("12B", saved.get("flat_no").getAsString());
        // Postal code is stored empty because the form never fills it; the message records why.
        assertEquals("the form has no postal code", "", saved.get("postal_code").getAsString());
        // The latitude comes from the picked place and is compared within 1e-6.
        assertEquals(12.9763, saved.get("lat").getAsDouble(), 1e-6);
        View row = row(manage, R.id.rv_address_list, CUBBON);
        assertTrue(AppRun.texts(row).contains("work"));

        // The row's edit button opens the same form, prefilled from the saved address.
        AppRun.clickHandled(row.findViewById(R.id.btn_edit_address_MA));
        Activity edit = AppRun.next();
        assertEquals("12B", AppRun.text(edit, R.id.edt_flat_no_addNewAddress));
        type(edit, R.id.edt_flat_no_addNewAddress, "14C");
        tap(edit, R.id.btn_save_address);
        assertTrue(AppRun.until(edit::isFinishing));
        // The edit updates the address in place, so there is still exactly one.
        assertEquals(1, addresses().size());
        assertEquals("14C", addresses().get(0).getAsJsonObject().get("flat_no").getAsString());

        // Delete only asks for confirmation; nothing is removed until the dialog button is
        // clicked.
        AppRun.clickHandled(row(manage, R.id.rv_address_list, CUBBON).findViewById(R.id.btn_delete_address_MA));
        clickDialogButton(manage.getString(R.string.delete));
        // Waits for both sides, the server list empty and the empty view shown, because the list
        // reloads asynchronously.
        assertTrue(AppRun.until(() -> addresses().size() == 0
                && manage.findViewById(R.id.ll_empty_address_MA).getVisibility() == View.VISIBLE));
    }

    @Test
    public void addACardListItAndRemoveIt() {
        logIn();
        // Built through a controller rather than AppRun so it can later be paused and resumed to
        // reload its card list.
        ActivityController<AddMoneyToWallet> wallet = Robolectric.buildActivity(AddMoneyToWallet.class, new Intent(app, AddMoneyToWallet.class)).setup();
        Activity addMoney = wallet.get();
        tap(addMoney, R.id.tv_add_new_Card);
        // The card screen is built from the intent the add-money screen fired, again as a
        // controller for pause and resume.
        ActivityController<MyCardActivity> cards = Robolectric.buildActivity(MyCardActivity.class, AppRun.nextIntent()).setup();
        MyCardActivity myCards = cards.get();
        assertTrue(AppRun.until(() -> myCards.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE));

        tap(myCards, R.id.btn_AddCard);
        Activity add = AppRun.next();
        // Two years ahead keeps the April expiry in the future.
        fillCard(add, "4111 1111 1111 1111", Calendar.getInstance().get(Calendar.YEAR) + 2, "123");
        assertTrue(AppRun.until(add::isFinishing));
        // The list is expected to reload when the screen resumes, which is how the new card
        // appears.
        cards.pause().resume();

        // The number is shown masked; only its last four digits are visible.
        View row = row(myCards, R.id.rv_manageCardView, "XXXX XXXX XXXX 1111");
        assertTrue(AppRun.texts(row).contains("Asha Menon"));
        // After resuming, the wallet's own card list must show the card as well.
        wallet.pause().resume();
        row(addMoney, R.id.rv_wallet_cardList, "Asha Menon");
        AppRun.clickHandled(row.findViewById(R.id.tv_cardRemove));
        clickDialogButton(myCards.getString(R.string.remove));
        // Waits until the server's list is empty and the no-data view is shown.
        assertTrue(AppRun.until(() -> AppRun.customerPost("card-list").getAsJsonArray("card_list").size() == 0
                && myCards.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE));
    }

    @Test
    public void walletTopUpIsNotPaidSoTheBalanceStays() throws Exception {
        Activity main = logIn();
        tap(main, R.id.ll_wallet_home);
        // The starting balance of 500, formatted with the app's currency helper, must appear on
        // the wallet tab.
        String balance = CommonUtill.getAmountWithCurrency(500);
        assertTrue(shows(main, balance));

        type(main, R.id.edt_amount_wallet, "100");
        tap(main, R.id.rl_add_money_wallet);
        // The payment page opens as a new screen; its intent is kept so the result can be
        // delivered against it.
        Intent page = AppRun.nextScreenIntent();
        Activity web = AppRun.start(page);
        // Without ApiServer.testPaymentsPaid the payment page redirects to a failure, so the
        // screen returns RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, browse(web));
        shadowOf(main).receiveResult(page, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        assertTrue(shows(main, main.getString(R.string.payment_transaction_fail)));
        // A failed top-up leaves the server balance at 500.
        assertEquals(500, AppRun.customerPost("get-wallet-balance").get("wallet_balance").getAsDouble(), 0);

        // A Pepperoni order paid by wallet, sent as CheckOutActivity sends it: 280 + 30 delivery + 5% tax = 334
        String addressId = AppRun.customerPost("add-address", "address", "12 MG Road", "type", "Home", "lat", "12.976", "long", "77.604")
                .get("address_id").getAsString();
        // Placed straight through the API; the existing comment gives the total of 334 this order
        // charges to the wallet.
        String orderNo = AppRun.customerPost("delivery/store-place-order", "service_category_id", "5", "store_id", "1", "address", addressId,
                "payment_type", "3", "product_list", "[{\"product_id\":2,\"product_quantity\":[{\"quantity\":1,\"size\":0}]}]")
                .get("order_no").getAsString();
        tap(main, R.id.tv_view_transaction_wallet);
        Activity transactions = AppRun.next();
        // 500 minus the 334 order total leaves 166, which the transactions screen shows as the
        // balance.
        assertTrue(shows(transactions, CommonUtill.getAmountWithCurrency(166)));
        // The order's row is labelled "Order " plus the order number and shows the debit prefixed
        // by "- ".
        assertTrue(AppRun.texts(row(transactions, R.id.rv_main_transactions, "Order " + orderNo)).contains("- " + CommonUtill.getAmountWithCurrency(334)));
    }

    @Test
    public void helpPagesOpenTheirContent() {
        Activity help = openSetting(accountTab(), R.string.help_support);
        // The help list comes from the server; tapping a row opens its detail screen.
        AppRun.clickHandled(row(help, R.id.rv_support, "Terms and conditions"));
        Activity detail = AppRun.next();
        assertEquals("Terms and conditions", AppRun.text(detail, R.id.tv_toolbar_title));
        WebView page = detail.findViewById(R.id.webView);
        // The page body is loaded into the WebView as data, not as a URL.
        assertEquals("Use the service fairly.", shadowOf(page).getLastLoadData().data);

        // the pages come in the user's language (Filipino here), as Preferences saves it
        MyApp.prefUtill.setLanguageCode("fil");
        // A new help screen is started so it fetches pages for the language code just saved.
        Activity helpFil = AppRun.start(new Intent(help, HelpAndSupportActivity.class));
        assertNotNull(row(helpFil, R.id.rv_support, "Tungkol sa amin"));
    }

    @Test
    public void accountEntriesOpenTheirScreens() {
        Activity main = accountTab();
        // The account tab shows the logged-in name and the text "1.0".
        assertTrue(shows(main, "Asha Menon") && shows(main, "1.0"));
        // Pairs each menu label with the screen class its row must open.
        Object[][] entries = {
                {R.string.edit_profile, EditProfileActivity.class}, {R.string.change_password, ChangePasswordActivity.class},
                {R.string.invite_friend, InviteFriendActivity.class}, {R.string.manage_address, ManageAddressActivity.class},
                {R.string.help_support, HelpAndSupportActivity.class}, {R.string.preferences, SelectLanguageAndCurrency.class},
                {R.string.emergency_con, EmergencyContactActivity.class}};
        // Each row is tapped in turn, and nextIntent consumes the intent it fired, so every check
        // sees only its own row's intent.
        for (Object[] e : entries) {
            AppRun.clickHandled(row(main, R.id.rv_account, main.getString((Integer) e[0])));
            Intent next = AppRun.nextIntent();
            assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
            // From the account menu the address screen is flagged as opened from home, which sets
            // it apart from the checkout case below where tapping a row selects it.
            if (e[1] == ManageAddressActivity.class) assertTrue(next.getBooleanExtra("keyIsFromHomeActivity", false));
            if (e[1] == SelectLanguageAndCurrency.class) assertTrue(next.getBooleanExtra("isTrue", false));
        }
        // Logout fires no intent and only opens a confirmation dialog.
        AppRun.clickHandled(row(main, R.id.rv_account, main.getString(R.string.logout)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Activity invite = open(InviteFriendActivity.class);
        // The referral code is shown with a leading "#".
        assertEquals("#REF1", AppRun.text(invite, R.id.tv_main_inviteFriend_referralCode));
        tap(invite, R.id.btn_main_invite);
        // The share action is wrapped in a chooser, so the real share intent sits in EXTRA_INTENT
        // and its text holds the message.
        String message = ((Intent) AppRun.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The message must carry the code without "#" and a store link for this package; it is
        // also the assertion's failure message.
        assertTrue(message, message.contains("REF1") && message.contains("details?id=com.fenralor.user"));

        assertTrue(shows(open(AccountActivity.class), "Asha Menon"));
        Activity verification = open(AccountVerificationActivity.class);
        assertEquals(verification.getString(R.string.account_verification), AppRun.text(verification, R.id.tv_toolbar_title));
        tap(verification, R.id.btn_toolbar_back);
        // The toolbar back button finishes the screen.
        assertTrue(verification.isFinishing());
    }

    // ---------------------------------------------------------------- rules and refusals

    @Test
    public void editProfileFormChecksAndTakenEmail() {
        // Registers a second account so its email is already taken when this user tries to switch
        // to it.
        AppRun.customerPost("register", "first_name", "Ravi", "email", "ravi@example.com", "password", "secret2", "contact_number", "9811111111");
        Activity edit = openSetting(accountTab(), R.string.edit_profile);
        // A single space counts as an empty first name.
        type(edit, R.id.edt_main_editProfile_firstName, " ");
        tap(edit, R.id.btn_main_editProfile);
        assertError(edit, R.id.edt_main_editProfile_firstName, R.string.firstNameRequired);
        type(edit, R.id.edt_main_editProfile_firstName, "Asha");
        type(edit, R.id.edt_main_editProfile_email, "asha@");
        tap(edit, R.id.btn_main_editProfile);
        assertError(edit, R.id.edt_main_editProfile_email, R.string.email_not_valid);

        // Passes local checks, so the refusal comes from the server and is shown as its message.
        type(edit, R.id.edt_main_editProfile_email, "ravi@example.com");
        tap(edit, R.id.btn_main_editProfile);
        assertTrue(shows(edit, "This email is already registered"));
        // After the refusal the locally saved email is unchanged.
        assertEquals("asha@example.com", MyApp.prefUtill.getEmail());
    }

    @Test
    public void changePasswordFormChecksAndWrongOldPassword() {
        Activity change = openSetting(accountTab(), R.string.change_password);
        // Each fillPasswords call rewrites all three fields and submits, so every check below
        // starts from a full form.
        fillPasswords(change, "", "newpass9", "newpass9");
        assertError(change, R.id.edt_changePassword_oldPass, R.string.oldPasswordRequired);
        // Five characters is below the minimum length the form accepts.
        fillPasswords(change, "secret1", "abc12", "abc12");
        assertError(change, R.id.edt_changePassword_pass, R.string.pass_short_msg);
        fillPasswords(change, "secret1", "newpass9", "newpass8");
        assertError(change, R.id.edt_changePassword_reEnterPass, R.string.passwordNotMatch);

        // Passes local checks, so the server decides and reports the wrong old password.
        fillPasswords(change, "secret9", "newpass9", "newpass9");
        assertTrue(shows(change, "Old password is wrong"));
        // The form is not cleared on failure, unlike after success.
        assertEquals("newpass9", AppRun.text(change, R.id.edt_changePassword_pass));
        // The old password still logs in, so nothing was changed.
        assertEquals(1, AppRun.customerPost("login", "email", "asha@example.com", "password", "secret1").get("status").getAsInt());
    }

    @Test
    public void addressFormChecksAndChoosingFromCheckoutReturnsIt() {
        logIn();
        Activity add = open(AddNewAddressActivity.class);
        // Checks run in order: location first, then flat number, then landmark, each shown only
        // once the earlier one passes.
        tap(add, R.id.btn_save_address);
        assertTrue(shows(add, add.getString(R.string.select_location_msg)));
        pickLocation(add);
        tap(add, R.id.btn_save_address);
        assertError(add, R.id.edt_flat_no_addNewAddress, R.string.enter_flat_no);
        type(add, R.id.edt_flat_no_addNewAddress, "12B");
        tap(add, R.id.btn_save_address);
        assertError(add, R.id.edt_landmark_addNewAddress, R.string.enter_landmark);
        assertFalse(add.isFinishing());
        // Failed checks keep the form open and save nothing.
        assertEquals(0, addresses().size());

        // Seeds an address through the API so the list has a row to choose.
        AppRun.customerPost("add-address", "address", "MG Road Metro", "type", "home", "lat", "12.9756", "long", "77.6066", "flat_no", "3", "landmark", "Metro");
        // Started without the from-home extra, so tapping a row selects it instead of editing.
        Activity manage = open(ManageAddressActivity.class); // as checkout opens it
        AppRun.clickHandled(row(manage, R.id.rv_address_list, "MG Road Metro"));
        assertTrue(manage.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
        // The chosen address becomes the delivery address; as the only address it has id 1.
        assertEquals(1, MyApp.prefUtill.getNewDeliveryAddress().getAddressId());
    }

    @Test
    public void cardFormChecksServerRefusalAndPickingACard() {
        logIn();
        Activity add = open(AddCardDetailsActivity.class);
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // Year 0 skips the expiry picker, so the expiry stays empty and only the number is checked
        // first.
        fillCard(add, "4111 1111 1111", 0, "123");
        assertError(add, R.id.tiedt_cardNumber, R.string.invalid_card);
        fillCard(add, "4111 1111 1111 1111", 0, "123");
        assertError(add, R.id.tiedt_cardExpireDate, R.string.select_card_date);
        fillCard(add, "4111 1111 1111 1111", year, "1234");
        // The picker's April choice is written as the year, a dash and "04".
        assertEquals(year + "-04", AppRun.text(add, R.id.tiedt_cardExpireDate));
        assertError(add, R.id.tiedt_cardCVV, R.string.invalide_cvv);
        // Sixteen digits pass the form's check, so this refusal comes from the server, and no card
        // is stored.
        fillCard(add, "4111 1111 1111 1112", 0, "123");
        assertTrue(shows(add, "Invalid card number"));
        assertFalse(add.isFinishing());
        assertEquals(0, AppRun.customerPost("card-list").getAsJsonArray("card_list").size());

        // Seeds a card through the API for the selection case.
        AppRun.customerPost("add-card", "holder_name", "Asha Menon", "card_number", "5555555555554444", "month", "5", "year", "" + year, "cvv", "321");
        // With selectCardId set the list works as a picker: tapping a card returns it instead of
        // managing it.
        Activity cards = AppRun.start(new Intent(app, MyCardActivity.class).putExtra("selectCardId", true));
        AppRun.clickHandled(row(cards, R.id.rv_manageCardView, "XXXX XXXX XXXX 4444").findViewById(R.id.card_paymentCard));
        assertTrue(cards.isFinishing());
        // The seeded card is the only one, so its id is 1.
        assertEquals(1, shadowOf(cards).getResultIntent().getIntExtra("cardId", 0));
    }

    @Test
    public void walletAmountChecksAndAPaidTopUpIsListed() throws Exception {
        logIn();
        Activity wallet = open(WalletActivity.class);
        assertTrue(shows(wallet, CommonUtill.getAmountWithCurrency(500)));
        type(wallet, R.id.edt_amount_wallet, "0");
        tap(wallet, R.id.rl_add_money_wallet);
        // Zero is refused as an amount.
        assertError(wallet, R.id.edt_amount_wallet, R.string.invalidAmount);
        type(wallet, R.id.edt_amount_wallet, "12.34");
        ((EditText) wallet.findViewById(R.id.edt_amount_wallet)).append("5");
        assertEquals("12.34", AppRun.text(wallet, R.id.edt_amount_wallet));
        // A lone decimal point is not a valid amount.
        type(wallet, R.id.edt_amount_wallet, ".");
        tap(wallet, R.id.rl_add_money_wallet);
        assertError(wallet, R.id.edt_amount_wallet, R.string.invalidAmount);

        // Makes the stub payment page succeed, so the top-up is credited.
        ApiServer.testPaymentsPaid = true;
        type(wallet, R.id.edt_amount_wallet, "100");
        tap(wallet, R.id.rl_add_money_wallet);
        Intent page = AppRun.nextScreenIntent();
        Activity web = AppRun.start(page);
        assertEquals(Activity.RESULT_OK, browse(web));
        // RESULT_OK is passed explicitly along with the page's result intent.
        shadowOf(wallet).receiveResult(page, Activity.RESULT_OK, shadowOf(web).getResultIntent());
        // 500 plus the 100 top-up gives 600.
        assertTrue(shows(wallet, CommonUtill.getAmountWithCurrency(600)));

        tap(wallet, R.id.tv_view_transaction_wallet);
        View row = row(AppRun.next(), R.id.rv_main_transactions, "Added to wallet");
        assertTrue(AppRun.texts(row).contains(CommonUtill.getAmountWithCurrency(100)));

        // an amount with decimals goes to the payment as typed
        type(wallet, R.id.edt_amount_wallet, "10.1");
        tap(wallet, R.id.rl_add_money_wallet);
        // Waits until some server log line ends with that amount.
        assertTrue(AppRun.until(() -> ApiServer.LOG.stream().anyMatch(l -> l.endsWith("wallet top-up 10.1"))));
    }

    @Test
    public void emergencyContactDialsOnlyWithPermission() {
        logIn();
        MyApp.prefUtill.setEmergencyContact("9800011122");
        Activity sos = open(EmergencyContactActivity.class);
        // The number saved in preferences is shown with a "Mobile : " prefix.
        assertEquals("Mobile : 9800011122", AppRun.text(sos, R.id.tv_emergency_contactNo));
        tap(sos, R.id.ll_emergency_panic_call);
        // Without the permission, the tap starts a screen that asks for CALL_PHONE.
        Activity ask = AppRun.next();
        // The denial is delivered straight to that screen with the request code it used.
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        // Runs any work the denial posted before checking which intents were started.
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every started intent; none may be a call.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            assertNotEquals(Intent.ACTION_CALL, i.getAction());
        }

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(sos, R.id.ll_emergency_panic_call);
        // With the permission granted the tap dials at once, with no prompt screen.
        Intent call = AppRun.nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9800011122", call.getDataString());
    }

    // ---------------------------------------------------------------- helpers

    private Activity open(Class<? extends Activity> screen) {
        // Starts a screen with no extras, as a plain launch.
        return AppRun.start(new Intent(app, screen));
    }

    private static Activity logIn() {
        // Logs in as the seeded user with the starting password, which the change-password test
        // alters only within its own test.
        return AppRun.logIn("asha@example.com", "secret1");
    }

    private static Activity accountTab() {
        Activity main = logIn();
        // The account tab must be open before its menu rows can be found.
        tap(main, R.id.ll_account);
        return main;
    }

    private static Activity openSetting(Activity main, int label) {
        // Finds the menu row by its label text, taps it, and returns the screen it opened.
        AppRun.clickHandled(row(main, R.id.rv_account, main.getString(label)));
        return AppRun.next();
    }

    /** The list's row showing the text, waiting for it; the last such row (unlike {@link AppRun#row}). */
    private static View row(Activity activity, int listId, String text) {
        // One-element array so the lambda can write the match.
        View[] found = new View[1];
        AppRun.until(() -> {
            RecyclerView list = activity.findViewById(listId);
            // Does not stop at the first match, so the last matching row wins; a list not yet laid
            // out counts as no match.
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (AppRun.texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        // If the wait times out, this fails with the missing text in the message.
        assertNotNull("no row " + text, found[0]);
        return found[0];
    }

    private static void tap(Activity activity, int id) {
        // Goes through AppRun.clickHandled, which the tests use for every tap.
        AppRun.clickHandled(activity.findViewById(id));
    }

    private static boolean shows(Activity activity, String text) {
        // Searches every text in the window and keeps retrying until the text appears or the wait
        // gives up.
        return AppRun.until(() -> AppRun.texts(activity.getWindow().getDecorView()).contains(text));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void assertError(Activity activity, int id, int message) {
        // String.valueOf turns a missing error into "null", so the failure shows both values
        // instead of throwing.
        assertEquals(activity.getString(message), String.valueOf(((EditText) activity.findViewById(id)).getError()));
    }

    private static void clickDialogButton(String label) {
        // Takes the most recent dialog and clicks the control whose text matches the label.
        AppRun.clickHandled(AppRun.findClickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
    }

    private static void fillPasswords(Activity change, String old, String pass, String again) {
        type(change, R.id.edt_changePassword_oldPass, old);
        type(change, R.id.edt_changePassword_pass, pass);
        type(change, R.id.edt_changePassword_reEnterPass, again);
        tap(change, R.id.btn_changePassword_submit);
    }

    /** Fills the card form and taps add; with a year, April of it is picked in the expiry dialog. */
    private static void fillCard(Activity add, String number, int year, String cvv) {
        type(add, R.id.tiedt_cardHolderName, "Asha Menon");
        type(add, R.id.tiedt_cardNumber, number);
        // Year 0 leaves the expiry untouched, so it stays empty or keeps an earlier pick.
        if (year > 0) {
            tap(add, R.id.tiedt_cardExpireDate);
            // Tapping the expiry field opens a date picker, found as the latest dialog.
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Only year and month matter to the form; April is always chosen.
            picker.updateDate(year, Calendar.APRIL, 1);
            AppRun.clickHandled(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        type(add, R.id.tiedt_cardCVV, cvv);
        // The add button runs the form checks and, if they pass, sends the card to the server.
        tap(add, R.id.btn_AddCard);
    }

    /** From the address form through AddLocationActivity: search, tap the suggestion, confirm. */
    private static void pickLocation(Activity form) {
        tap(form, R.id.tv_location_addNewAddress);
        // The form starts the location screen for a result, so its intent is needed to deliver the
        // result back.
        Intent intent = shadowOf(form).getNextStartedActivityForResult().intent;
        FragmentActivity picker = (FragmentActivity) AppRun.start(intent);
        // Typing the search text fills the suggestion list the row lookup waits on.
        type(picker, R.id.edt_addLocationRider_search, "Cubbon");
        AppRun.clickHandled(row(picker, R.id.rv_addLocationRider_Places, CUBBON));
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) picker.getSupportFragmentManager().findFragmentById(R.id.map_AddLocation)).getMapAsync(m -> map[0] = m);
        // Waits until the camera has moved to the picked place; a latitude above 1 rules out the
        // default position at 0.
        assertTrue(AppRun.until(() -> map[0] != null && map[0].getCameraPosition().target.latitude > 1));
        tap(picker, R.id.btn_AddLocationRider_ConfirmPlace);
        // Returns the picker's code and data to the form as if the system had delivered them.
        shadowOf(form).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Plays the WebView on the payment page: loads it, then offers the page's redirect to the screen's client. */
    private static int browse(Activity web) throws Exception {
        WebView view = web.findViewById(R.id.webView_payment);
        // Requests the last URL the WebView was told to load from the stub server.
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(view).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the page's Location header can be read.
        c.setInstanceFollowRedirects(false);
        // Hands the redirect target to the screen's WebView client, which decides the outcome from
        // it.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, c.getHeaderField("Location"));
        // The client is expected to finish the screen on that redirect.
        assertTrue(web.isFinishing());
        // RESULT_OK means the payment succeeded and RESULT_CANCELED means it failed.
        return shadowOf(web).getResultCode();
    }

    private static JsonArray addresses() {
        // Reads the stored addresses from the server rather than from the screen.
        return AppRun.customerPost("address-list").getAsJsonArray("address_list");
    }
}

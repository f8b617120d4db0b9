/*
 * Shows the account screen: toolbar title, app version, a two-column grid of setting tiles, and
 * the stored user's name and profile picture. onCreate binds the views and then runs initUI, which
 * builds the dialog helper, the tile list and the version text once. onResume reloads the name and
 * picture each time the screen comes to the front, so edits made on other screens appear on
 * return. Tapping a tile is routed by comparing its label with localized strings, which either
 * opens the matching screen or shows the logout confirmation. Logout needs a network connection
 * and hands the request to CallLogOutApiUtil along with the progress overlay.
 */
package com.fenralor.user.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterAccount;
import com.fenralor.user.model.AccountModel;
import com.fenralor.user.utill.CallLogOutApiUtil;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.SimpleDialogUtil;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener so the bound back button and progress overlay can share one
 * onClick handler.
 */
public class AccountActivity extends BaseActivity implements View.OnClickListener {

    private static String TAG = "accountActivity";
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv_account)
    RecyclerView rvAccount;

    @BindView(R.id.iv_main_accountProfilePic)
    ImageView ivMainAccountProfilePic;

    @BindView(R.id.tv_main_accountProfileName)
    TextView tvMainAccountProfileName;

    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;

    @BindView(R.id.l_lay_accountChangePass)
    LinearLayout lLayAccountChangePass;

    @BindView(R.id.v_manageCardTop)
    View vManageCardTop;

    @BindView(R.id.v_emg_cont_right)
    View vEmgContRight;

    /**
     * Passed to CallLogOutApiUtil as the progress overlay shown while the logout request runs.
     */
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.view_accountLogout)
    View viewAccountLogout;

    private SimpleDialogUtil simpleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Must follow setContentView, since the lookups search the inflated layout, and must come
        // before initUI, which uses the bound fields.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        tvToolbarTitle.setText(getString(R.string.account));
        // Created once and reused by each logoutDialog call, so the dialog's builder settings are
        // reapplied on every show.
        simpleDialog = new SimpleDialogUtil(this);
        setSettingList();
        setVersionCode();
    }

    private void setVersionCode() {
        // Shown as is if the package lookup below throws NameNotFoundException.
        String versionName = "1.0";
        try {
            // Flags of 0 request only the basic PackageInfo; versionName comes from the app's own
            // manifest.
            versionName = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvVersionCode.setText(versionName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so a changed name or photo from
        // EditProfileActivity shows without recreating this screen.
        setProfilePic();
    }

    private void setSettingList() {
        // Captured by the click lambda and reused across taps; only the preferences branch writes
        // to it.
        Bundle bundle = new Bundle();
        ArrayList<AccountModel> listAccount = new ArrayList<>();

        // Labels are final so the lambda can capture them. Routing matches the clicked label text
        // against them, so if two labels were equal the first matching branch below would always
        // win.
        final String inviteFriend = getString(R.string.invite_friend);
        final String changePassword = getString(R.string.change_password);
        final String editProfile = getString(R.string.edit_profile);
        final String manageCard = getString(R.string.manage_card);
        final String manageAddress = getString(R.string.manage_address);
        final String helpSupport = getString(R.string.help_support);
        final String preferences = getString(R.string.preferences);
        final String emergencyContact = getString(R.string.emergency_con);
        final String logout = getString(R.string.logout);

        // Insertion order is grid order, two tiles per row. With an email login there are 8 tiles
        // filling 4 rows; otherwise 7 tiles, leaving one tile alone on the last row.
        listAccount.add(new AccountModel(editProfile, R.drawable.main_ic_edit_profile));
        // Changing the password only applies to e-mail logins
        if (MyApp.prefUtill.getLoginType().equals("email")) {
            listAccount.add(new AccountModel(changePassword,R.drawable.main_ic_change_password));
        }
        listAccount.add(new AccountModel(inviteFriend, R.drawable.main_ic_invite_friend));
        listAccount.add(new AccountModel(manageAddress,R.drawable.ic_manage_address));
        listAccount.add(new AccountModel(helpSupport, R.drawable.main_ic_help_support));
        listAccount.add(new AccountModel(preferences, R.drawable.ic_preference));
        listAccount.add(new AccountModel(emergencyContact, R.drawable.ic_emergency_call));
        listAccount.add(new AccountModel(logout, R.drawable.main_ic_logout));



        AdapterAccount accountAdapter = new AdapterAccount(listAccount);
        // The adapter reports the label of the tapped tile, not its position, so tile order can
        // change without touching this routing.
        accountAdapter.setSettingClickListener(settingName -> {
            if (settingName.equals(editProfile)) {
                CommonUtill.openActivity(this, new EditProfileActivity());
            } else if (settingName.equals(changePassword)) {
                CommonUtill.openActivity(this, new ChangePasswordActivity());
            } else if (settingName.equals(inviteFriend)) {
                CommonUtill.openActivity(this, new InviteFriendActivity());
            } else if (settingName.equals(manageCard)) {
                CommonUtill.openActivity(this, new MyCardActivity());
            } else if (settingName.equals(emergencyContact)) {
                CommonUtill.openActivity(this, new EmergencyContactActivity());
            } else if (settingName.equals(manageAddress)) {
                openManageAddressActivity();
            } else if (settingName.equals(preferences)) {
                // Sets the "isTrue" flag in the extras that CommonUtill.openActivity passes to
                // SelectLanguageAndCurrency.
                bundle.putBoolean("isTrue", true);
                CommonUtill.openActivity(this, new SelectLanguageAndCurrency(), bundle);
            } else if (settingName.equals(helpSupport)) {
                CommonUtill.openActivity(this, new HelpAndSupportActivity());
            } else if (settingName.equals(logout)) {
                logoutDialog();
            }
        });
        // Span count 2 gives the two-column grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvAccount.setLayoutManager(layoutManager);
        rvAccount.setAdapter(accountAdapter);
    }

    private void setProfilePic() {
        String profileImg = MyApp.prefUtill.getProfileImg();
        String fName = MyApp.prefUtill.getFirstName();
        String lName = MyApp.prefUtill.getLastName();

        // Joined with one space even if a part is empty, e.g. first "Ana" and last "" shows "Ana
        // ".
        tvMainAccountProfileName.setText(fName + " " + lName);

        // trim makes a whitespace-only path count as empty, so the bundled avatar is loaded
        // directly instead of requesting a blank URL.
        if (profileImg.trim().length() > 0) {
            // The application context ties the Glide request to the app's lifecycle rather than
            // this activity's.
            Glide.with(getApplicationContext())
                    .load(profileImg)
                    .placeholder(R.drawable.avatar_user_img)
                    .override(500, 0)
                    .into(ivMainAccountProfilePic);
        } else {
            Glide.with(getApplicationContext())
                    .load(R.drawable.avatar_user_img)
                    .into(ivMainAccountProfilePic);
        }
    }

    private void openManageAddressActivity() {
        Intent intent = new Intent(this, ManageAddressActivity.class);
        // Marks the launch as coming from this screen; ManageAddressActivity reads the extra under
        // this key.
        intent.putExtra("keyIsFromHomeActivity", true);
        startActivity(intent);
    }

    private void logoutDialog() {
        // Connectivity is checked before the dialog is shown; when offline, only a snackbar
        // anchored to the tile list appears.
        if (CommonUtill.isInternetConnected(this)) {
            simpleDialog.setTitle(getString(R.string.logout)).
                    setText(getString(R.string.log_out_dialog_title)).
                    setRightBtn(true, getString(R.string.cancel)).
                    setLeftBtn(true, getString(R.string.logout)).
                    setCancelable(true).
                    setOnDialogConnListener((isCancelBtn, view, dialog) -> {
                        // Dismissed first on either button, so the dialog is gone before the
                        // logout request starts.
                        simpleDialog.dismiss();
                        if (!isCancelBtn) {
                            // A new helper per logout; it receives this activity and the overlay
                            // to show during the call.
                            new CallLogOutApiUtil(this, rlProgressbarFull).callLogOutApi();
                        }
                    }).setButtonStyle(true)
                    .show();
        } else {
            CommonUtill.snackbarToast(rvAccount, getString(R.string.internet_conn_lost_title));
        }
    }

    @OnClick({R.id.btn_toolbar_back, R.id.rl_progressbar_full})
    @Override
    public void onClick(View view) {
        // Only the back button has a case; a tap on the progress overlay reaches here and matches
        // nothing, so it is absorbed rather than passed to views beneath.
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;

        }
    }
}

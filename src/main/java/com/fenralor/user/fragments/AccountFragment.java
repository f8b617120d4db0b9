/*
 * Shows the user's account screen: profile name and picture, the app version, and a two-column
 * grid of setting entries. onCreateView inflates the layout, ButterKnife fills the view fields,
 * and then initUI creates the dialog helper, builds the setting list and writes the version.
 * onResume reloads the name and picture from MyApp.prefUtill on each return to the fragment.
 * Tapping an entry matches its label against localized strings and opens the matching screen, or
 * for logout a confirmation dialog that calls the logout API while the full-screen progress layout
 * is shown.
 */
package com.fenralor.user.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.activity.ChangePasswordActivity;
import com.fenralor.user.activity.EditProfileActivity;
import com.fenralor.user.activity.EmergencyContactActivity;
import com.fenralor.user.activity.HelpAndSupportActivity;
import com.fenralor.user.activity.InviteFriendActivity;
import com.fenralor.user.activity.ManageAddressActivity;
import com.fenralor.user.activity.MyCardActivity;
import com.fenralor.user.activity.SelectLanguageAndCurrency;
import com.fenralor.user.adapter.AdapterAccount;
import com.fenralor.user.model.AccountModel;
import com.fenralor.user.utill.CallLogOutApiUtil;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.SimpleDialogUtil;

import java.util.ArrayList;

public class AccountFragment extends Fragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets every
     * bound view field to null.
     */
    private Unbinder unbinder;

    @BindView(R.id.iv_main_accountProfilePic)   ImageView ivMainAccountProfilePic;
    @BindView(R.id.tv_main_accountProfileName)  TextView tvMainAccountProfileName;
    @BindView(R.id.rl_progressbar_full)         RelativeLayout rlProgressbarFull;
    @BindView(R.id.tv_version_name_code)        TextView tvVersionNameCode;
    @BindView(R.id.rv_account)                  RecyclerView rvAccount;
    @BindView(R.id.tv_version_code)             TextView tvVersionCode;

    /**
     * Created in initUI and reused each time the logout dialog is shown.
     */
    private SimpleDialogUtil simpleDialog;
    private Activity activity;
    /**
     * Set in onAttach and cleared in onDetach; Glide and the grid layout manager use it, so they
     * need the fragment to be attached.
     */
    private Context context;

    public AccountFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // Must run before initUI, which writes to rvAccount and tvVersionCode.
        unbinder = ButterKnife.bind(this, view);

        activity = getActivity();
        initUI();
        return view;
    }

    private void initUI() {
        simpleDialog = new SimpleDialogUtil(activity);
        setSettingList();
        setVersionCode();
    }

    private void setVersionCode() {
        // Fallback shown when the package lookup throws NameNotFoundException.
        String versionName = "1.0";
        try {
            versionName = getActivity().getApplicationContext().
                    getPackageManager().getPackageInfo(getActivity().getApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvVersionCode.setText(versionName);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume rather than once, so a name or picture changed on another screen
        // shows when the user comes back.
        setProfilePic();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Any later use of context, for example in setProfilePic, would get null.
        context = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Setting a click listener makes the progress overlay clickable, so taps on it are consumed;
     * the switch has no cases and does nothing with them.
     */
    @OnClick(R.id.rl_progressbar_full)
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    private void setSettingList() {
        // Built once per list. The preferences entry puts isTrue=true into it before each launch
        // of SelectLanguageAndCurrency.
        Bundle bundle = new Bundle();
        final ArrayList<AccountModel> list = new ArrayList<>();
        // Labels are captured by the click listener below, which identifies an entry by comparing
        // its label text.
        final String inviteFriend       = activity.getString(R.string.invite_friend);
        final String changePassword     = activity.getString(R.string.change_password);
        final String editProfile        = activity.getString(R.string.edit_profile);
        final String manageCard         = activity.getString(R.string.manage_card);
        final String manageAddress      = activity.getString(R.string.manage_address);
        final String helpSupport        = activity.getString(R.string.help_support);
        final String preferences        = activity.getString(R.string.preferences);
        final String emergencyContact   = activity.getString(R.string.emergency_con);
        final String logout             = activity.getString(R.string.logout);

        list.add(new AccountModel(editProfile, R.drawable.main_ic_edit_profile));

        // Change password is listed only when the stored login type is "email". Email users see
        // eight entries; other users see seven.
        if (MyApp.prefUtill.getLoginType().equals("email")) {
            list.add(new AccountModel(changePassword, R.drawable.main_ic_change_password));
        }

        list.add(new AccountModel(inviteFriend, R.drawable.main_ic_invite_friend));
        list.add(new AccountModel(manageAddress, R.drawable.ic_manage_address));
        list.add(new AccountModel(helpSupport, R.drawable.main_ic_help_support));
        list.add(new AccountModel(preferences, R.drawable.ic_preference));
        list.add(new AccountModel(emergencyContact, R.drawable.ic_emergency_call));
        list.add(new AccountModel(logout, R.drawable.main_ic_logout));


        AdapterAccount account = new AdapterAccount(list);
        account.setSettingClickListener(settingName -> {

            // The first label that equals settingName wins, so two settings that share the same
            // localized text would both open the first branch.
            if (settingName.equals(editProfile)) {
                CommonUtill.openActivity(activity, new EditProfileActivity());
            } else if (settingName.equals(changePassword)) {
                CommonUtill.openActivity(activity, new ChangePasswordActivity());
            } else if (settingName.equals(inviteFriend)) {
                CommonUtill.openActivity(activity, new InviteFriendActivity());
            } else if (settingName.equals(manageCard)) {
                CommonUtill.openActivity(activity, new MyCardActivity());
            } else if (settingName.equals(emergencyContact)) {
                CommonUtill.openActivity(activity, new EmergencyContactActivity());
            } else if (settingName.equals(manageAddress)) {
                openManageAddressActivity();
            } else if (settingName.equals(preferences)) {
                bundle.putBoolean("isTrue", true);
                CommonUtill.openActivity(activity, new SelectLanguageAndCurrency(), bundle);
            } else if (settingName.equals(helpSupport)) {
                CommonUtill.openActivity(activity, new HelpAndSupportActivity());
            } else if (settingName.equals(logout)) {
                logoutDialog();
            }
        });

        // Two columns, so eight entries fill four rows.
        rvAccount.setLayoutManager(new GridLayoutManager(context, 2));
        rvAccount.setAdapter(account);
    }

    private void setProfilePic() {
        final String profileImgUrl = MyApp.prefUtill.getProfileImg();
        final String firstName     = MyApp.prefUtill.getFirstName();
        final String lastName      = MyApp.prefUtill.getLastName();
        // Joined with a space, so empty first and last names give a single space.
        String name = firstName + " " + lastName;

        tvMainAccountProfileName.setText(name);
        // trim treats a whitespace-only URL as empty, and the bundled avatar is shown instead.
        if (profileImgUrl.trim().length() > 0) {

            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(profileImgUrl)
                    .placeholder(R.drawable.avatar_user_img);

            requestBuilder.override(500, 0).into(ivMainAccountProfilePic);
        } else {
            Glide.with(context).load(R.drawable.avatar_user_img).into(ivMainAccountProfilePic);
        }
    }

    private void openManageAddressActivity() {
        Intent intent = new Intent(activity, ManageAddressActivity.class);
        // Tells ManageAddressActivity it was opened from here. This launch uses a plain Intent
        // rather than CommonUtill.openActivity so the extra can be attached.
        intent.putExtra("keyIsFromHomeActivity", true);
        startActivity(intent);
    }

    /*Confirmation dialog before logging out of the app*/
    private void logoutDialog() {
        // The dialog is shown only when a connection exists; otherwise a snackbar on rvAccount
        // reports the lost connection.
        if (CommonUtill.isInternetConnected(activity)) {
            simpleDialog.setTitle(activity.getString(R.string.logout)).setText(activity.getString(R.string.log_out_dialog_title))
                    .setRightBtn(true, activity.getString(R.string.cancel))
                    .setLeftBtn(true, activity.getString(R.string.logout))
                    .setCancelable(true)
                    .setOnDialogConnListener((isRightBtn, editText, dialog) -> {

                        simpleDialog.dismiss();

                        if (!isRightBtn) {
                            // Receives the progress overlay so it can be shown while the logout
                            // request runs.
                            new CallLogOutApiUtil(activity, rlProgressbarFull).callLogOutApi();
                        }
                    }).setButtonStyle(true).show();
        } else {
            CommonUtill.snackbarToast(rvAccount, activity.getString(R.string.internet_conn_lost_title));
        }
    }

}

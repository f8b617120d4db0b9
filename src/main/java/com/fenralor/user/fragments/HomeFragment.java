/*
 * Loads the home list of service categories from the server and shows it, asks for GPS and
 * location permission, and shows an update dialog that cannot be cancelled when the server asks
 * for one. onCreateView binds the views, builds the helpers, then calls callHomeCateApi(false),
 * which shows a shimmer and fills the list when the response arrives. The response also sets
 * listServices, the cash and purchase flags and the version fields, which onResume and
 * onClickListener read later. A click on service category 4 calls the same API on its click path
 * and, when no update is pending, opens CourierDetailsActivity with the two flags.
 */
package com.fenralor.user.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.FacebookSdk;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.activity.CategoryHomeActivity;
import com.fenralor.user.activity.CourierDetailsActivity;
import com.fenralor.user.adapter.AdapterHomeCategory;
import com.fenralor.user.interfaces.RvClickListener;
import com.fenralor.user.pojo.homecategory.HomeCatePojo;
import com.fenralor.user.pojo.homecategory.ServicesItem;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;
import com.fenralor.user.utill.FirebaseUpdateTokenUtil;
import com.fenralor.user.utill.PermissionUtill;
import com.fenralor.user.utill.SimpleDialogUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements RvClickListener {

    private static final String TAG = "HomeFragment";
    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and stay null until then.
     */
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.tv_notDataMessage)
    TextView tvNotDataMessage;
    @BindView(R.id.rvCategoryHomeMain)
    RecyclerView rvCategory_HomeMain;
    @BindView(R.id.shimmer_view)
    ShimmerFrameLayout shimmerView;

    private Context context;
    private Activity activity;
    private Unbinder unbinder;
    private Handler handler;
    private Runnable runnable;

    private String[] tabTitles;
    private RvClickListener rvClickListener;
    /**
     * Set only from a successful response; onClickListener and setSelectedService index into it
     * with the adapter position.
     */
    private List<ServicesItem> listServices;
    private PermissionUtill permissionUtill;
    private AlertDialog dialogPermCustom;

    private SimpleDialogUtil simpleDialog;
    /**
     * Both flags are set from server integers, where 1 gives true and any other value gives false,
     * and they are sent as extras to CourierDetailsActivity.
     */
    private boolean isCash = false;
    private boolean isPurchasAndDeliver = false;
    /**
     * Raw update flag from the server, where 1 means an update is asked for; the last two fields
     * hold the store and installed version names for the comparison.
     */
    private int updateApp=0;
    private String storeVersionName = "";
    private String appVName="";

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to come before initUI, because initUI calls loadingVisibility, which uses
        // the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        activity = getActivity();
        initUI();
        return rootView;

    }

    private void initUI() {
        // The helpers are built before the first load, and the first load passes false so the
        // shimmer is shown instead of the full-screen progress.
        intialize();
        callHomeCateApi(false);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The kept context is passed to CommonUtill.getInstalledAppVersion when the API is called.
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only context is cleared here; callHomeCateApi reads it.
        this.context = null;
    }

    private void intialize() {
        // The adapter gets this fragment as its listener, so row clicks reach onClickListener.
        rvClickListener = this;
        handler = new Handler();
        permissionUtill = new PermissionUtill(getActivity());
        simpleDialog = new SimpleDialogUtil(getActivity());
        // Runs each time the view is created, because intialize is called from onCreateView.
        new FirebaseUpdateTokenUtil().execute();
    }

    private void checkPermission() {
        // When GPS is on, both location permissions are requested on API 23 and up, since runtime
        // permissions start there. When GPS is off, only the GPS prompt is shown and the
        // permission request waits for a later onResume.
        if (PermissionUtill.isGPSEnabled(getActivity())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                permissionUtill.checkPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
        } else {
            PermissionUtill.enableGPS(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning to this screen, for example back from the store page, shows the update dialog
        // again while the server still asks for an update. updateApp stays 0 until the first
        // successful response. Version names are compared part by part as numbers, so "1.2"
        // against "1.3" is older and the prompt appears, while "1.10" against "1.9" is not.
        if (updateApp==1 && isOlderVersion(appVName, storeVersionName))
            goForUpdate();

        // The custom dialog is built once and reused. A new request is made only while that dialog
        // is not showing, so a resume never stacks a system request on top of it.
        if (!permissionUtill.isCheck(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})) {
            if (dialogPermCustom == null)
                dialogPermCustom = permissionUtill.createPermCustomDialog();
            if (!dialogPermCustom.isShowing())
                checkPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult: ===");
        // After the system result, if either permission is still missing, a new custom dialog
        // replaces the reference that onResume checks, and it is shown.
        if (requestCode == PermissionUtill.PERMISSION_REQUEST_CODE)
            if (!permissionUtill.isCheck(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})) {
                dialogPermCustom = permissionUtill.createPermCustomDialog();
                dialogPermCustom.show();
            }
    }

    /**
     * With isFromClick false this is the first load: it shows the shimmer and fills the list. With
     * true it shows the full-screen progress and, if no update is pending, opens
     * CourierDetailsActivity.
     */
    private void callHomeCateApi(boolean isFromClick) {
        loadingVisibility(true, "",isFromClick);
        Log.d(TAG, "callHomeCateApi: id===" + MyApp.prefUtill.getUserId());
        // Sends the user id, a fixed 1, the access token and the installed version from
        // CommonUtill, all read at call time.
        RetrofitClient.getApiInterface().callHomeCateApi(MyApp.prefUtill.getUserId(), 1, MyApp.prefUtill.getAccessToken(), CommonUtill.getInstalledAppVersion(context)).enqueue(new Callback<HomeCatePojo>() {
            @Override
            public void onResponse(Call<HomeCatePojo> call, Response<HomeCatePojo> response) {
                // An answer that comes after the fragment has left its activity is dropped.
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    HomeCatePojo responseBody = response.body();
                    if (responseBody != null) {
                        String apiMsg = CommonUtill.getApiMsg(getActivity(), responseBody.getMessageCode());
                        // The stored fields change only when CommonUtill.isApiStatus accepts the
                        // status; otherwise apiMsg is shown in the no-data panel.
                        if (CommonUtill.isApiStatus(getActivity(), responseBody.getStatus(), apiMsg, true)) {
                            listServices = responseBody.getServices();
                            int cash = responseBody.getIsCash();
                            int deliver = responseBody.getIsPurchaseDelivery();
                            isCash = cash == 1 ? true : false;
                            isPurchasAndDeliver = deliver == 1 ? true : false;
                            updateApp=responseBody.getUpdateApp();
                            storeVersionName = responseBody.getAppVersion();
                            // The installed version name is read again on every accepted response
                            // and kept for onResume's check.
                            appVName=getInstalledVersionName();

                            Log.d(TAG, "onResponse: ======================updateApp "+updateApp);
                            Log.d(TAG, "onResponse: ======================playStoreVCode "+storeVersionName);
                            Log.d(TAG, "onResponse: ======================appVCode "+appVName);

                            // When an update is pending, the first load still fills the list and
                            // then shows the dialog. The click path opens nothing and only hides
                            // the progress. For example, installed "2" against store "2.0.1"
                            // compares 2=2, 0=0, 0<1, so it counts as older.
                            if ((updateApp==1) && isOlderVersion(appVName, storeVersionName)){
                                if (!isFromClick) {
                                    setHomeCateList(responseBody.getServices());
                                    goForUpdate();
                                }
                            }else{
                                if (isFromClick) {
                                    Intent intent = new Intent(getActivity(), CourierDetailsActivity.class);
                                    intent.putExtra("is_cash", isCash);
                                    intent.putExtra("is_on_purchase_and_deliver", isPurchasAndDeliver);
                                    startActivity(intent);
                                } else {
                                    setHomeCateList(responseBody.getServices());
                                }
                            }

                            // Passing an empty message hides the loaders and leaves the no-data
                            // panel as it is.
                            loadingVisibility(false, "",isFromClick);
                        } else {
                            Log.d(TAG, "onResponse: else1");
                            loadingVisibility(false, apiMsg,isFromClick);
                        }
                    }
                } else {
                    Log.d(TAG, "onResponse: else2");
                    // On an HTTP error status, the response's status message is shown in the
                    // no-data panel.
                    loadingVisibility(false, response.message(),isFromClick);
                }
            }

            @Override
            public void onFailure(Call<HomeCatePojo> call, Throwable t) {
                // getString needs an attached fragment, so a failure after detach is dropped like
                // a late response.
                if (getActivity() == null) return;
                loadingVisibility(false, getString(R.string.api_fail_msg),isFromClick);

                Log.d(TAG, "onFailure: ===" + t.getMessage());
            }
        });
    }


    /**
     * Compares dot-separated version names part by part as numbers; a missing or non-numeric part
     * counts as 0.
     */
    private static boolean isOlderVersion(String installed, String store) {
        // The dot is escaped because split takes a regular expression, so a bare "." would match
        // every character.
        String[] a = installed.split("\\."), b = store.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? versionPart(a[i]) : 0, y = i < b.length ? versionPart(b[i]) : 0;
            // The first part that differs decides the result; the parts after it are never read.
            if (x != y) return x < y;
        }
        // Equal in every part, with padding zeros, so "1.0" against "1" is not older.
        return false;
    }

    private static int versionPart(String part) {
        // Non-digits are stripped before parsing, so "3-beta" reads as 3 and "rc" reads as 0.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * Returns "" if the package is not found. "" counts as version 0, older than any store version
     * above 0, so the update check would then be true.
     */
    private String getInstalledVersionName() {
        String versionName = "";
        try {
            // The version is looked up through the application context held by FacebookSdk, not
            // through the fragment's context.
            PackageInfo packageInfo = FacebookSdk.getApplicationContext().getPackageManager().getPackageInfo(FacebookSdk.getApplicationContext().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "checkAppVersionCode: " + versionName);
        return versionName;
    }


    private void goForUpdate() {
        // Only the right button is enabled and the dialog cannot be cancelled. Pressing it
        // dismisses the dialog and opens the store listing for this package with ACTION_VIEW;
        // onResume shows the dialog again on return.
        simpleDialog.setTitle(getActivity().getString(R.string.txt_update_available)).setText(getActivity().getString(R.string.txt_update_available_message)).setRightBtn(true, getActivity().getString(R.string.ok)).setLeftBtn(false, "").setCancelable(false).setOnDialogConnListener((isRightBtn, text, dialog) -> {
            if (isRightBtn) {
                dialog.dismiss();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
            }
        }).show();
    }

    /**
     * Each call makes a new layout manager and adapter, which replace any list shown before.
     */
    private void setHomeCateList(List<ServicesItem> servicesList) {
        rvCategory_HomeMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterHomeCategory categoryHomeAdapter = new AdapterHomeCategory(servicesList, rvClickListener);
        rvCategory_HomeMain.setAdapter(categoryHomeAdapter);
    }

    /**
     * When showing, isFromClick chooses between the full-screen progress and the shimmer. When
     * hiding, both are hidden whatever isFromClick is. A non-empty msg shows the no-data panel; an
     * empty one leaves the panel unchanged.
     */
    private void loadingVisibility(boolean isShow, String msg,boolean isFromClick) {
        if (isShow) {

            if (isFromClick)
                rlProgressbarFull.setVisibility(View.VISIBLE);
            else {
                shimmerView.setVisibility(View.VISIBLE);
                shimmerView.startShimmer();
            }
            // Starting a load hides the no-data panel, so an earlier error does not stay on screen
            // under the loader.
            llNoData.setVisibility(View.GONE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            shimmerView.stopShimmer();
            shimmerView.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(msg)) {
                llNoData.setVisibility(View.VISIBLE);
                tvNotDataMessage.setText(msg);
            }
        }
    }


    /**
     * The selection is saved to preferences first so the next screen can read it. Category 4
     * reloads through the click path; every other category opens CategoryHomeActivity.
     */
    @Override
    public void onClickListener(int position) {
        setSelectedService(position);
        Log.d(TAG, "onClickListener: " + listServices.get(position).getServiceCategoryId());
        if (listServices.get(position).getServiceCategoryId()==4)
            callHomeCateApi(true);
        else
            CommonUtill.openActivity(getActivity(), new CategoryHomeActivity());
    }

    private void setSelectedService(int position) {
        // Stores the id, name and icon of the chosen service in MyApp.prefUtill.
        MyApp.prefUtill.setSelectedServiceCateId(listServices.get(position).getServiceCategoryId());
        MyApp.prefUtill.setSelectedServiceCateName(listServices.get(position).getServiceCategoryName());
        MyApp.prefUtill.setSelectedServiceCateIcon(listServices.get(position).getServiceCategoryIcon());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint: =======" + isVisibleToUser);
        if (isVisibleToUser) {
            // Detaching and then attaching again rebuilds the view, so onCreateView runs once more
            // and the list is reloaded each time the page becomes visible.
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }
}

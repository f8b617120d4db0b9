/*
 * Shows a list of help and support pages fetched from the server and opens a detail screen for the
 * page the user taps. onCreate binds views, then initialization sets up the RecyclerView with an
 * empty list. If the device is online it starts supportApiCall; otherwise a snackbar reports the
 * lost connection and the list stays empty. The Retrofit callback replaces pagesItems with the
 * server's pages and pushes them into the adapter. onClickListener later reads titles and
 * descriptions from that same field, so taps open details only after a successful load.
 */
package com.fenralor.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterSupport;
import com.fenralor.user.interfaces.RvClickListener;
import com.fenralor.user.pojo.support.PagesItem;
import com.fenralor.user.pojo.support.SupportPojo;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpAndSupportActivity extends BaseActivity implements RvClickListener {

    private static final String TAG = "HelpAndSupportActivity";

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv_support)
    RecyclerView rvSupport;
    @BindView(R.id.progress_support)
    ProgressBar progressSupport;

    private AdapterSupport adapterSupport;
    /**
     * Shared by the adapter setup, the API callback and the tap handler. On success it is
     * reassigned to the server's list, not filled in place.
     */
    private List<PagesItem> pagesItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_support);
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.help_support));
        pagesItems = new ArrayList<>();
        rvSupport.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty list and receives this activity as its
        // RvClickListener, which is how row taps reach onClickListener.
        adapterSupport = new AdapterSupport(pagesItems, this);
        rvSupport.setAdapter(adapterSupport);

        if (CommonUtill.isInternetConnected(this)) {
            supportApiCall();
        } else {
            CommonUtill.snackbarToast(tvToolbarTitle, getResources().getString(R.string.internet_conn_lost_title));
        }
    }

    @OnClick(R.id.btn_toolbar_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;
        }
    }

    private void supportApiCall() {
        progressSupport.setVisibility(View.VISIBLE);
        // User id, access token and language come from the app-wide preferences. The call is
        // asynchronous, so initialization returns while the progress bar is still visible.
        RetrofitClient.getApiInterface().callSupportPagesApi(
                MyApp.prefUtill.getUserId(),
                MyApp.prefUtill.getAccessToken(),
                MyApp.prefUtill.getLanguageCode()
        ).enqueue(new Callback<SupportPojo>() {
            @Override
            public void onResponse(Call<SupportPojo> call, Response<SupportPojo> response) {
                Log.d(TAG, "onResponse:SupportModel " + response);
                if (response.isSuccessful()) {
                    SupportPojo supportPojo = response.body();
                    if (supportPojo != null) {
                        String message = CommonUtill.getApiMsg(HelpAndSupportActivity.this, supportPojo.getMessageCode(), supportPojo.getMessage());
                        int status = supportPojo.getStatus();

                        // Rows change only when CommonUtill.isApiStatus accepts the status. A
                        // rejected status, a null body or an unsuccessful HTTP code leaves the
                        // current rows in place.
                        if (CommonUtill.isApiStatus(HelpAndSupportActivity.this, status, message, true)) {
                            pagesItems = supportPojo.getPages();
                            adapterSupport.updateData(pagesItems);
                        }
                    }
                }
                // Runs on every response path, so the progress bar hides even when nothing was
                // loaded.
                progressSupport.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<SupportPojo> call, Throwable t) {
                Log.d(TAG, "onFailure:SupportModel " + t.toString());
                progressSupport.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClickListener(int position) {
        // Ignores taps before any pages exist. Otherwise the position is used directly as an index
        // into pagesItems, so it must match the adapter's row order.
        if (pagesItems != null && pagesItems.size() > 0) {
            Intent intent = new Intent(this, SupportDetailActivity.class);
            String pageTitle = pagesItems.get(position).getPageName();
            String detailedPage = pagesItems.get(position).getDescription();

            // The title and description travel under the keys pageName and pageDetail, so the
            // receiving screen has to read the same keys.
            intent.putExtra("pageName", pageTitle);
            intent.putExtra("pageDetail", detailedPage);
            startActivity(intent);
        }
    }
}

/*
 * Shows the order-confirmation screen once an order has been placed. onCreate inflates the layout,
 * binds views with ButterKnife, sets the toolbar title and reads the order id and order number
 * from the launching intent. The stored order id is passed on to TrackOrderActivity when the track
 * button is tapped. The toolbar back button and the system back key both hand off to MainActivity
 * through CommonUtill.openActivityWithClearPreviousActivity.
 */
package com.fenralor.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenralor.user.R;
import com.fenralor.user.utill.CommonUtill;

public class OrderPlacedActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    private static final String TAG = "OrderPlacedActivity";
    private int orderId;
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_placed);
        // Binding has to come before initUI, because initUI writes to tvToolbarTitle and that
        // field stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        tvToolbarTitle.setText(getString(R.string.order_placed));

        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent!=null){
            // A missing extra leaves orderId at 0, and that 0 is what openTrackOrderActivity then
            // forwards.
            orderId = intent.getIntExtra("dsKeyOrderId",0);
            orderNo = intent.getStringExtra("dsKeyOrderNo");

            Log.d(TAG, "getIntentData: oId::"+orderId+" oNo::"+orderNo);
        }
    }

    @OnClick({R.id.btn_toolbar_back, R.id.ds_tv_track_order_btn_PO})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                CommonUtill.openActivityWithClearPreviousActivity(this, new MainActivity());
                break;
            case R.id.ds_tv_track_order_btn_PO:
                openTrackOrderActivity();
                break;
        }
    }

    private void openTrackOrderActivity() {
        Intent intent = new Intent(this, TrackOrderActivity.class);
        intent.putExtra("dsKeyOrderId",orderId);
        // This flag tells the tracking screen that it was opened from this confirmation screen.
        intent.putExtra("dsKeyIsFromPlacedOrder",true);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first, and MainActivity is opened after it, so the activity's
        // default back handling still takes place.
        super.onBackPressed();
        CommonUtill.openActivityWithClearPreviousActivity(this, new MainActivity());
    }
}

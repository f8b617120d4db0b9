/*
 * Passes the base context through LocalizationUtil.onAttach before AppCompatActivity receives it,
 * for every subclass.
 */
package com.fenralor.user.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.fenralor.user.utill.LocalizationUtil;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocalizationUtil.onAttach(base));
    }
}

package com.video.lizhi.utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the app's activities: shows getLayoutId(), then calls initView().
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    public abstract int getLayoutId();

    public void initView() {
    }
}

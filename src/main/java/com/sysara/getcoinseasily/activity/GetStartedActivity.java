/*
 * Shows the get-started layout and gives its single button to ClickDispatcher.
 */
package com.sysara.getcoinseasily.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sysara.getcoinseasily.R;

import app.callback.ClickDispatcher;

/**
 * The first screen of a user who is not logged in; its button opens LoginActivity.
 */
public class GetStartedActivity extends AppCompatActivity {

    /**
     * The screen itself, set in onCreate, for code that reaches it through this field.
     */
    public GetStartedActivity context;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_started);
        this.context = this;
        // ClickDispatcher kind 1 opens LoginActivity and finishes this screen.
        findViewById(R.id.btn_get_started).setOnClickListener(new ClickDispatcher(this, 1));
    }
}

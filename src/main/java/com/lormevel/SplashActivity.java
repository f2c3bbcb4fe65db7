/*
 * Shows the splash layout, starts MainActivity at once and finishes itself, so Back from
 * MainActivity does not return here.
 */
package com.lormevel;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

/*
 * Shows the about screen. The version line joins the app name and the build's version name with
 * one space, and the back control closes the activity.
 */
package com.ralraro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralraro.poem.BuildConfig;
import com.ralraro.poem.R;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView version = findViewById(R.id.about_version);
        version.setText(getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME);
        findViewById(R.id.about_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this activity is finished, so the screen that opened it comes back.
                finish();
            }
        });
    }
}

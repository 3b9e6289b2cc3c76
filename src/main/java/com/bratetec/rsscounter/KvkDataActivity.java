/*
 * Acts as a menu screen. Four text entries each open one activity: RssCalculatorActivity,
 * HomeAdminActivity, DataEndKvkActivity or DataIndividuActivity. Each opens on top of this one
 * without finishing it, so Back returns here. A banner ad is loaded alongside.
 */
package com.bratetec.rsscounter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class KvkDataActivity extends AppCompatActivity {

    private TextView txt_individu, txt_kvk, txt_rss_calculator, txt_admin;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kvk_data);

        txt_individu = findViewById(R.id.data_individu);
        txt_kvk = findViewById(R.id.data_kvk);
        // The view with id return_tomenu opens the calculator menu rather than closing this
        // screen.
        txt_rss_calculator = findViewById(R.id.return_tomenu);
        txt_admin = findViewById(R.id.login_admin);

        // The completion callback is empty. The banner request below is sent straight away without
        // waiting for initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        txt_rss_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent menu = new Intent(KvkDataActivity.this,RssCalculatorActivity.class);
                startActivity(menu);
            }
        });

        txt_admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent admin = new Intent(KvkDataActivity.this,HomeAdminActivity.class);
                startActivity(admin);
            }
        });

        txt_kvk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent menu = new Intent(KvkDataActivity.this,DataEndKvkActivity.class);
                startActivity(menu);
            }
        });

        txt_individu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent menu = new Intent(KvkDataActivity.this,DataIndividuActivity.class);
                startActivity(menu);
            }
        });
    }
}

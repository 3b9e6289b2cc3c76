/*
 * Presents a resource calculator menu. The food, wood, stone and gold images each start their own
 * calculator activity. The info button starts GatheringActivity, and the back image closes this
 * screen. Each launch opens on top of this activity without finishing it, so leaving a calculator
 * lands back here. A banner ad is requested after all listeners are set.
 */
package com.bratetec.rsscounter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class RssCalculatorActivity extends AppCompatActivity {

    private ImageView img_food,img_wood,img_stone,img_gold,img_back;
    /**
     * img_command is a Button, unlike the image fields beside it; it opens GatheringActivity.
     */
    private Button img_command;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rss_calculator);

        img_food = findViewById(R.id.btn_food);
        img_wood = findViewById(R.id.btn_wood);
        img_stone = findViewById(R.id.btn_stone);
        img_gold = findViewById(R.id.btn_gold);
        img_command = findViewById(R.id.btn_info);

        img_back = findViewById(R.id.rss_back);

        // finish closes only this screen and returns to the activity that launched it.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //Menu Calculator
        img_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent food = new Intent(RssCalculatorActivity.this,FoodActivity.class);
                startActivity(food);
            }
        });
        img_wood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent wood = new Intent(RssCalculatorActivity.this,WoodActivity.class);
                startActivity(wood);
            }
        });
        img_stone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent stone = new Intent(RssCalculatorActivity.this,StoneActivity.class);
                startActivity(stone);
            }
        });
        img_gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gold = new Intent(RssCalculatorActivity.this,GoldActivity.class);
                startActivity(gold);
            }
        });
        img_command.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent com = new Intent(RssCalculatorActivity.this,GatheringActivity.class);
                startActivity(com);
            }
        });

        // The completion callback is empty, and the banner load below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}

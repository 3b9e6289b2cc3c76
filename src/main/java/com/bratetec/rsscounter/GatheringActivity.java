/*
 * Shows the activity_gathering layout, whose back image finishes the activity and returns to the
 * screen that launched it.
 */
package com.bratetec.rsscounter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class GatheringActivity extends AppCompatActivity {
    private ImageView img_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gathering);
        // Works only after setContentView, since findViewById searches the inflated layout.
        img_back=findViewById(R.id.gathering_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); // close this activity and return to preview activity (if there is any)
            }
        });
    }
}

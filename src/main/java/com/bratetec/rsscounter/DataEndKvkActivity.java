/*
 * Shows the activity_data_end_kvk layout and lets its back image finish the activity, returning to
 * whatever screen launched it.
 */
package com.bratetec.rsscounter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class DataEndKvkActivity extends AppCompatActivity {
    private ImageView img_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_end_kvk);
        // Must follow setContentView, because findViewById searches the inflated layout and would
        // otherwise return null.
        img_back=findViewById(R.id.end_kvk_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); // close this activity and return to preview activity (if there is any)
            }
        });
    }
}

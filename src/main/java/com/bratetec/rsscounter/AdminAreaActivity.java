/*
 * Shows the admin screen labelled with the username of Prevalent.CurrentonlineUser; that static
 * field must be set before this activity is created, or onCreate throws.
 */
package com.bratetec.rsscounter;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratetec.rsscounter.internaldata.Prevalent;

public class AdminAreaActivity extends AppCompatActivity {
    private TextView txt_username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_area);
        txt_username = findViewById(R.id.txt_admin_username);
        txt_username.setText(Prevalent.CurrentonlineUser.getUsername());
    }
}

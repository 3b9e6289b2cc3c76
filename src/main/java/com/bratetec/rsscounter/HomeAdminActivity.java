/*
 * Checks an admin login by comparing the typed username and password with the record stored under
 * User/<username> in Firebase Realtime Database. LoginUser validates the input and shows a
 * progress dialog, then AllowAccessToAccount reads the database once. On a match it stores the
 * record in Prevalent.CurrentonlineUser and opens AdminAreaActivity in a fresh task. An unknown
 * username, a wrong password or a read error dismisses the dialog and shows a toast.
 */
package com.bratetec.rsscounter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.bratetec.rsscounter.internaldata.Prevalent;
import com.bratetec.rsscounter.internaldata.Users;

public class HomeAdminActivity extends AppCompatActivity {

    private TextView LoginButton;
    private EditText InputUserName, InputPassword;
    private  ProgressDialog loadingBar;
    private ImageView img_back_king;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_admin);

        LoginButton = findViewById(R.id.login_admin);
        InputUserName = findViewById(R.id.edit_login_username);
        InputPassword = findViewById(R.id.edit_login_password);
        loadingBar = new ProgressDialog(this);

        img_back_king = findViewById(R.id.king_area_back);

        LoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginUser();
            }
        });

        img_back_king.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Checks run in order, so an empty username is reported before an empty password; only input
     * that passes all three checks reaches the database.
     */
    private void LoginUser() {
        String username = InputUserName.getText().toString();
        String password = InputPassword.getText().toString();

        if (TextUtils.isEmpty(username)){
            Toast.makeText(this, "Type Your Username", Toast.LENGTH_SHORT).show();
        }
        else if (TextUtils.isEmpty(password)){
            Toast.makeText(this, "Type Your Password", Toast.LENGTH_SHORT).show();
        }
        else if (username.matches(".*[.#$\\[\\]/].*")){
            //kunci Firebase tidak boleh memuat . # $ [ ] atau /, jadi tidak ada user dengan nama ini
            Toast.makeText(this, "Username Unknown", Toast.LENGTH_SHORT).show();
        }
        else {
            loadingBar.setTitle("Login Account");
            loadingBar.setMessage("Please Wait...!!!");
            // Touches outside the dialog do not close it while the read is running.
            loadingBar.setCanceledOnTouchOutside(false);
            loadingBar.show();

            AllowAccessToAccount(username, password);
        }

    }

    private void AllowAccessToAccount(final String username, final String password) {

        final DatabaseReference RootRef;
        // Reference to the database root; the snapshot below holds everything under it.
        RootRef = FirebaseDatabase.getInstance().getReference();

        // A single-value listener fires once with the current data and is then removed, so each
        // tap performs one fresh read.
        RootRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.child("User").child(username).exists()){
                    // The record is mapped into Users, and getUsername and getPassword are then
                    // compared as exact, case-sensitive strings.
                    Users userdata = snapshot.child("User").child(username).getValue(Users.class);

                    if (userdata.getUsername().equals(username)){
                        if (userdata.getPassword().equals(password)){
                            Intent intent = new Intent(HomeAdminActivity.this, AdminAreaActivity.class);
                            Prevalent.CurrentonlineUser = userdata;
                            // Clearing the task removes this login screen, so pressing Back in the
                            // admin area does not return here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        else {
                            loadingBar.dismiss();
                            Toast.makeText(HomeAdminActivity.this, "Incorrect Password", Toast.LENGTH_SHORT).show();
                        }
                    }

                }   
                else {
                    Toast.makeText(HomeAdminActivity.this, "Username Unknown", Toast.LENGTH_SHORT).show();
                    loadingBar.dismiss();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                loadingBar.dismiss();
                Toast.makeText(HomeAdminActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}

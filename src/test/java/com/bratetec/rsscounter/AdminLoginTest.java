/*
 * Drives the admin login on HomeAdminActivity under Robolectric, against a small JSON user tree
 * written to a temporary file before each test. writeDatabase points the firebase.database.json
 * system property at that file and only then builds the activity. forgetDatabase clears the
 * property afterwards so it does not carry into other test classes. login fills the two fields
 * with CounterTest's type helper and clicks the login button. Each test then checks either the
 * started AdminAreaActivity and the user kept in Prevalent, or the toast each bad input gives.
 */
package com.bratetec.rsscounter;

import static com.bratetec.rsscounter.CounterTest.text;
import static com.bratetec.rsscounter.CounterTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bratetec.rsscounter.internaldata.Prevalent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AdminLoginTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Activity home;

    @Before
    public void writeDatabase() throws Exception {
        File json = folder.newFile("database.json");
        // Each user sits under User keyed by its username, and also holds its own username and
        // password.
        Files.write(json.toPath(), ("{\"User\":{"
                + "\"raja\":{\"username\":\"raja\",\"password\":\"kvk1234\"},"
                + "\"ratu\":{\"username\":\"ratu\",\"password\":\"emas99\"}}}").getBytes("UTF-8"));
        // Set before the activity is built, in case the activity reads the database as soon as it
        // starts.
        System.setProperty("firebase.database.json", json.getPath());
        home = Robolectric.setupActivity(HomeAdminActivity.class);
    }

    @After
    public void forgetDatabase() {
        System.clearProperty("firebase.database.json");
    }

    private void login(String username, String password) {
        type(home, R.id.edit_login_username, username);
        type(home, R.id.edit_login_password, password);
        home.findViewById(R.id.login_admin).performClick();
    }

    @Test
    public void rightNameAndPasswordOpenTheAdminArea() {
        login("ratu", "emas99");
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // and gives null if nothing was started.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AdminAreaActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ratu", Prevalent.CurrentonlineUser.getUsername());
        // Built with the intent the login started, as the system would start it, so the admin area
        // can show the name of the user who logged in.
        Activity area = Robolectric.buildActivity(AdminAreaActivity.class, started).setup().get();
        assertEquals("ratu", text(area, R.id.txt_admin_username));
    }

    @Test
    public void wrongUnknownOrEmptyCredentialsToastAndOpenNothing() {
        // Each attempt raises a newer toast, so each assertion sees only the message of the call
        // just before it.
        login("raja", "emas99");
        assertEquals("Incorrect Password", ShadowToast.getTextOfLatestToast());
        // A name with a dot must still give the unknown-user toast rather than fail, even though a
        // dot is not allowed in a Firebase key.
        login("raja.kvk", "kvk1234");
        assertEquals("Username Unknown", ShadowToast.getTextOfLatestToast());
        login("patih", "kvk1234");
        assertEquals("Username Unknown", ShadowToast.getTextOfLatestToast());
        login("", "kvk1234");
        assertEquals("Type Your Username", ShadowToast.getTextOfLatestToast());
        login("raja", "");
        assertEquals("Type Your Password", ShadowToast.getTextOfLatestToast());
        // None of the five failed attempts may have queued the start of any activity.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}

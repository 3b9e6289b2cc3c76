/*
 * Clicks each menu button on KvkDataActivity and on RssCalculatorActivity and checks which
 * activity it starts. It also checks that the back buttons on the calculator and on the three info
 * screens finish their own screen. assertStarts pops the started intent after each click, so
 * successive checks on the same screen see only the start from the button just clicked. The
 * screens are built with setupActivity and never started from one another, so each test sees only
 * the clicks it makes itself.
 */
package com.bratetec.rsscounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static void assertStarts(Activity from, int id, Class<?> expected) {
        from.findViewById(id).performClick();
        // getNextStartedActivity gives null if the click started nothing, so this fails with a
        // NullPointerException rather than an assertion error.
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startMenuAndCalculatorMenuOpenEveryScreen() {
        Activity menu = Robolectric.setupActivity(KvkDataActivity.class);
        assertStarts(menu, R.id.data_individu, DataIndividuActivity.class);
        assertStarts(menu, R.id.data_kvk, DataEndKvkActivity.class);
        assertStarts(menu, R.id.return_tomenu, RssCalculatorActivity.class);
        assertStarts(menu, R.id.login_admin, HomeAdminActivity.class);

        Activity calculator = Robolectric.setupActivity(RssCalculatorActivity.class);
        assertStarts(calculator, R.id.btn_food, FoodActivity.class);
        assertStarts(calculator, R.id.btn_wood, WoodActivity.class);
        assertStarts(calculator, R.id.btn_stone, StoneActivity.class);
        assertStarts(calculator, R.id.btn_gold, GoldActivity.class);
        assertStarts(calculator, R.id.btn_info, GatheringActivity.class);
        // Back starts nothing; isFinishing shows that the screen closed itself.
        calculator.findViewById(R.id.rss_back).performClick();
        assertTrue(calculator.isFinishing());
    }

    @Test
    public void infoScreensBackFinishes() {
        Activity individu = Robolectric.setupActivity(DataIndividuActivity.class);
        individu.findViewById(R.id.gov_ind_back).performClick();
        assertTrue(individu.isFinishing());
        Activity endKvk = Robolectric.setupActivity(DataEndKvkActivity.class);
        endKvk.findViewById(R.id.end_kvk_back).performClick();
        assertTrue(endKvk.isFinishing());
        Activity gathering = Robolectric.setupActivity(GatheringActivity.class);
        gathering.findViewById(R.id.gathering_back).performClick();
        assertTrue(gathering.isFinishing());
    }
}

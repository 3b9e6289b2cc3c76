/*
 * Checks the four counter screens: Food, Wood, Stone and Gold. Each card count times its card
 * value gives a row. The rows plus the warehouse stock, counted in millions, give a total shown
 * with a K, M or B suffix. The sell button passes that total to KirimRssActivity and saves it in
 * Paper under a key for its kind. Each test fills fields with type, makes the screen recount with
 * Enter or a focus change, then opens a fresh activity of the same kind to check that the inputs
 * and total come back. KirimRssTest and AdminLoginTest reuse the static helpers.
 */
package com.bratetec.rsscounter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class CounterTest {

    /** Paper keeps its book across tests: each test starts with none saved. */
    @Before
    public void emptyPaper() {
        // Paper must be initialised with the Robolectric application before Paper.book() can be
        // used.
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().destroy();
    }

    /**
     * Sets the text directly, with no key or focus event; callers follow it with enter, a focus
     * change or a click when the screen must recount.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Sends only the key-down of Enter, and to the field itself; the tests expect the screen to
     * recount on that event.
     */
    static void enter(Activity a, int id) {
        a.findViewById(id).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Reads the view's text as shown, so expected values include their thousands separators and
     * suffixes.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types into a field that keeps the focus, as the last field typed before the sell button is tapped. */
    static void typeLast(Activity a, int id, String text) {
        // The field takes the focus before its text is set, so no loss of focus follows the
        // typing, and the amount sold must still include that last value.
        a.findViewById(id).requestFocus();
        type(a, id, text);
    }

    /** Taps sell and checks that KirimRssActivity gets the kind and amount, and that Paper keeps that amount. */
    static Intent sell(Activity a, int button, String kind, String amount, String totalKey) {
        // performClick runs the click listener at once; the next line then pops the intent it
        // started, so each sell checks a fresh start.
        a.findViewById(button).performClick();
        Intent kirim = shadowOf(a).getNextStartedActivity();
        assertEquals(KirimRssActivity.class.getName(), kirim.getComponent().getClassName());
        assertEquals(kind, kirim.getStringExtra("jenisrss"));
        assertEquals(amount, kirim.getStringExtra("jumlahrss"));
        // Paper must hold the same String as the extra, not a number, or the equality fails.
        assertEquals(amount, Paper.book().read(totalKey));
        return kirim;
    }

    @Test
    public void foodCountsCardsAndStockSellsAndRestoresTheTotal() {
        Activity food = Robolectric.setupActivity(FoodActivity.class);
        type(food, R.id.edt_kartu_1000, "3");
        type(food, R.id.edt_kartu_500000, "1");
        type(food, R.id.edt_kartu_1500000, "1");
        enter(food, R.id.edt_kartu_1000);
        assertEquals("3,000", text(food, R.id.txt_jumlah_food_1000));
        // Enter on one field recounts every row: 3,000 + 500,000 + 1,500,000 = 2,003,000, which
        // shows as 2.0 M.
        assertEquals("Total RSS Food = 2.0 M", text(food, R.id.txt_total_food));
        typeLast(food, R.id.edt_stok_gudang, "0.5");
        // Stock 0.5 million adds 500,000: 2,003,000 + 500,000 = 2,503,000.
        sell(food, R.id.btn_count_sell, "Food", "2503000", "FTotal");

        Activity again = Robolectric.setupActivity(FoodActivity.class);
        assertEquals("3", text(again, R.id.edt_kartu_1000));
        assertEquals("0.5", text(again, R.id.edt_stok_gudang));
        // Not typed into on this screen, so reopening recounts the rows from the restored fields
        // as well as refilling them.
        assertEquals("1,500,000", text(again, R.id.txt_jumlah_food_1500000));
        assertEquals("Total RSS Food = 2.5 M", text(again, R.id.txt_total_food));

        // past the int range, and a stock of a lone decimal point counted as 0
        type(again, R.id.edt_kartu_1500000, "2000");
        // 2000 × 1,500,000 = 3,000,000,000, above an int's 2,147,483,647.
        enter(again, R.id.edt_kartu_1500000);
        assertEquals("3,000,000,000", text(again, R.id.txt_jumlah_food_1500000));
        typeLast(again, R.id.edt_stok_gudang, ".");
        enter(again, R.id.edt_stok_gudang);
        assertEquals("Total RSS Food = 3.0 B", text(again, R.id.txt_total_food));
        // 3,000,000,000 + 500,000 + 3,000, with the stock now 0, gives 3,000,503,000.
        sell(again, R.id.btn_count_sell, "Food", "3000503000", "FTotal");
    }

    @Test
    public void woodCountsAnEmptiedFieldAsZero() {
        Activity wood = Robolectric.setupActivity(WoodActivity.class);
        type(wood, R.id.edt_kartu_w10000, "25");
        type(wood, R.id.edt_kartu_w150000, "2");
        enter(wood, R.id.edt_kartu_w10000);
        assertEquals("250,000", text(wood, R.id.txt_jumlah_wood_10000));
        // 25 × 10,000 + 2 × 150,000 = 550,000, which shows as 550.0 K.
        assertEquals("Total RSS Wood = 550.0 K", text(wood, R.id.txt_total_wood));
        type(wood, R.id.edt_kartu_w10000, "");
        enter(wood, R.id.edt_kartu_w10000);
        // An emptied field counts as 0, leaving only 2 × 150,000 = 300,000.
        assertEquals("0", text(wood, R.id.txt_jumlah_wood_10000));
        assertEquals("Total RSS Wood = 300.0 K", text(wood, R.id.txt_total_wood));
        typeLast(wood, R.id.edt_wood_stok_gudang, "1.25");
        // 300,000 + 1.25 million of stock = 1,550,000.
        sell(wood, R.id.btn_count_sell_wood, "Wood", "1550000", "WTotal");

        Activity again = Robolectric.setupActivity(WoodActivity.class);
        // The emptied field comes back empty, not as 0.
        assertEquals("", text(again, R.id.edt_kartu_w10000));
        assertEquals("300,000", text(again, R.id.txt_jumlah_wood_150000));
        // The suffix keeps one decimal, so 1,550,000 shows as 1.5 M.
        assertEquals("Total RSS Wood = 1.5 M", text(again, R.id.txt_total_wood));

        type(again, R.id.edt_kartu_w1500000, "1432");
        enter(again, R.id.edt_kartu_w1500000);
        // 1432 × 1,500,000 = 2,148,000,000, just past the int range.
        assertEquals("2,148,000,000", text(again, R.id.txt_jumlah_wood_1500000));
        assertEquals("Total RSS Wood = 2.1 B", text(again, R.id.txt_total_wood));
        // 2,148,000,000 + 300,000 + 1,250,000 = 2,149,550,000.
        sell(again, R.id.btn_count_sell_wood, "Wood", "2149550000", "WTotal");
    }

    @Test
    public void stoneRecountsWhenAFieldLosesFocus() {
        Activity stone = Robolectric.setupActivity(StoneActivity.class);
        typeLast(stone, R.id.edt_kartu_s750, "2");
        // Only the loss of focus makes the screen recount here: 2 × 750 = 1,500.
        stone.findViewById(R.id.edt_kartu_s1125000).requestFocus();
        assertEquals("1,500", text(stone, R.id.txt_jumlah_stone_750));
        assertEquals("Total RSS Stone = 1.5 K", text(stone, R.id.txt_total_stone));
        type(stone, R.id.edt_kartu_s1125000, "1");
        enter(stone, R.id.edt_kartu_s1125000);
        assertEquals("1,125,000", text(stone, R.id.txt_jumlah_stone_1125000));
        typeLast(stone, R.id.edt_stone_stok_gudang, "2.1");
        // 1,500 + 1,125,000 + 2,100,000 of stock = 3,226,500.
        sell(stone, R.id.btn_count_sell_stone, "Stone", "3226500", "STotal");

        Activity again = Robolectric.setupActivity(StoneActivity.class);
        assertEquals("2", text(again, R.id.edt_kartu_s750));
        assertEquals("2.1", text(again, R.id.edt_stone_stok_gudang));
        assertEquals("Total RSS Stone = 3.2 M", text(again, R.id.txt_total_stone));

        // a large card count, a count too long for an int, and a stock of a lone decimal point
        type(again, R.id.edt_kartu_s1125000, "2000");
        enter(again, R.id.edt_kartu_s1125000);
        // 2000 × 1,125,000 = 2,250,000,000.
        assertEquals("2,250,000,000", text(again, R.id.txt_jumlah_stone_1125000));
        // This count does not fit in an int even before it is multiplied.
        type(again, R.id.edt_kartu_s750, "3000000000");
        typeLast(again, R.id.edt_stone_stok_gudang, ".");
        enter(again, R.id.edt_stone_stok_gudang);
        // 3,000,000,000 × 750 = 2,250,000,000,000; adding 2,250,000,000 gives 2,252,250,000,000,
        // still shown in B because there is no larger suffix.
        assertEquals("Total RSS Stone = 2252.2 B", text(again, R.id.txt_total_stone));
        sell(again, R.id.btn_count_sell_stone, "Stone", "2252250000000", "STotal");
    }

    @Test
    public void goldSellsTheRestoredTotalStraightAfterOpening() {
        Activity gold = Robolectric.setupActivity(GoldActivity.class);
        type(gold, R.id.edt_kartu_g600k, "4");
        type(gold, R.id.edt_kartu_g3000, "10");
        enter(gold, R.id.edt_kartu_g600k);
        assertEquals("2,400,000", text(gold, R.id.txt_jumlah_gold_600k));
        // 4 × 600,000 + 10 × 3,000 = 2,430,000, shown with one decimal as 2.4 M.
        assertEquals("Total RSS Gold = 2.4 M", text(gold, R.id.txt_total_gold));
        typeLast(gold, R.id.edt_gold_stok_gudang, "0.75");
        sell(gold, R.id.btn_count_sell_gold, "Gold", "3180000", "GTotal");

        Activity again = Robolectric.setupActivity(GoldActivity.class);
        assertEquals("10", text(again, R.id.edt_kartu_g3000));
        assertEquals("30,000", text(again, R.id.txt_jumlah_gold_3000));
        // 2,430,000 + 750,000 of stock = 3,180,000; the extra digits are dropped rather than
        // rounded, so it shows as 3.1 M.
        assertEquals("Total RSS Gold = 3.1 M", text(again, R.id.txt_total_gold));
        // Nothing is typed first, so the restored total alone must be sold.
        sell(again, R.id.btn_count_sell_gold, "Gold", "3180000", "GTotal");

        typeLast(again, R.id.edt_gold_stok_gudang, "2500");
        enter(again, R.id.edt_gold_stok_gudang);
        assertEquals("Total RSS Gold = 2.5 B", text(again, R.id.txt_total_gold));
        // 2,500,000,000 of stock + 2,430,000 = 2,502,430,000.
        sell(again, R.id.btn_count_sell_gold, "Gold", "2502430000", "GTotal");
    }
}

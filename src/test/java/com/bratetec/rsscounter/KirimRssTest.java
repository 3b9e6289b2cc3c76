/*
 * Tests KirimRssActivity, the sell screen that a counter's sell button opens. It shows the amount
 * carried in the intent. Its count button takes off a transport tax percentage, keeps only the
 * whole millions, and prices each million at the given rate. Each test first sells from a counter
 * through CounterTest.sell, which also leaves that kind's total in Paper, so the Paper reset runs
 * before every test. The last test covers the toasts for a missing tax, a missing rate and less
 * than one million after tax.
 */
package com.bratetec.rsscounter;

import static com.bratetec.rsscounter.CounterTest.enter;
import static com.bratetec.rsscounter.CounterTest.sell;
import static com.bratetec.rsscounter.CounterTest.text;
import static com.bratetec.rsscounter.CounterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KirimRssTest {

    @Before
    public void emptyPaper() {
        // @Before methods of another test class do not run here on their own, so CounterTest's
        // reset is called directly.
        new CounterTest().emptyPaper();
    }

    private static Activity open(Intent fromCounter) {
        // setup runs create, start and resume with the counter's intent, so the screen reads the
        // kind and amount extras as if the counter had launched it.
        return Robolectric.buildActivity(KirimRssActivity.class, fromCounter).setup().get();
    }

    private static void hitung(Activity kirim, String pajak, String rate) {
        type(kirim, R.id.txt_pajak_transport, pajak);
        type(kirim, R.id.txt_rate_jual, rate);
        // Fills the tax percent and the rate per million, then clicks the count button.
        kirim.findViewById(R.id.btn_hitung_sell).performClick();
    }

    @Test
    public void sellsTheWholeMillionsLeftAfterTaxAtTheRate() {
        Activity stone = Robolectric.setupActivity(StoneActivity.class);
        type(stone, R.id.edt_kartu_s1125000, "20");
        type(stone, R.id.edt_kartu_s750, "1");
        // 20 × 1,125,000 + 750 = 22,500,750.
        Activity kirim = open(sell(stone, R.id.btn_count_sell_stone, "Stone", "22500750", "STotal"));
        // The kind passed in as jenisrss ticks its own box.
        assertTrue(((CheckBox) kirim.findViewById(R.id.chx_stone_pick)).isChecked());
        assertEquals("Jumlah RSS : 22,500,750", text(kirim, R.id.txt_tiga));
        assertEquals(View.INVISIBLE, kirim.findViewById(R.id.txt_jumlah_bisa_dijual).getVisibility());

        // 3 % tax leaves 21,825,727.5
        hitung(kirim, "3", "10000");
        assertEquals(View.VISIBLE, kirim.findViewById(R.id.txt_jumlah_bisa_dijual).getVisibility());
        // Only the 21 whole millions are kept, and 21 × 10,000 gives Rp. 210,000.
        assertEquals("21 M", text(kirim, R.id.txt_jumlah_bisa_dijual));
        assertEquals("Rp. 210,000", text(kirim, R.id.txt_nilai_jual));

        // a total past the int range, 100 short of the million that a float would round it up to
        Activity food = Robolectric.setupActivity(FoodActivity.class);
        // 2999.9999 million is 2,999,999,900; the sell button counts it with no Enter.
        type(food, R.id.edt_stok_gudang, "2999.9999");
        kirim = open(sell(food, R.id.btn_count_sell, "Food", "2999999900", "FTotal"));
        assertEquals("Jumlah RSS : 2,999,999,900", text(kirim, R.id.txt_tiga));
        hitung(kirim, "0", "1000");
        assertEquals("2999 M", text(kirim, R.id.txt_jumlah_bisa_dijual));
        // With no tax, 2999 whole millions × 1,000 = 2,999,000.
        assertEquals("Rp. 2,999,000", text(kirim, R.id.txt_nilai_jual));
    }

    @Test
    public void tickingAnotherKindAddsItsSavedTotalAndUntickingRemovesIt() {
        Activity food = Robolectric.setupActivity(FoodActivity.class);
        type(food, R.id.edt_stok_gudang, "1.5");
        sell(food, R.id.btn_count_sell, "Food", "1500000", "FTotal");
        Activity wood = Robolectric.setupActivity(WoodActivity.class);
        type(wood, R.id.edt_kartu_w1500000, "1");
        enter(wood, R.id.edt_kartu_w1500000);
        Activity kirim = open(sell(wood, R.id.btn_count_sell_wood, "Wood", "1500000", "WTotal"));

        // Ticking food adds its 1,500,000, sold just before, to wood's 1,500,000.
        kirim.findViewById(R.id.chx_food_pick).performClick();
        assertEquals("Jumlah RSS : 3,000,000", text(kirim, R.id.txt_tiga));
        hitung(kirim, "0", "1000");
        assertEquals("3 M", text(kirim, R.id.txt_jumlah_bisa_dijual));
        assertEquals("Rp. 3,000", text(kirim, R.id.txt_nilai_jual));

        kirim.findViewById(R.id.chx_food_pick).performClick();
        assertEquals("Jumlah RSS : 1,500,000", text(kirim, R.id.txt_tiga));
        // Changing the ticked boxes clears the last result until the next count.
        assertEquals("", text(kirim, R.id.txt_jumlah_bisa_dijual));
        hitung(kirim, "0", "1000");
        // Back to wood's 1,500,000 alone, which holds 1 whole million.
        assertEquals("1 M", text(kirim, R.id.txt_jumlah_bisa_dijual));
    }

    @Test
    public void missingTaxOrRateAndLessThanOneMillionToastAndShowNoResult() {
        Activity gold = Robolectric.setupActivity(GoldActivity.class);
        type(gold, R.id.edt_gold_stok_gudang, "1");
        // Stock of 1 million gives exactly 1,000,000.
        Activity kirim = open(sell(gold, R.id.btn_count_sell_gold, "Gold", "1000000", "GTotal"));

        // An empty tax is reported first, then an empty rate.
        hitung(kirim, "", "1000");
        assertEquals("Isi Nilai Pajak", ShadowToast.getTextOfLatestToast());
        hitung(kirim, "1", "");
        assertEquals("Isi Rate Harga", ShadowToast.getTextOfLatestToast());
        // 1 % tax leaves 990,000, under one million, so nothing can be sold.
        hitung(kirim, "1", "1000");
        assertEquals("RSS Kurang Dari 1 M- Minimal Penjualan adalah 1 M", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, kirim.findViewById(R.id.txt_jumlah_bisa_dijual).getVisibility());
        assertEquals(View.INVISIBLE, kirim.findViewById(R.id.txt_nilai_jual).getVisibility());
    }
}

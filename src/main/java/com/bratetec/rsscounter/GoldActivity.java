/*
 * Counts gold held as cards of six face values, plus a warehouse stock typed in millions. It shows
 * each card type's subtotal and a shortened grand total, and passes the total on to
 * KirimRssActivity. onCreate binds the views, restores saved entries through loaddatagold, and
 * gives each field an Enter-key listener and a focus-loss listener. Both listeners recompute that
 * field's subtotal and then call tampiltotal, which rereads every field and rebuilds
 * jml_total_gold from scratch. The count button recomputes the total, saves each field's raw text
 * under its own Paper key, and opens KirimRssActivity with the total. Paper.init must run before
 * loaddatagold, because that method reads from Paper.book().
 */
package com.bratetec.rsscounter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import io.paperdb.Paper;

import java.text.DecimalFormat;

public class GoldActivity extends AppCompatActivity {

    private  AdView mAdView;

    /**
     * Input fields holding a count of cards for each face value, plus the warehouse stock as a
     * decimal number of millions.
     */
    private EditText edt_g500, edt_g3k, edt_g15k, edt_g50k, edt_g200k, edt_g600k, edt_g_gudang;

    /**
     * Subtotal labels for each card type; the warehouse stock has no label of its own and only
     * feeds the total.
     */
    private TextView txt_g500, txt_g3k, txt_g15k, txt_g50k, txt_g200k, txt_g600k, txt_total_gold;

    /**
     * Subtotals in gold (count × face value), rewritten on every tampiltotal call.
     */
    private long jml_g500, jml_g3k, jml_g15k, jml_g50k, jml_g200k, jml_g600k;
    /**
     * Warehouse stock in millions as typed, e.g. 2.5 means 2,500,000 gold.
     */
    private double jml_g_gudang;
    /**
     * Grand total in gold; saved under "GTotal" and sent as the "jumlahrss" extra.
     */
    private long jml_total_gold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold);

       edt_g500 = findViewById(R.id.edt_kartu_g500);
       edt_g3k  = findViewById(R.id.edt_kartu_g3000);
       edt_g15k = findViewById(R.id.edt_kartu_g15k);
       edt_g50k = findViewById(R.id.edt_kartu_g50000);
       edt_g200k = findViewById(R.id.edt_kartu_g200k);
       edt_g600k = findViewById(R.id.edt_kartu_g600k);
       edt_g_gudang = findViewById(R.id.edt_gold_stok_gudang);

       txt_g500 = findViewById(R.id.txt_jumlah_gold_500);
       txt_g3k = findViewById(R.id.txt_jumlah_gold_3000);
       txt_g15k = findViewById(R.id.txt_jumlah_gold_15k);
       txt_g50k = findViewById(R.id.txt_jumlah_gold_50000);
       txt_g200k = findViewById(R.id.txt_jumlah_gold_200k);
       txt_g600k = findViewById(R.id.txt_jumlah_gold_600k);

       txt_total_gold = findViewById(R.id.txt_total_gold);

       // Must come before loaddatagold and every Paper.book() call below.
       Paper.init(this);


            // Shared by the listeners below; it groups thousands using the device locale's
            // separator and keeps up to two decimals, so 12000 shows as "12,000".
            final DecimalFormat frm_gold_rss = new DecimalFormat("###,###.##");

            // Restoring before computing lets the first total reflect the saved entries.
            loaddatagold();
            tampiltotal();

            ImageView img_back = findViewById(R.id.gold_back);
            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        Button count = findViewById(R.id.btn_count_sell_gold);
        // Zeroed after the restore; the click handler calls tampiltotal first, so the value saved
        // and sent is recomputed from the fields at click time.
        jml_total_gold = 0;
        count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Recomputing first makes GTotal and the extra match the current fields, even if
                // the last edit never lost focus or got an Enter.
                tampiltotal();
                // Raw field text is saved, not subtotals, and loaddatagold multiplies again on
                // restore; an empty field is saved as an empty string, which loaddatagold then
                // skips.
                Paper.book().write("G500", edt_g500.getText().toString());
                Paper.book().write("G3k", edt_g3k.getText().toString());
                Paper.book().write("G15k", edt_g15k.getText().toString());
                Paper.book().write("G50k", edt_g50k.getText().toString());
                Paper.book().write("G200k", edt_g200k.getText().toString());
                Paper.book().write("G600k", edt_g600k.getText().toString());
                //stok RSS di gudang pakai koma dan diprosesnya berbeda tidak seperti rss lain
                Paper.book().write("GGudang", edt_g_gudang.getText().toString());
                Paper.book().write("GTotal", String.valueOf(jml_total_gold));

                Intent intent = new Intent(GoldActivity.this, KirimRssActivity.class);
                // KirimRssActivity receives the resource type and the total as a decimal string,
                // e.g. "1542000".
                intent.putExtra("jenisrss", "Gold");
                intent.putExtra("jumlahrss", String.valueOf(jml_total_gold));
                startActivity(intent);

            }
        });

            // The Ads SDK is initialised with an empty callback, and the banner request below does
            // not wait for it to finish.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            //ad
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);



            // Enter on ACTION_DOWN recomputes the total and returns true to consume the key; every
            // other key returns false, so the EditText still handles normal typing.
            edt_g_gudang.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_ENTER:
                                if (TextUtils.isEmpty(edt_g_gudang.getText().toString())){
                                    jml_g_gudang = 0.0;
                                }else {
                                    // Text that is still not a number after the "0" prefix makes
                                    // Double.parseDouble throw.
                                    jml_g_gudang = Double.parseDouble("0" + edt_g_gudang.getText().toString());
                                }
                                tampiltotal();
                                return true;
                            default:
                                break;
                        }
                    }
                    return false;
                }
            });

        // Leaving the field does the same recompute as Enter, so tapping elsewhere also updates
        // the total.
        edt_g_gudang.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(edt_g_gudang.getText().toString())){
                       jml_g_gudang = 0.0;
                    }else {
                        jml_g_gudang = Double.parseDouble("0" + edt_g_gudang.getText().toString());
                    }
                    tampiltotal();
                }
            }
        });

            // Enter pattern for 500 cards: the subtotal is count × 500, so 7 cards give 3500,
            // shown as "3,500", and then the total is rebuilt.
            edt_g500.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_ENTER:
                                // The field must be empty or hold a whole number; empty counts as
                                // 0, and any other non-digit text makes Long.parseLong throw.
                                long jml = TextUtils.isEmpty(edt_g500.getText().toString()) ? 0 : Long.parseLong(edt_g500.getText().toString());
                                jml = jml * 500;
                                txt_g500.setText(frm_gold_rss.format(jml));
                                tampiltotal();
                                return true;
                            default:
                                break;
                        }
                    }
                    return false;
                }
            });

        // Focus loss repeats the Enter computation, so the subtotal is current however the user
        // leaves the field.
        edt_g500.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    long jml = TextUtils.isEmpty(edt_g500.getText().toString()) ? 0 : Long.parseLong(edt_g500.getText().toString());
                    jml = jml * 500;
                    txt_g500.setText(frm_gold_rss.format(jml));
                    tampiltotal();
                }
            }
        });


        // Same as the 500 listeners with a face value of 3000; e.g. 4 cards give 12000.
        edt_g3k.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            long jml = TextUtils.isEmpty(edt_g3k.getText().toString()) ? 0 : Long.parseLong(edt_g3k.getText().toString());
                            // This multiplier must match the one for the same field in tampiltotal
                            // and loaddatagold, or the subtotal label and the total disagree.
                            jml = jml * 3000 ;
                            txt_g3k.setText(frm_gold_rss.format(jml));
                            tampiltotal();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

            edt_g3k.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        long jml = TextUtils.isEmpty(edt_g3k.getText().toString()) ? 0 : Long.parseLong(edt_g3k.getText().toString());
                        jml = jml * 3000 ;
                        txt_g3k.setText(frm_gold_rss.format(jml));
                        tampiltotal();
                    }
                }
            });

        // Same pattern with a face value of 15000; e.g. 2 cards give 30000.
        edt_g15k.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            long jml = TextUtils.isEmpty(edt_g15k.getText().toString()) ? 0 : Long.parseLong(edt_g15k.getText().toString());
                            jml = jml * 15000 ;
                            txt_g15k.setText(frm_gold_rss.format(jml));
                            tampiltotal();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        edt_g15k.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    long jml = TextUtils.isEmpty(edt_g15k.getText().toString()) ? 0 : Long.parseLong(edt_g15k.getText().toString());
                    jml = jml * 15000 ;
                    txt_g15k.setText(frm_gold_rss.format(jml));
                    tampiltotal();
                }
            }
        });

        // Same pattern with a face value of 50000.
        edt_g50k.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            long jml = TextUtils.isEmpty(edt_g50k.getText().toString()) ? 0 : Long.parseLong(edt_g50k.getText().toString());
                            jml = jml * 50000 ;
                            txt_g50k.setText(frm_gold_rss.format(jml));
                            tampiltotal();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

            edt_g50k.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        long jml = TextUtils.isEmpty(edt_g50k.getText().toString()) ? 0 : Long.parseLong(edt_g50k.getText().toString());
                        jml = jml * 50000 ;
                        txt_g50k.setText(frm_gold_rss.format(jml));
                        tampiltotal();
                    }
                }
            });

        // Same pattern with a face value of 200000.
        edt_g200k.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            long jml = TextUtils.isEmpty(edt_g200k.getText().toString()) ? 0 : Long.parseLong(edt_g200k.getText().toString());
                            jml = jml * 200000 ;
                            txt_g200k.setText(frm_gold_rss.format(jml));
                            tampiltotal();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

            edt_g200k.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        long jml = TextUtils.isEmpty(edt_g200k.getText().toString()) ? 0 : Long.parseLong(edt_g200k.getText().toString());
                        jml = jml * 200000 ;
                        txt_g200k.setText(frm_gold_rss.format(jml));
                        tampiltotal();
                    }
                }
            });

        // Same pattern with a face value of 600000; e.g. 3 cards give 1,800,000.
        edt_g600k.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            long jml = TextUtils.isEmpty(edt_g600k.getText().toString()) ? 0 : Long.parseLong(edt_g600k.getText().toString());
                            jml = jml * 600000 ;
                            txt_g600k.setText(frm_gold_rss.format(jml));
                            tampiltotal();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

            edt_g600k.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        long jml = TextUtils.isEmpty(edt_g600k.getText().toString()) ? 0 : Long.parseLong(edt_g600k.getText().toString());
                        jml = jml * 600000 ;
                        txt_g600k.setText(frm_gold_rss.format(jml));
                        tampiltotal();
                    }
                }
            });

    }

    /**
     * Puts the values saved by the count button back into the fields and redraws each subtotal
     * label. Paper.book().read gives null for a key never written, and TextUtils.isEmpty treats
     * null as empty, so missing or empty entries leave the field blank. Saved text must still
     * parse as a long, as it did when it was stored.
     */
    private void loaddatagold() {
        DecimalFormat frm_gold_rss = new DecimalFormat("###,###.##");
        String pg500 = Paper.book().read("G500");
        String pg3k = Paper.book().read("G3k");
        String pg15k = Paper.book().read("G15k");
        String pg50k = Paper.book().read("G50k");
        String pg200k = Paper.book().read("G200k");
        String pg600k = Paper.book().read("G600k");
        String ggudang = Paper.book().read("GGudang");
        String pgtotal = Paper.book().read("GTotal");

        // GTotal is restored here, but the tampiltotal calls below and in onCreate overwrite it
        // from the fields.
        if (!TextUtils.isEmpty(pgtotal)){
            jml_total_gold = Long.parseLong(pgtotal);
        }

        if (!TextUtils.isEmpty(pg500)){
            edt_g500.setText(pg500);
            long js = Long.parseLong(pg500);
            js = js * 500 ;
            txt_g500.setText(frm_gold_rss.format(js));
            // Each restored field triggers a full recompute; the last call leaves the total
            // consistent with every restored field.
            tampiltotal();
        }

        if (!TextUtils.isEmpty(pg3k)){
            edt_g3k.setText(pg3k);
            long js = Long.parseLong(pg3k);
            js = js * 3000 ;
            txt_g3k.setText(frm_gold_rss.format(js));
            tampiltotal();
        }

        if (!TextUtils.isEmpty(pg15k)){
            edt_g15k.setText(pg15k);
            long js = Long.parseLong(pg15k);
            js = js * 15000 ;
            txt_g15k.setText(frm_gold_rss.format(js));
            tampiltotal();
        }

        if (!TextUtils.isEmpty(pg50k)){
            edt_g50k.setText(pg50k);
            long js = Long.parseLong(pg50k);
            js = js * 50000 ;
            txt_g50k.setText(frm_gold_rss.format(js));
            tampiltotal();
        }

        if (!TextUtils.isEmpty(pg200k)){
            edt_g200k.setText(pg200k);
            long js = Long.parseLong(pg200k);
            js = js * 200000 ;
            txt_g200k.setText(frm_gold_rss.format(js));
            tampiltotal();
        }

        if (!TextUtils.isEmpty(pg600k)){
            edt_g600k.setText(pg600k);
            long js = Long.parseLong(pg600k);
            js = js * 600000 ;
            txt_g600k.setText(frm_gold_rss.format(js));
            tampiltotal();
        }

        // The warehouse stock has no subtotal label; it reaches the total only through
        // tampiltotal.
        if (!TextUtils.isEmpty(ggudang)){
            edt_g_gudang.setText(ggudang);
            tampiltotal();
        }
    }

    /**
     * Rebuilds the grand total from the current text of all seven fields rather than from stored
     * subtotals, so any number of calls in any order gives the same result. Empty fields count as
     * 0. The total is then shortened to one truncated decimal with a K, M or B suffix.
     */
    private void tampiltotal() {

        // Each face value here must match its field's listener multiplier, and each field must
        // hold a whole number or nothing.
        if (TextUtils.isEmpty(edt_g500.getText().toString())){
            jml_g500 = 0;
        }else {
            jml_g500 = Long.parseLong(edt_g500.getText().toString());
            jml_g500 = jml_g500 * 500;
        }

        if (TextUtils.isEmpty(edt_g3k.getText().toString())){
            jml_g3k = 0;
        }else {
            jml_g3k = Long.parseLong(edt_g3k.getText().toString());
            jml_g3k = jml_g3k * 3000;
        }

        if (TextUtils.isEmpty(edt_g15k.getText().toString())){
            jml_g15k = 0;
        }else {
            jml_g15k = Long.parseLong(edt_g15k.getText().toString());
            jml_g15k = jml_g15k * 15000;
        }

        if (TextUtils.isEmpty(edt_g50k.getText().toString())){
            jml_g50k = 0;
        }else {
            jml_g50k = Long.parseLong(edt_g50k.getText().toString());
            jml_g50k = jml_g50k * 50000;
        }

        if (TextUtils.isEmpty(edt_g200k.getText().toString())){
            jml_g200k = 0;
        }else {
            jml_g200k = Long.parseLong(edt_g200k.getText().toString());
            jml_g200k = jml_g200k * 200000;
        }

        if (TextUtils.isEmpty(edt_g600k.getText().toString())){
            jml_g600k = 0;
        }else {
            jml_g600k = Long.parseLong(edt_g600k.getText().toString());
            jml_g600k = jml_g600k * 600000;
        }

        if (TextUtils.isEmpty(edt_g_gudang.getText().toString())){
            jml_g_gudang = 0.0;
        }else {
            //diawali "0" agar isian titik saja terbaca 0
            jml_g_gudang = Double.parseDouble("0" + edt_g_gudang.getText().toString());
        }

        // warehouse stock is entered in millions
        long g_gudang = (long) (jml_g_gudang * 1000000);

        // Example: 4 × 3000 + 2 × 15000 plus a warehouse value of "1.5" gives 12000 + 30000 +
        // 1500000 = 1,542,000.
        jml_total_gold  = jml_g500 + jml_g3k + jml_g15k + jml_g50k + jml_g200k + jml_g600k + g_gudang ;

        // String.valueOf on a long never yields spaces, so jumlah ends up equal to the string's
        // length: the digit count, plus one for a minus sign.
        String value = String.valueOf(jml_total_gold);
        int jumlah = 0;
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) != ' ')
                jumlah++;
        }

        String num;
        // Under 100 shows "0"; 3 to 6 characters use K, 7 to 9 use M, and 10 or more use B.
        if (jumlah < 3)
            num = "0";
        else if (jumlah < 7) {
            // Digits before the last three become the whole part and the next digit the single
            // decimal, truncated not rounded: 123456 → "123.4 K" and 3500 → "3.5 K". With exactly
            // 3 digits the whole part is "0", so 500 → "0.5 K".
            num = (jumlah > 3 ? value.substring(0, value.length() - 3) : "0") + "." + value.substring(jumlah - 3, value.length() - 2) + " K";
        } else if (jumlah < 10) {
            // Same split, six digits from the end: 1542000 → "1.5 M".
            num = value.substring(0, value.length() - 6) + "." + value.substring(jumlah - 6, value.length() - 5) + " M";
        } else {
            // Split nine digits from the end: 1200000000 → "1.2 B"; larger values keep all their
            // leading digits, e.g. "12.3 B".
            num = value.substring(0, value.length() - 9) + "." + value.substring(jumlah - 9, value.length() - 8) + " B";
        }
        value = "Total RSS Gold = " + num;
        txt_total_gold.setText(value);

    }
}

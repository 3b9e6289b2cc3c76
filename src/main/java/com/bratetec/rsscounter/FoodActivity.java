/*
 * Counts RSS Food stock as a money total. Six card fields each take a count, which is multiplied
 * by a fixed denomination from 1,000 to 1,500,000. A warehouse field takes a decimal that is
 * scaled by 1,000,000. onCreate restores the last saved field texts through loaddata, and
 * tampiltotal then re-reads every field, sums the amounts into jml_total and shows the sum
 * shortened to K, M or B. Pressing Enter in a field, or leaving it, refreshes that row's label and
 * the total. The sell button saves every field and the total, then opens KirimRssActivity with the
 * kind and the amount.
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

public class FoodActivity extends AppCompatActivity {
    /**
     * Per-row labels that show count times denomination, plus the abbreviated grand total in
     * txt_total.
     */
    private TextView txt_f1k, txt_f10k, txt_f50k, txt_f150k, txt_f500k, txt_f1500k, txt_total;
    /**
     * Input fields: six whole-number card counts and one warehouse quantity that may hold a
     * decimal part.
     */
    private EditText edt_f1k, edt_f10k, edt_f50k, edt_f150k, edt_f500k, edt_f1500k, edt_f_gudang;
    /**
     * After tampiltotal runs, each jml_f* holds count times denomination rather than the raw
     * count, and jml_total holds their sum plus the scaled warehouse amount.
     */
    private long jml_f1k, jml_f10k, jml_f50k, jml_f150k, jml_f500k, jml_f1500k, jml_total;
    /**
     * Kept as a double so that a fractional warehouse entry such as 0.5 survives until it is
     * scaled and cast to long.
     */
    private double jml_f_gudang;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food);

        edt_f1k = findViewById(R.id.edt_kartu_1000);
        edt_f10k = findViewById(R.id.edt_kartu_10000);
        edt_f50k = findViewById(R.id.edt_kartu_50000);
        edt_f150k = findViewById(R.id.edt_kartu_150000);
        edt_f500k = findViewById(R.id.edt_kartu_500000);
        edt_f1500k = findViewById(R.id.edt_kartu_1500000);
        txt_f1k = findViewById(R.id.txt_jumlah_food_1000);
        txt_f10k = findViewById(R.id.txt_jumlah_food_10000);
        txt_f50k = findViewById(R.id.txt_jumlah_food_50000);
        txt_f150k = findViewById(R.id.txt_jumlah_food_150000);
        txt_f500k = findViewById(R.id.txt_jumlah_food_500000);
        txt_f1500k = findViewById(R.id.txt_jumlah_food_1500000);
        txt_total = findViewById(R.id.txt_total_food);
        edt_f_gudang = findViewById(R.id.edt_stok_gudang);
        ImageView img_back = findViewById(R.id.food_back);
        Button btn_sell = findViewById(R.id.btn_count_sell);

        // Paper must be initialised before loaddata, or any Paper.book() call, reads from storage.
        Paper.init(this);

        //deklarasi format input angka
        DecimalFormat frm_food_rss = new DecimalFormat("###,###.##");

        // Restores the saved texts first, so the tampiltotal call that follows totals the restored
        // values rather than empty fields.
        loaddata();
        tampiltotal();

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close this activity and return to preview activity (if there is any)
                finish();
            }
        });

        btn_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recomputes the total from the current field texts before saving, so the stored
                // and forwarded totals match what is on screen even if no field lost focus.
                tampiltotal();
                // Raw texts are stored under the same keys that loaddata reads back, so the next
                // opening of this screen shows the same inputs.
                Paper.book().write("F1k", edt_f1k.getText().toString());
                Paper.book().write("F10k", edt_f10k.getText().toString());
                Paper.book().write("F50k", edt_f50k.getText().toString());
                Paper.book().write("F150k", edt_f150k.getText().toString());
                Paper.book().write("F500k", edt_f500k.getText().toString());
                Paper.book().write("F1500k", edt_f1500k.getText().toString());
                Paper.book().write("FGudang", edt_f_gudang.getText().toString());
                Paper.book().write("FTotal", String.valueOf(jml_total));

                // KirimRssActivity receives the kind "Food" and the total as a string under the
                // extras "jenisrss" and "jumlahrss".
                Intent i = new Intent(FoodActivity.this, KirimRssActivity.class);
                i.putExtra("jenisrss", "Food");
                i.putExtra("jumlahrss", String.valueOf(jml_total));
                startActivity(i);
            }
        });

        //kode google iklan
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The banner is requested right after MobileAds initialisation is started; the completion
        // listener above does nothing with the status.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //kode edittext enter dan fokus lepas
        edt_f_gudang.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of a key press is acted on, so a single Enter press
                // recalculates once rather than twice.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            if (TextUtils.isEmpty(edt_f_gudang.getText().toString())) {
                                jml_f_gudang = 0;
                            } else {
                                // The leading "0" makes an entry of just "." parse as 0.0 instead
                                // of throwing; "1.5" becomes "01.5", which is 1.5.
                                jml_f_gudang = Double.parseDouble("0" + edt_f_gudang.getText().toString());
                            }
                            tampiltotal();
                            // Returning true consumes Enter, so the field does not act on it; any
                            // other key returns false and reaches the EditText normally.
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        edt_f_gudang.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when focus leaves the field, so tapping elsewhere also refreshes the
                // total without pressing Enter.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(edt_f_gudang.getText().toString())) {
                        jml_f_gudang = 0;
                    } else {
                        jml_f_gudang = Double.parseDouble("0" + edt_f_gudang.getText().toString());
                    }
                    tampiltotal();
                }
            }
        });
        edt_f1k.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same Enter pattern as the warehouse field, but whole counts are parsed with
                // Long.parseLong, which throws NumberFormatException on text that is not an
                // integer or lies outside long range.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            long ttl = 0;
                            if (TextUtils.isEmpty(edt_f1k.getText().toString())) {
                                ttl = 0;
                            } else {
                                ttl = Long.parseLong(edt_f1k.getText().toString());
                            }

                            // Converts a card count into money, for example 7 cards × 1,000 =
                            // 7,000, which the row label shows formatted as 7,000.
                            ttl = ttl * 1000;

                            txt_f1k.setText(frm_food_rss.format(ttl));
                            // The total is recomputed from every field, not only this one, so
                            // stale values in other rows cannot linger.
                            tampiltotal();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        edt_f1k.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the field without pressing Enter updates the row label and the total in
                // the same way.
                if (!hasFocus) {
                    long ttl = 0;
                    if (TextUtils.isEmpty(edt_f1k.getText().toString())) {
                        ttl = 0;
                    } else {
                        ttl = Long.parseLong(edt_f1k.getText().toString());
                    }

                    ttl = ttl * 1000;

                    txt_f1k.setText(frm_food_rss.format(ttl));
                    tampiltotal();
                }
            }
        });
        // Same Enter handling with denomination 10,000: a count of 3 gives 30,000.
        edt_f10k.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            long ttl = 0;
                            if (TextUtils.isEmpty(edt_f10k.getText().toString())) {
                                ttl = 0;
                            } else {
                                ttl = Long.parseLong(edt_f10k.getText().toString());
                            }

                            ttl = ttl * 10000;

                            txt_f10k.setText(frm_food_rss.format(ttl));
                            tampiltotal();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        // Focus-loss twin of the listener above, so both ways of finishing an edit give the same
        // label.
        edt_f10k.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    long ttl = 0;
                    if (TextUtils.isEmpty(edt_f10k.getText().toString())) {
                        ttl = 0;
                    } else {
                        ttl = Long.parseLong(edt_f10k.getText().toString());
                    }

                    ttl = ttl * 10000;

                    txt_f10k.setText(frm_food_rss.format(ttl));
                    tampiltotal();
                }
            }
        });
        // Denomination 50,000: a count of 4 gives 200,000.
        edt_f50k.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            long ttl = 0;
                            if (TextUtils.isEmpty(edt_f50k.getText().toString())) {
                                ttl = 0;
                            } else {
                                ttl = Long.parseLong(edt_f50k.getText().toString());
                            }

                            ttl = ttl * 50000;

                            txt_f50k.setText(frm_food_rss.format(ttl));
                            tampiltotal();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        edt_f50k.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    long ttl = 0;
                    if (TextUtils.isEmpty(edt_f50k.getText().toString())) {
                        ttl = 0;
                    } else {
                        ttl = Long.parseLong(edt_f50k.getText().toString());
                    }

                    ttl = ttl * 50000;

                    txt_f50k.setText(frm_food_rss.format(ttl));
                    tampiltotal();
                }
            }
        });
        // Denomination 150,000: a count of 2 gives 300,000.
        edt_f150k.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            long ttl = 0;
                            if (TextUtils.isEmpty(edt_f150k.getText().toString())) {
                                ttl = 0;
                            } else {
                                ttl = Long.parseLong(edt_f150k.getText().toString());
                            }

                            ttl = ttl * 150000;

                            txt_f150k.setText(frm_food_rss.format(ttl));
                            tampiltotal();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        edt_f150k.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    long ttl = 0;
                    if (TextUtils.isEmpty(edt_f150k.getText().toString())) {
                        ttl = 0;
                    } else {
                        ttl = Long.parseLong(edt_f150k.getText().toString());
                    }

                    ttl = ttl * 150000;

                    txt_f150k.setText(frm_food_rss.format(ttl));
                    tampiltotal();
                }
            }
        });
        // Denomination 500,000: a count of 3 gives 1,500,000.
        edt_f500k.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            long ttl = 0;
                            if (TextUtils.isEmpty(edt_f500k.getText().toString())) {
                                ttl = 0;
                            } else {
                                ttl = Long.parseLong(edt_f500k.getText().toString());
                            }

                            ttl = ttl * 500000;

                            txt_f500k.setText(frm_food_rss.format(ttl));
                            tampiltotal();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        edt_f500k.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    long ttl = 0;
                    if (TextUtils.isEmpty(edt_f500k.getText().toString())) {
                        ttl = 0;
                    } else {
                        ttl = Long.parseLong(edt_f500k.getText().toString());
                    }

                    ttl = ttl * 500000;

                    txt_f500k.setText(frm_food_rss.format(ttl));
                    tampiltotal();
                }
            }
        });
        // Denomination 1,500,000: a count of 2 gives 3,000,000, which is large enough to shift the
        // total into the M range.
        edt_f1500k.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            long ttl = 0;
                            if (TextUtils.isEmpty(edt_f1500k.getText().toString())) {
                                ttl = 0;
                            } else {
                                ttl = Long.parseLong(edt_f1500k.getText().toString());
                            }

                            ttl = ttl * 1500000;

                            txt_f1500k.setText(frm_food_rss.format(ttl));
                            tampiltotal();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        edt_f1500k.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    long ttl = 0;
                    if (TextUtils.isEmpty(edt_f1500k.getText().toString())) {
                        ttl = 0;
                    } else {
                        ttl = Long.parseLong(edt_f1500k.getText().toString());
                    }

                    ttl = ttl * 1500000;

                    txt_f1500k.setText(frm_food_rss.format(ttl));
                    tampiltotal();
                }
            }
        });
    }

    /**
     * Refills the fields from storage and rebuilds each card row's label. It must run after the
     * views are found and Paper is initialised.
     */
    private void loaddata() {
        DecimalFormat frm_food_rss = new DecimalFormat("###,###.##");
        // A key that was never written comes back as null, and TextUtils.isEmpty below treats null
        // the same as an empty string, so on first launch every field stays blank.
        String f1k = Paper.book().read("F1k");
        String f10k = Paper.book().read("F10k");
        String f50k = Paper.book().read("F50k");
        String f150k = Paper.book().read("F150k");
        String f500k = Paper.book().read("F500k");
        String f1500k = Paper.book().read("F1500k");
        String f_gudang = Paper.book().read("FGudang");
        String ttl = Paper.book().read("FTotal");
        // Scratch value reused by every row; each branch overwrites it before use, so no value
        // carries over from the previous row.
        long jml = 0;

        if (!TextUtils.isEmpty(ttl)) {
            jml_total = Long.parseLong(ttl);
        }

        if (!TextUtils.isEmpty(f1k)) {
            edt_f1k.setText(f1k);

            // The stored text came straight from the EditText, so a saved value that is not a
            // valid integer makes parseLong throw here during onCreate.
            jml = Long.parseLong(f1k);
            jml = jml * 1000;

            txt_f1k.setText(frm_food_rss.format(jml));
            tampiltotal();
        }
        if (!TextUtils.isEmpty(f10k)) {
            edt_f10k.setText(f10k);

            jml = Long.parseLong(f10k);
            jml = jml * 10000;

            txt_f10k.setText(frm_food_rss.format(jml));
            tampiltotal();
        }
        if (!TextUtils.isEmpty(f50k)) {
            edt_f50k.setText(f50k);

            jml = Long.parseLong(f50k);
            jml = jml * 50000;

            txt_f50k.setText(frm_food_rss.format(jml));
            tampiltotal();
        }
        if (!TextUtils.isEmpty(f150k)) {
            edt_f150k.setText(f150k);

            jml = Long.parseLong(f150k);
            jml = jml * 150000;

            txt_f150k.setText(frm_food_rss.format(jml));
            tampiltotal();
        }
        if (!TextUtils.isEmpty(f500k)) {
            edt_f500k.setText(f500k);

            jml = Long.parseLong(f500k);
            jml = jml * 500000;

            txt_f500k.setText(frm_food_rss.format(jml));
            tampiltotal();
        }
        if (!TextUtils.isEmpty(f1500k)) {
            edt_f1500k.setText(f1500k);

            jml = Long.parseLong(f1500k);
            jml = jml * 1500000;

            txt_f1500k.setText(frm_food_rss.format(jml));
            tampiltotal();
        }
        // The warehouse row has no separate label; restoring its text is enough, because
        // tampiltotal reads it directly.
        if (!TextUtils.isEmpty(f_gudang)) {
            edt_f_gudang.setText(f_gudang);
            tampiltotal();
        }

    }

    /**
     * Rebuilds the total from the current field texts alone, ignoring any earlier values held in
     * the jml_* fields. An empty field counts as 0.
     */
    private void tampiltotal() {
        //kode kartu
        if (TextUtils.isEmpty(edt_f1k.getText().toString())) {
            jml_f1k = 0;
        } else {
            jml_f1k = Long.parseLong(edt_f1k.getText().toString());
        }
        // Scales the count to money; the multiplication is done in long, so a very large count
        // wraps silently rather than throwing.
        jml_f1k = jml_f1k * 1000;

        if (TextUtils.isEmpty(edt_f10k.getText().toString())) {
            jml_f10k = 0;
        } else {
            jml_f10k = Long.parseLong(edt_f10k.getText().toString());
        }
        jml_f10k = jml_f10k * 10000;

        if (TextUtils.isEmpty(edt_f50k.getText().toString())) {
            jml_f50k = 0;
        } else {
            jml_f50k = Long.parseLong(edt_f50k.getText().toString());
        }
        jml_f50k = jml_f50k * 50000;

        if (TextUtils.isEmpty(edt_f150k.getText().toString())) {
            jml_f150k = 0;
        } else {
            jml_f150k = Long.parseLong(edt_f150k.getText().toString());
        }
        jml_f150k = jml_f150k * 150000;

        if (TextUtils.isEmpty(edt_f500k.getText().toString())) {
            jml_f500k = 0;
        } else {
            jml_f500k = Long.parseLong(edt_f500k.getText().toString());
        }
        jml_f500k = jml_f500k * 500000;

        if (TextUtils.isEmpty(edt_f1500k.getText().toString())) {
            jml_f1500k = 0;
        } else {
            jml_f1500k = Long.parseLong(edt_f1500k.getText().toString());
        }
        jml_f1500k = jml_f1500k * 1500000;

        //kode gudang
        if (TextUtils.isEmpty(edt_f_gudang.getText().toString())) {
            jml_f_gudang = 0;
        } else {
            //diawali "0" agar isian titik saja terbaca 0
            jml_f_gudang = Double.parseDouble("0" + edt_f_gudang.getText().toString());
        }
        // Warehouse quantity is in units of 1,000,000: "2.5" gives 2,500,000; the cast to long
        // below drops any fraction left after scaling.
        jml_f_gudang = jml_f_gudang * (1000 * 1000);

        //total semuanya
        jml_total = jml_f1k + jml_f10k + jml_f50k + jml_f150k + jml_f500k + jml_f1500k + (long) jml_f_gudang;
        // Abbreviates jml_total using only its decimal digits: one digit is kept after the point
        // and later digits are truncated, not rounded.
        String showing = "";
        int jumlah = 0;

        String value = String.valueOf(jml_total);

        // Counts non-space characters; a long's decimal string has no spaces, so jumlah equals
        // value.length().
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) != ' ') {
                jumlah += 1;
            }
        }

        // Totals under 100, with fewer than three digits, are shown as plain "0".
        if (jumlah < 3) {
            showing = "0";
        } else if (jumlah >= 2 && jumlah < 7) {
            // Thousands with one decimal: 12590 becomes "12" + "." + "5" + " K", giving 12.5 K; a
            // three-digit total such as 500 becomes 0.5 K.
            showing = (jumlah > 3 ? value.substring(0, value.length() - 3) : "0") + "." + value.substring(jumlah - 3, value.length() - 2) + " K";
        } else if (jumlah >= 7 && jumlah < 10) {
            // Millions: 1500000 has 7 digits, giving "1" + "." + "5" + " M", which is 1.5 M; the
            // range stops at 9 digits.
            showing = value.substring(0, value.length() - 6) + "." + value.substring(jumlah - 6, value.length() - 5) + " M";
        } else {
            // Ten or more digits go to billions: 2000000000 becomes 2.0 B. Larger totals keep
            // growing the part before the point rather than moving to a higher unit.
            showing = value.substring(0, value.length() - 9) + "." + value.substring(jumlah - 9, value.length() - 8) + " B";
        }

        showing = "Total RSS Food = " + showing;
        txt_total.setText(showing);
    }
}

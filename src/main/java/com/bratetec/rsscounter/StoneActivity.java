/*
 * Lets the user enter counts of six fixed-value Stone denominations plus a decimal warehouse
 * amount, shows each count's value and an abbreviated grand total, and forwards that total to
 * KirimRssActivity. On start the activity restores the last saved field texts from Paper and
 * recomputes everything. After that, each count field refreshes its own row and the total when
 * Enter is pressed or focus leaves it. tampiltotal is the one place that re-reads every field,
 * fills the jml_* fields and rebuilds the total label, so any path that needs jml_total_stone
 * current calls it first. The sell button saves all field texts and the total to Paper before
 * starting the next screen.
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

/**
 * The Paper keys S750 through STotal written by the sell button are the same keys loaddatastone
 * reads back on the next start, so the two sets of names must stay identical.
 */
public class StoneActivity extends AppCompatActivity {

    /**
     * Input fields: six whole-number counts, one per denomination, and edt_s_gudang, which takes a
     * decimal amount that tampiltotal treats as millions.
     */
    private EditText edt_s750,edt_s7k,edt_s37k,edt_s112k,edt_s375k,edt_s1125k,edt_s_gudang;
    /**
     * Each count's txt_* row shows that field's count times its denomination, formatted with
     * grouping; txt_total_stone shows the abbreviated sum built by tampiltotal.
     */
    private TextView txt_s750,txt_s7k,txt_s37k,txt_s112k,txt_s375k,txt_s1125k,txt_total_stone;
    /**
     * Per-denomination values and their sum, all rewritten on every tampiltotal call;
     * jml_total_stone is what the sell button stores and sends.
     */
    private long jml_s750,jml_s7k,jml_s37k,jml_s112k,jml_s375k,jml_s1125k,jml_total_stone;
    /**
     * Raw warehouse amount before the 1,000,000 multiplier, so 2.5 here contributes 2,500,000 to
     * the total.
     */
    private double jml_s_gudang;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or each lookup returns null.
        setContentView(R.layout.activity_stone);

        edt_s750 = findViewById(R.id.edt_kartu_s750);
        edt_s7k = findViewById(R.id.edt_kartu_s7500);
        edt_s37k = findViewById(R.id.edt_kartu_s37500);
        edt_s112k = findViewById(R.id.edt_kartu_s112500);
        edt_s375k = findViewById(R.id.edt_kartu_s375k);
        edt_s1125k = findViewById(R.id.edt_kartu_s1125000);
        edt_s_gudang = findViewById(R.id.edt_stone_stok_gudang);

        txt_s750 = findViewById(R.id.txt_jumlah_stone_750);
        txt_s7k = findViewById(R.id.txt_jumlah_stone_7500);
        txt_s37k = findViewById(R.id.txt_jumlah_stone_37500);
        txt_s112k = findViewById(R.id.txt_jumlah_stone_112500);
        txt_s375k = findViewById(R.id.txt_jumlah_stone_375k);
        txt_s1125k = findViewById(R.id.txt_jumlah_stone_1125000);
        txt_total_stone = findViewById(R.id.txt_total_stone);

        // Paper has to be initialised before any Paper.book() call, and loaddatastone just below
        // reads from it.
        Paper.init(this);

        // Groups thousands and allows up to two fraction digits; the long products formatted with
        // it have no fraction, so 3000 shows as 3,000 in an English locale, using the locale's
        // grouping separator.
        final DecimalFormat frm_stone_rss = new DecimalFormat("###,###.##");

        // Restoring comes first so the fields hold the saved text when tampiltotal reads them; the
        // second call also sets the total label when nothing was saved.
        loaddatastone();
        tampiltotal();


        ImageView backbutton = findViewById(R.id.stone_back);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Button button = findViewById(R.id.btn_count_sell_stone);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Recomputes jml_total_stone from the current fields before it is saved and sent,
                // because a field edited without pressing Enter or leaving it has not refreshed
                // the total yet.
                tampiltotal();
                //simpan data teks ke Paper
                Paper.book().write("S750",edt_s750.getText().toString());
                Paper.book().write("S7k",edt_s7k.getText().toString());
                Paper.book().write("S37k",edt_s37k.getText().toString());
                Paper.book().write("S112k",edt_s112k.getText().toString());
                Paper.book().write("S375k",edt_s375k.getText().toString());
                Paper.book().write("S1125k",edt_s1125k.getText().toString());
                Paper.book().write("SGudang",edt_s_gudang.getText().toString());
                // The total is stored as decimal text, the form loaddatastone parses back with
                // Long.parseLong.
                Paper.book().write("STotal", String.valueOf(jml_total_stone));

                // KirimRssActivity receives the kind as jenisrss and the total as a string in
                // jumlahrss.
                Intent sellrss = new Intent(StoneActivity.this,KirimRssActivity.class);
                sellrss.putExtra("jenisrss","Stone");
                sellrss.putExtra("jumlahrss", String.valueOf(jml_total_stone));
                startActivity(sellrss);
            }
        });

        // The completion callback does nothing; the ad request below is issued straight away
        // without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        // Only the Enter key-down event is handled here; the key-up of the same press and every
        // other key return false, so the EditText still processes them.
        edt_s_gudang.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int key, KeyEvent keyEvent) {

                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN
                        && key == KeyEvent.KEYCODE_ENTER) {

                    if (TextUtils.isEmpty(edt_s_gudang.getText().toString())) {
                        jml_s_gudang =  0;

                    } else {
                        // The leading "0" lets input such as ".5" parse as 0.5 and a lone "."
                        // parse as 0.0; tampiltotal then repeats the same parse when it rebuilds
                        // the total.
                        jml_s_gudang =  Double.parseDouble("0" + edt_s_gudang.getText().toString());
                    }
                    tampiltotal();
                    return true;
                }
                return false;
            }
        });


        // Losing focus runs the same update as Enter, so moving to another field also refreshes
        // the total.
        edt_s_gudang.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    if (TextUtils.isEmpty(edt_s_gudang.getText().toString())) {
                        jml_s_gudang =  0;

                    } else {
                        jml_s_gudang =  Double.parseDouble("0" + edt_s_gudang.getText().toString());
                    }
                    tampiltotal();


                }
            }
        });

        // Each count field repeats one pattern on Enter and on focus loss: empty text counts as 0,
        // otherwise the text is parsed as a long, multiplied by the row's fixed value, shown in
        // its txt_* view, and then the total is rebuilt. Text that is not a whole number makes
        // Long.parseLong throw.
        edt_s750.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int key, KeyEvent keyEvent) {

                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN
                        && key == KeyEvent.KEYCODE_ENTER) {

                    String s750;
                    long jmls750;

                    if (TextUtils.isEmpty(edt_s750.getText().toString())) {
                        s750 = "0";
                        jmls750 = Long.parseLong(s750);
                    } else {
                        jmls750 = Long.parseLong(edt_s750.getText().toString());
                    }
                    // For example, 4 entered here gives 4 * 750 = 3000, shown as 3,000.
                    long countstone = jmls750 * 750;
                    txt_s750.setText(frm_stone_rss.format(countstone));
                    tampiltotal();
                    return true;
                }
                return false;
            }
        });

        // Same computation as the Enter path above, run when this field loses focus.
        edt_s750.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    String s750;
                    long jmls750;

                    if (TextUtils.isEmpty(edt_s750.getText().toString())) {
                        s750 = "0";
                        jmls750 = Long.parseLong(s750);
                    } else {
                        jmls750 = Long.parseLong(edt_s750.getText().toString());
                    }
                    long countstone = jmls750 * 750;
                    txt_s750.setText(frm_stone_rss.format(countstone));
                    tampiltotal();


                }
            }
        });

        edt_s7k.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int key, KeyEvent keyEvent) {

                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN
                        && key == KeyEvent.KEYCODE_ENTER) {

                    String s7k;
                    long jmls7k;

                    if (TextUtils.isEmpty(edt_s7k.getText().toString())) {
                        s7k = "0";
                        jmls7k = Long.parseLong(s7k);
                    } else {
                        jmls7k = Long.parseLong(edt_s7k.getText().toString());
                    }
                    // For example, 2 gives 2 * 7500 = 15000.
                    long countstone = jmls7k * 7500;
                    txt_s7k.setText(frm_stone_rss.format(countstone));
                    tampiltotal();
                    return true;
                }
                return false;
            }
        });

        edt_s7k.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    String s7k;
                    long jmls7k;

                    if (TextUtils.isEmpty(edt_s7k.getText().toString())) {
                        s7k = "0";
                        jmls7k = Long.parseLong(s7k);
                    } else {
                        jmls7k = Long.parseLong(edt_s7k.getText().toString());
                    }
                    long countstone = jmls7k * 7500;
                    txt_s7k.setText(frm_stone_rss.format(countstone));
                    tampiltotal();


                }
            }
        });

        edt_s37k.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int key, KeyEvent keyEvent) {

                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN
                        && key == KeyEvent.KEYCODE_ENTER) {

                    String s37k;
                    long jmls37k;

                    if (TextUtils.isEmpty(edt_s37k.getText().toString())) {
                        s37k = "0";
                        jmls37k = Long.parseLong(s37k);
                    } else {
                        jmls37k = Long.parseLong(edt_s37k.getText().toString());
                    }
                    // For example, 3 gives 3 * 37500 = 112500, the same value that one entry in
                    // the next row produces.
                    long countstone = jmls37k * 37500;
                    txt_s37k.setText(frm_stone_rss.format(countstone));
                    tampiltotal();
                    return true;
                }
                return false;
            }
        });

        edt_s37k.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    String s37k;
                    long jmls37k;

                    if (TextUtils.isEmpty(edt_s37k.getText().toString())) {
                        s37k = "0";
                        jmls37k = Long.parseLong(s37k);
                    } else {
                        jmls37k = Long.parseLong(edt_s37k.getText().toString());
                    }
                    long countstone = jmls37k * 37500;
                    txt_s37k.setText(frm_stone_rss.format(countstone));
                    tampiltotal();


                }
            }
        });

        edt_s112k.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int key, KeyEvent keyEvent) {

                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN
                        && key == KeyEvent.KEYCODE_ENTER) {

                    String s112k;
                    long jmls112k;

                    if (TextUtils.isEmpty(edt_s112k.getText().toString())) {
                        s112k = "0";
                        jmls112k = Long.parseLong(s112k);
                    } else {
                        jmls112k = Long.parseLong(edt_s112k.getText().toString());
                    }
                    // Multiplying in long keeps large counts exact; 10 gives 1,125,000.
                    long countstone = jmls112k * 112500;
                    txt_s112k.setText(frm_stone_rss.format(countstone));
                    tampiltotal();
                    return true;
                }
                return false;
            }
        });

        edt_s112k.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    String s112k;
                    long jmls112k;

                    if (TextUtils.isEmpty(edt_s112k.getText().toString())) {
                        s112k = "0";
                        jmls112k = Long.parseLong(s112k);
                    } else {
                        jmls112k = Long.parseLong(edt_s112k.getText().toString());
                    }
                    long countstone = jmls112k * 112500;
                    txt_s112k.setText(frm_stone_rss.format(countstone));
                    tampiltotal();


                }
            }
        });

        edt_s375k.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int key, KeyEvent keyEvent) {

                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN
                        && key == KeyEvent.KEYCODE_ENTER) {

                    String s375k;
                    long jmls375k;

                    if (TextUtils.isEmpty(edt_s375k.getText().toString())) {
                        s375k = "0";
                        jmls375k = Long.parseLong(s375k);
                    } else {
                        jmls375k = Long.parseLong(edt_s375k.getText().toString());
                    }
                    // For example, 1 gives 375000; if that is the only entry, the total label
                    // reads 375.0 K.
                    long countstone = jmls375k * 375000;
                    txt_s375k.setText(frm_stone_rss.format(countstone));
                    tampiltotal();
                    return true;
                }
                return false;
            }
        });

        edt_s375k.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    String s375k;
                    long jmls375k;

                    if (TextUtils.isEmpty(edt_s375k.getText().toString())) {
                        s375k = "0";
                        jmls375k = Long.parseLong(s375k);
                    } else {
                        jmls375k = Long.parseLong(edt_s375k.getText().toString());
                    }
                    long countstone = jmls375k * 375000;
                    txt_s375k.setText(frm_stone_rss.format(countstone));
                    tampiltotal();


                }
            }
        });

        edt_s1125k.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int key, KeyEvent keyEvent) {

                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN
                        && key == KeyEvent.KEYCODE_ENTER) {

                    String s1125k;
                    long jmls1125k;

                    if (TextUtils.isEmpty(edt_s1125k.getText().toString())) {
                        s1125k = "0";
                        jmls1125k = Long.parseLong(s1125k);
                    } else {
                        jmls1125k = Long.parseLong(edt_s1125k.getText().toString());
                    }
                    // For example, 2 gives 2,250,000; if that is the only entry, the total label
                    // reads 2.2 M.
                    long countstone = jmls1125k * 1125000;
                    txt_s1125k.setText(frm_stone_rss.format(countstone));
                    tampiltotal();
                    return true;
                }
                return false;
            }
        });

        edt_s1125k.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    String s1125k;
                    long jmls1125k;

                    if (TextUtils.isEmpty(edt_s1125k.getText().toString())) {
                        s1125k = "0";
                        jmls1125k = Long.parseLong(s1125k);
                    } else {
                        jmls1125k = Long.parseLong(edt_s1125k.getText().toString());
                    }
                    long countstone = jmls1125k * 1125000;
                    txt_s1125k.setText(frm_stone_rss.format(countstone));
                    tampiltotal();


                }
            }
        });
    }

    /**
     * Refills the fields from the texts the sell button last saved and recomputes each row's value
     * label as it goes; fields with no saved text are left untouched. It calls tampiltotal after
     * each restored field, so the total label tracks the fields restored so far.
     */
    private void loaddatastone() {

        DecimalFormat frm_stone_rss = new DecimalFormat("###,###.##");

        // The empty starting values are replaced by the reads below; Paper returns null for a key
        // that was never written, and TextUtils.isEmpty treats that as empty.
        String s750="", s7k="", s37k="", s112k="", s375k="", s1125k="", sgudang="",stotal="";

        s750=Paper.book().read("S750");
        s7k=Paper.book().read("S7k");
        s37k=Paper.book().read("S37k");
        s112k=Paper.book().read("S112k");
        s375k=Paper.book().read("S375k");
        s1125k=Paper.book().read("S1125k");
        sgudang=Paper.book().read("SGudang");
        stotal=Paper.book().read("STotal");

        long countstone;

        if (!TextUtils.isEmpty(stotal)) {

            jml_total_stone = Long.parseLong(stotal);
        }


        // The EditText is set before tampiltotal runs because tampiltotal reads the field text,
        // not these local strings.
        if (!TextUtils.isEmpty(s750)) {

            edt_s750.setText(s750);
            countstone = Long.parseLong(s750) * 750;
            txt_s750.setText(frm_stone_rss.format(countstone));
            tampiltotal();
        }
        if (!TextUtils.isEmpty(s7k)) {

            edt_s7k.setText(s7k);
            countstone = Long.parseLong(s7k) * 7500;
            txt_s7k.setText(frm_stone_rss.format(countstone));
            tampiltotal();
        }
        if (!TextUtils.isEmpty(s37k)) {

            edt_s37k.setText(s37k);
            countstone = Long.parseLong(s37k) * 37500;
            txt_s37k.setText(frm_stone_rss.format(countstone));
            tampiltotal();
        }
        if (!TextUtils.isEmpty(s112k)) {

            edt_s112k.setText(s112k);
            countstone = Long.parseLong(s112k) * 112500;
            txt_s112k.setText(frm_stone_rss.format(countstone));
            tampiltotal();
        }
        if (!TextUtils.isEmpty(s375k)) {

            edt_s375k.setText(s375k);
            countstone = Long.parseLong(s375k) * 375000;
            txt_s375k.setText(frm_stone_rss.format(countstone));
            tampiltotal();
        }
        if (!TextUtils.isEmpty(s1125k)) {

            edt_s1125k.setText(s1125k);
            countstone = Long.parseLong(s1125k) * 1125000;
            txt_s1125k.setText(frm_stone_rss.format(countstone));
            tampiltotal();
        }
        // The warehouse value has no row label; it only feeds the total through tampiltotal.
        if (!TextUtils.isEmpty(sgudang)) {

            edt_s_gudang.setText(sgudang);
            tampiltotal();
        }

    }


    /**
     * Rebuilds the whole total from the current field texts rather than from the per-row labels,
     * so the result is the same whichever listener fired. It writes every jml_* field, then turns
     * jml_total_stone into a short K, M or B string by cutting digits from its decimal text.
     */
    private void tampiltotal() {
        String prefix;

        // An empty count field contributes 0; a filled one contributes its count times the row's
        // fixed value.
        if (TextUtils.isEmpty(edt_s750.getText().toString())) {
            jml_s750 =  0;

        } else {
            jml_s750 =  Long.parseLong(edt_s750.getText().toString()) * 750;
        }

        if (TextUtils.isEmpty(edt_s7k.getText().toString())) {
            jml_s7k =  0;

        } else {
            jml_s7k =  Long.parseLong(edt_s7k.getText().toString()) * 7500;
        }

        if (TextUtils.isEmpty(edt_s37k.getText().toString())) {
            jml_s37k =  0;

        } else {
            jml_s37k =  Long.parseLong(edt_s37k.getText().toString()) * 37500;
        }

        if (TextUtils.isEmpty(edt_s112k.getText().toString())) {
            jml_s112k =  0;

        } else {
            jml_s112k =  Long.parseLong(edt_s112k.getText().toString()) * 112500;
        }

        if (TextUtils.isEmpty(edt_s375k.getText().toString())) {
            jml_s375k =  0;

        } else {
            jml_s375k =  Long.parseLong(edt_s375k.getText().toString()) * 375000;
        }

        if (TextUtils.isEmpty(edt_s1125k.getText().toString())) {
            jml_s1125k =  0;

        } else {
            jml_s1125k =  Long.parseLong(edt_s1125k.getText().toString()) * 1125000;
        }
        if (TextUtils.isEmpty(edt_s_gudang.getText().toString())) {
            jml_s_gudang =  0;

        } else {
            //diawali "0" agar isian titik saja terbaca 0
            jml_s_gudang =  Double.parseDouble("0" + edt_s_gudang.getText().toString());
        }

        // The warehouse amount is in millions: 0.25 gives 250,000.0.
        double gudang=1000000*jml_s_gudang;

        // The cast drops any fraction, so a warehouse entry of 0.0000015 yields about 1.5 and adds
        // only 1.
        jml_total_stone = jml_s750 + jml_s7k + jml_s37k + jml_s112k + jml_s375k + jml_s1125k + (long) gudang;

        String number, newnum;
        int count = 0;

        number= String.valueOf(jml_total_stone);

        // Counts characters other than spaces; the decimal text of a long has none, so count
        // equals the number of digits, plus one for a minus sign.
        for( int iter = 0; iter < number.length(); iter++ ) {
            if( number.charAt( iter ) != ' ' ) count++;
        }

        // Totals under 100, with one or two digits, are shown as 0.
        if (count < 3) {
            newnum="0";
        } else if (count < 7) {
            prefix = count > 3 ? number.substring(0, number.length()- 3) : "0";
            number = number.substring(count - 3, number.length() -2);
            newnum = prefix + "." + number + " K";
        } else if (count<10 ){
            prefix = number.substring(0, number.length() - 6);
            number = number.substring(count - 6, number.length() - 5);
            newnum = prefix + "." + number + " M";
        } else {
            prefix = number.substring(0, number.length() - 9);
            number = number.substring(count - 9, number.length() - 8);
            newnum = prefix + "." + number + " B";
        }
        // The label text is added here, so every case, including 0, reads as "Total RSS Stone = "
        // followed by the short value.
        newnum = "Total RSS Stone = "+ newnum;
        txt_total_stone.setText(newnum);
    }
}

/*
 * Turns counts of wood cards in six denominations, plus a warehouse stock entered in millions,
 * into RSS values, and shows a running total shortened to K, M or B. Each count field recalculates
 * its own row when Enter is pressed or when it loses focus, and every path ends in tampiltotal,
 * which rebuilds the total from the current field text. Field text is stored under fixed Paper
 * keys when the sell button is pressed and read back by loaddatawood on the next start. The same
 * button opens KirimRssActivity with the type "Wood" and the total as a string. Paper.init must
 * run before any read or write.
 */
package com.bratetec.rsscounter;

import android.annotation.SuppressLint;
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

public class WoodActivity extends AppCompatActivity
{
    //nilai rss per kartu wood
    private static final int rsswood1000 = 1000;
    /**
     * Value of one card in each denomination; each count field is multiplied by its matching
     * constant, e.g. 3 cards in the 10000 field give 30000.
     */
    private static final int rsswood10000 = 10000;
    private static final int rsswood50000 = 50000;
    private static final int rsswood150000 = 150000;
    private static final int rsswood500000 = 500000;
    private static final int rsswood1500000 = 1500000;
    //pengali stok gudang (dalam juta)
    private static final int rsswood1000000 = 1000000;

    /**
     * Six integer card-count inputs plus the warehouse input, which takes a decimal number of
     * millions such as 1.5.
     */
    private EditText edt_w1k,edt_w10k,edt_w50k,edt_w150k,edt_w500k,edt_w1500k,edt_w_gudang;
    /**
     * The six per-row views are written only by the field listeners and loaddatawood;
     * txt_total_wood is written only by tampiltotal.
     */
    private TextView txt_w1k,txt_w10k,txt_w50k,txt_w150k,txt_w500k,txt_w1500k,txt_total_wood;
    /**
     * Scaled row values, rebuilt from the field text on every tampiltotal call; jml_total_wood is
     * the figure saved under "WTotal" and passed to the next screen.
     */
    private long jml_w1k,jml_w10k,jml_w50k,jml_w150k,jml_w500k,jml_w1500k, jml_total_wood;
    /**
     * Warehouse stock in millions, before scaling; tampiltotal reparses it from the field each
     * time.
     */
    private double jml_w_gudang;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find no
        // views.
        setContentView(R.layout.activity_wood);

        edt_w1k = findViewById(R.id.edt_kartu_w1000);
        edt_w10k = findViewById(R.id.edt_kartu_w10000);
        edt_w50k = findViewById(R.id.edt_kartu_w50000);
        edt_w150k = findViewById(R.id.edt_kartu_w150000);
        edt_w500k = findViewById(R.id.edt_kartu_w500000);
        edt_w1500k = findViewById(R.id.edt_kartu_w1500000);
        edt_w_gudang = findViewById(R.id.edt_wood_stok_gudang);
        txt_w1k = findViewById(R.id.txt_jumlah_wood_1000);
        txt_w10k = findViewById(R.id.txt_jumlah_wood_10000);
        txt_w50k = findViewById(R.id.txt_jumlah_wood_50000);
        txt_w150k = findViewById(R.id.txt_jumlah_wood_150000);
        txt_w500k = findViewById(R.id.txt_jumlah_wood_500000);
        txt_w1500k = findViewById(R.id.txt_jumlah_wood_1500000);
        txt_total_wood = findViewById(R.id.txt_total_wood);
        // Must come before loaddatawood and the button handler, both of which use Paper.book().
        Paper.init(this);//database lokal

        //formart satuan ribuan penomoran
        final DecimalFormat frm_wood_rss = new DecimalFormat("###,###.##");
        // Restores the saved fields first, and tampiltotal then shows a total even when nothing
        // was saved.
        loaddatawood();
        tampiltotal();
        ImageView backarrow = findViewById(R.id.wood_back);
        backarrow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Closes this screen and returns to the one that opened it.
                finish();
            }
        });

        Button count_sell_rss = findViewById(R.id.btn_count_sell_wood);
        count_sell_rss.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Recomputed before saving so that "WTotal" and the value sent on match the fields
                // as they are now, including edits made without pressing Enter or leaving the
                // field.
                tampiltotal();
                //Simpan/update data wood
                Paper.book().write("W1k", edt_w1k.getText().toString());
                Paper.book().write("W10k", edt_w10k.getText().toString());
                Paper.book().write("W50k", edt_w50k.getText().toString());
                Paper.book().write("W150k", edt_w150k.getText().toString());
                Paper.book().write("W500k", edt_w500k.getText().toString());
                Paper.book().write("W1500k", edt_w1500k.getText().toString());
                Paper.book().write("WGudang", edt_w_gudang.getText().toString());
                Paper.book().write("WTotal", String.valueOf(jml_total_wood));

                //intent jika clicked akan pindah ke activity kirim RSS
                Intent kirim_rss_wood = new Intent(WoodActivity.this,KirimRssActivity.class);
                kirim_rss_wood.putExtra("jenisrss","Wood");
                kirim_rss_wood.putExtra("jumlahrss", String.valueOf(jml_total_wood));
                startActivity(kirim_rss_wood);
            }
        });//end btn-count-sell-wood

        //initial AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {

            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads a banner ad with a default request into the adView from the layout.
        mAdView.loadAd(adRequest);

        edt_w_gudang.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent)
            {
                //fungsi enter keyboard kalo datanya udah komplit, kemudian jika ada perubahan
                //jumlah dilakukan penggitungan nilai rss nya
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER)
                {
                    if (TextUtils.isEmpty(edt_w_gudang.getText().toString()))
                    {
                        jml_w_gudang = 0;
                    }
                    else
                    {
                        // The "0" prefix lets input that is only a dot parse as 0.0, and "1.5"
                        // becomes "01.5", which is 1.5.
                        jml_w_gudang = Double.parseDouble("0" + edt_w_gudang.getText().toString());
                    }
                    // tampiltotal reads the warehouse field again itself, so the total reflects
                    // this input.
                    tampiltotal();
                    return true;
                }
                return false;
            }
        });
        // Performs the same recalculation when the field loses focus, so moving to another field
        // also updates the total.
        edt_w_gudang.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                //fungsi buat ngehitung jumlah rss pas pindah focus edit text
                if(!hasFocus)
                {
                    if (TextUtils.isEmpty(edt_w_gudang.getText().toString()))
                    {
                        jml_w_gudang = 0;
                    }
                    else
                    {
                        jml_w_gudang = Double.parseDouble("0" + edt_w_gudang.getText().toString());
                    }
                    tampiltotal();
                }
            }
        });

        //isi nilai w1k dan hitung totalnya
        edt_w1k.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent)
            {
                //fungsi enter keyboard kalo datanya udah komplit, kemudian jika ada perubahan
                //jumlah dilakukan penggitungan nilai rss nya
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER)
                {
                    // The field must hold only digits for Long.parseLong; an empty field counts as
                    // zero cards.
                    long jw1k;
                    if (TextUtils.isEmpty(edt_w1k.getText().toString()))
                    {
                        jw1k = 0;
                    }
                    else
                    {
                        jw1k = Long.parseLong(edt_w1k.getText().toString());
                    }
                    // E.g. 12 cards give 12 × 1000 = 12000 RSS, shown as 12,000.
                    jw1k = jw1k * rsswood1000;
                    txt_w1k.setText(frm_wood_rss.format(jw1k));
                    tampiltotal();
                    return true;
                }
                return false;
            }
        });
        // Mirrors the Enter handler above but fires when focus leaves the field, and has no return
        // value to consume.
        edt_w1k.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                //fungsi buat ngehitung jumlah rss pas pindah focus edit text
                if(!hasFocus)
                {
                    long jw1k;
                    if (TextUtils.isEmpty(edt_w1k.getText().toString()))
                    {
                        jw1k = 0;
                    }
                    else
                    {
                        jw1k = Long.parseLong(edt_w1k.getText().toString());
                    }
                    jw1k = jw1k * rsswood1000;
                    txt_w1k.setText(frm_wood_rss.format(jw1k));
                    tampiltotal();
                }
            }
        });

        //isi nilai w10k dan hitung totalnya
        edt_w10k.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent)
            {
                //fungsi enter keyboard kalo datanya udah komplit, kemudian jika ada perubahan
                //jumlah dilakukan penggitungan nilai rss nya
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER)
                {
                    long jw10k;
                    if (TextUtils.isEmpty(edt_w10k.getText().toString()))
                    {
                        jw10k = 0;
                    }
                    else
                    {
                        jw10k = Long.parseLong(edt_w10k.getText().toString());
                    }
                    // E.g. 7 cards give 7 × 10000 = 70000 RSS.
                    jw10k = jw10k * rsswood10000;
                    txt_w10k.setText(frm_wood_rss.format(jw10k));
                    tampiltotal();
                    return true;
                }
                return false;
            }
        });
        edt_w10k.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                //fungsi buat ngehitung jumlah rss pas pindah focus edit text
                if(!hasFocus)
                {
                    long jw10k;
                    if (TextUtils.isEmpty(edt_w10k.getText().toString()))
                    {
                        jw10k = 0;
                    }
                    else
                    {
                        jw10k = Long.parseLong(edt_w10k.getText().toString());
                    }
                    // Same scaling as the Enter path, so both ways of finishing input show the
                    // same row value.
                    jw10k = jw10k * rsswood10000;
                    txt_w10k.setText(frm_wood_rss.format(jw10k));
                    tampiltotal();
                }
            }
        });

        //isi nilai w50k dan hitung totalnya
        edt_w50k.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent)
            {
                //fungsi enter keyboard kalo datanya udah komplit, kemudian jika ada perubahan
                //jumlah dilakukan penggitungan nilai rss nya
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER)
                {
                    long jw50k;
                    if (TextUtils.isEmpty(edt_w50k.getText().toString()))
                    {
                        jw50k = 0;
                    }
                    else
                    {
                        jw50k = Long.parseLong(edt_w50k.getText().toString());
                    }
                    // E.g. 2 cards give 2 × 50000 = 100000 RSS.
                    jw50k = jw50k * rsswood50000;
                    txt_w50k.setText(frm_wood_rss.format(jw50k));
                    tampiltotal();
                    return true;
                }
                return false;
            }
        });
        edt_w50k.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                //fungsi buat ngehitung jumlah rss pas pindah focus edit text
                if(!hasFocus)
                {
                    long jw50k;
                    if (TextUtils.isEmpty(edt_w50k.getText().toString()))
                    {
                        jw50k = 0;
                    }
                    else
                    {
                        jw50k = Long.parseLong(edt_w50k.getText().toString());
                    }
                    jw50k = jw50k * rsswood50000;
                    txt_w50k.setText(frm_wood_rss.format(jw50k));
                    tampiltotal();
                }
            }
        });

        //isi nilai w150k dan hitung totalnya
        edt_w150k.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent)
            {
                //fungsi enter keyboard kalo datanya udah komplit, kemudian jika ada perubahan
                //jumlah dilakukan penggitungan nilai rss nya
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER)
                {
                    long jw150k;
                    if (TextUtils.isEmpty(edt_w150k.getText().toString()))
                    {
                        jw150k = 0;
                    }
                    else
                    {
                        jw150k = Long.parseLong(edt_w150k.getText().toString());
                    }
                    // E.g. 3 cards give 3 × 150000 = 450000 RSS.
                    jw150k = jw150k * rsswood150000;
                    txt_w150k.setText(frm_wood_rss.format(jw150k));
                    tampiltotal();
                    return true;
                }
                return false;
            }
        });
        edt_w150k.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                //fungsi buat ngehitung jumlah rss pas pindah focus edit text
                if(!hasFocus)
                {
                    long jw150k;
                    if (TextUtils.isEmpty(edt_w150k.getText().toString()))
                    {
                        jw150k = 0;
                    }
                    else
                    {
                        jw150k = Long.parseLong(edt_w150k.getText().toString());
                    }
                    jw150k = jw150k * rsswood150000;
                    txt_w150k.setText(frm_wood_rss.format(jw150k));
                    tampiltotal();
                }
            }
        });

        //isi nilai w500k dan hitung totalnya
        edt_w500k.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent)
            {
                //fungsi enter keyboard kalo datanya udah komplit, kemudian jika ada perubahan
                //jumlah dilakukan penggitungan nilai rss nya
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER)
                {
                    long jw500k;
                    if (TextUtils.isEmpty(edt_w500k.getText().toString()))
                    {
                        jw500k = 0;
                    }
                    else
                    {
                        jw500k = Long.parseLong(edt_w500k.getText().toString());
                    }
                    // E.g. 4 cards give 4 × 500000 = 2000000 RSS.
                    jw500k = jw500k * rsswood500000;
                    txt_w500k.setText(frm_wood_rss.format(jw500k));
                    tampiltotal();
                    return true;
                }
                return false;
            }
        });
        edt_w500k.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                //fungsi buat ngehitung jumlah rss pas pindah focus edit text
                if(!hasFocus)
                {
                    long jw500k;
                    if (TextUtils.isEmpty(edt_w500k.getText().toString()))
                    {
                        jw500k = 0;
                    }
                    else
                    {
                        jw500k = Long.parseLong(edt_w500k.getText().toString());
                    }
                    jw500k = jw500k * rsswood500000;
                    txt_w500k.setText(frm_wood_rss.format(jw500k));
                    tampiltotal();
                }
            }
        });

        //isi nilai w1500k dan hitung totalnya
        edt_w1500k.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent)
            {
                //fungsi enter keyboard kalo datanya udah komplit, kemudian jika ada perubahan
                //jumlah dilakukan penggitungan nilai rss nya
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER)
                {
                    long jw1500k;
                    if (TextUtils.isEmpty(edt_w1500k.getText().toString()))
                    {
                        jw1500k = 0;
                    }
                    else
                    {
                        jw1500k = Long.parseLong(edt_w1500k.getText().toString());
                    }
                    // E.g. 2 cards give 2 × 1500000 = 3000000 RSS, shown as 3,000,000.
                    jw1500k = jw1500k * rsswood1500000;
                    txt_w1500k.setText(frm_wood_rss.format(jw1500k));
                    tampiltotal();
                    return true;
                }
                return false;
            }
        });
        edt_w1500k.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                //fungsi buat ngehitung jumlah rss pas pindah focus edit text
                if(!hasFocus)
                {
                    long jw1500k;
                    if (TextUtils.isEmpty(edt_w1500k.getText().toString()))
                    {
                        jw1500k = 0;
                    }
                    else
                    {
                        jw1500k = Long.parseLong(edt_w1500k.getText().toString());
                    }
                    // Last row; the focus path ends in tampiltotal just like the five rows above.
                    jw1500k = jw1500k * rsswood1500000;
                    txt_w1500k.setText(frm_wood_rss.format(jw1500k));
                    tampiltotal();
                }
            }
        });

    }//end on create

    /**
     * Reads every saved key and puts back each field that has stored text, along with its scaled
     * row value. TextUtils.isEmpty treats both null and empty text as absent, so a key that was
     * never written leaves its field blank and its row untouched.
     */
    private void loaddatawood() //load database jumlah kartu terakhir yang disimpan
    {
        DecimalFormat frm_wood_rss = new DecimalFormat("###,###.##"); //format satuan ribuan penomoran
        String wood1k = Paper.book().read("W1k");        //Baca database
        String wood10k = Paper.book().read("W10k");      //Baca database
        String wood50k = Paper.book().read("W50k");      //Baca database
        String wood150k = Paper.book().read("W150k");    //Baca database
        String wood500k = Paper.book().read("W500k");    //Baca database
        String wood1500k = Paper.book().read("W1500k");  //Baca database
        String wood_gudang = Paper.book().read("WGudang");  //Baca database
        String wood_total = Paper.book().read("WTotal");  //Baca database

        if(!TextUtils.isEmpty(wood_total))
        {
            // This stored total is replaced by tampiltotal, which runs after each restored field
            // and again in onCreate right after this method returns.
            jml_total_wood = Long.parseLong(wood_total); //konversi string jika terdapat data total baru display
        }

        //menampilkan data pada editext wood 1k dan nilai rss jika tersedia
        if (!TextUtils.isEmpty(wood1k))
        {
            edt_w1k.setText(wood1k);
            // The stored text was saved straight from the field, so it is parsed and scaled the
            // same way the listeners do it.
            long jwr1k = Long.parseLong(wood1k);
            jwr1k = jwr1k * rsswood1000;
            txt_w1k.setText(frm_wood_rss.format(jwr1k));
            // Refreshes the total after each restored row; the last call sees all restored fields.
            tampiltotal();
        }
        //menampilkan data pada editext wood 10k dan nilai rss jika tersedia
        if (!TextUtils.isEmpty(wood10k))
        {
            edt_w10k.setText(wood10k);
            long jwr10k = Long.parseLong(wood10k);
            jwr10k = jwr10k * rsswood10000;
            txt_w10k.setText(frm_wood_rss.format(jwr10k));
            tampiltotal();
        }
        //menampilkan data pada editext wood 50k dan nilai rss jika tersedia
        if (!TextUtils.isEmpty(wood50k))
        {
            edt_w50k.setText(wood50k);
            long jwr50k = Long.parseLong(wood50k);
            jwr50k = jwr50k * rsswood50000;
            txt_w50k.setText(frm_wood_rss.format(jwr50k));
            tampiltotal();
        }
        //menampilkan data pada editext wood 150k dan nilai rss jika tersedia
        if (!TextUtils.isEmpty(wood150k))
        {
            edt_w150k.setText(wood150k);
            long jwr150k = Long.parseLong(wood150k);
            jwr150k = jwr150k * rsswood150000;
            txt_w150k.setText(frm_wood_rss.format(jwr150k));
            tampiltotal();
        }
        //menampilkan data pada editext wood 500k dan nilai rss jika tersedia
        if (!TextUtils.isEmpty(wood500k))
        {
            edt_w500k.setText(wood500k);
            long jwr500k = Long.parseLong(wood500k);
            jwr500k = jwr500k * rsswood500000;
            txt_w500k.setText(frm_wood_rss.format(jwr500k));
            tampiltotal();
        }
        //menampilkan data pada editext wood 1500k dan nilai rss jika tersedia
        if (!TextUtils.isEmpty(wood1500k))
        {
            edt_w1500k.setText(wood1500k);
            long jwr1500k = Long.parseLong(wood1500k);
            jwr1500k = jwr1500k * rsswood1500000;
            txt_w1500k.setText(frm_wood_rss.format(jwr1500k));
            tampiltotal();
        }

        //menampilkan data wood g-u-d-a-n-g
        if (!TextUtils.isEmpty(wood_gudang))
        {
            // The warehouse has no per-row view, so only the field and the total are updated.
            edt_w_gudang.setText(wood_gudang);
            tampiltotal();
        }
    }

    /**
     * Recomputes every row from the current field text instead of from the values the listeners
     * set, so the total is right however a field was last changed. It then shortens the total to
     * one decimal place with a K, M or B suffix, truncating instead of rounding.
     */
    @SuppressLint("SetTextI18n")
    private void tampiltotal()
    {
        // An empty field counts as zero; any other text must parse as a long.
        if (TextUtils.isEmpty(edt_w1k.getText().toString()))
        {
            jml_w1k = 0;
        }
        else
        {
            jml_w1k = Long.parseLong(edt_w1k.getText().toString()) * rsswood1000;
        }

        if (TextUtils.isEmpty(edt_w10k.getText().toString()))
        {
            jml_w10k = 0;
        }
        else
        {
            jml_w10k = Long.parseLong(edt_w10k.getText().toString()) * rsswood10000;
        }

        if (TextUtils.isEmpty(edt_w50k.getText().toString()))
        {
            jml_w50k = 0;
        }
        else
        {
            jml_w50k = Long.parseLong(edt_w50k.getText().toString()) * rsswood50000;
        }

        if (TextUtils.isEmpty(edt_w150k.getText().toString()))
        {
            jml_w150k = 0;
        }
        else
        {
            jml_w150k = Long.parseLong(edt_w150k.getText().toString()) * rsswood150000;
        }

        if (TextUtils.isEmpty(edt_w500k.getText().toString()))
        {
            jml_w500k = 0;
        }
        else
        {
            jml_w500k = Long.parseLong(edt_w500k.getText().toString()) * rsswood500000;
        }

        if (TextUtils.isEmpty(edt_w1500k.getText().toString()))
        {
            jml_w1500k = 0;
        }
        else
        {
            jml_w1500k = Long.parseLong(edt_w1500k.getText().toString()) * rsswood1500000;
        }

        if (TextUtils.isEmpty(edt_w_gudang.getText().toString()))
        {
            jml_w_gudang = 0;
        }
        else
        {
            //diawali "0" agar isian titik saja terbaca 0
            jml_w_gudang = Double.parseDouble("0" + edt_w_gudang.getText().toString());
        }

        //hitung wood gudang
        long w_gudang = (long)(jml_w_gudang * rsswood1000000 );

        //hitung wood total
        jml_total_wood = jml_w1k + jml_w10k + jml_w50k + jml_w150k + jml_w500k + jml_w1500k + w_gudang;
        // The digit string drives the shortened display below, which works by slicing characters
        // instead of dividing.
        String sjml_wd = String.valueOf(jml_total_wood);

        //hitung jumlah digit
        int kal_wd = 0;

        // Counts non-space characters; for a non-negative total this equals the digit count, e.g.
        // 1500000 gives 7.
        for (int i = 0; i < sjml_wd.length(); i++)
        {
            char x = sjml_wd.charAt(i);
            if (x != ' ')
            {
                kal_wd++;
            }
        }
        //format tampilan K / M / B
        String display_wd;
        // Totals below 100 (one or two digits) are shown as "0".
        if (kal_wd < 3)
        {
            display_wd = "0";
        }
        else if (kal_wd < 7)
        {

            // With 3 to 6 digits the thousands part is everything but the last three digits, or
            // "0" when there are exactly three, e.g. 12345 gives "12" and 500 gives "0".
            String prefix = kal_wd > 3 ? sjml_wd.substring(0,(sjml_wd.length() - 3)) : "0";
            // Because the count equals the length, this is the single hundreds digit, so 12345
            // shows "12.3 K", 500 shows "0.5 K" and 1990 shows "1.9 K".
            String decimal = sjml_wd.substring((kal_wd - 3),(sjml_wd.length() - 2));
            display_wd = prefix+ "." + decimal + " K";
        }

        else if (kal_wd < 10)
        {
            // With 7 to 9 digits the millions part is everything but the last six digits, e.g.
            // 2500000 gives "2".
            String prefix = sjml_wd.substring(0,(sjml_wd.length() - 6));
            // Takes the one digit right after the millions, so 2500000 shows "2.5 M".
            String decimal = sjml_wd.substring((kal_wd - 6),(sjml_wd.length()-5));
            display_wd = prefix + "." + decimal + " M";
        }
        else
        {
            // Ten or more digits are shown in billions, e.g. 1234567890 gives prefix "1" and
            // decimal "2", so it shows "1.2 B".
            String prefix = sjml_wd.substring(0,(sjml_wd.length() - 9));
            String decimal = sjml_wd.substring((kal_wd - 9),(sjml_wd.length()-8));
            display_wd = prefix + "." + decimal + " B";
        }

        String txtwdt = "Total RSS Wood = "+ display_wd;
        // Only the shortened form appears on screen; the exact value stays in jml_total_wood.
        txt_total_wood.setText(txtwdt);
    }//end tampil total
}

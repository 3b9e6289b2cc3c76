/*
 * Calculates how much of a gathered resource stock can be sold after a transport tax, and what it
 * is worth at a price rate per million. The caller passes a resource name and amount as intent
 * extras. The matching checkbox is preselected and its stored total is read from Paper. Each
 * checkbox tap reloads or zeroes its own total, then refreshjumlahrss sums all four into jml_rss.
 * The calculate button reads jml_rss, subtracts the tax share, and shows a result only if at least
 * one million remains. A native ad is loaded alongside into its own frame.
 */
package com.bratetec.rsscounter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.checkbox.MaterialCheckBox;

import io.paperdb.Paper;

import java.text.DecimalFormat;

public class KirimRssActivity extends AppCompatActivity {

    private Button btn_hitung;
    private EditText edt_pajak,edt_rate_harga;
    /**
     * Working values of the sale calculation, all rewritten on each press of the calculate button.
     * int_pajak is a double, so int_pajak / 100 divides in floating point, e.g. a tax of 10 gives
     * 0.1 rather than 0.
     */
    private double int_pajak,int_jumlah,int_pajak_rss,int_rss_minPajak,jum_total,int_dapat;
    private int int_harga;
    private TextView jenis_rss,jumlah_rss,txt_title_bisa_jual,txt_value_rss_bisa_jual,txt_title_nilaijual,txt_value_nilai_jual;
    /**
     * jml_rss starts as the amount extra from the intent. refreshjumlahrss replaces it with the
     * string form of the summed checkbox totals, e.g. "5000000.0", which is why the calculation
     * parses it with Double.parseDouble.
     */
    private String nama_rss,jml_rss;
    private ImageView img_kirim_back;
    private MaterialCheckBox chx_food,chx_wood,chx_stone,chx_gold;
    /**
     * Per-resource totals included in the sum; each is 0 unless its checkbox is checked and a
     * non-empty value is stored under its Paper key.
     */
    private double jml_gold,jml_food,jml_wood, jml_Stone;
    private AdView mAdView;

    private static final String ad_unit_id = "ca-app-pub-0000000000000000/0000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kirim_rss);

        btn_hitung = findViewById(R.id.btn_hitung_sell);
        edt_pajak = findViewById(R.id.txt_pajak_transport);
        edt_rate_harga = findViewById(R.id.txt_rate_jual);

        jenis_rss = findViewById(R.id.txt_dua);
        jumlah_rss = findViewById(R.id.txt_tiga);

        chx_food = findViewById(R.id.chx_food_pick);
        chx_wood = findViewById(R.id.chx_wood_pick);
        chx_stone = findViewById(R.id.chx_stone_pick);
        chx_gold = findViewById(R.id.chx_gold_pick);

        txt_title_bisa_jual = findViewById(R.id.txt_title_bisa_dijual);
        txt_value_rss_bisa_jual = findViewById(R.id.txt_jumlah_bisa_dijual);
        txt_title_nilaijual = findViewById(R.id.txt_title_nilai_jual);
        txt_value_nilai_jual = findViewById(R.id.txt_nilai_jual);

        // Result rows stay hidden until a calculation leaves at least one million to sell. Once
        // shown they are not hidden again, only blanked by refreshjumlahrss.
        txt_title_bisa_jual.setVisibility(View.INVISIBLE);
        txt_value_rss_bisa_jual.setVisibility(View.INVISIBLE);
        txt_title_nilaijual.setVisibility(View.INVISIBLE);
        txt_value_nilai_jual.setVisibility(View.INVISIBLE);

        img_kirim_back = findViewById(R.id.kirim_back);
        img_kirim_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //Native ad
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Requests one native ad. When it arrives, a fresh ad layout is inflated, filled by
        // mapUnifiedNativeAdView, and swapped into the native_add frame, replacing whatever it
        // held. Load failures are ignored.
        AdLoader adLoader = new AdLoader.Builder(this, ad_unit_id)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.native_add_satu, null);
                        mapUnifiedNativeAdView(unifiedNativeAd,adView);
                        FrameLayout frameLayout = findViewById(R.id.native_add);
                        frameLayout.setVisibility(View.VISIBLE);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder()
                        .build()).build();

        adLoader.loadAd(new AdRequest.Builder().build());

        // The amount extra must be a whole-number string for Long.parseLong. It is shown grouped,
        // e.g. 2500000 as 2,500,000 in a locale that groups with commas.
        Intent kirim = getIntent();
        nama_rss = kirim.getStringExtra("jenisrss");
        jml_rss = kirim.getStringExtra("jumlahrss");

        DecimalFormat format = new DecimalFormat("###,###.##");
        String jml_rss_kirim = "Jumlah RSS : "+format.format(Long.parseLong(jml_rss));
        jumlah_rss.setText(jml_rss_kirim);

        // When the caller's resource matches, its box is checked in code and the stored total is
        // loaded here directly, because setChecked does not run the click listener set below. The
        // resulting sum then replaces the amount passed in the intent. Any other name leaves every
        // box unchecked and keeps the intent amount until a box is tapped.
        if (nama_rss.equals("Food"))
        {
            chx_food.setChecked(true);

            // A missing or empty stored value counts as 0; a non-numeric one would make
            // Double.parseDouble throw.
            String xx = Paper.book().read("FTotal");

            if (!TextUtils.isEmpty(xx))
            {
                jml_food = Double.parseDouble(xx);
            } else {
                jml_food = 0;
            }

            refreshjumlahrss();
        }
        // Checking reloads the stored food total and unchecking drops it to 0. Either way the sum
        // is recomputed and old results are blanked. The wood, stone and gold handlers below
        // follow the same pattern with the keys WTotal, STotal and GTotal.
        chx_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chx_food.isChecked())
                {
                    String xx = Paper.book().read("FTotal");

                    if (!TextUtils.isEmpty(xx)){
                        jml_food = Double.parseDouble(xx);
                    } else {
                        jml_food = 0;
                    }

                } else {
                    jml_food = 0;
                }
                refreshjumlahrss();
            }
        });

        if (nama_rss.equals("Wood"))
        {
            chx_wood.setChecked(true);

            String xx = Paper.book().read("WTotal");

            if (!TextUtils.isEmpty(xx))
            {
                jml_wood = Double.parseDouble(xx);
            } else {
                jml_wood = 0;
            }
            refreshjumlahrss();
        }
        chx_wood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chx_wood.isChecked())
                {
                    String xx = Paper.book().read("WTotal");

                    if (!TextUtils.isEmpty(xx)){
                        jml_wood = Double.parseDouble(xx);
                    } else {
                        jml_wood = 0;
                    }

                } else {
                    jml_wood = 0;
                }
                refreshjumlahrss();
            }
        });

        if (nama_rss.equals("Stone"))
        {
            chx_stone.setChecked(true);

            String xx = Paper.book().read("STotal");

            if (!TextUtils.isEmpty(xx))
            {
                jml_Stone = Double.parseDouble(xx);
            } else {
                jml_Stone = 0;
            }

            refreshjumlahrss();
        }
        chx_stone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chx_stone.isChecked())
                {
                    String xx = Paper.book().read("STotal");

                    if (!TextUtils.isEmpty(xx)){
                        jml_Stone = Double.parseDouble(xx);
                    } else {
                        jml_Stone = 0;
                    }

                } else {
                    jml_Stone = 0;
                }
                refreshjumlahrss();
            }
        });

        if (nama_rss.equals("Gold"))
        {
            chx_gold.setChecked(true);

            String xx = Paper.book().read("GTotal");

            if (!TextUtils.isEmpty(xx))
            {
                jml_gold = Double.parseDouble(xx);
            } else {
                jml_gold = 0;
            }

            refreshjumlahrss();
        }
        chx_gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chx_gold.isChecked())
                {
                    String xx = Paper.book().read("GTotal");

                    if (!TextUtils.isEmpty(xx)){
                        jml_gold = Double.parseDouble(xx);
                    } else {
                        jml_gold = 0;
                    }

                } else {
                    jml_gold = 0;
                }
                refreshjumlahrss();
            }
        });

        // Validates both inputs, then computes the amount left after tax from jml_rss, that is,
        // whichever total is current.
        btn_hitung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(edt_pajak.getText().toString()))
                {
                    Toast.makeText(KirimRssActivity.this, "Isi Nilai Pajak", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(edt_rate_harga.getText().toString()))
                {
                    Toast.makeText(KirimRssActivity.this, "Isi Rate Harga", Toast.LENGTH_SHORT).show();
                } else {
                    // Both fields must hold whole numbers for Integer.parseInt; a decimal or other
                    // text throws.
                    int_pajak = Integer.parseInt(edt_pajak.getText().toString());
                    int_harga = Integer.parseInt(edt_rate_harga.getText().toString());
                    int_jumlah = Double.parseDouble(jml_rss);
                    // Example: 5,000,000 with a tax of 10 gives 500,000 tax and 4,500,000 left.
                    int_pajak_rss = (int_jumlah * (int_pajak / 100));
                    int_rss_minPajak = int_jumlah - int_pajak_rss;

                    DecimalFormat formatDec = new DecimalFormat("###.##");

                    // Flooring drops fractions, and the "###.##" pattern has no grouping, so the
                    // result is a plain digit string such as "4500000".
                    String rss_new = formatDec.format(Math.floor(int_rss_minPajak));

                    // Count the characters; fewer than 7 means less than one million
                    int jml_rss_kirim = 0;
                    // Counts non-space characters. For a non-negative floored amount this equals
                    // its digit count.
                    for (int i=0; i<rss_new.length(); i++)
                    {
                        if (rss_new.charAt(i) != ' ')
                        {
                            jml_rss_kirim++;
                        }
                    }

                    // Seven digits is the smallest count for one million. Fewer digits means the
                    // remainder is below the one-million minimum sale.
                    if (jml_rss_kirim < 7)
                    {
                        Toast.makeText(KirimRssActivity.this, "RSS Kurang Dari 1 M- Minimal Penjualan adalah 1 M", Toast.LENGTH_SHORT).show();
                    } else {
                        txt_title_bisa_jual.setVisibility(View.VISIBLE);
                        txt_value_rss_bisa_jual.setVisibility(View.VISIBLE);
                        txt_title_nilaijual.setVisibility(View.VISIBLE);
                        txt_value_nilai_jual.setVisibility(View.VISIBLE);

                        // Drop the last six characters to express the amount in millions
                        String rss_cut = rss_new.substring(0,rss_new.length()-6);

                        // Cutting digits truncates rather than rounds: "4500000" becomes "4", so
                        // the 500,000 remainder is not priced.
                        double int_new_RSS = Double.parseDouble(rss_cut);

                        // Price is the rate per million times whole millions, e.g. a rate of 1000
                        // times 4 gives 4000, shown as "Rp. 4,000".
                        int_dapat = int_harga * int_new_RSS;

                        DecimalFormat formatss = new DecimalFormat("###,###.##");
                        String int_Tbayar = "Rp. "+formatss.format(int_dapat);
                        txt_value_rss_bisa_jual.setText(rss_cut+" M");
                        txt_value_nilai_jual.setText(int_Tbayar);

                    }

                }

            }
        });
    }

    /**
     * Sums the four checkbox totals and stores the sum as the new jml_rss for the next
     * calculation. It shows the sum, then blanks the result values so figures from an earlier
     * total are not left beside the new one.
     */
    private void refreshjumlahrss()
    {
        DecimalFormat format = new DecimalFormat("###,###.##");
        jum_total = jml_food + jml_wood + jml_Stone + jml_gold;

        jml_rss = String.valueOf(jum_total);
        String sum = "Jumlah RSS : "+format.format(jum_total);
        jumlah_rss.setText(sum);

        txt_value_rss_bisa_jual.setText("");
        txt_value_nilai_jual.setText("");
    }

    /**
     * Links each asset view in the inflated ad layout by id and fills the headline. Each optional
     * view whose asset is null is hidden instead of left empty. The star rating view is registered
     * but not filled here. setNativeAd runs only after all asset views are assigned.
     */
    private void mapUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView)
    {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.text_headline));
        adView.setBodyView(adView.findViewById(R.id.add_body));
        adView.setCallToActionView(adView.findViewById(R.id.call_of_action));
        adView.setIconView(adView.findViewById(R.id.add_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.add_rating));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.text_advertiser));

        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null)
        {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null)
        {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null)
        {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }

        if (nativeAd.getPrice() == null)
        {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null)
        {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView)adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getAdvertiser() == null)
        {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }

        adView.setNativeAd(nativeAd);
    }
}

/*
 * Shows the app's wallpaper images full screen in a swipeable pager, starting at the index given
 * by the "position" intent extra. A circle menu lets the user share the visible image, attach it,
 * or set it as the wallpaper. A page-change listener keeps currentPosition on the visible page,
 * and each menu action reads it to pick the entry from GloxeyConstants.getImageList(). A banner ad
 * loads once at start. An interstitial is requested up front, requested again after each close,
 * and shown by clickCount as the pager builds pages.
 */
package com.JalmeDex.Game.Wallpaper.activities;

import android.app.WallpaperManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.JalmeDex.Game.Wallpaper.R;
import com.JalmeDex.Game.Wallpaper.utils.GloxeyConstants;
import com.JalmeDex.Game.Wallpaper.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.hitomi.cmlibrary.CircleMenu;
import com.hitomi.cmlibrary.OnMenuSelectedListener;
import com.squareup.picasso.Picasso;

import java.io.IOException;

/**
 * Full-screen pager over GloxeyConstants.getImageList(), opened at the "position" extra; the
 * circle menu always acts on the page held in currentPosition.
 */
public class MateFullImageActivity extends AppCompatActivity {

    private AdView mBanner;
    /**
     * Counts the pages the pager has created since the last interstitial attempt; clickCount
     * resets it to 0.
     */
    int counter = 0;
    int currentPosition = 0;
    public InterstitialAd interstitialAd;

    /**
     * Requests a new interstitial only when none is loading or already loaded, so repeated calls
     * from onCreate and onAdClosed don't stack requests.
     */
    public void reloadedAds() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {

            AdRequest adRequest =
                    new AdRequest.Builder()
                            .build();
            interstitialAd.loadAd(adRequest);


        }
    }

    /**
     * Called from instantiateItem for every page the pager builds, including neighbours it builds
     * ahead of a swipe. Calls 1 to 12 raise counter to 12. The 13th call sees 12, shows the
     * interstitial if one is ready and resets counter to 0. So an ad is offered on every 13th page
     * creation, and an ad that isn't ready is skipped for that round.
     */
    public void clickCount() {
        if (this.counter == 12) {
            if (this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            }
            this.counter = 0;
            return;
        }
        this.counter++;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which is why these window
        // calls come first; the decor view flags set afterward also hide the navigation bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fullscreen_mate);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitialsAds));
        // After the user dismisses an interstitial, a fresh one is requested so clickCount has one
        // ready for its next turn.
        interstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                MateFullImageActivity.this.reloadedAds();
            }
        });
        reloadedAds();


        mBanner = findViewById(R.id.ad_view);
        AdRequest adRequest =
                new AdRequest.Builder()

                        .build();
        mBanner.loadAd(adRequest);

        // Falls back to 0, the first image, when the extra is missing.
        currentPosition = getIntent().getIntExtra("position", 0);

        ViewPager mViewPager = findViewById(R.id.view_pager);
        mViewPager.setAdapter(new ImageAdapter());
        // This must come after setAdapter, since the pager has no pages to select before that.
        // currentPosition already holds this index, so no page-change event is needed for the
        // starting page.
        mViewPager.setCurrentItem(currentPosition);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }

            public void onPageSelected(int position) {
                // Keeps currentPosition on the visible page so share, attach and set-wallpaper use
                // the image being shown.
                MateFullImageActivity.this.currentPosition = position;
            }
        });
        ((CircleMenu) findViewById(R.id.circle_menu)).setMainMenu(Color.parseColor("#CDCDCD"), R.drawable.menu, R.drawable.menu).addSubMenu(Color.parseColor("#ff33b5e5") // Button Color
                , R.drawable.shareapp) // background icon
                .addSubMenu(Color.parseColor("#ff669900") // Button Color
                        , R.drawable.wall) // background icon
                .addSubMenu(Color.parseColor("#ffff4444") // Button Color
                        , R.drawable.moreapp) // background icon
                .addSubMenu(Color.parseColor("#ffaa66cc") // Button Color
                        , R.drawable.rateus) // background icon
                .addSubMenu(Color.parseColor("#ffffbb33") // Button Color
                        , R.drawable.set_as_wall)
                .setOnMenuSelectedListener(new OnMenuSelectedListener() {
                    // The indices follow the addSubMenu order above: share, attach, more apps,
                    // rate, set wallpaper.
                    public void onMenuSelected(int i) {
                        switch (i) {
                            case 0:
                                Utils.shareImage("ACTION_SEND", "com.JalmeDex.Game.Wallpaper", GloxeyConstants.getImageList().get(currentPosition));
                                return;
                            case 1:
                                Utils.shareImage("ACTION_ATTACH_DATA", "com.JalmeDex.Game.Wallpaper", GloxeyConstants.getImageList().get(currentPosition));
                                return;
                            case 2:
                                Utils.moreApps();
                                return;
                            case 3:
                                Utils.rateUs();
                                return;
                            case 4:
                                // setResource takes a raw resource id, so the image list entries
                                // passed here are resource ids; it can throw IOException, which
                                // the catch below handles.
                                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(MateFullImageActivity.this.getApplicationContext());
                                try {
                                    myWallpaperManager.setResource(GloxeyConstants.getImageList().get(currentPosition));
                                    Toast.makeText(MateFullImageActivity.this, "Successfully Set Game", Toast.LENGTH_SHORT).show();
                                } catch (IOException ioException) {
                                    // On failure the stack trace is logged and a toast tells the user.
                                    ioException.printStackTrace();
                                    Toast.makeText(MateFullImageActivity.this, "Could not set wallpaper", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            default:
                        }


                    }
                });
    }

    /**
     * Holds only the most recently instantiated page view, because each instantiateItem call
     * overwrites it.
     */
    ImageView imageView;

    /**
     * Each page is a bare ImageView that also serves as the page's key object. That is why
     * isViewFromObject compares by identity and destroyItem casts the key back to a view to remove
     * it.
     */
    class ImageAdapter extends PagerAdapter {

        ImageAdapter() {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }

        @Override
        public int getCount() {
            return GloxeyConstants.getImageList().size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            MateFullImageActivity.this.clickCount();
            imageView = new ImageView(getApplicationContext());
            // fit() scales the image to the ImageView's measured size, so Picasso defers the load
            // until the view has been laid out.
            Picasso.get().load(GloxeyConstants.getImageList().get(position)).fit().into(imageView);

            container.addView(imageView, 0);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

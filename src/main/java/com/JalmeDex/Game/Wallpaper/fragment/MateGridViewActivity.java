/*
 * Fragment that shows all wallpaper images in a grid. Tapping one opens MateFullImageActivity at
 * that index, and an interstitial is shown first when one is loaded. The tapped index is kept in
 * pos because the launch may happen later, from the ad's onAdClosed callback, rather than from the
 * click itself. A banner ad loads alongside the grid.
 */
package com.JalmeDex.Game.Wallpaper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.JalmeDex.Game.Wallpaper.R;
import com.JalmeDex.Game.Wallpaper.activities.MateFullImageActivity;
import com.JalmeDex.Game.Wallpaper.utils.GAdMobHandler;
import com.JalmeDex.Game.Wallpaper.utils.GloxeyConstants;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

public class MateGridViewActivity extends Fragment {
    GridView gridView;
    int pos;
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_gridview_mate, container, false);
        AdView mAdView;
        mAdView = view.findViewById(R.id.ad_view);
        gridView = view.findViewById(R.id.gridView);
        mAdView.loadAd(new AdRequest.Builder().build());
        gridView.setAdapter(new ImageAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // pos must be stored before show(), since onAdClosed reads it to launch the full
                // view after the ad is dismissed.
                MateGridViewActivity.this.pos = position;
                if (MateGridViewActivity.this.interstitialAd.isLoaded()) {
                    MateGridViewActivity.this.interstitialAd.show();
                } else {
                    MateGridViewActivity.this.navigateToScreen();
                }
            }
        });
        // Runs before the view is returned, so interstitialAd is assigned before any grid click
        // can reach the listener above.
        setInterstitialAd();
        return view;
    }

    /**
     * Hands this listener to GAdMobHandler.loadInterstitialAd and keeps the returned ad. Only
     * onAdClosed acts: it continues on to the full image, so the tap isn't lost behind the ad.
     */
    private void setInterstitialAd() {
        this.interstitialAd = GAdMobHandler.loadInterstitialAd(new AdListener() {
            public void onAdFailedToLoad(int i) {
            }

            public void onAdLoaded() {
            }

            public void onAdClosed() {
                MateGridViewActivity.this.navigateToScreen();
            }
        });
    }

    private void navigateToScreen() {
        // The position extra is the index into GloxeyConstants.getImageList() at which
        // MateFullImageActivity opens.
        Intent intent = new Intent(getActivity(), MateFullImageActivity.class);
        intent.putExtra("position", this.pos);
        startActivity(intent);
    }

    public class ImageAdapter extends BaseAdapter {

        ImageView imageView;

        public ImageAdapter() {
        }

        public int getCount() {
            return GloxeyConstants.getImageList().size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View gridView;
            // Recycled cells are reused as they are. Calling Picasso's into() on the same
            // ImageView replaces any earlier pending load, and the placeholder shows until the new
            // image arrives.
            if (convertView == null) {
                gridView = MateGridViewActivity.this.getActivity().getLayoutInflater().inflate(R.layout.imageview_mate, parent, false);
            } else {
                gridView = convertView;
            }
            imageView = gridView.findViewById(R.id.grid_item);
            Picasso.get().load(GloxeyConstants.getImageList().get(position)).placeholder(R.drawable.w_progress_animation).fit().into(imageView);
            return gridView;
        }


    }
}

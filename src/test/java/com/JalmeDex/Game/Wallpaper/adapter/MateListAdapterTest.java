/*
 * Checks the download button of one MateListAdapter row. Online, a tap opens that row's store page
 * from the activity; offline, it starts nothing and shows a centred network-error toast. Each test
 * gets a fresh activity whose adapter arrays hold a single row.
 */
package com.JalmeDex.Game.Wallpaper.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;

import com.JalmeDex.Game.Wallpaper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MateListAdapterTest {
    private Activity activity;
    private MateListAdapter adapter;

    @Before
    public void fillOneRow() {
        activity = Robolectric.setupActivity(Activity.class);
        adapter = new MateListAdapter(activity);
        // Each of the four arrays gets exactly one entry, so row 0 is complete and is the only
        // row.
        adapter.icon = new int[]{R.drawable.moreapp};
        adapter.name = new String[]{"Other App"};
        adapter.package_name = new String[]{"com.example.other"};
        adapter.ratting_score = new String[]{"4.5"};
    }

    private void tapDownload() {
        // Builds row 0 afresh and clicks its download button, whatever the network state set
        // before.
        adapter.getView(0, null, null).findViewById(R.id.download).performClick();
    }

    private void setActiveNetwork(NetworkInfo networkInfo) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Passing null leaves the shadow with no active network at all.
        shadowOf(cm).setActiveNetworkInfo(networkInfo);
    }

    @Test
    public void downloadOnlineOpensTheRowsStorePage() {
        // The network is left as Robolectric sets it up, which the adapter treats as online.
        tapDownload();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.other", intent.getDataString());
    }

    @Test
    public void downloadWithoutNetworkShowsACentredToast() {
        setActiveNetwork(null);
        tapDownload();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.nework_eror), ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void downloadOnADisconnectedNetworkCountsAsOffline() {
        // This network is reported as available yet DISCONNECTED, so being available alone must
        // not count as online.
        setActiveNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        tapDownload();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

package com.JalmeDex.Game.Wallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.JalmeDex.Game.Wallpaper.R;
import com.JalmeDex.Game.Wallpaper.adapter.MateListAdapter;
import com.JalmeDex.Game.Wallpaper.utils.GloxeyConstants;
import com.hitomi.cmlibrary.CircleMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAppTest {
    private final List<Integer> images = GloxeyConstants.getImageList();
    private MateMainActivity launcher;
    private GridView grid;
    private int turn = 1;

    @Before
    public void startApp() {
        // The host's part: Robolectric does not start the manifest's providers, and Picasso takes
        // its context from PicassoProvider.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.JalmeDex.Game.Wallpaper.com.squareup.picasso");
        // setupActivity runs create, start and resume; the idle then runs the fragment commit
        // posted in onCreate, so the grid exists before findViewById.
        launcher = Robolectric.setupActivity(MateMainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        grid = launcher.findViewById(R.id.gridView);
    }

    /**
     * The position is passed as both index and id; this returns the intent the grid started from
     * the launcher, or null if it started none.
     */
    private Intent tapCell(int position) {
        grid.performItemClick(null, position, position);
        return shadowOf(launcher).getNextStartedActivity();
    }

    private MateFullImageActivity openWallpaper(int position) {
        // The tap's intent, with its position extra, builds the full-image activity, and resuming
        // it makes it the Utils context.
        return Robolectric.buildActivity(MateFullImageActivity.class, tapCell(position)).setup().get();
    }

    private Intent chooseInMenu(MateFullImageActivity activity, int index) {
        // Child 0 is the stub's main button, which opens the menu; the sub-menu button for index
        // sits at child index + 1, and clicking it closes the menu and reports index.
        CircleMenu menu = activity.findViewById(R.id.circle_menu);
        menu.getChildAt(0).performClick();
        menu.getChildAt(index + 1).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsOneCellPerWallpaperThroughPicasso() {
        assertEquals(images.size(), grid.getAdapter().getCount());
        for (int i = 0; i < images.size(); i++) {
            // Right after getView with a null convertView, the cell should hold the
            // w_progress_animation drawable, not the wallpaper itself.
            ImageView cell = grid.getAdapter().getView(i, null, grid).findViewById(R.id.grid_item);
            assertEquals(R.drawable.w_progress_animation, shadowOf(cell.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tapOpensTheWallpaperThroughTheAdFirstThenDirectly() {
        // Two taps in a row must each start MateFullImageActivity with the tapped position as the
        // position extra.
        Intent first = tapCell(2);
        assertEquals(MateFullImageActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(2, first.getIntExtra("position", -1));
        assertEquals(4, tapCell(4).getIntExtra("position", -1));
    }

    @Test
    public void pagerBrowsesAllWallpapersAndShowsTheAdEveryThirteenthPage() {
        MateFullImageActivity activity = openWallpaper(2);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(images.size(), pager.getAdapter().getCount());
        pager.setCurrentItem(4, false);
        assertEquals(4, activity.currentPosition);

        // One page turn at a time creates at most one page, so the count passes through 12.
        activity.interstitialAd = spy(activity.interstitialAd);
        while (activity.counter < 12) {
            turnPage(pager);
        }
        verify(activity.interstitialAd, never()).show();
        // At 12 the next turn should show the ad and reset the counter, which ends this loop.
        while (activity.counter == 12) {
            turnPage(pager);
        }
        // The stub's show() clears its loaded flag before calling onAdClosed, so isLoaded being
        // true afterwards shows that a new load followed the close.
        verify(activity.interstitialAd).show();
        assertEquals(0, activity.counter);
        assertTrue(activity.interstitialAd.isLoaded());
    }

    private void turnPage(ViewPager pager) {
        // turn is +1 or -1 and flips at either end, so each call changes the page: at page 5 of 6
        // with turn 1, next is 6, turn becomes -1 and the page goes to 4; at page 0 with turn -1,
        // next is -1 and the page goes to 1.
        int next = pager.getCurrentItem() + turn;
        if (next < 0 || next == images.size()) {
            turn = -turn;
            next = pager.getCurrentItem() + turn;
        }
        pager.setCurrentItem(next, false);
    }

    private Uri thirdWallpaper() {
        // The URI Utils.shareImage builds for the third image with this app's package name.
        return Uri.parse("android.resource://com.JalmeDex.Game.Wallpaper/" + images.get(2));
    }

    @Test
    public void shareSendsTheShownWallpaper() {
        Intent chooser = chooseInMenu(openWallpaper(2), 0);
        // Utils wraps the action in a chooser, so the real intent is its EXTRA_INTENT, and
        // ACTION_SEND carries the image as EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(thirdWallpaper(), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void setAsAttachesTheShownWallpaper() {
        Intent chooser = chooseInMenu(openWallpaper(2), 1);
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // Any action other than SEND carries the image as the intent's data instead of a stream.
        assertEquals(thirdWallpaper(), attach.getData());
    }

    @Test
    public void moreAppsShowsTheListOfOtherApps() {
        chooseInMenu(openWallpaper(2), 2);
        // moreApps starts no activity; it shows an AlertDialog listing a MateListAdapter.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getListView().getAdapter() instanceof MateListAdapter);
    }

    @Test
    public void rateUsOpensThisAppsStorePage() {
        // rateUs starts its VIEW intent without a chooser, so the started intent is checked
        // directly.
        Intent intent = chooseInMenu(openWallpaper(2), 3);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.JalmeDex.Game.Wallpaper",
                intent.getDataString());
    }

    @Test
    public void setWallpaperSetsTheShownWallpaper() {
        chooseInMenu(openWallpaper(2), 4);
        // Robolectric's WallpaperManager shadow records a wallpaper set from a resource id, which
        // this checks.
        assertTrue(WallpaperManager.getInstance(launcher).hasResourceWallpaper(images.get(2)));
        assertEquals("Successfully Set Game", ShadowToast.getTextOfLatestToast());
    }
}

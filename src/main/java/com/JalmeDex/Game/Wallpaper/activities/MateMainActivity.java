package com.JalmeDex.Game.Wallpaper.activities;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.JalmeDex.Game.Wallpaper.fragment.MateGridViewActivity;
import com.JalmeDex.Game.Wallpaper.utils.GAdMobHandler;
import com.JalmeDex.Game.Wallpaper.utils.Utils;

/**
 * Launcher: shows the wallpaper grid, and hands GAdMobHandler and Utils the context that their
 * static methods use. Utils follows the activity in front, since its dialog and intents start from
 * the circle menu of MateFullImageActivity.
 */
public class MateMainActivity extends AppCompatActivity {

    private static final Application.ActivityLifecycleCallbacks FRONT_ACTIVITY_TO_UTILS =
            new Application.ActivityLifecycleCallbacks() {
                public void onActivityResumed(Activity activity) {
                    Utils.context = activity;
                }

                public void onActivityCreated(Activity activity, Bundle bundle) {
                }

                public void onActivityStarted(Activity activity) {
                }

                public void onActivityPaused(Activity activity) {
                }

                public void onActivityStopped(Activity activity) {
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                }

                public void onActivityDestroyed(Activity activity) {
                }
            };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GAdMobHandler.context = this;
        // Unregistering first keeps a recreated launcher from adding the same callbacks twice.
        getApplication().unregisterActivityLifecycleCallbacks(FRONT_ACTIVITY_TO_UTILS);
        getApplication().registerActivityLifecycleCallbacks(FRONT_ACTIVITY_TO_UTILS);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new MateGridViewActivity()).commit();
    }
}

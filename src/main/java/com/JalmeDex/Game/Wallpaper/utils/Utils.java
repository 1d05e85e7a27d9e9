package com.JalmeDex.Game.Wallpaper.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.JalmeDex.Game.Wallpaper.adapter.MateListAdapter;

public class Utils {

    // The activity in front, handed over by MateMainActivity.
    public static Context context;

    /**
     * Starts a chooser for the Intent action named actionName ("ACTION_SEND" sends the image as a
     * stream, any other action carries it as data) with the image resId of packageName.
     */
    public static void shareImage(String actionName, String packageName, int resId) {
        Intent intent = new Intent(actionName.replace("ACTION_", "android.intent.action."));
        Uri uri = Uri.parse("android.resource://" + packageName + "/" + resId);
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            intent.setDataAndType(uri, "image/*");
        }
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void moreApps() {
        new AlertDialog.Builder(context).setAdapter(new MateListAdapter(context), null).show();
    }

    public static void rateUs() {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }
}

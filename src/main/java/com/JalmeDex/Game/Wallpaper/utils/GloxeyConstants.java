package com.JalmeDex.Game.Wallpaper.utils;

import com.JalmeDex.Game.Wallpaper.R;

import java.util.Arrays;
import java.util.List;

public class GloxeyConstants {

    /**
     * The wallpapers' drawable ids, in grid and pager order.
     */
    public static List<Integer> getImageList() {
        return Arrays.asList(R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3,
                R.drawable.wallpaper_4, R.drawable.wallpaper_5, R.drawable.wallpaper_6);
    }
}

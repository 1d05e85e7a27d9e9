/*
 * Backs a list of other apps, each row showing an icon, a name and a rating score. Each row's
 * download button opens that app's Play Store page when the device is online. Four parallel arrays
 * feed the rows by the same index. icon sets the row count through getCount, so name, package_name
 * and ratting_score must each be at least as long to avoid an index error in getView or in the
 * click handler.
 */
package com.JalmeDex.Game.Wallpaper.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.JalmeDex.Game.Wallpaper.R;
import com.JalmeDex.Game.Wallpaper.services.MateCheckConnection;

public class MateListAdapter extends BaseAdapter {
    ImageView img;
    TextView app_name, app_ratting_score;
    public Context context;
    Button down;

    int[] icon = {};
    String[] name = {};
    String[] package_name ={};
    String[] ratting_score={};

    public MateListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return icon.length;
    }

    @Override
    public Object getItem(int position) {
        return icon[position];
    }

    @Override
    public long getItemId(int i) {

        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, and the img, app_name, app_ratting_score and down
        // fields are repointed to it, so they only ever refer to the last row built.
        view = View.inflate(context, R.layout.list_item_mate, null);
        img = view.findViewById(R.id.app_icon);
        app_name = view.findViewById(R.id.app_name);
        app_ratting_score = view.findViewById(R.id.app_rate_score);
        down=view.findViewById(R.id.download);

        img.setImageResource(icon[position]);
        app_name.setText(name[position]);
        app_ratting_score.setText(ratting_score[position]);

       // position is captured as final so each button opens the package of its own row.
       down.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               boolean onLine = MateCheckConnection.isOnline(context.getApplicationContext());
               // When offline, a centered toast reports the network error and no intent is fired.
               if (!onLine) {
                   Toast toast = Toast.makeText(context.getApplicationContext(), R.string.nework_eror, Toast.LENGTH_SHORT);

                   toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);

                   toast.show();
               } else {
                   Intent intent = new Intent();
                   intent.setAction(Intent.ACTION_VIEW);
                   // The BROWSABLE category with an https Play Store link lets either the Play
                   // Store app or a browser handle the request.
                   intent.addCategory(Intent.CATEGORY_BROWSABLE);

                   intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + package_name[position]));

                   context.startActivity(intent);
               }
           }
       });


return view;
    }


}

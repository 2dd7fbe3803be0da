/*
 * Supplies the rows of an adapter-backed list or grid of other apps. Each row shows an AppList
 * entry's name and icon, is sized to a third of the screen width, and opens the entry's URL with
 * an ACTION_VIEW intent when its card is tapped. Rows are reused through a ViewHolder kept in the
 * view's tag, so child views are looked up only when a row is first inflated.
 */
package com.dalnetra.birthdaysongwithname.Adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalnetra.birthdaysongwithname.R;
import com.dalnetra.birthdaysongwithname.parser.AppList;

import java.util.ArrayList;

public class AppListAdapterBack extends BaseAdapter {

    private Activity activity;
    ArrayList<AppList> appLists = new ArrayList<AppList>();
    int width;

    public AppListAdapterBack(Activity activity, ArrayList<AppList> appLists) {
        this.activity = activity;
        this.appLists = appLists;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return appLists.size();
    }

    public Object getItem(int position) {
        // Returns the position itself rather than the AppList entry, so a caller of getItem must
        // index appLists to reach the data.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    private static LayoutInflater inflater = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder vh;

        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Read again on every getView call, so the row width follows the display metrics at the
        // time the row is bound.
        width = displayMetrics.widthPixels;

        if (rowView == null) {
            rowView = LayoutInflater.from(activity).inflate(R.layout.list_appstore_back, parent, false);
            // Row width is a third of the screen: a 1080 px wide display gives 360 px rows, and
            // the height follows the content.
            rowView.setLayoutParams(new ViewGroup.LayoutParams(width / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
            vh = new ViewHolder();

            vh.card_view1 = rowView.findViewById(R.id.card_view1);
            vh.imgIcon = rowView.findViewById(R.id.imgLogo);
            vh.txtname = rowView.findViewById(R.id.txtName);
            rowView.setTag(vh);
        } else {
            // A recycled row keeps the holder set when it was first inflated, so only the text,
            // image and listener below change.
            vh = (ViewHolder) rowView.getTag();
        }

        vh.txtname.setText(appLists.get(position).getAppName());
        // Glide loads the icon in the background and shows the launcher icon until it arrives.
        Glide.with(activity).load(appLists.get(position).getAppImage()).placeholder(R.mipmap.ic_launcher).into(vh.imgIcon);
        // The listener is set again on every bind so a reused row opens the URL of its current
        // position, captured through the final parameter.
        vh.card_view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLists.get(position).getAppUrl())));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        System.gc();
        return rowView;
    }

    static class ViewHolder {
        TextView txtname;
        ImageView imgIcon;
        public CardView card_view1;
    }

}

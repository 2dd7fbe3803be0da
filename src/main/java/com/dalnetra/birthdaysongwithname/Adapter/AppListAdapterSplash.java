/*
 * Binds AppList entries into RecyclerView rows that show an app name and a center-cropped icon.
 * Tapping a row's card opens the entry's URL with an ACTION_VIEW intent, and a toast appears when
 * no activity can handle it. The click listener is attached once per holder in its constructor and
 * looks up the entry by the holder's adapter position at click time, so a recycled holder opens
 * the URL of the row it currently shows without the listener being set again on each bind.
 */
package com.dalnetra.birthdaysongwithname.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalnetra.birthdaysongwithname.R;
import com.dalnetra.birthdaysongwithname.parser.AppList;

import java.util.ArrayList;

public class AppListAdapterSplash extends RecyclerView.Adapter<AppListAdapterSplash.AppListViewHolder> {

    ArrayList<AppList> appLists = new ArrayList<AppList>();
    Context context;
    LayoutInflater layoutInflater;
    View view;

    public AppListAdapterSplash(Context context, ArrayList<AppList> appLists) {
        this.context = context;
        this.appLists = appLists;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public AppListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The field is overwritten by every inflation and holds only the most recently created
        // row.
        view = layoutInflater.inflate(R.layout.list_appstore_main, parent, false);
        return new AppListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppListViewHolder holder, int position) {
        holder.txtAppName.setText(appLists.get(position).getAppName());

        // asBitmap decodes the image as a still bitmap, which is then center-cropped into the
        // view; the launcher icon shows until loading finishes.
        Glide.with(context).load(appLists.get(position).getAppImage()).asBitmap().centerCrop().placeholder(R.mipmap.ic_launcher).into(holder.ivApp);

    }

    @Override
    public int getItemCount() {
        return appLists.size();
    }

    class AppListViewHolder extends RecyclerView.ViewHolder {

        TextView txtAppName;
        ImageView ivApp;
        LinearLayout cvApp;
        CardView card_view;

        public AppListViewHolder(View itemView) {
            super(itemView);
            txtAppName = itemView.findViewById(R.id.txtName);
            ivApp = itemView.findViewById(R.id.imgLogo);
            card_view = itemView.findViewById(R.id.card_view);

            card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The position is read when the card is clicked rather than captured when
                        // the holder was created, because the holder is reused for other rows.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLists.get(getAdapterPosition()).getAppUrl())));
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }
}

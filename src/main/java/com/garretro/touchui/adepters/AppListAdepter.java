/*
 * Feeds a RecyclerView with rows built from ApplistModel entries: each row inflates app_list_item,
 * a ViewHolder finds its icon and label once, and binding fills them from the model at that
 * position. A tap writes the row's package to the preferences key for this adapter's slot and
 * calls the listener with true; the adapter itself never changes its list.
 */
package com.garretro.touchui.adepters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.touchui.R;
import com.garretro.touchui.interfaces.RefreshFavoriteListListener;
import com.garretro.touchui.model.ApplistModel;

import java.util.ArrayList;

/**
 * The grid of apps for one favourite slot. Tapping a row stores its package ("None" for the None
 * row) as "FavoriteAppPackageName" + slot and asks the panel to rebuild.
 */
public class AppListAdepter extends RecyclerView.Adapter<AppListAdepter.ViewHolder> {

    private final Context context;
    /**
     * The caller's list is kept, not copied, and is read on every bind and count.
     */
    private final ArrayList<ApplistModel> applist;
    /**
     * Appended to the preference key, so each slot number has its own saved favourite.
     */
    private final int slotNo;
    private final RefreshFavoriteListListener refreshFavoriteListListener;
    private final SharedPreferences sharedPreferences;

    public AppListAdepter(Context context, ArrayList<ApplistModel> applist, LinearLayout favoriteSelect, int slotNo,
                          RefreshFavoriteListListener refreshFavoriteListListener) {
        this.context = context;
        this.applist = applist;
        this.slotNo = slotNo;
        this.refreshFavoriteListListener = refreshFavoriteListListener;
        // Mode 0 is private mode, the same file that MainActivity opens by name.
        sharedPreferences = context.getSharedPreferences("myPreferences", 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured as final so the click listener below refers to this row's model even after the
        // holder is rebound.
        final ApplistModel app = applist.get(position);
        holder.icon.setImageDrawable(app.getIcon());
        holder.name.setText(app.getName());
        // Labels follow the icon colour chosen for the panel, opaque white when none is saved.
        holder.name.setTextColor(sharedPreferences.getInt("AssistiveTouchIconColor", 0xFFFFFFFF));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A model with no package is the None row; its choice is saved as the text "None".
                String packageName = app.getPackageName() == null ? "None" : app.getPackageName();
                // For slot 3 the key is "FavoriteAppPackageName3"; a second tap on another row
                // overwrites it.
                sharedPreferences.edit().putString("FavoriteAppPackageName" + slotNo, packageName).apply();
                // Passing true asks the listener to rebuild the panel with the new favourite.
                refreshFavoriteListListener.getState(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return applist.size();
    }

    /**
     * Holds the two child views of one inflated row so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon);
            name = itemView.findViewById(R.id.app_name);
        }
    }
}

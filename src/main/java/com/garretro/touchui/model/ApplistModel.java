/*
 * Plain holder for one row of the favourite picker: icon and name are what AppListAdepter shows,
 * and package name is what it saves. A null package name marks the "None" row, which
 * AppListAdepter stores as the text "None".
 */
package com.garretro.touchui.model;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * One row of the favourite app list: an installed app, or the "None" row.
 */
public class ApplistModel {

    private Drawable icon;
    private String name;
    /**
     * An Intent kept with the row; AppListAdepter does not read it.
     */
    private Intent appicationIntent;
    /**
     * Null for the "None" row.
     */
    private String packageName;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Intent getAppicationIntent() {
        return appicationIntent;
    }

    public void setAppicationIntent(Intent appicationIntent) {
        this.appicationIntent = appicationIntent;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}

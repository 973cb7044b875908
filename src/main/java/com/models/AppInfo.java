package com.models;

import android.content.pm.ServiceInfo;
import android.graphics.drawable.Drawable;

/**
 * One app row: an installed app (version = first install time in ms, description = last update
 * time in ms, className = version name) or an APK backup (version = the file's path,
 * description = version name).
 */
public class AppInfo {
    private final String label;
    private final String packageName;
    private final Drawable icon;
    private final String version;
    private final String description;
    /**
     * Always null for an APK backup row.
     */
    private final String className;
    /**
     * Null for an app that requests no permissions. The getters return these same arrays, so a
     * caller's change to an array shows in this object.
     */
    private final String[] permissions;
    private final ServiceInfo[] services;

    public AppInfo(String label, String packageName, Drawable icon, String version, String description,
                   String className, String[] permissions, ServiceInfo[] services) {
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
        this.version = version;
        this.description = description;
        this.className = className;
        this.permissions = permissions;
        this.services = services;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getClassName() {
        return className;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public ServiceInfo[] getServices() {
        return services;
    }
}

/*
 * Prepares a Robolectric device for the service tests. newProcess clears static state held by
 * EventBus, AssistiveTouch and ScreenShotPreview, so one test cannot see another's views or
 * subscribers. enableService makes AccessibilityManager list AssistiveTouch as enabled and lets
 * the app's uid write settings. connect builds the service and connects it. overlays and overlay
 * then read back every view added through the application's WindowManager, which is where the
 * service's floating windows land.
 */
package com.garretro.touchui.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.os.Process;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import com.garretro.touchui.view.ScreenShotPreview;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

/**
 * The device as the tests need it: the user has turned the service on and let the app write
 * settings; the service is connected as Android connects it; its overlay windows can be read.
 */
public class Host {

    /** Static state as a new app process has it: each test starts from there. */
    public static void newProcess() {
        // With the default instance null, the next EventBus.getDefault() builds a new bus, so
        // subscribers registered by an earlier test are gone.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Both static fields are cleared so a window manager or floating view from an earlier test
        // is not carried into the next one.
        AssistiveTouch.windowManager = null;
        AssistiveTouch.AssistiveTouchview = null;
        // The field is reached by reflection, by its name "view", so renaming it in
        // ScreenShotPreview breaks this line at run time.
        ReflectionHelpers.setStaticField(ScreenShotPreview.class, "view", null);
    }

    /**
     * The enabled entry is matched on package name plus class name, so both come from the app and
     * AssistiveTouch. The app op grants OP_WRITE_SETTINGS to this process's own uid, as a user
     * would in the settings screen.
     */
    public static void enableService() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo serviceInfo = new ServiceInfo();
        serviceInfo.packageName = app.getPackageName();
        serviceInfo.name = AssistiveTouch.class.getName();
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = serviceInfo;
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.setResolveInfo(resolveInfo);
        shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.singletonList(info));
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /**
     * create() runs only onCreate; the explicit onServiceConnected call does the part the system
     * would do once the accessibility service is bound.
     */
    public static AssistiveTouch connect() {
        AssistiveTouch service = Robolectric.buildService(AssistiveTouch.class).create().get();
        service.onServiceConnected();
        return service;
    }

    /**
     * Views are read from Robolectric's ShadowWindowManagerImpl for the application's
     * WindowManager, so views added through any other WindowManager are not listed.
     */
    public static List<View> overlays() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    /**
     * Returns the first overlay whose id matches, or null when none does.
     */
    public static View overlay(int id) {
        for (View view : overlays()) {
            if (view.getId() == id) {
                return view;
            }
        }
        return null;
    }
}

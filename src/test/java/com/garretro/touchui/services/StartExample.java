/*
 * Prints the service's floating windows and the launcher's layout as indented text, with no
 * assertions. The start test enables and connects AssistiveTouch, prints its overlays, taps the
 * button and prints them again. It then builds MainActivity and prints its content view.
 */
package com.garretro.touchui.services;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.garretro.touchui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, and prints what it shows:
 * mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    /**
     * A view that is not VISIBLE, whether INVISIBLE or GONE, is skipped along with its whole
     * subtree. Each line is indent, simple class name, then optional id, text and state. For
     * example, a checked Switch with id wifi and text Wi-Fi prints as Switch #wifi "Wi-Fi" [on]. A
     * CompoundButton is also a TextView, so it gets both text and state.
     */
    static void print(String indent, View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // getResourceEntryName throws Resources.NotFoundException for an id that is not a
        // resource, such as one made by View.generateViewId.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [on]" : " [off]")
                : view instanceof Spinner ? " [" + ((Spinner) view).getSelectedItem() + "]" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + state);
        // A Spinner is a ViewGroup, but its children are not walked; only the selected item
        // printed above stands for it.
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(indent + "  ", ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Each window is printed at one indent level below the title line.
     */
    static void printOverlays(String title) {
        System.out.println("== " + title);
        for (View window : Host.overlays()) {
            print("  ", window);
        }
    }

    @Test
    public void start() {
        Host.enableService();
        AssistiveTouch service = Host.connect();
        printOverlays("AssistiveTouch connected: the floating button");
        service.performSingleTapAction();
        printOverlays("The button tapped: the menu");

        // setup() drives the activity through create, start, resume and visible, so its layout
        // exists before it is printed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== The launcher, MainActivity");
        print("  ", main.findViewById(android.R.id.content));
    }
}

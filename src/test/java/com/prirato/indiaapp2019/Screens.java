package com.prirato.indiaapp2019;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.prirato.indiaapp2019.DashboardMain.DashboardActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app as a user would: launches it, taps and opens the screens it starts. */
public final class Screens {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private Screens() {
    }

    /** Launches the app with the launcher's intent, as Android does. */
    public static DashboardActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        return (DashboardActivity) open(launch);
    }

    /** Builds, starts and shows the activity an intent names. */
    public static Activity open(Intent intent) {
        Class<? extends Activity> type;
        try {
            // Robolectric builds an activity from its class, so the intent must name an explicit
            // component. Without one, getComponent() is null and this throws.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // setup() runs the activity through create, start, resume and becoming visible. The idle
        // then runs work the activity posted during those steps.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs every main-looper task due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view. The clock moves on two seconds first: the app drops taps within 1000 ms of
     * the last one, and of boot time 0.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        idle();
    }

    /** Taps the row or tile at a position of a list. */
    public static void tapRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Only laid-out rows have a holder. This fails with a message instead of a
        // NullPointerException.
        assertNotNull("row " + position + " is not laid out", holder);
        tap(holder.itemView);
    }

    /** The activity that the last tap started from a screen, or null. */
    public static Intent started(Activity from) {
        // Each recorded start is returned once and then consumed, so a second call gives the next
        // start or null. The RTO double-tap test relies on this.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps a screen's toolbar search action and returns the SearchView it opens. */
    public static SearchView openSearch(Activity activity) {
        tap(activity.findViewById(R.id.action_search));
        // Searches depth-first from the decor view for the SearchView the action expanded. Returns
        // null if none is found.
        return findSearchView(activity.getWindow().getDecorView());
    }

    private static SearchView findSearchView(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        // The instanceof check in the condition lets views that are not groups skip the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SearchView found = findSearchView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a home tile and opens the screen it starts. */
    public static Activity openTile(DashboardActivity dashboard, int position) {
        tapRow((RecyclerView) dashboard.findViewById(R.id.recyclerview_id), position);
        Intent intent = started(dashboard);
        assertNotNull("tile " + position + " started nothing", intent);
        return open(intent);
    }
}

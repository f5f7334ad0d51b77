/*
 * Holds the app's current theme number in static fields and applies it to activities.
 * changeToTheme stores the chosen number, finishes the activity and starts a new instance of the
 * same class. Activities such as TouristPlacesStaggeredViewActivity call onActivityCreateSetTheme
 * before setContentView, which maps the number to a style. The class also carries a few unrelated
 * constants.
 */
package com.prirato.indiaapp2019.Utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.prirato.indiaapp2019.R;

public class Util extends AppCompatActivity {
    /**
     * Copy of theme, written by both methods below and read only in the switch.
     */
    private static int sTheme;
    public static final int THEME_DEFAULT = 0;
    public static final int THEME_ONE = 1;
    public static final int THEME_TWO = 2;
    public static final int THEME_THREE = 3;
    public static final int THEME_FOUR = 4;
    public static final int THEME_FIVE = 5;
    public static final int THEME_SIX = 6;
    public static final int THEME_SEVEN = 7;
    public static int CURRENT_YEAR = 2020;
    public static final int MobileData = 2;
    public static final int WifiData = 1;
    public static final int THEME_EIGHT = 8;
    public static final int THEME_NINE = 9;
    public static final int THEME_TEN = 10;
    public static final int THEME_ELEVEN = 11;
    public static final int THEME_TWELE = 12;
    private static final String TAG = "Util";

    /**
     * The theme value read on each onActivityCreateSetTheme; changing it affects only activities
     * created afterwards.
     */
    public static int theme;

    /**
     * Recreates the activity so the new theme is applied. theme is set too, because
     * onActivityCreateSetTheme copies sTheme from it.
     */
    public static void changeToTheme(Activity activity, int theme) {
        sTheme = theme;
        Util.theme = theme;

        // The running screen is replaced with a fresh instance because a theme is applied only
        // while an activity is being created.
        activity.finish();

        activity.startActivity(new Intent(activity, activity.getClass()));
        // Replaces the default transition with a fade between the old and new instance.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Copies theme into sTheme and sets the matching style. Values 1 to 11 map to their own
     * styles; 0, 12 (THEME_TWELE) or any other value fall to MyAppTheme. For example, 6 gives
     * customtheme6 and 12 gives MyAppTheme. It must run before setContentView to affect the
     * inflated views.
     */
    public static void onActivityCreateSetTheme(Activity activity) {
        sTheme = theme;
        Log.d(TAG, "" + sTheme);
        switch (sTheme) {
            case THEME_ONE:
                activity.setTheme(R.style.CustomTheme1);
                break;
            case THEME_TWO:
                activity.setTheme(R.style.CustomTheme2);
                break;
            case THEME_THREE:
                activity.setTheme(R.style.CustomTheme3);
                break;
            case THEME_FOUR:
                activity.setTheme(R.style.CustomTheme4);
                break;
            case THEME_FIVE:
                activity.setTheme(R.style.CustomTheme5);
                break;
            case THEME_SIX:
                activity.setTheme(R.style.customtheme6);
                break;
            case THEME_SEVEN:
                activity.setTheme(R.style.customtheme7);
                break;
            case THEME_EIGHT:
                activity.setTheme(R.style.customtheme8);
                break;
            case THEME_NINE:
                activity.setTheme(R.style.customtheme9);
                break;
            case THEME_TEN:
                activity.setTheme(R.style.customtheme10);
                break;
            case THEME_ELEVEN:
                activity.setTheme(R.style.customtheme11);
                break;
            default:
                activity.setTheme(R.style.MyAppTheme);
        }
    }

}

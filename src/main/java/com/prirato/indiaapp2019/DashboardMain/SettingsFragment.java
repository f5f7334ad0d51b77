/*
 * Builds the settings screen, where five cards open an about page, the feedback screen, the app's
 * store listing, a share chooser and a theme picker dialog. Every card click passes the same
 * one-second debounce on the shared mLastClickTime, so a tap on one card also blocks taps on the
 * others for that second. onCreateView reads the saved theme index from the "ThemeColor.txt"
 * preferences. showCustomDialog then marks that entry with a check icon. Picking a theme writes
 * the index back to the same preferences and then hands it to Util to apply to the host activity.
 */
package com.prirato.indiaapp2019.DashboardMain;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.prirato.indiaapp2019.BuildConfig;
import com.prirato.indiaapp2019.FeedBack.FeedBackActivity;
import com.prirato.indiaapp2019.R;
import com.prirato.indiaapp2019.Utils.Util;
import com.prirato.indiaapp2019.WebView.WebViewActivity;

import java.util.Objects;

public class SettingsFragment extends Fragment {
    private static final String TAG = "SettingsFragment";

    /**
     * Bound in onCreateView from settings_fragment. Code that runs before the view is created sees
     * these as null.
     */
    TextView mAboutUs, mFeedback, mRateUs, mShare, mTheme;
    CardView cardAboutus, cardFeedback, cardThemes, cardRateUs, cardShare;

    /**
     * Time in SystemClock.elapsedRealtime milliseconds of the last click that got through. It is 0
     * until the first accepted tap, so the first tap after boot plus one second always passes.
     */
    private long mLastClickTime = 0;

    /**
     * Theme index loaded in onCreateView. showCustomDialog switches on it to decide which entry
     * gets the check mark.
     */
    int selectedThemeColor;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.settings_fragment, container, false);

        mAboutUs = view.findViewById(R.id.txt_aboutus);
        mFeedback = view.findViewById(R.id.txt_feedback);
        mRateUs = view.findViewById(R.id.txt_rateus);
        mTheme = view.findViewById(R.id.txt_theme);
        mShare = view.findViewById(R.id.txt_share);


        cardAboutus = view.findViewById(R.id.cardAboutus);
        cardFeedback = view.findViewById(R.id.cardFeedback);
        cardThemes = view.findViewById(R.id.cardThemes);
        cardRateUs = view.findViewById(R.id.cardRateUs);
        cardShare = view.findViewById(R.id.cardShare);


        //Font
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + "Roboto-Medium.ttf");

        mAboutUs.setTypeface(typeface);
        mFeedback.setTypeface(typeface);
        mTheme.setTypeface(typeface);
        mRateUs.setTypeface(typeface);
        mShare.setTypeface(typeface);


        cardAboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: with mLastClickTime at 5000, a tap at 5600 gives 600 < 1000 and is
                // dropped, while a tap at 6100 gives 1100 and goes through. elapsedRealtime keeps
                // counting during sleep and is not moved by wall-clock changes.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("URL", "file:///android_asset/aboutus.html");
                intent.putExtra("TITLE", getResources().getString(R.string.about_us));
                startActivity(intent);
            }
        });


        cardThemes.setOnClickListener(new View.OnClickListener() {
            // This annotation only informs lint. The runtime guards are the SDK_INT checks around
            // setForeground in showCustomDialog.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showCustomDialog();
            }
        });


        cardFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // No extras are passed, so FeedBackActivity starts the same way every time.
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
            }
        });

        cardRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Uses the same debounce as the other cards, so a double tap cannot launch the
                // store twice.
                goToStore();
            }
        });
        cardShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    // The link is built from BuildConfig.APPLICATION_ID, so it follows the
                    // application id of whichever build variant is running.
                    String shareMessage = "\n\nIndia App - Best ever app made for India :\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // createChooser forces the app picker on every share, even if the user set a
                    // default for text/plain. Any exception thrown while building or launching it
                    // is caught below and the tap has no visible effect.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }

            }
        });

        // Must use the same file name and key as setSharedPref, or the saved choice is never read
        // back.
        try {
            //Get theme color from shared preferences
            SharedPreferences sharedPref = getContext().getSharedPreferences("ThemeColor.txt", Context.MODE_PRIVATE);
            // If "theme" was never written, the read falls back to Util.THEME_DEFAULT. If the read
            // itself throws, the field keeps its initial int value of 0.
            selectedThemeColor = sharedPref.getInt("theme", Util.THEME_DEFAULT);
        } catch (Exception ex) {
        }

        return view;
    }

    private void goToStore() {
        // Tries the market: scheme first, which only resolves if an installed app handles it.
        // requireNonNull throws here if the fragment is no longer attached.
        Uri uri = Uri.parse("market://details?id=" + Objects.requireNonNull(getContext()).getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags open the listing in a separate task and keep it out of the back stack once
        // the user leaves. Returning to the app therefore lands back on this screen.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Reached only when nothing handles market:. The same listing is opened through an
            // http URL, which a browser can handle. If this second start also finds no handler,
            // its ActivityNotFoundException is not caught.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
        }
    }


    /**
     * Sends a text/plain intent with empty text through a chooser with an empty title.
     */
    private void share() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, ""));
    }


    private void showCustomDialog() {
        Drawable mImageIcon = ContextCompat.getDrawable(getActivity(), R.drawable.ic_check_black_24dp);
        // The activity's content view is used only to resolve the popup's layout parameters. The
        // inflated view is attached by the dialog through setView, not added to this group.
        ViewGroup viewGroup = Objects.requireNonNull(getActivity()).findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(Objects.requireNonNull(getContext())).inflate(R.layout.themes_popup, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getContext()));
        builder.setView(dialogView);


        View themeDefault = dialogView.findViewById(R.id.themeDefault);
        View theme1 = dialogView.findViewById(R.id.theme1);
        View theme2 = dialogView.findViewById(R.id.theme2);
        View theme3 = dialogView.findViewById(R.id.theme3);
        View theme4 = dialogView.findViewById(R.id.theme4);
        View theme5 = dialogView.findViewById(R.id.theme5);
        View theme6 = dialogView.findViewById(R.id.theme6);
        View theme7 = dialogView.findViewById(R.id.theme7);
        View theme8 = dialogView.findViewById(R.id.theme8);
        View theme9 = dialogView.findViewById(R.id.theme9);
        View theme10 = dialogView.findViewById(R.id.theme10);
        View theme11 = dialogView.findViewById(R.id.theme11);


        // alertDialog is final so each option's listener can cancel it after saving the choice.
        final AlertDialog alertDialog = builder.create();


        alertDialog.show();

        // selectedThemeColor comes from onCreateView, so the check mark shows the preference as it
        // was read when the view was created. setForeground exists on plain Views only from API
        // 23, so on older devices no entry is marked.
        switch (selectedThemeColor) {
            case Util.THEME_DEFAULT:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    themeDefault.setForeground(mImageIcon);
                }
                break;
            case Util.THEME_ONE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    theme1.setForeground(mImageIcon);
                }
                break;
            case Util.THEME_TWO:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    theme2.setForeground(mImageIcon);
                }
                break;
            case Util.THEME_THREE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    theme3.setForeground(mImageIcon);
                }
                break;
            case Util.THEME_FOUR:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    theme4.setForeground(mImageIcon);
                }
                break;

            case Util.THEME_FIVE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    theme5.setForeground(mImageIcon);
                }
                break;
            case Util.THEME_SIX:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    theme6.setForeground(mImageIcon);
                }
                break;
            case Util.THEME_SEVEN:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    theme7.setForeground(mImageIcon);
                }
                break;
            case Util.THEME_EIGHT:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    theme8.setForeground(mImageIcon);
                }
                break;
            case Util.THEME_NINE:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    theme9.setForeground(mImageIcon);
                }
                break;
            case Util.THEME_TEN:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    theme10.setForeground(mImageIcon);
                }
                break;
            case Util.THEME_ELEVEN:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    theme11.setForeground(mImageIcon);
                }
                break;
            // An index matching none of the cases falls back to marking the default entry, the
            // same result as THEME_DEFAULT.
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    themeDefault.setForeground(mImageIcon);
                }
                break;

        }
        // In every option the preference is written before setUtils runs, so the choice is already
        // stored whatever changeToTheme does to the activity. The index passed here must match the
        // case label in the switch above.
        themeDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedPref(Util.THEME_DEFAULT);
                alertDialog.cancel();
                setUtils(Util.THEME_DEFAULT);

            }
        });
        theme1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedPref(Util.THEME_ONE);
                alertDialog.cancel();
                setUtils(Util.THEME_ONE);
            }
        });
        theme2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedPref(Util.THEME_TWO);
                alertDialog.cancel();
                setUtils(Util.THEME_TWO);
            }
        });

        theme3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedPref(Util.THEME_THREE);
                alertDialog.cancel();
                setUtils(Util.THEME_THREE);
            }
        });

        theme4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedPref(Util.THEME_FOUR);
                alertDialog.cancel();
                setUtils(Util.THEME_FOUR);
            }
        });

        theme5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedPref(Util.THEME_FIVE);
                alertDialog.cancel();
                setUtils(Util.THEME_FIVE);
            }
        });
        theme6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedPref(Util.THEME_SIX);
                alertDialog.cancel();
                setUtils(Util.THEME_SIX);
            }
        });

        theme7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedPref(Util.THEME_SEVEN);
                alertDialog.cancel();
                setUtils(Util.THEME_SEVEN);
            }
        });

        theme8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedPref(Util.THEME_EIGHT);
                alertDialog.cancel();
                setUtils(Util.THEME_EIGHT);
            }
        });

        theme9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedPref(Util.THEME_NINE);
                alertDialog.cancel();
                setUtils(Util.THEME_NINE);
            }
        });

        theme10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedPref(Util.THEME_TEN);
                alertDialog.cancel();
                setUtils(Util.THEME_TEN);
            }
        });
        theme11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSharedPref(Util.THEME_ELEVEN);
                alertDialog.cancel();
                setUtils(Util.THEME_ELEVEN);
            }
        });

    }

    /**
     * Writes to the same file and key that onCreateView reads. An existing value is overwritten,
     * and writing the current index again leaves it unchanged.
     */
    public void setSharedPref(int theme) {
        //Set theme Color in Shared Pref.
        SharedPreferences sharedPref = getContext().getSharedPreferences("ThemeColor.txt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("theme", theme);
        // apply updates the in-memory preferences at once and writes to disk in the background. A
        // read in this process right after, even one set off by setUtils, already sees the new
        // index.
        editor.apply();
    }

    /**
     * Stores the index in the static Util.theme before passing it on, so other code that reads
     * Util.theme sees the new choice.
     */
    public void setUtils(int theme) {
        //Set Theme in Util Class
        Util.theme = theme;
        // requireNonNull throws a NullPointerException if the fragment has been detached from its
        // activity by the time the option is tapped.
        Util.changeToTheme(Objects.requireNonNull(getActivity()), Util.theme);
    }


}

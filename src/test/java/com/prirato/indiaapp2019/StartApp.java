package com.prirato.indiaapp2019;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start, with Robolectric as the host: launches the app as the launcher does and prints the
 * texts its screen shows. Given -Dtitle=..., taps the view showing that text and prints the
 * screen that opens. Run it with: mvn test -Dtest=StartApp [-Dtitle=Emergency]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class StartApp {

    @Test
    public void start() {
        Activity dashboard = Screens.launch();
        print(dashboard);

        // With no title given, only the dashboard is printed.
        String title = System.getProperty("title");
        if (title == null || title.isEmpty()) {
            return;
        }
        View target = null;
        for (View view : shown(dashboard)) {
            // contentEquals compares characters, so styled text also matches. The first match in
            // layout order wins.
            if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
                target = view;
                break;
            }
        }
        if (target == null) {
            System.out.println("No view shows \"" + title + "\"");
            return;
        }
        // The matched text usually sits inside a clickable row. This climbs to the nearest
        // clickable ancestor and stops at the root, whose parent is not a View.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        Screens.tap(target);
        Intent next = Screens.started(dashboard);
        // If the tap started nothing, for example because it toggled or opened a dialog, the
        // dashboard is printed again.
        print(next == null ? dashboard : Screens.open(next));
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (View view : shown(activity)) {
            if (view instanceof TextView) {
                System.out.println(((TextView) view).getText());
            } else if (view instanceof WebView) {
                System.out.println("[page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
            } else {
                // shown() returns only text views, web views and pagers, so anything else here is
                // a pager.
                ViewPager pager = (ViewPager) view;
                StringBuilder pages = new StringBuilder("[pages");
                for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                    // " *" marks the current page, giving for example "[pages *2019 2020 2021
                    // 2022]".
                    pages.append(i == pager.getCurrentItem() ? " *" : " ").append(pager.getAdapter().getPageTitle(i));
                }
                System.out.println(pages.append("]"));
            }
        }
    }

    /** The texts, web pages and pagers on screen, in layout order. */
    private static List<View> shown(Activity activity) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        return views;
    }

    private static void collect(View view, List<View> views) {
        // isShown() is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // && binds tighter than ||. Empty text views are skipped, but every web view is kept.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 || view instanceof WebView) {
            views.add(view);
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            // Only the current page shows. Its tab titles are listed from the adapter, and a
            // page stands at its index times the pager's width (the host draws no scroll frames).
            ViewPager pager = (ViewPager) view;
            views.add(pager);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                // Decor children such as title strips are not pages. With a width of 1080 px, page
                // 2 stands at left 2160.
                if (!((ViewPager.LayoutParams) page.getLayoutParams()).isDecor
                        && page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                    collect(page, views);
                }
            }
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), views);
            }
        }
    }
}

package com.prirato.indiaapp2019;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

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

        String title = System.getProperty("title");
        if (title == null || title.isEmpty()) {
            return;
        }
        View target = find(dashboard.getWindow().getDecorView(), title);
        if (target == null) {
            System.out.println("No view shows \"" + title + "\"");
            return;
        }
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        Screens.tap(target);
        Intent next = Screens.started(dashboard);
        print(next == null ? dashboard : Screens.open(next));
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view instanceof WebView && view.isShown()) {
            System.out.println("[page " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
        }
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            ViewPager pager = (ViewPager) view;
            StringBuilder pages = new StringBuilder("[pages");
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                pages.append(i == pager.getCurrentItem() ? " *" : " ").append(pager.getAdapter().getPageTitle(i));
            }
            System.out.println(pages.append("]"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static View find(View view, String text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

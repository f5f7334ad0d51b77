package com.prirato.indiaapp2019.DashboardMain;

/**
 * Posted over EventBus by the home grid; DashboardActivity shows the map page when
 * isSetSecondFragment() is true.
 */
public class CustomEvent {
    /**
     * Defaults to false, so an event posted without setting it leaves the pager on its current
     * page.
     */
    private boolean setSecondFragment;

    public boolean isSetSecondFragment() {
        return setSecondFragment;
    }

    public void setSetSecondFragment(boolean setSecondFragment) {
        this.setSecondFragment = setSecondFragment;
    }
}

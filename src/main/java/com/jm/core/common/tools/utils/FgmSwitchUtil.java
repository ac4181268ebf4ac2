package com.jm.core.common.tools.utils;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one fragment at a time in a container of the activity, hiding (not removing) the others.
 */
public class FgmSwitchUtil {

    private final FragmentManager fragmentManager;
    private final int containerId;
    private Fragment current;
    /** Fragments this switcher has added; isAdded() lags until the commit runs. */
    private final List<Fragment> added = new ArrayList<>();

    public FgmSwitchUtil(FragmentActivity activity, @IdRes int containerId) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerId = containerId;
    }

    /**
     * Adds the fragment (first time) or shows it, hiding the one shown before.
     */
    public void showFragment(Fragment fragment) {
        if (fragment == null || fragment == current) {
            return;
        }
        switchContent(current, fragment);
    }

    /**
     * Hides from and shows to (adding to first if needed).
     */
    public void switchContent(Fragment from, Fragment to) {
        if (to == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (from != null && from != to && (from.isAdded() || added.contains(from))) {
            transaction.hide(from);
        }
        if (!to.isAdded() && !added.contains(to)) {
            transaction.add(containerId, to);
            added.add(to);
        } else {
            transaction.show(to);
        }
        transaction.commitAllowingStateLoss();
        current = to;
    }
}

/*
 * Serves pre-built fragments and their titles from two parallel arrays indexed by page position.
 * The page count follows the fragments array, so titles needs at least as many entries.
 */
package com.calmeto.smarthelper.mesh.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of a node's setting screen, each with its tab title.
 */
public class SettingPagerAdapter extends FragmentPagerAdapter {

    private final Fragment[] fragments;
    private final String[] titles;

    public SettingPagerAdapter(FragmentManager fragmentManager, Fragment[] fragments, String[] titles) {
        // With this behavior only the visible page reaches RESUMED; the others stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same instance on every call; FragmentPagerAdapter calls getItem only when
        // its fragment manager has no fragment for that position yet.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

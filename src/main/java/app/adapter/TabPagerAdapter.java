/*
 * Supplies pages to a pager: page i shows fragments.get(i) under the tab label titles.get(i), and
 * the page count comes from the fragment list alone.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.adapter.BaseFragmentPagerAdapter;
import androidx.annotation.Nullable;

import java.util.List;

public class TabPagerAdapter extends BaseFragmentPagerAdapter {
    public List<String> titles;

    public List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager pFragmentManager, List<Fragment> fragments, List<String> titles) {
        super(pFragmentManager,fragments);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // titles needs at least as many entries as fragments, because getPageTitle is called with
        // the same positions.
        return (fragments != null ? fragments.size() : 0);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}

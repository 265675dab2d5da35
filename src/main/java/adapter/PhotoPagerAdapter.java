/*
 * Supplies the pager's pages: position 0 is a new KeyboardThemeFragment and every other position a
 * new ValdeTixFragment, with the page count set by the caller.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.valdetix.settings.KeyboardThemeFragment;
import app.valdetix.settings.ValdeTixFragment;

/**
 * Photo's pages: the theme editor first, then the second settings page.
 */
public class PhotoPagerAdapter extends FragmentStatePagerAdapter {
    private final int count;

    public PhotoPagerAdapter(FragmentManager fragmentManager, int count) {
        super(fragmentManager);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        // The count is used as given, so with a count of 3 both positions 1 and 2 get a
        // ValdeTixFragment.
        if (position == 0) {
            return new KeyboardThemeFragment();
        }
        return new ValdeTixFragment();
    }

    @Override
    public int getCount() {
        return count;
    }
}

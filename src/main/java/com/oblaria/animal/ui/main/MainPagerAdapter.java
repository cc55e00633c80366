package com.oblaria.animal.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.oblaria.animal.ui.user.UserFragment;

/**
 * Two pages: position 0 is the main fragment and position 1 is the user fragment.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final Fragment createFragment(int position) {
        if (position == 0) {
            return new MainFragment();
        }
        if (position == 1) {
            return new UserFragment();
        }
        // Only positions 0 and 1 exist, matching getItemCount; any other position throws.
        throw sneakyThrow(new IllegalAccessException("should not be reached."));
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.telrevio.healthy.homepage_4.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the home-page fragments.
 */
public class DBaseFragment extends Fragment {
}

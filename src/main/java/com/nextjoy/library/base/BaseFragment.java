package com.nextjoy.library.base;

import androidx.fragment.app.Fragment;

/**
 * Common parent of the app's fragments. Subclasses build their own views in onCreateView.
 */
public class BaseFragment extends Fragment {
}

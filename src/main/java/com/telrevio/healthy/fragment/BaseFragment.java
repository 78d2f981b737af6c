/*
 * Base fragment that gives subclasses an onBackPressed hook, which does nothing unless a subclass
 * overrides it.
 */
package com.telrevio.healthy.fragment;

import androidx.fragment.app.Fragment;

/**
 * fragment 中返回事件用这个而不是用onBackPressed 可以起到多层fragment的时候逐层返回
 */
public class BaseFragment extends Fragment {
    public void onBackPressed() {
    }
}

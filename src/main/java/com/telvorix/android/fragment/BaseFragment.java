/*
 * Base fragment that stores the result of getContext() in a public field during onCreate, so
 * subclasses can use it in later callbacks without fetching it again.
 */
package com.telvorix.android.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }
}

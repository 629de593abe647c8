/*
 * Base fragment that keeps the host activity as a FragmentNavigation when the activity implements
 * that interface.
 */
package com.rennerel.FontForWhatsapp.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
    FragmentNavigation navigation;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, navigation stays null, so subclasses must
        // check it before pushing.
        if (context instanceof FragmentNavigation) {
            navigation = (FragmentNavigation) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public interface FragmentNavigation {
        void pushFragment(Fragment fragment);
    }
}

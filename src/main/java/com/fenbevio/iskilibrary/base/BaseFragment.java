package com.fenbevio.iskilibrary.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base of the library's fragments: context, resources and extras are set before a subclass's
 * onCreate body runs; onPrepared is called once, when the view has been created.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected Resources resources;
    /**
     * The fragment's arguments (the hosting activity passes its intent extras).
     */
    protected Bundle extras;
    private boolean prepared;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        context = getActivity();
        resources = getResources();
        extras = getArguments();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!prepared) {
            prepared = true;
            onPrepared();
        }
    }

    /**
     * Called once the view is there; the subclass fills it.
     */
    public abstract void onPrepared();
}

/*
 * Shows the clock face picker. onCreate builds the model and presenter, then either puts a titled
 * ClockFaceFragment into the activity's container or closes the activity when no clock faces can
 * be offered.
 */
package com.android.customization.picker.clock;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import app.tasks2.ClockFaceModel;

import z.ClockFacePresenter;
import z.ClockFaceView;
import z.ClockFaceFragment;

public class ClockFacePickerActivity extends FragmentActivity implements ClockFaceView {

    public ClockFacePresenter presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558450);
        ClockFaceModel model = new ClockFaceModel(this);
        // The presenter is created before the availability check, so it exists even on the path
        // that ends in finish().
        presenter = new ClockFacePresenter(this, model);
        if (model.provider != null && model.available) {
            List clockFaces = model.clockFaces;
            // A missing list still shows the picker; only an empty one closes it
            if (clockFaces == null || !clockFaces.isEmpty()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                String title = getString(2131951928);
                Fragment fragment = new ClockFaceFragment();
                Bundle args = new Bundle();
                args.putCharSequence("ToolbarFragment.title", title);
                fragment.setArguments(args);
                transaction.replace(2131362739, fragment);
                // commitNow attaches the fragment before onCreate returns, and the return skips
                // finish(). finish() runs only when the provider is missing, the model is
                // unavailable or the list is empty.
                transaction.commitNow();
                return;
            }
        }
        finish();
    }
}

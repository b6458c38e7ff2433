/*
 * Base for the fixed-field verification screens: a subclass supplies layout, event title, field
 * ids and matching extra names, plus its own injection call. onCreateView injects from the host
 * VerificationActivity's component and wires the submit button; onClick checks every field and,
 * only when none is empty, logs and closes the activity with the values.
 */
package com.flutterwave.raveutils.verification;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveutils.R;
import com.flutterwave.raveutils.di.VerificationComponent;

import javax.inject.Inject;

/**
 * A screen of fields that must all be filled. Its button logs one event and hands the values back
 * to the caller, one extra per field.
 */
abstract class FormFragment extends Fragment implements View.OnClickListener {
    @Inject
    EventLogger logger;

    private final int layout;
    private final String title;
    /**
     * fields[i] is returned under extras[i]; extras needs at least as many entries as fields.
     */
    private final int[] fields;
    private final String[] extras;

    FormFragment(int layout, String title, int[] fields, String... extras) {
        this.layout = layout;
        this.title = title;
        this.fields = fields;
        this.extras = extras;
    }

    abstract void inject(VerificationComponent component);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);
        // Requires a VerificationActivity host; injection runs before the listener is set, so
        // logger is ready for any click.
        inject(((VerificationActivity) getActivity()).getComponent());
        view.findViewById(R.id.submitButton).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View button) {
        Intent data = new Intent();
        boolean filled = true;
        // Every field is checked rather than stopping at the first empty one, so each empty field
        // shows its own error.
        for (int i = 0; i < fields.length; i++) {
            EditText field = getView().findViewById(fields[i]);
            String value = field.getText().toString();
            if (value.isEmpty()) {
                field.setError(getString(R.string.required));
                filled = false;
            }
            data.putExtra(extras[i], value);
        }
        if (filled) {
            logger.logEvent(title, getArguments().getString(VerificationActivity.EXTRA_PUBLIC_KEY));
            ((VerificationActivity) getActivity()).finish(Activity.RESULT_OK, data);
        }
    }
}

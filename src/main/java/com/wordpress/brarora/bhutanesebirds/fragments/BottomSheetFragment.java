/*
 * Inflates a layout whose root is a single TextView and sets its text to the string passed in the
 * arguments.
 */
package com.wordpress.brarora.bhutanesebirds.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.wordpress.brarora.bhutanesebirds.R;

/**
 * Bottom sheet that shows the text of its "IBAname" argument.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        // Arguments must be set before the sheet is shown, since a null bundle makes this line
        // throw; a missing key gives null, which shows as empty text.
        view.setText(getArguments().getString("IBAname"));
        return view;
    }
}

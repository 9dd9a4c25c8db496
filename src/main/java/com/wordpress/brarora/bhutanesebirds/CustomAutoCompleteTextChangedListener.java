package com.wordpress.brarora.bhutanesebirds;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

/**
 * Only onTextChanged does any work: it logs each edit and asks EditObservation for the names that
 * match the input.
 */
public class CustomAutoCompleteTextChangedListener implements TextWatcher {
    Context context;
    public static final String TAG = "AutoSuggest textcher";

    public CustomAutoCompleteTextChangedListener(Context context){
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence userInput, int start, int before, int count) {
        Log.e(TAG, "user input:");
        // Throws ClassCastException unless the listener was built with an EditObservation context.
        EditObservation mcontext = (EditObservation) context;
        mcontext.showSuggestions(userInput.toString());

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

}

package com.dalnetra.birthdaysongwithname;

import android.widget.EditText;

public class RegexValiations {

    /**
     * True when the field holds something besides white space.
     */
    public static boolean hasText(EditText editText) {
        return editText.getText().toString().trim().length() > 0;
    }
}

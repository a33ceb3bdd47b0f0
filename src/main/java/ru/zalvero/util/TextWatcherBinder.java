package ru.zalvero.util;

import android.text.TextWatcher;
import android.widget.EditText;

/**
 * The name the generated bindings use for DataBinders.TextWatcherBinder; its static binders are
 * inherited.
 */
public abstract class TextWatcherBinder extends DataBinders.TextWatcherBinder {

    /**
     * The search bar binding's name for addWatcher. Its first pass may bring no watcher yet, and
     * a null watcher is not added.
     */
    public static void bindTextWatcher(EditText editText, TextWatcher textWatcher) {
        if (textWatcher != null) {
            addWatcher(editText, textWatcher);
        }
    }
}

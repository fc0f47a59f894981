/*
 * Holds references to a language row's root layout and radio button, fixed at construction;
 * getRoot returns the same object as the public root field.
 */
package app.binding;

import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one item_language row.
 */
public final class ItemLanguageBinding {
    public final ConstraintLayout root;
    public final RadioButton radioButton;

    public ItemLanguageBinding(ConstraintLayout root, RadioButton radioButton) {
        this.root = root;
        this.radioButton = radioButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}

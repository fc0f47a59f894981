/*
 * Holds the language screen's back button, language list, next button and system default radio
 * button as its caller passes them in.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_language that LanguageFragment keeps.
 */
public final class LanguageBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final RecyclerView languagesRv;
    public final TextView nextButton;
    public final RadioButton systemDefaultButton;

    /**
     * No lookups or null checks happen here; each field is whatever view the caller found.
     */
    public LanguageBinding(ConstraintLayout root, ImageView backButton, RecyclerView languagesRv,
                           TextView nextButton, RadioButton systemDefaultButton) {
        this.root = root;
        this.backButton = backButton;
        this.languagesRv = languagesRv;
        this.nextButton = nextButton;
        this.systemDefaultButton = systemDefaultButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}

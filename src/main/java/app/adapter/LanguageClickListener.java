/*
 * Handles a tap on a language row. It checks that row, turns off the fragment's system default
 * button and stores the row's code and name as the fragment's selection. It then rebinds the whole
 * list, and LanguageAdapter's bind logic unchecks the previously chosen row.
 */
package app.adapter;

import android.view.View;

import com.example.liveclockwallpaperapp.ui.fragments.appFrags.LanguageFragment;

import kotlin.jvm.internal.Intrinsics;
import app.model.LanguageItem;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter.LanguageViewHolder holder;
    public final LanguageAdapter adapter;
    public final LanguageItem item;

    public LanguageClickListener(LanguageAdapter.LanguageViewHolder languageViewHolder, LanguageAdapter languageAdapter, LanguageItem languageItem) {
        this.holder = languageViewHolder;
        this.adapter = languageAdapter;
        this.item = languageItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LanguageAdapter.LanguageViewHolder languageViewHolder = this.holder;
        // Fails fast if the captured holder, adapter or item is null.
        Intrinsics.checkNotNullParameter(languageViewHolder, "this$0");
        LanguageAdapter languageAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(languageAdapter, "this$1");
        LanguageItem languageItem = this.item;
        Intrinsics.checkNotNullParameter(languageItem, "$item");
        // Gives immediate feedback; the rebind below produces the same state.
        languageViewHolder.binding.radioButton.setChecked(true);
        LanguageFragment languageFragment = languageAdapter.fragment;
        // This must be off before the rebind, because a checked system default makes every row
        // bind as unchecked.
        languageFragment.getBinding().systemDefaultButton.setChecked(false);
        String str = languageItem.code;
        // The code is required to be non-null before it becomes the fragment's selection.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        languageFragment.selectedLanguageCode = str;
        String str2 = languageItem.name;
        Intrinsics.checkNotNullParameter(str2, "<set-?>");
        languageFragment.selectedLanguageName = str2;
        // The full rebind clears the old selection, because each row compares its code with the
        // newly stored one.
        languageAdapter.notifyDataSetChanged();
    }
}

/*
 * Lists selectable languages as radio buttons that share their checked state with a
 * LanguageFragment. onBindViewHolder decides each row's check from the fragment. If the fragment's
 * systemDefaultButton is checked, every row is unchecked. Otherwise only the row whose code equals
 * fragment.selectedLanguageCode is checked. LanguageClickListener changes that fragment state and
 * then redraws all rows, which keeps at most one language row checked.
 */
package app.adapter;

import app.binding.ItemLanguageBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.LanguageItem;
import kotlin.jvm.internal.Intrinsics;
import app.core.ViewBindings;
import com.alwayson.amoled.screen.alwayson.display.R;
import com.example.liveclockwallpaperapp.ui.fragments.appFrags.LanguageFragment;

public final class LanguageAdapter extends RecyclerView.Adapter {
    /**
     * Source of the system default toggle and the selected code that every bind reads.
     */
    public final LanguageFragment fragment;
    /**
     * Rows in display order; its size is the item count.
     */
    public final ArrayList<LanguageItem> languages;

    public LanguageAdapter(LanguageFragment languageFragment) {
        Intrinsics.checkNotNullParameter(languageFragment, "fragment");
        this.fragment = languageFragment;
        this.languages = new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language, viewGroup, false);
        // A missing languageItem view ends in the NullPointerException below, which names the
        // resource.
        RadioButton radioButton = (RadioButton) ViewBindings.findInChildren(R.id.languageItem, inflate);
        if (radioButton != null) {
            // The root ConstraintLayout serves as the row view.
            return new LanguageViewHolder(new ItemLanguageBinding((ConstraintLayout) inflate, radioButton));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.languageItem)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        LanguageItem languageItem = this.languages.get(languageViewHolder.getAdapterPosition());
        // Fails fast if the list holds a null at this position.
        Intrinsics.checkNotNullExpressionValue(languageItem, "languagesList[adapterPosition]");
        ItemLanguageBinding binding = languageViewHolder.binding;
        binding.radioButton.setText(languageItem.name);
        boolean isChecked = this.fragment.getBinding().systemDefaultButton.isChecked();
        RadioButton radioButton = binding.radioButton;
        // The system default choice overrides any stored language, so each row is unchecked while
        // that button is on.
        if (isChecked) {
            radioButton.setChecked(false);
        } else {
            // areEqual also tolerates a null code; for example, with "fr" stored, the row whose
            // code is "fr" is checked and the "en" row is unchecked.
            radioButton.setChecked(Intrinsics.areEqual(languageItem.code, this.fragment.selectedLanguageCode));
        }
        // The listener captures this row's item so that a tap can record its code and name.
        radioButton.setOnClickListener(new LanguageClickListener(languageViewHolder, this, languageItem));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.languages.size();
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final ItemLanguageBinding binding;

        public LanguageViewHolder(ItemLanguageBinding itemLanguageBinding) {
            // The ConstraintLayout root is the item view.
            super(itemLanguageBinding.root);
            this.binding = itemLanguageBinding;
        }
    }
}

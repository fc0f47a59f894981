/*
 * Shows the language picker. onCreateView inflates fragment_language, checks that seven views
 * exist and keeps five of them in a LanguageBinding. onViewCreated may first navigate to the main
 * screen. It then fills a LanguageAdapter from ViewBindings.getSupportedLanguages(), starts a
 * LanguageLoader on the IO dispatcher with the device's language code, and wires the back,
 * system-default and next buttons to listeners that are handed this fragment. The "firstTime" flag
 * in AppPrefs.sharedPreferences, which defaults to true, decides both whether the screen is
 * skipped and whether the back button is hidden.
 */
package com.example.liveclockwallpaperapp.ui.fragments.appFrags;

import databinding.LanguageBinding;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LanguageAdapter;

import app.clicks.AnimationApplyOrHugeClocksOrBackClickListener;
import app.clicks.BackOrAodClocksOrSystemLanguageClickListener;
import app.clicks.FragmentClickListener;

import app.core.CoroutineHelper;
import app.core.ViewBindings;


import handlers.LanguageLoader;

import app.ui.AppPrefs;

import java.util.ArrayList;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageFragment extends Fragment {

    public LanguageBinding binding;

    /**
     * Starts as English. The field is public, so the adapter, loader and listeners, which are all
     * handed this fragment, can read or replace it.
     */
    public String selectedLanguageCode = "en";
    public String selectedLanguageName = "English";
    /**
     * Created in onViewCreated. The null checks before each use throw if it was never assigned.
     */
    public LanguageAdapter languagesAdapter;
    public boolean hasChangedLanguage;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = getLayoutInflater().inflate(com.alwayson.amoled.screen.alwayson.display.R.layout.fragment_language, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = com.alwayson.amoled.screen.alwayson.display.R.id.allLanguagesRefT;
        // Same fall-through scheme as the other checks: if allLanguagesRefT, back and
        // banner_container are found but languagesRv is not, the exception names languagesRv.
        if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.allLanguagesRefT, view) != null) {
            missingId = com.alwayson.amoled.screen.alwayson.display.R.id.back;
            ImageView backButton = (ImageView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.back, view);
            if (backButton != null) {
                missingId = com.alwayson.amoled.screen.alwayson.display.R.id.banner_container;
                if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.banner_container,
                        view) != null) {
                    missingId = com.alwayson.amoled.screen.alwayson.display.R.id.languagesRv;
                    RecyclerView languagesRv = (RecyclerView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.languagesRv,
                            view);
                    if (languagesRv != null) {
                        missingId = com.alwayson.amoled.screen.alwayson.display.R.id.nextBtn;
                        TextView nextButton = (TextView) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.nextBtn,
                                view);
                        if (nextButton != null) {
                            missingId = com.alwayson.amoled.screen.alwayson.display.R.id.systemDefBtn;
                            RadioButton systemDefaultButton = (RadioButton) ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.systemDefBtn,
                                    view);
                            if (systemDefaultButton != null) {
                                // These two ids only need to exist in this layout and are not kept
                                // in the binding.
                                missingId = com.alwayson.amoled.screen.alwayson.display.R.id.title;
                                if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.title, view) != null) {
                                    missingId = com.alwayson.amoled.screen.alwayson.display.R.id.toolbar;
                                    if (ViewBindings.findInChildren(com.alwayson.amoled.screen.alwayson.display.R.id.toolbar, view)
                                            != null) {
                                        // The cast assumes the inflated layout's root is a
                                        // ConstraintLayout.
                                        binding = new LanguageBinding((ConstraintLayout) view, backButton, languagesRv,
                                                nextButton, systemDefaultButton);
                                        ConstraintLayout constraintLayout = getBinding().root;
                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                        return constraintLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Null when the fragment has no arguments. A bundle without the key gives false.
        Boolean isFromMainFragment = getArguments() != null ? Boolean.valueOf(getArguments().getBoolean("isFromMainFragment", false)) : null;
        SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
        // Throws if AppPrefs has not set its shared preferences before this fragment is shown.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // Skip straight to the main screen unless this is the first launch or it was opened from there
        if (!sharedPreferences.getBoolean("firstTime", true) && !Intrinsics.areEqual(isFromMainFragment, Boolean.TRUE)) {
            // No return follows this call, so the adapter, loader and listeners below are still
            // set up on this fragment's views.
            NavHostFragment.findNavController(this)
                    .navigate(com.alwayson.amoled.screen.alwayson.display.R.id.action_languageFragment_to_mainFragment, null);
        }

        languagesAdapter = new LanguageAdapter(this);
        RecyclerView recyclerView = getBinding().languagesRv;
        LanguageAdapter languageAdapter = languagesAdapter;
        if (languageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languagesAdapter");
            throw null;
        }
        // The adapter is attached while still empty; its list is filled in the next steps.
        recyclerView.setAdapter(languageAdapter);

        LanguageAdapter adapter = languagesAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languagesAdapter");
            throw null;
        }
        ArrayList languages = ViewBindings.getSupportedLanguages();
        // The adapter's own list is cleared and refilled in place. notifyDataSetChanged is needed
        // so the RecyclerView redraws every row from the new contents.
        ArrayList items = adapter.languages;
        items.clear();
        items.addAll(languages);
        adapter.notifyDataSetChanged();

        // Resources.getSystem() reads the device-wide configuration, not any locale this app
        // applies. Entry 0 of the locale list is the top preference, and getLanguage yields a code
        // such as "en".
        String languageCode = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
        // The loader runs in this fragment's lifecycleScope on Dispatchers.IO, so its work is tied
        // to the fragment's lifecycle and runs off the main thread.
        CoroutineHelper.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(),
                new LanguageLoader(this, languageCode, null), 2);

        SharedPreferences preferences = AppPrefs.sharedPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // firstTime is read again here. A missing key counts as a first launch.
        boolean isFirstTime = preferences.getBoolean("firstTime", true);
        if (isFirstTime) {
            // GONE removes the button from layout as well as hiding it. When firstTime is false,
            // the button keeps the visibility set in the layout.
            getBinding().backButton.setVisibility(View.GONE);
        }

        getBinding().backButton.setOnClickListener(
                new AnimationApplyOrHugeClocksOrBackClickListener(this, 2));

        getBinding().systemDefaultButton.setOnClickListener(
                new BackOrAodClocksOrSystemLanguageClickListener(2, this));

        getBinding().nextButton.setOnClickListener(new FragmentClickListener(2, this));
    }

    /**
     * Returns the binding, or throws UninitializedPropertyAccessException if called before
     * onCreateView has assigned it.
     */
    public final LanguageBinding getBinding() {
        LanguageBinding languageBinding = this.binding;
        if (languageBinding != null) {
            return languageBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }


}

/*
 * Two helpers: a search for a view by id among a container's direct children and their subtrees,
 * and the fixed list of offered languages, sorted with a field comparator.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import app.model.LanguageItem;
import app.ui.ByFieldComparator;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shared view lookup and language list helpers.
 */
public class ViewBindings {

    /**
     * Searches each child's subtree in child order and returns the first match, without checking
     * the container itself; a view that is not a ViewGroup yields null.
     */
    public static View findInChildren(int id, View view) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View found = viewGroup.getChildAt(childIndex).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call; each item pairs a display name, a code and a Locale.
     * Indonesian uses code "in" with Locale "id", and Urdu is paired with region IN. The list is
     * then sorted with ByFieldComparator, so callers never see insertion order.
     */
    public static final ArrayList getSupportedLanguages() {
        ArrayList languages = new ArrayList();
        languages.add(new LanguageItem("English", "en", new Locale("en", "US")));
        languages.add(new LanguageItem("Arabic", "ar", new Locale("ar", "SA")));
        languages.add(new LanguageItem("Indonesian", "in", new Locale("id", "ID")));
        languages.add(new LanguageItem("Bengali", "bn", new Locale("bn", "BD")));
        languages.add(new LanguageItem("Hindi", "hi", new Locale("hi", "IN")));
        languages.add(new LanguageItem("Ukrainian", "uk", new Locale("uk", "UA")));
        languages.add(new LanguageItem("Chinese", "zh", new Locale("zh", "CN")));
        languages.add(new LanguageItem("Swedish", "sv", new Locale("sv", "SE")));
        languages.add(new LanguageItem("Polish", "pl", new Locale("pl", "PL")));
        languages.add(new LanguageItem("French", "fr", new Locale("fr", "FR")));
        languages.add(new LanguageItem("Italian", "it", new Locale("it", "IT")));
        languages.add(new LanguageItem("Spanish", "es", new Locale("es", "ES")));
        languages.add(new LanguageItem("German", "de", new Locale("de", "DE")));
        languages.add(new LanguageItem("Urdu", "ur", new Locale("ur", "IN")));
        if (languages.size() > 1) {
            CollectionsKt.sortWith(languages, new ByFieldComparator<>());
        }
        return languages;
    }
}

package app.ui;

import app.model.LanguageItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders LanguageItem objects by name. Any other element type throws ClassCastException.
 */
public final class ByFieldComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((LanguageItem) t).name, ((LanguageItem) t2).name);
    }
}

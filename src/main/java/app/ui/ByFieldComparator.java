package app.ui;

import app.core.AppCore;
import app.model.SortItem;

import java.util.Comparator;

/**
 * Orders SortItem objects by key. Any other element type throws ClassCastException.
 */
public final class ByFieldComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return AppCore.compareValues(((SortItem) t).key, ((SortItem) t2).key);
    }
}

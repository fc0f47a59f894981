package app.model;

import java.util.Locale;

/**
 * One selectable app language: display name, saved code and locale.
 */
public final class LanguageItem {
    /**
     * Final fields, stored as given. Nulls are not rejected.
     */
    public final String name;
    public final String code;
    public final Locale locale;

    public LanguageItem(String name, String code, Locale locale) {
        this.name = name;
        this.code = code;
        this.locale = locale;
    }
}

/*
 * Coroutine body built as a Function2; it receives a LanguageFragment and the device language
 * code, writes three fragment fields, and leaves the redraw to the view's message queue. Only the
 * fields are written off the main thread, while the adapter call is posted.
 */
package handlers;

import com.example.liveclockwallpaperapp.ui.fragments.appFrags.LanguageFragment;

import java.util.ArrayList;

import app.core.ViewBindings;
import app.model.LanguageItem;
import app.ui.AppPrefs;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs on the IO dispatcher when the language screen opens: tells the fragment whether the device
 * language is supported, preselects the stored (or device) language, then redraws the rows on the
 * main thread.
 */
public final class LanguageLoader implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LanguageFragment fragment;
    public final String deviceLang;

    /**
     * The continuation argument is accepted and not kept.
     */
    public LanguageLoader(LanguageFragment fragment, String deviceLang, Continuation<?> unused) {
        this.fragment = fragment;
        this.deviceLang = deviceLang;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Both loops scan the whole list without stopping early. In the second loop the last entry
        // whose code equals the stored one wins, and if none matches, the selected code and name
        // keep their earlier values.
        ArrayList languages = ViewBindings.getSupportedLanguages();
        boolean supported = false;
        for (Object item : languages) {
            if (((LanguageItem) item).code.equals(deviceLang)) {
                supported = true;
            }
        }
        fragment.hasChangedLanguage = supported;
        String code = AppPrefs.getLanguage(deviceLang);
        for (Object item : languages) {
            LanguageItem language = (LanguageItem) item;
            if (language.code.equals(code)) {
                fragment.selectedLanguageCode = language.code;
                fragment.selectedLanguageName = language.name;
            }
        }
        // A null view means the fragment has no view at that moment, and the redraw is skipped.
        // view.post queues the adapter refresh on the main thread.
        android.view.View view = fragment.getView();
        if (view != null) {
            view.post(() -> {
                if (fragment.languagesAdapter != null) {
                    fragment.languagesAdapter.notifyDataSetChanged();
                }
            });
        }
        return Unit.INSTANCE;
    }
}

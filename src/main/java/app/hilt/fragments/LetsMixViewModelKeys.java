package app.hilt.fragments;

import checks.StringTransformer;
import keys.KeyProvider;

public final class LetsMixViewModelKeys implements KeyProvider {
    /**
     * Key is the view model class name passed through StringTransformer.
     */
    public static String getViewModelKey() {
        return StringTransformer.transform(LetsMixViewModelNames.getViewModelClassName());
    }
}

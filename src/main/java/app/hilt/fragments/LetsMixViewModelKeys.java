package app.hilt.fragments;

import dagger.internal.Preconditions;

public final class LetsMixViewModelKeys {
    /**
     * Key is the view model class name passed through Preconditions.checkNotNullFromProvides.
     */
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(LetsMixViewModelNames.getViewModelClassName());
    }
}

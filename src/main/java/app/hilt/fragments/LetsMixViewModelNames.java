/*
 * Supplies the fully qualified class name of the mix screen's view model.
 */
package app.hilt.fragments;

public final class LetsMixViewModelNames {
    public static String getViewModelClassName() {
        return "com.solderio.sleep.ui.letsmix.LetsMixFragmentViewModel";
    }
}

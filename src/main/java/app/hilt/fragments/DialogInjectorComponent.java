/*
 * Declares the injection entry point for LetsMixFragment instances.
 */
package app.hilt.fragments;

public interface DialogInjectorComponent {
    void injectDialog(LetsMixFragment dialog);
}

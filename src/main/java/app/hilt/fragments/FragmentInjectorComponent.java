/*
 * Declares the injection entry point for LetsMixContainerFragment instances.
 */
package app.hilt.fragments;

public interface FragmentInjectorComponent {
    void injectFragment(LetsMixContainerFragment fragment);
}

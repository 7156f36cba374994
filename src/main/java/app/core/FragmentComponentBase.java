/*
 * Lets every app fragment be injected through one entry point. BaseFragment and BaseDialogFragment
 * cast their fragment component to this class on their first attach and call injectInto, which
 * checks the fragment's runtime type and forwards it to the matching abstract inject method. The
 * three interface overrides are a second route to the same methods: a caller that holds the
 * component as SettingsFragment's, LetsMixContainerFragment's or LetsMixFragment's injector
 * interface gets the same injection as through injectInto.
 */
package app.core;

import androidx.fragment.app.Fragment;

import app.hilt.fragments.DialogInjectorComponent;
import app.hilt.fragments.FragmentInjectorComponent;
import app.hilt.fragments.LetsMixContainerFragment;
import app.hilt.fragments.LetsMixFragment;
import app.mivabex.MivaBexDialogFragment;
import app.mix.MixesFragment;
import app.noise.LullabiesFragment;
import app.noise.NoiseFragment;
import app.premium.PremiumDialogFragment;
import app.settings.FragmentInjector;
import app.settings.SettingsFragment;
import app.ui.player.PlayerFragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import thanks.ThanksDialogFragment;
import timer.TimerDialogFragment;

/**
 * The fragment component as Hilt's managers look it up, with the fragments' injections and the entry points the
 * fragment bases cast it to.
 */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, FragmentInjector, FragmentInjectorComponent,
        DialogInjectorComponent {

    /**
     * Each abstract method fills the members of one fragment type. In this class, only injectInto
     * and the three interface overrides below call them.
     */
    public abstract void injectTimerDialogFragment(TimerDialogFragment fragment);

    public abstract void injectPremiumDialogFragment(PremiumDialogFragment fragment);

    public abstract void injectThanksDialogFragment(ThanksDialogFragment fragment);

    public abstract void injectMivaBexDialogFragment(MivaBexDialogFragment fragment);

    public abstract void injectMixesFragment(MixesFragment fragment);

    public abstract void injectLullabiesFragment(LullabiesFragment fragment);

    public abstract void injectSettingsFragment(SettingsFragment fragment);

    public abstract void injectPlayerFragment(PlayerFragment fragment);

    public abstract void injectLetsMixFragment(LetsMixFragment fragment);

    public abstract void injectLetsMixContainerFragment(LetsMixContainerFragment fragment);

    public abstract void injectNoiseFragment(NoiseFragment fragment);

    /**
     * These overrides satisfy the implemented injector interfaces by forwarding to the typed
     * methods, so a fragment injected by either route ends up with the same members.
     */
    @Override
    public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
    }

    @Override
    public void injectFragment(LetsMixContainerFragment fragment) {
        injectLetsMixContainerFragment(fragment);
    }

    /**
     * Forwards to injectLetsMixFragment, the same method injectInto picks for a LetsMixFragment.
     */
    @Override
    public void injectDialog(LetsMixFragment dialog) {
        injectLetsMixFragment(dialog);
    }

    /** Injects a fragment of any of the app's types; one with nothing to inject is left as it is. */
    public void injectInto(Fragment fragment) {
        // The first instanceof that matches wins. If one listed type extends another, the subclass
        // must be tested before its parent, or it gets only the parent's injection. A fragment
        // that matches no branch gets no injection and no error, so a new fragment type also needs
        // a branch here.
        if (fragment instanceof TimerDialogFragment) injectTimerDialogFragment((TimerDialogFragment) fragment);
        else if (fragment instanceof PremiumDialogFragment) injectPremiumDialogFragment((PremiumDialogFragment) fragment);
        else if (fragment instanceof ThanksDialogFragment) injectThanksDialogFragment((ThanksDialogFragment) fragment);
        else if (fragment instanceof MivaBexDialogFragment) injectMivaBexDialogFragment((MivaBexDialogFragment) fragment);
        else if (fragment instanceof MixesFragment) injectMixesFragment((MixesFragment) fragment);
        else if (fragment instanceof LullabiesFragment) injectLullabiesFragment((LullabiesFragment) fragment);
        else if (fragment instanceof SettingsFragment) injectSettingsFragment((SettingsFragment) fragment);
        else if (fragment instanceof PlayerFragment) injectPlayerFragment((PlayerFragment) fragment);
        else if (fragment instanceof LetsMixFragment) injectLetsMixFragment((LetsMixFragment) fragment);
        else if (fragment instanceof LetsMixContainerFragment) injectLetsMixContainerFragment((LetsMixContainerFragment) fragment);
        else if (fragment instanceof NoiseFragment) injectNoiseFragment((NoiseFragment) fragment);
    }
}

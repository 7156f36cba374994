/*
 * Wires the app's dependency-injection graph as nested components. Each component is made by its
 * own builder and holds references to its parents. The singleton component lazily creates and
 * caches four services, three of them from the application context. Activity-retained components
 * create activity components, which inject the FirebaseProvider into HomeActivity, hand out
 * fragment components and supply a view-model factory factory. That factory is backed by a
 * view-model component that maps eleven view-model class names to providers, each building a fresh
 * view model per call from the cached services and a SavedStateHandle. Each builder's build throws
 * unless its required inputs were set first.
 */
package app.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import analytics.FirebaseProvider;
import app.base.BaseFragmentInjector;
import app.di.AppModule;
import app.di.AppModuleSoundPlayerFactory;
import app.hilt.fragments.LetsMixContainerFragment;
import app.hilt.fragments.LetsMixFragment;
import app.hilt.fragments.LetsMixViewModelKeys;
import app.mixes.CreateMixViewModelKey;
import app.mix.MixesFragment;
import app.mixes.MixesViewModelKey;
import app.mixes.repository.MixesRepository;
import app.noise.LullabiesFragment;
import app.noise.LullabiesViewModelKey;
import app.noise.NoiseFragment;
import app.premium.PremiumDialogFragment;
import app.premium.PremiumViewModelKey;
import app.settings.SettingsFragment;
import app.settings.SettingsViewModelKey;
import app.sound.MusicServiceConnection;
import app.mivabex.MivaBexDialogFragment;
import app.mivabex.MivaBexDialogFragmentInjector;
import app.ui.player.PlayerFragment;
import app.ui.player.PlayerViewModelKey;
import com.solderio.sleep.App;
import com.solderio.sleep.ui.activity.HomeActivity;
import com.solderio.sleep.ui.activity.HomeActivityInjector;
import com.solderio.sleep.ui.activity.HomeActivityViewModel;
import com.solderio.sleep.ui.activity.HomeActivityViewModelKey;
import com.solderio.sleep.ui.activity.SplashActivity;
import com.solderio.sleep.ui.letsmix.LetsMixFragmentViewModel;
import com.solderio.sleep.ui.lullabies.LullabiesFragmentViewModel;
import com.solderio.sleep.ui.mixes.CreateMixViewModel;
import com.solderio.sleep.ui.mixes.MixesViewModel;
import com.solderio.sleep.ui.nightlight.NightLightActivity;
import com.solderio.sleep.ui.nightlight.NightLightViewModel;
import com.solderio.sleep.ui.nightlight.NightLightViewModelKey;
import com.solderio.sleep.ui.player.PlayerFragmentViewModel;
import com.solderio.sleep.ui.premium.PremiumDialogViewModel;
import com.solderio.sleep.ui.settings.SettingsViewModel;
import com.solderio.sleep.ui.sleeptip.SleepTipActivity;
import com.solderio.sleep.ui.sleeptip.SleepTipViewModel;
import com.solderio.sleep.ui.sleeptip.SleepTipViewModelKey;
import com.solderio.sleep.ui.timer.TimerDialogViewModel;
import thanks.ThanksDialogFragment;
import thanks.ThanksDialogFragmentInjector;
import timer.TimerDialogFragment;
import timer.TimerDialogFragmentInjector;
import timer.TimerViewModelKey;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import javax.inject.Provider;

import java.util.Map;
import java.util.Set;

/**
 * Dependency graph of the app: singleton, activity-retained, activity, fragment
 * and view-model components, each with its builder.
 */
public final class AppComponents {

    /** Returns a new builder for the singleton component. */
    public static AppComponentBuilder builder() {
        // Each call returns an independent builder. Two builders therefore yield two separate
        // singleton graphs with separate cached services, because the caching lives inside each
        // component, not here.
        return new AppComponentBuilder();
    }

    /**
     * Only applicationContextModule has a setter, and build fills in appModule itself, so the
     * AppModule in the graph is always a default instance.
     */
    public static final class AppComponentBuilder {
        private ApplicationContextModule applicationContextModule;
        private AppModule appModule;

        private AppComponentBuilder() {
        }

        /**
         * A null module fails at once with NullPointerException from checkNotNull, so the error
         * points at this call rather than at build. Returning this lets the call be chained
         * straight into build.
         */
        public AppComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public SingletonComponentBase build() {
            // Because of this null check, a builder that is built twice reuses the AppModule made
            // on the first call, while the context module is whichever one was set last.
            if (appModule == null) {
                appModule = new AppModule();
            }
            // Throws IllegalStateException when applicationContextModule was never set, since
            // three of the four singleton bindings read the context from that module.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            // Both modules are handed to the component, whose providers read them only when a
            // service is first requested.
            return new SingletonComponentImpl(appModule, applicationContextModule);
        }
    }

    /** Root component, the application container. */
    private static final class SingletonComponentImpl extends SingletonComponentBase {
        /**
         * Read by SwitchingProvider whenever a context-based service is first built, in cases 0, 1
         * and 3.
         */
        private final ApplicationContextModule applicationContextModule;
        /**
         * Passed, together with the context, to the sound player factory in case 1.
         */
        private final AppModule appModule;
        /**
         * Field initializers run before the constructor body, so this self-reference is already
         * set when initialize passes it to each SwitchingProvider.
         */
        private final SingletonComponentImpl singletonComponentImpl = this;

        /**
         * These four providers are the shared state of the graph. Child components and view-model
         * providers reach them through their singletonComponentImpl field, so every consumer in
         * one graph gets the same instances.
         */
        private Provider<FirebaseProvider> firebaseProviderProvider;
        private Provider<MusicServiceConnection> soundPlayerProvider;
        private Provider<MixesRepository> mixStoreProvider;
        private Provider<SoundRepository> soundRepositoryProvider;

        /**
         * Instances come only from AppComponentBuilder.build, which has already checked that the
         * context module is present.
         */
        private SingletonComponentImpl(AppModule appModule, ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
            this.appModule = appModule;
            // Runs after both module fields are assigned. The providers created here do not call
            // get yet, so construction itself creates no service and looks up no context.
            initialize(appModule, applicationContextModule);
        }

        /**
         * The index given to each SwitchingProvider must match the case that builds its type in
         * SwitchingProvider.get: 0 for FirebaseProvider, 1 for the sound player connection, 2 for
         * MixesRepository and 3 for SoundRepository. A mismatched index would hand back an object
         * of the wrong type behind the unchecked cast, failing with ClassCastException where the
         * caller uses it.
         */
        @SuppressWarnings("unchecked")
        private void initialize(AppModule appModule, ApplicationContextModule applicationContextModule) {
            // Each binding is a SwitchingProvider wrapped by DoubleCheck.provider, which holds the value it
            // creates so every later get returns the same instance for the lifetime of this
            // component.
            this.firebaseProviderProvider = DoubleCheck.provider(
                    new SwitchingProvider<FirebaseProvider>(singletonComponentImpl, 0));
            // The value is typed MusicServiceConnection but is produced by
            // AppModuleSoundPlayerFactory.provideSoundPlayer from the app module and context. View
            // models 0 to 4 and 6 all receive this one cached connection.
            this.soundPlayerProvider = DoubleCheck.provider(
                    new SwitchingProvider<MusicServiceConnection>(singletonComponentImpl, 1));
            this.mixStoreProvider = DoubleCheck.provider(
                    new SwitchingProvider<MixesRepository>(singletonComponentImpl, 2));
            this.soundRepositoryProvider = DoubleCheck.provider(
                    new SwitchingProvider<SoundRepository>(singletonComponentImpl, 3));
        }

        @Override
        public void injectApp(App app) {
            // No field injection targets this root component.
        }

        /**
         * Always returns an empty set; nothing in this graph supplies a Boolean here.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.<Boolean>of();
        }

        /**
         * Each call creates a new builder. Each build of that builder makes a separate retained
         * component that still shares this singleton component and its cached services.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder(singletonComponentImpl);
        }

        /**
         * Holds only the parent component. Its build needs no further input, so it has no
         * missing-state check to fail.
         */
        private static final class ActivityRetainedComponentBuilder
                implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
            private final SingletonComponentImpl singletonComponentImpl;

            private ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
                this.singletonComponentImpl = singletonComponentImpl;
            }

            @Override
            public ActivityRetainedComponentBase build() {
                return new ActivityRetainedComponentImpl(singletonComponentImpl);
            }
        }

        /**
         * Creates the singleton bindings by index; {@link #initialize} wraps each one
         * in {@code DoubleCheck}.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonComponentImpl singletonComponentImpl;
            private final int id;

            SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
                this.singletonComponentImpl = singletonComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each case runs at most once per singleton component, because initialize wraps
                // every instance of this provider in DoubleCheck.
                switch (id) {
                    case 0:
                        // The context comes from the application context module, so
                        // FirebaseProvider, like cases 1 and 3, is built with the application's
                        // context rather than an activity's.
                        return (T) new FirebaseProvider(
                                ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));
                    case 1:
                        return (T) AppModuleSoundPlayerFactory.provideSoundPlayer(
                                singletonComponentImpl.appModule,
                                ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));
                    case 2:
                        // Needs neither a module nor a context, so requesting it does not touch
                        // the application context.
                        return (T) new MixesRepository();
                    case 3:
                        return (T) new SoundRepository(
                                ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));
                    default:
                        // Reached only if an index outside 0 to 3 is registered, for example when
                        // initialize gains a binding without a matching case here. The
                        // AssertionError carries that index.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /** Activity-retained component holding a single lifecycle binding. */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        /**
         * Parent reference used to hand the singleton services down to the activity and view-model
         * components built from here.
         */
        private final SingletonComponentImpl singletonComponentImpl;
        /**
         * Set before the constructor body runs, so initialize and activityComponentBuilder can
         * pass it on.
         */
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

        /**
         * Holds one lifecycle object per retained component; separate retained components each get
         * their own.
         */
        private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

        /**
         * Called only by ActivityRetainedComponentBuilder.build, so the lifecycle provider is
         * ready before the component is returned.
         */
        private ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // Cached with DoubleCheck.provider, so the lifecycle object stays one per retained component
            // rather than one per call.
            this.activityRetainedLifecycleProvider =
                    DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(
                            singletonComponentImpl, activityRetainedComponentImpl, 0));
        }

        /**
         * Repeated calls on one retained component return the same lifecycle object, while a
         * different retained component returns its own.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return activityRetainedLifecycleProvider.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Every activity component built from here shares this retained component, and through
            // it the one singleton component.
            return new ActivityComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl);
        }

        /** Only index 0, the activity-retained lifecycle, is provided. */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonComponentImpl singletonComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final int id;

            SwitchingProvider(
                    SingletonComponentImpl singletonComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    int id) {
                this.singletonComponentImpl = singletonComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Index 0 is the only one registered in initialize, so the factory call is the
                // normal path.
                if (id == 0) {
                    return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                }
                // Any other index means a binding was registered without a matching branch here.
                throw new AssertionError(id);
            }
        }

        /**
         * The parents are fixed when this builder is constructed; only the activity must still be
         * supplied before build.
         */
        private static final class ActivityComponentBuilder
                implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            private final SingletonComponentImpl singletonComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            /**
             * Stays null until activity(Activity) is called, and build checks exactly that.
             */
            private Activity activity;

            private ActivityComponentBuilder(
                    SingletonComponentImpl singletonComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl) {
                this.singletonComponentImpl = singletonComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // A null activity fails here with NullPointerException. Calling this again
                // replaces the earlier activity.
                this.activity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public ActivityComponentBase build() {
                // Building without first calling activity(Activity) fails here.
                Preconditions.checkBuilderRequirement(activity, Activity.class);
                // The new component receives both parents, so its injections and its view-model
                // factory reach the cached singleton services.
                return new ActivityComponentImpl(
                        singletonComponentImpl, activityRetainedComponentImpl, activity);
            }
        }

        /** Activity component: activity injection, view-model factory and fragment builder. */
        private static final class ActivityComponentImpl extends ActivityComponentBase {
            private final SingletonComponentImpl singletonComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            /**
             * Self-reference passed to each fragment builder, so fragment components can delegate
             * view-model creation back here.
             */
            private final ActivityComponentImpl activityComponentImpl = this;

            private ActivityComponentImpl(
                    SingletonComponentImpl singletonComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    Activity activity) {
                this.singletonComponentImpl = singletonComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            }

            /**
             * Fetches the FirebaseProvider from the cached singleton provider, which creates it on
             * the first injection in the graph and reuses it afterwards. It then sets the provider
             * on the activity through HomeActivityInjector and returns the same instance it was
             * given.
             */
            private HomeActivity injectHomeActivity(HomeActivity instance) {
                HomeActivityInjector.injectFirebaseProvider(instance,
                        singletonComponentImpl.firebaseProviderProvider.get());
                return instance;
            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                // Each call gives a fresh builder tied to this activity component, so every
                // fragment of this activity shares its view-model factory setup.
                return new FragmentComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl,
                        activityComponentImpl);
            }

            @Override
            public void injectHome(HomeActivity injectedActivity) {
                // Delegates so that the injection steps live in one helper.
                injectHomeActivity(injectedActivity);
            }

            // No-op: these Activities have no field injection to perform.
            @Override
            public void injectNightLight(NightLightActivity injectedActivity) {
            }

            @Override
            public void injectSplash(SplashActivity injectedActivity) {
            }

            @Override
            public void injectSleepTip(SleepTipActivity injectedActivity) {
            }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                // Pairs the key set with a new ViewModelComponentBuilder on each call. That
                // builder still needs a SavedStateHandle and a ViewModelLifecycle before it can
                // build.
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentImpl.ViewModelComponentBuilder(
                        singletonComponentImpl, activityRetainedComponentImpl));
            }

            /** Keys of all view models that the view-model component can create. */
            public Set<String> getViewModelKeys() {
                // Six keys are passed directly and five through the trailing array, fitting
                // Guava's ImmutableSet.of overload that takes six elements plus varargs. That
                // gives eleven keys, one per entry in getHiltViewModelMap. A repeated key would be
                // dropped silently rather than raise an error.
                return ImmutableSet.of(
                        CreateMixViewModelKey.getViewModelKey(),
                        HomeActivityViewModelKey.getViewModelKey(),
                        LetsMixViewModelKeys.getViewModelKey(),
                        LullabiesViewModelKey.getViewModelKey(),
                        MixesViewModelKey.getViewModelKey(),
                        NightLightViewModelKey.getViewModelKey(),
                        new String[]{
                                PlayerViewModelKey.getViewModelKey(),
                                PremiumViewModelKey.getViewModelKey(),
                                SettingsViewModelKey.getViewModelKey(),
                                SleepTipViewModelKey.getViewModelKey(),
                                TimerViewModelKey.getViewModelKey()});
            }
        }

        /**
         * The three ancestors are fixed when this builder is constructed; only the fragment must
         * still be supplied before build.
         */
        private static final class FragmentComponentBuilder
                implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
            private final SingletonComponentImpl singletonComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final ActivityComponentImpl activityComponentImpl;
            /**
             * Stays null until fragment(Fragment) is called, which build checks.
             */
            private Fragment fragment;

            private FragmentComponentBuilder(
                    SingletonComponentImpl singletonComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    ActivityComponentImpl activityComponentImpl) {
                this.singletonComponentImpl = singletonComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.activityComponentImpl = activityComponentImpl;
            }

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // A null fragment fails here with NullPointerException. Repeated calls keep only
                // the last fragment.
                this.fragment = Preconditions.checkNotNull(fragment);
                return this;
            }

            @Override
            public FragmentComponentBase build() {
                // Building without first calling fragment(Fragment) fails here.
                Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                // The fragment component receives all three ancestors, so its injections reach the
                // singleton services and its view-model factory reaches the activity component.
                return new FragmentComponentImpl(singletonComponentImpl, activityRetainedComponentImpl,
                        activityComponentImpl, fragment);
            }
        }

        /**
         * Injects the shared FirebaseProvider into fragments and dialogs, and delegates view-model
         * creation to the activity component it was built from.
         */
        private static final class FragmentComponentImpl extends FragmentComponentBase {
            private final SingletonComponentImpl singletonComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final ActivityComponentImpl activityComponentImpl;
            private final FragmentComponentImpl fragmentComponentImpl = this;

            private FragmentComponentImpl(
                    SingletonComponentImpl singletonComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    ActivityComponentImpl activityComponentImpl,
                    Fragment fragment) {
                this.singletonComponentImpl = singletonComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.activityComponentImpl = activityComponentImpl;
            }

            /**
             * Uses TimerDialogFragmentInjector rather than BaseFragmentInjector. Both paths hand
             * over the one cached FirebaseProvider.
             */
            private TimerDialogFragment injectTimerDialog(TimerDialogFragment instance) {
                TimerDialogFragmentInjector.injectFirebaseProvider(instance,
                        singletonComponentImpl.firebaseProviderProvider.get());
                return instance;
            }

            @Override
            public void injectTimerDialogFragment(TimerDialogFragment injectedFragment) {
                injectTimerDialog(injectedFragment);
            }

            /**
             * BaseFragmentInjector serves MixesFragment, LullabiesFragment, NoiseFragment,
             * SettingsFragment, PlayerFragment, LetsMixFragment and LetsMixContainerFragment, so
             * all seven receive the provider through the same setter.
             */
            private MixesFragment injectMixes(MixesFragment instance) {
                BaseFragmentInjector.injectFirebaseProvider(instance,
                        singletonComponentImpl.firebaseProviderProvider.get());
                return instance;
            }

            private LullabiesFragment injectLullabies(LullabiesFragment instance) {
                BaseFragmentInjector.injectFirebaseProvider(instance,
                        singletonComponentImpl.firebaseProviderProvider.get());
                return instance;
            }

            /**
             * MivaBexDialogFragment has its own injector class but receives the same cached
             * FirebaseProvider as the fragments above.
             */
            private MivaBexDialogFragment injectMivaBexDialog(MivaBexDialogFragment instance) {
                MivaBexDialogFragmentInjector.injectFirebaseProvider(instance,
                        singletonComponentImpl.firebaseProviderProvider.get());
                return instance;
            }

            /**
             * Same shape as the helper above, for ThanksDialogFragment with its own injector
             * class.
             */
            private ThanksDialogFragment injectThanksDialog(ThanksDialogFragment instance) {
                ThanksDialogFragmentInjector.injectFirebaseProvider(instance,
                        singletonComponentImpl.firebaseProviderProvider.get());
                return instance;
            }

            private NoiseFragment injectNoise(NoiseFragment instance) {
                BaseFragmentInjector.injectFirebaseProvider(instance,
                        singletonComponentImpl.firebaseProviderProvider.get());
                return instance;
            }

            private SettingsFragment injectSettings(SettingsFragment instance) {
                BaseFragmentInjector.injectFirebaseProvider(instance,
                        singletonComponentImpl.firebaseProviderProvider.get());
                return instance;
            }

            private PlayerFragment injectPlayer(PlayerFragment instance) {
                BaseFragmentInjector.injectFirebaseProvider(instance,
                        singletonComponentImpl.firebaseProviderProvider.get());
                return instance;
            }

            private LetsMixFragment injectLetsMix(LetsMixFragment instance) {
                BaseFragmentInjector.injectFirebaseProvider(instance,
                        singletonComponentImpl.firebaseProviderProvider.get());
                return instance;
            }

            /**
             * Each helper returns its argument, and the public inject methods ignore that return
             * value.
             */
            private LetsMixContainerFragment injectLetsMixContainer(LetsMixContainerFragment instance) {
                BaseFragmentInjector.injectFirebaseProvider(instance,
                        singletonComponentImpl.firebaseProviderProvider.get());
                return instance;
            }

            // A fragment with no field injection to perform.
            @Override
            public void injectPremiumDialogFragment(PremiumDialogFragment injectedFragment) {
            }

            /**
             * Unlike the method above, this one does inject the provider.
             */
            @Override
            public void injectThanksDialogFragment(ThanksDialogFragment injectedFragment) {
                injectThanksDialog(injectedFragment);
            }

            @Override
            public void injectMivaBexDialogFragment(MivaBexDialogFragment injectedFragment) {
                injectMivaBexDialog(injectedFragment);
            }

            @Override
            public void injectMixesFragment(MixesFragment injectedFragment) {
                injectMixes(injectedFragment);
            }

            @Override
            public void injectLullabiesFragment(LullabiesFragment injectedFragment) {
                injectLullabies(injectedFragment);
            }

            @Override
            public void injectSettingsFragment(SettingsFragment injectedFragment) {
                injectSettings(injectedFragment);
            }

            @Override
            public void injectPlayerFragment(PlayerFragment injectedFragment) {
                injectPlayer(injectedFragment);
            }

            @Override
            public void injectLetsMixFragment(LetsMixFragment injectedFragment) {
                injectLetsMix(injectedFragment);
            }

            @Override
            public void injectLetsMixContainerFragment(LetsMixContainerFragment injectedFragment) {
                injectLetsMixContainer(injectedFragment);
            }

            @Override
            public void injectNoiseFragment(NoiseFragment injectedFragment) {
                injectNoise(injectedFragment);
            }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                // Delegating means a fragment's view models use the same key set as the activity
                // component this fragment component was built from. Each call still creates a
                // fresh view-model builder.
                return activityComponentImpl.getHiltInternalFactoryFactory();
            }
        }

        /** View-model component: maps each view-model class name to its provider. */
        private static final class ViewModelComponentImpl extends ViewModelComponentBase {
            /**
             * Parent references; the view-model providers read the cached singleton services
             * through the first of these.
             */
            private final SingletonComponentImpl singletonComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final ViewModelComponentImpl viewModelComponentImpl = this;

            /**
             * Unlike the singleton providers, these are not wrapped in DoubleCheck. Two get calls
             * on one field therefore build two separate view models, though both receive the same
             * cached singleton services.
             */
            private Provider<CreateMixViewModel> createMixViewModelProvider;
            private Provider<HomeActivityViewModel> homeActivityViewModelProvider;
            private Provider<LetsMixFragmentViewModel> letsMixFragmentViewModelProvider;
            private Provider<LullabiesFragmentViewModel> lullabiesFragmentViewModelProvider;
            private Provider<MixesViewModel> mixesViewModelProvider;
            private Provider<NightLightViewModel> nightLightViewModelProvider;
            private Provider<PlayerFragmentViewModel> playerFragmentViewModelProvider;
            private Provider<PremiumDialogViewModel> premiumDialogViewModelProvider;
            private Provider<SettingsViewModel> settingsViewModelProvider;
            private Provider<SleepTipViewModel> sleepTipViewModelProvider;
            private Provider<TimerDialogViewModel> timerDialogViewModelProvider;

            /**
             * Kept on the component so case 3 can read it when it builds a
             * LullabiesFragmentViewModel. It is the handle that was given to this component's
             * builder.
             */
            private SavedStateHandle savedStateHandle;

            /**
             * Called only from ViewModelComponentBuilder.build, after both inputs passed their
             * checks, so savedStateHandle is non-null here.
             */
            private ViewModelComponentImpl(
                    SingletonComponentImpl singletonComponentImpl,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    SavedStateHandle savedStateHandleParam,
                    ViewModelLifecycle viewModelLifecycle) {
                this.singletonComponentImpl = singletonComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.savedStateHandle = savedStateHandleParam;
                // Runs after savedStateHandle is stored. The providers read that field at get
                // time, not the parameter passed here.
                initialize(savedStateHandle, viewModelLifecycle);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final SavedStateHandle savedStateHandleParam,
                    final ViewModelLifecycle viewModelLifecycle) {
                // The indices 0 to 10 must line up with the cases in SwitchingProvider.get and
                // with the entries in getHiltViewModelMap. For example, index 3 builds
                // LullabiesFragmentViewModel, the type declared for
                // lullabiesFragmentViewModelProvider.
                this.createMixViewModelProvider = new SwitchingProvider<>(singletonComponentImpl,
                        activityRetainedComponentImpl, viewModelComponentImpl, 0);
                this.homeActivityViewModelProvider = new SwitchingProvider<>(singletonComponentImpl,
                        activityRetainedComponentImpl, viewModelComponentImpl, 1);
                this.letsMixFragmentViewModelProvider = new SwitchingProvider<>(singletonComponentImpl,
                        activityRetainedComponentImpl, viewModelComponentImpl, 2);
                this.lullabiesFragmentViewModelProvider = new SwitchingProvider<>(singletonComponentImpl,
                        activityRetainedComponentImpl, viewModelComponentImpl, 3);
                this.mixesViewModelProvider = new SwitchingProvider<>(singletonComponentImpl,
                        activityRetainedComponentImpl, viewModelComponentImpl, 4);
                this.nightLightViewModelProvider = new SwitchingProvider<>(singletonComponentImpl,
                        activityRetainedComponentImpl, viewModelComponentImpl, 5);
                this.playerFragmentViewModelProvider = new SwitchingProvider<>(singletonComponentImpl,
                        activityRetainedComponentImpl, viewModelComponentImpl, 6);
                this.premiumDialogViewModelProvider = new SwitchingProvider<>(singletonComponentImpl,
                        activityRetainedComponentImpl, viewModelComponentImpl, 7);
                this.settingsViewModelProvider = new SwitchingProvider<>(singletonComponentImpl,
                        activityRetainedComponentImpl, viewModelComponentImpl, 8);
                this.sleepTipViewModelProvider = new SwitchingProvider<>(singletonComponentImpl,
                        activityRetainedComponentImpl, viewModelComponentImpl, 9);
                this.timerDialogViewModelProvider = new SwitchingProvider<>(singletonComponentImpl,
                        activityRetainedComponentImpl, viewModelComponentImpl, 10);
            }

            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                // Builds a new map on each call around the same provider fields, keyed by fully
                // qualified view-model class names. The expected size of 11 matches the entry
                // count, and Guava's build throws IllegalArgumentException if any key is put
                // twice. The raw Provider casts let the typed providers sit in a map of
                // Provider<ViewModel>.
                return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(11)
                        .put("com.solderio.sleep.ui.mixes.CreateMixViewModel", (Provider) createMixViewModelProvider)
                        .put("com.solderio.sleep.ui.activity.HomeActivityViewModel", (Provider) homeActivityViewModelProvider)
                        .put("com.solderio.sleep.ui.letsmix.LetsMixFragmentViewModel", (Provider) letsMixFragmentViewModelProvider)
                        .put("com.solderio.sleep.ui.lullabies.LullabiesFragmentViewModel", (Provider) lullabiesFragmentViewModelProvider)
                        .put("com.solderio.sleep.ui.mixes.MixesViewModel", (Provider) mixesViewModelProvider)
                        .put("com.solderio.sleep.ui.nightlight.NightLightViewModel", (Provider) nightLightViewModelProvider)
                        .put("com.solderio.sleep.ui.player.PlayerFragmentViewModel", (Provider) playerFragmentViewModelProvider)
                        .put("com.solderio.sleep.ui.premium.PremiumDialogViewModel", (Provider) premiumDialogViewModelProvider)
                        .put("com.solderio.sleep.ui.settings.SettingsViewModel", (Provider) settingsViewModelProvider)
                        .put("com.solderio.sleep.ui.sleeptip.SleepTipViewModel", (Provider) sleepTipViewModelProvider)
                        .put("com.solderio.sleep.ui.timer.TimerDialogViewModel", (Provider) timerDialogViewModelProvider)
                        .build();
            }

            /**
             * Needs both a SavedStateHandle and a ViewModelLifecycle. Its parents come from the
             * activity component that created it.
             */
            private static final class ViewModelComponentBuilder
                    implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
                private final SingletonComponentImpl singletonComponentImpl;
                private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
                private SavedStateHandle savedStateHandle;
                private ViewModelLifecycle viewModelLifecycle;

                private ViewModelComponentBuilder(
                        SingletonComponentImpl singletonComponentImpl,
                        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
                    this.singletonComponentImpl = singletonComponentImpl;
                    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                }

                @Override
                public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
                    // A null handle fails here with NullPointerException rather than later at
                    // build.
                    this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
                    return this;
                }

                @Override
                public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
                    // A null lifecycle fails here with NullPointerException rather than later at
                    // build.
                    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
                    return this;
                }

                @Override
                public ViewModelComponentBase build() {
                    // The checks run in this order, so when both inputs are missing the error
                    // names SavedStateHandle.
                    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
                    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
                    // Both checked inputs go to the new component, which keeps the handle for case
                    // 3.
                    return new ViewModelComponentImpl(singletonComponentImpl,
                            activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
                }
            }

            /** Creates a new view model for each index on every call. */
            private static final class SwitchingProvider<T> implements Provider<T> {
                private final SingletonComponentImpl singletonComponentImpl;
                private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
                private final ViewModelComponentImpl viewModelComponentImpl;
                private final int id;

                SwitchingProvider(
                        SingletonComponentImpl singletonComponentImpl,
                        ActivityRetainedComponentImpl activityRetainedComponentImpl,
                        ViewModelComponentImpl viewModelComponentImpl,
                        int id) {
                    this.singletonComponentImpl = singletonComponentImpl;
                    this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                    this.viewModelComponentImpl = viewModelComponentImpl;
                    this.id = id;
                }

                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    // Every case that needs a service fetches it through singletonComponentImpl,
                    // so all view models share the cached instances. Only case 3 reads state from
                    // this view-model component.
                    switch (id) {
                        case 0:
                            // CreateMixViewModel and MixesViewModel in case 4 take the same three
                            // arguments, so both work on the one cached MixesRepository.
                            return (T) new CreateMixViewModel(
                                    ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule),
                                    singletonComponentImpl.soundPlayerProvider.get(),
                                    singletonComponentImpl.mixStoreProvider.get());
                        case 1:
                            return (T) new HomeActivityViewModel(
                                    ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule),
                                    singletonComponentImpl.soundPlayerProvider.get());
                        case 2:
                            // LetsMixFragmentViewModel here and LullabiesFragmentViewModel in case
                            // 3 share the one cached SoundRepository.
                            return (T) new LetsMixFragmentViewModel(
                                    ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule),
                                    singletonComponentImpl.soundPlayerProvider.get(),
                                    singletonComponentImpl.soundRepositoryProvider.get());
                        case 3:
                            // The SavedStateHandle is the one given to this component's builder,
                            // so the state this view model sees belongs to the component that
                            // built it.
                            return (T) new LullabiesFragmentViewModel(
                                    ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule),
                                    viewModelComponentImpl.savedStateHandle,
                                    singletonComponentImpl.soundPlayerProvider.get(),
                                    singletonComponentImpl.soundRepositoryProvider.get());
                        case 4:
                            return (T) new MixesViewModel(
                                    ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule),
                                    singletonComponentImpl.soundPlayerProvider.get(),
                                    singletonComponentImpl.mixStoreProvider.get());
                        case 5:
                            // Cases 5, 7, 8 and 10 take no arguments and touch none of the cached
                            // services.
                            return (T) new NightLightViewModel();
                        case 6:
                            return (T) new PlayerFragmentViewModel(
                                    singletonComponentImpl.soundPlayerProvider.get());
                        case 7:
                            return (T) new PremiumDialogViewModel();
                        case 8:
                            return (T) new SettingsViewModel();
                        case 9:
                            return (T) new SleepTipViewModel(
                                    ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));
                        case 10:
                            return (T) new TimerDialogViewModel();
                        default:
                            // Reached only for an index outside 0 to 10; the AssertionError
                            // carries that index.
                            throw new AssertionError(id);
                    }
                }
            }
        }
    }
}

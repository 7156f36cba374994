/*
 * Robolectric checks that app layouts inflate through their binding classes under the themes they
 * are shown with. setUp puts the app theme on the activity before setup, so its inflater carries
 * that theme, and it gives a FrameLayout as the parent for layouts that take one. Further tests
 * check that the player's own controls sit outside its mini player, that the timer choices carry
 * whole-minute tags including 120, and that formatted strings accept the arguments the code passes
 * them.
 */
package ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import com.nts.relaxco.R;
import databinding.ActivitySleepTipBinding;
import databinding.ItemSleepTipBinding;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Every layout inflates and binds (a binding throws on a missing or mistyped view). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingsTest {
  private AppCompatActivity activity;
  private LayoutInflater inflater;
  private ViewGroup parent;

  @Before
  public void setUp() {
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
    // The theme is set on the not-yet-created activity so that creation, and every inflation
    // below, uses AppTheme rather than the default theme.
    controller.get().setTheme(R.style.AppTheme);
    activity = controller.setup().get();
    inflater = activity.getLayoutInflater();
    parent = new FrameLayout(activity);
  }

  @Test
  public void everyLayoutBindsUnderTheAppTheme() {
    ActivityHomeBinding.inflate(inflater);
    NightLightBinding.inflate(inflater);
    ActivitySleepTipBinding.inflate(inflater);
    // With attachToParent false the parent only supplies layout params and nothing is added to it,
    // so one FrameLayout serves every call.
    ItemSleepTipBinding.inflate(inflater, parent, false);
    // The splash layout is inflated by id with no binding class, so only its inflation is checked.
    inflater.inflate(R.layout.activity_splash, parent, false);
    LetsMixContainerBinding.inflate(inflater, parent, false);
    LetsMixFragmentBinding.inflate(inflater, parent, false);
    LullabyFragmentBinding.inflate(inflater, parent, false);
    MixesFragmentBinding.inflate(inflater, parent, false);
    SettingsBinding.inflate(inflater, parent, false);
    TimerDialogBinding.inflate(inflater, parent, false);
    DialogInputBinding.inflate(inflater, parent, false);
    RowAddNoiseBinding.inflate(inflater, parent, false);
    RowLullabyBinding.inflate(inflater, parent, false);
    RowMixBinding.inflate(inflater, parent, false);
    RowMixItemNowPlayingBinding.inflate(inflater, parent, false);
    RowNativeAdBinding.inflate(inflater, parent, false);
    RowNightlightColorBinding.inflate(inflater, parent, false);
    RowSettingsItemBinding.inflate(inflater, parent, false);
    // A fresh home binding is inflated again just to count its bottom navigation menu, which must
    // hold five items.
    assertEquals(5, ActivityHomeBinding.inflate(inflater).bottomNav.getMenu().size());
  }

  @Test
  public void dialogsBindUnderTheBlackThemeTheyAreShownWith() {
    // cloneInContext keeps this inflater's setup but resolves theme attributes against the black
    // theme that these dialogs use.
    LayoutInflater black = inflater.cloneInContext(
        new ContextThemeWrapper(activity, android.R.style.Theme_Black_NoTitleBar));
    // toolbar.toolbar reaches the view inside the included layout's own binding.
    assertNotNull(MivaBexDialogBinding.inflate(black, parent, false).toolbar.toolbar);
    NewPremiumDialogBinding.inflate(black, parent, false);
    ThanksDialogBinding.inflate(black, parent, false);
    RowPremiumItemBinding.inflate(black, parent, false);
  }

  @Test
  public void playerBindsItsOwnControlsNotTheMiniPlayers() {
    PlayerFragmentBinding player = PlayerFragmentBinding.inflate(inflater, parent, false);
    List<View> own = new ArrayList<>();
    own.add(player.playPauseButton);
    own.add(player.decreaseVolumeFrame);
    own.add(player.decreaseVolumeToggle);
    own.add(player.timerControls.getRoot());
    for (View view : own) {
      // Walks from each control up to the player's root; meeting miniPlayer on the way would mean
      // the control sits inside the mini player.
      for (View v = view; v != player.getRoot(); v = (View) v.getParent()) {
        assertTrue(v != player.miniPlayer);
      }
    }
  }

  @Test
  public void timerChoicesCarryMinutesWithTheDefaultAmongThem() {
    TimerDialogBinding timer = TimerDialogBinding.inflate(inflater, parent, false);
    assertEquals(11, timer.timerRadioGroup.getChildCount());
    boolean hasDefault = false;
    for (int i = 0; i < 11; i++) {
      // Every radio button's tag must parse as a whole number of minutes, or parseLong throws and
      // fails the test.
      long minutes = Long.parseLong(timer.timerRadioGroup.getChildAt(i).getTag().toString());
      hasDefault |= minutes == 120;
    }
    assertTrue(hasDefault);
    // radioButton9 must be the ninth child, at index 8.
    assertEquals(timer.radioButton9, timer.timerRadioGroup.getChildAt(8));
  }

  @Test
  public void formattedStringsTakeTheArgumentsTheCodePasses() {
    assertEquals("Settings (version 7.4.1)", activity.getString(R.string.title_settings, "7.4.1"));
    assertTrue(activity.getString(R.string.share_sleep_tip_text, "T1", "D1").matches(".*T1.*D1.*"));
    // matches needs the whole string, so the text must end with the second argument, B.
    assertTrue(activity.getString(R.string.thanks_text, "A", "B").matches(".*A.*B"));
    assertTrue(activity.getString(R.string.settings_rate_message, 3L).contains("3"));
    assertTrue(activity.getString(R.string.settings_instagram_message, 3L).contains("3"));
  }
}

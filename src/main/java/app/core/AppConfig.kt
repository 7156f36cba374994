package app.core

import serialization.SerializedKey

data class AppConfig(
    @field:SerializedKey("support_feature_enable") var supportFeatureEnabled: Boolean = false,
    @field:SerializedKey("max_free_timer_value") var maxFreeTimerValue: Long = 0,
    @field:SerializedKey("rate_button_visibility") var rateButtonVisible: Boolean = false,
    @field:SerializedKey("app_promotion_visible") var appPromotionVisible: Boolean = false,
    @field:SerializedKey("rating_support_enable") var ratingSupportEnabled: Boolean = false,
    @field:SerializedKey("rating_button_text") var ratingButtonText: String = "",
    @field:SerializedKey("max_free_timer_text") var maxFreeTimerText: String = "",
    @field:SerializedKey("premium_dialog_interval") var premiumDialogInterval: Long = 0,
    @field:SerializedKey("decrease_volume_trial_count") var decreaseVolumeTrialCount: Int = 0,
    @field:SerializedKey("support_us_explain") var mivaBexExplain: String = "",
    @field:SerializedKey("app_promotion_duration") var appPromotionDuration: Long = 0,
    @field:SerializedKey("rate_premium_duration") var ratePremiumDuration: Long = 0,
    @field:SerializedKey("free_max_mix_count") var freeMaxMixCount: Int = 0,
    @field:SerializedKey("bannerAdHide") var bannerAdHide: Int = 0,
    @field:SerializedKey("nativeAdHide") var nativeAdHide: Int = 0,
    @field:SerializedKey("interstitialAdHide") var interstitialAdHide: Int = 0
) {
    override fun toString(): String =
        "Config(support_feature_enable=$supportFeatureEnabled, max_free_timer_value=$maxFreeTimerValue" +
            ", rate_button_visibility=$rateButtonVisible, app_promotion_visible=$appPromotionVisible" +
            ", rating_support_enable=$ratingSupportEnabled, rating_button_text=$ratingButtonText" +
            ", max_free_timer_text=$maxFreeTimerText, premium_dialog_interval=$premiumDialogInterval" +
            ", decrease_volume_trial_count=$decreaseVolumeTrialCount, support_us_explain=$mivaBexExplain" +
            ", app_promotion_duration=$appPromotionDuration, rate_premium_duration=$ratePremiumDuration" +
            ", free_max_mix_count=$freeMaxMixCount, bannerAdHide=$bannerAdHide, nativeAdHide=$nativeAdHide" +
            ", interstitialAdHide=$interstitialAdHide)"
}

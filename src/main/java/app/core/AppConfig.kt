/*
 * Holds remote settings read from JSON, each field bound by its SerializedName key, so a JSON key
 * and its Kotlin property name can differ. Because every constructor parameter has a default,
 * Kotlin on the JVM also emits a no-argument constructor, so keys missing from the JSON keep
 * false, 0 or an empty string when Gson fills an instance through it.
 */
package app.core

import com.google.gson.annotations.SerializedName

/**
 * All properties are var, so an instance can be changed after it is read.
 */
data class AppConfig(
    @field:SerializedName("support_feature_enable") var supportFeatureEnabled: Boolean = false,
    @field:SerializedName("max_free_timer_value") var maxFreeTimerValue: Long = 0,
    @field:SerializedName("rate_button_visibility") var rateButtonVisible: Boolean = false,
    @field:SerializedName("app_promotion_visible") var appPromotionVisible: Boolean = false,
    @field:SerializedName("rating_support_enable") var ratingSupportEnabled: Boolean = false,
    @field:SerializedName("rating_button_text") var ratingButtonText: String = "",
    @field:SerializedName("max_free_timer_text") var maxFreeTimerText: String = "",
    @field:SerializedName("premium_dialog_interval") var premiumDialogInterval: Long = 0,
    @field:SerializedName("decrease_volume_trial_count") var decreaseVolumeTrialCount: Int = 0,
    @field:SerializedName("support_us_explain") var mivaBexExplain: String = "",
    @field:SerializedName("app_promotion_duration") var appPromotionDuration: Long = 0,
    @field:SerializedName("rate_premium_duration") var ratePremiumDuration: Long = 0,
    @field:SerializedName("free_max_mix_count") var freeMaxMixCount: Int = 0,
    @field:SerializedName("bannerAdHide") var bannerAdHide: Int = 0,
    @field:SerializedName("nativeAdHide") var nativeAdHide: Int = 0,
    @field:SerializedName("interstitialAdHide") var interstitialAdHide: Int = 0
) {
    /**
     * Prints each field under its JSON key with the label Config, instead of the generated data
     * class text, which would use the Kotlin property names.
     */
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

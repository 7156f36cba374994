/*
 * Declares the SMS API features with their versions and collects all three in one array, so a
 * client can report them together.
 */
package app.sms;

import com.google.android.gms.common.Feature;

public final class SmsFeatures {

  public static final Feature autofillFeature = new Feature("sms_code_autofill", 2L);
  public static final Feature retrieveFeature = new Feature("sms_retrieve", 1L);
  public static final Feature consentFeature = new Feature("user_consent", 3L);

  public static final Feature[] features =
      new Feature[] {
        autofillFeature, retrieveFeature, consentFeature
      };
}

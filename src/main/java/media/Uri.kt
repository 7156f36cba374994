/*
 * Parses a nullable string into a Uri, using Uri.EMPTY for null input.
 */
package media

import android.net.Uri

internal fun String?.parseUriOrEmpty(): Uri = this?.let(Uri::parse) ?: Uri.EMPTY

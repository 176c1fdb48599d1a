/*
 * Subclasses the AndroidX FileProvider without changes, giving it a class name in this package.
 */
package com.telvorix.android.utility;

public class FileProvider extends androidx.core.content.FileProvider {

}

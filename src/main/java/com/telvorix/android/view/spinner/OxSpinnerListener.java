/*
 * Callback that receives the selected position and its item text from OxSpinner.
 */
package com.telvorix.android.view.spinner;

public interface OxSpinnerListener {
	public void onItemSelected(final int position, final String value);
}

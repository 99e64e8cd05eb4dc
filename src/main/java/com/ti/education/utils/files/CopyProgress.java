package com.ti.education.utils.files;

/**
 *
 * Default implementation for ICopyProgress
 */
public class CopyProgress implements ICopyProgress {

	private int copiedItems = 0;
	private int totalItems = 100;

	/**
	 * Obtains the progress in a range 0-100.
	 * 
	 * @return a value between 0 - 100
	 */
	@Override
	public int getProgress() {
		// Nothing to copy means the copy is complete
		if (this.totalItems == 0) {
			return 100;
		}
		final int percentage = 100 * this.copiedItems / this.totalItems;
		return percentage;
	}

	@Override
	public void incrementCopiedItems() {
		this.copiedItems++;

	}

	@Override
	public void setLimitTotalItems(final int totalItems) {
		this.totalItems = totalItems;

	}

}

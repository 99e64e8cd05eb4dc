package com.ti.education.utils.files;

/**
 * This is a Null Pattern implementation for ICopyProgress
 */
public class NullCopyProgress implements ICopyProgress {


	@Override
	public int getProgress() {

		return 0;
	}

	@Override
	public void incrementCopiedItems() {
		// Nothing to do

	}

	@Override
	public void setLimitTotalItems(final int totalItems) {
		// Nothing to do.

	}

}

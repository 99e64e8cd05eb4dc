package com.ti.education.utils.files;

public interface ICopyProgress {

	/**
	 * Returns the progress in range [0, 100]
	 * @return int which represent the progress
	 */
	int getProgress();

	/**
	 * Increase in 1 the copied items
	 */
	void incrementCopiedItems();

	/**
	 * Set the max (limit) items to copy.
	 * @param totalItems
	 */
	void setLimitTotalItems(int totalItems);
}

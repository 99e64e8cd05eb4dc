/*
 * Nine compass-point constants, declared row by row as a three-by-three grid.
 */
package com.ti.education.utils.combineicons;

public enum ImagePosition {
    NORTH_WEST,
    NORTH, 
    NORTH_EAST, 
    WEST, 
    /**
     * CENTER has ordinal 4, the middle of the nine constants.
     */
    CENTER, 
    EAST, 
    SOUTH_WEST, 
    SOUTH, 
    SOUTH_EAST
};

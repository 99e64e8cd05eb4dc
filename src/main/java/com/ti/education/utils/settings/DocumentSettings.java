package com.ti.education.utils.settings;

import java.io.Serializable;

/**
 * This class is a bean used to hold document default settings.
 *
 */
public class DocumentSettings implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * number of digits to display
	 */
	private int displayDigits;
	
	/**
	 * angle type
	 */
	private int angle;
	
	/**
	 * Exponential format type
	 */
	private int exponentialFormat;
	
	/**
	 * Complex format type
	 */
	private int complexFormat;
	
	/**
	 * select auto approximate type
	 */
	private int exactOrApproximate;
	
	/**
	 * CAS and exact mode
	 */
	private int casAndExactMode;
	
	/**
	 * select vector format type
	 */
	private int vectorFormat;
	
	/**
	 * base - decimal or hex or binary
	 */
	private int base;
	
	/**
	 * Unit system
	 */
	private int unitSystem;
	/**
	 * Constructor
	 * @param displayDigits
	 * @param angle
	 * @param exponentialFormat
	 * @param complexFormat
	 * @param exactOrApproximate
	 * @param casAndExactMode
	 * @param vectorFormat
	 * @param base
	 * @param unitSystem
	 */
	public DocumentSettings(int displayDigits, int angle, int exponentialFormat, 
			int complexFormat, int exactOrApproximate,
			int casAndExactMode, int vectorFormat, int base, int unitSystem) {
		this.displayDigits = displayDigits;
		this.angle = angle;
		this.exponentialFormat = exponentialFormat;
		this.complexFormat = complexFormat;
		this.exactOrApproximate = exactOrApproximate;
		this.casAndExactMode = casAndExactMode;
		this.vectorFormat = vectorFormat;
		this.base = base;
		this.unitSystem = unitSystem;

	}
	/**
	 * 
	 *Constructor 
	 */
	public DocumentSettings() {
		
	}
	/**
	 * @return display digit
	 */
	public int getDisplayDigits() {
		return displayDigits;
	}
	/**
	 * @param displayDigits
	 */
	public void setDisplayDigits(int displayDigits) {
		this.displayDigits = displayDigits;
	}
	/**
	 * @return angle mode
	 */
	public int getAngle() {
		return angle;
	}
	/**
	 * @param angle
	 */
	public void setAngle(int angle) {
		this.angle = angle;
	}
	/**
	 * @return exponential format type
	 */
	public int getExponentialFormat() {
		return exponentialFormat;
	}
	/**
	 * @param exponentialFormat
	 */
	public void setExponentialFormat(int exponentialFormat) {
		this.exponentialFormat = exponentialFormat;
	}
	/**
	 * @return complex format type
	 */
	public int getComplexFormat() {
		return complexFormat;
	}
	/**
	 * @param complexFormat
	 */
	public void setComplexFormat(int complexFormat) {
		this.complexFormat = complexFormat;
	}
	/**
	 * @return type exact or approximate
	 */
	public int getExactOrApproximate() {
		return exactOrApproximate;
	}
	/**
	 * @param exactOrApproximate
	 */
	public void setExactOrApproximate(int exactOrApproximate) {
		this.exactOrApproximate = exactOrApproximate;
	}
	/**
	 * @return CAS and exact mode
	 */
	public int getCASAndExactMode() {
		return casAndExactMode;
	}
	/**
	 * @param casAndExactMode
	 */
	public void setCASAndExactMode(int casAndExactMode) {
		this.casAndExactMode = casAndExactMode;
	}
	/**
	 * @return vector format type
	 */
	public int getVectorFormat() {
		return vectorFormat;
	}
	/**
	 * @param vectorFormat
	 */
	public void setVectorFormat(int vectorFormat) {
		this.vectorFormat = vectorFormat;
	}
	/**
	 * @return base
	 */
	public int getBase() {
		return base;
	}
	/**
	 * @param base
	 */
	public void setBase(int base) {
		this.base = base;
	}
	/**
	 * @return unit sytem
	 */
	public int getUnitSystem() {
		return unitSystem;
	}
	/**
	 * @param unitSystem
	 */
	public void setUnitSystem(int unitSystem) {
		this.unitSystem = unitSystem;
	}



}

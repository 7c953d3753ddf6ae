/*
 * Carries an app's requested scan options as plain get and set pairs with no range checks. The
 * checks happen in PFUSSDevice.scanDocuments, which in DeviceTest rejects colorMode 7 and 3 with
 * 40962, and a missing folder, a plain file or unmounted storage with 40966.
 */
package com.belnonex.pfu.mobile.device;

/**
 * What an app asks of a scan, handed to PFUSSDevice.scanDocuments. Every value starts at -9999,
 * which keeps the current setting (the save folder path starts at null, which does the same).
 */
public class SSDeviceScanSettings
{
	/**
	 * -9999 marks a value that was not set. A fresh object with nothing set therefore asks for no
	 * change, which DeviceTest uses to resume a scan that is waiting for paper.
	 */
	private int paperSize = -9999;
	private int fileFormat = -9999;
	private int colorMode = -9999;
	private int brightness = -9999;
	private int imageQuality = -9999;
	private int compression = -9999;
	private int scanningSide = -9999;
	private int blankRemove = -9999;
	private int bleedThrough = -9999;
	private int eDocMode = -9999;
	private int multiFeed = -9999;
	private int feedMode = -9999;
	private int feedModeReturnPath = -9999;
	private int paperProtection = -9999;
	/**
	 * For the folder, null rather than -9999 is the marker for no change, so a resumed scan keeps
	 * saving into the previous folder.
	 */
	private String saveFolderPath = null;

	/**
	 * Each getter returns exactly what its setter stored, or -9999 when it was never set.
	 */
	public int getPaperSize() { return paperSize; }
	public void setPaperSize(int value) { paperSize = value; }
	public int getFileFormat() { return fileFormat; }
	public void setFileFormat(int value) { fileFormat = value; }
	public int getColorMode() { return colorMode; }
	public void setColorMode(int value) { colorMode = value; }
	public int getBrightness() { return brightness; }
	public void setBrightness(int value) { brightness = value; }
	public int getImageQuality() { return imageQuality; }
	public void setImageQuality(int value) { imageQuality = value; }
	public int getCompression() { return compression; }
	public void setCompression(int value) { compression = value; }
	public int getScanningSide() { return scanningSide; }
	public void setScanningSide(int value) { scanningSide = value; }
	public int getBlankRemove() { return blankRemove; }
	public void setBlankRemove(int value) { blankRemove = value; }
	public int getBleedThrough() { return bleedThrough; }
	public void setBleedThrough(int value) { bleedThrough = value; }
	public int getEDocMode() { return eDocMode; }
	public void setEDocMode(int value) { eDocMode = value; }
	public int getMultiFeed() { return multiFeed; }
	public void setMultiFeed(int value) { multiFeed = value; }
	public int getFeedMode() { return feedMode; }
	public void setFeedMode(int value) { feedMode = value; }
	public int getFeedModeReturnPath() { return feedModeReturnPath; }
	public void setFeedModeReturnPath(int value) { feedModeReturnPath = value; }
	public int getPaperProtection() { return paperProtection; }
	public void setPaperProtection(int value) { paperProtection = value; }
	public String getSaveFolderPath() { return saveFolderPath; }
	public void setSaveFolderPath(String value) { saveFolderPath = value; }
}

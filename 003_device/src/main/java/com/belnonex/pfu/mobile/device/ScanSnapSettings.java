/*
 * Holds the process-wide scan settings in one lazily created instance. The setters store values
 * unchecked. toString turns the scanner-side values into the name=value string that ScanSession
 * sends after SCAN or CONTINUE, while the naming and save-path values stay on this side and are
 * used to name the saved pages.
 */
package com.belnonex.pfu.mobile.device;

/**
 * The current scan settings, one set per process: PFUSSDevice writes them, ScanSession sends
 * them to the scanner and names the saved pages after them.
 */
class ScanSnapSettings
{
	/**
	 * Shared by every caller with no reset, so a value stays until something overwrites it.
	 */
	private static ScanSnapSettings m_instance = null;

	/**
	 * Java's defaults apply: fileNameType and scanFileType start at 0, so an untouched instance
	 * makes ScanSession name pages by date and time and save them as .jpg.
	 */
	private int fileNameType;
	private String fileNameMain = "";
	private int quality;
	private int colorMode;
	private int binaryDensity;
	private boolean delWhitePage;
	private boolean bleedThroughReduction;
	private boolean eDocMode;
	private int paperSize;
	private int fileCompression;
	private int scanFileType;
	/**
	 * Not part of toString, so it is never sent to the scanner; neither are fileNameType and
	 * fileNameMain.
	 */
	private String fileSavePath;
	private boolean autoStartMode;
	private boolean externalControl;
	private int feedMode;
	private int faceToRead;
	private boolean multiFeed;
	private int reTrunFeedSetting;
	private boolean paperProtection;

	/**
	 * synchronized so that two first calls on different threads still get the same instance.
	 */
	static synchronized ScanSnapSettings getInstance()
	{
		if (m_instance == null)
			m_instance = new ScanSnapSettings();
		return m_instance;
	}

	/** 0: pages named by the scan's date and time, otherwise by getFileNameMain. */
	void setFileNameType(int value) { fileNameType = value; }
	int getFileNameType() { return fileNameType; }
	void setFileNameMain(String value) { fileNameMain = value; }
	String getFileNameMain() { return fileNameMain; }
	void setQuality(int value) { quality = value; }
	int getQuality() { return quality; }
	void setColorMode(int value) { colorMode = value; }
	int getColorMode() { return colorMode; }
	void setBinaryDensity(int value) { binaryDensity = value; }
	void setDelWhitePage(boolean value) { delWhitePage = value; }
	void setBleedThroughReduction(boolean value) { bleedThroughReduction = value; }
	boolean isBleedThroughReduction() { return bleedThroughReduction; }
	void setEDocMode(boolean value) { eDocMode = value; }
	boolean isEDocMode() { return eDocMode; }
	void setPaperSize(int value) { paperSize = value; }
	void setFileCompression(int value) { fileCompression = value; }
	int getFileCompression() { return fileCompression; }
	/** 0: JPEG, 2: PDF. */
	void setScanFileType(int value) { scanFileType = value; }
	/**
	 * ScanSession treats every nonzero value as PDF, so values other than 0 and 2 also give .pdf.
	 */
	int getScanFileType() { return scanFileType; }
	void setFileSavePath(String value) { fileSavePath = value; }
	String getFileSavePath() { return fileSavePath; }
	void setAutoStartMode(boolean value) { autoStartMode = value; }
	void setExternalControl(boolean value) { externalControl = value; }
	void setFeedMode(int value) { feedMode = value; }
	void setFaceToRead(int value) { faceToRead = value; }
	void setMultiFeed(boolean value) { multiFeed = value; }
	void setReTrunFeedSetting(int value) { reTrunFeedSetting = value; }
	void setPaperProtection(boolean value) { paperProtection = value; }

	/** The settings as the scanner takes them: name=value pairs split by ';'. */
	@Override
	public String toString()
	{
		// The fields come in this fixed order with no escaping, and booleans print as true or
		// false. An untouched instance starts with
		// quality=0;colorMode=0;binaryDensity=0;delWhitePage=false and ends with
		// ;paperProtection=false.
		return "quality=" + quality + ";colorMode=" + colorMode + ";binaryDensity=" + binaryDensity
				+ ";delWhitePage=" + delWhitePage + ";bleedThroughReduction=" + bleedThroughReduction
				+ ";eDocMode=" + eDocMode + ";paperSize=" + paperSize + ";fileCompression=" + fileCompression
				+ ";scanFileType=" + scanFileType + ";autoStartMode=" + autoStartMode
				+ ";externalControl=" + externalControl + ";feedMode=" + feedMode + ";faceToRead=" + faceToRead
				+ ";multiFeed=" + multiFeed + ";reTrunFeedSetting=" + reTrunFeedSetting
				+ ";paperProtection=" + paperProtection;
	}
}

/*
 * Declares the JNI entry points to FiScn.dll and loads that library when an instance is built. The
 * constructor takes the code-source location of Fiscn and decodes it. It then looks among the
 * location's ';'-separated parts for an existing file ending in fiscn.jar and loads FiScn.dll from
 * that jar's directory with System.load, throwing FiscnException when a checked step fails. The
 * native methods form a flat list of calls, most of them paired getters and setters for one
 * scanner setting, and the abstract event methods are left for subclasses to implement. All
 * natives are instance methods, so they can only be reached through an object whose constructor
 * has already loaded the library.
 */
package com.belnonex.pfu.fiscn.sdk;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.StringTokenizer;

/*
 * Classe qui réalise la fonction  JNI que utilisent le DLL de FiScn.  
 */
abstract class AbstractFiscn    {

	//Fonction pour d'initialisation
	protected  native long initializeInf(Object object, long lnExtend);

	//Fonction pour de libération
	protected  native long unInitializeInf();

	/**
	 * Returns a long status from the native library; like every native method here, it is bound by
	 * JNI to a symbol built from the package, the class name AbstractFiscn and the method name, so
	 * renaming any of these breaks the link at the first call with an UnsatisfiedLinkError.
	 */
	protected  native long openScannerInf();
	protected  native long startScanInf();
	/**
	 * The class holds no Java fields, so whether a scanner is open is known only on the native
	 * side, and pairing open and close calls is left to the caller.
	 */
	protected  native long closeScannerInf();

	//Fonction pour l'affichage d'information de version
	protected  native int aboutBoxInf();

	//Fonction pour l'annulation de données d'image mémorisées
	protected  native long clearPageInf();

	//Fonction pour l'obtention des capacités du scanneur
	protected  native long getCapabilityInf(int nCapType,int nArea,int nSide);

	//Fonction pour l'obtention du nombre de modèles
	protected  native long getSIpcTemplateCountInf();
	/**
	 * Same long-returning shape as getSIpcTemplateCountInf, for the TWAIN template list; the name
	 * lookup below takes a long index, matching this count's type.
	 */
	protected  native long getTWAINTemplateCountInf();

	//Fonction pour l'obtention du nom de modèle
	protected  native String getSIpcTemplateNameInf(long index);
	/**
	 * Returns a Java String built by the native side; the index is a long, not an int, in line
	 * with the long counts above.
	 */
	protected  native String getTWAINTemplateNameInf(long index);

	//Fonction pour l'obtention du modèle sélectionné
	protected  native long getSIpcTemplateSelectInf();
	/**
	 * Returns the selection as a long, the same type setTWAINTemplateSelectInf takes, so a value
	 * read here can be passed back unchanged.
	 */
	protected  native long getTWAINTemplateSelectInf();

	//Fonction d'interrogation de la disponibilité du scanneur
	protected  native boolean scannerAvailableInf();

	//Fonction de sélection d'une source TWAIN
	protected  native long selectSourceInf();

	//Fonction de réglage des capacités
	protected  native long setCapabilityInf(int nCapType, int nArea, long lnValue);

	//Fonction de sélection du modèle
	protected  native long setSIpcTemplateSelectInf(long index);
	protected  native long setTWAINTemplateSelectInf(long index);

	//Fonction pour l'affichage d'une boîte de dialogue d'information de la source TWAIN
	protected  native long setupDataSourcePropertiesInf();

	//Fonction pour l'interrogation du chargement papier
	protected  native boolean feederLoadedInf();

	//Fonction pour l'ouverture
	protected  native long openScanner2Inf();

	//Fonction pour l'obtention du nombre des sources de documents
	protected  native long getSourceCountInf();

	//Fonction pour l'obtention du nom d'une source de documents
	protected  native String getSourceNameInf(long index);
	
	//Fonction pour l'obtention de la source de documents sélectionnée
	protected  native long getSourceSelectInf();
	
	//Fonction pour la sélection d'une source de documents
	protected  native long selectSourceNameInf(String strSourceName);

	
	/**
	 * Finds and loads FiScn.dll before returning. ERROR_INTERNAL is thrown when the code-source
	 * location is null or cannot be decoded, and ERROR_FISCNDLL_NOTFOUND when no usable DLL path
	 * is found or it cannot be made canonical; an error raised by System.load itself is not caught
	 * here.
	 */
	public AbstractFiscn() throws FiscnException {
		super();

		String   tmp				= null;
		File     fJar				= null;
		// Stays null unless a token names an existing fiscn.jar, and the check before loading
		// relies on that null.
		File     fFiscn				= null;

		File     jarFile			= null;
		// Uses the code source of Fiscn rather than this class, so the search starts from wherever
		// the jar holding Fiscn was loaded.
		URL url = Fiscn.class.getProtectionDomain().getCodeSource().getLocation();
		if(url==null)
		{
			throw new FiscnException(FiscnErrorCode.ERROR_INTERNAL);
		}
		// getPath keeps percent escapes such as %20, which is why the decoding step follows.
		String classpath = url.getPath();
		// décodage du chemin URL (caractères non ASCII)
		try {
			// Decodes the UTF-8 percent escapes, for example "/C:/Mes%20Docs/fiscn.jar" becomes
			// "/C:/Mes Docs/fiscn.jar". A '+' is escaped first, since URLDecoder would turn it into
			// a space. UTF-8 is always supported by the platform, so the catch only maps the
			// checked exception to 0x00000063.
			jarFile = new File(URLDecoder.decode(classpath.replace("+", "%2B"), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new FiscnException(FiscnErrorCode.ERROR_INTERNAL);
		}
		// Takes File's normalized form of the decoded path before the slash trimming below.
		classpath = jarFile.getPath();
		// Strips every leading '/', for example "//dir/fiscn.jar" becomes "dir/fiscn.jar"; a path
		// with none is left as it is.
		while (classpath.startsWith("/")) {
			classpath = classpath.substring(1, classpath.length());
		}

		// Lowercased so the suffix test ignores case, e.g. "C:\Lib\FiScn.JAR" matches; the
		// directory used to build the DLL path comes from this lowercased text too.
		tmp = classpath.toLowerCase();


		// Splitting on ';' lets a list of paths be searched; a single path with no ';' is one
		// token, and an empty path gives none, leaving fFiscn null.
		StringTokenizer fname = new StringTokenizer(tmp, ";");
		while (fname.hasMoreTokens()) {
			// tmp is reused and now holds one token instead of the whole path.
			tmp = fname.nextToken();
			// Only a token ending in fiscn.jar that is an existing regular file is used; one that
			// is missing or is a directory is skipped and the search goes on.
			if (tmp.endsWith("fiscn.jar")) {
				fJar = new File(tmp);
				if(fJar.isFile()) {
					// The DLL is expected beside the jar: for "c:\lib\fiscn.jar" this builds
					// "c:\lib\FiScn.dll", always with a backslash separator.
					fFiscn = new File(fJar.getParent() + "\\FiScn.dll");
					// The first match wins; later tokens are not examined even if the DLL turns
					// out to be missing beside this jar.
					break;
				}
			}
		}

		// A missing match and a missing DLL file both end in the same ERROR_FISCNDLL_NOTFOUND.
		if (fFiscn != null && fFiscn.exists()) {
			try {
				// Loads by canonical absolute path, as System.load needs; later calls for the same
				// library from further instances are ignored by the JVM.
				System.load(fFiscn.getCanonicalPath());
			}
			catch (IOException e) {
				// getCanonicalPath can fail on I/O, and that failure is reported with the same
				// not-found code.
				throw new FiscnException(FiscnErrorCode.ERROR_FISCNDLL_NOTFOUND);
			}
		} else {
			throw new FiscnException(FiscnErrorCode.ERROR_FISCNDLL_NOTFOUND);
		}
	}


	/**
	 * évènement de négociation des capacités du scanneur
	 */
	protected abstract  void eventNegotiateCapabilities();


	/**
	 * évènement de l'obtention du séparateur de travail
	 */
	protected abstract  void eventDetectJobSeparator();


	/**
	 * évènement de l'écriture des données d'image dans le fichier une page
	 */
	protected abstract  void eventScanToFile(long index, String pszPath);


	/**
	 * évènement de lecture du code à barres
	 */
	protected abstract  void eventDetectBarcode(long index, long lCount, String pszBarcode);


	/**
	 * évènement de lecture du code de correction
	 */
	protected abstract  void eventDetectPatchCode(long index, long lCount);


	/**
	 * évènement de l'obtention des informations détaillés du code à barres
	 */
	protected abstract  void eventDetectBarcodeDetail(long index, long lCount, long lType, long lX, long lY, String pszBarcode, long lDirection, long lWidth, long lHeight, long lReserved);


	/**
	 * évènement de vérification du code de séparation
	 */
	protected abstract  void eventPagePartition();



	/**
	 * From here on most settings come as a void setter and a getter; the setters give back no
	 * status, so whether a value was accepted can only be seen by reading it back.
	 */
	protected  native void  setAutoBorderDetectionInf(boolean blVal);
	protected  native boolean  getAutoBorderDetectionInf();

	 /**
	  * Choice-type settings use plain int values with no Java enum or range check, so any int is
	  * passed through to the native side.
	  */
	 protected  native void  setAutoSeparationInf(int iVal);
	 protected  native int  getAutoSeparationInf();

	 protected  native void  setBackgroundInf(int iVal);
	 protected  native int  getBackgroundInf();

	 protected  native void  setBackgroundColorInf(int iVal);
	 protected  native int  getBackgroundColorInf();

	 protected  native void  setBindingInf(int iVal);
	 protected  native int  getBindingInf();

	 protected  native void  setBrightnessInf(int iVal);
	 protected  native int  getBrightnessInf();

	 protected  native void  setCloseSourceUIInf(boolean blVal);
	 protected  native boolean  getCloseSourceUIInf();

	 protected  native void  setCompressionTypeInf(int iVal);
	 protected  native int  getCompressionTypeInf();

	 protected  native void  setContrastInf(int iVal);
	 protected  native int  getContrastInf();

	 protected  native void  setCustomGammaInf(float flVal);
	 protected  native float  getCustomGammaInf();

	 protected  native void  setCustomPaperLengthInf(float flVal);
	 protected  native float  getCustomPaperLengthInf();

	 protected  native void  setCustomPaperWidthInf(float flVal);
	 protected  native float  getCustomPaperWidthInf();

	 protected  native void  setCustomResolutionInf(int iVal);
	 protected  native int  getCustomResolutionInf();

	 protected  native void  setEndorserInf(boolean blVal);
	 protected  native boolean  getEndorserInf();

	 protected  native void  setEndorserCountDirectionInf(int iVal);
	 protected  native int  getEndorserCountDirectionInf();

	 /**
	  * The counter is a long on both sides, so values beyond the int range can be set and read
	  * back unchanged.
	  */
	 protected  native void  setEndorserCounterInf(long lnVal);
	 protected  native long  getEndorserCounterInf();

	 protected  native void  setEndorserCountStepInf(int iVal);
	 protected  native int  getEndorserCountStepInf();

	 protected  native void  setEndorserDirectionInf(int iVal);
	 protected  native int  getEndorserDirectionInf();

	 protected  native void  setEndorserOffsetInf(float flVal);
	 protected  native float  getEndorserOffsetInf();

	 protected  native void  setEndorserStringInf(String strVal);
	 protected  native String  getEndorserStringInf();

	 /**
	  * Read-only and returned as a String rather than a number; unlike the settings around it, it
	  * has no setter.
	  */
	 protected  native String  getErrorCodeInf();

	 protected  native void  setFileCounterInf(long lnVal);
	 protected  native long  getFileCounterInf();

	 protected  native void  setFileNameInf(String strVal);
	 protected  native String  getFileNameInf();

	 protected  native void  setFileTypeInf(int iVal);
	 protected  native int  getFileTypeInf();

	 protected  native void  setFilterInf(int iVal);
	 protected  native int  getFilterInf();

	 protected  native void  setGammaInf(int iVal);
	 protected  native int  getGammaInf();

	 protected  native void  setGammaFileInf(String strVal);
	 protected  native String  getGammaFileInf();

	 protected  native void  setHalftoneInf(int iVal);
	 protected  native int  getHalftoneInf();

	 protected  native void  setHalftoneFileInf(String strVal);
	 protected  native String  getHalftoneFileInf();

	 protected  native void  setHighlightInf(int iVal);
	 protected  native int  getHighlightInf();

	 /**
	  * Another read-only value, returned as a String with no setter.
	  */
	 protected  native String  getImageScannerInf();

	 protected  native void  setIndicatorInf(boolean blVal);
	 protected  native boolean  getIndicatorInf();

	 /**
	  * Read-only flag; there is no matching setter.
	  */
	 protected  native boolean  getIsExistsFBInf();

	 protected  native void  setJobControlInf(int iVal);
	 protected  native int  getJobControlInf();

	 protected  native void  setJpegQualityInf(int iVal);
	 protected  native int  getJpegQualityInf();

	 protected  native void  setLongPageInf(boolean blVal);
	 protected  native boolean  getLongPageInf();

	 protected  native void  setMirroringInf(boolean blVal);
	 protected  native boolean  getMirroringInf();

	 protected  native void  setMultiFeedInf(int iVal);
	 protected  native int  getMultiFeedInf();

	 protected  native void  setNoiseRemovalInf(int iVal);
	 protected  native int  getNoiseRemovalInf();

	 protected  native void  setOrientationInf(int iVal);
	 protected  native int  getOrientationInf();

	 protected  native void  setOutlineInf(int iVal);
	 protected  native int  getOutlineInf();

	 protected  native void  setOverScanInf(int iVal);
	 protected  native int  getOverScanInf();

	 protected  native void  setOverwriteInf(int iVal);
	 protected  native int  getOverwriteInf();

	 /**
	  * Read-only count returned as a long; no setter exists for it.
	  */
	 protected  native long  getPageCountInf();

	 protected  native void  setPaperSizeInf(int iVal);
	 protected  native int  getPaperSizeInf();

	 protected  native void  setPaperSupplyInf(int iVal);
	 protected  native int  getPaperSupplyInf();

	 protected  native void  setPixelTypeInf(int iVal);
	 protected  native int  getPixelTypeInf();

	 protected  native void  setPreFilteringInf(boolean blVal);
	 protected  native boolean  getPreFilteringInf();

	 protected  native void  setRegionLeftInf(float flVal);
	 protected  native float  getRegionLeftInf();

	 protected  native void  setRegionLengthInf(float flVal);
	 protected  native float  getRegionLengthInf();

	 protected  native void  setRegionTopInf(float flVal);
	 protected  native float  getRegionTopInf();

	 protected  native void  setRegionWidthInf(float flVal);
	 protected  native float  getRegionWidthInf();

	 protected  native void  setReportInf(int iVal);
	 protected  native int  getReportInf();

	 protected  native void  setReportFileInf(String strVal);
	 protected  native String  getReportFileInf();

	 protected  native void  setResolutionInf(int iVal);
	 protected  native int  getResolutionInf();

	 protected  native void  setReverseInf(boolean blVal);
	 protected  native boolean  getReverseInf();

	 protected  native void  setRotationInf(int iVal);
	 protected  native int  getRotationInf();

	 protected  native void  setScanCountInf(int iVal);
	 protected  native int  getScanCountInf();

	 protected  native void  setScanToInf(int iVal);
	 protected  native int  getScanToInf();

	 protected  native void  setSEEInf(int iVal);
	 protected  native int  getSEEInf();

	 protected  native void  setShadowInf(int iVal);
	 protected  native int  getShadowInf();

	 protected  native void  setShowSourceUIInf(boolean blVal);
	 protected  native boolean  getShowSourceUIInf();

	 protected  native void  setSilentModeInf(boolean blVal);
	 protected  native boolean  getSilentModeInf();

	 protected  native void  setSkipBlackPageInf(int iVal);
	 protected  native int  getSkipBlackPageInf();

	 protected  native void  setSkipWhitePageInf(int iVal);
	 protected  native int  getSkipWhitePageInf();

	 protected  native void  setSmoothingInf(boolean blVal);
	 protected  native boolean  getSmoothingInf();

	 protected  native void  setSourceCurrentScanInf(boolean blVal);
	 protected  native boolean  getSourceCurrentScanInf();

	 protected  native void  setThresholdInf(int iVal);
	 protected  native int  getThresholdInf();

	 protected  native void  setThresholdCurveInf(int iVal);
	 protected  native int  getThresholdCurveInf();

	 /**
	  * The name is passed straight to the native side with no check on the Java side.
	  */
	 protected  native void  setTwainDSInf(String strVal);
	 protected  native String  getTwainDSInf();

	 protected  native void  setUndefinedScanningInf(boolean blVal);
	 protected  native boolean  getUndefinedScanningInf();

	 protected  native void  setUnitInf(int iVal);
	 protected  native int  getUnitInf();

	 /**
	  * From here many getters return short while their setters take int, so only values from
	  * -32768 to 32767 can be read back as they were set; 40000, for example, cannot come back as
	  * 40000.
	  */
	 protected  native void  setADTCThresholdInf(int iVal);
	 protected  native short  getADTCThresholdInf();

	 protected  native void  setAutoBrightInf(boolean blVal);
	 protected  native boolean  getAutoBrightInf();

	 protected  native void  setAutomaticSenseMediumInf(boolean blVal);
	 protected  native boolean  getAutomaticSenseMediumInf();

	 protected  native void  setBackgroundSmoothingInf(int iVal);
	 protected  native short  getBackgroundSmoothingInf();

	 protected  native void  setBackgroundThresholdInf(int iVal);
	 protected  native short  getBackgroundThresholdInf();

	 protected  native void  setBarcodeDetectionInf(boolean blVal);
	 protected  native boolean  getBarcodeDetectionInf();

	 protected  native void  setBarcodeDirectionInf(int iVal);
	 protected  native short  getBarcodeDirectionInf();

	 protected  native void  setBarcodeRegionLeftInf(float flVal);
	 protected  native float  getBarcodeRegionLeftInf();

	 protected  native void  setBarcodeRegionLengthInf(float flVal);
	 protected  native float  getBarcodeRegionLengthInf();

	 protected  native void  setBarcodeRegionTopInf(float flVal);
	 protected  native float  getBarcodeRegionTopInf();

	 protected  native void  setBarcodeRegionWidthInf(float flVal);
	 protected  native float  getBarcodeRegionWidthInf();

	 /**
	  * Barcode type is a long in both directions, unlike the short-returning settings around it.
	  */
	 protected  native void  setBarcodeTypeInf(long lnVal);
	 protected  native long  getBarcodeTypeInf();

	 protected  native void  setBlankPageSkipInf(int iVal);
	 /**
	  * Same int-in, short-out pairing as the threshold settings above, so the same -32768 to 32767
	  * limit applies when reading back.
	  */
	 protected  native short  getBlankPageSkipInf();

	 protected  native void  setCharacterThicknessInf(int iVal);
	 protected  native short  getCharacterThicknessInf();

	 protected  native void  setDTCSensitivityInf(int iVal);
	 protected  native short  getDTCSensitivityInf();

	 protected  native void  setEdgeFillerInf(int iVal);
	 protected  native short  getEdgeFillerInf();

	 protected  native void  setEdgeFillerBottomInf(float flVal);
	 protected  native float  getEdgeFillerBottomInf();

	 protected  native void  setEdgeFillerLeftInf(float flVal);
	 protected  native float  getEdgeFillerLeftInf();

	 protected  native void  setEdgeFillerRightInf(float flVal);
	 protected  native float  getEdgeFillerRightInf();

	 protected  native void  setEdgeFillerTopInf(float flVal);
	 protected  native float  getEdgeFillerTopInf();

	 protected  native void  setEdgeRepairInf(boolean blVal);
	 protected  native boolean  getEdgeRepairInf();

	 protected  native void  setEndorserFontInf(int iVal);
	 protected  native short  getEndorserFontInf();

	 protected  native void  setFadingCompensationInf(int iVal);
	 protected  native short  getFadingCompensationInf();

	 protected  native void  setJobControlModeInf(int iVal);
	 protected  native short  getJobControlModeInf();

	 protected  native void  setNoiseRejectionInf(int iVal);
	 protected  native short  getNoiseRejectionInf();

	 protected  native void  setPatchCodeDetectionInf(boolean blVal);
	 protected  native boolean  getPatchCodeDetectionInf();

	 protected  native void  setPatchCodeDirectionInf(int iVal);
	 protected  native short  getPatchCodeDirectionInf();

	 protected  native void  setPatchCodeTypeInf(long lnVal);
	 protected  native long  getPatchCodeTypeInf();

	 /**
	  * This getter returns int, not short, so this pair does not share the narrowing of its
	  * neighbours.
	  */
	 protected  native void  setPatternRemovalInf(int iVal);
	 protected  native int  getPatternRemovalInf();

	 protected  native void  setPunchHoleRemovalInf(int iVal);
	 protected  native short  getPunchHoleRemovalInf();

	 protected  native void  setScanModeInf(int iVal);
	 protected  native short  getScanModeInf();

	 protected  native void  setSDTCSensitivityInf(int iVal);
	 protected  native short  getSDTCSensitivityInf();

	 protected  native void  setSharpnessInf(int iVal);
	 protected  native short  getSharpnessInf();

	 protected  native void  setsRGBInf(boolean blVal);
	 protected  native boolean  getsRGBInf();

	 /**
	  * From here each pair lists the getter first, and getter and setter types match in every
	  * pair.
	  */
	 protected  native int  getBarcodeMaxSearchPrioritiesInf();
	 protected  native void  setBarcodeMaxSearchPrioritiesInf(int iVal);

	 protected  native boolean  getDigitalEndorserInf();
	 protected  native void  setDigitalEndorserInf(boolean blVal);

	 protected  native int  getDigitalEndorserCountDirectionInf();
	 protected  native void  setDigitalEndorserCountDirectionInf(int iVal);

	 protected  native long  getDigitalEndorserCounterInf();
	 protected  native void  setDigitalEndorserCounterInf(long lnVal);

	 protected  native int  getDigitalEndorserCountStepInf();
	 protected  native void  setDigitalEndorserCountStepInf(int iVal);

	 protected  native String  getDigitalEndorserStringInf();
	 protected  native void  setDigitalEndorserStringInf(String strVal);

	 protected  native float  getDigitalEndorserXOffsetInf();
	 protected  native void  setDigitalEndorserXOffsetInf(float flVal);

	 protected  native float  getDigitalEndorserYOffsetInf();
	 protected  native void  setDigitalEndorserYOffsetInf(float flVal);

	 protected  native int  getFilterSaturationSensitivityInf();
	 protected  native void  setFilterSaturationSensitivityInf(int iVal);

	 protected  native boolean  getSynchronizationDigitalEndorserInf();
	 protected  native void  setSynchronizationDigitalEndorserInf(boolean blVal);

	 protected  native boolean  getVerticalLineReductionInf();
	 protected  native void  setVerticalLineReductionInf(boolean blVal);

	 protected  native boolean  getAIQCNoticeInf();
	 protected  native void  setAIQCNoticeInf(boolean blVal);

	 /**
	  * Read-only result flag beside the settable notice flag above it.
	  */
	 protected  native boolean  getAIQCResultInf();

	 protected  native int  getBackgroundSmoothnessInf();
	 protected  native void  setBackgroundSmoothnessInf(int iVal);

	 protected  native int  getCropPriorityInf();
	 protected  native void  setCropPriorityInf(int iVal);

	 protected  native int  getDeskewInf();
	 protected  native void  setDeskewInf(int iVal);

	 protected  native float  getCropMarginSizeInf();
	 protected  native void  setCropMarginSizeInf(float flVal);

	 protected  native float  getMultiFeedModeChangeSizeInf();
	 protected  native void  setMultiFeedModeChangeSizeInf(float flVal);

	 protected  native int  getBlankPageNoticeInf();
	 protected  native void  setBlankPageNoticeInf(int iVal);

	 /**
	  * Read-only int result with no setter.
	  */
	 protected  native int  getBlankPageResultInf();

	 protected  native boolean  getHwCompressionInf();
	 protected  native void  setHwCompressionInf(boolean isHwCompression);

	 protected  native boolean  getScanContinueInf();
	 protected  native void  setScanContinueInf(boolean blVal);

	 protected  native int  getAutomaticColorSensitivityInf();
	 protected  native void  setAutomaticColorSensitivityInf(int iVal);

	 protected  native int  getDeskewBackgroundInf();
	 protected  native void  setDeskewBackgroundInf(int iVal);

	 protected  native int  getDigitalEndorserDirectionInf();
	 protected  native void  setDigitalEndorserDirectionInf(int iVal);

	 protected  native int  getLengthDetectionInf();
	 protected  native void  setLengthDetectionInf(int iVal);

	 /**
	  * Read-only long, like getPageCountInf.
	  */
	 protected  native long  getPageNumberInf();

	 protected  native boolean  getMultiFeedNoticeInf();
	 protected  native void  setMultiFeedNoticeInf(boolean blVal);

	 /**
	  * Read-only boolean result beside the settable notice flag above it.
	  */
	 protected  native boolean  getMultiFeedResultInf();

	 protected  native int  getBlankPageSkipModeInf();
	 protected  native void  setBlankPageSkipModeInf(int iVal);

	 protected  native int  getBlankPageSkipTabPageInf();
	 protected  native void  setBlankPageSkipTabPageInf(int iVal);

	 protected  native int  getBlankPageIgnoreAreaSizeInf();
	 protected  native void  setBlankPageIgnoreAreaSizeInf(int iVal);

	 protected  native int  getDeskewModeInf();
	 protected  native void  setDeskewModeInf(int iVal);

	 protected  native int  getScanContinueModeInf();
	 /**
	  * Last pair in the list; a new setting needs both its declaration here and a matching export
	  * in FiScn.dll, or its first call fails with UnsatisfiedLinkError.
	  */
	 protected  native void  setScanContinueModeInf(int iVal);

}

/*
 * Exposes scanner control and settings as Java methods that delegate to the inherited *Inf methods
 * of AbstractFiscn and turn their failure signals into FiscnException. Device and lifecycle calls
 * judge the value they get back, and each accepts only its own success form: RC_SUCCESS (plus
 * RC_CANCEL in startScan), a non-negative count or index, a non-empty name, true, or 0 and 1 in
 * selectSource. These calls ask getErrorCodeInf only once that value shows failure. getCapability
 * and all property accessors instead query getErrorCodeInf right after every call and throw on a
 * non-empty string. No fields are kept, so every value comes from the inherited layer and no call
 * order is checked here.
 */
package com.belnonex.pfu.fiscn.sdk;

/**
 * AbstractFiscnの各処理を呼び出し、失敗時はgetErrorCodeInfで取得したエラーコードを
 * FiscnExceptionに渡して送出する。
 */
public class Fiscn extends AbstractFiscn {

	/**
	 * The empty body still runs AbstractFiscn's no-argument constructor implicitly. Declaring
	 * FiscnException lets one raised there pass to the caller unchanged, and this class adds no
	 * state of its own.
	 */
	public Fiscn() throws FiscnException {
	}

	/**
	 * Final, so a subclass cannot remove the check. objFiscn is handed through untouched with a
	 * fixed second argument of 0, and any return other than RC_SUCCESS is reported as a
	 * FiscnException built from getErrorCodeInf.
	 */
	public final void initialize(Object objFiscn) throws FiscnException {
		long lProcResult = initializeInf(objFiscn, 0);
		if (lProcResult != FiscnErrorCode.RC_SUCCESS)
			throw new FiscnException(getErrorCodeInf());
	}

	/**
	 * Final like initialize. The outcome of unInitializeInf is not inspected and no checked
	 * exception is declared, so this can be called from cleanup code without a try block.
	 */
	public final void unInitialize() {
		unInitializeInf();
	}

	/**
	 * Unlike startScan, only RC_SUCCESS is accepted here. The error string is fetched only when
	 * the code differs, after openScannerInf has returned, so a successful open never queries
	 * getErrorCodeInf.
	 */
	public void openScanner() throws FiscnException {
		long lProcResult = openScannerInf();
		if (lProcResult != FiscnErrorCode.RC_SUCCESS) {
			throw new FiscnException(getErrorCodeInf());
		}
	}

	/**
	 * Returns the raw code so callers can tell a completed scan from a cancelled one. For example,
	 * startScanInf returning RC_CANCEL is handed back instead of thrown, while any third value
	 * becomes a FiscnException. A caller must therefore compare the result itself rather than
	 * treat the absence of an exception as a finished scan.
	 */
	public long startScan() throws FiscnException {
		long iStartScan = startScanInf();
		if (iStartScan == FiscnErrorCode.RC_SUCCESS || iStartScan == FiscnErrorCode.RC_CANCEL ) {
			return iStartScan;
		} else {
			throw new FiscnException(getErrorCodeInf());
		}
	}

	/**
	 * The empty if-branch is the success path and simply falls out of the method. Any code other
	 * than RC_SUCCESS raises FiscnException with the text from getErrorCodeInf.
	 */
	public void closeScanner() throws FiscnException {
		long iCloseScanner = closeScannerInf();
		if (iCloseScanner == FiscnErrorCode.RC_SUCCESS) {
		} else {
			throw new FiscnException(getErrorCodeInf());
		}
	}

	/**
	 * aboutBoxInf yields an int, unlike the long codes of the neighbouring calls, yet it is
	 * compared with the same RC_SUCCESS constant.
	 */
	public void aboutBox() throws FiscnException {
		int iAboutBox = aboutBoxInf();
		if (iAboutBox == FiscnErrorCode.RC_SUCCESS) {
		} else {
			throw new FiscnException(getErrorCodeInf());
		}
	}

	/**
	 * Same pass-or-throw rule as openScanner, applied to the code returned by clearPageInf;
	 * nothing is returned on success.
	 */
	public void clearPage() throws FiscnException {

		long lProcResult = clearPageInf();
		if (lProcResult != FiscnErrorCode.RC_SUCCESS) {
			throw new FiscnException(getErrorCodeInf());
		}
	}

	/**
	 * nCap, nItemType and lItemValue reach setCapabilityInf unchanged, with no range check here.
	 * Only a code other than RC_SUCCESS throws, so a rejected value is reported only when the
	 * inherited call signals it.
	 */
	public void setCapability(int nCap, int nItemType, long lItemValue)
			throws FiscnException {
		long lProcResult = setCapabilityInf(nCap, nItemType, lItemValue);
		if (lProcResult != FiscnErrorCode.RC_SUCCESS) {
			throw new FiscnException(getErrorCodeInf());
		}
	}

	/**
	 * The returned number is the capability value itself, so it cannot double as a failure flag.
	 * Success is decided solely by the error string, which means 0 or a negative value is returned
	 * normally when no error string is set.
	 */
	public long getCapability(int nCap, int nMsg, int nItemType)
			throws FiscnException {
		long lProcResult = getCapabilityInf(nCap, nMsg, nItemType);
		// Queried unconditionally, unlike the return-code methods above. Null and "" both fall
		// through the two empty branches as success, and only a non-empty string is thrown.
		String strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return lProcResult;
	}

	/**
	 * Any value from 0 upward is passed back, so an empty template list returns 0 without an
	 * exception. For example, -1 from getSIpcTemplateCountInf throws, while 4 is returned as 4.
	 */
	public long getSIpcTemplateCount() throws FiscnException {
		long lProcResult = getSIpcTemplateCountInf();
		if (lProcResult >= 0) {
		} else {
			throw new FiscnException(getErrorCodeInf());
		}
		return lProcResult;
	}

	/**
	 * Same non-negative rule as getSIpcTemplateCount, applied to the TWAIN template list; a count
	 * of 0 is a normal answer.
	 */
	public long getTWAINTemplateCount() throws FiscnException {
		long lProcResult = getTWAINTemplateCountInf();
		if (lProcResult >= 0) {
		} else {
			throw new FiscnException(getErrorCodeInf());
		}
		return lProcResult;
	}

	/**
	 * nTemplateIndex is not range-checked here. A bad index surfaces only if
	 * getSIpcTemplateNameInf answers null or an empty string.
	 */
	public String getSIpcTemplateName(long nTemplateIndex) throws FiscnException {
		String strTemplateName = getSIpcTemplateNameInf(nTemplateIndex);
		// Both branches throw alike, so the caller cannot tell a null name from an empty one. The
		// null test must stay first, because calling length() on null would raise
		// NullPointerException instead of FiscnException.
		if (strTemplateName == null) {
			throw new FiscnException(getErrorCodeInf());
		} else if (strTemplateName.length() == 0) {
			throw new FiscnException(getErrorCodeInf());
		}
		return strTemplateName;
	}

	/**
	 * Mirrors getSIpcTemplateName for the TWAIN list. A non-empty name is returned exactly as
	 * received, with no trimming.
	 */
	public String getTWAINTemplateName(long nTemplateIndex)
			throws FiscnException {
		String strTemplateName = getTWAINTemplateNameInf(nTemplateIndex);
		if (strTemplateName == null) {
			throw new FiscnException(getErrorCodeInf());
		} else if (strTemplateName.length() == 0) {
			throw new FiscnException(getErrorCodeInf());
		}
		return strTemplateName;
	}

	/**
	 * Returns the selected template index. 0 is a valid answer, and only a negative value leads to
	 * the error-string lookup and a throw.
	 */
	public long getSIpcTemplateSelect() throws FiscnException {
		long lProcResult = getSIpcTemplateSelectInf();
		if (lProcResult >= 0) {
		} else {
			throw new FiscnException(getErrorCodeInf());
		}
		return lProcResult;
	}

	/**
	 * Same index rule as getSIpcTemplateSelect. For example, 2 is returned unchanged, while -1
	 * throws.
	 */
	public long getTWAINTemplateSelect() throws FiscnException {
		long lProcResult = getTWAINTemplateSelectInf();
		if (lProcResult >= 0) {
		} else {
			throw new FiscnException(getErrorCodeInf());
		}
		return lProcResult;
	}

	/**
	 * Returns the non-negative result of setSIpcTemplateSelectInf rather than void, so callers can
	 * inspect it. The index argument is forwarded without any bounds check.
	 */
	public long setSIpcTemplateSelect(long nTemplateIndex) throws FiscnException {
		long lProcResult = setSIpcTemplateSelectInf(nTemplateIndex);
		if (lProcResult >= 0) {
		} else {
			throw new FiscnException(getErrorCodeInf());
		}
		return lProcResult;
	}

	/**
	 * TWAIN counterpart of setSIpcTemplateSelect, with the identical non-negative test on the
	 * returned value.
	 */
	public long setTWAINTemplateSelect(long nTemplateIndex)
			throws FiscnException {
		long lProcResult = setTWAINTemplateSelectInf(nTemplateIndex);
		if (lProcResult >= 0) {
		} else {
			throw new FiscnException(getErrorCodeInf());
		}
		return lProcResult;
	}

	/**
	 * Availability is reported only through the exception. true returns silently, while false
	 * raises a FiscnException carrying the current error string, so callers test it inside a try
	 * block.
	 */
	public void scannerAvailable() throws FiscnException {
		boolean isAvailable = scannerAvailableInf();
		if (isAvailable == true) {
		} else {
			throw new FiscnException(getErrorCodeInf());
		}
	}

	/**
	 * Only 0 and 1 count as success, and the value is returned as given so callers can branch on
	 * it. For example, 2 or -1 from selectSourceInf makes the method throw.
	 */
	public long selectSource() throws FiscnException {
		long lProcResult = selectSourceInf();
		if (lProcResult == 0 || lProcResult == 1) {
			return lProcResult;
		} else {
			throw new FiscnException(getErrorCodeInf());
		}
	}

	/**
	 * Same strict RC_SUCCESS test as openScanner; no value is passed back on success.
	 */
	public void setupDataSourceProperties() throws FiscnException {
		long lProcResult = setupDataSourcePropertiesInf();
		if (lProcResult == FiscnErrorCode.RC_SUCCESS) {
		} else {
			throw new FiscnException(getErrorCodeInf());
		}
	}

	/**
	 * As in scannerAvailable, a false answer is not returned. It becomes a FiscnException holding
	 * the text from getErrorCodeInf.
	 */
	public void feederLoaded() throws FiscnException {
		boolean isLoaded = feederLoadedInf();
		if (isLoaded == true) {
		} else {
			throw new FiscnException(getErrorCodeInf());
		}
	}

	/**
	 * Calls openScanner2Inf but applies the same strict RC_SUCCESS check as openScanner.
	 */
	public void openScanner2() throws FiscnException {
		long openScanner2 = openScanner2Inf();
		if (openScanner2 == FiscnErrorCode.RC_SUCCESS) {
		} else {
			throw new FiscnException(getErrorCodeInf());
		}
	}

	/**
	 * 0 is returned as a valid count, and only a negative value throws. For example, 3 gives 3 and
	 * -1 gives a FiscnException.
	 */
	public long getSourceCount() throws FiscnException {
		long lProcResult = getSourceCountInf();
		if (lProcResult >= 0) {
		} else {
			throw new FiscnException(getErrorCodeInf());
		}
		return lProcResult;
	}

	/**
	 * As with template names, null and "" both count as failure. nSourceIndex is passed on
	 * unchecked.
	 */
	public String getSourceName(long nSourceIndex) throws FiscnException {
		String strSourceName = getSourceNameInf(nSourceIndex);
		if (strSourceName == null) {
			throw new FiscnException(getErrorCodeInf());
		} else if (strSourceName.length() == 0) {
			throw new FiscnException(getErrorCodeInf());
		}
		return strSourceName;
	}

	/**
	 * Returns the current source index. Non-negative values pass, including 0.
	 */
	public long getSourceSelect() throws FiscnException {
		long lProcResult = getSourceSelectInf();
		if (lProcResult >= 0) {
		} else {
			throw new FiscnException(getErrorCodeInf());
		}
		return lProcResult;
	}

	/**
	 * SourceName is forwarded unchanged, including null. A non-negative result is returned, and a
	 * negative one turns into a FiscnException.
	 */
	public long selectSourceName(String SourceName) throws FiscnException {
		long lProcResult = selectSourceNameInf(SourceName);
		if (lProcResult >= 0) {
		} else {
			throw new FiscnException(getErrorCodeInf());
		}
		return lProcResult;
	}

    /* implements abstract fiscn */
    @Override
	public void eventNegotiateCapabilities(){}
    /**
     * eventNegotiateCapabilities above and every override down to eventPagePartition have empty
     * bodies, so a plain Fiscn discards all of these events. Neither the class nor these methods
     * are final, so a subclass can override any of them to react.
     */
    @Override
	public void eventDetectJobSeparator(){}
    @Override
	public void eventScanToFile(long readCount, String fileName){}
    /**
     * readCount and fileName arrive here and are dropped; a subclass override is needed to use
     * them.
     */
    @Override
	public void eventDetectBarcode(long readCount, long barcodeType, String barcodeText){}
    @Override
	public void eventDetectPatchCode(long readCount, long patchCodeType){}
    /**
     * The ten values of the detailed barcode event, including position, rotation and confidence,
     * are likewise ignored here.
     */
    @Override
	public void eventDetectBarcodeDetail(long readCount, long barcodeCount, long barcodeTotalCount, long barcodeType, long barcodeTextLength, String barcodeText, long barcodeX, long barcodeY, long barcodeRotation, long barcodeConfidence){}
    @Override
	public void eventPagePartition(){}

	/* property ------------------------------------------------------->>>>> */
	public void setAutoBorderDetection(boolean iAutoBorderDetection)
			throws FiscnException {
		// strErr starts as a placeholder; getErrorCodeInf overwrites it before it is ever tested.
		String strErr = null;
		// setAutoBorderDetectionInf returns nothing, so polling the error string afterwards is the
		// only way this setter can learn of a failure.
		setAutoBorderDetectionInf(iAutoBorderDetection);
		strErr = getErrorCodeInf();
		// Null and "" both mean no error and leave through the empty branches, while any other
		// string becomes the FiscnException message. The null test must come first so length() is
		// never called on null.
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * result defaults to false but is replaced by getAutoBorderDetectionInf before the check. If a
	 * non-empty error string follows, that value is discarded and the exception is thrown instead.
	 */
	public boolean getAutoBorderDetection() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getAutoBorderDetectionInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * For example, setAutoSeparation(1) calls setAutoSeparationInf(1) and then getErrorCodeInf. ""
	 * means success, and a non-empty code is thrown.
	 */
	public void setAutoSeparation(int iAutoSeparation) throws FiscnException {
		String strErr = null;
		setAutoSeparationInf(iAutoSeparation);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Reads the value back through getAutoSeparationInf. Nothing set earlier is cached in this
	 * class.
	 */
	public int getAutoSeparation() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getAutoSeparationInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * The int is forwarded without range checks. An out-of-range value is reported only if an
	 * error string follows the call.
	 */
	public void setBackground(int iBackground) throws FiscnException {
		String strErr = null;
		setBackgroundInf(iBackground);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * The value is read first and the error string second, with no other inherited call in
	 * between.
	 */
	public int getBackground() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getBackgroundInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Same set-then-poll sequence as setBackground, applied to the background colour value.
	 */
	public void setBackgroundColor(int iBackgroundColor) throws FiscnException {
		String strErr = null;
		setBackgroundColorInf(iBackgroundColor);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * For example, if getBackgroundColorInf yields 2 and getErrorCodeInf yields null, 2 is
	 * returned.
	 */
	public int getBackgroundColor() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getBackgroundColorInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * The binding value passes straight to setBindingInf; the error poll decides success.
	 */
	public void setBinding(int iBinding) throws FiscnException {
		String strErr = null;
		setBindingInf(iBinding);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * The initial 0 is never returned on its own, because getBindingInf always replaces it first.
	 */
	public int getBinding() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getBindingInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * For example, setBrightness(128) forwards 128 unchanged, and only a non-empty error string
	 * afterwards aborts with FiscnException.
	 */
	public void setBrightness(int iBrightness) throws FiscnException {
		String strErr = null;
		setBrightnessInf(iBrightness);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns whatever getBrightnessInf reports, even a value different from the last one set.
	 */
	public int getBrightness() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getBrightnessInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * The boolean is passed as is, and a non-empty error string turns the call into a
	 * FiscnException.
	 */
	public void setCloseSourceUI(boolean iCloseSourceUI) throws FiscnException {
		String strErr = null;
		setCloseSourceUIInf(iCloseSourceUI);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * On an error string the boolean just read is lost, because the throw happens before the
	 * return.
	 */
	public boolean getCloseSourceUI() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getCloseSourceUIInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * No mapping is done on the compression code; setCompressionTypeInf receives the caller's int.
	 */
	public void setCompressionType(int iCompressionType) throws FiscnException {
		String strErr = null;
		setCompressionTypeInf(iCompressionType);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Read-then-poll like the other int getters; the compression code is returned untranslated.
	 */
	public int getCompressionType() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getCompressionTypeInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Same set-then-poll pattern; the contrast value is not clamped here.
	 */
	public void setContrast(int iContrast) throws FiscnException {
		String strErr = null;
		setContrastInf(iContrast);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns getContrastInf's value once no error string is reported.
	 */
	public int getContrast() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getContrastInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Takes a float, unlike the int setGamma, and forwards it without rounding.
	 */
	public void setCustomGamma(float fCustomGamma) throws FiscnException {
		String strErr = null;
		setCustomGammaInf(fCustomGamma);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Float getter; 0 is only a placeholder that getCustomGammaInf overwrites.
	 */
	public float getCustomGamma() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getCustomGammaInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * The float is passed to setCustomPaperLengthInf unchanged, and the error string alone decides
	 * success.
	 */
	public void setCustomPaperLength(float fCustomPaperLength)
			throws FiscnException {
		String strErr = null;
		setCustomPaperLengthInf(fCustomPaperLength);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * For example, a reading of 297.0 with an empty error string is returned as 297.0.
	 */
	public float getCustomPaperLength() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getCustomPaperLengthInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Width counterpart of setCustomPaperLength, using the same float forwarding and error poll.
	 */
	public void setCustomPaperWidth(float fCustomPaperWidth)
			throws FiscnException {
		String strErr = null;
		setCustomPaperWidthInf(fCustomPaperWidth);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the width from getCustomPaperWidthInf, or throws if an error string follows.
	 */
	public float getCustomPaperWidth() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getCustomPaperWidthInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int resolution forwarded as is; unlike the float paper sizes, no fraction is possible here.
	 */
	public void setCustomResolution(int iCustomResolution)
			throws FiscnException {
		String strErr = null;
		setCustomResolutionInf(iCustomResolution);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * The value is read before the error poll, so a failed read still discards its result by
	 * throwing.
	 */
	public int getCustomResolution() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getCustomResolutionInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean switch forwarded to setEndorserInf; failure is known only from the polled string.
	 */
	public void setEndorser(boolean iEndorser) throws FiscnException {
		String strErr = null;
		setEndorserInf(iEndorser);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the endorser flag, with false used only as a placeholder before the inherited read.
	 */
	public boolean getEndorser() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getEndorserInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * The direction code goes through unchanged; a non-empty error string aborts the call.
	 */
	public void setEndorserCountDirection(int iEndorserCountDirection)
			throws FiscnException {
		String strErr = null;
		setEndorserCountDirectionInf(iEndorserCountDirection);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Int getter with the usual read-then-poll order.
	 */
	public int getEndorserCountDirection() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getEndorserCountDirectionInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Takes a long, so counter values beyond the int range reach setEndorserCounterInf without
	 * truncation.
	 */
	public void setEndorserCounter(long iEndorserCounter) throws FiscnException {
		String strErr = null;
		setEndorserCounterInf(iEndorserCounter);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Long getter; the counter is returned as read when no error string is set.
	 */
	public long getEndorserCounter() throws FiscnException {
		String strErr = null;
		long result = 0;
		result = getEndorserCounterInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * The step value is forwarded untouched; zero or negative steps are not filtered here.
	 */
	public void setEndorserCountStep(int iEndorserCountStep)
			throws FiscnException {
		String strErr = null;
		setEndorserCountStepInf(iEndorserCountStep);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the step from getEndorserCountStepInf after the error check.
	 */
	public int getEndorserCountStep() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getEndorserCountStepInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * The endorser direction code is passed through; only the polled error string can reject it.
	 */
	public void setEndorserDirection(int iEndorserDirection)
			throws FiscnException {
		String strErr = null;
		setEndorserDirectionInf(iEndorserDirection);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Int getter following the shared pattern.
	 */
	public int getEndorserDirection() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getEndorserDirectionInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Float offset forwarded without conversion, despite the parameter name beginning with i.
	 */
	public void setEndorserOffset(float iEndorserOffset) throws FiscnException {
		String strErr = null;
		setEndorserOffsetInf(iEndorserOffset);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the float offset read just before the error poll.
	 */
	public float getEndorserOffset() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getEndorserOffsetInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * The string is handed over as given, including null or ""; this class applies no validation.
	 */
	public void setEndorserString(String strEndorserString)
			throws FiscnException {
		String strErr = null;
		setEndorserStringInf(strEndorserString);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * A null from getEndorserStringInf is returned as null when no error string is set, so callers
	 * must handle it.
	 */
	public String getEndorserString() throws FiscnException {
		String strErr = null;
		String result = null;
		result = getEndorserStringInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Long counter forwarded as is; the error string decides success.
	 */
	public void setFileCounter(long iFileCounter) throws FiscnException {
		String strErr = null;
		setFileCounterInf(iFileCounter);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the long file counter once getErrorCodeInf shows no error.
	 */
	public long getFileCounter() throws FiscnException {
		String strErr = null;
		long result = 0;
		result = getFileCounterInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * The file name is passed through unchanged, without path checks, and only the polled error
	 * string reports a problem.
	 */
	public void setFileName(String strFileName) throws FiscnException {
		String strErr = null;
		setFileNameInf(strFileName);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * May return null or "" if that is what getFileNameInf gives and no error string follows.
	 */
	public String getFileName() throws FiscnException {
		String strErr = null;
		String result = null;
		result = getFileNameInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * The file-type code is forwarded as an int without mapping.
	 */
	public void setFileType(int iFileType) throws FiscnException {
		String strErr = null;
		setFileTypeInf(iFileType);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the raw file-type code.
	 */
	public int getFileType() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getFileTypeInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Filter value forwarded; the standard poll follows.
	 */
	public void setFilter(int iFilter) throws FiscnException {
		String strErr = null;
		setFilterInf(iFilter);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Int getter using the shared read-then-poll order.
	 */
	public int getFilter() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getFilterInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int variant of gamma, separate from the float setCustomGamma; each goes to its own Inf
	 * method.
	 */
	public void setGamma(int iGamma) throws FiscnException {
		String strErr = null;
		setGammaInf(iGamma);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the int gamma value read from getGammaInf.
	 */
	public int getGamma() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getGammaInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * The gamma file path string is forwarded unchanged, including null.
	 */
	public void setGammaFile(String strGammaFile) throws FiscnException {
		String strErr = null;
		setGammaFileInf(strGammaFile);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * String getter; a null or empty result passes through when no error string is reported.
	 */
	public String getGammaFile() throws FiscnException {
		String strErr = null;
		String result = null;
		result = getGammaFileInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Halftone code forwarded as an int.
	 */
	public void setHalftone(int iHalftone) throws FiscnException {
		String strErr = null;
		setHalftoneInf(iHalftone);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the halftone code once the error check passes.
	 */
	public int getHalftone() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getHalftoneInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * The halftone file path goes straight to setHalftoneFileInf.
	 */
	public void setHalftoneFile(String strHalftoneFile) throws FiscnException {
		String strErr = null;
		setHalftoneFileInf(strHalftoneFile);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Same string handling as getGammaFile: the name is returned as read.
	 */
	public String getHalftoneFile() throws FiscnException {
		String strErr = null;
		String result = null;
		result = getHalftoneFileInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Highlight value forwarded without range checking.
	 */
	public void setHighlight(int iHighlight) throws FiscnException {
		String strErr = null;
		setHighlightInf(iHighlight);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Int getter with the usual error poll.
	 */
	public int getHighlight() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getHighlightInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Read-only here, with no matching setter; the string is returned as read, possibly null, when
	 * no error string follows.
	 */
	public String getImageScanner() throws FiscnException {
		String strErr = null;
		String result = null;
		result = getImageScannerInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * The indicator flag is passed through, and a non-empty error string throws.
	 */
	public void setIndicator(boolean iIndicator) throws FiscnException {
		String strErr = null;
		setIndicatorInf(iIndicator);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the indicator flag read just before the poll.
	 */
	public boolean getIndicator() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getIndicatorInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Another read-only boolean. false here means the inherited call said false, because an error
	 * string would have thrown instead.
	 */
	public boolean getIsExistsFB() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getIsExistsFBInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Job-control code forwarded; it is separate from setJobControlMode, which calls its own Inf
	 * method.
	 */
	public void setJobControl(int iJobControl) throws FiscnException {
		String strErr = null;
		setJobControlInf(iJobControl);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the job-control code from getJobControlInf.
	 */
	public int getJobControl() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getJobControlInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * For example, setJpegQuality(80) forwards 80, and no clamping happens in this class.
	 */
	public void setJpegQuality(int iJpegQuality) throws FiscnException {
		String strErr = null;
		setJpegQualityInf(iJpegQuality);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the quality value once no error string is set.
	 */
	public int getJpegQuality() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getJpegQualityInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean forwarded; the error poll decides success.
	 */
	public void setLongPage(boolean iLongPage) throws FiscnException {
		String strErr = null;
		setLongPageInf(iLongPage);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the long-page flag after the standard check.
	 */
	public boolean getLongPage() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getLongPageInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Mirroring flag passed through unchanged.
	 */
	public void setMirroring(boolean iMirroring) throws FiscnException {
		String strErr = null;
		setMirroringInf(iMirroring);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Boolean getter with the read-then-poll order.
	 */
	public boolean getMirroring() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getMirroringInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int code forwarded, and is distinct from the boolean setMultiFeedNotice.
	 */
	public void setMultiFeed(int iMultiFeed) throws FiscnException {
		String strErr = null;
		setMultiFeedInf(iMultiFeed);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the multi-feed code read from getMultiFeedInf.
	 */
	public int getMultiFeed() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getMultiFeedInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Noise-removal level forwarded, separate from setNoiseRejection, which has its own Inf call.
	 */
	public void setNoiseRemoval(int iNoiseRemoval) throws FiscnException {
		String strErr = null;
		setNoiseRemovalInf(iNoiseRemoval);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the level after the error check.
	 */
	public int getNoiseRemoval() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getNoiseRemovalInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Orientation code forwarded; independent of setRotation, which calls a different Inf method.
	 */
	public void setOrientation(int iOrientation) throws FiscnException {
		String strErr = null;
		setOrientationInf(iOrientation);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Int getter; an error string discards the value read.
	 */
	public int getOrientation() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getOrientationInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Outline code forwarded as is.
	 */
	public void setOutline(int iOutline) throws FiscnException {
		String strErr = null;
		setOutlineInf(iOutline);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the outline code from getOutlineInf.
	 */
	public int getOutline() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getOutlineInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int value forwarded; the standard poll follows.
	 */
	public void setOverScan(int iOverScan) throws FiscnException {
		String strErr = null;
		setOverScanInf(iOverScan);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the over-scan value after the error check.
	 */
	public int getOverScan() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getOverScanInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Takes an int rather than a boolean and forwards it unchanged.
	 */
	public void setOverwrite(int iOverwrite) throws FiscnException {
		String strErr = null;
		setOverwriteInf(iOverwrite);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the overwrite code as an int.
	 */
	public int getOverwrite() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getOverwriteInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Read-only long with no setter in this class. For example, a count of 12 with an empty error
	 * string is returned as 12.
	 */
	public long getPageCount() throws FiscnException {
		String strErr = null;
		long result = 0;
		result = getPageCountInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Paper-size code forwarded; custom dimensions go through the separate float setters.
	 */
	public void setPaperSize(int iPaperSize) throws FiscnException {
		String strErr = null;
		setPaperSizeInf(iPaperSize);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the paper-size code read just before the poll.
	 */
	public int getPaperSize() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getPaperSizeInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Paper-supply code forwarded unchanged.
	 */
	public void setPaperSupply(int iPaperSupply) throws FiscnException {
		String strErr = null;
		setPaperSupplyInf(iPaperSupply);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Int getter with the shared error check.
	 */
	public int getPaperSupply() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getPaperSupplyInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Pixel-type code forwarded without translation.
	 */
	public void setPixelType(int iPixelType) throws FiscnException {
		String strErr = null;
		setPixelTypeInf(iPixelType);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the raw pixel-type code.
	 */
	public int getPixelType() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getPixelTypeInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean forwarded to setPreFilteringInf.
	 */
	public void setPreFiltering(boolean iPreFiltering) throws FiscnException {
		String strErr = null;
		setPreFilteringInf(iPreFiltering);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the flag once no error string is set.
	 */
	public boolean getPreFiltering() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getPreFilteringInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * One of four float region setters; each is forwarded on its own, so no check relates left to
	 * width here.
	 */
	public void setRegionLeft(float iRegionLeft) throws FiscnException {
		String strErr = null;
		setRegionLeftInf(iRegionLeft);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the left edge as a float.
	 */
	public float getRegionLeft() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getRegionLeftInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Float forwarded; setting length does not touch top or the other region values in this class.
	 */
	public void setRegionLength(float iRegionLength) throws FiscnException {
		String strErr = null;
		setRegionLengthInf(iRegionLength);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the region length read from getRegionLengthInf.
	 */
	public float getRegionLength() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getRegionLengthInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Float top edge forwarded unchanged.
	 */
	public void setRegionTop(float iRegionTop) throws FiscnException {
		String strErr = null;
		setRegionTopInf(iRegionTop);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Float getter with the standard poll.
	 */
	public float getRegionTop() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getRegionTopInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Float width forwarded; no cross-check against setRegionLeft is made here.
	 */
	public void setRegionWidth(float iRegionWidth) throws FiscnException {
		String strErr = null;
		setRegionWidthInf(iRegionWidth);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the width after the error check.
	 */
	public float getRegionWidth() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getRegionWidthInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Report code forwarded as an int.
	 */
	public void setReport(int iReport) throws FiscnException {
		String strErr = null;
		setReportInf(iReport);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the report code.
	 */
	public int getReport() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getReportInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Despite the i-prefixed name, the parameter is a String path and is passed through unchanged.
	 */
	public void setReportFile(String iReportFile) throws FiscnException {
		String strErr = null;
		setReportFileInf(iReportFile);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the report file string, which may be null when no error is reported.
	 */
	public String getReportFile() throws FiscnException {
		String strErr = null;
		String result = null;
		result = getReportFileInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Standard resolution as an int, separate from setCustomResolution.
	 */
	public void setResolution(int iResolution) throws FiscnException {
		String strErr = null;
		setResolutionInf(iResolution);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the resolution after the error poll.
	 */
	public int getResolution() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getResolutionInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean forwarded to setReverseInf.
	 */
	public void setReverse(boolean iReverse) throws FiscnException {
		String strErr = null;
		setReverseInf(iReverse);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the reverse flag.
	 */
	public boolean getReverse() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getReverseInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Rotation code forwarded without validation.
	 */
	public void setRotation(int iRotation) throws FiscnException {
		String strErr = null;
		setRotationInf(iRotation);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Int getter with the read-then-poll order.
	 */
	public int getRotation() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getRotationInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * For example, setScanCount(10) forwards 10; zero or negative counts are not filtered here.
	 */
	public void setScanCount(int iScanCount) throws FiscnException {
		String strErr = null;
		setScanCountInf(iScanCount);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the scan count read just before the poll.
	 */
	public int getScanCount() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getScanCountInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	public void setScanTo(int iScanTo) throws FiscnException {
		String strErr = null;
		// 引数に関わらず常に0を設定する
		setScanToInf(FiscnConstant.SCANTO_FILE);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Reads back through getScanToInf; nothing in this class records what setScanTo was passed.
	 */
	public int getScanTo() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getScanToInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int forwarded; a non-empty error string throws.
	 */
	public void setSEE(int iSEE) throws FiscnException {
		String strErr = null;
		setSEEInf(iSEE);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the int from getSEEInf.
	 */
	public int getSEE() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getSEEInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Shadow value forwarded, as with setHighlight.
	 */
	public void setShadow(int iShadow) throws FiscnException {
		String strErr = null;
		setShadowInf(iShadow);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the shadow value after the error check.
	 */
	public int getShadow() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getShadowInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean forwarded, and is independent of setCloseSourceUI.
	 */
	public void setShowSourceUI(boolean iShowSourceUI) throws FiscnException {
		String strErr = null;
		setShowSourceUIInf(iShowSourceUI);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the flag once no error string is set.
	 */
	public boolean getShowSourceUI() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getShowSourceUIInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Silent-mode flag passed through unchanged.
	 */
	public void setSilentMode(boolean iSilentMode) throws FiscnException {
		String strErr = null;
		setSilentModeInf(iSilentMode);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Boolean getter with the shared check.
	 */
	public boolean getSilentMode() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getSilentModeInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * An int rather than a boolean is forwarded to setSkipBlackPageInf.
	 */
	public void setSkipBlackPage(int iSkipBlackPage) throws FiscnException {
		String strErr = null;
		setSkipBlackPageInf(iSkipBlackPage);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the int value read.
	 */
	public int getSkipBlackPage() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getSkipBlackPageInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Counterpart of setSkipBlackPage, with the same int forwarding.
	 */
	public void setSkipWhitePage(int iSkipWhitePage) throws FiscnException {
		String strErr = null;
		setSkipWhitePageInf(iSkipWhitePage);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the int value after the poll.
	 */
	public int getSkipWhitePage() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getSkipWhitePageInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean forwarded unchanged.
	 */
	public void setSmoothing(boolean iSmoothing) throws FiscnException {
		String strErr = null;
		setSmoothingInf(iSmoothing);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the smoothing flag.
	 */
	public boolean getSmoothing() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getSmoothingInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean forwarded; the error string decides success.
	 */
	public void setSourceCurrentScan(boolean iSourceCurrentScan)
			throws FiscnException {
		String strErr = null;
		setSourceCurrentScanInf(iSourceCurrentScan);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the flag read from getSourceCurrentScanInf.
	 */
	public boolean getSourceCurrentScan() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getSourceCurrentScanInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Threshold int forwarded without clamping.
	 */
	public void setThreshold(int iThreshold) throws FiscnException {
		String strErr = null;
		setThresholdInf(iThreshold);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the threshold after the error check.
	 */
	public int getThreshold() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getThresholdInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Curve code forwarded, separate from setThreshold.
	 */
	public void setThresholdCurve(int iThresholdCurve) throws FiscnException {
		String strErr = null;
		setThresholdCurveInf(iThresholdCurve);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Int getter with the standard order.
	 */
	public int getThresholdCurve() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getThresholdCurveInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * The data-source string is passed through as given, including null.
	 */
	public void setTwainDS(String iTwainDS) throws FiscnException {
		String strErr = null;
		setTwainDSInf(iTwainDS);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the data-source string as read, possibly null.
	 */
	public String getTwainDS() throws FiscnException {
		String strErr = null;
		String result = null;
		result = getTwainDSInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean forwarded to setUndefinedScanningInf.
	 */
	public void setUndefinedScanning(boolean iUndefinedScanning)
			throws FiscnException {
		String strErr = null;
		setUndefinedScanningInf(iUndefinedScanning);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the flag after the poll.
	 */
	public boolean getUndefinedScanning() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getUndefinedScanningInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * The unit code is forwarded; this class does not convert region or paper floats when it
	 * changes.
	 */
	public void setUnit(int iUnit) throws FiscnException {
		String strErr = null;
		setUnitInf(iUnit);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the unit code.
	 */
	public int getUnit() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getUnitInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int forwarded unchanged.
	 */
	public void setADTCThreshold(int iADTCThreshold) throws FiscnException {
		String strErr = null;
		setADTCThresholdInf(iADTCThreshold);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the int value after the check.
	 */
	public int getADTCThreshold() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getADTCThresholdInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean forwarded, and is separate from the int setBrightness.
	 */
	public void setAutoBright(boolean iAutoBright) throws FiscnException {
		String strErr = null;
		setAutoBrightInf(iAutoBright);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the auto-bright flag.
	 */
	public boolean getAutoBright() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getAutoBrightInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean forwarded; the standard poll follows.
	 */
	public void setAutomaticSenseMedium(boolean iAutomaticSenseMedium)
			throws FiscnException {
		String strErr = null;
		setAutomaticSenseMediumInf(iAutomaticSenseMedium);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the flag read just before the poll.
	 */
	public boolean getAutomaticSenseMedium() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getAutomaticSenseMediumInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int smoothing value forwarded, distinct from setBackgroundSmoothness, which calls its own
	 * Inf method.
	 */
	public void setBackgroundSmoothing(int iBackgroundSmoothing)
			throws FiscnException {
		String strErr = null;
		setBackgroundSmoothingInf(iBackgroundSmoothing);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the smoothing value.
	 */
	public int getBackgroundSmoothing() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getBackgroundSmoothingInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int threshold forwarded unchanged.
	 */
	public void setBackgroundThreshold(int iBackgroundThreshold)
			throws FiscnException {
		String strErr = null;
		setBackgroundThresholdInf(iBackgroundThreshold);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the background threshold after the error check.
	 */
	public int getBackgroundThreshold() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getBackgroundThresholdInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean forwarded; the barcode settings below are each applied by separate calls.
	 */
	public void setBarcodeDetection(boolean iBarcodeDetection)
			throws FiscnException {
		String strErr = null;
		setBarcodeDetectionInf(iBarcodeDetection);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the detection flag.
	 */
	public boolean getBarcodeDetection() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getBarcodeDetectionInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Direction code forwarded without validation.
	 */
	public void setBarcodeDirection(int iBarcodeDirection)
			throws FiscnException {
		String strErr = null;
		setBarcodeDirectionInf(iBarcodeDirection);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Int getter with the shared check.
	 */
	public int getBarcodeDirection() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getBarcodeDirectionInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Float left edge of the barcode area; it is independent of the image region setters.
	 */
	public void setBarcodeRegionLeft(float iBarcodeRegionLeft)
			throws FiscnException {
		String strErr = null;
		setBarcodeRegionLeftInf(iBarcodeRegionLeft);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the float read from getBarcodeRegionLeftInf.
	 */
	public float getBarcodeRegionLeft() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getBarcodeRegionLeftInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Float length forwarded as is.
	 */
	public void setBarcodeRegionLength(float iBarcodeRegionLength)
			throws FiscnException {
		String strErr = null;
		setBarcodeRegionLengthInf(iBarcodeRegionLength);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the barcode region length.
	 */
	public float getBarcodeRegionLength() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getBarcodeRegionLengthInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Float top forwarded unchanged.
	 */
	public void setBarcodeRegionTop(float iBarcodeRegionTop)
			throws FiscnException {
		String strErr = null;
		setBarcodeRegionTopInf(iBarcodeRegionTop);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the barcode region top.
	 */
	public float getBarcodeRegionTop() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getBarcodeRegionTopInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Float width forwarded; no consistency check with the left edge is made here.
	 */
	public void setBarcodeRegionWidth(float iBarcodeRegionWidth)
			throws FiscnException {
		String strErr = null;
		setBarcodeRegionWidthInf(iBarcodeRegionWidth);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the barcode region width.
	 */
	public float getBarcodeRegionWidth() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getBarcodeRegionWidthInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Takes a long, so the full 64-bit value reaches setBarcodeTypeInf with no narrowing here.
	 */
	public void setBarcodeType(long iBarcodeType) throws FiscnException {
		String strErr = null;
		setBarcodeTypeInf(iBarcodeType);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the long type value as read.
	 */
	public long getBarcodeType() throws FiscnException {
		String strErr = null;
		long result = 0;
		result = getBarcodeTypeInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int forwarded, separate from setBlankPageSkipMode and the other blank-page settings.
	 */
	public void setBlankPageSkip(int iBlankPageSkip) throws FiscnException {
		String strErr = null;
		setBlankPageSkipInf(iBlankPageSkip);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the int value after the poll.
	 */
	public int getBlankPageSkip() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getBlankPageSkipInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int forwarded unchanged.
	 */
	public void setCharacterThickness(int iCharacterThickness)
			throws FiscnException {
		String strErr = null;
		setCharacterThicknessInf(iCharacterThickness);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the character-thickness value.
	 */
	public int getCharacterThickness() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getCharacterThicknessInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Sensitivity int forwarded, distinct from setSDTCSensitivity.
	 */
	public void setDTCSensitivity(int iDTCSensitivity) throws FiscnException {
		String strErr = null;
		setDTCSensitivityInf(iDTCSensitivity);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the sensitivity value.
	 */
	public int getDTCSensitivity() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getDTCSensitivityInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int mode forwarded; the four float margins below are set separately.
	 */
	public void setEdgeFiller(int iEdgeFiller) throws FiscnException {
		String strErr = null;
		setEdgeFillerInf(iEdgeFiller);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the edge-filler code.
	 */
	public int getEdgeFiller() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getEdgeFillerInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Float margin forwarded without rounding.
	 */
	public void setEdgeFillerBottom(float iEdgeFillerBottom)
			throws FiscnException {
		String strErr = null;
		setEdgeFillerBottomInf(iEdgeFillerBottom);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the bottom margin as a float.
	 */
	public float getEdgeFillerBottom() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getEdgeFillerBottomInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Float left margin forwarded.
	 */
	public void setEdgeFillerLeft(float iEdgeFillerLeft) throws FiscnException {
		String strErr = null;
		setEdgeFillerLeftInf(iEdgeFillerLeft);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the left margin.
	 */
	public float getEdgeFillerLeft() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getEdgeFillerLeftInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Float right margin forwarded.
	 */
	public void setEdgeFillerRight(float iEdgeFillerRight)
			throws FiscnException {
		String strErr = null;
		setEdgeFillerRightInf(iEdgeFillerRight);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the right margin.
	 */
	public float getEdgeFillerRight() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getEdgeFillerRightInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Float top margin forwarded.
	 */
	public void setEdgeFillerTop(float iEdgeFillerTop) throws FiscnException {
		String strErr = null;
		setEdgeFillerTopInf(iEdgeFillerTop);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the top margin.
	 */
	public float getEdgeFillerTop() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getEdgeFillerTopInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean forwarded to setEdgeRepairInf.
	 */
	public void setEdgeRepair(boolean iEdgeRepair) throws FiscnException {
		String strErr = null;
		setEdgeRepairInf(iEdgeRepair);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the flag after the poll.
	 */
	public boolean getEdgeRepair() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getEdgeRepairInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Font code forwarded as an int.
	 */
	public void setEndorserFont(int iEndorserFont) throws FiscnException {
		String strErr = null;
		setEndorserFontInf(iEndorserFont);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the font code.
	 */
	public int getEndorserFont() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getEndorserFontInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int forwarded unchanged.
	 */
	public void setFadingCompensation(int iFadingCompensation)
			throws FiscnException {
		String strErr = null;
		setFadingCompensationInf(iFadingCompensation);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the int value after the check.
	 */
	public int getFadingCompensation() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getFadingCompensationInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Separate from setJobControl; each writes through its own Inf method.
	 */
	public void setJobControlMode(int iJobControlMode) throws FiscnException {
		String strErr = null;
		setJobControlModeInf(iJobControlMode);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the job-control mode.
	 */
	public int getJobControlMode() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getJobControlModeInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int forwarded, distinct from setNoiseRemoval.
	 */
	public void setNoiseRejection(int iNoiseRejection) throws FiscnException {
		String strErr = null;
		setNoiseRejectionInf(iNoiseRejection);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the noise-rejection value.
	 */
	public int getNoiseRejection() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getNoiseRejectionInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean forwarded; type and direction are configured by the neighbouring setters.
	 */
	public void setPatchCodeDetection(boolean iPatchCodeDetection)
			throws FiscnException {
		String strErr = null;
		setPatchCodeDetectionInf(iPatchCodeDetection);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the detection flag.
	 */
	public boolean getPatchCodeDetection() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getPatchCodeDetectionInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Direction code forwarded unchanged.
	 */
	public void setPatchCodeDirection(int iPatchCodeDirection)
			throws FiscnException {
		String strErr = null;
		setPatchCodeDirectionInf(iPatchCodeDirection);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Int getter with the standard order.
	 */
	public int getPatchCodeDirection() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getPatchCodeDirectionInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Long parameter, like setBarcodeType, so no narrowing happens before setPatchCodeTypeInf.
	 */
	public void setPatchCodeType(long iPatchCode) throws FiscnException {
		String strErr = null;
		setPatchCodeTypeInf(iPatchCode);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the long type value.
	 */
	public long getPatchCodeType() throws FiscnException {
		String strErr = null;
		long result = 0;
		result = getPatchCodeTypeInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int forwarded to setPatternRemovalInf.
	 */
	public void setPatternRemoval(int iPatternRemoval) throws FiscnException {
		String strErr = null;
		setPatternRemovalInf(iPatternRemoval);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * The value from getPatternRemovalInf replaces the initial one before it can be returned.
	 */
	public int getPatternRemoval() throws FiscnException {
		String strErr = null;
		int result = 1;
		result = getPatternRemovalInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int forwarded without validation.
	 */
	public void setPunchHoleRemoval(int iPunchHoleRemoval) throws FiscnException {
		String strErr = null;
		setPunchHoleRemovalInf(iPunchHoleRemoval);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the punch-hole value after the poll.
	 */
	public int getPunchHoleRemoval() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getPunchHoleRemovalInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Scan-mode code forwarded unchanged.
	 */
	public void setScanMode(int iScanMode) throws FiscnException {
		String strErr = null;
		setScanModeInf(iScanMode);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the scan-mode code.
	 */
	public int getScanMode() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getScanModeInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Sensitivity int forwarded, separate from setDTCSensitivity.
	 */
	public void setSDTCSensitivity(int iSDTCSensitivity) throws FiscnException {
		String strErr = null;
		setSDTCSensitivityInf(iSDTCSensitivity);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the value after the check.
	 */
	public int getSDTCSensitivity() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getSDTCSensitivityInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Sharpness int forwarded.
	 */
	public void setSharpness(int iSharpness) throws FiscnException {
		String strErr = null;
		setSharpnessInf(iSharpness);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the sharpness value.
	 */
	public int getSharpness() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getSharpnessInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean forwarded; the lower-case prefix is part of the name used by setsRGBInf.
	 */
	public void setsRGB(boolean iSrgb) throws FiscnException {
		String strErr = null;
		setsRGBInf(iSrgb);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the flag.
	 */
	public boolean getsRGB() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getsRGBInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int forwarded unchanged.
	 */
	public void setBarcodeMaxSearchPriorities(int iMaxSearchPriorities)
			throws FiscnException {
		String strErr = null;
		setBarcodeMaxSearchPrioritiesInf(iMaxSearchPriorities);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the value read from getBarcodeMaxSearchPrioritiesInf.
	 */
	public int getBarcodeMaxSearchPriorities() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getBarcodeMaxSearchPrioritiesInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean for the digital endorser, kept apart from setEndorser and its own Inf call.
	 */
	public void setDigitalEndorser(boolean iDigitalEndorser)
			throws FiscnException {
		String strErr = null;
		setDigitalEndorserInf(iDigitalEndorser);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the digital-endorser flag.
	 */
	public boolean getDigitalEndorser() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getDigitalEndorserInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Direction code forwarded, independent of setEndorserCountDirection.
	 */
	public void setDigitalEndorserCountDirection(
			int iDigitalEndorserCountDirection) throws FiscnException {
		String strErr = null;
		setDigitalEndorserCountDirectionInf(iDigitalEndorserCountDirection);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Int getter with the shared check.
	 */
	public int getDigitalEndorserCountDirection() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getDigitalEndorserCountDirectionInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Long counter forwarded, so large values are not narrowed here.
	 */
	public void setDigitalEndorserCounter(long iDigitalEndorserCounter)
			throws FiscnException {
		String strErr = null;
		setDigitalEndorserCounterInf(iDigitalEndorserCounter);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the long counter as read.
	 */
	public long getDigitalEndorserCounter() throws FiscnException {
		String strErr = null;
		long result = 0;
		result = getDigitalEndorserCounterInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Step int forwarded without filtering.
	 */
	public void setDigitalEndorserCountStep(int iDigitalEndorserCountStep)
			throws FiscnException {
		String strErr = null;
		setDigitalEndorserCountStepInf(iDigitalEndorserCountStep);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the count step.
	 */
	public int getDigitalEndorserCountStep() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getDigitalEndorserCountStepInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * The string is forwarded as is, including null or "".
	 */
	public void setDigitalEndorserString(String strDigitalEndorserString)
			throws FiscnException {
		String strErr = null;
		setDigitalEndorserStringInf(strDigitalEndorserString);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the string, which may be null when no error string follows.
	 */
	public String getDigitalEndorserString() throws FiscnException {
		String strErr = null;
		String result = null;
		result = getDigitalEndorserStringInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Float X offset forwarded; Y is set separately.
	 */
	public void setDigitalEndorserXOffset(float iDigitalEndorserXOffset)
			throws FiscnException {
		String strErr = null;
		setDigitalEndorserXOffsetInf(iDigitalEndorserXOffset);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the X offset.
	 */
	public float getDigitalEndorserXOffset() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getDigitalEndorserXOffsetInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Float Y offset forwarded unchanged.
	 */
	public void setDigitalEndorserYOffset(float iDigitalEndorserYOffset)
			throws FiscnException {
		String strErr = null;
		setDigitalEndorserYOffsetInf(iDigitalEndorserYOffset);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the Y offset.
	 */
	public float getDigitalEndorserYOffset() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getDigitalEndorserYOffsetInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int forwarded to setFilterSaturationSensitivityInf.
	 */
	public void setFilterSaturationSensitivity(int iFilterSaturationSensitivity)
			throws FiscnException {
		String strErr = null;
		setFilterSaturationSensitivityInf(iFilterSaturationSensitivity);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the sensitivity after the poll.
	 */
	public int getFilterSaturationSensitivity() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getFilterSaturationSensitivityInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean forwarded; the error string decides success.
	 */
	public void setSynchronizationDigitalEndorser(
			boolean iSynchronizationDigitalEndorser) throws FiscnException {
		String strErr = null;
		setSynchronizationDigitalEndorserInf(iSynchronizationDigitalEndorser);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the synchronisation flag.
	 */
	public boolean getSynchronizationDigitalEndorser() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getSynchronizationDigitalEndorserInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean forwarded unchanged.
	 */
	public void setVerticalLineReduction(boolean iVerticalLineReduction)
			throws FiscnException {
		String strErr = null;
		setVerticalLineReductionInf(iVerticalLineReduction);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the flag after the check.
	 */
	public boolean getVerticalLineReduction() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getVerticalLineReductionInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean forwarded; the matching result is read through getAIQCResult.
	 */
	public void setAIQCNotice(boolean iAIQCNotice) throws FiscnException {
		String strErr = null;
		setAIQCNoticeInf(iAIQCNotice);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the notice flag.
	 */
	public boolean getAIQCNotice() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getAIQCNoticeInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Read-only, with no setter. A false return means the inherited call said false, because an
	 * error string throws instead.
	 */
	public boolean getAIQCResult() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getAIQCResultInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int forwarded, separate from setBackgroundSmoothing.
	 */
	public void setBackgroundSmoothness(int iBackgroundSmoothness)
			throws FiscnException {
		String strErr = null;
		setBackgroundSmoothnessInf(iBackgroundSmoothness);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the smoothness value.
	 */
	public int getBackgroundSmoothness() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getBackgroundSmoothnessInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int priority forwarded unchanged.
	 */
	public void setCropPriority(int iCropPriority) throws FiscnException {
		String strErr = null;
		setCropPriorityInf(iCropPriority);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the crop priority.
	 */
	public int getCropPriority() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getCropPriorityInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Deskew code forwarded, separate from setDeskewMode and setDeskewBackground.
	 */
	public void setDeskew(int iDeskew) throws FiscnException {
		String strErr = null;
		setDeskewInf(iDeskew);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the deskew code.
	 */
	public int getDeskew() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getDeskewInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Float margin forwarded without rounding.
	 */
	public void setCropMarginSize(float iCropMarginSize) throws FiscnException {
		String strErr = null;
		setCropMarginSizeInf(iCropMarginSize);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the margin as a float.
	 */
	public float getCropMarginSize() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getCropMarginSizeInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Float size forwarded unchanged.
	 */
	public void setMultiFeedModeChangeSize(float iMultiFeedModeChangeSize)
			throws FiscnException {
		String strErr = null;
		setMultiFeedModeChangeSizeInf(iMultiFeedModeChangeSize);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the float size.
	 */
	public float getMultiFeedModeChangeSize() throws FiscnException {
		String strErr = null;
		float result = 0;
		result = getMultiFeedModeChangeSizeInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int forwarded; the outcome is read through getBlankPageResult.
	 */
	public void setBlankPageNotice(int iBlankPageNotice) throws FiscnException {
		String strErr = null;
		setBlankPageNoticeInf(iBlankPageNotice);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the notice setting.
	 */
	public int getBlankPageNotice() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getBlankPageNoticeInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Read-only int with no setter. For example, a reading of 1 with a null error string is
	 * returned as 1.
	 */
	public int getBlankPageResult() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getBlankPageResultInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean forwarded to setHwCompressionInf, independent of setCompressionType.
	 */
	public void setHwCompression(boolean iHwCompression) throws FiscnException {
		String strErr = null;
		setHwCompressionInf(iHwCompression);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the flag.
	 */
	public boolean getHwCompression() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getHwCompressionInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean forwarded; the int mode goes through setScanContinueMode.
	 */
	public void setScanContinue(boolean iScanContinue) throws FiscnException {
		String strErr = null;
		setScanContinueInf(iScanContinue);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the continue flag.
	 */
	public boolean getScanContinue() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getScanContinueInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int sensitivity forwarded.
	 */
	public void setAutomaticColorSensitivity(int iAutomaticColorSensitivity)
			throws FiscnException {
		String strErr = null;
		setAutomaticColorSensitivityInf(iAutomaticColorSensitivity);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the sensitivity after the poll.
	 */
	public int getAutomaticColorSensitivity() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getAutomaticColorSensitivityInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int forwarded unchanged.
	 */
	public void setDeskewBackground(int iDeskewBackground)
			throws FiscnException {
		String strErr = null;
		setDeskewBackgroundInf(iDeskewBackground);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the deskew-background value.
	 */
	public int getDeskewBackground() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getDeskewBackgroundInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Direction code forwarded, distinct from setDigitalEndorserCountDirection.
	 */
	public void setDigitalEndorserDirection(int iDigitalEndorserDirection)
			throws FiscnException {
		String strErr = null;
		setDigitalEndorserDirectionInf(iDigitalEndorserDirection);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the direction code.
	 */
	public int getDigitalEndorserDirection() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getDigitalEndorserDirectionInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * The getter is placed before its setter, but the read-then-poll order is the same.
	 */
	public int getLengthDetection() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getLengthDetectionInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int forwarded; the error poll decides success.
	 */
	public void setLengthDetection(int iLengthDetection) throws FiscnException {
		String strErr = null;
		setLengthDetectionInf(iLengthDetection);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Read-only long, separate from getPageCount, which calls a different Inf method.
	 */
	public long getPageNumber() throws FiscnException {
		String strErr = null;
		long result = 0;
		result = getPageNumberInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Boolean forwarded, distinct from the int code taken by setMultiFeed.
	 */
	public void setMultiFeedNotice(boolean iMultiFeedNotice)
			throws FiscnException {
		String strErr = null;
		setMultiFeedNoticeInf(iMultiFeedNotice);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the notice flag.
	 */
	public boolean getMultiFeedNotice() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getMultiFeedNoticeInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Read-only boolean; a non-empty error string throws instead of returning false.
	 */
	public boolean getMultiFeedResult() throws FiscnException {
		String strErr = null;
		boolean result = false;
		result = getMultiFeedResultInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Mode int forwarded unchanged.
	 */
	public void setBlankPageSkipMode(int iBlankPageSkipMode)
			throws FiscnException {
		String strErr = null;
		setBlankPageSkipModeInf(iBlankPageSkipMode);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the skip mode.
	 */
	public int getBlankPageSkipMode() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getBlankPageSkipModeInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int size forwarded without checks.
	 */
	public void setBlankPageIgnoreAreaSize(int iBlankPageIgnoreAreaSize)
			throws FiscnException {
		String strErr = null;
		setBlankPageIgnoreAreaSizeInf(iBlankPageIgnoreAreaSize);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the ignore-area size.
	 */
	public int getBlankPageIgnoreAreaSize() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getBlankPageIgnoreAreaSizeInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int forwarded to setBlankPageSkipTabPageInf.
	 */
	public void setBlankPageSkipTabPage(int iBlankPageSkipTabPage)
			throws FiscnException {
		String strErr = null;
		setBlankPageSkipTabPageInf(iBlankPageSkipTabPage);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the value after the poll.
	 */
	public int getBlankPageSkipTabPage() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getBlankPageSkipTabPageInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Mode int forwarded, separate from setDeskew.
	 */
	public void setDeskewMode(int iDeskewMode) throws FiscnException {
		String strErr = null;
		setDeskewModeInf(iDeskewMode);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the deskew mode.
	 */
	public int getDeskewMode() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getDeskewModeInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}

	/**
	 * Int mode forwarded, distinct from the boolean setScanContinue.
	 */
	public void setScanContinueMode(int iScanContinueMode) throws FiscnException {
		String strErr = null;
		setScanContinueModeInf(iScanContinueMode);
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
	}

	/**
	 * Returns the continue mode once no error string is reported.
	 */
	public int getScanContinueMode() throws FiscnException {
		String strErr = null;
		int result = 0;
		result = getScanContinueModeInf();
		strErr = getErrorCodeInf();
		if (strErr == null) {
		} else if (strErr.length() == 0) {
		} else {
			throw new FiscnException(strErr);
		}
		return result;
	}
}

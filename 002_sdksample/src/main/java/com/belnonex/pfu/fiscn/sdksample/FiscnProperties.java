package com.belnonex.pfu.fiscn.sdksample;

/**
 * Mutable holder for one set of scan settings. Each field's trailing comment names the settings
 * key it mirrors. Each initializer is the value a new instance reports until its setter runs.
 * Every setter stores its argument unchanged: there are no range checks, no cross-field checks and
 * no synchronization, so an instance shared between threads needs outside locking.
 */
public class FiscnProperties {

	// Common Setting
    private boolean autoBorderDetection = false;		//AUTO_BORDER_DETECTION
	/**
	 * The int fields hold codes that this class never interprets. Any int, including negative or
	 * out-of-range values, is kept and returned as given.
	 */
	private int autoSeparation = 0;						//AUTO_SEPARATION
	private int background = 0;							//BACKGROUND
	private int backgroundColor = 0;					//BACKGROUND_COLOR
	private int binding = 0;							//BINDING
	private int brightness = 128;						//BRIGHTNESS
	private boolean closeSourceUI = false;				//CLOSE_SOURCE_UI
	private int compressionType = 4;					//COMPRESSION_TYPE
	private int contrast = 128;							//CONTRAST
	private float customGamma = 2.2F;					//CUSTOM_GAMMA
	/**
	 * The int literals 1 and 0 on these float fields widen to 1.0f and 0.0f.
	 */
	private float customPaperLength = 1;				//CUSTOM_PAPER_LENGTH
	private float customPaperWidth = 1;					//CUSTOM_PAPER_WIDTH
	private int customResolution = 300;					//CUSTOM_RESOLUTION
	private boolean endorser = false;					//ENDORSER
	private int endorserCountDirection = 0;				//ENDORSER_COUNT_DIRECTION
	/**
	 * The counters are long, so values above Integer.MAX_VALUE fit. The endorser and digital
	 * endorser counters start at 0, while fileCounter starts at 1.
	 */
	private long endorserCounter = 0;					//ENDORSER_COUNTER
	private int endorserCountStep = 1;					//ENDORSER_COUNT_STEP
	private int endorserDirection = 1;					//ENDORSER_DIRECTION
	private float endorserOffset = 0;					//ENDORSER_OFFSET
	/**
	 * String settings start as the empty string, not null. Their setters accept null, and the
	 * matching getter then returns null.
	 */
	private String endorserString = "";					//ENDORSER_STRING
	private long fileCounter = 1;						//FILE_COUNTER
	private String fileName = "";						//FILE_NAME
	private int fileType = 1;							//FILE_TYPE
	private int filter = 0;								//FILTER
	private int gamma = 0;								//GAMMA
	private String gammaFile = "";						//GAMMA_FILE
	private int halftone = 0;							//HALFTONE
	private String halftoneFile = "";					//HALFTONE_FILE
	private int highlight = 230;						//HIGHLIGHT
	private boolean indicator = true;					//INDICATOR
	/**
	 * jobControl and jobControlMode (below) are separate fields. Neither setter changes the other.
	 */
	private int jobControl = 0;							//JOB_CONTROL
	private int jpegQuality = 3;						//JPEG_QUALITY
	private boolean longPage = false;					//LONG_PAGE
	private boolean mirroring = false;					//MIRRORING
	private int multiFeed = 0;							//MULTI_FEED
	private int noiseRemoval = 0;						//NOISE_REMOVAL
	private int orientation = 0;						//ORIENTATION
	private int outline = 0;							//OUTLINE
	private int overScan = 0;							//OVER_SCAN
	private int overwrite = 2;							//OVERWRITE
	private int paperSize = 1;							//PAPER_SIZE
	private int paperSupply = 1;						//PAPER_SUPPLY
	private int pixelType = 0;							//PIXEL_TYPE
	private boolean preFiltering = false;				//PRE_FILTERING
	private float regionLeft = 0;						//REGION_LEFT
	private float regionLength = 0;						//REGION_LENGTH
	private float regionTop = 0;						//REGION_TOP
	private float regionWidth = 0;						//REGION_WIDTH
	private int report = 0;								//REPORT
	private String reportFile = "";						//REPORT_FILE
	private int resolution = 2;							//RESOLUTION
	private boolean reverse = false;					//REVERSE
	private int rotation = 0;							//ROTATION
	/**
	 * This is the only field whose default is negative (-1).
	 */
	private int scanCount = -1;							//SCAN_COUNT
	private int scanTo = 0;								//SCAN_TO
	/**
	 * The key is SEE and the accessors are getSEE/setSEE, while the field is sEE.
	 */
	private int sEE = 0;								//SEE
	private int shadow = 10;							//SHADOW
	private boolean showSourceUI = true;				//SHOW_SOURCE_UI
	private boolean silentMode = false;					//SILENT_MODE
	private int skipBlackPage = 0;						//SKIP_BLACK_PAGE
	private int skipWhitePage = 0;						//SKIP_WHITE_PAGE
	private boolean smoothing = false;					//SMOOTHING
	private boolean sourceCurrentScan = false;			//SOURCE_CURRENT_SCAN
	private int threshold = 128;						//THRESHOLD
	private int thresholdCurve = 0;						//THRESHOLD_CURVE
	/**
	 * The field and its accessors are named twainDS, but the key is TWAIN_DATA_SOURCE. Search by
	 * the key text when tracing this setting.
	 */
	private String twainDS = "";						//TWAIN_DATA_SOURCE
	private boolean undefinedScanning = false;			//UNDEFINED_SCANNING
	private int unit = 0;								//UNIT
	private int dTCSensitivity = 50;					//D_T_C_SENSITIVITY
	private int characterThickness = 5;					//CHARACTER_THICKNESS
	private int fadingCompensation = 0;					//FADING_COMPENSATION
	private int noiseRejection = 0;						//NOISE_REJECTION
	private int patternRemoval = 1;						//PATTERN_REMOVAL
	private int punchHoleRemoval = 0;					//PUNCH_HOLE_REMOVAL
	private int sharpness = 0;							//SHARPNESS
	private boolean autoBright = false;					//AUTO_BRIGHT
	/**
	 * backgroundSmoothing and backgroundSmoothness are distinct fields with defaults 0 and 5.
	 * Setting one leaves the other untouched.
	 */
	private int backgroundSmoothing = 0;				//BACKGROUND_SMOOTHING
	private boolean automaticSenseMedium = false;		//AUTOMATIC_SENSE_MEDIUM
	private int backgroundThreshold = 50;				//BACKGROUND_THRESHOLD
	private int sDTCSensitivity = 2;					//S_D_T_C_SENSITIVITY
	private int aDTCThreshold = 83;						//A_D_T_C_THRESHOLD
	private boolean sRGB = false;						//S_R_G_B
	private int endorserFont = 0;						//ENDORSER_FONT
	private boolean barcodeDetection = false;			//BARCODE_DETECTION
	private int barcodeDirection = 2;					//BARCODE_DIRECTION
	private float barcodeRegionLeft = 0;				//BARCODE_REGION_LEFT
	private float barcodeRegionLength = 0;				//BARCODE_REGION_LENGTH
	private float barcodeRegionTop = 0;					//BARCODE_REGION_TOP
	private float barcodeRegionWidth = 0;				//BARCODE_REGION_WIDTH
	/**
	 * barcodeType and patchCodeType are long, unlike the other code fields, so values beyond int
	 * range can be held.
	 */
	private long barcodeType = 511;						//BAR_CODE_TYPE
	private boolean patchCodeDetection = false;			//PATCH_CODE_DETECTION
	private int patchCodeDirection = 1;					//PATCH_CODE_DIRECTION
	private long patchCodeType = 303;						//PATCH_CODE_TYPE
	private int edgeFiller = 0;							//EDGE_FILLER
	private float edgeFillerBottom = 0;					//EDGE_FILLER_BOTTOM
	private float edgeFillerLeft = 0;					//EDGE_FILLER_LEFT
	private float edgeFillerRight = 0;					//EDGE_FILLER_RIGHT
	private float edgeFillerTop = 0;					//EDGE_FILLER_TOP
	private boolean edgeRepair = false;					//EDGE_REPAIR
	private int jobControlMode = 0;						//JOB_CONTROL_MODE
	/**
	 * blankPageSkip, blankPageSkipMode, skipWhitePage and skipBlackPage are kept independently.
	 * The class does not reconcile them.
	 */
	private int blankPageSkip = 0;						//BLANK_PAGE_SKIP
	private int scanMode = 0;							//SCAN_MODE
	private int barcodeMaxSearchPriorities=1;			//BARCODE_MAX_SEARCH_PRIORITIES
	/**
	 * The digital endorser fields parallel the endorser fields but are stored apart. Enabling one
	 * endorser leaves the other's flag unchanged. The defaults also differ:
	 * digitalEndorserDirection is 0, while endorserDirection is 1.
	 */
	private boolean digitalEndorser = false;			//DIGITAL_ENDORSER
	private int digitalEndorserCountDirection = 0;		//DIGITAL_ENDORSER_COUNT_DIRECTION
	private long digitalEndorserCounter = 0;				//DIGITAL_ENDORSER_COUNTER
	private int digitalEndorserCountStep = 1;			//DIGITAL_ENDORSER_COUNT_STEP
	private String digitalEndorserString = "";			//DIGITAL_ENDORSER_STRING
	private float digitalEndorserXOffset = 0;			//DIGITAL_ENDORSER_X_OFFSET
	private float digitalEndorserYOffset = 0;			//DIGITAL_ENDORSER_Y_OFFSET
	private int filterSaturationSensitivity = 50;		//FILTER_SATURATION_SENSITIVITY
	private boolean synchronizationDigitalEndorser = false;		//SYNCHRONIZATION_DIGITAL_ENDORSER
	private boolean verticalLineReduction = false;		//VERTICAL_LINE_REDUCTION
	private boolean aIQCNotice = false;					//AIQC_NOTICE
	private int backgroundSmoothness = 5;				//BACKGROUND_SMOOTHNESS
	private int cropPriority = 0;						//CROP_PRIORITY
	private int deskew = 1;								//DESKEW
	private float cropMarginSize = 0;					//CROP_MARGIN_SIZE
	private float multiFeedModeChangeSize =0;			//MULTI_FEED_MODE_CHANGE_SIZE
	private int blankPageNotice = 0;					//BLANK_PAGE_NOTICE
	private boolean hwCompression = false;				//HW_COMPRESSION
	private boolean scanContinue = false;				//SCAN_CONTINUE
	private int automaticColorSensitivity = 0;			//AUTOMATIC_COLOR_SENSITIVITY
	private int deskewBackground = 1;					//DESKEW_BACKGROUND
	/**
	 * This key has no underscore between DIGITAL and ENDORSER, unlike the neighbouring
	 * DIGITAL_ENDORSER_* keys.
	 */
	private int digitalEndorserDirection = 0;			//DIGITALENDORSER_DIRECTION
	private int lengthDetection = 0;					//LENGTH_DETECTION
	private boolean multiFeedNotice = false;				//MULTI_FEED_NOTICE
	private int blankPageSkipMode = 0;					//BLANK_PAGE_SKIP_MODE
	private int blankPageIgnoreAreaSize = 16;			//BLANK_PAGE_IGNORE_AREA_SIZE
	private int blankPageSkipTabPage = 0;				//BLANK_PAGE_SKIP_TAB_PAGE
	private int deskewMode = 1;							//DESKEW_MODE
	private int scanContinueMode = 0;					//SCAN_CONTINUE_MODE


	/**
	 * Automatic Border Detection
	 * @return If you set to true, borders of document are automatically detected and cropped.
	 * The default value is false.
	 */
	public boolean getAutoBorderDetection(){
		// Boolean accessors use the get prefix rather than is. java.beans.Introspector still
		// reports each get/set pair as one read/write property.
		return autoBorderDetection;
	}
	/**
	 * Set Automatic Border Detection
	 * @param value If you set to true, borders of document are automatically detected and cropped.
	 */
	public void setAutoBorderDetection(boolean value){
		autoBorderDetection = value;
	}
	/**
	 * Automatic Separation
	 * @return Automatic Separation setting.
	 */
	public int getAutoSeparation(){
		return autoSeparation;
	}
	/**
	 * Set Automatic Separation
	 * @param autoSeparation Sets to perform Job Separation for every certain pages.
	 * By default, it is none.
	 */
	public void setAutoSeparation(int autoSeparation){
		this.autoSeparation = autoSeparation;
	}
	/**
	 * Background
	 * @return Background setting.
	 */
	public int getBackground(){
		return background;
	}
	/**
	 * Set Background setting.
	 * @param background Setting of Backgroud processing. By default, it is none.
	 */
	public void setBackground(int background){
		this.background = background;
	}
	/**
	 * Background Color
	 * @return Background color setting.
	 */
	public int getBackgroundColor(){
		return backgroundColor;
	}
	/**
	 * Set Background Color
	 * @param value Sets the background color of the scanned image.
	 * By default, it is white.
	 */
	public void setBackgroundColor(int value){
		backgroundColor = value;
	}
	/**
	 * Binding
	 * @return Binding setting.
	 */
	public int getBinding(){
		return binding;
	}
	/**
	 * Set Binding
	 * @param value Sets binding direction of scanned image. By default, top.
	 */
	public void setBinding(int value){
		binding = value;
	}
	/**
	 * Brightness
	 * @return Brightness setting.
	 */
	public int getBrightness(){
		return brightness;
	}
	/**
	 * Set Brightness
	 * @param value Sets skMaxBrightness to skMinBrightness. Received skMinBrightness to skMaxBrightness.
	 * By default, skMidBrightness.
	 */
	public void setBrightness(int value){
		// The value is stored without clamping to the skMinBrightness..skMaxBrightness range named
		// above.
		brightness = value;
	}
	/**
	 * CLOSE_SOURCE_UI is held apart from SHOW_SOURCE_UI and SILENT_MODE. The class does not keep
	 * the three consistent.
	 */
	public boolean getCloseSourceUI(){
		return closeSourceUI;
	}
	public void setCloseSourceUI(boolean value){
		closeSourceUI = value;
	}
	/**
	 * Compression Type
	 * Get the compression method if FILE_TYPE is binary image and PIXEL_TYPE is color image.
	 * @return Compression type setting
	 */
	public int getCompressionType(){
		// The stored value is returned whatever FILE_TYPE and PIXEL_TYPE hold. The condition
		// described above is not checked here.
		return compressionType;
	}
	/**
	 * Compression Type
	 * If file type is binary image and the pixel type is color image, sets the compression method.
	 * @param type Compression type setting
	 */
	public void setCompressionType(int type){
		// The value is stored even when FILE_TYPE and PIXEL_TYPE make it inapplicable. Changing
		// those fields later does not reset it.
		compressionType = type;
	}
	/**
	 * Contrast
	 * @return Contrast setting.
	 */
	public int getContrast(){
		return contrast;
	}
	/**
	 * Sets Contrast
	 * @param value Sets skMaxContrast to skMinContrast. Received skMinContrast to skMaxContrast.
	 * By default, skMidContrast.
	 */
	public void setContrast(int value){
		// The value is stored without clamping to the skMinContrast..skMaxContrast range named
		// above.
		contrast = value;
	}
	public float getCustomGamma(){
		// Defaults to 2.2.
		return customGamma;
	}
	/**
	 * Custom Gamma
	 * @param value This sets Gamma value.
	 */
	public void setCustomGamma(float value){
		customGamma = value;
	}
	public float getCustomPaperLength(){
		return customPaperLength;
	}
	/**
	 * Custom Paper Length
	 * @param value Physical paper length.
	 */
	public void setCustomPaperLength(float value){
		customPaperLength = value;
	}
	public float getCustomPaperWidth(){
		return customPaperWidth;
	}
	/**
	 * Custom Paper Width
	 * @param value Physical paper width.
	 */
	public void setCustomPaperWidth(float value){
		customPaperWidth = value;
	}
	public int getCustomResolution(){
		// customResolution is a separate field from the RESOLUTION code, which defaults to 2.
		// Setting one leaves the other unchanged.
		return customResolution;
	}
	/**
	 * Custom Resolution
	 * @param value Sets Resolution if your resolution is custom.
	 * By default, it is 300.
	 */
	public void setCustomResolution(int value){
		customResolution = value;
	}
	public boolean getEndorser(){
		return endorser;
	}
	/**
	 * Endorser
	 * @param value If you set to true, stamp appears on the scanned image.
	 * By default, false.
	 */
	public void setEndorser(boolean value){
		endorser = value;
	}
	/**
	 * Endorser Count Direction
	 * @return	Gets endorser count direction
	 */
	public int getEndorserCountDirection()
	{
		return endorserCountDirection;
	}
	/**
	 * Endorser Count Direction
	 * @param value	Sets endorser count direction
	 */
	public void setEndorserCountDirection(int value)
	{
		endorserCountDirection = value;
	}
	/**
	 * Endorser Direction
	 * @return endorsers stamping orientation
	 */
	public int getEndorserDirection()
	{
		return endorserDirection;
	}
	/**
	 * Endorser Direction
	 * @param value	endorsers stamping orientation
	 */
	public void setEndorserDirection(int value)
	{
		endorserDirection = value;
	}
	/**
	 * Endorser Count Step
	 * @return	Gets endorser count step
	 */
	public int getEndorserCountStep()
	{
		return endorserCountStep;
	}
	/**
	 * Endorser Count Step
	 * @param value	Sets endorser count step
	 */
	public void setEndorserCountStep(int value)
	{
		// A step of 0 or a negative step is stored as given.
		endorserCountStep = value;
	}
	/**
	 * ECU Counter
	 * @return	ECU counter
	 */
	public long getEndorserCounter()
	{		
		return endorserCounter;
	}
	/**
	 * ECU Counter
	 * @param value	Set ECU Counter
	 */
	public void setEndorserCounter(long value)
	{
		// The counter is only stored here. Nothing in this class advances it by the count step.
		endorserCounter = value;
	}
	/**
	 * ECU Offset
	 * @return ECU_OFFSET value (The default is 0)
	 */
	public float getEndorserOffset()
	{
		return endorserOffset;
	}
	/**
	 * ECU Offset
	 * @param value	ECU_OFFSET value (The default is 0)
	 */
	public void setEndorserOffset(float value)
	{
		endorserOffset = value;
	}
	/**
	 * ECU String
	 * @return	ECU_STRING
	 */
	public String getEndorserString()
	{
		return endorserString;
	}
	/**
	 * ECU String
	 * @param value	Set ECU_STRING
	 */
	public void setEndorserString(String value)
	{
		// null is accepted and later returned by getEndorserString.
		endorserString = value;
	}
	/**
	 * File Counter
	 * @return	File counter
	 */
	public long getFileCounter()
	{
		return fileCounter;
	}
	/**
	 * File Counter
	 * @param value	Sets File counter
	 */
	public void setFileCounter(long value)
	{
		// Starts at 1. This class never increments it.
		fileCounter = value;
	}
	/**
	 * File Name
	 * @return	Return file name
	 */
	public String getFileName()
	{
		return fileName;
	}
	/**
	 * File Name
	 * @param value	sets file name
	 */
	public void setFileName(String value)
	{
		// The name is stored as given. It is not checked for emptiness or for path syntax.
		fileName = value;
	}
	/**
	 * File Type
	 * @return File type setting
	 */
	public int getFileType()
	{
		return fileType;
	}
	/**
	 * File Type
	 * @param value	Sets file type of output file. 
	 * GetFileType method in SK_DocumentInfo is used to distinguish the type of files in output file event. 
	 * By default, jpeg file.
	 */
	public void setFileType(int value)
	{
		fileType = value;
	}
	/**
	 * Filter
	 * @return Filter setting
	 */
	public int getFilter()
	{
		return filter;
	}
	/**
	 * Filter
	 * @param value	Setting image filter
	 */
	public void setFilter(int value)
	{
		filter = value;
	}
	/**
	 * Gamma
	 * @return Gamma method setting
	 */
	public int getGamma()
	{
		return gamma;
	}
	/**
	 * Gamma
	 * @param value	Setting gamma method
	 */
	public void setGamma(int value)
	{
		gamma = value;
	}
	/**
	 * Gamma File Path
	 * @return	Get gamma file path
	 */
	public String getGammaFile()
	{
		return gammaFile;
	}
	/**
	 * Gamma File Path
	 * @param value	Set gamma file path
	 */
	public void setGammaFile(String value)
	{
		// Only the path text is kept. This class neither checks that the file exists nor reads it.
		gammaFile = value;
	}
	/**
	 * Halftone
	 * @return	Get halftone setting
	 */
	public int getHalftone()
	{
		return halftone;
	}
	/**
	 * Halftone
	 * @param value	Set Halftone method
	 */
	public void setHalftone(int value)
	{
		halftone = value;
	}
	/**
	 * Halftone File
	 * @return File getting for halftone process
	 */
	public String getHalftoneFile()
	{
		return halftoneFile;
	}
	/**
	 * Halftone File
	 * @param value	File setting for halftone process
	 */
	public void setHalftoneFile(String value)
	{
		// Only the path text is kept. This class neither checks that the file exists nor reads it.
		halftoneFile = value;
	}
	/**
	 * Highlight
	 * @return Highlight setting
	 */
	public int getHighlight()
	{
		return highlight;
	}
	/**
	 * Highlight
	 * @param value	Set the highlight setting value.
	 */
	public void setHighlight(int value)
	{
		highlight = value;
	}
	/**
	 * Indicator Option
	 * @return true: display indicator, false: hide indicator
	 */
	public boolean getIndicator()
	{
		return indicator;
	}
	/**
	 * Indicator Option
	 * @param value true: display indicator, false: hide indicator
	 */
	public void setIndicator(boolean value)
	{
		indicator = value;
	}
	/**
	 * The javadoc-less JOB_CONTROL accessors behave like every other pair: the value is returned
	 * and stored as given.
	 */
	public int getJobControl()
    {
        return jobControl;
    }

public void 	setJobControl(int value)
{
	jobControl=value;
}
	/**
	 * JPEG Quality
	 * @return	JPEG quality 1 - 5. The image quality - small size
	 */
	public int getJpegQuality()
	{
		return jpegQuality;
	}
	/**
	 * JPEG Quality
	 * @param value	quality value (quality input value is the range of 1 -5)
	 */
	public void setJpegQuality(int value)
	{
		// The value is not clamped to 1-5, so 0 or 6 is stored unchanged. The default is 3.
		jpegQuality = value;
	}
	/**
	 * LONG_PAGE
	 * @return Get long page value
	 */
	public boolean getLongPage()
	{
		return longPage;
	}
	/**
	 * LONG_PAGE
	 * @param value	long page value
	 */
	public void setLongPage(boolean value)
	{
		longPage = value;
	}
	/**
	 * Mirroring
	 * @return If you set to true, outputs a mirrored image
	 * By default, false.
	 */
	public boolean getMirroring(){
		return mirroring;
	}
	/**
	 * Mirroring
	 * @param value If you set to true, outputs a mirrored image
	 */
	public void setMirroring(boolean value){
		mirroring = value;
	}
	/**
	 * Multifeed
	 * @return Multifeed setting
	 */
	public int getMultiFeed()
	{
		return multiFeed;
	}
	/**
	 * Multifeed
	 * @param value	Set the multifeed setting
	 */
	public void setMultiFeed(int value)
	{
		multiFeed = value;
	}
	/**
	 * Noise Removal
	 * @return Noise removal setting
	 */
	public int getNoiseRemoval(){
		return noiseRemoval;
	}
	/**
	 * Noise Removal
	 * @param value Sets the size of Noise Removal in dot.
	 */
	public void setNoiseRemoval(int value){
		noiseRemoval = value;
	}
	/**
	 * ORIENTATION
	 * @return Return the page orientation values
	 */
	public int getOrientation()
	{
		return orientation;
	}
	/**
	 * ORIENTATION
	 * @param value	The page orientation value
	 */
	public void setOrientation(int value)
	{
		orientation = value;
	}
	/**
	 * OUTLINE_EXTRACTION
	 * @return Returns the Outline Extraction Setting
	 */
	public int getOutline()
	{
		return outline;
	}
	/**
	 * OUTLINE_EXTRACTION
	 * @param value	The Outline Extraction Setting
	 */
	public void setOutline(int value)
	{
		outline = value;
	}
	/**
	 * Over Scan
	 * @return	Auto cropping margin of transverse direction in output image.
	 */
	public int getOverScan()
	{
		return overScan;
	}
	/**
	 * Over Scan
	 * @param value Auto cropping margin of transverse direction in output image.
	 */
	public void setOverScan(int value)
	{
		overScan = value;
	}
	/**
	 * OVERWRITE
	 * @return Return the overwrite value
	 */
	public int getOverwrite()
	{
		return overwrite;
	}
	/**
	 * OVERWRITE
	 * @param value	Set overwrite value
	 */
	public void setOverwrite(int value)
	{
		// The default is 2. Any int is stored as given.
		overwrite = value;
	}
	/**
	 * PAPER_SIZE
	 * @return	Paper size value
	 */
	public int getPaperSize()
	{
		return paperSize;
	}
	/**
	 * PAPER_SIZE
	 * @param value	The supported page size
	 */
	public void setPaperSize(int value)
	{
		paperSize = value;
	}
	/**
	 * PAPER_SUPPLY
	 * @return	The paper supply value
	 */
	public int getPaperSupply()
	{
		return paperSupply;
	}
	/**
	 * PAPER_SUPPLY
	 * @param value	Paper supply option
	 */
	public void setPaperSupply(int value)
	{
		paperSupply = value;
	}
	/**
	 * PIXEL_TYPE
	 * @return	Pixel Type value ( Color, Gray, Mono, AutoDetect )
	 */
	public int getPixelType()
	{
		return pixelType;
	}
	/**
	 * PIXEL_TYPE
	 * @param value	The supported pixel setting ( Color, Gray, Mono, AutoDetect )
	 */
	public void setPixelType(int value)
	{
		pixelType = value;
	}
	/**
	 * Get Pre Filtering property
	 * @return Get Pre Filtering property value
	 */
	public boolean getPreFiltering()
	{
		return preFiltering;
	}
	/**
	 * Pre Filtering
	 * @param value	Pre Filtering property value
	 */
	public void setPreFiltering(boolean value)
	{
		preFiltering = value;
	}
	/**
	 * Get REGION LEFT
	 * @return Get REGION LEFT value
	 */
	public float getRegionLeft()
	{
		return regionLeft;
	}
	/**
	 * Region Left
	 * @param value	Region Left value
	 */
	public void setRegionLeft(float value)
	{
		regionLeft = value;
	}
	/**
	 * Get REGION LENGTH
	 * @return	Get REGION LENGTH value
	 */
	public float getRegionLength()
	{
		return regionLength;
	}
	/**
	 * Set REGION LENGTH
	 * @param value	REGION LENGTH value
	 */
	public void setRegionLength(float value)
	{
		// Region values are stored independently. Nothing here checks that left plus width or top
		// plus length stays within the paper size.
		regionLength = value;
	}
	/**
	 * REGION TOP
	 * @return	Get REGION TOP value
	 */
	public float getRegionTop()
	{
		return regionTop;
	}
	/**
	 * REGION TOP
	 * @param	value REGION TOP value
	 */
	public void setRegionTop(float value)
	{
		regionTop = value;
	}
	/**
	 * REGION WIDTH
	 * @return	Get REGION WIDTH value
	 */
	public float getRegionWidth()
	{
		return regionWidth;
	}
	/**
	 * REGION WIDTH
	 * @param	value	Set REGION WIDTH value
	 */
	public void setRegionWidth(float value)
	{
		regionWidth = value;
	}
	/**
	 * Report Print
	 * @return	Returns Report Print setting
	 */
	public int getReport()
	{
		return report;
	}
	/**
	 * Report Print
	 * @param	value	Report Print setting
	 * The Report Print to specify conditions for printing report of scanning result.
	 */
	public void setReport(int value)
	{
		report = value;
	}
	/**
	 * Report file storing location
	 * @return	Returns the specified file
	 */
	public String getReportFile()
	{
		return reportFile;
	}
	/**
	 * Report file storing location
	 * @param	value	Sets specified file
	 */
	public void setReportFile(String value)
	{
		reportFile = value;
	}
	/**
	 * Resolution
	 * @return Scanning resolution setting
	 */
	public int getResolution(){
		return resolution;
	}
	/**
	 * Resolution
	 * @param value	Sets the scanning resolution. By default, 2.
	 */
	public void setResolution(int value){
		// This holds the RESOLUTION code, not a dot count. The default code 2 differs from
		// customResolution's 300.
		resolution = value;
	}
	/**
	 * REVERSE
	 * @return	Return reverse value(either TRUE or FALSE)
	 */
	public boolean getReverse()
	{
		return reverse;
	}
	/**
	 * REVERSE
	 * @param	value	Set reverse value
	 */
	public void setReverse(boolean value)
	{
		reverse = value;
	}
    public int getRotation()
    {
        return rotation;
    }
	/**
	 * Rotation
	 * @param val	Rotation setting
	 */
   public void setRotation(int val)
   {
	   rotation = val;
   }
   	/**
   	 * Scan Count
   	 * @return	Return Scan Count
   	 */
   	public int getScanCount()
   	{
   		return scanCount;
   	}
   	/**
	 * Scan Count
	 * @param	value	Set Scan Count
	 */
   	public void setScanCount(int value)
   	{
   		// Defaults to -1. Zero or negative counts are stored as given.
   		scanCount = value;
   	}
   	/**
   	 * SCAN_TO
   	 * @return	Return SCAN_TO value
   	 */
   	public int getScanTo()
   	{
   		return scanTo;
   	}
   	/**
	 * SCAN_TO
	 * @param	value	Set SCAN_TO value
	 */
   	public void setScanTo(int value)
   	{
   		scanTo = value;
   	}
   	/**
   	 * SEE
   	 * @return	Return SEE Value
   	 */
   	public int getSEE()
   	{
   		// Under JavaBeans naming, getSEE gives property name "SEE", not the field name "sEE",
   		// because decapitalize leaves a name unchanged when its first two letters are capitals.
   		return sEE;
   	}
   	/**
	 * Set SEE value
	 * @param	value	Sets See Value
	 */
   	public void setSEE(int value)
   	{
   		sEE = value;
   	}
   	/**
   	 * SHADOW
   	 * @return	Return Shadow Value
   	 */
   	public int getShadow()
   	{
   		return shadow;
   	}
   	/**
   	 * SHADOW
   	 * @param	value	Set Shadow Value
   	 */
   	public void setShadow(int value)
   	{
   		shadow = value;
   	}
   	/**
   	 * SHOW_SOURCE_UI
   	 * @return	Return show value either TRUE / FALSE
   	 */
   	public boolean getShowSourceUI()
   	{
   		return showSourceUI;
   	}
   	/**
   	 * SHOW_SOURCE_UI
   	 * @param	value	Show UI Flag
   	 */
   	public void setShowSourceUI(boolean value)
   	{
   		// Defaults to true, while SILENT_MODE defaults to false. Both can be set true at once, and
   		// the class does not resolve the conflict.
   		showSourceUI = value;
   	}
   	/**
	 * Silent Mode
	 * @return false: display UI(default), true: hide UI
	 */
	public boolean getSilentMode()
	{
		return silentMode;
	}
	/**
	 * Silent Mode
	 * @param value If set to true, UI is hided.
	 * By default, false.
	 */
	public void setSilentMode(boolean value)
	{
		silentMode = value;
	}
	/**
	 * Skip Black Page
	 * @return Skip Black Page setting.
	 */
	public int getSkipBlackPage(){
		return skipBlackPage;
	}
	/**
	 * Skip Black Page
	 * @param value Sets Skip Black Page.
	 * By default, none.
	 */
	public void setSkipBlackPage(int value){
		skipBlackPage = value;
	}
	/**
	 * Skip White Page
	 * @return Skip White Page setting
	 */
	public int getSkipWhitePage()
	{
		return skipWhitePage;
	}
	/**
	 * Skip White Page
	 * @param value	Set the skip white page setting value.
	 */
	public void setSkipWhitePage(int value)
	{
		skipWhitePage = value;
	}
	/**
	 * SMOOTHING
	 * @return	Return SMOOTHING value
	 */
	public boolean getSmoothing()
	{
		return smoothing;
	}	
	/**
	 * SMOOTHING
	 * @param	value	Sets SMOOTHING value
	 */
	public void setSmoothing(boolean value)
	{
		smoothing = value;
	}
	/**
	 * SOURCE_CURRENT_SCAN
	 * @return Source Current Scan value
	 */
	public boolean getSourceCurrentScan()
	{
		return sourceCurrentScan;
	}
	/**
	 * SOURCE_CURRENT_SCAN
	 * @param value	Source Current Scan value
	 */
	public void setSourceCurrentScan(boolean value)
	{
		sourceCurrentScan= value;
	}
	/**
	 * threshold value
	 * @return threshold value
	 */
	public int getThreshold()
	{
		return threshold;
	}
	/**
	 * threshold value
	 * @param value	threshold value
	 */
	public void setThreshold(int value)
	{
		threshold = value;
	}
	/**
	 * get threshold curve
	 * @return threshold curve value
	 */
	public int getThresholdCurve()
	{
		return thresholdCurve;
	}
	/**
	 * threshold curve
	 * @param value	threshold curve value
	 */
	public void setThresholdCurve(int value)
	{
		thresholdCurve = value;
	}
	/**
	 * TWAIN Data Source file path
	 * @return	TWAIN data source file path
	 */
	public String getTwainDS()
	{
		// This holds the TWAIN_DATA_SOURCE key. null is accepted and returned.
		return twainDS;
	}
	/**
	 * TWAIN Data Source File Path
	 * @param value	Sets the TWAIN Data Source File
	 */
	public void setTwainDS(String value)
	{
		twainDS = value;
	}
	/**
	 * Undefined Scanning
	 * @return false: stopping by blank page is enabled(default), true: stopping by blank page is dsiabled
	 */
	public boolean getUndefinedScanning()
	{
		return undefinedScanning;
	}
	/**
	 * Undefined Scanning
	 * @param value By default, false. If set this property to true, stopping by blank page is dsiabled.
	 */
	public void setUndefinedScanning(boolean value)
	{
		undefinedScanning = value;
	}
	public int getUnit(){
		return unit;
	}
	public void setUnit(int value){
		unit = value;
	}
	/**
	 * D_T_C_SENSITIVITY
	 * @return	Return DTC Sensitivity level
	 */
	public int getDTCSensitivity()
	{
		// Under JavaBeans naming, this yields property "DTCSensitivity", while the field is
		// dTCSensitivity. The same applies to SDTCSensitivity and ADTCThreshold.
		return dTCSensitivity;
	}
	/**
	 * D_T_C_SENSITIVITY
	 * @param	value	Set DTC Sensitivity level
	 */
	public void setDTCSensitivity(int value)
	{
		dTCSensitivity = value;
	}
	/**
	 * CHARACTER_THICKNESS
	 * @return	Return character thickness
	 */
	public int getCharacterThickness()
	{
		return characterThickness;
	}
	/**
	 * CHARACTER_THICKNESS
	 * @param	value	Set Character Thickness
	 */
	public void setCharacterThickness(int value)
	{
		characterThickness = value;
	}
	/**
	 * Fading compensation
	 * @return	Return fading compensation
	 */
	public int getFadingCompensation()
	{
		return fadingCompensation;
	}
	/**
	 * Fading compensation
	 * @param	value	Sets Fading compensation
	 */
	public void setFadingCompensation(int value)
	{
		fadingCompensation = value;
	}
	/**
	 * NOISE_REJECTION
	 * @return	Return level for idetifying noise ( 0 or 1 )
	 */
	public int getNoiseRejection()
	{
		return noiseRejection;
	}
	/**
	 * NOISE_REJECTION
	 * @param	value	Sets level for identifying noise ( 0 or 1 )
	 */
	public void setNoiseRejection(int value)
	{
		// The value is not limited to 0 or 1. Any int is stored.
		noiseRejection = value;
	}
	/**
	 * Pattern removal value
	 * @return	Get Pattern Removal value( 0 or 1)
	 */
	public int getPatternRemoval()
	{
		return patternRemoval;
	}
	/**
	 * Pattern Removal
	 * @param value	Set Pattern Removal ( 0 or 1)
	 */
	public void setPatternRemoval(int value)
	{
		// The default is 1, the only removal option here that starts non-zero.
		patternRemoval = value;
	}
	/**
	 * PUNCH HOLE REMOVAL
	 * @return	Return punchol hole remvoal setting ( Don't remove, Remove)
	 */
	public int getPunchHoleRemoval()
	{
		return punchHoleRemoval;
	}
	/**
	 * PUNCH HOLE REMOVAL
	 * @param value	Punch hole remvoal setting ( Don't remove, Remove)
	 */
	public void setPunchHoleRemoval(int value)
	{
		punchHoleRemoval = value;
	}
	/**
	 * SHARPNESS
	 * @return	Get Sharpness value( Soft..Strong )
	 */
	public int getSharpness()
	{
		return sharpness;
	}
	/**
	 * SHARPNESS
	 * @param value	Set sharpness value( Soft..Strong )
	 */
	public void setSharpness(int value)
	{
		sharpness = value;
	}
	/**
	 * AUTO_BRIGHT
	 * @return	Return Auto Bright value
	 */
	public boolean getAutoBright()
	{
		return autoBright;
	}
	/**
	 * AUTO_BRIGHT
	 * @param value	Sets Auto Bright
	 */
	public void setAutoBright(boolean value)
	{
		autoBright = value;
	}
	/**
	 * BACKGROUND_SMOOTHING
	 * @return	Get Background Smoothnng value (Nothing, small, Large)
	 */
	public int getBackgroundSmoothing()
	{
		return backgroundSmoothing;
	}
	/**
	 * BACKGROUND_SMOOTHING
	 * @param Value	Sets Background Smoothnng value (Nothing, small, Large)
	 */
	public void setBackgroundSmoothing(int Value)
	{
		// This sets BACKGROUND_SMOOTHING only. BACKGROUND_SMOOTHNESS keeps its own value.
		backgroundSmoothing = Value;
	}
	/**
	 * Auto detect original type
	 * @return	Return Auto detect original type value
	 */
	public boolean getAutomaticSenseMedium()
	{
		return automaticSenseMedium;
	}
	/**
	 * AUTOMATIC_SENSE_MEDIUM
	 * @param Value	Auto Sense Medium value
	 */
	public void setAutomaticSenseMedium(boolean Value)
	{
		automaticSenseMedium = Value;
	}
	/**
	 * BACKGROUND_THRESHOLD
	 * @return	Return Background Threshold value
	 */
	public int getBackgroundThreshold()
	{
		return backgroundThreshold;
	}
	/**
	 * BACKGROUND_THRESHOLD
	 * @param value	Set Background Threshold
	 */
	public void setBackgroundThreshold(int value)
	{
		backgroundThreshold = value;
	}
	/**
	 * S_D_T_C_SENSITIVITY
	 * @return	Return S DTC Sensitivity value
	 */
	public int getSDTCSensitivity()
	{
		return sDTCSensitivity;
	}
	/**
	 * S_D_T_C_SENSITIVITY
	 * @param value	Sets S DTC Sensitivity value
	 */
	public void setSDTCSensitivity(int value)
	{
		sDTCSensitivity = value;
	}
	/**
	 * A_D_T_C_THRESHOLD
	 * @return	Return A_D_T_C_THRESHOLD value
	 */
	public int getADTCThreshold()
	{
		return aDTCThreshold;
	}
	/**
	 * A_D_T_C_THRESHOLD
	 * @param value	Set A_D_T_C_THRESHOLD value
	 */
	public void setADTCThreshold(int value)
	{
		aDTCThreshold = value;
	}
	/**
	 * SRGB
	 * @return	SRGB Value
	 */
	public boolean getSRGB()
	{
		// Under JavaBeans naming, getSRGB gives property "SRGB", while the field is sRGB.
		return sRGB;
	}
	/**
	 * SRGB
	 * @param value	Sets it to true or false
	 */
	public void setSRGB(boolean value)
	{
		sRGB = value;
	}
	/**
	 * Endorser Font
	 * @return Endorser Font setting
	 */
	public int getEndorserFont()
	{
		return endorserFont;
	}
	/**
	 * Endorser Font
	 * @param	value	Endorser Font Value
	 */
	public void setEndorserFont(int value)
	{
		endorserFont = value;
	}
	/**
 	 * BARCODE_DETECTION
 	 * @return	Return true if barcode detection is enabled
 	 */
 	public boolean getBarcodeDetection()
 	{
 		return barcodeDetection;
 	}
 	/**
 	 * BAR CODE DETECTION
 	 * @param	value	true to enable barcode detection
 	 */
 	public void setBarcodeDetection(boolean value)
 	{
 		barcodeDetection = value;
 	}
 	/**
 	 * Barcode Direction
 	 * @return	Direction of barcode searching
 	 */
 	public int getBarcodeDirection()
 	{
 		return barcodeDirection;
 	}
 	/**
 	 * Barcode Direction
 	 * @param	value	Searching barcode Direction
 	 */
 	public void setBarcodeDirection(int value)
 	{
 		barcodeDirection = value;
 	}
 	/**
 	 * BARCODE_REGION_LEFT
 	 * @return	Return barcode region left value
 	 */
 	public float getBarcodeRegionLeft()
 	{
 		return barcodeRegionLeft;
 	}
 	/**
 	 * BARCODE_REGION_LEFT
 	 * @param	value	Sets barcode region left value
 	 */
 	public void setBarcodeRegionLeft(float value)
 	{
 		barcodeRegionLeft = value;
 	}
 	/**
 	 * BARCODE_REGION_LENGTH
 	 * @return	Return barcode region length value
 	 */
 	public float getBarcodeRegionLength()
 	{
 		return barcodeRegionLength;
 	}
 	/**
 	 * BARCODE_REGION_LENGTH
 	 * @param	value	Sets  barcode region length value
 	 */
 	public void setBarcodeRegionLength(float value)
 	{
 		barcodeRegionLength = value;
 	}
 	/**
 	 * BARCODE_REGION_TOP
 	 * @return	Return barcode region top
 	 */
 	public float getBarcodeRegionTop()
 	{
 		return barcodeRegionTop;
 	}
 	/**
 	 * barcode region top
 	 * @param	value	Sets barcode region top
 	 */
 	public void setBarcodeRegionTop(float value)
 	{
 		barcodeRegionTop = value;
 	}
 	/**
 	 * get barcode region width
 	 * @return	Return barcode region width value
 	 */
 	public float getBarcodeRegionWidth()
 	{
 		return barcodeRegionWidth;
 	}
 	/**
 	 * BARCODE_REGION_WIDTH
 	 * @param value	Sets the barcode region width value
 	 */
 	public void setBarcodeRegionWidth(float value)
 	{
 		// Barcode region values are independent of the scan region fields. Zero width or length is
 		// stored as given.
 		barcodeRegionWidth = value;
 	}
 	/**
 	 * BAR_CODE_TYPE
 	 * @return Barcode types
 	 */
 	public long getBarcodeType()
 	{
 		return barcodeType;
 	}
 	/**
 	 * BAR_CODE_TYPE
 	 * @param	value	bar code type Value
 	 */
 	public void setBarcodeType(long value)
 	{
 		// A long is accepted, so the full 64 bits are kept.
 		barcodeType = value;
 	}

 	/**
 	 * Patch Code Detection
 	 * @return	Patch Code Detection value
 	 */
 	public boolean getPatchCodeDetection()
 	{
 		return patchCodeDetection;
 	}
 	/**
 	 * PATCH_CODE_DETECTION
 	 * @param	value Patch Code Detection value
 	 */
 	public void setPatchCodeDetection(boolean value)
 	{
 		patchCodeDetection = value;
 	}
 	/**
 	 * PATCH_CODE_DIRECTION
 	 * @return Patch searching direction
 	 */
 	public int getPatchCodeDirection(){
 		return patchCodeDirection;
 	}
 	/**
 	 * PATCH_CODE_DIRECTION
 	 * @param value	Sets PATCH_CODE_DIRECTION
 	 */
 	public void setPatchCodeDirection(int value)
 	{
 		patchCodeDirection = value;
 	}
 	/**
 	 * PATCH_CODE_TYPE
 	 * @return	Get patch code type
 	 */
 	public long getPatchCodeType()
 	{
 		return patchCodeType;
 	}
 	/**
 	 * PATCH_CODE_TYPE
 	 * @param	Value	Patch Code type
 	 */
 	public void setPatchCodeType(long Value)
 	{
 		// A long is accepted, so the full 64 bits are kept.
 		patchCodeType = Value;
 	}
 	/**
 	 * Edge filler
 	 * @return	Return edge filler value
 	 */
 	public int getEdgeFiller()
 	{
 		return edgeFiller;
 	}
 	/**
 	 * EDGE_FILLER
 	 * @param	value	Sets edge filler
 	 */
 	public void setEdgeFiller(int value)
 	{
 		edgeFiller = value;
 	}
 	/**
 	 * get Bottom Edge filler
 	 * @return Bottom edge filler value
 	 */
 	public float getEdgeFillerBottom()
 	{
 		return edgeFillerBottom;
 	}
 	/**
 	 * EDGE_FILLER_BOTTOM
 	 * @param	value Sets bottom edge filler
 	 */
 	public void setEdgeFillerBottom(float value)
 	{
 		edgeFillerBottom = value;
 	}
 	/**
 	 * get left edge filler
 	 * @return	Return left edge filler
 	 */
 	public float getEdgeFillerLeft()
 	{
 		return edgeFillerLeft;
 	}
 	/**
 	 * EDGE_FILLER_LEFT
 	 * @param	value	Sets left edge filler
 	 */
 	public void setEdgeFillerLeft(float value)
 	{
 		edgeFillerLeft = value;
 	}
 	/**
 	 * get right edge filler
 	 * @return	Return right edge filler value
 	 */
 	public float getEdgeFillerRight()
 	{
 		return edgeFillerRight;
 	}
 	/**
 	 * EDGE_FILLER_RIGHT
 	 * @param	value	Sets right edge filler
 	 */
 	public void setEdgeFillerRight(float value)
 	{
 		edgeFillerRight = value;
 	}
 	/**
 	 * get top edge filler
 	 * @return	Return top edge filler
 	 */
 	public float getEdgeFillerTop()
 	{
 		return edgeFillerTop;
 	}
 	/**
 	 * EDGE_FILLER_TOP
 	 * @param	value	sets top edge filler
 	 */
 	public void setEdgeFillerTop(float value)
 	{
 		edgeFillerTop = value;
 	}
 	/**
 	 * get edge repair value
 	 * @return	Edge repair value
 	 */
 	public boolean getEdgeRepair()
 	{
 		return edgeRepair;
 	}
 	/**
 	 * EDGE_REPAIR
 	 * @param	value	sets edge repair
 	 */
 	public void setEdgeRepair(boolean value)
 	{
 		edgeRepair = value;
 	}

 	/**
 	 * JOB_CONTROL_MODE
 	 * @return Job control mode
 	 */
 	public int getJobControlMode()
 	{
 		return jobControlMode;
 	}
 	/**
 	 * JOB_CONTROL_MODE
 	 * @param value	Sets Job control mode
 	 */
 	public void setJobControlMode(int value)
 	{
 		// This is stored apart from JOB_CONTROL. Setting a mode does not enable job control.
 		jobControlMode = value;
 	}
 	/**
 	 * BLANK_PAGE_SKIP
 	 * @return Blank page skip setting
 	 */
 	public int getBlankPageSkip()
 	{
 		return blankPageSkip;
 	}
 	/**
 	 * BLANK_PAGE_SKIP
 	 * @param value	Sets blank page skip
 	 */
 	public void setBlankPageSkip(int value)
 	{
 		// This is stored apart from SKIP_WHITE_PAGE, SKIP_BLACK_PAGE and BLANK_PAGE_SKIP_MODE.
 		blankPageSkip = value;
 	}
 	/**
 	 * SCAN_MODE
 	 * @return	Scan Mode
 	 */
 	public int getScanMode()
 	{
 		return scanMode;
 	}
 	/**
	 * SCAN_MODE
	 * @param value Sets Scan mode
	 */
 	public void setScanMode(int value)
 	{
 		scanMode = value;
 	}
 	/**
	 * BARCODE_MAX_SEARCH_PRIORITIES
	 * @return Barcode max search priority
	 */
 	public int getBarcodeMaxSearchPriorities()
 	{
 		return barcodeMaxSearchPriorities;
 	}
 	/**
	 * BARCODE_MAX_SEARCH_PRIORITIES
	 * @param value	Sets barcode Max Search Priorities
	 */
 	public void setBarcodeMaxSearchPriorities(int value)
 	{
 		// The default is 1. Zero or negative values are stored as given.
 		barcodeMaxSearchPriorities = value;
 	}
 	/**
 	 * get Digital Endorser
 	 * @return TRUE / False value
 	 */
 	public boolean getDigitalEndorser()
 	{
 		return digitalEndorser;
 	}
	 	/** Sets Digital Endorser
	 	* @param value True /False endorser
 	 	*/
 	public void setDigitalEndorser(boolean value)
 	{
	 // This is independent of ENDORSER. Both flags can be true at once.
	 digitalEndorser = value;
 	}
	 /**get Digital Endorser Count Direction
	 * @return Count direction value
 	 */
 	public int getDigitalEndorserCountDirection()
 	{
	 return digitalEndorserCountDirection;
 	}
 	/**
	 * Sets Digital Endorser Count Direction
 	 */
 	public void setDigitalEndorserCountDirection(int value)
 	{
	 digitalEndorserCountDirection = value;
 	}
 	/**
	 * get DIGITAL_ENDORSER_COUNTER
	 * @return	DIGITAL_ENDORSER_COUNTER value
	 */
 	public long getDigitalEndorserCounter()
 	{
	 return digitalEndorserCounter;
 	}
 	/**
	 * Sets DIGITAL_ENDORSER_COUNTER
	 * @param	value	Endorser counter
	 */
 	public void setDigitalEndorserCounter(long value)
 	{
	 // The counter is only stored here. Nothing in this class advances it by the count step.
	 digitalEndorserCounter = value;
 	}
	/**
	 * Digital Endorser Count Step
	 * @return	Digital Endorser Count Step value
	 */
 		public int getDigitalEndorserCountStep()
 		{
	 		return digitalEndorserCountStep;
	 	}
 		/**
		 * Sets Count Step value
		 * @param value value
		 */
 		public void setDigitalEndorserCountStep(int value)
 		{
 			// A step of 0 or a negative step is stored as given.
 			digitalEndorserCountStep = value;
 		}
 		/**
		 * Digital Endorser Count String
		 * @return	Endorser String Value
		 */
 		public String getDigitalEndorserString()
 		{
			return digitalEndorserString;
 		}
 		/**
 		 * Sets additional string for counter stamp.
		 * @param value string data 
		 */
	 	public void setDigitalEndorserString(String value)
	 	{
		// null is accepted and later returned by getDigitalEndorserString.
		digitalEndorserString = value;
	 	}
	 	/**
		 * get Digital Endorser  X Offset
		 * @return	X Offset value
		 */
	 	public float getDigitalEndorserXOffset()
	 	{
		return digitalEndorserXOffset;
	 	}
	 	/**
		 * set Endorser X Offset
		 * @param value	X Offset value
		 */
	 	public void setDigitalEndorserXOffset(float value)
	 	{
		digitalEndorserXOffset = value;
	 	}
	 	/**
		 * get Y Offset
		 * @return	Y Offset value
		 */
	 	public float getDigitalEndorserYOffset()
	 	{
		return digitalEndorserYOffset;
	 	}
	 	/**
		 * set Endorser Y Offset
		 * @param	value	Y Offset value
		 */
	 	public void setDigitalEndorserYOffset(float value)
	 	{
		digitalEndorserYOffset = value;
	 	}
	 	/**
		 * FILTER_SATURATION_SENSITIVITY
		 * @return	FILTER_SATURATION_SENSITIVITY value
		 */
		public int getFilterSaturationSensitivity()
		{
			return filterSaturationSensitivity;
		}
	 	/** set Filter Saturation Sensitivity
		 * FILTER_SATURATION_SENSITIVITY
		 * @param	value	FILTER_SATURATION_SENSITIVITY value
		 */
	 	public void setFilterSaturationSensitivity(int value)
	 	{
		filterSaturationSensitivity = value;
	 	}
	 	/**
		 * get Digital Endorser Synchronization
		 * @return	true / false value
		 */
	 	public boolean getSynchronizationDigitalEndorser()
	 	{
		return synchronizationDigitalEndorser;
	 	}
	 	/**
	 	 * Sets Synchronozication Digigtal Endorser
	 	 * @param value	true / false value
	 	 */
	 	public void setSynchronizationDigitalEndorser(boolean value)
	 	{
	 		 // This flag is only stored. Setting it does not copy any endorser field into the
	 		 // digital endorser fields.
	 		 synchronizationDigitalEndorser = value;
	 	}
	 	/**
		 * get VERTICAL_LINE_REDUCTION
		 * @return	VERTICAL_LINE_REDUCTION
		 */
	 	public boolean getVerticalLineReduction()
	 	{
		return verticalLineReduction;
	 	}
	 	/**
		 * set VERTICAL_LINE_REDUCTION
		 * @param	value	VERTICAL_LINE_REDUCTION
		 */
	 	public void setVerticalLineReduction(boolean value)
	 	{
		verticalLineReduction = value;
	 	}
		 /**
		  * Under JavaBeans naming, getAIQCNotice gives property "AIQCNotice", while the field is
		  * aIQCNotice.
		  */
		 public boolean getAIQCNotice()
		 {
			 return aIQCNotice;
		 }

		 public void setAIQCNotice(boolean value)
		 {
			aIQCNotice=value;
		 }

		/**
		 * The default is 5. This field is separate from BACKGROUND_SMOOTHING.
		 */
		public int getBackgroundSmoothness()
	 	{
			return backgroundSmoothness;
	 	}

		public void setBackgroundSmoothness(int value)
	 	{
			backgroundSmoothness=value;
	 	}

		 public int getCropPriority()
		 {
			 return cropPriority;
		 }

		 public void setCropPriority(int value)
		 {
			cropPriority=value;
		 }

		 /**
		  * DESKEW, DESKEW_MODE and DESKEW_BACKGROUND all default to 1 and are stored
		  * independently.
		  */
		 public int getDeskew()
		 {
			 return deskew;
		 }

		 public void setDeskew(int value)
		 {
			deskew=value;
		 }

		 public float getCropMarginSize()
		 {
			 return cropMarginSize;
		 }

		 /**
		  * A float margin, with negative values stored as given.
		  */
		 public void setCropMarginSize(float value){
			 cropMarginSize= value;
		 }


		 /**
		  * A float, default 0. Any value is stored without checks.
		  */
		 public float getMultiFeedModeChangeSize()
		 {
			return multiFeedModeChangeSize;
		 }

		 public void setMultiFeedModeChangeSize(float value)
		 {
			 multiFeedModeChangeSize=value;
		 }


		 public int getBlankPageNotice()
		 {
			 return blankPageNotice;
		 }

		 public void setBlankPageNotice(int value)
		 {
			 blankPageNotice=value;
		 }

		 /**
		  * Under JavaBeans naming, getHwCompression gives property "hwCompression", matching the
		  * field name.
		  */
		 public boolean getHwCompression()
		 {
				return hwCompression;
		 }

		 public void setHwCompression(boolean value)
		 {
			hwCompression=value;
		 }

		public boolean getScanContinue()
		{
			return scanContinue;
		}

		/**
		 * This is stored apart from SCAN_CONTINUE_MODE. Setting one leaves the other unchanged.
		 */
		public void setScanContinue(boolean value)
		{
			scanContinue=value;
		}

		public int getAutomaticColorSensitivity()
		{
			return automaticColorSensitivity;
		}

		public void setAutomaticColorSensitivity(int value)
		{
			automaticColorSensitivity=value;
		}

		public int getDeskewBackground()
		{
			return deskewBackground;
		}

		public void setDeskewBackground(int value)
		{
			deskewBackground=value;
		}

		/**
		 * The accessors carry the underscore-free DIGITALENDORSER_DIRECTION key. The default is 0.
		 */
		public int getDigitalEndorserDirection()
		{
			return digitalEndorserDirection;
		}

		public void setDigitalEndorserDirection(int value)
		{
			digitalEndorserDirection=value;
		}


		public int getLengthDetection()
		{
			return lengthDetection;
		}

		public void setLengthDetection(int value)
		{
			lengthDetection=value;
		}

		/**
		 * This is stored apart from MULTI_FEED and MULTI_FEED_MODE_CHANGE_SIZE.
		 */
		public boolean getMultiFeedNotice()
		{
			return multiFeedNotice;
		}

		public void setMultiFeedNotice(boolean value)
		{
			multiFeedNotice=value;
		}
		
		public int getBlankPageSkipMode()
		{
			return blankPageSkipMode;
		}
		
		public void setBlankPageSkipMode(int value)
		{
			blankPageSkipMode=value;
		}
		
		/**
		 * The default is 16. Any int, including 0 or negative, is stored.
		 */
		public int getBlankPageIgnoreAreaSize()
		{
			return blankPageIgnoreAreaSize;
		}
		
		public void setBlankPageIgnoreAreaSize(int value)
		{
			blankPageIgnoreAreaSize=value;
		}
		
		public int getBlankPageSkipTabPage()
		{
			return blankPageSkipTabPage;
		}
		
		public void setBlankPageSkipTabPage(int value)
		{
			blankPageSkipTabPage=value;
		}

		/**
		 * The default is 1. This is separate from DESKEW, which also defaults to 1.
		 */
		public int getDeskewMode()
		{
			return deskewMode;
		}
		
		public void setDeskewMode(int value)
		{
			deskewMode=value;
		}

		/**
		 * The default is 0. This is independent of the SCAN_CONTINUE flag.
		 */
		public int getScanContinueMode()
		{
			return scanContinueMode;
		}
		
		public void setScanContinueMode(int value)
		{
			scanContinueMode=value;
		}
}

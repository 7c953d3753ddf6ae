/*
 * Stand-in for FiScn.dll, the scanner driver library that AbstractFiscn loads, and for the
 * scanner behind it: a JNI library built by the Maven build (001_sdk/pom.xml) under the name
 * AbstractFiscn's constructor looks for. There is no device. The feeder is the folder named by
 * the environment variable FISCN_FEEDER; its files are the pages, in name order. Each property
 * keeps the value last set, starting from the initializers of FiscnProperties.
 */
#include <jni.h>
#include <dirent.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define FN(name) Java_com_belnonex_pfu_fiscn_sdk_AbstractFiscn_##name
#define COUNT(list) ((jlong) (sizeof(list) / sizeof(list[0])))
#define ERR_NO_PAPER	"0x00000010"	/* no feeder folder, or no page in it */
#define ERR_FILE		"0x00000011"	/* a page could not be read or written */
#define ERR_PARAM		"0x00000012"	/* an index, name or file type outside the lists */

static char err[16];		/* error code of the last call, empty after a successful one */
static jobject listener;	/* the object given to initializeInf, told of each written page */
static jlong pageCount, pageNumber, selSIpc, selTWAIN, selSource;
static const char *scannerName = "";
static const char *sipc[] = { "Standard", "Color" };
static const char *twain[] = { "Default", "Duplex", "Gray" };
static const char *sources[] = { "ADF Front", "ADF Back", "ADF Duplex" };
static jlong caps[8];

static jlong fail(const char *code)
{
	strcpy(err, code);
	return -1;
}

static jlong ok(jlong result)
{
	err[0] = 0;
	return result;
}

static char *keep(JNIEnv *env, jstring s, char *old)
{
	const char *utf;
	char *copy = NULL;

	free(old);
	if (s != NULL) {
		utf = (*env)->GetStringUTFChars(env, s, NULL);
		copy = strdup(utf);
		(*env)->ReleaseStringUTFChars(env, s, utf);
	}
	return copy;
}

/* one line a property: its value, setter and getter (the getter may be narrower, e.g. jshort);
 * string properties start empty */
#define PROP(T, G, N, V) static T p_##N = V; \
	JNIEXPORT void JNICALL FN(set##N##Inf)(JNIEnv *env, jobject self, T v) { p_##N = v; ok(0); } \
	JNIEXPORT G JNICALL FN(get##N##Inf)(JNIEnv *env, jobject self) { ok(0); return (G) p_##N; }
#define STR(N) static char *p_##N; \
	JNIEXPORT void JNICALL FN(set##N##Inf)(JNIEnv *env, jobject self, jstring v) { p_##N = keep(env, v, p_##N); ok(0); } \
	JNIEXPORT jstring JNICALL FN(get##N##Inf)(JNIEnv *env, jobject self) { ok(0); return (*env)->NewStringUTF(env, p_##N ? p_##N : ""); }
#define GET(T, N, X) JNIEXPORT T JNICALL FN(get##N##Inf)(JNIEnv *env, jobject self) { ok(0); return X; }
#define DONE(T, N) JNIEXPORT T JNICALL FN(N##Inf)(JNIEnv *env, jobject self) { return (T) ok(0); }

/* the only call that leaves the error code as it is */
JNIEXPORT jstring JNICALL FN(getErrorCodeInf)(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, err); }

PROP(jboolean, jboolean, AutoBorderDetection, JNI_FALSE)
PROP(jint, jint, AutoSeparation, 0)
PROP(jint, jint, Background, 0)
PROP(jint, jint, BackgroundColor, 0)
PROP(jint, jint, Binding, 0)
PROP(jint, jint, Brightness, 128)
PROP(jboolean, jboolean, CloseSourceUI, JNI_FALSE)
PROP(jint, jint, CompressionType, 4)
PROP(jint, jint, Contrast, 128)
PROP(jfloat, jfloat, CustomGamma, 2.2)
PROP(jfloat, jfloat, CustomPaperLength, 1)
PROP(jfloat, jfloat, CustomPaperWidth, 1)
PROP(jint, jint, CustomResolution, 300)
PROP(jboolean, jboolean, Endorser, JNI_FALSE)
PROP(jint, jint, EndorserCountDirection, 0)
PROP(jlong, jlong, EndorserCounter, 0)
PROP(jint, jint, EndorserCountStep, 1)
PROP(jint, jint, EndorserDirection, 1)
PROP(jfloat, jfloat, EndorserOffset, 0)
STR(EndorserString)
PROP(jlong, jlong, FileCounter, 1)
STR(FileName)
PROP(jint, jint, FileType, 1)
PROP(jint, jint, Filter, 0)
PROP(jint, jint, Gamma, 0)
STR(GammaFile)
PROP(jint, jint, Halftone, 0)
STR(HalftoneFile)
PROP(jint, jint, Highlight, 230)
PROP(jboolean, jboolean, Indicator, JNI_TRUE)
PROP(jint, jint, JobControl, 0)
PROP(jint, jint, JpegQuality, 3)
PROP(jboolean, jboolean, LongPage, JNI_FALSE)
PROP(jboolean, jboolean, Mirroring, JNI_FALSE)
PROP(jint, jint, MultiFeed, 0)
PROP(jint, jint, NoiseRemoval, 0)
PROP(jint, jint, Orientation, 0)
PROP(jint, jint, Outline, 0)
PROP(jint, jint, OverScan, 0)
PROP(jint, jint, Overwrite, 2)
PROP(jint, jint, PaperSize, 1)
PROP(jint, jint, PaperSupply, 1)
PROP(jint, jint, PixelType, 0)
PROP(jboolean, jboolean, PreFiltering, JNI_FALSE)
PROP(jfloat, jfloat, RegionLeft, 0)
PROP(jfloat, jfloat, RegionLength, 0)
PROP(jfloat, jfloat, RegionTop, 0)
PROP(jfloat, jfloat, RegionWidth, 0)
PROP(jint, jint, Report, 0)
STR(ReportFile)
PROP(jint, jint, Resolution, 2)
PROP(jboolean, jboolean, Reverse, JNI_FALSE)
PROP(jint, jint, Rotation, 0)
PROP(jint, jint, ScanCount, -1)
PROP(jint, jint, ScanTo, 0)
PROP(jint, jint, SEE, 0)
PROP(jint, jint, Shadow, 10)
PROP(jboolean, jboolean, ShowSourceUI, JNI_TRUE)
PROP(jboolean, jboolean, SilentMode, JNI_FALSE)
PROP(jint, jint, SkipBlackPage, 0)
PROP(jint, jint, SkipWhitePage, 0)
PROP(jboolean, jboolean, Smoothing, JNI_FALSE)
PROP(jboolean, jboolean, SourceCurrentScan, JNI_FALSE)
PROP(jint, jint, Threshold, 128)
PROP(jint, jint, ThresholdCurve, 0)
STR(TwainDS)
PROP(jboolean, jboolean, UndefinedScanning, JNI_FALSE)
PROP(jint, jint, Unit, 0)
PROP(jint, jshort, ADTCThreshold, 83)
PROP(jboolean, jboolean, AutoBright, JNI_FALSE)
PROP(jboolean, jboolean, AutomaticSenseMedium, JNI_FALSE)
PROP(jint, jshort, BackgroundSmoothing, 0)
PROP(jint, jshort, BackgroundThreshold, 50)
PROP(jboolean, jboolean, BarcodeDetection, JNI_FALSE)
PROP(jint, jshort, BarcodeDirection, 2)
PROP(jfloat, jfloat, BarcodeRegionLeft, 0)
PROP(jfloat, jfloat, BarcodeRegionLength, 0)
PROP(jfloat, jfloat, BarcodeRegionTop, 0)
PROP(jfloat, jfloat, BarcodeRegionWidth, 0)
PROP(jlong, jlong, BarcodeType, 511)
PROP(jint, jshort, BlankPageSkip, 0)
PROP(jint, jshort, CharacterThickness, 5)
PROP(jint, jshort, DTCSensitivity, 50)
PROP(jint, jshort, EdgeFiller, 0)
PROP(jfloat, jfloat, EdgeFillerBottom, 0)
PROP(jfloat, jfloat, EdgeFillerLeft, 0)
PROP(jfloat, jfloat, EdgeFillerRight, 0)
PROP(jfloat, jfloat, EdgeFillerTop, 0)
PROP(jboolean, jboolean, EdgeRepair, JNI_FALSE)
PROP(jint, jshort, EndorserFont, 0)
PROP(jint, jshort, FadingCompensation, 0)
PROP(jint, jshort, JobControlMode, 0)
PROP(jint, jshort, NoiseRejection, 0)
PROP(jboolean, jboolean, PatchCodeDetection, JNI_FALSE)
PROP(jint, jshort, PatchCodeDirection, 1)
PROP(jlong, jlong, PatchCodeType, 303)
PROP(jint, jint, PatternRemoval, 1)
PROP(jint, jshort, PunchHoleRemoval, 0)
PROP(jint, jshort, ScanMode, 0)
PROP(jint, jshort, SDTCSensitivity, 2)
PROP(jint, jshort, Sharpness, 0)
PROP(jboolean, jboolean, sRGB, JNI_FALSE)
PROP(jint, jint, BarcodeMaxSearchPriorities, 1)
PROP(jboolean, jboolean, DigitalEndorser, JNI_FALSE)
PROP(jint, jint, DigitalEndorserCountDirection, 0)
PROP(jlong, jlong, DigitalEndorserCounter, 0)
PROP(jint, jint, DigitalEndorserCountStep, 1)
STR(DigitalEndorserString)
PROP(jfloat, jfloat, DigitalEndorserXOffset, 0)
PROP(jfloat, jfloat, DigitalEndorserYOffset, 0)
PROP(jint, jint, FilterSaturationSensitivity, 50)
PROP(jboolean, jboolean, SynchronizationDigitalEndorser, JNI_FALSE)
PROP(jboolean, jboolean, VerticalLineReduction, JNI_FALSE)
PROP(jboolean, jboolean, AIQCNotice, JNI_FALSE)
PROP(jint, jint, BackgroundSmoothness, 5)
PROP(jint, jint, CropPriority, 0)
PROP(jint, jint, Deskew, 1)
PROP(jfloat, jfloat, CropMarginSize, 0)
PROP(jfloat, jfloat, MultiFeedModeChangeSize, 0)
PROP(jint, jint, BlankPageNotice, 0)
PROP(jboolean, jboolean, HwCompression, JNI_FALSE)
PROP(jboolean, jboolean, ScanContinue, JNI_FALSE)
PROP(jint, jint, AutomaticColorSensitivity, 0)
PROP(jint, jint, DeskewBackground, 1)
PROP(jint, jint, DigitalEndorserDirection, 0)
PROP(jint, jint, LengthDetection, 0)
PROP(jboolean, jboolean, MultiFeedNotice, JNI_FALSE)
PROP(jint, jint, BlankPageSkipMode, 0)
PROP(jint, jint, BlankPageSkipTabPage, 0)
PROP(jint, jint, BlankPageIgnoreAreaSize, 16)
PROP(jint, jint, DeskewMode, 1)
PROP(jint, jint, ScanContinueMode, 0)

GET(jstring, ImageScanner, (*env)->NewStringUTF(env, scannerName))
GET(jboolean, IsExistsFB, JNI_FALSE)
GET(jlong, PageCount, pageCount)
GET(jlong, PageNumber, pageNumber)
GET(jboolean, AIQCResult, JNI_FALSE)
GET(jint, BlankPageResult, 0)
GET(jboolean, MultiFeedResult, JNI_FALSE)
GET(jlong, SIpcTemplateCount, COUNT(sipc))
GET(jlong, TWAINTemplateCount, COUNT(twain))
GET(jlong, SIpcTemplateSelect, selSIpc)
GET(jlong, TWAINTemplateSelect, selTWAIN)
GET(jlong, SourceCount, COUNT(sources))
GET(jlong, SourceSelect, selSource)
/* no window exists: the about box, TWAIN source dialog and properties dialog end at once */
DONE(jint, aboutBox)
DONE(jlong, selectSource)
DONE(jlong, setupDataSourceProperties)
DONE(jlong, closeScanner)

static jstring name(JNIEnv *env, const char **list, jlong count, jlong index)
{
	if (index < 0 || index >= count) {
		fail(ERR_PARAM);
		return NULL;
	}
	ok(0);
	return (*env)->NewStringUTF(env, list[index]);
}

static jlong choose(jlong *select, jlong count, jlong index)
{
	return index < 0 || index >= count ? fail(ERR_PARAM) : ok(*select = index);
}

JNIEXPORT jstring JNICALL FN(getSIpcTemplateNameInf)(JNIEnv *env, jobject self, jlong i) { return name(env, sipc, COUNT(sipc), i); }
JNIEXPORT jstring JNICALL FN(getTWAINTemplateNameInf)(JNIEnv *env, jobject self, jlong i) { return name(env, twain, COUNT(twain), i); }
JNIEXPORT jstring JNICALL FN(getSourceNameInf)(JNIEnv *env, jobject self, jlong i) { return name(env, sources, COUNT(sources), i); }
JNIEXPORT jlong JNICALL FN(setSIpcTemplateSelectInf)(JNIEnv *env, jobject self, jlong i) { return choose(&selSIpc, COUNT(sipc), i); }
JNIEXPORT jlong JNICALL FN(setTWAINTemplateSelectInf)(JNIEnv *env, jobject self, jlong i) { return choose(&selTWAIN, COUNT(twain), i); }

JNIEXPORT jlong JNICALL FN(selectSourceNameInf)(JNIEnv *env, jobject self, jstring source)
{
	jlong i = COUNT(sources);
	char *wanted = keep(env, source, NULL);

	while (--i >= 0 && (wanted == NULL || strcmp(wanted, sources[i]) != 0))
		;
	free(wanted);
	return choose(&selSource, COUNT(sources), i);
}

JNIEXPORT jlong JNICALL FN(getCapabilityInf)(JNIEnv *env, jobject self, jint cap, jint area, jint side)
{
	return cap < 0 || cap >= COUNT(caps) ? fail(ERR_PARAM) : ok(caps[cap]);
}

JNIEXPORT jlong JNICALL FN(setCapabilityInf)(JNIEnv *env, jobject self, jint cap, jint area, jlong value)
{
	if (cap < 0 || cap >= COUNT(caps))
		return fail(ERR_PARAM);
	caps[cap] = value;
	return ok(0);
}

JNIEXPORT jlong JNICALL FN(initializeInf)(JNIEnv *env, jobject self, jobject object, jlong extend)
{
	if (listener != NULL)
		(*env)->DeleteGlobalRef(env, listener);
	listener = object != NULL ? (*env)->NewGlobalRef(env, object) : NULL;
	return ok(0);
}

JNIEXPORT jlong JNICALL FN(unInitializeInf)(JNIEnv *env, jobject self)
{
	return FN(initializeInf)(env, self, NULL, 0);
}

JNIEXPORT jlong JNICALL FN(openScannerInf)(JNIEnv *env, jobject self)
{
	scannerName = "fiscn stand-in (feeder: FISCN_FEEDER)";
	return ok(0);
}

JNIEXPORT jlong JNICALL FN(openScanner2Inf)(JNIEnv *env, jobject self)
{
	return FN(openScannerInf)(env, self);
}

JNIEXPORT jlong JNICALL FN(clearPageInf)(JNIEnv *env, jobject self)
{
	pageCount = pageNumber = 0;
	return ok(0);
}

static int isPage(const struct dirent *entry)
{
	return entry->d_type == DT_REG;
}

static int byName(const struct dirent **a, const struct dirent **b)
{
	return strcmp((*a)->d_name, (*b)->d_name);
}

/* the pages in the feeder, in name order; their count, or -1 without a feeder folder */
static int feeder(struct dirent ***pages)
{
	const char *dir = getenv("FISCN_FEEDER");

	return dir != NULL ? scandir(dir, pages, isPage, byName) : -1;
}

static void drop(struct dirent **pages, int count)
{
	for (int i = 0; i < count; i++)
		free(pages[i]);
	if (count >= 0)
		free(pages);
}

static jboolean loaded(void)
{
	struct dirent **pages;
	int count = feeder(&pages);

	drop(pages, count);
	return count > 0 ? (jboolean) ok(JNI_TRUE) : (jboolean) (fail(ERR_NO_PAPER), JNI_FALSE);
}

JNIEXPORT jboolean JNICALL FN(feederLoadedInf)(JNIEnv *env, jobject self) { return loaded(); }
JNIEXPORT jboolean JNICALL FN(scannerAvailableInf)(JNIEnv *env, jobject self) { return loaded(); }

static int copy(const char *from, const char *to)
{
	char buf[8192];
	size_t n;
	FILE *in = fopen(from, "rb"), *out = in != NULL ? fopen(to, "wb") : NULL;
	int done = out != NULL;

	while (done && (n = fread(buf, 1, sizeof buf, in)) > 0)
		done = fwrite(buf, 1, n, out) == n;
	if (in != NULL)
		fclose(in);
	if (out != NULL && fclose(out) != 0)
		done = 0;
	return done;
}

/* writes one page to FileName, its run of '#' replaced by FileCounter, with FileType's extension */
static jlong scanPage(JNIEnv *env, const char *page)
{
	static const char *ext[] = { "bmp", "tif", "tif", "jpg", "pdf", "pdf", "tif", "tif" };
	char from[4096], to[4096], number[32] = "";
	const char *file = p_FileName != NULL ? p_FileName : "";
	const char *hash = file + strcspn(file, "#");
	size_t run = strspn(hash, "#");
	jstring path;

	if (run > 0)
		snprintf(number, sizeof number, "%0*lld", (int) run, (long long) p_FileCounter);
	snprintf(to, sizeof to, "%.*s%s%s.%s", (int) (hash - file), file, number, hash + run, ext[p_FileType]);
	snprintf(from, sizeof from, "%s/%s", getenv("FISCN_FEEDER"), page);
	if (!copy(from, to))
		return fail(ERR_FILE);
	if (run > 0)
		p_FileCounter++;
	pageNumber = ++pageCount;
	if (listener != NULL) {
		path = (*env)->NewStringUTF(env, to);
		(*env)->CallVoidMethod(env, listener, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, listener),
				"eventScanToFile", "(JLjava/lang/String;)V"), pageNumber, path);
		if ((*env)->ExceptionCheck(env))
			return -1;
		(*env)->DeleteLocalRef(env, path);
	}
	return 0;
}

JNIEXPORT jlong JNICALL FN(startScanInf)(JNIEnv *env, jobject self)
{
	struct dirent **pages;
	int count;
	jlong result;

	if (p_FileType < 0 || p_FileType > 7)
		return fail(ERR_PARAM);
	count = feeder(&pages);
	result = count > 0 ? 0 : fail(ERR_NO_PAPER);
	pageCount = 0;
	for (int i = 0; i < count && result == 0; i++)
		result = scanPage(env, pages[i]->d_name);
	drop(pages, count);
	return result == 0 ? ok(0) : result;
}

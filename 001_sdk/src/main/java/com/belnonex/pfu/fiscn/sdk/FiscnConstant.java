package com.belnonex.pfu.fiscn.sdk;

/**
*	FISCN SDKで使用する定数定義クラス.  <br><br>
*	値の詳細については各定数フィールドの説明を参照してください。  <br><br>
*	各種パラメータ（エンドーサーのフォントの大きさなど）の詳細については 
*	FISCN利用者プログラミングガイドを参照してください。
*/
public final class FiscnConstant {

	//+*********************************************************
	//+                                                       *
	//+  定数定義                                             *
	//+                                                       *
	//+*********************************************************
	/** 白紙ページ除去[無効] */
	public static final int AUTOSEPARATION_OFF		 	   = 0;
	/** 白紙ページ除去[有効] */
	public static final int AUTOSEPARATION_ON			   = 1;

	/** 裏除去[なし] */
	public static final int BACKGROUND_OFF                 = 0;
	/** 裏除去[有効] */
	public static final int BACKGROUND_ON                  = 1;
	/** 裏除去[自動] */
	public static final int BACKGROUND_AUTO                = 2;


	/** 裏除去用背景色ONOFF[無効] */
	public static final int BACKGROUNDCOLOR_OFF            = 0;
	/** 裏除去用背景色ONOFF[有効] */
	public static final int BACKGROUNDCOLOR_ON             = 1;

	/** 紙面左辺を基準に変換[左] */
	public static final int BINDING_SIDE    			   = 0;
	/** 紙面上辺を基準に変換[上] */
	public static final int BINDING_HEIGHT    			   = 1;

	/** 圧縮方式[非圧縮] */
	public static final int COMPRESSIONTYPE_NONE		   = 0;
	/** 圧縮方式[MH] */
	public static final int COMPRESSIONTYPE_MH			   = 1;
	/** 圧縮方式[MR2] */
	public static final int COMPRESSIONTYPE_MR2			   = 2;
	/** 圧縮方式[MR4] */
	public static final int COMPRESSIONTYPE_MR4			   = 3;
	/** 圧縮方式[MMR] */
	public static final int COMPRESSIONTYPE_MMR			   = 4;
	/** 圧縮方式[JPEG] */
	public static final int COMPRESSIONTYPE_JPEG		   = 5;

	/** 加算or削除[加算] */
	public static final int ENDORSERCOUNTDIRECTION_ADD		 = 0;
	/** 加算or削除[削除] */
	public static final int ENDORSERCOUNTDIRECTION_DEL		 = 1;

	/** スキップステップ[なし] */
	public static final int ENDORSERCOUNTSTEP_NONE			 = 0;
	/** スキップステップ[1step] */
    public static final int ENDORSERCOUNTSTEP_1STEP  	 = 1;
    /** スキップステップ[2step] */
    public static final int ENDORSERCOUNTSTEP_2STEP  		 = 2;

	/** エンドーサー印字の方向設定[下から上(2026)] */
	public static final int ENDORSERDIRECTION_TOUNDER	   = 1;
	/** エンドーサー印字の方向設定[上から下(2026ES)] */
	public static final int ENDORSERDIRECTION_TOUPPER	   = 3;

	/** ファイルタイプ[BMP] */
	public static final int FILETYPE_BMP				   = 0;
	/** ファイルタイプ[TIFF(SinglePage)] */
	public static final int FILETYPE_TIFF				   = 1;
	/** ファイルタイプ[TIFF(MultiPage)] */
	public static final int FILETYPE_MULTITIFF			   = 2;
	/** ファイルタイプ[JPEG] */
	public static final int FILETYPE_JPEG				   = 3;
	/** ファイルタイプ[PDF] */
	public static final int FILETYPE_PDF				   = 4;
	/** ファイルタイプ[MultiPage PDF] */
	public static final int FILETYPE_MULTIPDF			   = 5;
	/** ファイルタイプ[MultiImageOutput TIFF] */
	public static final int FILETYPE_MULTIIMAGEOUTPUT	   = 6;
	/** ファイルタイプ[自動カラー判別] */
	public static final int FILETYPE_AUTOCOLORDETECTION	   = 7;

	/** 色抜き[グリーン] */
	public static final int FILTER_GREEN				   = 0;
	/** 色抜き[レッド] */
	public static final int FILTER_RED					   = 1;
	/** 色抜き[ブルー] */
	public static final int FILTER_BLUE					   = 2;
	/** 色抜き[色抜きなし] */
	public static final int FILTER_NONE				       = 3;
	/** 色抜き[ホワイト] */
	public static final int FILTER_WHITE				   = 4;
	/** 色抜き[彩度] */
	public static final int FILTER_SATURATION			   = 5;
	/** 色抜き[使用デバイス色抜き] */
	public static final int FILTER_DEVICE			       = 6;
    /** 色抜き[カスタム1] */
    public static final int FILTER_CUSTOM1                 = 99;
    /** 色抜き[カスタム2] */
    public static final int FILTER_CUSTOM2                 = 100;
    /** 色抜き[カスタム3] */
    public static final int FILTER_CUSTOM3                 = 101;
    /** 色抜き[カスタム4] */
    public static final int FILTER_CUSTOM4                 = 102;

	/** ガンマ補正[なし] */
	public static final int GAMMA_NONE 					   = 0;
	/** ガンマ補正[ソフト] */
	public static final int GAMMA_SOFT					   = 1;
	/** ガンマ補正[シャープ] */
	public static final int GAMMA_SHARP					   = 2;
	/** ガンマ補正[パターンファイル] */
	public static final int GAMMA_PATTERNFILE			   = 3;
	/** ガンマ補正[カスタム] */
	public static final int GAMMA_CUSTOM				   = 4;
    /** ガンマ補正[Bright] */
    public static final int GAMMA_BRIGHT     = 5;
    /** ガンマ補正[Standard] */
    public static final int GAMMA_STANDARD   = 6;

	/** ハーフトーン[なし] */
	public static final int HALFTONE_NONE				   = 0;
	/** ハーフトーン[ディザパターン0] */
	public static final int HALFTONE_DITHER_PATTERN0	   = 1;
	/** ハーフトーン[ディザパターン1] */
	public static final int HALFTONE_DITHER_PATTERN1	   = 2;
	/** ハーフトーン[ディザパターン2] */
	public static final int HALFTONE_DITHER_PATTERN2	   = 3;
	/** ハーフトーン[ディザパターン3] */
	public static final int HALFTONE_DITHER_PATTERN3	   = 4;
	/** ハーフトーン[ディザパターンファイル] */
	public static final int HALFTONE_DITHER_PATTERNFILE	   = 5;
	/** ハーフトーン[誤差拡散] */
	public static final int HALFTONE_ERROR_DIFFUSION	   = 6;

	/** ジョブ制御機能(画像反映種別) [設定なし] */
	public static final int JOBCONTROL_NONE 			   = 0;
	/** ジョブ制御機能(画像反映種別) [パッチコードのみ反映(継続)] */
	public static final int JOBCONTROL_INCLUDE_CONTINUE	   = 1;
	/** ジョブ制御機能(画像反映種別) [パッチコードのみ反映(停止)] */
	public static final int JOBCONTROL_INCLUDE_STOP			= 2;
	/** ジョブ制御機能(画像反映種別) [パッチコードを非反映(継続)] */
	public static final int JOBCONTROL_EXCLUDE_CONTINUE		= 3;
	/** ジョブ制御機能(画像反映種別) [パッチコードを非反映(停止)] */
	public static final int JOBCONTROL_EXCLUDE_STOP			= 4;
	/** JPEG圧縮品質[Level1] */
	public static final int JPEGQUARITY_LEVEL1			   = 0;
	/** JPEG圧縮品質[Level2] */
	public static final int JPEGQUARITY_LEVEL2			   = 1;
	/** JPEG圧縮品質[Level3] */
	public static final int JPEGQUARITY_LEVEL3			   = 2;
	/** JPEG圧縮品質[Level4] */
	public static final int JPEGQUARITY_LEVEL4			   = 3;
	/** JPEG圧縮品質[Level5] */
	public static final int JPEGQUARITY_LEVEL5			   = 4;
	/** JPEG圧縮品質[Level6] */
	public static final int JPEGQUARITY_LEVEL6			   = 5;
	/** JPEG圧縮品質[Level7] */
	public static final int JPEGQUARITY_LEVEL7			   = 6;
	/** マルチフィード検知[なし] */
	public static final int MULTIFEED_NONE                 = 0;
	/** マルチフィード検知[カバレッジ] */
	public static final int MULTIFEED_MODE0                = 1;
	/** マルチフィード検知[カバレッジ(超音波)] */
    public static final int MULTIFEED_MODE1                = 2;
    /** マルチフィード検知[送り(超音波)] */
    public static final int MULTIFEED_MODE2                = 3;
    /** マルチフィード検知[送り(白紙スキップモードのみ) */
    public static final int MULTIFEED_MODE3				   = 4;

	/** 黒ノイズ除去角度[なし] */
	public static final int NOISEREMOVAL_NONE 			   = 0;
	/** 黒ノイズ除去角度[2] */
	public static final int NOISEREMOVAL_MATRIX2		   = 1;
	/** 黒ノイズ除去角度[3] */
	public static final int NOISEREMOVAL_MATRIX3		   = 2;
	/** 黒ノイズ除去角度[4] */
	public static final int NOISEREMOVAL_MATRIX4		   = 3;
	/** 黒ノイズ除去角度[5] */
	public static final int NOISEREMOVAL_MATRIX5		   = 4;

	/** 傾き補正の設定[縦] */
	public static final int ORIENTATION_PORTRAIT		   = 0;
	/** 傾き補正の設定[横] */
	public static final int ORIENTATION_LANDSCAPE		   = 1;

	/** 白黒用輪郭補正(BMP)[なし] */
	public static final int OUTLINE_NONE				   = 0;
	/** 白黒用輪郭補正(BMP)[強調(弱)] */
	public static final int OUTLINE_BW_EMPHASIS_LOW		   = 1;
	/** 白黒用輪郭補正(BMP)[強調(中)] */
	public static final int OUTLINE_BW_EMPHASIS_MID		   = 2;
	/** 白黒用輪郭補正(BMP)[強調(強)] */
	public static final int OUTLINE_BW_EMPHASIS_HIGH	   = 3;
	/** 白黒用輪郭補正(BMP)[平滑化] */
	public static final int OUTLINE_BW_SMOOTH			   = 4;
	/** 白黒用輪郭補正(BMP)[輪郭抽出] */
	public static final int OUTLINE_BW_EDGE_EXTRACT		   = 5;

	/** カラー用輪郭補正(BMP)[強調(弱)] */
	public static final int OUTLINE_RGB_EMPHASIS_LOW	   = 1;
	/** カラー用輪郭補正(BMP)[強調(中)] */
	public static final int OUTLINE_RGB_EMPHASIS_MID	   = 2;
	/** カラー用輪郭補正(BMP)[強調(強)] */
	public static final int OUTLINE_RGB_EMPHASIS_HIGH	   = 3;
    /** カラー用輪郭補正(BMP)[網点除去(弱)] */
    public static final int OUTLINE_RGB_DESCREEN_LEVEL1    = 5;
    /** カラー用輪郭補正(BMP)[網点除去(中小)] */
    public static final int OUTLINE_RGB_DESCREEN_LEVEL2    = 6;
    /** カラー用輪郭補正(BMP)[網点除去(中大)] */
    public static final int OUTLINE_RGB_DESCREEN_LEVEL3    = 7;
    /** カラー用輪郭補正(BMP)[網点除去(強)] */
    public static final int OUTLINE_RGB_DESCREEN_LEVEL4    = 8;


	/** オーバースキャン設定[無効] */
	public static final int OVERSCAN_OFF				   = 0;
	/** オーバースキャン設定[有効] */
	public static final int OVERSCAN_ON					   = 1;

	/** 上書き設定(BMP)[上書き] */
	public static final int OVERWRITE_OFF				   = 0;
	/** 上書き設定(BMP)[追記] */
	public static final int OVERWRITE_ON				   = 1;
	/** 上書き設定(BMP)[ユーザに確認] */
	public static final int OVERWRITE_CONFIRM_MODE0        = 2;
	/** 上書き設定(BMP)[False:上書き True:ページ毎に新規ファイル名で保存] */
    public static final int OVERWRITE_OFF_MODE1            = 3;
    /** 上書き設定(BMP)[ユーザに確認 False:上書き True:ページ毎に新規ファイル名で保存] */
    public static final int OVERWRITE_CONFIRM_MODE1        = 4;

	/** 用紙サイズ[A3] */
	public static final int PAPERSIZE_A3              	   = 0;
	/** 用紙サイズ[A4] */
	public static final int PAPERSIZE_A4              	   = 1;
	/** 用紙サイズ[A5] */
	public static final int PAPERSIZE_A5              	   = 2;
	/** 用紙サイズ[A6] */
	public static final int PAPERSIZE_A6              	   = 3;
	/** 用紙サイズ[B4] */
	public static final int PAPERSIZE_B4              	   = 4;
	/** 用紙サイズ[B5] */
	public static final int PAPERSIZE_B5              	   = 5;
	/** 用紙サイズ[B6] */
	public static final int PAPERSIZE_B6              	   = 6;
	/** 用紙サイズ[Letter] */
	public static final int PAPERSIZE_LETTER          	   = 7;
	/** 用紙サイズ[Legal] */
	public static final int PAPERSIZE_LEGAL              	= 8;
	/** 用紙サイズ[Executive] */
	public static final int PAPERSIZE_EXECUTIVE        	= 9;
	/** 用紙サイズ[DoubleLetter] */
	public static final int PAPERSIZE_DOUBLELETTER 	  = 10;
	/** 用紙サイズ[PostCard] */
	public static final int PAPERSIZE_POSTCARD			  = 11;
	/** 用紙サイズ[Photo] */
	public static final int PAPERSIZE_PHOTO				  = 12;
	/** 用紙サイズ[Card] */
	public static final int PAPERSIZE_CARD				  = 13;
	/** 用紙サイズ[C4] */
	public static final int PAPERSIZE_C4				  = 15;
	/** 用紙サイズ[C5] */
	public static final int PAPERSIZE_C5				  = 16;
	/** 用紙サイズ[C6] */
	public static final int PAPERSIZE_C6				  = 17;
	/** 用紙サイズ[B4(ISO)] */
	public static final int PAPERSIZE_B4_ISO			  = 18;
	/** 用紙サイズ[B5(ISO)] */
	public static final int PAPERSIZE_B5_ISO			  = 19;
	/** 用紙サイズ[B6(ISO)] */
	public static final int PAPERSIZE_B6_ISO			  = 20;
	/** 用紙サイズ[8.5x17] */
	public static final int PAPERSIZE_8_5X17			  = 21;
	/** 用紙サイズ[8.5x34] */
	public static final int PAPERSIZE_8_5X34			  = 22;
	/** 用紙サイズ[8.5x106.3] */
	public static final int PAPERSIZE_8_5X106_3			  = 23;
	/** 用紙サイズ[8.5x125] */
	public static final int PAPERSIZE_8_5X125			  = 24;
	/** 用紙サイズ[8.5X160] */
	public static final int PAPERSIZE_8_5X160			  = 25;
	/** 用紙サイズ[8.5x215] */
	public static final int PAPERSIZE_8_5X215			  = 26;
	/** 用紙サイズ[8.5x220] */
	public static final int PAPERSIZE_8_5X220			  = 27;
	/** 用紙サイズ[11.7x17] */
	public static final int PAPERSIZE_11_7X17			  = 28;
	/** 用紙サイズ[11.7x34] */
	public static final int PAPERSIZE_11_7X34			  = 29;
	/** 用紙サイズ[12X17] */
	public static final int PAPERSIZE_12X17				  = 30;
	/** 用紙サイズ[12X34] */
	public static final int PAPERSIZE_12X34				  = 31;
	/** 用紙サイズ[12X125] */
	public static final int PAPERSIZE_12X125			  = 32;
	/** 用紙サイズ[最大サイズ] */
	public static final int PAPERSIZE_MAXSIZE 		= 33;
    /** 用紙サイズ[カストム] */
    public static final int PAPERSIZE_CUSTOM 		 	  = 99;

	/** 原稿給紙機能[フラットベッド] */
	public static final int PAPERSUPPLY_FLATBED  = 0;
	/** 原稿給紙機能[ADF(フロント記録中)] */
    public static final int PAPERSUPPLY_ADF              = 1;
	/** 原稿給紙機能[ADF(両面記録中)] */
    public static final int PAPERSUPPLY_ADF_DUPLEX       = 2;
	/** 原稿給紙機能[ADF(裏面記録中)] */
    public static final int PAPERSUPPLY_ADF_BACKSIDE     = 3;
    /** 原稿給紙機能[ADF(キャリアシート[A3])] */
    public static final int PAPERSUPPLY_ADF_CARRIERSHEET_A3= 4;
    /** 原稿給紙機能[ADF(キャリアシート[DoubleLetter])] */
    public static final int PAPERSUPPLY_ADF_CARRIERSHEET_DOUBLELETTER= 5;
    /** 原稿給紙機能[ADF(キャリアシート[B4])] */
    public static final int PAPERSUPPLY_ADF_CARRIERSHEET_B4= 6;
    /** 原稿給紙機能[ADF(キャリアシート)] */
    public static final int PAPERSUPPLY_ADF_CARRIERSHEET             = 7;

	/** 画像カラーの設定[白黒(二値)] */
	public static final int PIXELTYPE_BLACKWHITE		   = 0;
	/** 画像カラーの設定[グレースケール] */
	public static final int PIXELTYPE_GRAYSCALE			   = 1;
	/** 画像カラーの設定[カラー(24bit)] */
	public static final int PIXELTYPE_RGB				   = 2;
	/** 画像カラーの設定[自動カラー判別] */
	public static final int PIXELTYPE_AUTOMATIC			   = 3;

	/** ログファイル出力[なし] */
	public static final int REPORT_OFF					   = 0;
	/** ログファイル出力[ログウインドウへ表示] */
	public static final int REPORT_DISPLAY				   = 1;
	/** ログファイル出力[ログファイルに出力] */
	public static final int REPORT_FILE					   = 2;
	/** ログファイル出力[ログウインドウへ表示、ログファイルに出力] */
	public static final int REPORT_DISPLAY_FILE			   = 3;

	/** 解像度[200DPI] */
	public static final int RESOLUTION_200				   = 0;
	/** 解像度[240DPI] */
	public static final int RESOLUTION_240				   = 1;
	/** 解像度[300DPI] */
	public static final int RESOLUTION_300				   = 2;
	/** 解像度[400DPI] */
	public static final int RESOLUTION_400				   = 3;
	/** 解像度[500DPI] */
	public static final int RESOLUTION_500				   = 4;
	/** 解像度[600DPI] */
	public static final int RESOLUTION_600				   = 5;
	/** 解像度[700DPI] */
	public static final int RESOLUTION_700				   = 6;
	/** 解像度[800DPI] */
	public static final int RESOLUTION_800				   = 7;
    /** 解像度[カストム] */
    public static final int RESOLUTION_CUSTOM              = 99;

	/** 回転[なし] */
	public static final int ROTATION_NONE						   = 0;
	/** 回転[90°] */
	public static final int ROTATION_R90						   = 1;
	/** 回転[180°] */
	public static final int ROTATION_R180						   = 2;
	/** 回転[270°] */
	public static final int ROTATION_R270						   = 3;
	/** 回転[自動] */
	public static final int ROTATION_AUTOMATIC					   = 4;

	/** スキャン画像の転送先[ファイル] */
	public static final int SCANTO_FILE					   = 0;

	/** スキャン画像提示/編集機能[表示なし] */
	public static final int SEE_OFF					       = 0;
	/** スキャン画像提示/編集機能[表示有り] */
	public static final int	 SEE_ON					       = 1;

	/** 二値化しきい値[CURVE1] */
	public static final int THRESHHOLDCURVE_CURVE1		   = 0;
	/** 二値化しきい値[CURVE2] */
	public static final int THRESHHOLDCURVE_CURVE2		   = 1;
	/** 二値化しきい値[CURVE3] */
	public static final int THRESHHOLDCURVE_CURVE3		   = 2;
	/** 二値化しきい値[CURVE4] */
	public static final int THRESHHOLDCURVE_CURVE4		   = 3;
	/** 二値化しきい値[CURVE5] */
	public static final int THRESHHOLDCURVE_CURVE5		   = 4;
	/** 二値化しきい値[CURVE6] */
	public static final int THRESHHOLDCURVE_CURVE6		   = 5;
	/** 二値化しきい値[CURVE7] */
	public static final int THRESHHOLDCURVE_CURVE7		   = 6;
	/** 二値化しきい値[CURVE8] */
	public static final int THRESHHOLDCURVE_CURVE8		   = 7;

	/** 単位[inch] */
	public static final int UNIT_INCH                             = 0;
	/** 単位[cm] */
	public static final int UNIT_CM                               = 1;
	/** 単位[pixel] */
	public static final int UNIT_PIXEL                     = 2;

	/** 裏面バーコード読み取りモード[横] */
	public static final int BARCODEDIRECTION_HORIZONTAL		   = 0;

	/** 裏面バーコード読み取りモード[縦] */
	public static final int BARCODEDIRECTION_VERTICAL		   = 1;

	/** 裏面バーコード読み取りモード[縦・横] */
	public static final int BARCODEDIRECTION_HORIZONTALVERTICAL		   = 2;

	/** 余白補正[なし] */
	public static final int EDGEFILLER_OFF				   = 0;
	/** 余白補正[黒] */
	public static final int EDGEFILLER_BLACK			   = 1;
	/** 余白補正[白] */
	public static final int EDGEFILLER_WHITE			   = 2;

	/** エンドーサーフォント[横] */
	public static final int ENDORSERFONT_HORIZONTAL		   = 0;
	/** エンドーサーフォント[縦] */
	public static final int ENDORSERFONT_VERTICAL		   = 1;
	/** エンドーサーフォント[横(幅狭)] */
	public static final int ENDORSERFONT_HORIZONTALNARROW	   = 2;
	/** エンドーサーフォント[横(太字)] */
	public static final int ENDORSERFONT_HORIZONTALBOLD	   = 3;
	/** エンドーサーフォント[縦(太字)] */
	public static final int ENDORSERFONT_VERTICALBOLD	   = 4;

	/** ジョブ制御モード[特殊帳票] */
	public static final int JOBCONTROLMODE_SPECIALDOCUMENT	   = 0;
	/** ジョブ制御モード[パッチコード] */
	public static final int JOBCONTROLMODE_PATCHCODEDOCUMENT   = 1;

	/** パッチコード読み取り方向[横] */
	public static final int PATCHCODEDIRECTION_HORIZONTAL	   = 0;
	/** パッチコード読み取り方向[縦] */
	public static final int PATCHCODEDIRECTION_VERTICAL	   = 1;
	/** パッチコード読み取り方向[縦・横] */
	public static final int PATCHCODEDIRECTION_HORIZONTALVERTICAL   = 2;

	/** パンチ穴除去[除去しない] */
	public static final int PUNCHHOLEREMOVAL_DONOTREMOVE	   = 0;
	/** パンチ穴除去[白] */
	public static final int PUNCHHOLEREMOVAL_WHITE		   = 1;
	/** パンチ穴除去[背景色] */
	public static final int PUNCHHOLEREMOVAL_BACKGROUNDCOLOR   = 2;

	/** スキャンモード[通常スキャン] */
	public static final int SCANMODE_NORMALSCAN			   = 0;
	/** スキャンモード[アシストスキャン] */
	public static final int SCANMODE_ASSITSCAN			   = 1;

	/** シャープネス[なし] */
	public static final int SHARPNESS_NONE				   = 0;
	/** シャープネス[強調(弱)] */
	public static final int SHARPNESS_EMPHASIS_LOW		   = 1;
	/** シャープネス[強調(中)] */
	public static final int SHARPNESS_EMPHASIS_MID		   = 2;
	/** シャープネス[強調(強)] */
	public static final int SHARPNESS_EMPHASIS_HIGH		   = 3;
	/** シャープネス[輪郭抽出] */
	public static final int SHARPNESS_EDEGEXTRACT		   = 4;
	/** シャープネス[平滑化(レベル1)] */
	public static final int SHARPNESS_SMOOTHING_LEVEL1	   = 5;
	/** シャープネス[平滑化(レベル2)] */
	public static final int SHARPNESS_SMOOTHING_LEVEL2	   = 6;
	/** シャープネス[平滑化(レベル3)] */
	public static final int SHARPNESS_SMOOTHING_LEVEL3	   = 7;
	/** シャープネス[平滑化(レベル4)] */
	public static final int SHARPNESS_SMOOTHING_LEVEL4	   = 8;
	/** シャープネス[網点除去(レベル1)] */
	public static final int SHARPNESS_DESCREEN_LEVEL1	   = 5;
	/** シャープネス[網点除去(レベル2)] */
	public static final int SHARPNESS_DESCREEN_LEVEL2	   = 6;
	/** シャープネス[網点除去(レベル3)] */
	public static final int SHARPNESS_DESCREEN_LEVEL3	   = 7;
	/** シャープネス[網点除去(レベル4)] */
	public static final int SHARPNESS_DESCREEN_LEVEL4	   = 8;

	/** デジタルエンドーサー加算or削除[加算] */
	public static final int DIGITALENDORSERCOUNTDIRECTION_ADD	   = 0;
	/** デジタルエンドーサー加算or削除[削除] */
	public static final int DIGITALENDORSERCOUNTDIRECTION_DEL	   = 1;

	/** デジタルエンドーサースキップステップ[なし] */
	public static final int DIGITALENDORSERCOUNTSTEP_NONE	   = 0;
	/** デジタルエンドーサースキップステップ[1step] */
	public static final int DIGITALENDORSERCOUNTSTEP_1STEP	   = 1;
	/** デジタルエンドーサースキップステップ[2step] */
	public static final int DIGITALENDORSERCOUNTSTEP_2STEP	   = 2;

	/** バックグランドスムージング[OFF] */
    public static final int BACKGROUNDSMOOTHING_NONE                   = 0;
    /** バックグランドスムージング[自動] */
    public static final int BACKGROUNDSMOOTHING_AUTOMATIC                  = 1;
    /** バックグランドスムージング[白] */
    public static final int BACKGROUNDSMOOTHING_WHITE                  = 2;

	/** 速度優先 */
    public static final int CROPPRIORITY_SPEED                   = 0;
    /** 精度優先 */
    public static final int CROPPRIORITY_ACCURACY                  = 1;

	/** エッジ */
    public static final int DESKEW_EDGE                   = 0;
    /** 文字 */
    public static final int DESKEW_DOCUMENTS                  = 1;
    /** なし */
    public static final int DESKEW_OFF                  = 2;

	/** なし */
    public static final int PATTERNREMOVAL_OFF                   = 0;
    /** スタンダード */
    public static final int PATTERNREMOVAL_STANDARD                  = 1;
    /** アドバンス */
    public static final int PATTERNREMOVAL_ADVANCED                  = 2;

	/** なし */
    public static final int BLANKPAGENOTICE_OFF                  = 0;
    /** あり */
    public static final int BLANKPAGENOTICE_ON                  = 1;
    /** センシティビティ */
    public static final int BLANKPAGESKIPMODE_SENSITIVITY              = 0;
    /** 黒ドットと白ドットの比率 */
    public static final int BLANKPAGESKIPMODE_BLACKWHITEDOTSRATIO               = 1;
    /** 全ページに適用 */
    public static final int BLANKPAGESKIPTABPAGE_ALLPAGES               = 0;
    /** 2ページ目以降に適用 */
    public static final int BLANKPAGESKIPTABPAGE_SKIPTABPAGES               = 1;
    /** 傾き補正モード[無効] */
    public static final int DESKEWMODE_OFF               = 0;
    /** 傾き補正モード[有効] */
    public static final int DESKEWMODE_ON               = 1;
	/** 原稿給紙継続モード[手動] */
	public static final int SCANCONTINUEMODE_MANUAL			   = 0;
	/** 原稿給紙継続モード[自動] */
	public static final int SCANCONTINUEMODE_AUTOMATIC		   = 1;
}

/*
 * Command-line sample that scans pages into a directory named by a "/DIR:" argument, using the
 * scanner API inherited from Fiscn. main creates the object, initializes it with itself, runs
 * scan, and calls unInitialize in finally whenever construction succeeded. scan needs the
 * directory first, then opens the scanner, turns off the source UI, sets a timestamped file name,
 * starts scanning, and closes the scanner in finally even after errors.
 */
package com.belnonex.pfu.fiscn.sdksample;

import com.belnonex.pfu.fiscn.sdk.Fiscn;
import com.belnonex.pfu.fiscn.sdk.FiscnException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Fi5000NSample extends Fiscn{
	
	public Fi5000NSample() throws FiscnException {
		super();
	}

	/**
	 * Takes the first argument starting with "/DIR:" and trims quotes from the rest, so
	 * /DIR:"scans" gives scans; returns an empty string when no argument matches.
	 */
	private String generateDirectoryName(String[] args) {
		String prefix = "/DIR:";
		
		if (args.length == 0){
			return "";
		}
		
		String dirName;

		for (int i = 0; i < args.length; i++){
			if (args[i].startsWith(prefix)){
				dirName = args[i].substring(prefix.length());
				dirName = trim(dirName, '"');
				return dirName;
			}
		}

		return "";
	}

	/**
	 * Strips every leading and trailing char whose code is at most c, so with '"' spaces and
	 * control chars go too; returns s unchanged if nothing is stripped.
	 */
	private String trim(String s, char c) {
		if (s != null) {
			int st = 0;
			char[] val = s.toCharArray();
			int len = s.length();

			while ((st < len) && (val[st] <= c)) {
				st++;
			}
			while ((st < len) && (val[len - 1] <= c)) {
				len--;
			}
			return ((st > 0) || (len < s.length())) ? s.substring(st, len) : s;
		}
		return s;
	}
	
	private void scan(String[] args){
		
		// '#' is not a pattern letter, so the five are copied literally after the time fields.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss-#####");
		String timeStamp = sdf.format(new Date());

		String dirName = generateDirectoryName(args);
		if (dirName.length() == 0){
			System.out.println("The indispensable parameter \"/DIR:\" is not specified.");
			return;
		}

		
		//Open FISCN
		try {
			openScanner();				
		} catch(FiscnException e){
				System.out.println("The \"OpenScanner\" function became an error.");
				System.out.println("error code : " + e.getErrorCode());
			    return;
		}
						
		try {
			try{
				//Set ShowSourceUI attribute to false (Disables the Scanner UI)
				setShowSourceUI(false);
				
				setFileName(dirName + File.separator + timeStamp);

			}catch(FiscnException e){
				e.printStackTrace();
			    return;
			}			
				
			//Start Scan
			try{				
			    startScan();
			}catch(FiscnException e){
			    System.out.println("The scanning error occurred.");
			    System.out.println("error code : " + e.getErrorCode());
			    return;
			}
		} finally {
			//Close FISCN
			try {
				// Close failures are ignored so they cannot replace the earlier outcome.
				closeScanner();
			} catch (FiscnException e) {
			}
		}
		
		// Reached only when no step returned early.
		System.out.println("Scanning was completed.");
		System.out.println("Storing place : " + dirName);
	}

        public static void main(String[] args) {
		Fi5000NSample sample = null;

		try {
			sample = new Fi5000NSample();
			sample.initialize(sample);
			sample.scan(args);
		} catch (FiscnException e) {
			e.printStackTrace();
			return;
		} finally {
			if (sample != null) {
				sample.unInitialize();
			}
		}
	}
}

/*
 * Reads one of five fixed asset files line by line as UTF-8 and returns the lines as a new list of
 * strings, with one static method per file: emoji, panda, stupid_cat, blockeye_woman and
 * blockeye_man. An empty file gives an empty list. When reading fails, each method prints the
 * stack trace and returns null. The methods share no state, so they can be called in any order.
 */
package com.talrera.common.module.chat.face;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods; the public no-argument constructor builds an instance that carries no
 * state.
 */
public class FaceAssetLoader {

	public FaceAssetLoader() {

	}

	/**
	 * Only IOException is caught here, so other exceptions reach the caller. readLine strips line
	 * terminators, so a file holding "a\nb\n" yields ["a", "b"].
	 */
	public static List<String> loadEmojis(Context mContext) {
		try {
			List<String> listEmojis = new ArrayList<String>();
			// try-with-resources closes the reader and then the asset stream, even when readLine
			// throws.
			try (InputStream chatFace = mContext.getResources().getAssets().open("emoji");
					BufferedReader br = new BufferedReader(new InputStreamReader(chatFace, "UTF-8"))) {
				String line;
				while ((line = br.readLine()) != null) {
					listEmojis.add(line);
				}
			}
			
			return listEmojis;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List<String> loadPandas(Context mContext) {
		try {
			List<String> listPandas = new ArrayList<String>();
			try (InputStream chatFace = mContext.getResources().getAssets().open("panda");
					BufferedReader br = new BufferedReader(new InputStreamReader(chatFace, "UTF-8"))) {
				String line;
				while ((line = br.readLine()) != null) {
					listPandas.add(line);
				}
			}
			return listPandas;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * This method, like the two blockeye loaders, catches any Exception, so runtime failures also
	 * end in a null result.
	 */
	public static List<String> loadStupidCats(Context mContext) {
		try {
			List<String> listStupidcat = new ArrayList<String>();
			try (InputStream chatFace = mContext.getResources().getAssets().open("stupid_cat");
					BufferedReader br = new BufferedReader(new InputStreamReader(chatFace, "UTF-8"))) {
				String line;
				while ((line = br.readLine()) != null) {
					listStupidcat.add(line);
				}
			}
			return listStupidcat;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List<String> loadBlockeyeWomens(Context mContext) {
		try {
			List<String> listBlockeyeWomens = new ArrayList<String>();
			try (InputStream chatFace = mContext.getResources().getAssets().open("blockeye_woman");
					BufferedReader br = new BufferedReader(new InputStreamReader(chatFace, "UTF-8"))) {
				String line;
				while ((line = br.readLine()) != null) {
					listBlockeyeWomens.add(line);
				}
			}
			return listBlockeyeWomens;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static List<String> loadBlockeyeMen(Context mContext) {
		try {
			List<String> listBlockeyeMen = new ArrayList<String>();
			try (InputStream chatFace = mContext.getResources().getAssets().open("blockeye_man");
					BufferedReader br = new BufferedReader(new InputStreamReader(chatFace, "UTF-8"))) {
				String line;
				while ((line = br.readLine()) != null) {
					listBlockeyeMen.add(line);
				}
			}
			return listBlockeyeMen;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}

package com.fenmelin.gravitySpaceGame.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class GenericUtil {

	/**
	 * The versionName of the package, or an empty string when the package manager does not know it.
	 */
	public static String getVersionNumber(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}

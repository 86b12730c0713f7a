/*
 * Exposes the app-specific C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.valnelin.irapp;

public final class Manifest
{
	public static final class permission
	{
		public static final String C2D_MESSAGE = "com.valnelin.irapp.permission.C2D_MESSAGE";
	}
}

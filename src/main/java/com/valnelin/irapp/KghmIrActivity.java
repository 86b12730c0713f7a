/*
 * Declares the app's root activity, with all behavior inherited unchanged from TiRootActivity.
 */
package com.valnelin.irapp;

import org.appcelerator.titanium.TiRootActivity;

public final class KghmIrActivity extends TiRootActivity
{
}

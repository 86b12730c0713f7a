package com.valnelin.irapp;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * The app's reader of encrypted assets. This project ships no encrypted assets, so it holds
 * none and no decoder.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
}

/*
 * Runtime bootstrap hook that passes straight on to the native method nativeBootstrap, which is
 * implemented outside Java.
 */
package com.eldaro.shareview;

import org.appcelerator.kroll.KrollExternalModule;

public class SocialsharingviewBootstrap
implements KrollExternalModule
{
    @Override
    public void bootstrap()
    {
        this.nativeBootstrap();
    }

    private native void nativeBootstrap();
}

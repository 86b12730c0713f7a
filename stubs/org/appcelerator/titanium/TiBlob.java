// Stand-in for the Titanium runtime: binary data handed to scripts, here an image.
package org.appcelerator.titanium;

import android.graphics.Bitmap;

public class TiBlob {
	private final Bitmap image;

	private TiBlob(Bitmap image) {
		this.image = image;
	}

	public static TiBlob blobFromImage(Bitmap image) {
		return new TiBlob(image);
	}

	public Bitmap getImage() {
		return image;
	}
}

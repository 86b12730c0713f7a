package com.eldaro.androzip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;

@Kroll.module
public class AndrozipModule extends KrollModule {
	private static final String LCAT = "AndrozipModule";

	@Kroll.method
	public void extract( String source, String outdir) throws IOException
	{
        final String localPrefix = "file://";
		int localPrefixLen = localPrefix.length();
        source = source.substring(localPrefixLen);
        String outFileRoot = outdir.substring(localPrefixLen);

        File zipFile = new File(source);
		if(!zipFile.exists())
		{
			// A missing archive returns without error, so the caller cannot tell it apart from a
			// successful extraction.
			return;
		}

        
        ZipInputStream zip = new ZipInputStream( new FileInputStream( source ) );
        byte data[] = new byte[8096];
        ZipEntry ze;

	    int numEntries = 0;
        try
        {
            while( (ze = zip.getNextEntry()) != null )
            {
                final String name = ze.getName();
                if(name.length() > 0)
                {
                    // Skip entries that would resolve outside the output directory.
                    File target = new File(outFileRoot, name);
                    // The separator is appended so that a sibling such as "/out2/x" does not pass a
                    // prefix check against the root "/out".
                    if(!target.getCanonicalPath().startsWith(new File(outFileRoot).getCanonicalPath() + File.separator))
                    {
                        // Skipped entries are closed so the next getNextEntry starts at the following
                        // entry.
                        zip.closeEntry( );
                        continue;
                    }

                    if(ze.isDirectory())
                    {
                        // Create directories, if required.
                        target.mkdirs();
                    }
                    else
                    {
                        FileOutputStream fos = null;
                        try
                        {
                            // Archives need not hold an entry for each folder, so the parents are made here.
                            target.getParentFile().mkdirs();

                            fos = new FileOutputStream(target);
                            int count;
                            // Here read returns -1 at the end of the current entry, not at the end of
                            // the archive.
                            while ((count = zip.read(data)) != -1)
                            {
                                fos.write(data, 0, count);
                            }
    						++numEntries;
                        }
                        finally
                        {
                            if (fos != null)
                            {
                                try { fos.close(); } catch (Throwable e) { /* ignore */ }
                            }
                        }
                    }
                }
                zip.closeEntry( );
            } // while
        }
        finally
        {
            zip.close( );
        }
    }
}

package com.eldaro.androzip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AndrozipModuleTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Arguments come in name, content pairs, and a name ending in "/" with empty content makes a
	 * folder entry. The file is always called in.zip, so TemporaryFolder.newFile would throw if
	 * this ran twice in one test.
	 */
	private File archive(String... namesAndTexts) throws IOException {
		File archive = tmp.newFile("in.zip");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
			for (int i = 0; i < namesAndTexts.length; i += 2) {
				zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
				zip.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
			}
		}
		return archive;
	}

	private File extract(File archive) throws IOException {
		// The fixed name "out" means extract can run only once per test, because newFolder throws
		// when the folder already exists.
		File out = tmp.newFolder("out");
		new AndrozipModule().extract("file://" + archive, "file://" + out);
		return out;
	}

	private static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void writesFoldersAndFilesUnderTheOutputFolder() throws IOException {
		// "notes/plan.txt" has no folder entry before it, so extraction must create the parent
		// folder itself.
		File out = extract(archive("docs/", "", "docs/report.txt", "Q3 results", "readme.txt", "hello",
				"notes/plan.txt", "no folder entry"));
		assertTrue(new File(out, "docs").isDirectory());
		assertEquals("Q3 results", read(new File(out, "docs/report.txt")));
		assertEquals("hello", read(new File(out, "readme.txt")));
		assertEquals("no folder entry", read(new File(out, "notes/plan.txt")));
	}

	@Test
	public void skipsEntriesThatLeadOutsideTheOutputFolder() throws IOException {
		File sibling = tmp.newFolder("out2");
		// "../x" would land in the temporary root and "../out2/y" in the sibling folder. Only
		// ok.txt should be written.
		File out = extract(archive("../x", "evil", "../out2/y", "evil", "ok.txt", "fine"));
		assertFalse(new File(tmp.getRoot(), "x").exists());
		// The sibling folder is created before extraction, so any escaped write would show up as a
		// file in it.
		assertEquals(0, sibling.list().length);
		assertArrayEquals(new String[] {"ok.txt"}, out.list());
		assertEquals("fine", read(new File(out, "ok.txt")));
	}

	@Test
	public void returnsQuietlyWhenTheArchiveIsMissing() throws IOException {
		// missing.zip is never created. The test passes only if extract returns without throwing
		// and leaves the output folder empty.
		assertEquals(0, extract(new File(tmp.getRoot(), "missing.zip")).list().length);
	}
}

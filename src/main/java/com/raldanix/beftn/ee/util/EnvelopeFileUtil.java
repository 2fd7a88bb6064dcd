package com.raldanix.beftn.ee.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * Finds and moves envelope files.
 */
public class EnvelopeFileUtil {

	/**
	 * @return the names of the .xml files in the folder, in name order, or null when the folder
	 *         cannot be read
	 */
	public String[] fetchXMLFiles(File dir, int fileType) {
		String[] filenames = dir.list((folder, name) -> name.toLowerCase().endsWith(".xml")
				&& new File(folder, name).isFile());
		if (filenames != null) {
			Arrays.sort(filenames);
		}
		return filenames;
	}

	/**
	 * Moves the file into the folder, making the folder when it is missing.
	 */
	public static void moveToComplete(String filenameWithPath, String completeFolder) throws IOException {
		File file = new File(filenameWithPath);
		Files.createDirectories(Paths.get(completeFolder));
		Files.move(file.toPath(), Paths.get(completeFolder, file.getName()));
	}
}

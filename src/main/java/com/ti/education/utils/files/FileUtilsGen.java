package com.ti.education.utils.files;

import com.ti.education.utils.spacer.SpacerBackgroundTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FileUtilsGen {
	private final static Logger LOG = Logger.getLogger(FileUtilsGen.class.getName());
	/** Characters that are not allowed in a file name */
	private static final String INVALID_FILENAME_CHAR_REGEX = ".*[\"\\/*?<>\u00c2\u00bf=%$#\\(\\)\\{\\}\\[\\]|:\\\\\\.]+.*";

	public static void fileCopy(String source, String dest) throws IOException {
		FileChannel srcChannel = null;
		FileChannel dstChannel = null;
		try {
			srcChannel = new FileInputStream(source).getChannel();
			dstChannel = new FileOutputStream(dest).getChannel();
			long srcSize = srcChannel.size();
			long startTime = System.currentTimeMillis();
			// Copy file contents from source to destination
			long writtenBytes = dstChannel.transferFrom(srcChannel, 0, srcSize);
			if (writtenBytes != srcSize){
				throw new IOException(
						"Failed to transfer all the src content (" + srcSize + ")b , only " + writtenBytes + "b were transfered");
			}
			long endTime = System.currentTimeMillis();
			// Log for extra information
			LOG.log(Level.INFO, "Took " + (endTime - startTime) + " ms to copy " + srcSize + "b from '" + source +"' to '" + dest +"'");
		} catch (IOException e) {
			LOG.log(Level.WARNING, "Exception while copying '" + source + "' to '" + dest + "'", e);
			// Rethrown after logging so the caller still sees the failure.
			throw e;
		} finally {
			// Close failures are only logged so they cannot replace the copy's own result or
			// exception.
			try {
				if (srcChannel != null)
					srcChannel.close();
				if (dstChannel != null)
					dstChannel.close();
			} catch (IOException e) {
				LOG.log(Level.WARNING, " IOException while closing streams, not notifying caller code about this problem", e);
			}
		}
	}

	private static void copyFilesRecursively(File srcFile, File destFile, ICopyProgress progress)
			throws IOException {
		if (srcFile.isDirectory()) {
			destFile.mkdirs();
			// list() returns null for an unreadable directory; it is skipped, leaving an empty
			// folder at the destination.
			String[] lstChildren = srcFile.list();
			if (lstChildren != null) {
				for (String child : lstChildren) {
					String pathDestFile = destFile.getPath() + File.separator + child;
					String pathSrcFile = srcFile.getPath() + File.separator + child;
					File srcFileRecursive = new File(pathSrcFile);
					File destFileRecursive = new File(pathDestFile);
					copyFilesRecursively(srcFileRecursive, destFileRecursive, progress);
				}
			}
		} else {
			fileCopy(srcFile.getAbsolutePath(), destFile.getAbsolutePath());
			// Progress counts files only, matching getTotalFilesNumber.
			progress.incrementCopiedItems();
		}
	}

	/**
	 * Get the total size in bytes of all files under a folder.
	 * 
	 * @param file
	 * @return long value with the size of all files
	 */
	public static long getfolderSize(File file) {
		// A plain file yields 0, since listFiles returns null for it; anything not a regular file
		// is recursed into.
		long counter = 0;
		final File[] files = file.listFiles();

		if (files != null) {
			for (File subfile : files) {

				if (subfile.isFile()) {
					counter += subfile.length();
				} else {
					counter += getfolderSize(subfile);
				}
			}
		}
		return counter;
	}

	/**
	 * Get Count of all files under a folder.
	 * 
	 * @param file
	 * @return int number of files
	 */
	public static int getTotalFilesNumber(File file) {

		// Counts regular files only; a plain file as argument yields 0.
		int counter = 0;
		final File[] files = file.listFiles();

		if (files != null) {
			for (File subfile : files) {

				if (subfile.isFile()) {
					counter++;
				} else {
					counter += getTotalFilesNumber(subfile);
				}
			}
		}
		return counter;
	}

	/**
	 * Recursively copy a file or folder, reporting the progress.
	 * 
	 * @param srcFile
	 *            , destFile
	 */
	public static void copyFiles(final File srcFile, final File destFile, ICopyProgress progress) throws IOException {

		ICopyProgress prog = progress;
		if (null == prog) {
			// Without a listener the no-op progress is used and the tree is not walked twice.
			prog = new NullCopyProgress();
		} else {
			// The total counts files only and is taken before copying. For a single source file it
			// is 0 although one item is then reported.
			prog.setLimitTotalItems(getTotalFilesNumber(srcFile));
		}
		copyFilesRecursively(srcFile, destFile, prog);
	}

	public static String getExtension(String fileName) {
		String ext = "";
		// Takes the text after the last dot: "a.tar.gz" gives "gz", ".profile" gives "profile",
		// "name." and "name" give "".
		final int i = fileName.lastIndexOf('.');
		if (i >= 0) {
			ext = fileName.substring(i + 1, fileName.length());
		}
		return ext;
	}

	/**
	 * Delete folder and subfolders.
	 * 
	 * @param path
	 * @return boolean true if deleted
	 */
	public static boolean deleteFile(String path) {
		boolean deleted = false;
		try {
			File file = new File(path);
			if (file.exists()) {
				String files[] = file.list();
				// Children go first because File.delete fails on a non-empty directory. Their
				// results are ignored, so the return value reflects only this path.
				if (file.isDirectory() && files != null) {
					for (String temp : files) {
						deleteFile(file + File.separator + temp);
					}
				}
				deleted = file.delete();
			} else {
				// A path that does not exist counts as deleted.
				deleted = true;
				String sMessage = path + " cannot be deleted as it does not exist.";
				LOG.log(Level.WARNING, sMessage);
			}
		} catch (Exception e) {
			LOG.log(Level.WARNING, "Exception deleting temp Folder: " + path, e);
		}
		return deleted;
	}

	public static void main(String[] args) {
		try {
			fileCopy("c:/xddlg/navnetlog.log", "c:/xddlg/xddlg.txt");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Check if the file exists or can be created.
	 * 
	 * @param file
	 * @return true if success, false otherwise
	 */
	public static boolean isValidFile(File file) {
		boolean fileExist = false;
		try {
			fileExist = file.exists();
			// createNewFile only creates when absent, so an existing file is left untouched and a
			// probe file is removed again. An IOException, such as from a missing parent, gives
			// false.
			if (file.createNewFile()) {
				file.delete();
				fileExist = true;
			}
		} catch (IOException e) {
			fileExist = false;
		}
		return fileExist;
	}

	/**
	 * Check if the file name is correct. The file name should not contain any of the following characters: \ * : ? < > | / . [ ] ( ) ¿ = % $ # { } "
	 * 
	 * @param file
	 * @return
	 */
	public static boolean isValidFileName(File file) {
		boolean validFile = false;
		final String fullName = file.getName();
		String name = fullName;

		// An empty name is invalid.
		if (!name.isEmpty()) {
			final String ext = FileUtilsGen.getExtension(name);
			if (!ext.isEmpty()) {
				// The last extension is cut off before matching because the dot itself is
				// forbidden: "notes.txt" passes, "a.b.txt" fails, and ".txt" leaves an empty name
				// that passes.
				name = name.substring(0, name.lastIndexOf("." + ext));
			}
			validFile = !name.matches(INVALID_FILENAME_CHAR_REGEX);
		}
		return validFile;
	}

	public static boolean hasSameNameDifCase(List<String> files, String name) {
		boolean hasSameName = false;
		if (files != null) {
			for (String fileName : files) {
				if (fileName.equalsIgnoreCase(name.trim())) {
					hasSameName = true;
					break;
				}
			}
		}
		return hasSameName;
	}
	
	public static boolean isValidFileName(String sourceFile){
		// This overload tests the whole string, so any dot, including one before an extension,
		// makes it invalid.
		return !sourceFile.matches(INVALID_FILENAME_CHAR_REGEX);
	}

	public static boolean isValidFromExtension(String fileName, String extValid) {
		final String fileExt = FileUtilsGen.getExtension(fileName);
		final String extValidAux = extValid.startsWith(".") ? extValid.substring(1) : extValid;

		// A name without extension passes, and the test is endsWith, not equality: extValid "ns"
		// accepts "file.tns".
		return (null != fileExt) && ((fileExt.length() == 0) || fileExt.toLowerCase(Locale.getDefault()).endsWith(extValidAux.toLowerCase(Locale.getDefault())));
	}

	public static boolean isValidFromExtension(final String fileName, final String extValid, boolean extensionRequired) {
		boolean valid = false;
		if (extensionRequired) {
			final String fileExt = FileUtilsGen.getExtension(fileName);
			final String extValidAux = extValid.startsWith(".") ? extValid.substring(1) : extValid;

			// With extensionRequired, a name without extension fails.
			valid = (null != fileExt)
					&& (fileExt.toLowerCase(Locale.getDefault()).endsWith(extValidAux.toLowerCase(Locale.getDefault())));
		} else {
			valid = isValidFromExtension(fileName, extValid);
		}

		return valid;
	}

	/**
	 * Check if the parent directory exists. If not exist, create the directory
	 * @param file
	 */
	public static void directoryExists(File file) {
		if (file == null) {
			LOG.warning("directoryExists File object is null!");
		} else {
			// Only the parent directories are created, never the file itself.
			final File path = file.getAbsoluteFile().getParentFile();
			if (!path.exists()) {
				 path.mkdirs();
			}
		}
	}	

	/**
	 * Convert a provided folder string in a correct path for the provided OS
	 * 
	 * @param storedFolder The folder provided by user
	 * @param OSFolder The OS folder where things will be stored
	 * @param oneFolder true to only convert backslashes into the OS separator
	 * @return a valid file path
	 */
	public static String fixFolderName(String storedFolder, String OSFolder, boolean oneFolder) {
		File fileStoredFolder = null;
		String path = null;
		if ((null == storedFolder) || (storedFolder.isEmpty())) {
			path = OSFolder;
		} else {
			if (oneFolder) {
				path = storedFolder.replace("\\", File.separator);
			} else {
				path = storedFolder.replace("/", File.separator);
				// Paths starting with two backslashes or a word character, such as a drive letter
				// or relative name, are kept; any other start, e.g. "/data", gets the current root
				// prefixed.
				if (!path.startsWith("\\\\") && !path.matches("^\\w.*")) {
					// Replace the first subfolders '/' per the disk root folder of the file system
					Path base = Paths.get(".").toAbsolutePath().normalize();
					// its root without the last separator: the drive ("C:") on Windows, nothing where the root is "/"
					String baseFolder = base.getRoot().toString().replaceFirst(".$", "");
					// On Windows, with the current directory on drive C:, "/data" becomes "\data"
					// and then "C:\data"; where the root is "/" the path is unchanged.
					path = baseFolder.concat(path);
				}
			}
			fileStoredFolder = new File(path);

			// A relative result is resolved under OSFolder; an empty or null storedFolder returns
			// OSFolder as given.
			if (!fileStoredFolder.isAbsolute()) {
				if (OSFolder.matches(File.separator + "$")) // Check if the OS folder ends with a slash, is the root dir.
				{
					path = OSFolder.concat(path);
				} else {
					path = OSFolder.concat(File.separator).concat(path);
				}
			}
		}
		return path;
	}

	/**
	 * Clear the temporal files.
	 */
	public static void clearTempFolder() {
		SpacerBackgroundTask clearTempFolderTask = new SpacerBackgroundTask(new Runnable() {
			@Override
			public void run() {
				final String generatedName = generateTempFolderName();
				// this run's folder, made now if nothing asked for it yet: it is kept
				final String currentName = getNspireTempFolder().getName();

				String[] children = new File(System.getProperty("java.io.tmpdir")).list(
						// this  filter looks up in our invocation context (the variables that are global to the method)
						(File dir, String name) -> {
							// Only names containing this configuration's prefix match, so
							// "TI-Nspire-CE-CAS_" never matches "TI-Nspire-CE_123" and folders of
							// other flavors are kept; this run's folder is excluded by name.
							return !currentName.equals(name) && name.contains(generatedName);
						});

				if (children == null) {
					LOG.log(Level.INFO, "clearTempFiles::No temporal folders found");
				} else {
					// Get absolute part of the directory
					final String dirPath = new File(System.getProperty("java.io.tmpdir")).getAbsolutePath();
					for (String child : children) {
						LOG.log(Level.INFO, "clearTempFiles::Deleting temp folder: " + dirPath + File.separator + child);
						if (!currentName.equals(child))
							deleteFile(dirPath + File.separator + child);
					}
				}
			}
		}, "Deleting tmp folder/files", LOG);
		// Deletion runs on a background task; this method returns at once.
		clearTempFolderTask.start();
	}

	/**
	 * Generate a temporal folder name depending the flavor of Nspire and the package
	 * 
	 * @return a string with a folder name
	 */
	private static String generateTempFolderName() {
		final StringBuffer sb = new StringBuffer();
		sb.append("TI-Nspire");
		// conf stays null until setTempFolderConfiguration, giving "TI-Nspire_"; setting it later
		// changes the prefix clearTempFolder matches but not a folder already created.
		if (conf != null) {
			sb.append('-');
			sb.append(conf.getFlavor());
			if (conf.isCas()) {
				sb.append("-CAS");
			}
		}
		sb.append('_');
		return sb.toString();
	}

	private static File nspireTempFolder = null;
	private static TempFolderConfiguration conf = null;

	public static void setTempFolderConfiguration(boolean ce, boolean cas) {
		conf = new TempFolderConfiguration(ce, cas);
	}
	
	/**
	 * Check if the TN package temporal folder exists. In the case it doesn't exit it gets created.
	 * 
	 * @return the path for the new TN package temporal folder
	 */
	public static File getNspireTempFolder() {
		// The class lock makes every caller share one folder per process, created on first use.
		synchronized (FileUtilsGen.class) {
			if (null == nspireTempFolder) {
				try {
					// Id generated automatically,so no worries to not be unique
					nspireTempFolder = File.createTempFile(generateTempFolderName(), "");
				} catch (IOException e) {
					LOG.log(Level.WARNING, "Unable to create tempFolder::" + e);
				}
				// The unique empty file from createTempFile is replaced by a directory of the same
				// name, so the name stays unique for this run.
				if (nspireTempFolder.exists()) {
					nspireTempFolder.delete();
				}
				nspireTempFolder.mkdir();
			}
			return nspireTempFolder;
		}
	}

	/**
	 * Create a temporary file at nspire packages temp folder.
	 * 
	 * @param prefix
	 * @return the temporary file if creation is successful, else returns null.
	 */
	public static File createTmpFile(String prefix) {
		return createTmpFile(prefix, "", null);
	}

	/**
	 * Create a temporary file at nspire packages temp folder.
	 * 
	 * @param prefix
	 * @param suffix
	 * @return the temporary file if creation is successful, else returns null.
	 */
	public static File createTmpFile(final String prefix, final String suffix) {
		return createTmpFile(prefix, suffix, null);
	}

	/**
	 * Create a temporary file at provided folder.
	 * 
	 * @param prefix
	 * @param suffix
	 * @param folder
	 *            the folder at which the file must be created: must be an existing sub folder under temp folder. Otherwise the nspire packages temp folder is used.
	 * @return the temporary file if creation is successful, else returns null.
	 */
	public static File createTmpFile(final String prefix, final String suffix, final String folder) {
		File fileToCreate = null;
		final File tempParentFolder = validateTempParentFolder(folder);

		// Create the file.
		try {
			fileToCreate = File.createTempFile(prefix, suffix, tempParentFolder);
		} catch (IOException e) {
			LOG.log(Level.WARNING, "Unable to create tempFile::" + e);
		}

		return fileToCreate;
	}

	/**
	 * Create a temporary directory with the "temp" prefix and no suffix at temp folder.
	 * 
	 * @return
	 */
	public static File createTmpFolder() {
		return createTmpFolder("temp", "", null);
	}

	/**
	 * Create a temporary folder with no suffix and at temp folder
	 * 
	 * @param prefix
	 * @return the temporary directory if creation is successful, else returns null.
	 */
	public static File createTmpFolder(String prefix) {
		return createTmpFolder(prefix, "", null);
	}

	/**
	 * Create a temporary folder under provided folder with provided prefix and an empty suffix.
	 * 
	 * @param prefix
	 * @param folder
	 * @return the temporary directory if creation is successful, else returns null.
	 */
	public static File createTmpFolder(String prefix, String folder) {
		return createTmpFolder(prefix, "", folder);
	}

	/**
	 * Create a temporary folder at provided folder.
	 * 
	 * @param prefix
	 * @param suffix
	 * @param folder
	 *            , the folder at which the folder must be created: must be an existing sub folder under temp folder. Otherwise the nspire packages temp folder is used.
	 * @return the temporary directory if creation is successful, else returns null.
	 */
	public static File createTmpFolder(final String prefix, final String suffix, final String folder) {
		File tempFolder = null;
		final File tempParentFolder = validateTempParentFolder(folder);

		try {
			tempFolder = File.createTempFile(prefix, suffix, tempParentFolder);
			// this will delete the tempfile before creating an inner folder with the same name.
			tempFolder.delete();
			tempFolder.mkdirs();
		} catch (IOException e) {
			LOG.log(Level.WARNING, "Unable to create tempFolder::" + e);
		}

		return tempFolder;
	}

	/**
	 * Validate if provided parentFolder is valid, and if not provides a valid one
	 * 
	 * @param parentFolder
	 */
	private static File validateTempParentFolder(final String parentFolder) {
		File parentNewFolder = null;

		// If provided parentFolder is empty or null, use TN package temp folder as parent.
		if (null == parentFolder || "".equals(parentFolder)) {
			parentNewFolder = getNspireTempFolder();
		} else {
			parentNewFolder = new File(parentFolder);
			// If provided parentFolder does not exists or does not belong to TN pkg temp folder, use TN pkg temp folder.
			if (!parentNewFolder.exists() || !parentFolder.contains(getNspireTempFolder().getAbsolutePath())) {
				parentNewFolder = getNspireTempFolder();
			}
		}
		return parentNewFolder;
	}

	/**
	 * Create a default screen-capture name as "<Date Format> <sufix><idNumber>". Date Format will depend on Locale: if EN-US(en,en_us and en-us) then English format should
	 * be used(MM-dd-yyyy); if not use Es format(dd-MM-yyyy).
	 * 
	 * @param sufix
	 * @param locale
	 * @param idNumber
	 * @return
	 */
	public static String getScreenCaptureDefaultName(final String sufix, final String locale, final int idNumber) {
		final DateFormat df = getDateFormat(locale);
		final java.util.Date dt = new Date();
		// %03d pads to three digits: 7 gives "007", 1234 stays "1234".
		String number = String.format("%03d", idNumber);

		return df.format(dt) + " " + sufix + number;

	}

	/**
	 * 
	 * @param locale
	 * @return
	 */
	public static DateFormat getDateFormat(final String locale) {
		DateFormat df;
		final Locale loc = new Locale(locale);
		final String loc2 = locale.toLowerCase(loc);

		// The string is compared lowercased, so "EN-US" and "en_US" put the month first; "en_GB"
		// and all others put the day first.
		if (("en".equals(loc2)) || ("en_us".equals(loc2)) || ("en-us".equals(loc2))) {
			df = new SimpleDateFormat("MM-dd-yyyy", loc);
		} else {
			df = new SimpleDateFormat("dd-MM-yyyy", loc);
		}

		return df;
	}

	/**
	 * Check if <code>path</code> is readable and writable.
	 * @param path
	 * @return
	 */
	public static boolean isReadableAndWritable(Path path) {
		return Files.isReadable(path) && Files.isWritable(path);
	}

	/**
	 * Models the a temp folder configuration (defines the directory where the files will be stored), there should be one temp folder per configuration
	 */
	static class TempFolderConfiguration {
		private final String flavor;
		private final boolean cas;

		public TempFolderConfiguration(boolean isCEEdition, boolean isCas) {
			this.flavor = generateStringFlavor(isCEEdition);
			this.cas = isCas;
		}

		public String getFlavor() {
			return flavor;
		}

		public boolean isCas() {
			return cas;
		}
		
		private String generateStringFlavor(boolean isCE) {
			String flavor = "";
			if (isCE) {
				flavor = "CE";
			} else {
				flavor = "SE";
			}
			return flavor;
		}
	}

}

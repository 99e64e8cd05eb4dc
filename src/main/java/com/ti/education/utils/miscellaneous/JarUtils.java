package com.ti.education.utils.miscellaneous;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class JarUtils {
	/**
	 * Logger used to log to a device independent stream. This can be chained
	 * with a custom output stream (i.e. device dependent implementation).
	 */
	private static final Logger LOG = Logger.getLogger(JarUtils.class.getName());

	/**
	 * Constructor private - utility class - no instances
	 */
	private JarUtils() {
		// Nothing to do
	}
	/**
	 * Returns the value of an attribute for a jar from the manifest
	 * 
	 * @param jarFileName
	 *            name of the jar
	 * @param attributeName
	 *            name of the attribute to check
	 * @return the String value of the attribute, null if it can't be found
	 */
	public static String findAttribute(String jarFileName, String attributeName) {
		String result=null;
		try {
			Manifest manifest=getManifest(new File(jarFileName));
			result=manifest.getMainAttributes().getValue(attributeName);
		} catch (Exception e) {
			LOG.log(Level.WARNING, "Unable to read attribute:" + attributeName + " from:"
					+ jarFileName, e);
		}

		return result;
	}
	
	/**
	 * @return A map of the jars present in the classpath that are not from TI to their version, will try to retrieve the version number for the jars via the manifest file or the name of the file.
	 */
	public static Map<String, String> getJarsVersion(){
		return findJarsVersion(System.getProperty("java.class.path"));
	}
	
	/**
	 * @return A map of the jars given in the classPath parameter that are not from TI to their version, will try to retrieve the version number for the jars via the manifest file or the name of the file.
	 */
	public static Map<String, String> getJarsVersion(String classPath){
		return findJarsVersion(classPath);
	}
	
	/**
	 * @param classPath Classpath of the current application
	 * @return A map of the jars given as parameter that are not from TI to their version, will try to retrieve the version number for the jars via the manifest file or the name of the file.
	 */
	private static Map<String,String> findJarsVersion(String classPath) {
		List<File> files = getFilesFromClassPath(classPath);

		Map<String,String> jarsVersion = new LinkedHashMap<>();
		files.forEach( file ->  {
				try {
					if (isJarFromTI(file)) {
						//TI jars are skipped, no need to get the version for them.
					} else {
						String version = searchVersion(file);						
						// Jars with no version found are left out. The LinkedHashMap keeps
						// classpath order.
						if(version!= null) 
							jarsVersion.put(file.getName(), version);
					}

				} catch (IOException e) {
					// Any IOException while opening the file is taken to mean it is not a jar; the
					// entry is skipped and logged only at FINEST.
					LOG.log(Level.FINEST, "The file " + file.getName() 	+ " is not a jar");
				}
		});
		return jarsVersion;
	}
	/**
	 * @return A list of java Files represented by the Classpath variable of the jvm, if the files does not exist if will not be included in the list.
	 */

	private static List<File> getFilesFromClassPath(String classpath) {
		List<File> files = new ArrayList<>();
		Set<String> set = new HashSet<>();
		// cp contains a list of all the files
		Arrays.asList(classpath.split("[;:]")).stream().forEach(path -> {
			File file = new File(path);
			//if the classpath contains anything but a file the file will not exist if it exist and the system is case insensitive don't add same files in different case at the same time
			if (file.exists() && !file.isDirectory() && !set.contains(file.getName())) {
				set.add(file.getName());
				files.add(file);
			}
		});
		return files;
	}
	/**
	 * 
	 * @return true if the jar contains the com/ti folder, else return false.
	 * @throws IOException 
	 */
	private static boolean isJarFromTI(File jar) throws IOException {
		boolean isFromTI = false;
		 JarFile jarFile=new JarFile(jar);
		 try {
			// This relies on an explicit "com/ti/" directory entry. A jar holding such classes
			// without that entry is not treated as TI.
			JarEntry entry=jarFile.getJarEntry("com/ti/");
			if(entry!=null)
				isFromTI=true;
		} finally {
			jarFile.close();
		}
		return isFromTI;
	}

	private static String searchVersion(File jar) throws IOException {
		String version=searchInManifest(jar);
		// A manifest version always takes precedence over one parsed from the file name.
		if(version==null)
			version=searchInName(jar);
		return version;
	}
	
	/**
	 * Will try to get the version in the name of the file.
	 * @param jar Jar to check
	 * @return The version that was found in the name of the file, else null if nothing were found.
	 */
	public static String searchInName(File jar) {		
		String name=getFileWithoutExtension(jar.getName());
		String version=null;
		// The separator group is an unescaped '.', which matches any single character between
		// digit runs. For example, "abc-1.0-x-2.5" gives matches "1.0" then "2.5".
		Pattern pattern = Pattern.compile("\\d+((.|-|_)\\d+)+");
		Matcher matcher = pattern.matcher(name);
		//The matcher match multiple set of number that are separated, take the last match if there is multiple one
		while (matcher.find()) {
			version=matcher.group();
		}
		if(version !=null)
			version=version.replaceAll("[_-]", ".");
		return version;
	}
	
	private static String searchInManifest(File jar) throws IOException {
		String version=null;
		Manifest manifest=getManifest(jar);
		if (null != manifest) {
			Attributes att = manifest.getMainAttributes();
			if (null != att) {
				version = JarUtils.getVersionFromAttribute(att);
			}
		}
		return version;
	}
	
	/**
	 * Looks for the Implementation-Version, then the Bundle-Version and then the Jide-Version from an attribute object
	 * 
	 * @param att Attributes to look at
	 * @return The version or null
	 */
	public static String getVersionFromAttribute(Attributes att){
		String version;
		version = (String) att.get(Attributes.Name.IMPLEMENTATION_VERSION);
		if (version == null) {
			version = (String) att.get(new Attributes.Name("Bundle-Version"));
			if (version == null) {
				version = (String) att.get(new Attributes.Name("Jide-Version"));
			}
		}
		return version;
	}
	
	/**
	 * Retrieve the manifest of a jar.
	 * @param jar The jar to check
	 * @return manifest of the jar, else null.
	 * @throws IOException
	 */
	private static Manifest getManifest(File jar) throws IOException {
		JarFile jarFile=null;
		try {
			jarFile=new JarFile(jar);
			return jarFile.getManifest();
		}
		finally {
			jarFile.close();
		}
	}

	public static String getFileWithoutExtension(String fileName) {
		String res=fileName;
		if(fileName.contains(".")){
			// Only the last extension is removed: "a.b.jar" becomes "a.b", and a name without a
			// dot is returned unchanged.
			res = fileName.substring(0, fileName.lastIndexOf('.'));
		}
		return res;
	}




}

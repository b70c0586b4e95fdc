package de.vw.exam.client.reportservice.api;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;
import org.osgi.framework.Bundle;

/**
 * The bundle's host for the tests and the start: Equinox, started in-process with every bundle of the classpath,
 * the bundle itself (target/classes) and its test fragment (target/test-classes), which contributes the example
 * server and application. Jars that are no bundles are installed with a generated manifest.
 * <p>
 * As a JUnit extension it starts the framework once per JVM and runs each test method on its class as the bundle
 * loads it. {@link #main(String[])} runs the example application: the workbench with the Report Service preferences.
 */
public class EquinoxHost implements BeforeAllCallback, InvocationInterceptor {

    private static final String BUNDLE = "de.vw.exam.client.reportservice.api";

    private static Bundle bundle;

    public static void main(String[] args) throws Exception {
	Map<String, String> properties = properties();
	properties.put("eclipse.application", BUNDLE + ".example");
	properties.put("eclipse.consoleLog", "true");
	EclipseStarter.setInitialProperties(properties);
	EclipseStarter.run(args, null);
    }

    @Override
    public void beforeAll(ExtensionContext context) throws Exception {
	if (bundle == null) {
	    Map<String, String> properties = properties();
	    properties.put("eclipse.application.launchDefault", "false");
	    EclipseStarter.setInitialProperties(properties);
	    for (Bundle installed : EclipseStarter.startup(new String[0], null).getBundles()) {
		if (BUNDLE.equals(installed.getSymbolicName())) {
		    bundle = installed;
		}
	    }
	}
    }

    @Override
    public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> invocationContext,
	    ExtensionContext extensionContext) throws Throwable {
	invocation.skip();
	Method method = invocationContext.getExecutable();
	Class<?> testClass = bundle.loadClass(method.getDeclaringClass().getName());
	Constructor<?> constructor = testClass.getDeclaredConstructor();
	constructor.setAccessible(true);
	Method test = testClass.getDeclaredMethod(method.getName());
	test.setAccessible(true);
	try {
	    test.invoke(constructor.newInstance());
	} catch (InvocationTargetException e) {
	    throw e.getCause();
	}
    }

    private static Map<String, String> properties() throws IOException {
	System.setProperty(ExamServiceFactory.SERVER_PROPERTY, "example");
	Path area = Files.createTempDirectory(Files.createDirectories(Paths.get("target")), "host").toAbsolutePath();
	List<String> bundles = new ArrayList<>();
	for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
	    Path path = Paths.get(entry).toAbsolutePath();
	    // JUnit stays outside, boot-delegated, and so does the test runner
	    if (path.toString().matches(".*/org/(junit|opentest4j|apiguardian|apache/maven)/.*")) {
		continue;
	    }
	    Attributes headers = headers(path);
	    String name = headers == null ? null : headers.getValue("Bundle-SymbolicName");
	    if (name == null) {
		if (Files.isDirectory(path) || (path = wrap(path, area.resolve("wrapped"))) == null) {
		    continue;
		}
	    } else if (name.matches("org\\.eclipse\\.osgi\\b.*")) {
		continue;
	    }
	    boolean fragment = headers != null && headers.getValue("Fragment-Host") != null;
	    bundles.add("reference:file:" + path
		    + (fragment ? "" : name != null && name.startsWith("org.apache.felix.scr") ? "@1:start" : "@start"));
	}
	Map<String, String> properties = new HashMap<>();
	properties.put("osgi.bundles", String.join(",", bundles));
	properties.put("osgi.instance.area", area.resolve("instance").toString());
	properties.put("osgi.configuration.area", area.resolve("configuration").toString());
	properties.put("osgi.clean", "true");
	properties.put("osgi.parentClassloader", "app");
	properties.put("org.osgi.framework.bootdelegation", "org.junit.*,org.opentest4j.*,org.apiguardian.*");
	return properties;
    }

    private static Attributes headers(Path path) throws IOException {
	if (Files.isDirectory(path)) {
	    Path manifest = path.resolve(JarFile.MANIFEST_NAME);
	    return Files.exists(manifest) ? new Manifest(Files.newInputStream(manifest)).getMainAttributes() : null;
	}
	try (JarFile jar = new JarFile(path.toFile())) {
	    return jar.getManifest() == null ? null : jar.getManifest().getMainAttributes();
	}
    }

    /**
     * Copies a jar that is no bundle into one that exports all its packages at the jar's version. Its symbolic
     * name is the packages' common prefix, e.g. org.apache.batik.css. A jar without classes is left out.
     */
    private static Path wrap(Path path, Path folder) throws IOException {
	try (JarFile jar = new JarFile(path.toFile())) {
	    Set<String> packages = jar.stream().map(JarEntry::getName).filter(name -> name.endsWith(".class") && name.contains("/"))
		    .map(name -> name.substring(0, name.lastIndexOf('/')).replace('/', '.')).collect(Collectors.toCollection(TreeSet::new));
	    if (packages.isEmpty()) {
		return null;
	    }
	    String name = packages.stream().reduce((prefix, other) -> {
		while (!(other + ".").startsWith(prefix + ".")) {
		    prefix = prefix.substring(0, prefix.lastIndexOf('.'));
		}
		return prefix;
	    }).get();
	    // the folder of a jar in the Maven repository is its version
	    String version = path.getParent().getFileName().toString().replaceAll("[^0-9.].*", "");
	    Manifest manifest = new Manifest();
	    Attributes headers = manifest.getMainAttributes();
	    headers.put(Attributes.Name.MANIFEST_VERSION, "1.0");
	    headers.putValue("Bundle-ManifestVersion", "2");
	    headers.putValue("Bundle-SymbolicName", name);
	    headers.putValue("Bundle-Version", version);
	    headers.putValue("Export-Package", packages.stream().map(p -> p + ";version=" + version).collect(Collectors.joining(",")));
	    headers.putValue("DynamicImport-Package", "*");
	    Path wrapped = Files.createDirectories(folder).resolve(path.getFileName());
	    try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(wrapped), manifest)) {
		for (JarEntry entry : (Iterable<JarEntry>) jar.stream()::iterator) {
		    if (!entry.isDirectory() && !entry.getName().equals(JarFile.MANIFEST_NAME)) {
			out.putNextEntry(new JarEntry(entry.getName()));
			jar.getInputStream(entry).transferTo(out);
		    }
		}
	    }
	    return wrapped;
	}
    }
}
